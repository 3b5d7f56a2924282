/*
 * Static helpers that translate between short lottery ids, Chinese display titles and drawable
 * logo resources, sort ids into the feature groups they belong to, and render a ticket's numbers
 * as colored HTML in a TextView. getLotidByTitle turns a title into an id, and getLotnameByLotid
 * and getLebiLotnameByLotid turn an id back into a title. These maps are not inverses: several
 * titles share one id, and some ids map to titles the reverse lookup does not accept. The class
 * holds no instance state, and its public static arrays and PAGE_NUMBER are non-final, so any
 * caller can reassign them for the whole process.
 */
package net.taltaria.lottery.modules.lotterynumber;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.Constant;
import net.taltaria.lottery.utils.StringUtils;

public class LotteryNumberUtils
{
	public static int PAGE_NUMBER = 20;
	
	/**
	 * Each *_AWARDS_ARRAY is paired index-for-index with the *_AMOUNT_ARRAY below it, so
	 * SD_AWARDS_ARRAY[1] goes with SD_AMOUNT_ARRAY[1] ("346"), and the two arrays must keep the
	 * same length and order. Amounts are preformatted display strings with comma grouping rather
	 * than numbers, so they must be parsed before any arithmetic.
	 */
	public static String[] SD_AWARDS_ARRAY = {"直选","组三","组六"};
	public static String[] SD_AMOUNT_ARRAY = {"1,040","346","173"};
	
	public static String[] P3_AWARDS_ARRAY = {"直选","组三","组六"};
	public static String[] P3_AMOUNT_ARRAY = {"1,040","346","173"};
	
	public static String[] P5_AWARDS_ARRAY = {"一等奖"};
	public static String[] P5_AMOUNT_ARRAY = {"100,000"};
	
	/**
	 * The first two amounts are the string "0", stored like any other entry, so a plain display of
	 * this pair shows 0 for those tiers.
	 */
	public static String[] SSQ_AWARDS_ARRAY = {"一等奖","二等奖","三等奖","四等奖","五等奖","六等奖"};
	public static String[] SSQ_AMOUNT_ARRAY = {"0","0","3,000","200","10","5"};
	
	public static String[] DLT_AWARDS_ARRAY = {"一等奖","二等奖","三等奖","四等奖","五等奖","六等奖","七等奖","八等奖","九等奖"};
	/**
	 * Unlike the other amount arrays, these values have no comma grouping, for example "10000"
	 * rather than "10,000".
	 */
	public static String[] DLT_AMOUNT_ARRAY = {"0","0","10000","3000","300","200","100","15","5"};
	
	public static String[] QXC_AWARDS_ARRAY = {"特等奖","一等奖","二等奖","三等奖","四等奖","五等奖"};
	public static String[] QXC_AMOUNT_ARRAY = {"0","0","1,800","300","20","5"};
	
	public static String[] QLC_AWARDS_ARRAY = {"一等奖","二等奖","三等奖","四等奖","五等奖","六等奖","七等奖"};
	public static String[] QLC_AMOUNT_ARRAY = {"0","0","0","200","50","10","5"};
	
