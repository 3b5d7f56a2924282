/*
 * Shows a pull-to-refresh list of the latest high-frequency lottery results, fetched by HTTP POST.
 * onCreate wires the list and adapter and starts the first load with a progress indicator, and a
 * pull-down reloads without one. The shared receiver parses a successful reply into
 * lotteryNumberList, formats each jackpot and folds the "sjh" entry into the "3d" entry before
 * handing the list to the adapter. Both success and failure end the pull-down indicator and the
 * progress indicator.
 */
package net.taltaria.lottery.modules.lotterynumber.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.lotterynumber.adapter.LotteryNumberAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

public class LNHighFrequencyListActivity extends LCBaseActivity implements View.OnClickListener{
	
	private LotteryNumberAdapter lotteryListAdapter;
	private PullToRefreshListView refreshListView;
	
	private final List<LotteryNumber> lotteryNumberList = new ArrayList<LotteryNumber>();

	private TextView tv_push;
	private boolean dataLoaded = false;
	/**
	 * True only when the running package name equals the given literal.
	 */
	private boolean isLebi(){
		if(CommonUtil.getPackname(LNHighFrequencyListActivity.this).equals("net.taltaria.lebi")){
			return true;
		}
		return false;
	}
	/**
	 * A reply is parsed only when the status is 10200 and the body is non-empty; anything else
	 * shows a network-error toast. The refresh and progress indicators are stopped in both cases
	 * so neither stays on screen.
	 */
	private final RequestReceiver requestReceiver = new RequestReceiver(){
		@Override
		public void onResult(int status, int requestCode, String body) {
			// 结果处理
			if ((status == 10200) && (body != null) && (body.length() > 0)) {
				parseJson(body, requestCode);
			} else {
				ToastUtils.toast(LNHighFrequencyListActivity.this, "网络出现问题，请检查您的网络");
			}
			refreshListView.onRefreshComplete();
			stopProgress();
		}
	};
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lotterynumber_list);
		
		setBackButton(this);
		MobclickAgent.onEvent(this, "lottery_hf_number");
		
		tv_push=(TextView) findViewById(R.id.tv_push);
		tv_push.setVisibility(View.GONE);
		
		lotteryListAdapter = new LotteryNumberAdapter(this);
		refreshListView = (PullToRefreshListView) findViewById(R.id.listView_awardDetail);
		refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				getList(true);
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			}
		});
		refreshListView.setAdapter(lotteryListAdapter);
		
		getList(false);
	}
	
	/**
	 * 获取数据
	 *
	 * @param isPulldown
	 */
	private void getList(boolean isPulldown){
		// The blocking progress indicator is shown only for the first load, because a pull-down
		// already shows the list's own refresh header.
		boolean showProgress = false;
		if (!isPulldown) {
			showProgress = true;
		}else{
			showProgress = false;
		}
		if (showProgress) {
			startProgress(this);
		}
		List params = new ArrayList();
		// Request code 0 is the only code parseJson handles. The POST carries no form parameters.
		ConnectionHelper.obtainInstance().httpPost(ConstantsURL.getData_Base_Url(this)+ "get_gaopin_list_first", 0, params, requestReceiver,APPSUtil.getUserAgent(this));
	}
	
	/**
	 * 解析数据
	 *
	 * @param response
	 * @param id
	 */
	private void parseJson(String response, int id) {

		if (StringUtils.isBlank(response)) {
			return;
		}

		try {

			// The reply must be a top-level JSON array. An object or a primitive makes
			// getAsJsonArray throw IllegalStateException, which is caught below.
			JsonArray array = new JsonParser().parse(response).getAsJsonArray();

			switch (id) {
				case 0:{
					
					// Clearing first makes each reload replace the list instead of appending to
					// it.
					lotteryNumberList.clear();
					
					LotteryNumber lotteryNumber3d = null;
					LotteryNumber lotteryNumberSji = null;

					for (int i = 0; i < array.size(); i++) {
						LotteryNumber lotteryNumber = new Gson().fromJson(array.get(i), LotteryNumber.class);
						if (!StringUtils.isBlank(lotteryNumber.getJiangchi())){//奖池显示问题
							
							try {
								long jiangchi = Long.parseLong(lotteryNumber.getJiangchi());
								// Integer division truncates the amount, so 250000000 becomes
								// "奖池:2亿元", 56789 becomes "奖池:5万元" and 9999 stays "奖池:9999元". A
								// non-numeric value is logged and left unchanged.
								if (jiangchi > 99999999) {//判断是否大于1亿
									lotteryNumber.setJiangchi("奖池:" + jiangchi/100000000 + "亿元");
								} else if (jiangchi > 9999) {
									lotteryNumber.setJiangchi("奖池:" + jiangchi/10000 + "万元");
								} else {
									lotteryNumber.setJiangchi("奖池:" + jiangchi + "元");
								}								
							} catch (NumberFormatException e) {
								Log.d("error:", e.getMessage());
							}

						}					

						// Entries with lotid "sjh" are kept out of the list and only supply trial
						// numbers to the "3d" row. If either lotid appears more than once, the
						// last entry wins.
						if (!"sjh".equals(lotteryNumber.getLotid())) {
							lotteryNumberList.add(lotteryNumber);
							if ("3d".equals(lotteryNumber.getLotid())) {
								lotteryNumber3d = lotteryNumber;
							}
						}else {
							lotteryNumberSji = lotteryNumber;
						}
						
					}
					
					if (lotteryNumber3d != null && lotteryNumberSji != null) {
						
						String sjiIssue = lotteryNumberSji.getIssue();
						// A seven-character issue keeps only its last three characters, so
						// "1234567" becomes "567". Other lengths are used whole.
						if (sjiIssue != null && sjiIssue.length() == 7) {
							sjiIssue = sjiIssue.substring(4);
						}
						lotteryNumber3d.setSjhIssue(sjiIssue+"期模拟试机号：");
						lotteryNumber3d.setSjnum(lotteryNumberSji.getKjnum());
					}

					if(isLebi()){
						lotteryListAdapter.setData(lotteryNumberList,true);
					}else{
						lotteryListAdapter.setData(lotteryNumberList,true);
					}
					// The flag is set only after the adapter has received the new list.
					dataLoaded = true;
				}
				break;					
			}

		} catch (JsonSyntaxException e) {
			// A parse failure logs the raw response and skips the adapter update.
			dataLoaded = false;
			Log.d("LotteryNumberListActivity,failed when parse json: " + response + ",", e.getMessage());
		} catch (IllegalStateException e) {
			dataLoaded = false;
			Log.d("LotteryNumberListActivity,failed when parse json: " + response + ",", String.valueOf(e.getMessage()));
		}

	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("run", 1);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // When this activity is hosted inside a parent activity, Back is forwarded to the parent
		 // so the parent decides the navigation.
		 if (keyCode == KeyEvent.KEYCODE_BACK && getParent() != null) {  
	            return getParent().onKeyDown(keyCode, event); 
	        }   
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
