/*
 * Builds signed POST requests for the lottery content API and rebuilds model lists from server
 * replies cached in preferences. Each request method gathers the common parameters and adds its
 * own fields. It then serializes them with LoginRegisterUtils.getParametersString, encodes the
 * result with Authcode.Encode under a fixed key into one "code" pair, and posts that through the
 * shared ConnectionHelper. A request id goes with each post so the RequestReceiver can tell
 * replies apart. The path constants are appended to a base URL from ConstantsURL, and the
 * PREFERENCE_* keys name the cached JSON that getSetPriceList and getPaytype read back.
 */
package net.taltaria.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.Event;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.model.BaseModel;
import net.taltaria.model.Paytype;
import net.taltaria.model.cqssc.SetPrices;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ServerAPI {

	/**
	 * Used only by requestReceiverDevice to build its AlertDialog; the static request methods take
	 * their own Context instead.
	 */
	private final Context context;

	public ServerAPI(Context context) {
		this.context = context;
	}

	/**
	 * Passes no format arguments, so the path still goes through String.format; a '%' in the path
	 * would be read as a format specifier.
	 */
	public static String postSoftwareVersionUrl(Context context) {
		return obtainUrl(ConstantsURL.getAPI_Base_Url(context), URL_SOFTWARE_VERSION);
	}

	/**
	 * Same construction as the version URL; postPushRegistrationId is the caller that uses it.
	 */
	public static String postDeviceUrl(Context context) {
		return obtainUrl(ConstantsURL.getAPI_Base_Url(context), URL_INSERT_DEVICE);
	}

	/**
	 * 格式化请求URL
	 *
	 * @param base
	 * @param url
	 * @param args
	 *            String 参数会被URL编码
	 * @return String
	 */
	private static String obtainUrl(String base, String url, Object... args) {
		// A call with no varargs gives an empty array, not null, so this guard only matters when a
		// caller passes null explicitly.
		if (args != null) {
			for (int i = 0, len = args.length; i < len; i++) {
				// Null arguments are formatted as an empty string instead of the literal "null".
				if (args[i] == null) {
					args[i] = "";
				} else if (args[i] instanceof String) {
					// Only String arguments are URL-encoded (for example "a b" becomes "a+b");
					// numbers and other types reach String.format unchanged.
					args[i] = URLEncoder.encode((String) args[i]);
				}
			}
		}
		// No separator is inserted, so any slash between base and the formatted path must already
		// be in one of them.
		StringBuffer buffer = new StringBuffer(base).append(String.format(url, args));
		return buffer.toString();
	}
	
	/**
	 * Filled lazily on the first getDeviceParams call and kept for the life of the process, so the
	 * version name is read only once.
	 */
	private static String REQUEST_COMMON_PARAMS = null;

	/** 获取请求的公共参数 **/
	private static String getDeviceParams(Context context) {
		// There is no locking, so two threads arriving first could both build the string; both
		// build the same value.
		if (REQUEST_COMMON_PARAMS == null) {
			StringBuffer buffer = new StringBuffer("version=");
			buffer.append(Utils.getAppVersionName(context));
			// If the version name were 1.2, the cached value would be
			// "version=1.2&device=android", because "android" has nothing to encode.
			buffer.append("&device=").append(URLEncoder.encode("android"));
			REQUEST_COMMON_PARAMS = buffer.toString();
		}
		return REQUEST_COMMON_PARAMS;
	}
	
	/**
	 * Parses the body as a Gson JsonObject and returns its "data" member. Gson returns null when
	 * "data" is absent and throws when it is not an array or when the top level is not an object.
	 */
	public static JsonArray getCHJSONArrayDataByJson(String v_str_json) {
		
		JsonParser parser = new JsonParser();
		JsonObject element = parser.parse(v_str_json).getAsJsonObject();
		Gson gson = new Gson();
		return element
				.getAsJsonArray("data");
	}
	
	/**
	 * Same as the array variant, but "data" must be a JSON object. A missing member yields null.
	 */
	public static JsonObject getCHJSONOjbectDataByJson(String v_str_json) {
		JsonParser parser = new JsonParser();
		JsonObject element = parser.parse(v_str_json).getAsJsonObject();
		Gson gson = new Gson();
		return element.getAsJsonObject("data");
	}

	/**
	 * 上传注册设备ID资料
	 *
	 * @param registrationId
	 * @param receiver
	 */
	public static void postPushRegistrationId(final Context context, String registrationId, final RequestReceiver receiver) {
		// When the notice preference is off or unset, nothing is sent and the receiver is never
		// called.
		if(!PreferencesUtils.getBoolean(context, "PreferencesUtils.USER.NOTICE", false)){
			return;
		}
		final String url = postDeviceUrl(context);
		ConnectionHelper helper = ConnectionHelper.obtainInstance();
		// Uses the common parameters without the user; uid is added below only when a logged-in
		// user exists.
		List<NameValuePair> params = CommonUtil.getCommonParameters(context);
		params.add(new BasicNameValuePair("app_name", "lclebi"));
		params.add(new BasicNameValuePair("device_id", Utils.getDeviceID(context)));
		params.add(new BasicNameValuePair("device_os", "android"));
		// The same registration id is sent twice, under both "key" and "registration_id".
		params.add(new BasicNameValuePair("key", registrationId));
		params.add(new BasicNameValuePair("registration_id", registrationId));
		// Current time in epoch milliseconds, as a decimal string.
		params.add(new BasicNameValuePair("codetime", new Date().getTime() + ""));
		User u = LoginRegisterUtils.getUser(context);
		if (u != null) {
			params.add(new BasicNameValuePair("uid", u.getUid()));
		}
		// Only this single encoded "code" pair is posted; the individual parameters are not sent
		// as separate form fields.
		List<NameValuePair> code = new ArrayList<NameValuePair>();
		code.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils
				.getParametersString(params), "LECAI_API")));
		// The reply reaches the receiver tagged with POSTDEVICE_REQUESTID (50000).
		helper.httpPost(url, POSTDEVICE_REQUESTID, code, receiver,
				APPSUtil.getUserAgent(context));
	}
	
	/** 获取下期期号 */
	public static void getNextIssue(Context context, String lotid,
			RequestReceiver mCallback) {
		// A null context returns silently, so mCallback is never invoked.
		if (context == null) {
			return;
		}
		// Any exception while building or posting is printed and swallowed, and the callback then
		// receives nothing from this method.
		try {
			ConnectionHelper helper = ConnectionHelper.obtainInstance();
			List<NameValuePair> paras = CommonUtil
					.getCommonParametersWithUser(context);
			paras.add(new BasicNameValuePair("lotid", lotid));
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(paras), ConstantsURL.LECAI_CQSSC_API)));
			// The path has no leading slash and is concatenated directly onto the API base URL.
			helper.httpPost(ConstantsURL.getAPI_Base_Url(context) + CQSSC_NEWISSUE_URL, NEXT_ISSUE_REQUESTID, params, mCallback, APPSUtil.getUserAgent(context));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	
	/** 关注专家 */
	public static void setFollowExpert(Context context, String eid, String lotid,
			RequestReceiver mCallback) {
		if (context == null) {
			return;
		}
		ConnectionHelper helper = ConnectionHelper.obtainInstance();
		List<NameValuePair> paras = CommonUtil
				.getCommonParametersWithUser(context);
		paras.add(new BasicNameValuePair("eid", eid));
		paras.add(new BasicNameValuePair("lotid", lotid));
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(paras), ConstantsURL.LECAI_CQSSC_API)));
		helper.httpPost(ConstantsURL.getAPI_Base_Url(context) + CQSSC_FOLLOW_URL, FOLLOW_REQUESTID, params, mCallback, APPSUtil.getUserAgent(context));
		// Recorded as soon as httpPost returns and is not tied to the reply, so it counts follow
		// attempts rather than confirmed follows.
		MobclickAgent.onEvent(context, "ch_follow");
	}
	
	/** 取消关注专家 */
	public static void setUnFollowExpert(Context context, String eid, String lotid,
			RequestReceiver mCallback) {
		if (context == null) {
			return;
		}
		ConnectionHelper helper = ConnectionHelper.obtainInstance();
		List<NameValuePair> paras = CommonUtil
				.getCommonParametersWithUser(context);
		paras.add(new BasicNameValuePair("eid", eid));
		paras.add(new BasicNameValuePair("lotid", lotid));
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(paras), ConstantsURL.LECAI_CQSSC_API)));
		helper.httpPost(ConstantsURL.getAPI_Base_Url(context) + CQSSC_UNFOLLOW_URL, UNFOLLOW_REQUESTID, params, mCallback, APPSUtil.getUserAgent(context));
		// As with following, the event is logged whatever the server later answers.
		MobclickAgent.onEvent(context, "ch_unfollow");
	}
	
	/** 获取所有的KPI */
	public static void getAllKPI(Context context, String lotid,
			RequestReceiver mCallback) {
		// Same sign-and-post flow as getNextIssue, but without the try block, so an exception here
		// reaches the caller.
		if (context == null) {
			return;
		}
		ConnectionHelper helper = ConnectionHelper.obtainInstance();
		List<NameValuePair> paras = CommonUtil
				.getCommonParametersWithUser(context);
		paras.add(new BasicNameValuePair("lotid", lotid));
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(paras), ConstantsURL.LECAI_CQSSC_API)));
		// Replies come back as KPIS_REQUESTID; the SCH variant below posts to a different path
		// under KPIS_SCH_REQUESTID.
		helper.httpPost(ConstantsURL.getAPI_Base_Url(context) + CQSSC_ALLKPIS_URL, KPIS_REQUESTID, params, mCallback, APPSUtil.getUserAgent(context));
	}
	
	/** 获取套餐详情 */
	public static void getAllSetPrices(Context context, String lotid,
			RequestReceiver mCallback) {
		if (context == null) {
			return;
		}
		ConnectionHelper helper = ConnectionHelper.obtainInstance();
		List<NameValuePair> paras = CommonUtil
				.getCommonParametersWithUser(context);
		paras.add(new BasicNameValuePair("lotid", lotid));
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(paras), ConstantsURL.LECAI_CQSSC_API)));
		// Tagged SETPRICES_REQUESTID; getSetPriceList reads the cached form of this kind of reply
		// under PREFERENCE_SETPRICES.
		helper.httpPost(ConstantsURL.getAPI_Base_Url(context) + CQSSC_PRICES_URL, SETPRICES_REQUESTID, params, mCallback, APPSUtil.getUserAgent(context));
	}
	
	/** 获取礼品详情 */
	public static void getAllPrize(Context context, String lotid,
			RequestReceiver mCallback) {
		if (context == null) {
			return;
		}
		ConnectionHelper helper = ConnectionHelper.obtainInstance();
		List<NameValuePair> paras = CommonUtil
				.getCommonParametersWithUser(context);
		paras.add(new BasicNameValuePair("lotid", lotid));
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(paras), ConstantsURL.LECAI_CQSSC_API)));
		// Tagged PRIZES_REQUESTID. The fields and signing key are the same as getAllSetPrices;
		// only the path and id differ.
		helper.httpPost(ConstantsURL.getAPI_Base_Url(context) + CQSSC_PRIZE_TYPES_URL, PRIZES_REQUESTID, params, mCallback, APPSUtil.getUserAgent(context));
	}
	
	/** 获取缓存的套餐列表 */
	public static List<SetPrices> getSetPriceList(Context context, int ret) {
		// A ret of 1 selects the SCH cache key; every other value selects the plain set-prices
		// key.
		String temp = PreferencesUtils.getString(context, ret == 1 ? PREFERENCE_SETPRICES_SCH : PREFERENCE_SETPRICES);
		List<SetPrices> sps = new ArrayList<SetPrices>();
		if (context == null) {
			return sps;
		}
		// The cached body must first parse as a BaseModel that reports success; otherwise only the
		// fixed entry below is returned.
		if (temp != null && JSON.parseObject(temp, BaseModel.class).isSuccess()) {
			JSONArray jsa = JSON.parseObject(temp).getJSONArray("data");
			if (jsa != null) {
				for (int j = 0; j < jsa.size(); j++) {
					// Each element is an object with "key" and "value". For
					// {"key":"7","value":{...}}, the value becomes a SetPrices and its key is set
					// to "7".
					JSONObject js = JSON.parseObject(jsa.getString(j));
					SetPrices sp = JSON.parseObject(JSON.parseObject(js.getJSONObject("value").toString()).toJSONString(), SetPrices.class);
					// The key is converted with toString, so every element is expected to carry
					// one.
					sp.setKey(js.get("key").toString());
					sps.add(sp);
				}
			}
		}
		// A fixed pay-per-view entry is always added at index 0, so the list is never empty. With
		// two cached packages the result has three items, and this entry comes first.
		SetPrices sp = new SetPrices(ret == 1 ? "本轮文章" : "单次消费", "", "?", "单次消费，点击一次计费一次.每天每个IP可以免费查看2篇文章（例如：16彩币文章查看后扣除16彩币）");
		// Created unselected, so a caller can mark whichever entry the user picks.
		sp.setSelected(false);
		sps.add(0, sp);
		return sps;
	}
	
	/** 获取Paytype */
	public static void loadAllPaytype(Context context,
			RequestReceiver mCallback) {
		if (context == null) {
			return;
		}
		ConnectionHelper helper = ConnectionHelper.obtainInstance();
		List<NameValuePair> paras = CommonUtil
				.getCommonParametersWithUser(context);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Signs with a different fixed key than the gp/ requests and adds no fields beyond the
		// common user parameters.
		params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(paras), "LEBI_URLCODE_API")));
		// Uses the other base URL, from getLebi_Base_Url, with a literal path that begins with a
		// slash.
		helper.httpPost(ConstantsURL.getLebi_Base_Url(context) + "/recharge/znygetpaytype", PAYTYPES_REQUESTID, params, mCallback, APPSUtil.getUserAgent(context));
	}
	
	/** 获取上次的Paytype */
	public static List<Paytype> getPaytype(Context context) {
		// The cache holds a bare JSON array of paytype objects, not a wrapper with "data" like the
		// set-prices cache.
		String temp = PreferencesUtils.getString(context, PREFERENCE_PAYTYPES);
		List<Paytype> sps = new ArrayList<Paytype>();
		if (context == null) {
			return sps;
		}
		// A parse failure is swallowed, and the list keeps any paytypes already added before the
		// failure, so the result may be partial.
		try {
			if (temp != null) {
				JSONArray jsa = JSON.parseArray(temp);
				for (int j = 0; j < jsa.size(); j++) {
					// Each element is re-serialized and bound to Paytype, so fields missing from
					// the JSON stay at their defaults.
					Paytype sp = JSON.parseObject(JSON.parseObject(jsa.getString(j)).toJSONString(), Paytype.class);
					sps.add(sp);
				}
			}
		} catch (Exception e) {
		}
		return sps;
	}
	
	
	/** 获取所有的KPI */
	public static void getAllSCHKPI(Context context, String lotid,
			RequestReceiver mCallback) {
		if (context == null) {
			return;
		}
		ConnectionHelper helper = ConnectionHelper.obtainInstance();
		List<NameValuePair> paras = CommonUtil
				.getCommonParametersWithUser(context);
		paras.add(new BasicNameValuePair("lotid", lotid));
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(paras), ConstantsURL.LECAI_CQSSC_API)));
		// The same lotid request as getAllKPI, but for the SCH ranking path, and tagged
		// KPIS_SCH_REQUESTID.
		helper.httpPost(ConstantsURL.getAPI_Base_Url(context) + CQSSC_SCH_ALLKPIS_URL, KPIS_SCH_REQUESTID, params, mCallback, APPSUtil.getUserAgent(context));
	}
	
	/** 获取套餐详情 */
	public static void getAllSCHSetPrices(Context context, String lotid,
			RequestReceiver mCallback) {
		if (context == null) {
			return;
		}
		ConnectionHelper helper = ConnectionHelper.obtainInstance();
		List<NameValuePair> paras = CommonUtil
				.getCommonParametersWithUser(context);
		paras.add(new BasicNameValuePair("lotid", lotid));
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(paras), ConstantsURL.LECAI_CQSSC_API)));
		// The SCH counterpart of getAllSetPrices; its cached reply is read by getSetPriceList when
		// ret is 1.
		helper.httpPost(ConstantsURL.getAPI_Base_Url(context) + CQSSC_SCH_PRICES_URL, SETPRICES_SCH_REQUESTID, params, mCallback, APPSUtil.getUserAgent(context));
	}

	/**
	 * Each id here differs from every other one, and the receiver uses it to tell which request a
	 * reply belongs to.
	 */
	public static int NEXT_ISSUE_REQUESTID         = 1000;
	public static int FOLLOW_REQUESTID         = 1002;
	public static int UNFOLLOW_REQUESTID       = 1003;
	public static int SETPRICES_REQUESTID       = 1004;
	public static int SETPRICES_SCH_REQUESTID       = 1012;
	public static int PRIZES_REQUESTID       = 1005;
	public static int PAYTYPES_REQUESTID       = 2000;
	public static int KPIS_REQUESTID           = 1001;
	public static int KPIS_SCH_REQUESTID           = 1011;
	
	/**
	 * Kept well apart from the 1000-range content ids and from 2000 used for paytypes.
	 */
	public static int POSTDEVICE_REQUESTID         = 50000;
	
	// URLS
	/** API 版本更新 */
	private static final String URL_SOFTWARE_VERSION = "App/version2";
	/** API 上传注册设备ID */
	private static final String URL_INSERT_DEVICE = "App/device";
	
	/** 获取下期彩种期号 */
	public static final String CQSSC_NEWISSUE_URL = "gp/issue/get_new_issue";
	
	/** 获取所有的统计码 */
	public static final String CQSSC_ALLKPIS_URL = "gp/arcs/get_level_pos_gp";
	/** 获取胆殺的统计码 */
	public static final String CQSSC_SCH_ALLKPIS_URL = "gp/arcs/get_level_pos_sch_gp";
	
	
	/** 获取所有的奖品 */
	public static final String CQSSC_PRIZE_TYPES_URL = "gp/raffle/getraffle";
	
	/** 获取所有的套餐 */
	public static final String CQSSC_PRICES_URL = "gp/arcs/get_monthly_activity_gp";
	
	/** 获取所有的套餐 */
	public static final String CQSSC_SCH_PRICES_URL = "gp/arcs/get_monthly_activity_sch_gp";
	
	/** 关注专家 */
	public static final String CQSSC_FOLLOW_URL = "gp/user/attexp";
	
	/** 取消关注 */
	public static final String CQSSC_UNFOLLOW_URL = "gp/user/canconcern";
	
	
	
	/** 领取奖品 */
	public static final String CQSSC_SAVE_PRIZE_URL = "gp/user/impleraffle";
	
	
	
		
	/**
	 * Like the other gp/ paths, this has no leading slash and relies on the base URL it is joined
	 * to.
	 */
	public static final String CQSSC_LOTNUMBERS_URL = "gp/issue/winlist";   // 获取历史号码
	public static final String CQSSC_PRIZE_URL = "gp/user/getrprize";
	public static final String CQSSC_PRIZE_TIMES_URL = "gp/user/geturaffle";   // 获取乐券领奖资格
	
	/**
	 * A server path only; its request method is not part of this class.
	 */
	public static final String CQSSC_ALLEXPERTS_URL = "gp/arcs/get_allexp_gp";  // 所有专家
	public static final String CQSSC_SKILL_LIST_URL = "gp/skills/getlist";   // 购彩技巧列表
	public static final String CQSSC_SKILL_DETAIL_URL = "gp/skills/getcontent";  // 购彩技巧详情
	public static final String CQSSC_FOLLOWED_LIST_URL = "gp/user/myconcern";  // 我的关注列表
	public static final String CQSSC_BUY_LIST_URL = "gp/user/myconsume";   // 我购买的文章列表
	public static final String CQSSC_BUTSET_LIST_URL = "gp/user/mybuymeal";   // 我购买的几天套餐的列表
	public static final String CQSSC_HISTORY_LIST_URL = "gp/user/myglance";    // 我的浏览记录
	
	/**
	 * Plain and SCH variants come in pairs, and the SCH path adds "sch" to the same stem.
	 */
	public static final String CQSSC_EXPERT_ARTICLE_URL = "gp/arcs/get_exp_newresults_gp";
	public static final String CQSSC_SCH_EXPERT_ARTICLE_URL = "gp/arcs/get_exp_newresults_sch_gp";
	/**
	 * The purchase endpoint for the current issue's article; the SCH line below is its
	 * counterpart.
	 */
	public static final String CQSSC_EXPERTNEWEST_BUY_URL = "gp/arcs/pay_lebiarcs_gp";       // 当前一期的文章（乐币购买文章)
	public static final String CQSSC_SCH_EXPERTNEWEST_BUY_URL = "gp/arcs/pay_lebisch_gp";       // 胆杀当前一期的文章（乐币购买文章)
	public static final String CQSSC_EXPERTHISTORY_URL = "gp/arcs/get_exp_oldresults_gp";  // 专家当前期以前的文章
	public static final String CQSSC_SCH_EXPERTHISTORY_URL = "gp/arcs/get_exp_oldresults_sch_gp";  // 胆杀专家当前期以前的文章
	public static final String CQSSC_EXPERTDETAIL_URL = "gp/arcs/get_exp_info_gp";   // 专家详细资料
	public static final String CQSSC_RANK_URL = "gp/arcs/get_arcs_gp";    // 专家排行
	public static final String CQSSC_SCH_RANK_URL = "gp/arcs/get_sch_gp";    // 胆杀专家排行
	/**
	 * Unlike the other gp/arcs paths, this one carries no _gp suffix.
	 */
	public static final String CQSSC_TONGJI_URL = "gp/arcs/hmtj";
	
	
	
	
	
	/**
	 * From here on, paths begin with '/', like the literal path loadAllPaytype appends to
	 * getLebi_Base_Url.
	 */
	public static final String LH_ARCS_URL = "/Articles/lhtop";
	public static final String TT_ARCS_URL = "/Special/index";
	/** 前三个字符段 */
	public static final String LEBI_ANALYSE_MAIN_URL = "/Analysis/ajaxcon";
	/**
	 * Belongs to the same /Analysis group as the main analysis path above.
	 */
	public static final String LEBI_ANALYSE_ALL_EXPERTS_URL = "/Analysis/addanalysis";
	/** 历史期号 */
	public static final String LEBI_ANALYSE_HISTORY_ISSUES_URL = "/Analysis/hisbangdan";
	/** 历史回顾 */
	public static final String LEBI_ANALYSE_HISTORY_URL = "/Analysis/topshistory";
	/** 支付 */
	public static final String LEBI_ANALYSE_FUKUAN_URL = "/Analysis/fukuan";
	/**
	 * Shares the fukuan group with LEBI_ANALYSE_FUKUAN_URL but uses a different action.
	 */
	public static final String LEBI_ANALYSE_FUKUAN2_URL = "/Analysis/find2";
	
	/** 关注码 */
	public static final String LEBI_ANALYSE_GZM_URL = "/Analysis/getguanzhucode";
	/** 当前方案 */
	public static final String LEBI_ANALYSE_MYLIST = "/Analysis/myfangan";
	/** 方案保存 */
	public static final String LEBI_ANALYSE_SAVE = "/Analysis/addfangan";
	
	/**
	 * Part of the /Experts group, alongside the expert paths further down.
	 */
	public static final String LEBI_EXPERT_POPLIST_URL = "/Experts/exppm";
	/** 获取列表 */
	public static final String RESULT_LIST_URL = "/Results/list";
	/** 获取内容 */
	public static final String RESULT_CONTENT_URL = "/Results/findhtml";
	/** 获取内容 有字段差别 */
	public static final String RESULT_CONTENT_BASE_URL = "/Results/find";
	/** 获取免费的新闻 */
	public static final String LEBI_ARC_NEWS_URL = "/News/arclist";
	/**
	 * Holds the same path as NEWS_CONTENT_URL, so the two constants are interchangeable.
	 */
	public static final String LEBI_ARC_NEWS_CONTENT_URL = "/News/findhtml";
	/** 获取主页资讯 */
	public static final String NEWS_CONTENT_URL = "/News/findhtml";
	/**
	 * Differs from NEWS_CONTENT_URL only in the action name, find instead of findhtml.
	 */
	public static final String NEWS_CONTENT_BASE_URL = "/News/find";
	
	/** 购彩技巧列表 */
	public static final String LEBI_SKILL_LIST_URL = "/Results/skill";
	/** 购彩技巧详情 */
	public static final String LEBI_SKILL_DETAIL_URL = "/Results/skillhtml";
	
	/** 获取推荐排行前4的名人 */
	public static final String EXPERT_MINGREN_TOP4_URL = "/Superstar/tjteyao";
	/** 名人堂列表 */
	public static final String EXPERT_MINGREN_URL = "/Superstar/list";
	/** 名人堂排行 */
	public static final String EXPERT_MINGREN_RANK_URL = "/Superstar/teyaoph";
	/** 名人堂 */
	public static final String EXPERT_MINGRENER = "/Superstar/teyao";
	
	
	/** 获取专家的评论 */
	public static final String EXPERT_PPOPLIST_URL = "/articles/moodstop";
	
	/** 获取推荐的文章 */
	public static final String TOPS_URL = "/Tops/getlist";
	
	/** 获取下载的方案 */
	public static final String PLANS_URL = "/Plans/schstops";
	/** 获取方案内容 */
	public static final String PLANS_CONTENT_BASE_URL = "/Plans/find";
	/**
	 * Plans, Dansha and Articles each define a find path, a find2 path and a fukuan path in
	 * parallel.
	 */
	public static final String PLANS_CONTENT_URL = "/Plans/find2";
	/** 诱惑进入方案支付 */
	public static final String PLANS_FUKUAN_URL = "/Plans/fukuan";
	
	/** 获取胆杀 */
	public static final String DANSHA_URL = "/Dansha/danshatops";
	/** 获取胆杀内容 */
	public static final String DANSHA_CONTENT_BASE_URL = "/Dansha/find";
	/**
	 * The find2 counterpart of DANSHA_CONTENT_BASE_URL.
	 */
	public static final String DANSHA_CONTENT_URL = "/Dansha/find2";
	/** 诱惑进入胆杀支付 */
	public static final String DANSHA_FUKUAN_URL = "/Dansha/fukuan";
	
	/** 获取资讯 */
	public static final String ARCS_URL = "/Articles/list/";
	/** 获取资讯内容 */
	public static final String ARTICLE_CONTENT_BASE_URL = "/Articles/find";
	/**
	 * The find2 counterpart of ARTICLE_CONTENT_BASE_URL.
	 */
	public static final String ARTICLE_CONTENT_URL = "/Articles/find2";
	/**
	 * The payment action for articles, parallel to PLANS_FUKUAN_URL and DANSHA_FUKUAN_URL.
	 */
	public static final String ARTICLE_FUKUAN_URL = "/Articles/fukuan";
	
	
	/**
	 * Written in lowercase "/experts", unlike the "/Experts" paths elsewhere in this class.
	 */
	public static final String EXPERT_LIST_URL = "/experts/alllists";
	/** 专家统计 */
	public static final String LEBI_TONGJI_URL = "/tongji/find";
	/** 专家统计的历史期号 */
	public static final String LEBI_TONGJI_HISTORY_URL = "/tongji/getissues";
	/** 专家统计消费记录 */
	public static final String LEBI_TONGJI_PAY_URL = "/tongji/readxiaofei";
	/**
	 * Has the same action as LEBI_TONGJI_PAY_URL, but under the /tj group instead of /tongji.
	 */
	public static final String LEBI_TONGJI_NEW_URL = "/tj/readxiaofei";
	
	/**
	 * The base of the /Experts group that the constants below extend.
	 */
	public static final String EXPERT_HOMEPAGE_URL = "/Experts/index";
	/** 获取首页加载的最新的专家 */
	public static final String EXPERT_HOMEPAGE_LIST_URL = "/Experts/indexlist";
	/** 获取专家的资料, 只包括publist的获取详情 */
	public static final String EXPERT_DETAIL_URL = "/Experts/getuser";
	
	/** 获取专家近期的历史号码 */
	public static final String EXPERT_HISTORY_URL = "/Experts/apiresults";
	/** 获取类别专家 */
	public static final String EXPERT_GET_ENAME = "/Experts/getename";
	
	
	/** 查询专家 */
	public static final String EXPERT_SERARCH_URL = "/Experts/search";
	
	/** 消费记录 */
	public static final String EXPERT_CONSUME_URL = "/Experts/consumelog";
	
	/** 充值记录 */
	public static final String EXPERT_RECHARGE_URL = "/Experts/rechargelog";
	
	/** 获取收藏列表 */
	public static final String EXPERT_COLLECTLIST_URL = "/Experts/collist";
	
	
	/** 添加收藏 */
	public static final String EXPERT_COLLECT_URL = "/Experts/coladd";
	
	/** 取消收藏 */
	public static final String EXPERT_UNCOLLECT_URL = "/Experts/coldel";
	
	
	/** 特修首页事件 */
	public static final String EVENT_URL = "/Other/firstinit";
	
	/** 设备 id 获取初始 */
	public static final String DEVICE_URL = "/Other/deviceinfo";
	
	/** 微信支付请求 */
	public static final String RECHARGE_WEIXINPAY_WFT_URL = "/Recharge/wfpaynew";
	
	// 增值助手
	/** 组织机构充值 */
	public static final String RECHARGE_ZZ_URL = "/Recharge/zzrecharge";
	/** 增值充值 */
	public static final String RECHARGE_ZNY_URL = "/Recharge/znypay";
	/** 增值充值订单状态 */
	public static final String RECHARGE_ZNY_STATUS_URL = "/Recharge/znygetorder";
	
	
	/**
	 * An older WeChat payment action, separate from RECHARGE_WEIXINPAY_WFT_URL above.
	 */
	public static final String RECHARGE_WEIXINPAY_URL = "/Recharge/wfpay";
	/**
	 * A recharge action under the same /Recharge group.
	 */
	public static final String RECHARGE_PPPAY_URL = "/Recharge/pprecharge";
	/**
	 * The recharge index action under the same /Recharge group.
	 */
	public static final String RECHARGE_ALIPAy_URL = "/Recharge/index";
	/** 文章的html，需要添加标签 */
	public static final String APPEND_HTMLCODE = "<header>" + 
	        "<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=2.0, minimum-scale=0.7, user-scalable=yes'>" + 
			"<style>img{max-width:100%}</style>" +
	        "</header>";
	
	//排行榜URL
	public static final String TAIHU_LIST = "index/page/{PAGE}";
	/**
	 * These templates use brace tokens such as {FID}, which String.format in obtainUrl leaves
	 * untouched, so the tokens must be replaced by text substitution.
	 */
	public static final String TAIHU_LAICUI = "find/fid/{FID}";
	/**
	 * {ID} is the only token in this template.
	 */
	public static final String WWW_PAPER_CONTENT = "paper.php?action=detail&id={ID}";
	/**
	 * Contains two tokens, {LOTID} and {PAGE}, and both must be replaced.
	 */
	public static final String WWW_PAPER_LIST = "paper.php?action=list&lotid={LOTID}&page={PAGE}";
	/**
	 * {ENAME} and {PAGE} are substituted into the query string.
	 */
	public static final String WWW_PAPER_LIST_BY_AUTHOR = "authorlist.php?author={ENAME}&p={PAGE}";
	
	//-----------------------------------------------
	public static final String PREFERENCE_KPI="PREFERENCE_KPI_";
	/**
	 * Like PREFERENCE_KPI, this ends with '_' and is written as a prefix, unlike the complete keys
	 * that follow.
	 */
	public static final String PREFERENCE_KPI_SCH="PREFERENCE_KPI_SCH_";
	/**
	 * getSetPriceList reads this key when ret is not 1.
	 */
	public static final String PREFERENCE_SETPRICES="PREFERENCE_SETPRICES";
	/**
	 * getSetPriceList reads this key when ret is 1.
	 */
	public static final String PREFERENCE_SETPRICES_SCH="PREFERENCE_SETPRICES_SCH";
	/**
	 * A complete key for cached prizes, alongside the set-prices keys.
	 */
	public static final String PREFERENCE_PRIZES="PREFERENCE_PRIZES";
	/**
	 * getPaytype reads this key and expects a JSON array stored under it.
	 */
	public static final String PREFERENCE_PAYTYPES="PREFERENCE_PAYTYPES";

	//-----------------------------------------------
	private final RequestReceiver requestReceiverDevice = new RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {
			// Only status 10200 with a non-empty body is handled. Anything else shows
			// nothing.
			if (status == 10200 && !StringUtils.isEmpty(body) ) {
				// fastjson binds the body to Event, so the dialog depends on that model's status,
				// desc and lebi fields.
				Event t = JSON.parseObject(body, Event.class);
				// The dialog appears only when the status is the string "1" and a description is
				// present.
				if(t != null && "1".equals(t.getStatus()) && t.getDesc() != null){
					// Any failure while building or showing the dialog is printed, so the reply
					// callback does not throw.
					try{
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						// The title names the credited amount only when lebi is present; otherwise
						// the dialog has no title.
						builder.setTitle(t.getLebi() != null ? "系统赠送您"+t.getLebi()+"乐币":null);
						builder.setMessage(t.getDesc()!= null ? t.getDesc():"");
						// The click handler does nothing beyond the dialog's own dismissal when
						// the button is pressed.
						builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) { }
						});
						AlertDialog dialog = builder.create();
						// The system-alert window type lets the dialog appear without an activity
						// window; if the app lacks overlay permission, show throws and the catch
						// below handles it.
						dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
						dialog.show(); 
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		}
	};
}
