/*
 * Builds the complete set of 大乐透 filter indicators inside one constructor. It first fills
 * numberList1 with the 35 two-digit base numbers. It then walks SSConstant.TITLES_DLT and
 * SSConstant.KEYS_DLT in step and creates one SSBase per title, carrying a tooltip read from
 * TOOLTIP_DLT_MAP, the lottery id, its position and a default chart item. A first-match if/else
 * chain on the title then hands that SSBase its own chart items and row definitions, built from
 * SSConstant title, key and label arrays or from label arrays generated on the spot. Every SSBase,
 * matched or not, is appended to zbList, and a same-titled SSItem goes to numberList4, so both
 * inherited lists follow the order of TITLES_DLT.
 */
package net.taltaria.lottery.modules.suoshui.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.taltaria.lottery.modules.suoshui.SSConstant;

/**
 * Adds no methods. All the indicator data an instance carries comes from the constructor below,
 * which picks each indicator's branch purely by its display title.
 */
public class SuoshuiDLT extends Suoshui {
	/** 大乐透各指标的提示信息，按指标名称取值 */
	public static final Map<String, String> TOOLTIP_DLT_MAP = new HashMap<String, String>();

	/**
	 * 构造大乐透的基础号码和各项缩水指标
	 * @param lotId
	 */
	public SuoshuiDLT(String lotId) {
		// The parent constructor receives lotId first. The inherited lists filled below
		// (numberList1, zbList, numberList4) are touched only after it returns, and the same lotId
		// is later copied onto each SSBase through setLotid.
		super(lotId);
		// 基础号码 01-35
		for (int i = 1; i < 36; i++) {
			// Values below 10 get a leading zero so every label has two characters: i = 7 becomes
			// "07" and i = 12 stays "12". The 号码胆组 and 定位 branches build their labels by the same
			// rule, so their values line up with these base numbers.
			if (i < 10) {
				numberList1.add(new SSItem("0" + i, true));
			} else {
				numberList1.add(new SSItem("" + i, true));
			}
		}

		// 各项指标
		String title = null;
		String key = null;
		// i is the single position used for TITLES_DLT, KEYS_DLT and setIndex, so titles and keys
		// pair up purely by array order. Reordering or inserting into one constant array without
		// the other shifts every later pairing and every recorded index.
		for (int i = 0; i < SSConstant.TITLES_DLT.length; i++) {
			title = SSConstant.TITLES_DLT[i];
			// 单选遗漏改名为定位遗漏
			if (title.equals("单选遗漏")) {
				// The rename happens before anything else reads title. So the tooltip lookup, the
				// SSBase title, the branch choice (the 定位遗漏 branch near the end) and the
				// numberList4 item all see 定位遗漏, while the key still comes unchanged from
				// KEYS_DLT.
				title = "定位遗漏";
			}
			// KEYS_DLT is indexed with the same i. It must hold at least as many entries as
			// TITLES_DLT, otherwise this line throws ArrayIndexOutOfBoundsException part-way
			// through construction.
			key = SSConstant.KEYS_DLT[i];
			SSBase ssBase = new SSBase(title, key);
			ssBase.setTooltip(TOOLTIP_DLT_MAP.get(title));
			ssBase.setLotid(lotId);
			ssBase.setIndex(i);
			// Every indicator first gets one chart item pairing its title with its key. Branches
			// below that call clearAllZSTItems do so after this call and then add their own items.
			// Branches that never call it, such as 波色 or 五行, and titles that no branch matches
			// keep this pair.
			ssBase.addZSTItem(title, ssBase.getKey());

			// The chain is first-match: a title enters at most one branch. A title that matches
			// none goes straight to zbList.add with only the default chart item and no rows. For
			// 倍数 the chart key becomes the fixed value "bs1" rather than the KEYS_DLT entry.
			if (title.equals("倍数")) {
				// Called after the loop-head addZSTItem and before this branch's own item. The
				// same clear-then-add order appears in every branch that sets custom chart items.
				ssBase.clearAllZSTItems();
				ssBase.addZSTItem(title, "bs1");
				// SSQ_BS titles and keys are read at 0 to 4 and at 6 to 10; index 5 is never
				// passed. The first five rows are labelled with FIVE_PRIME_DOWN_NUMBERS and the
				// next five with SIX_NUMBERS.
				ssBase.addSsrowBase(SSConstant.SSQ_BS_TITLES[0], SSConstant.SSQ_BS_KEYS[0],
						SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_BS_TITLES[1], SSConstant.SSQ_BS_KEYS[1],
						SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_BS_TITLES[2], SSConstant.SSQ_BS_KEYS[2],
						SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_BS_TITLES[3], SSConstant.SSQ_BS_KEYS[3],
						SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_BS_TITLES[4], SSConstant.SSQ_BS_KEYS[4],
						SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_BS_TITLES[6], SSConstant.SSQ_BS_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_BS_TITLES[7], SSConstant.SSQ_BS_KEYS[7],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_BS_TITLES[8], SSConstant.SSQ_BS_KEYS[8],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_BS_TITLES[9], SSConstant.SSQ_BS_KEYS[9],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_BS_TITLES[10], SSConstant.SSQ_BS_KEYS[10],
						SSConstant.SIX_NUMBERS);
				// The two trailing rows use literal titles and keys instead of SSQ_BS entries.
				// yichu is labelled with FIVE_FROM_1_NUMBERS and weichu with FIVE_NUMBERS, giving
				// 倍数 twelve rows in all.
				ssBase.addSsrowBase("倍数已出个数", "yichu", SSConstant.FIVE_FROM_1_NUMBERS);
				ssBase.addSsrowBase("倍数未出个数", "weichu", SSConstant.FIVE_NUMBERS);
			} else if (title.equals("字头")) {
				// 字头 replaces the default chart key with "zt1". SSQ_ZT is read at 0 to 4 and 6 to
				// 11, again skipping 5. Rows 0 to 4 and 11 use FOUR_NUMBERS, rows 6 to 9 use
				// SIX_NUMBERS and row 10 uses FOUR_FROM_1_NUMBERS, so the label set changes per
				// row.
				ssBase.clearAllZSTItems();
				ssBase.addZSTItem(title, "zt1");

				ssBase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[0], SSConstant.SSQ_ZT_KEYS[0],
						SSConstant.FOUR_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[1], SSConstant.SSQ_ZT_KEYS[1],
						SSConstant.FOUR_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[2], SSConstant.SSQ_ZT_KEYS[2],
						SSConstant.FOUR_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[3], SSConstant.SSQ_ZT_KEYS[3],
						SSConstant.FOUR_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[4], SSConstant.SSQ_ZT_KEYS[4],
						SSConstant.FOUR_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[6], SSConstant.SSQ_ZT_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[7], SSConstant.SSQ_ZT_KEYS[7],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[8], SSConstant.SSQ_ZT_KEYS[8],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[9], SSConstant.SSQ_ZT_KEYS[9],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[10], SSConstant.SSQ_ZT_KEYS[10],
						SSConstant.FOUR_FROM_1_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[11], SSConstant.SSQ_ZT_KEYS[11],
						SSConstant.FOUR_NUMBERS);
			} else if (title.equals("波色")) {
				// 波色 never calls clearAllZSTItems, so its only chart item is the default title/key
				// pair. Rows 0 to 4 take the SSQ_BSE label set and rows 6 to 8 take SIX_NUMBERS;
				// index 5 of SSQ_BSE_TITLES and SSQ_BSE_KEYS is not passed.
				ssBase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[0], SSConstant.SSQ_BSE_KEYS[0],
						SSConstant.SSQ_BSE);
				ssBase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[1], SSConstant.SSQ_BSE_KEYS[1],
						SSConstant.SSQ_BSE);
				ssBase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[2], SSConstant.SSQ_BSE_KEYS[2],
						SSConstant.SSQ_BSE);
				ssBase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[3], SSConstant.SSQ_BSE_KEYS[3],
						SSConstant.SSQ_BSE);
				ssBase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[4], SSConstant.SSQ_BSE_KEYS[4],
						SSConstant.SSQ_BSE);
				ssBase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[6], SSConstant.SSQ_BSE_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[7], SSConstant.SSQ_BSE_KEYS[7],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[8], SSConstant.SSQ_BSE_KEYS[8],
						SSConstant.SIX_NUMBERS);
			} else if (title.equals("大小")) {
				// 大小 follows the 波色 layout but stops at index 7: five rows labelled by SSQ_DX,
				// then rows 6 and 7 with SIX_NUMBERS. The default chart item is kept.
				ssBase.addSsrowBase(SSConstant.SSQ_DX_TITLES[0], SSConstant.SSQ_DX_KEYS[0],
						SSConstant.SSQ_DX);
				ssBase.addSsrowBase(SSConstant.SSQ_DX_TITLES[1], SSConstant.SSQ_DX_KEYS[1],
						SSConstant.SSQ_DX);
				ssBase.addSsrowBase(SSConstant.SSQ_DX_TITLES[2], SSConstant.SSQ_DX_KEYS[2],
						SSConstant.SSQ_DX);
				ssBase.addSsrowBase(SSConstant.SSQ_DX_TITLES[3], SSConstant.SSQ_DX_KEYS[3],
						SSConstant.SSQ_DX);
				ssBase.addSsrowBase(SSConstant.SSQ_DX_TITLES[4], SSConstant.SSQ_DX_KEYS[4],
						SSConstant.SSQ_DX);
				ssBase.addSsrowBase(SSConstant.SSQ_DX_TITLES[6], SSConstant.SSQ_DX_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_DX_TITLES[7], SSConstant.SSQ_DX_KEYS[7],
						SSConstant.SIX_NUMBERS);
			} else if (title.equals("奇偶")) {
				// 奇偶 reads the SSQ_JO tables at the same seven positions as 大小 (0 to 4, 6 and 7).
				// The three-argument addSsrowBase form is used throughout, so no group index is
				// passed.
				ssBase.addSsrowBase(SSConstant.SSQ_JO_TITLES[0], SSConstant.SSQ_JO_KEYS[0],
						SSConstant.SSQ_JO);
				ssBase.addSsrowBase(SSConstant.SSQ_JO_TITLES[1], SSConstant.SSQ_JO_KEYS[1],
						SSConstant.SSQ_JO);
				ssBase.addSsrowBase(SSConstant.SSQ_JO_TITLES[2], SSConstant.SSQ_JO_KEYS[2],
						SSConstant.SSQ_JO);
				ssBase.addSsrowBase(SSConstant.SSQ_JO_TITLES[3], SSConstant.SSQ_JO_KEYS[3],
						SSConstant.SSQ_JO);
				ssBase.addSsrowBase(SSConstant.SSQ_JO_TITLES[4], SSConstant.SSQ_JO_KEYS[4],
						SSConstant.SSQ_JO);
				ssBase.addSsrowBase(SSConstant.SSQ_JO_TITLES[6], SSConstant.SSQ_JO_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_JO_TITLES[7], SSConstant.SSQ_JO_KEYS[7],
						SSConstant.SIX_NUMBERS);
			} else if (title.equals("质合")) {
				// 质合 repeats the 奇偶 pattern on the SSQ_ZH tables: five rows with the SSQ_ZH labels
				// and two with SIX_NUMBERS. Adding a row means extending SSQ_ZH_TITLES and
				// SSQ_ZH_KEYS together, because both are read at the same index.
				ssBase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[0], SSConstant.SSQ_ZH_KEYS[0],
						SSConstant.SSQ_ZH);
				ssBase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[1], SSConstant.SSQ_ZH_KEYS[1],
						SSConstant.SSQ_ZH);
				ssBase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[2], SSConstant.SSQ_ZH_KEYS[2],
						SSConstant.SSQ_ZH);
				ssBase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[3], SSConstant.SSQ_ZH_KEYS[3],
						SSConstant.SSQ_ZH);
				ssBase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[4], SSConstant.SSQ_ZH_KEYS[4],
						SSConstant.SSQ_ZH);
				ssBase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[6], SSConstant.SSQ_ZH_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[7], SSConstant.SSQ_ZH_KEYS[7],
						SSConstant.SIX_NUMBERS);
			} else if (title.equals("012路")) {
				// 012路 reads SSQ_012 titles and keys at 0 to 4 with the SSQ_012 label set and at
				// 6, 7 and 8 with SIX_NUMBERS. That is one row more than 大小 or 奇偶.
				ssBase.addSsrowBase(SSConstant.SSQ_012_TITLES[0], SSConstant.SSQ_012_KEYS[0],
						SSConstant.SSQ_012);
				ssBase.addSsrowBase(SSConstant.SSQ_012_TITLES[1], SSConstant.SSQ_012_KEYS[1],
						SSConstant.SSQ_012);
				ssBase.addSsrowBase(SSConstant.SSQ_012_TITLES[2], SSConstant.SSQ_012_KEYS[2],
						SSConstant.SSQ_012);
				ssBase.addSsrowBase(SSConstant.SSQ_012_TITLES[3], SSConstant.SSQ_012_KEYS[3],
						SSConstant.SSQ_012);
				ssBase.addSsrowBase(SSConstant.SSQ_012_TITLES[4], SSConstant.SSQ_012_KEYS[4],
						SSConstant.SSQ_012);
				ssBase.addSsrowBase(SSConstant.SSQ_012_TITLES[6], SSConstant.SSQ_012_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_012_TITLES[7], SSConstant.SSQ_012_KEYS[7],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_012_TITLES[8], SSConstant.SSQ_012_KEYS[8],
						SSConstant.SIX_NUMBERS);
			} else if (title.equals("大中小")) {
				// 大中小 reads the SSQ_DZX tables at the same eight positions as 012路 (0 to 4 and 6
				// to 8). It keeps the default chart item, since nothing here clears it.
				ssBase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[0], SSConstant.SSQ_DZX_KEYS[0],
						SSConstant.SSQ_DZX);
				ssBase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[1], SSConstant.SSQ_DZX_KEYS[1],
						SSConstant.SSQ_DZX);
				ssBase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[2], SSConstant.SSQ_DZX_KEYS[2],
						SSConstant.SSQ_DZX);
				ssBase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[3], SSConstant.SSQ_DZX_KEYS[3],
						SSConstant.SSQ_DZX);
				ssBase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[4], SSConstant.SSQ_DZX_KEYS[4],
						SSConstant.SSQ_DZX);
				ssBase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[6], SSConstant.SSQ_DZX_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[7], SSConstant.SSQ_DZX_KEYS[7],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[8], SSConstant.SSQ_DZX_KEYS[8],
						SSConstant.SIX_NUMBERS);
			} else if (title.equals("升平降")) {
				// The chart key is the SSBase key with every "zh" removed, because String.replace
				// replaces all occurrences; a key of the form abczh gives abc. The rows use the
				// SSQ_SPJ tables at 0 to 4 with SSQ_SPJ labels and at 6 to 8 with SIX_NUMBERS.
				ssBase.clearAllZSTItems();
				ssBase.addZSTItem(title, ssBase.getKey().replace("zh", ""));
				ssBase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[0], SSConstant.SSQ_SPJ_KEYS[0],
						SSConstant.SSQ_SPJ);
				ssBase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[1], SSConstant.SSQ_SPJ_KEYS[1],
						SSConstant.SSQ_SPJ);
				ssBase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[2], SSConstant.SSQ_SPJ_KEYS[2],
						SSConstant.SSQ_SPJ);
				ssBase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[3], SSConstant.SSQ_SPJ_KEYS[3],
						SSConstant.SSQ_SPJ);
				ssBase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[4], SSConstant.SSQ_SPJ_KEYS[4],
						SSConstant.SSQ_SPJ);
				ssBase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[6], SSConstant.SSQ_SPJ_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[7], SSConstant.SSQ_SPJ_KEYS[7],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[8], SSConstant.SSQ_SPJ_KEYS[8],
						SSConstant.SIX_NUMBERS);
			} else if (title.equals("邻孤传")) {
				// 邻孤传 gets the same "zh"-stripped chart key as 升平降 and uses the SSQ_LGC tables.
				// This title string differs from 孤邻传. That title is checked by the combined branch
				// further down, which also reads the SSQ_LGC tables but keeps the default chart
				// item.
				ssBase.clearAllZSTItems();
				ssBase.addZSTItem(title, ssBase.getKey().replace("zh", ""));
				ssBase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[0], SSConstant.SSQ_LGC_KEYS[0],
						SSConstant.SSQ_LGC);
				ssBase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[1], SSConstant.SSQ_LGC_KEYS[1],
						SSConstant.SSQ_LGC);
				ssBase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[2], SSConstant.SSQ_LGC_KEYS[2],
						SSConstant.SSQ_LGC);
				ssBase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[3], SSConstant.SSQ_LGC_KEYS[3],
						SSConstant.SSQ_LGC);
				ssBase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[4], SSConstant.SSQ_LGC_KEYS[4],
						SSConstant.SSQ_LGC);
				ssBase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[6], SSConstant.SSQ_LGC_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[7], SSConstant.SSQ_LGC_KEYS[7],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[8], SSConstant.SSQ_LGC_KEYS[8],
						SSConstant.SIX_NUMBERS);
			} else if (title.equals("复隔中")) {
				// 复隔中 also appears in the combined branch further down. This branch comes first in
				// the chain, so its rows and its stripped chart key are the ones the SSBase
				// receives.
				ssBase.clearAllZSTItems();
				ssBase.addZSTItem(title, ssBase.getKey().replace("zh", ""));
				ssBase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[0], SSConstant.SSQ_FGZ_KEYS[0],
						SSConstant.SSQ_FGZ);
				ssBase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[1], SSConstant.SSQ_FGZ_KEYS[1],
						SSConstant.SSQ_FGZ);
				ssBase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[2], SSConstant.SSQ_FGZ_KEYS[2],
						SSConstant.SSQ_FGZ);
				ssBase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[3], SSConstant.SSQ_FGZ_KEYS[3],
						SSConstant.SSQ_FGZ);
				ssBase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[4], SSConstant.SSQ_FGZ_KEYS[4],
						SSConstant.SSQ_FGZ);
				ssBase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[6], SSConstant.SSQ_FGZ_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[7], SSConstant.SSQ_FGZ_KEYS[7],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[8], SSConstant.SSQ_FGZ_KEYS[8],
						SSConstant.SIX_NUMBERS);
			} else if (title.equals("重斜跳")) {
				// Same shape for 重斜跳 on the SSQ_CXT tables. As with 复隔中, this earlier branch is
				// the one that runs for this title.
				ssBase.clearAllZSTItems();
				ssBase.addZSTItem(title, ssBase.getKey().replace("zh", ""));
				ssBase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[0], SSConstant.SSQ_CXT_KEYS[0],
						SSConstant.SSQ_CXT);
				ssBase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[1], SSConstant.SSQ_CXT_KEYS[1],
						SSConstant.SSQ_CXT);
				ssBase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[2], SSConstant.SSQ_CXT_KEYS[2],
						SSConstant.SSQ_CXT);
				ssBase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[3], SSConstant.SSQ_CXT_KEYS[3],
						SSConstant.SSQ_CXT);
				ssBase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[4], SSConstant.SSQ_CXT_KEYS[4],
						SSConstant.SSQ_CXT);
				ssBase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[6], SSConstant.SSQ_CXT_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[7], SSConstant.SSQ_CXT_KEYS[7],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[8], SSConstant.SSQ_CXT_KEYS[8],
						SSConstant.SIX_NUMBERS);
			} else if (title.equals("热温冷")) {
				// 热温冷 on the SSQ_RWL tables follows the same pattern: clear, add a chart key with
				// "zh" removed, then five rows labelled by SSQ_RWL and three by SIX_NUMBERS.
				ssBase.clearAllZSTItems();
				ssBase.addZSTItem(title, ssBase.getKey().replace("zh", ""));
				ssBase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[0], SSConstant.SSQ_RWL_KEYS[0],
						SSConstant.SSQ_RWL);
				ssBase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[1], SSConstant.SSQ_RWL_KEYS[1],
						SSConstant.SSQ_RWL);
				ssBase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[2], SSConstant.SSQ_RWL_KEYS[2],
						SSConstant.SSQ_RWL);
				ssBase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[3], SSConstant.SSQ_RWL_KEYS[3],
						SSConstant.SSQ_RWL);
				ssBase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[4], SSConstant.SSQ_RWL_KEYS[4],
						SSConstant.SSQ_RWL);
				ssBase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[6], SSConstant.SSQ_RWL_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[7], SSConstant.SSQ_RWL_KEYS[7],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[8], SSConstant.SSQ_RWL_KEYS[8],
						SSConstant.SIX_NUMBERS);
			} else if (title.equals("号码差数个数")) {
				// The chart item uses the fixed key "ryhmcs" and the three-argument addZSTItem
				// with false. All twelve SSQ_HMCSGS positions 0 to 11 are read with no gap. Row 10
				// takes five entries of TEN_FROM_1_NUMBERS, indices 4 through 8, because
				// copyOfRange excludes its upper bound.
				ssBase.clearAllZSTItems();
				ssBase.addZSTItem(title, "ryhmcs", false);
				ssBase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[0],
						SSConstant.SSQ_HMCSGS_KEYS[0], SSConstant.FOUR_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[1],
						SSConstant.SSQ_HMCSGS_KEYS[1], SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[2],
						SSConstant.SSQ_HMCSGS_KEYS[2], SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[3],
						SSConstant.SSQ_HMCSGS_KEYS[3], SSConstant.FIVE_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[4],
						SSConstant.SSQ_HMCSGS_KEYS[4], SSConstant.FOUR_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[5],
						SSConstant.SSQ_HMCSGS_KEYS[5], SSConstant.FOUR_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[6],
						SSConstant.SSQ_HMCSGS_KEYS[6], SSConstant.FOUR_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[7],
						SSConstant.SSQ_HMCSGS_KEYS[7], SSConstant.FOUR_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[8],
						SSConstant.SSQ_HMCSGS_KEYS[8], SSConstant.THREE_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[9],
						SSConstant.SSQ_HMCSGS_KEYS[9], SSConstant.TWO_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[10],
						SSConstant.SSQ_HMCSGS_KEYS[10], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 4, 9));
				ssBase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[11],
						SSConstant.SSQ_HMCSGS_KEYS[11], SSConstant.FIVE_FROM_1_NUMBERS);
			} else if (title.equals("九宫合数个数")) {
				// 九宫合数个数 uses the fixed chart key "ryjghs" with false. Rows 0 to 7 use
				// FIVE_NUMBERS and row 8 FOUR_NUMBERS. Row 9 takes the four entries at indices 3
				// to 6 of TEN_FROM_1_NUMBERS, and row 10 the four at indices 1 to 4.
				ssBase.clearAllZSTItems();
				ssBase.addZSTItem(title, "ryjghs", false);
				ssBase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[0],
						SSConstant.SSQ_JGHSGS_KEYS[0], SSConstant.FIVE_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[1],
						SSConstant.SSQ_JGHSGS_KEYS[1], SSConstant.FIVE_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[2],
						SSConstant.SSQ_JGHSGS_KEYS[2], SSConstant.FIVE_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[3],
						SSConstant.SSQ_JGHSGS_KEYS[3], SSConstant.FIVE_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[4],
						SSConstant.SSQ_JGHSGS_KEYS[4], SSConstant.FIVE_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[5],
						SSConstant.SSQ_JGHSGS_KEYS[5], SSConstant.FIVE_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[6],
						SSConstant.SSQ_JGHSGS_KEYS[6], SSConstant.FIVE_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[7],
						SSConstant.SSQ_JGHSGS_KEYS[7], SSConstant.FIVE_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[8],
						SSConstant.SSQ_JGHSGS_KEYS[8], SSConstant.FOUR_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[9],
						SSConstant.SSQ_JGHSGS_KEYS[9], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 3, 7));
				ssBase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[10],
						SSConstant.SSQ_JGHSGS_KEYS[10], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 5));
			} else if (title.equals("AC值")) {
				// AC值 row titles are the indicator title joined with the SSQ_AC suffix; the keys
				// are not prefixed. Rows 0 and 7 pass the first seven entries of NINETEEN_NUMBERS
				// (indices 0 to 6) through the two-array form. copyOfRange runs separately for
				// each argument, so the two arrays are distinct objects. Rows 1 to 6 use the HEZHI
				// label sets, and the default chart item stays.
				ssBase.addSsrowBase(title + SSConstant.SSQ_AC_TITLES[0], SSConstant.SSQ_AC_KEYS[0],
						Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 7), Arrays.copyOfRange(
								SSConstant.NINETEEN_NUMBERS, 0, 7));
				ssBase.addSsrowBase(title + SSConstant.SSQ_AC_TITLES[1], SSConstant.SSQ_AC_KEYS[1],
						SSConstant.HEZHI_DX);
				ssBase.addSsrowBase(title + SSConstant.SSQ_AC_TITLES[2], SSConstant.SSQ_AC_KEYS[2],
						SSConstant.HEZHI_JO);
				ssBase.addSsrowBase(title + SSConstant.SSQ_AC_TITLES[3], SSConstant.SSQ_AC_KEYS[3],
						SSConstant.HEZHI_ZH);
				ssBase.addSsrowBase(title + SSConstant.SSQ_AC_TITLES[4], SSConstant.SSQ_AC_KEYS[4],
						SSConstant.HEZHI_DZX);
				ssBase.addSsrowBase(title + SSConstant.SSQ_AC_TITLES[5], SSConstant.SSQ_AC_KEYS[5],
						SSConstant.HEZHI_012);
				ssBase.addSsrowBase(title + SSConstant.SSQ_AC_TITLES[6], SSConstant.SSQ_AC_KEYS[6],
						SSConstant.HEZHI_SPJ);
				ssBase.addSsrowBase(title + SSConstant.SSQ_AC_TITLES[7], SSConstant.SSQ_AC_KEYS[7],
						Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 7), Arrays.copyOfRange(
								SSConstant.NINETEEN_NUMBERS, 0, 7));
			} else if (title.equals("和值尾数") || title.equals("合值")) {
				// 和值尾数 and 合值 share one body. Rows 0 and 12 pass TEN_NUMBERS as both arrays. Rows
				// 1 to 5 take HEZHI label sets, without HEZHI_012. Rows 6 to 8 take THREE, FOUR
				// and FIVE_NUMBERS, and rows 9 to 11 their FROM_1 counterparts.
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[0], SSConstant.SSQ_SWH_KEYS[0],
						SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[1], SSConstant.SSQ_SWH_KEYS[1],
						SSConstant.HEZHI_DX);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[2], SSConstant.SSQ_SWH_KEYS[2],
						SSConstant.HEZHI_JO);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[3], SSConstant.SSQ_SWH_KEYS[3],
						SSConstant.HEZHI_ZH);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[4], SSConstant.SSQ_SWH_KEYS[4],
						SSConstant.HEZHI_DZX);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[5], SSConstant.SSQ_SWH_KEYS[5],
						SSConstant.HEZHI_SPJ);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[6], SSConstant.SSQ_SWH_KEYS[6],
						SSConstant.THREE_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[7], SSConstant.SSQ_SWH_KEYS[7],
						SSConstant.FOUR_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[8], SSConstant.SSQ_SWH_KEYS[8],
						SSConstant.FIVE_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[9], SSConstant.SSQ_SWH_KEYS[9],
						SSConstant.THREE_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[10], SSConstant.SSQ_SWH_KEYS[10],
						SSConstant.FOUR_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[11], SSConstant.SSQ_SWH_KEYS[11],
						SSConstant.FIVE_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[12], SSConstant.SSQ_SWH_KEYS[12],
						SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
			} else if (title.equals("尾数合值") || title.equals("尾数跨度") || title.equals("尾数最小数")
					|| title.equals("尾数最大数")) {
				// The same thirteen SSQ_SWH rows serve four more titles. Only the row titles get
				// the indicator name prefixed. So these SSBase objects, together with 和值尾数, 合值,
				// 首尾合 and 极距尾数, all pass identical SSQ_SWH_KEYS values for their rows.
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[0], SSConstant.SSQ_SWH_KEYS[0],
						SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[1], SSConstant.SSQ_SWH_KEYS[1],
						SSConstant.HEZHI_DX);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[2], SSConstant.SSQ_SWH_KEYS[2],
						SSConstant.HEZHI_JO);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[3], SSConstant.SSQ_SWH_KEYS[3],
						SSConstant.HEZHI_ZH);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[4], SSConstant.SSQ_SWH_KEYS[4],
						SSConstant.HEZHI_DZX);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[5], SSConstant.SSQ_SWH_KEYS[5],
						SSConstant.HEZHI_SPJ);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[6], SSConstant.SSQ_SWH_KEYS[6],
						SSConstant.THREE_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[7], SSConstant.SSQ_SWH_KEYS[7],
						SSConstant.FOUR_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[8], SSConstant.SSQ_SWH_KEYS[8],
						SSConstant.FIVE_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[9], SSConstant.SSQ_SWH_KEYS[9],
						SSConstant.THREE_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[10], SSConstant.SSQ_SWH_KEYS[10],
						SSConstant.FOUR_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[11], SSConstant.SSQ_SWH_KEYS[11],
						SSConstant.FIVE_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[12], SSConstant.SSQ_SWH_KEYS[12],
						SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
			} else if (title.equals("和值")) {
				// titleArray1 holds 151 strings from "15" to "165": j = 15 lands at index 0 and j
				// = 165 at index 150. titleArray2 holds "0" to "150", also 151 entries. Changing a
				// range means changing the array size and the loop bound together; otherwise the
				// loop overruns or leaves null slots.
				String[] titleArray1 = new String[151];
				for (int j = 15; j < 166; j++) {
					titleArray1[j - 15] = j + "";
				}
				String[] titleArray2 = new String[151];
				for (int j = 0; j < 151; j++) {
					titleArray2[j] = j + "";
				}
				// Row 0 uses titleArray1 for both arrays, and row 20 uses titleArray2. Rows 9 to
				// 11 slice TEN_NUMBERS to six, seven and eight entries. Rows 15 to 19 slice
				// TEN_FROM_1_NUMBERS to six through ten entries, each slice starting at index 0.
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[0], SSConstant.SSQ_HZ_KEYS[0],
						titleArray1, titleArray1);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[1], SSConstant.SSQ_HZ_KEYS[1],
						SSConstant.HEZHI_DX);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[2], SSConstant.SSQ_HZ_KEYS[2],
						SSConstant.HEZHI_JO);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[3], SSConstant.SSQ_HZ_KEYS[3],
						SSConstant.HEZHI_ZH);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[4], SSConstant.SSQ_HZ_KEYS[4],
						SSConstant.HEZHI_DZX);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[5], SSConstant.SSQ_HZ_KEYS[5],
						SSConstant.HEZHI_SPJ);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[6], SSConstant.SSQ_HZ_KEYS[6],
						SSConstant.THREE_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[7], SSConstant.SSQ_HZ_KEYS[7],
						SSConstant.FOUR_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[8], SSConstant.SSQ_HZ_KEYS[8],
						SSConstant.FIVE_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[9], SSConstant.SSQ_HZ_KEYS[9],
						Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6));
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[10], SSConstant.SSQ_HZ_KEYS[10],
						Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7));
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[11], SSConstant.SSQ_HZ_KEYS[11],
						Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8));
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[12], SSConstant.SSQ_HZ_KEYS[12],
						SSConstant.THREE_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[13], SSConstant.SSQ_HZ_KEYS[13],
						SSConstant.FOUR_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[14], SSConstant.SSQ_HZ_KEYS[14],
						SSConstant.FIVE_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[15], SSConstant.SSQ_HZ_KEYS[15],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6));
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[16], SSConstant.SSQ_HZ_KEYS[16],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[17], SSConstant.SSQ_HZ_KEYS[17],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[18], SSConstant.SSQ_HZ_KEYS[18],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9));
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[19], SSConstant.SSQ_HZ_KEYS[19],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 10));
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[20], SSConstant.SSQ_HZ_KEYS[20], titleArray2,
						titleArray2);
			} else if (title.equals("字头和值") || title.equals("尾数和值")) {
				// 尾数和值 labels are 42 strings "2" to "43" (j = 2 goes to index 0, j = 43 to index
				// 41), paired with "0" to "41". 字头和值 uses 16 entries, and both of its arrays hold
				// "0" to "15".
				String[] titleArray1 = null;
				String[] titleArray2 = null;
				if (title.equals("尾数和值")) {
					titleArray1 = new String[42];
					titleArray2 = new String[42];
					for (int j = 2; j < 44; j++) {
						titleArray1[j - 2] = j + "";
					}
					for (int j = 0; j < 42; j++) {
						titleArray2[j] = j + "";
					}
				} else {
					titleArray1 = new String[16];
					titleArray2 = new String[16];
					for (int j = 0; j < 16; j++) {
						titleArray1[j] = j + "";
					}
					for (int j = 0; j < 16; j++) {
						titleArray2[j] = j + "";
					}
				}
				// SSQ_ZTHZ is read at 0 to 3 and 5 to 20; index 4 is not passed. Row 0 takes
				// titleArray1 twice and row 20 takes titleArray2 twice, so only those two rows
				// depend on which of the two titles chose the arrays above.
				ssBase.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[0], SSConstant.SSQ_ZTHZ_KEYS[0],
						titleArray1, titleArray1);
				ssBase.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[1], SSConstant.SSQ_ZTHZ_KEYS[1],
						SSConstant.HEZHI_DX);
				ssBase.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[2], SSConstant.SSQ_ZTHZ_KEYS[2],
						SSConstant.HEZHI_JO);
				ssBase.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[3], SSConstant.SSQ_ZTHZ_KEYS[3],
						SSConstant.HEZHI_ZH);
				ssBase.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[5], SSConstant.SSQ_ZTHZ_KEYS[5],
						SSConstant.HEZHI_DZX);
				ssBase.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[6], SSConstant.SSQ_ZTHZ_KEYS[6],
						SSConstant.HEZHI_SPJ);
				ssBase.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[7], SSConstant.SSQ_ZTHZ_KEYS[7],
						SSConstant.THREE_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[8], SSConstant.SSQ_ZTHZ_KEYS[8],
						SSConstant.FOUR_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[9], SSConstant.SSQ_ZTHZ_KEYS[9],
						SSConstant.FIVE_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[10], SSConstant.SSQ_ZTHZ_KEYS[10],
						Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6));
				ssBase.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[11], SSConstant.SSQ_ZTHZ_KEYS[11],
						Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7));
				ssBase.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[12], SSConstant.SSQ_ZTHZ_KEYS[12],
						Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8));
				ssBase.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[13], SSConstant.SSQ_ZTHZ_KEYS[13],
						Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9));
				ssBase.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[14], SSConstant.SSQ_ZTHZ_KEYS[14],
						SSConstant.THREE_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[15], SSConstant.SSQ_ZTHZ_KEYS[15],
						SSConstant.FOUR_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[16], SSConstant.SSQ_ZTHZ_KEYS[16],
						SSConstant.FIVE_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[17], SSConstant.SSQ_ZTHZ_KEYS[17],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6));
				ssBase.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[18], SSConstant.SSQ_ZTHZ_KEYS[18],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
				ssBase.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[19], SSConstant.SSQ_ZTHZ_KEYS[19],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
				ssBase.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[20], SSConstant.SSQ_ZTHZ_KEYS[20],
						titleArray2, titleArray2);
			} else if (title.equals("前N期重复")) {
				// 前N期重复 reads ten consecutive SSQ_QNQCF positions, 0 to 9, all labelled
				// SIX_NUMBERS. No index is skipped, and the default chart item is retained.
				ssBase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[0], SSConstant.SSQ_QNQCF_KEYS[0],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[1], SSConstant.SSQ_QNQCF_KEYS[1],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[2], SSConstant.SSQ_QNQCF_KEYS[2],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[3], SSConstant.SSQ_QNQCF_KEYS[3],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[4], SSConstant.SSQ_QNQCF_KEYS[4],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[5], SSConstant.SSQ_QNQCF_KEYS[5],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[6], SSConstant.SSQ_QNQCF_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[7], SSConstant.SSQ_QNQCF_KEYS[7],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[8], SSConstant.SSQ_QNQCF_KEYS[8],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[9], SSConstant.SSQ_QNQCF_KEYS[9],
						SSConstant.SIX_NUMBERS);
			} else if (title.equals("前第N期重复")) {
				// 前第N期重复 mirrors 前N期重复 on the SSQ_QDNQCF tables: ten rows at positions 0 to 9,
				// each with SIX_NUMBERS.
				ssBase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[0], SSConstant.SSQ_QDNQCF_KEYS[0],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[1], SSConstant.SSQ_QDNQCF_KEYS[1],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[2], SSConstant.SSQ_QDNQCF_KEYS[2],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[3], SSConstant.SSQ_QDNQCF_KEYS[3],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[4], SSConstant.SSQ_QDNQCF_KEYS[4],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[5], SSConstant.SSQ_QDNQCF_KEYS[5],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[6], SSConstant.SSQ_QDNQCF_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[7], SSConstant.SSQ_QDNQCF_KEYS[7],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[8], SSConstant.SSQ_QDNQCF_KEYS[8],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[9], SSConstant.SSQ_QDNQCF_KEYS[9],
						SSConstant.SIX_NUMBERS);
			} else if (title.equals("升平降") || title.equals("孤邻传") || title.equals("复隔中")
					|| title.equals("重斜跳") || title.equals("热温冷")) {
				// The chain is first-match, and 升平降, 复隔中, 重斜跳 and 热温冷 each have their own branch
				// above. So of the five names here only 孤邻传 reaches this code, and it gets the
				// SSQ_LGC tables. Unlike the 邻孤传 branch, nothing here clears the chart items, so
				// 孤邻传 keeps the default title/key pair.
				String[] titleArray = null;
				String[] keyArray = null;
				String[] numberArray = null;
				if (title.equals("升平降")) {
					titleArray = SSConstant.SSQ_SPJ_TITLES;
					keyArray = SSConstant.SSQ_SPJ_KEYS;
					numberArray = SSConstant.SSQ_SPJ;
				} else if (title.equals("孤邻传")) {
					titleArray = SSConstant.SSQ_LGC_TITLES;
					keyArray = SSConstant.SSQ_LGC_KEYS;
					numberArray = SSConstant.SSQ_LGC;
				} else if (title.equals("复隔中")) {
					titleArray = SSConstant.SSQ_FGZ_TITLES;
					keyArray = SSConstant.SSQ_FGZ_KEYS;
					numberArray = SSConstant.SSQ_FGZ;
				} else if (title.equals("重斜跳")) {
					titleArray = SSConstant.SSQ_CXT_TITLES;
					keyArray = SSConstant.SSQ_CXT_KEYS;
					numberArray = SSConstant.SSQ_CXT;
				} else {
					titleArray = SSConstant.SSQ_RWL_TITLES;
					keyArray = SSConstant.SSQ_RWL_KEYS;
					numberArray = SSConstant.SSQ_RWL;
				}
				// The shared tail reads positions 0 to 4 with the chosen label set and 6 to 8 with
				// SIX_NUMBERS, matching the layout of the individual branches above. Index 5 of
				// each table is not read.
				ssBase.addSsrowBase(titleArray[0], keyArray[0], numberArray);
				ssBase.addSsrowBase(titleArray[1], keyArray[1], numberArray);
				ssBase.addSsrowBase(titleArray[2], keyArray[2], numberArray);
				ssBase.addSsrowBase(titleArray[3], keyArray[3], numberArray);
				ssBase.addSsrowBase(titleArray[4], keyArray[4], numberArray);
				ssBase.addSsrowBase(titleArray[6], keyArray[6], SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(titleArray[7], keyArray[7], SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(titleArray[8], keyArray[8], SSConstant.SIX_NUMBERS);
			} else if (title.equals("余数")) {
				// Eight chart items are added, the last for 除11余数. The loop below builds row
				// groups for seven divisors only: j = 0 to 6 picks the C3 to C9 tables, with group
				// title and key mostly from SSQ_YUSHU_TITLES[j] and SSQ_YUSHU_KEYS[j].
				ssBase.clearAllZSTItems();
				ssBase.addZSTItem("除3余数", "c3ys1");
				ssBase.addZSTItem("除4余数", "c4ys1");
				ssBase.addZSTItem("除5余数", "c5ys1");
				ssBase.addZSTItem("除6余数", "c6ys1");
				ssBase.addZSTItem("除7余数", "c7ys1");
				ssBase.addZSTItem("除8余数", "c8ys1");
				ssBase.addZSTItem("除9余数", "c9ys1");
				ssBase.addZSTItem("除11余数", "c11ys1");
				String[] titleArray = null;
				String[] keyArray = null;
				String[] numberArray = null;
				// indexArray is declared outside the loop, so it carries over between passes. It
				// is SIX_NUMBERS for j = 0 to 4 and FIVE_NUMBERS from j = 5 on, apart from a
				// temporary switch back to SIX_NUMBERS inside the j = 5 pass.
				String[] indexArray = SSConstant.SIX_NUMBERS;
				// The number of rows per divisor grows with j. j = 0 and j = 1 each get titles 0
				// to 4 and 6 to 11, which is 11 rows. From j = 2 each pass adds one more title
				// through the j > 1 to j > 5 blocks, so j = 6 (divisor 9) reaches titles 0 to 4
				// and 6 to 16, 16 rows.
				for (int j = 0; j < 7; j++) {
					if (j == 0) {
						titleArray = SSConstant.SSQ_C3_TITLES;
						keyArray = SSConstant.SSQ_C3_KEYS;
						numberArray = SSConstant.SSQ_C3;
					} else if (j == 1) {
						titleArray = SSConstant.SSQ_C4_TITLES;
						keyArray = SSConstant.SSQ_C4_KEYS;
						numberArray = SSConstant.SSQ_C4;
					} else if (j == 2) {
						titleArray = SSConstant.SSQ_C5_TITLES;
						keyArray = SSConstant.SSQ_C5_KEYS;
						numberArray = SSConstant.SSQ_C5;
					} else if (j == 3) {
						titleArray = SSConstant.SSQ_C6_TITLES;
						keyArray = SSConstant.SSQ_C6_KEYS;
						numberArray = SSConstant.SSQ_C6;
					} else if (j == 4) {
						titleArray = SSConstant.SSQ_C7_TITLES;
						keyArray = SSConstant.SSQ_C7_KEYS;
						numberArray = SSConstant.SSQ_C7;
					} else if (j == 5) {
						titleArray = SSConstant.SSQ_C8_TITLES;
						keyArray = SSConstant.SSQ_C8_KEYS;
						numberArray = SSConstant.SSQ_C8;
						indexArray = SSConstant.FIVE_NUMBERS;
					} else {
						titleArray = SSConstant.SSQ_C9_TITLES;
						keyArray = SSConstant.SSQ_C9_KEYS;
						numberArray = SSConstant.SSQ_C9;
						indexArray = SSConstant.FIVE_NUMBERS;
					}

					// From title index 6 onward the key index is one lower: title 6 pairs with key
					// 5 and title 16 with key 15, while title index 5 is never read. The first
					// five rows use the divisor's own label array, numberArray. Every row passes
					// j, the same index that selects the group title and key.
					ssBase.addSsrowBase(new SSRowBase(false, titleArray[0], keyArray[0],
							SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
							numberArray, j);
					ssBase.addSsrowBase(new SSRowBase(false, titleArray[1], keyArray[1],
							SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
							numberArray, j);
					ssBase.addSsrowBase(new SSRowBase(false, titleArray[2], keyArray[2],
							SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
							numberArray, j);
					ssBase.addSsrowBase(new SSRowBase(false, titleArray[3], keyArray[3],
							SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
							numberArray, j);
					ssBase.addSsrowBase(new SSRowBase(false, titleArray[4], keyArray[4],
							SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
							numberArray, j);

					// Title 6 uses FOUR_NUMBERS for divisor 9 (j = 6). Every other divisor uses
					// indexArray: SIX_NUMBERS for j = 0 to 4 and FIVE_NUMBERS for j = 5.
					if (j == 6) {
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[6], keyArray[5],
								SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
								SSConstant.FOUR_NUMBERS, j);
					} else {
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[6], keyArray[5],
								SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
								indexArray, j);
					}

					// For j = 5 only, titles 7 to 9 switch to SIX_NUMBERS, and the reset after
					// title 9 puts FIVE_NUMBERS back. Divisor 8 therefore ends with title 6 at
					// FIVE_NUMBERS, titles 7 to 9 at SIX_NUMBERS, and the remaining
					// indexArray-based rows at FIVE_NUMBERS again.
					if (j == 5) {
						indexArray = SSConstant.SIX_NUMBERS;
					}
					ssBase.addSsrowBase(new SSRowBase(false, titleArray[7], keyArray[6],
							SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
							indexArray, j);
					ssBase.addSsrowBase(new SSRowBase(false, titleArray[8], keyArray[7],
							SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
							indexArray, j);
					// Title 9 uses THREE_FROM_1_NUMBERS for divisor 3 and indexArray for every
					// other divisor.
					if (j == 0) {
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[9], keyArray[8],
								SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
								SSConstant.THREE_FROM_1_NUMBERS, j);
					} else {
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[9], keyArray[8],
								SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
								indexArray, j);
					}
					// Restores FIVE_NUMBERS after the temporary switch at j = 5. Without it, the
					// indexArray-based choices below (indexArray1, index3, index4 and index5)
					// would pick up SIX_NUMBERS for divisor 8.
					if (j == 5) {
						indexArray = SSConstant.FIVE_NUMBERS;
					}

					// Title 10 labels are THREE_NUMBERS for divisor 3 and FOUR_FROM_1_NUMBERS for
					// divisor 4. Otherwise they are indexArray: SIX_NUMBERS for j = 2 to 4 and
					// FIVE_NUMBERS for j = 5 and 6.
					String[] indexArray1 = null;
					if (j == 0) {
						indexArray1 = SSConstant.THREE_NUMBERS;
					} else if (j == 1) {
						indexArray1 = SSConstant.FOUR_FROM_1_NUMBERS;
					} else {
						indexArray1 = indexArray;
					}
					ssBase.addSsrowBase(new SSRowBase(false, titleArray[10], keyArray[9],
							SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
							indexArray1, j);

					// 除3余数的这一行使用大乐透3分区的分组
					if (j > 0) {
						// For j > 0, title 11 labels are FOUR_NUMBERS for divisor 4 and
						// FIVE_FROM_1_NUMBERS for divisor 5. Otherwise they are indexArray:
						// SIX_NUMBERS for j = 3 and 4, FIVE_NUMBERS for j = 5 and 6.
						String[] index3 = null;
						if (j == 1) {
							index3 = SSConstant.FOUR_NUMBERS;
						} else if (j == 2) {
							index3 = SSConstant.FIVE_FROM_1_NUMBERS;
						} else {
							index3 = indexArray;
						}
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[11], keyArray[10],
								SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
								index3, j);
					} else if (j == 0) {
						// For j = 0 the group title and key come from DLT_FQ_GROUP at index 0
						// instead of SSQ_YUSHU. The labels are DLT_FQ3_FQB_TITLES, the same set
						// the 分区 branch passes for title 11 of its first group.
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[11], keyArray[10],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								SSConstant.DLT_FQ3_FQB_TITLES, j);
					}

					// Title 12 exists from divisor 5 on. It uses FIVE_NUMBERS for j = 2,
					// FIVE_FROM_1_NUMBERS for j = 3, and indexArray for j = 4 to 6 (SIX_NUMBERS,
					// then FIVE_NUMBERS twice).
					if (j > 1) {
						String[] index4 = null;
						if (j == 2) {
							index4 = SSConstant.FIVE_NUMBERS;
						} else if (j == 3) {
							index4 = SSConstant.FIVE_FROM_1_NUMBERS;
						} else {
							index4 = indexArray;
						}
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[12], keyArray[11],
								SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
								index4, j);
					}

					// Title 13 exists from divisor 6 on. j = 3 and j = 4 both take TEN_NUMBERS
					// indices 1 to 5, five entries; j = 5 and 6 take indexArray, which is
					// FIVE_NUMBERS.
					if (j > 2) {
						String[] index5 = null;
						if (j == 3) {
							index5 = Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6);
						} else if (j == 4) {
							index5 = Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6);
						} else {
							index5 = indexArray;
						}
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[13], keyArray[12],
								SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
								index5, j);
					}

					// Title 14 exists from divisor 7 on. j = 4 takes TEN_FROM_1_NUMBERS indices 1
					// to 5, j = 5 takes TEN_NUMBERS indices 1 to 5, and j = 6 takes indexArray.
					// Both slices are five entries long.
					if (j > 3) {
						String[] index6 = null;
						if (j == 4) {
							index6 = Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 6);
						} else if (j == 5) {
							index6 = Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6);
						} else {
							index6 = indexArray;
						}
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[14], keyArray[13],
								SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
								index6, j);
					}

					// Title 15 exists for divisors 8 and 9. j = 5 takes TEN_NUMBERS indices 3 to 7
					// (five entries), and j = 6 takes TEN_FROM_1_NUMBERS indices 1 to 4 (four
					// entries).
					if (j > 4) {
						String[] index7 = null;
						if (j == 5) {
							index7 = Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 3, 8);
						} else if (j == 6) {
							index7 = Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 5);
						} else {
							index7 = indexArray;
						}
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[15], keyArray[14],
								SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
								index7, j);
					}

					// Only divisor 9 reaches title 16. It is labelled with TEN_FROM_1_NUMBERS
					// indices 3 to 6, four entries, and is the sixteenth row of that group.
					if (j > 5) {
						String[] index8 = null;
						index8 = Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 3, 7);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[16], keyArray[15],
								SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
								index8, j);
					}
				}

			} else if (title.equals("分区")) {
				// Eight chart items name the 3, 4, 5, 6, 7, 9, 12 and 18 zone splits. The loop
				// below builds one row group for each, j = 0 to 7, taking group title and key from
				// DLT_FQ_GROUP_TITLES[j] and DLT_FQ_GROUP_KEYS[j].
				ssBase.clearAllZSTItems();
				ssBase.addZSTItem("3分区", "fq3");
				ssBase.addZSTItem("4分区", "fq4");
				ssBase.addZSTItem("5分区", "fq5");
				ssBase.addZSTItem("6分区", "fq6");
				ssBase.addZSTItem("7分区", "fq7");
				ssBase.addZSTItem("9分区", "fq9");
				ssBase.addZSTItem("12分区", "fq12");
				ssBase.addZSTItem("18分区", "fq18");
				String[] titleArray = null;
				String[] keyArray = null;
				String[] numberArray = null;
				// indexArray persists across passes. It is SIX_NUMBERS for j = 0 to 4,
				// FIVE_NUMBERS at j = 5, FOUR_NUMBERS at j = 6 and THREE_NUMBERS at j = 7, so the
				// label set for the indexArray rows shrinks as j grows.
				String[] indexArray = SSConstant.SIX_NUMBERS;

				for (int j = 0; j < 8; j++) {
					if (j == 0) {
						titleArray = SSConstant.SSQ_FQ3_TITLES;
						keyArray = SSConstant.SSQ_FQ3_KEYS;
						numberArray = SSConstant.THREE_FROM_1_NUMBERS;
					} else if (j == 1) {
						titleArray = SSConstant.SSQ_FQ4_TITLES;
						keyArray = SSConstant.SSQ_FQ4_KEYS;
						numberArray = SSConstant.FOUR_FROM_1_NUMBERS;
					} else if (j == 2) {
						titleArray = SSConstant.SSQ_FQ5_TITLES;
						keyArray = SSConstant.SSQ_FQ5_KEYS;
						numberArray = SSConstant.FIVE_FROM_1_NUMBERS;
					} else if (j == 3) {
						titleArray = SSConstant.SSQ_FQ6_TITLES;
						keyArray = SSConstant.SSQ_FQ6_KEYS;
						// From j = 3 the zone labels are slices whose lengths copyOfRange fixes.
						// They are 6, 7 and 9 entries of TEN_FROM_1_NUMBERS for j = 3 to 5, and 12
						// and 18 entries of NINETEEN_NUMBERS starting at index 1 for j = 6 and 7.
						// These lengths match the 6, 7, 9, 12 and 18 zone chart items.
						numberArray = Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6);
					} else if (j == 4) {
						titleArray = SSConstant.SSQ_FQ7_TITLES;
						keyArray = SSConstant.SSQ_FQ7_KEYS;
						numberArray = Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7);
					} else if (j == 5) {
						titleArray = SSConstant.SSQ_FQ9_TITLES;
						keyArray = SSConstant.SSQ_FQ9_KEYS;
						numberArray = Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9);
						indexArray = SSConstant.FIVE_NUMBERS;
					} else if (j == 6) {
						titleArray = SSConstant.DLT_FQ12_TITLES;
						keyArray = SSConstant.DLT_FQ12_KEYS;
						numberArray = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 13);
						indexArray = SSConstant.FOUR_NUMBERS;
					} else if (j == 7) {
						titleArray = SSConstant.DLT_FQ18_TITLES;
						keyArray = SSConstant.DLT_FQ18_KEYS;
						numberArray = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 19);
						indexArray = SSConstant.THREE_NUMBERS;
					} else {
						titleArray = SSConstant.SSQ_FQ3_TITLES;
						keyArray = SSConstant.SSQ_FQ3_KEYS;
						numberArray = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 11);
					}

					// Titles 0 to 4 use the zone label array and titles 6 to 8 use indexArray. As
					// in 余数, from title 6 on the key index is one lower, and title index 5 is
					// never read.
					ssBase.addSsrowBase(new SSRowBase(false, titleArray[0], keyArray[0],
							SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
							numberArray, j);
					ssBase.addSsrowBase(new SSRowBase(false, titleArray[1], keyArray[1],
							SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
							numberArray, j);
					ssBase.addSsrowBase(new SSRowBase(false, titleArray[2], keyArray[2],
							SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
							numberArray, j);
					ssBase.addSsrowBase(new SSRowBase(false, titleArray[3], keyArray[3],
							SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
							numberArray, j);
					ssBase.addSsrowBase(new SSRowBase(false, titleArray[4], keyArray[4],
							SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
							numberArray, j);
					ssBase.addSsrowBase(new SSRowBase(false, titleArray[6], keyArray[5],
							SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
							indexArray, j);
					ssBase.addSsrowBase(new SSRowBase(false, titleArray[7], keyArray[6],
							SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
							indexArray, j);
					ssBase.addSsrowBase(new SSRowBase(false, titleArray[8], keyArray[7],
							SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
							indexArray, j);

					// The tail after title 8 grows with j. j = 0 and j = 1 end at title 11, j = 2
					// at 12, j = 3 at 13, j = 4 at 14, j = 5 at 16, j = 6 at 19 and j = 7 at 25.
					// DLT_FQ18_TITLES therefore needs at least 26 entries and DLT_FQ18_KEYS at
					// least 25.
					if (j == 0) {
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[9], keyArray[8],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								SSConstant.THREE_FROM_1_NUMBERS, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[10], keyArray[9],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								SSConstant.THREE_NUMBERS, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[11], keyArray[10],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								SSConstant.DLT_FQ3_FQB_TITLES, j);
					} else if (j == 1) {
						// For four zones, title 9 uses indexArray (SIX_NUMBERS), title 10 uses
						// FOUR_FROM_1_NUMBERS and title 11 uses FOUR_NUMBERS.
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[9], keyArray[8],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[10], keyArray[9],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								SSConstant.FOUR_FROM_1_NUMBERS, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[11], keyArray[10],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								SSConstant.FOUR_NUMBERS, j);
					} else if (j == 2) {
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[9], keyArray[8],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[10], keyArray[9],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[11], keyArray[10],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								SSConstant.FIVE_FROM_1_NUMBERS, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[12], keyArray[11],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								SSConstant.FIVE_NUMBERS, j);
					} else if (j == 3) {
						// For six zones, titles 9 to 11 use SIX_NUMBERS, and titles 12 and 13 both
						// use TEN_NUMBERS indices 1 to 5.
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[9], keyArray[8],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[10], keyArray[9],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[11], keyArray[10],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[12], keyArray[11],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6), j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[13], keyArray[12],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6), j);
					} else if (j == 4) {
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[9], keyArray[8],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[10], keyArray[9],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[11], keyArray[10],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[12], keyArray[11],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[13], keyArray[12],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6), j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[14], keyArray[13],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 7), j);
					} else if (j == 5) {
						// For nine zones, titles 9 to 13 use FIVE_NUMBERS and title 14 uses
						// FOUR_NUMBERS. Title 15 uses TEN_NUMBERS indices 2 to 5 and title 16
						// indices 4 to 7, four entries each.
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[9], keyArray[8],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[10], keyArray[9],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[11], keyArray[10],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[12], keyArray[11],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[13], keyArray[12],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[14], keyArray[13],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								SSConstant.FOUR_NUMBERS, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[15], keyArray[14],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 6), j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[16], keyArray[15],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 4, 8), j);
					} else if (j == 6) {
						// For twelve zones, titles 9 to 16 use FOUR_NUMBERS and title 17 uses
						// THREE_NUMBERS. Title 18 uses TEN_NUMBERS indices 2 to 5, and title 19
						// uses NINETEEN_NUMBERS indices 7 to 10.
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[9], keyArray[8],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[10], keyArray[9],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[11], keyArray[10],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[12], keyArray[11],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[13], keyArray[12],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[14], keyArray[13],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[15], keyArray[14],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[16], keyArray[15],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[17], keyArray[16],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								SSConstant.THREE_NUMBERS, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[18], keyArray[17],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 6), j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[19], keyArray[18],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 7, 11), j);
					} else if (j == 7) {
						// For eighteen zones, titles 9 to 22 use THREE_NUMBERS and title 23 uses
						// TWO_NUMBERS. Title 24 uses TEN_NUMBERS indices 3 to 5 and title 25 uses
						// NINETEEN_NUMBERS indices 13 to 15, three entries each.
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[9], keyArray[8],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[10], keyArray[9],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[11], keyArray[10],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[12], keyArray[11],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[13], keyArray[12],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[14], keyArray[13],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[15], keyArray[14],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[16], keyArray[15],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[17], keyArray[16],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[18], keyArray[17],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[19], keyArray[18],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[20], keyArray[19],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[21], keyArray[20],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[22], keyArray[21],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								indexArray, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[23], keyArray[22],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								SSConstant.TWO_NUMBERS, j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[24], keyArray[23],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 3, 6), j);
						ssBase.addSsrowBase(new SSRowBase(false, titleArray[25], keyArray[24],
								SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]),
								Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 13, 16), j);
					}

				}
			} else if (title.equals("定位")) {
				// 定位 gets one chart item per position, d1w to d5w. The loop then builds a
				// seven-row group for each of the five positions, using the SSQ_DINGWEI group
				// titles and keys at j.
				ssBase.clearAllZSTItems();
				ssBase.addZSTItem("第1位定位", "d1w");
				ssBase.addZSTItem("第2位定位", "d2w");
				ssBase.addZSTItem("第3位定位", "d3w");
				ssBase.addZSTItem("第4位定位", "d4w");
				ssBase.addZSTItem("第5位定位", "d5w");
				for (int j = 0; j < 5; j++) {
					// 第j+1位可能出现的号码范围
					String[] number = new String[31];
					int index = j;
					// k runs from j + 1 to j + 31 and is stored at k - j - 1, filling indices 0 to
					// 30. Position 1 (j = 0) gets "01" to "31" and position 5 (j = 4) gets "05" to
					// "35", zero-padded below 10 like the base numbers.
					for (int k = j + 1; k < j + 32; k++) {
						if (k < 10) {
							number[k - index - 1] = "0" + k;
						} else {
							number[k - index - 1] = k + "";
						}
					}
					// Row 0 passes the position's number range as both arrays. Rows 1 to 6 use
					// HEZHI_DX, HEZHI_JO, HEZHI_ZH, HEZHI_012, HEZHI_DZX and HEZHI_SPJ, in that
					// order. This SSRowBase form takes four arguments, without the leading false
					// that 余数 and 分区 pass.
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[0],
									SSConstant.SSQ_DINGWEI_KEYS[0], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
									SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), number, number, j);

					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[1],
									SSConstant.SSQ_DINGWEI_KEYS[1], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
									SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[2],
									SSConstant.SSQ_DINGWEI_KEYS[2], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
									SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[3],
									SSConstant.SSQ_DINGWEI_KEYS[3], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
									SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[4],
									SSConstant.SSQ_DINGWEI_KEYS[4], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
									SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_012, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[5],
									SSConstant.SSQ_DINGWEI_KEYS[5], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
									SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[6],
									SSConstant.SSQ_DINGWEI_KEYS[6], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
									SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
				}
			} else if (title.endsWith("振幅")) {
				// endsWith catches every title ending in 振幅, including any not named in the inner
				// checks. Such a title would get no chart items after the clear and would keep
				// TEN_NUMBERS as labels. The seven named variants each add five per-position chart
				// items.
				ssBase.clearAllZSTItems();
				String[] indexArray = SSConstant.TEN_NUMBERS;
				String[] groupKeys = SSConstant.SSQ_ZF_GROUP_KEYS;

				// Plain 振幅 builds labels "0" to "30" (31 entries). 邻期和振幅, 邻期差振幅 and 邻期合振幅 build
				// the same range in their own arrays, and 号码差数振幅 and 邻期差尾数振幅 keep TEN_NUMBERS.
				if (title.equals("振幅")) {
					String[] zfArray = new String[31];
					for (int j = 0; j < 31; j++) {
						zfArray[j] = j + "";
					}
					indexArray = zfArray;
					ssBase.addZSTItem("第1位振幅", "d1wzf");
					ssBase.addZSTItem("第2位振幅", "d2wzf");
					ssBase.addZSTItem("第3位振幅", "d3wzf");
					ssBase.addZSTItem("第4位振幅", "d4wzf");
					ssBase.addZSTItem("第5位振幅", "d5wzf");
				} else if (title.equals("九宫合数振幅")) {
					// 九宫合数振幅 takes NINE_NUMBERS as its row 0 range, and its chart keys end in
					// jghszf.
					indexArray = SSConstant.NINE_NUMBERS;
					ssBase.addZSTItem("第1位九宫合数振幅", "d1wjghszf");
					ssBase.addZSTItem("第2位九宫合数振幅", "d2wjghszf");
					ssBase.addZSTItem("第3位九宫合数振幅", "d3wjghszf");
					ssBase.addZSTItem("第4位九宫合数振幅", "d4wjghszf");
					ssBase.addZSTItem("第5位九宫合数振幅", "d5wjghszf");
				} else if (title.equals("邻期和振幅")) {
					indexArray = new String[31];
					for (int j = 0; j < 31; j++) {
						indexArray[j] = j + "";
					}
					ssBase.addZSTItem("第1位邻期和振幅", "d1wlqhzf");
					ssBase.addZSTItem("第2位邻期和振幅", "d2wlqhzf");
					ssBase.addZSTItem("第3位邻期和振幅", "d3wlqhzf");
					ssBase.addZSTItem("第4位邻期和振幅", "d4wlqhzf");
					ssBase.addZSTItem("第5位邻期和振幅", "d5wlqhzf");
				} else if (title.equals("邻期差振幅")) {
					indexArray = new String[31];
					for (int j = 0; j < 31; j++) {
						indexArray[j] = j + "";
					}
					ssBase.addZSTItem("第1位邻期差振幅", "d1wlqczf");
					ssBase.addZSTItem("第2位邻期差振幅", "d2wlqczf");
					ssBase.addZSTItem("第3位邻期差振幅", "d3wlqczf");
					ssBase.addZSTItem("第4位邻期差振幅", "d4wlqczf");
					ssBase.addZSTItem("第5位邻期差振幅", "d5wlqczf");
				} else if (title.equals("邻期合振幅")) {
					indexArray = new String[31];
					for (int j = 0; j < 31; j++) {
						indexArray[j] = j + "";
					}
					ssBase.addZSTItem("第1位邻期合振幅", "d1wlqhzwzf");
					ssBase.addZSTItem("第2位邻期合振幅", "d2wlqhzwzf");
					ssBase.addZSTItem("第3位邻期合振幅", "d3wlqhzwzf");
					ssBase.addZSTItem("第4位邻期合振幅", "d4wlqhzwzf");
					ssBase.addZSTItem("第5位邻期合振幅", "d5wlqhzwzf");
				} else if (title.equals("号码差数振幅")) {
					ssBase.addZSTItem("第1位号码差数振幅", "d1whmcszf");
					ssBase.addZSTItem("第2位号码差数振幅", "d2whmcszf");
					ssBase.addZSTItem("第3位号码差数振幅", "d3whmcszf");
					ssBase.addZSTItem("第4位号码差数振幅", "d4whmcszf");
					ssBase.addZSTItem("第5位号码差数振幅", "d5whmcszf");
				} else if (title.equals("邻期差尾数振幅")) {
					ssBase.addZSTItem("第1位邻期差振幅", "d1wlqcwszf");
					ssBase.addZSTItem("第2位邻期差振幅", "d2wlqcwszf");
					ssBase.addZSTItem("第3位邻期差振幅", "d3wlqcwszf");
					ssBase.addZSTItem("第4位邻期差振幅", "d4wlqcwszf");
					ssBase.addZSTItem("第5位邻期差振幅", "d5wlqcwszf");
				}

				// Every variant uses SSQ_ZF_GROUP_KEYS for groups and the same SSQ_ZF row titles
				// and keys, so the variants differ only in chart keys and in the row 0 label
				// range. Each position gets seven rows: the range itself, then six HEZHI sets.
				for (int j = 0; j < 5; j++) {
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_ZF_TITLES[0],
									SSConstant.SSQ_ZF_KEYS[0], SSConstant.SSQ_ZF_GROUP_TITLES[j],
									groupKeys[j]), indexArray, indexArray, j);

					ssBase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[1],
							SSConstant.SSQ_ZF_KEYS[1], SSConstant.SSQ_ZF_GROUP_TITLES[j],
							groupKeys[j]), SSConstant.HEZHI_DX, j);
					ssBase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[2],
							SSConstant.SSQ_ZF_KEYS[2], SSConstant.SSQ_ZF_GROUP_TITLES[j],
							groupKeys[j]), SSConstant.HEZHI_JO, j);
					ssBase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[3],
							SSConstant.SSQ_ZF_KEYS[3], SSConstant.SSQ_ZF_GROUP_TITLES[j],
							groupKeys[j]), SSConstant.HEZHI_ZH, j);
					ssBase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[4],
							SSConstant.SSQ_ZF_KEYS[4], SSConstant.SSQ_ZF_GROUP_TITLES[j],
							groupKeys[j]), SSConstant.HEZHI_012, j);
					ssBase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[5],
							SSConstant.SSQ_ZF_KEYS[5], SSConstant.SSQ_ZF_GROUP_TITLES[j],
							groupKeys[j]), SSConstant.HEZHI_DZX, j);
					ssBase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[6],
							SSConstant.SSQ_ZF_KEYS[6], SSConstant.SSQ_ZF_GROUP_TITLES[j],
							groupKeys[j]), SSConstant.HEZHI_SPJ, j);
				}

			} else if (title.equals("邻期合") || title.equals("号码差数") || title.equals("九宫合数")
					|| title.equals("邻期差尾数")) {
				// The names are swapped relative to their content. titleArray holds SSQ_LQH_KEYS
				// and is passed as each row's key, while each row title comes from SSQ_LQH_TITLES.
				// keyArray holds SSQ_LQH_GROUP_KEYS and is passed as the group key.
				String[] titleArray = SSConstant.SSQ_LQH_KEYS;
				String[] keyArray = SSConstant.SSQ_LQH_GROUP_KEYS;
				String[] indexArray = SSConstant.TEN_NUMBERS;

				ssBase.clearAllZSTItems();
				if (title.equals("邻期合")) {
					ssBase.addZSTItem("第1位邻期合", "d1wlqhzw");
					ssBase.addZSTItem("第2位邻期合", "d2wlqhzw");
					ssBase.addZSTItem("第3位邻期合", "d3wlqhzw");
					ssBase.addZSTItem("第4位邻期合", "d4wlqhzw");
					ssBase.addZSTItem("第5位邻期合", "d5wlqhzw");
				} else if (title.equals("号码差数")) {
					ssBase.addZSTItem("第1位差数", "d1whmcs");
					ssBase.addZSTItem("第2位差数", "d2whmcs");
					ssBase.addZSTItem("第3位差数", "d3whmcs");
					ssBase.addZSTItem("第4位差数", "d4whmcs");
					ssBase.addZSTItem("第5位差数", "d5whmcs");
				} else if (title.equals("九宫合数")) {
					ssBase.addZSTItem("第1位九宫合数", "d1wjghs");
					ssBase.addZSTItem("第2位九宫合数", "d2wjghs");
					ssBase.addZSTItem("第3位九宫合数", "d3wjghs");
					ssBase.addZSTItem("第4位九宫合数", "d4wjghs");
					ssBase.addZSTItem("第5位九宫合数", "d5wjghs");
				} else if (title.equals("邻期差尾数")) {
					ssBase.addZSTItem("第1位邻期差尾数", "d1wlqcws");
					ssBase.addZSTItem("第2位邻期差尾数", "d2wlqcws");
					ssBase.addZSTItem("第3位邻期差尾数", "d3wlqcws");
					ssBase.addZSTItem("第4位邻期差尾数", "d4wlqcws");
					ssBase.addZSTItem("第5位邻期差尾数", "d5wlqcws");
				}

				// 九宫合数 replaces TEN_NUMBERS with nine entries of NINETEEN_NUMBERS, indices 1 to 9.
				// 邻期合, 号码差数 and 邻期差尾数 keep TEN_NUMBERS.
				if (title.equals("九宫合数")) {
					indexArray = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 10);
				}
				// Each of the five positions gets twelve rows. They are the label range passed
				// twice, five HEZHI sets without HEZHI_012, THREE, FOUR and FIVE_NUMBERS, and then
				// their FROM_1 forms.
				for (int j = 0; j < 5; j++) {
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQH_TITLES[0],
									titleArray[0], SSConstant.SSQ_LQH_GROUP_TITLES[j], keyArray[j]),
							indexArray, indexArray, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQH_TITLES[1],
									titleArray[1], SSConstant.SSQ_LQH_GROUP_TITLES[j], keyArray[j]),
							SSConstant.HEZHI_DX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQH_TITLES[2],
									titleArray[2], SSConstant.SSQ_LQH_GROUP_TITLES[j], keyArray[j]),
							SSConstant.HEZHI_JO, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQH_TITLES[3],
									titleArray[3], SSConstant.SSQ_LQH_GROUP_TITLES[j], keyArray[j]),
							SSConstant.HEZHI_ZH, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQH_TITLES[4],
									titleArray[4], SSConstant.SSQ_LQH_GROUP_TITLES[j], keyArray[j]),
							SSConstant.HEZHI_DZX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQH_TITLES[5],
									titleArray[5], SSConstant.SSQ_LQH_GROUP_TITLES[j], keyArray[j]),
							SSConstant.HEZHI_SPJ, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQH_TITLES[6],
									titleArray[6], SSConstant.SSQ_LQH_GROUP_TITLES[j], keyArray[j]),
							SSConstant.THREE_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQH_TITLES[7],
									titleArray[7], SSConstant.SSQ_LQH_GROUP_TITLES[j], keyArray[j]),
							SSConstant.FOUR_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQH_TITLES[8],
									titleArray[8], SSConstant.SSQ_LQH_GROUP_TITLES[j], keyArray[j]),
							SSConstant.FIVE_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQH_TITLES[9],
									titleArray[9], SSConstant.SSQ_LQH_GROUP_TITLES[j], keyArray[j]),
							SSConstant.THREE_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQH_TITLES[10],
									titleArray[10], SSConstant.SSQ_LQH_GROUP_TITLES[j], keyArray[j]),
							SSConstant.FOUR_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQH_TITLES[11],
									titleArray[11], SSConstant.SSQ_LQH_GROUP_TITLES[j], keyArray[j]),
							SSConstant.FIVE_FROM_1_NUMBERS, j);
				}
			} else if (title.equals("位合")) {
				// 位合 adds ten chart items, whzw12 to whzw45, each title naming two positions.
				ssBase.clearAllZSTItems();
				// 10个两位组合
				ssBase.addZSTItem("12位合", "whzw12");
				ssBase.addZSTItem("13位合", "whzw13");
				ssBase.addZSTItem("14位合", "whzw14");
				ssBase.addZSTItem("15位合", "whzw15");
				ssBase.addZSTItem("23位合", "whzw23");
				ssBase.addZSTItem("24位合", "whzw24");
				ssBase.addZSTItem("25位合", "whzw25");
				ssBase.addZSTItem("34位合", "whzw34");
				ssBase.addZSTItem("35位合", "whzw35");
				ssBase.addZSTItem("45位合", "whzw45");
				// j runs from 0 to 13 but skips 4, 8, 11 and 13. That leaves the ten indices 0, 1,
				// 2, 3, 5, 6, 7, 9, 10 and 12, the same count as the chart items above.
				// SSQ_WH_GROUP_TITLES and SSQ_WH_GROUP_KEYS therefore need at least 13 entries.
				for (int j = 0; j < 14; j++) {
					if (j == 4 || j == 8 || j == 11 || j > 12) {
						continue;
					}
					// Rows 0 and 12 pass TEN_NUMBERS twice. Rows 1 to 5 take five HEZHI sets, rows
					// 6 to 8 THREE, FOUR and FIVE_NUMBERS, and rows 9 to 11 their FROM_1 forms:
					// thirteen rows per kept index.
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[0],
									SSConstant.SSQ_WH_KEYS[0], SSConstant.SSQ_WH_GROUP_TITLES[j],
									SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.TEN_NUMBERS,
							SSConstant.TEN_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[1],
									SSConstant.SSQ_WH_KEYS[1], SSConstant.SSQ_WH_GROUP_TITLES[j],
									SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[2],
									SSConstant.SSQ_WH_KEYS[2], SSConstant.SSQ_WH_GROUP_TITLES[j],
									SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[3],
									SSConstant.SSQ_WH_KEYS[3], SSConstant.SSQ_WH_GROUP_TITLES[j],
									SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[4],
									SSConstant.SSQ_WH_KEYS[4], SSConstant.SSQ_WH_GROUP_TITLES[j],
									SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[5],
									SSConstant.SSQ_WH_KEYS[5], SSConstant.SSQ_WH_GROUP_TITLES[j],
									SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[6],
									SSConstant.SSQ_WH_KEYS[6], SSConstant.SSQ_WH_GROUP_TITLES[j],
									SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[7],
									SSConstant.SSQ_WH_KEYS[7], SSConstant.SSQ_WH_GROUP_TITLES[j],
									SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[8],
									SSConstant.SSQ_WH_KEYS[8], SSConstant.SSQ_WH_GROUP_TITLES[j],
									SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[9],
									SSConstant.SSQ_WH_KEYS[9], SSConstant.SSQ_WH_GROUP_TITLES[j],
									SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[10],
									SSConstant.SSQ_WH_KEYS[10], SSConstant.SSQ_WH_GROUP_TITLES[j],
									SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[11],
									SSConstant.SSQ_WH_KEYS[11], SSConstant.SSQ_WH_GROUP_TITLES[j],
									SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[12],
									SSConstant.SSQ_WH_KEYS[12], SSConstant.SSQ_WH_GROUP_TITLES[j],
									SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.TEN_NUMBERS,
							SSConstant.TEN_NUMBERS, j);
				}
			} else if (title.equals("位差尾数")) {
				// 位差尾数 uses the same skip pattern, row titles and row keys (SSQ_WH_TITLES,
				// SSQ_WH_KEYS) as 位合. Only the chart keys and the group arrays,
				// SSQ_WCWS_GROUP_TITLES and SSQ_WCWS_GROUP_KEYS, differ.
				ssBase.clearAllZSTItems();
				// 10个两位组合
				ssBase.addZSTItem("12位差尾数", "wcws12");
				ssBase.addZSTItem("13位差尾数", "wcws13");
				ssBase.addZSTItem("14位差尾数", "wcws14");
				ssBase.addZSTItem("15位差尾数", "wcws15");
				ssBase.addZSTItem("23位差尾数", "wcws23");
				ssBase.addZSTItem("24位差尾数", "wcws24");
				ssBase.addZSTItem("25位差尾数", "wcws25");
				ssBase.addZSTItem("34位差尾数", "wcws34");
				ssBase.addZSTItem("35位差尾数", "wcws35");
				ssBase.addZSTItem("45位差尾数", "wcws45");
				for (int j = 0; j < 14; j++) {
					if (j == 4 || j == 8 || j == 11 || j > 12) {
						continue;
					}
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[0],
									SSConstant.SSQ_WH_KEYS[0], SSConstant.SSQ_WCWS_GROUP_TITLES[j],
									SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.TEN_NUMBERS,
							SSConstant.TEN_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[1],
									SSConstant.SSQ_WH_KEYS[1], SSConstant.SSQ_WCWS_GROUP_TITLES[j],
									SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[2],
									SSConstant.SSQ_WH_KEYS[2], SSConstant.SSQ_WCWS_GROUP_TITLES[j],
									SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[3],
									SSConstant.SSQ_WH_KEYS[3], SSConstant.SSQ_WCWS_GROUP_TITLES[j],
									SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[4],
									SSConstant.SSQ_WH_KEYS[4], SSConstant.SSQ_WCWS_GROUP_TITLES[j],
									SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[5],
									SSConstant.SSQ_WH_KEYS[5], SSConstant.SSQ_WCWS_GROUP_TITLES[j],
									SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[6],
									SSConstant.SSQ_WH_KEYS[6], SSConstant.SSQ_WCWS_GROUP_TITLES[j],
									SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[7],
									SSConstant.SSQ_WH_KEYS[7], SSConstant.SSQ_WCWS_GROUP_TITLES[j],
									SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[8],
									SSConstant.SSQ_WH_KEYS[8], SSConstant.SSQ_WCWS_GROUP_TITLES[j],
									SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[9],
									SSConstant.SSQ_WH_KEYS[9], SSConstant.SSQ_WCWS_GROUP_TITLES[j],
									SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[10],
									SSConstant.SSQ_WH_KEYS[10], SSConstant.SSQ_WCWS_GROUP_TITLES[j],
									SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[11],
									SSConstant.SSQ_WH_KEYS[11], SSConstant.SSQ_WCWS_GROUP_TITLES[j],
									SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[12],
									SSConstant.SSQ_WH_KEYS[12], SSConstant.SSQ_WCWS_GROUP_TITLES[j],
									SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.TEN_NUMBERS,
							SSConstant.TEN_NUMBERS, j);
				}
			} else if (title.equals("邻位间距")) {
				// Five chart items, the 最大邻位间距 item and four pair items, each get one group in the
				// loop below (j = 0 to 4), with DLT_LWJJ group titles and keys.
				ssBase.clearAllZSTItems();
				ssBase.addZSTItem("最大邻位间距", "zdlwjj");
				ssBase.addZSTItem("1-2邻位间距", "lwjj12");
				ssBase.addZSTItem("2-3邻位间距", "lwjj23");
				ssBase.addZSTItem("3-4邻位间距", "lwjj34");
				ssBase.addZSTItem("4-5邻位间距", "lwjj45");
				// titleArray holds "1" to "31" (j = 1 at index 0, j = 31 at index 30) and supplies
				// row 0's labels. titleArray1 holds "0" to "30" for row 20. Both arrays are shared
				// by all five groups.
				String[] titleArray = new String[31];
				for (int j = 1; j < 32; j++) {
					titleArray[j - 1] = j + "";
				}
				String[] titleArray1 = new String[31];
				for (int k = 0; k < titleArray1.length; k++) {
					titleArray1[k] = k + "";
				}
				// Each group gets 21 rows, SSQ_LWJJ indices 0 to 20. In order they are: the range,
				// five HEZHI sets, THREE to FIVE_NUMBERS, TEN_NUMBERS slices of 6 to 9 entries,
				// the three FROM_1 sets, TEN_FROM_1 slices of 6 to 9 entries, and the 0-to-30
				// labels.
				for (int j = 0; j < 5; j++) {
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[0],
									SSConstant.SSQ_LWJJ_KEYS[0], SSConstant.DLT_LWJJ_GROUP_TITLES[j],
									SSConstant.DLT_LWJJ_GROUP_KEYS[j]), titleArray, titleArray, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[1],
									SSConstant.SSQ_LWJJ_KEYS[1], SSConstant.DLT_LWJJ_GROUP_TITLES[j],
									SSConstant.DLT_LWJJ_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[2],
									SSConstant.SSQ_LWJJ_KEYS[2], SSConstant.DLT_LWJJ_GROUP_TITLES[j],
									SSConstant.DLT_LWJJ_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[3],
									SSConstant.SSQ_LWJJ_KEYS[3], SSConstant.DLT_LWJJ_GROUP_TITLES[j],
									SSConstant.DLT_LWJJ_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[4],
									SSConstant.SSQ_LWJJ_KEYS[4], SSConstant.DLT_LWJJ_GROUP_TITLES[j],
									SSConstant.DLT_LWJJ_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[5],
									SSConstant.SSQ_LWJJ_KEYS[5], SSConstant.DLT_LWJJ_GROUP_TITLES[j],
									SSConstant.DLT_LWJJ_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[6],
									SSConstant.SSQ_LWJJ_KEYS[6], SSConstant.DLT_LWJJ_GROUP_TITLES[j],
									SSConstant.DLT_LWJJ_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[7],
									SSConstant.SSQ_LWJJ_KEYS[7], SSConstant.DLT_LWJJ_GROUP_TITLES[j],
									SSConstant.DLT_LWJJ_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[8],
									SSConstant.SSQ_LWJJ_KEYS[8], SSConstant.DLT_LWJJ_GROUP_TITLES[j],
									SSConstant.DLT_LWJJ_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[9],
									SSConstant.SSQ_LWJJ_KEYS[9], SSConstant.DLT_LWJJ_GROUP_TITLES[j],
									SSConstant.DLT_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(
									SSConstant.TEN_NUMBERS, 0, 6), j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[10],
									SSConstant.SSQ_LWJJ_KEYS[10], SSConstant.DLT_LWJJ_GROUP_TITLES[j],
									SSConstant.DLT_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(
									SSConstant.TEN_NUMBERS, 0, 7), j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[11],
									SSConstant.SSQ_LWJJ_KEYS[11], SSConstant.DLT_LWJJ_GROUP_TITLES[j],
									SSConstant.DLT_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(
									SSConstant.TEN_NUMBERS, 0, 8), j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[12],
									SSConstant.SSQ_LWJJ_KEYS[12], SSConstant.DLT_LWJJ_GROUP_TITLES[j],
									SSConstant.DLT_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(
									SSConstant.TEN_NUMBERS, 0, 9), j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[13],
									SSConstant.SSQ_LWJJ_KEYS[13], SSConstant.DLT_LWJJ_GROUP_TITLES[j],
									SSConstant.DLT_LWJJ_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[14],
									SSConstant.SSQ_LWJJ_KEYS[14], SSConstant.DLT_LWJJ_GROUP_TITLES[j],
									SSConstant.DLT_LWJJ_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[15],
									SSConstant.SSQ_LWJJ_KEYS[15], SSConstant.DLT_LWJJ_GROUP_TITLES[j],
									SSConstant.DLT_LWJJ_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[16],
									SSConstant.SSQ_LWJJ_KEYS[16], SSConstant.DLT_LWJJ_GROUP_TITLES[j],
									SSConstant.DLT_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(
									SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[17],
									SSConstant.SSQ_LWJJ_KEYS[17], SSConstant.DLT_LWJJ_GROUP_TITLES[j],
									SSConstant.DLT_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(
									SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[18],
									SSConstant.SSQ_LWJJ_KEYS[18], SSConstant.DLT_LWJJ_GROUP_TITLES[j],
									SSConstant.DLT_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(
									SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[19],
									SSConstant.SSQ_LWJJ_KEYS[19], SSConstant.DLT_LWJJ_GROUP_TITLES[j],
									SSConstant.DLT_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(
									SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[20],
									SSConstant.SSQ_LWJJ_KEYS[20], SSConstant.DLT_LWJJ_GROUP_TITLES[j],
									SSConstant.DLT_LWJJ_GROUP_KEYS[j]), titleArray1, titleArray1, j);
				}
			} else if (title.equals("分区和值") || title.equals("余数和值")) {
				// 分区和值 adds eight chart items (3 to 18 zones) and 余数和值 adds seven (divisors 3 to
				// 9). Both then use the SSQ_FQHZ row titles and keys, differing only in group
				// arrays, label ranges and group count.
				ssBase.clearAllZSTItems();
				if (title.equals("分区和值")) {
					ssBase.addZSTItem("3分区和值", "fq3hz");
					ssBase.addZSTItem("4分区和值", "fq4hz");
					ssBase.addZSTItem("5分区和值", "fq5hz");
					ssBase.addZSTItem("6分区和值", "fq6hz");
					ssBase.addZSTItem("7分区和值", "fq7hz");
					ssBase.addZSTItem("9分区和值", "fq9hz");
					ssBase.addZSTItem("12分区和值", "fq12hz");
					ssBase.addZSTItem("18分区和值", "fq18hz");
				} else if (title.equals("余数和值")) {
					ssBase.addZSTItem("除3余数和值", "c3yshz");
					ssBase.addZSTItem("除4余数和值", "c4yshz");
					ssBase.addZSTItem("除5余数和值", "c5yshz");
					ssBase.addZSTItem("除6余数和值", "c6yshz");
					ssBase.addZSTItem("除7余数和值", "c7yshz");
					ssBase.addZSTItem("除8余数和值", "c8yshz");
					ssBase.addZSTItem("除9余数和值", "c9yshz");
				}
				String[] titleArray = new String[8];
				String[] keyArray = new String[8];
				String[] indexArray = null;
				// keyArray refers to the constant array itself, not a copy. The assignments in the
				// switch below therefore write into SSConstant.DLT_FQHZ_GROUP_KEYS, and entries 0
				// to 2 become "03", "04" and "05" for every later reader. Each new instance writes
				// the same values again.
				if (title.equals("分区和值")) {
					titleArray = SSConstant.DLT_FQHZ_GROUP_TITLES;
					keyArray = SSConstant.DLT_FQHZ_GROUP_KEYS;
				} else if (title.equals("余数和值")) {
					titleArray = SSConstant.SSQ_YSHZ_GROUP_TITLES;
					keyArray = SSConstant.SSQ_YSHZ_GROUP_KEYS;
				}

				// 分区和值 takes its group count from the length of DLT_FQHZ_GROUP_TITLES, while 余数和值
				// uses a fixed 7. The switches define ranges for j = 0 to 7 and j = 0 to 6; any
				// other j keeps the starting range, labels 0 to 12.
				for (int j = 0; j < (title.equals("分区和值") ? titleArray.length : 7); j++) {
					int begin = 0;
					int end = 13;
					if (title.equals("分区和值")) {
						switch (j) {
						case 0:
							// Each case sets a half-open range [begin, end). Case 0 gives labels
							// "5" to "15" (11 entries), and case 7 gives "9" to "84" (76 entries).
							begin = 5;
							end = 16;
							keyArray[j] = "03";
							break;
						case 1:
							begin = 5;
							end = 21;
							keyArray[j] = "04";
							break;
						case 2:
							begin = 5;
							end = 26;
							keyArray[j] = "05";
							break;
						case 3:
							begin = 5;
							end = 31;
							break;
						case 4:
							begin = 5;
							end = 36;
							break;
						case 5:
							begin = 6;
							end = 44;
							break;
						case 6:
							begin = 7;
							end = 58;
							break;
						case 7:
							begin = 9;
							end = 85;
							break;
						default:
							break;
						}
					} else if (title.equals("余数和值")) {
						switch (j) {
						case 0:
							// 余数和值 ranges start at 0 for divisors 3 to 7; case 0, for example,
							// gives "0" to "10". Case 6 gives "2" to "39", 38 entries.
							begin = 0;
							end = 11;
							break;
						case 1:
							begin = 0;
							end = 16;
							break;
						case 2:
							begin = 0;
							end = 21;
							break;
						case 3:
							begin = 0;
							end = 26;
							break;
						case 4:
							begin = 0;
							end = 31;
							break;
						case 5:
							begin = 1;
							end = 35;
							break;
						case 6:
							begin = 2;
							end = 40;
							break;
						default:
							break;
						}
					}
					// The array is rebuilt on every pass with end - begin slots, filled at index k
					// - begin. For example, begin 6 and end 44 give 38 labels "6" to "43". Row 0
					// passes the array as both arguments.
					indexArray = new String[end - begin];
					for (int k = begin; k < end; k++) {
						indexArray[k - begin] = k + "";
					}
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[0], SSConstant.SSQ_FQHZ_KEYS[0],
									titleArray[j], keyArray[j]), indexArray, indexArray, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[1], SSConstant.SSQ_FQHZ_KEYS[1],
									titleArray[j], keyArray[j]), SSConstant.HEZHI_DX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[2], SSConstant.SSQ_FQHZ_KEYS[2],
									titleArray[j], keyArray[j]), SSConstant.HEZHI_JO, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[3], SSConstant.SSQ_FQHZ_KEYS[3],
									titleArray[j], keyArray[j]), SSConstant.HEZHI_ZH, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[4], SSConstant.SSQ_FQHZ_KEYS[4],
									titleArray[j], keyArray[j]), SSConstant.HEZHI_DZX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[5], SSConstant.SSQ_FQHZ_KEYS[5],
									titleArray[j], keyArray[j]), SSConstant.HEZHI_SPJ, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[6], SSConstant.SSQ_FQHZ_KEYS[6],
									titleArray[j], keyArray[j]), SSConstant.THREE_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[7], SSConstant.SSQ_FQHZ_KEYS[7],
									titleArray[j], keyArray[j]), SSConstant.FOUR_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[8], SSConstant.SSQ_FQHZ_KEYS[8],
									titleArray[j], keyArray[j]), SSConstant.FIVE_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[9], SSConstant.SSQ_FQHZ_KEYS[9],
									titleArray[j], keyArray[j]), Arrays.copyOfRange(
									SSConstant.TEN_NUMBERS, 0, 6), j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[10], SSConstant.SSQ_FQHZ_KEYS[10],
									titleArray[j], keyArray[j]), Arrays.copyOfRange(
									SSConstant.TEN_NUMBERS, 0, 7), j);
					// These two rows are left out only for 余数和值 at j = 0, the divisor-3 group;
					// every 分区和值 group and every other 余数和值 group gets them. Rows 18 and 19
					// further down follow the same rule, so that group has 16 rows instead of 20.
					if (j > 0 || title.equals("分区和值")) {
						ssBase.addSsrowBase(
								new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[11], SSConstant.SSQ_FQHZ_KEYS[11],
										titleArray[j], keyArray[j]), Arrays.copyOfRange(
										SSConstant.TEN_NUMBERS, 0, 8), j);
						ssBase.addSsrowBase(
								new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[12], SSConstant.SSQ_FQHZ_KEYS[12],
										titleArray[j], keyArray[j]), Arrays.copyOfRange(
										SSConstant.NINETEEN_NUMBERS, 0, 9), j);
					}
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[13], SSConstant.SSQ_FQHZ_KEYS[13],
									titleArray[j], keyArray[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[14], SSConstant.SSQ_FQHZ_KEYS[14],
									titleArray[j], keyArray[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[15], SSConstant.SSQ_FQHZ_KEYS[15],
									titleArray[j], keyArray[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[16], SSConstant.SSQ_FQHZ_KEYS[16],
									titleArray[j], keyArray[j]), Arrays.copyOfRange(
									SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[17], SSConstant.SSQ_FQHZ_KEYS[17],
									titleArray[j], keyArray[j]), Arrays.copyOfRange(
									SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
					if (j > 0 || title.equals("分区和值")) {
						ssBase.addSsrowBase(
								new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[18], SSConstant.SSQ_FQHZ_KEYS[18],
										titleArray[j], keyArray[j]), Arrays.copyOfRange(
										SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
						ssBase.addSsrowBase(
								new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[19], SSConstant.SSQ_FQHZ_KEYS[19],
										titleArray[j], keyArray[j]), Arrays.copyOfRange(
										SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
					}
				}

			} else if (title.equals("位和")) {
				// 位和 adds the same ten pair items as 位合, keyed wh12 to wh45, and applies the same
				// skip of indices 4, 8, 11 and 13.
				ssBase.clearAllZSTItems();
				// 10个两位组合
				ssBase.addZSTItem("12位和", "wh12");
				ssBase.addZSTItem("13位和", "wh13");
				ssBase.addZSTItem("14位和", "wh14");
				ssBase.addZSTItem("15位和", "wh15");
				ssBase.addZSTItem("23位和", "wh23");
				ssBase.addZSTItem("24位和", "wh24");
				ssBase.addZSTItem("25位和", "wh25");
				ssBase.addZSTItem("34位和", "wh34");
				ssBase.addZSTItem("35位和", "wh35");
				ssBase.addZSTItem("45位和", "wh45");
				for (int j = 0; j < 14; j++) {
					if (j == 4 || j == 8 || j == 11 || j > 12) {
						continue;
					}
					// start is the lowest label of the group's 61-label range. It is 3 for j = 0,
					// 4 for j = 1, 5 for j = 2 and 5, 6 for j = 3 and 6, 7 for j = 7 and 9, 8 for
					// j = 10 and 9 for j = 12.
					int start = 0;
					switch (j) {
					case 1:
						start = 4;
						break;
					case 2:
					case 5:
						start = 5;
						break;
					case 3:
					case 6:
						start = 6;
						break;
					case 7:
					case 9:
						start = 7;
						break;
					case 10:
						start = 8;
						break;
					case 12:
						start = 9;
						break;
					default:
						start = 3;
						break;
					}
					// With start = 7 the labels run from "7" to "67". titleArray2 always holds "0"
					// to "60" and goes to row 20. Both arrays are rebuilt for every kept j,
					// although titleArray2 comes out the same each time.
					String[] titleArray1 = new String[61];
					for (int k = start; k < start + 61; k++) {
						titleArray1[k - start] = k + "";
					}
					String[] titleArray2 = new String[61];
					for (int k = 0; k < titleArray2.length; k++) {
						titleArray2[k] = k + "";
					}
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[0], SSConstant.SSQ_WHE_KEYS[0],
									SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]),
							titleArray1, titleArray1, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[1], SSConstant.SSQ_WHE_KEYS[1],
									SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]),
							SSConstant.HEZHI_DX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[2], SSConstant.SSQ_WHE_KEYS[2],
									SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]),
							SSConstant.HEZHI_JO, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[3], SSConstant.SSQ_WHE_KEYS[3],
									SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]),
							SSConstant.HEZHI_ZH, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[4], SSConstant.SSQ_WHE_KEYS[4],
									SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]),
							SSConstant.HEZHI_DZX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[5], SSConstant.SSQ_WHE_KEYS[5],
									SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]),
							SSConstant.HEZHI_SPJ, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[6], SSConstant.SSQ_WHE_KEYS[6],
									SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]),
							SSConstant.THREE_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[7], SSConstant.SSQ_WHE_KEYS[7],
									SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]),
							SSConstant.FOUR_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[8], SSConstant.SSQ_WHE_KEYS[8],
									SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]),
							SSConstant.FIVE_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[9], SSConstant.SSQ_WHE_KEYS[9],
									SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]),
							Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6), j);
					ssBase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[10],
							SSConstant.SSQ_WHE_KEYS[10], SSConstant.SSQ_WHE_GROUP_TITLES[j],
							SSConstant.SSQ_WHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0,
							7), j);
					ssBase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[11],
							SSConstant.SSQ_WHE_KEYS[11], SSConstant.SSQ_WHE_GROUP_TITLES[j],
							SSConstant.SSQ_WHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0,
							8), j);
					ssBase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[12],
							SSConstant.SSQ_WHE_KEYS[12], SSConstant.SSQ_WHE_GROUP_TITLES[j],
							SSConstant.SSQ_WHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0,
							9), j);
					ssBase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[13],
							SSConstant.SSQ_WHE_KEYS[13], SSConstant.SSQ_WHE_GROUP_TITLES[j],
							SSConstant.SSQ_WHE_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[14], SSConstant.SSQ_WHE_KEYS[14],
									SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]),
							SSConstant.FOUR_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[15], SSConstant.SSQ_WHE_KEYS[15],
									SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]),
							SSConstant.FIVE_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[16], SSConstant.SSQ_WHE_KEYS[16],
									SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]),
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);
					ssBase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[17],
							SSConstant.SSQ_WHE_KEYS[17], SSConstant.SSQ_WHE_GROUP_TITLES[j],
							SSConstant.SSQ_WHE_GROUP_KEYS[j]), Arrays.copyOfRange(
							SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
					ssBase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[18],
							SSConstant.SSQ_WHE_KEYS[18], SSConstant.SSQ_WHE_GROUP_TITLES[j],
							SSConstant.SSQ_WHE_GROUP_KEYS[j]), Arrays.copyOfRange(
							SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
					ssBase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[19],
							SSConstant.SSQ_WHE_KEYS[19], SSConstant.SSQ_WHE_GROUP_TITLES[j],
							SSConstant.SSQ_WHE_GROUP_KEYS[j]), Arrays.copyOfRange(
							SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
					ssBase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[20],
							SSConstant.SSQ_WHE_KEYS[20], SSConstant.SSQ_WHE_GROUP_TITLES[j],
							SSConstant.SSQ_WHE_GROUP_KEYS[j]), titleArray2, titleArray2, j);
				}
			} else if (title.equals("位差")) {
				// 位差 keeps the 位合 skip pattern and the SSQ_WHE row titles and keys used by 位和, but
				// takes its groups from the SSQ_WC arrays. It differs from 位和 only in chart keys,
				// group arrays and its 31-label ranges.
				ssBase.clearAllZSTItems();
				// 10个两位组合
				ssBase.addZSTItem("12位差", "wc12");
				ssBase.addZSTItem("13位差", "wc13");
				ssBase.addZSTItem("14位差", "wc14");
				ssBase.addZSTItem("15位差", "wc15");
				ssBase.addZSTItem("23位差", "wc23");
				ssBase.addZSTItem("24位差", "wc24");
				ssBase.addZSTItem("25位差", "wc25");
				ssBase.addZSTItem("34位差", "wc34");
				ssBase.addZSTItem("35位差", "wc35");
				ssBase.addZSTItem("45位差", "wc45");
				for (int j = 0; j < 14; j++) {
					if (j == 4 || j == 8 || j == 11 || j > 12) {
						continue;
					}
					// start is 2 for j = 1, 6 and 10, 3 for j = 2 and 7, 4 for j = 3, and 1 for j
					// = 0, 5, 9 and 12. Row 0 then gets 31 labels from start, so j = 3 yields "4"
					// to "34", and row 20 gets "0" to "30".
					int start = 0;
					switch (j) {
					case 1:
						start = 2;
						break;
					case 2:
						start = 3;
						break;
					case 3:
						start = 4;
						break;
					case 6:
						start = 2;
						break;
					case 7:
						start = 3;
						break;
					case 10:
						start = 2;
						break;
					default:
						start = 1;
						break;
					}
					String[] titleArray1 = new String[31];
					for (int k = start; k < start + 31; k++) {
						titleArray1[k - start] = k + "";
					}
					String[] titleArray2 = new String[31];
					for (int k = 0; k < titleArray2.length; k++) {
						titleArray2[k] = (k) + "";
					}
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[0], SSConstant.SSQ_WHE_KEYS[0],
									SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]),
							titleArray1, titleArray1, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[1], SSConstant.SSQ_WHE_KEYS[1],
									SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]),
							SSConstant.HEZHI_DX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[2], SSConstant.SSQ_WHE_KEYS[2],
									SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]),
							SSConstant.HEZHI_JO, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[3], SSConstant.SSQ_WHE_KEYS[3],
									SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]),
							SSConstant.HEZHI_ZH, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[4], SSConstant.SSQ_WHE_KEYS[4],
									SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]),
							SSConstant.HEZHI_DZX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[5], SSConstant.SSQ_WHE_KEYS[5],
									SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]),
							SSConstant.HEZHI_SPJ, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[6], SSConstant.SSQ_WHE_KEYS[6],
									SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]),
							SSConstant.THREE_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[7], SSConstant.SSQ_WHE_KEYS[7],
									SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]),
							SSConstant.FOUR_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[8], SSConstant.SSQ_WHE_KEYS[8],
									SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]),
							SSConstant.FIVE_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[9], SSConstant.SSQ_WHE_KEYS[9],
									SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]),
							Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6), j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[10], SSConstant.SSQ_WHE_KEYS[10],
									SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]),
							Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7), j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[11], SSConstant.SSQ_WHE_KEYS[11],
									SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]),
							Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8), j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[12], SSConstant.SSQ_WHE_KEYS[12],
									SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]),
							Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9), j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[13], SSConstant.SSQ_WHE_KEYS[13],
									SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]),
							SSConstant.THREE_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[14], SSConstant.SSQ_WHE_KEYS[14],
									SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]),
							SSConstant.FOUR_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[15], SSConstant.SSQ_WHE_KEYS[15],
									SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]),
							SSConstant.FIVE_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[16], SSConstant.SSQ_WHE_KEYS[16],
									SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]),
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[17], SSConstant.SSQ_WHE_KEYS[17],
									SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]),
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[18], SSConstant.SSQ_WHE_KEYS[18],
									SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]),
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[19], SSConstant.SSQ_WHE_KEYS[19],
									SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]),
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WHE_TITLES[20], SSConstant.SSQ_WHE_KEYS[20],
									SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]),
							titleArray2, titleArray2, j);
				}
			} else if (title.equals("邻期和") || title.equals("邻期差")) {
				// 邻期和 and 邻期差 each add five per-position chart items and a 20-row group per
				// position from the SSQ_LQHE tables. The two titles differ only in the row 0 label
				// range.
				ssBase.clearAllZSTItems();
				String[] indexArray = null;
				if (title.equals("邻期和")) {
					ssBase.addZSTItem("第1位邻期和", "d1wlqh");
					ssBase.addZSTItem("第2位邻期和", "d2wlqh");
					ssBase.addZSTItem("第3位邻期和", "d3wlqh");
					ssBase.addZSTItem("第4位邻期和", "d4wlqh");
					ssBase.addZSTItem("第5位邻期和", "d5wlqh");
				} else if (title.equals("邻期差")) {
					ssBase.addZSTItem("第1位邻期差", "d1wlqc");
					ssBase.addZSTItem("第2位邻期差", "d2wlqc");
					ssBase.addZSTItem("第3位邻期差", "d3wlqc");
					ssBase.addZSTItem("第4位邻期差", "d4wlqc");
					ssBase.addZSTItem("第5位邻期差", "d5wlqc");
				}

				// The array is filled with "0" to "30" only for 邻期差, which reuses that one array
				// for all five positions. 邻期和 builds a fresh array for each position instead.
				String[] titleArray_differ = new String[31];
				if (title.equals("邻期差")) {
					for (int j = 0; j < 31; j++) {
						titleArray_differ[j] = j + "";
					}
				}

				// The five positions share one set of SSQ_LQHE row titles and keys. Only the group
				// title and key at index j and, for 邻期和, the label range change from one position
				// to the next.
				for (int j = 0; j < 5; j++) {
					if (title.equals("邻期和")) {
						indexArray = new String[61];
						// For 邻期和, begin = (j + 1) * 2 gives 61 labels starting at 2, 4, 6, 8 and
						// 10. Position 1 gets "2" to "62" and position 5 gets "10" to "70".
						int begin = (j + 1) * 2;
						int end = begin + 61;
						for (int k = begin; k < end; k++) {
							indexArray[k - begin] = k + "";
						}
					} else if (title.equals("邻期差")) {
						indexArray = titleArray_differ;
					}
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQHE_TITLES[0], SSConstant.SSQ_LQHE_KEYS[0],
									SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]),
							indexArray, indexArray, j);
					// Rows 1 to 5 take five HEZHI sets and rows 6 to 8 THREE to FIVE_NUMBERS. Rows
					// 9 to 12 are TEN_NUMBERS slices of 6 to 9 entries, rows 13 to 15 the FROM_1
					// sets, and rows 16 to 19 TEN_FROM_1 slices of 6 to 9 entries.
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQHE_TITLES[1], SSConstant.SSQ_LQHE_KEYS[1],
									SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]),
							SSConstant.HEZHI_DX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQHE_TITLES[2], SSConstant.SSQ_LQHE_KEYS[2],
									SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]),
							SSConstant.HEZHI_JO, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQHE_TITLES[3], SSConstant.SSQ_LQHE_KEYS[3],
									SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]),
							SSConstant.HEZHI_ZH, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQHE_TITLES[4], SSConstant.SSQ_LQHE_KEYS[4],
									SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]),
							SSConstant.HEZHI_DZX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQHE_TITLES[5], SSConstant.SSQ_LQHE_KEYS[5],
									SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]),
							SSConstant.HEZHI_SPJ, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQHE_TITLES[6], SSConstant.SSQ_LQHE_KEYS[6],
									SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]),
							SSConstant.THREE_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQHE_TITLES[7], SSConstant.SSQ_LQHE_KEYS[7],
									SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]),
							SSConstant.FOUR_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQHE_TITLES[8], SSConstant.SSQ_LQHE_KEYS[8],
									SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]),
							SSConstant.FIVE_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQHE_TITLES[9], SSConstant.SSQ_LQHE_KEYS[9],
									SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]),
							Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6), j);
					ssBase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[10],
							SSConstant.SSQ_LQHE_KEYS[10], SSConstant.SSQ_LQHE_GROUP_TITLES[j],
							SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0,
							7), j);
					ssBase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[11],
							SSConstant.SSQ_LQHE_KEYS[11], SSConstant.SSQ_LQHE_GROUP_TITLES[j],
							SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0,
							8), j);
					ssBase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[12],
							SSConstant.SSQ_LQHE_KEYS[12], SSConstant.SSQ_LQHE_GROUP_TITLES[j],
							SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0,
							9), j);
					ssBase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[13],
							SSConstant.SSQ_LQHE_KEYS[13], SSConstant.SSQ_LQHE_GROUP_TITLES[j],
							SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQHE_TITLES[14], SSConstant.SSQ_LQHE_KEYS[14],
									SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]),
							SSConstant.FOUR_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQHE_TITLES[15], SSConstant.SSQ_LQHE_KEYS[15],
									SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]),
							SSConstant.FIVE_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_LQHE_TITLES[16], SSConstant.SSQ_LQHE_KEYS[16],
									SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]),
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);
					ssBase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[17],
							SSConstant.SSQ_LQHE_KEYS[17], SSConstant.SSQ_LQHE_GROUP_TITLES[j],
							SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(
							SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
					ssBase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[18],
							SSConstant.SSQ_LQHE_KEYS[18], SSConstant.SSQ_LQHE_GROUP_TITLES[j],
							SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(
							SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
					ssBase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[19],
							SSConstant.SSQ_LQHE_KEYS[19], SSConstant.SSQ_LQHE_GROUP_TITLES[j],
							SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(
							SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
				}
			} else if (title.equals("五行")) {
				// 五行 keeps the default chart item. It reads SSQ_WX at 0 to 4 with the SSQ_WX label
				// set and at 6 to 10 with SIX_NUMBERS, skipping index 5 like the other
				// fixed-layout branches.
				ssBase.addSsrowBase(SSConstant.SSQ_WX_TITLES[0], SSConstant.SSQ_WX_KEYS[0],
						SSConstant.SSQ_WX);
				ssBase.addSsrowBase(SSConstant.SSQ_WX_TITLES[1], SSConstant.SSQ_WX_KEYS[1],
						SSConstant.SSQ_WX);
				ssBase.addSsrowBase(SSConstant.SSQ_WX_TITLES[2], SSConstant.SSQ_WX_KEYS[2],
						SSConstant.SSQ_WX);
				ssBase.addSsrowBase(SSConstant.SSQ_WX_TITLES[3], SSConstant.SSQ_WX_KEYS[3],
						SSConstant.SSQ_WX);
				ssBase.addSsrowBase(SSConstant.SSQ_WX_TITLES[4], SSConstant.SSQ_WX_KEYS[4],
						SSConstant.SSQ_WX);
				ssBase.addSsrowBase(SSConstant.SSQ_WX_TITLES[6], SSConstant.SSQ_WX_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_WX_TITLES[7], SSConstant.SSQ_WX_KEYS[7],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_WX_TITLES[8], SSConstant.SSQ_WX_KEYS[8],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_WX_TITLES[9], SSConstant.SSQ_WX_KEYS[9],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_WX_TITLES[10], SSConstant.SSQ_WX_KEYS[10],
						SSConstant.SIX_NUMBERS);
			} else if (title.equals("连号")) {
				// 连号 calls clearAllZSTItems and adds no chart item afterwards, as do 号码胆组, 尾数胆组,
				// 历史五红过滤 and 中5保4. Its four rows use the first five SIX_WSGS_NUMBERS entries,
				// except row 1, which uses THREE_NUMBERS.
				ssBase.clearAllZSTItems();
				ssBase.addSsrowBase(SSConstant.SSQ_LH_TITLES[0], SSConstant.SSQ_LH_KEYS[0],
						Arrays.copyOfRange(SSConstant.SIX_WSGS_NUMBERS, 0, 5));
				ssBase.addSsrowBase(SSConstant.SSQ_LH_TITLES[1], SSConstant.SSQ_LH_KEYS[1],
						SSConstant.THREE_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_LH_TITLES[2], SSConstant.SSQ_LH_KEYS[2],
						Arrays.copyOfRange(SSConstant.SIX_WSGS_NUMBERS, 0, 5));
				ssBase.addSsrowBase(SSConstant.SSQ_LH_TITLES[3], SSConstant.SSQ_LH_KEYS[3],
						Arrays.copyOfRange(SSConstant.SIX_WSGS_NUMBERS, 0, 5));
			} else if (title.equals("重邻隔间远")) {
				// 重邻隔间远 keeps the default chart item. SSQ_CLGJY positions 0 to 4 use the SSQ_CLGJY
				// labels and positions 6 to 10 use SIX_NUMBERS.
				ssBase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[0], SSConstant.SSQ_CLGJY_KEYS[0],
						SSConstant.SSQ_CLGJY);
				ssBase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[1], SSConstant.SSQ_CLGJY_KEYS[1],
						SSConstant.SSQ_CLGJY);
				ssBase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[2], SSConstant.SSQ_CLGJY_KEYS[2],
						SSConstant.SSQ_CLGJY);
				ssBase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[3], SSConstant.SSQ_CLGJY_KEYS[3],
						SSConstant.SSQ_CLGJY);
				ssBase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[4], SSConstant.SSQ_CLGJY_KEYS[4],
						SSConstant.SSQ_CLGJY);
				ssBase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[6], SSConstant.SSQ_CLGJY_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[7], SSConstant.SSQ_CLGJY_KEYS[7],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[8], SSConstant.SSQ_CLGJY_KEYS[8],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[9], SSConstant.SSQ_CLGJY_KEYS[9],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[10], SSConstant.SSQ_CLGJY_KEYS[10],
						SSConstant.SIX_NUMBERS);
			} else if (title.equals("尾数两码和") || title.equals("尾数两码合") || title.equals("尾数两码差")
					|| title.equals("组选遗漏")) {
				// Four titles share this branch. 组选遗漏 adds six fixed chart items (组选遗漏和值 plus five
				// per-position items) and uses six groups. The other three titles add one chart
				// item per kept group inside the loop.
				ssBase.clearAllZSTItems();
				// 组选遗漏
				if (title.equals("组选遗漏")) {
					ssBase.addZSTItem("组选遗漏和值", "ryzxylhzw");
					ssBase.addZSTItem("第1位组选遗漏", "d1wzxylws");
					ssBase.addZSTItem("第2位组选遗漏", "d2wzxylws");
					ssBase.addZSTItem("第3位组选遗漏", "d3wzxylws");
					ssBase.addZSTItem("第4位组选遗漏", "d4wzxylws");
					ssBase.addZSTItem("第5位组选遗漏", "d5wzxylws");
				}
				String[] indexArray1 = SSConstant.TEN_NUMBERS;
				String[] indexArray2 = SSConstant.TEN_NUMBERS;
				// titleArray and keyArray start as empty 17-slot arrays. Each of the four titles
				// replaces them with a constant table, so the loop reads those tables.
				String[] titleArray = new String[17];
				String[] keyArray = new String[17];
				// end1 is 17 for the three 尾数两码 titles; their loop skips 4, 8, 11 and 13 to 16,
				// leaving ten groups. end1 is 6 for 组选遗漏, which uses every j from 0 to 5.
				int end1 = 17;
				if (title.equals("尾数两码和")) {
					titleArray = SSConstant.SSQ_WSHE_GROUP_TITLES;
					keyArray = SSConstant.SSQ_WSHE_GROUP_KEYS;
					end1 = 17;
					// 尾数两码和 widens both label sets to "0" to "18", 19 entries. The other three
					// titles keep TEN_NUMBERS for rows 0 and 7.
					String[] indexArray3 = new String[19];
					String[] indexArray4 = new String[19];
					for (int j = 0; j < 19; j++) {
						indexArray3[j] = j + "";
						indexArray4[j] = j + "";
					}
					indexArray1 = indexArray3;
					indexArray2 = indexArray4;
				} else if (title.equals("尾数两码合")) {
					titleArray = SSConstant.SSQ_WSH_GROUP_TITLES;
					keyArray = SSConstant.SSQ_WSH_GROUP_KEYS;
					end1 = 17;
				} else if (title.equals("尾数两码差")) {
					titleArray = SSConstant.SSQ_WSC_GROUP_TITLES;
					keyArray = SSConstant.SSQ_WSC_GROUP_KEYS;
					end1 = 17;
				} else if (title.equals("组选遗漏")) {
					titleArray = SSConstant.SSQ_ZXYL_GROUP_TITLES;
					keyArray = SSConstant.SSQ_ZXYL_GROUP_KEYS;
					end1 = 6;
				}

				for (int j = 0; j < end1; j++) {
					if (!title.equals("组选遗漏")) {
						if (j == 4 || j == 8 || j == 11 || j > 12) {
							continue;
						}
					}

					// 尾数两码合 chart keys are "wshzw" plus the group key. 尾数两码和 and 尾数两码差 use the
					// SSBase key plus the group key. 组选遗漏 adds none here, because its six items
					// were added before the loop.
					if (title.equals("尾数两码合")) {
						ssBase.addZSTItem(titleArray[j], "wshzw" + keyArray[j]);
					} else if (!title.equals("组选遗漏")) {
						ssBase.addZSTItem(titleArray[j], ssBase.getKey() + keyArray[j]);
					}
					// Each group gets eight rows from SSQ_AC_TITLES_DZX and SSQ_AC_KEYS_DZX. They
					// are indexArray1 twice, six HEZHI sets including HEZHI_012, and then
					// indexArray2 twice.
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[0],
									SSConstant.SSQ_AC_KEYS_DZX[0], titleArray[j], keyArray[j]), indexArray1,
							indexArray1, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[1],
									SSConstant.SSQ_AC_KEYS_DZX[1], titleArray[j], keyArray[j]),
							SSConstant.HEZHI_DX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[2],
									SSConstant.SSQ_AC_KEYS_DZX[2], titleArray[j], keyArray[j]),
							SSConstant.HEZHI_JO, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[3],
									SSConstant.SSQ_AC_KEYS_DZX[3], titleArray[j], keyArray[j]),
							SSConstant.HEZHI_ZH, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[4],
									SSConstant.SSQ_AC_KEYS_DZX[4], titleArray[j], keyArray[j]),
							SSConstant.HEZHI_012, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[5],
									SSConstant.SSQ_AC_KEYS_DZX[5], titleArray[j], keyArray[j]),
							SSConstant.HEZHI_DZX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[6],
									SSConstant.SSQ_AC_KEYS_DZX[6], titleArray[j], keyArray[j]),
							SSConstant.HEZHI_SPJ, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[7],
									SSConstant.SSQ_AC_KEYS_DZX[7], titleArray[j], keyArray[j]),
							indexArray2, indexArray2, j);
				}
			} else if (title.equals("定位遗漏")) {
				// 定位遗漏 is the renamed 单选遗漏 title. The branch clears the chart items, adds six
				// fixed ones, and builds six groups, j = 0 to 5, from DLT_DXYL_GROUP_TITLES and
				// DLT_DXYL_GROUP_KEYS.
				ssBase.clearAllZSTItems();
				ssBase.addZSTItem("定位遗漏和值", "rydxylz");
				ssBase.addZSTItem("第1位定位遗漏", "d1wdxylws");
				ssBase.addZSTItem("第2位定位遗漏", "d2wdxylws");
				ssBase.addZSTItem("第3位定位遗漏", "d3wdxylws");
				ssBase.addZSTItem("第4位定位遗漏", "d4wdxylws");
				ssBase.addZSTItem("第5位定位遗漏", "d5wdxylws");
				String[] titleArray = new String[6];
				String[] keyArray = new String[6];
				if (title.equals("定位遗漏")) {
					titleArray = SSConstant.DLT_DXYL_GROUP_TITLES;
					keyArray = SSConstant.DLT_DXYL_GROUP_KEYS;
				}
				// Each group gets eight rows from the SSQ_AC tables: TEN_NUMBERS twice for rows 0
				// and 7, with six HEZHI sets between them and HEZHI_012 at row 5.
				for (int j = 0; j < 6; j++) {
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES[0],
									SSConstant.SSQ_AC_KEYS[0], titleArray[j], keyArray[j]),
							SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES[1],
									SSConstant.SSQ_AC_KEYS[1], titleArray[j], keyArray[j]),
							SSConstant.HEZHI_DX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES[2],
									SSConstant.SSQ_AC_KEYS[2], titleArray[j], keyArray[j]),
							SSConstant.HEZHI_JO, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES[3],
									SSConstant.SSQ_AC_KEYS[3], titleArray[j], keyArray[j]),
							SSConstant.HEZHI_ZH, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES[4],
									SSConstant.SSQ_AC_KEYS[4], titleArray[j], keyArray[j]),
							SSConstant.HEZHI_DZX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES[5],
									SSConstant.SSQ_AC_KEYS[5], titleArray[j], keyArray[j]),
							SSConstant.HEZHI_012, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES[6],
									SSConstant.SSQ_AC_KEYS[6], titleArray[j], keyArray[j]),
							SSConstant.HEZHI_SPJ, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES[7],
									SSConstant.SSQ_AC_KEYS[7], titleArray[j], keyArray[j]),
							SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);
				}
			} else if (title.equals("尾数") || title.equals("尾数邻期和") || title.equals("尾数邻期合")) {
				// Three titles share this branch. Here indexArray holds the group keys (from the
				// SSQ_WS, SSQ_WSLJHE or SSQ_WSLJH group key tables), not labels, while indexArray1
				// carries the labels.
				ssBase.clearAllZSTItems();
				String[] indexArray = null;
				String[] titleArray = null;
				if (title.equals("尾数")) {
					titleArray = SSConstant.SSQ_WS_GROUP_TITLES;
					indexArray = SSConstant.SSQ_WS_GROUP_KEYS;
				} else if (title.equals("尾数邻期和")) {
					titleArray = SSConstant.SSQ_WSLJHE_GROUP_TITLES;
					indexArray = SSConstant.SSQ_WSLJHE_GROUP_KEYS;
				} else if (title.equals("尾数邻期合")) {
					titleArray = SSConstant.SSQ_WSLJH_GROUP_TITLES;
					indexArray = SSConstant.SSQ_WSLJH_GROUP_KEYS;
				}

				// indexArray1 becomes "0" to "9" by default and "0" to "18" (19 entries) for
				// 尾数邻期和. For 尾数邻期合 it is replaced outright by TEN_NUMBERS after the fill.
				String[] indexArray1 = new String[10];
				if (title.equals("尾数邻期和")) {
					indexArray1 = new String[19];
				}
				for (int j = 0; j < indexArray1.length; j++) {
					indexArray1[j] = j + "";
				}

				if (title.equals("尾数邻期合")) {
					indexArray1 = SSConstant.TEN_NUMBERS;
				}
				for (int j = 0; j < 5; j++) {
					// Chart keys are built from "d", the position, "w" and the SSBase key, so a
					// key K at j = 2 gives "d3wK". Each of the five groups gets eight rows, with
					// indexArray1 passed twice for rows 0 and 7.
					ssBase.addZSTItem(titleArray[j], "d" + (j + 1) + "w" + ssBase.getKey());
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[0],
									SSConstant.SSQ_AC_KEYS_DZX[0], titleArray[j], indexArray[j]),
							indexArray1, indexArray1, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[1],
									SSConstant.SSQ_AC_KEYS_DZX[1], titleArray[j], indexArray[j]),
							SSConstant.HEZHI_DX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[2],
									SSConstant.SSQ_AC_KEYS_DZX[2], titleArray[j], indexArray[j]),
							SSConstant.HEZHI_JO, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[3],
									SSConstant.SSQ_AC_KEYS_DZX[3], titleArray[j], indexArray[j]),
							SSConstant.HEZHI_ZH, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[4],
									SSConstant.SSQ_AC_KEYS_DZX[4], titleArray[j], indexArray[j]),
							SSConstant.HEZHI_012, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[5],
									SSConstant.SSQ_AC_KEYS_DZX[5], titleArray[j], indexArray[j]),
							SSConstant.HEZHI_DZX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[6],
									SSConstant.SSQ_AC_KEYS_DZX[6], titleArray[j], indexArray[j]),
							SSConstant.HEZHI_SPJ, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[7],
									SSConstant.SSQ_AC_KEYS_DZX[7], titleArray[j], indexArray[j]),
							indexArray1, indexArray1, j);
				}
			} else if (title.equals("尾数个数")) {
				// 尾数个数 uses the SSBase key for a single chart item through the three-argument
				// addZSTItem with false. Five rows follow: the first five SIX_WSGS_NUMBERS
				// entries, THREE_NUMBERS, four TEN_FROM_1_NUMBERS entries (indices 1 to 4), and
				// SIX_NUMBERS twice.
				ssBase.clearAllZSTItems();
				ssBase.addZSTItem(title, ssBase.getKey(), false);
				ssBase.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[0], SSConstant.SSQ_WSGS_KEYS[0],
						Arrays.copyOfRange(SSConstant.SIX_WSGS_NUMBERS, 0, 5));
				ssBase.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[1], SSConstant.SSQ_WSGS_KEYS[1],
						SSConstant.THREE_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[2], SSConstant.SSQ_WSGS_KEYS[2],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 5));
				ssBase.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[3], SSConstant.SSQ_WSGS_KEYS[3],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[4], SSConstant.SSQ_WSGS_KEYS[4],
						SSConstant.SIX_NUMBERS);
			} else if (title.equals("尾数大小")) {
				// 尾数大小 uses the BW_DX label set for SSQ_WSDX positions 0 to 4 and SIX_NUMBERS for
				// positions 6 and 7. Index 5 is not read, and the default chart item is kept.
				ssBase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[0], SSConstant.SSQ_WSDX_KEYS[0],
						SSConstant.BW_DX);
				ssBase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[1], SSConstant.SSQ_WSDX_KEYS[1],
						SSConstant.BW_DX);
				ssBase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[2], SSConstant.SSQ_WSDX_KEYS[2],
						SSConstant.BW_DX);
				ssBase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[3], SSConstant.SSQ_WSDX_KEYS[3],
						SSConstant.BW_DX);
				ssBase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[4], SSConstant.SSQ_WSDX_KEYS[4],
						SSConstant.BW_DX);
				ssBase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[6], SSConstant.SSQ_WSDX_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[7], SSConstant.SSQ_WSDX_KEYS[7],
						SSConstant.SIX_NUMBERS);
			} else if (title.equals("尾数奇偶")) {
				// 尾数奇偶 follows 尾数大小 with BW_JO and the SSQ_WSJO tables, at the same seven
				// positions.
				ssBase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[0], SSConstant.SSQ_WSJO_KEYS[0],
						SSConstant.BW_JO);
				ssBase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[1], SSConstant.SSQ_WSJO_KEYS[1],
						SSConstant.BW_JO);
				ssBase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[2], SSConstant.SSQ_WSJO_KEYS[2],
						SSConstant.BW_JO);
				ssBase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[3], SSConstant.SSQ_WSJO_KEYS[3],
						SSConstant.BW_JO);
				ssBase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[4], SSConstant.SSQ_WSJO_KEYS[4],
						SSConstant.BW_JO);
				ssBase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[6], SSConstant.SSQ_WSJO_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[7], SSConstant.SSQ_WSJO_KEYS[7],
						SSConstant.SIX_NUMBERS);
			} else if (title.equals("尾数质合")) {
				// 尾数质合 repeats that layout with BW_ZH and the SSQ_WSZH tables.
				ssBase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[0], SSConstant.SSQ_WSZH_KEYS[0],
						SSConstant.BW_ZH);
				ssBase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[1], SSConstant.SSQ_WSZH_KEYS[1],
						SSConstant.BW_ZH);
				ssBase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[2], SSConstant.SSQ_WSZH_KEYS[2],
						SSConstant.BW_ZH);
				ssBase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[3], SSConstant.SSQ_WSZH_KEYS[3],
						SSConstant.BW_ZH);
				ssBase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[4], SSConstant.SSQ_WSZH_KEYS[4],
						SSConstant.BW_ZH);
				ssBase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[6], SSConstant.SSQ_WSZH_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[7], SSConstant.SSQ_WSZH_KEYS[7],
						SSConstant.SIX_NUMBERS);
			} else if (title.equals("尾数阴阳")) {
				// 尾数阴阳 repeats it with BW_YY and the SSQ_WSYY tables.
				ssBase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[0], SSConstant.SSQ_WSYY_KEYS[0],
						SSConstant.BW_YY);
				ssBase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[1], SSConstant.SSQ_WSYY_KEYS[1],
						SSConstant.BW_YY);
				ssBase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[2], SSConstant.SSQ_WSYY_KEYS[2],
						SSConstant.BW_YY);
				ssBase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[3], SSConstant.SSQ_WSYY_KEYS[3],
						SSConstant.BW_YY);
				ssBase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[4], SSConstant.SSQ_WSYY_KEYS[4],
						SSConstant.BW_YY);
				ssBase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[6], SSConstant.SSQ_WSYY_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[7], SSConstant.SSQ_WSYY_KEYS[7],
						SSConstant.SIX_NUMBERS);
			} else if (title.equals("尾数大中小")) {
				// 尾数大中小 adds a third SIX_NUMBERS row at index 8, so SSQ_WSDZX is read at 0 to 4
				// and 6 to 8.
				ssBase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[0], SSConstant.SSQ_WSDZX_KEYS[0],
						SSConstant.BW_DZX);
				ssBase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[1], SSConstant.SSQ_WSDZX_KEYS[1],
						SSConstant.BW_DZX);
				ssBase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[2], SSConstant.SSQ_WSDZX_KEYS[2],
						SSConstant.BW_DZX);
				ssBase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[3], SSConstant.SSQ_WSDZX_KEYS[3],
						SSConstant.BW_DZX);
				ssBase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[4], SSConstant.SSQ_WSDZX_KEYS[4],
						SSConstant.BW_DZX);
				ssBase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[6], SSConstant.SSQ_WSDZX_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[7], SSConstant.SSQ_WSDZX_KEYS[7],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[8], SSConstant.SSQ_WSDZX_KEYS[8],
						SSConstant.SIX_NUMBERS);
			} else if (title.equals("尾数012路")) {
				// 尾数012路 uses BW_012 and, like 尾数大中小, reads positions 6 to 8 with SIX_NUMBERS.
				ssBase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[0], SSConstant.SSQ_WS012_KEYS[0],
						SSConstant.BW_012);
				ssBase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[1], SSConstant.SSQ_WS012_KEYS[1],
						SSConstant.BW_012);
				ssBase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[2], SSConstant.SSQ_WS012_KEYS[2],
						SSConstant.BW_012);
				ssBase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[3], SSConstant.SSQ_WS012_KEYS[3],
						SSConstant.BW_012);
				ssBase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[4], SSConstant.SSQ_WS012_KEYS[4],
						SSConstant.BW_012);
				ssBase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[6], SSConstant.SSQ_WS012_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[7], SSConstant.SSQ_WS012_KEYS[7],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[8], SSConstant.SSQ_WS012_KEYS[8],
						SSConstant.SIX_NUMBERS);
			} else if (title.equals("尾数升平降")) {
				// 尾数升平降 uses BW_SPJ at the same eight positions as 尾数012路.
				ssBase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[0], SSConstant.SSQ_WSSPJ_KEYS[0],
						SSConstant.BW_SPJ);
				ssBase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[1], SSConstant.SSQ_WSSPJ_KEYS[1],
						SSConstant.BW_SPJ);
				ssBase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[2], SSConstant.SSQ_WSSPJ_KEYS[2],
						SSConstant.BW_SPJ);
				ssBase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[3], SSConstant.SSQ_WSSPJ_KEYS[3],
						SSConstant.BW_SPJ);
				ssBase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[4], SSConstant.SSQ_WSSPJ_KEYS[4],
						SSConstant.BW_SPJ);
				ssBase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[6], SSConstant.SSQ_WSSPJ_KEYS[6],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[7], SSConstant.SSQ_WSSPJ_KEYS[7],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[8], SSConstant.SSQ_WSSPJ_KEYS[8],
						SSConstant.SIX_NUMBERS);
			} else if (title.equals("号码胆组")) {
				// 号码胆组 clears the chart items and adds none. numberArray repeats the base-number
				// labels "01" to "35", so its values match numberList1.
				ssBase.clearAllZSTItems();
				String[] numberArray = new String[35];
				for (int j = 1; j < 36; j++) {
					if (j < 10) {
						numberArray[j - 1] = "0" + j;
					} else {
						numberArray[j - 1] = j + "";
					}
				}
				// Six groups, j = 0 to 5, each get two rows with an empty group title and
				// DANMA_GROUP_KEYS[j]. Row 0 passes the 35 labels twice and row 1 passes
				// SIX_NUMBERS twice. This five-argument SSRowBase form ends with false.
				for (int j = 0; j < 6; j++) {
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.DANMA_TITLES[0], SSConstant.DANMA_KEYS[0], "",
									SSConstant.DANMA_GROUP_KEYS[j], false), numberArray, numberArray, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.DANMA_TITLES[1], SSConstant.DANMA_KEYS[1], "",
									SSConstant.DANMA_GROUP_KEYS[j], false), SSConstant.SIX_NUMBERS,
							SSConstant.SIX_NUMBERS, j);
				}
			} else if (title.equals("尾数胆组")) {
				// 尾数胆组 builds one group at index 0 with an empty group title and key. It passes
				// TEN_NUMBERS for DANMA row 0 and SIX_NUMBERS for row 1, each array passed twice.
				ssBase.clearAllZSTItems();
				ssBase.addSsrowBase(
						new SSRowBase(SSConstant.DANMA_TITLES[0], SSConstant.DANMA_KEYS[0], "", "", false),
						SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, 0);
				ssBase.addSsrowBase(
						new SSRowBase(SSConstant.DANMA_TITLES[1], SSConstant.DANMA_KEYS[1], "", "", false),
						SSConstant.SIX_NUMBERS, SSConstant.SIX_NUMBERS, 0);
			} else if (title.equals("首尾和")) {
				// titleArray1 holds 61 labels "6" to "66" (stored at j - 6), and titleArray2 holds
				// "0" to "60". Rows 0 and 21 take them.
				String[] titleArray1 = new String[61];
				for (int j = 6; j < 67; j++) {
					titleArray1[j - 6] = j + "";
				}
				String[] titleArray2 = new String[61];
				for (int j = 0; j < 61; j++) {
					titleArray2[j] = j + "";
				}
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[0], SSConstant.SSQ_SWHE_KEYS[0],
						titleArray1, titleArray1);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[1], SSConstant.SSQ_SWHE_KEYS[1],
						SSConstant.HEZHI_DX);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[2], SSConstant.SSQ_SWHE_KEYS[2],
						SSConstant.HEZHI_JO);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[3], SSConstant.SSQ_SWHE_KEYS[3],
						SSConstant.HEZHI_ZH);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[4], SSConstant.SSQ_SWHE_KEYS[4],
						SSConstant.HEZHI_012);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[5], SSConstant.SSQ_SWHE_KEYS[5],
						SSConstant.HEZHI_DZX);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[6], SSConstant.SSQ_SWHE_KEYS[6],
						SSConstant.HEZHI_SPJ);
				// SSQ_SWHE index 7 is not read here; the rows continue at 8 with FOUR_NUMBERS.
				// Rows 16 to 20 take TEN_FROM_1 slices of five to nine entries.
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[8], SSConstant.SSQ_SWHE_KEYS[8],
						SSConstant.FOUR_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[9], SSConstant.SSQ_SWHE_KEYS[9],
						SSConstant.FIVE_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[10], SSConstant.SSQ_SWHE_KEYS[10],
						Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6));
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[11], SSConstant.SSQ_SWHE_KEYS[11],
						Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7));
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[12], SSConstant.SSQ_SWHE_KEYS[12],
						Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8));
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[13], SSConstant.SSQ_SWHE_KEYS[13],
						Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9));
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[14], SSConstant.SSQ_SWHE_KEYS[14],
						SSConstant.THREE_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[15], SSConstant.SSQ_SWHE_KEYS[15],
						SSConstant.FOUR_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[16], SSConstant.SSQ_SWHE_KEYS[16],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 5));
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[17], SSConstant.SSQ_SWHE_KEYS[17],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6));
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[18], SSConstant.SSQ_SWHE_KEYS[18],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[19], SSConstant.SSQ_SWHE_KEYS[19],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[20], SSConstant.SSQ_SWHE_KEYS[20],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9));
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[21], SSConstant.SSQ_SWHE_KEYS[21],
						titleArray2, titleArray2);
			} else if (title.equals("首尾合")) {
				// 首尾合 uses the thirteen SSQ_SWH rows exactly as 和值尾数 does, with the indicator
				// title prefixed.
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[0], SSConstant.SSQ_SWH_KEYS[0],
						SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[1], SSConstant.SSQ_SWH_KEYS[1],
						SSConstant.HEZHI_DX);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[2], SSConstant.SSQ_SWH_KEYS[2],
						SSConstant.HEZHI_JO);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[3], SSConstant.SSQ_SWH_KEYS[3],
						SSConstant.HEZHI_ZH);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[4], SSConstant.SSQ_SWH_KEYS[4],
						SSConstant.HEZHI_DZX);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[5], SSConstant.SSQ_SWH_KEYS[5],
						SSConstant.HEZHI_SPJ);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[6], SSConstant.SSQ_SWH_KEYS[6],
						SSConstant.THREE_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[7], SSConstant.SSQ_SWH_KEYS[7],
						SSConstant.FOUR_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[8], SSConstant.SSQ_SWH_KEYS[8],
						SSConstant.FIVE_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[9], SSConstant.SSQ_SWH_KEYS[9],
						SSConstant.THREE_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[10], SSConstant.SSQ_SWH_KEYS[10],
						SSConstant.FOUR_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[11], SSConstant.SSQ_SWH_KEYS[11],
						SSConstant.FIVE_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[12], SSConstant.SSQ_SWH_KEYS[12],
						SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
			} else if (title.equals("极距")) {
				// 极距 reuses the 和值 row tables. In place of the 151-label 和值 ranges it uses a
				// 31-label range "4" to "34" and the labels "0" to "30".
				String[] titleArray1 = new String[31];
				for (int j = 4; j < 35; j++) {
					titleArray1[j - 4] = j + "";
				}
				String[] titleArray2 = new String[31];
				for (int j = 0; j < 31; j++) {
					titleArray2[j] = j + "";
				}
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[0], SSConstant.SSQ_HZ_KEYS[0],
						titleArray1, titleArray1);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[1], SSConstant.SSQ_HZ_KEYS[1],
						SSConstant.HEZHI_DX);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[2], SSConstant.SSQ_HZ_KEYS[2],
						SSConstant.HEZHI_JO);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[3], SSConstant.SSQ_HZ_KEYS[3],
						SSConstant.HEZHI_ZH);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[4], SSConstant.SSQ_HZ_KEYS[4],
						SSConstant.HEZHI_DZX);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[5], SSConstant.SSQ_HZ_KEYS[5],
						SSConstant.HEZHI_SPJ);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[6], SSConstant.SSQ_HZ_KEYS[6],
						SSConstant.THREE_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[7], SSConstant.SSQ_HZ_KEYS[7],
						SSConstant.FOUR_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[8], SSConstant.SSQ_HZ_KEYS[8],
						SSConstant.FIVE_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[9], SSConstant.SSQ_HZ_KEYS[9],
						Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6));
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[10], SSConstant.SSQ_HZ_KEYS[10],
						Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7));
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[11], SSConstant.SSQ_HZ_KEYS[11],
						Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8));
				// This row has a literal title and key ("极距除9余数", "c9ys") and sits between SSQ_HZ
				// rows 11 and 12, taking nine TEN_NUMBERS entries. Afterwards SSQ_HZ index 19 is
				// not read, and row 20 gets titleArray2.
				ssBase.addSsrowBase("极距除9余数", "c9ys", Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9));
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[12], SSConstant.SSQ_HZ_KEYS[12],
						SSConstant.THREE_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[13], SSConstant.SSQ_HZ_KEYS[13],
						SSConstant.FOUR_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[14], SSConstant.SSQ_HZ_KEYS[14],
						SSConstant.FIVE_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[15], SSConstant.SSQ_HZ_KEYS[15],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6));
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[16], SSConstant.SSQ_HZ_KEYS[16],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[17], SSConstant.SSQ_HZ_KEYS[17],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[18], SSConstant.SSQ_HZ_KEYS[18],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9));
				ssBase.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[20], SSConstant.SSQ_HZ_KEYS[20],
						titleArray2, titleArray2);
			} else if (title.equals("极距尾数")) {
				// 极距尾数 reuses the thirteen SSQ_SWH rows with the title prefixed, passing
				// TEN_NUMBERS twice for rows 0 and 12.
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[0], SSConstant.SSQ_SWH_KEYS[0],
						SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[1], SSConstant.SSQ_SWH_KEYS[1],
						SSConstant.HEZHI_DX);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[2], SSConstant.SSQ_SWH_KEYS[2],
						SSConstant.HEZHI_JO);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[3], SSConstant.SSQ_SWH_KEYS[3],
						SSConstant.HEZHI_ZH);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[4], SSConstant.SSQ_SWH_KEYS[4],
						SSConstant.HEZHI_DZX);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[5], SSConstant.SSQ_SWH_KEYS[5],
						SSConstant.HEZHI_SPJ);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[6], SSConstant.SSQ_SWH_KEYS[6],
						SSConstant.THREE_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[7], SSConstant.SSQ_SWH_KEYS[7],
						SSConstant.FOUR_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[8], SSConstant.SSQ_SWH_KEYS[8],
						SSConstant.FIVE_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[9], SSConstant.SSQ_SWH_KEYS[9],
						SSConstant.THREE_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[10], SSConstant.SSQ_SWH_KEYS[10],
						SSConstant.FOUR_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[11], SSConstant.SSQ_SWH_KEYS[11],
						SSConstant.FIVE_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[12], SSConstant.SSQ_SWH_KEYS[12],
						SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
			} else if (title.equals("历史五红过滤")) {
				// A single row whose title, key and one-element label arrays are all literal
				// strings. The chart items are cleared and none are added.
				ssBase.clearAllZSTItems();
				ssBase.addSsrowBase("历史五红过滤", "skipped", new String[] { "历史五红过滤" },
						new String[] { "skipped" });
			} else if (title.equals("中5保4")) {
				// The same single-row form for 中5保4, with the key "zxbx".
				ssBase.clearAllZSTItems();
				ssBase.addSsrowBase("中5保4", "zxbx", new String[] { "中5保4" }, new String[] { "zxbx" });
			} else if (title.equals("三区分区和值")) {
				// 三区分区和值 has three chart items and three rows, each row passing its range array
				// twice. titleArray1 holds "0" to "50", 51 entries.
				ssBase.clearAllZSTItems();
				ssBase.addZSTItem("一分区和值", "fq1hz");
				ssBase.addZSTItem("二分区和值", "fq2hz");
				ssBase.addZSTItem("三分区和值", "fq3hz2");
				String[] titleArray1 = new String[51];
				for (int j = 0; j < 51; j++) {
					titleArray1[j] = j + "";
				}
				// 首项为0，其后为13-110
				String[] titleArray2 = new String[99];
				// Index j - 12 places 13 at index 1 and 110 at index 98, filling all 99 slots
				// after the leading "0".
				titleArray2[0] = "0";
				for (int j = 13; j < 111; j++) {
					titleArray2[j - 12] = j + "";
				}
				// 首项为0，其后为25-165
				String[] titleArray3 = new String[142];
				// Index j - 24 places 25 at index 1 and 165 at index 141, so all 142 slots are
				// filled.
				titleArray3[0] = "0";
				for (int j = 25; j < 166; j++) {
					titleArray3[j - 24] = j + "";
				}
				ssBase.addSsrowBase(SSConstant.SSQ_FQHZ3_TITLES[0], SSConstant.SSQ_FQHZ3_KEYS[0], titleArray1,
						titleArray1);
				ssBase.addSsrowBase(SSConstant.SSQ_FQHZ3_TITLES[1], SSConstant.SSQ_FQHZ3_KEYS[1], titleArray2,
						titleArray2);
				ssBase.addSsrowBase(SSConstant.SSQ_FQHZ3_TITLES[2], SSConstant.SSQ_FQHZ3_KEYS[2], titleArray3,
						titleArray3);
			} else if (title.equals("三区分区和尾")) {
				// Three groups, j = 0 to 2, come from the SSQ_FQHZ3ZW group arrays, with thirteen
				// rows each. Row titles come from SSQ_WH_TITLES, but row keys come from
				// SSQ_WH_INDEX_KEYS, unlike 位合, which uses SSQ_WH_KEYS.
				ssBase.clearAllZSTItems();
				ssBase.addZSTItem("三区分区1分区和尾", "fq1hzw");
				ssBase.addZSTItem("三区分区2分区和尾", "fq2hzw");
				ssBase.addZSTItem("三区分区3分区和尾", "fq3hzw2");
				for (int j = 0; j < 3; j++) {
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[0], SSConstant.SSQ_WH_INDEX_KEYS[0],
									SSConstant.SSQ_FQHZ3ZW_GROUP_TITLES[j], SSConstant.SSQ_FQHZ3ZW_GROUP_KEYS[j]),
							SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[1], SSConstant.SSQ_WH_INDEX_KEYS[1],
									SSConstant.SSQ_FQHZ3ZW_GROUP_TITLES[j], SSConstant.SSQ_FQHZ3ZW_GROUP_KEYS[j]),
							SSConstant.HEZHI_DX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[2], SSConstant.SSQ_WH_INDEX_KEYS[2],
									SSConstant.SSQ_FQHZ3ZW_GROUP_TITLES[j], SSConstant.SSQ_FQHZ3ZW_GROUP_KEYS[j]),
							SSConstant.HEZHI_JO, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[3], SSConstant.SSQ_WH_INDEX_KEYS[3],
									SSConstant.SSQ_FQHZ3ZW_GROUP_TITLES[j], SSConstant.SSQ_FQHZ3ZW_GROUP_KEYS[j]),
							SSConstant.HEZHI_ZH, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[4], SSConstant.SSQ_WH_INDEX_KEYS[4],
									SSConstant.SSQ_FQHZ3ZW_GROUP_TITLES[j], SSConstant.SSQ_FQHZ3ZW_GROUP_KEYS[j]),
							SSConstant.HEZHI_DZX, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[5], SSConstant.SSQ_WH_INDEX_KEYS[5],
									SSConstant.SSQ_FQHZ3ZW_GROUP_TITLES[j], SSConstant.SSQ_FQHZ3ZW_GROUP_KEYS[j]),
							SSConstant.HEZHI_SPJ, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[6], SSConstant.SSQ_WH_INDEX_KEYS[6],
									SSConstant.SSQ_FQHZ3ZW_GROUP_TITLES[j], SSConstant.SSQ_FQHZ3ZW_GROUP_KEYS[j]),
							SSConstant.THREE_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[7], SSConstant.SSQ_WH_INDEX_KEYS[7],
									SSConstant.SSQ_FQHZ3ZW_GROUP_TITLES[j], SSConstant.SSQ_FQHZ3ZW_GROUP_KEYS[j]),
							SSConstant.FOUR_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[8], SSConstant.SSQ_WH_INDEX_KEYS[8],
									SSConstant.SSQ_FQHZ3ZW_GROUP_TITLES[j], SSConstant.SSQ_FQHZ3ZW_GROUP_KEYS[j]),
							SSConstant.FIVE_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[9], SSConstant.SSQ_WH_INDEX_KEYS[9],
									SSConstant.SSQ_FQHZ3ZW_GROUP_TITLES[j], SSConstant.SSQ_FQHZ3ZW_GROUP_KEYS[j]),
							SSConstant.THREE_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[10], SSConstant.SSQ_WH_INDEX_KEYS[10],
									SSConstant.SSQ_FQHZ3ZW_GROUP_TITLES[j], SSConstant.SSQ_FQHZ3ZW_GROUP_KEYS[j]),
							SSConstant.FOUR_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[11], SSConstant.SSQ_WH_INDEX_KEYS[11],
									SSConstant.SSQ_FQHZ3ZW_GROUP_TITLES[j], SSConstant.SSQ_FQHZ3ZW_GROUP_KEYS[j]),
							SSConstant.FIVE_FROM_1_NUMBERS, j);
					ssBase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_WH_TITLES[12], SSConstant.SSQ_WH_INDEX_KEYS[12],
									SSConstant.SSQ_FQHZ3ZW_GROUP_TITLES[j], SSConstant.SSQ_FQHZ3ZW_GROUP_KEYS[j]),
							SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);
				}
			} else if (title.equals("极距邻期和") || title.equals("极距邻期差") || title.equals("尾数跨度邻期和")) {
				// begin is 0 for 极距邻期差 and 8 otherwise, giving "0" to "60" or "8" to "68" (61
				// labels). 尾数跨度邻期和 then discards that array for "0" to "18", 19 labels.
				String[] indexArray = new String[61];
				int begin;
				if (title.equals("极距邻期差")) {
					begin = 0;
				} else {
					begin = 8;
				}
				for (int j = begin; j < begin + 61; j++) {
					indexArray[j - begin] = j + "";
				}
				if (title.equals("尾数跨度邻期和")) {
					indexArray = new String[19];
					for (int j = 0; j < 19; j++) {
						indexArray[j] = j + "";
					}
				}
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[0], SSConstant.SSQ_LQHE_KEYS[0],
						indexArray, indexArray);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[1], SSConstant.SSQ_LQHE_KEYS[1],
						SSConstant.HEZHI_DX);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[2], SSConstant.SSQ_LQHE_KEYS[2],
						SSConstant.HEZHI_JO);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[3], SSConstant.SSQ_LQHE_KEYS[3],
						SSConstant.HEZHI_ZH);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[4], SSConstant.SSQ_LQHE_KEYS[4],
						SSConstant.HEZHI_DZX);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[5], SSConstant.SSQ_LQHE_KEYS[5],
						SSConstant.HEZHI_SPJ);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[6], SSConstant.SSQ_LQHE_KEYS[6],
						SSConstant.THREE_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[7], SSConstant.SSQ_LQHE_KEYS[7],
						SSConstant.FOUR_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[8], SSConstant.SSQ_LQHE_KEYS[8],
						SSConstant.FIVE_NUMBERS);
				// Rows 9 and 10 use SIX_NUMBERS and SEVEN_NUMBERS, where the per-position 邻期和
				// groups use TEN_NUMBERS slices. Rows 11 and 12 are TEN_NUMBERS slices of 8 and 9
				// entries.
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[9], SSConstant.SSQ_LQHE_KEYS[9],
						SSConstant.SIX_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[10], SSConstant.SSQ_LQHE_KEYS[10],
						SSConstant.SEVEN_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[11], SSConstant.SSQ_LQHE_KEYS[11],
						Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8));
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[12], SSConstant.SSQ_LQHE_KEYS[12],
						Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9));
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[13], SSConstant.SSQ_LQHE_KEYS[13],
						SSConstant.THREE_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[14], SSConstant.SSQ_LQHE_KEYS[14],
						SSConstant.FOUR_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[15], SSConstant.SSQ_LQHE_KEYS[15],
						SSConstant.FIVE_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[16], SSConstant.SSQ_LQHE_KEYS[16],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6));
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[17], SSConstant.SSQ_LQHE_KEYS[17],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[18], SSConstant.SSQ_LQHE_KEYS[18],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[19], SSConstant.SSQ_LQHE_KEYS[19],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9));
			} else if (title.equals("极距邻期合") || title.equals("尾数跨度邻期合") || title.equals("尾数跨度邻期差")
					|| title.equals("奇数和尾") || title.equals("偶数和尾") || title.equals("大数和尾")
					|| title.equals("小数和尾")) {
				// Seven titles share twelve rows: SSQ_LQHE indices 0 to 8 and 13 to 15, with 9 to
				// 12 and 16 onward not read. Row 0 passes TEN_NUMBERS twice.
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[0], SSConstant.SSQ_LQHE_KEYS[0],
						SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[1], SSConstant.SSQ_LQHE_KEYS[1],
						SSConstant.HEZHI_DX);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[2], SSConstant.SSQ_LQHE_KEYS[2],
						SSConstant.HEZHI_JO);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[3], SSConstant.SSQ_LQHE_KEYS[3],
						SSConstant.HEZHI_ZH);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[4], SSConstant.SSQ_LQHE_KEYS[4],
						SSConstant.HEZHI_DZX);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[5], SSConstant.SSQ_LQHE_KEYS[5],
						SSConstant.HEZHI_SPJ);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[6], SSConstant.SSQ_LQHE_KEYS[6],
						SSConstant.THREE_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[7], SSConstant.SSQ_LQHE_KEYS[7],
						SSConstant.FOUR_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[8], SSConstant.SSQ_LQHE_KEYS[8],
						SSConstant.FIVE_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[13], SSConstant.SSQ_LQHE_KEYS[13],
						SSConstant.THREE_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[14], SSConstant.SSQ_LQHE_KEYS[14],
						SSConstant.FOUR_FROM_1_NUMBERS);
				ssBase.addSsrowBase(title + SSConstant.SSQ_LQHE_TITLES[15], SSConstant.SSQ_LQHE_KEYS[15],
						SSConstant.FIVE_FROM_1_NUMBERS);
			}
			// Reached for every title, whichever branch ran or none, so zbList receives exactly
			// one SSBase per TITLES_DLT entry, in the same order.
			zbList.add(ssBase);
			// The companion SSItem uses the title, after the 单选遗漏 rename, for both of its text
			// arguments and false as its flag, unlike the true flag on the base numbers.
			numberList4.add(new SSItem(title, title, false));
		}
	}
}
