/*
 * Maps lottery ids to logo drawables and display names, maps display titles back to ids, sorts ids
 * into groups, converts four ids between two spellings, and builds HTML markup for drawn numbers.
 * Every member is static and the class holds no state besides the public paging and award tables,
 * so its methods can be called in any order. The id lookups are chains of exact string tests.
 * Unknown input falls to a default: the generic icon, "ssq", or the id itself. The HTML helpers
 * either pass markup through Html.fromHtml into a TextView or return a markup string for the
 * latest draw in a JSON payload with a "list" array.
 */
package net.taltaria.lottery.modules.lotterynumber2;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.taltaria.common.R;
import net.taltaria.lottery.Constant;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumber;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumberAward;
import net.taltaria.lottery.utils.StringUtils;

/**
 * Each award-name array lines up by index with the amount array of the same lottery and has the
 * same length, so SSQ_AWARDS_ARRAY[2] pairs with SSQ_AMOUNT_ARRAY[2], "3,000". The amounts are
 * display text with thousands commas, not values that can be parsed as numbers directly.
 */
public class LotteryNumberUtils {

	/** 每页期数 **/
	public static int PAGE_NUMBER = 20;

	/** 福彩 奖项名称 **/
	public static String[] SD_AWARDS_ARRAY = { "直选", "组三", "组六" };
	/** 福彩 奖金的金额 **/
	public static String[] SD_AMOUNT_ARRAY = { "1,040", "346", "173" };

	/** 排列3 奖项名称 **/
	public static String[] P3_AWARDS_ARRAY = { "直选", "组三", "组六" };
	/** 排列3 奖金的金额 **/
	public static String[] P3_AMOUNT_ARRAY = { "1,040", "346", "173" };

	/** 排列5 奖项名称 **/
	public static String[] P5_AWARDS_ARRAY = { "一等奖" };
	/** 排列5 奖金的金额 **/
	public static String[] P5_AMOUNT_ARRAY = { "100,000" };

	/** 双色球 奖项名称 **/
	public static String[] SSQ_AWARDS_ARRAY = { "一等奖", "二等奖", "三等奖","四等奖", "五等奖", "六等奖" };
	/** 双色球 奖金的金额 **/
	public static String[] SSQ_AMOUNT_ARRAY = { "0", "0", "3,000", "200", "10","5" };

	/**大乐透 奖项名称**/
	public static String[] DLT_AWARDS_ARRAY={"一等奖","二等奖","三等奖","四等奖","五等奖","六等奖","七等奖","八等奖","九等奖"};
	/**大乐透  奖金的金额**/
	public static String[] DLT_AMOUNT_ARRAY={"0","0","10000","3000","300","200","100","15","5"};

	/**7星彩 奖项名称**/
	public static String[] QXC_AWARDS_ARRAY={"特等奖","一等奖","二等奖","三等奖","四等奖","五等奖"};
	/**7星彩  奖金的金额**/
	public static String[] QXC_AMOUNT_ARRAY={"0","0","1,800","300","20","5"};

	/**7乐彩 奖项名称 **/
	public static String[] QLC_AWARDS_ARRAY={"一等奖","二等奖","三等奖","四等奖","五等奖","六等奖","七等奖"};
	/**7乐彩 奖金的金额 **/
	public static String[] QLC_AMOUNT_ARRAY={"0","0","0","200","50","10","5"};

