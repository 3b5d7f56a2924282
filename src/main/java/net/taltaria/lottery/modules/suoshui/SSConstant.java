/*
 * Holds only static String arrays, with no logic. Arrays that go together are lined up by
 * position: a title at index i, its key at index i and, for option lists, a code at index i all
 * describe the same row. So they must keep the same length and order, and an insertion shifts
 * every later row. Short label lists (two to five labels) come with one-letter code twins. Longer
 * lists spell out every ordered or unordered triple of those labels in a fixed counting order.
 * Many P5 titles name the five positions first and number the rest from 6.
 */
package net.taltaria.lottery.modules.suoshui;

/**
 * Option catalogues of the number filter (缩水) conditions. Each model (Suoshui, Suoshui3D,
 * Suoshui3DZuxuan, SuoshuiSSQ, SuoshuiSSQBlue, SuoshuiDLT, SuoshuiDLTBlue, SuoshuiP5) reads these
 * arrays by index: the TITLES* catalogues name the conditions (their texts are the literals the
 * models match), the KEYS* arrays give the keys sent to the tools server, *_TITLES / *_KEYS label
 * the rows of a condition, and the remaining arrays are the options a row offers (with *_VALUES
 * holding the value sent for each option).
 */
public class SSConstant {

    /**
     * Three labels in remainder order 0, 1, 2. GW_012, SW_012, HEZHI_012, HZW_012, JZ_012,
     * KUADU_012 and SSQ_012 hold the same texts as separate arrays, so editing one leaves the
     * others unchanged.
     */
    public static final String[] BW_012 = {"0路", "1路", "2路"};
    /**
     * BW_CXT and BW_CXT_VALUES are read in step: the label at index i maps to the code at the same
     * index, so 斜 at index 1 becomes "x". Codes are unique only within one array; "c" is 重 here
     * but 传 in BW_LGC_VALUES.
     */
    public static final String[] BW_CXT = {"重", "斜", "跳"};
    public static final String[] BW_CXT_VALUES = {"c", "x", "t"};
    /**
     * Two labels with no code twin, unlike BW_CXT; only the index identifies the option.
     */
    public static final String[] BW_DX = {"大", "小"};
    /**
     * Three labels in the order 大, 中, 小. DZXDX_PL and DZXZX_XT build their triples in this same
     * order.
     */
    public static final String[] BW_DZX = {"大", "中", "小"};
    /**
     * 复, 隔, 中 pair with f, g, z by index. "z" means 中 here and in DZXDX_PL_VALUES, but 质 in
     * ZHDX_XT_VALUES.
     */
    public static final String[] BW_FGZ = {"复", "隔", "中"};
    public static final String[] BW_FGZ_VALUES = {"f", "g", "z"};
    public static final String[] BW_JO = {"奇", "偶"};
    /**
     * 邻, 孤, 传 pair with l, g, c by index. "g" is 孤 here but 隔 in BW_FGZ_VALUES and 绿 in
     * WAVE_XT_VALUES.
     */
    public static final String[] BW_LGC = {"邻", "孤", "传"};
    public static final String[] BW_LGC_VALUES = {"l", "g", "c"};
    /**
     * 热, 温, 冷 pair with r, w, l. "l" is 冷 here but 邻 in BW_LGC_VALUES, and "r" is 红 in the WAVE
     * code arrays.
     */
    public static final String[] BW_RWL = {"热", "温", "冷"};
    public static final String[] BW_RWL_VALUES = {"r", "w", "l"};
    /**
     * 升, 平, 降 pair with s, p, j. "j" is 降 here but 奇 in JODX_XT_VALUES.
     */
    public static final String[] BW_SPJ = {"升", "平", "降"};
    public static final String[] BW_SPJ_VALUES = {"s", "p", "j"};
    /**
     * Three colour labels with no code twin. The WAVE_*_VALUES arrays spell the same colours as r,
     * g and b in this order.
     */
    public static final String[] BW_WAVE = {"红", "绿", "蓝"};
    /**
     * Five labels in the order 金, 木, 水, 火, 土. WX_KEYS lists its five count rows in this same
     * order.
     */
    public static final String[] BW_WX = {"金", "木", "水", "火", "土"};
    /**
     * Two labels each for 阴阳 and 质合. YYDX_XT and ZHDX_XT build their triples from these pairs in
     * the same order.
     */
    public static final String[] BW_YY = {"阴", "阳"};
    public static final String[] BW_ZH = {"质", "合"};
    /**
     * Seven keys c0 to c6 paired by index with the seven C4YS_TITLES, so c3 labels 除4余4: the title
     * number is always the key number plus one.
     */
    public static final String[] C4YS_KEYS = {"c0", "c1", "c2", "c3", "c4", "c5", "c6"};
    /**
     * Nine keys matching the nine P5 titles. The first five titles name the 万 to 个 positions, and
     * numbering then resumes at 6, so title index i (i ≥ 5) ends in i + 1.
     */
    public static final String[] C4YS_KEYS_P5 = {"c0", "c1", "c2", "c3", "c4", "c5", "c6", "c7", "c8"};
    public static final String[] C4YS_TITLES = {"除4余1", "除4余2", "除4余3", "除4余4", "除4余5", "除4余6", "除4余7"};
    public static final String[] C4YS_TITLES_P5 = {"万位除4余", "千位除4余", "百位除4余", "十位除4余", "个位除4余", "除4余6", "除4余7",
            "除4余8", "除4余9"};
    /**
     * Eight keys c0 to c7 paired with the eight C5YS_TITLES; c7 labels 除5余8.
     */
    public static final String[] C5YS_KEYS = {"c0", "c1", "c2", "c3", "c4", "c5", "c6", "c7"};
    /**
     * Ten keys paired with ten P5 titles: five position rows, then 除5余6 to 除5余10 at indexes 5 to
     * 9.
     */
    public static final String[] C5YS_KEYS_P5 = {"c0", "c1", "c2", "c3", "c4", "c5", "c6", "c7", "c8", "c9"};
    public static final String[] C5YS_TITLES = {"除5余1", "除5余2", "除5余3", "除5余4", "除5余5", "除5余6", "除5余7", "除5余8"};
    public static final String[] C5YS_TITLES_P5 = {"万位除5余", "千位除5余", "百位除5余", "十位除5余", "个位除5余", "除5余6", "除5余7",
            "除5余8", "除5余9", "除5余10"};
    /**
     * Four count options "0" to "3". CM_GS_1 holds the same four strings as a separate array.
     */
    public static final String[] CM_GS = {"0", "1", "2", "3"};
    public static final String[] CM_GS_1 = {"0", "1", "2", "3"};
    /**
     * All 27 ordered triples of 重, 斜, 跳 in base-3 counting order with 重=0, 斜=1, 跳=2. Triple (a, b,
     * c) sits at 9a + 3b + c; for example 斜跳重 is 9×1 + 3×2 + 0 = 15.
     */
    public static final String[] CXT_DANX = {"重重重", "重重斜", "重重跳", "重斜重", "重斜斜", "重斜跳", "重跳重", "重跳斜", "重跳跳", "斜重重",
            "斜重斜", "斜重跳", "斜斜重", "斜斜斜", "斜斜跳", "斜跳重", "斜跳斜", "斜跳跳", "跳重重", "跳重斜", "跳重跳", "跳斜重", "跳斜斜", "跳斜跳", "跳跳重",
            "跳跳斜", "跳跳跳"};
    /**
     * The code for each CXT_DANX entry at the same index, built letter by letter from
     * BW_CXT_VALUES; index 15 gives "xtc" for 斜跳重. Reordering either array alone would pair labels
     * with the wrong codes.
     */
    public static final String[] CXT_DANX_VALUES = {"ccc", "ccx", "cct", "cxc", "cxx", "cxt", "ctc", "ctx", "ctt",
            "xcc", "xcx", "xct", "xxc", "xxx", "xxt", "xtc", "xtx", "xtt", "tcc", "tcx", "tct", "txc", "txx", "txt",
            "ttc", "ttx", "ttt"};
    /**
     * Nine keys c0 to c8 paired with the nine CXT_TITLES, so key ci labels 重斜跳(i+1). The same c0
     * to c8 strings also appear in C4YS_KEYS_P5 and C5YS_KEYS.
     */
    public static final String[] CXT_KEYS = {"c0", "c1", "c2", "c3", "c4", "c5", "c6", "c7", "c8"};
    /**
     * 26 keys c0 to c25 paired with the 26 P5 titles. Index 5 is the first numbered row, so c5
     * labels 重斜跳6.
     */
    public static final String[] CXT_KEYS_P5 = {"c0", "c1", "c2", "c3", "c4", "c5", "c6", "c7", "c8", "c9", "c10",
            "c11", "c12", "c13", "c14", "c15", "c16", "c17", "c18", "c19", "c20", "c21", "c22", "c23", "c24", "c25"};
    public static final String[] CXT_TITLES = {"重斜跳1", "重斜跳2", "重斜跳3", "重斜跳4", "重斜跳5", "重斜跳6", "重斜跳7", "重斜跳8", "重斜跳9"};
    public static final String[] CXT_TITLES_P5 = {"万位重斜跳", "千位重斜跳", "百位重斜跳", "十位重斜跳", "个位重斜跳", "重斜跳6", "重斜跳7",
            "重斜跳8", "重斜跳9", "重斜跳10", "重斜跳11", "重斜跳12", "重斜跳13", "重斜跳14", "重斜跳15", "重斜跳16", "重斜跳17", "重斜跳18", "重斜跳19",
            "重斜跳20", "重斜跳21", "重斜跳22", "重斜跳23", "重斜跳24", "重斜跳25", "重斜跳26"};
    /**
     * The 10 unordered triples of the same labels, each written in non-decreasing order 重 ≤ 斜 ≤ 跳.
     * Choosing 3 from 3 labels with repetition gives C(5,3) = 10.
     */
    public static final String[] CXT_ZUX = {"重重重", "重重斜", "重重跳", "重斜斜", "重斜跳", "重跳跳", "斜斜斜", "斜斜跳", "斜跳跳", "跳跳跳"};
    /**
     * Code for each CXT_ZUX entry at the same index; for example index 5, 重跳跳, gives "ctt".
     */
    public static final String[] CXT_ZUX_VALUES = {"ccc", "ccx", "cct", "cxx", "cxt", "ctt", "xxx", "xxt", "xtt",
            "ttt"};
    /**
     * 26 keys dgg0 to dgg25, paired with DANMA_GROUP_TITLES so that 胆码n uses dgg(n−1); 胆码1 at
     * index 0 maps to dgg0.
     */
    public static final String[] DANMA_GROUP_KEYS = {"dgg0", "dgg1", "dgg2", "dgg3", "dgg4", "dgg5", "dgg6", "dgg7",
            "dgg8", "dgg9", "dgg10", "dgg11", "dgg12", "dgg13", "dgg14", "dgg15", "dgg16", "dgg17", "dgg18", "dgg19",
            "dgg20", "dgg21", "dgg22", "dgg23", "dgg24", "dgg25"};
    public static final String[] DANMA_GROUP_TITLES = {"胆码1", "胆码2", "胆码3", "胆码4", "胆码5", "胆码6", "胆码7", "胆码8", "胆码9",
            "胆码10", "胆码11", "胆码12", "胆码13", "胆码14", "胆码15", "胆码16", "胆码17", "胆码18", "胆码19", "胆码20", "胆码21", "胆码22",
            "胆码23", "胆码24", "胆码25", "胆码26"};
    /**
     * Two rows: dm pairs with 胆码 and gs with 出现个数.
     */
    public static final String[] DANMA_KEYS = {"dm", "gs"};
    public static final String[] DANMA_TITLES = {"胆码", "出现个数"};
    /**
     * b, s, g pair with 百, 十, 个. The P5 keys end with the same three letters, so these positions
     * keep their keys across both games.
     */
    public static final String[] DINGWEI_GROUP_KEYS = {"b", "s", "g"};
    public static final String[] DINGWEI_GROUP_KEYS_P5 = {"w", "q", "b", "s", "g"};
    public static final String[] DINGWEI_GROUP_TITLES = {"百", "十", "个"};
    public static final String[] DINGWEI_GROUP_TITLES_P5 = {"万", "千", "百", "十", "个"};
    /**
     * Eight row keys aligned with DINGWEI_TITLES. The P5 pair holds the same keys but swaps dzx
     * and l012 at indexes 4 and 5, so index 4 means 大中小 here and 012路 in P5.
     */
    public static final String[] DINGWEI_KEYS = {"hm", "dx", "jo", "zh", "dzx", "l012", "spj", "zf"};
    public static final String[] DINGWEI_KEYS_P5 = {"hm", "dx", "jo", "zh", "l012", "dzx", "spj", "zf"};
    public static final String[] DINGWEI_TITLES = {"号码", "大小", "奇偶", "质合", "大中小", "012路", "升平降", "振幅"};
    public static final String[] DINGWEI_TITLES_P5 = {"号码", "大小", "奇偶", "质合", "012路", "大中小", "升平降", "振幅"};
    /**
     * Seven keys dbf0 to dbf6 with no title array of the same prefix in this class.
     */
    public static final String[] DLT_BLUE_FQ_KEYS = {"dbf0", "dbf1", "dbf2", "dbf3", "dbf4", "dbf5", "dbf6"};
    /**
     * 26 keys ddgg0 to ddgg25 paired with 大小1 to 大小26 in DLT_DXYL_GROUP_TITLES.
     */
    public static final String[] DLT_DXYL_GROUP_KEYS = {"ddgg0", "ddgg1", "ddgg2", "ddgg3", "ddgg4", "ddgg5",
            "ddgg6", "ddgg7", "ddgg8", "ddgg9", "ddgg10", "ddgg11", "ddgg12", "ddgg13", "ddgg14", "ddgg15", "ddgg16",
            "ddgg17", "ddgg18", "ddgg19", "ddgg20", "ddgg21", "ddgg22", "ddgg23", "ddgg24", "ddgg25"};
    public static final String[] DLT_DXYL_GROUP_TITLES = {"大小1", "大小2", "大小3", "大小4", "大小5", "大小6", "大小7", "大小8",
            "大小9", "大小10", "大小11", "大小12", "大小13", "大小14", "大小15", "大小16", "大小17", "大小18", "大小19", "大小20", "大小21",
            "大小22", "大小23", "大小24", "大小25", "大小26"};
    /**
     * DLT_FQ12_KEYS and DLT_FQ18_KEYS hold the same df0 to df25 strings, so the key alone does not
     * tell a 分区 row of one split from the other.
     */
    public static final String[] DLT_FQ12_KEYS = {"df0", "df1", "df2", "df3", "df4", "df5", "df6", "df7", "df8",
            "df9", "df10", "df11", "df12", "df13", "df14", "df15", "df16", "df17", "df18", "df19", "df20", "df21",
            "df22", "df23", "df24", "df25"};
    public static final String[] DLT_FQ12_TITLES = {"分区1", "分区2", "分区3", "分区4", "分区5", "分区6", "分区7", "分区8", "分区9",
            "分区10", "分区11", "分区12", "分区13", "分区14", "分区15", "分区16", "分区17", "分区18", "分区19", "分区20", "分区21", "分区22",
            "分区23", "分区24", "分区25", "分区26"};
    public static final String[] DLT_FQ18_KEYS = {"df0", "df1", "df2", "df3", "df4", "df5", "df6", "df7", "df8",
            "df9", "df10", "df11", "df12", "df13", "df14", "df15", "df16", "df17", "df18", "df19", "df20", "df21",
            "df22", "df23", "df24", "df25"};
    public static final String[] DLT_FQ18_TITLES = {"分区1", "分区2", "分区3", "分区4", "分区5", "分区6", "分区7", "分区8", "分区9",
            "分区10", "分区11", "分区12", "分区13", "分区14", "分区15", "分区16", "分区17", "分区18", "分区19", "分区20", "分区21", "分区22",
            "分区23", "分区24", "分区25", "分区26"};
    /**
     * 26 titles 三分区1 to 三分区26 with no DLT key array beside them. SSQ_FQ3_FQB_TITLES holds the same
     * texts.
     */
    public static final String[] DLT_FQ3_FQB_TITLES = {"三分区1", "三分区2", "三分区3", "三分区4", "三分区5", "三分区6", "三分区7",
            "三分区8", "三分区9", "三分区10", "三分区11", "三分区12", "三分区13", "三分区14", "三分区15", "三分区16", "三分区17", "三分区18", "三分区19",
            "三分区20", "三分区21", "三分区22", "三分区23", "三分区24", "三分区25", "三分区26"};
    /**
     * 26 keys dfgg0 to dfgg25 paired with the 分区和值 titles. DLT_FQ_GROUP_KEYS reuses dfgg0 to
     * dfgg7, so those eight strings appear in both groups.
     */
    public static final String[] DLT_FQHZ_GROUP_KEYS = {"dfgg0", "dfgg1", "dfgg2", "dfgg3", "dfgg4", "dfgg5",
            "dfgg6", "dfgg7", "dfgg8", "dfgg9", "dfgg10", "dfgg11", "dfgg12", "dfgg13", "dfgg14", "dfgg15", "dfgg16",
            "dfgg17", "dfgg18", "dfgg19", "dfgg20", "dfgg21", "dfgg22", "dfgg23", "dfgg24", "dfgg25"};
    public static final String[] DLT_FQHZ_GROUP_TITLES = {"分区和值1", "分区和值2", "分区和值3", "分区和值4", "分区和值5", "分区和值6",
            "分区和值7", "分区和值8", "分区和值9", "分区和值10", "分区和值11", "分区和值12", "分区和值13", "分区和值14", "分区和值15", "分区和值16",
            "分区和值17", "分区和值18", "分区和值19", "分区和值20", "分区和值21", "分区和值22", "分区和值23", "分区和值24", "分区和值25", "分区和值26"};
    /**
     * Eight keys paired with 分区1 to 分区8.
     */
    public static final String[] DLT_FQ_GROUP_KEYS = {"dfgg0", "dfgg1", "dfgg2", "dfgg3", "dfgg4", "dfgg5", "dfgg6",
            "dfgg7"};
    public static final String[] DLT_FQ_GROUP_TITLES = {"分区1", "分区2", "分区3", "分区4", "分区5", "分区6", "分区7", "分区8"};
    /**
     * Five keys dlgg0 to dlgg4 paired with the five 邻位间距 titles.
     */
    public static final String[] DLT_LWJJ_GROUP_KEYS = {"dlgg0", "dlgg1", "dlgg2", "dlgg3", "dlgg4"};
    public static final String[] DLT_LWJJ_GROUP_TITLES = {"邻位间距1", "邻位间距2", "邻位间距3", "邻位间距4", "邻位间距5"};
    /**
     * Ten digit options 0 to 9. Every *_TMH1 and *_TMH2 array, and each P5 twin, holds this same
     * list as a separate array.
     */
    public static final String[] DSH_TMH1 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] DSH_TMH1_P5 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] DSH_TMH2 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] DSH_TMH2_P5 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    /**
     * Four count options 0 to 3; DS_GS_DX is an identical separate copy.
     */
    public static final String[] DS_GS = {"0", "1", "2", "3"};
    public static final String[] DS_GS_DX = {"0", "1", "2", "3"};
    /**
     * Three keys d0 to d2 paired with 断组1 to 断组3. The same d-strings start DXJO_KEYS, DXYY_KEYS
     * and DZXSH_KEYS.
     */
    public static final String[] DUANZU_KEYS = {"d0", "d1", "d2"};
    public static final String[] DUANZU_TITLES = {"断组1", "断组2", "断组3"};
    /**
     * All 8 ordered triples of 大 and 小 in binary order with 大=0, 小=1. Triple (a, b, c) sits at 4a
     * + 2b + c; for example 小大小 is 4 + 0 + 1 = 5.
     */
    public static final String[] DXDX_XT = {"大大大", "大大小", "大小大", "大小小", "小大大", "小大小", "小小大", "小小小"};
    /**
     * Codes by index, so index 5 gives "xdx". Here "x" means 小, while in CXT_DANX_VALUES it means
     * 斜.
     */
    public static final String[] DXDX_XT_VALUES = {"ddd", "ddx", "dxd", "dxx", "xdd", "xdx", "xxd", "xxx"};
    /**
     * Seven keys d0 to d6 paired with the seven 大小奇偶 titles; the options for each row are the ten
     * digits in DXJO_VALUES.
     */
    public static final String[] DXJO_KEYS = {"d0", "d1", "d2", "d3", "d4", "d5", "d6"};
    public static final String[] DXJO_TITLES = {"大小奇偶1", "大小奇偶2", "大小奇偶3", "大小奇偶4", "大小奇偶5", "大小奇偶6", "大小奇偶7"};
    public static final String[] DXJO_VALUES = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    /**
     * Eight keys paired with eight P5 titles: five position rows, then 大小路升平降6 to 8.
     */
    public static final String[] DXLUSPJ_KEYS_P5 = {"d0", "d1", "d2", "d3", "d4", "d5", "d6", "d7"};
    public static final String[] DXLUSPJ_TITLES_P5 = {"万位大小路升平降", "千位大小路升平降", "百位大小路升平降", "十位大小路升平降", "个位大小路升平降",
            "大小路升平降6", "大小路升平降7", "大小路升平降8"};
    /**
     * Two keys d0 and d1 paired with 大小数和1 and 2.
     */
    public static final String[] DXSH_KEYS = {"d0", "d1"};
    public static final String[] DXSH_TITLES = {"大小数和1", "大小数和2"};
    /**
     * Seven keys d0 to d6 paired with seven 大小阴阳 titles; the ten digit options follow in
     * DXYY_VALUES.
     */
    public static final String[] DXYY_KEYS = {"d0", "d1", "d2", "d3", "d4", "d5", "d6"};
    public static final String[] DXYY_TITLES = {"大小阴阳1", "大小阴阳2", "大小阴阳3", "大小阴阳4", "大小阴阳5", "大小阴阳6", "大小阴阳7"};
    public static final String[] DXYY_VALUES = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    /**
     * Seven keys paired with seven 大小质合 titles. The d0 to d6 strings are the same as in DXJO_KEYS
     * and DXYY_KEYS.
     */
    public static final String[] DXZH_KEYS = {"d0", "d1", "d2", "d3", "d4", "d5", "d6"};
    public static final String[] DXZH_TITLES = {"大小质合1", "大小质合2", "大小质合3", "大小质合4", "大小质合5", "大小质合6", "大小质合7"};
    public static final String[] DXZH_VALUES = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    /**
     * Four shapes ordered by how many of the three digits are 大: 3, 2, 1, then 0.
     */
    public static final String[] DXZX_XT = {"全大", "两大一小", "一大两小", "全小"};
    /**
     * Codes by index: 全大 gives "qd" and 一大两小 at index 2 gives "ydlx".
     */
    public static final String[] DXZX_XT_VALUES = {"qd", "ldyx", "ydlx", "qx"};
    /**
     * Seven keys aligned with DX_TITLES: three position rows, two count rows (dsgs, xsgs) and two
     * shape rows (dxzx, dxdx).
     */
    public static final String[] DX_KEYS = {"bdx", "sdx", "gdx", "dsgs", "xsgs", "dxzx", "dxdx"};
    /**
     * The P5 set has five position rows and the same two count keys dsgs and xsgs, but no shape
     * rows.
     */
    public static final String[] DX_KEYS_P5 = {"wdx", "qdx", "bdx", "sdx", "gdx", "dsgs", "xsgs"};
    public static final String[] DX_TITLES = {"百位大小", "十位大小", "个位大小", "大数个数", "小数个数", "大小组选形态", "大小单选形态"};
    public static final String[] DX_TITLES_P5 = {"万位大小", "千位大小", "百位大小", "十位大小", "个位大小", "大数个数", "小数个数"};
    /**
     * All 27 ordered triples of 大, 中, 小 in base-3 order with 大=0, 中=1, 小=2. For example 中小大 is 9×1
     * + 3×2 + 0 = 15.
     */
    public static final String[] DZXDX_PL = {"大大大", "大大中", "大大小", "大中大", "大中中", "大中小", "大小大", "大小中", "大小小", "中大大",
            "中大中", "中大小", "中中大", "中中中", "中中小", "中小大", "中小中", "中小小", "小大大", "小大中", "小大小", "小中大", "小中中", "小中小", "小小大",
            "小小中", "小小小"};
    /**
     * Codes by index, so index 15, 中小大, gives "zxd". Here "d" is 大, "z" is 中 and "x" is 小.
     */
    public static final String[] DZXDX_PL_VALUES = {"ddd", "ddz", "ddx", "dzd", "dzz", "dzx", "dxd", "dxz", "dxx",
            "zdd", "zdz", "zdx", "zzd", "zzz", "zzx", "zxd", "zxz", "zxx", "xdd", "xdz", "xdx", "xzd", "xzz", "xzx",
            "xxd", "xxz", "xxx"};
    /**
     * Three keys d0 to d2 paired with 大中小数和1 to 3.
     */
    public static final String[] DZXSH_KEYS = {"d0", "d1", "d2"};
    public static final String[] DZXSH_TITLES = {"大中小数和1", "大中小数和2", "大中小数和3"};
    /**
     * The 10 unordered triples of 大, 中, 小, each in non-decreasing order. DZXZX_XT_VALUES pairs
     * them by index, so 大中小 at index 4 gives "dzx".
     */
    public static final String[] DZXZX_XT = {"大大大", "大大中", "大大小", "大中中", "大中小", "大小小", "中中中", "中中小", "中小小", "小小小"};
    public static final String[] DZXZX_XT_VALUES = {"ddd", "ddz", "ddx", "dzz", "dzx", "dxx", "zzz", "zzx", "zxx",
            "xxx"};
    /**
     * Nine keys aligned with DZX_TITLES: three position rows, three count rows, then shape,
     * arrangement and 宫. dsgs and xsgs are the same strings as in DX_KEYS.
     */
    public static final String[] DZX_KEYS = {"bdzx", "sdzx", "gdzx", "dsgs", "zsgs", "xsgs", "dzxzx", "dzxdx", "dzxg"};
    /**
     * 26 keys d0 to d25 paired with the 26 P5 titles: five positions, then 大中小6 to 大中小26.
     */
    public static final String[] DZX_KEYS_P5 = {"d0", "d1", "d2", "d3", "d4", "d5", "d6", "d7", "d8", "d9", "d10",
            "d11", "d12", "d13", "d14", "d15", "d16", "d17", "d18", "d19", "d20", "d21", "d22", "d23", "d24", "d25"};
    public static final String[] DZX_TITLES = {"百位大中小", "十位大中小", "个位大中小", "大数个数", "中数个数", "小数个数", "大中小组选形态",
            "大中小单选排列", "大中小宫"};
    public static final String[] DZX_TITLES_P5 = {"万位大中小", "千位大中小", "百位大中小", "十位大中小", "个位大中小", "大中小6", "大中小7",
            "大中小8", "大中小9", "大中小10", "大中小11", "大中小12", "大中小13", "大中小14", "大中小15", "大中小16", "大中小17", "大中小18", "大中小19",
            "大中小20", "大中小21", "大中小22", "大中小23", "大中小24", "大中小25", "大中小26"};
    /**
     * Eight options 0 to 7.
     */
    public static final String[] EIGHT_NUMBERS = {"0", "1", "2", "3", "4", "5", "6", "7"};
    /**
     * All 27 ordered triples of 复, 隔, 中 in base-3 order with 复=0, 隔=1, 中=2. For example 隔中复 is 9 +
     * 6 + 0 = 15.
     */
    public static final String[] FGZ_DANX = {"复复复", "复复隔", "复复中", "复隔复", "复隔隔", "复隔中", "复中复", "复中隔", "复中中", "隔复复",
            "隔复隔", "隔复中", "隔隔复", "隔隔隔", "隔隔中", "隔中复", "隔中隔", "隔中中", "中复复", "中复隔", "中复中", "中隔复", "中隔隔", "中隔中", "中中复",
            "中中隔", "中中中"};
    /**
     * Codes by index, so 隔中复 at index 15 gives "gzf".
     */
    public static final String[] FGZ_DANX_VALUES = {"fff", "ffg", "ffz", "fgf", "fgg", "fgz", "fzf", "fzg", "fzz",
            "gff", "gfg", "gfz", "ggf", "ggg", "ggz", "gzf", "gzg", "gzz", "zff", "zfg", "zfz", "zgf", "zgg", "zgz",
            "zzf", "zzg", "zzz"};
    /**
     * Nine keys f0 to f8 paired with the nine FGZ_TITLES; fi labels 复隔中(i+1).
     */
    public static final String[] FGZ_KEYS = {"f0", "f1", "f2", "f3", "f4", "f5", "f6", "f7", "f8"};
    /**
     * 26 keys f0 to f25 paired with the 26 P5 titles. FQ4_KEYS and FQ5_KEYS hold the same strings.
     */
    public static final String[] FGZ_KEYS_P5 = {"f0", "f1", "f2", "f3", "f4", "f5", "f6", "f7", "f8", "f9", "f10",
            "f11", "f12", "f13", "f14", "f15", "f16", "f17", "f18", "f19", "f20", "f21", "f22", "f23", "f24", "f25"};
    public static final String[] FGZ_TITLES = {"复隔中1", "复隔中2", "复隔中3", "复隔中4", "复隔中5", "复隔中6", "复隔中7", "复隔中8", "复隔中9"};
    public static final String[] FGZ_TITLES_P5 = {"万位复隔中", "千位复隔中", "百位复隔中", "十位复隔中", "个位复隔中", "复隔中6", "复隔中7",
            "复隔中8", "复隔中9", "复隔中10", "复隔中11", "复隔中12", "复隔中13", "复隔中14", "复隔中15", "复隔中16", "复隔中17", "复隔中18", "复隔中19",
            "复隔中20", "复隔中21", "复隔中22", "复隔中23", "复隔中24", "复隔中25", "复隔中26"};
    /**
     * The 10 unordered 复隔中 triples in non-decreasing order; FGZ_ZUX_VALUES pairs them by index, so
     * 复中中 gives "fzz".
     */
    public static final String[] FGZ_ZUX = {"复复复", "复复隔", "复复中", "复隔隔", "复隔中", "复中中", "隔隔隔", "隔隔中", "隔中中", "中中中"};
    public static final String[] FGZ_ZUX_VALUES = {"fff", "ffg", "ffz", "fgg", "fgz", "fzz", "ggg", "ggz", "gzz",
            "zzz"};
    /**
     * Five options numbered from 1, while FIVE_NUMBERS holds the same count numbered from 0.
     */
    public static final String[] FIVE_FROM_1_NUMBERS = {"1", "2", "3", "4", "5"};
    public static final String[] FIVE_NUMBERS = {"0", "1", "2", "3", "4"};
    /**
     * Same contents as FIVE_NUMBERS, kept as a separate array.
     */
    public static final String[] FIVE_PRIME_DOWN_NUMBERS = {"0", "1", "2", "3", "4"};
    /**
     * Two keys f0 and f1 paired with 分解式1 and 2.
     */
    public static final String[] FJS_KEYS = {"f0", "f1"};
    public static final String[] FJS_TITLES = {"分解式1", "分解式2"};
    public static final String[] FM_GS = {"0", "1", "2", "3"};
    public static final String[] FOUR_FROM_1_NUMBERS = {"1", "2", "3", "4"};
    public static final String[] FOUR_NUMBERS = {"0", "1", "2", "3"};
    /**
     * Four region labels 一区 to 四区.
     */
    public static final String[] FQ4 = {"一区", "二区", "三区", "四区"};
    /**
     * 26 keys f0 to f25 paired with 四分区1 to 四分区26.
     */
    public static final String[] FQ4_KEYS = {"f0", "f1", "f2", "f3", "f4", "f5", "f6", "f7", "f8", "f9", "f10",
            "f11", "f12", "f13", "f14", "f15", "f16", "f17", "f18", "f19", "f20", "f21", "f22", "f23", "f24", "f25"};
    /**
     * Nine keys paired with nine P5 titles: five position rows, then 四分区6 to 四分区9.
     */
    public static final String[] FQ4_KEYS_P5 = {"f0", "f1", "f2", "f3", "f4", "f5", "f6", "f7", "f8"};
    public static final String[] FQ4_TITLES = {"四分区1", "四分区2", "四分区3", "四分区4", "四分区5", "四分区6", "四分区7", "四分区8",
            "四分区9", "四分区10", "四分区11", "四分区12", "四分区13", "四分区14", "四分区15", "四分区16", "四分区17", "四分区18", "四分区19",
            "四分区20", "四分区21", "四分区22", "四分区23", "四分区24", "四分区25", "四分区26"};
    public static final String[] FQ4_TITLES_P5 = {"万位四分区", "千位四分区", "百位四分区", "十位四分区", "个位四分区", "四分区6", "四分区7",
            "四分区8", "四分区9"};
    /**
     * Five region labels. FQ5_3 on the next line is a separate list of four count options 0 to 3.
     */
    public static final String[] FQ5 = {"一区", "二区", "三区", "四区", "五区"};
    public static final String[] FQ5_3 = {"0", "1", "2", "3"};
    /**
     * 26 keys paired with 五分区1 to 五分区26.
     */
    public static final String[] FQ5_KEYS = {"f0", "f1", "f2", "f3", "f4", "f5", "f6", "f7", "f8", "f9", "f10",
            "f11", "f12", "f13", "f14", "f15", "f16", "f17", "f18", "f19", "f20", "f21", "f22", "f23", "f24", "f25"};
    /**
     * Ten keys paired with ten P5 titles: five position rows, then 五分区6 to 五分区10.
     */
    public static final String[] FQ5_KEYS_P5 = {"f0", "f1", "f2", "f3", "f4", "f5", "f6", "f7", "f8", "f9"};
    public static final String[] FQ5_TITLES = {"五分区1", "五分区2", "五分区3", "五分区4", "五分区5", "五分区6", "五分区7", "五分区8",
            "五分区9", "五分区10", "五分区11", "五分区12", "五分区13", "五分区14", "五分区15", "五分区16", "五分区17", "五分区18", "五分区19",
            "五分区20", "五分区21", "五分区22", "五分区23", "五分区24", "五分区25", "五分区26"};
    public static final String[] FQ5_TITLES_P5 = {"万位五分区", "千位五分区", "百位五分区", "十位五分区", "个位五分区", "五分区6", "五分区7",
            "五分区8", "五分区9", "五分区10"};
    public static final String[] GM_GS = {"0", "1", "2", "3"};
    public static final String[] GM_GS_1 = {"0", "1", "2", "3"};
    /**
     * The GW_ arrays repeat the BW_ arrays entry for entry, including the same code twins. An edit
     * to a BW_ array does not reach these copies.
     */
    public static final String[] GW_012 = {"0路", "1路", "2路"};
    public static final String[] GW_CXT = {"重", "斜", "跳"};
    public static final String[] GW_CXT_VALUES = {"c", "x", "t"};
    public static final String[] GW_DX = {"大", "小"};
    public static final String[] GW_DZX = {"大", "中", "小"};
    public static final String[] GW_FGZ = {"复", "隔", "中"};
    public static final String[] GW_FGZ_VALUES = {"f", "g", "z"};
    public static final String[] GW_JO = {"奇", "偶"};
    public static final String[] GW_LGC = {"邻", "孤", "传"};
    public static final String[] GW_LGC_VALUES = {"l", "g", "c"};
    public static final String[] GW_RWL = {"热", "温", "冷"};
    public static final String[] GW_RWL_VALUES = {"r", "w", "l"};
    public static final String[] GW_SPJ = {"升", "平", "降"};
    public static final String[] GW_SPJ_VALUES = {"s", "p", "j"};
    public static final String[] GW_WAVE = {"红", "绿", "蓝"};
    public static final String[] GW_WX = {"金", "木", "水", "火", "土"};
    public static final String[] GW_YY = {"阴", "阳"};
    public static final String[] GW_ZH = {"质", "合"};
    public static final String[] HEZHI_012 = {"0路", "1路", "2路"};
    public static final String[] HEZHI_DX = {"大", "小"};
    public static final String[] HEZHI_DZX = {"大", "中", "小"};
    /**
     * Nine labels 1宫 to 9宫, paired by index with HEZHI_GONG_KEY.
     */
    public static final String[] HEZHI_GONG = {"1宫", "2宫", "3宫", "4宫", "5宫", "6宫", "7宫", "8宫", "9宫"};
    /**
     * Codes "1" to "9", each one greater than its index, so 3宫 at index 2 gives "3".
     */
    public static final String[] HEZHI_GONG_KEY = {"1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] HEZHI_JO = {"奇", "偶"};
    /**
     * 14 keys aligned with HEZHI_TITLES. hz4 to hz9 pair with 和值除4余数 to 和值除9余数, so 和值除6余数 at index
     * 10 uses hz6.
     */
    public static final String[] HEZHI_KEYS = {"hz", "hzdx", "hzjo", "hzzh", "hzdzx", "hz012", "hzspj", "hzg", "hz4",
            "hz5", "hz6", "hz7", "hz8", "hz9"};
    public static final String[] HEZHI_SPJ = {"升", "平", "降"};
    public static final String[] HEZHI_TITLES = {"和值", "和值大小", "和值奇偶", "和值质合", "和值大中小", "和值012路", "和值升平降", "和值宫",
            "和值除4余数", "和值除5余数", "和值除6余数", "和值除7余数", "和值除8余数", "和值除9余数"};
    public static final String[] HEZHI_ZH = {"质", "合"};
    public static final String[] HM_GS = {"0", "1", "2", "3"};
    public static final String[] HSH_TMH1 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] HSH_TMH1_P5 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] HS_GS = {"0", "1", "2", "3"};
    /**
     * Ten digit options 0 to 9.
     */
    public static final String[] HZW = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] HZW_012 = {"0路", "1路", "2路"};
    public static final String[] HZW_DX = {"大", "小"};
    public static final String[] HZW_DZX = {"大", "中", "小"};
    public static final String[] HZW_JO = {"奇", "偶"};
    /**
     * Twelve keys h0 to h11 aligned with HZW_TITLES; for example h8 labels 合值除4余数(1起) and h11
     * labels 合值振幅.
     */
    public static final String[] HZW_KEYS = {"h0", "h1", "h2", "h3", "h4", "h5", "h6", "h7", "h8", "h9", "h10", "h11"};
    public static final String[] HZW_SPJ = {"升", "平", "降"};
    public static final String[] HZW_TITLES = {"合值", "合值大小", "合值奇偶", "合值质合", "合值大中小", "合值012路", "合值除4余数", "合值除5余数",
            "合值除4余数(1起)", "合值除5余数(1起)", "合值升平降", "合值振幅"};
    /**
     * Ten options 0 to 9 for the 振幅 row.
     */
    public static final String[] HZW_ZF = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] HZW_ZH = {"质", "合"};
    /**
     * 13 keys h0 to h12 paired with the 13 和值振幅 titles. h0 to h11 are the same strings as in
     * HZW_KEYS.
     */
    public static final String[] HZ_KEYS = {"h0", "h1", "h2", "h3", "h4", "h5", "h6", "h7", "h8", "h9", "h10", "h11",
            "h12"};
    public static final String[] HZ_TITLES = {"和值振幅1", "和值振幅2", "和值振幅3", "和值振幅4", "和值振幅5", "和值振幅6", "和值振幅7", "和值振幅8",
            "和值振幅9", "和值振幅10", "和值振幅11", "和值振幅12", "和值振幅13"};
    public static final String[] JM_GS = {"0", "1", "2", "3"};
    public static final String[] JM_GS_1 = {"0", "1", "2", "3"};
    /**
     * All 8 ordered triples of 奇 and 偶 in binary order with 奇=0, 偶=1. For example 偶奇偶 is 4 + 0 + 1
     * = 5.
     */
    public static final String[] JODX_XT = {"奇奇奇", "奇奇偶", "奇偶奇", "奇偶偶", "偶奇奇", "偶奇偶", "偶偶奇", "偶偶偶"};
    /**
     * Codes by index, so index 5 gives "ojo". "j" here is 奇 and "o" is 偶.
     */
    public static final String[] JODX_XT_VALUES = {"jjj", "jjo", "joj", "joo", "ojj", "ojo", "ooj", "ooo"};
    /**
     * Ten options 0 to 9.
     */
    public static final String[] JOL = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    /**
     * Two keys j0 and j1 paired with 奇偶数和1 and 2. They are the same strings as the first two
     * JZ_KEYS.
     */
    public static final String[] JOSH_KEYS = {"j0", "j1"};
    public static final String[] JOSH_TITLES = {"奇偶数和1", "奇偶数和2"};
    /**
     * Four shapes ordered by how many of three digits are 奇: 3, 2, 1, 0.
     */
    public static final String[] JOZX_XT = {"全奇", "两奇一偶", "一奇两偶", "全偶"};
    /**
     * Codes by index: 两奇一偶 gives "ljyo" and 全偶 gives "qo".
     */
    public static final String[] JOZX_XT_VALUES = {"qj", "ljyo", "yjlo", "qo"};
    /**
     * Eight keys aligned with JO_TITLES. Compared with DX_KEYS there is one extra row, jol, paired
     * with 奇偶连.
     */
    public static final String[] JO_KEYS = {"bjo", "sjo", "gjo", "jsgs", "osgs", "jozx", "jodx", "jol"};
    /**
     * Seven P5 keys: five position rows, then jsgs and osgs, as in the non-P5 list.
     */
    public static final String[] JO_KEYS_P5 = {"wjo", "qjo", "bjo", "sjo", "gjo", "jsgs", "osgs"};
    public static final String[] JO_TITLES = {"百位奇偶", "十位奇偶", "个位奇偶", "奇数个数", "偶数个数", "奇偶组选形态", "奇偶单选形态", "奇偶连"};
    public static final String[] JO_TITLES_P5 = {"万位奇偶", "千位奇偶", "百位奇偶", "十位奇偶", "个位奇偶", "奇数个数", "偶数个数"};
    public static final String[] JSH_TMH1 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] JSH_TMH1_P5 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] JS_GS = {"0", "1", "2", "3"};
    /**
     * Ten options 0 to 9.
     */
    public static final String[] JZ = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] JZ_012 = {"0路", "1路", "2路"};
    public static final String[] JZ_DX = {"大", "小"};
    public static final String[] JZ_DZX = {"大", "中", "小"};
    public static final String[] JZ_JO = {"奇", "偶"};
    /**
     * 26 keys j0 to j25.
     */
    public static final String[] JZ_KEYS = {"j0", "j1", "j2", "j3", "j4", "j5", "j6", "j7", "j8", "j9", "j10", "j11",
            "j12", "j13", "j14", "j15", "j16", "j17", "j18", "j19", "j20", "j21", "j22", "j23", "j24", "j25"};
    public static final String[] JZ_SPJ = {"升", "平", "降"};
    /**
     * Eight 均值 rows in the same order as KUADU_TITLES: value, 大小, 奇偶, 质合, 大中小, 012路, 升平降, 振幅.
     */
    public static final String[] JZ_TITLES = {"均值", "均值大小", "均值奇偶", "均值质合", "均值大中小", "均值012路", "均值升平降", "均值振幅"};
    public static final String[] JZ_ZF = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] JZ_ZH = {"质", "合"};
    /**
     * 59 keys aligned with the 59 TITLES. A key of the form k plus a number carries its own index:
     * k42 sits at index 42 and pairs with TITLES[42], 最数码合. Inserting or removing an entry shifts
     * every later row in both arrays.
     */
    public static final String[] KEYS = {"dw", "hz", "hzw", "kd", "dx", "jo", "lh", "zh", "wx", "yy", "jz", "dz",
            "l012", "dzx", "lmh", "lmhw", "lmc", "lqh", "lqhw", "lqc", "spj", "lgc", "fgz", "cxt", "rwl", "fq4",
            "fq5", "fjs", "hzzf", "z36", "dm", "zxjj", "zxlm", "zhixlm", "c4ys", "c5ys", "lx", "sx", "dwyl", "zxyl",
            "mhsm", "mcsm", "k42", "k43", "k44", "k45", "k46", "k47", "k48", "lmhc", "k50", "k51", "k52", "k53",
            "k54", "k55", "k56", "k57", "k58"};
    /**
     * 90 keys aligned with the 90 TITLES_DLT, with the same k-plus-index rule (k14 at index 14
     * pairs with 号码差数个数). dwyl at index 0 pairs with 单选遗漏 here, while KEYS_SSQ pairs it with 定位遗漏.
     */
    public static final String[] KEYS_DLT = {"dwyl", "bei", "zt", "bs", "dx", "jo", "zh", "l012", "dzx", "spj",
            "lgc", "fgz", "cxt", "rwl", "k14", "k15", "ac", "k17", "hzw", "k19", "k20", "k21", "k22", "hz", "k24",
            "k25", "k26", "k27", "k28", "ys", "fq", "dw", "zf", "k33", "k34", "k35", "k36", "k37", "k38", "lqhw",
            "k40", "jghs", "k42", "k43", "k44", "k45", "k46", "k47", "k48", "k49", "lqh", "lqc", "wx", "lh", "k54",
            "k55", "k56", "k57", "zxyl", "ws", "k60", "k61", "k62", "k63", "k64", "k65", "k66", "k67", "k68", "k69",
            "dm", "wsdm", "swh", "swhw", "jj", "k75", "k76", "k77", "k78", "k79", "k80", "k81", "k82", "k83", "k84",
            "k85", "k86", "k87", "k88", "k89"};
    /**
     * 21 keys aligned with TITLES_DLT_BLUE; for example kdws at index 15 pairs with 跨度尾数. Every
     * key of KEYS_SSQ_BLUE also appears here; this list adds hz, hzw, kdws and kd.
     */
    public static final String[] KEYS_DLT_BLUE = {"dx", "jo", "zh", "wx", "l012", "dzx", "spj", "bs", "zf", "cs",
            "lqhw", "ws", "jghs", "hz", "hzw", "kdws", "kd", "ys", "fq", "lqh", "dm"};
    /**
     * 91 keys aligned with TITLES_NEW. bs is inserted at index 12, which shifts every later row by
     * one against KEYS: k43 means 最数码合 here but 最数码和 in KEYS. qd at 86 pairs with 区段 and ljz at 90
     * with 直选垃圾注.
     */
    public static final String[] KEYS_NEW = {"dw", "hz", "hzw", "kd", "dx", "jo", "lh", "zh", "wx", "yy", "jz", "dz",
            "bs", "l012", "dzx", "lmh", "lmhw", "lmc", "lqh", "lqhw", "lqc", "spj", "lgc", "fgz", "cxt", "rwl",
            "fq4", "fq5", "fjs", "hzzf", "z36", "dm", "zxjj", "zxlm", "zhixlm", "c4ys", "c5ys", "lx", "sx", "dwyl",
            "zxyl", "mhsm", "mcsm", "k43", "k44", "k45", "k46", "k47", "k48", "k49", "lmhc", "k51", "k52", "k53",
            "k54", "k55", "k56", "k57", "k58", "k59", "k60", "k61", "k62", "k63", "k64", "k65", "k66", "k67", "k68",
            "k69", "k70", "k71", "k72", "k73", "k74", "k75", "k76", "k77", "k78", "k79", "k80", "k81", "k82", "k83",
            "k84", "k85", "qd", "k87", "k88", "k89", "ljz"};
    /**
     * 35 keys aligned with TITLES_P5. The order differs from KEYS (dx is at 1 here and at 4
     * there), so a P5 index cannot be looked up in KEYS. chgs at 31 pairs with 出号个数.
     */
    public static final String[] KEYS_P5 = {"dw", "dx", "jo", "zh", "wx", "kd", "hz", "hzw", "jz", "yy", "lh", "fq4",
            "fq5", "lqh", "lqhw", "lqc", "lmh", "lmhw", "lmc", "spj", "lgc", "fgz", "cxt", "rwl", "dzx", "l012",
            "c4ys", "c5ys", "zxyl", "dwyl", "sx", "chgs", "tmh1", "tmh2", "dm"};
    /**
     * 88 keys aligned with TITLES_SSQ, with the same k-plus-index rule (k13 pairs with 号码差数个数).
     * swhw at 16 pairs with 首尾合, swh at 24 with 首尾和 and jj at 25 with 极距.
     */
    public static final String[] KEYS_SSQ = {"bei", "zt", "bs", "dx", "jo", "zh", "l012", "dzx", "spj", "lgc", "fgz",
            "cxt", "rwl", "k13", "k14", "ac", "swhw", "k17", "k18", "k19", "k20", "k21", "k22", "hz", "swh", "jj",
            "k26", "k27", "k28", "k29", "k30", "ys", "fq", "dw", "zf", "k35", "k36", "k37", "lqhw", "k39", "jghs",
            "k41", "k42", "k43", "k44", "k45", "k46", "k47", "k48", "lqh", "lqc", "wx", "lh", "k53", "k54", "k55",
            "k56", "k57", "zxyl", "dwyl", "ws", "k61", "k62", "k63", "k64", "k65", "k66", "k67", "k68", "k69", "k70",
            "dm", "wsdm", "k73", "k74", "k75", "k76", "k77", "k78", "k79", "k80", "k81", "k82", "k83", "k84", "k85",
            "k86", "k87"};
    /**
     * 17 keys aligned with TITLES_SSQ_BLUE; for example cs at index 8 pairs with 差数.
     */
    public static final String[] KEYS_SSQ_BLUE = {"dx", "jo", "zh", "wx", "bs", "zf", "lqhw", "jghs", "cs", "ws",
            "dzx", "spj", "l012", "lqh", "ys", "fq", "dm"};
    /**
     * Same 91 keys in the same order as KEYS_NEW, held as a separate array, so both need the same
     * edits to stay equal.
     */
    public static final String[] KEYS_ZST = {"dw", "hz", "hzw", "kd", "dx", "jo", "lh", "zh", "wx", "yy", "jz", "dz",
            "bs", "l012", "dzx", "lmh", "lmhw", "lmc", "lqh", "lqhw", "lqc", "spj", "lgc", "fgz", "cxt", "rwl",
            "fq4", "fq5", "fjs", "hzzf", "z36", "dm", "zxjj", "zxlm", "zhixlm", "c4ys", "c5ys", "lx", "sx", "dwyl",
            "zxyl", "mhsm", "mcsm", "k43", "k44", "k45", "k46", "k47", "k48", "k49", "lmhc", "k51", "k52", "k53",
            "k54", "k55", "k56", "k57", "k58", "k59", "k60", "k61", "k62", "k63", "k64", "k65", "k66", "k67", "k68",
            "k69", "k70", "k71", "k72", "k73", "k74", "k75", "k76", "k77", "k78", "k79", "k80", "k81", "k82", "k83",
            "k84", "k85", "qd", "k87", "k88", "k89", "ljz"};
    /**
     * Same 39 keys in the same order as KEYS_ZUXUAN, held separately.
     */
    public static final String[] KEYS_ZST_ZUXUAN = {"zh", "wx", "yy", "dx", "jo", "hz", "hzw", "jz", "kd", "dz",
            "lmh", "lmhw", "lmc", "l012", "dzx", "spj", "cxt", "lgc", "fgz", "rwl", "fq4", "fq5", "lqc", "lqh",
            "lqhw", "fjs", "sx", "zxlm", "zxjj", "dm", "c4ys", "c5ys", "mcsm", "lmhc", "z6", "tmh1", "tmh2", "lx",
            "zxyl"};
    /**
     * 39 keys aligned with TITLES_ZUXUAN. lqc, lqh and lqhw at 22 to 24 pair with 邻期差, 邻期和 and
     * 邻期合, and z6 at 34 pairs with 组6分类.
     */
    public static final String[] KEYS_ZUXUAN = {"zh", "wx", "yy", "dx", "jo", "hz", "hzw", "jz", "kd", "dz", "lmh",
            "lmhw", "lmc", "l012", "dzx", "spj", "cxt", "lgc", "fgz", "rwl", "fq4", "fq5", "lqc", "lqh", "lqhw",
            "fjs", "sx", "zxlm", "zxjj", "dm", "c4ys", "c5ys", "mcsm", "lmhc", "z6", "tmh1", "tmh2", "lx", "zxyl"};
    /**
     * Ten options 0 to 9.
     */
    public static final String[] KUADU = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] KUADU_012 = {"0路", "1路", "2路"};
    public static final String[] KUADU_DX = {"大", "小"};
    public static final String[] KUADU_DZX = {"大", "中", "小"};
    public static final String[] KUADU_JO = {"奇", "偶"};
    /**
     * Eight keys aligned with KUADU_TITLES, kd through kdzf. KUADU_KEYS_P5 holds identical
     * strings.
     */
    public static final String[] KUADU_KEYS = {"kd", "kddx", "kdjo", "kdzh", "kddzx", "kd012", "kdspj", "kdzf"};
    public static final String[] KUADU_KEYS_P5 = {"kd", "kddx", "kdjo", "kdzh", "kddzx", "kd012", "kdspj", "kdzf"};
    public static final String[] KUADU_SPJ = {"升", "平", "降"};
    public static final String[] KUADU_TITLES = {"跨度", "跨度大小", "跨度奇偶", "跨度质合", "跨度大中小", "跨度012路", "跨度升平降", "跨度振幅"};
    public static final String[] KUADU_ZF = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] KUADU_ZH = {"质", "合"};
    /**
     * Nine keys aligned with L012_TITLES: three position rows, three count rows, then l012pl for
     * 单选排列, l012zx for 组选形态 and l012g for 宫.
     */
    public static final String[] L012_KEYS = {"b012", "s012", "g012", "l0gs", "l1gs", "l2gs", "l012pl", "l012zx",
            "l012g"};
    /**
     * 26 keys l0 to l25 paired with the 26 P5 titles. The strings l0 to l8 recur in LGC_KEYS, and
     * l0 to l2 in LEIXING_KEYS and LU012SH_KEYS.
     */
    public static final String[] L012_KEYS_P5 = {"l0", "l1", "l2", "l3", "l4", "l5", "l6", "l7", "l8", "l9", "l10",
            "l11", "l12", "l13", "l14", "l15", "l16", "l17", "l18", "l19", "l20", "l21", "l22", "l23", "l24", "l25"};
    public static final String[] L012_TITLES = {"百位012路", "十位012路", "个位012路", "0路个数", "1路个数", "2路个数", "012路单选排列",
            "012路组选形态", "012路宫"};
    public static final String[] L012_TITLES_P5 = {"万位012路", "千位012路", "百位012路", "十位012路", "个位012路", "012路6",
            "012路7", "012路8", "012路9", "012路10", "012路11", "012路12", "012路13", "012路14", "012路15", "012路16",
            "012路17", "012路18", "012路19", "012路20", "012路21", "012路22", "012路23", "012路24", "012路25", "012路26"};
    /**
     * Three type labels. XINGTAI_LEIXING holds the same texts with codes bz, z3, z6.
     */
    public static final String[] LEIXING = {"豹子", "组三", "组六"};
    /**
     * Three keys l0 to l2 paired with 类型1 to 类型3.
     */
    public static final String[] LEIXING_KEYS = {"l0", "l1", "l2"};
    public static final String[] LEIXING_TITLES = {"类型1", "类型2", "类型3"};
    /**
     * All 27 ordered triples of 邻, 孤, 传 in base-3 order with 邻=0, 孤=1, 传=2. For example 孤传邻 is 9 +
     * 6 + 0 = 15.
     */
    public static final String[] LGC_DANX = {"邻邻邻", "邻邻孤", "邻邻传", "邻孤邻", "邻孤孤", "邻孤传", "邻传邻", "邻传孤", "邻传传", "孤邻邻",
            "孤邻孤", "孤邻传", "孤孤邻", "孤孤孤", "孤孤传", "孤传邻", "孤传孤", "孤传传", "传邻邻", "传邻孤", "传邻传", "传孤邻", "传孤孤", "传孤传", "传传邻",
            "传传孤", "传传传"};
    /**
     * Codes by index, so index 15 gives "gcl".
     */
    public static final String[] LGC_DANX_VALUES = {"lll", "llg", "llc", "lgl", "lgg", "lgc", "lcl", "lcg", "lcc",
            "gll", "glg", "glc", "ggl", "ggg", "ggc", "gcl", "gcg", "gcc", "cll", "clg", "clc", "cgl", "cgg", "cgc",
            "ccl", "ccg", "ccc"};
    /**
     * Nine keys l0 to l8 paired with the nine LGC_TITLES.
     */
    public static final String[] LGC_KEYS = {"l0", "l1", "l2", "l3", "l4", "l5", "l6", "l7", "l8"};
    /**
     * 26 keys paired with the 26 P5 titles; l5 labels 邻孤传6.
     */
    public static final String[] LGC_KEYS_P5 = {"l0", "l1", "l2", "l3", "l4", "l5", "l6", "l7", "l8", "l9", "l10",
            "l11", "l12", "l13", "l14", "l15", "l16", "l17", "l18", "l19", "l20", "l21", "l22", "l23", "l24", "l25"};
    public static final String[] LGC_TITLES = {"邻孤传1", "邻孤传2", "邻孤传3", "邻孤传4", "邻孤传5", "邻孤传6", "邻孤传7", "邻孤传8", "邻孤传9"};
    public static final String[] LGC_TITLES_P5 = {"万位邻孤传", "千位邻孤传", "百位邻孤传", "十位邻孤传", "个位邻孤传", "邻孤传6", "邻孤传7",
            "邻孤传8", "邻孤传9", "邻孤传10", "邻孤传11", "邻孤传12", "邻孤传13", "邻孤传14", "邻孤传15", "邻孤传16", "邻孤传17", "邻孤传18", "邻孤传19",
            "邻孤传20", "邻孤传21", "邻孤传22", "邻孤传23", "邻孤传24", "邻孤传25", "邻孤传26"};
    /**
     * The 10 unordered 邻孤传 triples in non-decreasing order; LGC_ZUX_VALUES pairs them by index, so
     * 邻孤传 gives "lgc".
     */
    public static final String[] LGC_ZUX = {"邻邻邻", "邻邻孤", "邻邻传", "邻孤孤", "邻孤传", "邻传传", "孤孤孤", "孤孤传", "孤传传", "传传传"};
    public static final String[] LGC_ZUX_VALUES = {"lll", "llg", "llc", "lgg", "lgc", "lcc", "ggg", "ggc", "gcc",
            "ccc"};
    /**
     * A single row: key l0 with title 连号1.
     */
    public static final String[] LIANHAO_KEYS = {"l0"};
    /**
     * Three run types. Their codes in LIANHAO_LEIXING_VALUES are not their indexes: 两连号 at index 1
     * gives "2".
     */
    public static final String[] LIANHAO_LEIXING = {"无连号", "两连号", "三连号"};
    /**
     * The P5 list adds 四连号 and 五连号; their codes continue "4" and "5" after "0", "2", "3".
     */
    public static final String[] LIANHAO_LEIXING_P5 = {"无连号", "两连号", "三连号", "四连号", "五连号"};
    public static final String[] LIANHAO_LEIXING_VALUES = {"0", "2", "3"};
    public static final String[] LIANHAO_LEIXING_VALUES_P5 = {"0", "2", "3", "4", "5"};
    /**
     * 26 keys ll0 to ll25 paired with 连号1 to 连号26.
     */
    public static final String[] LIANHAO_LIANHAO_KEYS = {"ll0", "ll1", "ll2", "ll3", "ll4", "ll5", "ll6", "ll7",
            "ll8", "ll9", "ll10", "ll11", "ll12", "ll13", "ll14", "ll15", "ll16", "ll17", "ll18", "ll19", "ll20",
            "ll21", "ll22", "ll23", "ll24", "ll25"};
    public static final String[] LIANHAO_LIANHAO_TITLES = {"连号1", "连号2", "连号3", "连号4", "连号5", "连号6", "连号7", "连号8",
            "连号9", "连号10", "连号11", "连号12", "连号13", "连号14", "连号15", "连号16", "连号17", "连号18", "连号19", "连号20", "连号21",
            "连号22", "连号23", "连号24", "连号25", "连号26"};
    public static final String[] LIANHAO_TITLES = {"连号1"};
    /**
     * Ten options 0 to 9.
     */
    public static final String[] LMCZH3M = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    /**
     * Four keys lgg0 to lgg3 paired with 两码差1 to 4. The same lgg strings start the LMHC, LMHZW,
     * LMH, LQC, LQHZW and LQH group keys.
     */
    public static final String[] LMC_GROUP_KEYS = {"lgg0", "lgg1", "lgg2", "lgg3"};
    /**
     * Nine P5 keys paired with 两码差1 to 9; here the numbering does not restart after position rows.
     */
    public static final String[] LMC_GROUP_KEYS_P5 = {"lgg0", "lgg1", "lgg2", "lgg3", "lgg4", "lgg5", "lgg6", "lgg7",
            "lgg8"};
    public static final String[] LMC_GROUP_TITLES = {"两码差1", "两码差2", "两码差3", "两码差4"};
    public static final String[] LMC_GROUP_TITLES_P5 = {"两码差1", "两码差2", "两码差3", "两码差4", "两码差5", "两码差6", "两码差7",
            "两码差8", "两码差9"};
    /**
     * Four 两码合差 group keys; the _SSQ arrays below hold identical contents, both keys and titles.
     */
    public static final String[] LMHC_GROUP_KEYS = {"lgg0", "lgg1", "lgg2", "lgg3"};
    public static final String[] LMHC_GROUP_KEYS_SSQ = {"lgg0", "lgg1", "lgg2", "lgg3"};
    public static final String[] LMHC_GROUP_TITLES = {"两码合差1", "两码合差2", "两码合差3", "两码合差4"};
    public static final String[] LMHC_GROUP_TITLES_SSQ = {"两码合差1", "两码合差2", "两码合差3", "两码合差4"};
    /**
     * Two keys l0 and l1 paired with 两码合差1 and 2.
     */
    public static final String[] LMHC_KEYS = {"l0", "l1"};
    public static final String[] LMHC_KEYS_SSQ = {"l0", "l1"};
    public static final String[] LMHC_TITLES = {"两码合差1", "两码合差2"};
    public static final String[] LMHC_TITLES_SSQ = {"两码合差1", "两码合差2"};
    /**
     * Ten options 0 to 9.
     */
    public static final String[] LMHZW3M = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    /**
     * Four keys paired with 两码合1 to 4; the P5 twin extends both lists to nine.
     */
    public static final String[] LMHZW_GROUP_KEYS = {"lgg0", "lgg1", "lgg2", "lgg3"};
    public static final String[] LMHZW_GROUP_KEYS_P5 = {"lgg0", "lgg1", "lgg2", "lgg3", "lgg4", "lgg5", "lgg6",
            "lgg7", "lgg8"};
    public static final String[] LMHZW_GROUP_TITLES = {"两码合1", "两码合2", "两码合3", "两码合4"};
    public static final String[] LMHZW_GROUP_TITLES_P5 = {"两码合1", "两码合2", "两码合3", "两码合4", "两码合5", "两码合6", "两码合7",
            "两码合8", "两码合9"};
    /**
     * bs, bg, sg and all pair with 百十, 百个, 十个 and 三码. The letters b, s, g follow the position
     * letters of DINGWEI_GROUP_KEYS.
     */
    public static final String[] LMH_GROUP2_KEYS = {"bs", "bg", "sg", "all"};
    public static final String[] LMH_GROUP2_TITLES = {"百十", "百个", "十个", "三码"};
    /**
     * Four keys paired with 两码和1 to 4; the P5 twins extend both lists to nine.
     */
    public static final String[] LMH_GROUP_KEYS = {"lgg0", "lgg1", "lgg2", "lgg3"};
    public static final String[] LMH_GROUP_KEYS_P5 = {"lgg0", "lgg1", "lgg2", "lgg3", "lgg4", "lgg5", "lgg6", "lgg7",
            "lgg8"};
    public static final String[] LMH_GROUP_TITLES = {"两码和1", "两码和2", "两码和3", "两码和4"};
    public static final String[] LMH_GROUP_TITLES_P5 = {"两码和1", "两码和2", "两码和3", "两码和4", "两码和5", "两码和6", "两码和7",
            "两码和8", "两码和9"};
    /**
     * Four count options 0 to 3; LM_GS_1 is an identical separate copy.
     */
    public static final String[] LM_GS = {"0", "1", "2", "3"};
    public static final String[] LM_GS_1 = {"0", "1", "2", "3"};
    /**
     * Four 邻期差 group keys and titles; the P5 twins extend both to five.
     */
    public static final String[] LQC_GROUP_KEYS = {"lgg0", "lgg1", "lgg2", "lgg3"};
    public static final String[] LQC_GROUP_KEYS_P5 = {"lgg0", "lgg1", "lgg2", "lgg3", "lgg4"};
    public static final String[] LQC_GROUP_TITLES = {"邻期差1", "邻期差2", "邻期差3", "邻期差4"};
    public static final String[] LQC_GROUP_TITLES_P5 = {"邻期差1", "邻期差2", "邻期差3", "邻期差4", "邻期差5"};
    /**
     * Four 邻期合 group keys and titles; the P5 twins extend both to five.
     */
    public static final String[] LQHZW_GROUP_KEYS = {"lgg0", "lgg1", "lgg2", "lgg3"};
    public static final String[] LQHZW_GROUP_KEYS_P5 = {"lgg0", "lgg1", "lgg2", "lgg3", "lgg4"};
    public static final String[] LQHZW_GROUP_TITLES = {"邻期合1", "邻期合2", "邻期合3", "邻期合4"};
    public static final String[] LQHZW_GROUP_TITLES_P5 = {"邻期合1", "邻期合2", "邻期合3", "邻期合4", "邻期合5"};
    /**
     * Four 邻期和 group keys and titles; the P5 twins extend both to five.
     */
    public static final String[] LQH_GROUP_KEYS = {"lgg0", "lgg1", "lgg2", "lgg3"};
    public static final String[] LQH_GROUP_KEYS_P5 = {"lgg0", "lgg1", "lgg2", "lgg3", "lgg4"};
    public static final String[] LQH_GROUP_TITLES = {"邻期和1", "邻期和2", "邻期和3", "邻期和4"};
    public static final String[] LQH_GROUP_TITLES_P5 = {"邻期和1", "邻期和2", "邻期和3", "邻期和4", "邻期和5"};
    /**
     * Three keys l0 to l2 paired with 012路数和1 to 3.
     */
    public static final String[] LU012SH_KEYS = {"l0", "l1", "l2"};
    public static final String[] LU012SH_TITLES = {"012路数和1", "012路数和2", "012路数和3"};
    /**
     * The 10 unordered triples of digits 0, 1, 2, each written in non-decreasing order. Read as
     * numbers, they are in increasing order.
     */
    public static final String[] LU012_ZX = {"000", "001", "002", "011", "012", "022", "111", "112", "122", "222"};
    /**
     * All 27 three-digit base-3 strings from 000 to 222 in counting order, so entry i is i written
     * in base 3. For example index 14 is 1×9 + 1×3 + 2, "112".
     */
    public static final String[] LU012_ZXPL = {"000", "001", "002", "010", "011", "012", "020", "021", "022", "100",
            "101", "102", "110", "111", "112", "120", "121", "122", "200", "201", "202", "210", "211", "212", "220",
            "221", "222"};
    /**
     * Identical to LU012_ZXPL, so label and code coincide; both arrays must change together to
     * stay that way.
     */
    public static final String[] LU012_ZXPL_VALUES = {"000", "001", "002", "010", "011", "012", "020", "021", "022",
            "100", "101", "102", "110", "111", "112", "120", "121", "122", "200", "201", "202", "210", "211", "212",
            "220", "221", "222"};
    /**
     * Identical to LU012_ZX, so the shown label is also the code.
     */
    public static final String[] LU012_ZX_VALUES = {"000", "001", "002", "011", "012", "022", "111", "112", "122",
            "222"};
    /**
     * Ten options 0 to 9, with a P5 twin of the same contents; the LU1 and LU2 arrays below repeat
     * the same list.
     */
    public static final String[] LU0SH_TMH2 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] LU0SH_TMH2_P5 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    /**
     * Four count options 0 to 3; LU1_GS and LU2_GS hold the same list.
     */
    public static final String[] LU0_GS = {"0", "1", "2", "3"};
    public static final String[] LU1SH_TMH2 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] LU1SH_TMH2_P5 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] LU1_GS = {"0", "1", "2", "3"};
    public static final String[] LU2SH_TMH2 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] LU2SH_TMH2_P5 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] LU2_GS = {"0", "1", "2", "3"};
    public static final String[] MM_GS = {"0", "1", "2", "3"};
    /**
     * Nineteen options 0 to 18.
     */
    public static final String[] NINETEEN_NUMBERS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11",
            "12", "13", "14", "15", "16", "17", "18"};
    /**
     * Nine options 0 to 8.
     */
    public static final String[] NINE_NUMBERS = {"0", "1", "2", "3", "4", "5", "6", "7", "8"};
    public static final String[] OSH_TMH1 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] OSH_TMH1_P5 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] OS_GS_JO = {"0", "1", "2", "3"};
    public static final String[] PM_GS = {"0", "1", "2", "3"};
    /**
     * A single row: key q0 with title 区段1.
     */
    public static final String[] QUDUAN_KEYS = {"q0"};
    /**
     * 26 keys qq0 to qq25 paired with 区段1 to 区段26.
     */
    public static final String[] QUDUAN_QUDUAN_KEYS = {"qq0", "qq1", "qq2", "qq3", "qq4", "qq5", "qq6", "qq7", "qq8",
            "qq9", "qq10", "qq11", "qq12", "qq13", "qq14", "qq15", "qq16", "qq17", "qq18", "qq19", "qq20", "qq21",
            "qq22", "qq23", "qq24", "qq25"};
    public static final String[] QUDUAN_QUDUAN_TITLES = {"区段1", "区段2", "区段3", "区段4", "区段5", "区段6", "区段7", "区段8",
            "区段9", "区段10", "区段11", "区段12", "区段13", "区段14", "区段15", "区段16", "区段17", "区段18", "区段19", "区段20", "区段21",
            "区段22", "区段23", "区段24", "区段25", "区段26"};
    public static final String[] QUDUAN_TITLES = {"区段1"};
    /**
     * Same labels as the BW_ arrays of the same suffix, without code twins.
     */
    public static final String[] QW_DX = {"大", "小"};
    public static final String[] QW_JO = {"奇", "偶"};
    public static final String[] QW_WX = {"金", "木", "水", "火", "土"};
    public static final String[] QW_YY = {"阴", "阳"};
    public static final String[] QW_ZH = {"质", "合"};
    public static final String[] RM_GS = {"0", "1", "2", "3"};
    /**
     * All 27 ordered triples of 热, 温, 冷 in base-3 order with 热=0, 温=1, 冷=2. For example 温冷热 is 9 +
     * 6 + 0 = 15.
     */
    public static final String[] RWL_DANX = {"热热热", "热热温", "热热冷", "热温热", "热温温", "热温冷", "热冷热", "热冷温", "热冷冷", "温热热",
            "温热温", "温热冷", "温温热", "温温温", "温温冷", "温冷热", "温冷温", "温冷冷", "冷热热", "冷热温", "冷热冷", "冷温热", "冷温温", "冷温冷", "冷冷热",
            "冷冷温", "冷冷冷"};
    /**
     * Codes by index, so index 15 gives "wlr".
     */
    public static final String[] RWL_DANX_VALUES = {"rrr", "rrw", "rrl", "rwr", "rww", "rwl", "rlr", "rlw", "rll",
            "wrr", "wrw", "wrl", "wwr", "www", "wwl", "wlr", "wlw", "wll", "lrr", "lrw", "lrl", "lwr", "lww", "lwl",
            "llr", "llw", "lll"};
    /**
     * Nine keys r0 to r8 paired with the nine RWL_TITLES.
     */
    public static final String[] RWL_KEYS = {"r0", "r1", "r2", "r3", "r4", "r5", "r6", "r7", "r8"};
    /**
     * 26 keys paired with the 26 P5 titles; r5 labels 热温冷6.
     */
    public static final String[] RWL_KEYS_P5 = {"r0", "r1", "r2", "r3", "r4", "r5", "r6", "r7", "r8", "r9", "r10",
            "r11", "r12", "r13", "r14", "r15", "r16", "r17", "r18", "r19", "r20", "r21", "r22", "r23", "r24", "r25"};
    public static final String[] RWL_TITLES = {"热温冷1", "热温冷2", "热温冷3", "热温冷4", "热温冷5", "热温冷6", "热温冷7", "热温冷8", "热温冷9"};
    public static final String[] RWL_TITLES_P5 = {"万位热温冷", "千位热温冷", "百位热温冷", "十位热温冷", "个位热温冷", "热温冷6", "热温冷7",
            "热温冷8", "热温冷9", "热温冷10", "热温冷11", "热温冷12", "热温冷13", "热温冷14", "热温冷15", "热温冷16", "热温冷17", "热温冷18", "热温冷19",
            "热温冷20", "热温冷21", "热温冷22", "热温冷23", "热温冷24", "热温冷25", "热温冷26"};
    /**
     * The 10 unordered 热温冷 triples in non-decreasing order; RWL_ZUX_VALUES pairs them by index, so
     * 温冷冷 gives "wll".
     */
    public static final String[] RWL_ZUX = {"热热热", "热热温", "热热冷", "热温温", "热温冷", "热冷冷", "温温温", "温温冷", "温冷冷", "冷冷冷"};
    public static final String[] RWL_ZUX_VALUES = {"rrr", "rrw", "rrl", "rww", "rwl", "rll", "www", "wwl", "wll",
            "lll"};
    /**
     * Seven options 0 to 6.
     */
    public static final String[] SEVEN_NUMBERS = {"0", "1", "2", "3", "4", "5", "6"};
    /**
     * max, mid and min pair with 最大数, 中间数 and 最小数. The P5 rows use sgg0 and sgg1 instead, paired
     * with 顺序1 and 2.
     */
    public static final String[] SHUNXU_GROUP_KEYS = {"max", "mid", "min"};
    public static final String[] SHUNXU_GROUP_KEYS_P5 = {"sgg0", "sgg1"};
    public static final String[] SHUNXU_GROUP_TITLES = {"最大数", "中间数", "最小数"};
    public static final String[] SHUNXU_GROUP_TITLES_P5 = {"顺序1", "顺序2"};
    /**
     * Six options from 1; SIX_NUMBERS and SIX_WSGS_NUMBERS each hold six options from 0.
     */
    public static final String[] SIX_FROM_1_NUMBERS = {"1", "2", "3", "4", "5", "6"};
    public static final String[] SIX_NUMBERS = {"0", "1", "2", "3", "4", "5"};
    public static final String[] SIX_WSGS_NUMBERS = {"0", "1", "2", "3", "4", "5"};
    /**
     * Four count options 0 to 3; SM_GS_1 is an identical copy.
     */
    public static final String[] SM_GS = {"0", "1", "2", "3"};
    public static final String[] SM_GS_1 = {"0", "1", "2", "3"};
    /**
     * All 27 ordered triples of 升, 平, 降 in base-3 order with 升=0, 平=1, 降=2. For example 平降升 is 9 +
     * 6 + 0 = 15.
     */
    public static final String[] SPJ_DANX = {"升升升", "升升平", "升升降", "升平升", "升平平", "升平降", "升降升", "升降平", "升降降", "平升升",
            "平升平", "平升降", "平平升", "平平平", "平平降", "平降升", "平降平", "平降降", "降升升", "降升平", "降升降", "降平升", "降平平", "降平降", "降降升",
            "降降平", "降降降"};
    /**
     * Codes by index, so index 15 gives "pjs".
     */
    public static final String[] SPJ_DANX_VALUES = {"sss", "ssp", "ssj", "sps", "spp", "spj", "sjs", "sjp", "sjj",
            "pss", "psp", "psj", "pps", "ppp", "ppj", "pjs", "pjp", "pjj", "jss", "jsp", "jsj", "jps", "jpp", "jpj",
            "jjs", "jjp", "jjj"};
    /**
     * Nine keys s0 to s8 paired with the nine SPJ_TITLES.
     */
    public static final String[] SPJ_KEYS = {"s0", "s1", "s2", "s3", "s4", "s5", "s6", "s7", "s8"};
    /**
     * 26 keys paired with the 26 P5 titles; s5 labels 升平降6.
     */
    public static final String[] SPJ_KEYS_P5 = {"s0", "s1", "s2", "s3", "s4", "s5", "s6", "s7", "s8", "s9", "s10",
            "s11", "s12", "s13", "s14", "s15", "s16", "s17", "s18", "s19", "s20", "s21", "s22", "s23", "s24", "s25"};
    public static final String[] SPJ_TITLES = {"升平降1", "升平降2", "升平降3", "升平降4", "升平降5", "升平降6", "升平降7", "升平降8", "升平降9"};
    public static final String[] SPJ_TITLES_P5 = {"万位升平降", "千位升平降", "百位升平降", "十位升平降", "个位升平降", "升平降6", "升平降7",
            "升平降8", "升平降9", "升平降10", "升平降11", "升平降12", "升平降13", "升平降14", "升平降15", "升平降16", "升平降17", "升平降18", "升平降19",
            "升平降20", "升平降21", "升平降22", "升平降23", "升平降24", "升平降25", "升平降26"};
    /**
     * The 10 unordered 升平降 triples in non-decreasing order; SPJ_ZUX_VALUES pairs them by index, so
     * 平平降 gives "ppj".
     */
    public static final String[] SPJ_ZUX = {"升升升", "升升平", "升升降", "升平平", "升平降", "升降降", "平平平", "平平降", "平降降", "降降降"};
    public static final String[] SPJ_ZUX_VALUES = {"sss", "ssp", "ssj", "spp", "spj", "sjj", "ppp", "ppj", "pjj",
            "jjj"};
    public static final String[] SSQ_012 = {"0路", "1路", "2路"};
    /**
     * Five shape labels; SSQ_BSE_DXXT_TITLES, SSQ_DXXT_TITLES and SSQ_DZX_DXXT_TITLES hold the
     * same five texts.
     */
    public static final String[] SSQ_012_DXXT_TITLES = {"全大", "偏大", "均衡", "偏小", "全小"};
    /**
     * Ten keys with two-digit suffixes s00 to s09, paired with 条件1 to 条件10, so s04 labels 条件5.
     */
    public static final String[] SSQ_012_KEYS = {"s00", "s01", "s02", "s03", "s04", "s05", "s06", "s07", "s08", "s09"};
    public static final String[] SSQ_012_TITLES = {"条件1", "条件2", "条件3", "条件4", "条件5", "条件6", "条件7", "条件8", "条件9",
            "条件10"};
    /**
     * Eight keys paired with AC值1 to 8; the _DZX arrays are identical copies of both.
     */
    public static final String[] SSQ_AC_KEYS = {"sa0", "sa1", "sa2", "sa3", "sa4", "sa5", "sa6", "sa7"};
    public static final String[] SSQ_AC_KEYS_DZX = {"sa0", "sa1", "sa2", "sa3", "sa4", "sa5", "sa6", "sa7"};
    public static final String[] SSQ_AC_TITLES = {"AC值1", "AC值2", "AC值3", "AC值4", "AC值5", "AC值6", "AC值7", "AC值8"};
    public static final String[] SSQ_AC_TITLES_DZX = {"AC值1", "AC值2", "AC值3", "AC值4", "AC值5", "AC值6", "AC值7", "AC值8"};
    /**
     * 14 keys sbb0 to sbb13 paired with 蓝球1 to 蓝球14.
     */
    public static final String[] SSQ_BLUE_BASE_KEYS = {"sbb0", "sbb1", "sbb2", "sbb3", "sbb4", "sbb5", "sbb6",
            "sbb7", "sbb8", "sbb9", "sbb10", "sbb11", "sbb12", "sbb13"};
    public static final String[] SSQ_BLUE_BASE_TITLES = {"蓝球1", "蓝球2", "蓝球3", "蓝球4", "蓝球5", "蓝球6", "蓝球7", "蓝球8",
            "蓝球9", "蓝球10", "蓝球11", "蓝球12", "蓝球13", "蓝球14"};
    /**
     * SSQ_BLUE_BEISHU, SSQ_BLUE_BS and SSQ_BLUE_DXJO are three separate 26-entry title lists with
     * identical 条件n texts and no key arrays of their own.
     */
    public static final String[] SSQ_BLUE_BEISHU = {"条件1", "条件2", "条件3", "条件4", "条件5", "条件6", "条件7", "条件8", "条件9",
            "条件10", "条件11", "条件12", "条件13", "条件14", "条件15", "条件16", "条件17", "条件18", "条件19", "条件20", "条件21", "条件22",
            "条件23", "条件24", "条件25", "条件26"};
    public static final String[] SSQ_BLUE_BS = {"条件1", "条件2", "条件3", "条件4", "条件5", "条件6", "条件7", "条件8", "条件9",
            "条件10", "条件11", "条件12", "条件13", "条件14", "条件15", "条件16", "条件17", "条件18", "条件19", "条件20", "条件21", "条件22",
            "条件23", "条件24", "条件25", "条件26"};
    /**
     * Four keys paired with the four 蓝球波色 titles. sbb0 to sbb3 are the same strings as the first
     * four SSQ_BLUE_BASE_KEYS.
     */
    public static final String[] SSQ_BLUE_BSE_KEYS = {"sbb0", "sbb1", "sbb2", "sbb3"};
    public static final String[] SSQ_BLUE_BSE_TITLES = {"蓝球波色1", "蓝球波色2", "蓝球波色3", "蓝球波色4"};
    public static final String[] SSQ_BLUE_DXJO = {"条件1", "条件2", "条件3", "条件4", "条件5", "条件6", "条件7", "条件8", "条件9",
            "条件10", "条件11", "条件12", "条件13", "条件14", "条件15", "条件16", "条件17", "条件18", "条件19", "条件20", "条件21", "条件22",
            "条件23", "条件24", "条件25", "条件26"};
    /**
     * Six keys sbf0 to sbf5.
     */
    public static final String[] SSQ_BLUE_FQ_KEYS = {"sbf0", "sbf1", "sbf2", "sbf3", "sbf4", "sbf5"};
    public static final String[] SSQ_BLUE_FQ_TITLES = {"蓝球分区1", "蓝球分区2", "蓝球分区3", "蓝球分区4", "蓝球分区5", "蓝球分区6", "蓝球分区7"};
    /**
     * 21 keys sbl0 to sbl20 paired with the 21 蓝球邻期和 titles.
     */
    public static final String[] SSQ_BLUE_LQH_KEYS = {"sbl0", "sbl1", "sbl2", "sbl3", "sbl4", "sbl5", "sbl6", "sbl7",
            "sbl8", "sbl9", "sbl10", "sbl11", "sbl12", "sbl13", "sbl14", "sbl15", "sbl16", "sbl17", "sbl18", "sbl19",
            "sbl20"};
    public static final String[] SSQ_BLUE_LQH_TITLES = {"蓝球邻期和1", "蓝球邻期和2", "蓝球邻期和3", "蓝球邻期和4", "蓝球邻期和5", "蓝球邻期和6",
            "蓝球邻期和7", "蓝球邻期和8", "蓝球邻期和9", "蓝球邻期和10", "蓝球邻期和11", "蓝球邻期和12", "蓝球邻期和13", "蓝球邻期和14", "蓝球邻期和15",
            "蓝球邻期和16", "蓝球邻期和17", "蓝球邻期和18", "蓝球邻期和19", "蓝球邻期和20", "蓝球邻期和21"};
    /**
     * Seven keys paired with 蓝球余数1 to 7.
     */
    public static final String[] SSQ_BLUE_YUSHU_KEYS = {"sby0", "sby1", "sby2", "sby3", "sby4", "sby5", "sby6"};
    public static final String[] SSQ_BLUE_YUSHU_TITLES = {"蓝球余数1", "蓝球余数2", "蓝球余数3", "蓝球余数4", "蓝球余数5", "蓝球余数6",
            "蓝球余数7"};
    /**
     * Three colour labels in the same order as BW_WAVE.
     */
    public static final String[] SSQ_BSE = {"红", "绿", "蓝"};
    public static final String[] SSQ_BSE_DXXT_TITLES = {"全大", "偏大", "均衡", "偏小", "全小"};
    /**
     * Twelve keys sb0 to sb11 paired with 波色1 to 12. SSQ_BS_KEYS repeats these twelve strings as
     * its first twelve entries.
     */
    public static final String[] SSQ_BSE_KEYS = {"sb0", "sb1", "sb2", "sb3", "sb4", "sb5", "sb6", "sb7", "sb8",
            "sb9", "sb10", "sb11"};
    public static final String[] SSQ_BSE_TITLES = {"波色1", "波色2", "波色3", "波色4", "波色5", "波色6", "波色7", "波色8", "波色9",
            "波色10", "波色11", "波色12"};
    /**
     * 26 keys sb0 to sb25 paired with 倍数1 to 倍数26.
     */
    public static final String[] SSQ_BS_KEYS = {"sb0", "sb1", "sb2", "sb3", "sb4", "sb5", "sb6", "sb7", "sb8", "sb9",
            "sb10", "sb11", "sb12", "sb13", "sb14", "sb15", "sb16", "sb17", "sb18", "sb19", "sb20", "sb21", "sb22",
            "sb23", "sb24", "sb25"};
    public static final String[] SSQ_BS_TITLES = {"倍数1", "倍数2", "倍数3", "倍数4", "倍数5", "倍数6", "倍数7", "倍数8", "倍数9",
            "倍数10", "倍数11", "倍数12", "倍数13", "倍数14", "倍数15", "倍数16", "倍数17", "倍数18", "倍数19", "倍数20", "倍数21", "倍数22",
            "倍数23", "倍数24", "倍数25", "倍数26"};
    /**
     * The SSQ_Cn option arrays hold the remainders 0 to n−1, so SSQ_C3 has three entries and
     * SSQ_C9 nine.
     */
    public static final String[] SSQ_C3 = {"0", "1", "2"};
    /**
     * 26 keys sc0 to sc25 paired with 除3余1 to 除3余26. Every SSQ_Cn_KEYS array holds these same
     * strings.
     */
    public static final String[] SSQ_C3_KEYS = {"sc0", "sc1", "sc2", "sc3", "sc4", "sc5", "sc6", "sc7", "sc8", "sc9",
            "sc10", "sc11", "sc12", "sc13", "sc14", "sc15", "sc16", "sc17", "sc18", "sc19", "sc20", "sc21", "sc22",
            "sc23", "sc24", "sc25"};
    public static final String[] SSQ_C3_TITLES = {"除3余1", "除3余2", "除3余3", "除3余4", "除3余5", "除3余6", "除3余7", "除3余8",
            "除3余9", "除3余10", "除3余11", "除3余12", "除3余13", "除3余14", "除3余15", "除3余16", "除3余17", "除3余18", "除3余19",
            "除3余20", "除3余21", "除3余22", "除3余23", "除3余24", "除3余25", "除3余26"};
    /**
     * Remainders 0 to 3.
     */
    public static final String[] SSQ_C4 = {"0", "1", "2", "3"};
    /**
     * Same sc0 to sc25 keys, here paired with the 除4 titles.
     */
    public static final String[] SSQ_C4_KEYS = {"sc0", "sc1", "sc2", "sc3", "sc4", "sc5", "sc6", "sc7", "sc8", "sc9",
            "sc10", "sc11", "sc12", "sc13", "sc14", "sc15", "sc16", "sc17", "sc18", "sc19", "sc20", "sc21", "sc22",
            "sc23", "sc24", "sc25"};
    public static final String[] SSQ_C4_TITLES = {"除4余1", "除4余2", "除4余3", "除4余4", "除4余5", "除4余6", "除4余7", "除4余8",
            "除4余9", "除4余10", "除4余11", "除4余12", "除4余13", "除4余14", "除4余15", "除4余16", "除4余17", "除4余18", "除4余19",
            "除4余20", "除4余21", "除4余22", "除4余23", "除4余24", "除4余25", "除4余26"};
    /**
     * Remainders 0 to 4, paired with the sc keys and 除5 titles below.
     */
    public static final String[] SSQ_C5 = {"0", "1", "2", "3", "4"};
    public static final String[] SSQ_C5_KEYS = {"sc0", "sc1", "sc2", "sc3", "sc4", "sc5", "sc6", "sc7", "sc8", "sc9",
            "sc10", "sc11", "sc12", "sc13", "sc14", "sc15", "sc16", "sc17", "sc18", "sc19", "sc20", "sc21", "sc22",
            "sc23", "sc24", "sc25"};
    public static final String[] SSQ_C5_TITLES = {"除5余1", "除5余2", "除5余3", "除5余4", "除5余5", "除5余6", "除5余7", "除5余8",
            "除5余9", "除5余10", "除5余11", "除5余12", "除5余13", "除5余14", "除5余15", "除5余16", "除5余17", "除5余18", "除5余19",
            "除5余20", "除5余21", "除5余22", "除5余23", "除5余24", "除5余25", "除5余26"};
    /**
     * Remainders 0 to 5.
     */
    public static final String[] SSQ_C6 = {"0", "1", "2", "3", "4", "5"};
    public static final String[] SSQ_C6_KEYS = {"sc0", "sc1", "sc2", "sc3", "sc4", "sc5", "sc6", "sc7", "sc8", "sc9",
            "sc10", "sc11", "sc12", "sc13", "sc14", "sc15", "sc16", "sc17", "sc18", "sc19", "sc20", "sc21", "sc22",
            "sc23", "sc24", "sc25"};
    public static final String[] SSQ_C6_TITLES = {"除6余1", "除6余2", "除6余3", "除6余4", "除6余5", "除6余6", "除6余7", "除6余8",
            "除6余9", "除6余10", "除6余11", "除6余12", "除6余13", "除6余14", "除6余15", "除6余16", "除6余17", "除6余18", "除6余19",
            "除6余20", "除6余21", "除6余22", "除6余23", "除6余24", "除6余25", "除6余26"};
    /**
     * Remainders 0 to 6.
     */
    public static final String[] SSQ_C7 = {"0", "1", "2", "3", "4", "5", "6"};
    public static final String[] SSQ_C7_KEYS = {"sc0", "sc1", "sc2", "sc3", "sc4", "sc5", "sc6", "sc7", "sc8", "sc9",
            "sc10", "sc11", "sc12", "sc13", "sc14", "sc15", "sc16", "sc17", "sc18", "sc19", "sc20", "sc21", "sc22",
            "sc23", "sc24", "sc25"};
    public static final String[] SSQ_C7_TITLES = {"除7余1", "除7余2", "除7余3", "除7余4", "除7余5", "除7余6", "除7余7", "除7余8",
            "除7余9", "除7余10", "除7余11", "除7余12", "除7余13", "除7余14", "除7余15", "除7余16", "除7余17", "除7余18", "除7余19",
            "除7余20", "除7余21", "除7余22", "除7余23", "除7余24", "除7余25", "除7余26"};
    /**
     * Remainders 0 to 7.
     */
    public static final String[] SSQ_C8 = {"0", "1", "2", "3", "4", "5", "6", "7"};
    public static final String[] SSQ_C8_KEYS = {"sc0", "sc1", "sc2", "sc3", "sc4", "sc5", "sc6", "sc7", "sc8", "sc9",
            "sc10", "sc11", "sc12", "sc13", "sc14", "sc15", "sc16", "sc17", "sc18", "sc19", "sc20", "sc21", "sc22",
            "sc23", "sc24", "sc25"};
    public static final String[] SSQ_C8_TITLES = {"除8余1", "除8余2", "除8余3", "除8余4", "除8余5", "除8余6", "除8余7", "除8余8",
            "除8余9", "除8余10", "除8余11", "除8余12", "除8余13", "除8余14", "除8余15", "除8余16", "除8余17", "除8余18", "除8余19",
            "除8余20", "除8余21", "除8余22", "除8余23", "除8余24", "除8余25", "除8余26"};
    /**
     * Remainders 0 to 8, the longest SSQ_Cn list.
     */
    public static final String[] SSQ_C9 = {"0", "1", "2", "3", "4", "5", "6", "7", "8"};
    public static final String[] SSQ_C9_KEYS = {"sc0", "sc1", "sc2", "sc3", "sc4", "sc5", "sc6", "sc7", "sc8", "sc9",
            "sc10", "sc11", "sc12", "sc13", "sc14", "sc15", "sc16", "sc17", "sc18", "sc19", "sc20", "sc21", "sc22",
            "sc23", "sc24", "sc25"};
    public static final String[] SSQ_C9_TITLES = {"除9余1", "除9余2", "除9余3", "除9余4", "除9余5", "除9余6", "除9余7", "除9余8",
            "除9余9", "除9余10", "除9余11", "除9余12", "除9余13", "除9余14", "除9余15", "除9余16", "除9余17", "除9余18", "除9余19",
            "除9余20", "除9余21", "除9余22", "除9余23", "除9余24", "除9余25", "除9余26"};
    /**
     * Five labels 重, 邻, 隔, 间, 远.
     */
    public static final String[] SSQ_CLGJY = {"重", "邻", "隔", "间", "远"};
    /**
     * Eleven keys sc0 to sc10 paired with 重邻隔间远1 to 11; they are the first eleven of the SSQ_Cn
     * key strings.
     */
    public static final String[] SSQ_CLGJY_KEYS = {"sc0", "sc1", "sc2", "sc3", "sc4", "sc5", "sc6", "sc7", "sc8",
            "sc9", "sc10"};
    public static final String[] SSQ_CLGJY_TITLES = {"重邻隔间远1", "重邻隔间远2", "重邻隔间远3", "重邻隔间远4", "重邻隔间远5", "重邻隔间远6",
            "重邻隔间远7", "重邻隔间远8", "重邻隔间远9", "重邻隔间远10", "重邻隔间远11"};
    /**
     * Three labels in the BW_CXT order.
     */
    public static final String[] SSQ_CXT = {"重", "斜", "跳"};
    /**
     * 26 keys sc0 to sc25 paired with 重斜跳1 to 26, the same strings as the SSQ_Cn keys.
     */
    public static final String[] SSQ_CXT_KEYS = {"sc0", "sc1", "sc2", "sc3", "sc4", "sc5", "sc6", "sc7", "sc8",
            "sc9", "sc10", "sc11", "sc12", "sc13", "sc14", "sc15", "sc16", "sc17", "sc18", "sc19", "sc20", "sc21",
            "sc22", "sc23", "sc24", "sc25"};
    public static final String[] SSQ_CXT_TITLES = {"重斜跳1", "重斜跳2", "重斜跳3", "重斜跳4", "重斜跳5", "重斜跳6", "重斜跳7", "重斜跳8",
            "重斜跳9", "重斜跳10", "重斜跳11", "重斜跳12", "重斜跳13", "重斜跳14", "重斜跳15", "重斜跳16", "重斜跳17", "重斜跳18", "重斜跳19",
            "重斜跳20", "重斜跳21", "重斜跳22", "重斜跳23", "重斜跳24", "重斜跳25", "重斜跳26"};
    /**
     * Six position keys "1" to "6", identical to their titles.
     */
    public static final String[] SSQ_DINGWEI_GROUP_KEYS = {"1", "2", "3", "4", "5", "6"};
    public static final String[] SSQ_DINGWEI_GROUP_TITLES = {"1", "2", "3", "4", "5", "6"};
    /**
     * Seven keys sd0 to sd6 paired with 条件1 to 7. SSQ_DZX_KEYS starts with the same strings.
     */
    public static final String[] SSQ_DINGWEI_KEYS = {"sd0", "sd1", "sd2", "sd3", "sd4", "sd5", "sd6"};
    public static final String[] SSQ_DINGWEI_TITLES = {"条件1", "条件2", "条件3", "条件4", "条件5", "条件6", "条件7"};
    public static final String[] SSQ_DX = {"大", "小"};
    /**
     * Five shape labels, the same texts as the other SSQ *_DXXT_TITLES.
     */
    public static final String[] SSQ_DXXT_TITLES = {"全大", "偏大", "均衡", "偏小", "全小"};
    /**
     * 26 keys sdgg0 to sdgg25 paired with 大小1 to 26.
     */
    public static final String[] SSQ_DXYL_GROUP_KEYS = {"sdgg0", "sdgg1", "sdgg2", "sdgg3", "sdgg4", "sdgg5",
            "sdgg6", "sdgg7", "sdgg8", "sdgg9", "sdgg10", "sdgg11", "sdgg12", "sdgg13", "sdgg14", "sdgg15", "sdgg16",
            "sdgg17", "sdgg18", "sdgg19", "sdgg20", "sdgg21", "sdgg22", "sdgg23", "sdgg24", "sdgg25"};
    public static final String[] SSQ_DXYL_GROUP_TITLES = {"大小1", "大小2", "大小3", "大小4", "大小5", "大小6", "大小7", "大小8",
            "大小9", "大小10", "大小11", "大小12", "大小13", "大小14", "大小15", "大小16", "大小17", "大小18", "大小19", "大小20", "大小21",
            "大小22", "大小23", "大小24", "大小25", "大小26"};
    /**
     * Three keys paired with 遗漏1 to 3.
     */
    public static final String[] SSQ_DXYL_TOP_KEYS = {"sdt0", "sdt1", "sdt2"};
    public static final String[] SSQ_DXYL_TOP_TITLES = {"遗漏1", "遗漏2", "遗漏3"};
    /**
     * Eight keys aligned with SSQ_DX_TITLES: six position rows dx1 to dx6, numbered from 1, then
     * dsgs and xsgs, the same count keys as DX_KEYS.
     */
    public static final String[] SSQ_DX_KEYS = {"dx1", "dx2", "dx3", "dx4", "dx5", "dx6", "dsgs", "xsgs"};
    public static final String[] SSQ_DX_TITLES = {"1位大小", "2位大小", "3位大小", "4位大小", "5位大小", "6位大小", "大数个数", "小数个数"};
    public static final String[] SSQ_DZX = {"大", "中", "小"};
    public static final String[] SSQ_DZX_DXXT_TITLES = {"全大", "偏大", "均衡", "偏小", "全小"};
    /**
     * Ten keys sd0 to sd9 paired with 大中小1 to 10.
     */
    public static final String[] SSQ_DZX_KEYS = {"sd0", "sd1", "sd2", "sd3", "sd4", "sd5", "sd6", "sd7", "sd8", "sd9"};
    public static final String[] SSQ_DZX_TITLES = {"大中小1", "大中小2", "大中小3", "大中小4", "大中小5", "大中小6", "大中小7", "大中小8",
            "大中小9", "大中小10"};
    public static final String[] SSQ_FGZ = {"复", "隔", "中"};
    /**
     * 26 keys sf0 to sf25 paired with 复隔中1 to 26. The SSQ_FQ3 to SSQ_FQ16 key arrays hold the same
     * strings, so only the array chosen tells the splits apart.
     */
    public static final String[] SSQ_FGZ_KEYS = {"sf0", "sf1", "sf2", "sf3", "sf4", "sf5", "sf6", "sf7", "sf8",
            "sf9", "sf10", "sf11", "sf12", "sf13", "sf14", "sf15", "sf16", "sf17", "sf18", "sf19", "sf20", "sf21",
            "sf22", "sf23", "sf24", "sf25"};
    public static final String[] SSQ_FGZ_TITLES = {"复隔中1", "复隔中2", "复隔中3", "复隔中4", "复隔中5", "复隔中6", "复隔中7", "复隔中8",
            "复隔中9", "复隔中10", "复隔中11", "复隔中12", "复隔中13", "复隔中14", "复隔中15", "复隔中16", "复隔中17", "复隔中18", "复隔中19",
            "复隔中20", "复隔中21", "复隔中22", "复隔中23", "复隔中24", "复隔中25", "复隔中26"};
    /**
     * 26 sf keys paired with 十一分区1 to 26.
     */
    public static final String[] SSQ_FQ11_KEYS = {"sf0", "sf1", "sf2", "sf3", "sf4", "sf5", "sf6", "sf7", "sf8",
            "sf9", "sf10", "sf11", "sf12", "sf13", "sf14", "sf15", "sf16", "sf17", "sf18", "sf19", "sf20", "sf21",
            "sf22", "sf23", "sf24", "sf25"};
    public static final String[] SSQ_FQ11_TITLES = {"十一分区1", "十一分区2", "十一分区3", "十一分区4", "十一分区5", "十一分区6", "十一分区7",
            "十一分区8", "十一分区9", "十一分区10", "十一分区11", "十一分区12", "十一分区13", "十一分区14", "十一分区15", "十一分区16", "十一分区17",
            "十一分区18", "十一分区19", "十一分区20", "十一分区21", "十一分区22", "十一分区23", "十一分区24", "十一分区25", "十一分区26"};
    /**
     * 26 sf keys paired with 十六分区1 to 26.
     */
    public static final String[] SSQ_FQ16_KEYS = {"sf0", "sf1", "sf2", "sf3", "sf4", "sf5", "sf6", "sf7", "sf8",
            "sf9", "sf10", "sf11", "sf12", "sf13", "sf14", "sf15", "sf16", "sf17", "sf18", "sf19", "sf20", "sf21",
            "sf22", "sf23", "sf24", "sf25"};
    public static final String[] SSQ_FQ16_TITLES = {"十六分区1", "十六分区2", "十六分区3", "十六分区4", "十六分区5", "十六分区6", "十六分区7",
            "十六分区8", "十六分区9", "十六分区10", "十六分区11", "十六分区12", "十六分区13", "十六分区14", "十六分区15", "十六分区16", "十六分区17",
            "十六分区18", "十六分区19", "十六分区20", "十六分区21", "十六分区22", "十六分区23", "十六分区24", "十六分区25", "十六分区26"};
    /**
     * 26 titles 三分区1 to 26 with no key array of the same name.
     */
    public static final String[] SSQ_FQ3_FQB_TITLES = {"三分区1", "三分区2", "三分区3", "三分区4", "三分区5", "三分区6", "三分区7",
            "三分区8", "三分区9", "三分区10", "三分区11", "三分区12", "三分区13", "三分区14", "三分区15", "三分区16", "三分区17", "三分区18", "三分区19",
            "三分区20", "三分区21", "三分区22", "三分区23", "三分区24", "三分区25", "三分区26"};
    /**
     * 26 sf keys paired with 三分区1 to 26.
     */
    public static final String[] SSQ_FQ3_KEYS = {"sf0", "sf1", "sf2", "sf3", "sf4", "sf5", "sf6", "sf7", "sf8",
            "sf9", "sf10", "sf11", "sf12", "sf13", "sf14", "sf15", "sf16", "sf17", "sf18", "sf19", "sf20", "sf21",
            "sf22", "sf23", "sf24", "sf25"};
    public static final String[] SSQ_FQ3_TITLES = {"三分区1", "三分区2", "三分区3", "三分区4", "三分区5", "三分区6", "三分区7", "三分区8",
            "三分区9", "三分区10", "三分区11", "三分区12", "三分区13", "三分区14", "三分区15", "三分区16", "三分区17", "三分区18", "三分区19",
            "三分区20", "三分区21", "三分区22", "三分区23", "三分区24", "三分区25", "三分区26"};
    /**
     * 26 sf keys paired with 四分区1 to 26.
     */
    public static final String[] SSQ_FQ4_KEYS = {"sf0", "sf1", "sf2", "sf3", "sf4", "sf5", "sf6", "sf7", "sf8",
            "sf9", "sf10", "sf11", "sf12", "sf13", "sf14", "sf15", "sf16", "sf17", "sf18", "sf19", "sf20", "sf21",
            "sf22", "sf23", "sf24", "sf25"};
    public static final String[] SSQ_FQ4_TITLES = {"四分区1", "四分区2", "四分区3", "四分区4", "四分区5", "四分区6", "四分区7", "四分区8",
            "四分区9", "四分区10", "四分区11", "四分区12", "四分区13", "四分区14", "四分区15", "四分区16", "四分区17", "四分区18", "四分区19",
            "四分区20", "四分区21", "四分区22", "四分区23", "四分区24", "四分区25", "四分区26"};
    /**
     * 26 sf keys paired with 五分区1 to 26.
     */
    public static final String[] SSQ_FQ5_KEYS = {"sf0", "sf1", "sf2", "sf3", "sf4", "sf5", "sf6", "sf7", "sf8",
            "sf9", "sf10", "sf11", "sf12", "sf13", "sf14", "sf15", "sf16", "sf17", "sf18", "sf19", "sf20", "sf21",
            "sf22", "sf23", "sf24", "sf25"};
    public static final String[] SSQ_FQ5_TITLES = {"五分区1", "五分区2", "五分区3", "五分区4", "五分区5", "五分区6", "五分区7", "五分区8",
            "五分区9", "五分区10", "五分区11", "五分区12", "五分区13", "五分区14", "五分区15", "五分区16", "五分区17", "五分区18", "五分区19",
            "五分区20", "五分区21", "五分区22", "五分区23", "五分区24", "五分区25", "五分区26"};
    /**
     * 26 sf keys paired with 六分区1 to 26.
     */
    public static final String[] SSQ_FQ6_KEYS = {"sf0", "sf1", "sf2", "sf3", "sf4", "sf5", "sf6", "sf7", "sf8",
            "sf9", "sf10", "sf11", "sf12", "sf13", "sf14", "sf15", "sf16", "sf17", "sf18", "sf19", "sf20", "sf21",
            "sf22", "sf23", "sf24", "sf25"};
    public static final String[] SSQ_FQ6_TITLES = {"六分区1", "六分区2", "六分区3", "六分区4", "六分区5", "六分区6", "六分区7", "六分区8",
            "六分区9", "六分区10", "六分区11", "六分区12", "六分区13", "六分区14", "六分区15", "六分区16", "六分区17", "六分区18", "六分区19",
            "六分区20", "六分区21", "六分区22", "六分区23", "六分区24", "六分区25", "六分区26"};
    /**
     * 26 sf keys paired with 七分区1 to 26.
     */
    public static final String[] SSQ_FQ7_KEYS = {"sf0", "sf1", "sf2", "sf3", "sf4", "sf5", "sf6", "sf7", "sf8",
            "sf9", "sf10", "sf11", "sf12", "sf13", "sf14", "sf15", "sf16", "sf17", "sf18", "sf19", "sf20", "sf21",
            "sf22", "sf23", "sf24", "sf25"};
    public static final String[] SSQ_FQ7_TITLES = {"七分区1", "七分区2", "七分区3", "七分区4", "七分区5", "七分区6", "七分区7", "七分区8",
            "七分区9", "七分区10", "七分区11", "七分区12", "七分区13", "七分区14", "七分区15", "七分区16", "七分区17", "七分区18", "七分区19",
            "七分区20", "七分区21", "七分区22", "七分区23", "七分区24", "七分区25", "七分区26"};
    /**
     * 26 sf keys paired with 八分区1 to 26.
     */
    public static final String[] SSQ_FQ8_KEYS = {"sf0", "sf1", "sf2", "sf3", "sf4", "sf5", "sf6", "sf7", "sf8",
            "sf9", "sf10", "sf11", "sf12", "sf13", "sf14", "sf15", "sf16", "sf17", "sf18", "sf19", "sf20", "sf21",
            "sf22", "sf23", "sf24", "sf25"};
    public static final String[] SSQ_FQ8_TITLES = {"八分区1", "八分区2", "八分区3", "八分区4", "八分区5", "八分区6", "八分区7", "八分区8",
            "八分区9", "八分区10", "八分区11", "八分区12", "八分区13", "八分区14", "八分区15", "八分区16", "八分区17", "八分区18", "八分区19",
            "八分区20", "八分区21", "八分区22", "八分区23", "八分区24", "八分区25", "八分区26"};
    /**
     * 26 sf keys paired with 九分区1 to 26.
     */
    public static final String[] SSQ_FQ9_KEYS = {"sf0", "sf1", "sf2", "sf3", "sf4", "sf5", "sf6", "sf7", "sf8",
            "sf9", "sf10", "sf11", "sf12", "sf13", "sf14", "sf15", "sf16", "sf17", "sf18", "sf19", "sf20", "sf21",
            "sf22", "sf23", "sf24", "sf25"};
    public static final String[] SSQ_FQ9_TITLES = {"九分区1", "九分区2", "九分区3", "九分区4", "九分区5", "九分区6", "九分区7", "九分区8",
            "九分区9", "九分区10", "九分区11", "九分区12", "九分区13", "九分区14", "九分区15", "九分区16", "九分区17", "九分区18", "九分区19",
            "九分区20", "九分区21", "九分区22", "九分区23", "九分区24", "九分区25", "九分区26"};
    /**
     * Three keys sfgg0 to sfgg2 paired with 三区分区和值1 to 3. SSQ_FQHZ3 uses the same titles with sf0
     * to sf2 instead.
     */
    public static final String[] SSQ_FQHZ3ZW_GROUP_KEYS = {"sfgg0", "sfgg1", "sfgg2"};
    public static final String[] SSQ_FQHZ3ZW_GROUP_TITLES = {"三区分区和值1", "三区分区和值2", "三区分区和值3"};
    public static final String[] SSQ_FQHZ3_KEYS = {"sf0", "sf1", "sf2"};
    public static final String[] SSQ_FQHZ3_TITLES = {"三区分区和值1", "三区分区和值2", "三区分区和值3"};
    /**
     * 26 keys sfgg0 to sfgg25 paired with 分区和值1 to 26.
     */
    public static final String[] SSQ_FQHZ_GROUP_KEYS = {"sfgg0", "sfgg1", "sfgg2", "sfgg3", "sfgg4", "sfgg5",
            "sfgg6", "sfgg7", "sfgg8", "sfgg9", "sfgg10", "sfgg11", "sfgg12", "sfgg13", "sfgg14", "sfgg15", "sfgg16",
            "sfgg17", "sfgg18", "sfgg19", "sfgg20", "sfgg21", "sfgg22", "sfgg23", "sfgg24", "sfgg25"};
    public static final String[] SSQ_FQHZ_GROUP_TITLES = {"分区和值1", "分区和值2", "分区和值3", "分区和值4", "分区和值5", "分区和值6",
            "分区和值7", "分区和值8", "分区和值9", "分区和值10", "分区和值11", "分区和值12", "分区和值13", "分区和值14", "分区和值15", "分区和值16",
            "分区和值17", "分区和值18", "分区和值19", "分区和值20", "分区和值21", "分区和值22", "分区和值23", "分区和值24", "分区和值25", "分区和值26"};
    /**
     * 20 keys sf0 to sf19 paired with 分区和值1 to 20.
     */
    public static final String[] SSQ_FQHZ_KEYS = {"sf0", "sf1", "sf2", "sf3", "sf4", "sf5", "sf6", "sf7", "sf8",
            "sf9", "sf10", "sf11", "sf12", "sf13", "sf14", "sf15", "sf16", "sf17", "sf18", "sf19"};
    public static final String[] SSQ_FQHZ_TITLES = {"分区和值1", "分区和值2", "分区和值3", "分区和值4", "分区和值5", "分区和值6", "分区和值7",
            "分区和值8", "分区和值9", "分区和值10", "分区和值11", "分区和值12", "分区和值13", "分区和值14", "分区和值15", "分区和值16", "分区和值17",
            "分区和值18", "分区和值19", "分区和值20"};
    /**
     * Seven keys sfgg0 to sfgg6 paired with 分区1 to 7.
     */
    public static final String[] SSQ_FQ_GROUP_KEYS = {"sfgg0", "sfgg1", "sfgg2", "sfgg3", "sfgg4", "sfgg5", "sfgg6"};
    public static final String[] SSQ_FQ_GROUP_TITLES = {"分区1", "分区2", "分区3", "分区4", "分区5", "分区6", "分区7"};
    /**
     * 26 keys paired with 号码差数1 to 26.
     */
    public static final String[] SSQ_HMCSGS_KEYS = {"sh0", "sh1", "sh2", "sh3", "sh4", "sh5", "sh6", "sh7", "sh8",
            "sh9", "sh10", "sh11", "sh12", "sh13", "sh14", "sh15", "sh16", "sh17", "sh18", "sh19", "sh20", "sh21",
            "sh22", "sh23", "sh24", "sh25"};
    public static final String[] SSQ_HMCSGS_TITLES = {"号码差数1", "号码差数2", "号码差数3", "号码差数4", "号码差数5", "号码差数6", "号码差数7",
            "号码差数8", "号码差数9", "号码差数10", "号码差数11", "号码差数12", "号码差数13", "号码差数14", "号码差数15", "号码差数16", "号码差数17",
            "号码差数18", "号码差数19", "号码差数20", "号码差数21", "号码差数22", "号码差数23", "号码差数24", "号码差数25", "号码差数26"};
    /**
     * 21 keys whose first entry is "hz" and the rest hz1 to hz20. So 和值振幅1 uses "hz" and 和值振幅n
     * uses hz(n−1) for n ≥ 2; for example 和值振幅5 uses hz4.
     */
    public static final String[] SSQ_HZ_KEYS = {"hz", "hz1", "hz2", "hz3", "hz4", "hz5", "hz6", "hz7", "hz8", "hz9",
            "hz10", "hz11", "hz12", "hz13", "hz14", "hz15", "hz16", "hz17", "hz18", "hz19", "hz20"};
    public static final String[] SSQ_HZ_TITLES = {"和值振幅1", "和值振幅2", "和值振幅3", "和值振幅4", "和值振幅5", "和值振幅6", "和值振幅7",
            "和值振幅8", "和值振幅9", "和值振幅10", "和值振幅11", "和值振幅12", "和值振幅13", "和值振幅14", "和值振幅15", "和值振幅16", "和值振幅17",
            "和值振幅18", "和值振幅19", "和值振幅20", "和值振幅21"};
    /**
     * Eleven keys paired with 九宫合数1 to 11.
     */
    public static final String[] SSQ_JGHSGS_KEYS = {"sj0", "sj1", "sj2", "sj3", "sj4", "sj5", "sj6", "sj7", "sj8",
            "sj9", "sj10"};
    public static final String[] SSQ_JGHSGS_TITLES = {"九宫合数1", "九宫合数2", "九宫合数3", "九宫合数4", "九宫合数5", "九宫合数6", "九宫合数7",
            "九宫合数8", "九宫合数9", "九宫合数10", "九宫合数11"};
    public static final String[] SSQ_JO = {"奇", "偶"};
    /**
     * Eight keys aligned with SSQ_JO_TITLES: jo1 to jo6 for the positions, then the jsgs and osgs
     * count keys shared with JO_KEYS.
     */
    public static final String[] SSQ_JO_KEYS = {"jo1", "jo2", "jo3", "jo4", "jo5", "jo6", "jsgs", "osgs"};
    public static final String[] SSQ_JO_TITLES = {"1位奇偶", "2位奇偶", "3位奇偶", "4位奇偶", "5位奇偶", "6位奇偶", "奇数个数", "偶数个数"};
    public static final String[] SSQ_LGC = {"邻", "孤", "传"};
    /**
     * 26 keys sl0 to sl25 paired with 邻孤传1 to 26. SSQ_LQHE_KEYS and SSQ_LQH_KEYS hold the same
     * strings.
     */
    public static final String[] SSQ_LGC_KEYS = {"sl0", "sl1", "sl2", "sl3", "sl4", "sl5", "sl6", "sl7", "sl8",
            "sl9", "sl10", "sl11", "sl12", "sl13", "sl14", "sl15", "sl16", "sl17", "sl18", "sl19", "sl20", "sl21",
            "sl22", "sl23", "sl24", "sl25"};
    public static final String[] SSQ_LGC_TITLES = {"邻孤传1", "邻孤传2", "邻孤传3", "邻孤传4", "邻孤传5", "邻孤传6", "邻孤传7", "邻孤传8",
            "邻孤传9", "邻孤传10", "邻孤传11", "邻孤传12", "邻孤传13", "邻孤传14", "邻孤传15", "邻孤传16", "邻孤传17", "邻孤传18", "邻孤传19",
            "邻孤传20", "邻孤传21", "邻孤传22", "邻孤传23", "邻孤传24", "邻孤传25", "邻孤传26"};
    /**
     * Four keys sl0 to sl3 paired with 连号1 to 4.
     */
    public static final String[] SSQ_LH_KEYS = {"sl0", "sl1", "sl2", "sl3"};
    public static final String[] SSQ_LH_TITLES = {"连号1", "连号2", "连号3", "连号4"};
    /**
     * Six keys slgg0 to slgg5 paired with 邻期合1 to 6.
     */
    public static final String[] SSQ_LQHE_GROUP_KEYS = {"slgg0", "slgg1", "slgg2", "slgg3", "slgg4", "slgg5"};
    public static final String[] SSQ_LQHE_GROUP_TITLES = {"邻期合1", "邻期合2", "邻期合3", "邻期合4", "邻期合5", "邻期合6"};
    /**
     * 26 sl keys paired with 邻期合1 to 26.
     */
    public static final String[] SSQ_LQHE_KEYS = {"sl0", "sl1", "sl2", "sl3", "sl4", "sl5", "sl6", "sl7", "sl8",
            "sl9", "sl10", "sl11", "sl12", "sl13", "sl14", "sl15", "sl16", "sl17", "sl18", "sl19", "sl20", "sl21",
            "sl22", "sl23", "sl24", "sl25"};
    public static final String[] SSQ_LQHE_TITLES = {"邻期合1", "邻期合2", "邻期合3", "邻期合4", "邻期合5", "邻期合6", "邻期合7", "邻期合8",
            "邻期合9", "邻期合10", "邻期合11", "邻期合12", "邻期合13", "邻期合14", "邻期合15", "邻期合16", "邻期合17", "邻期合18", "邻期合19",
            "邻期合20", "邻期合21", "邻期合22", "邻期合23", "邻期合24", "邻期合25", "邻期合26"};
    /**
     * 26 keys slgg0 to slgg25, the same strings as SSQ_LWJJ_GROUP_KEYS.
     */
    public static final String[] SSQ_LQH_GROUP_KEYS = {"slgg0", "slgg1", "slgg2", "slgg3", "slgg4", "slgg5", "slgg6",
            "slgg7", "slgg8", "slgg9", "slgg10", "slgg11", "slgg12", "slgg13", "slgg14", "slgg15", "slgg16",
            "slgg17", "slgg18", "slgg19", "slgg20", "slgg21", "slgg22", "slgg23", "slgg24", "slgg25"};
    public static final String[] SSQ_LQH_GROUP_TITLES = {"邻期和1", "邻期和2", "邻期和3", "邻期和4", "邻期和5", "邻期和6"};
    public static final String[] SSQ_LQH_KEYS = {"sl0", "sl1", "sl2", "sl3", "sl4", "sl5", "sl6", "sl7", "sl8",
            "sl9", "sl10", "sl11", "sl12", "sl13", "sl14", "sl15", "sl16", "sl17", "sl18", "sl19", "sl20", "sl21",
            "sl22", "sl23", "sl24", "sl25"};
    public static final String[] SSQ_LQH_TITLES = {"邻期和1", "邻期和2", "邻期和3", "邻期和4", "邻期和5", "邻期和6", "邻期和7", "邻期和8",
            "邻期和9", "邻期和10", "邻期和11", "邻期和12"};
    public static final String[] SSQ_LWJJ_GROUP_KEYS = {"slgg0", "slgg1", "slgg2", "slgg3", "slgg4", "slgg5",
            "slgg6", "slgg7", "slgg8", "slgg9", "slgg10", "slgg11", "slgg12", "slgg13", "slgg14", "slgg15", "slgg16",
            "slgg17", "slgg18", "slgg19", "slgg20", "slgg21", "slgg22", "slgg23", "slgg24", "slgg25"};
    public static final String[] SSQ_LWJJ_GROUP_TITLES = {"邻位间距1", "邻位间距2", "邻位间距3", "邻位间距4", "邻位间距5", "邻位间距6",
            "邻位间距7"};
    /**
     * 26 keys with their own prefix, slgzg0 to slgzg25.
     */
    public static final String[] SSQ_LWJJ_GROUP_ZST_KEYS = {"slgzg0", "slgzg1", "slgzg2", "slgzg3", "slgzg4",
            "slgzg5", "slgzg6", "slgzg7", "slgzg8", "slgzg9", "slgzg10", "slgzg11", "slgzg12", "slgzg13", "slgzg14",
            "slgzg15", "slgzg16", "slgzg17", "slgzg18", "slgzg19", "slgzg20", "slgzg21", "slgzg22", "slgzg23",
            "slgzg24", "slgzg25"};
    /**
     * 21 keys sl0 to sl20 paired with 邻位间距1 to 21.
     */
    public static final String[] SSQ_LWJJ_KEYS = {"sl0", "sl1", "sl2", "sl3", "sl4", "sl5", "sl6", "sl7", "sl8",
            "sl9", "sl10", "sl11", "sl12", "sl13", "sl14", "sl15", "sl16", "sl17", "sl18", "sl19", "sl20"};
    public static final String[] SSQ_LWJJ_TITLES = {"邻位间距1", "邻位间距2", "邻位间距3", "邻位间距4", "邻位间距5", "邻位间距6", "邻位间距7",
            "邻位间距8", "邻位间距9", "邻位间距10", "邻位间距11", "邻位间距12", "邻位间距13", "邻位间距14", "邻位间距15", "邻位间距16", "邻位间距17",
            "邻位间距18", "邻位间距19", "邻位间距20", "邻位间距21"};
    /**
     * Ten keys sq0 to sq9 paired with 前第N期重复1 to 10. SSQ_QNQCF_KEYS holds the same strings for the
     * 前N期重复 titles.
     */
    public static final String[] SSQ_QDNQCF_KEYS = {"sq0", "sq1", "sq2", "sq3", "sq4", "sq5", "sq6", "sq7", "sq8",
            "sq9"};
    public static final String[] SSQ_QDNQCF_TITLES = {"前第N期重复1", "前第N期重复2", "前第N期重复3", "前第N期重复4", "前第N期重复5",
            "前第N期重复6", "前第N期重复7", "前第N期重复8", "前第N期重复9", "前第N期重复10"};
    public static final String[] SSQ_QNQCF_KEYS = {"sq0", "sq1", "sq2", "sq3", "sq4", "sq5", "sq6", "sq7", "sq8",
            "sq9"};
    public static final String[] SSQ_QNQCF_TITLES = {"前N期重复1", "前N期重复2", "前N期重复3", "前N期重复4", "前N期重复5", "前N期重复6",
            "前N期重复7", "前N期重复8", "前N期重复9", "前N期重复10"};
    public static final String[] SSQ_RWL = {"热", "温", "冷"};
    /**
     * 26 keys sr0 to sr25 paired with 热温冷1 to 26.
     */
    public static final String[] SSQ_RWL_KEYS = {"sr0", "sr1", "sr2", "sr3", "sr4", "sr5", "sr6", "sr7", "sr8",
            "sr9", "sr10", "sr11", "sr12", "sr13", "sr14", "sr15", "sr16", "sr17", "sr18", "sr19", "sr20", "sr21",
            "sr22", "sr23", "sr24", "sr25"};
    public static final String[] SSQ_RWL_TITLES = {"热温冷1", "热温冷2", "热温冷3", "热温冷4", "热温冷5", "热温冷6", "热温冷7", "热温冷8",
            "热温冷9", "热温冷10", "热温冷11", "热温冷12", "热温冷13", "热温冷14", "热温冷15", "热温冷16", "热温冷17", "热温冷18", "热温冷19",
            "热温冷20", "热温冷21", "热温冷22", "热温冷23", "热温冷24", "热温冷25", "热温冷26"};
    public static final String[] SSQ_SPJ = {"升", "平", "降"};
    /**
     * 26 keys ss0 to ss25 paired with 升平降1 to 26. SSQ_SWHE_KEYS and SSQ_SWH_KEYS are the first 22
     * and 13 of these strings.
     */
    public static final String[] SSQ_SPJ_KEYS = {"ss0", "ss1", "ss2", "ss3", "ss4", "ss5", "ss6", "ss7", "ss8",
            "ss9", "ss10", "ss11", "ss12", "ss13", "ss14", "ss15", "ss16", "ss17", "ss18", "ss19", "ss20", "ss21",
            "ss22", "ss23", "ss24", "ss25"};
    public static final String[] SSQ_SPJ_TITLES = {"升平降1", "升平降2", "升平降3", "升平降4", "升平降5", "升平降6", "升平降7", "升平降8",
            "升平降9", "升平降10", "升平降11", "升平降12", "升平降13", "升平降14", "升平降15", "升平降16", "升平降17", "升平降18", "升平降19",
            "升平降20", "升平降21", "升平降22", "升平降23", "升平降24", "升平降25", "升平降26"};
    public static final String[] SSQ_SWHE_KEYS = {"ss0", "ss1", "ss2", "ss3", "ss4", "ss5", "ss6", "ss7", "ss8",
            "ss9", "ss10", "ss11", "ss12", "ss13", "ss14", "ss15", "ss16", "ss17", "ss18", "ss19", "ss20", "ss21"};
    public static final String[] SSQ_SWHE_TITLES = {"首尾合1", "首尾合2", "首尾合3", "首尾合4", "首尾合5", "首尾合6", "首尾合7", "首尾合8",
            "首尾合9", "首尾合10", "首尾合11", "首尾合12", "首尾合13", "首尾合14", "首尾合15", "首尾合16", "首尾合17", "首尾合18", "首尾合19",
            "首尾合20", "首尾合21", "首尾合22", "首尾合23", "首尾合24", "首尾合25", "首尾合26"};
    public static final String[] SSQ_SWH_KEYS = {"ss0", "ss1", "ss2", "ss3", "ss4", "ss5", "ss6", "ss7", "ss8",
            "ss9", "ss10", "ss11", "ss12"};
    public static final String[] SSQ_SWH_TITLES = {"首尾和1", "首尾和2", "首尾和3", "首尾和4", "首尾和5", "首尾和6", "首尾和7", "首尾和8",
            "首尾和9", "首尾和10", "首尾和11", "首尾和12", "首尾和13", "首尾和14", "首尾和15", "首尾和16", "首尾和17", "首尾和18", "首尾和19",
            "首尾和20", "首尾和21", "首尾和22", "首尾和23", "首尾和24", "首尾和25", "首尾和26"};
    /**
     * 15 keys swgg0 to swgg14 paired with 位差尾数1 to 15. SSQ_WC_GROUP_KEYS and SSQ_WHE_GROUP_KEYS
     * are identical.
     */
    public static final String[] SSQ_WCWS_GROUP_KEYS = {"swgg0", "swgg1", "swgg2", "swgg3", "swgg4", "swgg5",
            "swgg6", "swgg7", "swgg8", "swgg9", "swgg10", "swgg11", "swgg12", "swgg13", "swgg14"};
    public static final String[] SSQ_WCWS_GROUP_TITLES = {"位差尾数1", "位差尾数2", "位差尾数3", "位差尾数4", "位差尾数5", "位差尾数6",
            "位差尾数7", "位差尾数8", "位差尾数9", "位差尾数10", "位差尾数11", "位差尾数12", "位差尾数13", "位差尾数14", "位差尾数15"};
    /**
     * 15 keys paired with 位差1 to 15.
     */
    public static final String[] SSQ_WC_GROUP_KEYS = {"swgg0", "swgg1", "swgg2", "swgg3", "swgg4", "swgg5", "swgg6",
            "swgg7", "swgg8", "swgg9", "swgg10", "swgg11", "swgg12", "swgg13", "swgg14"};
    public static final String[] SSQ_WC_GROUP_TITLES = {"位差1", "位差2", "位差3", "位差4", "位差5", "位差6", "位差7", "位差8",
            "位差9", "位差10", "位差11", "位差12", "位差13", "位差14", "位差15"};
    /**
     * 15 keys paired with 位合1 to 15.
     */
    public static final String[] SSQ_WHE_GROUP_KEYS = {"swgg0", "swgg1", "swgg2", "swgg3", "swgg4", "swgg5", "swgg6",
            "swgg7", "swgg8", "swgg9", "swgg10", "swgg11", "swgg12", "swgg13", "swgg14"};
    public static final String[] SSQ_WHE_GROUP_TITLES = {"位合1", "位合2", "位合3", "位合4", "位合5", "位合6", "位合7", "位合8",
            "位合9", "位合10", "位合11", "位合12", "位合13", "位合14", "位合15"};
    /**
     * 26 keys sw0 to sw25 paired with 位合1 to 26. SSQ_WH_KEYS holds the same strings for 位和.
     */
    public static final String[] SSQ_WHE_KEYS = {"sw0", "sw1", "sw2", "sw3", "sw4", "sw5", "sw6", "sw7", "sw8",
            "sw9", "sw10", "sw11", "sw12", "sw13", "sw14", "sw15", "sw16", "sw17", "sw18", "sw19", "sw20", "sw21",
            "sw22", "sw23", "sw24", "sw25"};
    public static final String[] SSQ_WHE_TITLES = {"位合1", "位合2", "位合3", "位合4", "位合5", "位合6", "位合7", "位合8", "位合9",
            "位合10", "位合11", "位合12", "位合13", "位合14", "位合15", "位合16", "位合17", "位合18", "位合19", "位合20", "位合21", "位合22",
            "位合23", "位合24", "位合25", "位合26"};
    /**
     * 26 keys swgg0 to swgg25 paired with 位和1 to 26.
     */
    public static final String[] SSQ_WH_GROUP_KEYS = {"swgg0", "swgg1", "swgg2", "swgg3", "swgg4", "swgg5", "swgg6",
            "swgg7", "swgg8", "swgg9", "swgg10", "swgg11", "swgg12", "swgg13", "swgg14", "swgg15", "swgg16",
            "swgg17", "swgg18", "swgg19", "swgg20", "swgg21", "swgg22", "swgg23", "swgg24", "swgg25"};
    public static final String[] SSQ_WH_GROUP_TITLES = {"位和1", "位和2", "位和3", "位和4", "位和5", "位和6", "位和7", "位和8",
            "位和9", "位和10", "位和11", "位和12", "位和13", "位和14", "位和15", "位和16", "位和17", "位和18", "位和19", "位和20", "位和21",
            "位和22", "位和23", "位和24", "位和25", "位和26"};
    /**
     * 26 keys with their own prefix, swi0 to swi25.
     */
    public static final String[] SSQ_WH_INDEX_KEYS = {"swi0", "swi1", "swi2", "swi3", "swi4", "swi5", "swi6", "swi7",
            "swi8", "swi9", "swi10", "swi11", "swi12", "swi13", "swi14", "swi15", "swi16", "swi17", "swi18", "swi19",
            "swi20", "swi21", "swi22", "swi23", "swi24", "swi25"};
    /**
     * 26 sw keys paired with 位和1 to 26.
     */
    public static final String[] SSQ_WH_KEYS = {"sw0", "sw1", "sw2", "sw3", "sw4", "sw5", "sw6", "sw7", "sw8", "sw9",
            "sw10", "sw11", "sw12", "sw13", "sw14", "sw15", "sw16", "sw17", "sw18", "sw19", "sw20", "sw21", "sw22",
            "sw23", "sw24", "sw25"};
    public static final String[] SSQ_WH_TITLES = {"位和1", "位和2", "位和3", "位和4", "位和5", "位和6", "位和7", "位和8", "位和9",
            "位和10", "位和11", "位和12", "位和13", "位和14", "位和15", "位和16", "位和17", "位和18", "位和19", "位和20", "位和21", "位和22",
            "位和23", "位和24", "位和25", "位和26"};
    /**
     * Nine keys paired with 尾数012路1 to 9.
     */
    public static final String[] SSQ_WS012_KEYS = {"sw0", "sw1", "sw2", "sw3", "sw4", "sw5", "sw6", "sw7", "sw8"};
    public static final String[] SSQ_WS012_TITLES = {"尾数012路1", "尾数012路2", "尾数012路3", "尾数012路4", "尾数012路5",
            "尾数012路6", "尾数012路7", "尾数012路8", "尾数012路9"};
    /**
     * 26 swgg keys with titles 尾数1 to 26. The WSHE, WSH, WSLJHE, WSLJH and WS groups hold the same
     * keys and texts, so only the array chosen tells these groups apart.
     */
    public static final String[] SSQ_WSC_GROUP_KEYS = {"swgg0", "swgg1", "swgg2", "swgg3", "swgg4", "swgg5", "swgg6",
            "swgg7", "swgg8", "swgg9", "swgg10", "swgg11", "swgg12", "swgg13", "swgg14", "swgg15", "swgg16",
            "swgg17", "swgg18", "swgg19", "swgg20", "swgg21", "swgg22", "swgg23", "swgg24", "swgg25"};
    public static final String[] SSQ_WSC_GROUP_TITLES = {"尾数1", "尾数2", "尾数3", "尾数4", "尾数5", "尾数6", "尾数7", "尾数8",
            "尾数9", "尾数10", "尾数11", "尾数12", "尾数13", "尾数14", "尾数15", "尾数16", "尾数17", "尾数18", "尾数19", "尾数20", "尾数21",
            "尾数22", "尾数23", "尾数24", "尾数25", "尾数26"};
    /**
     * Eight keys paired with 尾数大小1 to 8.
     */
    public static final String[] SSQ_WSDX_KEYS = {"sw0", "sw1", "sw2", "sw3", "sw4", "sw5", "sw6", "sw7"};
    public static final String[] SSQ_WSDX_TITLES = {"尾数大小1", "尾数大小2", "尾数大小3", "尾数大小4", "尾数大小5", "尾数大小6", "尾数大小7",
            "尾数大小8"};
    /**
     * Nine keys paired with 尾数大中小1 to 9.
     */
    public static final String[] SSQ_WSDZX_KEYS = {"sw0", "sw1", "sw2", "sw3", "sw4", "sw5", "sw6", "sw7", "sw8"};
    public static final String[] SSQ_WSDZX_TITLES = {"尾数大中小1", "尾数大中小2", "尾数大中小3", "尾数大中小4", "尾数大中小5", "尾数大中小6",
            "尾数大中小7", "尾数大中小8", "尾数大中小9"};
    /**
     * Five keys paired with 尾数个数1 to 5.
     */
    public static final String[] SSQ_WSGS_KEYS = {"sw0", "sw1", "sw2", "sw3", "sw4"};
    public static final String[] SSQ_WSGS_TITLES = {"尾数个数1", "尾数个数2", "尾数个数3", "尾数个数4", "尾数个数5"};
    public static final String[] SSQ_WSHE_GROUP_KEYS = {"swgg0", "swgg1", "swgg2", "swgg3", "swgg4", "swgg5",
            "swgg6", "swgg7", "swgg8", "swgg9", "swgg10", "swgg11", "swgg12", "swgg13", "swgg14", "swgg15", "swgg16",
            "swgg17", "swgg18", "swgg19", "swgg20", "swgg21", "swgg22", "swgg23", "swgg24", "swgg25"};
    public static final String[] SSQ_WSHE_GROUP_TITLES = {"尾数1", "尾数2", "尾数3", "尾数4", "尾数5", "尾数6", "尾数7", "尾数8",
            "尾数9", "尾数10", "尾数11", "尾数12", "尾数13", "尾数14", "尾数15", "尾数16", "尾数17", "尾数18", "尾数19", "尾数20", "尾数21",
            "尾数22", "尾数23", "尾数24", "尾数25", "尾数26"};
    public static final String[] SSQ_WSH_GROUP_KEYS = {"swgg0", "swgg1", "swgg2", "swgg3", "swgg4", "swgg5", "swgg6",
            "swgg7", "swgg8", "swgg9", "swgg10", "swgg11", "swgg12", "swgg13", "swgg14", "swgg15", "swgg16",
            "swgg17", "swgg18", "swgg19", "swgg20", "swgg21", "swgg22", "swgg23", "swgg24", "swgg25"};
    public static final String[] SSQ_WSH_GROUP_TITLES = {"尾数1", "尾数2", "尾数3", "尾数4", "尾数5", "尾数6", "尾数7", "尾数8",
            "尾数9", "尾数10", "尾数11", "尾数12", "尾数13", "尾数14", "尾数15", "尾数16", "尾数17", "尾数18", "尾数19", "尾数20", "尾数21",
            "尾数22", "尾数23", "尾数24", "尾数25", "尾数26"};
    /**
     * Eight keys paired with 尾数奇偶1 to 8.
     */
    public static final String[] SSQ_WSJO_KEYS = {"sw0", "sw1", "sw2", "sw3", "sw4", "sw5", "sw6", "sw7"};
    public static final String[] SSQ_WSJO_TITLES = {"尾数奇偶1", "尾数奇偶2", "尾数奇偶3", "尾数奇偶4", "尾数奇偶5", "尾数奇偶6", "尾数奇偶7",
            "尾数奇偶8"};
    public static final String[] SSQ_WSLJHE_GROUP_KEYS = {"swgg0", "swgg1", "swgg2", "swgg3", "swgg4", "swgg5",
            "swgg6", "swgg7", "swgg8", "swgg9", "swgg10", "swgg11", "swgg12", "swgg13", "swgg14", "swgg15", "swgg16",
            "swgg17", "swgg18", "swgg19", "swgg20", "swgg21", "swgg22", "swgg23", "swgg24", "swgg25"};
    public static final String[] SSQ_WSLJHE_GROUP_TITLES = {"尾数1", "尾数2", "尾数3", "尾数4", "尾数5", "尾数6", "尾数7", "尾数8",
            "尾数9", "尾数10", "尾数11", "尾数12", "尾数13", "尾数14", "尾数15", "尾数16", "尾数17", "尾数18", "尾数19", "尾数20", "尾数21",
            "尾数22", "尾数23", "尾数24", "尾数25", "尾数26"};
    public static final String[] SSQ_WSLJH_GROUP_KEYS = {"swgg0", "swgg1", "swgg2", "swgg3", "swgg4", "swgg5",
            "swgg6", "swgg7", "swgg8", "swgg9", "swgg10", "swgg11", "swgg12", "swgg13", "swgg14", "swgg15", "swgg16",
            "swgg17", "swgg18", "swgg19", "swgg20", "swgg21", "swgg22", "swgg23", "swgg24", "swgg25"};
    public static final String[] SSQ_WSLJH_GROUP_TITLES = {"尾数1", "尾数2", "尾数3", "尾数4", "尾数5", "尾数6", "尾数7", "尾数8",
            "尾数9", "尾数10", "尾数11", "尾数12", "尾数13", "尾数14", "尾数15", "尾数16", "尾数17", "尾数18", "尾数19", "尾数20", "尾数21",
            "尾数22", "尾数23", "尾数24", "尾数25", "尾数26"};
    /**
     * Nine keys paired with 尾数升平降1 to 9.
     */
    public static final String[] SSQ_WSSPJ_KEYS = {"sw0", "sw1", "sw2", "sw3", "sw4", "sw5", "sw6", "sw7", "sw8"};
    public static final String[] SSQ_WSSPJ_TITLES = {"尾数升平降1", "尾数升平降2", "尾数升平降3", "尾数升平降4", "尾数升平降5", "尾数升平降6",
            "尾数升平降7", "尾数升平降8", "尾数升平降9"};
    /**
     * Eight keys paired with 尾数阴阳1 to 8.
     */
    public static final String[] SSQ_WSYY_KEYS = {"sw0", "sw1", "sw2", "sw3", "sw4", "sw5", "sw6", "sw7"};
    public static final String[] SSQ_WSYY_TITLES = {"尾数阴阳1", "尾数阴阳2", "尾数阴阳3", "尾数阴阳4", "尾数阴阳5", "尾数阴阳6", "尾数阴阳7",
            "尾数阴阳8"};
    /**
     * Eight keys paired with 尾数质合1 to 8.
     */
    public static final String[] SSQ_WSZH_KEYS = {"sw0", "sw1", "sw2", "sw3", "sw4", "sw5", "sw6", "sw7"};
    public static final String[] SSQ_WSZH_TITLES = {"尾数质合1", "尾数质合2", "尾数质合3", "尾数质合4", "尾数质合5", "尾数质合6", "尾数质合7",
            "尾数质合8"};
    public static final String[] SSQ_WS_GROUP_KEYS = {"swgg0", "swgg1", "swgg2", "swgg3", "swgg4", "swgg5", "swgg6",
            "swgg7", "swgg8", "swgg9", "swgg10", "swgg11", "swgg12", "swgg13", "swgg14", "swgg15", "swgg16",
            "swgg17", "swgg18", "swgg19", "swgg20", "swgg21", "swgg22", "swgg23", "swgg24", "swgg25"};
    public static final String[] SSQ_WS_GROUP_TITLES = {"尾数1", "尾数2", "尾数3", "尾数4", "尾数5", "尾数6", "尾数7", "尾数8",
            "尾数9", "尾数10", "尾数11", "尾数12", "尾数13", "尾数14", "尾数15", "尾数16", "尾数17", "尾数18", "尾数19", "尾数20", "尾数21",
            "尾数22", "尾数23", "尾数24", "尾数25", "尾数26"};
    /**
     * Five labels in the BW_WX order.
     */
    public static final String[] SSQ_WX = {"金", "木", "水", "火", "土"};
    /**
     * Eleven keys sw0 to sw10 paired with 五行1 to 11.
     */
    public static final String[] SSQ_WX_KEYS = {"sw0", "sw1", "sw2", "sw3", "sw4", "sw5", "sw6", "sw7", "sw8", "sw9",
            "sw10"};
    public static final String[] SSQ_WX_TITLES = {"五行1", "五行2", "五行3", "五行4", "五行5", "五行6", "五行7", "五行8", "五行9",
            "五行10", "五行11"};
    /**
     * Five keys paired with 选号天平1 to 5.
     */
    public static final String[] SSQ_XHTP_KEYS = {"sx0", "sx1", "sx2", "sx3", "sx4"};
    public static final String[] SSQ_XHTP_TITLES = {"选号天平1", "选号天平2", "选号天平3", "选号天平4", "选号天平5"};
    /**
     * 26 keys sygg0 to sygg25 paired with 第1组 to 第26组. SSQ_ZXYL_GROUP_TITLES holds the same texts
     * under szgg keys.
     */
    public static final String[] SSQ_YSHZ_GROUP_KEYS = {"sygg0", "sygg1", "sygg2", "sygg3", "sygg4", "sygg5",
            "sygg6", "sygg7", "sygg8", "sygg9", "sygg10", "sygg11", "sygg12", "sygg13", "sygg14", "sygg15", "sygg16",
            "sygg17", "sygg18", "sygg19", "sygg20", "sygg21", "sygg22", "sygg23", "sygg24", "sygg25"};
    public static final String[] SSQ_YSHZ_GROUP_TITLES = {"第1组", "第2组", "第3组", "第4组", "第5组", "第6组", "第7组", "第8组",
            "第9组", "第10组", "第11组", "第12组", "第13组", "第14组", "第15组", "第16组", "第17组", "第18组", "第19组", "第20组", "第21组",
            "第22组", "第23组", "第24组", "第25组", "第26组"};
    /**
     * Seven keys paired with 余数1 to 7.
     */
    public static final String[] SSQ_YUSHU_KEYS = {"sy0", "sy1", "sy2", "sy3", "sy4", "sy5", "sy6"};
    public static final String[] SSQ_YUSHU_TITLES = {"余数1", "余数2", "余数3", "余数4", "余数5", "余数6", "余数7"};
    /**
     * 26 keys szgg0 to szgg25, the same strings as SSQ_ZXYL_GROUP_KEYS.
     */
    public static final String[] SSQ_ZF_GROUP_KEYS = {"szgg0", "szgg1", "szgg2", "szgg3", "szgg4", "szgg5", "szgg6",
            "szgg7", "szgg8", "szgg9", "szgg10", "szgg11", "szgg12", "szgg13", "szgg14", "szgg15", "szgg16",
            "szgg17", "szgg18", "szgg19", "szgg20", "szgg21", "szgg22", "szgg23", "szgg24", "szgg25"};
    public static final String[] SSQ_ZF_GROUP_TITLES = {"振幅1", "振幅2", "振幅3", "振幅4", "振幅5", "振幅6"};
    /**
     * Seven keys sz0 to sz6 paired with 振幅1 to 7.
     */
    public static final String[] SSQ_ZF_KEYS = {"sz0", "sz1", "sz2", "sz3", "sz4", "sz5", "sz6"};
    public static final String[] SSQ_ZF_TITLES = {"振幅1", "振幅2", "振幅3", "振幅4", "振幅5", "振幅6", "振幅7"};
    public static final String[] SSQ_ZH = {"质", "合"};
    /**
     * Eight keys sz0 to sz7 paired with 质合1 to 8. The sz strings recur in SSQ_ZTHZ_KEYS and
     * SSQ_ZT_KEYS.
     */
    public static final String[] SSQ_ZH_KEYS = {"sz0", "sz1", "sz2", "sz3", "sz4", "sz5", "sz6", "sz7"};
    public static final String[] SSQ_ZH_TITLES = {"质合1", "质合2", "质合3", "质合4", "质合5", "质合6", "质合7", "质合8"};
    /**
     * 21 keys paired with 字头和值1 to 21.
     */
    public static final String[] SSQ_ZTHZ_KEYS = {"sz0", "sz1", "sz2", "sz3", "sz4", "sz5", "sz6", "sz7", "sz8",
            "sz9", "sz10", "sz11", "sz12", "sz13", "sz14", "sz15", "sz16", "sz17", "sz18", "sz19", "sz20"};
    public static final String[] SSQ_ZTHZ_TITLES = {"字头和值1", "字头和值2", "字头和值3", "字头和值4", "字头和值5", "字头和值6", "字头和值7",
            "字头和值8", "字头和值9", "字头和值10", "字头和值11", "字头和值12", "字头和值13", "字头和值14", "字头和值15", "字头和值16", "字头和值17",
            "字头和值18", "字头和值19", "字头和值20", "字头和值21"};
    /**
     * 26 keys paired with 字头1 to 26.
     */
    public static final String[] SSQ_ZT_KEYS = {"sz0", "sz1", "sz2", "sz3", "sz4", "sz5", "sz6", "sz7", "sz8", "sz9",
            "sz10", "sz11", "sz12", "sz13", "sz14", "sz15", "sz16", "sz17", "sz18", "sz19", "sz20", "sz21", "sz22",
            "sz23", "sz24", "sz25"};
    public static final String[] SSQ_ZT_TITLES = {"字头1", "字头2", "字头3", "字头4", "字头5", "字头6", "字头7", "字头8", "字头9",
            "字头10", "字头11", "字头12", "字头13", "字头14", "字头15", "字头16", "字头17", "字头18", "字头19", "字头20", "字头21", "字头22",
            "字头23", "字头24", "字头25", "字头26"};
    /**
     * 26 keys paired with 第1组 to 第26组.
     */
    public static final String[] SSQ_ZXYL_GROUP_KEYS = {"szgg0", "szgg1", "szgg2", "szgg3", "szgg4", "szgg5",
            "szgg6", "szgg7", "szgg8", "szgg9", "szgg10", "szgg11", "szgg12", "szgg13", "szgg14", "szgg15", "szgg16",
            "szgg17", "szgg18", "szgg19", "szgg20", "szgg21", "szgg22", "szgg23", "szgg24", "szgg25"};
    public static final String[] SSQ_ZXYL_GROUP_TITLES = {"第1组", "第2组", "第3组", "第4组", "第5组", "第6组", "第7组", "第8组",
            "第9组", "第10组", "第11组", "第12组", "第13组", "第14组", "第15组", "第16组", "第17组", "第18组", "第19组", "第20组", "第21组",
            "第22组", "第23组", "第24组", "第25组", "第26组"};
    public static final String[] SS_GS = {"0", "1", "2", "3"};
    /**
     * The SW_ arrays are another entry-for-entry copy of the BW_ arrays, code twins included.
     */
    public static final String[] SW_012 = {"0路", "1路", "2路"};
    public static final String[] SW_CXT = {"重", "斜", "跳"};
    public static final String[] SW_CXT_VALUES = {"c", "x", "t"};
    public static final String[] SW_DX = {"大", "小"};
    public static final String[] SW_DZX = {"大", "中", "小"};
    public static final String[] SW_FGZ = {"复", "隔", "中"};
    public static final String[] SW_FGZ_VALUES = {"f", "g", "z"};
    public static final String[] SW_JO = {"奇", "偶"};
    public static final String[] SW_LGC = {"邻", "孤", "传"};
    public static final String[] SW_LGC_VALUES = {"l", "g", "c"};
    public static final String[] SW_RWL = {"热", "温", "冷"};
    public static final String[] SW_RWL_VALUES = {"r", "w", "l"};
    public static final String[] SW_SPJ = {"升", "平", "降"};
    public static final String[] SW_SPJ_VALUES = {"s", "p", "j"};
    public static final String[] SW_WAVE = {"红", "绿", "蓝"};
    public static final String[] SW_WX = {"金", "木", "水", "火", "土"};
    public static final String[] SW_YY = {"阴", "阳"};
    public static final String[] SW_ZH = {"质", "合"};
    /**
     * Ten options from 1; TEN_NUMBERS holds the same count from 0.
     */
    public static final String[] TEN_FROM_1_NUMBERS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    public static final String[] TEN_NUMBERS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    /**
     * Three options from 1; THREE_NUMBERS holds three from 0.
     */
    public static final String[] THREE_FROM_1_NUMBERS = {"1", "2", "3"};
    public static final String[] THREE_NUMBERS = {"0", "1", "2"};
    /**
     * 59 titles aligned with KEYS; for example index 49, 两码合差, pairs with lmhc.
     */
    public static final String[] TITLES = {"定位", "和值", "合值", "跨度", "大小", "奇偶", "连号", "质合", "五行", "阴阳", "均值", "断组",
            "012路", "大中小", "两码和", "两码合", "两码差", "邻期和", "邻期合", "邻期差", "升平降", "邻孤传", "复隔中", "重斜跳", "热温冷", "四分区", "五分区",
            "分解式", "和值振幅", "组36分类", "号码胆组", "组选间距", "组选两码", "直选两码", "除四余数", "除五余数", "类型形态", "顺序排列", "定位遗漏", "组选遗漏",
            "码合三码", "码差三码", "最数码合", "最数码和", "最数码差", "万能四码", "万能五码", "万能六码", "万能七码", "两码合差", "大小数和", "奇偶数和", "质合数和",
            "阴阳数和", "大中小数和", "012路数和", "大小奇偶", "大小质合", "大小阴阳"};
    /**
     * 90 titles aligned with KEYS_DLT; for example index 74, 极距, pairs with jj.
     */
    public static final String[] TITLES_DLT = {"单选遗漏", "倍数", "字头", "波色", "大小", "奇偶", "质合", "012路", "大中小", "升平降",
            "邻孤传", "复隔中", "重斜跳", "热温冷", "号码差数个数", "九宫合数个数", "AC值", "和值尾数", "合值", "尾数合值", "尾数跨度", "尾数最小数", "尾数最大数",
            "和值", "字头和值", "尾数和值", "前N期重复", "前第N期重复", "孤邻传", "余数", "分区", "定位", "振幅", "九宫合数振幅", "邻期和振幅", "邻期差振幅",
            "邻期合振幅", "号码差数振幅", "邻期差尾数振幅", "邻期合", "号码差数", "九宫合数", "邻期差尾数", "位合", "位差尾数", "邻位间距", "分区和值", "余数和值", "位和",
            "位差", "邻期和", "邻期差", "五行", "连号", "重邻隔间远", "尾数两码和", "尾数两码合", "尾数两码差", "组选遗漏", "尾数", "尾数邻期和", "尾数邻期合",
            "尾数个数", "尾数大小", "尾数奇偶", "尾数质合", "尾数阴阳", "尾数大中小", "尾数012路", "尾数升平降", "号码胆组", "尾数胆组", "首尾和", "首尾合", "极距",
            "极距尾数", "历史五红过滤", "中5保4", "三区分区和值", "三区分区和尾", "极距邻期和", "极距邻期差", "尾数跨度邻期和", "极距邻期合", "尾数跨度邻期合", "尾数跨度邻期差",
            "奇数和尾", "偶数和尾", "大数和尾", "小数和尾"};
    /**
     * 21 titles aligned with KEYS_DLT_BLUE.
     */
    public static final String[] TITLES_DLT_BLUE = {"大小", "奇偶", "质合", "五行", "012路", "大中小", "升平降", "波色", "振幅", "差数",
            "邻期合", "尾数", "九宫合数", "和值", "合值", "跨度尾数", "跨度", "余数", "分区", "邻期和", "号码胆组"};
    /**
     * 91 titles aligned with KEYS_NEW. The first twelve match TITLES, then 波色 is inserted, so each
     * later title sits one index higher than in TITLES.
     */
    public static final String[] TITLES_NEW = {"定位", "和值", "合值", "跨度", "大小", "奇偶", "连号", "质合", "五行", "阴阳", "均值",
            "断组", "波色", "012路", "大中小", "两码和", "两码合", "两码差", "邻期和", "邻期合", "邻期差", "升平降", "邻孤传", "复隔中", "重斜跳", "热温冷",
            "四分区", "五分区", "分解式", "和值振幅", "组36分类", "号码胆组", "组选间距", "组选两码", "直选两码", "除四余数", "除五余数", "类型形态", "顺序排列",
            "定位遗漏", "组选遗漏", "码合三码", "码差三码", "最数码合", "最数码和", "最数码差", "万能四码", "万能五码", "万能六码", "万能七码", "两码合差", "大小数和",
            "奇偶数和", "质合数和", "阴阳数和", "大中小数和", "012路数和", "大小奇偶", "大小质合", "大小阴阳", "跨度邻期和", "跨度邻期合", "跨度邻期差", "合值邻期和",
            "合值邻期合", "合值邻期差", "最大数邻期和", "最大数邻期合", "最大数邻期差", "中间数邻期和", "中间数邻期合", "中间数邻期差", "最小数邻期和", "最小数邻期合",
            "最小数邻期差", "最大数组选遗漏", "中间数组选遗漏", "最小数组选遗漏", "最数定位遗漏", "最大数定位遗漏", "中间数定位遗漏", "最小数定位遗漏", "位积和", "位积合",
            "反位积和", "反位积合", "区段", "最数大小奇偶", "最数大小质合", "最数大小阴阳", "直选垃圾注"};
    /**
     * 35 titles aligned with KEYS_P5.
     */
    public static final String[] TITLES_P5 = {"定位", "大小", "奇偶", "质合", "五行", "跨度", "和值", "合值", "均值", "阴阳", "连号",
            "四分区", "五分区", "邻期和", "邻期合", "邻期差", "两码和", "两码合", "两码差", "升平降", "邻孤传", "复隔中", "重斜跳", "热温冷", "大中小", "012路",
            "除四余数", "除五余数", "组选遗漏", "定位遗漏", "顺序排序", "出号个数", "特码和一", "特码和二", "号码胆组"};
    /**
     * 88 titles aligned with KEYS_SSQ; for example index 72, 尾数胆组, pairs with wsdm.
     */
    public static final String[] TITLES_SSQ = {"倍数", "字头", "波色", "大小", "奇偶", "质合", "012路", "大中小", "升平降", "邻孤传",
            "复隔中", "重斜跳", "热温冷", "号码差数个数", "九宫合数个数", "AC值", "首尾合", "和值尾数", "极距尾数", "尾数合值", "尾数跨度", "尾数最小数", "尾数最大数",
            "和值", "首尾和", "极距", "字头和值", "尾数和值", "前N期重复", "前第N期重复", "孤邻传", "余数", "分区", "定位", "振幅", "九宫合数振幅", "邻期和振幅",
            "邻期差振幅", "邻期合", "号码差数", "九宫合数", "邻期差尾数", "位合", "位差尾数", "邻位间距", "分区和值", "余数和值", "位和", "位差", "邻期和", "邻期差",
            "五行", "连号", "选号天平", "重邻隔间远", "尾数两码和", "尾数两码合", "尾数两码差", "组选遗漏", "定位遗漏", "尾数", "尾数邻期合", "尾数邻期和", "尾数个数",
            "尾数大小", "尾数奇偶", "尾数质合", "尾数阴阳", "尾数大中小", "尾数012路", "尾数升平降", "号码胆组", "尾数胆组", "历史六红过滤", "中6保5", "中6保4",
            "三区分区和值", "三区分区和尾", "极距邻期和", "极距邻期差", "尾数跨度邻期和", "极距邻期合", "尾数跨度邻期合", "尾数跨度邻期差", "奇数和尾", "偶数和尾", "大数和尾",
            "小数和尾"};
    /**
     * 17 titles aligned with KEYS_SSQ_BLUE.
     */
    public static final String[] TITLES_SSQ_BLUE = {"大小", "奇偶", "质合", "五行", "波色", "振幅", "邻期合", "九宫合数", "差数", "尾数",
            "大中小", "升平降", "012路", "邻期和", "余数", "分区", "号码胆组"};
    /**
     * 39 titles aligned with KEYS_ZUXUAN and KEYS_ZST_ZUXUAN.
     */
    public static final String[] TITLES_ZUXUAN = {"质合", "五行", "阴阳", "大小", "奇偶", "和值", "合值", "均值", "跨度", "断组", "两码和",
            "两码合", "两码差", "012路", "大中小", "升平降", "重斜跳", "邻孤传", "复隔中", "热温冷", "四分区", "五分区", "邻期差", "邻期和", "邻期合", "分解式",
            "顺序排列", "组选两码", "组选间距", "号码胆组", "除四余数", "除五余数", "码差三码", "两码合差", "组6分类", "特码和一", "特码和二", "类型形态", "组选遗漏"};
    /**
     * Eight keys t0 to t7 paired with 特码和一1 to 8. The P5 list has only t0 to t5.
     */
    public static final String[] TMH1_KEYS = {"t0", "t1", "t2", "t3", "t4", "t5", "t6", "t7"};
    public static final String[] TMH1_KEYS_P5 = {"t0", "t1", "t2", "t3", "t4", "t5"};
    public static final String[] TMH1_TITLES = {"特码和一1", "特码和一2", "特码和一3", "特码和一4", "特码和一5", "特码和一6", "特码和一7", "特码和一8"};
    /**
     * Six keys paired with 特码和二1 to 6; the P5 twin holds the same strings.
     */
    public static final String[] TMH2_KEYS = {"t0", "t1", "t2", "t3", "t4", "t5"};
    public static final String[] TMH2_KEYS_P5 = {"t0", "t1", "t2", "t3", "t4", "t5"};
    public static final String[] TMH2_TITLES = {"特码和二1", "特码和二2", "特码和二3", "特码和二4", "特码和二5", "特码和二6"};
    public static final String[] TM_GS = {"0", "1", "2", "3"};
    public static final String[] TM_GS_1 = {"0", "1", "2", "3"};
    /**
     * 29 options 0 to 28; TWEENSEVEN_NUMBERS below holds 28 options 0 to 27.
     */
    public static final String[] TWEENEIGHT_NUMBERS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11",
            "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28"};
    public static final String[] TWEENSEVEN_NUMBERS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11",
            "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27"};
    public static final String[] TWO_NUMBERS = {"0", "1"};
    /**
     * All 27 ordered triples of 红, 绿, 蓝 in base-3 order with 红=0, 绿=1, 蓝=2. For example 绿蓝红 is 9 +
     * 6 + 0 = 15.
     */
    public static final String[] WAVEDX_XT = {"红红红", "红红绿", "红红蓝", "红绿红", "红绿绿", "红绿蓝", "红蓝红", "红蓝绿", "红蓝蓝", "绿红红",
            "绿红绿", "绿红蓝", "绿绿红", "绿绿绿", "绿绿蓝", "绿蓝红", "绿蓝绿", "绿蓝蓝", "蓝红红", "蓝红绿", "蓝红蓝", "蓝绿红", "蓝绿绿", "蓝绿蓝", "蓝蓝红",
            "蓝蓝绿", "蓝蓝蓝"};
    /**
     * Codes by index, so index 15 gives "gbr".
     */
    public static final String[] WAVEDX_XT_VALUES = {"rrr", "rrg", "rrb", "rgr", "rgg", "rgb", "rbr", "rbg", "rbb",
            "grr", "grg", "grb", "ggr", "ggg", "ggb", "gbr", "gbg", "gbb", "brr", "brg", "brb", "bgr", "bgg", "bgb",
            "bbr", "bbg", "bbb"};
    /**
     * The 10 unordered colour triples in non-decreasing order. WAVE_XT and WAVE_XT_VALUES repeat
     * these texts and codes as separate arrays.
     */
    public static final String[] WAVEZX_XT = {"红红红", "红红绿", "红红蓝", "红绿绿", "红绿蓝", "红蓝蓝", "绿绿绿", "绿绿蓝", "绿蓝蓝", "蓝蓝蓝"};
    public static final String[] WAVEZX_XT_VALUES = {"rrr", "rrg", "rrb", "rgg", "rgb", "rbb", "ggg", "ggb", "gbb",
            "bbb"};
    /**
     * Nine keys w0 to w8 paired with 波色1 to 9. WX_KEYS_P5 reuses w0 to w9.
     */
    public static final String[] WAVE_KEYS = {"w0", "w1", "w2", "w3", "w4", "w5", "w6", "w7", "w8"};
    public static final String[] WAVE_TITLES = {"波色1", "波色2", "波色3", "波色4", "波色5", "波色6", "波色7", "波色8", "波色9"};
    public static final String[] WAVE_XT = {"红红红", "红红绿", "红红蓝", "红绿绿", "红绿蓝", "红蓝蓝", "绿绿绿", "绿绿蓝", "绿蓝蓝", "蓝蓝蓝"};
    public static final String[] WAVE_XT_VALUES = {"rrr", "rrg", "rrb", "rgg", "rgb", "rbb", "ggg", "ggb", "gbb",
            "bbb"};
    public static final String[] WM_GS = {"0", "1", "2", "3"};
    /**
     * Ten windows of four consecutive digits; entry i starts at digit i and wraps from 9 to 0, so
     * index 7 is "7890" and index 9 is "9012".
     */
    public static final String[] WN4M = {"0123", "1234", "2345", "3456", "4567", "5678", "6789", "7890", "8901",
            "9012"};
    /**
     * Same rule with five digits; index 8 is "89012".
     */
    public static final String[] WN5M = {"01234", "12345", "23456", "34567", "45678", "56789", "67890", "78901",
            "89012", "90123"};
    /**
     * Same rule with six digits; index 5 is "567890".
     */
    public static final String[] WN6M = {"012345", "123456", "234567", "345678", "456789", "567890", "678901",
            "789012", "890123", "901234"};
    /**
     * Same rule with seven digits; index 8 is "8901234".
     */
    public static final String[] WN7M = {"0123456", "1234567", "2345678", "3456789", "4567890", "5678901", "6789012",
            "7890123", "8901234", "9012345"};
    public static final String[] WW_DX = {"大", "小"};
    public static final String[] WW_JO = {"奇", "偶"};
    public static final String[] WW_WX = {"金", "木", "水", "火", "土"};
    public static final String[] WW_YY = {"阴", "阳"};
    public static final String[] WW_ZH = {"质", "合"};
    /**
     * Eight keys aligned with WX_TITLES: three position rows, then five count rows jmgs to tmgs in
     * the 金, 木, 水, 火, 土 order of BW_WX.
     */
    public static final String[] WX_KEYS = {"bwx", "swx", "gwx", "jmgs", "mmgs", "smgs", "hmgs", "tmgs"};
    /**
     * Ten keys w0 to w9 paired with ten P5 titles: five positions, then 五行6 to 五行10.
     */
    public static final String[] WX_KEYS_P5 = {"w0", "w1", "w2", "w3", "w4", "w5", "w6", "w7", "w8", "w9"};
    public static final String[] WX_TITLES = {"百位五行", "十位五行", "个位五行", "金码个数", "木码个数", "水码个数", "火码个数", "土码个数"};
    public static final String[] WX_TITLES_P5 = {"万位五行", "千位五行", "百位五行", "十位五行", "个位五行", "五行6", "五行7", "五行8", "五行9",
            "五行10"};
    /**
     * Same three texts as LEIXING, paired by index with the codes bz, z3 and z6.
     */
    public static final String[] XINGTAI_LEIXING = {"豹子", "组三", "组六"};
    public static final String[] XINGTAI_LEIXING_VALUES = {"bz", "z3", "z6"};
    public static final String[] XM_GS = {"0", "1", "2", "3"};
    public static final String[] XSH_TMH1 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] XSH_TMH1_P5 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] XSH_TMH2 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] XSH_TMH2_P5 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] XS_GS = {"0", "1", "2", "3"};
    public static final String[] YANGSH_TMH1 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] YANGS_GS = {"0", "1", "2", "3"};
    public static final String[] YINGS_GS = {"0", "1", "2", "3"};
    public static final String[] YINSH_TMH1 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    /**
     * All 8 ordered triples of 阴 and 阳 in binary order with 阴=0, 阳=1. For example 阳阴阳 is 4 + 0 + 1
     * = 5.
     */
    public static final String[] YYDX_XT = {"阴阴阴", "阴阴阳", "阴阳阴", "阴阳阳", "阳阴阴", "阳阴阳", "阳阳阴", "阳阳阳"};
    /**
     * Codes by index, so index 5 gives "aya". "y" is 阴 and "a" is 阳.
     */
    public static final String[] YYDX_XT_VALUES = {"yyy", "yya", "yay", "yaa", "ayy", "aya", "aay", "aaa"};
    /**
     * Two keys paired with 阴阳数和1 and 2.
     */
    public static final String[] YYSH_KEYS = {"y0", "y1"};
    public static final String[] YYSH_TITLES = {"阴阳数和1", "阴阳数和2"};
    /**
     * Four shapes ordered by how many of three digits are 阴: 3, 2, 1, 0.
     */
    public static final String[] YYZX_XT = {"全阴", "两阴一阳", "一阴两阳", "全阳"};
    /**
     * Codes by index: 两阴一阳 gives "lyya".
     */
    public static final String[] YYZX_XT_VALUES = {"qy", "lyya", "yyla", "qa"};
    /**
     * Seven keys aligned with YY_TITLES: three positions, two counts, then two shape rows.
     */
    public static final String[] YY_KEYS = {"byy", "syy", "gyy", "yings", "yangs", "yyzx", "yydx"};
    /**
     * Seven P5 keys y0 to y6 paired with five position rows and 阴阳6, 阴阳7.
     */
    public static final String[] YY_KEYS_P5 = {"y0", "y1", "y2", "y3", "y4", "y5", "y6"};
    public static final String[] YY_TITLES = {"百位阴阳", "十位阴阳", "个位阴阳", "阴数个数", "阳数个数", "阴阳组选形态", "阴阳单选形态"};
    public static final String[] YY_TITLES_P5 = {"万位阴阳", "千位阴阳", "百位阴阳", "十位阴阳", "个位阴阳", "阴阳6", "阴阳7"};
    /**
     * Z3LM_1 and Z3LM_2 together list all 45 pairs of distinct digits in ascending order, split
     * after "28": 23 pairs here and 22 in Z3LM_2.
     */
    public static final String[] Z3LM_1 = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "12", "13", "14",
            "15", "16", "17", "18", "19", "23", "24", "25", "26", "27", "28"};
    public static final String[] Z3LM_2 = {"29", "34", "35", "36", "37", "38", "39", "45", "46", "47", "48", "49",
            "56", "57", "58", "59", "67", "68", "69", "78", "79", "89"};
    /**
     * Four keys z0 to z3 paired with 组选两码1 to 4.
     */
    public static final String[] Z3Z6LM_KEYS = {"z0", "z1", "z2", "z3"};
    public static final String[] Z3Z6LM_TITLES = {"组选两码1", "组选两码2", "组选两码3", "组选两码4"};
    /**
     * Same split of the 45 pairs as Z3LM_1 and Z3LM_2, held as separate arrays.
     */
    public static final String[] Z6LM_1 = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "12", "13", "14",
            "15", "16", "17", "18", "19", "23", "24", "25", "26", "27", "28"};
    public static final String[] Z6LM_2 = {"29", "34", "35", "36", "37", "38", "39", "45", "46", "47", "48", "49",
            "56", "57", "58", "59", "67", "68", "69", "78", "79", "89"};
    /**
     * All 8 ordered triples of 质 and 合 in binary order with 质=0, 合=1. For example 合质合 is 4 + 0 + 1
     * = 5.
     */
    public static final String[] ZHDX_XT = {"质质质", "质质合", "质合质", "质合合", "合质质", "合质合", "合合质", "合合合"};
    /**
     * Codes by index, so index 5 gives "hzh".
     */
    public static final String[] ZHDX_XT_VALUES = {"zzz", "zzh", "zhz", "zhh", "hzz", "hzh", "hhz", "hhh"};
    /**
     * Four keys paired with 直选遗漏1 to 4; the P5 twins extend both to five.
     */
    public static final String[] ZHIXYL_GROUP_KEYS = {"zgg0", "zgg1", "zgg2", "zgg3"};
    public static final String[] ZHIXYL_GROUP_KEYS_P5 = {"zgg0", "zgg1", "zgg2", "zgg3", "zgg4"};
    public static final String[] ZHIXYL_GROUP_TITLES = {"直选遗漏1", "直选遗漏2", "直选遗漏3", "直选遗漏4"};
    public static final String[] ZHIXYL_GROUP_TITLES_P5 = {"直选遗漏1", "直选遗漏2", "直选遗漏3", "直选遗漏4", "直选遗漏5"};
    /**
     * Two keys z0 and z1 paired with 质合数和1 and 2.
     */
    public static final String[] ZHSH_KEYS = {"z0", "z1"};
    public static final String[] ZHSH_TITLES = {"质合数和1", "质合数和2"};
    /**
     * Four shapes ordered by how many of three digits are 质: 3, 2, 1, 0.
     */
    public static final String[] ZHZX_XT = {"全质", "两质一合", "一质两合", "全合"};
    /**
     * Codes by index: 一质两合 gives "yzlh".
     */
    public static final String[] ZHZX_XT_VALUES = {"qz", "lzyh", "yzlh", "qh"};
    /**
     * Seven keys aligned with ZH_TITLES: three positions, two counts, then two shape rows.
     */
    public static final String[] ZH_KEYS = {"bzh", "szh", "gzh", "zsgs", "hsgs", "zhzx", "zhdx"};
    /**
     * Seven P5 keys: five positions, then zsgs and hsgs.
     */
    public static final String[] ZH_KEYS_P5 = {"wzh", "qzh", "bzh", "szh", "gzh", "zsgs", "hsgs"};
    public static final String[] ZH_TITLES = {"百位质合", "十位质合", "个位质合", "质数个数", "合数个数", "质合组选形态", "质合单选形态"};
    public static final String[] ZH_TITLES_P5 = {"万位质合", "千位质合", "百位质合", "十位质合", "个位质合", "质数个数", "合数个数"};
    public static final String[] ZM_GS = {"0", "1", "2", "3"};
    /**
     * 26 numbered texts. ZSDXJO_TITLES repeats the first seven, keyed z0 to z6.
     */
    public static final String[] ZSDXJO = {"最数大小奇偶1", "最数大小奇偶2", "最数大小奇偶3", "最数大小奇偶4", "最数大小奇偶5", "最数大小奇偶6",
            "最数大小奇偶7", "最数大小奇偶8", "最数大小奇偶9", "最数大小奇偶10", "最数大小奇偶11", "最数大小奇偶12", "最数大小奇偶13", "最数大小奇偶14", "最数大小奇偶15",
            "最数大小奇偶16", "最数大小奇偶17", "最数大小奇偶18", "最数大小奇偶19", "最数大小奇偶20", "最数大小奇偶21", "最数大小奇偶22", "最数大小奇偶23",
            "最数大小奇偶24", "最数大小奇偶25", "最数大小奇偶26"};
    /**
     * Seven keys paired with 最数大小奇偶1 to 7.
     */
    public static final String[] ZSDXJO_KEYS = {"z0", "z1", "z2", "z3", "z4", "z5", "z6"};
    public static final String[] ZSDXJO_TITLES = {"最数大小奇偶1", "最数大小奇偶2", "最数大小奇偶3", "最数大小奇偶4", "最数大小奇偶5", "最数大小奇偶6",
            "最数大小奇偶7"};
    /**
     * 26 numbered texts. ZSDXYY_TITLES repeats the first seven under z0 to z6.
     */
    public static final String[] ZSDXYY = {"最数大小阴阳1", "最数大小阴阳2", "最数大小阴阳3", "最数大小阴阳4", "最数大小阴阳5", "最数大小阴阳6",
            "最数大小阴阳7", "最数大小阴阳8", "最数大小阴阳9", "最数大小阴阳10", "最数大小阴阳11", "最数大小阴阳12", "最数大小阴阳13", "最数大小阴阳14", "最数大小阴阳15",
            "最数大小阴阳16", "最数大小阴阳17", "最数大小阴阳18", "最数大小阴阳19", "最数大小阴阳20", "最数大小阴阳21", "最数大小阴阳22", "最数大小阴阳23",
            "最数大小阴阳24", "最数大小阴阳25", "最数大小阴阳26"};
    public static final String[] ZSDXYY_KEYS = {"z0", "z1", "z2", "z3", "z4", "z5", "z6"};
    public static final String[] ZSDXYY_TITLES = {"最数大小阴阳1", "最数大小阴阳2", "最数大小阴阳3", "最数大小阴阳4", "最数大小阴阳5", "最数大小阴阳6",
            "最数大小阴阳7"};
    /**
     * 26 numbered texts. ZSDXZH_TITLES repeats the first seven under z0 to z6.
     */
    public static final String[] ZSDXZH = {"最数大小质合1", "最数大小质合2", "最数大小质合3", "最数大小质合4", "最数大小质合5", "最数大小质合6",
            "最数大小质合7", "最数大小质合8", "最数大小质合9", "最数大小质合10", "最数大小质合11", "最数大小质合12", "最数大小质合13", "最数大小质合14", "最数大小质合15",
            "最数大小质合16", "最数大小质合17", "最数大小质合18", "最数大小质合19", "最数大小质合20", "最数大小质合21", "最数大小质合22", "最数大小质合23",
            "最数大小质合24", "最数大小质合25", "最数大小质合26"};
    public static final String[] ZSDXZH_KEYS = {"z0", "z1", "z2", "z3", "z4", "z5", "z6"};
    public static final String[] ZSDXZH_TITLES = {"最数大小质合1", "最数大小质合2", "最数大小质合3", "最数大小质合4", "最数大小质合5", "最数大小质合6",
            "最数大小质合7"};
    /**
     * Ten options 0 to 9 with identical P5 and TMH2 copies.
     */
    public static final String[] ZSH_TMH1 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] ZSH_TMH1_P5 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] ZSH_TMH2 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] ZSH_TMH2_P5 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    /**
     * Three keys paired with 最数两码差1 to 3; the zgg strings recur in the ZUXLM, ZUXYL and ZHIXYL
     * groups.
     */
    public static final String[] ZSLMC_GROUP_KEYS = {"zgg0", "zgg1", "zgg2"};
    public static final String[] ZSLMC_GROUP_TITLES = {"最数两码差1", "最数两码差2", "最数两码差3"};
    /**
     * Four count options 0 to 3; ZS_GS_DZX is an identical copy.
     */
    public static final String[] ZS_GS = {"0", "1", "2", "3"};
    public static final String[] ZS_GS_DZX = {"0", "1", "2", "3"};
    /**
     * 55 two-digit pairs a ≤ b, doubles included: 45 distinct pairs plus 10 doubles. They are
     * ordered by first digit, then second, so digit a opens a block of 10 − a pairs.
     */
    public static final String[] ZUXLM = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "11", "12",
            "13", "14", "15", "16", "17", "18", "19", "22", "23", "24", "25", "26", "27", "28", "29", "33", "34",
            "35", "36", "37", "38", "39", "44", "45", "46", "47", "48", "49", "55", "56", "57", "58", "59", "66",
            "67", "68", "69", "77", "78", "79", "88", "89", "99"};
    /**
     * Four keys zgg0 to zgg3 paired with 组选两码1 to 4.
     */
    public static final String[] ZUXLM_GROUP_KEYS = {"zgg0", "zgg1", "zgg2", "zgg3"};
    public static final String[] ZUXLM_GROUP_TITLES = {"组选两码1", "组选两码2", "组选两码3", "组选两码4"};
    /**
     * Four keys paired with 组选遗漏1 to 4; the P5 twins extend both to six.
     */
    public static final String[] ZUXYL_GROUP_KEYS = {"zgg0", "zgg1", "zgg2", "zgg3"};
    public static final String[] ZUXYL_GROUP_KEYS_P5 = {"zgg0", "zgg1", "zgg2", "zgg3", "zgg4", "zgg5"};
    public static final String[] ZUXYL_GROUP_TITLES = {"组选遗漏1", "组选遗漏2", "组选遗漏3", "组选遗漏4"};
    public static final String[] ZUXYL_GROUP_TITLES_P5 = {"组选遗漏1", "组选遗漏2", "组选遗漏3", "组选遗漏4", "组选遗漏5", "组选遗漏6"};
    /**
     * Six keys z0 to z5 paired with 间距1 to 6.
     */
    public static final String[] ZXJJ_KEYS = {"z0", "z1", "z2", "z3", "z4", "z5"};
    public static final String[] ZXJJ_TITLES = {"间距1", "间距2", "间距3", "间距4", "间距5", "间距6"};
    /**
     * Ten options 0 to 9 for each 间距 row.
     */
    public static final String[] ZXJJ_ZXJJ = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

}
