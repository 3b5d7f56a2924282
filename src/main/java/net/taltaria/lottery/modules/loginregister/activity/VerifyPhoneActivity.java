/*
 * Verifies the logged-in user's phone number with an SMS code. The number is taken from the stored
 * user and shown read-only. The send button starts a 180-second countdown and posts to
 * Send/sendsmscode as request 0. The submit button posts the typed code to Send/smscodecheck as
 * request 1. Both requests build their payload with getCode and share one RequestReceiver. After a
 * successful check, the user stored under "preference_user" is given the verified phone, the login
 * preference is saved, a background login starts, and a dialog closes the screen.
 */
package net.taltaria.lottery.modules.loginregister.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.LoginBaseModel;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.ProgressDialogUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 验证手机号码
 */
public class VerifyPhoneActivity extends LCBaseActivity implements
		View.OnClickListener {

	private EditText et_yzm;
	private EditText et_phone;
	private Button btn_sendcode, btn_submit;
	/**
	 * Counts down from 180000 ms in 1000 ms ticks, and disables the send button while it runs.
	 */
	private TimeCount time;
	private ProgressDialogUtil progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loginregister_bind_phone);

		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("验证手机号码");

		// The timer is created before the user check, so it exists even when the screen leaves
		// early for login.
		time = new TimeCount(180 * 1000, 1000);
		super.setBackButton(this);

		User user = LoginRegisterUtils.getUser(this);
		// Without a stored user the method returns before any view is bound, and the screen sends
		// the user to the login flow instead.
		if (user == null) {
			gotoLogin(this);
			return;
		}

		btn_submit = (Button) findViewById(R.id.btn_submit);
		btn_submit.setOnClickListener(this);

		btn_sendcode = (Button) findViewById(R.id.btn_sendcode);
		btn_sendcode.setOnClickListener(this);

		et_yzm = (EditText) findViewById(R.id.et_yzm);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_phone.setText(user.getPhone());
		// The phone cannot be edited, so both requests always send the stored user's number.
		et_phone.setEnabled(false);
		et_phone.setTextColor(getResources().getColor(R.color.light_gray));

		// 始终弹出输入键盘
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	private void sendcode() {
		// 隐藏软键盘
		InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
				.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		progressDialog = new ProgressDialogUtil(this);
		progressDialog.showProgressDialog("请稍候...");
		String url;
			// Request code 0 marks a send in onResult.
			url = ConstantsURL.getAPI_Base_Url(this) + "Send/sendsmscode";
		ConnectionHelper connectionHelper = ConnectionHelper
				.obtainInstance();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("code", getCode("sendcode")));
		connectionHelper.httpPost(url, 0, params, requestReceiver,
				APPSUtil.getUserAgent(this));
	}

	private void submit() {
		// 隐藏软键盘
		InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
				.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		progressDialog = new ProgressDialogUtil(this);
		progressDialog.showProgressDialog("请稍候...");
		String url;
			url = ConstantsURL.getAPI_Base_Url(this) + "Send/smscodecheck";
		ConnectionHelper connectionHelper = ConnectionHelper
				.obtainInstance();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("code", getCode("submit")));
		// Request code 1 marks a code check in onResult.
		connectionHelper.httpPost(url, 1, params, requestReceiver,
				APPSUtil.getUserAgent(this));
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {

		@Override
		public void onResult(int status, int requestCode, String body) {
			// The server status "1" means success for both requests. requestCode then decides
			// whether this was a send or a check.
			if (requestCode == 0 || requestCode == 1) {
				if (status == 10200 && body != null
						&& body.length() > 0) {
					try {
						Gson gson = new Gson();
						LoginBaseModel model = gson.fromJson(body,
								LoginBaseModel.class);
						if (model.getStatus().equals("1")) {
							if (requestCode == 1) {
								// A blank stored user, a blank password, or a missing username and
								// phone together end the call silently after closing the dialog.
								String userInfo = PreferencesUtils.getString(
										VerifyPhoneActivity.this,
										"preference_user");
								if (StringUtils.isBlank(userInfo)) {
									progressDialog.dismissProgressDialog();
									return;
								}
								// 填充对象内容
								User user = GsonUtils.fromJson(userInfo,
										User.class);
								if (StringUtils.isBlank(user.getPassword())) {
									progressDialog.dismissProgressDialog();
									return;
								}
								if (StringUtils.isBlank(user.getUsername())
										&& StringUtils.isBlank(user.getPhone())) {
									progressDialog.dismissProgressDialog();
									return;
								}
								// The verified number becomes both uname and phone before the user
								// is saved again.
								user.setUname(et_phone.getText().toString()
										.trim());
								user.setPhone(et_phone.getText().toString()
										.trim());
								
								LoginRegisterUtils.saveLoginPreference(model,
										user, VerifyPhoneActivity.this);
								// The background login runs only after the updated user is saved,
								// so it uses the new values.
								new LoginRegisterUtils(
										VerifyPhoneActivity.this)
										.backgroundLogin();

								new AlertDialog.Builder(
										VerifyPhoneActivity.this)
										.setTitle("提示")
										.setMessage("手机验证成功")
										.setPositiveButton(
												"确定",
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
															finish();
													}
												}).show();
							} else {
								// A successful send only informs the user. The countdown started
								// on click keeps running.
								new AlertDialog.Builder(
										VerifyPhoneActivity.this)
										.setTitle("提示")
										.setMessage("验证码已发送")
										.setPositiveButton(
												"确定",
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
													}
												}).show();
							}
							
						} else {
							Toast.makeText(VerifyPhoneActivity.this,
									model.getMsg(), Toast.LENGTH_LONG).show();
						}
					} catch (JsonSyntaxException e) {
						Log.d("error: ", e.getMessage());
					}
				} else {
					Toast.makeText(
							VerifyPhoneActivity.this,
							(requestCode == 0 ? "验证码发送失败" : "手机验证失败"),
							Toast.LENGTH_LONG).show();
					// On a failed send, onFinish is called directly, which re-enables the button
					// and cancels the timer so a retry is possible at once.
					if (requestCode == 0) {
						time.onFinish();
					}
				}
			}
			// The dialog is dismissed on every path except the early returns above, which dismiss
			// it themselves.
			progressDialog.dismissProgressDialog();
		}
	};

	/**
	 * Builds the common parameters with the fixed source "LB_AND" and adds the phone, the user's
	 * uid and md5type. "sendcode" adds vurl, and "submit" adds the trimmed captcha. The result is
	 * encoded with Authcode under "LECAI_SEND_API".
	 */
	private String getCode(String action) {
		List<NameValuePair> params;
		params = LoginRegisterUtils.getCommonParameters("LB_AND", this);
		params.add(new BasicNameValuePair("phone", et_phone.getText()
				.toString()));
		params.add(new BasicNameValuePair("uid", LoginRegisterUtils.getUser(
				this).getUid()));
		params.add(new BasicNameValuePair("md5type", "ckbbspost"));
		if (action.equals("sendcode")) {
			params.add(new BasicNameValuePair("vurl", "bbs.example"));
		} else if (action.equals("submit")) {
			params.add(new BasicNameValuePair("captcha", et_yzm.getText()
					.toString().trim()));
		}
		return Authcode.Encode(LoginRegisterUtils.getParametersString(params),
				"LECAI_SEND_API");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The phone check applies to both buttons, so neither request goes out without a number.
		if (StringUtils.isBlank(et_phone.getText().toString().trim())) {
			LoginRegisterUtils.setErrorTips(et_phone, "手机号不能为空");
			return;
		}
		if (v.getId() == R.id.btn_sendcode) {
			// The timer starts before the request, so the button is disabled even while the send
			// is pending.
			time.start();
			sendcode();
		} else if (v.getId() == R.id.btn_submit) {
			if (StringUtils.isBlank(et_yzm.getText().toString().trim())) {
				LoginRegisterUtils.setErrorTips(et_yzm, "验证码不能为空");
				return;
			}
			submit();
		}

	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// The button's red background and label are restored here. cancel() stops further
			// ticks when this is called by hand instead of by the timer.
			btn_sendcode.setText(" 获取验证码 ");
			btn_sendcode.setBackgroundResource(R.drawable.bt_red);
			btn_sendcode.setClickable(true);
			this.cancel();
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			btn_sendcode.setClickable(false);
			btn_sendcode.setBackgroundResource(R.drawable.bt_grey);
			// Integer division truncates the remaining time. For example, 125400 ms remaining
			// shows as "重新发送(125秒)".
			btn_sendcode.setText(" 重新发送(" + millisUntilFinished / 1000 + "秒) ");
		}
	}
}
