/*
 * Holds app-wide constants as interface fields, which are implicitly public static final:
 * preference key names, build flags, intent extra keys, article and payment type codes, and many
 * id arrays. Most id arrays have a matching *_NAME array of display labels at the same index, so a
 * position chosen in one array selects the label in the other. When editing, keep both arrays the
 * same length and order. Some keys are prefixes that callers complete with a lot id.
 */
package net.taltaria;

/**
 * 常量
 * 
 */
public interface Constant {

	/**
	 * Changing any preference key string leaves values already stored under the old key
	 * unreachable.
	 */
	String PREFERENCE_HOME_MENS = "PreferenceHomeMenus_6";

	/**
	 * Key prefix. ChartActivity appends the collection's lot id, so each lot keeps its own saved
	 * chart list as JSON.
	 */
	String PREFERENCE_CHART_COLLECTION = "PreferenceCharCollection_";

	String PREFERENCE_LASTTIME_LOTID = "PreferenceLastTimeLotid_";

	/**
	 * Compile-time constant, as is STAGE. Since both are false, code inside if (DEV) or if (STAGE)
	 * is dropped by the compiler.
	 */
	boolean DEV = false;

	boolean STAGE = false;

	public static final String PREFERENCE_YUANCHUANG_WIDGET_REFRESH = "PreferenceYuanChuangWidgetRefresh";

	public static final String PREFERENCE_YUANCHUANG_WIDGET_DATA = "PreferenceYuanChuangWidgetData";


	/** 百度网盟 公共类别--开奖公告 */
	public static final String BAIDUAD_SPLASH = "2580010";
	/** 百度网盟 公共类别--摇钱树小助手 */
	public static final String BAIDUAD_LOTTERYNUMBER_HISTORY = "2580022";
	/** 百度网盟 公共类别--员创双色球精选号码 */
	public static final String BAIDUAD_YUANCHUANG = "2580379";
	/** 百度网盟 公共类别--乐彩天下 */
	public static final String BAIDUAD_CHARLIST = "2580380";
	/** 百度网盟 公共类别--太湖 */
	public static final String BAIDUAD_TAIHU = "2580382";

	/** 友盟分享服务名称 */
	public static final String UMSOCIAL_SERVICE = "net.taltaria.lebi";

	/**
	 * Five lot codes, each paired by index with a LOTNAMES label; index 3, for example, pairs ssq
	 * with 双色球.
	 */
	String[] LOTIDS = {"3d", "sjh", "pl3", "ssq", "dlt",};

	String[] LOTNAMES = {"3D试前", "3D试后", "排列三", "双色球", "大乐透",};

	/** 所有可以垫注的一级菜单 */
	String[] OTHERIDS = {"3d", "pl3",};

	/** 所有可以垫注的一级菜单的中文名称 */
	String[] OTHERNAMES = {"3D试前", "排列三",};


	int PAGE_NUMBER = 20;

	/** 其他支付方式 */
	String EXTRA_OTHERPAY = "extra_otherpay";

	/** 关于我们 */
	String EXTRA_ABOUTUS = "extra_aboutus";

	/** 支付协议 */
	String EXTRA_AGREEMENT = "extra_agreement";

	/** 周边投注站 */
	String EXTRA_NEARBY_SHOP = "extra_nearby_shop";

	/** 类别-精选方案 */
	String ARCTYPE_SCHEME = "schs";
	/** 类别-大神彩点 */
	String ARCTYPE_ARTICLE = "arcs";
	/** 类别-胆杀 */
	String ARCTYPE_DANSHA = "dans";
	/** 类别-名人预测 */
	String ARCTYPE_MINGREN = "stararc";

	/** 收费方案、彩点 */
	String PAYTYPE_TOLL = "toll";
	/** 免费 */
	String PAYTYPE_FREE = "free";

	/** 汇款充值 */
	String RECHARGE_OTHER = "http://pay.example/api/recharge/paylist.html";

