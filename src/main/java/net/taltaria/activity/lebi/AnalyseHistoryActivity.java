/*
 * Shows a past ranking for one lottery, KPI and period, one historical issue at a time. onCreate
 * reads the AnalyseFilter and builds the title and spinner in initView, then getIssues posts
 * request 0 for the list of past issues. The receiver fills the spinner from that reply and
 * selects the first entry. The selection listener then calls getList, which posts request 1 for
 * the chosen issue; its reply fills the list adapter and shows the first row's winning number. The
 * up and down buttons only move the spinner selection, so each move reloads through the same
 * listener. Both requests share one receiver and tell replies apart by request code.
 */
package net.taltaria.activity.lebi;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.adapter.lebi.AnalyseHistoryAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.AnalyseFilter;
import net.taltaria.model.AnalyseHistory;
import net.taltaria.model.AnalyseList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AnalyseHistoryActivity extends LCBaseActivity {
	private AnalyseFilter analyseFilter;
	
	private TextView tv_title;
	
	private TextView tv_number;

	private PullToRefreshListView refreshListView;
	private AnalyseHistoryAdapter analyseAdapter;

	private final List<AnalyseList> articleList = new ArrayList<AnalyseList>();
	private Spinner sp_history;
	/**
	 * Issues shown in the spinner, in server order; each request-0 reply replaces it whole, and
	 * getList and the up/down bounds check read it.
	 */
	private ArrayList<String> historyList = new ArrayList<String>();
	private ArrayAdapter sp_history_adapter;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lebi_analyse_history);
		if (getIntent().getExtras() != null) {
			analyseFilter = (AnalyseFilter) getIntent().getExtras().get("Filter");
		}
		if (analyseFilter == null) {
			analyseFilter = new AnalyseFilter();
		}
		findViewById(R.id.bt_back).setOnClickListener(this);
		findViewById(R.id.ib_up).setOnClickListener(this);
		findViewById(R.id.ib_down).setOnClickListener(this);
		initView();
		// getIssues runs after initView because its reply installs an adapter on sp_history, which
		// must already exist.
		getIssues();
	}
	
	private void initView() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		StringBuffer title = new StringBuffer();
		title.append(LotteryNumberUtils.getLebiLotnameByLotid(analyseFilter.getLotid()));
		// The title is the lottery name, then the KPI name whose key matches the filter, then the
		// period label plus a fixed suffix; an unmatched KPI or period key adds nothing for that
		// part.
		String[] kpiNames = CommonUtil.getNewKpiNameByLotid(this, analyseFilter.getLotid(),analyseFilter.getArctype(), "free_withoutOthers", false);
		String[] kpiKeys  = CommonUtil.getNewKpiByLotid(this, analyseFilter.getLotid(), analyseFilter.getArctype(), "free_withoutOthers", false);
		for (int i = 0; i < kpiKeys.length; i++) {
			if (kpiKeys[i].equals(analyseFilter.getKpi())) {
				title.append(kpiNames[i]);
				break;
			}
		}
		// keyList and dataList are matched by index, so the label at i names the period whose key
		// equals the filter's issue.
		ArrayList<String> keyList = CommonUtil.getBangdanKeyList(true, analyseFilter.getArctype(), true);
		ArrayList<String> dataList = CommonUtil.getBangdanList(true, analyseFilter.getArctype());
		for (int i = 0; i < keyList.size(); i++) {
			if (keyList.get(i).equals(analyseFilter.getIssue())) {
				title.append(dataList.get(i));
				title.append("榜单历史记录");
				break;
			}
		}
		
		tv_title.setText(title.toString());
		tv_number = (TextView) findViewById(R.id.tv_number);
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_results);
		refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		analyseAdapter = new AnalyseHistoryAdapter(this);
		refreshListView.setAdapter(analyseAdapter);
		sp_history = (Spinner) findViewById(R.id.sp_history);
		ArrayList<String> historyList = new ArrayList<String>();
		// The spinner starts empty; the request-0 reply later sets a new adapter over the loaded
		// issues.
		sp_history_adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, historyList);
		sp_history.setAdapter(sp_history_adapter);
		// Every selection, whether made by the user, by setSelection in the receiver or by the
		// up/down buttons, reloads the ranking for that issue.
		sp_history.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				getList();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Down moves to a later index and up to an earlier one, and at either end a toast is shown
		// instead; e.g. with 5 issues, down at position 4 shows the no-next toast.
		int position = sp_history.getSelectedItemPosition();
		if (v.getId() == R.id.bt_back) {
			finish();
		} else if (v.getId() == R.id.ib_down) {
			if (position < historyList.size()-1) {
				sp_history.setSelection(position + 1);
			} else {
				ToastUtils.toast(this, "没有下一条数据");
			}
		} else if (v.getId() == R.id.ib_up) {
			if (position > 0) {
				sp_history.setSelection(position - 1);
			} else {
				ToastUtils.toast(this, "没有上一条数据");
			}
		}
	}
	
	private void getIssues() {
		super.startProgress(this);
		ConnectionHelper helper = ConnectionHelper.obtainInstance();
		// The issue list uses the common parameters without user fields, plus only the lottery id.
		List<NameValuePair> complexProperties = CommonUtil.getCommonParameters(this);
		complexProperties.add(new BasicNameValuePair("lotid", LotteryNumberUtils.changeAsLebiLotid(analyseFilter.getLotid())));
		
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(complexProperties), "LEBI_URLCODE_API")));
		String url = ConstantsURL.getLebi_Base_Url(this) + "/Analysis/hisbangdan";
		helper.httpPost(url, 0, parameters, requestReceiver, userAgent);
	}

	private void getList() {
		super.startProgress(this);
		ConnectionHelper helper = ConnectionHelper.obtainInstance();
		List<NameValuePair> complexProperties = CommonUtil.getCommonParametersWithUser(this);
		complexProperties.add(new BasicNameValuePair("lotid", LotteryNumberUtils.changeAsLebiLotid(analyseFilter.getLotid())));
		complexProperties.add(new BasicNameValuePair("kpi", analyseFilter.getKpi()));
		// Rows are fixed at 10; "qi" carries the filter's period key, while "issue" carries the
		// historical issue picked in the spinner.
		complexProperties.add(new BasicNameValuePair("size", "10"));
		complexProperties.add(new BasicNameValuePair("price", analyseFilter.getPrice()));
		complexProperties.add(new BasicNameValuePair("qi", analyseFilter.getIssue()));
		// getList is called only from the selection listener, so a selected position into
		// historyList exists when this runs.
		complexProperties.add(new BasicNameValuePair("issue", historyList.get(sp_history.getSelectedItemPosition())));
		
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(complexProperties), "LEBI_URLCODE_API")));
		String url = ConstantsURL.getLebi_Base_Url(this) + "/Analysis/topshistory";
		// The "dans" article type posts to the same path with "ds" appended.
		if (analyseFilter.getArctype().equals("dans")) {
			url += "ds";
		}
		helper.httpPost(url, 1, parameters, requestReceiver, userAgent);
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {
			if (status == 10200 && body != null && body.length() > 0) {
				if (requestCode == 0) {
					// If the issue list fails to parse, the error is printed, a toast is shown and
					// the spinner keeps its previous contents.
					try {
						JSONArray jArray = JSON.parseArray(body);
						historyList = new ArrayList<String>();
						for(int i=0;i<jArray.size();i++){
							historyList.add(jArray.get(i).toString());
						}
						sp_history_adapter = new ArrayAdapter(AnalyseHistoryActivity.this, android.R.layout.simple_list_item_1, historyList);
						sp_history.setAdapter(sp_history_adapter);
						// Selecting index 0 fires the listener, which loads the ranking for the
						// first issue.
						sp_history.setSelection(0);
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtils.toast(AnalyseHistoryActivity.this, "历史期次加载失败");
					}
				} else if (requestCode == 1 && body.startsWith("[")) {
					articleList.clear();
					JSONArray jArray = JSON.parseArray(body);
					List<AnalyseHistory> list = new ArrayList<AnalyseHistory>();
					String date = historyList.get(sp_history.getSelectedItemPosition());
					for(int i=0;i<jArray.size();i++){
						list.add(JSON.parseObject(jArray.getString(i), AnalyseHistory.class));
					}
					analyseAdapter.setData(list, true);
					// Shows the first row's winning number, or an empty string when the list is
					// empty or that number is null.
					tv_number.setText(!list.isEmpty() && list.get(0).getWinnum() != null ? list.get(0).getWinnum(): "");
				}
			}
			// The progress indicator is stopped once per reply, whatever the status or request
			// code.
			AnalyseHistoryActivity.super.stopProgress();
		}
	};
}