	/**
	 * 根据lotid获取logo picture
	 * @param lotid 
	 * @return logo资源id
	 */
	public static int getResidByLotid(String lotid) {
		// A null or unrecognised id keeps the generic icon, and "sjh" is mapped to that same icon
		// explicitly.
		int resid = R.drawable.icon;
		if(null == lotid){
			return resid;
		}
		
		// Exact matches are tested before suffix matches, and the order of the suffix tests
		// matters. "pk10" also ends with "10", so it must be tested first or it would get the
		// 快乐10分 logo. "cqkl10" fails every earlier test and lands on that "10" suffix.
		if ("3d".equals(lotid) || "tgj_f3d".equals(lotid)) {
			// 福彩
			resid = R.drawable.logo_3d;
		} else if ("sjh".equals(lotid)) {
			// 3D
			resid = R.drawable.icon;
		} else if ("p3".equals(lotid) || "pl3".equals(lotid) || "tgj_pl3".equals(lotid)) {
			// 排3
			resid = R.drawable.logo_pl3;
		} else if ("p5".equals(lotid) || "tgj_p5".equals(lotid) || "pl5".equals(lotid) || "tgj_pl5".equals(lotid)) {
			// 排5
			resid = R.drawable.logo_pl5;
		} else if ("ssq".equals(lotid) || "tgj_ssq".equals(lotid)) {
			// 双色球
			resid = R.drawable.logo_ssq;
		} else if ("dlt".equals(lotid) || "tgj_dlt".equals(lotid)) {
			// 大乐透
			resid = R.drawable.logo_dlt;
		} else if ("qlc".equals(lotid) || "tgj_qlc".equals(lotid) || "7lc".equals(lotid)) {
			// 7乐彩
			resid = R.drawable.logo_qlc;
		} else if ("qxc".equals(lotid) || "tgj_qxc".equals(lotid) || "7xc".equals(lotid)) {
			// 7星彩
			resid = R.drawable.logo_qxc;
		} else if (lotid.endsWith("k3")) {
			// 快3
			resid = R.drawable.logo_k3;
		} else if (lotid.endsWith("115")) {
			// 11选5
			resid = R.drawable.logo_11x5;
		} else if (lotid.endsWith("ssc")) {
			// ssc
			resid = R.drawable.logo_ssc;
		} else if (lotid.endsWith("pk10")) {
			// 賽車
			resid = R.drawable.logo_pk10;
		} else if (lotid.endsWith("10")) {
			// 快乐10分
			resid = R.drawable.logo_klsf;
		} else if(lotid.endsWith("xync")){
			resid = R.drawable.logo_xync;
		} else if (lotid.endsWith("s_fb")) {
			// 竞彩足球
			resid = R.drawable.logo_s_fb;
		} else if (lotid.equals("sfc")) {
			// 胜负彩
			resid = R.drawable.logo_sfc;
		} else if (lotid.equals("kl8")||lotid.equals("tgj_kl8")) {
			// 快乐8
			resid = R.drawable.logo_kl8;
		}else if (lotid.equals("han41")){
			resid = R.drawable.logo_hn;
		}
		return resid;
		
	}
	/**
	 * Matches the title exactly against a fixed list of display titles, and several titles share
	 * one id. For example, "重庆时时彩三星" and "重庆时时彩后三" both yield "cqssc_hs", and "大乐透前区" yields the
	 * same "dlt" as "大乐透".
	 */
	public static String getLotidByTitle(String title) {

		String lotid = null;
		if ("大乐透".equals(title) || "大乐透前区".equals(title)) {
			lotid = "dlt";
		} else if ("大乐透后区".equals(title)) {
			lotid = "dlt-blue";
		} else if ("7星彩前区".equals(title)) {
			lotid = "qxc";
		} else if ("7星彩后区".equals(title)) {
			lotid = "qxc-blue";
		} else if ("大乐透前三尾数".equals(title)) {
			lotid = "dlt_ws_qs";
		} else if ("大乐透后三尾数".equals(title)) {
			lotid = "dlt_ws_hs";
		} else if ("福彩3D".equals(title) || "3D试前".equals(title) || "福彩3D单选".equals(title)) {
			lotid = "3d";
		} else if ("福彩3D组选".equals(title)) {
			lotid = "3d-zuxuan";
		}else if ("双色球".equals(title)) {
			lotid = "ssq";
		} else if ("双色球前三尾数".equals(title)) {
			lotid = "ssq_ws_qs";
		} else if ("双色球后三尾数".equals(title)) {
			lotid = "ssq_ws_hs";
		} else if ("双色球蓝球".equals(title)) {
			lotid = "ssq-blue";
		} else if ("3D试后".equals(title)) {
			lotid = "sjh";
		} else if ("排列三".equals(title) || "排列3".equals(title)) {
			lotid = "pl3";
		} else if ("排列五".equals(title) || "排列5".equals(title)) {
			lotid = "pl5";
		} else if ("七乐彩".equals(title) || "7乐彩".equals(title)) {
			lotid = "qlc";
		} else if ("七星彩".equals(title) || "7星彩".equals(title)) {
			lotid = "qxc";
		} else if ("重庆时时彩".equals(title)) {
			lotid = "cqssc";
		} else if ("重庆时时彩-欢乐生肖".equals(title)) {
			lotid = "cqssc";
		}else if("重庆时时彩前三".equals(title)){
			lotid = "cqssc_qs";
		}else if("重庆时时彩中三".equals(title)){
			lotid = "cqssc_zs";
		}else if("重庆时时彩后三".equals(title)){
			lotid = "cqssc_hs";
		}else if("重庆时时彩三星".equals(title)){
			lotid = "cqssc_hs";
		}else if("重庆时时彩五星".equals(title)){
			lotid = "cqssc";
		}else if("欢乐生肖前三".equals(title)){
			lotid = "cqssc_qs";
		}else if("欢乐生肖中三".equals(title)){
			lotid = "cqssc_zs";
		}else if("欢乐生肖后三".equals(title)){
			lotid = "cqssc_hs";
		}else if("欢乐生肖三星".equals(title)){
			lotid = "cqssc_hs";
		}else if("欢乐生肖五星".equals(title)){
			lotid = "cqssc";
		}
		else if ("江西时时彩".equals(title)) {
			lotid = "jxssc";
		} else if("江西时时彩前三".equals(title)){
			lotid = "jxssc_qs";
		}else if("江西时时彩中三".equals(title)){
			lotid = "jxssc_zs";
		}else if("江西时时彩后三".equals(title)){
			lotid = "jxssc_hs";
		}else if("江西时时彩三星".equals(title)){
			lotid = "jxssc_hs";
		}else if("江西时时彩五星".equals(title)){
			lotid = "jxssc";
		}else if ("新疆时时彩".equals(title)) {
			lotid = "xjssc";
		} else if("新疆时时彩前三".equals(title)){
			lotid = "xjssc_qs";
		}else if("新疆时时彩中三".equals(title)){
			lotid = "xjssc_zs";
		}else if("新疆时时彩后三".equals(title)){
			lotid = "xjssc_hs";
		}else if("新疆时时彩三星".equals(title)){
			lotid = "xjssc_hs";
		}else if("新疆时时彩五星".equals(title)){
			lotid = "xjssc";
		}else if ("天津时时彩".equals(title)) {
			lotid = "tjssc";
		} else if("天津时时彩前三".equals(title)){
			lotid = "tjssc_qs";
		}else if("天津时时彩中三".equals(title)){
			lotid = "tjssc_zs";
		}else if("天津时时彩后三".equals(title)){
			lotid = "tjssc_hs";
		}else if("天津时时彩三星".equals(title)){
			lotid = "tjssc_hs";
		}else if("天津时时彩五星".equals(title)){
			lotid = "tjssc";
		}else if("山东11选五".equals(title) || "山东11选5".equals(title)){
			lotid = "sd115";
		} else if("广东11选五".equals(title) || "广东11选5".equals(title)){
			lotid = "gd115";
		} else if("江西11选五".equals(title) || "江西11选5".equals(title)){
			lotid = "jx115";
		} else if("上海11选五".equals(title) || "上海11选5".equals(title)){
			lotid = "sh115";
		} else if("海南4+1".equals(title)){
			lotid = "han41";
		}else if("内蒙快三".equals(title)){
			lotid = "nmk3";
		}else if("湖北快三".equals(title)){
			lotid = "hubk3";
		}else if("安徽快三".equals(title)){
			lotid = "ahk3";
		}else if("江苏快三".equals(title)){
			lotid = "jsk3";
		}else if ("吉林快三".equals(title)) {
			lotid = "jlk3";
		}else if("重庆快乐十分".equals(title)){
			lotid = "cqkl10";
		}else if ("总汇总".equals(title)) {
			lotid = "all";
		}else if("北京赛车PK10".equals(title)){
			lotid = "pk10";
		}else if ("快乐8".equals(title)){
			lotid = "kl8";
		}else if("快乐8旧版".equals(title)){
			lotid = "kl8old";
		}else{
			// An unmatched title, including null, yields the 双色球 lotid "ssq".
			lotid = "ssq";
		}
		return lotid;
	}

