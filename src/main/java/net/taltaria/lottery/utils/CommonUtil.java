/*
 * Static helpers for the app's screens and network calls. They build request parameters: common
 * fields, the user name and a hashed password, turned into path or query strings. They read
 * indicator definitions cached as JSON under "lebi_" plus a lottery id, falling back to Constant
 * arrays when the cache is empty. Network helpers (IP lookup, host probing, connectivity) check
 * the boolean preference "PreferencesUtils.USER.NOTICE" first and do nothing useful while it is
 * false. The rest are UI helpers (WebView, status bar, clipboard, dialogs) and CPU-architecture
 * detection; the only shared static state is constants and the LOGENABLE switch.
 */
package net.taltaria.lottery.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.Html;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.loopj.android.http.RequestParams;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.taltaria.common.R;
import net.taltaria.lottery.Constant;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.models.KPIGroup;
import net.taltaria.lottery.modules.zst.model.ChartItem;
import net.taltaria.lottery.widget.SystemBarTintManager;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class CommonUtil {
	/**
	 * Guards every debug log in the architecture helpers; it is private and never assigned in this
	 * class, so it keeps its default false and those logs stay off.
	 */
	private static boolean LOGENABLE;
	/**
	 * Standard ELF layout: byte 4 of the 16-byte e_ident header holds the class, where 1 means a
	 * 32-bit and 2 a 64-bit object; isLibc64 compares against these.
	 */
	private static final int EI_CLASS = 4;
	private static final int ELFCLASS32 = 1;
	private static final int ELFCLASS64 = 2;
	private static final String PROC_CPU_INFO_PATH = "/proc/cpuinfo";
	private static final String SYSTEM_LIB_C_PATH = "/system/lib/libc.so";
	/**
	 * Android system property listing the device's 64-bit ABIs; getArchType treats any non-empty
	 * value as proof of 64-bit support.
	 */
	private static final String CPU_ARCHITECTURE_KEY_64 = "ro.product.cpu.abilist64";
	private static final String SYSTEM_LIB_C_PATH_64 = "/system/lib64/libc.so";
	/**
	 * Return values of getArchType, kept as strings so callers can compare or concatenate them
	 * directly.
	 */
	public static final String CPU_ARCHITECTURE_TYPE_32 = "32";
	public static final String CPU_ARCHITECTURE_TYPE_64 = "64";

	/**
	 * Appends uid and t to the BBS base URL without URL-encoding, e.g. uid "42", t "1" gives base
	 * + "avatar.php?uid=42&size=big&t=1".
	 */
	public static String getBBSAvatar(Context context, String uid, String t) {
		StringBuffer sb = new StringBuffer();
		sb.append(ConstantsURL.getBBSHome_Base_Url(context)).append("avatar.php?uid=").append(uid).append("&size=big&t=").append(t);
		return sb.toString();
	}

	/**
	 * Result order: false for a null context or when the notice preference is off; true if the
	 * connectivity service cannot be obtained; otherwise true only when mobile or Wi-Fi is
	 * CONNECTED or CONNECTING.
	 */
	public static boolean isConnecting(Context context) {
		if (context == null) {
			return false;
		}
		// The preference defaults to false, so until it is stored as true every network helper
		// here reports no connection or returns "".
		boolean flag = PreferencesUtils.getBoolean(context, "PreferencesUtils.USER.NOTICE", false);
		if (!flag) {
			return false;
		}
		ConnectivityManager conManager;
		try {
			conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		} catch (Exception e) {
			return true;
		}

		if (conManager == null) {
			return true;
		}
		try {
			NetworkInfo mobileInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifiInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// A missing NetworkInfo yields a null state, which matches none of the four states
			// tested below and so counts as disconnected.
			NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();// 获取手机的连接
			NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();// 获取WIFI连接的信息
			if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING || wifi == NetworkInfo.State.CONNECTED
					|| wifi == NetworkInfo.State.CONNECTING) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Reads the running package's name from PackageInfo; the fixed string is returned both for a
	 * null context and when the lookup throws NameNotFoundException.
	 */
	public static String getPackname(Context context) {
		if (context == null) {
			return "net.taltaria.lebi";
		}
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.packageName;

		} catch (PackageManager.NameNotFoundException e) {
			Log.d("error", e.getMessage());
		}
		return "net.taltaria.lebi";
	}

	/**
	 * 获取外网IP
	 */
	public static String getNetIp(Context context) {
		// Asks a public IP-echo service for JSON and reads its "ip" field; a non-200 status, any
		// exception, or an empty field all fall back to getNetIp2, so callers get "" only when
		// both sources fail.
		boolean flag = PreferencesUtils.getBoolean(context, "PreferencesUtils.USER.NOTICE", false);
		if (!flag) {
			return "";
		}
		String ip = "";
		InputStream inputStream = null;
		HttpURLConnection con = null;
		try {
			URL url = new URL("https://ifconfig.co/json");
			// 获取URLConnection对象对应的输入流
			con = (HttpURLConnection) url.openConnection();
			con.setUseCaches(false);
			// getResponseCode sends the request and blocks until headers arrive, so this method
			// must not run on the main thread.
			if (con.getResponseCode() == 200) {
				// 获取连接对象的输入流
				inputStream = con.getInputStream();
				// 将字节输入流转换为字符输入流
				BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
				String temp = null;
				StringBuilder sb = new StringBuilder();
				// 读取信息
				while ((temp = br.readLine()) != null) {
					// Lines are rejoined with "\n"; the extra newline is whitespace to the JSON
					// parser.
					sb.append(temp + "\n");
				}
				JSONObject IPJson = new JSONObject(sb.toString());
				// getString throws JSONException when the key is absent, which the catch below
				// turns into the getNetIp2 fallback.
				ip = IPJson.getString("ip");
			} else {
				Log.e("提示", "网络连接异常，无法获取IP地址！");
				return getNetIp2(context);
			}
		} catch (Exception e) {
			Log.e("提示", "获取IP地址时出现异常，异常信息是：" + e.toString());
			// The fallback call finishes before the finally block closes this method's own
			// connection.
			return getNetIp2(context);
		} finally {
			closeConnection(inputStream, con);
		}
		// Catches the case where the service answered 200 but the "ip" value was empty.
		if (StringUtils.isEmpty(ip)) {
			return getNetIp2(context);
		}
		return ip;
	}

	/**
	 * 获取外网IP
	 */
	public static String getNetIp2(Context context) {
		// Second source: requests the app's home base URL plus "ip/" and expects plain text
		// containing the label "IP : ".
		boolean flag = PreferencesUtils.getBoolean(context, "PreferencesUtils.USER.NOTICE", false);
		if (!flag) {
			return "";
		}
		String ip = "";
		InputStream inputStream = null;
		HttpURLConnection con = null;
		try {
			StringBuilder sb = new StringBuilder();
			sb.append(ConstantsURL.getHome_Base_Url(context));
			sb.append("ip/");
			URL url = new URL(sb.toString());
			// 获取URLConnection对象对应的输入流
			con = (HttpURLConnection) url.openConnection();
			con.setUseCaches(false);
			if (con.getResponseCode() == 200) {
				// 获取连接对象的输入流
				inputStream = con.getInputStream();
				// 将字节输入流转换为字符输入流
				BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
				String temp = null;
				sb = new StringBuilder();
				// 读取信息
				while ((temp = br.readLine()) != null) {
					sb.append(temp + "\n");
				}
				JSONObject IPJson = new JSONObject();
				String content = sb.toString();
				// Takes everything from the label onward, then removes the label and every
				// newline, so a body "Your IP : x\n" yields "x"; without the label indexOf is -1,
				// substring throws, and the catch leaves ip as "".
				ip = content.substring(content.indexOf("IP : "));
				ip = ip.replace("IP : ", "");
				// Removing all newlines also joins any lines that follow the address onto the
				// result.
				ip = ip.replace("\n", "");
			} else {
				Log.e("提示", "网络连接异常，无法获取IP地址！");
			}
		} catch (Exception e) {
			Log.e("提示", "获取IP地址时出现异常，异常信息是：" + e.toString());
		} finally {
			closeConnection(inputStream, con);
		}
		return ip;
	}

	/**
	 * Either argument may be null; the stream is closed first and the connection is disconnected
	 * even if closing the stream threw.
	 */
	private static void closeConnection(InputStream inputStream, HttpURLConnection con) {
		try {
			if (inputStream != null) {
				inputStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (con != null) {
			con.disconnect();
		}
	}

	/**
	 * 获取本机IP地址
	 */
	public static String getIpAddress(Context context) {
		// Tries the Wi-Fi address first, then scans all network interfaces; any exception,
		// including a null WifiManager, is logged and the current ip is returned.
		boolean flag = PreferencesUtils.getBoolean(context, "PreferencesUtils.USER.NOTICE", false);
		if (!flag) {
			return "";
		}
		String ip = "";
		try {
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			ip = Formatter.formatIpAddress(wifiInfo.getIpAddress());
			if (!StringUtils.isBlank(ip) && !"0.0.0.0".equals(ip)) {
				return ip;
			}
			// Returns the first address that is neither loopback nor link-local, in interface
			// enumeration order, so it may be IPv4 or IPv6.
			Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
			while (enumeration.hasMoreElements()) {
				NetworkInterface nif = enumeration.nextElement();
				Enumeration<InetAddress> inetAddresses = nif.getInetAddresses();
				while (inetAddresses.hasMoreElements()) {
					InetAddress inetAddress = inetAddresses.nextElement();
					if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
						return inetAddress.getHostAddress();
					}
				}
			}

		} catch (Exception e) {
			Log.e("WifiPreferenceIpAddress", e.toString());
		}
		return ip;
	}

	/**
	 * 将数组转换成ArrayList
	 */
	public static ArrayList<String> arrayToList(String[] array) {
		// Copies elements in order; an empty array gives an empty list and a null array throws
		// NullPointerException.
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < array.length; i++) {
			list.add(array[i]);
		}
		return list;
	}

	/**
	 * 添加用户密码
	 */
	public static void addUserNameAndPasswordParameters(List<NameValuePair> params, Context context) {
		// Uses the stored logged-in user; with no user the list is left unchanged.
		User user = LoginRegisterUtils.getUser(context);
		if (user != null) {
			addUserNameAndPasswordParameters(params, context, user);
		}
	}

	/**
	 * 添加用户密码
	 */
	public static void addUserNameAndPasswordParameters(List<NameValuePair> params, Context context, User user) {
		// Adds "xphone" only for a non-blank phone, always adds "username", then adds a derived
		// password rather than the stored one.
		if (user == null) {
			return;
		}
		if (!StringUtils.isBlank(user.getPhone())) {
			params.add(new BasicNameValuePair("xphone", user.getPhone()));
		}
		params.add(new BasicNameValuePair("username", user.getUsername()));
		String password = user.getPassword();
		try {
			// The password is salted with the literal suffix, hashed, and cut to the ten
			// characters at indexes 4 to 13; setCommonParametersWithUser repeats this derivation,
			// so both must change together.
			password = MD5Util.md5(password + "APP_SIGIN");
			password = password.substring(4, 14);
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.add(new BasicNameValuePair("password", password));
	}

	/**
	 * Produces "/name/value" segments in list order with no encoding, e.g. [(from,a),(version,3)]
	 * gives "/from/a/version/3"; an empty list gives "".
	 */
	public static String getParametersByValuePairs(List<NameValuePair> params) {
		// 通用部分
		StringBuffer paramsBuffer = new StringBuffer();
		for (int i = 0; i < params.size(); i++) {
			NameValuePair val = params.get(i);
			paramsBuffer.append("/");
			paramsBuffer.append(val.getName());
			paramsBuffer.append("/");
			paramsBuffer.append(val.getValue());
		}
		return paramsBuffer.toString();
	}

	// 得到常规参数
	public static List<NameValuePair> getCommonParameters(Context context) {
		// Minimal set: channel ("from") and app version code, with no user fields or timestamp.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("from", LoginRegisterUtils.getFrom(context)));
		params.add(new BasicNameValuePair("version", "" + Utils.getAppVersionCode(context)));
		return params;
	}

	// 得到常规参数
	public static List<NameValuePair> getCommonParametersWithUser(Context context) {
		String from = LoginRegisterUtils.getFrom(context);
		return getCommonParametersWithUser(from, context);
	}

	// 得到常规参数
	public static List<NameValuePair> getCommonParametersWithUser(String from, Context context) {
		// Field order is ip, from, version, codetime, then the user fields; the ip is whatever was
		// last stored under "ip_17500".
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String IP = PreferencesUtils.getString(context, "ip_17500");
		params.add(new BasicNameValuePair("ip", IP));
		params.add(new BasicNameValuePair("from", from));
		params.add(new BasicNameValuePair("version", "" + Utils.getAppVersionCode(context)));
		// Epoch milliseconds at build time, so two calls produce different parameter lists.
		long codetime = (new Date()).getTime();
		params.add(new BasicNameValuePair("codetime", codetime + ""));
		addUserNameAndPasswordParameters(params, context);
		return params;
	}

	/**
	 * Same fields as getCommonParametersWithUser but written into a RequestParams; unlike
	 * addUserNameAndPasswordParameters it never adds "xphone".
	 */
	public static void setCommonParametersWithUser(Context context, RequestParams params) {
		String ip = PreferencesUtils.getString(context, "ip_17500");
		params.add("ip", ip);
		String from = LoginRegisterUtils.getFrom(context);
		params.add("from", from);
		String version = "" + Utils.getAppVersionCode(context);
		params.add("version", version);
		long codetime = (new Date()).getTime();
		params.add("codetime", codetime + "");
		User user = LoginRegisterUtils.getUser(context);
		if (user != null) {
			params.add("username", user.getUsername());
			String password = user.getPassword();
			try {
				password = MD5Util.md5(password + "APP_SIGIN");
				password = password.substring(4, 14);
			} catch (Exception e) {
				e.printStackTrace();
			}
			params.add("password", password);
		}
	}

	// 得到常规参数
	public static List<NameValuePair> getCommonParametersWithUser(String version, String from, Context context) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("from", from));
		params.add(new BasicNameValuePair("version", version));
		long codetime = (new Date()).getTime();
		params.add(new BasicNameValuePair("codetime", codetime + ""));
		addUserNameAndPasswordParameters(params, context);
		return params;
	}

	/**
	 * Builds a query string such as "from=a+b&version=3" from [(from,"a b"),(version,"3")]: values
	 * are UTF-8 URL-encoded (space becomes "+"), names are not.
	 */
	public static String getParametersString(List<NameValuePair> params) {
		StringBuffer paramsBuffer = new StringBuffer();
		for (int i = 0; i < params.size(); i++) {
			// Each element is cast to BasicNameValuePair, so a list holding another NameValuePair
			// implementation throws ClassCastException.
			BasicNameValuePair val = (BasicNameValuePair) params.get(i);
			if (i != 0) {
				paramsBuffer.append("&");
			}
			paramsBuffer.append(val.getName());
			paramsBuffer.append("=");
			try {
				// A null value makes URLEncoder.encode throw NullPointerException, which this
				// catch does not handle.
				paramsBuffer.append(URLEncoder.encode(val.getValue(), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// Java requires every runtime to support UTF-8; were it missing, the name and "="
				// would stay with an empty value.
				Log.d("error", e.getMessage());
			}
		}
		return paramsBuffer.toString();
	}

	/**
	 * Wraps an HTML fragment in a full page whose viewport tag fixes the width to the device and
	 * whose style shrinks images to fit it.
	 */
	public static String getHtmlData(String bodyHTML) {
		// 可以修改
		String head = "<html><head>" + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
				+ "<style>img{max-width: 100%; width:auto; height:auto;}</style>" + "</head><body>";
		String end = "</body></html>";
		return head + bodyHTML + end;
	}

	// 默认的WebView设置
	public static void setWebSettings(Context context, WebView webView) {
		// Shared WebView setup: JavaScript on, UTF-8 default encoding, single-column layout, no
		// zoom, and the app's own user-agent string.
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setDefaultTextEncodingName("utf-8");
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setJavaScriptEnabled(true);
		settings.setNeedInitialFocus(false);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setSupportZoom(false);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setUseWideViewPort(false);
		settings.setUserAgentString(APPSUtil.getUserAgent(context));
	}

	// 通过id名，获取图片id
	public static int getResourceId(String strId) {
		// Looks up a static field of R.drawable by name through reflection, e.g. "foo" yields
		// R.drawable.foo; an unknown name or any other failure yields 0.
		try {
			Field field = R.drawable.class.getField(strId);
			return Integer.parseInt(field.get(null).toString());
		} catch (Exception e) {
			return 0;
		}
	}

	// 透明状态栏并设置状态栏颜色
	public static void initSystemBar(Activity activity) {
		// The translucent-status flag is set before the tint manager is created so the tinted bar
		// has a transparent status area to draw behind.
		setTranslucentStatus(activity, true);
		SystemBarTintManager tintManager = new SystemBarTintManager(activity);
		tintManager.setNavigationBarTintEnabled(true);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.black);// 通知栏所需颜色
	}

	/**
	 * Sets or clears only the FLAG_TRANSLUCENT_STATUS bit, leaving the window's other flags
	 * untouched.
	 */
	private static void setTranslucentStatus(Activity activity, boolean on) {
		Window window = activity.getWindow();
		WindowManager.LayoutParams winParams = window.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		window.setAttributes(winParams);
	}

	/**
	 * Uses the top of the visible display frame; if that is 0 it reads the framework dimension
	 * "status_bar_height" by reflection.
	 */
	public static int getStatusHeight(Activity activity) {
		int statusHeight = 0;
		Rect rect = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		statusHeight = rect.top;
		if (0 == statusHeight) {
			Class<?> dimenClass;
			try {
				dimenClass = Class.forName("com.android.internal.R$dimen");
				Object dimens = dimenClass.newInstance();
				int statusBarHeightId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimens).toString());
				statusHeight = activity.getResources().getDimensionPixelSize(statusBarHeightId);
			} catch (Exception e) {
				// 还有需要适配的情况
				e.printStackTrace();
				// When the reflective lookup fails, a fixed 44 is returned as the height.
				statusHeight = 44;
				return statusHeight;
			}
		}
		return statusHeight;
	}

	// 复制
	public static void clipboard(String url, Activity activity) {
		if (url == null || url.length() == 0) {
			throw new IllegalArgumentException("url 不能为空");
		}
		if (activity == null) {
			throw new IllegalArgumentException("context 不能为空");
		}
		if (!url.startsWith("lc://clipboard")) {
			throw new IllegalArgumentException("错误的url格式，必须lc://clipboard开头");
		}
		Map<String, String> params = Utils.getUrlParametersMap(url);
		// A URL without a "content" parameter is a silent no-op: nothing is copied and no toast is
		// shown.
		if (params.containsKey("content")) {
			// The one-argument decode uses the platform default charset; if the parsed map holds
			// "a%20b", the clipboard receives "a b".
			String content = URLDecoder.decode(params.get("content"));
			ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData textCd = ClipData.newPlainText("", content);
			cm.setPrimaryClip(textCd);
			ToastUtils.toast(activity, "已经复制到剪贴板", 2, 2);
		}
	}

	/**
	 * Normalizes kind with the original name before mapping the name to its lebi id, then reads
	 * the cached JSON for that id; no cache or no array gives an empty list.
	 */
	public static List<KPIGroup> getKPIGroupName(Context context, String name, String kind) {
		kind = CommonUtil.fixedArcType(name, kind);
		name = LotteryNumberUtils.changeAsLebiLotid(name);
		List<KPIGroup> KPIGroups = new ArrayList<KPIGroup>();
		String json = null;
		json = PreferencesUtils.getString(context, "lebi_" + name);
		if (StringUtils.isEmpty(json)) {
			return KPIGroups;
		}
		com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(json);
		String jsonkey = "groups";
		// Only "schs" selects the "groups_sch" array; every other kind reads "groups".
		if (kind.equals("schs")) {
			jsonkey = "groups_sch";
		}
		json = jsonObject.toJSONString();
		com.alibaba.fastjson.JSONObject lebiObject = JSON.parseObject(json);
		JSONArray jsonArray = lebiObject.getJSONArray(jsonkey);
		if (jsonArray != null) {
			if (jsonArray != null && jsonArray.size() > 0) {
				for (int i = 0; i < jsonArray.size(); i++) {
					com.alibaba.fastjson.JSONObject groupObject = jsonArray.getJSONObject(i);
					json = groupObject.toJSONString();
					if (jsonkey.equals("groups_sch")) {
						// The rename runs on each group's whole serialized text, so every
						// "include" substring, key or value, becomes "schkpilist" before binding
						// to KPIGroup.
						json = json.replace("include", "schkpilist");
					}
					KPIGroup newsKPIGroup = JSON.parseObject(json, KPIGroup.class);
					KPIGroups.add(newsKPIGroup);
				}
			}
		}
		return KPIGroups;
	}

	/**
	 * Rules in order: qxc and qlc always become "arcs"; "dans" survives only for 3d, sjh and pl3;
	 * anything outside arcs/dans/schs becomes "arcs". Examples: ("ssq","dans") gives "arcs",
	 * ("3d","dans") gives "dans", ("ssq","tongji") gives "arcs".
	 */
	public static String fixedArcType(String lotid, String kind) {
		if (lotid.equals("qxc") || lotid.equals("qlc")) {
			kind = "arcs";
		}
		if (!lotid.equals("3d") && !lotid.equals("sjh") && !lotid.equals("pl3") && kind.equals("dans")) {
			// 只有3d、sjh、pl3支持单号
			kind = "arcs";
		}
		if (!kind.equals("arcs") && !kind.equals("dans") && !kind.equals("schs")) {
			kind = "arcs";
		}
		return kind;
	}

	/**
	 * Linear search of getKPIList by English name, returning the first match or null; "tongji"
	 * bypasses fixedArcType because that would rewrite it to "arcs".
	 */
	public static ChartItem getKPI(Context context, String name, String kind, String category, String kpiname) {
		if (!kind.equals("tongji")) {
			kind = CommonUtil.fixedArcType(name, kind);
		}
		List<ChartItem> chartItemList = CommonUtil.getKPIList(context, name, kind, category, false);
		for (int i = 0; i < chartItemList.size(); i++) {
			ChartItem item = chartItemList.get(i);
			if (item.getEn().equals(kpiname)) {
				return item;
			}
		}
		return null;
	}

	// 得到指标英文名称
	public static String[] getNewKpiByLotid(Context context, String name, String kind, String category, boolean expert) {
		if (!kind.equals("tongji")) {
			kind = CommonUtil.fixedArcType(name, kind);
		}
		name = LotteryNumberUtils.changeAsLebiLotid(name);
		List<ChartItem> chartItemList = CommonUtil.getKPIList(context, name, kind, category, expert);
		name = LotteryNumberUtils.changeAsLebiLotid(name);
		if (chartItemList.size() > 0) {
			List<String> list = new ArrayList<String>();
			for (int i = 0; i < chartItemList.size(); i++) {
				list.add(chartItemList.get(i).getEn());
			}
			String[] ds = new String[chartItemList.size()];
			list.toArray(ds);
			return ds;
		} else {
			// An empty cache with kind "schs" or "dans" returns here before the category checks,
			// so those kinds never reach the arcs tables.
			if ("schs".equals(kind)) {
				if ("tt".equals(category)) {
					return new String[] { "3##dudan##10", "2##shuangdan##10", "3##liuma##10", "4##dudan##lz", "5##dudan##lz", "3##shuangdan##lz",
							"4##liuma##lz", "5##liuma##lz" };
				} else {
					return Constant.SCH_KPIS;
				}
			} else if ("dans".equals(kind)) {
				return Constant.DANSHA_KPIS;
			}

			// "tt" and "lh" retry with category "free_withoutOthers"; that category is neither of
			// them, so the recursion stops after one level and lands in the free tables.
			if ("tt".equals(category) || "lh".equals(category)) {
				return getNewKpiByLotid(context, name, kind, "free_withoutOthers", expert);
			}

			// Example: ("ssq","arcs","free") with no cache returns Constant.SSQ_FREE_KPIS_NEW; a
			// lottery id matching no branch returns an empty array.
			if ("arcs".equals(kind)) {
				if ("toll".equals(category)) {
					if ("3d".equals(name) || "pl3".equals(name) || "sjh".equals(name)) {
						return Constant.SD_KPIS_NEW;
					} else if ("ssq".equals(name)) {
						return Constant.SSQ_KPIS_NEW;
					} else if ("dlt".equals(name)) {
						return Constant.DLT_KPIS_NEW;
					} else if ("qxc".equals(name) || "7xc".equals(name)) {
						return Constant.QXC_KPIS_NEW;
					} else if ("qlc".equals(name) || "7lc".equals(name)) {
						return Constant.QLC_KPIS_NEW;
					} else if ("pl5".equals(name) || "p5".equals(name)) {
						return Constant.PL5_KPIS_NEW;
					}
				} else {
					if ("3d".equals(name) || "pl3".equals(name) || "sjh".equals(name)) {
						return Constant.SD_FREE_KPIS_NEW;
					} else if ("ssq".equals(name)) {
						return Constant.SSQ_FREE_KPIS_NEW;
					} else if ("dlt".equals(name)) {
						return Constant.DLT_FREE_KPIS_NEW;
					} else if ("dlt".equals(name)) {
						return Constant.DLT_FREE_KPIS_NEW;
					} else if ("qxc".equals(name) || "7xc".equals(name)) {
						return Constant.QXC_FREE_KPIS_NEW;
					} else if ("qlc".equals(name) || "7lc".equals(name)) {
						return Constant.QLC_FREE_KPIS_NEW;
					} else if ("pl5".equals(name) || "p5".equals(name)) {
						return Constant.PL5_FREE_KPIS_NEW;
					}
				}
			}
			return new String[] {};
		}
	}

	// 新热门的kpi名称
	public static String[] getNewKpiNameByLotid(Context context, String name, String kind, String category, boolean expert) {
		if (!kind.equals("tongji")) {
			kind = CommonUtil.fixedArcType(name, kind);
		}
		name = LotteryNumberUtils.changeAsLebiLotid(name);
		List<ChartItem> chartItemList = CommonUtil.getKPIList(context, name, kind, category, expert);
		if (chartItemList.size() > 0) {
			List<String> list = new ArrayList<String>();
			for (int i = 0; i < chartItemList.size(); i++) {
				list.add(chartItemList.get(i).getCn());
			}
			String[] ds = new String[chartItemList.size()];
			list.toArray(ds);
			return ds;
		} else {
			if ("schs".equals(kind)) {
				if ("tt".equals(category)) {
					// These eight labels correspond position by position to the eight ids in
					// getNewKpiByLotid's "tt" list, e.g. "3天独胆-10期" to "3##dudan##10".
					return new String[] { "3天独胆-10期", "2天双胆-10期", "3天六码-10期", "4天独胆-连准", "5天独胆-连准", "3天双胆-连准",
							"4天六码-连准", "5天六码-连准" };
				} else {
					return Constant.SCH_KPIS_NAME;
				}
			} else if ("dans".equals(kind)) {
				return Constant.DANSHA_KPIS_NAME;
			}

			if ("tt".equals(category) || "lh".equals(category)) {
				return getNewKpiNameByLotid(context, name, kind, "free_withoutOthers", expert);
			}

			// Starts as an empty array so a lottery id matching no branch still returns a non-null
			// result.
			String[] s = new String[] {};
			if ("arcs".equals(kind)) {
				if ("toll".equals(category)) {
					if ("3d".equals(name) || "pl3".equals(name) || "sjh".equals(name)) {
						s = Constant.SD_KPIS_NAME_NEW;
					} else if ("ssq".equals(name)) {
						s = Constant.SSQ_KPIS_NAME_NEW;
					} else if ("dlt".equals(name)) {
						s = Constant.DLT_KPIS_NAME_NEW;
					} else if ("qxc".equals(name) || "7xc".equals(name)) {
						s = Constant.QXC_KPIS_NAME_NEW;
					} else if ("qlc".equals(name) || "7lc".equals(name)) {
						s = Constant.QLC_KPIS_NAME_NEW;
					} else if ("p5".equals(name) || "pl5".equals(name)) {
						s = Constant.PL5_KPIS_NAME_NEW;
					}
				} else {
					if ("3d".equals(name) || "pl3".equals(name) || "sjh".equals(name)) {
						s = Constant.SD_FREE_KPIS_NAME_NEW;
					} else if ("ssq".equals(name)) {
						s = Constant.SSQ_FREE_KPIS_NAME_NEW;
					} else if ("dlt".equals(name)) {
						s = Constant.DLT_FREE_KPIS_NAME_NEW;
					} else if ("qxc".equals(name) || "7xc".equals(name)) {
						s = Constant.QXC_FREE_KPIS_NAME_NEW;
					} else if ("qlc".equals(name) || "7lc".equals(name)) {
						s = Constant.QLC_FREE_KPIS_NAME_NEW;
					} else if ("p5".equals(name) || "pl5".equals(name)) {
						s = Constant.PL5_FREE_KPIS_NAME_NEW;
					}
				}
			} else if ("schs".equals(kind)) {
				s = Constant.SCH_KPIS_NAME;
				if ("tt".equals(category)) {
					s = new String[] { "3天独胆-10期", "2天双胆-10期", "3天六码-10期", "4天独胆-连准", "5天独胆-连准", "3天双胆-连准",
							"4天六码-连准", "5天六码-连准" };
				}
			} else if ("dans".equals(kind)) {
				s = Constant.DANSHA_KPIS_NAME;
			}
			return s;
		}
	}

	/**
	 * Empty names and "sjh" are read as "3d" before the lebi id mapping, so they share 3d's cached
	 * definitions.
	 */
	public static List<ChartItem> getKPIList(Context context, String name, String kind, String category, boolean expert) {
		String lotid = name;
		// 空值和sjh按3d处理
		if (StringUtils.isEmpty(lotid) || lotid.equals("sjh")) {
			lotid = "3d";
		}
		lotid = LotteryNumberUtils.changeAsLebiLotid(lotid);
		List<ChartItem> chartItemList = new ArrayList<ChartItem>();
		// 只有在arcs的toll的情况下,才加热门,积分,查阅
		if (kind.equals("arcs") && category.equals("toll")) {
			ChartItem one = new ChartItem("hot", "热门");
			chartItemList.add(one);
			chartItemList.add(new ChartItem("scores", "积分"));
			chartItemList.add(new ChartItem("clicks", "查阅"));
		}
		String json = PreferencesUtils.getString(context, "lebi_" + lotid);
		if (StringUtils.isEmpty(json)) {
			return chartItemList;
		}
		Boolean alltongji = false;
		// "tongji" reads the "arcs" array and then appends the "dans" array, e.g. 4 arcs and 2
		// dans entries give 6 items.
		if (kind.equals("tongji")) {
			// 合并综合单
			alltongji = true;
			kind = "arcs";
		}
		com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(json);
		json = jsonObject.toJSONString();
		com.alibaba.fastjson.JSONObject lebiObject = JSON.parseObject(json);
		JSONArray jsonArray = lebiObject.getJSONArray(kind);
		if (jsonArray != null) {
			if (jsonArray != null && jsonArray.size() > 0) {
				for (int i = 0; i < jsonArray.size(); i++) {
					com.alibaba.fastjson.JSONObject groupObject = jsonArray.getJSONObject(i);
					json = groupObject.toJSONString();
					// Each element is rebound to ChartItem through its JSON text, so only fields
					// ChartItem declares are kept.
					ChartItem newsKPIGroup = JSON.parseObject(json, ChartItem.class);
					chartItemList.add(newsKPIGroup);
				}
			}
		}
		if (alltongji) {
			// 合并综合单
			jsonArray = lebiObject.getJSONArray("dans");
			if (jsonArray != null) {
				if (jsonArray != null && jsonArray.size() > 0) {
					for (int i = 0; i < jsonArray.size(); i++) {
						com.alibaba.fastjson.JSONObject groupObject = jsonArray.getJSONObject(i);
						json = groupObject.toJSONString();
						ChartItem newsKPIGroup = JSON.parseObject(json, ChartItem.class);
						chartItemList.add(newsKPIGroup);
					}
				}
			}
		}
		return chartItemList;
	}

	/**
	 * Maps pl3 to p3 and pl5 to p5; every other id, including null, comes back unchanged.
	 */
	public static String getToolsLotid(String lotid) {
		// p3 p5
		if ("pl3".equals(lotid)) {
			return "p3";
		} else if ("pl5".equals(lotid)) {
			return "p5";
		} else if ("3d".equals(lotid)) {
			return "3d";
		} else {
			return lotid;
		}
	}

	/**
	 * Display labels that line up by index with getPriceKeyList, e.g. "5乐币" with "5" and "全部" with
	 * "all".
	 */
	public static ArrayList<String> getPriceList() {
		ArrayList<String> list = new ArrayList<String>();
		list.add("全部");
		list.add("5乐币");
		list.add("10乐币");
		list.add("15乐币");
		list.add("20乐币");
		return list;
	}

	public static ArrayList<String> getPriceKeyList() {
		ArrayList<String> list = new ArrayList<String>();
		list.add("all");
		list.add("5");
		list.add("10");
		list.add("15");
		list.add("20");
		return list;
	}

	/**
	 * Sorting by hot, scores or clicks forces expert off, so the streak labels are never offered
	 * for those sorts.
	 */
	public static ArrayList<String> getBangdanList(boolean expert, String kind, String category, String lotName, String name) {
		ArrayList<String> list = new ArrayList<String>();
		// 按热门、积分、查阅排序时不显示连对连错
		if (name != null) {
			if (name.equals("hot") || name.equals("scores") || name.equals("clicks")) {
				expert = false;
			}
		}
		// The "tt" category offers short lists: qxc/qlc only "10期"; ssq/dlt with arcs add "连对" and
		// "单期"; schs uses rounds ("轮") instead of periods.
		if ("tt".equals(category)) {
			// Under "tt" a null lotName throws NullPointerException.
			if (lotName.equals("qxc") || lotName.equals("qlc")) {
				list.add("10期");
			} else if ((lotName.equals("ssq") || lotName.equals("dlt")) && "arcs".equals(kind)) {
				list.add("10期");
				list.add("连对");
				list.add("单期");
			} else {
				if ("schs".equals(kind)) {
					list.add("10轮");
					list.add("连对");
				} else {
					list.add("10期");
					list.add("连对");
				}
			}
		} else {
			if ("schs".equals(kind)) {
				if (expert) {
					list.add("连对");
				}
				list.add("10轮");
				list.add("20轮");
				list.add("30轮");
				list.add("50轮");
				list.add("100轮");
			} else {
				// Non-tt, non-schs labels match getBangdanKeyList by index: seven periods, then
				// "连对"/"连错" for experts, pairing with lz/lc or lianzhun/liancuo.
				list.add("7期");
				list.add("10期");
				list.add("14期");
				list.add("20期");
				list.add("28期");
				list.add("50期");
				list.add("100期");
				if (expert) {
					list.add("连对");
					list.add("连错");
				}
			}
		}
		return list;
	}

	/**
	 * Defaults to category "free" and lottery "3d"; the empty sort name keeps the expert flag as
	 * passed.
	 */
	public static ArrayList<String> getBangdanList(boolean expert, String kind) {
		return getBangdanList(expert, kind, "free", "3d", "");
	}

	/**
	 * isLotApi picks the streak key spelling: "lianzhun"/"liancuo" versus "lz"/"lc".
	 */
	public static ArrayList<String> getBangdanKeyList(boolean expert, String kind, boolean isLotApi) {
		ArrayList<String> list = new ArrayList<String>();
		list.add("7");
		list.add("10");
		list.add("14");
		list.add("20");
		list.add("28");
		list.add("50");
		list.add("100");
		if (expert) {
			if (isLotApi) {
				list.add("lianzhun");
				list.add("liancuo");
			} else {
				list.add("lz");
				list.add("lc");
			}
		}
		return list;
	}

	/**
	 * Both period ("期") and round ("轮") suffixes map to the same number, e.g. "20轮" gives "20",
	 * "连对" gives "lz", and "单期" gives "1"; unknown titles default to "10".
	 */
	public static String getBangdankeyByTitle(String title) {
		if ("7期".equals(title) || "7轮".equals(title)) {
			return "7";
		} else if ("1期".equals(title) || "单期".equals(title) || "1轮".equals(title)) {
			return "1";
		} else if ("10期".equals(title) || "10轮".equals(title)) {
			return "10";
		} else if ("12期".equals(title) || "12轮".equals(title)) {
			return "12";
		} else if ("14期".equals(title) || "14轮".equals(title)) {
			return "14";
		} else if ("20期".equals(title) || "20轮".equals(title)) {
			return "20";
		} else if ("28期".equals(title) || "28轮".equals(title)) {
			return "28";
		} else if ("30期".equals(title) || "30轮".equals(title)) {
			return "30";
		} else if ("50期".equals(title) || "50轮".equals(title)) {
			return "50";
		} else if ("100期".equals(title) || "100轮".equals(title)) {
			return "100";
		} else if ("200期".equals(title) || "200轮".equals(title)) {
			return "200";
		} else if ("连准".equals(title) || "连对".equals(title)) {
			return "lz";
		} else if ("连错".equals(title)) {
			return "lc";
		} else if ("单期".equals(title)) {
			return "dq";
		} else if ("本月".equals(title)) {
			return "month";
		} else if ("上月".equals(title)) {
			return "lastm";
		} else if ("今年".equals(title)) {
			return "year";
		} else if ("全部".equals(title)) {
			return "all";
		} else if ("关注".equals(title)) {
			return "att";
		} else if ("浏览".equals(title)) {
			return "cli";
		}
		return "10";
	}

	/**
	 * Selects which list getToolsLotNameList builds.
	 */
	public enum TOOLSType {
		LEBI_SS, LEBI_ZST, CH_SS, CH_ZST
	}

	/**
	 * Lottery labels for result screens; getResultLotNameList is this list plus a final summary
	 * entry.
	 */
	public static ArrayList<String> getLotNameList() {
		ArrayList<String> list = new ArrayList<String>();
		list.add("3D试前");
		list.add("3D试后");
		list.add("双色球");
		list.add("快乐8");
		list.add("七乐彩");
		list.add("排列3");
		list.add("大乐透");
		list.add("排列5");
		list.add("7星彩");
		return list;
	}

	public static ArrayList<String> getMingrenLotNameList() {
		ArrayList<String> list = new ArrayList<String>();
		list.add("3D试前");
		list.add("3D试后");
		list.add("双色球");
		list.add("快乐8");
		list.add("排列3");
		list.add("排列5");
		list.add("大乐透");
		return list;
	}

	public static ArrayList<String> getResultLotNameList() {
		ArrayList<String> list = new ArrayList<String>();
		list.add("3D试前");
		list.add("3D试后");
		list.add("双色球");
		list.add("快乐8");
		list.add("七乐彩");
		list.add("排列3");
		list.add("大乐透");
		list.add("排列5");
		list.add("7星彩");
		list.add("总汇总");
		return list;
	}

	// 所有工具的列表
	public static ArrayList<String> getToolsLotNameList(TOOLSType type) {
		ArrayList<String> list = new ArrayList<String>();
		if (type == TOOLSType.LEBI_SS) {
			list.add("福彩3D");
			list.add("双色球");
			list.add("双色球蓝球");
			list.add("大乐透前区");
			list.add("大乐透后区");
			list.add("排列3");
			list.add("排列5");
			list.add("7星彩前区");
			list.add("7星彩后区");
			list.add("福彩3D");
			list.add("双色球");
			list.add("大乐透");
			list.add("排列3");
			list.add("排列5");
			list.add("快乐8过滤");
			list.add("快乐8旋转矩阵");
		} else if (type == TOOLSType.CH_SS) {
			list.add("重庆时时彩五星");
			list.add("新疆时时彩五星");
			list.add("天津时时彩五星");
			list.add("重庆时时彩后三");
			list.add("新疆时时彩后三");
			list.add("天津时时彩后三");
			list.add("重庆时时彩中三");
			list.add("新疆时时彩中三");
			list.add("天津时时彩中三");
			list.add("重庆时时彩前三");
			list.add("新疆时时彩前三");
			list.add("天津时时彩前三");
		} else if (type == TOOLSType.LEBI_ZST) {
			list.add("双色球");
			list.add("福彩3D");
			list.add("七乐彩");
			list.add("大乐透");
			list.add("排列3");
			list.add("排列5");
			list.add("七乐彩");
			list.add("7星彩");
		} else if (type == TOOLSType.CH_ZST) {
			list.add("重庆时时彩");
			list.add("新疆时时彩");
			list.add("天津时时彩");
			list.add("山东11选五");
			list.add("广东11选五");
			list.add("江西11选五");
			list.add("内蒙快三");
			list.add("湖北快三");
			list.add("安徽快三");
			list.add("江苏快三");
			list.add("吉林快三");
			list.add("重庆快乐十分");
		}
		return list;
	}

	/**
	 * 打开拨号界面(Intent.ACTION_DIAL)，不直接拨出
	 */
	public static boolean intentToCall(Context context, String PhoneNumber) {
		// Opens the dialer prefilled with the number, without calling; returns false without
		// starting anything for a null context or empty number.
		if (context == null || StringUtils.isEmpty(PhoneNumber)) {
			return false;
		}
		Uri telUri = Uri.parse("tel:" + PhoneNumber);
		Intent intent = new Intent(Intent.ACTION_DIAL, telUri);
		context.startActivity(intent);
		return true;
	}

	// 将span/b颜色样式替换为font标签
	public static final String replaceSpanAsFont(String text) {
		// Swaps known span/b openings for colored font tags that Html.fromHtml renders; only
		// "</span>" is rewritten, "</b>" closers are left as they are, and null or empty input
		// gives "".
		if (StringUtils.isEmpty(text)) {
			return "";
		}
		return text.replace("<span class=\"ccred\">", "<font  style=\"word-wrap:break-word\" color=\"#cd0000\">")
				.replace("<span class='ccred'>", "<font  style=\"word-wrap:break-word\" color=\"#cd0000\">")
				.replace("<span class=\"ccgreen\">", "<font style=\"word-wrap:break-word\"  color=\"#cd0000\">")
				.replace("<span class='ccgreen'>", "<font style=\"word-wrap:break-word\"  color=\"#cd0000\">")
				.replace("<span class=\"ccpurple\">", "<font style=\"word-wrap:break-word\" color=\"#6687bf\">")
				.replace("<span class=\"ccyellow\">", "<font style=\"word-wrap:break-word\" color=\"#fdd000\">")
				.replace("<span class=\"ccblue\">", "<font style=\"word-wrap:break-word\" color=\"#314ac8\">")
				.replace("<b class=\"ccred\">", "<font  style=\"word-wrap:break-word\" color=\"#cd0000\">")
				.replace("<b class=\"ccblue\">", "<font  style=\"word-wrap:break-word\" color=\"#1678ff\">")
				.replace("<b class=\"ccgreen\">", "<font  style=\"word-wrap:break-word\" color=\"#0cb118\">")
				.replace("</span>", "</font>");
	}

	// 去掉颜色font标签
	public static final String removeSpan(String text) {
		// Strips exactly the opening font strings that replaceSpanAsFont writes, including their
		// double spaces, plus every "</font>"; font tags with other spacing or colors lose only
		// their closers.
		if (StringUtils.isEmpty(text)) {
			return "";
		}
		return text.replace("<font  style=\"word-wrap:break-word\" color=\"#cd0000\">", "")
				.replace("<font style=\"word-wrap:break-word\"  color=\"#cd0000\">", "")
				.replace("<font style=\"word-wrap:break-word\" color=\"#6687bf\">", "")
				.replace("<font style=\"word-wrap:break-word\" color=\"#fdd000\">", "")
				.replace("<font style=\"word-wrap:break-word\" color=\"#314ac8\">", "")
				.replace("<font  style=\"word-wrap:break-word\" color=\"#1678ff\">", "")
				.replace("<font  style=\"word-wrap:break-word\" color=\"#0cb118\">", "").replace("</font>", "");
	}

	// 显示的复制之类的框
	public static final void showCopyNumbersDialog(String title, String message, final Context context) {
		// Shows the message rendered as HTML; "关闭" has no listener and just dismisses, while "复制"
		// copies the original markup after removeSpan.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		if (title != null) { // 包含标题
			builder.setTitle(title);
		}
		builder.setMessage(Html.fromHtml(message));
		builder.setPositiveButton("关闭", null);
		final String copyString = message;
		builder.setNegativeButton("复制", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				// 复制的文字不带样式
				ClipData textCd = ClipData.newPlainText("", removeSpan(copyString));
				cmb.setPrimaryClip(textCd);
				Toast.makeText(context, "已经复制到剪贴板", Toast.LENGTH_LONG).show();
			}
		});
		builder.show();
	}

	/**
	 * ping 指定主机，成功返回true
	 */
	public static final boolean ping(String host) {
		// Runs the system ping (-c 3 sends three probes, -w 100 sets a deadline in seconds) and
		// returns true only for exit status 0; it blocks the calling thread until ping ends.
		Process process = null;
		String result = null;
		try {
			process = Runtime.getRuntime().exec("ping -c 3 -w 100 " + host);// ping3次
			InputStream is = process.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			StringBuffer sb = new StringBuffer();
			String inline = "";
			// Output is drained before waitFor so the child cannot stall on a full pipe while this
			// thread waits for it.
			while ((inline = reader.readLine()) != null) {
				sb.append(inline);
			}
			Log.d("------ping-----", "result content : " + sb.toString());
			int status = process.waitFor();

			if (status == 0) {
				result = "success";
			} else {
				result = "failed";
			}
		} catch (IOException e) {
			result = "IOException";
		} catch (InterruptedException e) {
			result = "InterruptedException";
		} finally {
			// All three process streams are closed and the process destroyed whatever the outcome.
			if (process != null) {
				try {
					process.getInputStream().close();
					process.getErrorStream().close();
					process.getOutputStream().close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				process.destroy();
			}
			Log.d("----result---", "result = " + result);
		}
		if (result.equals("success")) {
			return true;
		}
		return false;
	}

	/**
	 * Background job that chooses reachable hosts and saves them as "DOMAIN_URL" and
	 * "API_BASE_URL" preferences, which other code reads.
	 */
	private static class LoadCheckHostThread implements Runnable {
		private Context context;

		public LoadCheckHostThread(Context context) {
			this.context = context;
		}

		@Override
		public void run() {
			try {
				boolean flag = PreferencesUtils.getBoolean(context, "PreferencesUtils.USER.NOTICE", false);
				if (!flag) {
					return;
				}
				// 检测可用的域名
				String DOMAIN_URL = ConstantsURL.DOMAIN_URL;
				// Candidates are probed in order and the first reachable one wins; the www host
				// maps to the same bare domain, and if none answers the ConstantsURL default is
				// saved.
				if (CommonUtil.ping("site-a.example")) {
					DOMAIN_URL = "site-a.example";
				} else if (CommonUtil.ping("www.site-a.example")) {
					DOMAIN_URL = "site-a.example";
				} else if (CommonUtil.ping("site-b.example")) {
					DOMAIN_URL = "site-b.example";
				} else if (CommonUtil.ping("api.site-c.example")) {
					DOMAIN_URL = "site-c.example";
				} else if (CommonUtil.ping("api.site-d.example")) {
					DOMAIN_URL = "site-d.example";
				}
				PreferencesUtils.putString(context, "DOMAIN_URL", DOMAIN_URL);

				// Same first-reachable selection for the API base; each run overwrites the saved
				// value even when every ping failed.
				String API_BASE_URL = ConstantsURL.API_BASE_URL;
				String KEY_API_BASE_URL = PreferencesUtils.getString(context, "API_BASE_URL");
				if (CommonUtil.ping("api.site-a.example")) {
					API_BASE_URL = ConstantsURL.API_BASE_URL;
				} else if (CommonUtil.ping("ipa-www.site-b.example")) {
					API_BASE_URL = ConstantsURL.API2_BASE_URL;
				} else if (CommonUtil.ping("api.site-c.example")) {
					API_BASE_URL = "https://api.site-c.example/";
				} else if (CommonUtil.ping("api.site-d.example")) {
					API_BASE_URL = "https://api.site-d.example/";
				}
				PreferencesUtils.putString(context, "API_BASE_URL", API_BASE_URL);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 检测域名
	 * 
	 * @param context
	 */
	public static void checkHost(Context context) {
		// Each call starts a new thread with no check for one already running; concurrent runs
		// each write the same preferences.
		new Thread(new LoadCheckHostThread(context)).start();
	}

	/**
	 *
	 * 判断当前CPU是否为x86架构
	 *
	 * @return
	 */
	public static boolean checkIfCPUx86() {
		// Matches any reported primary ABI containing "x86", which covers both x86 and x86_64.
		String cpuAbi = getSystemProperty("ro.product.cpu.abi", "arm");
		if (cpuAbi.contains("x86")) {
			return true;
		}
		return false;
	}

	/**
	 * 通过多种方法识别当前设备是32位还是64位，无法证实64位时默认返回32
	 *
	 * @return String
	 */
	public static String getArchType(Context context) {
		// Checks in order: the 64-bit ABI property, the first line of /proc/cpuinfo, then the ELF
		// class of libc; the first positive answer returns "64".
		if (getSystemProperty(CPU_ARCHITECTURE_KEY_64, "").length() > 0) {
			if (LOGENABLE) {
				Log.d("getSystemProperty", "CPU arch is 64bit");
			}
			return CPU_ARCHITECTURE_TYPE_64;
		}
		if (isCPUInfo64()) {
			return CPU_ARCHITECTURE_TYPE_64;
		}
		if (isLibc64()) {
			return CPU_ARCHITECTURE_TYPE_64;
		}
		if (LOGENABLE) {
			Log.d("getArchType()", "return cpu DEFAULT 32bit!");
		}
		return CPU_ARCHITECTURE_TYPE_32;
	}

	/**
	 * 获取系统属性
	 *
	 * @param key
	 *            属性key
	 * @param defaultValue
	 *            属性默认值
	 * @return 返回的属性值
	 */
	private static String getSystemProperty(String key, String defaultValue) {
		// Calls the hidden android.os.SystemProperties.get through reflection; the receiver
		// argument is ignored for this static method.
		String value = defaultValue;
		try {
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class, String.class);
			// The call is given "" as its default, so a missing property returns ""; defaultValue
			// is returned only when the reflection itself throws.
			value = (String) (get.invoke(c, key, ""));
		} catch (Exception e) {
			if (LOGENABLE) {
				Log.d("getSystemProperty", "key = " + key + ", error = " + e.getMessage());
			}
		}
		if (LOGENABLE) {
			Log.d("getSystemProperty", key + " = " + value);
		}
		return value;
	}

	/**
	 * Reads just the first line of /proc/cpuinfo and looks for "arch64" case-insensitively, which
	 * matches "AArch64"; a missing file or read error gives false.
	 */
	private static boolean isCPUInfo64() {
		File fileCPUInfo = new File(PROC_CPU_INFO_PATH);
		if (fileCPUInfo.exists()) {
			BufferedReader bufferedReader = null;
			InputStream inputStream = null;
			try {
				inputStream = new FileInputStream(fileCPUInfo);
				bufferedReader = new BufferedReader(new InputStreamReader(inputStream), 512);
				String line = bufferedReader.readLine();
				if (line != null && line.length() > 0 && line.toLowerCase(Locale.US).contains("arch64")) {
					if (LOGENABLE) {
						Log.d("isCPUInfo64()", "/proc/cpuinfo contains is arch64");
					}
					return true;
				} else {
					if (LOGENABLE) {
						Log.d("isCPUInfo64()", "/proc/cpuinfo is not arch64");
					}
				}
			} catch (Throwable t) {
				if (LOGENABLE) {
					Log.d("isCPUInfo64()", "read /proc/cpuinfo error = " + t.toString());
				}
			} finally {
				if (bufferedReader != null) {
					try {
						bufferedReader.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return false;
	}

	/**
	 * Tries the 32-bit library path first, then the lib64 path; either file with ELF class 2
	 * counts as 64-bit.
	 */
	private static boolean isLibc64() {
		File fileLibc = new File(SYSTEM_LIB_C_PATH);
		if (fileLibc.exists()) {
			byte[] eIndent = readELFHeadrIndentArray(fileLibc);
			// 根据libc.so的eIndent[4]判断32位和64位
			if (eIndent != null && (eIndent[EI_CLASS] == ELFCLASS64)) {
				if (LOGENABLE) {
					Log.d("#isLibc64()", "/system/lib/libc.so is 64bit");
				}
				return true;
			}
		}
		fileLibc = new File(SYSTEM_LIB_C_PATH_64);
		if (fileLibc.exists()) {
			byte[] eIndent = readELFHeadrIndentArray(fileLibc);
			// 根据libc.so的eIndent[4]判断32位和64位
			if (eIndent != null && (eIndent[EI_CLASS] == ELFCLASS64)) {
				if (LOGENABLE) {
					Log.d("#isLibc64()", "/system/lib64/libc.so is 64bit");
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Reads the first 16 bytes (the ELF e_ident array) with a single read; fewer bytes, a missing
	 * file or any error returns null.
	 */
	private static byte[] readELFHeadrIndentArray(File file) {
		byte[] result = null;
		if (file != null && file.exists()) {
			byte[] bufIndent = new byte[16];
			FileInputStream fileInputStream = null;
			try {
				fileInputStream = new FileInputStream(file);
				int lengthReadByteCount = fileInputStream.read(bufIndent, 0, 16);
				if (lengthReadByteCount == 16) {
					result = bufIndent;
				} else {
					if (LOGENABLE) {
						Log.e("readELFHeadrIndentArray", "Error: e_indent lenght should be 16, " + "but actual is " + lengthReadByteCount);
					}
				}
			} catch (Throwable t) {
				if (LOGENABLE) {
					Log.e("readELFHeadrIndentArray", "Error:" + t.toString());
				}
			} finally {
				if (fileInputStream != null) {
					try {
						fileInputStream.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return result;
	}

	/**
	 * Returns fixed rules text for the given lottery id; 3d, sjh and pl3 share one text, and an
	 * unknown or empty id returns "".
	 */
	public static String getTTDesc(String lotname) {
		if (StringUtils.isEmpty(lotname)) {
			return "";
		}
		// The non-short-circuit | evaluates all three equals calls, but the result is the same as
		// with ||.
		if (lotname.equals("3d") | lotname.equals("sjh") | lotname.equals("pl3")) {
			return "特推条件（符合以下其中一个条件即可晋升特推专家。）\n" + "独胆：10中6、连对≥5\n" + "双胆：10中9、连对≥8\n" + "三胆：10中9、连对≥8\n"
					+ "四胆：10中10、连对≥9\n" + "杀一码：10中10、连对≥9\n" + "杀二码：10中8、连对≥7\n" + "杀三码：10中6、连对≥5\n" + "五码：10中6、连对≥5\n"
					+ "六码：10中7、连对≥6\n" + "七码：10中8、连对≥7\n" + "独胆包星：10中5、连对≥4\n" + "定两和值：10中6、连对≥5\n" + "杀两和值：10中10、连对≥9\n"
					+ "定两跨度：10中9、连对≥8\n" + "杀两跨度：10中10、连对≥9\n" + "定两和尾：10中9、连对≥8\n" + "杀两和尾：10中10、连对≥9\n"
					+ "组选：10中6、连对≥5\n" + "直选：10中7、连对≥6\n" + "定位7*7*7：10中7、连对≥6\n" + "定位6*6*6：10中6、连对≥5\n"
					+ "定位5*5*5：10中5、连对≥4\n" + "定位4*4*4：10中4、连对≥3\n" + "注：以上各项参数有可能会根据实际情况进行调整，请大家随时关注。";
		}
		if (lotname.equals("ssq")) {
			return "（1）单期特推条件（上期成绩为依据，符合以下其中一个条件即可晋升特推专家。）\n" + "条件一：18红+1蓝中6+1；\n"
					+ "条件二：12红+3蓝中5+1以上（5+1、6+0、6+1）；\n" + "条件三：8红中5红或6红；\n" + "条件四：三红胆全中。\n"
					+ "（2）10期特推条件（最近10期为依据，符合以下其中一个条件即可晋升特推专家。）\n" + "24码中6码（10中5/连对≥4）\n"
					+ "18码中5码或以上（10中5/连对≥4）\n" + "12码中4码或以上（10中5/连对≥4）\n" + "8码中3码或以上（10中5/连对≥4）\n"
					+ "前区6胆中2胆或以上（10中8/连对≥7）\n" + "前区5胆中2胆或以上（10中7/连对≥6）\n" + "前区4胆中2胆或以上（10中6/连对≥5）\n"
					+ "前区3胆中1胆或以上（10中9/连对≥8）\n" + "前区2胆中1胆或以上（10中7/连对≥6）\n" + "前区独胆（10中6/连对≥5）\n"
					+ "前区杀3红（10中8/连对≥7）\n" + "前区杀6红（10中7/连对≥6）\n" + "龙头（10中6/连对≥5）\n" + "凤尾（10中6/连对≥5）\n"
					+ "后区6码（10中8/连对≥7）\n" + "后区5码（10中7/连对≥6）\n" + "后区4码（10中6/连对≥5）\n" + "后区3码（10中5/连对≥4）\n"
					+ "后区2码（10中4/连对≥3）\n" + "后区1码（10中3/连对≥2）\n" + "后区杀3码（10中8/连对≥7）\n" + "后区杀6码（10中9/连对≥8）\n"
					+ "15+4复式中五等奖或以上（10中7/连对≥6）\n" + "12+3复式中五等奖或以上（10中6/连对≥5）\n" + "9+2复式中五等奖或以上（10中5/连对≥4）\n";
		}
		if (lotname.equals("dlt")) {
			return "（1）单期特推条件（上期成绩为依据，符合以下其中一个条件即可晋升特推专家。）\n" + "条件一：18码+2中5+2；\n"
					+ "条件二：12码+4中4+2以上（即4+2、5+0、5+1、5+2）；\n" + "条件三：8码中4码或5码；\n" + "条件四：前区3胆全中。\n"
					+ "（2）10期特推条件（最近10期为依据，符合以下其中一个条件即可晋升特推专家。）\n" + "24前中5个（10中5、连对≥4）\n"
					+ "18前中4-5个（10中5、连对≥4）\n" + "12前中3-5个（10中5、连对≥4）\n" + "8前中3-5个（10中5、连对≥4）\n"
					+ "前5胆中2-5个（10中6、连对≥5）\n" + "前4胆中1-4个（10中9、连对≥8）\n" + "前3胆中1-3个（10中8、连对≥7）\n"
					+ "前2胆中1-2个（10中7、连对≥6）\n" + "前独胆（10中6、连对≥5）\n" + "杀3前（10中8、连对≥7）\n"
					+ "杀6前（10中7、连对≥6）\n" + "龙头（10中6、连对≥5）\n" + "凤尾（10中6、连对≥5）\n" + "后6胆中2个（10中8、连对≥7）\n"
					+ "后5胆中2个（10中6、连对≥5）\n" + "后4胆中2个（10中5、连对≥4）\n" + "后3胆中1-2个（10中8、连对≥7）\n"
					+ "后2胆中1-2个（10中7、连对≥6）\n" + "后独胆（10中6、连对≥5）\n" + "杀3后（10中8、连对≥7）\n"
					+ "杀6后（10中9、连对≥8）\n" + "15+6复式中八等奖(包含)以上（10中7、连对≥6）\n" + "12+5复式中八等奖(包含)以上（10中6、连对≥5）\n"
					+ "9+4复式中八等奖(包含)以上（10中5、连对≥4）";
		}
		if (lotname.equals("pl5")) {
			return "独胆(10中6)\n" + "双胆(10中8)\n" + "三胆(10中10)\n" + "杀一码(10连中)\n" + "杀二码(10中9)\n" + "6码(10中6)\n" + "7码(10中7)\n" + "定位7码(10中5)";
		}

		if (lotname.equals("kl8")) {
			return "选一(10中6/连对5)、选一2码(10中7/连对6)、选一3码(10中8/连对7)\n" + "选二(10中4/连对3)、选二3码(10中5/连对4)、选二4码(10中6/连对5)、选二5码(10中7/连对6)、选二6码(10中8/连对7)\n"
					+ "选三(10中5/连对4)、选三4码(10中6/连对5)、选三5码(10中7/连对6)、选三6码(10中5/连对4)、选三7码(10中6/连对5)\n"
					+ "选四(10中6/连对5)、选四5码(10中7/连对6)、选四6码(10中8/连对7)、选四10码(10中5/连对4)、选四15码(10中6/连对5)\n"
					+ "选五(10中5/连对4)、选五6码(10中6/连对5)、选五7码(10中7/连对6)、选五10码(10中6/连对5)、选五15码(10中7/连对6)\n"
					+ "选六(10中6/连对5)、选六7码(10中7/连对6)、选六8码(10中8/连对7)、选六15码(10中6/连对5)、选六20码(10中7/连对6)\n"
					+ "选七(10中5/连对4)、选七8码(10中6/连对5)、选七9码(10中7/连对6)、选七20码(10中6/连对5)、选七25码(10中7/连对6)\n"
					+ "选八(10中6/连对5)、选八9码(10中7/连对6)、选八10码(10中8/连对7)、选八20码(10中5/连对4)、选八25码(10中6/连对5)、选八30码(10中7/连对6)\n"
					+ "选九(10中6/连对5)、选九10码(10中7/连对6)、选九11码(10中8/连对7)、选九25码(10中5/连对4)、选九30码(10中6/连对5)、选九35码(10中7/连对6)\n"
					+ "选十(10中5/连对4)、选十11码(10中6/连对5)、选十12码(10中7/连对6)、选十30码(10中5/连对4)、选十35码(10中6/连对5)、选十40码(10中7/连对6)\n"
					+ "11码(10中6/连对5)\n" + "12码(10中6/连对5)\n" + "13码(10中6/连对5)\n" + "14码(10中6/连对5)\n" + "15码(10中6/连对5)\n" + "20码(10中6/连对5)\n"
					+ "杀1(10中9/连对8)\n" + "杀2(10中8/连对7)\n" + "杀3(10中7/连对6)\n" + "杀4(10中6/连对5)\n" + "杀5(10中5/连对4)";
		}

		if (lotname.equals("qxc")) {
			return "前独胆(10中6)\n" + "前2(10中8)\n" + "前3(10中10)\n" + "杀前1(10连中)\n" + "杀前2(10中9)\n" + "杀前3(10中8)\n" + "前6(10中6)\n" + "前7(10中7)\n" + "前包星(10中6)\n"
					+ "后6(10中9)\n" + "后5(10中8)\n" + "后4(10中7)\n" + "后3(10中6)\n" + "后2(10中5)\n" + "后1(10中4)\n" + "杀6后(10中9)\n" + "杀3后(10中10)";
		}

		if (lotname.equals("qlc")) {
			return "独胆(10中6)\n" + "双胆(10中8)\n" + "三胆(10中10)\n" + "杀一码(10连中)\n" + "杀二码(10中9)\n" + "杀三码(10中8)\n" + "22码(10中6)\n" + "18码(10中6)\n" + "12码(10中6)";
		}
		return "";
	}
}
