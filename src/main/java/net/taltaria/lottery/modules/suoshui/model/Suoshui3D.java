/*
 * Builds the full set of SSBase entries for the button named by btnName, one for each entry of
 * SSConstant.TITLES_NEW, and collects them in the inherited lists. The constructor empties zbList
 * and numberList4 and replaces numberList1 with the ten digits. It then walks TITLES_NEW together
 * with its parallel KEYS_NEW and KEYS_ZST arrays. For each title, a long if/else-if chain on the
 * exact title string decides which SSConstant arrays become rows and which trend-chart items
 * replace the default one. A title that matches no branch keeps only its default chart item and
 * gets no rows. Each SSBase is appended to zbList and a matching SSItem to numberList4 in the same
 * pass, so the two lists stay index-aligned.
 */
package net.taltaria.lottery.modules.suoshui.model;

import static net.taltaria.lottery.modules.suoshui.SSConstant.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.taltaria.lottery.modules.suoshui.SSConstant;

/**
 * Suoshui model for the 3D lottery: builds one SSBase per title with its
 * trend chart items and row layouts, and fills the shared lists.
 */
public class Suoshui3D extends Suoshui {

    /**
     * Shared by all instances and read by exact title as each SSBase is built. A title with no
     * entry makes HashMap.get return null, and that null is what setTooltip receives. Entries have
     * to be present before the constructor runs to have any effect.
     */
    public static final Map<String, String> TOOLTIP_MAP = new HashMap<String, String>();