	/**
	 * Differs from getLotnameByLotid: it keeps any "tgj_" prefix, names "3d" as "3D试前" rather than
	 * "福彩3D", and covers only the listed ids. Any other id, such as "cqssc", is returned unchanged
	 * as its own label, and null yields the empty string.
	 */
	public static String getLebiLotnameByLotid(String lotid) {

		if (lotid == null) {
			return "";
		}
	
		if ("ssq".equals(lotid)) {
			return "双色球";
		}
		if ("3d".equals(lotid) ) {
			return "3D试前";
		}
		else if ("sjh".equals(lotid)) {
			return "3D试后";

		}
		else if ("pl3".equals(lotid) || "p3".equals(lotid)) {
			return "排列3";

		} else if ("pl5".equals(lotid) || "p5".equals(lotid)) {
			return "排列5";

		} else if ("dlt".equals(lotid) ) {
			return "大乐透";

		} else if ("qlc".equals(lotid)|| "7lc".equals(lotid)) {
			return "七乐彩";

		} else if ("qxc".equals(lotid) || "7xc".equals(lotid)) {
			return "7星彩";
		}else if ("all".equals(lotid)) {
			return "总汇总";
		} else if ("kl8".equals(lotid)|| "kl8old".equals(lotid)) {
			return "快乐8";
		}

		return lotid;

	}
	
