/*
 * Lets a user enter an amount and requests a PP recharge order from the server. onCreate resolves
 * the user, closes itself when there is none, and fills in the account-name and balance labels.
 * Tapping the recharge button checks that the amount is not empty, and getOrderNo then posts the
 * encoded parameters with request code 0. requestReceiver.onResult screens the reply and passes an
 * accepted body to parseJson, which maps it to a Recharge object and shows a toast on failure.
 * getOrderNo starts the progress indicator, and every exit of onResult and parseJson stops it.
 */
package net.taltaria.activity.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.model.Recharge;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RechargePPActivity extends LCBaseActivity implements
		LoginListener, View.OnClickListener {
	private static final long serialVersionUID = 1L;
	private TextView tv_title;
	private TextView tv_account;
	private TextView tv_balance;
	private EditText et_number;
	private User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		if (getIntent() != null && getIntent().getExtras() != null)
			user = (User) getIntent().getExtras().get("user");
		else {
			user = LoginRegisterUtils.getUser(this);
		}
		// Without a user there is no account to recharge: log in and close this page.
		if (user == null) {
			super.gotoLogin(null);
			finish();
			return;
		}
		super.hideHeaderButton(this, R.id.iv_updown);
		Button bt_back = (Button) findViewById(R.id.bt_back);
		if (bt_back != null) {
			bt_back.setOnClickListener(this);
		}
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("PP闪豆支付");
		ImageView iv_kf = (ImageView) findViewById(R.id.iv_more);
		iv_kf.setVisibility(View.VISIBLE);
		iv_kf.setImageResource(R.drawable.icon_kf_white);
		iv_kf.setOnClickListener(this);
		TextView tip = (TextView) findViewById(R.id.tv_tip);
		// A note is appended to the layout's existing tip, warning that the third-party interface
		// is unstable and asking the user to retry.
		tip.setText(tip.getText().toString()
				+ "\n* 第三方接口原因，不太稳定，假如失败请多尝试几次。");
		tv_account = (TextView) findViewById(R.id.tv_account);
		tv_balance = (TextView) findViewById(R.id.tv_balance);
		tv_title = (TextView) findViewById(R.id.tv_title);
		// 显示用户信息
		tv_account.setText(user.getUname());
		// This replaces the plain name set just above with an HTML label. It shows uname and falls
		// back to username when uname is null.
		tv_account
				.setText(Html.fromHtml("<b>充值账户: </b>&nbsp;"
						+ (user.getUname() != null ? user.getUname() : user
								.getUsername())));
		StringBuffer sb = new StringBuffer();
		sb.append("<b>账户余额: </b>&nbsp;");
		sb.append("<font size=14px color='#cd0000'>");
		// A null balance is shown as "0", in red, followed by the currency word.
		sb.append((user.getLebi() != null ? user.getLebi() : "0"));
		sb.append("</font>");
		sb.append("乐币");
		tv_balance.setText(Html.fromHtml(sb.toString()));
		tv_title.setText("PP闪豆支付充值");

		EditText et = (EditText) findViewById(R.id.et_number);
		et_number = et;
		// This places the cursor after any prefilled text in the amount field.
		et.setSelection(et.length());
		(findViewById(R.id.bt_recharege)).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Unlike onCreate, this check relies on the base class's currentUser. It closes the page
		// after opening login.
		if (currentUser == null) {
			super.gotoLogin(this);
			finish();
		}
	}

	private void getOrderNo(String price) {
		// 封装参数
		super.startProgress(this);
		ConnectionHelper helper = ConnectionHelper.obtainInstance();
		// The shared request parameters plus price are turned into one string by
		// LoginRegisterUtils and encoded with Authcode. Only that single "code" value is posted.
		List<NameValuePair> names = CommonUtil.getCommonParametersWithUser(this);
		names.add(new BasicNameValuePair("price", price));
		List<NameValuePair> lists = new ArrayList<NameValuePair>();
		lists.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(names), "YOUR_AUTHCODE_KEY")));
		String url = ConstantsURL.getLebi_Base_Url(this)
				+ "/Recharge/pprecharge";
		// Request code 0 is the only code onResult accepts. A different code here would make every
		// reply show the network toast.
		helper.httpPost(url, 0, lists, requestReceiver,
				userAgent);
	}

	private void parseJson(String json) {
		// A blank body cannot reach here through onResult, which already filters out empty bodies.
		// The check guards any other caller.
		if (StringUtils.isBlank(json)) {
			super.stopProgress();
			ToastUtils.toast(this, "网络出现问题，请检查您的网络");
			return;
		}
		try {
			Recharge result = JSON.parseObject(json, Recharge.class);
			super.stopProgress();
			// The order counts as failed when the result is null, its status is "-100", or it has
			// no out_trade_no. For example, status "-100" shows "加载失败, 请重试!".
			if (result == null || result.getStatus().equals("-100")
					|| StringUtils.isEmpty(result.getOut_trade_no())) {
				ToastUtils.toast(this, "加载失败, 请重试!");
			}
		} catch (Exception e) {
			// A parse error, or a null status reaching equals, lands here. stopProgress may then
			// run a second time after the call in the try block.
			ToastUtils.toast(this, "加载失败, 请重试!");
			super.stopProgress();
			return;
		}
	}

	/** 接口请求回调 */
	private final RequestReceiver requestReceiver = new RequestReceiver() {

		// Only request code 0 with status 10200 and a non-empty body is parsed. Anything else
		// shows the network toast.
		@Override
		public void onResult(int status, int requestCode, String body) {
			if (requestCode != 0 || (status != 10200)
					|| StringUtils.isEmpty(body)) {
				stopProgress();
				ToastUtils
						.toast(RechargePPActivity.this, "网络出现问题，请检查您的网络");
			} else {
				parseJson(body);
			}
		}
	};

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// 充值
		if (v.getId() == R.id.bt_recharege) {
			hideKeyboard();
			// The amount is trimmed and checked only for emptiness. A value such as "abc" is sent
			// to the server unchanged.
			String number = et_number.getText().toString().trim();
			if (number.length() == 0) {
				ToastUtils.toast(RechargePPActivity.this, "请输入要充值的金额");
				return;
			}
			getOrderNo(number);
		} else if (v.getId() == R.id.iv_more) {
			String lebi_kf_url = ConstantsURL
					.getKf_Base_Url(RechargePPActivity.this);
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			Uri content_url = Uri.parse(lebi_kf_url);
			intent.setData(content_url);
			startActivity(intent);
		}
	}

	@Override
	public void onLoginSuccess(User user) {

	}

	@Override
	public void onLoginFailed(String failMessage) {

	}
}
