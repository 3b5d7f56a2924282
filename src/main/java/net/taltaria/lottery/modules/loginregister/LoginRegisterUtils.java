/*
 * Keeps the logged-in user's state in shared preferences and sends login and device reports to the
 * server. Each request builds a parameter list, flattens it to a URL-encoded query string and
 * encodes that with Authcode under a key. The result is posted as one "code" field. The login
 * response JSON goes under "preference_login", the user object under "preference_user", and the
 * day of the last login or device log under "preference_login_day". getUser, needRealName,
 * backgroundLogin and postDeviceForTZZ read these keys back. The instance methods and the shared
 * requestReceiver use the context field, so they need the Context constructor. Replies are routed
 * by request code: 0 for login, 1 for device info, 11 for the device log.
 */
package net.taltaria.lottery.modules.loginregister;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.loginregister.model.Event;
import net.taltaria.lottery.modules.loginregister.model.LoginBaseModel;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.MD5Util;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LoginRegisterUtils {
	/**
	 * Result codes of checkPwd. Together with 0 for an empty password, codes 0 to 4 match the
	 * indexes of PWD_TIPS. PWD_NUM_CHR (5) means the password passed and has no tip entry.
	 */
	public static final int PWD_ALL_NUM = 1;
	public static final int PWD_ALL_CHR = 2;
	public static final int PWD_CON_OTH = 3;
	public static final int PWD_LEN_ERR = 4;
	public static final int PWD_NUM_CHR = 5;

	public static final String[] PWD_TIPS = { "密码不能为空", "密码不能只为数字",
			"密码不能只为字母", "密码不能包含数字字母以外的字符", "密码长度必须大于8位" };

	/**
	 * Stays null after the no-argument constructor, yet backgroundLogin, postDeviceForTZZ and
	 * requestReceiver all read it.
	 */
	private Context context;

	public LoginRegisterUtils() {
	}

	public LoginRegisterUtils(Context context) {
		this.context = context;
	}

	/**
	 * 获取参数from
	 * 
	 * @param context
	 * @return
	 */
	public static String getFrom(Context context) {
		// A null context gives the same "LB_AND" default as any package name not matched below.
		if (context == null) {
			return "LB_AND";
		}
		String from = "LB_AND";
		String pkgname = CommonUtil.getPackname(context);
		if (pkgname.equals("net.taltaria.lebi")) {
			from = "LB_AND";
		} else if (pkgname.equals("net.taltaria.caihuang")) {
			from = "CH_AND";
		} else if (pkgname.equals("net.taltaria.tools")) {
			from = "K3ZS_AND";
		}
		return from;
	}

	/**
	 * Parameters come in a fixed order: "from" (left out when null), "version", then "codetime"
	 * and "ip" for every app except LCCAIHUANG.
	 */
	public static List<NameValuePair> getCommonParameters(String from,Context c) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		if (from != null)
			param.add(new BasicNameValuePair("from", from));
		String ip = "";
		param.add(new BasicNameValuePair("version", Utils
				.getAppVersionCode(c) + ""));
		if (APPSUtil.getCurrentApp(c) != APPSUtil.LCCAIHUANG) {
			// Current time in milliseconds since the epoch, sent as decimal text.
			long time = new Date().getTime();
			param.add(new BasicNameValuePair("codetime", time + ""));
			// Prefers the IP cached under "ip_17500" and falls back to the device's own address. A
			// null result becomes "", so the ip parameter is always present.
			ip = PreferencesUtils.getString(c, "ip_17500");
			if (StringUtils.isEmpty(ip))
				ip = CommonUtil.getIpAddress(c);
			if (ip == null)
				ip = "";
			param.add(new BasicNameValuePair("ip", ip == null ? "" : ip));
		}
		return param;
	}

	/**
	 * Joins the pairs as name=value with "&". Only values are URL-encoded as UTF-8; names go in
	 * raw and a null name or value becomes empty. Example: [from=LB_AND, ip=null] gives
	 * "from=LB_AND&ip=".
	 */
	public static String getParametersString(List<NameValuePair> param) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < param.size(); i++) {
			// Every element must be a BasicNameValuePair, or the cast throws ClassCastException.
			BasicNameValuePair value = (BasicNameValuePair) param.get(i);
			if (i != 0)
				buf.append("&");

			buf.append(value.getName() == null ? "" : value.getName());
			buf.append("=");
			try {
				// URLEncoder turns a space into "+", so the value "a b" is written as "a+b".
				buf
						.append(URLEncoder.encode((value.getValue() != null ? value
								.getValue() : ""), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// If encoding ever failed, the name and "=" are already in the buffer and only the
				// value would be missing.
				Log.d("error : ", e.getMessage());
			}
		}
		return buf.toString();
	}

	/**
	 * 登录成功后保存登录用户信息
	 * 
	 * @param model
	 * @param user
	 * @param context
	 */
	public static void saveLoginPreference(LoginBaseModel model, User user,
			Context context) {
		// Each object is written only when non-null, so passing null keeps the older stored value.
		// The login day is always set to today, which postDeviceForTZZ checks with isToday.
		if (model != null) {
			PreferencesUtils.putString(context,
					"preference_login",
					GsonUtils.objectToJson(model));
		}

		if (user != null) {
			PreferencesUtils.putString(context, "preference_user",
					GsonUtils.objectToJson(user));
		}
		PreferencesUtils
				.putString(context, "preference_login_day",
						TimeUtils
								.getCurrentTimeInString(TimeUtils.DATE_FORMAT_DATE));
	}

	/**
	 * Returns the user object saved on its own at login. A null context, a blank preference or a
	 * JSON parse failure all give null.
	 */
	public static User getInputUser(Context context) {
		if (context == null)
			return null;
		String str = PreferencesUtils.getString(context,
				"preference_user");
		if (StringUtils.isBlank(str)) {
			return null;
		}
		try {
			return GsonUtils.fromJson(str, User.class);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Rebuilds the current user from the stored login response. Any missing data or exception
	 * gives null.
	 */
	public static User getUser(Context context) {
		if (context == null)
			return null;
		String str = PreferencesUtils.getString(context,
				"preference_login");
		if (StringUtils.isBlank(str))
			return null;
		try {
			LoginBaseModel model = GsonUtils.fromJson(str,
					LoginBaseModel.class);

			if (model != null) {
				User user = model.getUser();
				if (user != null) {
					// A single embedded user counts only if the login succeeded and both username
					// and password are non-blank.
					if (model.isSuccess()) {
						if (!StringUtils.isBlank(user.getUsername())
								&& !StringUtils.isBlank(user.getPassword()))
							return user;
					}
				} else if (model.getData() != null
						&& model.getData().size() > 0) {
					// A one-entry data list follows the same success and credential rule as the
					// single-user case.
					if (model.getData().size() == 1) {
						user = model.getData().get(0);
						if (model.isSuccess()) {
							if (!StringUtils.isBlank(user.getUsername())
									&& !StringUtils.isBlank(user.getPassword()))
								return user;
						}
					} else {
						// 多个账号时按本地保存的用户匹配
						String strUser = PreferencesUtils.getString(context,
								"preference_user");
						// With several accounts, the match is by uid against the separately saved
						// user, with no success or credential check. A null uid throws, and the
						// inner catch turns that into null.
						if (StringUtils.isBlank(strUser))
							return null;
						try {
							User _user = GsonUtils.fromJson(strUser,
									User.class);
							for (int i = 0; i < model.getData().size(); i++) {
								user = model.getData().get(i);
								if (user.getUid().equals(_user.getUid())) {
									return user;
								}
							}
						} catch (Exception e) {
							// 无法解析
						}
					}
				}
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Returns the stored login model when it still asks for a phone binding or real-name binding.
	 * Returns null when no binding is needed or a skip window applies.
	 */
	public static LoginBaseModel needRealName(Context context) {
		if (context == null)
			return null;
		String str = PreferencesUtils.getString(context,
				"preference_login");
		if (StringUtils.isBlank(str))
			return null;
		try {
			LoginBaseModel model = GsonUtils.fromJson(str,
					LoginBaseModel.class);
			long skiptime = 0, skiplivetime = 0;
			// The skip values are strings of seconds, scaled to milliseconds for
			// TimeUtils.isInHours. A non-numeric value throws NumberFormatException, and the outer
			// catch turns that into null.
			skiptime = StringUtils.isEmpty(model.getSkiptime()) ? 0 : Long
						.parseLong(model.getSkiptime());
			skiplivetime = StringUtils.isEmpty(model.getSkiplivetime()) ? 0 : Long
						.parseLong(model.getSkiplivetime());
			
			// The prompt is suppressed only when both skip values are positive and isInHours
			// accepts them.
			if(skiptime >0 && skiplivetime > 0 && TimeUtils.isInHours(skiplivetime*1000, skiptime*1000))
			{
				return null;
			} 
			// 获取本地时间戳
			long preference_skip_realname_hours = PreferencesUtils
					.getLong(context,
							"preference_skip_realname_hours");
			// Milliseconds since the local skip timestamp. A timestamp stored 60 s ago gives
			// 60000, below 120000, so the method returns null. A timestamp in the future gives a
			// negative value and does not suppress the prompt.
			long loge = new Date().getTime() - preference_skip_realname_hours;
			if(loge < 2 * 60 * 1000 && loge > 0)
				return null;
			if (model.needBindPhone() || model.needBindRealName()) {
				return model;
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 注销登录，清除用户信息
	 * 
	 * @param context
	 */
	public static void Logout(Context context) {
		// Writes empty strings instead of removing keys. Readers treat blank values as absent
		// through isBlank and isEmpty, so this reads as logged out.
		PreferencesUtils
				.putString(context, "preference_login", "");
		PreferencesUtils.putString(context, "preference_user", "");
		PreferencesUtils
				.putString(context, "preference_login_day", "");
		PreferencesUtils
				.putString(context, "preference_login_day", "");
		PreferencesUtils.putString(context,
				"preference_invitedcode", "");
	}

	/**
	 * 验证密码
	 * 
	 * @param pwd
	 * @return 1:密码为数字 2:密码为字母 3:密码包含特殊字符 4:密码长度少于8位
	 */
	public static int checkPwd(String pwd) {
		// Counts ASCII digits and ASCII letters one character at a time. Length is checked first,
		// so "ab!" returns PWD_LEN_ERR even though it contains a symbol.
		if (pwd == null || StringUtils.isEmpty(pwd)) {// 密码不能为空，去服务就取试一下
			return 0;
		}
		int numCount = 0, chartCount = 0;
		for (int i = 0, len = pwd.length(); i < len; i++) {
			if (String.valueOf(pwd.charAt(i)).matches("^[0-9]+$")) {
				numCount++;
			}
			if (String.valueOf(pwd.charAt(i)).matches("^[a-zA-Z]+$")) {
				chartCount++;
			}
		}
		// Examples with eight characters: "abcdefgh" gives 2, "12345678" gives 1, "abcd1234" gives
		// 5, and "abcd123!" gives 3 because only 7 of its 8 characters were counted. Non-ASCII
		// letters count as neither kind, so they also give 3.
		int pwdLen = pwd.length();
		if(pwdLen <8){
			return PWD_LEN_ERR;
		} else if(numCount == 0 && chartCount == pwdLen) {
			// 全是字母
			return PWD_ALL_CHR;
		} else if(numCount == pwdLen && chartCount == 0) {
			// 全是数字
			return PWD_ALL_NUM;
		} else if ((numCount+chartCount) != pwdLen) {
			// 包含特殊字符
			return PWD_CON_OTH;
		} else {
			return PWD_NUM_CHR;
		}
	}

	/**
	 * 限制输入错误
	 * 
	 * @param et
	 * @param tips
	 */
	public static void setErrorTips(EditText et, String tips) {
		// The tip is wrapped in a white font tag and parsed as HTML. Moving focus to the field
		// makes the error popup show.
		et.setError(Html.fromHtml("<font color=#FFFFFF>" + tips + "</font>"));
		et.requestFocus();
	}

	/**
	 * Silent re-login from the saved user. It needs a password and either a username or a phone;
	 * the username wins when both exist. The request uses code 0, so requestReceiver's login
	 * branch stores or clears the outcome.
	 */
	public void backgroundLogin() {
		String str = PreferencesUtils.getString(context,
				"preference_user");
		if (StringUtils.isBlank(str))
			return;
		User user = GsonUtils.fromJson(str, User.class);
		if (StringUtils.isBlank(user.getPassword()))
			return;
		if (StringUtils.isBlank(user.getUsername())
				&& StringUtils.isBlank(user.getPhone()))
			return;
		ConnectionHelper connectionHelper = ConnectionHelper
				.obtainInstance();
		List<NameValuePair> param = getCommonParameters(getFrom(context), context);
		if (!StringUtils.isBlank(user.getUsername())) {
			param.add(new BasicNameValuePair("input", user.getUsername()));
			param.add(new BasicNameValuePair("username", user.getUsername()));
			param.add(new BasicNameValuePair("type", "auto"));
		} else {
			param.add(new BasicNameValuePair("input", user.getPhone()));
			param.add(new BasicNameValuePair("phone", user.getPhone()));
			param.add(new BasicNameValuePair("type", "auto"));
		}
		param.add(new BasicNameValuePair("password", user.getPassword()));
		// Adds "ismw=1" when the saved user's pwfromdb flag is set.
		if(user.isPwfromdb())
			param.add(new BasicNameValuePair("ismw","1"));
		List<NameValuePair> entity = new ArrayList<NameValuePair>();
		// The whole query string is encoded with Authcode under the login key and sent as the
		// single "code" field.
		String code = Authcode.Encode(getParametersString(param),
				"<LOGIN_API_KEY>");
		entity.add(new BasicNameValuePair("code", code));
		connectionHelper.httpPost(ConstantsURL
				.getAPI_Base_Url(context)
				+ "Login/login.html", 0, entity, requestReceiver, APPSUtil.getUserAgent(context));
	}

	/**
	 * Handles replies for all three posts from this class by their request code. It writes
	 * preferences and shows the dialog through the context field.
	 */
	private final RequestReceiver requestReceiver = new RequestReceiver() {

		@Override
		public void onResult(int status, int requestCode, String body) {
			// Device-log reply (code 11). An empty body stamps today as the login day, so
			// postDeviceForTZZ skips further sends today unless forced.
			if (requestCode == 11) {
				if (body == null || body.length() == 0) {
					PreferencesUtils.putString(context,
							"preference_login_day", TimeUtils
									.getCurrentTimeInString(TimeUtils.DATE_FORMAT_DATE));
				}
			} else if (requestCode == 0) {

				// Only status 10200 with a non-empty body is handled. Any other reply leaves the
				// stored login state unchanged.
				if (status == 10200) {
					if (body != null && body.length() > 0) {
						try {
							LoginBaseModel model = new Gson().fromJson(body,
									LoginBaseModel.class);
							// On success the stored login response is replaced and the day
							// stamped. On failure Logout clears every stored credential, so
							// getUser returns null from then on.
							if (model.isSuccess()) {
								PreferencesUtils
										.putString(
												context,
												"preference_login",
												GsonUtils.objectToJson(model));
								PreferencesUtils
										.putString(
												context,
												"preference_login_day",
												TimeUtils
														.getCurrentTimeInString(TimeUtils.DATE_FORMAT_DATE));
								CommonUtil.getPackname(context).equals(
										"net.taltaria.lebi");
							} else {// 登录验证失败就退出
								Logout(context);
							}
						} catch (JsonSyntaxException e) {
							Log.d("error : ", e.getMessage());
						}
					}
				}
			} else if (requestCode == 1) {
				// Device-info reply (code 1). When status is "1" and a description is present, a
				// dialog shows 5000 ms later.
				if (status == 10200) {
					if (body != null && body.length() > 0) {
						try {
							final Event event = new Gson().fromJson(body,
									Event.class);
							if (event != null && "1".equals(event.getStatus())) {
								if (event.getDesc() != null) {
									// A Handler built with no argument uses the current thread's
									// Looper, so this branch must run on a thread that has one.
									new Handler().postDelayed(
											new Runnable() {

												@Override
												public void run() {
													try {
														AlertDialog.Builder builder = new AlertDialog.Builder(
																context);
														// When no coin amount is given, the title is null
														// and the dialog shows without a title.
														builder
																.setTitle(event
																		.getLebi() != null ? ("系统赠送您"
																		+ event
																				.getLebi() + "乐币")
																		: null);
														builder
																.setMessage(event
																		.getDesc() != null ? event
																		.getDesc()
																		: "");
														builder
																.setPositiveButton(
																		"确定",
																		new DialogInterface.OnClickListener() {
																			@Override
																			public void onClick(
																					DialogInterface dialog,
																					int which) {
																			}
																		});
														// 显示对话框
														AlertDialog dialog = builder
																.create();
														// The system-alert window type lets the dialog
														// appear without an activity window. Any failure,
														// such as a missing overlay permission, is caught
														// and printed.
														dialog
																.getWindow()
																.setType(
																		WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
														dialog.show();
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											}, 5000);
								}
							}
						} catch (JsonSyntaxException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	};

	/**
	 * 统计设备参数
	 */
	public void postDeviceForTZZ(Activity activity, boolean force) {
		// Sends at most once per calendar day unless force is true. Because a login also stamps
		// this day, a login earlier today suppresses the send as well.
		String date = PreferencesUtils.getString(activity,
				"preference_login_day");
		if (TimeUtils.isToday(date) && !force)
			return;
		try {
			ConnectionHelper connectionHelper = ConnectionHelper
					.obtainInstance();
			// Uses the fixed "LB_AND" tag rather than getFrom. Every context-based call below
			// reads the field, and the activity is used only for the preference read and the
			// display size.
			List<NameValuePair> param = getCommonParameters("LB_AND", context);
			User user = getUser(context);
			if (user != null)
				param.add(new BasicNameValuePair("uid", user.getUid()));
			param.add(new BasicNameValuePair("appname", "lcapp"));
			param.add(new BasicNameValuePair("channel", Utils.getMetaValue(context,"UMENG_CHANNEL")));
			param.add(new BasicNameValuePair("os", "and"));
			param.add(new BasicNameValuePair("unioncode", Utils.getDeviceID(context)));
			param.add(new BasicNameValuePair("osversion", Build.VERSION.RELEASE));
			param.add(new BasicNameValuePair("model", Build.BRAND + " "
					+ Build.MODEL));
			param.add(new BasicNameValuePair("nettype",
					Utils.isWifiNetworkAvailable(context) ? "Wifi" : "Other"));
			String ip = PreferencesUtils.getString(context, "ip_17500");
			// Same IP fallback as getCommonParameters; the result is also sent separately as
			// "netip".
			if (StringUtils.isEmpty(ip))
				ip = CommonUtil.getIpAddress(context);
			if (ip == null)
				ip = "";
			param.add(new BasicNameValuePair("netip", ip));
			param.add(new BasicNameValuePair("appversion", context
					.getPackageManager().getPackageInfo(context.getPackageName(),
							0).versionName));
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			param.add(new BasicNameValuePair("isp", Utils.getProvidersName(
					context, tm)));
			Display dis = activity.getWindowManager().getDefaultDisplay();
			int width = dis.getWidth();
			int height = dis.getHeight();
			// Height comes first, so a 1080-wide, 1920-high screen is sent as "1920x1080".
			param.add(new BasicNameValuePair("resolution", height + "x" + width));
			List<NameValuePair> entity = new ArrayList<NameValuePair>();
			String url = Authcode.Encode(getParametersString(param),
					"<DEVICES_API_KEY>");
			entity.add(new BasicNameValuePair("code", url));
			// Request code 11 routes the reply to the branch that stamps the login day.
			connectionHelper.httpPost(ConstantsURL
					.getAPI_Base_Url(context)
					+ "Devices/log.html", 11, entity, requestReceiver, APPSUtil.getUserAgent(context));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 统计设备参数
	 */
	public void postDevice(Context context) {
		// The context parameter hides the field here, but the reply dialog in requestReceiver
		// still uses the field. No request is sent when there is no user or the username is null.
		try {
			ConnectionHelper connectionHelper = ConnectionHelper
					.obtainInstance();
			List<NameValuePair> param = new ArrayList<NameValuePair>();
			param.add(new BasicNameValuePair("from", "LB_AND"));
			param.add(new BasicNameValuePair("version", "1"));

			User user = getUser(context);
			if (user == null) {
				return;
			}
			if (user.getUsername() == null) {
				return;
			}
			String username = user.getUsername();
			param.add(new BasicNameValuePair("username", username));
			// The password is sent as the ten characters at indexes 4 through 13 of MD5Util.md5
			// over the password plus a salt.
			String password = MD5Util.md5(user.getPassword() + "<APP_SIGN_SALT>")
					.substring(4, 14);
			param.add(new BasicNameValuePair("password", password));
			param.add(new BasicNameValuePair("device_id", Utils
					.getDeviceID(context)));

			List<NameValuePair> entity = new ArrayList<NameValuePair>();

			String code = Authcode.Encode(getParametersString(param),
					"<URLCODE_API_KEY>");

			entity.add(new BasicNameValuePair("code", code));
			// Posted to the coin service base URL with request code 1, so a successful reply can
			// trigger the delayed dialog.
			connectionHelper.httpPost(
					ConstantsURL.getLebi_Base_Url(context)
							+ "/Other/deviceinfo", 1, entity, requestReceiver, APPSUtil.getUserAgent(context));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