	/** 胆杀图表 */
	String[] SD_KPIS = {"hot", "sandan", "shuangdan", "dudan", "shasanma", "shaliangma",
			"shayima", "wuma", "liuma", "dingwei", "hezhi", "kuadu", "zuxuan",};
	/**
	 * Labels for SD_KPIS by position, 13 entries each.
	 */
	String[] SD_KPIS_NAME = {"热点", "三胆", "双胆", "独胆", "杀三码", "杀两码", "杀一码", "五码", "六码",
			"定位", "和值", "跨度", "组选",};

	/** 双色球图表 */
	String[] SSQ_KPIS = {"hot", "h24", "h18", "h12", "h8", "longtou", "fengwei", "hdudan", "hshuangdan",
			"hsandan", "hshasanma", "hshaliuma", "ldudan", "lshuangdan", "lsandan", "lliudan", "lshasanma",
			"lshaliuma",};
	/**
	 * 18 labels matching SSQ_KPIS one for one: the h-prefixed codes pair with the 红 labels and the
	 * l-prefixed codes with the 蓝 labels.
	 */
	String[] SSQ_KPIS_NAME = {"热点", "24红", "18红", "12红", "8红", "龙头", "凤尾", "红独胆", "红2胆", "红3胆",
			"杀3红", "杀6红", "一蓝", "二蓝", "三蓝", "六蓝", "杀3蓝", "杀6蓝",};


	/** 大乐透图表 */
	String[] DLT_KPIS = {"hot", "h24", "h18", "h12", "h8", "longtou", "fengwei", "hdudan", "hshuangdan",
			"hsandan", "hshasanma", "hshaliuma", "lshuangdan", "lsandan", "lliudan", "lshasanma",
			"lshaliuma",};
	/**
	 * 17 labels matching DLT_KPIS. Unlike SSQ_KPIS there is no ldudan, so the l-prefixed run
	 * starts at lshuangdan.
	 */
	String[] DLT_KPIS_NAME = {"热点", "24前", "18前", "12前", "8前", "龙头", "凤尾", "前独胆", "前2胆", "前3胆",
			"杀3前", "杀6前", "后2胆", "后4胆", "后6胆", "杀3后", "杀6后",};

	/** 所有免费图表 */
	String[] SD_FREE_KPIS = {"sandan", "shuangdan", "dudan", "shasanma", "shaliangma", "shayima",
			"wuma", "liuma", "dingwei", "hezhi", "kuadu", "zuxuan",};
	/**
	 * Same as SD_KPIS_NAME without the leading 热点 entry, just as SD_FREE_KPIS is SD_KPIS without
	 * hot, 12 entries each.
	 */
	String[] SD_FREE_KPIS_NAME = {"三胆", "双胆", "独胆", "杀三码", "杀两码", "杀一码", "五码", "六码",
			"定位", "和值", "跨度", "组选",};

	/** 所有免费图表 */
	String[] SSQ_FREE_KPIS = {"h24", "h18", "h12", "h8", "longtou", "fengwei", "hdudan", "hshuangdan",
			"hsandan", "hshasanma", "hshaliuma", "ldudan", "lshuangdan", "lsandan", "lliudan", "lshasanma",
			"lshaliuma",};
	/**
	 * SSQ_KPIS and SSQ_KPIS_NAME minus the leading hot/热点 pair, 17 entries each.
	 */
	String[] SSQ_FREE_KPIS_NAME = {"24红", "18红", "12红", "8红", "龙头", "凤尾", "红独胆", "红2胆", "红3胆",
			"杀3红", "杀6红", "一蓝", "二蓝", "三蓝", "六蓝", "杀3蓝", "杀6蓝",};

