/*
 * Shows a paged list of Expert records fetched from /articles/moodstop, twenty per request, in a
 * pull-to-refresh list. initView wires pull-down (reload page 1) and pull-up (next page only while
 * the list size is a multiple of 20) to getList. Every request, whether for the list, a follow, an
 * unfollow or one expert's detail, replies to the shared requestReceiver, which branches on
 * request codes 0 to 3. List replies (code 0) go to parseJson, which replaces or extends
 * expertList and adjusts page and the refresh mode. onResume refetches the expert recorded through
 * setClickedExpert and setClickedIndex, so that row is swapped for fresh data (code 3).
 */
package net.taltaria.activity.lebi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.activity.lebinew.WebTeYaoAPPActivity;
import net.taltaria.adapter.lebi.ExpertPopListAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.Expert;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ExpertPopListActivity extends LCBaseActivity implements AdapterView.OnItemClickListener{
	private PullToRefreshListView refreshListView;
	/**
	 * One-based number of the last requested page; it steps back by one when a later page fails or
	 * comes back empty, so the next pull-up asks for the same page again.
	 */
	private int page = 1;
	private ExpertPopListAdapter expertPopListAdapter;
	private ImageView iv_updown;
	private TextView tv_title;
	
	private TextView tv_nodata;
	
	/**
	 * Holds every expert loaded so far across pages; a fresh list replaces it whenever page 1 is
	 * parsed, so pull-down replaces rather than appends.
	 */
	private List<Expert> expertList = new ArrayList<Expert>();
	
	/**
	 * Set from outside through setClickedExpert; while non-null, each onResume refetches this
	 * expert, and a successful parse clears it.
	 */
	private Expert clickedExpert;
	/**
	 * Position in expertList where the refreshed expert is written; -1 means no row is pending.
	 */
	private int clickedIndex = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lebi_expert_poplist);
		MobclickAgent.onEvent(this, "lebi_export_pop");
		super.setBackButton(this);
		initView();
	}

	private void initView() {
		this.refreshListView = (PullToRefreshListView) findViewById(R.id.lv_results);
		refreshListView.setOnItemClickListener(this);
		expertPopListAdapter = new ExpertPopListAdapter(this);
		iv_updown = (ImageView) findViewById(R.id.iv_updown);
		iv_updown.setVisibility(View.GONE);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setOnClickListener(this);
		tv_title.setText("彩研师人气榜");		
		
		tv_nodata = (TextView) findViewById(R.id.tv_nodata);
		findViewById(R.id.ib_more).setVisibility(View.GONE);
		refreshListView.setAdapter(expertPopListAdapter);
		// BOTH allows pull-up paging; parseJson narrows this to PULL_FROM_START when the first
		// page is short.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Restores BOTH, since a short first page earlier may have narrowed the mode.
				refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
				page = 1;
				getList(page);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				if (null == expertList || expertList.size() == 0) {
					page = 1;
					getList(page);
				} else {
					// After page 1, a size that is not a multiple of 20 means the last page was
					// partial; for example, 45 entries on page 3 gives 45 % 20 = 5, so only the
					// toast shows and the refresh ends without a request.
					if (page > 1 && expertList.size() > 0 && expertList.size() % 20 != 0  && expertList.size() != 0) {
						Toast.makeText(ExpertPopListActivity.this, "数据已经全部加载", Toast.LENGTH_SHORT).show();
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								refreshListView.onRefreshComplete();
							}
						}, 200);
					} else {
						// For example, 40 entries after page 2 gives 40 % 20 == 0, so page becomes
						// 3 and page 3 is requested.
						if (expertList.size() % 20 == 0) {
							page = page + 1;
							getList(page);
						}
					}
				}
			}
		});
		super.startProgress(this);
		getList(1);
	}
	
	/**
	 * Sends num=20 and the page with the user's common parameters, joined into one string,
	 * Authcode-encoded under a fixed key and posted as the single "code" field. Request code 0
	 * routes the reply to parseJson. The progress dialog shows only while the list is empty, so
	 * later pages rely on the pull indicator.
	 */
	private void getList(int pageNum){
		if (expertList.size() == 0) {
			super.startProgress(this);
		}
		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
		params.add(new BasicNameValuePair("num", "20"));
		params.add(new BasicNameValuePair("page", pageNum+""));
		
		List<NameValuePair> ps = new ArrayList<NameValuePair>();
		ps.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "LEBI_URLCODE_API")));
		connectionHelper.httpPost(ConstantsURL.getLebi_Base_Url(this)+"/articles/moodstop", 0, ps, 
				requestReceiver, userAgent);
	}
	
	/**
	 * 主动获取最新信息
	 * @param cid
	 */
	public void getExpertInfo(String cid){
		// Uses request code 3, so the reply goes to parseExpertDetailJson, which writes it into
		// the row at clickedIndex.
		super.startProgress(this);
		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
		params.add(new BasicNameValuePair("eid", cid));
		
		List<NameValuePair> ps = new ArrayList<NameValuePair>();
		ps.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "LEBI_URLCODE_API")));
		connectionHelper.httpPost(ConstantsURL.getLebi_Base_Url(this)+"/Experts/index", 3, ps, 
				requestReceiver, userAgent);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs only when an expert was marked before leaving the screen; the mark stays until a
		// detail reply parses successfully.
		if(this.clickedExpert != null)
		{
			getExpertInfo(this.clickedExpert.getEid());
		}
	}
	
	private final RequestReceiver requestReceiver = new RequestReceiver() {

		// A reply counts as a success only with status 10200 and a non-empty body for codes 0 to
		// 3; follow (1) and unfollow (2) replies are accepted without parsing. A failed list
		// request rolls page back by one, never below 1, and ends the refresh. stopProgress runs
		// for every outcome.
		@Override
		public void onResult(int status, int requestCode, String body) {
			boolean isFail = true;
			if (requestCode == 0 && status == 10200 && (body != null) && (body.length() > 0)) {
				isFail = false;
				parseJson(body, requestCode);
			} else if (requestCode == 1 && status == 10200 && !StringUtils.isEmpty(body)) {
				isFail = false;
			} else if (requestCode == 2 && status == 10200 && !StringUtils.isEmpty(body)) {
				isFail = false;
			}else if(requestCode == 3 && status == 10200 && !StringUtils.isEmpty(body)){
				isFail = false;
				parseExpertDetailJson(body);
			}
			if (isFail) {
				ToastUtils.toast(ExpertPopListActivity.this, R.string.network_problem);
				if (requestCode == 0) {
					if (page > 1) {
						page = page - 1;
					}
					refreshListView.onRefreshComplete();
				}
			}
			ExpertPopListActivity.super.stopProgress();
		}
	};
	
	/**
	 * 解析对象
	 * @param results
	 */
	private void parseExpertDetailJson(String results) {
		// The reply replaces the entry at clickedIndex in place, which keeps the list order. Any
		// exception, including one from an index of -1, is only logged and leaves clickedExpert
		// set, so the next onResume asks again.
		if (StringUtils.isBlank(results)) {
			return;
		}
		try {
			Expert e = com.alibaba.fastjson.JSON.parseObject(results, Expert.class);
			expertList.remove(clickedIndex);
			expertList.add(clickedIndex, e);
			clickedExpert = null;
			clickedIndex = -1;
			expertPopListAdapter.setData(expertList, true);
		} catch (Exception e) {
			Log.d("parse json: " + results + "," , e.getMessage());
		}
	}
	
	
	/**
	 * Only type 0, the list reply, is handled. For example, an empty array for page 3 moves page
	 * back to 2, shows the all-loaded toast and leaves the list unchanged.
	 */
	private void parseJson(String results, int type) {
		if (StringUtils.isBlank(results)) {
			return;
		}
		if (type == 0) {
			try {
				JSONArray jsonArray = JSONArray.parseArray(results);
				// An empty later page means everything is loaded, so the page counter steps back.
				if (page > 1 && jsonArray.size() == 0) {
					page = page - 1;
					Toast.makeText(ExpertPopListActivity.this, "数据已经全部加载", Toast.LENGTH_SHORT).show();
				}
				if (page == 1) {
					expertList = new ArrayList<Expert>();
				}
				for(int i = 0; i<jsonArray.size(); i++){
					String jsonString = jsonArray.getString(i);
					Expert expert = JSON.parseObject(jsonString, Expert.class);
					expertList.add(expert);
				}
				if(expertList != null)
				{
					tv_nodata.setVisibility(View.GONE);
					refreshListView.setVisibility(View.VISIBLE);
					expertPopListAdapter.setData(expertList, true);
				}
				// An empty result shows tv_nodata in place of the list.
				if(expertList.size() == 0)
				{
					tv_nodata.setVisibility(View.VISIBLE);
					refreshListView.setVisibility(View.GONE);
				}
				// A first page of 1 to 19 items, such as 12 (12 % 20 = 12), disables pull-up
				// because no further page can exist.
				if (page == 1 && expertList.size() > 0 && expertList.size() % 20 != 0) {
					refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}
				refreshListView.onRefreshComplete();
			} catch (Exception e) {
				Log.d("parse json: " + results + "," , e.getMessage());
				// A parse failure still ends the refresh, so the indicator does not stay visible.
				refreshListView.onRefreshComplete();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View selectedView, int selectedIndex, long selectedId) {}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
	
	/**
	 * 打开资讯内容
	 * @param cid
	 */
	private void openContent(String cid){
		Intent intent = new Intent(this, WebTeYaoAPPActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 关注专家
	 * @param e
	 */
	public void collectExpert(Expert e){
		// Unlike uncollectExpert, this also adds the user name and password parameters. It uses
		// request code 1, whose reply is only checked for success.
		super.startProgress(this);
		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
		CommonUtil.addUserNameAndPasswordParameters(params, this);
		params.add(new BasicNameValuePair("eid", e.getEid()));
		List<NameValuePair> ps = new ArrayList<NameValuePair>();
		ps.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "LEBI_URLCODE_API")));
		connectionHelper.httpPost(ConstantsURL.getLebi_Base_Url(this)+"/Experts/coladd", 1, ps, 
				requestReceiver, userAgent);
	}
	
	/**
	 * 取消关注专家
	 * @param e
	 */
	public void uncollectExpert(Expert e){
		// Uses request code 2, whose reply is only checked for success.
		super.startProgress(this);
		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
		params.add(new BasicNameValuePair("eid", e.getEid()));
		List<NameValuePair> ps = new ArrayList<NameValuePair>();
		ps.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "LEBI_URLCODE_API")));
		connectionHelper.httpPost(ConstantsURL.getLebi_Base_Url(this)+"/Experts/coldel", 2, ps, 
				requestReceiver, userAgent);
	}

	/**
	 * @return the clickedExpert
	 */
	public Expert getClickedExpert() {
		return clickedExpert;
	}

	/**
	 * @param clickedExpert the clickedExpert to set
	 */
	public void setClickedExpert(Expert clickedExpert) {
		this.clickedExpert = clickedExpert;
	}

	/**
	 * @return the clickedIndex
	 */
	public int getClickedIndex() {
		return clickedIndex;
	}

	/**
	 * @param clickedIndex the clickedIndex to set
	 */
	public void setClickedIndex(int clickedIndex) {
		// The value must be a valid index into expertList for the refreshed expert to land in the
		// right row.
		this.clickedIndex = clickedIndex;
	}
}