	/**
	 * 获取彩种名称
	 * @param lotid
	 * @return 彩种名称
	 */
	public static String getLotnameByLotid(String lotid) {
		// A "tgj_" prefix is dropped only when something follows it, so "tgj_ssq" resolves like
		// "ssq" while "tgj_" alone stays as it is. Null returns the empty string before any
		// lookup.
		if(null != lotid){
			if (lotid.startsWith("tgj_") && lotid.length() > 4) {
				lotid = lotid.substring(4);
			}
		}else{
			return "";
		}
		if ("ssq".equals(lotid)) {
			return "双色球";
		}else if ("ssq-blue".equals(lotid)) {
			return "双色球蓝球";

		}else if ("ssq_ws_qs".equals(lotid)) {
			return "双色球前三尾数";

		}else if ("ssq_ws_hs".equals(lotid)) {
			return "双色球后三尾数";

		}else if ("3d".equals(lotid) || "tgj_f3d".equals(lotid) || "f3d".equals(lotid)) {
			return "福彩3D";

		}else if ("3d-zuxuan".equals(lotid)) {
			return "福彩3D组选";

		}else if ("sjh".equals(lotid)) {
			return "福彩3D试后";

		}else if ("pl3".equals(lotid) || "p3".equals(lotid)) {
			return "排列3";

		}else if ("pl5".equals(lotid) || "p5".equals(lotid)) {
			return "排列5";

		}else if ("dlt".equals(lotid) ) {
			return "大乐透";

		}else if ("dlt_ws_qs".equals(lotid)) {
			return "大乐透前三尾数";

		}else if ("dlt_ws_hs".equals(lotid)) {
			return "大乐透后三尾数";

		}else if ("dlt-blue".equals(lotid)) {
			return "大乐透后区";
		}else if ("qxc".equals(lotid) || "7xc".equals(lotid)) {
			return "7星彩";
		} else if ("qxc-blue".equals(lotid)) {
			return "7星彩后区";
		}else if ("qlc".equals(lotid)|| "7lc".equals(lotid)) {
			return "七乐彩";
		}else if ("cqssc".equals(lotid)) {
			return "重庆时时彩";
		}else if("cqssc_qs".equals(lotid)){
			return "重庆时时彩前三";
		}else if("cqssc_zs".equals(lotid)){
			return "重庆时时彩中三";
		}else if("cqssc_hs".equals(lotid)){
			return "重庆时时彩后三";
		}else if ("jxssc".equals(lotid)) {
			return "江西时时彩";
		} else if("jxssc_qs".equals(lotid)){
			return "江西时时彩前三";
		}else if("jxssc_zs".equals(lotid)){
			return "江西时时彩中三";
		}else if("jxssc_hs".equals(lotid)){
			return "江西时时彩后三";
		}else if ("xjssc".equals(lotid)) {
			return "新疆时时彩";
		} else if("xjssc_qs".equals(lotid)){
			return "新疆时时彩前三";
		}else if("xjssc_zs".equals(lotid)){
			return "新疆时时彩中三";
		}else if("xjssc_hs".equals(lotid)){
			return "新疆时时彩后三";
		}else if ("tjssc".equals(lotid)) {
			return "天津时时彩";
		} else if("tjssc_qs".equals(lotid)){
			return "天津时时彩前三";
		}else if("tjssc_zs".equals(lotid)){
			return "天津时时彩中三";
		}else if("tjssc_hs".equals(lotid)){
			return "天津时时彩后三";
		}else if("sd115".equals(lotid)){
			return "山东11选5";
		} else if("gd115".equals(lotid)){
			return "广东11选5";
		} else if("jx115".equals(lotid)){
			return "江西11选5";
		} else if("sh115".equals(lotid)){
			return "上海11选5";
		}else if("han41".equals(lotid)){
			return "海南4+1";
		}else if("nmk3".equals(lotid)){
			return "内蒙快三";
		}else if("hubk3".equals(lotid)){
			return "湖北快三";
		}else if("ahk3".equals(lotid)){
			return "安徽快三";
		}else if("jsk3".equals(lotid)){
			return "江苏快三";
		}else if ("jlk3".equals(lotid)) {
			return "吉林快三";
		}else if("gxk3".equals(lotid)){
			return "广西快三";
		}else if("jxk3".equals(lotid)){
			return "江西快三";
		}else if("qhk3".equals(lotid)){
			return "青海快三";
		}else if ("gsk3".equals(lotid)) {
			return "甘肃快三";
		}else if("henk3".equals(lotid)){
			return "河南快三";
		}else if("fjk3".equals(lotid)){
			return "福建快三";
		}else if("shk3".equals(lotid)){
			return "上海快三";
		}else if ("hebk3".equals(lotid)) {
			return "河北快三";
		}else if("gzk3".equals(lotid)){
			return "贵州快三";
		}else if("cqkl10".equals(lotid)){
			return "重庆快乐十分";
		}else if ("pk10".equals(lotid)) {
			return "北京赛车PK10";
		}else if ("kl8".equals(lotid)) {
			return "快乐8";
		}else if ("kl8old".equals(lotid)) {
			return "快乐8旧版";
		} else if ("lebi".equals(lotid)) {
			return "乐币点播";
		}else if ("s_fb".equals(lotid)) {
			return "竞彩足球";
		}else if ("sfc".equals(lotid)) {
			return "胜负彩/任选9";
		}
		// An unknown id comes back as it stands after prefix removal, so "tgj_abc" returns "abc".
		return lotid;
	}