    /**
     * Chooses a logo drawable by testing exact ids first and then suffixes, stopping at the first
     * branch that matches. A null or unmatched id keeps the default R.drawable.icon.
     */
    public static int getResidByLotid(String lotid) {
    	int resid = R.drawable.icon;
    	if(lotid == null) {
    		return resid;
    	}
    	
    	// Exact matches list both the bare id and its "tgj_"-prefixed form, so "tgj_ssq" gives
    	// logo_ssq, because this method strips no prefix.
    	if("3d".equals(lotid) || "tgj_f3d".equals(lotid)) {
    		resid = R.drawable.logo_3d;
    	} else if("sjh".equals(lotid)) {
    		resid = R.drawable.icon;
    	} else if("pl3".equals(lotid) || "p3".equals(lotid) || "tgj_pl3".equals(lotid)) {
    		resid = R.drawable.logo_pl3;
    	} else if("p5".equals(lotid) || "tgj_p5".equals(lotid) 
    			|| "pl5".equals(lotid) || "tgj_pl5".equals(lotid)) {
    		resid = R.drawable.logo_pl5;
    	} else if("ssq".equals(lotid) || "tgj_ssq".equals(lotid)) {
    		resid = R.drawable.logo_ssq;
    	} else if("dlt".equals(lotid) || "tgj_dlt".equals(lotid)) {
    		resid = R.drawable.logo_dlt;
    	} else if("qlc".equals(lotid) || "tgj_qlc".equals(lotid) || "7lc".equals(lotid)) {
    		resid = R.drawable.logo_qlc;
    	} else if("qxc".equals(lotid) || "tgj_qxc".equals(lotid) || "7xc".equals(lotid)) {
    		resid = R.drawable.logo_qxc;
    	} else if(lotid.endsWith("k3")){
    		resid = R.drawable.logo_k3;
    	} else if(lotid.endsWith("115")){
    		resid = R.drawable.logo_11x5;
    	} else if(lotid.endsWith("ssc")) {
    		resid = R.drawable.logo_ssc;
    	} else if(lotid.endsWith("pk10")) {
    		resid = R.drawable.logo_pk10;
    	} else if(lotid.endsWith("10")) {
    		resid = R.drawable.logo_klsf;
    	} else if(lotid.endsWith("xync")) {
    		resid = R.drawable.logo_xync;
    	} else if(lotid.endsWith("s_fb")) {
    		resid = R.drawable.logo_s_fb;
    	} else if(lotid.equals("sfc")){
    		resid = R.drawable.logo_sfc;
    	} else if(lotid.equals("kl8") || lotid.equals("tgj_kl8")) {
    		resid = R.drawable.logo_kl8;
    	} else if(lotid.equals("han41")) {
    		resid = R.drawable.logo_hn;
    	} 
    	return resid;
    }
    /**
     * Maps a Chinese display title to an id by exact string comparison. Several titles share an
     * id: both "重庆时时彩三星" and "重庆时时彩后三" give "cqssc_hs", so the result cannot be turned back into
     * the original title. A title that StringUtils.isEmpty rejects yields "3d".
     */
    public static String getLotidByTitle(String title) {
    	if(StringUtils.isEmpty(title)) {
    		return "3d";
    	}
    	
    	if("大乐透".equals(title) || "大乐透前区".equals(title)) {
    		return "dlt";
    	} else if("大乐透后区".equals(title)) {
    		return "dlt-blue";
    	} else if("7星彩前区".equals(title)) {
    		return "qxc";
    	} else if("7星彩后区".equals(title)) {
    		return "qxc-blue";
    	} else if("大乐透前三尾数".equals(title)) {
    		return "dlt_ws_qs";
    	} else if("大乐透后三尾数".equals(title)) {
    		return "dlt_ws_hs";
    	} else if("福彩3D".equals(title) 
    			|| "3D试前".equals(title) || "福彩3D单选".equals(title)) {
    		return "3d";
    	} else if("福彩3D组选".equals(title)) {
    		return "3d-zuxuan";
    	} else if("双色球".equals(title)) {
    		return "ssq";
    	} else if("双色球前三尾数".equals(title)) {
    		return "ssq_ws_qs";
    	} else if("双色球后三尾数".equals(title)) {
    		return "ssq_ws_hs";
    	} else if("双色球蓝球".equals(title)) {
    		return "ssq-blue";
    	} else if("3D试后".equals(title)) {
    		return "sjh";
    	} else if("排列三".equals(title) || "排列3".equals(title)) {
    		return "pl3";
    	} else if("排列五".equals(title) || "排列5".equals(title)) {
    		return "pl5";
    	} else if("七乐彩".equals(title) || "7乐彩".equals(title)) {
    		return "qlc";
    	} else if("七星彩".equals(title) || "7星彩".equals(title)) {
    		return "qxc";
    	} else if("重庆时时彩".equals(title)) {
    		return "cqssc";
    	} else if("重庆时时彩-欢乐生肖".equals(title)) {
    		return "cqssc";
    	} else if("重庆时时彩前三".equals(title)) {
    		return "cqssc_qs";
    	} else if("重庆时时彩中三".equals(title)) {
    		return "cqssc_zs";
    	} else if("重庆时时彩后三".equals(title)) {
    		return "cqssc_hs";
    	} else if("重庆时时彩三星".equals(title)) {
    		return "cqssc_hs";
    	} else if("重庆时时彩五星".equals(title)) {
    		return "cqssc";
    	} else if("欢乐生肖前三".equals(title)) {
    		return "cqssc_qs";
    	} else if("欢乐生肖中三".equals(title)) {
    		return "cqssc_zs";
    	} else if("欢乐生肖后三".equals(title)) {
    		return "cqssc_hs";
    	} else if("欢乐生肖三星".equals(title)) {
    		return "cqssc_hs";
    	} else if("欢乐生肖五星".equals(title)) {
    		return "cqssc";
    	} else if("江西时时彩".equals(title)) {
    		return "jxssc";
    	} else if("江西时时彩前三".equals(title)) {
    		return "jxssc_qs";
    	} else if("江西时时彩中三".equals(title)) {
    		return "jxssc_zs";
    	} else if("江西时时彩后三".equals(title)) {
    		return "jxssc_hs";
    	} else if("江西时时彩三星".equals(title)) {
    		return "jxssc_hs";
    	} else if("江西时时彩五星".equals(title)) {
    		return "jxssc";
    	} else if("新疆时时彩".equals(title)) {
    		return "xjssc";
    	} else if("新疆时时彩前三".equals(title)) {
    		return "xjssc_qs";
    	} else if("新疆时时彩中三".equals(title)) {
    		return "xjssc_zs";
    	} else if("新疆时时彩后三".equals(title)) {
    		return "xjssc_hs";
    	} else if("新疆时时彩三星".equals(title)) {
    		return "xjssc_hs";
    	} else if("新疆时时彩五星".equals(title)) {
    		return "xjssc";
    	} else if("天津时时彩".equals(title)) {
    		return "tjssc";
    	} else if("天津时时彩前三".equals(title)) {
    		return "tjssc_qs";
    	} else if("天津时时彩中三".equals(title)) {
    		return "tjssc_zs";
    	} else if("天津时时彩后三".equals(title)) {
    		return "tjssc_hs";
    	} else if("天津时时彩三星".equals(title)) {
    		return "tjssc_hs";
    	} else if("天津时时彩五星".equals(title)) {
    		return "tjssc";
    	} else if("山东11选五".equals(title) || "山东11选5".equals(title)) {
    		return "sd115";
    	} else if("广东11选五".equals(title) || "广东11选5".equals(title)) {
    		return "gd115";
    	} else if("江西11选五".equals(title) || "江西11选5".equals(title)) {
    		return "jx115";
    	} else if("上海11选五".equals(title) || "上海11选5".equals(title)) {
    		return "sh115";
    	}else if("海南4+1".equals(title)) {
    		return "han41";
    	}else if("内蒙快三".equals(title)) {
    		return "nmk3";
    	}else if("湖北快三".equals(title)) {
    		return "hubk3";
    	}else if("安徽快三".equals(title)) {
    		return "ahk3";
    	}else if("江苏快三".equals(title)) {
    		return "jsk3";
    	}else if("吉林快三".equals(title)) {
    		return "jlk3";
    	} else if("重庆快乐十分".equals(title)) {
    		return "cqkl10";
    	} else if("总汇总".equals(title)) {
    		return "all";
    	} else if("北京赛车PK10".equals(title)) {
    		return "pk10";
    	} else if("快乐8".equals(title)) {
    		return "kl8";
    	} else if("快乐8旧版".equals(title)) {
    		return "kl8";
    	} else {
    		return "双色球";
    	}
    }
    
