/*
 * Takes an invite code, typed in or read from a scan result, sends it to the server and saves it
 * locally once the bind succeeds. A tap on the registration button checks that the field is not
 * empty, locks the button and calls registor. registor hides the keyboard, shows a progress dialog
 * and posts one "code" parameter, which getCode builds from device, network, user and invite-code
 * details and encodes with Authcode. requestReceiver parses the reply as LoginBaseModel, shows a
 * dialog or a toast, then restores the button and dismisses the progress dialog. onActivityResult
 * fills the field from a scan result that has an "invite" path segment.
 */
package net.taltaria.activity.more;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.LoginBaseModel;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.ProgressDialogUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;

import org.apache.http.message.BasicNameValuePair;

public class BindInvitedCodeActivity extends LCBaseActivity implements
		OnClickListener {
	private Button button_registration;
	private EditText invitedCodeEditText;
	/**
	 * Request code that onActivityResult matches before it reads a scan result.
	 */
	private static final int SCANNING_REQUEST_CODE = 1;
	/**
	 * Replaced with a new dialog on each submission, so requestReceiver dismisses the one from the
	 * latest request.
	 */
	private ProgressDialogUtil progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_bind_invitedcode);

		invitedCodeEditText = (EditText) findViewById(R.id.et_invitedcode);

		button_registration = (Button) findViewById(R.id.button_registration);

		button_registration.setOnClickListener(this);

		ImageButton invitedCodeImageBtn = (ImageButton) findViewById(R.id.ib_scan);

		invitedCodeImageBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		Button btnBack = (Button) findViewById(R.id.bt_back);
		if (btnBack != null)
			btnBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		if (v.getId() == R.id.button_registration) {

			/* 邀请码 */
			if (StringUtils.isEmpty(invitedCodeEditText.getText().toString())) {
				// An empty field shows the error on the field and returns before any request is
				// made, so the button stays enabled.
				LoginRegisterUtils.setErrorTips(invitedCodeEditText, "邀请码不能为空");
				return;
			} else {
				// The button is disabled before the request is sent, which blocks a second
				// submission until requestReceiver enables it again.
				button_registration.setText("提交中...");
				button_registration.setEnabled(false);
				registor();
			}

		} else if (v.getId() == R.id.bt_back) {
			finish();
		}
	}

	private void registor() {
		// Hides the soft keyboard so it does not cover the progress dialog.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);

		progressDialog = new ProgressDialogUtil(this);
		progressDialog.showProgressDialog("请稍候...");

		ConnectionHelper ch = ConnectionHelper.obtainInstance();

		List nvps = new ArrayList();

		// All parameters go as one encoded value under "code" rather than as separate form fields.
		nvps.add(new BasicNameValuePair("code", getCode()));

		// Request code 0 is what onResult checks to recognise this reply; userAgent is not
		// declared here, so it comes from LCBaseActivity.
		ch.httpPost(ConstantsURL.getAPI_Base_Url(this) + "Devices/ship.html",
				0, nvps, requestReceiver, userAgent);

	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {

		@Override
		public void onResult(int status, int requestCode, String body) {

			if (requestCode == 0) {
				// Only status 10200 with a non-empty body is parsed; any other status or an empty
				// body shows the retry toast.
				if (status == 10200 && body != null && body.length() > 0) {
					try {
						Gson g = new Gson();
						final LoginBaseModel data = g.fromJson(body,
								LoginBaseModel.class);

						if (data.isSuccess()) {
							// The success dialog is skipped if the activity is already finishing,
							// because it would have no live window to attach to.
							if (!isFinishing()) {
								new AlertDialog.Builder(
										BindInvitedCodeActivity.this)
										.setTitle("绑定成功")
										.setPositiveButton(
												"确定",
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int whichButton) {
														dialog.cancel();
														// The code is saved only when the user confirms the
														// dialog, and it is read from the field at that
														// moment.
														PreferencesUtils.putString(BindInvitedCodeActivity.this,
																"preference_invitedcode", invitedCodeEditText.getText().toString());

														finish();
													}
												}).show();
							}
						} else {
							Toast.makeText(BindInvitedCodeActivity.this, data.getMsg(), Toast.LENGTH_LONG).show();
						}
					} catch (JsonSyntaxException e) {
						// Malformed JSON is only logged and no toast appears, but the button and
						// dialog are still restored below.
						Log.d("api : ", e.getMessage());
					}
				} else {
					Toast.makeText(BindInvitedCodeActivity.this,
							"提交邀请码失败，请重试", Toast.LENGTH_LONG).show();
				}
			}
			// Runs for every result, success or not, so the button is re-enabled and the progress
			// dialog closed even when requestCode is nonzero.
			button_registration.setText("提交邀请码");
			button_registration.setEnabled(true);

			if (progressDialog != null) {
				progressDialog.dismissProgressDialog();
			}
		}

	};

	/**
	 * Starts from the common parameters for "LB_AND"; uid is added only when a user is stored.
	 */
	private String getCode() {
		List nvps = LoginRegisterUtils
				.getCommonParameters("LB_AND", this);

		User mUser = LoginRegisterUtils.getUser(this);
		if (mUser != null) {
			nvps.add(new BasicNameValuePair("uid", mUser.getUid()));
		}

		nvps.add(new BasicNameValuePair("appname", "lcapp"));
		nvps.add(new BasicNameValuePair("channel", Utils.getMetaValue(this,
				"UMENG_CHANNEL")));
		nvps.add(new BasicNameValuePair("os", "and"));
		nvps.add(new BasicNameValuePair("unioncode", Utils
				.getDeviceID(BindInvitedCodeActivity.this)));
		nvps.add(new BasicNameValuePair("osversion", Build.VERSION.RELEASE));
		nvps.add(new BasicNameValuePair("model", Build.BRAND + " "
				+ Build.MODEL));

		nvps.add(new BasicNameValuePair("nettype",
				Utils.isWifiNetworkAvailable(this) ? "Wifi" : "Other"));
		String ip = PreferencesUtils.getString(this,
				"ip_17500");
		// A cached IP under "ip_17500" is used first, then a lookup on the device, then an empty
		// string, so netip is always sent.
		if (StringUtils.isEmpty(ip)) {
			ip = CommonUtil.getIpAddress(this);
			if (ip == null) {
				ip = "";
			}
		}

		nvps.add(new BasicNameValuePair("netip", ip));

		try {
			// If the package lookup fails, appversion is left out and the other parameters are
			// still sent.
			nvps.add(new BasicNameValuePair("appversion", this
					.getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// isp网络运营商
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		nvps.add(new BasicNameValuePair("isp", Utils.getProvidersName(this, tm)));

		// extra分辨率
		Display display = getWindowManager().getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		// Height comes first: a portrait screen 1080 wide and 1920 tall gives "1920x1080".
		nvps.add(new BasicNameValuePair("resolution", screenHeight + "x"
				+ screenWidth));

		nvps.add(new BasicNameValuePair("invite_code",
				invitedCodeEditText.getText().toString()));

		// The list is flattened into one string and encoded with a fixed key, which the server
		// must decode with the same key.
		String clear = LoginRegisterUtils.getParametersString(nvps);
		return Authcode.Encode(clear, "AUTHCODE_KEY_PLACEHOLDER");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case SCANNING_REQUEST_CODE:
			if (resultCode == RESULT_OK) {
				Bundle bundle = data.getExtras();
				String scanResult = bundle.getString("result");
				// A result such as "host/invite/AB12" splits into ["host", "invite", "AB12"] and
				// puts AB12 in the field. The bounds check skips an "invite" that is the last
				// segment.
				if (!StringUtils.isBlank(scanResult)
						&& scanResult.indexOf("/") > -1) {
					String[] scanResultStrings = scanResult.split("/");
					for (int i = 0; i < scanResultStrings.length; i++) {
						if (scanResultStrings[i].equals("invite")
								&& scanResultStrings.length > i + 1) {
							invitedCodeEditText.setText(scanResultStrings[i + 1]);
							// The field is locked so the scanned code cannot be edited, and the
							// break keeps the first "invite" match.
							invitedCodeEditText.setEnabled(false);
							break;
						}
					}
				}
			}

			break;
		default:
			break;
		}
	}
}
