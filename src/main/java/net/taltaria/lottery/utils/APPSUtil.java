/*
 * Picks per-app values from the running package name, read through CommonUtil.getPackname.
 * getCurrentApp maps the five known packages to the int constants and every other package to
 * LCLEBI. The four id and secret getters switch on that result, so adding an app means updating
 * the package checks and every switch. getMainColor checks its own package list, and getUserAgent
 * builds an agent string from the app version, the user, the device and the network.
 */
package net.taltaria.lottery.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;

public class APPSUtil {
	public static final String VER = "2";

	/*
	 * app类型
	 * */
	public static final int LCBBS = 1;
	public static final int LCLEBI = 2;
	public static final int LCCAIHUANG = 3;
	public static final int LCKS = 4;
	public static final int LOTBAR = 5;

	public static String getAppName(Context context){
		String pack=CommonUtil.getPackname(context);
		// For "net.taltaria.bbs" this returns "lcbbs"; otherwise "lcbbs_" plus the last package
		// segment, e.g. "net.taltaria.tools" gives "lcbbs_tools".
		return pack.equals("net.taltaria.bbs")?"lcbbs":"lcbbs_" + pack.substring(pack.lastIndexOf(".") + 1);
	}
	/**
	 * app的名字
	 */
	public static String getAppRealName(Context context){
		// Uses the same package checks as getCurrentApp but returns a display name instead of a
		// constant.
		String pack=CommonUtil.getPackname(context);
		if(pack.equals("net.taltaria.bbs")){
			return "乐彩论坛";
		}
		if(pack.equals("net.taltaria.lebi")){
			return "乐彩网";
		}
		if(pack.equals("net.taltaria.caihuang")){
			return "彩皇";
		}
		if(pack.equals("net.taltaria.tools")){
			return "乐彩快三助手";
		}
		if(pack.equals("com.lotbar")){
			return "乐币点播专版";
		}
		// Unknown packages get the same display name as net.taltaria.lebi.
		return "乐彩网";

	}
	/**
	 * 当前APP
	 */
	public static int getCurrentApp(Context context){
		// Any package not listed falls back to LCLEBI, so getCurrentApp always returns one of the
		// five constants.
		String pack=CommonUtil.getPackname(context);
		if(pack.equals("net.taltaria.bbs")){
			return APPSUtil.LCBBS;
		}
		if(pack.equals("net.taltaria.lebi")){
			return APPSUtil.LCLEBI;
		}
		if(pack.equals("net.taltaria.caihuang")){
			return APPSUtil.LCCAIHUANG;
		}
		if(pack.equals("net.taltaria.tools")){
			return APPSUtil.LCKS;
		}
		if(pack.equals("com.lotbar")){
			return APPSUtil.LOTBAR;
		}

		return APPSUtil.LCLEBI;
	}

	/*
	 * 按包名返回主色调
	 */
	public static int getMainColor(Context context){
		// Returns a color resource id, not a color value, so callers must resolve it through the
		// resources.
		String pack=CommonUtil.getPackname(context);
		if(pack.equals("net.taltaria.bbs")){
			return R.color.main_color;
		}
		if(pack.equals("net.taltaria.lebi")){
			return R.color.main_color;
		}
		if(pack.equals("net.taltaria.caihuang")){
			return R.color.main_color;
		}
		// Only net.taltaria.tools and the packages below get a color other than main_color;
		// unlisted packages also get main_color.
		if(pack.equals("net.taltaria.tools")){
			return R.color.main_color_ks;
		}
		// net.taltaria.zjh and cn.qizhangpai have their own color here but are not listed in
		// getCurrentApp, so elsewhere they count as LCLEBI.
		if(pack.equals("net.taltaria.zjh")){
			return R.color.main_color_zjh;
		}
		if(pack.equals("cn.qizhangpai")){
			return R.color.main_color_zjh;
		}
		if(pack.equals("com.lotbar")){
			return R.color.main_color_lotbar;
		}

		return R.color.main_color;
	}

	/**
	 * Always returns false.
	 */
	public static boolean showAD(){
		return false;
	}


	public static String getWeixinAppid(Context context) {
		String WEIXIN_APP_ID="YOUR_WEIXIN_APP_ID_BBS";
		// Each value getCurrentApp can return has a case, so the default branch is never taken;
		// the LOTBAR case returns an empty string.
		switch (getCurrentApp(context)){
			case LCBBS:
				WEIXIN_APP_ID="YOUR_WEIXIN_APP_ID_BBS";
				break;
			case LCLEBI:
				WEIXIN_APP_ID="YOUR_WEIXIN_APP_ID_LEBI";
				break;
			case LOTBAR:
				WEIXIN_APP_ID="";
				break;
			case LCCAIHUANG:
				WEIXIN_APP_ID="YOUR_WEIXIN_APP_ID_CAIHUANG";
				break;
			case LCKS:
				WEIXIN_APP_ID="YOUR_WEIXIN_APP_ID_KS";
				break;
			default:
				break;
		}


		return WEIXIN_APP_ID;
	}

