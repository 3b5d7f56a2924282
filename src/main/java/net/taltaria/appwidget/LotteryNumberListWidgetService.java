/*
 * Supplies the rows of the lottery-results list in the home-screen widget. On onCreate and on each
 * onDataSetChanged, the factory does one of two things. Online, it posts a request for all
 * results, and the reply is cached in preferences and then parsed. Offline, it re-parses the last
 * cached reply. Parsing fills a scratch list, merges the simulated test-number entry into the 3D
 * entry, and swaps the result into the list that getCount and getViewAt read. Both lists and the
 * live-factory counter belong to the service, so every factory it creates shares them.
 */
package net.taltaria.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;

public class LotteryNumberListWidgetService extends RemoteViewsService {

	private static final String TAG  = "LotteryNumberListWidgetService";
	
	/**
	 * Rows currently shown, read by getCount and getViewAt; replaced wholesale only after a parse
	 * that yields at least one entry.
	 */
	private final List<LotteryNumber> lotteryNumberList  = new ArrayList<LotteryNumber>();
	/**
	 * Scratch list filled during parsing, so a parse that fails partway or finds nothing leaves
	 * the shown rows untouched.
	 */
	private final List<LotteryNumber> tempLotteryNumberList  = new ArrayList<LotteryNumber>();
	/**
	 * Counts factories between onCreate and onDestroy, so the shared row list is cleared only when
	 * the last one is destroyed.
	 */
	private final AtomicInteger liveFactoryCount = new AtomicInteger();
	
	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {
		Log.d(TAG, "ListWidgetService");
		return new ListRemoteViewsFactory(this,intent);
	}
	
	private class ListRemoteViewsFactory implements RemoteViewsFactory{
		private final Context mContext;
		private final int mAppWidgetId;
		  
		/**
		 * Receives the reply to getList. The body is cached before it is parsed, so the offline
		 * path in initListViewData later re-parses exactly this text. requestCode is passed on as
		 * followId, and getList always sends 0.
		 */
		private final RequestReceiver requestReceiver = new RequestReceiver() {
			public void onResult(int status, int requestCode, String body) {
				// 10200 表示请求成功
				if(status == 10200){
					if (body != null && body.length() > 0) {
						// 缓存本次加载的开奖数据
						PreferencesUtils.putString(mContext, "preference_lottery_number", body);
						
						parseJson(body, requestCode);
					} 
				}
			}
		};
		
   	 	public ListRemoteViewsFactory(Context context, Intent intent){
   	 		mContext = context;
   	 		// The adapter intent set by LotteryNumberWidget carries no widget id, so this ends up
   	 		// as INVALID_APPWIDGET_ID; it is only logged.
   	 		mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,  AppWidgetManager.INVALID_APPWIDGET_ID);    
   	 		Log.d(TAG, "ListRemoteViewsFactory mAppWidgetId:" + mAppWidgetId);
   	 	}
   	 	
		@Override
		public RemoteViews getViewAt(int position) {
			final LotteryNumber lotteryNumber = lotteryNumberList.get(position);
			Log.d(TAG, "ListRemoteViewsFactory getViewAt:" + position);
			RemoteViews rv = new RemoteViews(mContext.getPackageName(),R.layout.widget_item_lotterynumber);
			rv.setTextViewText(R.id.tv_name, lotteryNumber.getLotteryName());
			rv.setTextViewText(R.id.tv_term_no, lotteryNumber.getIssue() + "期");
			rv.setTextViewText(R.id.tv_date, lotteryNumber.getRiqi());
			// A result of the form "a,b" with exactly two parts is drawn as red first part, grey
			// plus sign, blue second part; anything else, including three or more parts, is shown
			// as the raw string.
			if(lotteryNumber.getKjnum().indexOf(",") > -1){
				String[] aryStr = lotteryNumber.getKjnum().split(",");
				if(aryStr.length == 2){
					StringBuffer sb = new StringBuffer();
					sb.append("<html><body>")
					.append("<font size=17px color='#e42c31'>").append(aryStr[0]).append("</font>")
					.append("<font color='#EEEEEE'>&nbsp;+&nbsp;</font>")
			 		.append("<font size=17px color='#227dbc'>").append(aryStr[1]).append("</font>")
			 		.append("</body></html>");
					rv.setTextViewText(R.id.tv_number, Html.fromHtml(sb.toString()));
				} else {
					rv.setTextViewText(R.id.tv_number, lotteryNumber.getKjnum());
				}
			} else {
				rv.setTextViewText(R.id.tv_number, lotteryNumber.getKjnum());
			}
			
			// For 3D the extra line shows the simulated test issue and number that parseJson
			// copied in from the sjh entry, blank when none was merged; other lotteries show the
			// jackpot text formatted in parseJson.
			if("3d".equals(lotteryNumber.getLotid())){
				StringBuffer sb = new StringBuffer();
				sb.append("<html><body>")
				.append("<font size=17px color='#EEEEEE'>").append((lotteryNumber.getSjhIssue()==null?"":lotteryNumber.getSjhIssue())).append("</font>")
				.append("<font size=17px color='#e42c31'>").append((lotteryNumber.getSjnum()==null?"":lotteryNumber.getSjnum())).append("</font>")
		 		.append("</body></html>");
				rv.setTextViewText(R.id.tv_other, Html.fromHtml(sb.toString()));
			}else {
				rv.setTextViewText(R.id.tv_other, (lotteryNumber.getJiangchi() ==null?"":lotteryNumber.getJiangchi()));
			}
			rv.setImageViewResource(R.id.iv_logo, LotteryNumberUtils.getResidByLotid(lotteryNumber.getLotid()));
			
			Intent fillInIntent = new Intent();
			// Only the position is supplied; it is merged into the pending intent template that
			// LotteryNumberWidget sets on the list, and the receiver there reacts to the action
			// alone.
			fillInIntent.putExtra(LotteryNumberWidget.COLLECTION_VIEW_EXTRA, position);
			rv.setOnClickFillInIntent(R.id.rl_row, fillInIntent);
			return rv;
		}
		
