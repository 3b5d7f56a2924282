/*
 * Holds shared constants: build flags, screen-extra keys, ad slot IDs, preference key names and
 * lottery lookup tables. Most tables are pairs of arrays matched by index, a code array (sent or
 * compared by the app) and a display-name array of the same length, so an entry's name is at the
 * same position as its code. The interface has no methods, and interface fields are implicitly
 * public, static and final. The array references are fixed, but any caller can overwrite their
 * elements, and every reader would then see the change.
 */
package net.taltaria.lottery;

/**
 * The boolean, int and String fields are compile-time constants, so javac copies their values into
 * the classes that use them. Changing one therefore needs those classes recompiled too. The arrays
 * are not copied that way.
 */
public interface Constant {
	
	/**
	 * DEV,STAGE,AD分别代表开发版本、预发布版本以及正式出广告版本。
	 */
	public static final boolean DEV = false;
	public static final boolean STAGE = false;
	public static final boolean AD = false;
	
	public static final String RECHARGE_OTHER = "/recharge/paylist.html";//充值列表		
	
	/**
	 * 购买彩种选择
	 */
	public static final String[] LOTIDS = new String[]{"3d", "sjh", "ssq", "kl8", "qlc", "pl3", "dlt", "pl5", "qxc"};
	/**
	 * Same index as LOTIDS, e.g. index 1: "sjh" pairs with "3D试后". These nine codes and names
	 * match lotidArrayForLebiWithSJH and titleArrayForLebiWithSJH entry for entry.
	 */
	public static final String[] LOTNAMES = new String[]{"3D试前", "3D试后", "双色球", "快乐8", "七乐彩", "排列3", "大乐透", "排列5", "7星彩"};
	/**
	 * 销售版复式选号彩种
	 */
	public static final String[] OTHERIDS = new String[]{"3d", "ssq", "kl8", "pl3", "dlt", "pl5"};
	/**
	 * Index-matched with OTHERIDS. The codes are LOTIDS without "sjh", "qlc" and "qxc", in the
	 * same relative order.
	 */
	public static final String[] OTHERNAMES = new String[]{"3D试前", "双色球", "快乐8", "排列3", "大乐透", "排列5"};
	/**
	 * 点杀支持的彩种
	 */
	public static final String[] DSLOTIDS = new String[]{"3d", "ssq", "kl8", "dlt", "pl3", "pl5"};
	public static final String[] DSLOTNAMES = new String[]{"3D试前", "3D试后", "排列3"};
	/**
	 * 点杀基本项新版
	 */
	public static final String[] SD_KPIS_NEW = new String[]{"hot", "clicks", "scores",
			"dudan", "shuangdan", "sandan", 
			"shayima", "shaliangma", "shasanma",
			"wuma", "liuma",
			"dingwei",
			"hezhi", "kuadu",
			"zuxuan", "zhixuan"};
	/**
	 * Sixteen names matched by index to SD_KPIS_NEW, e.g. "zhixuan" at the last index pairs with
	 * "直选大底". Dropping the leading "hot", "clicks" and "scores" entries gives SD_FREE_KPIS_NEW and
	 * its names exactly.
	 */
	public static final String[] SD_KPIS_NAME_NEW = new String[]{"热门", "查阅", "积分",
			"独胆", "双胆", "三胆",
			"杀一码", "杀二码", "杀三码",
			"五码", "六码",
			"定位",
			"和值", "跨度",
			"组选", "直选大底"};
	/**
	 * 双色球点杀新版
	 */
	public static final String[] SSQ_KPIS_NEW = new String[]{"hot", "clicks", "scores",
			"h24","h18","h12","h8",
			"longtou", "fengwei",
			"hdudan","hshuangdan","hsandan", "hshasanma", "hshaliuma",
			"ldudan","lshuangdan","lsandan","lliudan", "lshasanma","lshaliuma"};
	/**
	 * Twenty names matched to SSQ_KPIS_NEW, e.g. "h24" with "24红" and "lshaliuma" with "杀6蓝".
	 * Removing the first three entries gives the SSQ_FREE arrays.
	 */
	public static final String[] SSQ_KPIS_NAME_NEW = new String[]{"热门", "查阅", "积分",
			"24红", "18红", "12红", "8红",
			"龙头", "凤尾",
			"红独胆","红2胆","红3胆", "杀3红", "杀6红",
			"一蓝", "二蓝", "三蓝", "六蓝", "杀3蓝", "杀6蓝"};
	/**
	 * 大乐透点杀新版
	 */
	public static final String[] DLT_KPIS_NEW = new String[]{"hot", "clicks", "scores",
			"h24","h18","h12","h8",
			"longtou", "fengwei",
			"hdudan","hshuangdan","hsandan", "hshasanma", "hshaliuma",
			"lshuangdan","lsandan","lliudan", "lshasanma","lshaliuma"};
	/**
	 * Nineteen entries, one fewer than the SSQ tables: there is no "ldudan", so the back-area
	 * entries start at "lshuangdan" paired with "后2胆". Dropping the first three entries gives the
	 * DLT_FREE arrays.
	 */
	public static final String[] DLT_KPIS_NAME_NEW = new String[]{"热门", "查阅", "积分",
			"24前", "18前", "12前", "8前",
			"龙头", "凤尾",
			"前独胆","前2胆","前3胆", "杀3前", "杀6前",
			"后2胆","后4胆", "后6胆", "杀3后", "杀6后"};
	/**
	 * 7星彩点杀新版
	 */
	public static final String[] QXC_KPIS_NEW = new String[]{"clicks", "scores",
			"h1","h2","h3","h6","h7", "hb", "hs1", "hs2", "hs3",
			"l6","l5","l4","l3", "l2","l1","ls6", "ls3"};
	/**
	 * Nineteen names matched to QXC_KPIS_NEW. Unlike the 3D, SSQ and DLT tables, this one starts
	 * at "clicks" with no "hot". The QXC_FREE arrays are these without the first two entries.
	 */
	public static final String[] QXC_KPIS_NAME_NEW = new String[]{"查阅", "积分",
			"前独胆","前二","前三","前六","前七", "前包星", "杀一前","杀二前","杀三前",
			"后六","后五","后四","后三", "后二","后独","杀六后","杀三后"};
	/**
	 * 7乐彩点杀新版
	 */
	public static final String[] QLC_KPIS_NEW = new String[]{"clicks", "scores",
			"d1","d2","d3","s1","s2","s3",
            "d22", "d18", "d12"};
	/**
	 * Eleven entries matched to QLC_KPIS_NEW, e.g. "d22" with "22码". Removing "clicks" and
	 * "scores" gives the QLC_FREE arrays.
	 */
	public static final String[] QLC_KPIS_NAME_NEW = new String[]{"查阅", "积分",
			"独胆","双胆","三胆","杀1码","杀2码","杀3码",
            "22码", "18码", "12码" };
	/**
	 * 排列5点杀新版
	 */
	public static final String[] PL5_KPIS_NEW = new String[]{"clicks", "scores",
			"d1","d2","d3","s1","s2",
            "d6", "d7", "p7", "hw" };
	/**
	 * Eleven entries matched to PL5_KPIS_NEW, e.g. "hw" with "定5和尾". Without the first two entries
	 * these equal the PL5_FREE arrays.
	 */
	public static final String[] PL5_KPIS_NAME_NEW = new String[]{"查阅", "积分",
			"独胆","双胆","三胆","杀1码","杀2码",
            "6码复式", "7码复式", "定位7码", "定5和尾" };

