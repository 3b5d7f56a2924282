/*
 * Lets a logged-in user enter an amount and recharge their Lebi balance through WeChat Pay.
 * onCreate resolves the user and fills the account and balance headers. Tapping the recharge
 * button posts the amount to the server's /Recharge/wfpaynew endpoint, and requestReceiver passes
 * the reply to parseJson. A usable reply launches WeixinPayActivity with the token_id, and
 * onActivityResult shows a success or failure dialog from the returned "resultCode" extra. The
 * progress indicator started in getOrderNo is stopped inside parseJson.
 */
package net.taltaria.activity.profile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.stubs.pay.WeixinPayActivity;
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

/**
 * Serves as its own click and login listener; the login callbacks are empty, so gotoLogin from
 * onResume only opens the login flow.
 */
public class RechargeWeixinActivity extends LCBaseActivity implements
		LoginListener, View.OnClickListener {

	/**
	 * Its trimmed text is sent unchanged as the "price" parameter.
	 */
	private EditText et_number;
	private User user;
	private TextView tv_account, tv_balance, tv_title;
	private final boolean gotoWeixin=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		// A "user" extra takes priority over the stored login; an intent with other extras but no
		// "user" leaves user null and sends the page to login.
		if (getIntent() != null && getIntent().getExtras() != null) {
			user = (User) getIntent().getExtras().get("user");
		} else {
			user = LoginRegisterUtils.getUser(this);
		}
		// Without a user there is no account to recharge: log in and close this page.
		if (user == null) {
			super.gotoLogin((LoginListener) null);
			finish();
			return;
		}

		super.setBackButton(this);
		super.hideHeaderButton(RechargeWeixinActivity.this, R.id.iv_updown);
		tv_account = (TextView) findViewById(R.id.tv_account);
		tv_balance = (TextView) findViewById(R.id.tv_balance);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_account.setText(user.getUname());
		// Shows uname, falling back to username when uname is null.
		tv_account.setText(Html.fromHtml("<b>充值账户: </b>&nbsp;"
				+ (user.getUname() != null ? user.getUname() : user
						.getUsername())));

		// The balance value is rendered in red after a bold label, with "0" when getLebi is null.
		StringBuffer _sb = new StringBuffer();
		_sb.append("<b>账户余额: </b>&nbsp;");
		_sb.append("<font size=14px color='#cd0000'>");
		_sb.append(user.getLebi() != null ? user.getLebi() : "0");
		_sb.append("</font>乐币");
		tv_balance.setText(Html.fromHtml(_sb.toString()));

		tv_title.setText("微信支付充值");
		et_number = (EditText) findViewById(R.id.et_number);
		// Puts the cursor after any preset text in the amount field.
		et_number.setSelection(et_number.length());
		findViewById(R.id.bt_recharege).setOnClickListener(this);
	}

	/**
	 * Request code 0 matches the post from getOrderNo. Only status 10200 with a non-empty body
	 * counts as a reply; anything else shows the network-problem toast.
	 */
	private final RequestReceiver requestReceiver = new RequestReceiver() {

		@Override
		public void onResult(int status, int requestCode, String body) {
			if (requestCode == 0
					&& status == 10200
					&& !StringUtils.isEmpty(body)) {
				parseJson(body);
			} else
				ToastUtils.toast(RechargeWeixinActivity.this, "网络出现问题，请检查您的网络");
		}
	};

	@Override
	protected void onResume() {
		super.onResume();

		// Checks the base class's currentUser, which is separate from the user field resolved in
		// onCreate.
		if (super.currentUser == null) {
			super.gotoLogin(this);
			this.finish();
		}
	}

	/**
	 * Adds the price to the common user parameters, joins them into one string and encodes it with
	 * Authcode.Encode under a fixed key, so the server receives a single "code" field.
	 */
	private void getOrderNo(String price) {
		super.startProgress(this);
		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> parameters = CommonUtil
				.getCommonParametersWithUser(this);
		parameters.add(new BasicNameValuePair("price", price));
		List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
		postParameters.add(new BasicNameValuePair("code", Authcode.Encode(
				LoginRegisterUtils.getParametersString(parameters),
				"LEBI_URLCODE_API")));
		connectionHelper.httpPost(ConstantsURL.getLebi_Base_Url(this)
				+ "/Recharge/wfpaynew", 0,
				postParameters, requestReceiver, userAgent);
	}

	private void parseJson(String json) {
		if (StringUtils.isBlank(json)) {
			super.stopProgress();
			ToastUtils.toast(this, "网络出现问题，请检查您的网络");
			return;
		}
		try {
			Recharge recharge = JSON.parseObject(json, Recharge.class);
			super.stopProgress();
			// A status of "-100" counts as failure; a null status passes this check.
			if (recharge == null
					|| (recharge.getStatus() != null && recharge.getStatus()
							.equals("-100"))) {
				ToastUtils.toast(this, "加载失败, 请重试!");
				return;
			}
			// Fails only when both out_trade_no and token_id are empty; only token_id is handed to
			// the payment screen.
			if (StringUtils.isEmpty(recharge.getOut_trade_no())
					&& StringUtils.isEmpty(recharge.getToken_id())) {
				ToastUtils.toast(this, "加载失败, 请重试!");
				return;
			}
		 startWeixinPay(recharge.getToken_id());
		} catch (Exception e) {
			ToastUtils.toast(this, "充值失败, 请重试!");
			super.stopProgress();
			return;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.bt_recharege) {
			super.hideKeyboard();
			String number = et_number.getText().toString().trim();
			if (number.length() == 0) {
				ToastUtils.toast(this, "请输入要充值的金额");
			} else {
				getOrderNo(number);
			}
		}
	}

	@Override
	public void onLoginSuccess(User user) {
		
	}

	@Override
	public void onLoginFailed(String failMessage) {
		
	}
	
	/**
	 * Uses request code 0; the reply arrives in onActivityResult.
	 */
	private void startWeixinPay(String tk){
		Intent intent = new Intent(this, WeixinPayActivity.class);
		intent.putExtra("token_id", tk);
		startActivityForResult(intent, 0);
	}
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// When no intent comes back, no dialog is shown.
		if (data == null) {
			return;
		}
		
		final String str = data.getStringExtra("resultCode");
		// "success" is matched ignoring case; any other value, or a missing extra, shows the
		// failure dialog.
		if (!TextUtils.isEmpty(str)&&str.equalsIgnoreCase("success")){
			//充值成功
			
			if(!isFinishing()){
				
				// The dialog cannot be cancelled, so the only way out is the button that finishes
				// this activity.
				AlertDialog.Builder saveBuilder=new AlertDialog.Builder(this)
				.setTitle("充值乐币成功！")
				.setPositiveButton("返回个人中心", new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {	
							finish();
						}
				});
		
 		
		saveBuilder.setCancelable(false).show();
		
			}
			
		}else {
			// Skips the dialog when the activity is already closing.
			if(!isFinishing())
			new AlertDialog.Builder(RechargeWeixinActivity.this)
					.setTitle("充值乐币失败")
					.setPositiveButton("确定",new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}).setCancelable(false).show();
		}
		super.onActivityResult(requestCode, resultCode, data);

	}


}
