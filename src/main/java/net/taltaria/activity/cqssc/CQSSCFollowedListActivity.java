/*
 * Lists the experts the signed-in user follows for one lottery id, loaded page by page from
 * "gp/user/myconcern". Two radio groups choose articles or schemes and all or subscribed, and a
 * search box can filter by expert nickname. Each change of these restarts at page 1 through
 * getList, which records the filter in currentSearch so that pull-up paging reuses it.
 * requestReceiver and parseJson append the reply to expertList and tag each item with a type
 * derived from arcType. A tap opens ExpertsActivity for that item with the same type, and page
 * counting assumes full pages of 20 items.
 */
package net.taltaria.activity.cqssc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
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
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.BaseModel;
import net.taltaria.model.cqssc.CQSSCArticle;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CQSSCFollowedListActivity extends LCBaseActivity implements AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {
	private PullToRefreshListView refreshListView;
	private FollowedAdapter followedAdapter;
	private int page = 1;
	private final List<CQSSCArticle> expertList = new ArrayList<CQSSCArticle>();
	private String lotid = "kl8";
	/**
	 * arcType and dingyue hold the strings sent as isarc and isall. onCheckedChanged sets them,
	 * and getList reads them on every request.
	 */
	private RadioGroup rg_arctype, rg_dingyue;
	private String arcType = "1"; // 1文章2方案
	private String dingyue = "1"; // 1全部2订阅
	private ImageView iv_updown;
	private EditText searchPlate;
	private SearchView mSearchView;
	/**
	 * The nickname filter of the last request, or null. Pull-up passes it back to getList so that
	 * later pages keep the same filter.
	 */
	private String currentSearch;

	private TextView tv_title, tv_nodata;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cqssc_followed_list);
		// The intent extra wins; the stored preference is used only when the extra is null or
		// empty.
		lotid = getIntent().getStringExtra("lotid");
		if (StringUtils.isEmpty(lotid)) {
			lotid = PreferencesUtils.getString(this, "PREFERENCE_SSC_LOTID", "kl8");
		}
		// Every occurrence of "old" is removed, so the event name and the request's lotid use the
		// id without that text.
		lotid = lotid.replace("old", "");
		/**
		 * 添加友盟事件
		 */
		MobclickAgent.onEvent(this, lotid + "_followed");
		super.setBackButton(this);
		super.hideHeaderButton(this, R.id.iv_updown);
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
		mSearchView.setIconifiedByDefault(false);
		mSearchView.setFocusable(false);

		// The SearchView's inner text field is looked up by the platform id
		// android:id/search_src_text. The hint is set on it, and onCheckedChanged clears it.
		int id = mSearchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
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

			// Only a change to empty or whitespace-only text reloads page 1 unfiltered; other
			// typing waits for a submit.
			@Override
			public boolean onQueryTextChange(String newText) {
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

		followedAdapter = new FollowedAdapter(this, 0);

		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setOnClickListener(this);
		tv_title.setText("我关注的专家");

		tv_nodata = (TextView) findViewById(R.id.tv_nodata);

		refreshListView.setAdapter(followedAdapter);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			// getList stores null in currentSearch here, so pages loaded after a pull-down are
			// unfiltered even if the search box still shows text.
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				refreshListView.setMode(PullToRefreshBase.Mode.BOTH);// 打开上拉加载
				page = 1;
				// Pull-down always requests without the nickname filter. Paging keeps the current
				// filter.
				getList(page, null);
			}

			// The last-page test relies on page size 20. With 33 items after page 2, 33 % 20 = 13,
			// so only the toast and the delayed completion run. With 60 items after page 3, page 4
			// is requested using currentSearch. An empty list restarts from page 1 unfiltered.
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 加载更多。
				if (expertList != null && expertList.size() != 0) {
					// 数据已经全部加载完毕
					if (page > 1 && expertList.size() > 0 && (expertList.size() % 20 != 0)) {
						Toast.makeText(CQSSCFollowedListActivity.this, "数据已经全部加载", Toast.LENGTH_SHORT).show();
						/**
						 * 稍等片刻再结束刷新状态
						 */
						new Handler().postDelayed(new Runnable() {
							public void run() {
								refreshListView.onRefreshComplete();
							}
						}, 200);
					} else {
						if (expertList.size() % 20 == 0) {
							// 加载下一页
							page++;
							getList(page, currentSearch);
						}
					}
				} else {
					// 如果没有目前的内容就加载第一页
					page = 1;
					getList(page, null);
				}
			}
		});

		getList(1, null);
	}

	/**
	 * 加载指定页的数据，可按专家昵称查询。
	 */
	private void getList(final int page, String searchStr) {
		// Recorded before the request so that any later pull-up repeats this filter.
		currentSearch = searchStr;
		if (page == 1) {
			// Progress is started only for page 1. requestReceiver stops it after every response.
			super.startProgress(CQSSCFollowedListActivity.this);
			expertList.clear();
			followedAdapter.setData(expertList, true);
		}

		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();

		List<NameValuePair> paramsSIgn = CommonUtil.getCommonParametersWithUser(this);
		paramsSIgn.add(new BasicNameValuePair("lotid", lotid));
		paramsSIgn.add(new BasicNameValuePair("page", page + ""));
		// isnew is always "1", while isall and isarc come from the two radio groups.
		paramsSIgn.add(new BasicNameValuePair("isnew", "1"));
		paramsSIgn.add(new BasicNameValuePair("isall", dingyue)); // 1全部2订阅
		paramsSIgn.add(new BasicNameValuePair("isarc", arcType)); // 查询文章类型，1文章2方案

		User user = LoginRegisterUtils.getUser(this);
		paramsSIgn.add(new BasicNameValuePair("uid", user.getUid()));

		// ename is sent only for a non-empty filter, so the "" passed by onCheckedChanged sends
		// none.
		if (!StringUtils.isEmpty(searchStr)) {
			paramsSIgn.add(new BasicNameValuePair("ename", searchStr));
		}

		// 获取加密串。
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String url = LoginRegisterUtils.getParametersString(paramsSIgn);
		params.add(new BasicNameValuePair("code", Authcode.Encode(url, ConstantsURL.LECAI_CQSSC_API)));

		connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "gp/user/myconcern", 0, params, requestReceiver, userAgent);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {
			// Only status 10200 with a non-empty body is parsed. Otherwise a toast is shown and
			// the page increment is undone so that the same page is retried.
			if (status == 10200 && (body != null) && (body.length() > 0)) {
				parseJson(body, requestCode);
			} else {
				ToastUtils.toast(CQSSCFollowedListActivity.this, "网络出现问题，请检查您的网络", Toast.LENGTH_SHORT, 2);
				if (page > 1) {
					page--;
				}
			}
			refreshListView.onRefreshComplete();
			CQSSCFollowedListActivity.super.stopProgress();
		}
	};

	private void parseJson(String json, int requestCode) {
		if (StringUtils.isBlank(json)) {
			return;
		}
		try {
			// The body is parsed into BaseModel for its success flag, and then again for the
			// "data" array.
			BaseModel bModel = JSON.parseObject(json, BaseModel.class);

			if (bModel != null && bModel.isSuccess()) {
				if (requestCode == 0) {
					tv_nodata.setVisibility(View.GONE);
					refreshListView.setVisibility(View.VISIBLE);
					if (page == 1) {
						expertList.clear();
					}
					JSONArray jsonArray = JSON.parseObject(json).getJSONArray("data");
					for (int i = 0; i < jsonArray.size(); i++) {
						String itemJsonStr = jsonArray.getString(i);
						JSONObject jsonObject = JSON.parseObject(itemJsonStr);
						CQSSCArticle article = JSON.parseObject(jsonObject.toJSONString(), CQSSCArticle.class);
						// arcType "1" maps to atype 0, and any other value maps to 1. openContent
						// uses the same mapping for its extra.
						article.setAtype(arcType.equals("1") ? 0 : 1);
						expertList.add(article);
					}
					followedAdapter.setData(expertList, true);

					// 数据已经全部加载完毕
					if (page == 1 && expertList.size() > 0 && (expertList.size() % 20 != 0)) {
						// A non-empty first page that is not a multiple of 20 is the whole result,
						// so pull-up is disabled. For example, 12 items leave only pull-down.
						refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					}

					// The list grows across pages and is cleared only for page 1, so a zero size
					// means no item has arrived since the last first-page request.
					if (expertList.size() == 0) {
						tv_nodata.setVisibility(View.VISIBLE);
						refreshListView.setVisibility(View.GONE);
					}

					super.stopProgress();
				}
			} else {
				// An unsuccessful response also swaps the list for the empty-state view.
				tv_nodata.setVisibility(View.VISIBLE);
				refreshListView.setVisibility(View.GONE);

				super.stopProgress();
			}
		} catch (Exception e) {
			super.stopProgress();
			Log.d("parse json: " + json + ",", e.getMessage());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is treated as the list's header row, so row n maps to item n - 1.
		CQSSCArticle article = expertList.get(position - 1);
		if (article != null) {
			openContent(article);
		}
	}

	private void openContent(CQSSCArticle article) {
		Intent intent = new Intent(this, ExpertsActivity.class);
		intent.putExtra("expertId", article.getEid());
		// The type extra is computed from the current arcType, not read from the item.
		intent.putExtra("atype", arcType.equals("1") ? 0 : 1);
		startActivity(intent);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Both radio groups share this listener. Each case updates one of the two filters, and an
		// unknown id changes neither but still reloads.
		switch (checkedId) {
		case R.id.rb_article:
			arcType = "1";
			break;
		case R.id.rb_sch:
			arcType = "2";
			break;
		case R.id.rb_all:
			dingyue = "1";
			break;
		case R.id.rb_dingyue:
			dingyue = "2";
			break;
		}
		page = 1;
		// Clearing the box drops the nickname filter. The empty text read back below makes getList
		// store "" and send no ename.
		searchPlate.setText("");// 设置为空
		getList(page, searchPlate.getText().toString());
	}
}
