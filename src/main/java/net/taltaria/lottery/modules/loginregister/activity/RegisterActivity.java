/*
 * Drives a phone-number sign-up screen. On create it fetches a server-chosen username. The code
 * button starts a 180-second countdown and posts an SMS request. The register button checks the
 * phone, code, password and privacy checkbox before posting the registration. Every request goes
 * through ConnectionHelper to one shared RequestReceiver, which tells replies apart by the integer
 * passed with each post: 0 register, 1 SMS, 2 phone check, 3 username. Each request body is a
 * single "code" field holding the parameter list encoded by Authcode. The app variant from
 * APPSUtil picks the URLs, parameters, key and visible rows.
 */
package net.taltaria.lottery.modules.loginregister.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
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
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.ProgressDialogUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.sweetalert.SweetAlertDialog;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Implements OnClickListener so that both bt_yzm and button_registration are handled by the
 * onClick method below.
 */
public class RegisterActivity extends LCBaseActivity implements OnClickListener {
	private EditText phoneEditText, userNameEditText, passwordEditText, et_sj_yzm, invitedCodeEditText;
	private Button button_registration, bt_yzm;
	private EditText tuijianCodeEditText;
	private ProgressDialogUtil progressDialog;
	/**
	 * Value of the optional apiType extra. It stays null when the extra is absent and is passed to
	 * every getCommonParameters call.
	 */
	private String from;
	private CheckBox cB_daogouxieyi, cb_showpwd;
	/**
	 * Request code matched in onActivityResult for a scan result whose text may carry an invite
	 * code.
	 */
	private static final int SCANNING_REQUEST_CODE = 1;
	/**
	 * Username reply from getUname, stored verbatim. It is sent as the username in the
	 * non-Caihuang registration and is still null if that reply has not yet arrived.
	 */
	private String randuname;
	/**
	 * Countdown that locks bt_yzm between sending an SMS and allowing a resend.
	 */
	private TimeCount time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loginregister_register);
		super.setBackButton(this);
		MobclickAgent.onEvent(this, "register");
		// 180000 ms with 1000 ms ticks gives a three-minute lockout, counting down from 180
		// seconds.
		time = new TimeCount(180000, 1000);// 构造CountDownTimer对象
		Intent intent = getIntent();
		if (intent.hasExtra("apiType")) {
			from = intent.getStringExtra("apiType");
		}
		bt_yzm = (Button) findViewById(R.id.bt_yzm);
		bt_yzm.setOnClickListener(this);
		cB_daogouxieyi = (CheckBox) findViewById(R.id.cB_daogouxieyi);
		TextView TV_daigouxieyi = (TextView) findViewById(R.id.TV_daigouxieyi);
		TV_daigouxieyi.setText(Html.fromHtml("《<u>乐彩网 隐私政策</u>》"));
		TV_daigouxieyi.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent0 = new Intent();
				intent0.setClass(RegisterActivity.this, PrivacyActivity.class);
				intent0.putExtra("title", "乐彩网 隐私政策");
				startActivity(intent0);
			}
		});

		findViewById(R.id.ib_scan).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		// The et_name field holds the phone number, so it gets a numeric keyboard.
		phoneEditText = (EditText) findViewById(R.id.et_name);
		phoneEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

		et_sj_yzm = (EditText) findViewById(R.id.et_sj_yzm);
		passwordEditText = (EditText) findViewById(R.id.et_password);
		invitedCodeEditText = (EditText) findViewById(R.id.et_invitedcode);

		button_registration = (Button) findViewById(R.id.button_registration);
		button_registration.setOnClickListener(this);
		cb_showpwd = (CheckBox) findViewById(R.id.cb_showpwd);
		cb_showpwd.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				int icon_res = R.drawable.icon_pwd_open;
				if (isChecked) { // 显示密码
					icon_res = R.drawable.icon_pwd_close;
					passwordEditText.setTransformationMethod(null);
				} else { // 隐藏密码
					icon_res = R.drawable.icon_pwd_open;
					passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
				}
				// Puts the cursor back at the end of the text after the transformation method
				// changes.
				passwordEditText.setSelection(passwordEditText.getText().toString().length());
				// setBounds is required because setCompoundDrawables, unlike the
				// WithIntrinsicBounds variant, draws with whatever bounds the drawable already
				// has.
				Drawable drawable = RegisterActivity.this.getResources().getDrawable(icon_res);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				cb_showpwd.setCompoundDrawables(drawable, null, null, null);
			}
		});
		// Requested on every create so that randuname can be filled before the user submits.
		getUname();
		// The Caihuang variant hides both code rows and points the privacy link at a bundled asset
		// page. It is also the only branch that assigns tuijianCodeEditText, which getCode
		// null-checks.
		if (APPSUtil.getCurrentApp(this) == APPSUtil.LCCAIHUANG) {
			findViewById(R.id.tableRow_yqm).setVisibility(View.GONE);
			findViewById(R.id.tableRow_tjm).setVisibility(View.GONE);
			tuijianCodeEditText = (EditText) findViewById(R.id.et_tuijiancode);
			TV_daigouxieyi.setText(Html.fromHtml("《<u>隐私政策</u>》"));
			TV_daigouxieyi.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(RegisterActivity.this, PrivacyActivity.class);
					intent.putExtra("url", "file:///android_asset/user_terms.html");
					intent.putExtra("title", "隐私政策");
					startActivity(intent);
				}
			});
		}
		// The LCKS variant hides the same two rows and replaces the privacy listener with one that
		// opens the same title as the default.
		if (APPSUtil.getCurrentApp(this) == APPSUtil.LCKS) {
			findViewById(R.id.tableRow_yqm).setVisibility(View.GONE);
			findViewById(R.id.tableRow_tjm).setVisibility(View.GONE);
			TV_daigouxieyi.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(RegisterActivity.this, PrivacyActivity.class);
					intent.putExtra("title", "乐彩网 隐私政策");
					startActivity(intent);
				}
			});
		}
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	@Override
	protected void onDestroy() {
		// Cancels the countdown so that no tick touches bt_yzm after the screen is gone.
		time.cancel();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Takes the path segment right after the first "invite" segment that has a successor. For
		// example, x/invite/AB12 splits into x, invite, AB12, so the field gets AB12 and is then
		// locked against editing.
		case SCANNING_REQUEST_CODE:
			if (resultCode == RESULT_OK) {
				Bundle bundle = data.getExtras();
				// 显示扫描到的内容
				String result = bundle.getString("result");
				// A blank scan result leaves the invite field untouched.
				if (StringUtils.isBlank(result)) {
					return;
				}
				if (result.indexOf("/") > -1) {
					String[] strs = result.split("/");
					for (int i = 0; i < strs.length; i++) {
						if (strs[i].equals("invite")) {
							if (strs.length > i + 1) {
								invitedCodeEditText.setText(strs[i + 1]);
								invitedCodeEditText.setEnabled(false);
								break;
							}
						}
					}
				}
			}
			break;
		// RESULT_OK from ModifyUsernameActivity ends registration the same way as skipping the
		// rename.
		case ConstantsURL.MODIFY_USERNAME:
			if (resultCode == RESULT_OK) {
				Intent intent0 = new Intent();
				setResult(RESULT_OK, intent0);
				finish();
			}
			break;
		}
	}

	/**
	 * Asks the server for a username. The reply arrives as request code 3.
	 */
	private void getUname() {
		List<NameValuePair> paramsList = LoginRegisterUtils.getCommonParameters(from, this);
		paramsList.add(new BasicNameValuePair("type", "username"));
		// The whole parameter string is encoded with Authcode under an endpoint key and sent as
		// one "code" field. Every request builder here follows this pattern.
		String code = Authcode.Encode(LoginRegisterUtils.getParametersString(paramsList), "LECAI_REGIST_API");

		ConnectionHelper helper = ConnectionHelper.obtainInstance();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("code", code));
		helper.httpPost(ConstantsURL.getAPI_Base_Url(RegisterActivity.this) + "Regist/getuname.html", 3, pairs, requestReceiver,
				APPSUtil.getUserAgent(RegisterActivity.this));
	}

	/**
	 * Posts the current phone number to the form-check endpoint with unique=1. The reply is
	 * handled as request code 2.
	 */
	private void ckFormData() {
		List<NameValuePair> paramsList = LoginRegisterUtils.getCommonParameters(from, this);
		paramsList.add(new BasicNameValuePair("input", phoneEditText.getText().toString()));
		paramsList.add(new BasicNameValuePair("type", "phone"));
		paramsList.add(new BasicNameValuePair("unique", "1"));
		String code = Authcode.Encode(LoginRegisterUtils.getParametersString(paramsList), "LECAI_FORM_API");

		ConnectionHelper helper = ConnectionHelper.obtainInstance();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("code", code));
		helper.httpPost(ConstantsURL.getAPI_Base_Url(RegisterActivity.this) + "Form/check.html", 2, pairs,
				requestReceiver, APPSUtil.getUserAgent(RegisterActivity.this));
	}

	/**
	 * Hides the keyboard, shows the progress dialog that the receiver dismisses after any reply,
	 * and posts as request code 1.
	 */
	private void sendSMS() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		progressDialog = new ProgressDialogUtil(this);
		progressDialog.showProgressDialog("请稍候...");
		ConnectionHelper helper = ConnectionHelper.obtainInstance();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("code", getSMSCode()));
		// Caihuang uses a fixed SMS URL. Other variants build it from the API base URL.
		if (APPSUtil.getCurrentApp(this) == APPSUtil.LCCAIHUANG) { // 彩皇
			helper.httpPost(ConstantsURL.CH_REGISTER_SEND_SMS_URL, 1, pairs, requestReceiver,
					APPSUtil.getUserAgent(RegisterActivity.this));
		} else {
			helper.httpPost(ConstantsURL.getAPI_Base_Url(RegisterActivity.this) + "Regist/sendcode.html", 1,
					pairs, requestReceiver, APPSUtil.getUserAgent(RegisterActivity.this));
		}
	}

	/**
	 * 发信模块,注册的时候使用
	 */
	private String getSMSCode() {
		// Caihuang sends "mobile" encoded with its own key. Other variants send "phone" plus
		// md5type=apireg under LECAI_REGIST_API. The phone is trimmed in both cases.
		List<NameValuePair> paramsList = LoginRegisterUtils.getCommonParameters(from, this);
		String code = "";
		if (APPSUtil.getCurrentApp(RegisterActivity.this) == APPSUtil.LCCAIHUANG) {
			paramsList.add(new BasicNameValuePair("mobile", phoneEditText.getText().toString().trim()));
			code = Authcode.Encode(LoginRegisterUtils.getParametersString(paramsList), ConstantsURL.CAIHUANG_URLCODE_API);
		} else {
			paramsList.add(new BasicNameValuePair("md5type", "apireg"));
			paramsList.add(new BasicNameValuePair("phone", phoneEditText.getText().toString().trim()));
			code = Authcode.Encode(LoginRegisterUtils.getParametersString(paramsList), "LECAI_REGIST_API");
		}
		return code;
	}

	/**
	 * Follows the same sequence as sendSMS but posts the registration as request code 0. The
	 * register button disabled in onClick is re-enabled by the receiver.
	 */
	private void registor() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		progressDialog = new ProgressDialogUtil(this);
		progressDialog.showProgressDialog("请稍候...");
		ConnectionHelper helper = ConnectionHelper.obtainInstance();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("code", getCode()));
		if (APPSUtil.getCurrentApp(this) == APPSUtil.LCCAIHUANG) { // 彩皇
			helper.httpPost(ConstantsURL.CH_REGISTER_URL, 0, pairs, requestReceiver,
					APPSUtil.getUserAgent(RegisterActivity.this));
		} else {
			helper.httpPost(ConstantsURL.getAPI_Base_Url(RegisterActivity.this) + "Regist/regist.html", 0,
					pairs, requestReceiver, APPSUtil.getUserAgent(RegisterActivity.this));

		}
	}

	private String getCode() {
		// Caihuang sends mobile, code, password and an optional tuijian. Other variants send
		// randuname as username, phone, password, captcha, fixed md5type and os, the device id,
		// and invite_code only when the invite field is non-empty.
		List<NameValuePair> paramsList = LoginRegisterUtils.getCommonParameters(from, this);
		String code;
		if (APPSUtil.getCurrentApp(RegisterActivity.this) == APPSUtil.LCCAIHUANG) {
			paramsList.add(new BasicNameValuePair("mobile", phoneEditText.getText().toString().trim()));
			paramsList.add(new BasicNameValuePair("code", et_sj_yzm.getText().toString().trim()));
			paramsList.add(new BasicNameValuePair("password", passwordEditText.getText().toString().trim()));
			// tuijianCodeEditText is assigned only in the Caihuang branch of onCreate, hence the
			// null check.
			if (tuijianCodeEditText != null && tuijianCodeEditText.getText().length() > 0) {
				paramsList.add(new BasicNameValuePair("tuijian", tuijianCodeEditText.getText().toString().trim()));
			}
			code = Authcode.Encode(LoginRegisterUtils.getParametersString(paramsList), ConstantsURL.CAIHUANG_URLCODE_API);

		} else {
			paramsList.add(new BasicNameValuePair("username", randuname));
			paramsList.add(new BasicNameValuePair("phone", phoneEditText.getText().toString().trim()));
			paramsList.add(new BasicNameValuePair("password", passwordEditText.getText().toString().trim()));
			paramsList.add(new BasicNameValuePair("captcha", et_sj_yzm.getText().toString().trim()));
			paramsList.add(new BasicNameValuePair("md5type", "apireg"));
			paramsList.add(new BasicNameValuePair("os", "and"));
			paramsList.add(new BasicNameValuePair("unioncode", Utils.getDeviceID(this)));
			if (invitedCodeEditText.getText().toString().length() > 0)
				paramsList.add(new BasicNameValuePair("invite_code", invitedCodeEditText.getText().toString()));
			code = Authcode.Encode(LoginRegisterUtils.getParametersString(paramsList), "LECAI_REGIST_API");
		}
		return code;
	}

	/**
	 * Single callback for all four requests. The shared tail at the end resets the register button
	 * and dismisses any progress dialog, whatever the code or status.
	 */
	private final RequestReceiver requestReceiver = new RequestReceiver() {

		@Override
		public void onResult(int status, int requestCode, String body) {
			if (requestCode == 0) {
				// Only status 10200 with a non-empty body is parsed. Anything else shows the
				// generic failure toast.
				if (status == 10200 && body != null && body.length() > 0) {
					Gson gson = new Gson();
					try {
						LoginBaseModel model = gson.fromJson(body, LoginBaseModel.class);
						if (model.isSuccess()) {
							MobclickAgent.onEvent(RegisterActivity.this, "register_success");

							User user = new User();
							// The saved User takes its username from the server reply rather than
							// from randuname, together with the phone and trimmed password typed
							// here.
							user.setPhone(phoneEditText.getText().toString());
							user.setUsername(model.getUser().getUsername());
							user.setPassword(passwordEditText.getText().toString().trim());
							LoginRegisterUtils.saveLoginPreference(model, user, RegisterActivity.this);

							// 注册成功上传装置id
							if (APPSUtil.getCurrentApp(RegisterActivity.this) == APPSUtil.LCLEBI) {
								new LoginRegisterUtils(RegisterActivity.this).postDeviceForTZZ(RegisterActivity.this, true);

								PreferencesUtils.putString(RegisterActivity.this, "preference_invitedcode", invitedCodeEditText.getText().toString());
							}
							// A name starting with lc_, lch5_ or lcpc_ triggers a dialog offering
							// a rename. Confirming opens ModifyUsernameActivity, and the screen
							// finishes only when that returns RESULT_OK. Skipping finishes at once
							// with RESULT_OK.
							if (user.getUsername().length() > 0
									&& (user.getUsername().startsWith("lc_") || user.getUsername().startsWith("lch5_") || user.getUsername().startsWith("lcpc_"))) {
								new net.taltaria.lottery.widget.sweetalert.SweetAlertDialog(RegisterActivity.this, 0)
												.setTitleText("系统帮您随机设置的昵称是：" + user.getUsername() + "， 建议您修改成有意义的昵称，方便彩友之间交流。")
												.setContentText("提示：\n1. 修改的昵称，需要管理员审核通过后才能生效"
														+ "\n2. 昵称只能修改一次\n3. 尽量使用中文昵称(中文昵称更容易审核通过；易形成个人品牌；容易被彩友记住)")
												.setConfirmText("去修改").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
													@Override
													public void onClick(SweetAlertDialog sweetAlertDialog) {
														sweetAlertDialog.cancel();
														Intent intent0 = new Intent();
														intent0.setClass(RegisterActivity.this, ModifyUsernameActivity.class);
														startActivityForResult(intent0, ConstantsURL.MODIFY_USERNAME);
													}
												}).setContentTextSize(12).setCancelText("跳过")
												.setCancelClickListener(new net.taltaria.lottery.widget.sweetalert.SweetAlertDialog.OnSweetClickListener() {
													@Override
													public void onClick(
															net.taltaria.lottery.widget.sweetalert.SweetAlertDialog sDialog) {
														sDialog.cancel();
														Intent intent0 = new Intent();
														setResult(RESULT_OK, intent0);
														finish();
													}
												})
												.show();
							} else {
								Intent intent0 = new Intent();
								setResult(RESULT_OK, intent0);
								finish();
							}
						} else {
							// On a server-side failure, the model's msg field is shown.
							Toast.makeText(RegisterActivity.this, model.getMsg(), Toast.LENGTH_LONG).show();
						}
					} catch (JsonSyntaxException e) {
						Log.d("error: ", e.getMessage()); // 解析失败,打印错误信息
						Toast.makeText(RegisterActivity.this, "注册失败，请重试", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(RegisterActivity.this, "注册失败，请重试", Toast.LENGTH_LONG).show();
				}
			} else if (requestCode == 1) {
				// Default text used when the reply gives no non-blank message.
				String msg = "发送验证码失败，请重试";
				if (status == 10200 && body != null && body.length() > 0) {
					Gson gson = new Gson();
					try {
						LoginBaseModel model = gson.fromJson(body, LoginBaseModel.class);
						if (model.isSuccess()) {
							Toast.makeText(RegisterActivity.this, "验证码已发送", Toast.LENGTH_LONG).show();
						} else {
							if (!StringUtils.isBlank(model.getMessage()))
								msg = model.getMessage();
							Toast.makeText(RegisterActivity.this, msg, Toast.LENGTH_LONG).show();
							// Calling onFinish directly restores the button and cancels the timer.
							// This lets a failed send be retried at once instead of after the
							// countdown.
							time.onFinish();
						}
					} catch (JsonSyntaxException e) {
						Log.d("error : ", e.getMessage()); // 解析失败,打印错误信息
						Toast.makeText(RegisterActivity.this, msg, Toast.LENGTH_LONG).show();
						time.onFinish();
					}
				} else {
					Toast.makeText(RegisterActivity.this, "发送验证码失败，请重试", Toast.LENGTH_LONG).show();
					time.onFinish();
				}
			} else if (requestCode == 2) {
				Gson gson = new Gson();
				LoginBaseModel model = gson.fromJson(body, LoginBaseModel.class);
				if (model == null || Integer.parseInt(model.getStatus()) < 0) {
				} else if (model != null) {
					boolean unique = (model != null && "1".equals(model.getStatus())) ? true : false;
				}
			} else if (requestCode == 3) {
				// The body is kept as-is, without JSON parsing.
				randuname = body;
			}
			// Runs for every request code, so even an SMS or username reply re-enables the
			// register button.
			button_registration.setText("注册");
			button_registration.setEnabled(true);
			if (progressDialog != null) {
				progressDialog.dismissProgressDialog();
			}
		};

	};

	/**
	 * Returns true when any of the three inputs is empty, so true means the form is incomplete.
	 */
	public boolean isCheck(String shoujihao, String yanzhengma, String password) {
		if (StringUtils.isEmpty(shoujihao) || StringUtils.isEmpty(yanzhengma) || StringUtils.isEmpty(password)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns true only when both strings are non-empty.
	 */
	public boolean isExist(String shoujihao, String phoneAlready) {
		if (StringUtils.isEmpty(shoujihao) || StringUtils.isEmpty(phoneAlready)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.button_registration) {
			String phoneStr = phoneEditText.getText().toString();
			String codeStr = et_sj_yzm.getText().toString();
			String pwdStr = passwordEditText.getText().toString();

			// Checks stop at the first failure and put an error tip on that field. The order is
			// phone, code, password strength, then the privacy checkbox.
			if (StringUtils.isEmpty(phoneStr)) {
				LoginRegisterUtils.setErrorTips(phoneEditText, "手机号不能为空");
				return;
			}
			if (StringUtils.isEmpty(codeStr)) {
				LoginRegisterUtils.setErrorTips(et_sj_yzm, "验证码不能为空");
				return;
			}
			// checkPwd returns an index into PWD_TIPS. Only PWD_NUM_CHR passes, and any other
			// value selects the tip shown.
			int result = LoginRegisterUtils.checkPwd(pwdStr);
			if (result != LoginRegisterUtils.PWD_NUM_CHR) {
				LoginRegisterUtils.setErrorTips(passwordEditText, LoginRegisterUtils.PWD_TIPS[result]);
				return;
			}
			if (!cB_daogouxieyi.isChecked()) {
				Toast.makeText(this, "请同意隐私政策", Toast.LENGTH_LONG).show();
				return;
			}
			// The button stays disabled until the receiver's shared tail re-enables it, which
			// blocks duplicate submissions.
			button_registration.setText("注册中...");
			button_registration.setEnabled(false);
			registor();
		} else if (v.getId() == R.id.bt_yzm) {
			// Only a blank phone is rejected. The countdown starts before the request so that the
			// button locks immediately.
			if (StringUtils.isBlank(phoneEditText.getText().toString())) {
				Toast.makeText(RegisterActivity.this, "请填写您的手机号码", Toast.LENGTH_LONG).show();
				return;
			}
			time.start();
			sendSMS();
		}
	}

	/* 定义一个倒计时的内部类 */
	class TimeCount extends CountDownTimer {
		/**
		 * Both callbacks act on the outer activity's bt_yzm.
		 */
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		/**
		 * Restores the red, clickable button. The cancel call also lets the receiver use this
		 * method to stop a running countdown early.
		 */
		@Override
		public void onFinish() {// 计时完毕时触发
			bt_yzm.setText(" 获取验证码 ");
			bt_yzm.setBackgroundResource(R.drawable.bt_red);
			bt_yzm.setClickable(true);
			this.cancel();
		}

		/**
		 * Each tick keeps the button grey and unclickable and shows whole seconds left. For
		 * example, 95400 ms shows 95 because of integer division.
		 */
		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			bt_yzm.setClickable(false);
			bt_yzm.setBackgroundResource(R.drawable.bt_grey);
			bt_yzm.setText(" 重新发送(" + millisUntilFinished / 1000 + "秒) ");
		}
	}

}
