/*
 * Shows the draw detail for one issue, read from the "issue" extra of the launching intent.
 * onCreate looks up the summary views, attaches the adapter and posts an encoded request with
 * request code 0. The reply is parsed by Gson into a LotteryNumberSFC: its fields fill the summary
 * text views, and its winning number and match list go to the adapter. initSummary has to run
 * before the request is sent, because setSummary writes straight into the views it looks up.
 */
package net.taltaria.lottery.modules.lotterynumber.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.adapter.LotteryNumberSFCDetailAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumberJC;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumberSFC;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumberSFCLevel;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 胜负彩开奖详情（任9包含其中）
 * 
 */
public class LotteryNumberSFCDetailActivity extends LCBaseActivity implements View.OnClickListener {
	private ListView listView;
	private final List<LotteryNumberJC> lotteryNumbeAwardList = new ArrayList<LotteryNumberJC>();
	private LotteryNumberSFCDetailAdapter adatper;
	private String issue;
	private TextView nameTextView;
	private TextView termTextView;
	private TextView dateTextView;
	private TextView numberTextView;
	private TextView tv_sfc_1;
	private TextView tv_sfc_2;
	private TextView tv_rx9_1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lotterynumber_sfc_detail);
		MobclickAgent.onEvent(this, "kaijiang_sfc");
		super.setBackButton(this);

		Intent i = getIntent();
		issue = i.getStringExtra("issue");

		// Views are looked up before the request goes out so they exist whenever the response
		// arrives.
		initSummary();
		listView = (ListView) findViewById(R.id.listView_detail);
		adatper = new LotteryNumberSFCDetailAdapter(this);
		listView.setAdapter(adatper);

		getLotteryDetail(issue);
	}

	private void initSummary() {
		nameTextView = (TextView) findViewById(R.id.tv_name);
		termTextView = (TextView) findViewById(R.id.tv_term_no);
		dateTextView = (TextView) findViewById(R.id.tv_date);
		numberTextView = (TextView) findViewById(R.id.tv_number);
		tv_sfc_1 = (TextView) findViewById(R.id.tv_sfc_1);
		tv_sfc_2 = (TextView) findViewById(R.id.tv_sfc_2);
		tv_rx9_1 = (TextView) findViewById(R.id.tv_rx9_1);
	}

	private void setSummary(LotteryNumberSFC lotterySFC) {
		nameTextView.setText("\u80dc\u8d1f\u5f69/\u4efb\u90099");
		termTextView.setText(lotterySFC.getIssue() + "\u671f");
		// Keeps the first 10 characters of kjdate, so the field must be at least that long; a
		// shorter value throws StringIndexOutOfBoundsException, which parseJson's catch does not
		// handle.
		dateTextView.setText(lotterySFC.getKjdate().substring(0, 10));
		// The winning number is wrapped in an HTML font tag so it renders in red inside the text
		// view.
		numberTextView.setText(Html.fromHtml("<html><body>"
				+ "<font size=17px color='#ff0000'>" + lotterySFC.getWinnum() + "</font>" + "</body></html>"));
		
		// The level info's j1 and j2 fill the two sfc views, and j3 fills the rx9 view.
		LotteryNumberSFCLevel levelinfo = lotterySFC.getLevelinfo();
		tv_sfc_1.setText(levelinfo.getJ1());
		tv_sfc_2.setText(levelinfo.getJ2());
		tv_rx9_1.setText(levelinfo.getJ3());
	}

	private void getLotteryDetail(String issue) {
		super.startProgress(this);
		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		// The common user parameters plus the issue are joined and encoded with Authcode into one
		// "code" field; request code 0 is the only code onResult accepts.
		List<NameValuePair> parameters = CommonUtil.getCommonParametersWithUser(this);
		parameters.add(new BasicNameValuePair("issue", issue));

		List codeParameters = new ArrayList<NameValuePair>();
		codeParameters.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils
				.getParametersString(parameters), "API_AUTHCODE_KEY_PLACEHOLDER")));
		connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "/dg/info/getsfcdetail?src=app", 0,
				codeParameters, requestReceiver, APPSUtil.getUserAgent(this));
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {
			// Only task 0 is accepted; any other request code is treated as a network failure.
			if (requestCode == 0 && status == 10200 && body != null && body.length() > 0) {
				parseJson(body);
			} else {
				ToastUtils.toast(LotteryNumberSFCDetailActivity.this, "\u7f51\u7edc\u51fa\u73b0\u95ee\u9898\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc");
			}
			// Runs after success and failure alike, so the progress indicator started in
			// getLotteryDetail is always stopped.
			LotteryNumberSFCDetailActivity.super.stopProgress();
		}
	};

	private void parseJson(String json) {
		if (StringUtils.isBlank(json)) {
			return;
		}
		try {
			// Only JSON syntax errors are caught here; the summary is set before the adapter, so
			// an exception inside setSummary leaves the list empty.
			LotteryNumberSFC lotterySFC = new Gson().fromJson(json, LotteryNumberSFC.class);
			setSummary(lotterySFC);
			adatper.setCg(lotterySFC.getWinnum());
			adatper.setData(lotterySFC.getVslist(), true);
		} catch (JsonSyntaxException e) {
			Log.d("failed, json: " + json + ",", e.getMessage());
		}
	}
}
