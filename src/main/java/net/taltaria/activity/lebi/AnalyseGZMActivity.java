/*
 * Shows a ranked list of numbers to watch for one lottery issue, based on the experts chosen
 * earlier. onCreate reads the AnalyseFilter passed in the intent, or uses an empty one, and then
 * calls initView. initView builds the tip line from the filter's lottery, issue and KPI name, then
 * calls getList, which posts one encoded request. The shared requestReceiver parses the JSON array
 * reply into the adapter and switches between the list and the no-data view. The progress
 * indicator started in getList is stopped at the end of every callback, whatever the status.
 */
package net.taltaria.activity.lebi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.adapter.lebi.AnalyseGZMAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.AnalyseFilter;
import net.taltaria.model.AnalyseHistory;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AnalyseGZMActivity extends LCBaseActivity {
	private AnalyseFilter analyseFilter;
	
	private TextView tv_title;
	
	private TextView tv_tips;

	private PullToRefreshListView refreshListView;
	private AnalyseGZMAdapter analyseAdapter;
	private TextView tv_nodata;

	private List<AnalyseHistory> list;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lebi_analyse_gzm);
		MobclickAgent.onEvent(this, "lebi_gzm");
		if (getIntent().getExtras() != null) {
			// The filter arrives as the "Filter" extra; a missing bundle or extra leaves it null,
			// and the fallback below gives the views a filter object to read.
			analyseFilter = (AnalyseFilter) getIntent().getExtras().get("Filter");
		}
		if (analyseFilter == null) {
			analyseFilter = new AnalyseFilter();
		}
		findViewById(R.id.bt_back).setOnClickListener(this);
		initView();
	}
	
	private void initView() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_tips = (TextView) findViewById(R.id.tv_tips);
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_results);
		refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		analyseAdapter = new AnalyseGZMAdapter(this);
		refreshListView.setAdapter(analyseAdapter);
		tv_nodata = (TextView) findViewById(R.id.tv_nodata);
		// The key and name arrays are fetched with the same arguments and matched by index, so
		// name i labels key i; if no key equals the filter's KPI, kpiName stays empty and the tip
		// leaves it out.
		String[] kpiKeys = CommonUtil.getNewKpiByLotid(this, analyseFilter.getLotid(), analyseFilter.getArctype(), "free_withoutOthers", false);
		String[] kpiNames = CommonUtil.getNewKpiNameByLotid(this, analyseFilter.getLotid(),analyseFilter.getArctype(), "free_withoutOthers", false);
		String kpiName = "";
		for (int i = 0; i < kpiKeys.length; i++) {
			if (kpiKeys[i].equals(analyseFilter.getKpi())) {
				kpiName = kpiNames[i];
				break;
			}
		}
		tv_tips.setText("根据您选择的专家，建议您 " + LotteryNumberUtils.getLebiLotnameByLotid(analyseFilter.getLotid()) + " " + analyseFilter.getCurrentIssue() +"期 " + kpiName + " 重点关注");
		getList();
	}
	
	private void getList() {
		super.startProgress(this);
		ConnectionHelper helper = ConnectionHelper.obtainInstance();
		List<NameValuePair> complexProperties = CommonUtil.getCommonParametersWithUser(this);
		StringBuffer aids = new StringBuffer();
		// Empty pieces of the comma list are dropped and the rest rejoined, so ",12,,34," is sent
		// as "12,34".
		String[] temp = analyseFilter.getAids().split(",");
		for (int i = 0; i < temp.length; i++) {
			if (temp[i].length() == 0) {
				continue;
			}
			if (aids.length() > 0) {
				aids.append(",");
			}
			aids.append(temp[i]);
		}
		complexProperties.add(new BasicNameValuePair("aids", aids.toString()));
		complexProperties.add(new BasicNameValuePair("kpi", analyseFilter.getKpi()));
		complexProperties.add(new BasicNameValuePair("lotid", LotteryNumberUtils.changeAsLebiLotid(analyseFilter.getLotid())));
		
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		// All request fields are serialized and encoded into a single "code" parameter, and only
		// that parameter is posted.
		parameters.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(complexProperties), "LEBI_URLCODE_API")));
		String url = ConstantsURL.getLebi_Base_Url(this) + "/Analysis/getguanzhucode";
		// The "dans" article type uses its own endpoint, the same path with "ds" appended.
		if (analyseFilter.getArctype().equals("dans")) {
			url += "ds";
		}
		helper.httpPost(url, 1, parameters, requestReceiver, userAgent);
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {
			// Any other status, or an empty body, skips straight to stopProgress and leaves the
			// list and views unchanged.
			if (status == 10200 && body != null && body.length() > 0) {
				if (requestCode == 1) {
					if (!StringUtils.isEmpty(body)) {
						list = new ArrayList<AnalyseHistory>();
						// Only a body starting with "[" is parsed; any other non-empty body leaves
						// list empty, so the no-data view is shown.
						if (body.startsWith("[")) {
							JSONArray jArray = JSON.parseArray(body);
							int maxCount = 0;
							for(int i=0;i<jArray.size();i++){
								JSONObject jObject = JSON.parseObject(jArray.getString(i));
								AnalyseHistory history = JSON.parseObject(jObject.toJSONString(), AnalyseHistory.class);
								// The largest count becomes the adapter's maxNumber, e.g. counts
								// "3", "7", "5" give 7; a count that is not a numeric string makes
								// parseInt throw.
								if (Integer.parseInt(history.getCount()) > maxCount) {
									maxCount = Integer.parseInt(history.getCount());
								}
								list.add(history);
							}
							analyseAdapter.setMaxNumber(maxCount);
							analyseAdapter.setData(list, true);
						}
						if (list.size() > 0) {
							tv_nodata.setVisibility(View.GONE);
							refreshListView.setVisibility(View.VISIBLE);
						} else {
							tv_nodata.setVisibility(View.VISIBLE);
							refreshListView.setVisibility(View.GONE);
						}
					} else {
						ToastUtils.toast(AnalyseGZMActivity.this, "网络出现问题，请检查您的网络");
					}
					refreshListView.onRefreshComplete();
				}
			}
			AnalyseGZMActivity.super.stopProgress();
		}

	};

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.bt_back) {
			finish();
		}
	}
}
