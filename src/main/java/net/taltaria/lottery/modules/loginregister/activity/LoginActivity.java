/*
 * Signs a user in with a user name or phone number and a password. A tap on the login button
 * checks both fields, then login() hides the keyboard, locks the button, packs the parameters into
 * one Authcode-encoded code field and posts it; requestReceiver parses the reply into a
 * LoginBaseModel and, on success, loginSuccess saves a new User and either opens BindActivity or
 * returns RESULT_OK. onActivityResult closes the screen when binding or registration returns
 * RESULT_OK and logs out if binding returns anything else. The from value, fixed in onCreate,
 * feeds the parameters and the register and recovery screens.
 */
package net.taltaria.lottery.modules.loginregister.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.LoginBaseModel;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.ProgressDialogUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 登录（用户名或手机号 + 密码）。调用方以请求码 ConstantsURL.LOGIN 打开，登录成功后保存登录信息并返回 RESULT_OK；
 * 调用方按 LoginRegisterUtils.getUser 是否为空判断结果。
 */
public class LoginActivity extends LCBaseActivity implements View.OnClickListener {

	private EditText et_login;
	private EditText et_password;
	private Button bt_login;
	private CheckBox cb_showpwd;
	/**
	 * Source value sent with the login parameters and forwarded as apiType to registration and
	 * password recovery, so those screens use the same one.
	 */
	private String from;
	private ProgressDialogUtil progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ch_loginregister_login);
		super.setBackButton(this);
		MobclickAgent.onEvent(this, "login");

		Intent i = getIntent();
		// An explicit apiType extra wins; only without it is the value taken from
		// LoginRegisterUtils.getFrom.
		from = i.hasExtra("apiType") ? i.getStringExtra("apiType") : LoginRegisterUtils.getFrom(this);
		// 必须登录的页面不显示返回按钮
		if (!i.getBooleanExtra("canback", true)) {
			hideHeaderButton(this, R.id.bt_back);
		}

		((TextView) findViewById(R.id.tv_title)).setText("登录");
		TextView textViewForgetPassword = (TextView) findViewById(R.id.textView_xgmm);
		textViewForgetPassword.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
		textViewForgetPassword.setOnClickListener(this);
		findViewById(R.id.bt_accounts_registrat).setOnClickListener(this);

		et_login = (EditText) findViewById(R.id.et_login);
		// Text rather than phone input, since the same field takes either a user name or a phone
		// number.
		et_login.setInputType(InputType.TYPE_CLASS_TEXT);
		et_password = (EditText) findViewById(R.id.et_password);
		bt_login = (Button) findViewById(R.id.bt_login);
		bt_login.setOnClickListener(this);

		cb_showpwd = (CheckBox) findViewById(R.id.cb_showpwd);
		cb_showpwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				int icon;
				// Checked means show: removing the transformation displays the password in clear
				// and switches the icon to icon_pwd_close; unchecked restores masking and
				// icon_pwd_open.
				if (isChecked) {
					icon = R.drawable.icon_pwd_close;
					et_password.setTransformationMethod(null);
				} else {
					icon = R.drawable.icon_pwd_open;
					et_password.setTransformationMethod(new PasswordTransformationMethod());
				}
				// Puts the cursor back at the end of the text after the transformation changes.
				et_password.setSelection(et_password.getText().toString().length());
				Drawable d = getResources().getDrawable(icon);
				// setCompoundDrawables draws nothing without bounds, so the drawable is sized to
				// its minimum width and height first.
				d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
				cb_showpwd.setCompoundDrawables(d, null, null, null);
			}
		});
		// Asks for the keyboard to show whenever this window gets input focus, so typing can start
		// at once.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	private void login() {
		// getCurrentFocus can return null when no view has focus; the catch keeps that from
		// stopping the request.
		try {
			((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The dialog and the disabled button stop a second tap from sending another request until
		// requestReceiver restores them.
		progressDialog = new ProgressDialogUtil(this);
		progressDialog.showProgressDialog("请稍候...");
		bt_login.setText("登录中...");
		bt_login.setEnabled(false);

		List<NameValuePair> params = LoginRegisterUtils.getCommonParameters(from, this);
		// The login name is trimmed but the password is sent exactly as typed, so leading or
		// trailing spaces count as part of it.
		params.add(new BasicNameValuePair("input", et_login.getText().toString().trim()));
		params.add(new BasicNameValuePair("type", "auto"));
		params.add(new BasicNameValuePair("password", et_password.getText().toString()));
		List<NameValuePair> entity = new ArrayList<NameValuePair>();
		// The parameters are joined by getParametersString and encoded with Authcode under a fixed
		// key, so the server receives only the single code field.
		entity.add(new BasicNameValuePair("code",
				Authcode.Encode(LoginRegisterUtils.getParametersString(params), "LECAI_LOGIN_API")));
		// Request code 0 is what requestReceiver checks before touching the button.
		ConnectionHelper.obtainInstance().httpPost(ConstantsURL.getAPI_Base_Url(this) + ConstantsURL.LOGIN_URL, 0,
				entity, requestReceiver, APPSUtil.getUserAgent(this));
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {
			// The button is reset only for request code 0, while the dialog is dismissed for every
			// reply.
			if (requestCode == 0) {
				// A reply is parsed only when status is 10200 and the body is non-empty; anything
				// else gets the generic failure toast.
				if (status == 10200 && body != null && body.length() > 0) {
					try {
						LoginBaseModel loginModel = new Gson().fromJson(body, LoginBaseModel.class);
						if (loginModel.isSuccess()) {
							loginSuccess(loginModel);
						} else {
							// Server messages can contain "<br />" tags, so every one is removed
							// before the toast; a null message falls back to the fixed failure
							// text.
							String msg = loginModel.getMsg();
							Toast.makeText(LoginActivity.this, msg != null ? msg.replace("<br />", "") : "登录失败",
									Toast.LENGTH_LONG).show();
						}
					} catch (JsonSyntaxException e) {
						// Malformed JSON is logged and then reported like any other failure.
						Log.d("LoginActivity: ", e.getMessage());
						ToastUtils.toast(LoginActivity.this, "登录失败");
					}
				} else {
					ToastUtils.toast(LoginActivity.this, "登录失败");
				}
				// Runs after success and failure alike, so the button is usable again if the user
				// comes back from BindActivity.
				bt_login.setText("登录");
				bt_login.setEnabled(true);
			}
			progressDialog.dismissProgressDialog();
		}
	};

	private void loginSuccess(LoginBaseModel loginModel) {
		// 服务器的账号在 data（一个手机号可对应多个账号，取第一个）或 user 中
		User account = loginModel.getUser();
		// Example: with user null and data holding two accounts for one phone number, the first
		// account is used; an empty or null data list leaves account null.
		if (account == null && loginModel.getData() != null && loginModel.getData().size() > 0) {
			account = loginModel.getData().get(0);
		}
		// A fresh User receives only uid, username and phone, so any other fields of the server
		// account are not kept.
		User user = new User();
		if (account != null) {
			user.setUid(account.getUid());
			user.setUsername(account.getUsername());
			user.setPhone(account.getPhone());
		}
		// When no account gave a non-blank uid, the top-level uid of the model is used instead.
		if (StringUtils.isBlank(user.getUid())) {
			user.setUid(loginModel.getUid());
		}
		// The password as typed is stored on the user before saveLoginPreference is called.
		user.setPassword(et_password.getText().toString());
		LoginRegisterUtils.saveLoginPreference(loginModel, user, this);
		// Only when the current app is LCLEBI is postDeviceForTZZ called after saving.
		if (APPSUtil.getCurrentApp(this) == APPSUtil.LCLEBI) {
			new LoginRegisterUtils(this).postDeviceForTZZ(this, true);
		}
		MobclickAgent.onEvent(this, "login_success");
		// A non-null result is handed to BindActivity and the screen waits for its result; only
		// null finishes with RESULT_OK right away.
		LoginBaseModel realName = LoginRegisterUtils.needRealName(this);
		if (realName != null) {
			// 需要绑定手机或实名
			Intent intent = new Intent(this, BindActivity.class);
			intent.putExtra("LoginBaseModel", realName);
			startActivityForResult(intent, ConstantsURL.REALNAME);
		} else {
			setResult(RESULT_OK, new Intent());
			finish();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The login is already saved before BindActivity opens, so any result other than RESULT_OK
		// undoes it with Logout and this screen stays open for another try.
		if (requestCode == ConstantsURL.REALNAME) {
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK, new Intent());
				finish();
			} else {
				LoginRegisterUtils.Logout(this);
			}
		} else if (requestCode == ConstantsURL.REGISTER && resultCode == RESULT_OK) {
			// 注册成功即已登录
			setResult(RESULT_OK, new Intent());
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// The base class sees every click first, before this screen's own handling.
		super.onClick(v);
		if (v.getId() == R.id.bt_login) {
			// An empty field is flagged with setErrorTips and ends the click before any request is
			// made.
			if (StringUtils.isBlank(et_login.getText().toString())) {
				LoginRegisterUtils.setErrorTips(et_login, "用户不能为空");
				return;
			}
			if (StringUtils.isBlank(et_password.getText().toString())) {
				LoginRegisterUtils.setErrorTips(et_password, "密码不能为空");
				return;
			}
			login();
		} else if (v.getId() == R.id.bt_accounts_registrat) {
			// Started for a result, so onActivityResult can close this screen once registration
			// returns RESULT_OK.
			Intent intent = new Intent(this, RegisterActivity.class);
			intent.putExtra("apiType", from);
			startActivityForResult(intent, ConstantsURL.REGISTER);
		} else if (v.getId() == R.id.textView_xgmm) {
			Intent intent = new Intent(this, FindPasswordActivity.class);
			intent.putExtra("apiType", from);
			startActivity(intent);
			// Recovery replaces this screen; finishing without setResult leaves the caller with
			// RESULT_CANCELED.
			finish();
		}
	}
}