    /**
     * Converts an id to the title used for LEBI. Null returns an empty string and any unlisted id
     * comes back unchanged. No "tgj_" prefix is stripped, so "tgj_ssq" is returned as is. Here
     * "3d" becomes "3D试前", while getLotnameByLotid turns it into "福彩3D".
     */
    public static String getLebiLotnameByLotid(String lotid){
		String tmpLotid = lotid;
		if(tmpLotid == null){
			return "";
		}
		if("ssq".equals(tmpLotid)){
			tmpLotid = "双色球";
		}else if("3d".equals(tmpLotid)){
			tmpLotid = "3D试前";
		}else if("sjh".equals(tmpLotid)){
			tmpLotid = "3D试后";
		}else if("pl3".equals(tmpLotid) || "p3".equals(tmpLotid)){
			tmpLotid = "排列3";
		}else if("pl5".equals(tmpLotid) || "p5".equals(tmpLotid)){
			tmpLotid = "排列5";
		}else if("dlt".equals(tmpLotid)){
			tmpLotid = "大乐透";
		}else if("qxc".equals(tmpLotid) || "7xc".equals(tmpLotid)){
			tmpLotid = "7星彩";
		}else if("qlc".equals(tmpLotid) || "7lc".equals(tmpLotid)){
			tmpLotid = "七乐彩";
		}else if("all".equals(tmpLotid)){
			tmpLotid = "总汇总";
		}else if("kl8".equals(tmpLotid) || "kl8old".equals(tmpLotid)){
			tmpLotid = "快乐8";
		}
		return tmpLotid;
	}
    