	/**
	 * Renders sringArray as HTML, colouring each token red (#cd0000) when it is one of the drawn
	 * numbers in winnum and grey (#999999) otherwise. If either string is null the view is left
	 * untouched. An empty winnum shows the plain text with no colouring.
	 */
	public static void setLoteryNumberTextView(Context context, TextView textView, String sringArray, String winnum) {
		if (winnum == null || sringArray == null) {
			return;
		}
		if (winnum.length() == 0) {
			textView.setText(sringArray);
			return;
		}
		// Input without spaces is treated as one digit per character and respaced, so "123"
		// becomes "1 2 3", giving three tokens. The tokens are later written back to back with no
		// separator in the markup.
		int indexSpace = sringArray.indexOf(" ");
		if (indexSpace == -1) {
			StringBuffer stranNums = new StringBuffer();
			for (int i = 0; i < sringArray.length(); i++) {
				if (stranNums.length() > 0) {
					stranNums.append(" ");
				}
				stranNums.append(sringArray.charAt(i) + "");
			}
			sringArray = stranNums.toString();
		}
		String[] sringArrays = sringArray.split(" ");
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("<html>");
		strBuffer.append("<body>");
		for (int j = 0; j < sringArrays.length; j++) {
			String color = "#999999";
			// A token is highlighted when it equals a whole drawn number. For example "1" is not
			// red against winnum "10,12". A winnum without separators is matched per character.
			if (containsWinNumber(winnum, sringArrays[j])) {
				color = "#cd0000";
			}
			strBuffer.append("<bold><font size=17px color='" + color + "'>");
			strBuffer.append(sringArrays[j]);
			strBuffer.append("</font></bold>");

		}
		strBuffer.append("</body>");
		strBuffer.append("</html>");
		// Html.fromHtml turns the markup into styled text, so the view receives the coloured spans
		// rather than the raw tags.
		textView.setText(Html.fromHtml(strBuffer.toString()));
	}

