/*
 * Shows the draw result of one issue of the 胜负彩/任选9 game. onCreate takes the issue from the
 * intent's "issue" extra, binds the summary views in initSummary and then posts a single request.
 * That order matters because the reply fills those views. The reply body is parsed by Gson as one
 * LotteryNumberSFC: its fields fill the header and the three prize lines, and its match list and
 * winning number go to the adapter.
 */
package net.taltaria.lottery.modules.lotterynumber2.activity;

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
import net.taltaria.lottery.modules.lotterynumber2.adapter.LotteryNumberSFCDetailAdapter;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumberJC;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumberSFC;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumberSFCLevel;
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
 * 
 * 胜负彩开奖详情界面
 * 
 */
public class LotteryNumberSFCDetailActivity extends LCBaseActivity implements View.OnClickListener {

	private ListView listView;
	private final List<LotteryNumberJC> lotteryNumbeAwardList = new ArrayList<LotteryNumberJC>();
	private String issue;

	private TextView nameTextView;
	private TextView termTextView;
	private TextView dateTextView;
	private TextView numberTextView;

	private TextView tv_sfc_1;
	private TextView tv_sfc_2;
	private TextView tv_rx9_1;

	/**
	 * Shows the match rows of the issue; it is given the winning number through setCg before it
	 * gets its data.
	 */
	private LotteryNumberSFCDetailAdapter adatper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lotterynumber_sfc_detail);

		// Records an analytics event with the Umeng MobclickAgent each time the screen is created.
		MobclickAgent.onEvent(this, "kaijiang_sfc");
		super.setBackButton(this);

		// May be null when the starting intent has no "issue" extra; the request is still sent.
		issue = getIntent().getStringExtra("issue");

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

	private void setSummary(LotteryNumberSFC item) {
		nameTextView.setText("胜负彩/任选9");
		termTextView.setText(item.getIssue() + "期");
		// Keeps only the first ten characters of kjdate, so the server string must be at least ten
		// characters long or substring throws.
		dateTextView.setText(item.getKjdate().substring(0, 10));
		// The winning number is wrapped in a red font tag so that Html.fromHtml renders it in that
		// colour in the TextView.
		String result = "<html><body><font size=17px color='#ff0000'>" + item.getWinnum() + "</font></body></html>";
		numberTextView.setText(Html.fromHtml(result));

		LotteryNumberSFCLevel level = item.getLevelinfo();
		// The three prize lines come from getJ1, getJ2 and getJ3 of levelinfo, in that order.
		tv_sfc_1.setText(level.getJ1());
		tv_sfc_2.setText(level.getJ2());
		tv_rx9_1.setText(level.getJ3());

	}

	private void getLotteryDetail(String issue) {
		super.startProgress(this);
		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();

		// The shared parameters, including user fields, plus the issue are serialized to one
		// string, encoded with Authcode under a fixed key and sent as the only POST field, code;
		// request code 0 lets the receiver match the reply.
		List<NameValuePair> parameters = CommonUtil.getCommonParametersWithUser(this);
		parameters.add(new BasicNameValuePair("issue", issue));
		List<NameValuePair> requestParameters = new ArrayList<NameValuePair>();
		requestParameters.add(
				new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parameters), "YOUR_AUTHCODE_KEY")));
		connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "/dg/info/getsfcdetail" + "?src=app", 0,
				requestParameters, requestReceiver, APPSUtil.getUserAgent(this));

	}

	private void parseJson(String jsonStr) {
		if (StringUtils.isBlank(jsonStr)) {
			return;
		}
		try {

			// The whole body is one LotteryNumberSFC object; the summary is filled first, then the
			// adapter gets the winning number before the match list.
			LotteryNumberSFC lotteryNumberList = new Gson().fromJson(jsonStr, LotteryNumberSFC.class);
			LotteryNumberSFC item = lotteryNumberList;
			setSummary(item);

			adatper.setCg(lotteryNumberList.getWinnum());
			adatper.setData(lotteryNumberList.getVslist(), true);

		} catch (JsonSyntaxException e) {
			// Only a JSON syntax error is caught here; the screen then keeps whatever it showed
			// before.
			Log.d("LotteryNumberListActivity,failed when parse json: " + jsonStr + ",", e.getMessage());
		}

	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {

			// A reply is parsed only for request code 0 with status 10200 and a non-empty body;
			// anything else shows a network-error toast, and the progress dialog is stopped in
			// every case.
			if (requestCode == 0 && status == 10200 && body != null && body.length() > 0) {
				parseJson(body);

			} else {
				ToastUtils.toast(LotteryNumberSFCDetailActivity.this, "网络出现问题，请检查您的网络");
			}
			stopProgress();

		}
	};

}