    /**
     * General id-to-title lookup. It removes one leading "tgj_" and then compares exactly. An
     * unlisted id is returned as the stripped string, and null yields an empty string.
     */
    public static String getLotnameByLotid(String lotid){
		String tmpLotid = lotid;
		if(tmpLotid == null){
			return "";
		}
		
		// The prefix is removed only when at least one character follows it. "tgj_dlt" becomes
		// "dlt" and then "大乐透", while the bare "tgj_" stays unchanged and falls through as an
		// unlisted id.
		if(tmpLotid.startsWith("tgj_")){
			if(tmpLotid.length() > 4){
				tmpLotid = tmpLotid.substring(4);
			}
		}
		
		if("ssq".equals(tmpLotid)){
			tmpLotid = "双色球";
		}else if("ssq-blue".equals(tmpLotid)){
			tmpLotid = "双色球蓝球";
		}else if("ssq_ws_qs".equals(tmpLotid)){
			tmpLotid = "双色球前三尾数";
		}else if("ssq_ws_hs".equals(tmpLotid)){
			tmpLotid = "双色球后三尾数";
		}else if("3d".equals(tmpLotid) || "tgj_f3d".equals(tmpLotid) || "f3d".equals(tmpLotid)){
			tmpLotid = "福彩3D";
		}else if("3d-zuxuan".equals(tmpLotid)){
			tmpLotid = "福彩3D组选";
		}else if("sjh".equals(tmpLotid)){
			tmpLotid = "福彩3D试后";
		}else if("pl3".equals(tmpLotid) || "p3".equals(tmpLotid)){
			tmpLotid = "排列3";
		}else if("pl5".equals(tmpLotid) || "p5".equals(tmpLotid)){
			tmpLotid = "排列5";
		}else if("dlt".equals(tmpLotid)){
			tmpLotid = "大乐透";
		}else if("dlt_ws_qs".equals(tmpLotid)){
			tmpLotid = "大乐透前三尾数";
		}else if("dlt_ws_hs".equals(tmpLotid)){
			tmpLotid = "大乐透后三尾数";
		}else if("dlt-blue".equals(tmpLotid)){
			tmpLotid = "大乐透后区";
		}else if("qxc".equals(tmpLotid) || "7xc".equals(tmpLotid)){
			tmpLotid = "7星彩";
		}else if("qxc-blue".equals(tmpLotid)){
			tmpLotid = "7星彩后区";
		}else if("qlc".equals(tmpLotid) || "7lc".equals(tmpLotid)){
			tmpLotid = "七乐彩";
		}else if("cqssc".equals(tmpLotid)){
			tmpLotid = "重庆时时彩";
		}else if("cqssc_qs".equals(tmpLotid)){
			tmpLotid = "重庆时时彩前三";
		}else if("cqssc_zs".equals(tmpLotid)){
			tmpLotid = "重庆时时彩中三";
		}else if("cqssc_hs".equals(tmpLotid)){
			tmpLotid = "重庆时时彩后三";
		}else if("jxssc".equals(tmpLotid)){
			tmpLotid = "江西时时彩";
		}else if("jxssc_qs".equals(tmpLotid)){
			tmpLotid = "江西时时彩前三";
		}else if("jxssc_zs".equals(tmpLotid)){
			tmpLotid = "江西时时彩中三";
		}else if("jxssc_hs".equals(tmpLotid)){
			tmpLotid = "江西时时彩后三";
		}else if("xjssc".equals(tmpLotid)){
			tmpLotid = "新疆时时彩";
		}else if("xjssc_qs".equals(tmpLotid)){
			tmpLotid = "新疆时时彩前三";
		}else if("xjssc_zs".equals(tmpLotid)){
			tmpLotid = "新疆时时彩中三";
		}else if("xjssc_hs".equals(tmpLotid)){
			tmpLotid = "新疆时时彩后三";
		}else if("tjssc".equals(tmpLotid)){
			tmpLotid = "天津时时彩";
		}else if("tjssc_qs".equals(tmpLotid)){
			tmpLotid = "天津时时彩前三";
		}else if("tjssc_zs".equals(tmpLotid)){
			tmpLotid = "天津时时彩中三";
		}else if("tjssc_hs".equals(tmpLotid)){
			tmpLotid = "天津时时彩后三";
		}else if("sd115".equals(tmpLotid)){
			tmpLotid = "山东11选5";
		}else if("gd115".equals(tmpLotid)){
			tmpLotid = "广东11选5";
		}else if("jx115".equals(tmpLotid)){
			tmpLotid = "江西11选5";
		}else if("sh115".equals(tmpLotid)){
			tmpLotid = "上海11选5";
		}else if("han41".equals(tmpLotid)){
			tmpLotid = "海南4+1";
		}else if("nmk3".equals(tmpLotid)){
			tmpLotid = "内蒙快三";
		}else if("hubk3".equals(tmpLotid)){
			tmpLotid = "湖北快三";
		}else if("ahk3".equals(tmpLotid)){
			tmpLotid = "安徽快三";
		}else if("jsk3".equals(tmpLotid)){
			tmpLotid = "江苏快三";
		}else if("jlk3".equals(tmpLotid)){
			tmpLotid = "吉林快三";
		}else if("gxk3".equals(tmpLotid)){
			tmpLotid = "广西快三";
		}else if("jxk3".equals(tmpLotid)){
			tmpLotid = "江西快三";
		}else if("qhk3".equals(tmpLotid)){
			tmpLotid = "青海快三";
		}else if("gsk3".equals(tmpLotid)){
			tmpLotid = "甘肃快三";
		}else if("henk3".equals(tmpLotid)){
			tmpLotid = "河南快三";
		}else if("fjk3".equals(tmpLotid)){
			tmpLotid = "福建快三";
		}else if("shk3".equals(tmpLotid)){
			tmpLotid = "上海快三";
		}else if("hebk3".equals(tmpLotid)){
			tmpLotid = "河北快三";
		} else if("gzk3".equals(tmpLotid)){
			tmpLotid = "贵州快三";
		}else if("cqkl10".equals(tmpLotid)){
			tmpLotid = "重庆快乐十分";
		}else if("pk10".equals(tmpLotid)){
			tmpLotid = "北京赛车PK10";
		}else if("kl8".equals(tmpLotid)){
			tmpLotid = "快乐8";
		}else if("kl8old".equals(tmpLotid)){
			tmpLotid = "快乐8旧版";
		}else if("lebi".equals(tmpLotid)){
			tmpLotid = "乐币点播";
		}else if("s_fb".equals(tmpLotid)){
			tmpLotid = "竞彩足球";
		}else if("sfc".equals(tmpLotid)){
			tmpLotid = "胜负彩/任选9";
		}
		
		return tmpLotid;
	}
    /**
     * Shows the user's numbers with each token in #cd0000 when it occurs in the drawn numbers and
     * in #999999 otherwise. When either string is null it returns without touching the view.
     */
    public static void setLoteryNumberTextView(Context context, TextView textView, String my_number, String hit_number) {
    	if(hit_number == null || my_number == null) {
    		return;
    	}
    	// For an empty hit string the plain text is set first, but execution continues and the
    	// HTML built below replaces it; with nothing to match, every token comes out #999999.
    	if(hit_number.length() == 0) {
			textView.setText(my_number);
		}
		 
		// numbers without separators are split into single digits
		if(my_number.indexOf(" ") == -1){
			// For example, "368" becomes "3 6 8", with a space added before every character except
			// the first. A string containing any space skips this step and is split on single
			// spaces as given.
			StringBuffer sNumber = new StringBuffer();
			for(int i=0; i<my_number.length(); i++){
				if(sNumber.length() > 0){
					sNumber.append(" ");
				}
				sNumber.append(my_number.charAt(i)+"");
			}
			 
			my_number = sNumber.toString();
		 }
		 
		 String[] tmpLenAray =my_number.split(" ");
		 StringBuffer sBuffer = new StringBuffer();
		 sBuffer.append("<html><body>"); 
		 for(int i=0; i<tmpLenAray.length; i++){
			 // The match is a substring search over the whole hit string. With my_number "1 2 3"
			 // and hit_number "12 05", "1" and "2" are colored #cd0000 because both occur inside
			 // "12", and "3" is colored #999999.
			 sBuffer.append("<bold><font size=17px color='"+(hit_number.indexOf(tmpLenAray[i])>-1?"#cd0000":"#999999")+"'>");
			 // Tokens are appended back to back with no space between the font spans.
			 sBuffer.append(tmpLenAray[i]);
			 sBuffer.append("</font></bold>");
		 }
		 sBuffer.append("</body></html>");
		 
		 textView.setText(Html.fromHtml(sBuffer.toString()));
    }
    