	/**
	 * Each EXTRA value is its constant name in lower case.
	 */
	public static final String EXTRA_AGREEMENT = "extra_agreement";//跳转类型
	public static final String EXTRA_NEARBY_SHOP = "extra_nearby_shop";
	public static final String EXTRA_CQSSC_INTRODUCE = "extra_cqssc_introduce";//彩种详情
	public static final String EXTRA_ABOUTUS = "extra_aboutus";
	public static final String EXTRA_OTHERPAY = "extra_otherpay";//其他支付渠道
	
	public static final int PAGE_NUMBER = 20;
	
	/**
	 * Ad slot IDs are kept as strings, not numbers, so they are passed on exactly as written.
	 */
	public static final String BAIDUAD_CHARLIST = "2580380";//走势信息流
	public static final String BAIDUAD_LOTTERYNUMBER_HISTORY = "2580022";//开奖历史广告
	public static final String BAIDUAD_SPLASH = "2580010";//开屏广告位
	public static final String BAIDUAD_TAIHU = "2580382";//唯计划
	public static final String BAIDUAD_YUANCHUANG = "2580379";//原创引流
	
	/**
	 * 独有任务专用
	 */
	public static final String ARCTYPE_ARTICLE ="arcs";
	/**
	 * The "arcs", "schs" and "dans" values here are the middle segment of the TOP_MENUS and
	 * HISTORY_MENUS codes, e.g. "3d_schs_toll".
	 */
	public static final String ARCTYPE_ARTICLEDANSHA ="arcs_dans";
	public static final String ARCTYPE_SCHEME = "schs";//方案
	public static final String ARCTYPE_DANSHA = "dans";//胆杀
	public static final String ARCTYPE_TONGJI = "tongji";//统计
	public static final String ARCTYPE_MINGREN = "stararc";//名人推荐
	public static final String ARCTYPE_ANALYSE = "analyse";//分析师
	public static final String ARCTYPE_FOLLOWING = "following";//关注分析师
	public static final String ARCTYPE_NEWVERSION = "newverion";


	
	/**
	 * 新任务字段 支付类型独有定义
	 */
	public static final String PAYTYPE_LZ = "lz";
	/**
	 * "toll", "tt" and "lh" are the trailing segment of the TOP_MENUS codes. No TOP_MENUS entry
	 * uses the other pay types.
	 */
	public static final String PAYTYPE_LC = "lc";
	public static final String PAYTYPE_TT = "tt";
	public static final String PAYTYPE_LH = "lh";
	public static final String PAYTYPE_WD = "wd";
	public static final String PAYTYPE_FREE = "free";
	public static final String PAYTYPE_TOLL = "toll";
	public static final String PAYTYPE_JUST_KPI = "free_withoutOthers";