	/**
	 * Splits winnum on every run of characters other than ASCII letters and digits, so "03,07|12"
	 * gives "03", "07" and "12", and then requires an exact token match: "7" does not match "07".
	 * When the split yields one piece or none, the draw has no separators and a substring test is
	 * used instead, so in "123" both "2" and "12" count as drawn.
	 */
	private static boolean containsWinNumber(String winnum, String num) {
		String[] nums = winnum.split("[^0-9A-Za-z]+");
		if (nums.length <= 1) {
			return winnum.indexOf(num) > -1;
		}
		for (String n : nums) {
			if (n.equals(num)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * True only for the thirteen exact ids listed; null or empty gives false.
	 */
	public static boolean isLebiLotid(String lotid){
		if(StringUtils.isEmpty(lotid)){
			return false;
		}
		if(lotid.equals("3d") || lotid.equals("sjh") || lotid.equals("p3") ||lotid.equals("pl3") || lotid.equals("p5") 
				|| lotid.equals("pl5") || lotid.equals("dlt") || lotid.equals("ssq") || lotid.equals("qlc") || lotid.equals("7lc") 
				|| lotid.equals("qxc") || lotid.equals("7xc") || lotid.equals("kl8")){
			return true;
		}
		return false;
	}
	/**
	 * A narrower set than isLebiLotid that leaves out the 七乐彩 and 7星彩 ids. Unlike the other
	 * checks, it calls equals on lotid directly, so the argument must not be null.
	 */
	public static boolean isLebiSchLotid(String lotid){
		if(lotid.equals("3d") || lotid.equals("sjh") || lotid.equals("p3") ||lotid.equals("pl3") || lotid.equals("ssq")|| lotid.equals("dlt") ||
				lotid.equals("pl5")|| lotid.equals("p5")|| lotid.equals("kl8")){
			return true;
		}
		return false;
	}
	
	/**
	 * Accepts every id that isLebiLotid accepts, plus the listed 排列5, 七乐彩 and 7星彩 ids; null or
	 * empty gives false.
	 */
	public static boolean isTraditionLotid(String lotid){
		if(StringUtils.isEmpty(lotid)){
			return false;
		}
		if(isLebiLotid(lotid) || lotid.equals("p5") || lotid.equals("pl5") || lotid.equals("qlc") || lotid.equals("7lc") 
				|| lotid.equals("qxc") || lotid.equals("7xc")){
			return true;
		}
		return false;
	}
	/**
	 * Rewrites the four short ids to the forms used by the lebi checks, for example "qxc" to
	 * "7xc". Other ids, null and empty pass through unchanged, and changeAsOldLotid undoes exactly
	 * these four renames.
	 */
	public static String changeAsLebiLotid(String lotid){
		if(StringUtils.isEmpty(lotid)){
			return lotid;
		}
		if(lotid.equals("qxc")){
			lotid = "7xc";
		}else if(lotid.equals("qlc")){
			lotid = "7lc";
		}else if(lotid.equals("p3")){
			lotid = "pl3";
		}else if(lotid.equals("p5")){
			lotid = "pl5";
		}
		return lotid;
	}
	/**
	 * The inverse of changeAsLebiLotid, for example "pl5" to "p5"; an id in neither form is
	 * returned as given.
	 */
	public static String changeAsOldLotid(String lotid){
		if(StringUtils.isEmpty(lotid)){
			return lotid;
		}
		if(lotid.equals("7xc")){
			lotid = "qxc";
		}else if(lotid.equals("7lc")){
			lotid = "qlc";
		}else if(lotid.equals("pl3")){
			lotid = "p3";
		}else if(lotid.equals("pl5")){
			lotid = "p5";
		}
		return lotid;
	}
	/**
	 * Scans Constant.lotidArrayForLebi in order with exact, case-sensitive comparison. Null or
	 * empty gives false without scanning.
	 */
	public static boolean hasMainPageByLotid(String lotid){
		if(StringUtils.isEmpty(lotid)){
			return false;
		}
		for (int i = 0; i < Constant.lotidArrayForLebi.length; i++) {
			if (Constant.lotidArrayForLebi[i].equals(lotid)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * True as soon as any award has a zhu that is non-empty and not the string "0". The comparison
	 * is textual, so zhu values "0" and "12" give true, while a lone "0" or an empty list gives
	 * false. Null data or a null award list also gives false.
	 */
	public static boolean hasTouzhu(LotteryNumber data) {
		boolean hasTouzhu = false;
		if (data!=null && data.getJiang() != null) {
			for (int j = 0; j < data.getJiang().size(); j++) {
				LotteryNumberAward lotteryNumberAward = data.getJiang().get(j);
				if (!StringUtils.isEmpty(lotteryNumberAward.getZhu())&&!lotteryNumberAward.getZhu().equals("0")) {
					hasTouzhu = true;
					break;
				}
			}
		}
	  return hasTouzhu;
	}
	/**
	 * 生成最新一期开奖号码的HTML文本
	 * @param lotteryNumberJsonStr
	 * @param lotid
	 * @return
	 */
	public static String getHtmlFormatLotteryNumberByJson(String lotteryNumberJsonStr,String lotid){
		// Returns the empty string for empty input or when the payload has no non-empty "list"
		// array.
		String resultHtmlText = "";
		if(StringUtils.isEmpty(lotteryNumberJsonStr)){
			return resultHtmlText;
		}
		JSONObject o = JSON.parseObject(lotteryNumberJsonStr);
		JSONArray jsonArray = o.getJSONArray("list");
		if (jsonArray != null && jsonArray.size() > 0) {
			// Only the first element of "list" is used, taken as the latest draw. It is
			// re-serialised and bound to LotteryNumber, then its lotid is overwritten with the
			// argument. The branch tests below therefore depend on how the caller spells the id,
			// for example "7xc" rather than "qxc".
			JSONObject dataJSON = JSON.parseObject(jsonArray.getString(0));
			LotteryNumber lotteryNumber = JSON.parseObject(dataJSON.toJSONString(),LotteryNumber.class);
			lotteryNumber.setLotid(lotid);
			StringBuffer stringBuffer = new StringBuffer();
			String red_winnum = null;
			String blue_winnum = null;
			
			stringBuffer.append("<html>");
			stringBuffer.append("<body>");
			stringBuffer.append(lotteryNumber.getLotteryName());
			stringBuffer.append("第");
			// The first four characters of the issue are dropped, so an issue of "ABCD123" is
			// shown as "123". The issue needs at least four characters.
			stringBuffer.append(lotteryNumber.getIssue().substring(4));
			stringBuffer.append("期开奖 ");
			// Only these four ids are split into a red part and a blue part joined by "+"; every
			// other id is shown whole in red.
			if(lotteryNumber.getLotid().equals("7xc") || lotteryNumber.getLotid().equals("7lc") || lotteryNumber.getLotid().equals("ssq") || lotteryNumber.getLotid().equals("dlt")){
				// "7xc" splits at the last comma, so "1,2,3,4,5,6,7" gives red "1,2,3,4,5,6" and
				// blue "7". The other three split at the first "|", so "01,02,03|04" gives
				// "01,02,03" and "04". The winnum must contain the separator for the substring
				// bounds to hold.
				if(lotteryNumber.getLotid().equals("7xc")){
					// 7星彩最后一个号码为后区
					int pos = lotteryNumber.getWinnum().lastIndexOf(",");
					red_winnum = lotteryNumber.getWinnum().substring(0, pos);
					blue_winnum = lotteryNumber.getWinnum().substring(pos+1);
				}else{
					int pos = lotteryNumber.getWinnum().indexOf("|");
					red_winnum = lotteryNumber.getWinnum().substring(0, pos);
					blue_winnum = lotteryNumber.getWinnum().substring(pos+1);
				}
				stringBuffer.append("<font size=17px color='#cd0000'>");
				stringBuffer.append(red_winnum);
				stringBuffer.append("</font>+<font size=17px color='#1678ff'>");
				stringBuffer.append(blue_winnum);
				stringBuffer.append("</font>");
			}else{
				stringBuffer.append("<font size=17px color='#cd0000'>");
				stringBuffer.append(lotteryNumber.getWinnum());
				stringBuffer.append("</font>");
				// The trial number is appended only for "3d" and "pl3" when getSjh is non-empty;
				// "sjh" and other ids never show it.
				if((lotteryNumber.getLotid().equals("3d") || lotteryNumber.getLotid().equals("pl3")) && !StringUtils.isEmpty(lotteryNumber.getSjh())){
					stringBuffer.append(" 模拟试机号: ");
					stringBuffer.append(lotteryNumber.getSjh());
				}
			}
			stringBuffer.append("</body>");
			stringBuffer.append("</html>");
			resultHtmlText = stringBuffer.toString();
		}
		return resultHtmlText;
	}
}