    /**
     * whether or not the lotid is support LEBI
     * @param lotid
     */
    public static boolean isLebiLotid(String lotid) {
    	if(StringUtils.isEmpty(lotid)) {
    		return false;
    	}
    	
    	// This is an exact, case-sensitive membership test. Both spellings of each pair, such as
    	// "qxc" and "7xc", are listed, so callers need not normalize the id first.
    	return (lotid.equals("3d") || lotid.equals("sjh") 
    			|| lotid.equals("p3") || lotid.equals("pl3")
    			|| lotid.equals("p5") || lotid.equals("pl5")
    			|| lotid.equals("dlt") || lotid.equals("ssq")
    			|| lotid.equals("qlc") || lotid.equals("7lc")
    			|| lotid.equals("qxc") || lotid.equals("7xc")
    			|| lotid.equals("kl8")
    	);
    }
    /**
     * 名人方案彩种
     * @param lotid
     */
    public static boolean isMingrenLotid(String lotid) {
    	if(StringUtils.isEmpty(lotid)) {
    		return false;
    	}
    	
    	// Accepts the same nine ids as isLebiSchLotid, listed in a different order. It differs
    	// from isLebiLotid by leaving out qlc, 7lc, qxc and 7xc.
    	return (
    			lotid.equals("3d") 
    			|| lotid.equals("sjh") 
    			|| lotid.equals("p3") 
    			|| lotid.equals("pl3")
    			|| lotid.equals("dlt") 
    			|| lotid.equals("ssq") 
    			
    			|| lotid.equals("pl5") 
    			|| lotid.equals("p5")
    			
    			|| lotid.equals("kl8") 
    	);
    }
    /**
     * whether or not the lotid is support LEBI schedule
     * @param lotid
     */
    public static boolean isLebiSchLotid(String lotid) {
    	if(StringUtils.isEmpty(lotid)) {
    		return false;
    	}
    	
    	return (lotid.equals("3d") || lotid.equals("sjh") 
    			|| lotid.equals("p3") || lotid.equals("pl3")
    			|| lotid.equals("ssq") 
    			|| lotid.equals("dlt") 
    			|| lotid.equals("pl5") 
    			|| lotid.equals("p5")
    			|| lotid.equals("kl8")
    	);
    }
    public static boolean isTraditionLotid(String lotid) {
    	if(StringUtils.isEmpty(lotid)) {
    		return false;
    	}
    	
    	// Every extra id tested here already appears in isLebiLotid's list, so the result equals
    	// isLebiLotid(lotid). A new id widens this check only if it is added here and not there.
    	return (isLebiLotid(lotid) || lotid.equals("p5") || lotid.equals("pl5") || lotid.equals("qlc") || lotid.equals("7lc") || lotid.equals("qxc") || lotid.equals("7xc"));
    }
    /**
     * Rewrites qxc, qlc, p3 and p5 to 7xc, 7lc, pl3 and pl5. Every other id, including ids already
     * in the second form, comes back unchanged, and an input that StringUtils.isEmpty rejects is
     * returned as given.
     */
    public static String changeAsLebiLotid(String lotid) {
    	if(StringUtils.isEmpty(lotid)) {
    		return lotid;
    	}
    	
    	if(lotid.equals("qxc")) {
    		return "7xc";
    	} else if(lotid.equals("qlc")) {
    		return "7lc";
    	} else if(lotid.equals("p3")) {
    		return "pl3";
    	} else if(lotid.equals("p5")){
    		return "pl5";
    	}
    	return lotid;
    }
    /**
     * Scans Constant.lotidArrayForLebi linearly with exact equals. An alias such as "qxc" matches
     * only if that exact string is in the array, and changeAsLebiLotid can turn such an id into
     * its other spelling before the call.
     */
    public static boolean hasMainPageByLotid(String lotid) {
    	if(StringUtils.isEmpty(lotid)) {
    		return false;
    	}
    	
    	for(int i=0; i<Constant.lotidArrayForLebi.length; i++ ) {
    		// The array element is the receiver of equals, and lotid is known to be non-empty here
    		// because of the earlier check.
    		if(Constant.lotidArrayForLebi[i].equals(lotid)){
    			return true;
    		}
    	}
    	return false;
    }
}
