/*
 * Supplies the rows of an article list in a home-screen widget. A factory's onCreate and
 * onDataSetChanged do one of two things. Online, they request page 1 of the article list for one
 * lottery, picked by a stored index into lotidArray. Offline, they re-parse the last cached reply.
 * parseJson fills a scratch list, swaps it into the shown list when non-empty and caches the text
 * it parsed; getViewAt builds a row with title, date and source name, plus a fill-in intent
 * carrying the article's fields. Both lists belong to the service and are shared by every factory
 * it creates.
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

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.model.Article;

public class YuanChuangListWidgetService extends RemoteViewsService {

	private static final String TAG  = "LotteryNumberListWidgetService";
	
	/**
	 * Lotteries that have articles; the stored preference index picks one after being clamped to
	 * 0..3.
	 */
	public static String[] lotidArray = new String[]{"3d","pl3","dlt","ssq"};// 可请求原创文章的彩种
	
	/**
	 * Rows currently shown; replaced wholesale only by a parse that yields at least one article.
	 */
	private final List<Article> articleList  = new ArrayList<Article>();
	/**
	 * Scratch list filled during parsing so a failed or empty parse leaves the shown rows
	 * untouched.
	 */
	private final List<Article> tempArticleList  = new ArrayList<Article>();
	
	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {
		Log.d(TAG, "ListWidgetService");
		return new ListRemoteViewsFactory(this,intent);
	}
	
	private class ListRemoteViewsFactory implements RemoteViewsFactory{
		private final Context mContext;
		private final int mAppWidgetId;
		  
		/**
		 * Unlike the results widget, caching happens in parseJson after a successful parse, not
		 * here.
		 */
		private final RequestReceiver requestReceiver = new RequestReceiver() {
			public void onResult(int status, int requestCode, String body) {
				// 10200 表示请求成功
				if(status == 10200){
					if (body != null && body.length() > 0) {
						parseJson(body, requestCode);
					} 
				}
			}
		};
		
   	 	public ListRemoteViewsFactory(Context context, Intent intent){
   	 		mContext = context;
   	 		mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,  AppWidgetManager.INVALID_APPWIDGET_ID);    
   	 		Log.d(TAG, "ListRemoteViewsFactory mAppWidgetId:" + mAppWidgetId);
   	 	}
   	 	
		@Override
		public RemoteViews getViewAt(int position) {
			final Article article = articleList.get(position);
			Log.d(TAG, "ListRemoteViewsFactory getViewAt:" + position);
			RemoteViews rv = new RemoteViews(mContext.getPackageName(),R.layout.widget_item_yuanchuang);
			// The title may contain HTML markup and is rendered through Html.fromHtml.
			rv.setTextViewText(R.id.tv_title, Html.fromHtml(article.getTitle()));
			try {
				// Keeps the first ten characters, the date part of the timestamp. A null or
				// shorter value throws and is printed; the date view is then left unset while the
				// rest of the row is still built.
				rv.setTextViewText(R.id.tv_pubdate, article.getPubdate().substring(0, 10));
			} catch (Exception e) {
				e.printStackTrace();
			}
			rv.setTextViewText(R.id.tv_ename, article.getEname());
			
			Intent fillInIntent = new Intent();
			// These extras are merged into the list's pending intent template when the row is
			// tapped.
			fillInIntent.putExtra("net.taltaria.yuanchuang.COLLECTION_VIEW_EXTRA", article.getId());
			fillInIntent.putExtra("artile_title", article.getTitle());
			fillInIntent.putExtra("artile_pubdate", article.getPubdate());
			fillInIntent.putExtra("artile_views", article.getViews());
			fillInIntent.putExtra("artile_ename", article.getEname());
			rv.setOnClickFillInIntent(R.id.rl_row, fillInIntent);
			return rv;
		}
		
		private void initListViewData(Context context){
			if(CommonUtil.isConnecting(context)){
				getList();
			}else {
				String infoJSONStr = PreferencesUtils.getString(mContext, "PreferenceYuanChuangWidgetData");
				parseJson(infoJSONStr, 0);
			}
		}
		
		/**
	    * 网络请求列表
	    */
		private void getList(){
			int modIdx = PreferencesUtils.getInt(mContext, "PreferenceYuanChuangWidgetRefresh");
			// The index is clamped to the array: a stored -2 becomes 0 and 7 becomes 3, so it
			// always names one of lotidArray's entries.
			modIdx = modIdx < 0 ? 0 : modIdx;
			modIdx = modIdx >= lotidArray.length-1 ? lotidArray.length-1 : modIdx;

			// Request code 0 makes the callback's parse take the full-list branch.
			ConnectionHelper.obtainInstance().httpGet(getUrl(lotidArray[modIdx],1), 0, requestReceiver, APPSUtil.getUserAgent(mContext));
		}
		
		private String getUrl(String lotid, int page){
	       // For example, lotid dlt and page 1 give the base URL followed by
	       // paper.php?action=list&lotid=dlt&page=1.
	       return ConstantsURL.getLotNumber_Base_Url(mContext) + "paper.php?action=list&lotid={LOTID}&page={PAGE}".replace("{LOTID}", lotid).replace("{PAGE}", ""+page);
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
				// Only followId 0 rebuilds the list; other values parse the array and stop.
				if(followId == 0) {
					// 清除所有缓存数据
					tempArticleList.clear();
					
					Article article;
					for(int i=0,size=infoJSONArray.size(); i<size; i++){
						article = JSON.parseObject(infoJSONArray.getString(i), Article.class);
						tempArticleList.add(article);
					}
					
					// An empty array keeps the previous articles, yet the text is still cached
					// below; the cache is written only when parsing didn't throw.
					if(tempArticleList.size() > 0){
						// 替换为新的文章列表
						articleList.clear();
						articleList.addAll(tempArticleList);
					}
					// 缓存本次加载的列表
					PreferencesUtils.putString(mContext, "PreferenceYuanChuangWidgetData", infoJSONStr);
				}
			} catch(Exception e) {
				// On any exception, both the shown list and the cache stay as they were.
				Log.d("LotteryNumberListActivity,failed when parse json: " + infoJSONStr + "," , e.getMessage());
			}
		}
		
		@Override
		public void onCreate() {
			Log.d(TAG, "onCreate");
			initListViewData(mContext);
		}

		@Override
		public int getCount() {
			return articleList.size();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public RemoteViews getLoadingView() {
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
			// Runs when the host is told the list data changed; reloads from the network or the
			// cache.
			initListViewData(mContext);
		}

		@Override
		public void onDestroy() {
			// Clears the shared list whenever a factory is destroyed; the next onCreate or
			// onDataSetChanged loads it again.
			articleList.clear();
		}
	}
}
