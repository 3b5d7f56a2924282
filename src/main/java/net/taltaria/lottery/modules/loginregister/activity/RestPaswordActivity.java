/*
 * Completes a password reset for the account named by the FindPassword extra, using a verification
 * code and a new password that the user types. A click on the confirm button checks both inputs
 * and then calls resetPassword. resetPassword sends one POST whose only parameter, "code", is
 * built by getCode. The shared RequestReceiver handles the reply. On success it saves the user in
 * preferences, sets RESULT_OK and closes the screen. The endpoint, the encoding key, the field
 * names and the success test all depend on whether APPSUtil reports the LCCAIHUANG app.
 */
package net.taltaria.lottery.modules.loginregister.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.FindPassword;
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
 * 重置密码，登录注册模块
 */
public class RestPaswordActivity extends LCBaseActivity implements View.OnClickListener {

	private Button bt_ljzh, bt_retry;
	private TextView tv_sendtype, tv_tel_number;
	private CheckBox cb_showpwd;
	private EditText et_yzm, et_cz_password;
	/**
	 * A new dialog is created for each request and dismissed at the end of onResult. The field
	 * always refers to the most recent one.
	 */
	private ProgressDialogUtil progressDialog;
	private TextView call_number;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loginregister_reset_password);
		super.setBackButton(this);

		// The extras are read before the views are bound, because the phone/email text and its
		// label are both derived from findPassword.
		Intent intent=getIntent();
		if(intent.hasExtra("FindPassword")){
			findPassword=(FindPassword) intent.getSerializableExtra("FindPassword");
		}
		if(intent.hasExtra("apiType")){
			from=intent.getStringExtra("apiType");
		}
		
		bt_ljzh = (Button) findViewById(R.id.bt_ljzh);
		bt_ljzh.setOnClickListener(this);

		bt_retry = (Button) findViewById(R.id.button_retry);
		bt_retry.setOnClickListener(this);

		tv_sendtype = (TextView) findViewById(R.id.tv_sendtype);
		et_yzm = (EditText) findViewById(R.id.et_yzm);
		et_cz_password = (EditText) findViewById(R.id.et_cz_password);

		tv_tel_number = (TextView) findViewById(R.id.tv_tel_number);
		// The phone is preferred, and the email is shown only when the phone is empty. For
		// example, phone "" with email "a@b" displays "a@b".
		if (findPassword != null) {
			tv_tel_number.setText((StringUtils.isEmpty(findPassword.getPhone()) ? findPassword
					.getEmail() : findPassword.getPhone()));
		}

		// Uses the same empty-phone test as tv_tel_number, so the label always matches the value
		// shown.
		tv_sendtype
				.setText((StringUtils.isEmpty(findPassword.getPhone()) ? "邮  箱 :"
						: "手机号 :"));
		call_number = (TextView) findViewById(R.id.call_number);
		call_number.setText("如果你未绑定手机或邮箱，请拨打客服电话：4000000000，让客服人员协助您找回密码");
		cb_showpwd = (CheckBox) findViewById(R.id.cb_showpwd);
		cb_showpwd
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// When checked, the password shows as plain text with the close icon. When
						// unchecked, it is masked again with the open icon.
						int resID;
						if (isChecked) {
							et_cz_password
									.setTransformationMethod(null);
							resID = R.drawable.icon_pwd_close;
						} else {
							resID = R.drawable.icon_pwd_open;
							et_cz_password
									.setTransformationMethod(PasswordTransformationMethod
											.getInstance());
						}
						CharSequence text = et_cz_password.getText();
						// Changing the transformation method can move the cursor, so it is placed
						// back at the end of the text.
						et_cz_password.setSelection(text.toString().length());
						Drawable drawable = getResources().getDrawable(resID);
						// setCompoundDrawables draws a drawable only within bounds it already has,
						// so the bounds are set to its minimum size first.
						drawable.setBounds(0, 0, drawable.getMinimumWidth(),
								drawable.getMinimumHeight());
						cb_showpwd.setCompoundDrawables(drawable, null, null,
								null);
					}
				});

		// 始终弹出输入键盘
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	/**
	 * findPassword stays null if the launching intent had no "FindPassword" extra. from is
	 * forwarded to getCommonParameters as the caller's apiType.
	 */
	private FindPassword findPassword;
	private String from;

	private void resetPassword() {
		// 隐藏软键盘
		InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
				.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		progressDialog = new ProgressDialogUtil(this);
		progressDialog.showProgressDialog("请稍候...");
		String url;
		// The LCCAIHUANG app uses a fixed URL constant. Other apps append "Forgot/setpass.html" to
		// their API base URL.
		if (APPSUtil.getCurrentApp(this) == APPSUtil.LCCAIHUANG) {
			url = ConstantsURL.CH_FORGET_SET_PASSWORD_CODE_URL;
		} else {
			url = ConstantsURL.getAPI_Base_Url(this) + "Forgot/setpass.html";
		}
		ConnectionHelper connectionHelper = ConnectionHelper
				.obtainInstance();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The code, the password and the target all travel encoded inside this single "code"
		// value. Request code 0 is the only one onResult acts on.
		params.add(new BasicNameValuePair("code", getCode()));
		connectionHelper.httpPost(url, 0, params, requestReceiver,
				APPSUtil.getUserAgent(this));
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {

		@Override
		public void onResult(int status, int requestCode, String body) {
			// Only request 0 is handled. The progress dialog is dismissed afterwards on every
			// path, including a JSON parse error.
			if (requestCode == 0) {
				if (status == 10200 && body != null
						&& body.length() > 0) {
					try {
						Gson gson = new Gson();
						LoginBaseModel model = gson.fromJson(body,
								LoginBaseModel.class);
						boolean isSuccess;
						// The same LoginBaseModel is judged by isCHSuccess for LCCAIHUANG and by
						// isSuccess otherwise.
						if (APPSUtil.getCurrentApp(RestPaswordActivity.this) == APPSUtil.LCCAIHUANG) {
							isSuccess = model.isCHSuccess();
						} else {
							isSuccess = model.isSuccess();
						}
						if (isSuccess) {
							// The saved phone is the text shown on screen, so it holds the email
							// whenever the reset went by email.
							User user = new User();
							user.setPhone(tv_tel_number.getText().toString());
							if (findPassword != null && findPassword.getUser() != null) {
								user.setUsername(findPassword.getUser().getUsername());
							}
							user.setPassword(et_cz_password.getText().toString());

							// Stored as JSON under "preference_user", the same key
							// VerifyPhoneActivity reads to rebuild the user.
							PreferencesUtils.putString(
									RestPaswordActivity.this,
									"preference_user",
									GsonUtils.objectToJson(user));

							LoginRegisterUtils.saveLoginPreference(model, user,
									RestPaswordActivity.this);
							if (APPSUtil.getCurrentApp(RestPaswordActivity.this) != APPSUtil.LCCAIHUANG) {
								new LoginRegisterUtils(RestPaswordActivity.this)
										.postDeviceForTZZ(RestPaswordActivity.this,true);
							}
							
							
							Intent intent = new Intent();
							// An empty result Intent tells the calling activity that the reset
							// succeeded.
							setResult(Activity.RESULT_OK, intent);
							if(APPSUtil.getCurrentApp(RestPaswordActivity.this) == APPSUtil.LCCAIHUANG){
								Toast.makeText(RestPaswordActivity.this,
									"您的密码已经修改成功！", Toast.LENGTH_LONG).show();
								// In the LCCAIHUANG app the user is logged out right after the new
								// credentials are saved, and a toast confirms the change.
								LoginRegisterUtils.Logout(RestPaswordActivity.this);
							}
							
							RestPaswordActivity.this.finish();
						} else {
							Toast.makeText(RestPaswordActivity.this,
									model.getMsg(), Toast.LENGTH_LONG).show();
						}
					} catch (JsonSyntaxException e) {
						// A malformed body is only logged, so the user sees no message, although
						// the dialog is still dismissed below.
						Log.d("error： ", e.getMessage());
					}
				} else {
					// Reached when the status is not 10200 or the body is null or empty.
					Toast.makeText(RestPaswordActivity.this, "重置密码失败",
							Toast.LENGTH_LONG).show();
				}
			}
			progressDialog.dismissProgressDialog();
		}
	};

	/**
	 * Builds the common parameters for from, appends the app-specific fields, joins them with
	 * getParametersString, and encodes the result with Authcode using the app's key.
	 */
	private String getCode() {
		List<NameValuePair> params = LoginRegisterUtils.getCommonParameters(from,RestPaswordActivity.this);
		String key;
		if (APPSUtil.getCurrentApp(this) == APPSUtil.LCCAIHUANG) {
			// The LCCAIHUANG fields are "input" (phone, or email if the phone is empty),
			// "password" and the trimmed "code".
			params.add(new BasicNameValuePair("input",
					(StringUtils.isEmpty(findPassword.getPhone()) ? findPassword
							.getEmail() : findPassword.getPhone())));
			params.add(new BasicNameValuePair("password", et_cz_password
					.getText().toString()));
			params.add(new BasicNameValuePair("code", et_yzm.getText()
					.toString().trim()));
			key = ConstantsURL.CAIHUANG_URLCODE_API;
		} else {
			// The field name follows the same rule as the value. With phone "" and email "a@b",
			// the pair added is email=a@b. With a phone of 138…, it is phone=138….
			key = "LECAI_FORGOT_API";
			params.add(new BasicNameValuePair(
					(StringUtils.isEmpty(findPassword.getPhone()) ? "email"
							: "phone"), (StringUtils.isEmpty(findPassword
					.getPhone()) ? findPassword.getEmail() : findPassword
					.getPhone())));
			params.add(new BasicNameValuePair("captcha", et_yzm.getText()
					.toString().trim()));
			params.add(new BasicNameValuePair("md5type", "apiforgot"));
			params.add(new BasicNameValuePair("newpass", et_cz_password
					.getText().toString()));
			// "lid" is sent only when findPassword carries a user that has a lid.
			if (findPassword.getUser() != null
					&& findPassword.getUser().getLid() != null) {
				params.add(new BasicNameValuePair("lid", findPassword.getUser()
						.getLid()));
			}
			params.add(new BasicNameValuePair((StringUtils
					.isEmpty(findPassword.getPhone()) ? "email" : "phone"),
					(StringUtils.isEmpty(findPassword.getPhone()) ? findPassword
							.getEmail() : findPassword.getPhone())));
			params.add(new BasicNameValuePair("captcha", et_yzm.getText()
					.toString().trim()));
			params.add(new BasicNameValuePair("md5type", "apiforgot"));
			params.add(new BasicNameValuePair("newpass", et_cz_password
					.getText().toString()));
			if (findPassword.getUser() != null
					&& findPassword.getUser().getLid() != null) {
				params.add(new BasicNameValuePair("lid", findPassword.getUser()
						.getLid()));
			}
		}
		return Authcode.Encode(LoginRegisterUtils.getParametersString(params),
				key);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The code must be non-blank first. Then checkPwd must return PWD_NUM_CHR; any other
		// result is used as an index into PWD_TIPS to pick the error text.
		if (v.getId() == R.id.bt_ljzh) {
			if (StringUtils.isBlank(et_yzm.getText().toString())) {
				LoginRegisterUtils.setErrorTips(et_yzm, "验证码不能为空");
				return;
			}
			int checkPwd = LoginRegisterUtils.checkPwd(et_cz_password.getText().toString());
			if(checkPwd != LoginRegisterUtils.PWD_NUM_CHR){
				LoginRegisterUtils.setErrorTips(et_cz_password, LoginRegisterUtils.PWD_TIPS[checkPwd]);
				return;
			}
			resetPassword();
		}
	}

}
