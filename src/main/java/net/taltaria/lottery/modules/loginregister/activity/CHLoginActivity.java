/*
 * Shows a username and password login form, sends the credentials to a login endpoint and stores
 * the returned user on success. onCreate reads the optional "apiType" extra into from, and
 * ensureUi wires up the views. Pressing the login button runs the checks in onClick, then login
 * posts a single "code" parameter that getCode builds and encodes. The server answer arrives at
 * requestReceiver, which saves the login through LoginRegisterUtils and then either finishes with
 * RESULT_OK or opens BindActivity for a real-name step that onActivityResult handles. The
 * endpoint, field names and encoding key all depend on which app APPSUtil.getCurrentApp reports.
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

public class CHLoginActivity extends LCBaseActivity implements View.OnClickListener {

	private EditText et_login;
	private EditText et_password;
	private Button bt_login;
	private Button bt_accounts_registrat;
	/**
	 * Value of the "apiType" extra, or null when the extra is absent; it is passed on to the
	 * find-password and register screens and to LoginRegisterUtils.getCommonParameters.
	 */
	private String from;

	private ProgressDialogUtil progressDialog;

	private CheckBox cb_showpwd;

	private TextView tv_yh_login;
	private TextView textViewForgetPassword;

	/**
	 * Request code sent with the login POST; requestReceiver handles the login answer only when it
	 * comes back with this value, 0.
	 */
	private final int type = 0;

	private final int selectedIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ch_loginregister_login);
		super.setBackButton(this);


		// Records the "login" analytics event each time this screen is created.
		MobclickAgent.onEvent(this,"login");

		Intent i = getIntent();
		if (i.hasExtra("apiType")) {
			from = i.getStringExtra("apiType");
		} 
		ensureUi();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	public void ensureUi() {// 初始化控件
		textViewForgetPassword = (TextView)findViewById(R.id.textView_xgmm);
		// Underlines the forgot-password text so it reads as a link; anti-aliasing is switched on
		// for the same paint.
		textViewForgetPassword.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
		textViewForgetPassword.getPaint().setAntiAlias(true);

		TextView tv_title_new = (TextView) findViewById(R.id.tv_title);
		tv_title_new.setText("登录");
		tv_yh_login=(TextView) findViewById(R.id.tv_yh_login);

		textViewForgetPassword.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(CHLoginActivity.this,FindPasswordActivity.class);
						intent.putExtra("apiType", from);
						startActivity(intent);
						// This screen finishes, so leaving password recovery does not return to
						// this login form.
						finish();
					}
				}
		);

		et_login = (EditText) findViewById(R.id.et_login);
		et_login.setInputType(InputType.TYPE_CLASS_TEXT);
		et_password = (EditText) findViewById(R.id.et_password);

		bt_login = (Button) findViewById(R.id.bt_login);
		bt_login.setOnClickListener(this);

		bt_accounts_registrat = (Button) findViewById(R.id.bt_accounts_registrat);
		bt_accounts_registrat.setOnClickListener(this);

		cb_showpwd = (CheckBox) findViewById(R.id.cb_showpwd);
		cb_showpwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				int icon = R.drawable.icon_pwd_open;
				Drawable d = null;
				if (isChecked) {
					icon = R.drawable.icon_pwd_close;
					// A null transformation shows the password as clear text, so a checked box
					// means the password is visible.
					et_password.setTransformationMethod(null);

				} else {
					icon = R.drawable.icon_pwd_open;
					et_password.setTransformationMethod(new PasswordTransformationMethod());
				}
				// Changing the transformation method resets the cursor, so it is moved back to the
				// end of the text.
				et_password.setSelection(et_password.getText().toString().length());
				d = getResources().getDrawable(icon);
				// setCompoundDrawables draws nothing unless the drawable has bounds, so they are
				// set to its minimum width and height.
				d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
				cb_showpwd.setCompoundDrawables(d, null, null, null);
			}
		});
	}

	/**
	 * Returns true only when both strings are non-empty per StringUtils.isEmpty; for example,
	 * ("bob", "") gives false.
	 */
	public boolean isExist(String input, String password) {
		if (StringUtils.isEmpty(input) || StringUtils.isEmpty(password)) {
			return false;
		} else {
			return true;
		}
	}

	private void login() {
		// getCurrentFocus can return null, which makes this call throw; the catch lets the request
		// go ahead with the keyboard still open.
		try {
			((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE))
			.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A new dialog is created for every attempt; requestReceiver dismisses it when the answer
		// arrives.
		progressDialog = new ProgressDialogUtil(this);
		progressDialog.showProgressDialog("请稍候...");

		ConnectionHelper mConnectionHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// All credentials travel encoded inside this one parameter.
		params.add(new BasicNameValuePair("code", getCode()));
		// The LCCAIHUANG app has its own login URL; every other app uses its API base URL plus
		// "Login/login.html".
		if (APPSUtil.getCurrentApp(this) == APPSUtil.LCCAIHUANG) {
			// 如果是彩皇
			mConnectionHelper.httpPost(ConstantsURL.CH_LOGIN_URL, type, params, requestReceiver, APPSUtil.getUserAgent(this));
		} else {
			mConnectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "Login/login.html", type, params,
					requestReceiver, APPSUtil.getUserAgent(this));
		}
	}

	private String getCode() {
		// Starts from the shared parameters for from, then appends the credentials, whose names
		// differ per app: username and password for LCCAIHUANG, and input, type=auto and password
		// otherwise.
		List<NameValuePair> params = LoginRegisterUtils.getCommonParameters(from, this);
		if (APPSUtil.getCurrentApp(this) == APPSUtil.LCCAIHUANG) {
			// 如果是彩皇
			params.add(new BasicNameValuePair("username", et_login.getText().toString()));
			params.add(new BasicNameValuePair("password", et_password.getText().toString()));
		} else {
			// 如果是乐彩
			params.add(new BasicNameValuePair("input", et_login.getText().toString()));
			params.add(new BasicNameValuePair("type", "auto"));
			params.add(new BasicNameValuePair("password", et_password.getText().toString()));
		}
		// The joined parameter string is encoded by Authcode with
		// ConstantsURL.CAIHUANG_URLCODE_API for LCCAIHUANG, or with a fixed key string for other
		// apps.
		String str = LoginRegisterUtils.getParametersString(params);
		return Authcode.Encode(str, APPSUtil.getCurrentApp(this) == APPSUtil.LCCAIHUANG ? ConstantsURL.CAIHUANG_URLCODE_API : "LECAI_LOGIN_API");
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {
			if (requestCode == 0) {
				String null_msg = "登录失败";
				// 10200 is the only status treated as success; any other status, or an empty body,
				// shows the generic failure toast.
				if (status == 10200 && body != null && body.length() > 0) {
					// Renames every quoted "data" key to "user" so that Gson fills the object
					// returned by LoginBaseModel.getUser.
					body = body.replace("\"data\"", "\"user\"");
					try {
						Gson gson = new Gson();
						LoginBaseModel loginModel = gson.fromJson(body, LoginBaseModel.class);
						if (loginModel.isSuccess()) {
							User user=new User();
							user.setUsername(loginModel.getUser().getUsername());
							user.setPhone(loginModel.getUser().getPhone());
							user.setUid(loginModel.getUid());
							// The saved User takes its password from the input field, not from the
							// response.
							user.setPassword(et_password.getText().toString());

							// The login is saved before the real-name check, so a declined
							// real-name step has to log out again in onActivityResult.
							LoginRegisterUtils.saveLoginPreference(loginModel, user, CHLoginActivity.this);
							if(APPSUtil.getCurrentApp(CHLoginActivity.this)==APPSUtil.LCLEBI){
								new LoginRegisterUtils(CHLoginActivity.this).postDeviceForTZZ(CHLoginActivity.this,true);
							}
							// A non-null result from needRealName means the account still needs a
							// real name, so BindActivity is opened for a result.
							if(LoginRegisterUtils.needRealName(CHLoginActivity.this)!=null){
								//如果需要修改真实姓名
								Intent intent =new Intent(CHLoginActivity.this,BindActivity.class);
								intent.putExtra("LoginBaseModel",loginModel);
								startActivityForResult(intent, ConstantsURL.REALNAME);
							}else{
								Intent intent = new Intent();
								setResult(RESULT_OK, intent);
								finish();
							}
							MobclickAgent.onEvent(CHLoginActivity.this,"login_success");
						} else {
							// Shows the server message with "<br />" removed, or the generic
							// failure text when the message is null.
							Toast.makeText(CHLoginActivity.this, (loginModel.getMessage() != null) ? loginModel.getMessage().replace("<br />", "") : null_msg,
									Toast.LENGTH_LONG).show();
						}
					} catch (JsonSyntaxException e) {
						// A malformed body is only logged; no toast is shown for it.
						Log.d("CHLoginActivity: ", e.getMessage());
					}
				} else {
					ToastUtils.toast(CHLoginActivity.this, null_msg);
				}
				// The button text and enabled state are restored after every login answer, whether
				// it succeeded or failed.
				bt_login.setText("登录");
				bt_login.setEnabled(true);
			} else if (requestCode == 2) {
				// The body is parsed and then discarded; this branch changes no state.
				Gson gson = new Gson();
				@SuppressWarnings("unused")
				LoginBaseModel loginModel = gson.fromJson(body, LoginBaseModel.class);
			}
			// Runs for every request code, so the dialog opened by login closes on any answer.
			progressDialog.dismissProgressDialog();
		}
	};


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the real-name step is handled here; any result other than RESULT_OK logs out the
		// user saved in requestReceiver and leaves this screen open.
		if(requestCode==ConstantsURL.REALNAME){
			if(resultCode==RESULT_OK){
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);
				finish();
			}else{
				LoginRegisterUtils.Logout(this);
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.bt_login) {// 登陆
			String input = et_login.getText().toString();
			String password = et_password.getText().toString();// 得到密码
			// isBlank rejects empty and whitespace-only text; the error is shown on the field at
			// fault and no request is sent.
			if (StringUtils.isBlank(input)) {
				LoginRegisterUtils.setErrorTips(et_login, "用户不能为空");
				return;
			}
			if (StringUtils.isBlank(password)) {
				LoginRegisterUtils.setErrorTips(et_password, "密码不能为空");
				return;
			}
			login();
		} else if (v.getId() == R.id.bt_accounts_registrat) {// 前往注册
			Intent intent = new Intent(CHLoginActivity.this, RegisterActivity.class);
			intent.putExtra("apiType", from);
			startActivity(intent);
			// Finishing here replaces the login form with the register screen instead of stacking
			// it, as the forgot-password link also does.
			finish();
		}
	}

}
