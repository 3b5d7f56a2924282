/*
 * Shows the signed-in user's package purchase records for one lottery id as a pull-to-refresh
 * list, loaded page by page from "gp/user/mybuymeal". getList posts one encoded request per page.
 * requestReceiver checks the transport result, and parseJson appends the returned items to
 * consumeArrayList, which the adapter shows and onItemClick reads. The page field and that list
 * are shared by all of these, and end-of-data detection assumes a full page holds 20 items.
 */
package net.taltaria.activity.cqssc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.adapter.cqssc.ConsumeAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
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
import net.taltaria.model.cqssc.CQSSCConsume;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CQSSCConsumeSetListActivity extends LCBaseActivity implements AdapterView.OnItemClickListener {
	private PullToRefreshListView refreshListView;
	private ConsumeAdapter consumeAdapter;
	/**
	 * Current 1-based page. Pull-up increments it before requesting, and a failed response
	 * decrements it so the next pull-up asks for the same page again.
	 */
	private int page = 1;
	/**
	 * Holds every page loaded so far and is emptied only for page 1. onItemClick indexes into it
	 * directly.
	 */
	private final List<CQSSCConsume> consumeArrayList = new ArrayList<CQSSCConsume>();
	private String lotid = "kl8";

	private TextView tv_title, tv_nodata;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cqssc_followed_list);
		lotid = PreferencesUtils.getString(this, "PREFERENCE_SSC_LOTID", "kl8");
		// Every occurrence of "old" is removed from the stored id, so the analytics event name and
		// the request's lotid use the id without that text.
		lotid = lotid.replace("old", "");
		/**
		 * 添加友盟事件
		 */
		MobclickAgent.onEvent(this, lotid + "_consumesetlist");
		super.setBackButton(this);
		super.hideHeaderButton(this, R.id.iv_updown);
		initView();
	}

	private void initView() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_results);
		refreshListView.setOnItemClickListener(this);

		consumeAdapter = new ConsumeAdapter(this, 1);

		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setOnClickListener(this);
		tv_title.setText("套餐消费列表");

		tv_nodata = (TextView) findViewById(R.id.tv_nodata);

		refreshListView.setAdapter(consumeAdapter);
		// BOTH allows pull-up paging. parseJson narrows it to PULL_FROM_START when the first page
		// comes back short, and a pull-down restores BOTH.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				refreshListView.setMode(PullToRefreshBase.Mode.BOTH);// 打开上拉加载
				page = 1;
				getList(page);
			}

			// A count that is not a multiple of 20 means the last page was short and nothing more
			// exists. With 45 items after page 3, 45 % 20 = 5, so only the toast and the delayed
			// completion run; with 40 items, page 3 is requested. An empty list restarts from page
			// 1.
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 加载更多。
				if (consumeArrayList != null && consumeArrayList.size() != 0) {
					// 数据已经全部加载完毕
					if (page > 1 && consumeArrayList.size() > 0 && (consumeArrayList.size() % 20 != 0)) {
						Toast.makeText(CQSSCConsumeSetListActivity.this, "数据已经全部加载", Toast.LENGTH_SHORT).show();
						/**
						 * 稍等片刻再结束刷新状态
						 */
						new Handler().postDelayed(new Runnable() {
							// The no-argument Handler posts to the looper of the thread that
							// created it, and the refresh indicator is ended 200 ms later.
							public void run() {

								refreshListView.onRefreshComplete();
							}
						}, 200);
					} else {
						if (consumeArrayList.size() % 20 == 0) {
							// 加载下一页
							page++;
							getList(page);
						}
					}
				} else {
					// 如果没有目前的内容就加载第一页
					page = 1;
					getList(page);
				}
			}
		});

		getList(1);
	}

	/**
	 * 加载指定页的数据。
	 */
	private void getList(final int page) {
		// Clearing and rebinding on page 1 empties the visible list while the new first page
		// loads.
		if (page == 1) {
			consumeArrayList.clear();
			consumeAdapter.setData(consumeArrayList, true);
		}

		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();

		// The signed set is the shared user parameters plus lotid and page. It is flattened to one
		// string, encoded with the CQSSC API key, and sent as the single "code" field with request
		// code 0, the only code parseJson acts on.
		List<NameValuePair> paramsSIgn = CommonUtil.getCommonParametersWithUser(this);
		paramsSIgn.add(new BasicNameValuePair("lotid", lotid));
		paramsSIgn.add(new BasicNameValuePair("page", page + ""));

		// 获取加密串。
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String url = LoginRegisterUtils.getParametersString(paramsSIgn);
		params.add(new BasicNameValuePair("code", Authcode.Encode(url, ConstantsURL.LECAI_CQSSC_API)));

		connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "gp/user/mybuymeal", 0, params, requestReceiver, userAgent);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {
			// Only status 10200 with a non-empty body is parsed. Any other result shows a network
			// toast and undoes the page increment. Refresh and progress are ended in both cases.
			if (status == 10200 && (body != null) && (body.length() > 0)) {
				parseJson(body, requestCode);
			} else {
				ToastUtils.toast(CQSSCConsumeSetListActivity.this, "网络出现问题，请检查您的网络", Toast.LENGTH_SHORT, 2);
				if (page > 1) {
					page--;
				}
			}
			refreshListView.onRefreshComplete();
			CQSSCConsumeSetListActivity.super.stopProgress();
		}
	};

	private void parseJson(String json, int requestCode) {
		if (StringUtils.isBlank(json)) {
			return;
		}
		try {
			// The body is parsed twice: first into BaseModel for its success flag, then again to
			// read the "data" array, whose elements are mapped onto CQSSCConsume and appended
			// after earlier pages.
			BaseModel bModel = JSON.parseObject(json, BaseModel.class);
			if (bModel != null && bModel.isSuccess()) {
				if (requestCode == 0) {
					tv_nodata.setVisibility(View.GONE);
					refreshListView.setVisibility(View.VISIBLE);
					if (page == 1) {
						consumeArrayList.clear();
					}
					JSONArray jsonArray = JSON.parseObject(json).getJSONArray("data");
					for (int i = 0; i < jsonArray.size(); i++) {
						String itemJsonStr = jsonArray.getString(i);
						JSONObject jsonObject = JSON.parseObject(itemJsonStr);
						CQSSCConsume cqssc = JSON.parseObject(jsonObject.toJSONString(), CQSSCConsume.class);

						consumeArrayList.add(cqssc);
					}
					consumeAdapter.setData(consumeArrayList, true);

					// 数据已经全部加载完毕
					if (page == 1 && consumeArrayList.size() > 0 && (consumeArrayList.size() % 20 != 0)) {
						// A non-empty first page whose size is not a multiple of 20 is the whole
						// result, so pull-up is switched off. For example, 7 items disable it,
						// while 20 leave it on.
						refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					}

					// 没有数据
					if (page == 1 && consumeArrayList.size() == 0) {
						// The empty-state view replaces the list only when the first page returns
						// no items.
						tv_nodata.setVisibility(View.VISIBLE);
						refreshListView.setVisibility(View.GONE);
					}

					super.stopProgress();
				}
			} else {
				super.stopProgress();
			}
		} catch (Exception e) {
			super.stopProgress();
			// Any parse or mapping error ends here with progress stopped and the list left as far
			// as it got. The log tag carries the whole response body.
			Log.d("parse json: " + json + ",", e.getMessage());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Position 0 is treated as the list's header row, so row n maps to item n - 1.
		CQSSCConsume mConsume = consumeArrayList.get(position - 1);
		// Rows whose eid is empty or "0" are not opened. Otherwise the eid becomes
		// ExpertsActivity's "expertId" extra.
		if (mConsume != null && !StringUtils.isEmpty(mConsume.getEid()) && !mConsume.getEid().equals("0")) {
			openContent(mConsume.getEid());
		}
	}

	private void openContent(String articleId) {
		Intent intent = new Intent(this, ExpertsActivity.class);
		intent.putExtra("expertId", articleId);
		startActivity(intent);
	}
}
