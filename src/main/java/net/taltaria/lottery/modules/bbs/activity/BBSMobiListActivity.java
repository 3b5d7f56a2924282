/*
 * Shows a paged, pull-to-refresh list of User entries from the bbs/user/listMobis endpoint for the
 * user in the "user" extra, or for currentUser when none is passed. onCreate reads the extra and
 * calls initView, which wires the list and loads the first page; pull-down reloads page 1 and
 * pull-up asks for the next page. Each request is posted through ConnectionHelper with request
 * code 0, and requestReceiver hands a good reply to parseJson, which merges the page into userList
 * and switches between the list and the empty-data text. The page field is shared by the refresh
 * callbacks and parseJson, which clears the rows only when it is 1.
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.adapter.BBSMobiListAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSMobiList;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BBSMobiListActivity extends LCBaseActivity {

	/**
	 * Not sent with the request; loaddata passes only uid and page.
	 */
	private final int NUMBER_GRID_COUNT = 20;

	/**
	 * Accumulates the users of every page received since the last page-1 reply; parseJson clears
	 * it only when page is 1.
	 */
	private final ArrayList<User> userList = new ArrayList<User>();
	private PullToRefreshListView refreshListView;
	private BBSMobiListAdapter bbsMobiAdapter;
	private TextView tv_nodata;
	private TextView tv_title;
	/**
	 * User whose list is shown, from the "user" extra; may be null, in which case loaddata and
	 * getMyTitle fall back to currentUser.
	 */
	private User user;
	/** 当前查询页码 */
	private int page;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbs_mobi_list);
		MobclickAgent.onEvent(this, "bbs_mobilist");
		super.setBackButton(this);
		hideHeaderButton(this, R.id.ib_setting);
		// getSerializableExtra returns null when the extra is absent, which the rest of the class
		// treats as viewing one's own list.
		user = (User) getIntent().getSerializableExtra("user");
		initView();
	}

	private void initView() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_mobilist);
		tv_nodata = (TextView) findViewById(R.id.tv_nodata);
		tv_title = (TextView) findViewById(R.id.tv_title);
		// getMyTitle reads user, so initView has to run after the extra is read in onCreate.
		// Example: a viewed user named Bob gives Bob的魔币.
		tv_title.setText(getMyTitle() + "的魔币");
		bbsMobiAdapter = new BBSMobiListAdapter(this);
		refreshListView.setAdapter(bbsMobiAdapter);
		// BOTH enables pull-down and pull-up; the pull-down handler sets it again before
		// reloading.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
						page = 1;
						loaddata(page);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// With nothing loaded yet, pull-up starts again at page 1 instead of
						// asking for page 2 of an empty list.
						if (userList == null || userList.size() == 0) {
							page = 1;
							loaddata(page);
						} else {
							// page is advanced before the request, so parseJson sees the number of
							// the page it is merging.
							page++;
							loaddata(page);
						}
					}
				});

		// The first load passes 1 directly and leaves page at its default 0, so parseJson does not
		// clear userList for this reply; userList is still empty at that point.
		loaddata(1);
	}

	/**
	 * Builds the POST and sends it: uid and page go in the URL query, while the common parameters
	 * are joined by LoginRegisterUtils and encoded by Authcode with a fixed key into one "code"
	 * form field. The progress indicator is started only for page 1.
	 */
	private void loaddata(int pageNum) {
		if (pageNum == 1) {
			startProgress(this);
		}
		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		List<NameValuePair> commonParams = CommonUtil
				.getCommonParametersWithUser(this);

		params.add(new BasicNameValuePair("code", Authcode.Encode(
				LoginRegisterUtils.getParametersString(commonParams),
				"LEBI_URLCODE_API")));

		// A missing "user" extra falls back to the logged-in user.
		User target = user != null ? user : currentUser;
		// target must be non-null here. Example: uid 42 and page 3 give
		// bbs/user/listMobis?uid=42&page=3, appended to the API base URL.
		String param = "bbs/user/listMobis?uid=" + target.getUid() + "&page="
				+ pageNum;
		// Request code 0 is the value parseJson checks before reading the body; the reply arrives
		// at requestReceiver.
		connectionHelper.httpPost(
				ConstantsURL.getAPI_Base_Url(this) + param,
				0, params,
				requestReceiver, APPSUtil.getUserAgent(this));
	}

	/**
	 * Turns one reply body into list rows; type is the request code passed back by
	 * ConnectionHelper.
	 */
	private void parseJson(String json, int type) {
		// A blank body only ends the refresh animation and leaves the list as it was.
		if (StringUtils.isBlank(json)) {
			refreshListView.onRefreshComplete();
			return;
		}

		// Only request code 0 is read as data; any other request code is ignored here.
		if (type == 0) {
			try {
				BBSMobiList bbsMobiList = JSON.parseObject(json,
						BBSMobiList.class);
				// Page 1 replaces the rows, later pages append to them.
				if (page == 1) {
					userList.clear();
				}
				List<User> logs = bbsMobiList.getLogs();
				// A reply without logs adds nothing and still reaches the empty check below.
				if (logs != null) {
					tv_nodata.setVisibility(View.GONE);
					refreshListView.setVisibility(View.VISIBLE);
					userList.addAll(logs);

					bbsMobiAdapter.setData(userList, true);
				}
				
				// Empty after merging means no rows loaded at all, so the empty-data text takes
				// the list's place.
				if (userList.size() == 0) {
					tv_nodata.setVisibility(View.VISIBLE);
					refreshListView.setVisibility(View.GONE);
				}
				refreshListView.onRefreshComplete();
				if (userList.size() > 0 && userList.size() % NUMBER_GRID_COUNT == 0) {
				}
			} catch (Exception e) {
				// Parse failures are logged and reported.
				Log.d("parse json: " + json + ",", String.valueOf(e.getMessage()));
				ToastUtils.toast(BBSMobiListActivity.this, R.string.network_problem);
			}
		}
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {

		@Override
		public void onResult(int status, int requestCode, String body) {
			// Anything other than status 10200 with a non-empty body shows the network error
			// toast. The progress is stopped and the list refresh completed in every case.
			if (status == 10200
					&& body != null && body.length() > 0) {
				parseJson(body, requestCode);
			} else {
				ToastUtils.toast(BBSMobiListActivity.this,
						R.string.network_problem);
			}
			stopProgress();
			refreshListView.onRefreshComplete();
		}
	};
	/**
	 * 返回抬头文字，如果是自己则返回：我，否则返回被查看用户的名字
	 */
	private String getMyTitle() {
		// Returns an empty string when both user and currentUser are null. Example: a user whose
		// uid equals currentUser's uid gives 我, so the header reads 我的魔币.
		String title = "";
		// The first branch covers both no extra and an extra naming currentUser's uid; the uid
		// comparison calls equals on user.getUid(), so that uid must be non-null.
		if ((user == null && currentUser != null)
				|| (user != null && currentUser != null && user.getUid().equals(currentUser.getUid()))) {
			title = "我";
		} else {
			if (user != null) {
				title = user.getUsername();
			}
		}
		return title;
	}
}
