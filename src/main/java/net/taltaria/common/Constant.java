/*
 * Holds shared string constants: preference keys plus two pairs of title and key arrays, in which
 * each title sits at the same index as the key it stands for.
 */
package net.taltaria.common;

public interface Constant {

    String PREFERENCE_SETPRICES = "PREFERENCE_SETPRICES";

    /**
     * 重庆时时彩号码类型
     */
    String PREFERENCE_SSC_NUMBERTYPE = "PREFERENCE_SSC_NUMBERTYPE";

    /**
     * 重庆时时彩彩种
     */
    String PREFERENCE_SSC_LOTID = "PREFERENCE_SSC_LOTID";

    /**
     * 乐彩新游彩种
     */
    String PREFERENCE_LEBINEW_LOTID = "PREFERENCE_LEBINEW_LOTID";

    /**
     * 选择乐彩彩种
     */
    String PREFERENCE_RANK_LOTTYPE = "PREFERENCE_RANK_LOTTYPE";
    /**
     * 选择乐彩 天数
     */
    String PREFERENCE_RANK_DAY = "PREFERENCE_RANK_DAY";
    /**
     * 乐彩
     */
    String PREFERENCE_LEBI_NUMBERTYPE = "PREFERENCE_LEBI_NUMBERTYPE";
    /**
     * KPI
     */
    String PREFERENCE_KPI = "PREFERENCE_KPI";

    /**
     * 乐彩所以榜单类型
     */
    String[] RANKS_TITLES = new String[]{"收费榜", "免费榜", "人气榜", "连中榜", "连错榜"};
    /**
     * Index-aligned with RANKS_TITLES; both have five entries, so the title at index i maps to key
     * i, e.g. index 0 gives "1".
     */
    String[] RANKS_KEYS = new String[]{"1", "2", "3", "4", "5"};

    /**
     * 榜单
     */
    String[] BANGDAN_TITLES = new String[]{"10期", "20期", "30期", "50期", "100期"};
    /**
     * Parallel to BANGDAN_TITLES, the key is the period count as a string, e.g. index 3 pairs
     * "50期" with "50".
     */
    String[] BANGDAN_KEYS = new String[]{"10", "20", "30", "50", "100"};

    String GREEN_DAO_DATABASE_NAME="GREEN_DAO_DATABASE_NAME";

}
