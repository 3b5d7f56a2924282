/*
 * Gathers the forum helpers: turning face codes in message text into image tags, loading and
 * reading the stored whitelist of user ids, giving the cache path for temporary files, and sending
 * the follow and unread-message requests. Each request method encodes the common parameters with
 * Authcode and BBS_KEY into a single "code" form value and posts it through the shared
 * ConnectionHelper. Results arrive on the caller's RequestReceiver, told apart by the request code
 * each method passes. getAllWhiteList only reads what was stored earlier and sends no request.
 */
package net.taltaria.lottery.modules.bbs;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 论坛公用方法：表情、白名单、关注、未读消息
 */
public class BBSUtil {

	/** 白名单请求的请求码 */
	public static int WHITELIST_REQUESTID = 2001;

	/** 表情代码，与 FACE_RESOURCES 一一对应；"new" 开头的发送时写成 {:newX:} */
	public static final String[] FACE_STRING = {":loveliness:", ":funk:", ":curse:", ":dizzy:", ":shutup:", ":sleepy:",
			":hug:", ":victory:", "new1", "new2", "new3", "new4"};

	/** 表情图片 s_*，与 FACE_STRING 一一对应 */
	public static final Integer[] FACE_RESOURCES = {R.drawable.s_loveliness, R.drawable.s_funk, R.drawable.s_curse,
			R.drawable.s_dizzy, R.drawable.s_shutup, R.drawable.s_sleepy, R.drawable.s_hug, R.drawable.s_victory,
			R.drawable.s_new1, R.drawable.s_new2, R.drawable.s_new3, R.drawable.s_new4};

	/**
	 * 把内容中的表情代码换成 &lt;img src="x"&gt;，x 是表情图片 s_x 的名字
	 */
	public static String parseFace(String message) {
		// Null gives an empty string, so callers can pass the result straight to Html.fromHtml.
		if (message == null) {
			return "";
		}
		String result = message;
		for (String face : FACE_STRING) {
			// Codes that start with "new" appear wrapped in {: :} in the text: "new2" is matched
			// as "{:new2:}", while ":hug:" is matched as it is.
			String code = face.startsWith("new") ? "{:" + face + ":}" : face;
			// Every occurrence is replaced, and colons are dropped from the image name, so ":hug:"
			// becomes <img src="hug"> and "{:new2:}" becomes <img src="new2">.
			result = result.replace(code, "<img src=\"" + face.replace(":", "") + "\">");
		}
		return result;
	}

	/**
	 * 取白名单请求，回复原样存在 PREFERENCE_WHITELIST（见 MainActivity）
	 */
	public static void loadAllWhiteList(Context context, RequestReceiver receiver) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The whitelist request uses the common parameters without user data.
		params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(CommonUtil.getCommonParameters(context)), ConstantsURL.BBS_KEY)));
		ConnectionHelper.obtainInstance().httpPost(ConstantsURL.getAPI_Base_Url(context) + "bbs/home/whitelist", WHITELIST_REQUESTID, params, receiver, APPSUtil.getUserAgent(context));
	}

	/**
	 * 白名单中的用户id（不用绑定手机也能发帖）
	 */
	public static List<String> getAllWhiteList(Context context) {
		List<String> list = new ArrayList<String>();
		// The stored value is read as a JSON array of id strings, such as ["12","34"].
		String json = PreferencesUtils.getString(context, "PREFERENCE_WHITELIST");
		if (StringUtils.isBlank(json)) {
			return list;
		}
		try {
			// Text that is not such an array throws JsonSyntaxException, which is logged, and an
			// empty list is returned.
			String[] uids = new Gson().fromJson(json, String[].class);
			if (uids != null) {
				list.addAll(Arrays.asList(uids));
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 头像等临时文件的目录
	 */
	public static String getFilePath(Context context) {
		// Only builds the path under the app's cache directory; the directory is not created here.
		return context.getCacheDir().getPath() + File.separator + "bbs";
	}

	/**
	 * 是否已关注该用户，回复 BBSReturn.status，请求码 101
	 */
	public static void isFollow(Context context, String uid, RequestReceiver receiver) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Follow and unread requests use the parameter set that includes the user's data, and the
		// target uid goes in the URL query.
		params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(CommonUtil.getCommonParametersWithUser(context)), ConstantsURL.BBS_KEY)));
		ConnectionHelper.obtainInstance().httpPost(ConstantsURL.getAPI_Base_Url(context) + ConstantsURL.BBS_USER_ISFOLLOWING_URL + "uid=" + uid, 101, params, receiver, APPSUtil.getUserAgent(context));
	}

	/**
	 * 关注 (follow 为 true) 或取消关注，回复 BBSReturn.result，请求码 100
	 */
	public static void sendFollow(Context context, String uid, boolean follow, RequestReceiver receiver) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(CommonUtil.getCommonParametersWithUser(context)), ConstantsURL.BBS_KEY)));
		// Here the uid travels as its own form value, not in the URL.
		params.add(new BasicNameValuePair("uid", uid));
		String url = follow ? ConstantsURL.BBS_USER_FOLLOW_URL : ConstantsURL.BBS_USER_UNFOLLOW_URL;
		ConnectionHelper.obtainInstance().httpPost(ConstantsURL.getAPI_Base_Url(context) + url, 100, params, receiver, APPSUtil.getUserAgent(context));
	}

	/**
	 * 未读消息数，回复 {"num":N}，请求码 103
	 */
	public static void checkUnreadMessage(Context context, String uid, RequestReceiver receiver) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(CommonUtil.getCommonParametersWithUser(context)), ConstantsURL.BBS_KEY)));
		ConnectionHelper.obtainInstance().httpPost(ConstantsURL.getAPI_Base_Url(context) + ConstantsURL.BBS_MESSAGE_UNREAD_COUNT + "uid=" + uid, 103, params, receiver, APPSUtil.getUserAgent(context));
	}
}
