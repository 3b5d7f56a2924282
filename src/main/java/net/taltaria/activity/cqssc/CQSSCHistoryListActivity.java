/*
 * Shows a paged, searchable list of experts the signed-in user has viewed for one lottery id,
 * fetched from the gp/user/myglance endpoint. Search submissions, radio-group filter changes and
 * pull gestures all reset or advance the shared page field and then call getList, which builds the
 * encoded request. requestReceiver hands successful bodies to parseJson, which fills expertList
 * and the adapter. Whether more pages exist is judged from the list length: a multiple of 20 means
 * another page may follow. currentSearch, arcType and dingyue persist between calls so later pages
 * reuse them, and tapping a row opens ExpertsActivity for that expert.
 */
package net.taltaria.activity.cqssc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.adapter.cqssc.FollowedAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase.Mode;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.BaseModel;
import net.taltaria.model.cqssc.CQSSCArticle;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 我浏览过的专家
 */
public class CQSSCHistoryListActivity extends LCBaseActivity implements
		OnItemClickListener, OnCheckedChangeListener {
	private SearchView mSearchView;
	private PullToRefreshListView refreshListView;
	private EditText searchPlate;
	private TextView tv_nodata, tv_title;
	private int page = 1;
	/**
	 * Accumulates every loaded page; being final, the adapter is always handed this same list
	 * instance after it is cleared or extended.
	 */
	private final List<CQSSCArticle> expertList = new ArrayList<CQSSCArticle>();
	private FollowedAdapter followedAdapter;

	/**
	 * Default only; onCreate replaces it with the intent extra or the saved preference.
	 */
	private String lotid = "kl8";
	/**
	 * arcType is sent as isarc and dingyue as isall; onCheckedChanged sets each to "1" or "2".
	 */
	private String arcType = "1";
	private String dingyue = "1";
	/**
	 * Search name of the last request, reused when pull-up loads the next page so paging keeps the
	 * same filter.
	 */
	private String currentSearch;
	private RadioGroup rg_arctype, rg_dingyue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cqssc_followed_list);
		lotid = getIntent().getStringExtra("lotid");
		// Falls back to the stored preference, then to "kl8", when the extra is null or empty.
		if (StringUtils.isEmpty(lotid)) {
			lotid = PreferencesUtils.getString(this,
					"PREFERENCE_SSC_LOTID",
					"kl8");
		}
		// Removes every "old" substring, so for example "kl8old" becomes "kl8"; the result is both
		// the analytics event prefix and the request lotid.
		lotid = lotid.replace("old", "");
		MobclickAgent.onEvent(this, lotid + "_history");
		super.setBackButton(this);
		hideHeaderButton(this, R.id.iv_updown);
		initView();
	}

	private void initView() {
		rg_arctype = (RadioGroup) findViewById(R.id.rg_arctype);
		rg_arctype.setOnCheckedChangeListener(this);
		rg_arctype.check(R.id.rb_article);

		rg_dingyue = (RadioGroup) findViewById(R.id.rg_dingyue);
		rg_dingyue.setOnCheckedChangeListener(this);
		rg_dingyue.check(R.id.rb_all);

		mSearchView = (SearchView) findViewById(R.id.searchview);
		mSearchView.setIconifiedByDefault(false);// 是否默认为缩小图标
		mSearchView.setFocusable(false);
		// Looks up the platform id of the SearchView's inner text field so its hint can be set
		// directly.
		int id = mSearchView.getContext().getResources()
				.getIdentifier("android:id/search_src_text", null, null);
		searchPlate = (EditText) mSearchView.findViewById(id);
		searchPlate.setHint("输入专家昵称查询");
		mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				hideKeyboard();
				page = 1;
				getList(page, query);
				return true;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Clearing the query reloads page one without a name filter; non-empty typing
				// sends nothing until submit.
				if (newText == null || newText.trim().length() == 0) {
					hideKeyboard();
					page = 1;
					getList(page, null);
				}
				return true;
			}
		});
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_results);
		refreshListView.setOnItemClickListener(this);
		followedAdapter = new FollowedAdapter(this, 1);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setOnClickListener(this);
		tv_title.setText("我浏览过的专家");
		tv_nodata = (TextView) findViewById(R.id.tv_nodata);
		refreshListView.setAdapter(followedAdapter);
		refreshListView.setMode(Mode.PULL_FROM_START);
		refreshListView
				.setOnRefreshListener(new OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Re-enables pull-up, which parseJson may have turned off after a short
						// first page.
						refreshListView.setMode(Mode.BOTH);
						page = 1;
						getList(page, null);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// With nothing loaded, pull-up starts over from page one.
						if (expertList == null || expertList.size() == 0) {
							page = 1;
							getList(page, null);
						} else if (page > 1 && expertList.size() > 0
								&& expertList.size() % 20 != 0) {
							Toast.makeText(CQSSCHistoryListActivity.this, "数据已经全部加载",
									Toast.LENGTH_SHORT).show();
							// No request is made on this branch, so the refresh indicator is ended
							// here after 200 ms instead of by requestReceiver.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									refreshListView.onRefreshComplete();
								}
							}, 200);
						} else if (expertList.size() % 20 == 0) {
							page++;
							getList(page, currentSearch);
						}
					}
				});
		getList(page, null);
	}

	/**
	 * Records ename as currentSearch, then posts lotid, page, both filters, uid and an optional
	 * ename, all encoded together into one code parameter, with request code 0, which parseJson
	 * requires as its flag. The parameter page shadows the field, so callers set the field first.
	 */
	private void getList(int page, String ename) {
		currentSearch = ename;
		if (page == 1) {
			super.startProgress(this);
			// Emptying the adapter before the response arrives keeps rows from a previous filter
			// off screen.
			expertList.clear();
			followedAdapter.setData(expertList, true);
		}
		ConnectionHelper helper = ConnectionHelper.obtainInstance();
		List<NameValuePair> list = CommonUtil
				.getCommonParametersWithUser(this);
		list.add(new BasicNameValuePair("lotid",
				lotid));
		list.add(new BasicNameValuePair("page", "" + page));
		list.add(new BasicNameValuePair("isnew", "1"));
		list.add(new BasicNameValuePair("isall", dingyue));
		list.add(new BasicNameValuePair("isarc", arcType));

		User user = LoginRegisterUtils.getUser(this);
		list.add(new BasicNameValuePair("uid", user.getUid()));
		// ename is sent only when non-empty, so null and "" both mean no name filter.
		if (!StringUtils.isEmpty(ename)) {
			list.add(new BasicNameValuePair("ename", ename));
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("code",
				Authcode.Encode(LoginRegisterUtils.getParametersString(list),
						ConstantsURL.LECAI_CQSSC_API)));
		String url = ConstantsURL.getAPI_Base_Url(this) + "gp/user/myglance";
		helper.httpPost(url, 0, params, requestReceiver, userAgent);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void parseJson(String result, int flag) {
		// A blank body is ignored; a missing or unsuccessful BaseModel, or any exception while
		// parsing, shows the no-data view instead of the list.
		if (StringUtils.isBlank(result)) {
			return;
		}
		try {
			BaseModel baseModel = JSON.parseObject(result, BaseModel.class);
			if (baseModel == null || !baseModel.isSuccess()) {
				tv_nodata.setVisibility(View.VISIBLE);
				refreshListView.setVisibility(View.GONE);
				super.stopProgress();
				return;
			}
			if (flag == 0) {
				tv_nodata.setVisibility(View.GONE);
				refreshListView.setVisibility(View.VISIBLE);
				// Page one replaces the list rather than appending to it.
				if (this.page == 1) {
					expertList.clear();
				}
				JSONObject jsObject = JSON.parseObject(result);
				JSONArray array = jsObject.getJSONArray("data");
				for (int i = 0; i < array.size(); i++) {
					JSONObject tempObj = JSON.parseObject(array.getString(i));
					CQSSCArticle experts = JSON.parseObject(
							tempObj.toJSONString(),
							CQSSCArticle.class);
					// arcType "1" maps to atype 0 and any other value to 1; openContent sends the
					// same mapping.
					experts.setAtype(arcType.equals("1") ? 0 : 1);
					expertList.add(experts);
				}
				followedAdapter.setData(expertList, true);
				// A first page whose size is not a multiple of 20, e.g. 13 rows, is complete, so
				// pull-up stays off until the next pull-down.
				if (this.page == 1 && expertList.size() > 0
						&& expertList.size() % 20 != 0) {
					refreshListView.setMode(Mode.PULL_FROM_START);
				}
				if (expertList.size() == 0) { // no data
					tv_nodata.setVisibility(View.VISIBLE);
					refreshListView.setVisibility(View.GONE);
				}
				super.stopProgress();
			}
		} catch (Exception e) {
			tv_nodata.setVisibility(View.VISIBLE);
			refreshListView.setVisibility(View.GONE);
			super.stopProgress();
			Log.d("parse json: " + result + ",", e.getMessage());
		}
	}

	/**
	 * Only status 10200 with a non-empty body is parsed; otherwise a network toast is shown and
	 * page steps back so the next pull-up asks for the same page again. Refresh and progress end
	 * in both cases.
	 */
	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {
			if (status == 10200 && body != null && body.length() > 0) {
				parseJson(body, requestCode);
			} else {
				ToastUtils.toast(CQSSCHistoryListActivity.this, "网络出现问题，请检查您的网络", 0,
						2);
				if (page > 1) {
					page--;
				}
			}
			refreshListView.onRefreshComplete();
			CQSSCHistoryListActivity.super.stopProgress();
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions run one ahead of expertList indices, so position 1 is element 0.
		CQSSCArticle experts = expertList.get(position - 1);
		if (experts != null) {
			openContent(experts);
		}
	}

	private void openContent(CQSSCArticle expert) {
		Intent intent = new Intent(CQSSCHistoryListActivity.this,
				ExpertsActivity.class);
		intent.putExtra("expertId", expert.getEid());
		intent.putExtra("atype", arcType.equals("1") ? 0 : 1);
		startActivity(intent);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each radio group updates only its own filter; any change clears the search text and
		// reloads page one, so the text passed on is the just-cleared field.
		switch (checkedId) {
		case R.id.rb_all:
			this.dingyue = "1";
			break;
		case R.id.rb_article:
			this.arcType = "1";
			break;
		case R.id.rb_dingyue:
			this.dingyue = "2";
			break;
		case R.id.rb_sch:
			this.arcType = "2";
			break;
		}
		page = 1;
		searchPlate.setText("");
		getList(page, searchPlate.getText().toString());
	}
}