		private void initListViewData(Context context){
			// Online, the list is refreshed through the request callback; offline, the last cached
			// reply is parsed with followId 0 so it takes the same path as a fresh reply.
			if(CommonUtil.isConnecting(context)){
				getList(context);
			}else {
				String infoJSONStr = PreferencesUtils.getString(mContext, "preference_lottery_number");
				parseJson(infoJSONStr, 0);
			}
		}
		
		/**
	    * 网络请求列表
	    */
		private void getList(Context context){
			StringBuffer sb = new StringBuffer();
			sb.append(ConstantsURL.getLotNumber_Base_Url(context)).append("KJdata.php?action=all");

			// Posts with no form parameters and request code 0, which parseJson treats as a
			// full-list load.
			ConnectionHelper.obtainInstance().httpPost(sb.toString(), 0, new ArrayList(), requestReceiver, APPSUtil.getUserAgent(mContext));
		}
		
		/**
	     * 解析Json数据
	     * @param infoJSONStr
	     * @param followId
	     */
		private void parseJson(final String infoJSONStr, final int followId){
			if (StringUtils.isBlank(infoJSONStr)) {
	            return;
	        }
			try {
				JSONArray infoJSONArray = JSON.parseArray(infoJSONStr);
				// Only followId 0 rebuilds the list; any other value parses the array and stops.
				if(followId == 0) {
					// 清除所有缓存数据
					tempLotteryNumberList.clear();
					
					LotteryNumber lotteryNumber;
					LotteryNumber sjhLotteryNumber = null;
					LotteryNumber threeDLotteryNumber = null;
					for(int i=0,size=infoJSONArray.size(); i<size; i++){
						lotteryNumber = JSON.parseObject(infoJSONArray.getString(i), LotteryNumber.class);
						
						// Jackpot amounts become display text by integer division: 250000000 gives
						// 奖池:2亿元, 123456 gives 奖池:12万元, 5000 gives 奖池:5000元. Text that isn't an
						// int, including values above Integer.MAX_VALUE, is logged and kept as
						// received.
						if(!StringUtils.isBlank(lotteryNumber.getJiangchi())){
							try {
								int parm = Integer.parseInt(lotteryNumber.getJiangchi());
								if(parm > 99999999) {
									lotteryNumber.setJiangchi("奖池:" + parm/100000000 + "亿元");
								} else if(parm > 9999) {
									lotteryNumber.setJiangchi("奖池:" + parm/10000 + "万元");
								} else {
									lotteryNumber.setJiangchi("奖池:" + parm + "元");
								}
								
							} catch (NumberFormatException e) {
								Log.d("to int" , e.getMessage());
							}
						}
						// The sjh entry never becomes a row of its own; it is kept only to be
						// merged into the 3D entry below.
						if("sjh".equals(lotteryNumber.getLotid())){
							sjhLotteryNumber = lotteryNumber;
						} else {
							tempLotteryNumberList.add(lotteryNumber);
							if("3d".equals(lotteryNumber.getLotid())){
								threeDLotteryNumber = lotteryNumber;
							}
						}
					}
					//处理模拟机号，去掉年
					if(null != threeDLotteryNumber && null != sjhLotteryNumber){
						String sjhIssue = sjhLotteryNumber.getIssue();
						// A seven-character issue has its first four characters removed, e.g.
						// 1234567 becomes 567; other lengths are used as they are.
						if(null != sjhIssue && sjhIssue.length()==7){
							sjhIssue = sjhIssue.substring(4);
						}
						threeDLotteryNumber.setSjhIssue(sjhIssue + "期模拟试机号：");
						threeDLotteryNumber.setSjnum(sjhLotteryNumber.getKjnum());
					}
					
					// An empty array keeps the previous rows, so a reply with no entries doesn't
					// blank the widget.
					if(tempLotteryNumberList.size() > 0){
						// 缓存新的开奖信息等
						lotteryNumberList.clear();
						lotteryNumberList.addAll(tempLotteryNumberList);
					}
				}
			} catch(Exception e) {
				// Any exception, including malformed JSON, is logged and leaves lotteryNumberList
				// as it was, since the swap above is not reached.
				Log.d(" parse json: " + infoJSONStr + "," , e.getMessage());
			}
		}
		
		@Override
		public void onCreate() {
			Log.d(TAG, "onCreate");
			// Paired with the decrement in onDestroy so the count matches the factories still
			// alive.
			liveFactoryCount.incrementAndGet();
			initListViewData(mContext);
		}

		@Override
		public int getCount() {
			return lotteryNumberList.size();
		}

		@Override
		public long getItemId(int position) {
			// Ids are positions; because rows are replaced wholesale on each parse, hasStableIds
			// reports false.
			return position;
		}

		@Override
		public RemoteViews getLoadingView() {
			// Null lets the host show its default loading view.
			return null;
		}

		@Override
		public int getViewTypeCount() {
			return 1;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public void onDataSetChanged() {
			// Runs when LotteryNumberWidget calls notifyAppWidgetViewDataChanged, from the refresh
			// button or the repeating alarm.
			initListViewData(mContext);
		}

		@Override
		public void onDestroy() {
			// Other factories may still be reading the shared list, so only the last one to go
			// clears it.
			if (liveFactoryCount.decrementAndGet() == 0) {
				lotteryNumberList.clear();
			}
		}
	}
}
