/*
 * Shows a pull-to-refresh list of the latest draw results. The list is filled first from a JSON
 * body cached in preferences and then from the network. onCreate parses the cached body, then
 * either puts the list into its refreshing state or calls getList directly. The shared
 * requestReceiver sends each response to parseJson by request code: code 0 replaces the list,
 * caches the body and chains the code 2 request, whose items are appended to the same list. Code 1
 * fills lotteryNumberBanners for a pager whose listener maps positions back onto the indicator,
 * and a dialog may offer to open the push-setting screen.
 */
package net.taltaria.lottery.modules.lotterynumber.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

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
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.adapter.LotteryNumberAdapter;
import net.taltaria.lottery.modules.lotterynumber.adapter.LotteryNumberBannerAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.modules.lotterynumber2.activity.LotteryNumberPushSettingActivity;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.AutoScrollViewPager;
import net.taltaria.lottery.widget.CirclePageIndicator;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 开奖列表
 * 
 */
public class LotteryNumberListActivity extends LCBaseActivity implements View.OnClickListener {
	private PullToRefreshListView refreshListView;
	private LotteryNumberAdapter lotteryListAdapter;
	/**
	 * Backing list handed to the adapter; only a code 0 parse clears it, so code 2 items that
	 * follow are appended after the main results.
	 */
	private final List<LotteryNumber> lotteryNumberList = new ArrayList<LotteryNumber>();
	/**
	 * Set true after a list parse completes and false when the list JSON fails to parse; onCreate
	 * reads it to tell whether the cached body produced rows.
	 */
	private boolean dataLoaded = false;
	private TextView tv_push;
	private RelativeLayout rl_banner;
	private AutoScrollViewPager viewPager;
	private CirclePageIndicator indic;