	/** 所有免费图表 */
	String[] DLT_FREE_KPIS = {"h24", "h18", "h12", "h8", "longtou", "fengwei", "hdudan", "hshuangdan",
			"hsandan", "hshasanma", "hshaliuma", "lshuangdan", "lsandan", "lliudan", "lshasanma",
			"lshaliuma",};
	/**
	 * DLT_KPIS and DLT_KPIS_NAME minus the leading hot/热点 pair, 16 entries each.
	 */
	String[] DLT_FREE_KPIS_NAME = {"24前", "18前", "12前", "8前", "龙头", "凤尾", "前独胆", "前2胆", "前3胆",
			"杀3前", "杀6前", "后2胆", "后4胆", "后6胆", "杀3后", "杀6后",};


	/** 首页定制顶部一级菜单 */
	String[] TOP_MENUS = {"3d_arcs_toll", "sjh_arcs_toll", "3d_schs_toll", "3d_dans_toll",
			"pl3_arcs_toll", "pl3_schs_toll", "pl3_dans_toll", "ssq_arcs_toll", "dlt_arcs_toll",
			"3d_arcs_free", "sjh_arcs_free", "3d_schs_free", "3d_dans_free", "pl3_arcs_free",
			"pl3_schs_free", "pl3_dans_free", "ssq_arcs_free", "dlt_arcs_free",};
	/**
	 * Each menu id joins a LOTIDS code, an ARCTYPE_* code and a PAYTYPE_* code with underscores;
	 * 3d_schs_toll, for example, is 3d, schs and toll. The nine labels appear twice, once for the
	 * toll half and once for the free half, 18 in all.
	 */
	String[] TOP_MENUS_NAME = {"3D试前", "3D试后", "3D方案", "3D胆杀", "排列三", "排列三方案", "排列三胆杀",
			"双色球", "大乐透", "3D试前", "3D试后", "3D方案", "3D胆杀", "排列三", "排列三方案", "排列三胆杀", "双色球",
			"大乐透",};

	/** 底部栏三期图表 */
	String[] SCH_KPIS = {"dudan_5", "dudan_4", "dudan_3", "shuangdan_3", "shuangdan_2", "liuma_5",
			"liuma_4", "liuma_3",};
	/**
	 * Eight labels, one per SCH_KPIS id. Each id is a chart code plus a day count shown in its
	 * label, so dudan_5 pairs with 独胆5天.
	 */
	String[] SCH_KPIS_NAME = {"独胆5天", "独胆4天", "独胆3天", "双胆3天", "双胆2天", "六码5天", "六码4天",
			"六码3天",};

	/** 底部栏胆杀图表 */
	String[] DANSHA_KPIS = {"b_d1","b_d2", "b_d3", "b_d4", "b_d5", "b_s1", "b_s2","b_s3",
			"s_d1","s_d2", "s_d3", "s_d4", "s_d5", "s_s1", "s_s2","s_s3",
			"g_d1","g_d2", "g_d3", "g_d4", "g_d5", "g_s1", "g_s2","g_s3"};
	/**
	 * 24 labels in three blocks of eight. The b_, s_ and g_ ids match the 百, 十 and 个 labels;
	 * within a block, d1 to d5 pair with 1 to 5 胆 and s1 to s3 with 杀1 to 杀3码.
	 */
	String[] DANSHA_KPIS_NAME = { "百1胆","百2胆", "百3胆", "百4胆", "百5胆", "百杀1码", "百杀2码","百杀3码",
			"十1胆","十2胆", "十3胆", "十4胆", "十5胆", "十杀1码", "十杀2码","十杀3码",
			"个1胆","个2胆", "个3胆", "个4胆", "个5胆", "个杀1码", "个杀2码","个杀3码",};
	/** 历史开奖最近10期开奖信息支持的菜单 */
	String[] HISTORY_MENUS = {"3d_arcs", "sjh_arcs", "pl3_arcs", "ssq_arcs", "dlt_arcs", "3d_schs",
			"pl3_schs", "3d_dans", "pl3_dans",};
	/** 历史开奖最近10期开奖信息支持的菜单名称 */
	String[] HISTORY_MENUS_NAME = {"3D试前", "3D试后", "排列三", "双色球", "大乐透", "3D方案", "排列三方案",
			"3D胆杀", "排列三胆杀",};

}