	public static String getWeixinAppSecret(Context context) {
		String WEIXIN_APP_SECRET="YOUR_WEIXIN_APP_SECRET_BBS";
		// Same case layout as getWeixinAppid: one value per app constant, and an empty string for
		// LOTBAR.
		switch (getCurrentApp(context)){
			case LCBBS:
				WEIXIN_APP_SECRET="YOUR_WEIXIN_APP_SECRET_BBS";
				break;
			case LCLEBI:
				WEIXIN_APP_SECRET="YOUR_WEIXIN_APP_SECRET_LEBI";
				break;
			case LOTBAR:
				WEIXIN_APP_SECRET="";
				break;
			case LCCAIHUANG:
				WEIXIN_APP_SECRET="YOUR_WEIXIN_APP_SECRET_CAIHUANG";
				break;
			case LCKS:
				WEIXIN_APP_SECRET="YOUR_WEIXIN_APP_SECRET_KS";
				break;
			default:
				break;
		}


		return WEIXIN_APP_SECRET;
	}
	public static String getQQAppid(Context context) {
		String QQ_APP_ID="YOUR_QQ_APP_ID_BBS";
		// Same case layout as the getters above, with an empty string for LOTBAR.
		switch (getCurrentApp(context)){
			case LCBBS:
				QQ_APP_ID="YOUR_QQ_APP_ID_BBS";
				break;
			case LCLEBI:
				QQ_APP_ID="YOUR_QQ_APP_ID_LEBI";
				break;
			case LOTBAR:
				QQ_APP_ID="";
				break;
			case LCCAIHUANG:
				QQ_APP_ID="YOUR_QQ_APP_ID_CAIHUANG";
				break;
			case LCKS:
				QQ_APP_ID="YOUR_QQ_APP_ID_KS";
				break;
			default:
				break;
		}

		return QQ_APP_ID;
	}
	public static String getQQAppSecret(Context context) {
		String QQ_APP_SECRET="YOUR_QQ_APP_SECRET_BBS";
		// Same case layout as the getters above, with an empty string for LOTBAR.
		switch (getCurrentApp(context)){
			case LCBBS:
				QQ_APP_SECRET="YOUR_QQ_APP_SECRET_BBS";
				break;
			case LCLEBI:
				QQ_APP_SECRET="YOUR_QQ_APP_SECRET_LEBI";
				break;
			case LOTBAR:
				QQ_APP_SECRET="";
				break;
			case LCCAIHUANG:
				QQ_APP_SECRET="YOUR_QQ_APP_SECRET_CAIHUANG";
				break;
			case LCKS:
				QQ_APP_SECRET="YOUR_QQ_APP_SECRET_KS";
				break;
			default:
				break;
		}


		return QQ_APP_SECRET;
	}

	public static String getUserAgent(Context context) {
		StringBuffer sb = new StringBuffer();
		// Builds a string such as
		// "LCLebi-Android/<version>(uid-<uid>;unioncode-<id>;osversion-<release>;model-<brand>
		// <model>;nettype-Wifi;)"; the uid part appears only when a user is logged in.
		sb.append("LCLebi-Android/");

		try {
			// A null context uses "3.0" as the version; if the package lookup throws, the stack
			// trace is printed and the version is left out, so the string reads "LCLebi-Android/("
			// followed by the rest.
			if (context != null) {
				sb.append(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
			} else {
				sb.append("3.0");
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		sb.append("(");
		User user = LoginRegisterUtils.getUser(context);
		if (user != null) {
			sb.append("uid-");
			sb.append(user.getUid());
			sb.append(";");
		}
		sb.append("unioncode-");
		sb.append(Utils.getDeviceID(context));
		sb.append(";");

		sb.append("osversion-");
		sb.append(Build.VERSION.RELEASE);
		sb.append(";");

		sb.append("model-");
		// Brand and model are joined by one space inside the model field.
		sb.append(Build.BRAND + " " + Build.MODEL);
		sb.append(";");

		sb.append("nettype-");
		String NETTYPE = "Other";
		// Wifi is the only network type detected; any other result of the wifi check reports
		// "Other".
		if (Utils.isWifiNetworkAvailable(context)) {
			NETTYPE = "Wifi";
		}
		sb.append(NETTYPE);
		sb.append(";");

		sb.append(")");

		return sb.toString();
	}
}