	/**
	 * These strings serve as storage key names. If a value is changed, data saved under the old
	 * string is no longer found through the constant.
	 */
	public static final String GREEN_DAO_DATABASE_NAME = "GREEN_DAO_DATABASE_NAME";

	public static final String PREFERENCE_SETPRICES = "PREFERENCE_SETPRICES";

	public static final String PREFERENCE_CHART_COLLECTION = "PreferenceCharCollection_";
	public static final String PREFERENCE_LASTTIME_TOPTYPE = "PreferenceLastTimeToptype_";
	public static final String PREFERENCE_LASTTIME_LOTID = "PreferenceLastTimeLotid_";
	public static final String PREFERENCE_KPI = "PREFERENCE_KPI";

	public static final String PREFERENCE_SSC_NUMBERTYPE = "PREFERENCE_SSC_NUMBERTYPE";
	public static final String PREFERENCE_SSC_LOTID = "PREFERENCE_SSC_LOTID";

	public static final String PREFERENCE_LEBI_NUMBERTYPE = "PREFERENCE_LEBI_NUMBERTYPE";
	
	/**
	 * 原创合买数据SP存储
	 */
	public static final String PREFERENCE_YUANCHUANG_WIDGET_REFRESH = "PreferenceYuanChuangWidgetRefresh";
	public static final String PREFERENCE_YUANCHUANG_WIDGET_DATA = "PreferenceYuanChuangWidgetData";

	public static final String PREFERENCE_LEBINEW_LOTID = "PREFERENCE_LEBINEW_LOTID";

	/**
	 * The value ends in "_6", so it is a different key from any string without that suffix.
	 */
	public static final String PREFERENCE_HOME_MENS = "PreferenceHomeMenus_6";
	public static final String PREFERENCE_RANK_LOTTYPE = "PREFERENCE_RANK_LOTTYPE";
	public static final String PREFERENCE_RANK_DAY = "PREFERENCE_RANK_DAY";
	/**
	 * 历史刷新 专用
	 */
	public static final String[] TOP_MENUS = new String[] {
			"3d_arcs_toll", "sjh_arcs_toll", "3d_schs_toll", "3d_dans_toll", "pl3_arcs_toll", "pl3_schs_toll", "pl3_dans_toll", "ssq_arcs_toll", "dlt_arcs_toll", "pl5_arcs_toll", "qlc_arcs_toll", "qxc_arcs_toll",
			"3d_arcs_tt", 	"sjh_arcs_tt", 	"3d_schs_tt", 	"3d_dans_tt", 	"pl3_arcs_tt", 	"pl3_schs_tt", 	"pl3_dans_tt", "ssq_arcs_tt", "dlt_arcs_tt", "pl5_arcs_tt", "qlc_arcs_tt", "qxc_arcs_tt",
			"3d_arcs_lh", 	"sjh_arcs_lh", 	"3d_schs_lh", 	"3d_dans_lh", 	"pl3_arcs_lh", 	"pl3_schs_lh", 	"pl3_dans_lh", "ssq_arcs_lh", "dlt_arcs_lh", "pl5_arcs_lh", "qlc_arcs_lh", "qxc_arcs_lh"};
	/**
	 * Thirty-six names matched to TOP_MENUS, in three blocks of twelve ordered toll, tt, lh. Index
	 * i and i+12 share a display name, e.g. "3d_arcs_toll" at 0 and "3d_arcs_tt" at 12 are both
	 * "3D试前".
	 */
	public static final String[] TOP_MENUS_NAME = new String[] {
			"3D试前", 	"3D试后", 	"3D方案", 	"3D胆杀", 	"排列3", 	"排列3方案", 	"排列3胆杀", 	"双色球", 	"大乐透", 	"排列5", 	"七乐彩", 	"7星彩",
			"3D试前", 	"3D试后", 	"3D方案", 	"3D胆杀", 	"排列3", 	"排列3方案", 	"排列3胆杀", 	"双色球", 	"大乐透", 	"排列5", 	"七乐彩", 	"7星彩",
			"3D试前", 	"3D试后", 	"3D方案", 	"3D胆杀", 	"排列3", 	"排列3方案", 	"排列3胆杀", 	"双色球", 	"大乐透", 	"排列5", 	"七乐彩", 	"7星彩"};
	/**
	 * Nine names with no code array of its own. Its order differs from LOTNAMES: "大乐透" comes
	 * before "排列3", and "七乐彩" is last.
	 */
	public static final String[] TOP_MENUS_TONGJI_NAME = new String[]{"3D试前", "3D试后", "双色球", "快乐8", "大乐透", "排列3", "排列5", "7星彩", "七乐彩"};
	