	/**
	 * Compared against the running package name, so the same class behaves differently when built
	 * into the net.taltaria.lebi app.
	 */
	private boolean isLebi() {
		return CommonUtil.getPackname(this).equals("net.taltaria.lebi");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onEvent(this, "lottery_number");

		setContentView(R.layout.activity_lotterynumber_list);
		super.setBackButton(this);
		tv_push = (TextView) findViewById(R.id.tv_push);
		tv_push.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LotteryNumberListActivity.this, LotteryNumberPushSettingActivity.class);
				startActivity(intent);
			}
		});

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
        // The cached body goes through the same code 0 path as a network response, so the last
        // good list shows before any request is made.
        String preference_lottery_number = PreferencesUtils.getString(this, "preference_lottery_number");
		parseJson(preference_lottery_number, 0);

        // With usable cached rows the list only enters its refreshing state and no progress
        // indicator is started; otherwise getList(false) starts one.
        if (!StringUtils.isEmpty(preference_lottery_number) && dataLoaded) {
			refreshListView.setRefreshing(true);
		} else {
			getList(false);
		}
       checkLotteryNumberPush();
	}

    //上次是否设置开奖推送
	private void checkLotteryNumberPush() {
		String remindFlag = PreferencesUtils.getString(this, "preference_lottery_number_push_setting_remind");
		// The dialog appears while the flag is missing, empty or ends with "later"; "set" and
		// "no", written by the other two buttons, stop it from showing again.
		if (remindFlag == null || remindFlag.length() == 0 || remindFlag.endsWith("later")) {
			new AlertDialog.Builder(this).setTitle("\u63a8\u9001\u8ba2\u9605")
					.setMessage("\u4e50\u5f69\u7f51APP\u53ef\u4ee5\u7b2c\u4e00\u65f6\u95f4\u63a8\u9001\u5f00\u5956\u4fe1\u606f\u5566\uff01\u662f\u5426\u8981\u53bb\u8ba2\u9605\u60a8\u5173\u6ce8\u7684\u5f69\u79cd\uff1f")
					.setNegativeButton("\u73b0\u5728\u5c31\u53bb", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							PreferencesUtils.putString(LotteryNumberListActivity.this,
									"preference_lottery_number_push_setting_remind", "set");
							Intent intent = new Intent(LotteryNumberListActivity.this,
									LotteryNumberPushSettingActivity.class);
							startActivity(intent);
						}
					}).setPositiveButton("\u6211\u4e0d\u9700\u8981", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							PreferencesUtils.putString(LotteryNumberListActivity.this,
									"preference_lottery_number_push_setting_remind", "no");
						}
					}).setNeutralButton("\u4e0b\u6b21\u518d\u8bf4", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							PreferencesUtils.putString(LotteryNumberListActivity.this,
									"preference_lottery_number_push_setting_remind", "later");
						}
					}).show();
		}
	}

	//开奖列表
	private void getList(boolean isPullDown) {
		// Pull-down loads skip the progress indicator because the list shows its own; onResult
		// ends both the refresh and the progress in every outcome.
		if (!isPullDown) {
			super.startProgress(this);
		}
		// Request code 0 fetches the full list; its successful result is what triggers the code 2
		// request.
		ConnectionHelper.obtainInstance().httpPost(
				ConstantsURL.getLotNumber_Base_Url(this) + "KJdata.php?action=all", 0,
				new ArrayList<NameValuePair>(), requestReceiver, APPSUtil.getUserAgent(this));
	}

	/**
	 * Only called from onResult after a successful code 0 response, so these items always land
	 * after the freshly cleared main list.
	 */
	private void getHighFrequencyList(){
		ConnectionHelper.obtainInstance()
				.httpPost(ConstantsURL.getData_Base_Url(this) + "get_gaopin_zhiding_first",
						2, new ArrayList<NameValuePair>(), requestReceiver, APPSUtil.getUserAgent(this));
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {
			// Only status 10200 with a non-empty body is parsed; any other status, or an empty
			// body, only shows a toast, and the list keeps its previous rows.
			if (status == 10200 && body != null && body.length() > 0) {
				parseJson(body, requestCode);

				// Only the code 0 body is cached for the next onCreate; code 2 items are not
				// stored, so a cold start shows just the main list until the network answers.
				if(requestCode==0){
					PreferencesUtils.putString(LotteryNumberListActivity.this, "preference_lottery_number", body);
					getHighFrequencyList();
				}else if(requestCode==1){
					// The banner body is kept under its own preference key, apart from the list
					// cache.
					PreferencesUtils.putString(LotteryNumberListActivity.this, "preference_lottery_number_banner", body);
				}
			} else {
				ToastUtils.toast(LotteryNumberListActivity.this, "\u7f51\u7edc\u51fa\u73b0\u95ee\u9898\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc");
			}
			// Runs for success and failure alike so the pull-to-refresh header and progress
			// indicator never stay visible.
			refreshListView.onRefreshComplete();
			LotteryNumberListActivity.super.stopProgress();
		}
	};
	/**
	 * Filled only by code 1 responses; the page-change listener reads its size to wrap pager
	 * positions.
	 */
	private final List<LotteryNumber> lotteryNumberBanners = new ArrayList<LotteryNumber>();

	//解析开奖列表taskId = 0 高频taskId=2 banner taskId=1
	private void parseJson(String json, int taskId) {
		// A blank body returns before dataLoaded is touched, so an empty cache leaves it false and
		// onCreate falls through to a network fetch.
		if (StringUtils.isBlank(json)) {
			return;
		}
		if (taskId == 0 || taskId == 2){
			try {
				JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
				// Code 2 does not clear, so its entries extend the list built by the preceding
				// code 0 parse.
				if (taskId==0) {
					lotteryNumberList.clear();
				}
				// Entries with lotid "sjh" are held back instead of becoming rows; "3d" entries
				// are both shown and remembered so the sjh data can be attached to them.
				LotteryNumber sjh = null; // 模拟彩单独拿出来处理
				LotteryNumber pl3 = null;
				for (int i = 0; i < jsonArray.size(); i++) {
					LotteryNumber ln = new Gson().fromJson(jsonArray.get(i), LotteryNumber.class);
					// Pool amounts are rewritten with integer division into a unit suffix, for
					// example 1234567890 becomes 12 with the first suffix, 56789 becomes 5 with
					// the second, and 800 stays 800; non-numeric text is logged and left
					// unchanged.
					if (!StringUtils.isBlank(ln.getJiangchi())) {
                        try {
                            long jiangchi = Long.parseLong(ln.getJiangchi());
                            if(jiangchi>99999999){
                            	jiangchi = jiangchi/100000000;
                                ln.setJiangchi("\u5956\u6c60: " + jiangchi + "\u4ebf\u5143");
                            }else if(jiangchi>9999){
                            	jiangchi = jiangchi/10000;
                                ln.setJiangchi("\u5956\u6c60: " + jiangchi + "\u4e07\u5143");
                            }else{
                                ln.setJiangchi("\u5956\u6c60: " + jiangchi + "\u5143");
                            }
                        } catch(NumberFormatException e) {
                            Log.d("LotteryNumberListActivity: failed when parse \u5956\u6c60 to int", e.getMessage());
                        }
					}
					// If several entries share lotid "sjh" or "3d", the last one in the array is
					// the one kept.
					if ("sjh".equals(ln.getLotid())) {
						sjh = ln;
					} else {
						lotteryNumberList.add(ln);
						if ("3d".equals(ln.getLotid())) {
							pl3 = ln;
						}
					}
				}
				// The sjh issue is attached only when both entries exist; a 7-character issue such
				// as "1234567" is cut to its last three characters, "567", before the label text
				// is appended.
				if (pl3!=null && sjh != null) {
					String issue = sjh.getIssue();
					if (issue != null && issue.length() == 7) {
						issue = issue.substring(4);
					}
					pl3.setSjhIssue(issue + "\u671f\u6a21\u62df\u8bd5\u673a\u53f7\uff1a");
					// The sjh winning number goes into the 3d row's sjnum field so the adapter can
					// show both on one row.
					pl3.setSjnum(sjh.getKjnum());// 将模拟彩的kjnum存放sjnum字段，方便显示
				}
				if (isLebi()) {
					lotteryListAdapter.setData(lotteryNumberList, true);
				} else {
					lotteryListAdapter.setData(lotteryNumberList, true);
				}
				// Reached only after every element parsed; the catch below also covers the
				// IllegalStateException Gson throws when the body is not a JSON array.
				dataLoaded = true;
			} catch (JsonSyntaxException | IllegalStateException e) {
				dataLoaded = false;
				Log.d("LotteryNumberListActivity," + "failed when parse json: " + json + ",", e.getMessage());
			}
		}else if(taskId==1){
				try {
					JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
					// Banners are replaced, not merged, on each code 1 response.
					lotteryNumberBanners.clear();
					for (int i = 0; i < jsonArray.size(); i++) {
						LotteryNumber bannerData = new Gson().fromJson(jsonArray.get(i), LotteryNumber.class);
						lotteryNumberBanners.add(bannerData);
					}
					if(lotteryNumberBanners!=null && lotteryNumberBanners.size()>0) {
						// The indicator gets the real banner count while the adapter loops
						// endlessly; the page-change listener folds pager positions back into that
						// count.
						indic.setViewPager(lotteryNumberBanners.size());
						viewPager.setAdapter(new LotteryNumberBannerAdapter(LotteryNumberListActivity.this, lotteryNumberBanners, this).setInfiniteLoop(true));
					}

				} catch (JsonSyntaxException e) {
					dataLoaded = false;
					Log.d("LotteryNumberListActivity," + "failed when parse json: " + json + ",", e.getMessage());
				}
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
		// When this activity is embedded in a parent activity, the back key is handed to the
		// parent so it handles navigation.
		if (keyCode == KeyEvent.KEYCODE_BACK && getParent() != null) {
			return getParent().onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	private void intiBanner() {
		int screenWidth = Utils.getScreenWidth(this);
		// Banner height is 7/22 of the screen width, multiplied before dividing to keep precision,
		// for example a width of 1080 gives 7560 / 22 = 343.
		int h = screenWidth * 7 / 22;
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(screenWidth, h);
		p.setMargins(0, 0, 0, 0);
		p.addRule(RelativeLayout.BELOW, R.id.rl_header);
		rl_banner.setLayoutParams(p);
		viewPager = (AutoScrollViewPager) findViewById(R.id.view_pager);
		indic = (CirclePageIndicator) findViewById(R.id.viewflowindic);
		indic.setCurrentItem(0);
		// The listener is attached before auto-scroll starts so the indicator follows every
		// automatic page change at the 3000 ms interval.
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		viewPager.setInterval(3000L);
        viewPager.startAutoScroll();
		viewPager.setCurrentItem(0);
	}

	private void getBannerData() {
		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		// The from and version pairs are joined into one string and encoded with Authcode, and the
		// result is sent as the single "code" field; request code 1 routes the reply to the banner
		// branch of parseJson.
		parameters.add(new BasicNameValuePair("from", "LB_AND"));
		parameters.add(new BasicNameValuePair("version", "1"));
		List postParameters = new ArrayList<NameValuePair>();
		postParameters.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parameters), "LEBI_AUTHCODE_KEY_PLACEHOLDER")));
		connectionHelper.httpPost(ConstantsURL.getLebi_Base_Url(this) + "/News/list"
				, 1, postParameters, requestReceiver,APPSUtil.getUserAgent(this));
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageSelected(int position) {
			// Guards against a modulo by zero before any banners have loaded; otherwise, for
			// example, position 7 with 3 banners selects indicator item 1.
			if(lotteryNumberBanners.size() == 0){
				return;
			}
			indic.setCurrentItem((position%lotteryNumberBanners.size()));
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	public void bannerClick(LotteryNumber lotteryNumber) {
		// In the net.taltaria.lebi package this throws IllegalArgumentException; in any other
		// package it returns without doing anything.
		if(isLebi()) {
			throw new IllegalArgumentException("\u4e50\u5e01\u5de5\u7a0b\u5b9e\u73b0\u8fd9\u4e2a\u65b9\u6cd5");
		}
	}
}
