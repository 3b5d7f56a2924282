/*
 * Static helpers for a lottery client. They map lottery, article-type and pay-type codes to
 * indicator arrays, ranking tab labels and ranking keys. They also build the shared request
 * parameters (client tag, app version, optionally the stored username and a hashed password) and
 * turn those pairs into path-style or URL-encoded query strings. Finally they set up the social
 * share panel with WeChat, WeChat Moments, QQ and QZone. Apart from the preference write in logout
 * and the share SDK setup, each method works only on its arguments and returns a new value.
 */
package net.taltaria.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import net.taltaria.Constant;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.util.MD5Util;
import net.taltaria.lottery.utils.PreferencesUtils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CommonUtil {
	
	/**
	 * 删除关键信息
	 */
	public static void logout(Context ctx) {
		// Only the "uploaded_device" preference is reset here; no other stored value is touched.
		PreferencesUtils.putBoolean(ctx, "uploaded_device",
				false);
	}

	/**
	 * 根据彩种 玩法 出号方式 取得指标列表
	 */
	public static String[] getKpiByLotid(String lotid, String arctype,
			String paytype) {
		// Any combination not matched below returns this empty array, never null, so callers can
		// loop without a null check.
		String[] kpis = new String[] {};
		if ("arcs".equals(arctype)) {
			// Any paytype other than "toll", including null, falls to the else branch and gets the
			// free arrays.
			if ("toll".equals(paytype)) {
				// "3d", "pl3" and "sjh" share one set of arrays.
				if ("3d".equals(lotid) || "pl3".equals(lotid)
						|| "sjh".equals(lotid)) {
					kpis = Constant.SD_KPIS;
				} else if ("ssq".equals(lotid)) {
					kpis = Constant.SSQ_KPIS;
				} else if ("dlt".equals(lotid)) {
					kpis = Constant.DLT_KPIS;
				}
			} else {
				if ("3d".equals(lotid) || "pl3".equals(lotid)
						|| "sjh".equals(lotid)) {
					kpis = Constant.SD_FREE_KPIS;
				} else if ("ssq".equals(lotid)) {
					kpis = Constant.SSQ_FREE_KPIS;
				} else if ("dlt".equals(lotid)) {
					kpis = Constant.DLT_FREE_KPIS;
				}
			}
		} else if ("schs".equals(arctype)) {
			kpis = Constant.SCH_KPIS;
		} else if ("dans".equals(arctype)) {
			kpis = Constant.DANSHA_KPIS;
		}
		return kpis;
	}

	/**
	 * 根据彩种 玩法 出号方式 取得指标名称列表
	 */
	public static String[] getKpiNameByLotid(String lotid, String arctype,
			String paytype) {
		// Uses exactly the same branches as getKpiByLotid, so the same arguments select the
		// matching names array for the indicator array chosen there.
		String[] kpis = new String[] {};
		if ("arcs".equals(arctype)) {
			if ("toll".equals(paytype)) {
				if ("3d".equals(lotid) || "pl3".equals(lotid)
						|| "sjh".equals(lotid)) {
					kpis = Constant.SD_KPIS_NAME;
				} else if ("ssq".equals(lotid)) {
					kpis = Constant.SSQ_KPIS_NAME;
				} else if ("dlt".equals(lotid)) {
					kpis = Constant.DLT_KPIS_NAME;
				}
			} else {
				if ("3d".equals(lotid) || "pl3".equals(lotid)
						|| "sjh".equals(lotid)) {
					kpis = Constant.SD_FREE_KPIS_NAME;
				} else if ("ssq".equals(lotid)) {
					kpis = Constant.SSQ_FREE_KPIS_NAME;
				} else if ("dlt".equals(lotid)) {
					kpis = Constant.DLT_FREE_KPIS_NAME;
				}
			}
		} else if ("schs".equals(arctype)) {
			kpis = Constant.SCH_KPIS_NAME;
		} else if ("dans".equals(arctype)) {
			kpis = Constant.DANSHA_KPIS_NAME;
		}
		return kpis;
	}

	public static String getToolsLotid(String lotid) {
		// Only "pl3" and "pl5" are rewritten, for example "pl3" becomes "p3". "3d" and every other
		// code, including null, are returned unchanged.
		if ("pl3".equals(lotid)) {
			lotid = "p3";
		} else if ("pl5".equals(lotid)) {
			lotid = "p5";
		} else if ("3d".equals(lotid)) {
			lotid = "3d";
		}
		return lotid;
	}

	/**
	 * 获取该指标在某个序列中的位置
	 */
	public static int getPosByKpi(String[] kpis, String key) {
		// Returns the index of the first match, or -1 if there is none. A null key throws
		// NullPointerException because equals is called on it.
		for (int i = 0; i < kpis.length; i++) {
			if (key.equals(kpis[i])) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 獲取榜單數據
	 */
	public static ArrayList<String> getBangdanList(boolean isWithHezhi,
			String arctype) {
		// For non-"schs" types the list has 7 labels, or 9 with isWithHezhi ("连准" first, "连错"
		// last). The "schs" branch has 6, or 7 with only the leading "连准" added.
		ArrayList<String> titlelist = new ArrayList<String>();
		if (!"schs".equals(arctype)) {
			if (isWithHezhi) {
				titlelist.add("连准");
			}
			titlelist.add("7期");
			titlelist.add("10期");
			titlelist.add("14期");
			titlelist.add("20期");
			titlelist.add("28期");
			titlelist.add("50期");
			titlelist.add("100期");
			if (isWithHezhi) {
				titlelist.add("连错");
			}
		} else {
			if (isWithHezhi) {
				titlelist.add("连准");
			}
			titlelist.add("10轮");
			titlelist.add("20轮");
			titlelist.add("30轮");
			titlelist.add("50轮");
			titlelist.add("100轮");
			titlelist.add("200轮");
		}
		return titlelist;
	}

	/**
	 * 获取key值
	 */
	public static String getBangdankeyByTitle(String title) {
		// Any title not listed below, including null, falls back to "10". Each numeric title is
		// accepted with either suffix, so "20期" and "20轮" both give "20".
		String key = "10";
		if ("7期".equals(title) || "7轮".equals(title)) {
			key = "7";
		} else if ("10期".equals(title) || "10轮".equals(title)) {
			key = "10";
		} else if ("14期".equals(title) || "14轮".equals(title)) {
			key = "14";
		} else if ("20期".equals(title) || "20轮".equals(title)) {
			key = "20";
		} else if ("28期".equals(title) || "28轮".equals(title)) {
			key = "28";
		} else if ("30期".equals(title) || "30轮".equals(title)) {
			key = "30";
		} else if ("50期".equals(title) || "50轮".equals(title)) {
			key = "50";
		} else if ("100期".equals(title) || "100轮".equals(title)) {
			key = "100";
		} else if ("200期".equals(title) || "200轮".equals(title)) {
			key = "200";
		} else if ("连准".equals(title)) {
			key = "lz";
		} else if ("连错".equals(title)) {
			key = "lc";
		} else if ("本月".equals(title)) {
			key = "month";
		} else if ("上月".equals(title)) {
			key = "lastm";
		} else if ("今年".equals(title)) {
			key = "year";
		} else if ("全部".equals(title)) {
			key = "all";
		} else if ("关注".equals(title)) {
			key = "att";
		} else if ("浏览".equals(title)) {
			key = "cli";
		}
		return key;
	}

	/**
	 * 获取彩种名称列表
	 */
	public static ArrayList<String> getLotNameList() {
		// Order is fixed. Callers that pick by position depend on it.
		ArrayList<String> list = new ArrayList<String>();
		list.add("3D试前");
		list.add("3D试后");
		list.add("排列三");
		list.add("双色球");
		list.add("大乐透");
		return list;
	}

	/**
	 * 获取名人榜列表
	 */
	public static ArrayList<String> getMingrenLotNameList() {
		ArrayList<String> list = new ArrayList<String>();
		list.add("福彩3D");
		list.add("双色球");
		list.add("排列三");
		list.add("大乐透");
		return list;
	}

	/**
	 * 获取工具榜列表
	 */
	public static ArrayList<String> getToolsLotNameList(boolean isSsHome) {
		// The two branches differ in both content and order: 7 entries when isSsHome is true, 18
		// when it is false.
		ArrayList<String> list = new ArrayList<String>();
		if (isSsHome) {
			list.add("福彩3D");
			list.add("双色球");
			list.add("大乐透");
			list.add("排列三");
			list.add("重庆时时彩三星");
			list.add("新疆时时彩三星");
			list.add("天津时时彩三星");
		} else {
			list.add("双色球");
			list.add("福彩3D");
			list.add("七乐彩");
			list.add("大乐透");
			list.add("排列三");
			list.add("排列五");
			list.add("七星彩");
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
			list.add("重庆快乐十分");
		}
		return list;
	}

	public static ArrayList<String> arrayToList(String[] typelist) {
		// Copies element by element into a new resizable list. A null array throws
		// NullPointerException.
		ArrayList<String> toplist = new ArrayList<String>();
		for (int i = 0; i < typelist.length; i++) {
			toplist.add(typelist[i]);
		}
		return toplist;
	}

	public static void addUserNameAndPasswordParameters(
			List<NameValuePair> nvp, Context context) {
		// Loads the stored user and delegates. If no user is stored, nothing is added to nvp.
		User user = LoginRegisterUtils.getUser(context);
		addUserNameAndPasswordParameters(nvp, context, user);
	}

	public static void addUserNameAndPasswordParameters(
			List<NameValuePair> nvp, Context context, User user) {
		// Appends "username" then "password". The list order matters because the string builders
		// below keep it.
		if (user != null) {
			nvp.add(new BasicNameValuePair("username", user.getUsername()));
			String password = user.getPassword();
			String KEY = "APP_SIGIN";
			try {
				// 加密规则密码后取md5值 [4,14] 共十位
				password = MD5Util.md5(password + KEY).substring(4, 14);

			} catch (Exception e) {
				e.printStackTrace();
			}
			nvp.add(new BasicNameValuePair("password", password));
		}
	}

	public static String getParametersByValuePairs(List<NameValuePair> nvp) {
		// Builds a path form with no encoding, for example from=LB_AND and version=1 become
		// "/from/LB_AND/version/1". An empty list gives "".
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < nvp.size(); i++) {
			NameValuePair valuePair = nvp.get(i);
			sb.append("/");
			sb.append(valuePair.getName());
			sb.append("/");
			sb.append(valuePair.getValue());
		}
		return sb.toString();
	}

	public static List<NameValuePair> getCommonParameters() {
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		// The version here is always "1", unlike the Context overload, which reports the installed
		// versionCode.
		nvp.add(new BasicNameValuePair("from", "LB_AND"));
		nvp.add(new BasicNameValuePair("version", "1"));
		return nvp;
	}

	public static List<NameValuePair> getCommonParameters(Context context) {
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		nvp.add(new BasicNameValuePair("from", "LB_AND"));
		try {
			PackageManager ps = context.getPackageManager();
			// Reads the app's own package info. If the lookup throws NameNotFoundException, the
			// "version" pair is left out and only "from" is returned.
			PackageInfo pi = ps.getPackageInfo(context.getPackageName(), 0);
			nvp.add(new BasicNameValuePair("version", pi.versionCode + ""));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return nvp;
	}

	/**
	 * 获取带用户名密码的公共参数
	 */
	public static List<NameValuePair> getCommonParametersWithUser(Context context) {
		// Same steps as getCommonParameters(Context), then the user pair is appended last, giving
		// the order from, version, username, password.
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		nvp.add(new BasicNameValuePair("from", "LB_AND"));
		try {
			PackageManager ps = context.getPackageManager();
			PackageInfo pi = ps.getPackageInfo(context.getPackageName(), 0);
			nvp.add(new BasicNameValuePair("version", pi.versionCode + ""));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Adds nothing when no user is stored, so the result may hold only the client pairs.
		addUserNameAndPasswordParameters(nvp, context);
		return nvp;
	}

	public static String getParametersString(List<NameValuePair> nvp) {
		// Every element must be a BasicNameValuePair or the cast throws ClassCastException. Pairs
		// are joined with "&" and only values are URL-encoded as UTF-8, for example "a b" becomes
		// "a+b".
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < nvp.size(); i++) {
			BasicNameValuePair nameValuePair = (BasicNameValuePair) nvp.get(i);
			if (i != 0) {
				sb.append("&");
			}
			sb.append(nameValuePair.getName());
			sb.append("=");
			try {
				sb.append(URLEncoder.encode(nameValuePair.getValue(), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// If encoding fails, only the value is skipped: "name=" has already been appended,
				// and the message is logged.
				Log.d("LoginActivity, error when URLEncoder the post values : ",
						e.getMessage());
			}
		}
		return sb.toString();
	}

	/**
	 * 分享
	 */
	public static void share(String targetUrl, String title, String content,
			Activity context, UMSocialService mController) {
		// 设置微信好友分享内容
		String weixinAppid = "YOUR_WEIXIN_APPID",
		weixinAppSecret = "YOUR_WEIXIN_APPSECRET";

		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(context, weixinAppid,
				weixinAppSecret);
		// Each handler is registered with the SDK through addToSocialSDK before the panel is
		// opened at the end, so all four platforms are available when openShare runs.
		wxHandler.setTargetUrl(targetUrl);
		wxHandler.setTitle(title);
		wxHandler.addToSocialSDK();

		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(context, weixinAppid,
				weixinAppSecret);
		// 设置分享的类别是朋友圈，如果不设置，默认是聊天
		wxCircleHandler.setToCircle(true);
		// Shares the same app id, secret, target URL and title as the chat handler; only
		// setToCircle differs.
		wxCircleHandler.setTargetUrl(targetUrl);
		wxCircleHandler.setTitle(title);
		wxCircleHandler.addToSocialSDK();

		// 添加QQ平台
		String qqAppid = "YOUR_QQ_APPID";
		String qqAppSecret = "YOUR_QQ_APPSECRET";
		// The QQ and QZone handlers get only the target URL here; the title and text come from the
		// service content set below.
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(context, qqAppid,
				qqAppSecret);
		qqSsoHandler.setTargetUrl(targetUrl);
		qqSsoHandler.addToSocialSDK();

		// 设置QQ空间分享内容
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(context, qqAppid,
				qqAppSecret);
		qZoneSsoHandler.setTargetUrl(targetUrl);
		qZoneSsoHandler.addToSocialSDK();

		// The service is looked up by the app's package name, so its content and config apply to
		// that shared instance.
		final UMSocialService umSocialService = UMServiceFactory
				.getUMSocialService(net.taltaria.lottery.utils.CommonUtil.getPackname(context));
		umSocialService.setEntityName(context.getResources().getString(
				net.taltaria.lebi.R.string.app_name));

		umSocialService.setShareContent(content);
		// The shared image is always the app icon, whatever the target URL.
		umSocialService.setShareMedia(new UMImage(context, net.taltaria.lebi.R.drawable.icon));

		// 设置分享设置
		umSocialService
				.getConfig()
				.removePlatform(SHARE_MEDIA.DOUBAN, SHARE_MEDIA.RENREN,
						SHARE_MEDIA.EMAIL, SHARE_MEDIA.SINA,
						SHARE_MEDIA.TENCENT, SHARE_MEDIA.SMS);
		// Fixes the panel order to WeChat, Moments, QZone, QQ after the other listed platforms are
		// removed from the config.
		umSocialService.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN,
				SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ);

		// 是否只有已登录用户才能打开分享选择页
		umSocialService.openShare(context, false);
	}

}
