/*
 * Lists the users a given user follows, or the users who follow them, chosen by the type extra:
 * guanzhu loads listFollowing and fensi loads listFollowers. getList posts each page request with
 * the uid in the URL and the page number inside the encoded code field. The receiver passes
 * non-empty replies to parseJson, which rebuilds userList on page 1 and appends on later pages.
 * Tapping a row opens BBSUcenterActivity for that user and closes this screen.
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.adapter.BBSFollowGridAdapter;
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

public class BBSFollowGridActivity extends LCBaseActivity implements AdapterView.OnItemClickListener {
	private PullToRefreshListView refreshListView;
	private BBSFollowGridAdapter bbsFollowAdapter;
	private TextView tv_title;
	/** 关注和粉丝 */
	private String type;
	private User user;
	/**
	 * Starts at 1 so the first reply replaces userList; the pull handlers keep it in step with the
	 * last request.
	 */
	private int page = 1;
	/**
	 * Backs the adapter; item clicks index into it.
	 */
	private List<User> userList = new ArrayList<User>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbs_follow_grid);
		MobclickAgent.onEvent(this, "bbs_follow");
		super.setBackButton(this);
		Intent i = getIntent();
		type = i.getStringExtra("type");
		user = (User) i.getSerializableExtra("user");
		initView();
	}

	private void initView() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.gv_results);
		refreshListView.setOnItemClickListener(this);
		bbsFollowAdapter = new BBSFollowGridAdapter(this, currentUser, user);
		tv_title = (TextView)findViewById(R.id.tv_title);
		// The click goes to the View.OnClickListener this activity inherits from LCBaseActivity,
		// since it implements only OnItemClickListener itself.
		tv_title.setOnClickListener(this);
		tv_title.setText(getlistTitle());
		refreshListView.setAdapter(bbsFollowAdapter);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
						page = 1;
						getList(page);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						final int loadCount = userList.size();
						// An empty list makes pull-up fetch page 1 instead of advancing.
						if (userList == null || loadCount == 0) {
							page = 1;
							getList(page);
						} else {
							page++;
							getList(page);

						}
					}
				});
		// Progress is started only for this first load; pulls rely on the refresh animation, while
		// the receiver stops progress after every reply.
		super.startProgress(this);
		getList(1);
	}

	/**
	 * Unlike the uid, the page number is added to the shared parameters, so it reaches the server
	 * inside the Authcode-encoded code field; every request uses request code 0.
	 */
	private void getList(int page) {
		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> commonParametersWithUser = CommonUtil
				.getCommonParametersWithUser(this);
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		commonParametersWithUser.add(new BasicNameValuePair("page", page+""));
		parameters
				.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils
						.getParametersString(commonParametersWithUser),
						"AUTHCODE_KEY_PLACEHOLDER")));
		connectionHelper.httpPost(getUrl(), 0, parameters,requestReceiver,APPSUtil.getUserAgent(this));
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status,int requestCode,final String body) {
			if (status == 10200
					&& body != null && body.length() > 0) {
				parseJson(body,requestCode);
			} else {
				ToastUtils.toast(BBSFollowGridActivity.this,"网络出现问题，请检查您的网络",0,2);
			}
			// Runs for every reply, success or not, so the pull animation always ends.
			refreshListView.onRefreshComplete();
			BBSFollowGridActivity.super.stopProgress();
		}
	};
	/**
	 * Both endpoints end in ?, so uid= is appended directly; for example, fensi with uid 7 gives
	 * the base URL plus bbs/user/listFollowers?uid=7. Without a user the URL ends at ?, and any
	 * other type leaves no endpoint, only the uid part.
	 */
	private String getUrl() {
		String url ="";
		if ("guanzhu".equals(type)) {
			url = ConstantsURL.getAPI_Base_Url(this) +"bbs/user/listFollowing?";
		} else if ("fensi".equals(type)) {
			url = ConstantsURL.getAPI_Base_Url(this) +"bbs/user/listFollowers?";
		}
		if (user != null)
			url += "uid=" + user.getUid();
		return url;
	}
	private String getlistTitle(){
		//myuser和user都有uid才能判断是否是本人
		String title="";
		// Both users must be present to compare uids; for example, viewing another user with type
		// fensi gives that user's name followed by 的粉丝.
		if(user!=null&&currentUser!=null&&currentUser.getUid().equals(user.getUid()))
			title="我";
		else if(user!=null)
			title=user.getUsername();
		String suffix="";
		if ("guanzhu".equals(type)) {
			suffix = "关注";
		} else if ("fensi".equals(type)) {
			suffix = "粉丝";
		}
		return title + "的" + suffix;
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	/**
	 * Only request code 0, the sole code getList sends, is parsed. Page 1 swaps in a new userList
	 * before appending, so the adapter receives a fresh list; later pages append to the current
	 * one. Parse errors are only logged, and the receiver still completes the refresh afterwards.
	 */
	private void parseJson(String json,int status) {
		if (StringUtils.isBlank(json)) {
			refreshListView.onRefreshComplete();
			return;
		}
		if (status == 0) {
			try {
				JSONArray jsonArray = JSON.parseArray(json);
				if (page == 1)
					userList = new ArrayList<User>();
				User users = null;
				String usersTemp = null;
				for (int i = 0; i < jsonArray.size(); i++) {
					usersTemp = jsonArray.getString(i);
					users = JSON.parseObject(usersTemp, User.class);
					userList.add(users);
				}
				bbsFollowAdapter.setData(userList, true);
				
				if (userList.size() > 0) {
					int remainder = userList.size() % ConstantsURL.BBS_PAGE_NUMBER;
				}
			} catch (Exception ex) {
				Log.d("parse json: " + json + ",", ex.getMessage());
			}
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Subtracts one because the code treats the positions reported by the pull-to-refresh list
		// as one ahead of userList indexes.
		User users = userList.get(position - 1);
		if (users != null) {
			openUC(users);
		}
	}
	
	private void openUC(User users) {
		Intent intent = new Intent(this, BBSUcenterActivity.class);
	
		intent.putExtra("uid",users.getUid());
		startActivity(intent);
		// Only the uid is passed, and this screen is finished, so going back from the user page
		// skips this list.
		finish();
	}
}
