/*
 * Starts password recovery: the user enters a phone number, email address or user name, the screen
 * asks the server to send a verification code, and on success it hands a FindPassword object to
 * RestPaswordActivity. onCheckedChanged switches between phone mode and user-name mode through
 * change_type. onClick checks the input and fills findPassword, then sendSMS posts one encoded
 * "code" parameter built by getSMSCode. requestReceiver reads the answer, and when several
 * accounts match it asks the user to pick one before goToNextPage runs. The endpoint, parameter
 * names and encoding key depend on the app reported by APPSUtil.getCurrentApp.
 */
package net.taltaria.lottery.modules.loginregister.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import net.taltaria.lottery.modules.loginregister.model.FindPassword;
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

public class FindPasswordActivity extends LCBaseActivity implements View.OnClickListener,
RadioGroup.OnCheckedChangeListener {


	private EditText et_zhmm_name;
	private RadioGroup rg_login;
	private RadioButton telephoneRadioButton;
	private RadioButton userNameRadioButton;
	private Button bt_wjmmxyb;
	private String from;
	/**
	 * 1 means phone mode and 0 means user-name mode; only phone mode applies the 11-digit check in
	 * onClick.
	 */
	private int change_type = 1;
	private ProgressDialogUtil progressDialog;

	private TextView call_number;
	private TextView tv_title_new;
	private TextView tv_yh_login;

	/**
	 * Gathers the from value, contact, verification code and chosen user across the flow, and is
	 * passed as an extra to the next screen.
	 */
	private FindPassword findPassword;

	/**
	 * Index of the account picked in the multi-account dialog; it starts at 0, which matches the
	 * item preselected there.
	 */
	private int selectedIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onEvent(this,"forgot_password");
		setContentView(R.layout.activity_loginregister_find_password);
		super.setBackButton(this);
		Intent i = this.getIntent();
		if (i.hasExtra("apiType")) {
			from = i.getStringExtra("apiType");
		} 
		findPassword=new FindPassword();
		// When no "apiType" extra was given, findPassword gets "LB_AND" as its from value, while
		// the raw from, possibly null, is still used for the requests and extras.
		findPassword.setFrom(from==null?"LB_AND":from);
		tv_title_new = (TextView) findViewById(R.id.tv_title);
		tv_title_new.setText("找回密码");
		bt_wjmmxyb = (Button) findViewById(R.id.bt_wjmmxyb);
		bt_wjmmxyb.setOnClickListener(this);
		et_zhmm_name = (EditText) findViewById(R.id.et_zhmm_name);
		telephoneRadioButton = (RadioButton) findViewById(R.id.radio_telephone);
		userNameRadioButton = (RadioButton) findViewById(R.id.radio_user_name);
		telephoneRadioButton.setOnClickListener(this);
		userNameRadioButton.setOnClickListener(this);
		rg_login = (RadioGroup) findViewById(R.id.rg_login);
		rg_login.setOnCheckedChangeListener(this);
		tv_yh_login=(TextView) findViewById(R.id.tv_yh_login);
		call_number = (TextView)findViewById(R.id.call_number);
		call_number.setText("如果您未绑定手机或邮箱，请拨打客服电话：4001234567，让客服人员协助您找回密码");
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.radio_telephone) {
			change_type = 1;
			et_zhmm_name.setInputType(InputType.TYPE_CLASS_NUMBER);
			// Clearing the text on each switch keeps a value typed in one mode from being
			// submitted under the other.
			et_zhmm_name.setText("");
			et_zhmm_name.setHint("请输入11位手机号");
			tv_yh_login.setText("手机号：");
		} else if (checkedId == R.id.radio_user_name) {
			change_type = 0;
			et_zhmm_name.setInputType(InputType.TYPE_CLASS_TEXT);
			et_zhmm_name.setText("");
			et_zhmm_name.setHint("请输入您的用户名");
			tv_yh_login.setText("用户名：");
		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.bt_wjmmxyb) {//发送验证码

			String inputName = et_zhmm_name.getText().toString();
			if (TextUtils.isEmpty(inputName)) {
				LoginRegisterUtils.setErrorTips(et_zhmm_name, "手机号或邮箱不能为空");
				return;
			}
			// Any input containing '@' is stored as an email and skips the phone check; everything
			// else goes to setPhone. In phone mode "12345" fails because its length is 5, while in
			// user-name mode any text without '@' is accepted.
			if (inputName.indexOf("@") < 0) {
				if (change_type == 1) {
					if ((inputName.length() != 11)|| (!StringUtils.isNumeric(inputName))) {
						LoginRegisterUtils.setErrorTips(et_zhmm_name, "手机号格式错误");
						return;
					}
				}
				findPassword.setPhone(inputName);
			}else{
				findPassword.setEmail(inputName);
			}
			// The code comes from StringUtils.getVerificationCode and is kept in findPassword for
			// the next screen; getSMSCode does not add it to the request parameters.
			findPassword.setVerificationCode(StringUtils.getVerificationCode());
			sendSMS();



		}
	}

	/**
	 * Hides the keyboard, shows a progress dialog that requestReceiver dismisses, and posts with
	 * request code 0, the only code that requestReceiver parses.
	 */
	private void sendSMS() {

		((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE))
		.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		progressDialog = new ProgressDialogUtil(this);
		progressDialog.showProgressDialog("请稍候...");

		ConnectionHelper mConnectionHelper = ConnectionHelper
				.obtainInstance();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("code", getSMSCode()));
		// LCCAIHUANG has its own send-code URL; other apps use their API base URL plus
		// "Forgot/sendcode.html".
		if (APPSUtil.getCurrentApp(this) == APPSUtil.LCCAIHUANG) {
			// 如果是彩皇发送验证码地址
			mConnectionHelper.httpPost(
					ConstantsURL.CH_FORGET_SEND_CODE_URL, 0, params,
					requestReceiver,APPSUtil.getUserAgent(this));
		} else {
			mConnectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this)
					+ "Forgot/sendcode.html", 0, params, requestReceiver,APPSUtil.getUserAgent(this));
		}

	}


	private String getSMSCode() {

		List<NameValuePair> params =LoginRegisterUtils.getCommonParameters(from, this);

		// The text is trimmed here but not in onClick's emptiness check, so an input of " " passes
		// that check and is sent as an empty string.
		String userName = et_zhmm_name.getText().toString().trim();// 用户名

		// LCCAIHUANG sends the text as "input"; other apps send md5type=apiforgot plus "email"
		// when the text contains '@' and "phone" otherwise, encoded with a fixed key string.
		if (APPSUtil.getCurrentApp(this) == APPSUtil.LCCAIHUANG) {
			// 如果是彩皇
			params.add(new BasicNameValuePair("input", userName));
			return Authcode.Encode(LoginRegisterUtils.getParametersString(params),
					ConstantsURL.CAIHUANG_URLCODE_API);
		} else {
			// 如果是乐彩
			params.add(new BasicNameValuePair("md5type", "apiforgot"));
			params.add(userName.indexOf("@") > -1 ? new BasicNameValuePair(
					"email", userName) : new BasicNameValuePair("phone",
							userName));
			String str = LoginRegisterUtils.getParametersString(params);
			return Authcode.Encode(str, "LECAI_FORGOT_API");
		}

	}


	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {
			// Any other request code, a status other than 10200 or an empty body is ignored apart
			// from closing the dialog, so the user sees no message.
			if (requestCode == 0 && status == 10200 && body != null && body.length() > 0) {
				try {
					Gson gson = new Gson();
					LoginBaseModel registerBaseModel = gson.fromJson(
							body, LoginBaseModel.class);
					if (APPSUtil.getCurrentApp(FindPasswordActivity.this) == APPSUtil.LCCAIHUANG) {
						// 如果是彩皇
						if (registerBaseModel.isSuccess()) {
							goToNextPage();
						} else {
							ToastUtils.toast(FindPasswordActivity.this,
									registerBaseModel.getMsg());
						}
					} else {
						// 乐彩发送验证码返回数据解析
						if(registerBaseModel.isSuccess()&&registerBaseModel.getUsers()!=null&&registerBaseModel.getUsers().size()>1){//如果有多个用户名
							final List<User> userList =registerBaseModel.getUsers();
							String[] users=new String[userList.size()];
							for(int i=0;i<userList.size();i++){
								users[i] =userList.get(i).getUsername();
							}
							final AlertDialog alertDialog= new AlertDialog.Builder(FindPasswordActivity.this).setTitle("请选择您的用户？").setSingleChoiceItems(users, 0,
									new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									// Tracks the highlighted row; if the user confirms without
									// touching the list, whatever value selectedIndex already
									// holds is used.
									selectedIndex=which;
								}
							}).create();
							alertDialog.setButton("确认", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									if (selectedIndex>-1) {
										User user=userList.get(selectedIndex);
										findPassword.setUser(user);
										goToNextPage();
										alertDialog.dismiss();
									}
								}
							}  );
							alertDialog.show();
							// Not cancelable, so the dialog closes only through the confirm
							// button.
							alertDialog.setCancelable(false);
						}else if(registerBaseModel.isSuccess()&&registerBaseModel.getUsers()!=null&&registerBaseModel.getUsers().size()==1){
							findPassword.setUser(registerBaseModel.getUsers().get(0));
							goToNextPage();
						}else{
							ToastUtils.toast(FindPasswordActivity.this, registerBaseModel.getMsg());
						}
					}


				} catch (JsonSyntaxException e) {
					Log.d("FindPasswordActivity", e.getMessage());
					// Unlike the other parse paths, a malformed body here also shows a retry
					// toast.
					ToastUtils.toast(FindPasswordActivity.this, "数据解析失败，请稍后重试");
				}
			}
			// Runs whether or not the answer was handled, so the dialog from sendSMS always
			// closes.
			progressDialog.dismissProgressDialog();
		}
	};


	private void goToNextPage(){

		Intent intent = new Intent(FindPasswordActivity.this,
				RestPaswordActivity.class);
		// Carries the collected recovery data; apiType is forwarded unchanged and may be null.
		intent.putExtra("FindPassword", findPassword);
		intent.putExtra("apiType", from);
		startActivity(intent);
		// The toast is raised before finish, so it stays visible over the next screen.
		Toast.makeText(FindPasswordActivity.this, "验证码已发送", Toast.LENGTH_LONG)
		.show();
		finish();
	}
}
