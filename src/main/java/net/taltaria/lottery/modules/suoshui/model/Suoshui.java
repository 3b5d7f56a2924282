/*
 * Keeps the selection state of one Suoshui setup. It holds numbered SSItem lists whose entries
 * carry a selected flag, plus zbList, a list of SSBase groups built from SSConstant tables, with
 * numberList4 holding one title entry per group in the same order. The String constructor lays out
 * ten digits per list and the full zbList only for lotIds outside ssq, ssq-blue, qxc-blue, dlt,
 * dlt-blue, the P5 ids and 3d-zuxuan; for those ids the lists start empty. setNumberAllValues
 * rebuilds the number lists for a lotId, setNumberRandomValues rebuilds them itself before picking
 * by index, and setNumberReverseValues flips whatever entries exist, so it relies on an earlier
 * rebuild for the same lotId. The json* strings, clone and copy carry the model between instances,
 * and nothing here converts between the strings and the lists.
 */
package net.taltaria.lottery.modules.suoshui.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.taltaria.lottery.modules.LCBaseModel;
import net.taltaria.lottery.modules.suoshui.SSConstant;
import net.taltaria.lottery.modules.suoshui.SuoshuiUtils;

/**
 * Mutable model whose list fields are handed out by reference through getters and setters. Any
 * code holding one of these lists sees the changes made by setNumberAllValues, which clears and
 * refills the current list objects in place, and by the flip and random methods.
 */
public class Suoshui extends LCBaseModel {

    private static final long serialVersionUID = 1L;

    /**
     * Set only through the full constructor, setId and copy; the lotId constructor leaves it null.
     */
    private Long id;

    /**
     * First number list. The default layout and the final branch of setNumberAllValues fill it
     * with "0" to "9". For ssq, ssq-blue, dlt and qxc-blue it is the only list refilled, and for
     * dlt-blue it holds "01" to "11". setNumberReverseValues and setNumberRandomValues address its
     * entries by index, so their ranges are tied to the sizes built for it.
     */
    protected List<SSItem> numberList1 = new ArrayList<SSItem>();
    /**
     * Second number list: ten digits in the default layouts, "02" to "12" (eleven items) for
     * dlt-blue, and empty after setNumberAllValues for ssq, ssq-blue, dlt and qxc-blue.
     */
    protected List<SSItem> numberList2 = new ArrayList<SSItem>();
    /**
     * Third number list: ten digits in the default layouts; the random picker maps indexes 20 to
     * 29 onto it. It is empty after setNumberAllValues for the ssq, dlt and qxc-blue ids and for
     * dlt-blue.
     */
    protected List<SSItem> numberList3 = new ArrayList<SSItem>();
    /**
     * Holds one unselected SSItem per SSConstant.TITLES entry, added in the same loop pass as the
     * matching SSBase. Index i here therefore lines up with zbList index i and with the index
     * stored on that SSBase. setNumberAllValues does not clear it, so it survives number-list
     * rebuilds.
     */
    protected List<SSItem> numberList4 = new ArrayList<SSItem>();
    /**
     * Lists 14 to 16 follow lists 1 to 3: ten digits each in the default layouts and in the last
     * branch of setNumberAllValues, and empty for the ssq, dlt and qxc-blue ids and dlt-blue. In
     * setNumberRandomValues only the P5 branch maps drawn indexes onto them.
     */
    protected List<SSItem> numberList14 = new ArrayList<SSItem>();
    protected List<SSItem> numberList15 = new ArrayList<SSItem>();
    protected List<SSItem> numberList16 = new ArrayList<SSItem>();

    /**
     * Offset added to the loop index of the combined-group rows in the 两码和, 两码合, 两码差, 邻期和, 邻期合 and
     * 邻期差 branches. It turns j from 0 to 3 into 17500 to 17503, which keeps those group numbers
     * apart from the 0 to 2 passed for the per-position rows built in the same loop.
     */
    public static final int TOP_GROUP_KEY = 17500;
    /**
     * SSBase groups in SSConstant.TITLES order. It is filled by the lotId constructor, or replaced
     * through setZbList or copy. Each SSBase the constructor builds carries lotId, its loop index
     * and its key from SSConstant.KEYS.
     */
    protected List<SSBase> zbList = new ArrayList<SSBase>();

    /**
     * Stored, exposed through getters and setters, and carried over by copy; no method in this
     * class reads either value.
     */
    private int rongcuo1;
    private int rongcuo2;

    /**
     * Set by the String and full constructors, setLotId and copy. The set* value methods take the
     * lot id as a parameter and never read this field, so changing it rebuilds nothing.
     */
    private String lotId;
    private String lotName;

    /**
     * Descriptive text fields. copy carries title and date across but not subTitle.
     */
    private String title;
    private String subTitle;
    private String date;

    /**
     * Serialized forms of the lists, set only through the full constructor and the setters. No
     * code in this class parses them into the lists or writes the lists back into them, so they
     * can differ from the live lists, and copy does not transfer them.
     */
    private String jsonnumberList1;
    private String jsonnumberList2;
    private String jsonnumberList3;
    private String jsonnumberList4;
    private String jsonnumberList14;
    private String jsonnumberList15;
    private String jsonnumberList16;
    private String jsonzbList;

    /**
     * Leaves lotId null and every list empty. setNumberReverseValues indexes into numberList1
     * without a size check on the digit path, so call setNumberAllValues first.
     */
    public Suoshui() {
        super();
    }

    /**
     * Restores a stored record. Only the scalar fields and json* strings are assigned, so every
     * SSItem list and zbList keeps its empty initializer contents until something fills them.
     */
    public Suoshui(Long id, int rongcuo1, int rongcuo2, String lotId, String lotName, String jsonnumberList1,
                   String jsonnumberList2, String jsonnumberList3, String jsonnumberList4, String jsonnumberList14,
                   String jsonnumberList15, String jsonnumberList16, String jsonzbList, String title, String subTitle,
                   String date) {

        super();
        this.id = id;
        this.rongcuo1 = rongcuo1;
        this.rongcuo2 = rongcuo2;
        this.lotId = lotId;
        this.lotName = lotName;
        this.jsonnumberList1 = jsonnumberList1;
        this.jsonnumberList2 = jsonnumberList2;
        this.jsonnumberList3 = jsonnumberList3;
        this.jsonnumberList4 = jsonnumberList4;
        this.jsonnumberList14 = jsonnumberList14;
        this.jsonnumberList15 = jsonnumberList15;
        this.jsonnumberList16 = jsonnumberList16;
        this.jsonzbList = jsonzbList;
        this.title = title;
        this.subTitle = subTitle;
        this.date = date;

    }