	public static final String[] SCH_KPIS = new String[]{"dudan_5", "dudan_4", "dudan_3", "shuangdan_3", "shuangdan_2", "liuma_5", "liuma_4", "liuma_3"};
	/**
	 * Matched by index to SCH_KPIS. Each code is a base plus a day count, e.g. "shuangdan_2" pairs
	 * with "双胆2天".
	 */
	public static final String[] SCH_KPIS_NAME = new String[]{"独胆5天", "独胆4天", "独胆3天", "双胆3天", "双胆2天", "六码5天", "六码4天", "六码3天"};
	/**
	 * 胆杀查询基本项
	 */
	public static final String[] DANSHA_KPIS = new String[]{
			"b_d1", "b_d2", "b_d3", "b_d4", "b_d5", "b_s1", "b_s2", "b_s3",
			"s_d1", "s_d2", "s_d3", "s_d4", "s_d5", "s_s1", "s_s2", "s_s3",
			"g_d1", "g_d2", "g_d3", "g_d4", "g_d5", "g_s1", "g_s2", "g_s3"};
	/**
	 * Twenty-four names in three blocks of eight, for the b_, s_ and g_ prefixes (百, 十, 个). Each
	 * block holds d1 to d5 then s1 to s3, so index 13 is "s_s1", paired with "十杀1码".
	 */
	public static final String[] DANSHA_KPIS_NAME = new String[]{
			"百1胆", "百2胆", "百3胆", "百4胆", "百5胆", "百杀1码", "百杀2码", "百杀3码",
			"十1胆", "十2胆", "十3胆", "十4胆", "十5胆", "十杀1码", "十杀2码", "十杀3码",
			"个1胆", "个2胆", "个3胆", "个4胆", "个5胆", "个杀1码", "个杀2码", "个杀3码" };
	/**
	 * 历史记录彩种独有
	 */
	public static final String[] HISTORY_MENUS = new String[] {
			"3d_arcs", "sjh_arcs", "pl3_arcs", "ssq_arcs", "dlt_arcs", "qlc_arcs", "qxc_arcs",
			"3d_schs", "pl3_schs", "3d_dans", "pl3_dans"};
	/**
	 * Eleven names matched to HISTORY_MENUS. Those codes are TOP_MENUS codes without the pay-type
	 * suffix, with the arcs entries listed first.
	 */
	public static final String[] HISTORY_MENUS_NAME = new String[] {
			"3D试前", "3D试后", "排列3", "双色球", "大乐透", "七乐彩", "7星彩",
			"3D方案", "排列3方案", "3D胆杀", "排列3胆杀"};
	/**
	 * 免费 详情 基本项定义
	 */
	public static final String[] SD_FREE_KPIS_NEW = new String[]{"dudan","shuangdan", "sandan",
			"shayima", "shaliangma", "shasanma",
			"wuma", "liuma",
			"dingwei",
			"hezhi", "kuadu",
			"zuxuan", "zhixuan"};
	/**
	 * Thirteen names, index-matched to SD_FREE_KPIS_NEW.
	 */
	public static final String[] SD_FREE_KPIS_NAME_NEW = new String[]{"独胆","双胆", "三胆",
			"杀一码", "杀二码", "杀三码",
			"五码", "六码",
			"定位",
			"和值", "跨度",
			"组选", "直选大底"};
	/**
	 * SSQ_FREE through PL5_FREE arrays each pair by index with the _NAME_ array that follows.
	 */
	public static final String[] SSQ_FREE_KPIS_NEW = new String[]{"h24","h18","h12","h8",
			"longtou", "fengwei",
			"hdudan","hshuangdan","hsandan", "hshasanma", "hshaliuma",
			"ldudan","lshuangdan","lsandan","lliudan", "lshasanma","lshaliuma"};
	public static final String[] SSQ_FREE_KPIS_NAME_NEW = new String[]{"24红", "18红", "12红", "8红",
			"龙头", "凤尾",
			"红独胆","红2胆","红3胆", "杀3红", "杀6红",
			"一蓝", "二蓝", "三蓝", "六蓝", "杀3蓝", "杀6蓝"};
	public static final String[] DLT_FREE_KPIS_NEW = new String[]{"h24","h18","h12","h8",
			"longtou", "fengwei",
			"hdudan","hshuangdan","hsandan", "hshasanma", "hshaliuma",
			"lshuangdan","lsandan","lliudan", "lshasanma","lshaliuma"};
	public static final String[] DLT_FREE_KPIS_NAME_NEW = new String[]{"24前", "18前", "12前", "8前",
			"龙头", "凤尾",
			"前独胆","前2胆","前3胆", "杀3前", "杀6前",
			"后2胆","后4胆", "后6胆", "杀3后", "杀6后"};
	public static final String[] QXC_FREE_KPIS_NEW = new String[]{"h1","h2","h3","h6","h7", "hb", "hs1", "hs2", "hs3",
			"l6","l5","l4","l3", "l2","l1","ls6", "ls3"};
	public static final String[] QXC_FREE_KPIS_NAME_NEW = new String[]{
			"前独胆","前二","前三","前六","前七", "前包星", "杀一前","杀二前","杀三前",
			"后六","后五","后四","后三", "后二","后独","杀六后","杀三后" };
	public static final String[] QLC_FREE_KPIS_NEW = new String[]{"d1","d2","d3",
            "s1","s2","s3",
            "d22", "d18", "d12"};
	public static final String[] QLC_FREE_KPIS_NAME_NEW = new String[]{"独胆","双胆","三胆",
            "杀1码","杀2码","杀3码",
            "22码", "18码", "12码" };
	public static final String[] PL5_FREE_KPIS_NEW = new String[]{"d1","d2","d3",
            "s1","s2", "d6", "d7","p7", "hw"};
	public static final String[] PL5_FREE_KPIS_NAME_NEW = new String[]{"独胆","双胆","三胆",
            "杀1码","杀2码",
            "6码复式", "7码复式", "定位7码", "定5和尾" };

