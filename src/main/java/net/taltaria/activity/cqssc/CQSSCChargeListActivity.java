/*
 * Shows the user's recharge records for the stored lottery id in a pull-to-refresh list that loads
 * further pages on demand. getList posts an encoded request for one page, requestReceiver passes a
 * successful body to parseJson, and parseJson appends the records to chargeArrayList, which the
 * adapter displays. The refresh listener, receiver and parser share the page field and the list
 * size. A record count that is a multiple of 20 means more pages may exist, and any other count
 * means the end was reached.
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

import net.taltaria.adapter.UserCenterListAdapter;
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
import net.taltaria.model.UserCenterItem;
import net.taltaria.model.cqssc.CQSSCConsume;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * @description 充值记录列表
 *
 */
public class CQSSCChargeListActivity extends LCBaseActivity implements
		AdapterView.OnItemClickListener {

	private PullToRefreshListView refreshListView;
	private UserCenterListAdapter consumeAdapter;
	private ImageView iv_updown;
	private TextView tv_title, tv_nodata;

	/**
	 * Page most recently requested. getList's own page parameter shadows this field, so callers
	 * update the field and then pass it in.
	 */
	private int page = 1;
	private final List<UserCenterItem> chargeArrayList = new ArrayList<UserCenterItem>();

	private String lotid = "kl8";
	// 接收请求数据
	private final RequestReceiver requestReceiver = new RequestReceiver() {

		@Override
		public void onResult(int status, int requestCode, String body) {
			// Only status 10200 with a non-empty body is parsed. On any other result, page steps
			// back by one, so after a failed page 2 the next pull-up asks for page 2 again.
			if (status == 10200 && body != null
					&& body.length() > 0) {
				parseJson(body, requestCode);
			} else {
				if (page > 1) {
					page--;
				}
				ToastUtils
						.toast(CQSSCChargeListActivity.this,
								"网络出现问题，请检查您的网络", 0,
								2);
			}
			// Runs on both paths, so the pull indicator and progress are closed whether or not the
			// response was used.
			refreshListView.onRefreshComplete();
			stopProgress();
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cqssc_charged_list);

		lotid = PreferencesUtils.getString(this,"PREFERENCE_SSC_LOTID", "kl8");
		// Removes every occurrence of old from the stored id, so a stored abcold becomes abc for
		// both the event name and the request.
		lotid = lotid.replace("old", "");
		MobclickAgent.onEvent(this, lotid+"_chargelist");
		
		setBackButton(this);
		hideHeaderButton(this, R.id.iv_updown);

		initView();
	}

	private void initView() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_results);
		refreshListView.setOnItemClickListener(this);
		consumeAdapter = new UserCenterListAdapter(this,1,null);

		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setOnClickListener(this);
		tv_title.setText("充值记录");

		tv_nodata = (TextView) findViewById(R.id.tv_nodata);

		refreshListView.setAdapter(consumeAdapter);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);

		refreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					// 下拉刷新
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Restores both pull directions, which parseJson may have narrowed to
						// pull-from-start, then reloads from page 1.
						refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
						page = 1;
						getList(page);
					}

					// 上拉加载
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						if (chargeArrayList == null
								|| chargeArrayList.size() == 0) {
							page = 1;
							getList(page);
						}else {
							// With page above 1, a count that is not a multiple of 20 means the
							// last page came back short. For example, 45 records shows the
							// all-loaded toast and closes the indicator after 200 ms without a
							// request.
							if (page > 1 && chargeArrayList.size() > 0
									&& chargeArrayList.size() % 20 != 0) {
								Toast.makeText(CQSSCChargeListActivity.this,
										"数据已经全部加载", Toast.LENGTH_SHORT).show();
								new Handler().postDelayed(new Runnable() {

									@Override
									public void run() {
										refreshListView.onRefreshComplete();
									}
								}, 200);
							} else {
								// A multiple of 20 asks for the next page, so 40 records on page 2
								// requests page 3. On page 1 a short count falls through with no
								// request, but parseJson has already switched that case to
								// pull-from-start.
								if (chargeArrayList.size() % 20 == 0) {
									page++;
									getList(page);
								}
							}
						}
					}
				});

		getList(1);
	}

	private void getList(int page){
		// Page 1 empties the list and the adapter before sending, so a reload does not show old
		// rows while it waits.
		if(page==1) {
			chargeArrayList.clear();
			consumeAdapter.setData(chargeArrayList,true);
		}
		
		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> parameters;
		parameters = CommonUtil.getCommonParametersWithUser(this);
		parameters.add(new BasicNameValuePair("lotid", lotid));
		parameters.add(new BasicNameValuePair("page", page+""));

		// The common user parameters plus lotid and page are flattened into one string and encoded
		// with Authcode under a fixed key. The server receives only the single code field.
		String code = LoginRegisterUtils.getParametersString(parameters);
		List<NameValuePair> parameters2 = new ArrayList<NameValuePair>();
		parameters2.add(new BasicNameValuePair("code", Authcode.Encode(code,
				"YOUR_AUTHCODE_KEY")));

		String url = ConstantsURL.getLebi_Base_Url(this)+"/Experts/rechargelog";
		// Request code 0 returns to the receiver as requestCode, and parseJson handles only tag 0.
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
		
		if (tag == 0) {
			try {
				tv_nodata.setVisibility(View.GONE);
				refreshListView.setVisibility(View.VISIBLE);

				// Clears again on page 1 so a first-page response replaces the rows rather than
				// appending to them.
				if (page == 1) {
					chargeArrayList.clear();
				}
				// Records come from the list array. When it is absent or empty, nothing is added
				// and the adapter is not refreshed.
				JSONArray jsonArray = JSON.parseObject(json).getJSONArray("list");
				if (jsonArray != null && jsonArray.size() > 0)
				{
					for (int i = 0; i < jsonArray.size(); i++)
					{
						String strJson = JSON.parseObject(jsonArray.getString(i)).toJSONString();
						UserCenterItem chargeModel = JSON.parseObject(strJson, UserCenterItem.class);
						chargeArrayList.add(chargeModel);
					}
					consumeAdapter.setData(chargeArrayList,true);
				}

				// A first page with a count that is not a multiple of 20, such as 7, is the whole
				// set, so only pull-down stays enabled.
				if (page == 1 && chargeArrayList.size() > 0
						&& chargeArrayList.size() % 20 != 0) {
					refreshListView
							.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}

				stopProgress();
				// An empty first page swaps the list for the no-data text.
				if (page == 1 && chargeArrayList.size() == 0) {
					tv_nodata.setVisibility(View.VISIBLE);
					refreshListView.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				stopProgress();
				Log.d("parse json: " + json + ",", e.getMessage());
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
	}

	private void openContent(CQSSCConsume model) {
		Intent intent = new Intent(this, ExpertsActivity.class);
		intent.putExtra("expertId", model.getSellerid());
		startActivity(intent);
	}
}
