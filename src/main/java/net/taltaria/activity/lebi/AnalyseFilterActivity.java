/*
 * Edits the analysis filter passed in the "Filter" extra: article type, lottery, KPI, list period,
 * price, result count, history list and a minimum issue count. refresh rebuilds every spinner from
 * the current arctype, attaches listeners that write each choice back into analyseFilter, restores
 * selections from it and fetches history lists; switching the type radio sets arctype and runs
 * refresh again. getList posts the request whose reply requestReceiver loads into the history
 * spinner. Confirm validates the minimum-issue field and returns the filter with RESULT_OK.
 */
package net.taltaria.activity.lebi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.lebi.R;
import net.taltaria.lottery.Constant;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.model.AnalyseFilter;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AnalyseFilterActivity extends LCBaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Filter changed by every listener and returned on confirm; a new AnalyseFilter is used when
	 * the extra is absent.
	 */
	private AnalyseFilter analyseFilter;
	private RadioGroup rg_type;
	private RadioButton rb_article, rb_dansha;
	private Spinner sp_lotid, sp_kpi, sp_issue, sp_price, sp_number, sp_history;
	private EditText et_issue;
	private ArrayAdapter sp_lotid_adapter, sp_kpi_adapter, sp_issue_adapter, sp_price_adapter, sp_number_adapter, sp_history_adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_lebi_analyse_filter);
		
		if (getIntent().getExtras() != null)
			analyseFilter = (AnalyseFilter) getIntent().getExtras().get("Filter");
		if (analyseFilter == null)
			analyseFilter = new AnalyseFilter();
		
		findViewById(R.id.bt_cancel).setOnClickListener(this);
		findViewById(R.id.bt_confirm).setOnClickListener(this);
		
		rg_type = (RadioGroup) findViewById(R.id.rg_type);
		rb_article = (RadioButton) findViewById(R.id.rb_article);
		rb_dansha = (RadioButton) findViewById(R.id.rb_dansha);
		rg_type.setOnCheckedChangeListener(this);
		rg_type.check(R.id.rb_article);
		
		sp_lotid = (Spinner) findViewById(R.id.sp_lotid);
		sp_kpi = (Spinner) findViewById(R.id.sp_kpi);
		sp_issue = (Spinner) findViewById(R.id.sp_issue);
		sp_price = (Spinner) findViewById(R.id.sp_price);
		sp_number = (Spinner) findViewById(R.id.sp_number);
		sp_history = (Spinner) findViewById(R.id.sp_history);
		et_issue = (EditText) findViewById(R.id.et_issue);
		refresh();
	}
	
	/**
	 * For the issues "lianzhun" and "liancuo" the minimum-issue field is hidden, emptied and its
	 * value reset to 0; for any other issue, including null, the field is shown.
	 */
	private void updateET_ISSUE() {
		if (analyseFilter.getIssue() != null && (analyseFilter.getIssue().equals("lianzhun") || analyseFilter.getIssue().equals("liancuo"))) {
			et_issue.setVisibility(View.GONE);
			et_issue.setText("");
			analyseFilter.setAtleastIssue(0);
		} else {
			et_issue.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Rebuilds all six spinner adapters for the current arctype and needs the spinners and
	 * et_issue already found. Listeners are attached before the saved values are selected, so
	 * restoring a selection reaches them and writes back into analyseFilter.
	 */
	private void refresh() {
		updateET_ISSUE();
		
		sp_lotid_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				analyseFilter.getArctype().equals("arcs") ? Constant.LOTNAMES : Constant.OTHERNAMES);
		sp_lotid.setAdapter(sp_lotid_adapter);

		sp_kpi_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				CommonUtil.getNewKpiNameByLotid(this, analyseFilter.getLotid(), analyseFilter.getArctype(), "free_withoutOthers", false));
		sp_kpi.setAdapter(sp_kpi_adapter);

		sp_issue_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				CommonUtil.getBangdanList(true, analyseFilter.getArctype()));
		sp_issue.setAdapter(sp_issue_adapter);

		sp_price_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				CommonUtil.getPriceList());
		sp_price.setAdapter(sp_price_adapter);
		
		List<String> numberList = new ArrayList<String>();
		// Positions 0 to 19 hold "1" to "20", then 30, 50, 100 and 200. The selection below
		// looks the number up, so "5" selects position 4 and "30" position 20.
		for(int i=1; i<21; i++) {
			numberList.add(""+i);
		}
		numberList.add("30");
		numberList.add("50");
		numberList.add("100");
		numberList.add("200");
		sp_number_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				numberList);
		sp_number.setAdapter(sp_number_adapter);
		
		// Starts with one blank entry standing for no history; the reply to getList replaces it.
		List<String> historyList = new ArrayList<String>();
		historyList.add("");
		sp_history_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				historyList);
		sp_history.setAdapter(sp_history_adapter);
		
		sp_lotid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (analyseFilter.getArctype().equals("arcs"))
					analyseFilter.setLotid(Constant.LOTIDS[position]);
				else
					analyseFilter.setLotid(Constant.OTHERIDS[position]);
				sp_kpi_adapter = new ArrayAdapter<String>(AnalyseFilterActivity.this, android.R.layout.simple_list_item_1,
						CommonUtil.getNewKpiNameByLotid(AnalyseFilterActivity.this, analyseFilter.getLotid(), analyseFilter.getArctype(), "free_withoutOthers", false));
				sp_kpi.setAdapter(sp_kpi_adapter);
				sp_kpi.setSelection(analyseFilter.getKPIIndex(AnalyseFilterActivity.this));
				getList();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		sp_issue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The spinner shows titles while the filter stores keys; the short keys "lz" and
				// "lc" are widened to the values updateET_ISSUE tests.
				String issue = CommonUtil.getBangdankeyByTitle(sp_issue.getSelectedItem().toString());
				if (issue.equals("lz"))
					issue = "lianzhun";
				if (issue.equals("lc"))
					issue = "liancuo";
				analyseFilter.setIssue(issue);
				updateET_ISSUE();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		sp_kpi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The key array is built with the same arguments as the names in sp_kpi, so both
				// must keep the same length and order for position to pick the right key.
				analyseFilter.setKpi(CommonUtil.getNewKpiByLotid(AnalyseFilterActivity.this, analyseFilter.getLotid(), analyseFilter.getArctype(), "free_withoutOthers", false)[position]);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});

		sp_price.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Read by the same position getPriceList used to fill the spinner, so the two
				// lists must stay parallel.
				analyseFilter.setPrice(CommonUtil.getPriceKeyList().get(position));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		sp_number.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				analyseFilter.setNumber(sp_number.getSelectedItem().toString());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		sp_history.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the blank entry, meaning no history filter.
				if (position > 0)
					analyseFilter.setHistory(sp_history.getSelectedItem().toString());
				else
					analyseFilter.setHistory(null);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});

		sp_lotid.setSelection(analyseFilter.getLotidIndex());
		sp_kpi.setSelection(analyseFilter.getKPIIndex(this));
		sp_issue.setSelection(analyseFilter.getIssueIndex());
		sp_price.setSelection(analyseFilter.getPriceIndex());
		sp_number.setSelection(numberList.indexOf(analyseFilter.getNumber()));
		// History is cleared because the list has just been rebuilt with only its blank entry.
		sp_history.setSelection(0);
		et_issue.setText(analyseFilter.getAtleastIssue()>0 ? analyseFilter.getAtleastIssue()+"" : "");
		analyseFilter.setHistory(null);
		
		// If this changes which button is checked, onCheckedChanged fires and refresh runs again
		// with that button's arctype.
		if (analyseFilter.getArctype().equals("arcs")) {
			rb_article.setChecked(true);
			rb_dansha.setChecked(false);
		} else {
			rb_article.setChecked(false);
			rb_dansha.setChecked(true);
		}
		getList();
	}

	/**
	 * Asks /Analysis/hisbangdan for the history lists of the filter's lotid, with the common
	 * parameters and lotid Authcode-encoded into one "code" field.
	 */
	private void getList() {

		super.startProgress(this);
		ConnectionHelper ch = ConnectionHelper.obtainInstance();
		List<NameValuePair> parametersBasic = CommonUtil.getCommonParameters(this);
		parametersBasic.add(new BasicNameValuePair("lotid", LotteryNumberUtils.changeAsLebiLotid(analyseFilter.getLotid())));

		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parametersBasic), "LEBI_URLCODE_API")));
		
    	String lebi_Base_Url = ConstantsURL.getLebi_Base_Url(this);
    	
		String url = lebi_Base_Url + "/Analysis/hisbangdan";
		ch.httpPost(url, 0, parameters, requestReceiver, userAgent);
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {
			// Expects a JSON array; each element's string form follows the blank entry, so spinner
			// position n is array element n-1. A failed status or empty body keeps the current
			// list, a parse error is only printed, and progress is stopped in every case.
			if (status == 10200 && body != null && body.length() > 0) {
				try {
					JSONArray data = JSON.parseArray(body);
					List<String> historyList = new ArrayList<String>();
					historyList.add("");
					for(int i=0;i<data.size();i++)
						historyList.add(data.get(i).toString());
					sp_history_adapter = new ArrayAdapter<String>(AnalyseFilterActivity.this, android.R.layout.simple_list_item_1, historyList);
					sp_history.setAdapter(sp_history_adapter);
					sp_history.setSelection(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			AnalyseFilterActivity.super.stopProgress();
		}
	};

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.bt_cancel) {
			finish();
		} else if (v.getId() == R.id.bt_confirm) {
			// An empty field stores 0. Otherwise the text must be an integer above 1 and no larger
			// than the selected list's period, or an error tip is shown and the screen stays open.
			if (et_issue.getText().toString().length() > 0) {
				Integer curAtleastIssue;
				try {
					curAtleastIssue = Integer.parseInt(et_issue.getText().toString());
				} catch (NumberFormatException e) {
					LoginRegisterUtils.setErrorTips(et_issue, "输入错误");
					return;
				}
				if (curAtleastIssue <= 1) {
					LoginRegisterUtils.setErrorTips(et_issue, "输入错误");
					return;
				}
				try {
					// Keys are matched by index to the titles shown in sp_issue and read as
					// numbers. Example: if the selected title sits at index 2 and key 2 is "30",
					// an entry of 25 passes and 31 is refused; with no matching title the limit
					// stays 10.
					ArrayList<String> bangdanKeyList = CommonUtil.getBangdanKeyList(true, analyseFilter.getArctype(), true);
					ArrayList<String> bangdanList = CommonUtil.getBangdanList(true, analyseFilter.getArctype());
					Integer maxIssue = 10;//未匹配到榜单时的默认上限
					for(int i=0;i<bangdanList.size();i++) {
						if (bangdanList.get(i).equals(sp_issue.getSelectedItem().toString())) {
							maxIssue = Integer.parseInt(bangdanKeyList.get(i));
							break;
						}
					}
					if (curAtleastIssue > maxIssue) {
						LoginRegisterUtils.setErrorTips(et_issue, "不能大于榜单的期次");
						return;
					}
					analyseFilter.setAtleastIssue(curAtleastIssue);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			} else {
				analyseFilter.setAtleastIssue(0); 
			}
			super.hideKeyboard();
			Intent intent = new Intent();
			intent.putExtra("Filter", analyseFilter);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_article:
			analyseFilter.setArctype("arcs");
			break;
		case R.id.rb_dansha:
			analyseFilter.setArctype("dans");
			break;
		case R.id.rb_period:
			analyseFilter.setArctype("schs");
			break;
		default:
			break;
		}
		refresh();
	}
	
}