    /**
     * btnName goes to the superclass and is stored on every SSBase as its lotid. It also steers
     * the 两码合差 branch toward the _SSQ constant arrays when it contains "ssq" or "dlt".
     */
    public Suoshui3D(String btnName) {
        // Java requires super(btnName) to run first, so the clears that follow also discard
        // anything the superclass constructor may have placed in zbList or numberList4.
        super(btnName);
        // The list is emptied rather than replaced, so any other holder of this same list object
        // sees the rebuilt contents; from here on, the only entries are the ones appended once per
        // title at the end of the loop.
        zbList.clear();
        // Unlike the other two lists, numberList1 gets a fresh ArrayList, so a reference taken to
        // the previous list keeps its old contents.
        numberList1 = new ArrayList<SSItem>();
        for (int i = 0; i < 10; i++) {
            // i + "" turns the int into its decimal text, giving items "0" through "9" in order,
            // each created with the flag set to true.
            numberList1.add(new SSItem(i + "", true));
        }
        // Cleared so that, like zbList, it ends up holding exactly one entry for each title in
        // TITLES_NEW.
        numberList4.clear();

        // KEYS_NEW and KEYS_ZST are read at the same index i0, so both must be at least as long as
        // TITLES_NEW. If either is shorter, an ArrayIndexOutOfBoundsException is thrown partway
        // through and the lists are left partly filled.
        for (int i0 = 0; i0 < SSConstant.TITLES_NEW.length; i0++) {
            String title = SSConstant.TITLES_NEW[i0];
            // The key passed here is the same KEYS_NEW value that setKey receives a few lines
            // below.
            SSBase ssBase = new SSBase(title, SSConstant.KEYS_NEW[i0]);
            ssBase.setTooltip(TOOLTIP_MAP.get(title));
            ssBase.setLotid(btnName);
            // i0 is the title's position in TITLES_NEW. Because exactly one SSBase is appended per
            // pass, it is also this entry's position in zbList.
            ssBase.setIndex(i0);
            // Several branches use key directly: as the row key for 组选两码 and 直选两码, in the
            // setSsrowBase calls, and as the replacement for "jz" in the borrowed JZ_KEYS layouts.
            String key = SSConstant.KEYS_NEW[i0];
            ssBase.setKey(key);
            // This default chart item is built from the title and KEYS_ZST[i0]. Branches that call
            // clearAllZSTItems drop it. Four branches clear and add nothing, ending with no chart
            // item: 断组, 分解式, 号码胆组 and 直选垃圾注. Branches without a clear keep just this item, as does
            // a title matched by no branch.
            ssBase.addZSTItem(title, SSConstant.KEYS_ZST[i0]);

            // The chain compares the whole title with String.equals, and the first exact match
            // wins. Titles that differ by one character, such as 和 and 合, therefore land in
            // different branches.
            if (title.equals("定位")) {
                // Replaces the default chart item with three items keyed "bai", "shi" and "ge".
                ssBase.clearAllZSTItems();
                ssBase.addZSTItem("百位走势图", "bai");
                ssBase.addZSTItem("十位走势图", "shi");
                ssBase.addZSTItem("个位走势图", "ge");

                // Builds three groups, j = 0..2, each with eight rows titled from
                // DINGWEI_TITLES[0..7]. Each group's title and key come from DINGWEI_GROUP_*[j],
                // and j is passed as the group index, giving 24 rows in group order. The first and
                // last rows take TEN_NUMBERS and the six between take HEZHI_ value sets. Many
                // later branches reuse this eight-row pattern with other group arrays.
                for (int j = 0; j < 3; j++) {
                    ssBase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[0], SSConstant.DINGWEI_KEYS[0], SSConstant.DINGWEI_GROUP_TITLES[j], SSConstant.DINGWEI_GROUP_KEYS[j]), SSConstant.TEN_NUMBERS, j);
                    ssBase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[1], SSConstant.DINGWEI_KEYS[1], SSConstant.DINGWEI_GROUP_TITLES[j], SSConstant.DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
                    ssBase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[2], SSConstant.DINGWEI_KEYS[2], SSConstant.DINGWEI_GROUP_TITLES[j], SSConstant.DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
                    ssBase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[3], SSConstant.DINGWEI_KEYS[3], SSConstant.DINGWEI_GROUP_TITLES[j], SSConstant.DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
                    ssBase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[4], SSConstant.DINGWEI_KEYS[4], SSConstant.DINGWEI_GROUP_TITLES[j], SSConstant.DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
                    ssBase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[5], SSConstant.DINGWEI_KEYS[5], SSConstant.DINGWEI_GROUP_TITLES[j], SSConstant.DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_012, j);
                    ssBase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[6], SSConstant.DINGWEI_KEYS[6], SSConstant.DINGWEI_GROUP_TITLES[j], SSConstant.DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
                    ssBase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[7], SSConstant.DINGWEI_KEYS[7], SSConstant.DINGWEI_GROUP_TITLES[j], SSConstant.DINGWEI_GROUP_KEYS[j]), SSConstant.TEN_NUMBERS, j);
                }
            } else if (title.equals("和值")) {
                ssBase.clearAllZSTItems();
                ssBase.addZSTItem(title, "hz");
                // Row 0 passes TWEENSEVEN_NUMBERS as both arrays through the four-argument
                // overload. Row 7 adds HEZHI_GONG_KEY after HEZHI_GONG. The other rows, up to
                // index 13, pass a single array, with rows 8..13 taking FOUR_NUMBERS through
                // NINE_NUMBERS.
                ssBase.addSsrowBase(HEZHI_TITLES[0], HEZHI_KEYS[0], TWEENSEVEN_NUMBERS, TWEENSEVEN_NUMBERS);
                ssBase.addSsrowBase(HEZHI_TITLES[1], HEZHI_KEYS[1], HEZHI_DX);
                ssBase.addSsrowBase(HEZHI_TITLES[2], HEZHI_KEYS[2], HEZHI_JO);
                ssBase.addSsrowBase(HEZHI_TITLES[3], HEZHI_KEYS[3], HEZHI_ZH);
                ssBase.addSsrowBase(HEZHI_TITLES[4], HEZHI_KEYS[4], HEZHI_DZX);
                ssBase.addSsrowBase(HEZHI_TITLES[5], HEZHI_KEYS[5], HEZHI_012);
                ssBase.addSsrowBase(HEZHI_TITLES[6], HEZHI_KEYS[6], HEZHI_SPJ);
                ssBase.addSsrowBase(HEZHI_TITLES[7], HEZHI_KEYS[7], HEZHI_GONG, HEZHI_GONG_KEY);
                ssBase.addSsrowBase(HEZHI_TITLES[8], HEZHI_KEYS[8], FOUR_NUMBERS);
                ssBase.addSsrowBase(HEZHI_TITLES[9], HEZHI_KEYS[9], FIVE_NUMBERS);
                ssBase.addSsrowBase(HEZHI_TITLES[10], HEZHI_KEYS[10], SIX_NUMBERS);
                ssBase.addSsrowBase(HEZHI_TITLES[11], HEZHI_KEYS[11], SEVEN_NUMBERS);
                ssBase.addSsrowBase(HEZHI_TITLES[12], HEZHI_KEYS[12], EIGHT_NUMBERS);
                ssBase.addSsrowBase(HEZHI_TITLES[13], HEZHI_KEYS[13], NINE_NUMBERS);
            } else if (title.equals("合值")) {
                // There is no clearAllZSTItems call here, so this title keeps its default chart
                // item from KEYS_ZST; the same holds for every later branch that does not clear.
                // Row 4 uses HEZHI_DZX rather than an HZW_ array.
                ssBase.addSsrowBase(HZW_TITLES[0], HZW_KEYS[0], HZW);
                ssBase.addSsrowBase(HZW_TITLES[1], HZW_KEYS[1], HZW_DX);
                ssBase.addSsrowBase(HZW_TITLES[2], HZW_KEYS[2], HZW_JO);
                ssBase.addSsrowBase(HZW_TITLES[3], HZW_KEYS[3], HZW_ZH);
                ssBase.addSsrowBase(HZW_TITLES[4], HZW_KEYS[4], HEZHI_DZX);
                ssBase.addSsrowBase(HZW_TITLES[5], HZW_KEYS[5], HZW_012);
                ssBase.addSsrowBase(HZW_TITLES[6], HZW_KEYS[6], FOUR_NUMBERS);
                ssBase.addSsrowBase(HZW_TITLES[7], HZW_KEYS[7], FIVE_NUMBERS);
                ssBase.addSsrowBase(HZW_TITLES[8], HZW_KEYS[8], FOUR_FROM_1_NUMBERS);
                ssBase.addSsrowBase(HZW_TITLES[9], HZW_KEYS[9], FIVE_FROM_1_NUMBERS);
                ssBase.addSsrowBase(HZW_TITLES[10], HZW_KEYS[10], HZW_SPJ);
                ssBase.addSsrowBase(HZW_TITLES[11], HZW_KEYS[11], HZW_ZF);
            } else if (title.equals("跨度")) {
                // Eight rows, one for each KUADU_TITLES index 0..7, each with its own single value
                // array.
                ssBase.addSsrowBase(KUADU_TITLES[0], KUADU_KEYS[0], KUADU);
                ssBase.addSsrowBase(KUADU_TITLES[1], KUADU_KEYS[1], KUADU_DX);
                ssBase.addSsrowBase(KUADU_TITLES[2], KUADU_KEYS[2], KUADU_JO);
                ssBase.addSsrowBase(KUADU_TITLES[3], KUADU_KEYS[3], KUADU_ZH);
                ssBase.addSsrowBase(KUADU_TITLES[4], KUADU_KEYS[4], KUADU_DZX);
                ssBase.addSsrowBase(KUADU_TITLES[5], KUADU_KEYS[5], KUADU_012);
                ssBase.addSsrowBase(KUADU_TITLES[6], KUADU_KEYS[6], KUADU_SPJ);
                ssBase.addSsrowBase(KUADU_TITLES[7], KUADU_KEYS[7], KUADU_ZF);
            } else if (title.equals("大小")) {
                // Rows 0..4 pass one array each. Rows 5 and 6 pass an XT array with its VALUES
                // array through the four-argument overload.
                ssBase.addSsrowBase(DX_TITLES[0], DX_KEYS[0], BW_DX);
                ssBase.addSsrowBase(DX_TITLES[1], DX_KEYS[1], SW_DX);
                ssBase.addSsrowBase(DX_TITLES[2], DX_KEYS[2], GW_DX);
                ssBase.addSsrowBase(DX_TITLES[3], DX_KEYS[3], DS_GS_DX);
                ssBase.addSsrowBase(DX_TITLES[4], DX_KEYS[4], SS_GS);
                ssBase.addSsrowBase(DX_TITLES[5], DX_KEYS[5], DXZX_XT, DXZX_XT_VALUES);
                ssBase.addSsrowBase(DX_TITLES[6], DX_KEYS[6], DXDX_XT, DXDX_XT_VALUES);
            } else if (title.equals("奇偶")) {
                // Eight rows. Rows 5 and 6 pair an XT array with its VALUES array, and row 7 uses
                // JOL alone.
                ssBase.addSsrowBase(JO_TITLES[0], JO_KEYS[0], BW_JO);
                ssBase.addSsrowBase(JO_TITLES[1], JO_KEYS[1], SW_JO);
                ssBase.addSsrowBase(JO_TITLES[2], JO_KEYS[2], GW_JO);
                ssBase.addSsrowBase(JO_TITLES[3], JO_KEYS[3], JS_GS);
                ssBase.addSsrowBase(JO_TITLES[4], JO_KEYS[4], OS_GS_JO);
                ssBase.addSsrowBase(JO_TITLES[5], JO_KEYS[5], JOZX_XT, JOZX_XT_VALUES);
                ssBase.addSsrowBase(JO_TITLES[6], JO_KEYS[6], JODX_XT, JODX_XT_VALUES);
                ssBase.addSsrowBase(JO_TITLES[7], JO_KEYS[7], JOL);
            } else if (title.equals("连号")) {
                // A single row whose values and keys come from the LIANHAO_LIANHAO_ pair.
                ssBase.addSsrowBase(LIANHAO_TITLES[0], LIANHAO_KEYS[0], LIANHAO_LIANHAO_TITLES, LIANHAO_LIANHAO_KEYS);
            } else if (title.equals("质合")) {
                // Same shape as the 大小 branch: three positional arrays, two single-array rows,
                // then two XT rows with VALUES arrays.
                ssBase.addSsrowBase(ZH_TITLES[0], ZH_KEYS[0], BW_ZH);
                ssBase.addSsrowBase(ZH_TITLES[1], ZH_KEYS[1], SW_ZH);
                ssBase.addSsrowBase(ZH_TITLES[2], ZH_KEYS[2], GW_ZH);
                ssBase.addSsrowBase(ZH_TITLES[3], ZH_KEYS[3], ZS_GS);
                ssBase.addSsrowBase(ZH_TITLES[4], ZH_KEYS[4], HS_GS);
                ssBase.addSsrowBase(ZH_TITLES[5], ZH_KEYS[5], ZHZX_XT, ZHZX_XT_VALUES);
                ssBase.addSsrowBase(ZH_TITLES[6], ZH_KEYS[6], ZHDX_XT, ZHDX_XT_VALUES);
            } else if (title.equals("五行")) {
                // Eight single-array rows: three positional WX arrays followed by five _GS arrays.
                ssBase.addSsrowBase(WX_TITLES[0], WX_KEYS[0], BW_WX);
                ssBase.addSsrowBase(WX_TITLES[1], WX_KEYS[1], SW_WX);
                ssBase.addSsrowBase(WX_TITLES[2], WX_KEYS[2], GW_WX);
                ssBase.addSsrowBase(WX_TITLES[3], WX_KEYS[3], JM_GS);
                ssBase.addSsrowBase(WX_TITLES[4], WX_KEYS[4], MM_GS);
                ssBase.addSsrowBase(WX_TITLES[5], WX_KEYS[5], SM_GS);
                ssBase.addSsrowBase(WX_TITLES[6], WX_KEYS[6], HM_GS);
                ssBase.addSsrowBase(WX_TITLES[7], WX_KEYS[7], TM_GS);
            } else if (title.equals("阴阳")) {
                // Same shape as 大小 and 质合, over the YY_ arrays.
                ssBase.addSsrowBase(YY_TITLES[0], YY_KEYS[0], BW_YY);
                ssBase.addSsrowBase(YY_TITLES[1], YY_KEYS[1], SW_YY);
                ssBase.addSsrowBase(YY_TITLES[2], YY_KEYS[2], GW_YY);
                ssBase.addSsrowBase(YY_TITLES[3], YY_KEYS[3], YINGS_GS);
                ssBase.addSsrowBase(YY_TITLES[4], YY_KEYS[4], YANGS_GS);
                ssBase.addSsrowBase(YY_TITLES[5], YY_KEYS[5], YYZX_XT, YYZX_XT_VALUES);
                ssBase.addSsrowBase(YY_TITLES[6], YY_KEYS[6], YYDX_XT, YYDX_XT_VALUES);
            } else if (title.equals("均值")) {
                // The JZ_TITLES and JZ_KEYS layout used here also serves as the template for two
                // later branches, which rename it with String.replace.
                ssBase.addSsrowBase(JZ_TITLES[0], JZ_KEYS[0], JZ);
                ssBase.addSsrowBase(JZ_TITLES[1], JZ_KEYS[1], JZ_DX);
                ssBase.addSsrowBase(JZ_TITLES[2], JZ_KEYS[2], JZ_JO);
                ssBase.addSsrowBase(JZ_TITLES[3], JZ_KEYS[3], JZ_ZH);
                ssBase.addSsrowBase(JZ_TITLES[4], JZ_KEYS[4], JZ_DZX);
                ssBase.addSsrowBase(JZ_TITLES[5], JZ_KEYS[5], JZ_012);
                ssBase.addSsrowBase(JZ_TITLES[6], JZ_KEYS[6], JZ_SPJ);
                ssBase.addSsrowBase(JZ_TITLES[7], JZ_KEYS[7], JZ_ZF);
            } else if (title.equals("断组")) {
                // Clears the chart items and adds none, so this SSBase has three TEN_NUMBERS rows
                // and no chart item.
                ssBase.clearAllZSTItems();
                ssBase.addSsrowBase(DUANZU_TITLES[0], DUANZU_KEYS[0], TEN_NUMBERS);
                ssBase.addSsrowBase(DUANZU_TITLES[1], DUANZU_KEYS[1], TEN_NUMBERS);
                ssBase.addSsrowBase(DUANZU_TITLES[2], DUANZU_KEYS[2], TEN_NUMBERS);
            } else if (title.equals("波色")) {
                // Rows 3..5 all use FOUR_NUMBERS. Rows 6..8 pair each XT array with its VALUES
                // array.
                ssBase.addSsrowBase(WAVE_TITLES[0], WAVE_KEYS[0], BW_WAVE);
                ssBase.addSsrowBase(WAVE_TITLES[1], WAVE_KEYS[1], SW_WAVE);
                ssBase.addSsrowBase(WAVE_TITLES[2], WAVE_KEYS[2], GW_WAVE);
                ssBase.addSsrowBase(WAVE_TITLES[3], WAVE_KEYS[3], FOUR_NUMBERS);
                ssBase.addSsrowBase(WAVE_TITLES[4], WAVE_KEYS[4], FOUR_NUMBERS);
                ssBase.addSsrowBase(WAVE_TITLES[5], WAVE_KEYS[5], FOUR_NUMBERS);
                ssBase.addSsrowBase(WAVE_TITLES[6], WAVE_KEYS[6], WAVEZX_XT, WAVEZX_XT_VALUES);
                ssBase.addSsrowBase(WAVE_TITLES[7], WAVE_KEYS[7], WAVEDX_XT, WAVEDX_XT_VALUES);
                ssBase.addSsrowBase(WAVE_TITLES[8], WAVE_KEYS[8], WAVE_XT, WAVE_XT_VALUES);
            } else if (title.equals("012路")) {
                // Rows 6 and 7 pair arrays with VALUES arrays. Row 8 uses HEZHI_GONG with
                // HEZHI_GONG_KEY, the same pair as row 7 of 和值. The last row of 大中小, 升平降, 邻孤传,
                // 复隔中, 重斜跳 and 热温冷 uses the same pair.
                ssBase.addSsrowBase(L012_TITLES[0], L012_KEYS[0], BW_012);
                ssBase.addSsrowBase(L012_TITLES[1], L012_KEYS[1], SW_012);
                ssBase.addSsrowBase(L012_TITLES[2], L012_KEYS[2], GW_012);
                ssBase.addSsrowBase(L012_TITLES[3], L012_KEYS[3], LU0_GS);
                ssBase.addSsrowBase(L012_TITLES[4], L012_KEYS[4], LU1_GS);
                ssBase.addSsrowBase(L012_TITLES[5], L012_KEYS[5], LU2_GS);
                ssBase.addSsrowBase(L012_TITLES[6], L012_KEYS[6], LU012_ZXPL, LU012_ZXPL_VALUES);
                ssBase.addSsrowBase(L012_TITLES[7], L012_KEYS[7], LU012_ZX, LU012_ZX_VALUES);
                ssBase.addSsrowBase(L012_TITLES[8], L012_KEYS[8], HEZHI_GONG, HEZHI_GONG_KEY);
            } else if (title.equals("大中小")) {
                // Rows 0..5 pass single arrays, rows 6 and 7 pair arrays with VALUES, and row 8 is
                // the HEZHI_GONG row.
                ssBase.addSsrowBase(DZX_TITLES[0], DZX_KEYS[0], BW_DZX);
                ssBase.addSsrowBase(DZX_TITLES[1], DZX_KEYS[1], SW_DZX);
                ssBase.addSsrowBase(DZX_TITLES[2], DZX_KEYS[2], GW_DZX);
                ssBase.addSsrowBase(DZX_TITLES[3], DZX_KEYS[3], DS_GS);
                ssBase.addSsrowBase(DZX_TITLES[4], DZX_KEYS[4], ZS_GS_DZX);
                ssBase.addSsrowBase(DZX_TITLES[5], DZX_KEYS[5], XS_GS);
                ssBase.addSsrowBase(DZX_TITLES[6], DZX_KEYS[6], DZXZX_XT, DZXZX_XT_VALUES);
                ssBase.addSsrowBase(DZX_TITLES[7], DZX_KEYS[7], DZXDX_PL, DZXDX_PL_VALUES);
                ssBase.addSsrowBase(DZX_TITLES[8], DZX_KEYS[8], HEZHI_GONG, HEZHI_GONG_KEY);
            } else if (title.equals("两码和")) {
                // 1.任意两码和 2.百十两码和 3.百个两码和 4.十个两码和
                ssBase.clearAllZSTItems();
                // Four chart items keyed "lmh", "lmh12", "lmh13" and "lmh23", matching the four
                // LMH_GROUP2 top rows built below.
                ssBase.addZSTItem("任意两码和", "lmh");
                ssBase.addZSTItem("百十两码和", "lmh12");
                ssBase.addZSTItem("百个两码和", "lmh13");
                ssBase.addZSTItem("十个两码和", "lmh23");

                // For each j in 0..3, one top row is added with an empty row key and group index j
                // + TOP_GROUP_KEY, shifted by TOP_GROUP_KEY instead of using the plain j. The j <
                // 3 guard adds the eight-row block only for j = 0..2, so LMH_GROUP_* is read at
                // indexes 0..2 alone; when j = 3, only the top row is added. That makes 4 + 3 × 8
                // = 28 rows, each top row followed by its block.
                for (int j = 0; j < 4; j++) {
                    // NINETEEN_NUMBERS fills the top row and the first and last rows of each
                    // block; 两码合 and 两码差 use TEN_NUMBERS in those places.
                    ssBase.addSsrowBase(new SSRowBase(LMH_GROUP2_TITLES[j], "", LMH_GROUP2_TITLES[j], LMH_GROUP2_KEYS[j]), NINETEEN_NUMBERS, j + TOP_GROUP_KEY);
                    if (j < 3) {
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[0], DINGWEI_KEYS[0], LMH_GROUP_TITLES[j], LMH_GROUP_KEYS[j]), NINETEEN_NUMBERS, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[1], DINGWEI_KEYS[1], LMH_GROUP_TITLES[j], LMH_GROUP_KEYS[j]), HEZHI_DX, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[2], DINGWEI_KEYS[2], LMH_GROUP_TITLES[j], LMH_GROUP_KEYS[j]), HEZHI_JO, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[3], DINGWEI_KEYS[3], LMH_GROUP_TITLES[j], LMH_GROUP_KEYS[j]), HEZHI_ZH, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[4], DINGWEI_KEYS[4], LMH_GROUP_TITLES[j], LMH_GROUP_KEYS[j]), HEZHI_DZX, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[5], DINGWEI_KEYS[5], LMH_GROUP_TITLES[j], LMH_GROUP_KEYS[j]), HEZHI_012, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[6], DINGWEI_KEYS[6], LMH_GROUP_TITLES[j], LMH_GROUP_KEYS[j]), HEZHI_SPJ, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[7], DINGWEI_KEYS[7], LMH_GROUP_TITLES[j], LMH_GROUP_KEYS[j]), NINETEEN_NUMBERS, j);
                    }
                }
            } else if (title.equals("两码合")) {
                ssBase.clearAllZSTItems();
                ssBase.addZSTItem("任意两码合", "lmhw");
                ssBase.addZSTItem("百十两码合", "lmhw12");
                ssBase.addZSTItem("百个两码合", "lmhw13");
                ssBase.addZSTItem("十个两码合", "lmhw23");

                // Same 4 + 3 × 8 structure as 两码和, over the LMHZW_GROUP_ groups, with TEN_NUMBERS
                // in place of NINETEEN_NUMBERS.
                for (int j = 0; j < 4; j++) {
                    ssBase.addSsrowBase(new SSRowBase(LMH_GROUP2_TITLES[j], "", LMH_GROUP2_TITLES[j], LMH_GROUP2_KEYS[j]), TEN_NUMBERS, j + TOP_GROUP_KEY);
                    if (j < 3) {
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[0], DINGWEI_KEYS[0], LMHZW_GROUP_TITLES[j], LMHZW_GROUP_KEYS[j]), TEN_NUMBERS, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[1], DINGWEI_KEYS[1], LMHZW_GROUP_TITLES[j], LMHZW_GROUP_KEYS[j]), HEZHI_DX, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[2], DINGWEI_KEYS[2], LMHZW_GROUP_TITLES[j], LMHZW_GROUP_KEYS[j]), HEZHI_JO, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[3], DINGWEI_KEYS[3], LMHZW_GROUP_TITLES[j], LMHZW_GROUP_KEYS[j]), HEZHI_ZH, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[4], DINGWEI_KEYS[4], LMHZW_GROUP_TITLES[j], LMHZW_GROUP_KEYS[j]), HEZHI_DZX, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[5], DINGWEI_KEYS[5], LMHZW_GROUP_TITLES[j], LMHZW_GROUP_KEYS[j]), HEZHI_012, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[6], DINGWEI_KEYS[6], LMHZW_GROUP_TITLES[j], LMHZW_GROUP_KEYS[j]), HEZHI_SPJ, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[7], DINGWEI_KEYS[7], LMHZW_GROUP_TITLES[j], LMHZW_GROUP_KEYS[j]), TEN_NUMBERS, j);
                    }
                }
            } else if (title.equals("两码差")) {
                ssBase.clearAllZSTItems();
                ssBase.addZSTItem("任意两码差", "lmc");
                ssBase.addZSTItem("百十两码差", "lmc12");
                ssBase.addZSTItem("百个两码差", "lmc13");
                ssBase.addZSTItem("十个两码差", "lmc23");
                // Same structure again, over the LMC_GROUP_ groups, with TEN_NUMBERS.
                for (int j = 0; j < 4; j++) {
                    ssBase.addSsrowBase(new SSRowBase(LMH_GROUP2_TITLES[j], "", LMH_GROUP2_TITLES[j], LMH_GROUP2_KEYS[j]), TEN_NUMBERS, j + TOP_GROUP_KEY);
                    if (j < 3) {
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[0], DINGWEI_KEYS[0], LMC_GROUP_TITLES[j], LMC_GROUP_KEYS[j]), TEN_NUMBERS, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[1], DINGWEI_KEYS[1], LMC_GROUP_TITLES[j], LMC_GROUP_KEYS[j]), HEZHI_DX, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[2], DINGWEI_KEYS[2], LMC_GROUP_TITLES[j], LMC_GROUP_KEYS[j]), HEZHI_JO, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[3], DINGWEI_KEYS[3], LMC_GROUP_TITLES[j], LMC_GROUP_KEYS[j]), HEZHI_ZH, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[4], DINGWEI_KEYS[4], LMC_GROUP_TITLES[j], LMC_GROUP_KEYS[j]), HEZHI_DZX, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[5], DINGWEI_KEYS[5], LMC_GROUP_TITLES[j], LMC_GROUP_KEYS[j]), HEZHI_012, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[6], DINGWEI_KEYS[6], LMC_GROUP_TITLES[j], LMC_GROUP_KEYS[j]), HEZHI_SPJ, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[7], DINGWEI_KEYS[7], LMC_GROUP_TITLES[j], LMC_GROUP_KEYS[j]), TEN_NUMBERS, j);
                    }
                }
            } else if (title.equals("邻期和")) {
                ssBase.clearAllZSTItems();
                ssBase.addZSTItem("任意邻期和", "lqh");
                ssBase.addZSTItem("百位邻期和", "bailqh");
                ssBase.addZSTItem("十位邻期和", "shilqh");
                ssBase.addZSTItem("个位邻期和", "gelqh");

                // Same structure, over the LQH_GROUP_ groups. Like 两码和, it uses NINETEEN_NUMBERS
                // for the top row and for the first and last rows of each block.
                for (int j = 0; j < 4; j++) {
                    ssBase.addSsrowBase(new SSRowBase(LMH_GROUP2_TITLES[j], "", LMH_GROUP2_TITLES[j], LMH_GROUP2_KEYS[j]), NINETEEN_NUMBERS, j + TOP_GROUP_KEY);
                    if (j < 3) {
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[0], DINGWEI_KEYS[0], LQH_GROUP_TITLES[j], LQH_GROUP_KEYS[j]), NINETEEN_NUMBERS, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[1], DINGWEI_KEYS[1], LQH_GROUP_TITLES[j], LQH_GROUP_KEYS[j]), HEZHI_DX, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[2], DINGWEI_KEYS[2], LQH_GROUP_TITLES[j], LQH_GROUP_KEYS[j]), HEZHI_JO, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[3], DINGWEI_KEYS[3], LQH_GROUP_TITLES[j], LQH_GROUP_KEYS[j]), HEZHI_ZH, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[4], DINGWEI_KEYS[4], LQH_GROUP_TITLES[j], LQH_GROUP_KEYS[j]), HEZHI_DZX, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[5], DINGWEI_KEYS[5], LQH_GROUP_TITLES[j], LQH_GROUP_KEYS[j]), HEZHI_012, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[6], DINGWEI_KEYS[6], LQH_GROUP_TITLES[j], LQH_GROUP_KEYS[j]), HEZHI_SPJ, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[7], DINGWEI_KEYS[7], LQH_GROUP_TITLES[j], LQH_GROUP_KEYS[j]), NINETEEN_NUMBERS, j);
                    }
                }
            } else if (title.equals("邻期合")) {
                ssBase.clearAllZSTItems();
                ssBase.addZSTItem("任意邻期合", "lqhzw");
                ssBase.addZSTItem("百位邻期合", "bailqhzw");
                ssBase.addZSTItem("十位邻期合", "shilqhzw");
                ssBase.addZSTItem("个位邻期合", "gelqhzw");

                for (int j = 0; j < 4; j++) {
                    ssBase.addSsrowBase(new SSRowBase(LMH_GROUP2_TITLES[j], "", LMH_GROUP2_TITLES[j], LMH_GROUP2_KEYS[j]), TEN_NUMBERS, j + TOP_GROUP_KEY);
                    if (j < 3) {
                        // This first block row goes through the overload that takes two value
                        // arrays before the index and passes TEN_NUMBERS for both. The matching
                        // rows in the sibling branches pass one array.
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[0], DINGWEI_KEYS[0], LQHZW_GROUP_TITLES[j], LQHZW_GROUP_KEYS[j]), TEN_NUMBERS, TEN_NUMBERS, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[1], DINGWEI_KEYS[1], LQHZW_GROUP_TITLES[j], LQHZW_GROUP_KEYS[j]), HEZHI_DX, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[2], DINGWEI_KEYS[2], LQHZW_GROUP_TITLES[j], LQHZW_GROUP_KEYS[j]), HEZHI_JO, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[3], DINGWEI_KEYS[3], LQHZW_GROUP_TITLES[j], LQHZW_GROUP_KEYS[j]), HEZHI_ZH, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[4], DINGWEI_KEYS[4], LQHZW_GROUP_TITLES[j], LQHZW_GROUP_KEYS[j]), HEZHI_DZX, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[5], DINGWEI_KEYS[5], LQHZW_GROUP_TITLES[j], LQHZW_GROUP_KEYS[j]), HEZHI_012, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[6], DINGWEI_KEYS[6], LQHZW_GROUP_TITLES[j], LQHZW_GROUP_KEYS[j]), HEZHI_SPJ, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[7], DINGWEI_KEYS[7], LQHZW_GROUP_TITLES[j], LQHZW_GROUP_KEYS[j]), TEN_NUMBERS, j);
                    }
                }
            } else if (title.equals("邻期差")) {
                ssBase.clearAllZSTItems();
                ssBase.addZSTItem("任意邻期差", "lqc");
                ssBase.addZSTItem("百位邻期差", "bailqc");
                ssBase.addZSTItem("十位邻期差", "shilqc");
                ssBase.addZSTItem("个位邻期差", "gelqc");

                // Same structure, over the LQC_GROUP_ groups, with TEN_NUMBERS.
                for (int j = 0; j < 4; j++) {
                    ssBase.addSsrowBase(new SSRowBase(LMH_GROUP2_TITLES[j], "", LMH_GROUP2_TITLES[j], LMH_GROUP2_KEYS[j]), TEN_NUMBERS, j + TOP_GROUP_KEY);
                    if (j < 3) {
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[0], DINGWEI_KEYS[0], LQC_GROUP_TITLES[j], LQC_GROUP_KEYS[j]), TEN_NUMBERS, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[1], DINGWEI_KEYS[1], LQC_GROUP_TITLES[j], LQC_GROUP_KEYS[j]), HEZHI_DX, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[2], DINGWEI_KEYS[2], LQC_GROUP_TITLES[j], LQC_GROUP_KEYS[j]), HEZHI_JO, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[3], DINGWEI_KEYS[3], LQC_GROUP_TITLES[j], LQC_GROUP_KEYS[j]), HEZHI_ZH, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[4], DINGWEI_KEYS[4], LQC_GROUP_TITLES[j], LQC_GROUP_KEYS[j]), HEZHI_DZX, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[5], DINGWEI_KEYS[5], LQC_GROUP_TITLES[j], LQC_GROUP_KEYS[j]), HEZHI_012, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[6], DINGWEI_KEYS[6], LQC_GROUP_TITLES[j], LQC_GROUP_KEYS[j]), HEZHI_SPJ, j);
                        ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[7], DINGWEI_KEYS[7], LQC_GROUP_TITLES[j], LQC_GROUP_KEYS[j]), TEN_NUMBERS, j);
                    }
                }
            } else if (title.equals("升平降")) {
                // Rows 0..2 pair each positional SPJ array with its VALUES array. Rows 3..5 pass
                // single arrays, and rows 6 and 7 pair again.
                ssBase.addSsrowBase(SPJ_TITLES[0], SPJ_KEYS[0], BW_SPJ, BW_SPJ_VALUES);
                ssBase.addSsrowBase(SPJ_TITLES[1], SPJ_KEYS[1], SW_SPJ, SW_SPJ_VALUES);
                ssBase.addSsrowBase(SPJ_TITLES[2], SPJ_KEYS[2], GW_SPJ, GW_SPJ_VALUES);
                ssBase.addSsrowBase(SPJ_TITLES[3], SPJ_KEYS[3], SM_GS_1);
                ssBase.addSsrowBase(SPJ_TITLES[4], SPJ_KEYS[4], PM_GS);
                ssBase.addSsrowBase(SPJ_TITLES[5], SPJ_KEYS[5], JM_GS_1);
                ssBase.addSsrowBase(SPJ_TITLES[6], SPJ_KEYS[6], SPJ_ZUX, SPJ_ZUX_VALUES);
                ssBase.addSsrowBase(SPJ_TITLES[7], SPJ_KEYS[7], SPJ_DANX, SPJ_DANX_VALUES);
                ssBase.addSsrowBase(SPJ_TITLES[8], SPJ_KEYS[8], HEZHI_GONG, HEZHI_GONG_KEY);
            } else if (title.equals("邻孤传")) {
                // Same nine-row shape as 升平降, over the LGC_ arrays.
                ssBase.addSsrowBase(LGC_TITLES[0], LGC_KEYS[0], BW_LGC, BW_LGC_VALUES);
                ssBase.addSsrowBase(LGC_TITLES[1], LGC_KEYS[1], SW_LGC, SW_LGC_VALUES);
                ssBase.addSsrowBase(LGC_TITLES[2], LGC_KEYS[2], GW_LGC, GW_LGC_VALUES);
                ssBase.addSsrowBase(LGC_TITLES[3], LGC_KEYS[3], LM_GS_1);
                ssBase.addSsrowBase(LGC_TITLES[4], LGC_KEYS[4], GM_GS);
                ssBase.addSsrowBase(LGC_TITLES[5], LGC_KEYS[5], CM_GS);
                ssBase.addSsrowBase(LGC_TITLES[6], LGC_KEYS[6], LGC_ZUX, LGC_ZUX_VALUES);
                ssBase.addSsrowBase(LGC_TITLES[7], LGC_KEYS[7], LGC_DANX, LGC_DANX_VALUES);
                ssBase.addSsrowBase(LGC_TITLES[8], LGC_KEYS[8], HEZHI_GONG, HEZHI_GONG_KEY);
            } else if (title.equals("复隔中")) {
                // Same nine-row shape as 升平降, over the FGZ_ arrays.
                ssBase.addSsrowBase(FGZ_TITLES[0], FGZ_KEYS[0], BW_FGZ, BW_FGZ_VALUES);
                ssBase.addSsrowBase(FGZ_TITLES[1], FGZ_KEYS[1], SW_FGZ, SW_FGZ_VALUES);
                ssBase.addSsrowBase(FGZ_TITLES[2], FGZ_KEYS[2], GW_FGZ, GW_FGZ_VALUES);
                ssBase.addSsrowBase(FGZ_TITLES[3], FGZ_KEYS[3], FM_GS);
                ssBase.addSsrowBase(FGZ_TITLES[4], FGZ_KEYS[4], GM_GS_1);
                ssBase.addSsrowBase(FGZ_TITLES[5], FGZ_KEYS[5], ZM_GS);
                ssBase.addSsrowBase(FGZ_TITLES[6], FGZ_KEYS[6], FGZ_ZUX, FGZ_ZUX_VALUES);
                ssBase.addSsrowBase(FGZ_TITLES[7], FGZ_KEYS[7], FGZ_DANX, FGZ_DANX_VALUES);
                ssBase.addSsrowBase(FGZ_TITLES[8], FGZ_KEYS[8], HEZHI_GONG, HEZHI_GONG_KEY);
            } else if (title.equals("重斜跳")) {
                // Same nine-row shape as 升平降, over the CXT_ arrays.
                ssBase.addSsrowBase(CXT_TITLES[0], CXT_KEYS[0], BW_CXT, BW_CXT_VALUES);
                ssBase.addSsrowBase(CXT_TITLES[1], CXT_KEYS[1], SW_CXT, SW_CXT_VALUES);
                ssBase.addSsrowBase(CXT_TITLES[2], CXT_KEYS[2], GW_CXT, GW_CXT_VALUES);
                ssBase.addSsrowBase(CXT_TITLES[3], CXT_KEYS[3], CM_GS_1);
                ssBase.addSsrowBase(CXT_TITLES[4], CXT_KEYS[4], XM_GS);
                ssBase.addSsrowBase(CXT_TITLES[5], CXT_KEYS[5], TM_GS_1);
                ssBase.addSsrowBase(CXT_TITLES[6], CXT_KEYS[6], CXT_ZUX, CXT_ZUX_VALUES);
                ssBase.addSsrowBase(CXT_TITLES[7], CXT_KEYS[7], CXT_DANX, CXT_DANX_VALUES);
                ssBase.addSsrowBase(CXT_TITLES[8], CXT_KEYS[8], HEZHI_GONG, HEZHI_GONG_KEY);
            } else if (title.equals("热温冷")) {
                // Same nine-row shape as 升平降, over the RWL_ arrays.
                ssBase.addSsrowBase(RWL_TITLES[0], RWL_KEYS[0], BW_RWL, BW_RWL_VALUES);
                ssBase.addSsrowBase(RWL_TITLES[1], RWL_KEYS[1], SW_RWL, SW_RWL_VALUES);
                ssBase.addSsrowBase(RWL_TITLES[2], RWL_KEYS[2], GW_RWL, GW_RWL_VALUES);
                ssBase.addSsrowBase(RWL_TITLES[3], RWL_KEYS[3], RM_GS);
                ssBase.addSsrowBase(RWL_TITLES[4], RWL_KEYS[4], WM_GS);
                ssBase.addSsrowBase(RWL_TITLES[5], RWL_KEYS[5], LM_GS);
                ssBase.addSsrowBase(RWL_TITLES[6], RWL_KEYS[6], RWL_ZUX, RWL_ZUX_VALUES);
                ssBase.addSsrowBase(RWL_TITLES[7], RWL_KEYS[7], RWL_DANX, RWL_DANX_VALUES);
                ssBase.addSsrowBase(RWL_TITLES[8], RWL_KEYS[8], HEZHI_GONG, HEZHI_GONG_KEY);
            } else if (title.equals("四分区")) {
                // Rows 0..2 share the FQ4 array and rows 3..6 share FOUR_NUMBERS; only the titles
                // and keys tell them apart.
                ssBase.addSsrowBase(FQ4_TITLES[0], FQ4_KEYS[0], FQ4);
                ssBase.addSsrowBase(FQ4_TITLES[1], FQ4_KEYS[1], FQ4);
                ssBase.addSsrowBase(FQ4_TITLES[2], FQ4_KEYS[2], FQ4);
                ssBase.addSsrowBase(FQ4_TITLES[3], FQ4_KEYS[3], FOUR_NUMBERS);
                ssBase.addSsrowBase(FQ4_TITLES[4], FQ4_KEYS[4], FOUR_NUMBERS);
                ssBase.addSsrowBase(FQ4_TITLES[5], FQ4_KEYS[5], FOUR_NUMBERS);
                ssBase.addSsrowBase(FQ4_TITLES[6], FQ4_KEYS[6], FOUR_NUMBERS);
            } else if (title.equals("五分区")) {
                // Rows 0..2 share FQ5 and rows 3..7 share FQ5_3.
                ssBase.addSsrowBase(FQ5_TITLES[0], FQ5_KEYS[0], FQ5);
                ssBase.addSsrowBase(FQ5_TITLES[1], FQ5_KEYS[1], FQ5);
                ssBase.addSsrowBase(FQ5_TITLES[2], FQ5_KEYS[2], FQ5);
                ssBase.addSsrowBase(FQ5_TITLES[3], FQ5_KEYS[3], FQ5_3);
                ssBase.addSsrowBase(FQ5_TITLES[4], FQ5_KEYS[4], FQ5_3);
                ssBase.addSsrowBase(FQ5_TITLES[5], FQ5_KEYS[5], FQ5_3);
                ssBase.addSsrowBase(FQ5_TITLES[6], FQ5_KEYS[6], FQ5_3);
                ssBase.addSsrowBase(FQ5_TITLES[7], FQ5_KEYS[7], FQ5_3);
            } else if (title.equals("分解式")) {
                ssBase.clearAllZSTItems();
                // Two TEN_NUMBERS rows, and no chart item because of the clear just above.
                ssBase.addSsrowBase(FJS_TITLES[0], FJS_KEYS[0], TEN_NUMBERS);
                ssBase.addSsrowBase(FJS_TITLES[1], FJS_KEYS[1], TEN_NUMBERS);
            } else if (title.equals("和值振幅")) {
                ssBase.clearAllZSTItems();
                // Replaces the default chart item with one keyed "hzzf", reusing the title as its
                // label.
                ssBase.addZSTItem(title, "hzzf");
                // Row 0 uses TWEENSEVEN_NUMBERS, and rows 1..6 borrow the JZ_ value sets.
                ssBase.addSsrowBase(HZ_TITLES[0], HZ_KEYS[0], TWEENSEVEN_NUMBERS);
                ssBase.addSsrowBase(HZ_TITLES[1], HZ_KEYS[1], JZ_DX);
                ssBase.addSsrowBase(HZ_TITLES[2], HZ_KEYS[2], JZ_JO);
                ssBase.addSsrowBase(HZ_TITLES[3], HZ_KEYS[3], JZ_ZH);
                ssBase.addSsrowBase(HZ_TITLES[4], HZ_KEYS[4], JZ_DZX);
                ssBase.addSsrowBase(HZ_TITLES[5], HZ_KEYS[5], JZ_012);
                ssBase.addSsrowBase(HZ_TITLES[6], HZ_KEYS[6], JZ_SPJ);
                ssBase.addSsrowBase(HZ_TITLES[7], HZ_KEYS[7], FOUR_NUMBERS, FOUR_FROM_1_NUMBERS);
                ssBase.addSsrowBase(HZ_TITLES[8], HZ_KEYS[8], FIVE_NUMBERS, FIVE_FROM_1_NUMBERS);
                // Arrays.copyOfRange(TEN_FROM_1_NUMBERS, 0, n) returns a new array of the first n
                // entries, with n = 6..9 here, paired with SIX_NUMBERS through NINE_NUMBERS. Rows
                // 7 and 8 use the prebuilt FOUR_ and FIVE_FROM_1_NUMBERS instead. If
                // TEN_FROM_1_NUMBERS held fewer than n entries, copyOfRange would pad the tail
                // with nulls rather than throw.
                ssBase.addSsrowBase(HZ_TITLES[9], HZ_KEYS[9], SIX_NUMBERS, Arrays.copyOfRange(TEN_FROM_1_NUMBERS, 0, 6));
                ssBase.addSsrowBase(HZ_TITLES[10], HZ_KEYS[10], SEVEN_NUMBERS, Arrays.copyOfRange(TEN_FROM_1_NUMBERS, 0, 7));
                ssBase.addSsrowBase(HZ_TITLES[11], HZ_KEYS[11], EIGHT_NUMBERS, Arrays.copyOfRange(TEN_FROM_1_NUMBERS, 0, 8));
                ssBase.addSsrowBase(HZ_TITLES[12], HZ_KEYS[12], NINE_NUMBERS, Arrays.copyOfRange(TEN_FROM_1_NUMBERS, 0, 9));
            } else if (title.equals("组36分类")) {
                // Four single-array rows, two taken from Z6LM_ arrays and two from Z3LM_ arrays.
                ssBase.addSsrowBase(Z3Z6LM_TITLES[0], Z3Z6LM_KEYS[0], Z6LM_1);
                ssBase.addSsrowBase(Z3Z6LM_TITLES[1], Z3Z6LM_KEYS[1], Z6LM_2);
                ssBase.addSsrowBase(Z3Z6LM_TITLES[2], Z3Z6LM_KEYS[2], Z3LM_1);
                ssBase.addSsrowBase(Z3Z6LM_TITLES[3], Z3Z6LM_KEYS[3], Z3LM_2);
            } else if (title.equals("号码胆组")) {
                ssBase.clearAllZSTItems();
                // Six groups, j = 0..5, of two rows each. The first row's title is DANMA_TITLES[0]
                // with j + 1 appended, so group 0 gets the suffix "1" and group 5 gets "6". Both
                // rows pass false as the fifth SSRowBase argument.
                for (int j = 0; j < 6; j++) {
                    ssBase.addSsrowBase(new SSRowBase(DANMA_TITLES[0] + (j + 1), DANMA_KEYS[0], DANMA_GROUP_TITLES[j], DANMA_GROUP_KEYS[j], false), TEN_NUMBERS, j);
                    ssBase.addSsrowBase(new SSRowBase(DANMA_TITLES[1], DANMA_KEYS[1], DANMA_GROUP_TITLES[j], DANMA_GROUP_KEYS[j], false), FOUR_NUMBERS, j);
                }
            } else if (title.equals("组选间距")) {
                // Row 0 uses ZXJJ_ZXJJ, and rows 1..5 all use TEN_NUMBERS.
                ssBase.addSsrowBase(ZXJJ_TITLES[0], ZXJJ_KEYS[0], ZXJJ_ZXJJ);
                ssBase.addSsrowBase(ZXJJ_TITLES[1], ZXJJ_KEYS[1], TEN_NUMBERS);
                ssBase.addSsrowBase(ZXJJ_TITLES[2], ZXJJ_KEYS[2], TEN_NUMBERS);
                ssBase.addSsrowBase(ZXJJ_TITLES[3], ZXJJ_KEYS[3], TEN_NUMBERS);
                ssBase.addSsrowBase(ZXJJ_TITLES[4], ZXJJ_KEYS[4], TEN_NUMBERS);
                ssBase.addSsrowBase(ZXJJ_TITLES[5], ZXJJ_KEYS[5], TEN_NUMBERS);
            } else if (title.equals("组选两码")) {
                // setSsrowBase receives ZUXLM with the title's own key. Then four more rows are
                // added with an empty row title, the same key and group index j = 0..3.
                ssBase.setSsrowBase(ZUXLM, key);
                for (int j = 0; j < 4; j++) {
                    ssBase.addSsrowBase(new SSRowBase("", key, ZUXLM_GROUP_TITLES[j], ZUXLM_GROUP_KEYS[j]), ZUXLM, j);
                }
            } else if (title.equals("直选两码")) {
                // two-digit numbers "00" to "99"
                String numberList[] = new String[100];
                // Builds 100 two-character labels. Values below 10 get a leading "0", so 7 becomes
                // "07" while 42 stays "42"; the result runs from "00" to "99" in numeric order.
                for (int j = 0; j < 100; j++) {
                    numberList[j] = j < 10 ? "0" + j : "" + j;
                }
                // All four rows receive the same array instance. They reuse the ZUXLM_GROUP_
                // titles and keys from 组选两码.
                for (int j = 0; j < 4; j++) {
                    ssBase.addSsrowBase(new SSRowBase("", key, ZUXLM_GROUP_TITLES[j], ZUXLM_GROUP_KEYS[j]), numberList, j);
                }
            } else if (title.equals("除四余数")) {
                // Seven rows sharing FOUR_NUMBERS, told apart only by their C4YS title and key.
                ssBase.addSsrowBase(C4YS_TITLES[0], C4YS_KEYS[0], FOUR_NUMBERS);
                ssBase.addSsrowBase(C4YS_TITLES[1], C4YS_KEYS[1], FOUR_NUMBERS);
                ssBase.addSsrowBase(C4YS_TITLES[2], C4YS_KEYS[2], FOUR_NUMBERS);
                ssBase.addSsrowBase(C4YS_TITLES[3], C4YS_KEYS[3], FOUR_NUMBERS);
                ssBase.addSsrowBase(C4YS_TITLES[4], C4YS_KEYS[4], FOUR_NUMBERS);
                ssBase.addSsrowBase(C4YS_TITLES[5], C4YS_KEYS[5], FOUR_NUMBERS);
                ssBase.addSsrowBase(C4YS_TITLES[6], C4YS_KEYS[6], FOUR_NUMBERS);
            } else if (title.equals("除五余数")) {
                // Rows 0..2 use FIVE_NUMBERS and rows 3..7 use FOUR_NUMBERS.
                ssBase.addSsrowBase(C5YS_TITLES[0], C5YS_KEYS[0], FIVE_NUMBERS);
                ssBase.addSsrowBase(C5YS_TITLES[1], C5YS_KEYS[1], FIVE_NUMBERS);
                ssBase.addSsrowBase(C5YS_TITLES[2], C5YS_KEYS[2], FIVE_NUMBERS);
                ssBase.addSsrowBase(C5YS_TITLES[3], C5YS_KEYS[3], FOUR_NUMBERS);
                ssBase.addSsrowBase(C5YS_TITLES[4], C5YS_KEYS[4], FOUR_NUMBERS);
                ssBase.addSsrowBase(C5YS_TITLES[5], C5YS_KEYS[5], FOUR_NUMBERS);
                ssBase.addSsrowBase(C5YS_TITLES[6], C5YS_KEYS[6], FOUR_NUMBERS);
                ssBase.addSsrowBase(C5YS_TITLES[7], C5YS_KEYS[7], FOUR_NUMBERS);
            } else if (title.equals("类型形态")) {
                ssBase.clearAllZSTItems();
                // A single chart item keyed "hmfb". Rows 1 and 2 pair their arrays with VALUES
                // arrays.
                ssBase.addZSTItem("号码分布-类型形态走势图", "hmfb");
                ssBase.addSsrowBase(LEIXING_TITLES[0], LEIXING_KEYS[0], LEIXING);
                ssBase.addSsrowBase(LEIXING_TITLES[1], LEIXING_KEYS[1], XINGTAI_LEIXING, XINGTAI_LEIXING_VALUES);
                ssBase.addSsrowBase(LEIXING_TITLES[2], LEIXING_KEYS[2], LIANHAO_LEIXING, LIANHAO_LEIXING_VALUES);
            } else if (title.equals("顺序排列")) {
                ssBase.clearAllZSTItems();
                // Three chart items keyed "zxs", "zjs" and "zds", matching the three SHUNXU groups
                // below, which follow the 定位 eight-row pattern.
                ssBase.addZSTItem("最小数", "zxs");
                ssBase.addZSTItem("中间数", "zjs");
                ssBase.addZSTItem("最大数", "zds");
                for (int j = 0; j < 3; j++) {
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[0], DINGWEI_KEYS[0], SHUNXU_GROUP_TITLES[j], SHUNXU_GROUP_KEYS[j]), TEN_NUMBERS, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[1], DINGWEI_KEYS[1], SHUNXU_GROUP_TITLES[j], SHUNXU_GROUP_KEYS[j]), HEZHI_DX, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[2], DINGWEI_KEYS[2], SHUNXU_GROUP_TITLES[j], SHUNXU_GROUP_KEYS[j]), HEZHI_JO, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[3], DINGWEI_KEYS[3], SHUNXU_GROUP_TITLES[j], SHUNXU_GROUP_KEYS[j]), HEZHI_ZH, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[4], DINGWEI_KEYS[4], SHUNXU_GROUP_TITLES[j], SHUNXU_GROUP_KEYS[j]), HEZHI_DZX, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[5], DINGWEI_KEYS[5], SHUNXU_GROUP_TITLES[j], SHUNXU_GROUP_KEYS[j]), HEZHI_012, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[6], DINGWEI_KEYS[6], SHUNXU_GROUP_TITLES[j], SHUNXU_GROUP_KEYS[j]), HEZHI_SPJ, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[7], DINGWEI_KEYS[7], SHUNXU_GROUP_TITLES[j], SHUNXU_GROUP_KEYS[j]), TEN_NUMBERS, j);
                }
            } else if (title.equals("定位遗漏")) {
                ssBase.clearAllZSTItems();
                ssBase.addZSTItem("定位遗漏", "dwyl");
                ssBase.addZSTItem("百位定位遗漏", "baidwyl");
                ssBase.addZSTItem("十位定位遗漏", "shidwyl");
                ssBase.addZSTItem("个位定位遗漏", "gedwyl");
                // This branch builds four groups, j = 0..3, each with the full eight rows. There
                // is no j < 3 guard, so ZHIXYL_GROUP_TITLES and ZHIXYL_GROUP_KEYS are also read at
                // index 3, giving 32 rows. No TOP_GROUP_KEY offset is applied.
                for (int j = 0; j < 4; j++) {
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[0], DINGWEI_KEYS[0], ZHIXYL_GROUP_TITLES[j], ZHIXYL_GROUP_KEYS[j]), TEN_NUMBERS, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[1], DINGWEI_KEYS[1], ZHIXYL_GROUP_TITLES[j], ZHIXYL_GROUP_KEYS[j]), HEZHI_DX, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[2], DINGWEI_KEYS[2], ZHIXYL_GROUP_TITLES[j], ZHIXYL_GROUP_KEYS[j]), HEZHI_JO, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[3], DINGWEI_KEYS[3], ZHIXYL_GROUP_TITLES[j], ZHIXYL_GROUP_KEYS[j]), HEZHI_ZH, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[4], DINGWEI_KEYS[4], ZHIXYL_GROUP_TITLES[j], ZHIXYL_GROUP_KEYS[j]), HEZHI_DZX, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[5], DINGWEI_KEYS[5], ZHIXYL_GROUP_TITLES[j], ZHIXYL_GROUP_KEYS[j]), HEZHI_012, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[6], DINGWEI_KEYS[6], ZHIXYL_GROUP_TITLES[j], ZHIXYL_GROUP_KEYS[j]), HEZHI_SPJ, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[7], DINGWEI_KEYS[7], ZHIXYL_GROUP_TITLES[j], ZHIXYL_GROUP_KEYS[j]), TEN_NUMBERS, j);
                }
            } else if (title.equals("组选遗漏")) {
                ssBase.clearAllZSTItems();
                ssBase.addZSTItem("组选遗漏", "zxyl");
                ssBase.addZSTItem("百位组选遗漏", "baizxyl");
                ssBase.addZSTItem("十位组选遗漏", "shizxyl");
                ssBase.addZSTItem("个位组选遗漏", "gezxyl");

                // Same 4 × 8 layout as 定位遗漏, over the ZUXYL_GROUP_ arrays.
                for (int j = 0; j < 4; j++) {
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[0], DINGWEI_KEYS[0], ZUXYL_GROUP_TITLES[j], ZUXYL_GROUP_KEYS[j]), TEN_NUMBERS, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[1], DINGWEI_KEYS[1], ZUXYL_GROUP_TITLES[j], ZUXYL_GROUP_KEYS[j]), HEZHI_DX, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[2], DINGWEI_KEYS[2], ZUXYL_GROUP_TITLES[j], ZUXYL_GROUP_KEYS[j]), HEZHI_JO, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[3], DINGWEI_KEYS[3], ZUXYL_GROUP_TITLES[j], ZUXYL_GROUP_KEYS[j]), HEZHI_ZH, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[4], DINGWEI_KEYS[4], ZUXYL_GROUP_TITLES[j], ZUXYL_GROUP_KEYS[j]), HEZHI_DZX, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[5], DINGWEI_KEYS[5], ZUXYL_GROUP_TITLES[j], ZUXYL_GROUP_KEYS[j]), HEZHI_012, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[6], DINGWEI_KEYS[6], ZUXYL_GROUP_TITLES[j], ZUXYL_GROUP_KEYS[j]), HEZHI_SPJ, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[7], DINGWEI_KEYS[7], ZUXYL_GROUP_TITLES[j], ZUXYL_GROUP_KEYS[j]), TEN_NUMBERS, j);
                }
            } else if (title.equals("码合三码")) {
                // Only setSsrowBase is called, with LMHZW3M and the title's key; the default chart
                // item stays.
                ssBase.setSsrowBase(LMHZW3M, key);
            } else if (title.equals("码差三码")) {
                ssBase.setSsrowBase(LMCZH3M, key);
            } else if (title.equals("最数码合") || title.equals("最数码和") || title.equals("最数码差")) {
                // One branch serves three titles. The inner chain picks three chart items for each
                // title, and the loop below shares the ZSLMC_GROUP_ groups among all three.
                ssBase.clearAllZSTItems();
                if (title.equals("最数码和")) {
                    ssBase.addZSTItem("最大中间两码和", "djlmh");
                    ssBase.addZSTItem("最大最小两码和", "dxlmh");
                    ssBase.addZSTItem("中间最小两码和", "jxlmh");
                } else if (title.equals("最数码合")) {
                    ssBase.addZSTItem("最大中间两码合", "djlmhzw");
                    ssBase.addZSTItem("最大最小两码合", "dxlmhzw");
                    ssBase.addZSTItem("中间最小两码合", "jxlmhzw");
                } else if (title.equals("最数码差")) {
                    ssBase.addZSTItem("最大中间两码差", "djlmc");
                    ssBase.addZSTItem("最大最小两码差", "dxlmc");
                    ssBase.addZSTItem("中间最小两码差", "jxlmc");
                }
                for (int j = 0; j < 3; j++) {
                    // The ternary chooses NINETEEN_NUMBERS for 最数码和 and TEN_NUMBERS for 最数码合 and
                    // 最数码差. The choice applies to the first and last rows of each of the three
                    // groups.
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[0], DINGWEI_KEYS[0], ZSLMC_GROUP_TITLES[j], ZSLMC_GROUP_KEYS[j]), title.equals("最数码和") ? NINETEEN_NUMBERS : TEN_NUMBERS, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[1], DINGWEI_KEYS[1], ZSLMC_GROUP_TITLES[j], ZSLMC_GROUP_KEYS[j]), HEZHI_DX, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[2], DINGWEI_KEYS[2], ZSLMC_GROUP_TITLES[j], ZSLMC_GROUP_KEYS[j]), HEZHI_JO, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[3], DINGWEI_KEYS[3], ZSLMC_GROUP_TITLES[j], ZSLMC_GROUP_KEYS[j]), HEZHI_ZH, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[4], DINGWEI_KEYS[4], ZSLMC_GROUP_TITLES[j], ZSLMC_GROUP_KEYS[j]), HEZHI_DZX, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[5], DINGWEI_KEYS[5], ZSLMC_GROUP_TITLES[j], ZSLMC_GROUP_KEYS[j]), HEZHI_012, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[6], DINGWEI_KEYS[6], ZSLMC_GROUP_TITLES[j], ZSLMC_GROUP_KEYS[j]), HEZHI_SPJ, j);
                    ssBase.addSsrowBase(new SSRowBase(DINGWEI_TITLES[7], DINGWEI_KEYS[7], ZSLMC_GROUP_TITLES[j], ZSLMC_GROUP_KEYS[j]), title.equals("最数码和") ? NINETEEN_NUMBERS : TEN_NUMBERS, j);
                }
            } else if (title.equals("万能四码")) {
                // Each 万能 branch hands one prebuilt array to setSsrowBase with the title's key:
                // WN4M, WN5M, WN6M or WN7M.
                ssBase.setSsrowBase(WN4M, key);
            } else if (title.equals("万能五码")) {
                ssBase.setSsrowBase(WN5M, key);
            } else if (title.equals("万能六码")) {
                ssBase.setSsrowBase(WN6M, key);
            } else if (title.equals("万能七码")) {
                ssBase.setSsrowBase(WN7M, key);
            } else if (title.equals("两码合差")) {
                // Four groups of two rows, with false passed as the fifth SSRowBase argument.
                for (int j = 0; j < 4; j++) {

                    // When btnName contains "ssq" or "dlt" (a case-sensitive substring match), the
                    // _SSQ titles, keys and group arrays are used; otherwise the LMHC arrays are.
                    // btnName does not change inside the loop, so all four groups take the same
                    // side.
                    if (!btnName.contains("ssq") && !btnName.contains("dlt")) {
                        ssBase.addSsrowBase(new SSRowBase(LMHC_TITLES[0], LMHC_KEYS[0], LMHC_GROUP_TITLES[j], LMHC_GROUP_KEYS[j], false), TEN_NUMBERS, j);
                        // Group 0's second row uses SEVEN_NUMBERS, and groups 1..3 use
                        // THREE_NUMBERS.
                        ssBase.addSsrowBase(new SSRowBase(LMHC_TITLES[1], LMHC_KEYS[1], LMHC_GROUP_TITLES[j], LMHC_GROUP_KEYS[j], false), j == 0 ? SEVEN_NUMBERS : THREE_NUMBERS, j);
                    } else {
                        ssBase.addSsrowBase(new SSRowBase(LMHC_TITLES_SSQ[0], LMHC_KEYS_SSQ[0], LMHC_GROUP_TITLES_SSQ[j], LMHC_GROUP_KEYS_SSQ[j], false), TEN_NUMBERS, j);
                        ssBase.addSsrowBase(new SSRowBase(LMHC_TITLES_SSQ[1], LMHC_KEYS_SSQ[1], LMHC_GROUP_TITLES_SSQ[j], LMHC_GROUP_KEYS_SSQ[j], false), j == 0 ? SEVEN_NUMBERS : THREE_NUMBERS, j);
                    }
                }
            } else if (title.equals("大小数和")) {
                // Two single-array rows. The following 数和 branches, up to 012路数和, have the same
                // one-array shape with two or three rows.
                ssBase.addSsrowBase(DXSH_TITLES[0], DXSH_KEYS[0], DSH_TMH1);
                ssBase.addSsrowBase(DXSH_TITLES[1], DXSH_KEYS[1], XSH_TMH1);
            } else if (title.equals("奇偶数和")) {
                ssBase.addSsrowBase(JOSH_TITLES[0], JOSH_KEYS[0], JSH_TMH1);
                ssBase.addSsrowBase(JOSH_TITLES[1], JOSH_KEYS[1], OSH_TMH1);
            } else if (title.equals("质合数和")) {
                ssBase.addSsrowBase(ZHSH_TITLES[0], ZHSH_KEYS[0], ZSH_TMH1);
                ssBase.addSsrowBase(ZHSH_TITLES[1], ZHSH_KEYS[1], HSH_TMH1);
            } else if (title.equals("阴阳数和")) {
                ssBase.addSsrowBase(YYSH_TITLES[0], YYSH_KEYS[0], YINSH_TMH1);
                ssBase.addSsrowBase(YYSH_TITLES[1], YYSH_KEYS[1], YANGSH_TMH1);
            } else if (title.equals("大中小数和")) {
                ssBase.addSsrowBase(DZXSH_TITLES[0], DZXSH_KEYS[0], DSH_TMH2);
                ssBase.addSsrowBase(DZXSH_TITLES[1], DZXSH_KEYS[1], ZSH_TMH2);
                ssBase.addSsrowBase(DZXSH_TITLES[2], DZXSH_KEYS[2], XSH_TMH2);
            } else if (title.equals("012路数和")) {
                ssBase.addSsrowBase(LU012SH_TITLES[0], LU012SH_KEYS[0], LU0SH_TMH2);
                ssBase.addSsrowBase(LU012SH_TITLES[1], LU012SH_KEYS[1], LU1SH_TMH2);
                ssBase.addSsrowBase(LU012SH_TITLES[2], LU012SH_KEYS[2], LU2SH_TMH2);
            } else if (title.equals("大小奇偶")) {
                // Rows 0..2 share DXJO_VALUES and rows 3..6 share FOUR_NUMBERS. 大小质合 and 大小阴阳
                // repeat this shape with DXZH_VALUES and DXYY_VALUES.
                ssBase.addSsrowBase(DXJO_TITLES[0], DXJO_KEYS[0], DXJO_VALUES);
                ssBase.addSsrowBase(DXJO_TITLES[1], DXJO_KEYS[1], DXJO_VALUES);
                ssBase.addSsrowBase(DXJO_TITLES[2], DXJO_KEYS[2], DXJO_VALUES);
                ssBase.addSsrowBase(DXJO_TITLES[3], DXJO_KEYS[3], FOUR_NUMBERS);
                ssBase.addSsrowBase(DXJO_TITLES[4], DXJO_KEYS[4], FOUR_NUMBERS);
                ssBase.addSsrowBase(DXJO_TITLES[5], DXJO_KEYS[5], FOUR_NUMBERS);
                ssBase.addSsrowBase(DXJO_TITLES[6], DXJO_KEYS[6], FOUR_NUMBERS);
            } else if (title.equals("大小质合")) {
                ssBase.addSsrowBase(DXZH_TITLES[0], DXZH_KEYS[0], DXZH_VALUES);
                ssBase.addSsrowBase(DXZH_TITLES[1], DXZH_KEYS[1], DXZH_VALUES);
                ssBase.addSsrowBase(DXZH_TITLES[2], DXZH_KEYS[2], DXZH_VALUES);
                ssBase.addSsrowBase(DXZH_TITLES[3], DXZH_KEYS[3], FOUR_NUMBERS);
                ssBase.addSsrowBase(DXZH_TITLES[4], DXZH_KEYS[4], FOUR_NUMBERS);
                ssBase.addSsrowBase(DXZH_TITLES[5], DXZH_KEYS[5], FOUR_NUMBERS);
                ssBase.addSsrowBase(DXZH_TITLES[6], DXZH_KEYS[6], FOUR_NUMBERS);
            } else if (title.equals("大小阴阳")) {
                ssBase.addSsrowBase(DXYY_TITLES[0], DXYY_KEYS[0], DXYY_VALUES);
                ssBase.addSsrowBase(DXYY_TITLES[1], DXYY_KEYS[1], DXYY_VALUES);
                ssBase.addSsrowBase(DXYY_TITLES[2], DXYY_KEYS[2], DXYY_VALUES);
                ssBase.addSsrowBase(DXYY_TITLES[3], DXYY_KEYS[3], FOUR_NUMBERS);
                ssBase.addSsrowBase(DXYY_TITLES[4], DXYY_KEYS[4], FOUR_NUMBERS);
                ssBase.addSsrowBase(DXYY_TITLES[5], DXYY_KEYS[5], FOUR_NUMBERS);
                ssBase.addSsrowBase(DXYY_TITLES[6], DXYY_KEYS[6], FOUR_NUMBERS);
            } else if (title.equals("跨度邻期和") || title.equals("跨度邻期合") || title.equals("跨度邻期差")
                    || title.equals("合值邻期和") || title.equals("合值邻期合") || title.equals("合值邻期差")
                    || title.equals("最大数邻期和") || title.equals("最大数邻期合") || title.equals("最大数邻期差")
                    || title.equals("中间数邻期和") || title.equals("中间数邻期合") || title.equals("中间数邻期差")
                    || title.equals("最小数邻期和") || title.equals("最小数邻期合") || title.equals("最小数邻期差")
                    || title.equals("最大数组选遗漏") || title.equals("中间数组选遗漏") || title.equals("最小数组选遗漏")
                    || title.equals("最数定位遗漏") || title.equals("最大数定位遗漏") || title.equals("中间数定位遗漏") || title.equals("最小数定位遗漏")) {
                // rows follow the 均值 layout with the title and key substituted
                String[] numbers = TEN_NUMBERS;
                // The test is for 和, not 合. For "跨度邻期和", numbers becomes NINETEEN_NUMBERS, while
                // "跨度邻期合" and "跨度邻期差" keep TEN_NUMBERS. The 遗漏 titles in this group contain
                // neither character and also keep TEN_NUMBERS.
                if (title.contains("和")) {
                    numbers = NINETEEN_NUMBERS;
                }
                // Each row is a renamed JZ_ row. String.replace swaps every occurrence of "均值" in
                // the title for this title, and every "jz" in the key for this title's key; a
                // template string without the substring passes through unchanged. Rows 0 and 7
                // take numbers, and rows 1..6 take the JZ_ value sets.
                ssBase.addSsrowBase(JZ_TITLES[0].replace("均值", title), JZ_KEYS[0].replace("jz", key), numbers);
                ssBase.addSsrowBase(JZ_TITLES[1].replace("均值", title), JZ_KEYS[1].replace("jz", key), JZ_DX);
                ssBase.addSsrowBase(JZ_TITLES[2].replace("均值", title), JZ_KEYS[2].replace("jz", key), JZ_JO);
                ssBase.addSsrowBase(JZ_TITLES[3].replace("均值", title), JZ_KEYS[3].replace("jz", key), JZ_ZH);
                ssBase.addSsrowBase(JZ_TITLES[4].replace("均值", title), JZ_KEYS[4].replace("jz", key), JZ_DZX);
                ssBase.addSsrowBase(JZ_TITLES[5].replace("均值", title), JZ_KEYS[5].replace("jz", key), JZ_012);
                ssBase.addSsrowBase(JZ_TITLES[6].replace("均值", title), JZ_KEYS[6].replace("jz", key), JZ_SPJ);
                ssBase.addSsrowBase(JZ_TITLES[7].replace("均值", title), JZ_KEYS[7].replace("jz", key), numbers);
            } else if (title.equals("位积和") || title.equals("位积合") || title.equals("反位积和") || title.equals("反位积合")) {
                String[] numbers = TEN_NUMBERS;
                // 位积和 and 反位积和 get 55 labels for their first row, while 位积合 and 反位积合 keep
                // TEN_NUMBERS.
                if (title.contains("和")) {
                    numbers = new String[55];
                    for (int j = 0; j < 55; j++) {
                        // j + "" gives plain decimal text with no padding, unlike the 直选两码 labels:
                        // 5 stays "5" and 54 is "54", so the array runs from "0" to "54".
                        numbers[j] = j + "";
                    }
                }
                // Same renaming as the previous branch, but only rows 0..6 are built; there is no
                // eighth row here.
                ssBase.addSsrowBase(JZ_TITLES[0].replace("均值", title), JZ_KEYS[0].replace("jz", key), numbers);
                ssBase.addSsrowBase(JZ_TITLES[1].replace("均值", title), JZ_KEYS[1].replace("jz", key), JZ_DX);
                ssBase.addSsrowBase(JZ_TITLES[2].replace("均值", title), JZ_KEYS[2].replace("jz", key), JZ_JO);
                ssBase.addSsrowBase(JZ_TITLES[3].replace("均值", title), JZ_KEYS[3].replace("jz", key), JZ_ZH);
                ssBase.addSsrowBase(JZ_TITLES[4].replace("均值", title), JZ_KEYS[4].replace("jz", key), JZ_DZX);
                ssBase.addSsrowBase(JZ_TITLES[5].replace("均值", title), JZ_KEYS[5].replace("jz", key), JZ_012);
                ssBase.addSsrowBase(JZ_TITLES[6].replace("均值", title), JZ_KEYS[6].replace("jz", key), JZ_SPJ);
            } else if (title.equals("区段")) {
                // A single row built from the QUDUAN_QUDUAN_ pair.
                ssBase.addSsrowBase(QUDUAN_TITLES[0], QUDUAN_KEYS[0], QUDUAN_QUDUAN_TITLES, QUDUAN_QUDUAN_KEYS);
            } else if (title.equals("最数大小奇偶") || title.equals("最数大小质合") || title.equals("最数大小阴阳")) {
                String[] numbers = TEN_NUMBERS;
                // Each of the three titles gets seven rows: its matching ZSDX array for rows 0..2
                // and FOUR_NUMBERS for rows 3..6.
                if (title.equals("最数大小奇偶")) {
                    ssBase.addSsrowBase(ZSDXJO_TITLES[0], ZSDXJO_KEYS[0], ZSDXJO);
                    ssBase.addSsrowBase(ZSDXJO_TITLES[1], ZSDXJO_KEYS[1], ZSDXJO);
                    ssBase.addSsrowBase(ZSDXJO_TITLES[2], ZSDXJO_KEYS[2], ZSDXJO);
                    ssBase.addSsrowBase(ZSDXJO_TITLES[3], ZSDXJO_KEYS[3], FOUR_NUMBERS);
                    ssBase.addSsrowBase(ZSDXJO_TITLES[4], ZSDXJO_KEYS[4], FOUR_NUMBERS);
                    ssBase.addSsrowBase(ZSDXJO_TITLES[5], ZSDXJO_KEYS[5], FOUR_NUMBERS);
                    ssBase.addSsrowBase(ZSDXJO_TITLES[6], ZSDXJO_KEYS[6], FOUR_NUMBERS);
                } else if (title.equals("最数大小质合")) {
                    ssBase.addSsrowBase(ZSDXZH_TITLES[0], ZSDXZH_KEYS[0], ZSDXZH);
                    ssBase.addSsrowBase(ZSDXZH_TITLES[1], ZSDXZH_KEYS[1], ZSDXZH);
                    ssBase.addSsrowBase(ZSDXZH_TITLES[2], ZSDXZH_KEYS[2], ZSDXZH);
                    ssBase.addSsrowBase(ZSDXZH_TITLES[3], ZSDXZH_KEYS[3], FOUR_NUMBERS);
                    ssBase.addSsrowBase(ZSDXZH_TITLES[4], ZSDXZH_KEYS[4], FOUR_NUMBERS);
                    ssBase.addSsrowBase(ZSDXZH_TITLES[5], ZSDXZH_KEYS[5], FOUR_NUMBERS);
                    ssBase.addSsrowBase(ZSDXZH_TITLES[6], ZSDXZH_KEYS[6], FOUR_NUMBERS);
                } else if (title.equals("最数大小阴阳")) {
                    ssBase.addSsrowBase(ZSDXYY_TITLES[0], ZSDXYY_KEYS[0], ZSDXYY);
                    ssBase.addSsrowBase(ZSDXYY_TITLES[1], ZSDXYY_KEYS[1], ZSDXYY);
                    ssBase.addSsrowBase(ZSDXYY_TITLES[2], ZSDXYY_KEYS[2], ZSDXYY);
                    ssBase.addSsrowBase(ZSDXYY_TITLES[3], ZSDXYY_KEYS[3], FOUR_NUMBERS);
                    ssBase.addSsrowBase(ZSDXYY_TITLES[4], ZSDXYY_KEYS[4], FOUR_NUMBERS);
                    ssBase.addSsrowBase(ZSDXYY_TITLES[5], ZSDXYY_KEYS[5], FOUR_NUMBERS);
                    ssBase.addSsrowBase(ZSDXYY_TITLES[6], ZSDXYY_KEYS[6], FOUR_NUMBERS);
                }
            } else if (title.equals("直选垃圾注")) {
                // Clears the chart items and adds none. The three rows use literal titles and keys
                // rather than SSConstant arrays, each with TEN_NUMBERS.
                ssBase.clearAllZSTItems();
                ssBase.addSsrowBase("百位", "bw_zhisha", TEN_NUMBERS);
                ssBase.addSsrowBase("十位", "sw_zhisha", TEN_NUMBERS);
                ssBase.addSsrowBase("个位", "gw_zhisha", TEN_NUMBERS);
            }
            // Appended for every title, matched or not, so zbList ends with exactly
            // TITLES_NEW.length entries in title order.
            zbList.add(ssBase);
            // Added right after its SSBase, so numberList4 stays aligned with zbList index for
            // index. The title fills both SSItem strings, and the flag is false, unlike the true
            // used for the digits in numberList1.
            numberList4.add(new SSItem(title, title, false));
        }
    }
}
