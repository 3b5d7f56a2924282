/*
 * Lets the user choose which lottery draws send push notifications to this device. On create it
 * asks the server for the device's current subscription (request code 0). The reply's
 * comma-separated lottery ids are cached in preferences and in lotids, and initSetingItems
 * rebuilds the fixed list of rows that the adapter shows. The adapter reports toggled rows back
 * through updateLotteryNumberList. Leaving by the back button or the back key runs
 * checkChangedSetting, which sends a save request (code 1) only when the new selection string
 * differs from lotids; the save reply, success or not, finishes the activity.
 */
package net.taltaria.lottery.modules.lotterynumber2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.lotterynumber2.adapter.LotteryNumberPushSettingAdapter;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumberPushSetting;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumberReadJpush;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumberSaveJpush;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

/**
 * 推送设置界面
 */
public class LotteryNumberPushSettingActivity extends LCBaseActivity implements View.OnClickListener {
	public static final String TAG = "LotteryNumberPushSettingActivity";

	private final boolean dataLoaded = false;
	private PullToRefreshListView refreshListView;
	private LotteryNumberPushSettingAdapter lotteryListAdapter;

	/**
	 * Holds the rows the adapter edits in place; it stays empty until a read reply arrives, and
	 * initSetingItems replaces the list object rather than clearing it.
	 */
	private ArrayList<LotteryNumberPushSetting> lotteryNumberList = new ArrayList<LotteryNumberPushSetting>();
	/**
	 * Comma-separated ids the server last reported as subscribed, mirrored in the
	 * preference_lottery_number_push_setting key; checkChangedSetting compares the new selection
	 * against it.
	 */
	private String lotids;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lotterynumber_push_setting);

		findViewById(R.id.bt_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				checkChangedSetting();
			}
		});

		findViewById(R.id.ll_message).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LotteryNumberPushSettingActivity.this, LotteryNumberHelpActivity.class);
				startActivity(intent);
			}
		});

		findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LotteryNumberPushSettingActivity.this, LotteryNumberHelpActivity.class);
				startActivity(intent);
			}
		});

		lotteryListAdapter = new LotteryNumberPushSettingAdapter(this);

		refreshListView = (PullToRefreshListView) findViewById(R.id.listView_awardDetail);

		// Only pull-down is enabled, which is why onPullUpToRefresh is left empty.
		refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Passes true so no progress dialog is started; the pull-down header is cleared by
				// onRefreshComplete in the receiver.
				getList(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			}
		});

		refreshListView.setAdapter(lotteryListAdapter);

		String lotteryList = PreferencesUtils.getString(this, "preference_lottery_number");
		parseJson(lotteryList, 0);
		lotids = PreferencesUtils.getString(this, "preference_lottery_number_push_setting");
		// The cached list string is checked, but dataLoaded is final and false, so the request is
		// sent on every create and the progress dialog is shown.
		if (StringUtils.isEmpty(lotteryList) || !dataLoaded) {
			getList(false);
		}
	}

	/**
	 * Replaces the row at position with the edited item and keeps list order; position must be an
	 * existing index (0 to size-1), otherwise ArrayList throws IndexOutOfBoundsException.
	 */
	public void updateLotteryNumberList(LotteryNumberPushSetting lotteryListItem, int position) {
		lotteryNumberList.remove(position);
		lotteryNumberList.add(position,lotteryListItem);
	}

	private void checkChangedSetting() {
		// Until the read request has filled the list, the server's settings are unknown: leave
		// without saving.
		if (lotteryNumberList.isEmpty()) {
			finish();
			return;
		}
		// Joins, with commas and in list order, the lot ids of rows whose value is 1; for example
		// with only 3d and ssq switched on the result is "3d,ssq", and with none switched on it is
		// the empty string.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < lotteryNumberList.size(); i++) {
			LotteryNumberPushSetting lotteryNumberPushSetting = lotteryNumberList.get(i);
			if (lotteryNumberPushSetting.getValue() == 1) {
				if (sb.length() > 0) {
					sb.append(",");
				}
				sb.append(lotteryNumberPushSetting.getLotId());
			}
		}
		// 与原设置比较是否有变化
		if (!sb.toString().equals(lotids)) {
			// The test is plain string equality, so the same ids in another order, such as
			// "ssq,3d" against "3d,ssq", still count as a change, and a null lotids always counts
			// as one; saveList does not finish, the save reply does.
			saveList(sb.toString());
		} else {
			finish();
		}
	}

	/**
	 * Rebuilds the list as ten fixed entries in a set display order, each built from its display
	 * name, its lot id and the current lotids string, then hands it to the adapter; lotids must
	 * already hold the server's value when this runs.
	 */
	private void initSetingItems() { // 默认设置数据
		lotteryNumberList = new ArrayList<LotteryNumberPushSetting>();
		lotteryNumberList.add(new LotteryNumberPushSetting("福彩3D模拟试机号", "sjh", lotids));
		lotteryNumberList.add(new LotteryNumberPushSetting("福彩3D开奖号码", "3d", lotids));
		lotteryNumberList.add(new LotteryNumberPushSetting("双色球开奖号码", "ssq", lotids));
		lotteryNumberList.add(new LotteryNumberPushSetting("快乐8开奖号码", "kl8", lotids));
		lotteryNumberList.add(new LotteryNumberPushSetting("七乐彩开奖号码", "qlc", lotids));
		lotteryNumberList.add(new LotteryNumberPushSetting("排列3开机号", "pl3kjih", lotids));
		lotteryNumberList.add(new LotteryNumberPushSetting("排列3开奖号码", "pl3", lotids));
		lotteryNumberList.add(new LotteryNumberPushSetting("大乐透开奖号码", "dlt", lotids));
		lotteryNumberList.add(new LotteryNumberPushSetting("排列5开奖号码", "pl5", lotids));
		lotteryNumberList.add(new LotteryNumberPushSetting("7星彩开奖号码", "qxc", lotids));
		lotteryListAdapter.setData(lotteryNumberList, true);
	}

	/**
	 * Reads the device's current subscription (request code 0), with app name, device id and OS
	 * given as URL path segments; requestReceiver handles the reply.
	 */
	private void getList(boolean isNeedAsy) {
		if (!isNeedAsy) {
			super.startProgress(this);
		}
		ConnectionHelper.obtainInstance().httpGet(ConstantsURL.getAPI_Base_Url(this) + "Jpush/myorder"
				+ "/appname/" + "lclebi"
				+ "/deviceid/" + Utils.getDeviceID(this)
				+ "/deviceos/" + "android", 0, requestReceiver,
				APPSUtil.getUserAgent(this));
	}

	private void saveList(String lotids) {
		super.startProgress(this);
		// The selection is appended as the last path segment (request code 1); an empty selection
		// yields a URL ending in "/lotids/".
		ConnectionHelper.obtainInstance().httpGet(ConstantsURL.getAPI_Base_Url(this) + "Jpush/order"
				+ "/appname/" + "lclebi"
				+ "/deviceid/" + Utils.getDeviceID(this)
				+ "/deviceos/" + "android"
				+ "/lotids/" + lotids, 1, requestReceiver,
						APPSUtil.getUserAgent(this));
	}

	private void parseJson(String jsonStr, int type) {
		if (StringUtils.isBlank(jsonStr)) {
			return;
		}
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {

			// Only status 10200 with a non-empty body is read; requestCode 0 is the read request
			// and 1 is the save request.
			if (status == 10200 && body != null && body.length() > 0) {
				parseJson(body, requestCode);

				try {
					if (requestCode == 0) {
						LotteryNumberReadJpush lotteryNumberReadJpush = new Gson()
								.fromJson(body, LotteryNumberReadJpush.class);
						// Order matters: the server's ids are stored first, then read back into
						// lotids, and only then used by initSetingItems to build the rows.
						PreferencesUtils.putString(LotteryNumberPushSettingActivity.this,
								"preference_lottery_number_push_setting",
								lotteryNumberReadJpush.getMsg().getLotids());
						lotids = PreferencesUtils.getString(LotteryNumberPushSettingActivity.this,
								"preference_lottery_number_push_setting");
						initSetingItems();
					} else if (requestCode == 1) {
						LotteryNumberSaveJpush saveLotteryNumberJpush = new Gson()
								.fromJson(body, LotteryNumberSaveJpush.class);
						// A non-negative status counts as success; on a negative one the user is
						// warned, and in both cases the activity closes, so the unsaved change is
						// dropped.
						if (saveLotteryNumberJpush.getStatus()>=0) {
							finish();
						} else {
							ToastUtils.toast(LotteryNumberPushSettingActivity.this, "保存失败，请检查您的网络");
							finish();
						}

					}
				} catch (JsonSyntaxException e) {
					// A malformed body leaves the list as it was: after a failed first read it
					// stays empty, so back simply finishes, and after a failed save the activity
					// stays open.
					e.printStackTrace();
				}

			} else {
				ToastUtils.toast(LotteryNumberPushSettingActivity.this,"网络出现问题，请检查您的网络");
				// A failed read keeps the screen open so the user can pull down to retry, but a
				// failed save still closes it.
				if (requestCode==1) {
					finish();
				}
			}
			// Runs for every reply, so the pull-down header and the progress dialog are both
			// dismissed, whichever request started them.
			refreshListView.onRefreshComplete();
			stopProgress();
		}
	};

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
		// 监控/拦截/屏蔽返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is routed through checkChangedSetting and super.onKeyDown is not called for it,
			// so the screen closes only through finish there or in the save reply.
			checkChangedSetting();
			return false;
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