    /**
     * 构造 赋默认值
     *
     * @param lotId
     */
    public Suoshui(String lotId) {
        // Builds the default layout for lotId. Ids excluded by the condition below get nothing
        // beyond the stored lotId. Ids that pass get ten selected digits in lists 1 to 3 and 14 to
        // 16, plus one SSBase per SSConstant.TITLES entry.
        super();
        this.lotId = lotId;

        zbList.clear();

        // Used only in the condition below, where dlt-blue joins the excluded ids.
        boolean isDLT_Blue = "dlt-blue".equals(lotId);

        // Excluded ids are ssq-blue, qxc-blue, ssq, dlt, dlt-blue, any id SuoshuiUtils.isP5SuoShui
        // accepts, and 3d-zuxuan. For these the lists and zbList stay empty, so callers depend on
        // setNumberAllValues to create their number lists. The literal-first equals calls accept a
        // null lotId, but the final lotId.equals throws on null if evaluation reaches it.
        if (!"ssq-blue".equals(lotId) && !"qxc-blue".equals(lotId) && !"ssq".equals(lotId) && !"dlt".equals(lotId)
                && !isDLT_Blue && !SuoshuiUtils.isP5SuoShui(lotId) && !lotId.equals("3d-zuxuan")) {

            // Each default list gets SSItems "0" to "9", all selected, the same ten values the
            // final branch of setNumberAllValues builds.
            for (int i = 0; i < 10; i++) {
                numberList1.add(new SSItem("" + i, true));
            }

            for (int i = 0; i < 10; i++) {
                numberList2.add(new SSItem("" + i, true));
            }

            for (int i = 0; i < 10; i++) {
                numberList3.add(new SSItem("" + i, true));
            }

            for (int i = 0; i < 10; i++) {
                numberList14.add(new SSItem("" + i, true));
            }

            for (int i = 0; i < 10; i++) {
                numberList15.add(new SSItem("" + i, true));
            }

            for (int i = 0; i < 10; i++) {
                numberList16.add(new SSItem("" + i, true));
            }

            // One pass per entry of SSConstant.TITLES. SSConstant.KEYS is read at the same index,
            // so it must be at least as long as TITLES or the loop throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < SSConstant.TITLES.length; i++) {
                SSBase ssbase = new SSBase(SSConstant.TITLES[i]);
                ssbase.setLotid(lotId);
                ssbase.setIndex(i);
                // titleKey is also handed to setSsrowBase and to the keyed SSRowBase rows in the
                // 组选两码 and 直选两码 branches.
                String titleKey = SSConstant.KEYS[i];
                ssbase.setKey(titleKey);

                // This local title hides the title field for the rest of the loop body; the field
                // itself is not touched here.
                String title = SSConstant.TITLES[i];
                // Branches are picked by exact title string. A title with no branch still yields
                // an SSBase, only with no rows, and still gets its numberList4 entry. 定位 builds
                // three groups (j = 0 to 2), each with the eight DINGWEI_TITLES/KEYS rows, giving
                // 24 rows numbered by j. The DINGWEI arrays therefore need eight entries and the
                // group arrays three.
                if (title.equals("定位")) {
                    for (int j = 0; j < 3; j++) {
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[0], SSConstant.DINGWEI_KEYS[0],
                                SSConstant.DINGWEI_GROUP_TITLES[j], SSConstant.DINGWEI_GROUP_KEYS[j]),
                                SSConstant.TEN_NUMBERS, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[1], SSConstant.DINGWEI_KEYS[1],
                                SSConstant.DINGWEI_GROUP_TITLES[j], SSConstant.DINGWEI_GROUP_KEYS[j]),
                                SSConstant.HEZHI_DX, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[2], SSConstant.DINGWEI_KEYS[2],
                                SSConstant.DINGWEI_GROUP_TITLES[j], SSConstant.DINGWEI_GROUP_KEYS[j]),
                                SSConstant.HEZHI_JO, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[3], SSConstant.DINGWEI_KEYS[3],
                                SSConstant.DINGWEI_GROUP_TITLES[j], SSConstant.DINGWEI_GROUP_KEYS[j]),
                                SSConstant.HEZHI_ZH, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[4], SSConstant.DINGWEI_KEYS[4],
                                SSConstant.DINGWEI_GROUP_TITLES[j], SSConstant.DINGWEI_GROUP_KEYS[j]),
                                SSConstant.HEZHI_DZX, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[5], SSConstant.DINGWEI_KEYS[5],
                                SSConstant.DINGWEI_GROUP_TITLES[j], SSConstant.DINGWEI_GROUP_KEYS[j]),
                                SSConstant.HEZHI_012, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[6], SSConstant.DINGWEI_KEYS[6],
                                SSConstant.DINGWEI_GROUP_TITLES[j], SSConstant.DINGWEI_GROUP_KEYS[j]),
                                SSConstant.HEZHI_SPJ, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[7], SSConstant.DINGWEI_KEYS[7],
                                SSConstant.DINGWEI_GROUP_TITLES[j], SSConstant.DINGWEI_GROUP_KEYS[j]),
                                SSConstant.TEN_NUMBERS, j);
                    }
                } else if (title.equals("和值")) {
                    // 和值 uses the title/key overloads, which take no group number, for eight rows
                    // from HEZHI_TITLES/KEYS. The first row passes TWEENSEVEN_NUMBERS as both
                    // arrays. The last pairs HEZHI_GONG with HEZHI_GONG_KEY, the same pair several
                    // later branches use as their final row.
                    ssbase.addSsrowBase(SSConstant.HEZHI_TITLES[0], SSConstant.HEZHI_KEYS[0],
                            SSConstant.TWEENSEVEN_NUMBERS, SSConstant.TWEENSEVEN_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.HEZHI_TITLES[1], SSConstant.HEZHI_KEYS[1], SSConstant.HEZHI_DX);
                    ssbase.addSsrowBase(SSConstant.HEZHI_TITLES[2], SSConstant.HEZHI_KEYS[2], SSConstant.HEZHI_JO);
                    ssbase.addSsrowBase(SSConstant.HEZHI_TITLES[3], SSConstant.HEZHI_KEYS[3], SSConstant.HEZHI_ZH);
                    ssbase.addSsrowBase(SSConstant.HEZHI_TITLES[4], SSConstant.HEZHI_KEYS[4], SSConstant.HEZHI_DZX);
                    ssbase.addSsrowBase(SSConstant.HEZHI_TITLES[5], SSConstant.HEZHI_KEYS[5], SSConstant.HEZHI_012);
                    ssbase.addSsrowBase(SSConstant.HEZHI_TITLES[6], SSConstant.HEZHI_KEYS[6], SSConstant.HEZHI_SPJ);
                    ssbase.addSsrowBase(SSConstant.HEZHI_TITLES[7], SSConstant.HEZHI_KEYS[7], SSConstant.HEZHI_GONG,
                            SSConstant.HEZHI_GONG_KEY);
                } else if (title.equals("合值")) {
                    // 合值: eight rows from the HZW tables; the fifth reuses HEZHI_DZX rather than
                    // an HZW array.
                    ssbase.addSsrowBase(SSConstant.HZW_TITLES[0], SSConstant.HZW_KEYS[0], SSConstant.HZW);
                    ssbase.addSsrowBase(SSConstant.HZW_TITLES[1], SSConstant.HZW_KEYS[1], SSConstant.HZW_DX);
                    ssbase.addSsrowBase(SSConstant.HZW_TITLES[2], SSConstant.HZW_KEYS[2], SSConstant.HZW_JO);
                    ssbase.addSsrowBase(SSConstant.HZW_TITLES[3], SSConstant.HZW_KEYS[3], SSConstant.HZW_ZH);
                    ssbase.addSsrowBase(SSConstant.HZW_TITLES[4], SSConstant.HZW_KEYS[4], SSConstant.HEZHI_DZX);
                    ssbase.addSsrowBase(SSConstant.HZW_TITLES[5], SSConstant.HZW_KEYS[5], SSConstant.HZW_012);
                    ssbase.addSsrowBase(SSConstant.HZW_TITLES[6], SSConstant.HZW_KEYS[6], SSConstant.HZW_SPJ);
                    ssbase.addSsrowBase(SSConstant.HZW_TITLES[7], SSConstant.HZW_KEYS[7], SSConstant.HZW_ZF);
                } else if (title.equals("跨度")) {
                    // 跨度: eight rows, each with its own KUADU_* value array.
                    ssbase.addSsrowBase(SSConstant.KUADU_TITLES[0], SSConstant.KUADU_KEYS[0], SSConstant.KUADU);
                    ssbase.addSsrowBase(SSConstant.KUADU_TITLES[1], SSConstant.KUADU_KEYS[1], SSConstant.KUADU_DX);
                    ssbase.addSsrowBase(SSConstant.KUADU_TITLES[2], SSConstant.KUADU_KEYS[2], SSConstant.KUADU_JO);
                    ssbase.addSsrowBase(SSConstant.KUADU_TITLES[3], SSConstant.KUADU_KEYS[3], SSConstant.KUADU_ZH);
                    ssbase.addSsrowBase(SSConstant.KUADU_TITLES[4], SSConstant.KUADU_KEYS[4], SSConstant.KUADU_DZX);
                    ssbase.addSsrowBase(SSConstant.KUADU_TITLES[5], SSConstant.KUADU_KEYS[5], SSConstant.KUADU_012);
                    ssbase.addSsrowBase(SSConstant.KUADU_TITLES[6], SSConstant.KUADU_KEYS[6], SSConstant.KUADU_SPJ);
                    ssbase.addSsrowBase(SSConstant.KUADU_TITLES[7], SSConstant.KUADU_KEYS[7], SSConstant.KUADU_ZF);
                } else if (title.equals("大小")) {
                    // 大小: five rows with a single value array, then two rows that each also pass a
                    // *_VALUES array, seven DX titles and keys in all.
                    ssbase.addSsrowBase(SSConstant.DX_TITLES[0], SSConstant.DX_KEYS[0], SSConstant.BW_DX);
                    ssbase.addSsrowBase(SSConstant.DX_TITLES[1], SSConstant.DX_KEYS[1], SSConstant.SW_DX);
                    ssbase.addSsrowBase(SSConstant.DX_TITLES[2], SSConstant.DX_KEYS[2], SSConstant.GW_DX);
                    ssbase.addSsrowBase(SSConstant.DX_TITLES[3], SSConstant.DX_KEYS[3], SSConstant.DS_GS_DX);
                    ssbase.addSsrowBase(SSConstant.DX_TITLES[4], SSConstant.DX_KEYS[4], SSConstant.SS_GS);
                    ssbase.addSsrowBase(SSConstant.DX_TITLES[5], SSConstant.DX_KEYS[5], SSConstant.DXZX_XT,
                            SSConstant.DXZX_XT_VALUES);
                    ssbase.addSsrowBase(SSConstant.DX_TITLES[6], SSConstant.DX_KEYS[6], SSConstant.DXDX_XT,
                            SSConstant.DXDX_XT_VALUES);
                } else if (title.equals("奇偶")) {
                    // 奇偶: the 大小 shape plus an eighth row from JOL, so JO_TITLES and JO_KEYS need
                    // eight entries.
                    ssbase.addSsrowBase(SSConstant.JO_TITLES[0], SSConstant.JO_KEYS[0], SSConstant.BW_JO);
                    ssbase.addSsrowBase(SSConstant.JO_TITLES[1], SSConstant.JO_KEYS[1], SSConstant.SW_JO);
                    ssbase.addSsrowBase(SSConstant.JO_TITLES[2], SSConstant.JO_KEYS[2], SSConstant.GW_JO);
                    ssbase.addSsrowBase(SSConstant.JO_TITLES[3], SSConstant.JO_KEYS[3], SSConstant.JS_GS);
                    ssbase.addSsrowBase(SSConstant.JO_TITLES[4], SSConstant.JO_KEYS[4], SSConstant.OS_GS_JO);
                    ssbase.addSsrowBase(SSConstant.JO_TITLES[5], SSConstant.JO_KEYS[5], SSConstant.JOZX_XT,
                            SSConstant.JOZX_XT_VALUES);
                    ssbase.addSsrowBase(SSConstant.JO_TITLES[6], SSConstant.JO_KEYS[6], SSConstant.JODX_XT,
                            SSConstant.JODX_XT_VALUES);
                    ssbase.addSsrowBase(SSConstant.JO_TITLES[7], SSConstant.JO_KEYS[7], SSConstant.JOL);
                } else if (title.equals("连号")) {
                    // 连号 has a single row whose two arrays are LIANHAO_LIANHAO_TITLES and
                    // LIANHAO_LIANHAO_KEYS.
                    ssbase.addSsrowBase(SSConstant.LIANHAO_TITLES[0], SSConstant.LIANHAO_KEYS[0],
                            SSConstant.LIANHAO_LIANHAO_TITLES, SSConstant.LIANHAO_LIANHAO_KEYS);
                } else if (title.equals("质合")) {
                    // 质合 mirrors 大小: five single-array rows, then two with *_VALUES arrays.
                    ssbase.addSsrowBase(SSConstant.ZH_TITLES[0], SSConstant.ZH_KEYS[0], SSConstant.BW_ZH);
                    ssbase.addSsrowBase(SSConstant.ZH_TITLES[1], SSConstant.ZH_KEYS[1], SSConstant.SW_ZH);
                    ssbase.addSsrowBase(SSConstant.ZH_TITLES[2], SSConstant.ZH_KEYS[2], SSConstant.GW_ZH);
                    ssbase.addSsrowBase(SSConstant.ZH_TITLES[3], SSConstant.ZH_KEYS[3], SSConstant.ZS_GS);
                    ssbase.addSsrowBase(SSConstant.ZH_TITLES[4], SSConstant.ZH_KEYS[4], SSConstant.HS_GS);
                    ssbase.addSsrowBase(SSConstant.ZH_TITLES[5], SSConstant.ZH_KEYS[5], SSConstant.ZHZX_XT,
                            SSConstant.ZHZX_XT_VALUES);
                    ssbase.addSsrowBase(SSConstant.ZH_TITLES[6], SSConstant.ZH_KEYS[6], SSConstant.ZHDX_XT,
                            SSConstant.ZHDX_XT_VALUES);
                } else if (title.equals("五行")) {
                    // 五行: eight rows from the WX tables, each with a single value array.
                    ssbase.addSsrowBase(SSConstant.WX_TITLES[0], SSConstant.WX_KEYS[0], SSConstant.BW_WX);
                    ssbase.addSsrowBase(SSConstant.WX_TITLES[1], SSConstant.WX_KEYS[1], SSConstant.SW_WX);
                    ssbase.addSsrowBase(SSConstant.WX_TITLES[2], SSConstant.WX_KEYS[2], SSConstant.GW_WX);
                    ssbase.addSsrowBase(SSConstant.WX_TITLES[3], SSConstant.WX_KEYS[3], SSConstant.JM_GS);
                    ssbase.addSsrowBase(SSConstant.WX_TITLES[4], SSConstant.WX_KEYS[4], SSConstant.MM_GS);
                    ssbase.addSsrowBase(SSConstant.WX_TITLES[5], SSConstant.WX_KEYS[5], SSConstant.SM_GS);
                    ssbase.addSsrowBase(SSConstant.WX_TITLES[6], SSConstant.WX_KEYS[6], SSConstant.HM_GS);
                    ssbase.addSsrowBase(SSConstant.WX_TITLES[7], SSConstant.WX_KEYS[7], SSConstant.TM_GS);
                } else if (title.equals("阴阳")) {
                    // 阴阳 mirrors 质合: five single-array rows, then two with *_VALUES arrays.
                    ssbase.addSsrowBase(SSConstant.YY_TITLES[0], SSConstant.YY_KEYS[0], SSConstant.BW_YY);
                    ssbase.addSsrowBase(SSConstant.YY_TITLES[1], SSConstant.YY_KEYS[1], SSConstant.SW_YY);
                    ssbase.addSsrowBase(SSConstant.YY_TITLES[2], SSConstant.YY_KEYS[2], SSConstant.GW_YY);
                    ssbase.addSsrowBase(SSConstant.YY_TITLES[3], SSConstant.YY_KEYS[3], SSConstant.YINGS_GS);
                    ssbase.addSsrowBase(SSConstant.YY_TITLES[4], SSConstant.YY_KEYS[4], SSConstant.YANGS_GS);
                    ssbase.addSsrowBase(SSConstant.YY_TITLES[5], SSConstant.YY_KEYS[5], SSConstant.YYZX_XT,
                            SSConstant.YYZX_XT_VALUES);
                    ssbase.addSsrowBase(SSConstant.YY_TITLES[6], SSConstant.YY_KEYS[6], SSConstant.YYDX_XT,
                            SSConstant.YYDX_XT_VALUES);
                } else if (title.equals("均值")) {
                    // 均值: eight rows from the JZ arrays. The 和值振幅 branch later reuses JZ_DX
                    // through JZ_ZF.
                    ssbase.addSsrowBase(SSConstant.JZ_TITLES[0], SSConstant.JZ_KEYS[0], SSConstant.JZ);
                    ssbase.addSsrowBase(SSConstant.JZ_TITLES[1], SSConstant.JZ_KEYS[1], SSConstant.JZ_DX);
                    ssbase.addSsrowBase(SSConstant.JZ_TITLES[2], SSConstant.JZ_KEYS[2], SSConstant.JZ_JO);
                    ssbase.addSsrowBase(SSConstant.JZ_TITLES[3], SSConstant.JZ_KEYS[3], SSConstant.JZ_ZH);
                    ssbase.addSsrowBase(SSConstant.JZ_TITLES[4], SSConstant.JZ_KEYS[4], SSConstant.JZ_DZX);
                    ssbase.addSsrowBase(SSConstant.JZ_TITLES[5], SSConstant.JZ_KEYS[5], SSConstant.JZ_012);
                    ssbase.addSsrowBase(SSConstant.JZ_TITLES[6], SSConstant.JZ_KEYS[6], SSConstant.JZ_SPJ);
                    ssbase.addSsrowBase(SSConstant.JZ_TITLES[7], SSConstant.JZ_KEYS[7], SSConstant.JZ_ZF);
                } else if (title.equals("断组")) {
                    // 断组: three rows, each offering the ten plain digits.
                    ssbase.addSsrowBase(SSConstant.DUANZU_TITLES[0], SSConstant.DUANZU_KEYS[0],
                            SSConstant.TEN_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.DUANZU_TITLES[1], SSConstant.DUANZU_KEYS[1],
                            SSConstant.TEN_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.DUANZU_TITLES[2], SSConstant.DUANZU_KEYS[2],
                            SSConstant.TEN_NUMBERS);
                } else if (title.equals("012路")) {
                    // 012路: nine rows, so L012_TITLES and L012_KEYS need nine entries. Rows seven
                    // and eight carry *_VALUES arrays, and the ninth is the shared HEZHI_GONG
                    // pair.
                    ssbase.addSsrowBase(SSConstant.L012_TITLES[0], SSConstant.L012_KEYS[0], SSConstant.BW_012);
                    ssbase.addSsrowBase(SSConstant.L012_TITLES[1], SSConstant.L012_KEYS[1], SSConstant.SW_012);
                    ssbase.addSsrowBase(SSConstant.L012_TITLES[2], SSConstant.L012_KEYS[2], SSConstant.GW_012);
                    ssbase.addSsrowBase(SSConstant.L012_TITLES[3], SSConstant.L012_KEYS[3], SSConstant.LU0_GS);
                    ssbase.addSsrowBase(SSConstant.L012_TITLES[4], SSConstant.L012_KEYS[4], SSConstant.LU1_GS);
                    ssbase.addSsrowBase(SSConstant.L012_TITLES[5], SSConstant.L012_KEYS[5], SSConstant.LU2_GS);
                    ssbase.addSsrowBase(SSConstant.L012_TITLES[6], SSConstant.L012_KEYS[6], SSConstant.LU012_ZXPL,
                            SSConstant.LU012_ZXPL_VALUES);
                    ssbase.addSsrowBase(SSConstant.L012_TITLES[7], SSConstant.L012_KEYS[7], SSConstant.LU012_ZX,
                            SSConstant.LU012_ZX_VALUES);
                    ssbase.addSsrowBase(SSConstant.L012_TITLES[8], SSConstant.L012_KEYS[8], SSConstant.HEZHI_GONG,
                            SSConstant.HEZHI_GONG_KEY);
                } else if (title.equals("大中小")) {
                    // 大中小: the same nine-row layout as 012路, built from the DZX arrays.
                    ssbase.addSsrowBase(SSConstant.DZX_TITLES[0], SSConstant.DZX_KEYS[0], SSConstant.BW_DZX);
                    ssbase.addSsrowBase(SSConstant.DZX_TITLES[1], SSConstant.DZX_KEYS[1], SSConstant.SW_DZX);
                    ssbase.addSsrowBase(SSConstant.DZX_TITLES[2], SSConstant.DZX_KEYS[2], SSConstant.GW_DZX);
                    ssbase.addSsrowBase(SSConstant.DZX_TITLES[3], SSConstant.DZX_KEYS[3], SSConstant.DS_GS);
                    ssbase.addSsrowBase(SSConstant.DZX_TITLES[4], SSConstant.DZX_KEYS[4], SSConstant.ZS_GS_DZX);
                    ssbase.addSsrowBase(SSConstant.DZX_TITLES[5], SSConstant.DZX_KEYS[5], SSConstant.XS_GS);
                    ssbase.addSsrowBase(SSConstant.DZX_TITLES[6], SSConstant.DZX_KEYS[6], SSConstant.DZXZX_XT,
                            SSConstant.DZXZX_XT_VALUES);
                    ssbase.addSsrowBase(SSConstant.DZX_TITLES[7], SSConstant.DZX_KEYS[7], SSConstant.DZXDX_PL,
                            SSConstant.DZXDX_PL_VALUES);
                    ssbase.addSsrowBase(SSConstant.DZX_TITLES[8], SSConstant.DZX_KEYS[8], SSConstant.HEZHI_GONG,
                            SSConstant.HEZHI_GONG_KEY);
                } else if (title.equals("两码和")) {
                    // 两码和 runs four outer passes. Each pass adds a combined-group row from
                    // LMH_GROUP2 entry j, using its title and key for both the row and the group,
                    // numbered j + TOP_GROUP_KEY. The first three passes also add eight
                    // per-position rows numbered j, for 4 + 3 × 8 = 28 rows. The first and last of
                    // those eight use NINETEEN_NUMBERS instead of ten digits.
                    for (int j = 0; j < 4; j++) {
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.LMH_GROUP2_TITLES[j],
                                        SSConstant.LMH_GROUP2_KEYS[j], SSConstant.LMH_GROUP2_TITLES[j],
                                        SSConstant.LMH_GROUP2_KEYS[j]), SSConstant.NINETEEN_NUMBERS,
                                j + TOP_GROUP_KEY);

                        // Skipped on the fourth pass (j = 3). LMH_GROUP_TITLES and LMH_GROUP_KEYS
                        // are indexed only 0 to 2, while the LMH_GROUP2 arrays are indexed 0 to 3.
                        if (j < 3) {
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[0], SSConstant.DINGWEI_KEYS[0],
                                            SSConstant.LMH_GROUP_TITLES[j], SSConstant.LMH_GROUP_KEYS[j]),
                                    SSConstant.NINETEEN_NUMBERS, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[1], SSConstant.DINGWEI_KEYS[1],
                                    SSConstant.LMH_GROUP_TITLES[j], SSConstant.LMH_GROUP_KEYS[j]), SSConstant.HEZHI_DX,
                                    j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[2], SSConstant.DINGWEI_KEYS[2],
                                    SSConstant.LMH_GROUP_TITLES[j], SSConstant.LMH_GROUP_KEYS[j]), SSConstant.HEZHI_JO,
                                    j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[3], SSConstant.DINGWEI_KEYS[3],
                                    SSConstant.LMH_GROUP_TITLES[j], SSConstant.LMH_GROUP_KEYS[j]), SSConstant.HEZHI_ZH,
                                    j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[4], SSConstant.DINGWEI_KEYS[4],
                                    SSConstant.LMH_GROUP_TITLES[j], SSConstant.LMH_GROUP_KEYS[j]), SSConstant.HEZHI_DZX,
                                    j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[5], SSConstant.DINGWEI_KEYS[5],
                                    SSConstant.LMH_GROUP_TITLES[j], SSConstant.LMH_GROUP_KEYS[j]), SSConstant.HEZHI_012,
                                    j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[6], SSConstant.DINGWEI_KEYS[6],
                                    SSConstant.LMH_GROUP_TITLES[j], SSConstant.LMH_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ,
                                    j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[7], SSConstant.DINGWEI_KEYS[7],
                                            SSConstant.LMH_GROUP_TITLES[j], SSConstant.LMH_GROUP_KEYS[j]),
                                    SSConstant.NINETEEN_NUMBERS, j);
                        }
                    }
                } else if (title.equals("两码合")) {
                    // 两码合: the same 28-row layout as 两码和, with LMHZW group tables and ten-digit
                    // arrays throughout.
                    for (int j = 0; j < 4; j++) {
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.LMH_GROUP2_TITLES[j],
                                SSConstant.LMH_GROUP2_KEYS[j], SSConstant.LMH_GROUP2_TITLES[j],
                                SSConstant.LMH_GROUP2_KEYS[j]), SSConstant.TEN_NUMBERS, j + TOP_GROUP_KEY);

                        if (j < 3) {
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[0], SSConstant.DINGWEI_KEYS[0],
                                    SSConstant.LMHZW_GROUP_TITLES[j], SSConstant.LMHZW_GROUP_KEYS[j]),
                                    SSConstant.TEN_NUMBERS, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[1], SSConstant.DINGWEI_KEYS[1],
                                    SSConstant.LMHZW_GROUP_TITLES[j], SSConstant.LMHZW_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_DX, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[2], SSConstant.DINGWEI_KEYS[2],
                                    SSConstant.LMHZW_GROUP_TITLES[j], SSConstant.LMHZW_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_JO, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[3], SSConstant.DINGWEI_KEYS[3],
                                    SSConstant.LMHZW_GROUP_TITLES[j], SSConstant.LMHZW_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_ZH, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[4], SSConstant.DINGWEI_KEYS[4],
                                    SSConstant.LMHZW_GROUP_TITLES[j], SSConstant.LMHZW_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_DZX, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[5], SSConstant.DINGWEI_KEYS[5],
                                    SSConstant.LMHZW_GROUP_TITLES[j], SSConstant.LMHZW_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_012, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[6], SSConstant.DINGWEI_KEYS[6],
                                    SSConstant.LMHZW_GROUP_TITLES[j], SSConstant.LMHZW_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_SPJ, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[7], SSConstant.DINGWEI_KEYS[7],
                                    SSConstant.LMHZW_GROUP_TITLES[j], SSConstant.LMHZW_GROUP_KEYS[j]),
                                    SSConstant.TEN_NUMBERS, j);
                        }
                    }
                } else if (title.equals("两码差")) {
                    // 两码差: the 28-row layout with LMC group tables and ten-digit arrays.
                    for (int j = 0; j < 4; j++) {
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.LMH_GROUP2_TITLES[j],
                                SSConstant.LMH_GROUP2_KEYS[j], SSConstant.LMH_GROUP2_TITLES[j],
                                SSConstant.LMH_GROUP2_KEYS[j]), SSConstant.TEN_NUMBERS, j + TOP_GROUP_KEY);

                        if (j < 3) {
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[0], SSConstant.DINGWEI_KEYS[0],
                                    SSConstant.LMC_GROUP_TITLES[j], SSConstant.LMC_GROUP_KEYS[j]),
                                    SSConstant.TEN_NUMBERS, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[1], SSConstant.DINGWEI_KEYS[1],
                                    SSConstant.LMC_GROUP_TITLES[j], SSConstant.LMC_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_DX, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[2], SSConstant.DINGWEI_KEYS[2],
                                    SSConstant.LMC_GROUP_TITLES[j], SSConstant.LMC_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_JO, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[3], SSConstant.DINGWEI_KEYS[3],
                                    SSConstant.LMC_GROUP_TITLES[j], SSConstant.LMC_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_ZH, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[4], SSConstant.DINGWEI_KEYS[4],
                                    SSConstant.LMC_GROUP_TITLES[j], SSConstant.LMC_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_DZX, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[5], SSConstant.DINGWEI_KEYS[5],
                                    SSConstant.LMC_GROUP_TITLES[j], SSConstant.LMC_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_012, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[6], SSConstant.DINGWEI_KEYS[6],
                                    SSConstant.LMC_GROUP_TITLES[j], SSConstant.LMC_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_SPJ, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[7], SSConstant.DINGWEI_KEYS[7],
                                    SSConstant.LMC_GROUP_TITLES[j], SSConstant.LMC_GROUP_KEYS[j]),
                                    SSConstant.TEN_NUMBERS, j);
                        }
                    }
                } else if (title.equals("邻期和")) {
                    // 邻期和: the 两码和 layout with LQH group tables, again with NINETEEN_NUMBERS on
                    // the combined row and on the first and last per-position rows.
                    for (int j = 0; j < 4; j++) {
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.LMH_GROUP2_TITLES[j],
                                        SSConstant.LMH_GROUP2_KEYS[j], SSConstant.LMH_GROUP2_TITLES[j],
                                        SSConstant.LMH_GROUP2_KEYS[j]), SSConstant.NINETEEN_NUMBERS,
                                j + TOP_GROUP_KEY);

                        if (j < 3) {
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[0], SSConstant.DINGWEI_KEYS[0],
                                            SSConstant.LQH_GROUP_TITLES[j], SSConstant.LQH_GROUP_KEYS[j]),
                                    SSConstant.NINETEEN_NUMBERS, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[1], SSConstant.DINGWEI_KEYS[1],
                                    SSConstant.LQH_GROUP_TITLES[j], SSConstant.LQH_GROUP_KEYS[j]), SSConstant.HEZHI_DX,
                                    j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[2], SSConstant.DINGWEI_KEYS[2],
                                    SSConstant.LQH_GROUP_TITLES[j], SSConstant.LQH_GROUP_KEYS[j]), SSConstant.HEZHI_JO,
                                    j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[3], SSConstant.DINGWEI_KEYS[3],
                                    SSConstant.LQH_GROUP_TITLES[j], SSConstant.LQH_GROUP_KEYS[j]), SSConstant.HEZHI_ZH,
                                    j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[4], SSConstant.DINGWEI_KEYS[4],
                                    SSConstant.LQH_GROUP_TITLES[j], SSConstant.LQH_GROUP_KEYS[j]), SSConstant.HEZHI_DZX,
                                    j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[5], SSConstant.DINGWEI_KEYS[5],
                                    SSConstant.LQH_GROUP_TITLES[j], SSConstant.LQH_GROUP_KEYS[j]), SSConstant.HEZHI_012,
                                    j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[6], SSConstant.DINGWEI_KEYS[6],
                                    SSConstant.LQH_GROUP_TITLES[j], SSConstant.LQH_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ,
                                    j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[7], SSConstant.DINGWEI_KEYS[7],
                                            SSConstant.LQH_GROUP_TITLES[j], SSConstant.LQH_GROUP_KEYS[j]),
                                    SSConstant.NINETEEN_NUMBERS, j);
                        }
                    }
                } else if (title.equals("邻期合")) {
                    // 邻期合: the 28-row layout with LQHZW group tables. Its first per-position row
                    // uses the overload that takes two value arrays, passing TEN_NUMBERS for both.
                    for (int j = 0; j < 4; j++) {
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.LMH_GROUP2_TITLES[j],
                                SSConstant.LMH_GROUP2_KEYS[j], SSConstant.LMH_GROUP2_TITLES[j],
                                SSConstant.LMH_GROUP2_KEYS[j]), SSConstant.TEN_NUMBERS, j + TOP_GROUP_KEY);

                        if (j < 3) {
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[0], SSConstant.DINGWEI_KEYS[0],
                                            SSConstant.LQHZW_GROUP_TITLES[j], SSConstant.LQHZW_GROUP_KEYS[j]),
                                    SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[1], SSConstant.DINGWEI_KEYS[1],
                                    SSConstant.LQHZW_GROUP_TITLES[j], SSConstant.LQHZW_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_DX, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[2], SSConstant.DINGWEI_KEYS[2],
                                    SSConstant.LQHZW_GROUP_TITLES[j], SSConstant.LQHZW_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_JO, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[3], SSConstant.DINGWEI_KEYS[3],
                                    SSConstant.LQHZW_GROUP_TITLES[j], SSConstant.LQHZW_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_ZH, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[4], SSConstant.DINGWEI_KEYS[4],
                                    SSConstant.LQHZW_GROUP_TITLES[j], SSConstant.LQHZW_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_DZX, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[5], SSConstant.DINGWEI_KEYS[5],
                                    SSConstant.LQHZW_GROUP_TITLES[j], SSConstant.LQHZW_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_012, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[6], SSConstant.DINGWEI_KEYS[6],
                                    SSConstant.LQHZW_GROUP_TITLES[j], SSConstant.LQHZW_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_SPJ, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[7], SSConstant.DINGWEI_KEYS[7],
                                    SSConstant.LQHZW_GROUP_TITLES[j], SSConstant.LQHZW_GROUP_KEYS[j]),
                                    SSConstant.TEN_NUMBERS, j);
                        }
                    }
                } else if (title.equals("邻期差")) {
                    // 邻期差: the 28-row layout with LQC group tables and ten-digit arrays.
                    for (int j = 0; j < 4; j++) {
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.LMH_GROUP2_TITLES[j],
                                SSConstant.LMH_GROUP2_KEYS[j], SSConstant.LMH_GROUP2_TITLES[j],
                                SSConstant.LMH_GROUP2_KEYS[j]), SSConstant.TEN_NUMBERS, j + TOP_GROUP_KEY);

                        if (j < 3) {
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[0], SSConstant.DINGWEI_KEYS[0],
                                    SSConstant.LQC_GROUP_TITLES[j], SSConstant.LQC_GROUP_KEYS[j]),
                                    SSConstant.TEN_NUMBERS, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[1], SSConstant.DINGWEI_KEYS[1],
                                    SSConstant.LQC_GROUP_TITLES[j], SSConstant.LQC_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_DX, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[2], SSConstant.DINGWEI_KEYS[2],
                                    SSConstant.LQC_GROUP_TITLES[j], SSConstant.LQC_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_JO, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[3], SSConstant.DINGWEI_KEYS[3],
                                    SSConstant.LQC_GROUP_TITLES[j], SSConstant.LQC_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_ZH, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[4], SSConstant.DINGWEI_KEYS[4],
                                    SSConstant.LQC_GROUP_TITLES[j], SSConstant.LQC_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_DZX, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[5], SSConstant.DINGWEI_KEYS[5],
                                    SSConstant.LQC_GROUP_TITLES[j], SSConstant.LQC_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_012, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[6], SSConstant.DINGWEI_KEYS[6],
                                    SSConstant.LQC_GROUP_TITLES[j], SSConstant.LQC_GROUP_KEYS[j]),
                                    SSConstant.HEZHI_SPJ, j);
                            ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[7], SSConstant.DINGWEI_KEYS[7],
                                    SSConstant.LQC_GROUP_TITLES[j], SSConstant.LQC_GROUP_KEYS[j]),
                                    SSConstant.TEN_NUMBERS, j);
                        }
                    }
                } else if (title.equals("升平降")) {
                    // 升平降: three rows with a value array plus a *_VALUES array, three single-array
                    // rows, two more with *_VALUES, and the shared HEZHI_GONG row, nine SPJ titles
                    // and keys in all.
                    ssbase.addSsrowBase(SSConstant.SPJ_TITLES[0], SSConstant.SPJ_KEYS[0], SSConstant.BW_SPJ,
                            SSConstant.BW_SPJ_VALUES);
                    ssbase.addSsrowBase(SSConstant.SPJ_TITLES[1], SSConstant.SPJ_KEYS[1], SSConstant.SW_SPJ,
                            SSConstant.SW_SPJ_VALUES);
                    ssbase.addSsrowBase(SSConstant.SPJ_TITLES[2], SSConstant.SPJ_KEYS[2], SSConstant.GW_SPJ,
                            SSConstant.GW_SPJ_VALUES);
                    ssbase.addSsrowBase(SSConstant.SPJ_TITLES[3], SSConstant.SPJ_KEYS[3], SSConstant.SM_GS_1);
                    ssbase.addSsrowBase(SSConstant.SPJ_TITLES[4], SSConstant.SPJ_KEYS[4], SSConstant.PM_GS);
                    ssbase.addSsrowBase(SSConstant.SPJ_TITLES[5], SSConstant.SPJ_KEYS[5], SSConstant.JM_GS_1);
                    ssbase.addSsrowBase(SSConstant.SPJ_TITLES[6], SSConstant.SPJ_KEYS[6], SSConstant.SPJ_ZUX,
                            SSConstant.SPJ_ZUX_VALUES);
                    ssbase.addSsrowBase(SSConstant.SPJ_TITLES[7], SSConstant.SPJ_KEYS[7], SSConstant.SPJ_DANX,
                            SSConstant.SPJ_DANX_VALUES);
                    ssbase.addSsrowBase(SSConstant.SPJ_TITLES[8], SSConstant.SPJ_KEYS[8], SSConstant.HEZHI_GONG,
                            SSConstant.HEZHI_GONG_KEY);
                } else if (title.equals("邻孤传")) {
                    // 邻孤传: the same nine-row shape as 升平降, built from the LGC tables.
                    ssbase.addSsrowBase(SSConstant.LGC_TITLES[0], SSConstant.LGC_KEYS[0], SSConstant.BW_LGC,
                            SSConstant.BW_LGC_VALUES);
                    ssbase.addSsrowBase(SSConstant.LGC_TITLES[1], SSConstant.LGC_KEYS[1], SSConstant.SW_LGC,
                            SSConstant.SW_LGC_VALUES);
                    ssbase.addSsrowBase(SSConstant.LGC_TITLES[2], SSConstant.LGC_KEYS[2], SSConstant.GW_LGC,
                            SSConstant.GW_LGC_VALUES);
                    ssbase.addSsrowBase(SSConstant.LGC_TITLES[3], SSConstant.LGC_KEYS[3], SSConstant.LM_GS_1);
                    ssbase.addSsrowBase(SSConstant.LGC_TITLES[4], SSConstant.LGC_KEYS[4], SSConstant.GM_GS);
                    ssbase.addSsrowBase(SSConstant.LGC_TITLES[5], SSConstant.LGC_KEYS[5], SSConstant.CM_GS);
                    ssbase.addSsrowBase(SSConstant.LGC_TITLES[6], SSConstant.LGC_KEYS[6], SSConstant.LGC_ZUX,
                            SSConstant.LGC_ZUX_VALUES);
                    ssbase.addSsrowBase(SSConstant.LGC_TITLES[7], SSConstant.LGC_KEYS[7], SSConstant.LGC_DANX,
                            SSConstant.LGC_DANX_VALUES);
                    ssbase.addSsrowBase(SSConstant.LGC_TITLES[8], SSConstant.LGC_KEYS[8], SSConstant.HEZHI_GONG,
                            SSConstant.HEZHI_GONG_KEY);
                } else if (title.equals("复隔中")) {
                    // 复隔中: the same nine-row shape, built from the FGZ tables.
                    ssbase.addSsrowBase(SSConstant.FGZ_TITLES[0], SSConstant.FGZ_KEYS[0], SSConstant.BW_FGZ,
                            SSConstant.BW_FGZ_VALUES);
                    ssbase.addSsrowBase(SSConstant.FGZ_TITLES[1], SSConstant.FGZ_KEYS[1], SSConstant.SW_FGZ,
                            SSConstant.SW_FGZ_VALUES);
                    ssbase.addSsrowBase(SSConstant.FGZ_TITLES[2], SSConstant.FGZ_KEYS[2], SSConstant.GW_FGZ,
                            SSConstant.GW_FGZ_VALUES);
                    ssbase.addSsrowBase(SSConstant.FGZ_TITLES[3], SSConstant.FGZ_KEYS[3], SSConstant.FM_GS);
                    ssbase.addSsrowBase(SSConstant.FGZ_TITLES[4], SSConstant.FGZ_KEYS[4], SSConstant.GM_GS_1);
                    ssbase.addSsrowBase(SSConstant.FGZ_TITLES[5], SSConstant.FGZ_KEYS[5], SSConstant.ZM_GS);
                    ssbase.addSsrowBase(SSConstant.FGZ_TITLES[6], SSConstant.FGZ_KEYS[6], SSConstant.FGZ_ZUX,
                            SSConstant.FGZ_ZUX_VALUES);
                    ssbase.addSsrowBase(SSConstant.FGZ_TITLES[7], SSConstant.FGZ_KEYS[7], SSConstant.FGZ_DANX,
                            SSConstant.FGZ_DANX_VALUES);
                    ssbase.addSsrowBase(SSConstant.FGZ_TITLES[8], SSConstant.FGZ_KEYS[8], SSConstant.HEZHI_GONG,
                            SSConstant.HEZHI_GONG_KEY);
                } else if (title.equals("重斜跳")) {
                    // 重斜跳: the nine-row shape with CXT tables; its last row reads CXT_TITLES[8]
                    // and CXT_KEYS[8] with the HEZHI_GONG pair.
                    ssbase.addSsrowBase(SSConstant.CXT_TITLES[0], SSConstant.CXT_KEYS[0], SSConstant.BW_CXT,
                            SSConstant.BW_CXT_VALUES);
                    ssbase.addSsrowBase(SSConstant.CXT_TITLES[1], SSConstant.CXT_KEYS[1], SSConstant.SW_CXT,
                            SSConstant.SW_CXT_VALUES);
                    ssbase.addSsrowBase(SSConstant.CXT_TITLES[2], SSConstant.CXT_KEYS[2], SSConstant.GW_CXT,
                            SSConstant.GW_CXT_VALUES);
                    ssbase.addSsrowBase(SSConstant.CXT_TITLES[3], SSConstant.CXT_KEYS[3], SSConstant.CM_GS_1);
                    ssbase.addSsrowBase(SSConstant.CXT_TITLES[4], SSConstant.CXT_KEYS[4], SSConstant.XM_GS);
                    ssbase.addSsrowBase(SSConstant.CXT_TITLES[5], SSConstant.CXT_KEYS[5], SSConstant.TM_GS_1);
                    ssbase.addSsrowBase(SSConstant.CXT_TITLES[6], SSConstant.CXT_KEYS[6], SSConstant.CXT_ZUX,
                            SSConstant.CXT_ZUX_VALUES);
                    ssbase.addSsrowBase(SSConstant.CXT_TITLES[7], SSConstant.CXT_KEYS[7], SSConstant.CXT_DANX,
                            SSConstant.CXT_DANX_VALUES);
                    ssbase.addSsrowBase(SSConstant.CXT_TITLES[8], SSConstant.CXT_KEYS[8], SSConstant.HEZHI_GONG,
                            SSConstant.HEZHI_GONG_KEY);
                } else if (title.equals("热温冷")) {
                    // 热温冷: the nine-row shape with RWL tables.
                    ssbase.addSsrowBase(SSConstant.RWL_TITLES[0], SSConstant.RWL_KEYS[0], SSConstant.BW_RWL,
                            SSConstant.BW_RWL_VALUES);
                    ssbase.addSsrowBase(SSConstant.RWL_TITLES[1], SSConstant.RWL_KEYS[1], SSConstant.SW_RWL,
                            SSConstant.SW_RWL_VALUES);
                    ssbase.addSsrowBase(SSConstant.RWL_TITLES[2], SSConstant.RWL_KEYS[2], SSConstant.GW_RWL,
                            SSConstant.GW_RWL_VALUES);
                    ssbase.addSsrowBase(SSConstant.RWL_TITLES[3], SSConstant.RWL_KEYS[3], SSConstant.RM_GS);
                    ssbase.addSsrowBase(SSConstant.RWL_TITLES[4], SSConstant.RWL_KEYS[4], SSConstant.WM_GS);
                    ssbase.addSsrowBase(SSConstant.RWL_TITLES[5], SSConstant.RWL_KEYS[5], SSConstant.LM_GS);
                    ssbase.addSsrowBase(SSConstant.RWL_TITLES[6], SSConstant.RWL_KEYS[6], SSConstant.RWL_ZUX,
                            SSConstant.RWL_ZUX_VALUES);
                    ssbase.addSsrowBase(SSConstant.RWL_TITLES[7], SSConstant.RWL_KEYS[7], SSConstant.RWL_DANX,
                            SSConstant.RWL_DANX_VALUES);
                    ssbase.addSsrowBase(SSConstant.RWL_TITLES[8], SSConstant.RWL_KEYS[8], SSConstant.HEZHI_GONG,
                            SSConstant.HEZHI_GONG_KEY);
                } else if (title.equals("四分区")) {
                    // 四分区: seven rows; the first three offer FQ4 and the last four FOUR_NUMBERS.
                    ssbase.addSsrowBase(SSConstant.FQ4_TITLES[0], SSConstant.FQ4_KEYS[0], SSConstant.FQ4);
                    ssbase.addSsrowBase(SSConstant.FQ4_TITLES[1], SSConstant.FQ4_KEYS[1], SSConstant.FQ4);
                    ssbase.addSsrowBase(SSConstant.FQ4_TITLES[2], SSConstant.FQ4_KEYS[2], SSConstant.FQ4);
                    ssbase.addSsrowBase(SSConstant.FQ4_TITLES[3], SSConstant.FQ4_KEYS[3], SSConstant.FOUR_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.FQ4_TITLES[4], SSConstant.FQ4_KEYS[4], SSConstant.FOUR_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.FQ4_TITLES[5], SSConstant.FQ4_KEYS[5], SSConstant.FOUR_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.FQ4_TITLES[6], SSConstant.FQ4_KEYS[6], SSConstant.FOUR_NUMBERS);
                } else if (title.equals("五分区")) {
                    // 五分区: eight rows; three offer FQ5 and five offer FQ5_3.
                    ssbase.addSsrowBase(SSConstant.FQ5_TITLES[0], SSConstant.FQ5_KEYS[0], SSConstant.FQ5);
                    ssbase.addSsrowBase(SSConstant.FQ5_TITLES[1], SSConstant.FQ5_KEYS[1], SSConstant.FQ5);
                    ssbase.addSsrowBase(SSConstant.FQ5_TITLES[2], SSConstant.FQ5_KEYS[2], SSConstant.FQ5);
                    ssbase.addSsrowBase(SSConstant.FQ5_TITLES[3], SSConstant.FQ5_KEYS[3], SSConstant.FQ5_3);
                    ssbase.addSsrowBase(SSConstant.FQ5_TITLES[4], SSConstant.FQ5_KEYS[4], SSConstant.FQ5_3);
                    ssbase.addSsrowBase(SSConstant.FQ5_TITLES[5], SSConstant.FQ5_KEYS[5], SSConstant.FQ5_3);
                    ssbase.addSsrowBase(SSConstant.FQ5_TITLES[6], SSConstant.FQ5_KEYS[6], SSConstant.FQ5_3);
                    ssbase.addSsrowBase(SSConstant.FQ5_TITLES[7], SSConstant.FQ5_KEYS[7], SSConstant.FQ5_3);
                } else if (title.equals("分解式")) {
                    // 分解式: two rows of ten digits.
                    ssbase.addSsrowBase(SSConstant.FJS_TITLES[0], SSConstant.FJS_KEYS[0], SSConstant.TEN_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.FJS_TITLES[1], SSConstant.FJS_KEYS[1], SSConstant.TEN_NUMBERS);
                } else if (title.equals("和值振幅")) {
                    // 和值振幅 borrows arrays from other branches. Its first row uses DSH_TMH1, also
                    // used by 大小数和, and the other seven use the JZ arrays of 均值.
                    ssbase.addSsrowBase(SSConstant.HZ_TITLES[0], SSConstant.HZ_KEYS[0], SSConstant.DSH_TMH1);
                    ssbase.addSsrowBase(SSConstant.HZ_TITLES[1], SSConstant.HZ_KEYS[1], SSConstant.JZ_DX);
                    ssbase.addSsrowBase(SSConstant.HZ_TITLES[2], SSConstant.HZ_KEYS[2], SSConstant.JZ_JO);
                    ssbase.addSsrowBase(SSConstant.HZ_TITLES[3], SSConstant.HZ_KEYS[3], SSConstant.JZ_ZH);
                    ssbase.addSsrowBase(SSConstant.HZ_TITLES[4], SSConstant.HZ_KEYS[4], SSConstant.JZ_DZX);
                    ssbase.addSsrowBase(SSConstant.HZ_TITLES[5], SSConstant.HZ_KEYS[5], SSConstant.JZ_012);
                    ssbase.addSsrowBase(SSConstant.HZ_TITLES[6], SSConstant.HZ_KEYS[6], SSConstant.JZ_SPJ);
                    ssbase.addSsrowBase(SSConstant.HZ_TITLES[7], SSConstant.HZ_KEYS[7], SSConstant.JZ_ZF);
                } else if (title.equals("组36分类")) {
                    // 组36分类: four rows, two from the Z6LM arrays and two from the Z3LM arrays.
                    ssbase.addSsrowBase(SSConstant.Z3Z6LM_TITLES[0], SSConstant.Z3Z6LM_KEYS[0], SSConstant.Z6LM_1);
                    ssbase.addSsrowBase(SSConstant.Z3Z6LM_TITLES[1], SSConstant.Z3Z6LM_KEYS[1], SSConstant.Z6LM_2);
                    ssbase.addSsrowBase(SSConstant.Z3Z6LM_TITLES[2], SSConstant.Z3Z6LM_KEYS[2], SSConstant.Z3LM_1);
                    ssbase.addSsrowBase(SSConstant.Z3Z6LM_TITLES[3], SSConstant.Z3Z6LM_KEYS[3], SSConstant.Z3LM_2);
                } else if (title.equals("号码胆组")) {
                    // 号码胆组: six groups with two rows each, built with the five-argument SSRowBase
                    // form that passes false. The first row's title is DANMA_TITLES[0] with the
                    // group number appended by string concatenation, so j = 0 gives suffix "1" and
                    // j = 5 gives "6".
                    for (int j = 0; j < 6; j++) {
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[0] + (j + 1),
                                        SSConstant.DANMA_KEYS[0], SSConstant.DANMA_GROUP_TITLES[j],
                                        SSConstant.DANMA_GROUP_KEYS[j], false), SSConstant.TEN_NUMBERS,
                                j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[1], SSConstant.DANMA_KEYS[1],
                                SSConstant.DANMA_GROUP_TITLES[j], SSConstant.DANMA_GROUP_KEYS[j], false),
                                SSConstant.FOUR_NUMBERS, j);
                    }
                } else if (title.equals("组选间距")) {
                    // 组选间距: one ZXJJ_ZXJJ row, then five ten-digit rows, so six ZXJJ titles and
                    // keys.
                    ssbase.addSsrowBase(SSConstant.ZXJJ_TITLES[0], SSConstant.ZXJJ_KEYS[0], SSConstant.ZXJJ_ZXJJ);
                    ssbase.addSsrowBase(SSConstant.ZXJJ_TITLES[1], SSConstant.ZXJJ_KEYS[1], SSConstant.TEN_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.ZXJJ_TITLES[2], SSConstant.ZXJJ_KEYS[2], SSConstant.TEN_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.ZXJJ_TITLES[3], SSConstant.ZXJJ_KEYS[3], SSConstant.TEN_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.ZXJJ_TITLES[4], SSConstant.ZXJJ_KEYS[4], SSConstant.TEN_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.ZXJJ_TITLES[5], SSConstant.ZXJJ_KEYS[5], SSConstant.TEN_NUMBERS);
                } else if (title.equals("组选两码")) {
                    // 组选两码 first passes ZUXLM to setSsrowBase with the title key. It then adds
                    // four grouped rows with an empty row title and the title key, grouped by
                    // ZUXLM_GROUP entry j and numbered j.
                    ssbase.setSsrowBase(SSConstant.ZUXLM, titleKey);

                    for (int j = 0; j < 4; j++) {
                        ssbase.addSsrowBase(
                                new SSRowBase("", titleKey, SSConstant.ZUXLM_GROUP_TITLES[j],
                                        SSConstant.ZUXLM_GROUP_KEYS[j]),
                                SSConstant.ZUXLM, j);
                    }

                } else if (title.equals("直选两码")) {
                    // 直选两码 builds the hundred two-character strings "00" to "99" by prepending "0"
                    // below ten, so j = 7 gives "07" and j = 42 gives "42". All four rows share
                    // this one array and use the ZUXLM group tables as in 组选两码, but without a
                    // setSsrowBase call.
                    String[] values = new String[100];
                    for (int j = 0; j < 100; j++) {
                        values[j] = (j < 10 ? "0" : "") + j;
                    }
                    for (int j = 0; j < 4; j++) {
                        ssbase.addSsrowBase(
                                new SSRowBase("", titleKey, SSConstant.ZUXLM_GROUP_TITLES[j],
                                        SSConstant.ZUXLM_GROUP_KEYS[j]),
                                values, j);
                    }
                } else if (title.equals("除四余数")) {
                    // 除四余数: seven rows of FOUR_NUMBERS.
                    ssbase.addSsrowBase(SSConstant.C4YS_TITLES[0], SSConstant.C4YS_KEYS[0], SSConstant.FOUR_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.C4YS_TITLES[1], SSConstant.C4YS_KEYS[1], SSConstant.FOUR_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.C4YS_TITLES[2], SSConstant.C4YS_KEYS[2], SSConstant.FOUR_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.C4YS_TITLES[3], SSConstant.C4YS_KEYS[3], SSConstant.FOUR_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.C4YS_TITLES[4], SSConstant.C4YS_KEYS[4], SSConstant.FOUR_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.C4YS_TITLES[5], SSConstant.C4YS_KEYS[5], SSConstant.FOUR_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.C4YS_TITLES[6], SSConstant.C4YS_KEYS[6], SSConstant.FOUR_NUMBERS);
                } else if (title.equals("除五余数")) {
                    // 除五余数: three rows of FIVE_NUMBERS, then five of FOUR_NUMBERS, eight in all.
                    ssbase.addSsrowBase(SSConstant.C5YS_TITLES[0], SSConstant.C5YS_KEYS[0], SSConstant.FIVE_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.C5YS_TITLES[1], SSConstant.C5YS_KEYS[1], SSConstant.FIVE_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.C5YS_TITLES[2], SSConstant.C5YS_KEYS[2], SSConstant.FIVE_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.C5YS_TITLES[3], SSConstant.C5YS_KEYS[3], SSConstant.FOUR_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.C5YS_TITLES[4], SSConstant.C5YS_KEYS[4], SSConstant.FOUR_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.C5YS_TITLES[5], SSConstant.C5YS_KEYS[5], SSConstant.FOUR_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.C5YS_TITLES[6], SSConstant.C5YS_KEYS[6], SSConstant.FOUR_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.C5YS_TITLES[7], SSConstant.C5YS_KEYS[7], SSConstant.FOUR_NUMBERS);
                } else if (title.equals("类型形态")) {
                    // 类型形态: one plain LEIXING row, then two rows that each also pass a *_VALUES
                    // array.
                    ssbase.addSsrowBase(SSConstant.LEIXING_TITLES[0], SSConstant.LEIXING_KEYS[0],
                            SSConstant.LEIXING);
                    ssbase.addSsrowBase(SSConstant.LEIXING_TITLES[1], SSConstant.LEIXING_KEYS[1],
                            SSConstant.XINGTAI_LEIXING, SSConstant.XINGTAI_LEIXING_VALUES);
                    ssbase.addSsrowBase(SSConstant.LEIXING_TITLES[2], SSConstant.LEIXING_KEYS[2],
                            SSConstant.LIANHAO_LEIXING, SSConstant.LIANHAO_LEIXING_VALUES);
                } else if (title.equals("顺序排列")) {
                    // 顺序排列: the 24-row 定位 layout with SHUNXU group tables.
                    for (int j = 0; j < 3; j++) {
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[0], SSConstant.DINGWEI_KEYS[0],
                                        SSConstant.SHUNXU_GROUP_TITLES[j], SSConstant.SHUNXU_GROUP_KEYS[j]),
                                SSConstant.TEN_NUMBERS, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[1], SSConstant.DINGWEI_KEYS[1],
                                SSConstant.SHUNXU_GROUP_TITLES[j], SSConstant.SHUNXU_GROUP_KEYS[j]),
                                SSConstant.HEZHI_DX, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[2], SSConstant.DINGWEI_KEYS[2],
                                SSConstant.SHUNXU_GROUP_TITLES[j], SSConstant.SHUNXU_GROUP_KEYS[j]),
                                SSConstant.HEZHI_JO, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[3], SSConstant.DINGWEI_KEYS[3],
                                SSConstant.SHUNXU_GROUP_TITLES[j], SSConstant.SHUNXU_GROUP_KEYS[j]),
                                SSConstant.HEZHI_ZH, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[4], SSConstant.DINGWEI_KEYS[4],
                                SSConstant.SHUNXU_GROUP_TITLES[j], SSConstant.SHUNXU_GROUP_KEYS[j]),
                                SSConstant.HEZHI_DZX, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[5], SSConstant.DINGWEI_KEYS[5],
                                SSConstant.SHUNXU_GROUP_TITLES[j], SSConstant.SHUNXU_GROUP_KEYS[j]),
                                SSConstant.HEZHI_012, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[6], SSConstant.DINGWEI_KEYS[6],
                                SSConstant.SHUNXU_GROUP_TITLES[j], SSConstant.SHUNXU_GROUP_KEYS[j]),
                                SSConstant.HEZHI_SPJ, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[7], SSConstant.DINGWEI_KEYS[7],
                                SSConstant.SHUNXU_GROUP_TITLES[j], SSConstant.SHUNXU_GROUP_KEYS[j]),
                                SSConstant.TEN_NUMBERS, j);
                    }
                } else if (title.equals("定位遗漏")) {
                    // 定位遗漏: the eight-row block repeated for four groups (32 rows), so the ZHIXYL
                    // group arrays need four entries.
                    for (int j = 0; j < 4; j++) {
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[0], SSConstant.DINGWEI_KEYS[0],
                                        SSConstant.ZHIXYL_GROUP_TITLES[j], SSConstant.ZHIXYL_GROUP_KEYS[j]),
                                SSConstant.TEN_NUMBERS, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[1], SSConstant.DINGWEI_KEYS[1],
                                SSConstant.ZHIXYL_GROUP_TITLES[j], SSConstant.ZHIXYL_GROUP_KEYS[j]),
                                SSConstant.HEZHI_DX, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[2], SSConstant.DINGWEI_KEYS[2],
                                SSConstant.ZHIXYL_GROUP_TITLES[j], SSConstant.ZHIXYL_GROUP_KEYS[j]),
                                SSConstant.HEZHI_JO, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[3], SSConstant.DINGWEI_KEYS[3],
                                SSConstant.ZHIXYL_GROUP_TITLES[j], SSConstant.ZHIXYL_GROUP_KEYS[j]),
                                SSConstant.HEZHI_ZH, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[4], SSConstant.DINGWEI_KEYS[4],
                                SSConstant.ZHIXYL_GROUP_TITLES[j], SSConstant.ZHIXYL_GROUP_KEYS[j]),
                                SSConstant.HEZHI_DZX, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[5], SSConstant.DINGWEI_KEYS[5],
                                SSConstant.ZHIXYL_GROUP_TITLES[j], SSConstant.ZHIXYL_GROUP_KEYS[j]),
                                SSConstant.HEZHI_012, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[6], SSConstant.DINGWEI_KEYS[6],
                                SSConstant.ZHIXYL_GROUP_TITLES[j], SSConstant.ZHIXYL_GROUP_KEYS[j]),
                                SSConstant.HEZHI_SPJ, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[7], SSConstant.DINGWEI_KEYS[7],
                                SSConstant.ZHIXYL_GROUP_TITLES[j], SSConstant.ZHIXYL_GROUP_KEYS[j]),
                                SSConstant.TEN_NUMBERS, j);
                    }
                } else if (title.equals("组选遗漏")) {
                    // 组选遗漏: 32 rows like 定位遗漏, built from the ZUXYL group tables.
                    for (int j = 0; j < 4; j++) {
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[0], SSConstant.DINGWEI_KEYS[0],
                                SSConstant.ZUXYL_GROUP_TITLES[j], SSConstant.ZUXYL_GROUP_KEYS[j]),
                                SSConstant.TEN_NUMBERS, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[1], SSConstant.DINGWEI_KEYS[1],
                                SSConstant.ZUXYL_GROUP_TITLES[j], SSConstant.ZUXYL_GROUP_KEYS[j]),
                                SSConstant.HEZHI_DX, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[2], SSConstant.DINGWEI_KEYS[2],
                                SSConstant.ZUXYL_GROUP_TITLES[j], SSConstant.ZUXYL_GROUP_KEYS[j]),
                                SSConstant.HEZHI_JO, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[3], SSConstant.DINGWEI_KEYS[3],
                                SSConstant.ZUXYL_GROUP_TITLES[j], SSConstant.ZUXYL_GROUP_KEYS[j]),
                                SSConstant.HEZHI_ZH, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[4], SSConstant.DINGWEI_KEYS[4],
                                SSConstant.ZUXYL_GROUP_TITLES[j], SSConstant.ZUXYL_GROUP_KEYS[j]),
                                SSConstant.HEZHI_DZX, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[5], SSConstant.DINGWEI_KEYS[5],
                                SSConstant.ZUXYL_GROUP_TITLES[j], SSConstant.ZUXYL_GROUP_KEYS[j]),
                                SSConstant.HEZHI_012, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[6], SSConstant.DINGWEI_KEYS[6],
                                SSConstant.ZUXYL_GROUP_TITLES[j], SSConstant.ZUXYL_GROUP_KEYS[j]),
                                SSConstant.HEZHI_SPJ, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[7], SSConstant.DINGWEI_KEYS[7],
                                SSConstant.ZUXYL_GROUP_TITLES[j], SSConstant.ZUXYL_GROUP_KEYS[j]),
                                SSConstant.TEN_NUMBERS, j);
                    }
                } else if (title.equals("码合三码")) {
                    // 码合三码 and 码差三码 only call setSsrowBase with one constant array and the title
                    // key, adding no grouped rows.
                    ssbase.setSsrowBase(SSConstant.LMHZW3M, titleKey);
                } else if (title.equals("码差三码")) {
                    ssbase.setSsrowBase(SSConstant.LMCZH3M, titleKey);
                } else if (title.equals("最数码合") || title.equals("最数码和") || title.equals("最数码差")) {
                    // One branch serves three titles. Only 最数码和 switches the first and last rows
                    // to NINETEEN_NUMBERS, while 最数码合 and 最数码差 keep ten digits. Each builds three
                    // groups of eight rows from the ZSLMC group tables.
                    for (int j = 0; j < 3; j++) {
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[0], SSConstant.DINGWEI_KEYS[0],
                                        SSConstant.ZSLMC_GROUP_TITLES[j], SSConstant.ZSLMC_GROUP_KEYS[j]),
                                title.equals("最数码和") ? SSConstant.NINETEEN_NUMBERS : SSConstant.TEN_NUMBERS, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[1], SSConstant.DINGWEI_KEYS[1],
                                SSConstant.ZSLMC_GROUP_TITLES[j], SSConstant.ZSLMC_GROUP_KEYS[j]),
                                SSConstant.HEZHI_DX, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[2], SSConstant.DINGWEI_KEYS[2],
                                SSConstant.ZSLMC_GROUP_TITLES[j], SSConstant.ZSLMC_GROUP_KEYS[j]),
                                SSConstant.HEZHI_JO, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[3], SSConstant.DINGWEI_KEYS[3],
                                SSConstant.ZSLMC_GROUP_TITLES[j], SSConstant.ZSLMC_GROUP_KEYS[j]),
                                SSConstant.HEZHI_ZH, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[4], SSConstant.DINGWEI_KEYS[4],
                                SSConstant.ZSLMC_GROUP_TITLES[j], SSConstant.ZSLMC_GROUP_KEYS[j]),
                                SSConstant.HEZHI_DZX, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[5], SSConstant.DINGWEI_KEYS[5],
                                SSConstant.ZSLMC_GROUP_TITLES[j], SSConstant.ZSLMC_GROUP_KEYS[j]),
                                SSConstant.HEZHI_012, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[6], SSConstant.DINGWEI_KEYS[6],
                                SSConstant.ZSLMC_GROUP_TITLES[j], SSConstant.ZSLMC_GROUP_KEYS[j]),
                                SSConstant.HEZHI_SPJ, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[7], SSConstant.DINGWEI_KEYS[7],
                                SSConstant.ZSLMC_GROUP_TITLES[j], SSConstant.ZSLMC_GROUP_KEYS[j]),
                                title.equals("最数码和") ? SSConstant.NINETEEN_NUMBERS : SSConstant.TEN_NUMBERS, j);
                    }
                } else if (title.equals("万能四码")) {
                    // 万能四码 through 万能七码 each pass their own WN array to setSsrowBase with the
                    // title key and add nothing else.
                    ssbase.setSsrowBase(SSConstant.WN4M, titleKey);
                } else if (title.equals("万能五码")) { // 万能五码
                    ssbase.setSsrowBase(SSConstant.WN5M, titleKey);
                } else if (title.equals("万能六码")) { // 万能六码
                    ssbase.setSsrowBase(SSConstant.WN6M, titleKey);
                } else if (title.equals("万能七码")) {
                    ssbase.setSsrowBase(SSConstant.WN7M, titleKey);
                } else if (title.equals("两码合差")) {
                    // 两码合差: four groups with two rows each, in the five-argument SSRowBase form
                    // with false. The second row offers SEVEN_NUMBERS in group 0 and THREE_NUMBERS
                    // in groups 1 to 3.
                    for (int j = 0; j < 4; j++) {
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.LMHC_TITLES[0], SSConstant.LMHC_KEYS[0],
                                        SSConstant.LMHC_GROUP_TITLES[j], SSConstant.LMHC_GROUP_KEYS[j], false),
                                SSConstant.TEN_NUMBERS, j);
                        ssbase.addSsrowBase(new SSRowBase(SSConstant.LMHC_TITLES[1], SSConstant.LMHC_KEYS[1],
                                        SSConstant.LMHC_GROUP_TITLES[j], SSConstant.LMHC_GROUP_KEYS[j], false),
                                (j == 0 ? SSConstant.SEVEN_NUMBERS : SSConstant.THREE_NUMBERS), j);
                    }
                } else if (title.equals("大小数和")) {
                    // 大小数和, 奇偶数和, 质合数和 and 阴阳数和 each add two rows using *_TMH1 arrays.
                    ssbase.addSsrowBase(SSConstant.DXSH_TITLES[0], SSConstant.DXSH_KEYS[0], SSConstant.DSH_TMH1);
                    ssbase.addSsrowBase(SSConstant.DXSH_TITLES[1], SSConstant.DXSH_KEYS[1], SSConstant.XSH_TMH1);
                } else if (title.equals("奇偶数和")) {
                    ssbase.addSsrowBase(SSConstant.JOSH_TITLES[0], SSConstant.JOSH_KEYS[0], SSConstant.JSH_TMH1);
                    ssbase.addSsrowBase(SSConstant.JOSH_TITLES[1], SSConstant.JOSH_KEYS[1], SSConstant.OSH_TMH1);
                } else if (title.equals("质合数和")) {
                    ssbase.addSsrowBase(SSConstant.ZHSH_TITLES[0], SSConstant.ZHSH_KEYS[0], SSConstant.ZSH_TMH1);
                    ssbase.addSsrowBase(SSConstant.ZHSH_TITLES[1], SSConstant.ZHSH_KEYS[1], SSConstant.HSH_TMH1);
                } else if (title.equals("阴阳数和")) {
                    ssbase.addSsrowBase(SSConstant.YYSH_TITLES[0], SSConstant.YYSH_KEYS[0], SSConstant.YINSH_TMH1);
                    ssbase.addSsrowBase(SSConstant.YYSH_TITLES[1], SSConstant.YYSH_KEYS[1], SSConstant.YANGSH_TMH1);
                } else if (title.equals("大中小数和")) {
                    // 大中小数和 and 012路数和 each add three rows using *_TMH2 arrays.
                    ssbase.addSsrowBase(SSConstant.DZXSH_TITLES[0], SSConstant.DZXSH_KEYS[0], SSConstant.DSH_TMH2);
                    ssbase.addSsrowBase(SSConstant.DZXSH_TITLES[1], SSConstant.DZXSH_KEYS[1], SSConstant.ZSH_TMH2);
                    ssbase.addSsrowBase(SSConstant.DZXSH_TITLES[2], SSConstant.DZXSH_KEYS[2], SSConstant.XSH_TMH2);
                } else if (title.equals("012路数和")) {
                    ssbase.addSsrowBase(SSConstant.LU012SH_TITLES[0], SSConstant.LU012SH_KEYS[0],
                            SSConstant.LU0SH_TMH2);
                    ssbase.addSsrowBase(SSConstant.LU012SH_TITLES[1], SSConstant.LU012SH_KEYS[1],
                            SSConstant.LU1SH_TMH2);
                    ssbase.addSsrowBase(SSConstant.LU012SH_TITLES[2], SSConstant.LU012SH_KEYS[2],
                            SSConstant.LU2SH_TMH2);
                } else if (title.equals("大小奇偶")) {
                    // 大小奇偶, 大小质合 and 大小阴阳 share one shape: three rows offering their pair-values
                    // array, then four FOUR_NUMBERS rows.
                    ssbase.addSsrowBase(SSConstant.DXJO_TITLES[0], SSConstant.DXJO_KEYS[0], SSConstant.DXJO_VALUES);
                    ssbase.addSsrowBase(SSConstant.DXJO_TITLES[1], SSConstant.DXJO_KEYS[1], SSConstant.DXJO_VALUES);
                    ssbase.addSsrowBase(SSConstant.DXJO_TITLES[2], SSConstant.DXJO_KEYS[2], SSConstant.DXJO_VALUES);
                    ssbase.addSsrowBase(SSConstant.DXJO_TITLES[3], SSConstant.DXJO_KEYS[3], SSConstant.FOUR_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.DXJO_TITLES[4], SSConstant.DXJO_KEYS[4], SSConstant.FOUR_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.DXJO_TITLES[5], SSConstant.DXJO_KEYS[5], SSConstant.FOUR_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.DXJO_TITLES[6], SSConstant.DXJO_KEYS[6], SSConstant.FOUR_NUMBERS);
                } else if (title.equals("大小质合")) {
                    ssbase.addSsrowBase(SSConstant.DXZH_TITLES[0], SSConstant.DXZH_KEYS[0], SSConstant.DXZH_VALUES);
                    ssbase.addSsrowBase(SSConstant.DXZH_TITLES[1], SSConstant.DXZH_KEYS[1], SSConstant.DXZH_VALUES);
                    ssbase.addSsrowBase(SSConstant.DXZH_TITLES[2], SSConstant.DXZH_KEYS[2], SSConstant.DXZH_VALUES);
                    ssbase.addSsrowBase(SSConstant.DXZH_TITLES[3], SSConstant.DXZH_KEYS[3], SSConstant.FOUR_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.DXZH_TITLES[4], SSConstant.DXZH_KEYS[4], SSConstant.FOUR_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.DXZH_TITLES[5], SSConstant.DXZH_KEYS[5], SSConstant.FOUR_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.DXZH_TITLES[6], SSConstant.DXZH_KEYS[6], SSConstant.FOUR_NUMBERS);
                } else if (title.equals("大小阴阳")) {
                    ssbase.addSsrowBase(SSConstant.DXYY_TITLES[0], SSConstant.DXYY_KEYS[0], SSConstant.DXYY_VALUES);
                    ssbase.addSsrowBase(SSConstant.DXYY_TITLES[1], SSConstant.DXYY_KEYS[1], SSConstant.DXYY_VALUES);
                    ssbase.addSsrowBase(SSConstant.DXYY_TITLES[2], SSConstant.DXYY_KEYS[2], SSConstant.DXYY_VALUES);
                    ssbase.addSsrowBase(SSConstant.DXYY_TITLES[3], SSConstant.DXYY_KEYS[3], SSConstant.FOUR_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.DXYY_TITLES[4], SSConstant.DXYY_KEYS[4], SSConstant.FOUR_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.DXYY_TITLES[5], SSConstant.DXYY_KEYS[5], SSConstant.FOUR_NUMBERS);
                    ssbase.addSsrowBase(SSConstant.DXYY_TITLES[6], SSConstant.DXYY_KEYS[6], SSConstant.FOUR_NUMBERS);
                }
                // Added after the branch chain, so every title, matched or not, ends up in zbList
                // at position i.
                zbList.add(ssbase);

                // The numberList4 entry passes the title as both first and second argument and
                // starts unselected, unlike the digit items built above.
                numberList4.add(new SSItem(SSConstant.TITLES[i], SSConstant.TITLES[i], false));
            }
        }

    }

    /**
     * 设置值
     *
     * @param lotId
     * @param isAll
     */
    public void setNumberAllValues(String lotId, boolean isAll) {
        // Clears lists 1 to 3 and 14 to 16 in place, keeping the same list objects, then refills
        // them per lotId. numberList4 and zbList are left as they are, and any list a branch does
        // not refill stays empty.
        numberList1.clear();
        numberList2.clear();
        numberList3.clear();
        numberList14.clear();
        numberList15.clear();
        numberList16.clear();
        // Single-list ids: only numberList1 is refilled.
        if (lotId.equals("ssq") || lotId.equals("ssq-blue") || lotId.equals("qxc-blue") || lotId.equals("dlt")) {
            // The starting 35 is always replaced by the chain below.
            int max = 35;

            // The bound is exclusive: ssq-blue 17, dlt 36, qxc-blue 15, and 34 otherwise, which
            // here means ssq.
            if (lotId.equals("ssq-blue"))
                max = 17;
            else if (lotId.equals("dlt"))
                max = 36;
            else if (lotId.equals("qxc-blue"))
                max = 15;
            else
                max = 34;

            // qxc-blue starts at zero without padding, giving "0" to "14", fifteen items.
            if (lotId.equals("qxc-blue")) {
                for (int i = 0; i < max; i++) {
                    numberList1.add(new SSItem("" + i, isAll));
                }
            } else {
                // The other ids start at one and pad values below ten to two characters. ssq gives
                // "01" to "33" (33 items), ssq-blue "01" to "16" (16), and dlt "01" to "35" (35).
                // These counts are the bounds that setNumberReverseValues and
                // setNumberRandomValues use.
                for (int i = 1; i < max; i++) {
                    if (i < 10)
                        numberList1.add(new SSItem("0" + i, isAll));
                    else
                        numberList1.add(new SSItem("" + i, isAll));
                }
            }
        } else if (lotId.equals("dlt-blue")) {
            // dlt-blue: numberList1 gets "01" to "11", eleven items.
            for (int i = 1; i < 12; i++) {
                if (i < 10)
                    numberList1.add(new SSItem("0" + i, isAll));
                else
                    numberList1.add(new SSItem("" + i, isAll));
            }

            // numberList2 gets "02" to "12", also eleven items, so index k holds the value k + 2;
            // index 4, for example, is "06".
            for (int i = 2; i < 13; i++) {
                if (i < 10)
                    numberList2.add(new SSItem("0" + i, isAll));
                else
                    numberList2.add(new SSItem("" + i, isAll));
            }
        } else {
            // Any other id: all six lists get unpadded "0" to "9", each selected or not according
            // to isAll.
            for (int i = 0; i < 10; i++) {
                numberList1.add(new SSItem("" + i, isAll));
                numberList2.add(new SSItem("" + i, isAll));
                numberList3.add(new SSItem("" + i, isAll));
                numberList14.add(new SSItem("" + i, isAll));
                numberList15.add(new SSItem("" + i, isAll));
                numberList16.add(new SSItem("" + i, isAll));
            }

        }
    }

    /**
     * 设置值为反选
     *
     * @param lotId
     */
    public void setNumberReverseValues(String lotId) {
        // Flips the selected flag in place and rebuilds nothing, so the lists must already exist,
        // normally from setNumberAllValues with the same lotId.
        if (lotId.equals("ssq") || lotId.equals("ssq-blue") || lotId.equals("qxc-blue") || lotId.equals("dlt")) {
            // Sets how many leading numberList1 entries to flip: ssq-blue 16, qxc-blue 15, dlt 35,
            // and 33 for ssq. These match the list sizes setNumberAllValues builds.
            int max = 16;
            if (lotId.equals("ssq-blue"))
                max = 16;
            else if (lotId.equals("qxc-blue"))
                max = 15;
            else if (lotId.equals("dlt"))
                max = 35;
            else if (lotId.equals("dlt-blue")) {
                max = 11;
                for (int i = 0; i < max; i++) {
                    if (numberList1.size() > i) {
                        SSItem item = numberList2.get(i);
                        item.setSelected(!item.isSelected());
                    }
                }
            } else {
                max = 33;
            }
            // The size check skips indexes beyond the list, so a shorter list is flipped only as
            // far as it goes.
            for (int i = 0; i < max; i++) {
                if (numberList1.size() > i) {
                    SSItem item = numberList1.get(i);
                    item.setSelected(!item.isSelected());
                }
            }
        } else if (lotId.equals("dlt-blue")) {
            // dlt-blue walks twelve positions in both lists. With the eleven items each list has
            // after setNumberAllValues, the size checks stop the flips at index 10.
            for (int i = 0; i < 12; i++) {
                if (numberList1.size() > i) {
                    SSItem item = numberList1.get(i);
                    item.setSelected(!item.isSelected());
                }

                if (numberList2.size() > i) {
                    SSItem item = numberList2.get(i);
                    item.setSelected(!item.isSelected());
                }
            }
        } else {
            // Digit layouts: flips positions 0 to 9.
            for (int i = 0; i < 10; i++) {
                // numberList1 is read without a size check, so it needs at least ten items. A list
                // left empty, as after the default constructor, throws IndexOutOfBoundsException
                // here.
                SSItem item = numberList1.get(i);
                item.setSelected(!item.isSelected());

                // The other five lists are size-checked, so an empty one is skipped.
                if (numberList2.size() > i) {
                    SSItem item2 = numberList2.get(i);
                    item2.setSelected(!item2.isSelected());
                }

                if (numberList3.size() > i) {
                    SSItem item3 = numberList3.get(i);
                    item3.setSelected(!item3.isSelected());
                }

                if (numberList14.size() > i) {
                    SSItem item14 = numberList14.get(i);
                    item14.setSelected(!item14.isSelected());
                }

                if (numberList15.size() > i) {
                    SSItem item15 = numberList15.get(i);
                    item15.setSelected(!item15.isSelected());
                }

                if (numberList16.size() > i) {
                    SSItem item16 = numberList16.get(i);
                    item16.setSelected(!item16.isSelected());
                }
            }

        }
    }

    /**
     * 设置随机值
     *
     * @param lotId
     */
    public void setNumberRandomValues(String lotId) {
        // Rebuilds every number list unselected for this lotId, so the picks below start from a
        // clean state and the index ranges match the list sizes.
        setNumberAllValues(lotId, false);
        // min is the smallest number of picks and max the number of pickable indexes; ssq and dlt
        // keep the default min of 15.
        int min = 15;
        int max;

        // Ranges per id (min/max): ssq 15/33, ssq-blue 6/16, qxc-blue 5/15, dlt 15/35, dlt-blue
        // 4/22 (11 + 11 items), qxc 24/60, P5 ids 20/50, ids ending in -zuxuan 4/10, anything else
        // 12/30. qxc is tested before the P5 check, so qxc takes its own values even if
        // isP5SuoShui would also accept it.
        if (lotId.equals("ssq")) {
            max = 33;
        } else if (lotId.equals("ssq-blue")) {
            min = 6;
            max = 16;
        } else if (lotId.equals("qxc-blue")) {
            min = 5;
            max = 15;
        } else if (lotId.equals("dlt")) {
            max = 35;
        } else if (lotId.equals("dlt-blue")) {
            min = 4;
            max = 22;
        } else if (lotId.equals("qxc")) {
            min = 24;
            max = 60;
        } else if (SuoshuiUtils.isP5SuoShui(lotId)) {
            min = 20;
            max = 50;
        } else if (lotId.endsWith("-zuxuan")) {
            min = 4;
            max = 10;
        } else {
            min = 12;
            max = 30;
        }

        // pick between min and min + 5 distinct numbers out of max
        int nums = min + (int) (Math.random() * 6);

        // Math.random() * 6 truncates to 0 through 5, so nums lies between min and min + 5; for
        // ssq-blue that is 6 to 11 picks out of 16 indexes.
        int num = 0;
        Random rand = new Random();
        // bool marks indexes already drawn. The while loops below retry until nums distinct
        // indexes are taken, which can only finish when nums does not exceed max. Every configured
        // range meets this: -zuxuan, the tightest, draws at most 9 of 10.
        boolean[] bool = new boolean[max];
        // Single-list ids: the drawn index selects the numberList1 entry directly. 3d-zuxuan fits
        // because setNumberAllValues gives it ten digits and the -zuxuan rule gives it max 10.
        if (lotId.equals("ssq") || lotId.equals("ssq-blue") || lotId.equals("qxc-blue") || lotId.equals("dlt")
                || lotId.equals("3d-zuxuan")) {
            int i = 0;
            while (i < nums) {
                num = rand.nextInt(max);
                if (!bool[num]) {
                    bool[num] = true;
                    // get(num) has no size check and relies on max equalling the numberList1 size,
                    // for example 33 for ssq.
                    numberList1.get(num).setSelected(true);
                    i++;
                }
            }
        } else if (lotId.equals("dlt-blue")) {
            // dlt-blue draws from 22 indexes spread over two lists of eleven.
            int i = 0;
            while (i < nums) {
                num = rand.nextInt(max);
                if (!bool[num]) {
                    bool[num] = true;
                    // Indexes 0 to 10 select in numberList1, so num 3 selects "04". Indexes 11 to
                    // 21 map to numberList2 at num - 11, so num 15 selects index 4, the item "06".
                    if (num < 11) {
                        numberList1.get(num).setSelected(true);
                    } else if (numberList2.size() > num - 11)
                        numberList2.get(num - 11).setSelected(true);

                    // The pick is counted even when the numberList2 size check fails, so a shorter
                    // numberList2 would end with fewer than nums items selected.
                    i++;
                }
            }
        } else if (SuoshuiUtils.isP5SuoShui(lotId)) {
            // P5 ids draw from 50 indexes, ten per list, matching the ten-digit lists from the
            // final branch of setNumberAllValues.
            int i = 0;
            while (i < nums) {
                num = rand.nextInt(max);
                if (!bool[num]) {
                    bool[num] = true;

                    // Each block of ten indexes picks one list: 0 to 9 list1, 10 to 19 list2, 20
                    // to 29 list3, 30 to 39 list14, 40 to 49 list15. num 37, for example, selects
                    // digit 7 in numberList14.
                    if (num < 10) {
                        numberList1.get(num).setSelected(true);
                    } else if (num < 20) {
                        numberList2.get(num - 10).setSelected(true);
                    } else if (num < 30) {
                        numberList3.get(num - 20).setSelected(true);
                    } else if (num < 40) {
                        numberList14.get(num - 30).setSelected(true);
                    } else if (num < 50) {
                        numberList15.get(num - 40).setSelected(true);
                    } else if (num < 60) {
                        numberList16.get(num - 50).setSelected(true);
                    }
                    i++;
                }
            }
        } else {
            // Remaining ids pick only in lists 1 to 3.
            int i = 0;
            while (i < nums) {
                num = rand.nextInt(max);
                if (!bool[num]) {
                    bool[num] = true;

                    // Indexes 0 to 9, 10 to 19 and 20 to 29 go to lists 1, 2 and 3. With the
                    // default max of 30 every drawn index lands in a list; 23, for example,
                    // selects "3" in numberList3.
                    if (num < 10) {
                        numberList1.get(num).setSelected(true);
                    } else if (num < 20) {
                        numberList2.get(num - 10).setSelected(true);
                    } else if (num < 30) {
                        numberList3.get(num - 20).setSelected(true);
                    }
                    i++;
                }
            }
        }
    }

    /**
     * Returns the live list, not a copy. Changes made through it are seen by this model and by any
     * instance that shares it via copy.
     */
    public List<SSItem> getNumberList1() {
        return numberList1;
    }

    /**
     * Replaces the list reference, and later setNumberAllValues calls clear and refill the
     * supplied list object.
     */
    public void setNumberList1(List<SSItem> numberList1) {
        this.numberList1 = numberList1;
    }

    public List<SSItem> getNumberList2() {
        return numberList2;
    }

    public void setNumberList2(List<SSItem> numberList2) {
        this.numberList2 = numberList2;
    }

    public List<SSItem> getNumberList3() {
        return numberList3;
    }

    public void setNumberList3(List<SSItem> numberList3) {
        this.numberList3 = numberList3;
    }

    public List<SSItem> getNumberList14() {
        return numberList14;
    }

    public void setNumberList14(List<SSItem> numberList14) {
        this.numberList14 = numberList14;
    }

    public List<SSItem> getNumberList15() {
        return numberList15;
    }

    public void setNumberList15(List<SSItem> numberList15) {
        this.numberList15 = numberList15;
    }

    public List<SSItem> getNumberList16() {
        return numberList16;
    }

    public void setNumberList16(List<SSItem> numberList16) {
        this.numberList16 = numberList16;
    }

    /**
     * The set* value methods never rebuild numberList4. Only the lotId constructor fills it, and
     * setNumberList4 and copy replace it.
     */
    public List<SSItem> getNumberList4() {
        return numberList4;
    }

    public void setNumberList4(List<SSItem> numberList4) {
        this.numberList4 = numberList4;
    }

    public int getRongcuo1() {
        return rongcuo1;
    }

    public void setRongcuo1(int rongcuo1) {
        this.rongcuo1 = rongcuo1;
    }

    public int getRongcuo2() {
        return rongcuo2;
    }

    public void setRongcuo2(int rongcuo2) {
        this.rongcuo2 = rongcuo2;
    }

    /**
     * Live list of SSBase groups, in SSConstant.TITLES order when built by the lotId constructor.
     */
    public List<SSBase> getZbList() {
        return zbList;
    }

    public void setZbList(List<SSBase> zbList) {
        this.zbList = zbList;
    }

    public String getLotId() {
        return lotId;
    }

    /**
     * Updates only the field. Lists built for a previous lotId stay as they are until
     * setNumberAllValues runs with the new id.
     */
    public void setLotId(String lotId) {
        this.lotId = lotId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the stored string as given; it is not derived from numberList1.
     */
    public String getJsonnumberList1() {
        return jsonnumberList1;
    }

    public void setJsonnumberList1(String jsonnumberList1) {
        this.jsonnumberList1 = jsonnumberList1;
    }

    public String getJsonnumberList2() {
        return jsonnumberList2;
    }

    public void setJsonnumberList2(String jsonnumberList2) {
        this.jsonnumberList2 = jsonnumberList2;
    }

    public String getJsonnumberList3() {
        return jsonnumberList3;
    }

    public void setJsonnumberList3(String jsonnumberList3) {
        this.jsonnumberList3 = jsonnumberList3;
    }

    public String getJsonnumberList4() {
        return jsonnumberList4;
    }

    public void setJsonnumberList4(String jsonnumberList4) {
        this.jsonnumberList4 = jsonnumberList4;
    }

    public String getJsonnumberList14() {
        return jsonnumberList14;
    }

    public void setJsonnumberList14(String jsonnumberList14) {
        this.jsonnumberList14 = jsonnumberList14;
    }

    public String getJsonnumberList15() {
        return jsonnumberList15;
    }

    public void setJsonnumberList15(String jsonnumberList15) {
        this.jsonnumberList15 = jsonnumberList15;
    }

    public String getJsonnumberList16() {
        return jsonnumberList16;
    }

    public void setJsonnumberList16(String jsonnumberList16) {
        this.jsonnumberList16 = jsonnumberList16;
    }

    public String getJsonzbList() {
        return jsonzbList;
    }

    public void setJsonzbList(String jsonzbList) {
        this.jsonzbList = jsonzbList;
    }

    /**
     * Adds no copying of its own; the result shares or duplicates the lists exactly as the
     * superclass clone does.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * lotName is set only by the full constructor and setLotName; copy leaves it unchanged.
     */
    public String getLotName() {
        return lotName;
    }

    public void setLotName(String lotName) {
        this.lotName = lotName;
    }

    /**
     * 复制
     *
     * @param orig
     */
    public void copy(Suoshui orig) {
        // Copies references, not contents. After the call this model and orig share the same
        // SSItem lists and zbList, so selecting, flipping or rebuilding in one shows in the other.
        // lotName, subTitle and the json* strings are not transferred.
        this.lotId = orig.lotId;
        this.id = orig.id;
        this.numberList1 = orig.numberList1;
        this.numberList2 = orig.numberList2;
        this.numberList3 = orig.numberList3;
        this.numberList4 = orig.numberList4;
        this.numberList14 = orig.numberList14;
        this.numberList15 = orig.numberList15;
        this.numberList16 = orig.numberList16;
        this.zbList = orig.zbList;
        this.rongcuo1 = orig.rongcuo1;
        this.rongcuo2 = orig.rongcuo2;
        // title and date come across, while subTitle keeps this instance's own value.
        this.title = orig.title;
        this.date = orig.date;
    }

}