	/**
	 * 榜单专用
	 */
	public static final String[] RANKS_TITLES = new String[]{"胜率榜", "人气榜", "连中榜", "连错榜"};
	public static final String[] TONGJI_TITLES = new String[]{"收费预测选号统计", "免费预测选号统计"};

	public static final String[] RANKS_KEYS = new String[]{"1", "2", "3", "4", "5"};

	public static final String[] BANGDAN_TITLES = new String[]{"10期", "20期", "30期", "50期", "100期"};
	/**
	 * Each key is the number in the BANGDAN_TITLES entry at the same index, e.g. "50期" pairs with
	 * "50".
	 */
	public static final String[] BANGDAN_KEYS = new String[]{"10", "20", "30", "50", "100"};	
	/**
	 * 乐彩独有全部
	 */
	public static final String[] titleArrayForLebi = new String[]{"福彩3D", "双色球", "快乐8", "七乐彩", "排列3", "大乐透", "排列5", "7星彩"};
	/**
	 * Eight codes matched to titleArrayForLebi. There is no "sjh", and "3d" is titled "福彩3D"
	 * rather than "3D试前".
	 */
	public static final String[] lotidArrayForLebi = new String[]{"3d", "ssq", "kl8", "qlc", "pl3", "dlt", "pl5", "qxc"};
	public static final String[] titleArrayForLebiWithSJH = new String[]{"3D试前", "3D试后", "双色球", "快乐8", "七乐彩", "排列3", "大乐透", "排列5", "7星彩"};
	/**
	 * Nine codes matched to titleArrayForLebiWithSJH. "sjh" sits at index 1 with "3D试后", and every
	 * later entry shifts one place compared with lotidArrayForLebi.
	 */
	public static final String[] lotidArrayForLebiWithSJH = new String[]{"3d", "sjh", "ssq", "kl8", "qlc", "pl3", "dlt", "pl5", "qxc"};
	
}
