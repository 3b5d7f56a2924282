/*
 * Lists the user's single-article purchases for the stored lottery id in a pull-to-refresh list,
 * and opens the seller's expert page when a row is tapped. getList posts an encoded request for
 * one page to the consume endpoint, requestReceiver passes a successful body to parseJson, and
 * parseJson appends CQSSCConsume records to consumeArrayList for the adapter. The refresh listener
 * and parser share the page field and the list size. A count that is a multiple of 20 means
 * another page may follow, and any other count means everything is loaded.
 */
package net.taltaria.activity.cqssc;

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

/**
 * @description 单篇消费列表
 *
 */
public class CQSSCConsumeListActivity extends LCBaseActivity implements
		AdapterView.OnItemClickListener {

	private PullToRefreshListView refreshListView;
	private ConsumeAdapter consumeAdapter;
	private ImageView iv_updown;
	private TextView tv_title, tv_nodata;

	/**
	 * Page most recently requested. getList's parameter shadows this field, so the field is set by
	 * callers before the call.
	 */
	private int page = 1;
	private final List<CQSSCConsume> consumeArrayList = new ArrayList<CQSSCConsume>();

	private String lotid = "kl8";
	// 接收请求数据
	private final RequestReceiver requestReceiver = new RequestReceiver() {

		@Override
		public void onResult(int status, int requestCode, String body) {
			// Only status 10200 with a non-empty body is parsed. Otherwise a toast reports a
			// network problem, and page is left unchanged.
			if (status == 10200 && body != null
					&& body.length() > 0) {
				parseJson(body, requestCode);
			} else {
				ToastUtils
						.toast(CQSSCConsumeListActivity.this,
								"网络出现问题，请检查您的网络", 0,
								2);
			}
			// Runs after either path, so the pull indicator and progress close for every response.
			refreshListView.onRefreshComplete();
			stopProgress();
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cqssc_followed_list);

		lotid = PreferencesUtils.getString(this,"PREFERENCE_SSC_LOTID", "kl8");
		// Removes every occurrence of old from the stored id, so abcold becomes abc for both the
		// event name and the request.
		lotid = lotid.replace("old", "");
		MobclickAgent.onEvent(this, lotid+"_consumelist");
		setBackButton(this);
		hideHeaderButton(this, R.id.iv_updown);

		initView();
	}

	private void initView() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_results);
		refreshListView.setOnItemClickListener(this);
		consumeAdapter = new ConsumeAdapter(this,0);

		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setOnClickListener(this);
		tv_title.setText("单篇消费列表");

		tv_nodata = (TextView) findViewById(R.id.tv_nodata);

		refreshListView.setAdapter(consumeAdapter);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);

		refreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					// 下拉刷新
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Restores both pull directions, which parseJson may have narrowed, and
						// reloads from the first page.
						refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
						page = 1;
						getList(page);
					}

					// 上拉加载
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						if (consumeArrayList == null
								|| consumeArrayList.size() == 0) {
							page = 1;
							getList(page);
						}else {
							// Past page 1, a count that is not a multiple of 20 means the last
							// page was short. For example, 45 records shows the all-loaded toast
							// and closes the indicator after 200 ms without a request.
							if (page > 1 && consumeArrayList.size() > 0
									&& consumeArrayList.size() % 20 != 0) {
								Toast.makeText(CQSSCConsumeListActivity.this,
										"数据已经全部加载", Toast.LENGTH_SHORT).show();
								new Handler().postDelayed(new Runnable() {

									@Override
									public void run() {
										refreshListView.onRefreshComplete();
									}
								}, 200);
							} else {
								if (consumeArrayList.size() % 20 == 0) {
									// The next page is derived from the count rather than
									// incremented. For example, 40 records gives 40 / 20 + 1 = 3,
									// so page 3 is requested even if page had drifted.
									page = consumeArrayList.size() / 20 + 1;
									getList(page);
								}
							}
						}
					}
				});

		getList(1);
	}

	private void getList(int page){
		// Page 1 empties the list and adapter before the request, so a reload does not show old
		// rows.
		if(page==1) {
			consumeArrayList.clear();
			consumeAdapter.setData(consumeArrayList,true);
		}
		
		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> parameters;
		parameters = CommonUtil.getCommonParametersWithUser(this);
		parameters.add(new BasicNameValuePair("lotid", lotid));
		parameters.add(new BasicNameValuePair("page", page+""));

		// The common user parameters plus lotid and page become one string, encoded with Authcode
		// under the LECAI_CQSSC_API constant. Only that code field is posted.
		String code = LoginRegisterUtils.getParametersString(parameters);
		List<NameValuePair> parameters2 = new ArrayList<NameValuePair>();
		parameters2.add(new BasicNameValuePair("code", Authcode.Encode(code,
				ConstantsURL.LECAI_CQSSC_API)));

		String url = ConstantsURL.getAPI_Base_Url(this)+"gp/user/myconsume";
		// Request code 0 returns as requestCode, and parseJson acts only on tag 0.
		connectionHelper.httpPost(url, 0, parameters2, requestReceiver,
				userAgent);
	}



	@Override
	protected void onResume() {
		super.onResume();
	}

	private void parseJson(String json, int tag) {
		if (StringUtils.isBlank(json))
			return;
		try {
			BaseModel baseModel = JSON.parseObject(json, BaseModel.class);
			// The body must map to a BaseModel that reports success. Otherwise only the progress
			// indicator is stopped and the list is left as it was.
			if (baseModel != null && baseModel.isSuccess()) {
				if (tag == 0) {
					tv_nodata.setVisibility(View.GONE);
					refreshListView.setVisibility(View.VISIBLE);

					// Clears again on page 1 so a first-page response replaces the rows instead of
					// appending.
					if (page == 1) {
						consumeArrayList.clear();
					}
					// Records are read from the data array. Each element is re-serialized and
					// mapped to CQSSCConsume before being appended.
					JSONArray jsonArray = JSON.parseObject(json)
							.getJSONArray("data");

					for (int i = 0; i < jsonArray.size(); i++) {
						String strJson = JSON.parseObject(jsonArray.getString(i)).toJSONString();
						CQSSCConsume consumeModel = JSON.parseObject(
								strJson, CQSSCConsume.class);
						consumeArrayList.add(consumeModel);
					}

				
					consumeAdapter.setData(consumeArrayList,true);
					// A first page whose count is not a multiple of 20, such as 7, holds
					// everything, so pull-up is switched off.
					if (page == 1 && consumeArrayList.size() > 0
							&& consumeArrayList.size() % 20 != 0) {
						refreshListView
								.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					}

					// An empty first page replaces the list with the no-data text.
					if (page == 1 && consumeArrayList.size() == 0) {
						tv_nodata.setVisibility(View.VISIBLE);
						refreshListView.setVisibility(View.GONE);
					}
					stopProgress();
				}
			} else {
				stopProgress();
			}
		} catch (Exception e) {
			stopProgress();
			Log.d("parse json: " + json + ",", e.getMessage());
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Subtracts one from position, so the row at position 1 maps to the first loaded record.
		// The tapped record's seller id is then opened in ExpertsActivity.
		CQSSCConsume consumeModel = consumeArrayList
				.get(position - 1);
		if (consumeModel != null)
			openContent(consumeModel);
	}

	private void openContent(CQSSCConsume model) {
		Intent intent = new Intent(this, ExpertsActivity.class);
		intent.putExtra("expertId", model.getSellerid());
		startActivity(intent);
	}
}
