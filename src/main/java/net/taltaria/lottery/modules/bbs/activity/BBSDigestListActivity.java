/*
 * Shows a paged list of one user's best threads and lets the viewer send coins to a thread.
 * loaddata posts page requests with request code 0, and sendCoin posts coin sends with request
 * code 1. Both go through Authcode with the same shared user parameters. The shared
 * requestReceiver tells the two replies apart by that code: list replies go to parseJson, which
 * fills bbslist for threadAdapter, and send replies update one bbslist entry in place. The page
 * and changedIndex fields carry state from each request to its reply.
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.adapter.ThreadListAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSReturn;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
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

/**
 * 用户的精华帖列表
 * 
 */
public class BBSDigestListActivity extends LCBaseActivity{
	private ThreadListAdapter threadAdapter;
	private PullToRefreshListView refreshListView;
	/**
	 * Rows shown by threadAdapter: a page-1 reply clears them, later pages append, and send
	 * replies edit single entries by index.
	 */
	private ArrayList<BBSThread> bbslist = new ArrayList<BBSThread>();
	/**
	 * Last page number set by the pull handlers; parseJson reads it to decide whether to clear
	 * bbslist.
	 */
	private int page;
	/**
	 * Row position from the latest sendCoin call, read back when its reply arrives; a second send
	 * before the first reply overwrites it.
	 */
	private int changedIndex;
	private User user;
	private TextView tv_nodata,tv_title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbs_digest_list);
		MobclickAgent.onEvent(this, "bbs_digest");
		super.setBackButton(this);
		hideHeaderButton(this,R.id.ib_setting);
		// Must be set before initView, which builds the title from it and puts its uid into the
		// first request URL; a missing extra falls back to the logged-in user.
		user = (User) getIntent().getSerializableExtra("user");
		initView();
	}

	private void initView() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_mobilist);
		tv_nodata  = (TextView) findViewById(R.id.tv_nodata);
		tv_title = (TextView)findViewById(R.id.tv_title);
		tv_title.setText(getMyTitle()+"的精华");
		threadAdapter = new ThreadListAdapter(this, "ucthread",null,null);
		refreshListView.setAdapter(threadAdapter);
		// BOTH allows pull-down to reload and pull-up to fetch the next page.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);

		refreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
						// Pull-down always restarts at page 1, which makes parseJson drop the old
						// rows.
						page = 1;
						loaddata(page);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						final int loadCount = bbslist.size();
						// With no rows loaded, pull-up fetches page 1 instead of advancing;
						// otherwise it goes to page 2 after page 1, and so on.
						if (bbslist == null || loadCount == 0) {
							page = 1;
							loaddata(page);
						} else {
							page++;
							loaddata(page);

						}
					}
				});
		
		// The first load runs only after the listener is attached.
		loaddata(1);
	}

	/**
	 * Posts a request for one page of the target user's best threads. The uid, the by=best filter
	 * and the page go in the query string. The shared user parameters are joined and encoded by
	 * Authcode into a single code field. Either the user extra or the inherited currentUser must
	 * be non-null, since target.getUid() is called without a check.
	 */
	private void loaddata(int page) {
		super.startProgress(this);
		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> commonParametersWithUser = CommonUtil
				.getCommonParametersWithUser(this);
		User target = user != null ? user : currentUser;
		String url = ConstantsURL.getAPI_Base_Url(this) + "bbs/user/listThreads?uid="+target.getUid()+"&by=best&page=" + page;
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters
				.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils
						.getParametersString(commonParametersWithUser),
						"AUTHCODE_KEY_PLACEHOLDER")));
		connectionHelper.httpPost(url,
				0, parameters,requestReceiver,APPSUtil.getUserAgent(this));
	}
	/** 帖子打赏 */
	@Override
	public void sendCoin(String tid, String pid, int position) {
		// Stored so the reply handler knows which bbslist row gets the coin update; position must
		// be a valid bbslist index.
		changedIndex = position;
		super.startProgress(this);
		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> commonParametersWithUser = CommonUtil
				.getCommonParametersWithUser(this);
		// tid and pid join the shared parameters before encoding, so they travel inside the code
		// field rather than the URL.
		commonParametersWithUser.add(new BasicNameValuePair("pid", pid));
		commonParametersWithUser.add(new BasicNameValuePair("tid", tid));
		String url = ConstantsURL.getAPI_Base_Url(this) +"bbs/thread/sendMobi";
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils
				.getParametersString(commonParametersWithUser),"AUTHCODE_KEY_PLACEHOLDER")));
		connectionHelper.httpPost(url,1, parameters, requestReceiver,
				APPSUtil.getUserAgent(this));
	}
	/** 请求返回的数据 */
	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status,int requestCode,final String body) {
			// Both replies have status 10200, so requestCode alone tells a list reply from a
			// send reply.
			if (status == 10200
					&& body != null && body.length() > 0 && requestCode==0) {
				parseJson(body,requestCode);
			}else if(status==10200
					&& body != null && body.length() > 0 && requestCode==1){
				// A non-empty msg means the send succeeded and holds the amount to add to the
				// thread's score; otherwise error holds the text shown in the dialog.
				BBSReturn bbsreturn = (new Gson()). fromJson(body, BBSReturn.class);
				if(bbsreturn.getMsg()!=null&&bbsreturn.getMsg().length()>0){
					BBSThread bbsi = bbslist.get(changedIndex);
					bbsi.setSent_mobi(true);
					// An empty score counts as 0; otherwise both values must be integer strings;
					// e.g. "12" plus "5" stores "17".
					bbsi.setSum_score(((StringUtils.isEmpty(bbsi.getSum_score()) ? 0 : Integer.parseInt(bbsi.getSum_score()))+Integer.parseInt(bbsreturn.getMsg()))+"");
					// When updateCoinView returns false, the row is refreshed through the adapter
					// instead and the list scrolls back to it.
					if(!updateCoinView(refreshListView.getRefreshableView(),changedIndex,bbsi)){
						bbslist.set(changedIndex, bbsi);
						threadAdapter.setData(bbslist, true);
						refreshListView.getRefreshableView().setSelection(changedIndex);
					}
					ToastUtils.toast(BBSDigestListActivity.this, "赠送魔币成功！");
				}else{
					// Skipped while the activity is finishing, as the dialog needs a live window
					// to attach to.
					if(!isFinishing()){
						new AlertDialog.Builder(BBSDigestListActivity.this).setTitle("赠送魔币失败")
						.setMessage(bbsreturn.getError()).setNegativeButton("确定",new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								dialog.cancel();
							}
						}).show();
					}
				}
			} else {
				// Any other status, an empty body, or an unknown request code ends here and stops
				// the pull animation.
				refreshListView.onRefreshComplete();
				ToastUtils.toast(BBSDigestListActivity.this,R.string.network_problem);
			}
			// Runs for every reply, matching the startProgress call made by loaddata or sendCoin.
			BBSDigestListActivity.super.stopProgress();
		}
	};
	
	/**
	 * Turns a list reply into BBSThread rows; the second argument is the request code, and only 0
	 * is handled. When the page field is 1 the rows are replaced; otherwise the new rows are
	 * appended. An empty result shows tv_nodata and hides the list. A parse error is logged with
	 * the raw body and reported as a network problem.
	 */
	private void parseJson(String json,int status) {
		if (StringUtils.isBlank(json)) {
			refreshListView.onRefreshComplete();
			return;
		}
		if (status == 0) {
			try {
				if (page == 1)
					bbslist.clear();
				JSONArray jsonArray = JSON.parseArray(json);
				BBSThread bbsindex = null;
				String bbsindexs = null;
				for (int i = 0; i < jsonArray.size(); i++) {
					bbsindexs = jsonArray.getString(i);
					bbsindex = JSON.parseObject(bbsindexs, BBSThread.class);
					bbslist.add(bbsindex);
				}
				if (bbslist.size() == 0) {
					tv_nodata.setVisibility(View.VISIBLE);
					refreshListView.setVisibility(View.GONE);
				} else {
					tv_nodata.setVisibility(View.GONE);
					refreshListView.setVisibility(View.VISIBLE);
					threadAdapter.setData(bbslist, true);
				}
				refreshListView.onRefreshComplete();
				if (bbslist.size() > 0) {
					int remainder = bbslist.size() % ConstantsURL.BBS_PAGE_NUMBER;
				}
			} catch (Exception ex) {
				Log.d("parse json: " + json + ",", String.valueOf(ex.getMessage()));
				refreshListView.onRefreshComplete();
				ToastUtils.toast(BBSDigestListActivity.this,R.string.network_problem);
			}
		}
	}
	/** 顶部显示的标题 */
	private String getMyTitle() {
		// Returns 我 when no user extra was passed but someone is logged in, or when both uids
		// match. Otherwise it returns the extra user's name, or an empty string when there is no
		// user at all. For example, matching uids give the title 我的精华.
		String title="";
		if((user==null&&currentUser!=null)||(user!=null &&
				currentUser!=null &&
				user.getUid().equals(currentUser.getUid())))
			title="我";
		else{
			if(user!=null){
				title=user.getUsername();
			}
		}
		return title;
	}
}
