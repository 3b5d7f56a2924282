/*
 * Builds, in one constructor, the full set of indicator definitions for a SuoshuiDLT instance and
 * stores them in lists it inherits from Suoshui. It first adds 35 zero-padded number items to
 * numberList1. It then walks SSConstant.TITLES_DLT by index, reading SSConstant.KEYS_DLT and
 * TOOLTIP_DLT at the same index, and creates one SSBase per title. A long else-if chain on the
 * title, which may have been renamed, decides which rows that SSBase receives. Option arrays come
 * from SSConstant, from slices made with Arrays.copyOfRange, or from decimal strings generated on
 * the spot. Each SSBase is then appended to zbList and its title to numberList4, so both lists
 * follow TITLES_DLT order.
 */
package net.taltaria.modules.suoshui.model;

import java.util.Arrays;

import net.taltaria.modules.suoshui.SSConstant;

/**
 * Holds no instance state of its own; the constructor fills numberList1, zbList and numberList4,
 * which this class uses but does not declare, so they are inherited. The only member declared here
 * besides the constructor is the static tooltip table.
 */
public class SuoshuiDLT extends Suoshui {

	/**
	 * A shared, mutable static table that the constructor reads by title index. Its 70 slots start
	 * as null and this class never writes to them, so a tooltip stays null unless other code
	 * stores one before an instance is built. TITLES_DLT may have at most 70 entries; a longer
	 * table makes TOOLTIP_DLT[i] throw ArrayIndexOutOfBoundsException part way through
	 * construction.
	 */
	public static final String[] TOOLTIP_DLT = new String[70];

	/**
	 * The lot id is passed to super and then to every SSBase built below through setLotid. Nothing
	 * here checks it, so a null or empty id is passed on unchanged to every indicator.
	 */
	public SuoshuiDLT(String lotId) { 
		super(lotId);
		
		// 创建红色球号码列表
		for (int i = 1; i < 36; i++) { 
			// Pads single-digit values so every label has two characters: i = 7 gives "07" and i =
			// 12 gives "12". With the bound 36 the loop adds 35 items, "01" to "35", in ascending
			// order, and the same padding rule reappears in the 定位 and 号码胆组 branches.
			if (i < 10) {
				numberList1.add(new SSItem("0" + i, true)); 
			} else {
				numberList1.add(new SSItem(i + "",  true));
			}
		}

		// 所有遗漏指标
		String zbTitle;
		// Iterates by index rather than over the titles, because the same i selects the key from
		// KEYS_DLT, the tooltip from TOOLTIP_DLT and the value passed to setIndex. KEYS_DLT must
		// therefore be at least as long as TITLES_DLT, or the key lookup throws before the SSBase
		// exists.
		for (int i = 0; i < SSConstant.TITLES_DLT.length; i++) {
			zbTitle = SSConstant.TITLES_DLT[i];
			// Titles are renamed before any other code reads zbTitle, so the branch tests below,
			// the SSBase title and the numberList4 item all see the new name. The key still comes
			// from KEYS_DLT[i], so the renamed indicator keeps its original key.
			if(zbTitle.equals("和值和尾")){
				zbTitle = "合值";
			}  
			// After this rename, "单选遗漏" is handled by the 定位遗漏 branch near the end of the chain,
			// which builds seven groups from the DLT_DXYL group arrays.
			if(zbTitle.equals("单选遗漏")){
				zbTitle = "定位遗漏";
			}
			// A fresh SSBase is built for each title. It is filled by whichever branch matches and
			// is added to zbList only after the chain ends, so every title yields exactly one
			// entry, even a title that matches no branch and so gets no rows.
			SSBase ssbase = new SSBase(zbTitle, SSConstant.KEYS_DLT[i]); 
			// Reads TOOLTIP_DLT at the title's own index; the value is null unless other code
			// filled that slot beforehand.
			ssbase.setTooltip(TOOLTIP_DLT[i]);
			ssbase.setLotid(lotId);
			// Records the loop index, so the stored index equals the position of this SSBase in
			// zbList only if zbList held nothing before this loop ran.
			ssbase.setIndex(i);
			// The branches form one else-if chain, so only the first matching test runs for a
			// title, and moving a branch can change which layout a title gets. In this branch and
			// most table-driven ones below, title and key come from the same index of two parallel
			// SSConstant arrays. Index 5 is not read, so the rows jump from 4 to 6.
			if (zbTitle.equals("倍数")) {
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[0], SSConstant.SSQ_BS_KEYS[0], SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[1], SSConstant.SSQ_BS_KEYS[1], SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[2], SSConstant.SSQ_BS_KEYS[2], SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[3], SSConstant.SSQ_BS_KEYS[3], SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[4], SSConstant.SSQ_BS_KEYS[4], SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				// From index 6 on, the rows use SIX_NUMBERS for their options, while the first
				// five rows share FIVE_PRIME_DOWN_NUMBERS.
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[6], SSConstant.SSQ_BS_KEYS[6], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[7], SSConstant.SSQ_BS_KEYS[7], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[8], SSConstant.SSQ_BS_KEYS[8], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[9], SSConstant.SSQ_BS_KEYS[9], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[10], SSConstant.SSQ_BS_KEYS[10], SSConstant.SIX_NUMBERS);
				// The last two rows use literal titles and keys instead of SSQ_BS entries: the 已出
				// row takes FIVE_FROM_1_NUMBERS and the 未出 row FIVE_NUMBERS. That makes eleven
				// rows in all for 倍数.
				ssbase.addSsrowBase("倍数已出个数", "yichu", SSConstant.FIVE_FROM_1_NUMBERS);
				ssbase.addSsrowBase("倍数未出个数", "weichu", SSConstant.FIVE_NUMBERS);
			} else if (zbTitle.equals("字头")) {
				// Has the same shape as 倍数, with FOUR_NUMBERS for indices 0 to 4 and SIX_NUMBERS
				// for 6 to 9. Index 10 takes FOUR_FROM_1_NUMBERS and index 11 FOUR_NUMBERS, giving
				// eleven rows; index 5 is again skipped.
				ssbase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[0], SSConstant.SSQ_ZT_KEYS[0], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[1], SSConstant.SSQ_ZT_KEYS[1], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[2], SSConstant.SSQ_ZT_KEYS[2], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[3], SSConstant.SSQ_ZT_KEYS[3], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[4], SSConstant.SSQ_ZT_KEYS[4], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[6], SSConstant.SSQ_ZT_KEYS[6], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[7], SSConstant.SSQ_ZT_KEYS[7], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[8], SSConstant.SSQ_ZT_KEYS[8], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[9], SSConstant.SSQ_ZT_KEYS[9], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[10], SSConstant.SSQ_ZT_KEYS[10], SSConstant.FOUR_FROM_1_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[11], SSConstant.SSQ_ZT_KEYS[11], SSConstant.FOUR_NUMBERS);
			} else if (zbTitle.equals("波色")) {
				// Five rows share SSQ_BSE as options and three more, at indices 6 to 8, use
				// SIX_NUMBERS, for eight rows in all.
				ssbase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[0], SSConstant.SSQ_BSE_KEYS[0], SSConstant.SSQ_BSE);
				ssbase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[1], SSConstant.SSQ_BSE_KEYS[1], SSConstant.SSQ_BSE);
				ssbase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[2], SSConstant.SSQ_BSE_KEYS[2], SSConstant.SSQ_BSE);
				ssbase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[3], SSConstant.SSQ_BSE_KEYS[3], SSConstant.SSQ_BSE);
				ssbase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[4], SSConstant.SSQ_BSE_KEYS[4], SSConstant.SSQ_BSE);
				ssbase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[6], SSConstant.SSQ_BSE_KEYS[6], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[7], SSConstant.SSQ_BSE_KEYS[7], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[8], SSConstant.SSQ_BSE_KEYS[8], SSConstant.SIX_NUMBERS);
			} else if (zbTitle.equals("大小")) {
				// 大小, 奇偶 and 质合 share one pattern: indices 0 to 4 with the category's own option
				// array, then indices 6 and 7 with SIX_NUMBERS, seven rows each.
				ssbase.addSsrowBase(SSConstant.SSQ_DX_TITLES[0], SSConstant.SSQ_DX_KEYS[0], SSConstant.SSQ_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_DX_TITLES[1], SSConstant.SSQ_DX_KEYS[1], SSConstant.SSQ_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_DX_TITLES[2], SSConstant.SSQ_DX_KEYS[2], SSConstant.SSQ_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_DX_TITLES[3], SSConstant.SSQ_DX_KEYS[3], SSConstant.SSQ_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_DX_TITLES[4], SSConstant.SSQ_DX_KEYS[4], SSConstant.SSQ_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_DX_TITLES[6], SSConstant.SSQ_DX_KEYS[6], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_DX_TITLES[7], SSConstant.SSQ_DX_KEYS[7], SSConstant.SIX_NUMBERS);
			} else if (zbTitle.equals("奇偶")) {
				// Same seven-row layout as 大小, with SSQ_JO as the options of the first five rows.
				ssbase.addSsrowBase(SSConstant.SSQ_JO_TITLES[0], SSConstant.SSQ_JO_KEYS[0], SSConstant.SSQ_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_JO_TITLES[1], SSConstant.SSQ_JO_KEYS[1], SSConstant.SSQ_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_JO_TITLES[2], SSConstant.SSQ_JO_KEYS[2], SSConstant.SSQ_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_JO_TITLES[3], SSConstant.SSQ_JO_KEYS[3], SSConstant.SSQ_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_JO_TITLES[4], SSConstant.SSQ_JO_KEYS[4], SSConstant.SSQ_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_JO_TITLES[6], SSConstant.SSQ_JO_KEYS[6], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JO_TITLES[7], SSConstant.SSQ_JO_KEYS[7], SSConstant.SIX_NUMBERS);
			} else if (zbTitle.equals("质合")) {
				// Same seven-row layout again, here with SSQ_ZH for indices 0 to 4.
				ssbase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[0], SSConstant.SSQ_ZH_KEYS[0], SSConstant.SSQ_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[1], SSConstant.SSQ_ZH_KEYS[1], SSConstant.SSQ_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[2], SSConstant.SSQ_ZH_KEYS[2], SSConstant.SSQ_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[3], SSConstant.SSQ_ZH_KEYS[3], SSConstant.SSQ_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[4], SSConstant.SSQ_ZH_KEYS[4], SSConstant.SSQ_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[6], SSConstant.SSQ_ZH_KEYS[6], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[7], SSConstant.SSQ_ZH_KEYS[7], SSConstant.SIX_NUMBERS);
			} else if (zbTitle.equals("012路")) {
				// 012路 adds a third SIX_NUMBERS row at index 8, so it has eight rows instead of
				// the seven used by 大小, 奇偶 and 质合.
				ssbase.addSsrowBase(SSConstant.SSQ_012_TITLES[0], SSConstant.SSQ_012_KEYS[0], SSConstant.SSQ_012);
				ssbase.addSsrowBase(SSConstant.SSQ_012_TITLES[1], SSConstant.SSQ_012_KEYS[1], SSConstant.SSQ_012);
				ssbase.addSsrowBase(SSConstant.SSQ_012_TITLES[2], SSConstant.SSQ_012_KEYS[2], SSConstant.SSQ_012);
				ssbase.addSsrowBase(SSConstant.SSQ_012_TITLES[3], SSConstant.SSQ_012_KEYS[3], SSConstant.SSQ_012);
				ssbase.addSsrowBase(SSConstant.SSQ_012_TITLES[4], SSConstant.SSQ_012_KEYS[4], SSConstant.SSQ_012);
				ssbase.addSsrowBase(SSConstant.SSQ_012_TITLES[6], SSConstant.SSQ_012_KEYS[6], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_012_TITLES[7], SSConstant.SSQ_012_KEYS[7], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_012_TITLES[8], SSConstant.SSQ_012_KEYS[8], SSConstant.SIX_NUMBERS);
			} else if (zbTitle.equals("大中小")) {
				// Eight rows: indices 0 to 4 take SSQ_DZX and 6 to 8 take SIX_NUMBERS.
				ssbase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[0], SSConstant.SSQ_DZX_KEYS[0], SSConstant.SSQ_DZX);
				ssbase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[1], SSConstant.SSQ_DZX_KEYS[1], SSConstant.SSQ_DZX);
				ssbase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[2], SSConstant.SSQ_DZX_KEYS[2], SSConstant.SSQ_DZX);
				ssbase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[3], SSConstant.SSQ_DZX_KEYS[3], SSConstant.SSQ_DZX);
				ssbase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[4], SSConstant.SSQ_DZX_KEYS[4], SSConstant.SSQ_DZX);
				ssbase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[6], SSConstant.SSQ_DZX_KEYS[6], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[7], SSConstant.SSQ_DZX_KEYS[7], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[8], SSConstant.SSQ_DZX_KEYS[8], SSConstant.SIX_NUMBERS);
			} else if (zbTitle.equals("升平降")) {
				// Eight rows built from the SSQ_SPJ arrays in the same way as 大中小.
				ssbase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[0], SSConstant.SSQ_SPJ_KEYS[0], SSConstant.SSQ_SPJ);
				ssbase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[1], SSConstant.SSQ_SPJ_KEYS[1], SSConstant.SSQ_SPJ);
				ssbase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[2], SSConstant.SSQ_SPJ_KEYS[2], SSConstant.SSQ_SPJ);
				ssbase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[3], SSConstant.SSQ_SPJ_KEYS[3], SSConstant.SSQ_SPJ);
				ssbase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[4], SSConstant.SSQ_SPJ_KEYS[4], SSConstant.SSQ_SPJ);
				ssbase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[6], SSConstant.SSQ_SPJ_KEYS[6], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[7], SSConstant.SSQ_SPJ_KEYS[7], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[8], SSConstant.SSQ_SPJ_KEYS[8], SSConstant.SIX_NUMBERS);
			} else if (zbTitle.equals("邻孤传")) {
				// Eight rows on the SSQ_LGC arrays: five category rows, then three SIX_NUMBERS
				// rows.
				ssbase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[0], SSConstant.SSQ_LGC_KEYS[0], SSConstant.SSQ_LGC);
				ssbase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[1], SSConstant.SSQ_LGC_KEYS[1], SSConstant.SSQ_LGC);
				ssbase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[2], SSConstant.SSQ_LGC_KEYS[2], SSConstant.SSQ_LGC);
				ssbase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[3], SSConstant.SSQ_LGC_KEYS[3], SSConstant.SSQ_LGC);
				ssbase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[4], SSConstant.SSQ_LGC_KEYS[4], SSConstant.SSQ_LGC);
				ssbase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[6], SSConstant.SSQ_LGC_KEYS[6], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[7], SSConstant.SSQ_LGC_KEYS[7], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[8], SSConstant.SSQ_LGC_KEYS[8], SSConstant.SIX_NUMBERS);
			} else if (zbTitle.equals("复隔中")) {
				// Eight rows on the SSQ_FGZ arrays, with the same index gap at 5.
				ssbase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[0], SSConstant.SSQ_FGZ_KEYS[0], SSConstant.SSQ_FGZ);
				ssbase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[1], SSConstant.SSQ_FGZ_KEYS[1], SSConstant.SSQ_FGZ);
				ssbase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[2], SSConstant.SSQ_FGZ_KEYS[2], SSConstant.SSQ_FGZ);
				ssbase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[3], SSConstant.SSQ_FGZ_KEYS[3], SSConstant.SSQ_FGZ);
				ssbase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[4], SSConstant.SSQ_FGZ_KEYS[4], SSConstant.SSQ_FGZ);
				ssbase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[6], SSConstant.SSQ_FGZ_KEYS[6], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[7], SSConstant.SSQ_FGZ_KEYS[7], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[8], SSConstant.SSQ_FGZ_KEYS[8], SSConstant.SIX_NUMBERS);
			} else if (zbTitle.equals("重斜跳")) {
				// Eight rows on the SSQ_CXT arrays, in the same layout.
				ssbase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[0], SSConstant.SSQ_CXT_KEYS[0], SSConstant.SSQ_CXT);
				ssbase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[1], SSConstant.SSQ_CXT_KEYS[1], SSConstant.SSQ_CXT);
				ssbase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[2], SSConstant.SSQ_CXT_KEYS[2], SSConstant.SSQ_CXT);
				ssbase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[3], SSConstant.SSQ_CXT_KEYS[3], SSConstant.SSQ_CXT);
				ssbase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[4], SSConstant.SSQ_CXT_KEYS[4], SSConstant.SSQ_CXT);
				ssbase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[6], SSConstant.SSQ_CXT_KEYS[6], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[7], SSConstant.SSQ_CXT_KEYS[7], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[8], SSConstant.SSQ_CXT_KEYS[8], SSConstant.SIX_NUMBERS);
			} else if (zbTitle.equals("热温冷")) {
				// Eight rows on the SSQ_RWL arrays, the last of the eight-row category branches
				// that repeat this layout inline.
				ssbase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[0], SSConstant.SSQ_RWL_KEYS[0], SSConstant.SSQ_RWL);
				ssbase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[1], SSConstant.SSQ_RWL_KEYS[1], SSConstant.SSQ_RWL);
				ssbase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[2], SSConstant.SSQ_RWL_KEYS[2], SSConstant.SSQ_RWL);
				ssbase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[3], SSConstant.SSQ_RWL_KEYS[3], SSConstant.SSQ_RWL);
				ssbase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[4], SSConstant.SSQ_RWL_KEYS[4], SSConstant.SSQ_RWL);
				ssbase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[6], SSConstant.SSQ_RWL_KEYS[6], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[7], SSConstant.SSQ_RWL_KEYS[7], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[8], SSConstant.SSQ_RWL_KEYS[8], SSConstant.SIX_NUMBERS);
			} else if (zbTitle.equals("号码差数个数")) {
				// Unlike most table-driven branches, this one reads every index from 0 to 11,
				// including 5, and changes the option array row by row: FOUR, SIX, SIX, FIVE, four
				// FOUR rows, THREE, then TWO.
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[0], SSConstant.SSQ_HMCSGS_KEYS[0], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[1], SSConstant.SSQ_HMCSGS_KEYS[1], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[2], SSConstant.SSQ_HMCSGS_KEYS[2], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[3], SSConstant.SSQ_HMCSGS_KEYS[3], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[4], SSConstant.SSQ_HMCSGS_KEYS[4], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[5], SSConstant.SSQ_HMCSGS_KEYS[5], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[6], SSConstant.SSQ_HMCSGS_KEYS[6], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[7], SSConstant.SSQ_HMCSGS_KEYS[7], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[8], SSConstant.SSQ_HMCSGS_KEYS[8], SSConstant.THREE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[9], SSConstant.SSQ_HMCSGS_KEYS[9], SSConstant.TWO_NUMBERS);
				// Arrays.copyOfRange(TEN_FROM_1_NUMBERS, 3, 9) copies the six entries at indices 3
				// to 8 into a new array, so this row does not share storage with the constant. The
				// last row uses FIVE_FROM_1_NUMBERS directly.
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[10], SSConstant.SSQ_HMCSGS_KEYS[10],  Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 3,9));
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[11], SSConstant.SSQ_HMCSGS_KEYS[11], SSConstant.FIVE_FROM_1_NUMBERS);
			} else if (zbTitle.equals("九宫合数个数")) {
				// Indices 0 to 7 all use FIVE_NUMBERS and index 8 uses FOUR_NUMBERS; the last two
				// rows take four-entry slices of TEN_FROM_1_NUMBERS.
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[0], SSConstant.SSQ_JGHSGS_KEYS[0], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[1], SSConstant.SSQ_JGHSGS_KEYS[1], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[2], SSConstant.SSQ_JGHSGS_KEYS[2], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[3], SSConstant.SSQ_JGHSGS_KEYS[3], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[4], SSConstant.SSQ_JGHSGS_KEYS[4], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[5], SSConstant.SSQ_JGHSGS_KEYS[5], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[6], SSConstant.SSQ_JGHSGS_KEYS[6], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[7], SSConstant.SSQ_JGHSGS_KEYS[7], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[8], SSConstant.SSQ_JGHSGS_KEYS[8], SSConstant.FOUR_NUMBERS);
				// Copies indices 3 to 6 of TEN_FROM_1_NUMBERS; the next row copies indices 1 to 4.
				// Both slices have four entries.
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[9], SSConstant.SSQ_JGHSGS_KEYS[9],  Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 3,7));
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[10], SSConstant.SSQ_JGHSGS_KEYS[10],  Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1,5));
			} else if (zbTitle.equals("AC值")) {
				// Each row title is zbTitle followed by an SSQ_AC suffix, so these rows are named
				// "AC值" plus the suffix. The first and last rows pass the seven-entry slice
				// NINETEEN_NUMBERS[0..6] twice, and each copyOfRange call makes its own copy, so
				// the two arguments are distinct arrays with equal content.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[0], SSConstant.SSQ_AC_KEYS[0], Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 7), Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 7));
				// The six middle rows take the HEZHI_* attribute arrays in the order DX, JO, ZH,
				// DZX, 012, SPJ; 定位遗漏 below reuses this order with the same SSQ_AC row titles.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[1], SSConstant.SSQ_AC_KEYS[1], SSConstant.HEZHI_DX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[2], SSConstant.SSQ_AC_KEYS[2], SSConstant.HEZHI_JO);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[3], SSConstant.SSQ_AC_KEYS[3], SSConstant.HEZHI_ZH);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[4], SSConstant.SSQ_AC_KEYS[4], SSConstant.HEZHI_DZX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[5], SSConstant.SSQ_AC_KEYS[5], SSConstant.HEZHI_012);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[6], SSConstant.SSQ_AC_KEYS[6], SSConstant.HEZHI_SPJ);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[7], SSConstant.SSQ_AC_KEYS[7], Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 7), Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 7));
			} else if (zbTitle.equals("和值和尾") || zbTitle.equals("合值") || zbTitle.equals("和值尾数")) {
				// Handles "合值", which is also where the renamed title arrives, and "和值尾数". It adds
				// thirteen rows on SSQ_SWH indices 0 to 12, prefixed with the title. The first and
				// last rows pass TEN_NUMBERS twice as the same shared array.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[0], SSConstant.SSQ_SWH_KEYS[0], SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[1], SSConstant.SSQ_SWH_KEYS[1], SSConstant.HEZHI_DX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[2], SSConstant.SSQ_SWH_KEYS[2], SSConstant.HEZHI_JO);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[3], SSConstant.SSQ_SWH_KEYS[3], SSConstant.HEZHI_ZH);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[4], SSConstant.SSQ_SWH_KEYS[4], SSConstant.HEZHI_DZX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[5], SSConstant.SSQ_SWH_KEYS[5], SSConstant.HEZHI_SPJ);
				// Rows 6 to 8 use THREE, FOUR and FIVE_NUMBERS and rows 9 to 11 their _FROM_1
				// counterparts; this block of six recurs in most sum-style branches.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[6], SSConstant.SSQ_SWH_KEYS[6], SSConstant.THREE_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[7], SSConstant.SSQ_SWH_KEYS[7], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[8], SSConstant.SSQ_SWH_KEYS[8], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[9], SSConstant.SSQ_SWH_KEYS[9], SSConstant.THREE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[10], SSConstant.SSQ_SWH_KEYS[10], SSConstant.FOUR_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[11], SSConstant.SSQ_SWH_KEYS[11], SSConstant.FIVE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[12], SSConstant.SSQ_SWH_KEYS[12], SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
			} else if (zbTitle.equals("尾数合值") || zbTitle.equals("尾数跨度") || zbTitle.equals("尾数最小数") || zbTitle.equals("尾数最大数")) {
				// Repeats the 合值 layout for four 尾数 titles. Because every row title is prefixed
				// with zbTitle, the same SSQ_SWH suffixes yield distinct row titles per indicator,
				// for example "尾数跨度" followed by suffix 0.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[0], SSConstant.SSQ_SWH_KEYS[0], SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[1], SSConstant.SSQ_SWH_KEYS[1], SSConstant.HEZHI_DX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[2], SSConstant.SSQ_SWH_KEYS[2], SSConstant.HEZHI_JO);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[3], SSConstant.SSQ_SWH_KEYS[3], SSConstant.HEZHI_ZH);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[4], SSConstant.SSQ_SWH_KEYS[4], SSConstant.HEZHI_DZX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[5], SSConstant.SSQ_SWH_KEYS[5], SSConstant.HEZHI_SPJ);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[6], SSConstant.SSQ_SWH_KEYS[6], SSConstant.THREE_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[7], SSConstant.SSQ_SWH_KEYS[7], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[8], SSConstant.SSQ_SWH_KEYS[8], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[9], SSConstant.SSQ_SWH_KEYS[9], SSConstant.THREE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[10], SSConstant.SSQ_SWH_KEYS[10], SSConstant.FOUR_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[11], SSConstant.SSQ_SWH_KEYS[11], SSConstant.FIVE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[12], SSConstant.SSQ_SWH_KEYS[12], SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
			} else if (zbTitle.equals("和值")) {
				// Fills the range by offset: options[j - 15] = j, so index 0 holds "15" and index
				// 150 holds "165", 151 entries with no null slot left.
				String[] options = new String[151];
				for (int j = 15; j < 166; j++) {
					options[j - 15] = j + "";
				}
				// A second list of the same length counting from "0" to "150"; only the last row,
				// index 20, uses it.
				String[] optionsZF = new String[151];
				for (int j = 0; j < 151; j++) {
					optionsZF[j] = "" + j;
				}
				// The first row passes options twice, and both arguments are the same array
				// object, not copies.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[0], SSConstant.SSQ_HZ_KEYS[0], options, options);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[1], SSConstant.SSQ_HZ_KEYS[1], SSConstant.HEZHI_DX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[2], SSConstant.SSQ_HZ_KEYS[2], SSConstant.HEZHI_JO);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[3], SSConstant.SSQ_HZ_KEYS[3], SSConstant.HEZHI_ZH);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[4], SSConstant.SSQ_HZ_KEYS[4], SSConstant.HEZHI_DZX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[5], SSConstant.SSQ_HZ_KEYS[5], SSConstant.HEZHI_SPJ);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[6], SSConstant.SSQ_HZ_KEYS[6], SSConstant.THREE_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[7], SSConstant.SSQ_HZ_KEYS[7], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[8], SSConstant.SSQ_HZ_KEYS[8], SSConstant.FIVE_NUMBERS);
				// Rows 9 to 11 take prefixes of NINE_NUMBERS with 6, 7 and 8 entries, and rows 15
				// to 19 take prefixes of TEN_FROM_1_NUMBERS with 6 to 10 entries. Each call makes
				// a new copy, so no row shares storage with another.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[9], SSConstant.SSQ_HZ_KEYS[9], Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 6));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[10], SSConstant.SSQ_HZ_KEYS[10], Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 7));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[11], SSConstant.SSQ_HZ_KEYS[11], Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 8));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[12], SSConstant.SSQ_HZ_KEYS[12], SSConstant.THREE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[13], SSConstant.SSQ_HZ_KEYS[13], SSConstant.FOUR_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[14], SSConstant.SSQ_HZ_KEYS[14], SSConstant.FIVE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[15], SSConstant.SSQ_HZ_KEYS[15], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[16], SSConstant.SSQ_HZ_KEYS[16], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[17], SSConstant.SSQ_HZ_KEYS[17], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[18], SSConstant.SSQ_HZ_KEYS[18], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[19], SSConstant.SSQ_HZ_KEYS[19], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 10));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[20], SSConstant.SSQ_HZ_KEYS[20], optionsZF, optionsZF);
			} else if (zbTitle.equals("字头和值") || zbTitle.equals("尾数和值")) {
				String[] options;
				String[] optionsZF;
				// Only the first and last rows depend on which title is handled. "尾数和值" gets 42
				// labels "2" to "43" through options[j - 2] = j and a 42-entry optionsZF "0" to
				// "41".
				if (zbTitle.equals("尾数和值")) {
					options = new String[42];
					optionsZF = new String[42];
					for (int j = 2; j < 44; j++) {
						options[j - 2] = j + "";
					}
					for (int j = 0; j < 42; j++) {
						optionsZF[j] = "" + j;
					}
				} else {
					// For 字头和值, options and optionsZF both hold "0" to "15" but are two separate
					// arrays, so one can change without affecting the other.
					options = new String[16];
					optionsZF = new String[16];
					for (int j = 0; j < 16; j++) {
						options[j] = "" + j;
					}
					for (int j = 0; j < 16; j++) {
						optionsZF[j] = "" + j;
					}
				}
				// The row titles for both indicators come from SSQ_ZTHZ suffixes prefixed with
				// zbTitle, so the two titles produce distinct row names from one table.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[0], SSConstant.SSQ_ZTHZ_KEYS[0], options, options);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[1], SSConstant.SSQ_ZTHZ_KEYS[1], SSConstant.HEZHI_DX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[2], SSConstant.SSQ_ZTHZ_KEYS[2], SSConstant.HEZHI_JO);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[3], SSConstant.SSQ_ZTHZ_KEYS[3], SSConstant.HEZHI_ZH);
				// This list skips index 4 of the SSQ_ZTHZ arrays, jumping from 3 to 5, and then
				// reads 5 to 20. Its NINE_NUMBERS prefixes go up to 9 entries and its
				// TEN_FROM_1_NUMBERS prefixes up to 8.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[5], SSConstant.SSQ_ZTHZ_KEYS[5], SSConstant.HEZHI_DZX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[6], SSConstant.SSQ_ZTHZ_KEYS[6], SSConstant.HEZHI_SPJ);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[7], SSConstant.SSQ_ZTHZ_KEYS[7], SSConstant.THREE_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[8], SSConstant.SSQ_ZTHZ_KEYS[8], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[9], SSConstant.SSQ_ZTHZ_KEYS[9], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[10], SSConstant.SSQ_ZTHZ_KEYS[10], Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 6));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[11], SSConstant.SSQ_ZTHZ_KEYS[11], Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 7));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[12], SSConstant.SSQ_ZTHZ_KEYS[12], Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 8));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[13], SSConstant.SSQ_ZTHZ_KEYS[13], Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 9));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[14], SSConstant.SSQ_ZTHZ_KEYS[14], SSConstant.THREE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[15], SSConstant.SSQ_ZTHZ_KEYS[15], SSConstant.FOUR_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[16], SSConstant.SSQ_ZTHZ_KEYS[16], SSConstant.FIVE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[17], SSConstant.SSQ_ZTHZ_KEYS[17], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[18], SSConstant.SSQ_ZTHZ_KEYS[18], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[19], SSConstant.SSQ_ZTHZ_KEYS[19], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[20], SSConstant.SSQ_ZTHZ_KEYS[20], optionsZF, optionsZF);
			} else if (zbTitle.equals("前N期重复")) {
				// Ten rows at indices 0 to 9 in order, all using SIX_NUMBERS. The 前第N期重复 branch
				// below has the same shape with the SSQ_QDNQCF arrays.
				ssbase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[0], SSConstant.SSQ_QNQCF_KEYS[0], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[1], SSConstant.SSQ_QNQCF_KEYS[1], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[2], SSConstant.SSQ_QNQCF_KEYS[2], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[3], SSConstant.SSQ_QNQCF_KEYS[3], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[4], SSConstant.SSQ_QNQCF_KEYS[4], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[5], SSConstant.SSQ_QNQCF_KEYS[5], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[6], SSConstant.SSQ_QNQCF_KEYS[6], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[7], SSConstant.SSQ_QNQCF_KEYS[7], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[8], SSConstant.SSQ_QNQCF_KEYS[8], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[9], SSConstant.SSQ_QNQCF_KEYS[9], SSConstant.SIX_NUMBERS);
			} else if (zbTitle.equals("前第N期重复")) {
				// Ten SIX_NUMBERS rows on SSQ_QDNQCF indices 0 to 9; unlike the category branches,
				// no index is skipped.
				ssbase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[0], SSConstant.SSQ_QDNQCF_KEYS[0], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[1], SSConstant.SSQ_QDNQCF_KEYS[1], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[2], SSConstant.SSQ_QDNQCF_KEYS[2], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[3], SSConstant.SSQ_QDNQCF_KEYS[3], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[4], SSConstant.SSQ_QDNQCF_KEYS[4], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[5], SSConstant.SSQ_QDNQCF_KEYS[5], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[6], SSConstant.SSQ_QDNQCF_KEYS[6], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[7], SSConstant.SSQ_QDNQCF_KEYS[7], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[8], SSConstant.SSQ_QDNQCF_KEYS[8], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[9], SSConstant.SSQ_QDNQCF_KEYS[9], SSConstant.SIX_NUMBERS);
			} else if (zbTitle.equals("升平降") || zbTitle.equals("孤邻传") || zbTitle.equals("复隔中") || zbTitle.equals("重斜跳") || zbTitle.equals("热温冷")) {
				// Picks one set of title, key and option arrays by name and then adds the common
				// eight-row layout once instead of writing it out per category. Any title that
				// reaches the final else gets the RWL arrays.
				String[] tempTitle;
				String[] tempKey; 
				String[] options; 
				if (zbTitle.equals("升平降")) {
					tempTitle = SSConstant.SSQ_SPJ_TITLES;
					tempKey  = SSConstant.SSQ_SPJ_KEYS; 
					options = SSConstant.SSQ_SPJ; 
				} else if (zbTitle.equals("孤邻传")) {
					tempTitle = SSConstant.SSQ_LGC_TITLES;
					tempKey  = SSConstant.SSQ_LGC_KEYS; 
					options = SSConstant.SSQ_LGC; 
				} else if (zbTitle.equals("复隔中")) {
					tempTitle = SSConstant.SSQ_FGZ_TITLES;
					tempKey  = SSConstant.SSQ_FGZ_KEYS; 
					options = SSConstant.SSQ_FGZ; 
				} else if (zbTitle.equals("重斜跳")) {
					tempTitle = SSConstant.SSQ_CXT_TITLES;
					tempKey  = SSConstant.SSQ_CXT_KEYS; 
					options = SSConstant.SSQ_CXT; 
				} else {
					tempTitle = SSConstant.SSQ_RWL_TITLES;
					tempKey  = SSConstant.SSQ_RWL_KEYS; 
					options = SSConstant.SSQ_RWL; 
				} 
				// Indices 0 to 4 use the chosen options and 6 to 8 use SIX_NUMBERS; index 5 of the
				// chosen arrays is not read.
				ssbase.addSsrowBase(tempTitle[0], tempKey[0], options);
				ssbase.addSsrowBase(tempTitle[1], tempKey[1], options);
				ssbase.addSsrowBase(tempTitle[2], tempKey[2], options);
				ssbase.addSsrowBase(tempTitle[3], tempKey[3], options);
				ssbase.addSsrowBase(tempTitle[4], tempKey[4], options);
				ssbase.addSsrowBase(tempTitle[6], tempKey[6], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(tempTitle[7], tempKey[7], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(tempTitle[8], tempKey[8], SSConstant.SIX_NUMBERS);
			} else if (zbTitle.equals("余数")) { 
				// optionsNumber is declared outside the loop, so a value set in one pass carries
				// into the next. It starts as SIX_NUMBERS, becomes FIVE_NUMBERS at j = 5 (with a
				// short switch back inside that pass) and stays FIVE_NUMBERS for j = 6.
				String[] optionsNumber = SSConstant.SIX_NUMBERS;
				// Builds seven remainder groups, j = 0 to 6, each pairing one SSQ_C* table with
				// group title and key SSQ_YUSHU_*[j]; j is also passed as the group index. Group j
				// gets 10 + j rows: ten fixed rows plus one more for each guard from j > 0 to j >
				// 5 that holds. So j = 0 has 10 rows and j = 6 has 16.
				for(int j=0; j<7; j++){
					
					String[] tempTitle = null;
					String[] tempKey = null;
					String[] options = null; 
					
					if(j==0){  
						tempTitle = SSConstant.SSQ_C3_TITLES;
						tempKey  = SSConstant.SSQ_C3_KEYS; 
						options = SSConstant.SSQ_C3; 
						
					}else if(j==1){  
						tempTitle = SSConstant.SSQ_C4_TITLES;
						tempKey = SSConstant.SSQ_C4_KEYS;  
						options = SSConstant.SSQ_C4; 
						
					}else if(j==2){  
						tempTitle = SSConstant.SSQ_C5_TITLES;
						tempKey  = SSConstant.SSQ_C5_KEYS; 
						options = SSConstant.SSQ_C5; 
						
					}else if(j==3){  
						tempTitle = SSConstant.SSQ_C6_TITLES;
						tempKey = SSConstant.SSQ_C6_KEYS;
						options = SSConstant.SSQ_C6; 
						
					}else if(j==4){  
						tempTitle = SSConstant.SSQ_C7_TITLES;
						tempKey = SSConstant.SSQ_C7_KEYS;
						options = SSConstant.SSQ_C7; 
						
					}else if (j==5) {
						tempTitle = SSConstant.SSQ_C8_TITLES;
						tempKey = SSConstant.SSQ_C8_KEYS; 
						options = SSConstant.SSQ_C8; 
						optionsNumber = SSConstant.FIVE_NUMBERS; 
						
					}else{
						tempTitle = SSConstant.SSQ_C9_TITLES;
						tempKey = SSConstant.SSQ_C9_KEYS; 
						options = SSConstant.SSQ_C9; 
						optionsNumber = SSConstant.FIVE_NUMBERS; 
						
					}

					// The first five rows take the group's own option table, for example SSQ_C3
					// when j = 0, with title and key indices 0 to 4 moving in step. Every
					// SSRowBase here is built with false first and the group title and key last.
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[0], tempKey[0], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[1], tempKey[1], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[2], tempKey[2], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[3], tempKey[3], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[4], tempKey[4], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), options, j);
					
					// From this row on, the title index runs one ahead of the
					// key index, because title entry 5 is not read. Group 6 takes FOUR_NUMBERS for
					// this row instead of optionsNumber.
					if (j == 6) { 
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[6], tempKey[5], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
					}else {
						// For j = 0 to 4 this row gets SIX_NUMBERS, and for j = 5 FIVE_NUMBERS.
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[6], tempKey[5], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), optionsNumber, j);
					} 
					// For group 5 only, this switches to SIX_NUMBERS for the rows with title
					// indices 7 to 9. It is set back to FIVE_NUMBERS right after, so the later
					// rows of group 5 and all of group 6 see FIVE_NUMBERS.
					if(j == 5){
						optionsNumber = SSConstant.SIX_NUMBERS; 
					}
					// Key index is title index minus one here: title 7 pairs with key 6 and title
					// 8 with key 7.
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[7], tempKey[6], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), optionsNumber, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[8], tempKey[7], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), optionsNumber, j);
					// Group 0 replaces this row's options with THREE_FROM_1_NUMBERS; every other
					// group uses optionsNumber.
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[9], tempKey[8], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), (j==0)?SSConstant.THREE_FROM_1_NUMBERS:optionsNumber, j);
					if(j == 5){
						optionsNumber = SSConstant.FIVE_NUMBERS; 
					}
					// Nested ternaries choose by group: j = 0 gets THREE_NUMBERS, j = 1
					// FOUR_FROM_1_NUMBERS, and the rest optionsNumber. That is SIX_NUMBERS for j =
					// 2 to 4 and FIVE_NUMBERS for j = 5 and 6.
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[9], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), (j==0)?SSConstant.THREE_NUMBERS:(j==1)?SSConstant.FOUR_FROM_1_NUMBERS:optionsNumber, j);
					// Each guarded row exists only in groups past a threshold, so group j's list
					// ends at title index 10 + j. For example, j = 2 stops at title 12 with key
					// 11. Here j = 1 takes FOUR_NUMBERS, j = 2 FIVE_FROM_1_NUMBERS, and later
					// groups optionsNumber.
					if(j>0)ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[10], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), (j==1)?SSConstant.FOUR_NUMBERS:(j==2)?SSConstant.FIVE_FROM_1_NUMBERS:optionsNumber, j);
					// j = 2 takes FIVE_NUMBERS, j = 3 FIVE_FROM_1_NUMBERS, and j = 4 to 6
					// optionsNumber.
					if(j>1)ssbase.addSsrowBase(new SSRowBase(false, tempTitle[12], tempKey[11], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), (j==2)?SSConstant.FIVE_NUMBERS:(j==3)?SSConstant.FIVE_FROM_1_NUMBERS:optionsNumber, j);
					// Both j = 3 and j = 4 get a fresh five-entry slice, TEN_NUMBERS indices 1 to
					// 5; groups 5 and 6 fall through to optionsNumber, which is FIVE_NUMBERS by
					// then.
					if(j>2)ssbase.addSsrowBase(new SSRowBase(false, tempTitle[13], tempKey[12], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), (j==3)?Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6):(j==4)?Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6):optionsNumber, j);
					// j = 4 gets TEN_FROM_1_NUMBERS indices 1 to 5, j = 5 gets TEN_NUMBERS indices
					// 1 to 5, and j = 6 gets optionsNumber.
					if(j>3)ssbase.addSsrowBase(new SSRowBase(false, tempTitle[14], tempKey[13], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), (j==4)?Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 6):(j==5)?Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6):optionsNumber, j);
					// j = 5 gets TEN_NUMBERS indices 3 to 7 and j = 6 gets TEN_FROM_1_NUMBERS
					// indices 1 to 4; the final optionsNumber arm is only a fallback for the
					// ternary.
					if(j>4)ssbase.addSsrowBase(new SSRowBase(false, tempTitle[15], tempKey[14], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), (j==5)?Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 3, 8):(j==6)?Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 5):optionsNumber, j);
					// Only group 6 reaches title index 16, using the four entries of
					// TEN_FROM_1_NUMBERS at indices 3 to 6.
					if(j>5)ssbase.addSsrowBase(new SSRowBase(false, tempTitle[16], tempKey[15], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 3, 7), j);
				}
			} else if (zbTitle.equals("分区")) {
				// Builds eight partition groups, j = 0 to 7. Unlike the 余数 loop, optionsNumber is
				// declared inside the loop, so it resets to SIX_NUMBERS every pass. Only groups 5,
				// 6 and 7 change it, to FIVE, FOUR and THREE_NUMBERS.
				for(int j=0; j<8; j++){
					String[] optionsNumber = SSConstant.SIX_NUMBERS;
					String[] tempTitle = null;
					String[] tempKey = null; 
					String[] options = null; 
					// Groups 0 to 2 use whole _FROM_1 arrays as options and groups 3 to 7 use
					// slices. For example, j = 3 takes TEN_FROM_1_NUMBERS indices 0 to 5 (6
					// entries) and j = 6 takes NINETEEN_NUMBERS indices 1 to 12 (12 entries). j =
					// 7 takes NINETEEN_NUMBERS indices 1 to 18 (18 entries).
					if(j==0){
						tempTitle = SSConstant.SSQ_FQ3_TITLES;
						tempKey = SSConstant.SSQ_FQ3_KEYS; 
						options = SSConstant.THREE_FROM_1_NUMBERS; 
					}else if(j==1){
						tempTitle = SSConstant.SSQ_FQ4_TITLES;
						tempKey = SSConstant.SSQ_FQ4_KEYS; 
						options = SSConstant.FOUR_FROM_1_NUMBERS; 
					}else if(j==2){
						tempTitle = SSConstant.SSQ_FQ5_TITLES;
						tempKey = SSConstant.SSQ_FQ5_KEYS; 
						options = SSConstant.FIVE_FROM_1_NUMBERS; 
					}else if(j==3){
						tempTitle = SSConstant.SSQ_FQ6_TITLES;
						tempKey = SSConstant.SSQ_FQ6_KEYS; 
						options = Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0,6);
					}else if(j==4){
						tempTitle = SSConstant.SSQ_FQ7_TITLES;
						tempKey = SSConstant.SSQ_FQ7_KEYS; 
						options = Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0,7);
					}else if (j==5) {
						tempTitle = SSConstant.SSQ_FQ9_TITLES;
						tempKey = SSConstant.SSQ_FQ9_KEYS; 
						options = Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0,9);
						optionsNumber = SSConstant.FIVE_NUMBERS; 
					}else if (j==6) {
						tempTitle = SSConstant.DLT_FQ12_TITLES;
						tempKey = SSConstant.DLT_FQ12_KEYS; 
						options = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 13);
						optionsNumber = SSConstant.FOUR_NUMBERS; 
					}else if (j==7) {
						tempTitle = SSConstant.DLT_FQ18_TITLES;
						tempKey = SSConstant.DLT_FQ18_KEYS; 
						options = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 19);
						optionsNumber = SSConstant.THREE_NUMBERS; 
					}else{
						tempTitle = SSConstant.SSQ_FQ3_TITLES;
						tempKey = SSConstant.SSQ_FQ3_KEYS; 
						options = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 11); 
					}
					// Every group shares eight leading rows: title and key indices 0 to 4 with the
					// group's options, then titles 6 to 8 paired with keys 5 to 7 using
					// optionsNumber. Title index 5 is never read, and from there on the key index
					// runs one behind the title index.
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[0], tempKey[0], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[1], tempKey[1], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[2], tempKey[2], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[3], tempKey[3], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[4], tempKey[4], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[6], tempKey[5], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[7], tempKey[6], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[8], tempKey[7], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j); 
					// Group 0 ends with two fixed-option rows, THREE_FROM_1_NUMBERS and
					// THREE_NUMBERS. Every other group adds one optionsNumber row and then a tail
					// whose length grows with j, ending at title index 11 for j = 1 and at 25 for
					// j = 7.
					if(j == 0 ){
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[9], tempKey[8], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[9], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
					}else{
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[9], tempKey[8], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j);
						if(j == 1){
							// Group 1 ends at title 11 with FOUR_FROM_1_NUMBERS and FOUR_NUMBERS;
							// group 2 below ends at title 12 with FIVE_FROM_1_NUMBERS and
							// FIVE_NUMBERS.
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[9], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[10], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
						}else if (j == 2) {
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[9], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j);
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[10], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[12], tempKey[11], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
						}else if (j == 3) {
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[9], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j);
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[10], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j);
							// Two fresh five-entry slices of TEN_NUMBERS, indices 1 to 5, one for
							// each row, so group 3 ends at title 13.
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[12], tempKey[11], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6), j); 
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[13], tempKey[12], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6), j); 
						}else if (j == 4) {
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[9], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j);
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[10], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j);
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[12], tempKey[11], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j);
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[13], tempKey[12], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6), j); 
							// Takes TEN_NUMBERS indices 2 to 6, one position later than the slice
							// in the row above; group 4 ends at title 14.
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[14], tempKey[13], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 7), j); 
						}else if (j == 5) {
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[9], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j);
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[10], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j);
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[12], tempKey[11], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j);
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[13], tempKey[12], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j);
							// Group 5 runs optionsNumber (FIVE_NUMBERS) through title 13 and then
							// ends with FOUR_NUMBERS and two four-entry slices of TEN_NUMBERS,
							// indices 2 to 5 and 4 to 7.
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[14], tempKey[13], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j); 
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[15], tempKey[14], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 6), j); 
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[16], tempKey[15], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 4, 8), j); 
						}else if (j == 6) {
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[9], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j);
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[10], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j);
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[12], tempKey[11], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j);
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[13], tempKey[12], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j);
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[14], tempKey[13], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j); 
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[15], tempKey[14], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j); 
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[16], tempKey[15], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j); 
							// Group 6 runs optionsNumber (FOUR_NUMBERS) through title 16, then
							// ends with three fixed tails: THREE_NUMBERS, TEN_NUMBERS indices 2 to
							// 5, and NINETEEN_NUMBERS indices 7 to 10.
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[17], tempKey[16], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[18], tempKey[17], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 6), j); 
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[19], tempKey[18], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 7, 11), j); 
						}else if (j == 7) {
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[9], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j);
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[10], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j);
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[12], tempKey[11], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j);
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[13], tempKey[12], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j);
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[14], tempKey[13], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j); 
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[15], tempKey[14], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j); 
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[16], tempKey[15], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j); 
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[17], tempKey[16], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j);
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[18], tempKey[17], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j); 
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[19], tempKey[18], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j); 
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[20], tempKey[19], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j); 
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[21], tempKey[20], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j); 
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[22], tempKey[21], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), optionsNumber, j); 
							// Group 7 has the longest list: optionsNumber (THREE_NUMBERS) through
							// title 22, then TWO_NUMBERS and two three-entry slices, TEN_NUMBERS
							// indices 3 to 5 and NINETEEN_NUMBERS indices 13 to 15.
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[23], tempKey[22], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), SSConstant.TWO_NUMBERS, j);
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[24], tempKey[23], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 3, 6), j); 
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[25], tempKey[24], SSConstant.DLT_FQ_GROUP_TITLES[j], SSConstant.DLT_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 13, 16), j);  
						}
					}
				}
				
			} else if (zbTitle.equals("定位")) { 
				// Builds five position groups, each with its own 31-entry label list built by
				// options[k - (j + 1)] = k for k from j + 1 to j + 31. So j = 0 yields "01" to
				// "31" and j = 4 yields "05" to "35", zero-padded below 10 as in numberList1.
				for(int j=0; j<5; j++){ 
					String[] options = new String[31];
					for (int k = j+1; k < j + 31 + 1; k++) {// 小于 10 补零
						if (k < 10) {
							options[k - (j+1)] = "0" + k;
						} else {
							options[k - (j+1)] = "" + k;
						}
					}
					// Uses the four-argument SSRowBase constructor, without the leading false used
					// in the 余数 and 分区 branches; the first row passes its fresh options array
					// twice.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[0], SSConstant.SSQ_DINGWEI_KEYS[0], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), options, options, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[1], SSConstant.SSQ_DINGWEI_KEYS[1], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j); //大小
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[2], SSConstant.SSQ_DINGWEI_KEYS[2], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j); //奇偶
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[3], SSConstant.SSQ_DINGWEI_KEYS[3], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j); //质合
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[4], SSConstant.SSQ_DINGWEI_KEYS[4], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_012, j); //012路
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[5], SSConstant.SSQ_DINGWEI_KEYS[5], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);//大中小  
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[6], SSConstant.SSQ_DINGWEI_KEYS[6], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);//升平降 
				}
			} else if (zbTitle.endsWith("振幅")) {
				// TEN_NUMBERS is the default and stays in place for any title ending in 振幅 other
				// than the three named below. Because the test is endsWith, this branch takes such
				// titles before any later exact-match test in the chain.
				String[] options = SSConstant.TEN_NUMBERS;
				
				String[] groupKey = SSConstant.SSQ_ZF_GROUP_KEYS;
				
				if(zbTitle.equals("振幅")){
					// Labels "0" to "30", 31 entries; 邻期和振幅 below uses "0" to "60", 61 entries,
					// and 九宫合数振幅 uses NINE_NUMBERS.
					options = new String[31];
					for (int j = 0; j < 31; j++) {
						options[j] = "" + j;
					} 
				}else if(zbTitle.equals("九宫合数振幅")){
					options = SSConstant.NINE_NUMBERS;
				}else if(zbTitle.equals("邻期和振幅")){
					options = new String[61];
					for (int j = 0; j < 61; j++) {
						options[j] = "" + j;
					}
				} 
			
				for(int j=0; j<5; j++){ 
					// Builds five groups. The group key comes from the local groupKey alias of
					// SSQ_ZF_GROUP_KEYS, while the group title reads SSQ_ZF_GROUP_TITLES directly,
					// both at index j. The same options array is shared by all five groups and
					// passed twice.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[0], SSConstant.SSQ_ZF_KEYS[0], SSConstant.SSQ_ZF_GROUP_TITLES[j], groupKey[j]), options, options, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[1], SSConstant.SSQ_ZF_KEYS[1], SSConstant.SSQ_ZF_GROUP_TITLES[j], groupKey[j]), SSConstant.HEZHI_DX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[2], SSConstant.SSQ_ZF_KEYS[2], SSConstant.SSQ_ZF_GROUP_TITLES[j], groupKey[j]), SSConstant.HEZHI_JO, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[3], SSConstant.SSQ_ZF_KEYS[3], SSConstant.SSQ_ZF_GROUP_TITLES[j], groupKey[j]), SSConstant.HEZHI_ZH, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[4], SSConstant.SSQ_ZF_KEYS[4], SSConstant.SSQ_ZF_GROUP_TITLES[j], groupKey[j]), SSConstant.HEZHI_012, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[5], SSConstant.SSQ_ZF_KEYS[5], SSConstant.SSQ_ZF_GROUP_TITLES[j], groupKey[j]), SSConstant.HEZHI_DZX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[6], SSConstant.SSQ_ZF_KEYS[6], SSConstant.SSQ_ZF_GROUP_TITLES[j], groupKey[j]), SSConstant.HEZHI_SPJ, j);
				} 
			} else if (zbTitle.equals("邻期合") || zbTitle.equals("号码差数") || zbTitle.equals("九宫合数")) {
				// The three titles share the SSQ_LQH titles, keys and group arrays and differ only
				// in the first row's options. Those are TEN_NUMBERS, or for 九宫合数 the nine entries
				// of NINETEEN_NUMBERS at indices 1 to 9.
				String[] key = SSConstant.SSQ_LQH_KEYS;
				String[] groupKey = SSConstant.SSQ_LQH_GROUP_KEYS;
				String[] options = SSConstant.TEN_NUMBERS;
				if(zbTitle.equals("九宫合数")){
					options = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 10);
				} 
				for(int j=0; j<5; j++){ 
					// Each of the five groups gets twelve rows: the value row, five attribute rows
					// (DX, JO, ZH, DZX, SPJ), THREE, FOUR and FIVE_NUMBERS, then their _FROM_1
					// counterparts.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[0], key[0], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]), options, options, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[1], key[1], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]), SSConstant.HEZHI_DX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[2], key[2], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]), SSConstant.HEZHI_JO, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[3], key[3], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]), SSConstant.HEZHI_ZH, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[4], key[4], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]), SSConstant.HEZHI_DZX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[5], key[5], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]), SSConstant.HEZHI_SPJ, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[6], key[6], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]), SSConstant.THREE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[7], key[7], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]), SSConstant.FOUR_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[8], key[8], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]), SSConstant.FIVE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[9], key[9], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[10], key[10], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[11], key[11], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
				} 
			} else if (zbTitle.equals("位合")) {
				// j runs from 0 to 13, but the guard keeps only 0 to 6, 8, 9 and 11, ten groups. j
				// is passed unchanged, so group indices 7 and 10 are missing rather than
				// renumbered, and 12 and 13 add nothing.
				for(int j=0; j<14; j++){ 
					if (j!=7 && j!=10 && j <= 11) {
						// Each kept group gets thirteen rows on SSQ_WH indices 0 to 12; the first
						// and last rows pass TEN_NUMBERS twice as the same shared array.
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[0], SSConstant.SSQ_WH_KEYS[0], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[1], SSConstant.SSQ_WH_KEYS[1], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[2], SSConstant.SSQ_WH_KEYS[2], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[3], SSConstant.SSQ_WH_KEYS[3], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[4], SSConstant.SSQ_WH_KEYS[4], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[5], SSConstant.SSQ_WH_KEYS[5], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[6], SSConstant.SSQ_WH_KEYS[6], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[7], SSConstant.SSQ_WH_KEYS[7], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[8], SSConstant.SSQ_WH_KEYS[8], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[9], SSConstant.SSQ_WH_KEYS[9], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[10], SSConstant.SSQ_WH_KEYS[10], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[11], SSConstant.SSQ_WH_KEYS[11], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[12], SSConstant.SSQ_WH_KEYS[12], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);
					}
				}
			} else if (zbTitle.equals("位差尾数")) {
				// Reuses the SSQ_WH row titles and keys with the SSQ_WCWS group titles and keys,
				// and keeps the same ten group indices as 位合.
				for(int j=0; j<14; j++){ 
					if (j!=7 && j!=10 && j <= 11) { 
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[0], SSConstant.SSQ_WH_KEYS[0], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[1], SSConstant.SSQ_WH_KEYS[1], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[2], SSConstant.SSQ_WH_KEYS[2], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[3], SSConstant.SSQ_WH_KEYS[3], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[4], SSConstant.SSQ_WH_KEYS[4], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[5], SSConstant.SSQ_WH_KEYS[5], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[6], SSConstant.SSQ_WH_KEYS[6], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[7], SSConstant.SSQ_WH_KEYS[7], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[8], SSConstant.SSQ_WH_KEYS[8], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[9], SSConstant.SSQ_WH_KEYS[9], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[10], SSConstant.SSQ_WH_KEYS[10], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[11], SSConstant.SSQ_WH_KEYS[11], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[12], SSConstant.SSQ_WH_KEYS[12], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);
					}
				}
			} else if (zbTitle.equals("邻位间距")) {
				// options holds "1" to "31" through options[k - 1] = k, and optionsZF holds "0" to
				// "30". Both have 31 entries, and both arrays are shared by all five groups.
				String[] options = new String[31];
				for (int k = 1; k < 32; k++) {
					options[k - 1] = "" + k;
				}
				String[] optionsZF = new String[31];
				for (int k = 0; k < 31; k++) {
					optionsZF[k] = "" + k;
				}
				for(int j=0; j<5; j++){ 
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[0], SSConstant.SSQ_LWJJ_KEYS[0], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), options, options, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[1], SSConstant.SSQ_LWJJ_KEYS[1], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[2], SSConstant.SSQ_LWJJ_KEYS[2], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[3], SSConstant.SSQ_LWJJ_KEYS[3], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[4], SSConstant.SSQ_LWJJ_KEYS[4], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[5], SSConstant.SSQ_LWJJ_KEYS[5], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[6], SSConstant.SSQ_LWJJ_KEYS[6], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[7], SSConstant.SSQ_LWJJ_KEYS[7], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[8], SSConstant.SSQ_LWJJ_KEYS[8], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
					// Rows 9 to 12 take NINE_NUMBERS prefixes of 6 to 9 entries. Rows 16 to 19
					// take TEN_FROM_1_NUMBERS prefixes of 6 to 9 entries, and row 20 passes
					// optionsZF twice.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[9], SSConstant.SSQ_LWJJ_KEYS[9], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 6), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[10], SSConstant.SSQ_LWJJ_KEYS[10], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 7), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[11], SSConstant.SSQ_LWJJ_KEYS[11], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 8), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[12], SSConstant.SSQ_LWJJ_KEYS[12], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 9), j);
					
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[13], SSConstant.SSQ_LWJJ_KEYS[13], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[14], SSConstant.SSQ_LWJJ_KEYS[14], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[15], SSConstant.SSQ_LWJJ_KEYS[15], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[16], SSConstant.SSQ_LWJJ_KEYS[16], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[17], SSConstant.SSQ_LWJJ_KEYS[17], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[18], SSConstant.SSQ_LWJJ_KEYS[18], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[19], SSConstant.SSQ_LWJJ_KEYS[19], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
					
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[20], SSConstant.SSQ_LWJJ_KEYS[20], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), optionsZF, optionsZF, j);
				}
			}else if(zbTitle.equals("邻期和")) { 
				// Each group's range starts at 2 × (j + 1): j = 0 covers "2" to "62" and j = 4
				// covers "10" to "70". Because the index is k - 2 × (j + 1), every list has
				// exactly 61 entries. Rows stop at title index 19, with no second value row.
				for(int j=0; j<5; j++){ 
					String[] options = new String[61];
					for (int k = (j+1)*2; k < 2 * (j+1) + 61; k++) {
						options[k - (j+1)*2] = "" + k; 
					}
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[0], SSConstant.SSQ_LQHE_KEYS[0], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), options, options, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[1], SSConstant.SSQ_LQHE_KEYS[1], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[2], SSConstant.SSQ_LQHE_KEYS[2], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[3], SSConstant.SSQ_LQHE_KEYS[3], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[4], SSConstant.SSQ_LQHE_KEYS[4], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[5], SSConstant.SSQ_LQHE_KEYS[5], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[6], SSConstant.SSQ_LQHE_KEYS[6], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[7], SSConstant.SSQ_LQHE_KEYS[7], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[8], SSConstant.SSQ_LQHE_KEYS[8], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[9], SSConstant.SSQ_LQHE_KEYS[9], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 6), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[10], SSConstant.SSQ_LQHE_KEYS[10], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 7), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[11], SSConstant.SSQ_LQHE_KEYS[11], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 8), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[12], SSConstant.SSQ_LQHE_KEYS[12], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 9), j);
					
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[13], SSConstant.SSQ_LQHE_KEYS[13], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[14], SSConstant.SSQ_LQHE_KEYS[14], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[15], SSConstant.SSQ_LQHE_KEYS[15], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[16], SSConstant.SSQ_LQHE_KEYS[16], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[17], SSConstant.SSQ_LQHE_KEYS[17], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[18], SSConstant.SSQ_LQHE_KEYS[18], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[19], SSConstant.SSQ_LQHE_KEYS[19], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
					
				}
			}else if(zbTitle.equals("位和")) {
				// startNumber is reset to 3 for every j and then set by the switch, for example j
				// = 3 gives 6, j = 8 gives 7 and j = 11 gives 9. Only the ten j values that pass
				// the guard reach the switch.
				for(int j=0; j<14; j++){  
					int startNumber = 3;
					if (j!=7 && j!=10 && j <= 11) { 
						switch (j) { 
						case 0:
							startNumber = 3;
							break;
						case 1:
							startNumber = 4;
							break;
						case 2:
							startNumber = 5;
							break;
						case 3:
							startNumber = 6;
							break;
						case 4:
							startNumber = 5;
							break;
						case 5:
							startNumber = 6;
							break;
						case 6:
							startNumber = 7;
							break;
						case 7:
							startNumber = 8;
							break;
						case 8:
							startNumber = 7;
							break;
						case 9:
							startNumber = 8;
							break;
						case 10:
							startNumber = 9;
							break;
						case 11:
							startNumber = 9;
							break;
						case 12:
							startNumber = 10;
							break;
						case 13:
							startNumber = 11;
							break;
						default:
							break;
						}
						// Builds 61 labels from startNumber, so j = 3 gives "6" to "66". The
						// companion optionsZF, "0" to "60", is rebuilt for each group, so every
						// group gets its own pair of arrays.
						String[] options = new String[61];
						for (int k = startNumber; k < startNumber + 61; k++) {
							options[k - startNumber] = "" + k; 
						}
						String[] optionsZF = new String[61];
						for (int k = 0; k < 61; k++) {
							optionsZF[k] = "" + k;
						} 
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[0], SSConstant.SSQ_WHE_KEYS[0], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), options, options, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[1], SSConstant.SSQ_WHE_KEYS[1], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[2], SSConstant.SSQ_WHE_KEYS[2], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[3], SSConstant.SSQ_WHE_KEYS[3], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[4], SSConstant.SSQ_WHE_KEYS[4], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[5], SSConstant.SSQ_WHE_KEYS[5], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[6], SSConstant.SSQ_WHE_KEYS[6], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[7], SSConstant.SSQ_WHE_KEYS[7], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[8], SSConstant.SSQ_WHE_KEYS[8], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[9], SSConstant.SSQ_WHE_KEYS[9], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 6), j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[10], SSConstant.SSQ_WHE_KEYS[10], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 7), j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[11], SSConstant.SSQ_WHE_KEYS[11], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 8), j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[12], SSConstant.SSQ_WHE_KEYS[12], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 9), j);
						
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[13], SSConstant.SSQ_WHE_KEYS[13], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[14], SSConstant.SSQ_WHE_KEYS[14], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[15], SSConstant.SSQ_WHE_KEYS[15], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[16], SSConstant.SSQ_WHE_KEYS[16], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[17], SSConstant.SSQ_WHE_KEYS[17], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[18], SSConstant.SSQ_WHE_KEYS[18], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[19], SSConstant.SSQ_WHE_KEYS[19], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
						
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[20], SSConstant.SSQ_WHE_KEYS[20], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), optionsZF, optionsZF, j);
					
					}
				}
			}else if(zbTitle.equals("位差")) {
				// Same structure as 位和 but with 31-entry ranges. startNumber is 1, 2, 3 or 4
				// depending on the group, so j = 2 gives "3" to "33" and j = 9 gives "2" to "32".
				for(int j=0; j<14; j++){  int startNumber = 1;
					if (j!=7 && j!=10 && j <= 11) { 
						switch (j) {
						case 0:
							startNumber = 1;
							break;
						case 1:
							startNumber = 2;
							break;
						case 2:
							startNumber = 3;
							break;
						case 3:
							startNumber = 4;
							break;
						case 4:
							startNumber = 1;
							break;
						case 5:
							startNumber = 2;
							break;
						case 6:
							startNumber = 3;
							break;
						case 7:
							startNumber = 4;
							break;
						case 8:
							startNumber = 1;
							break;
						case 9:
							startNumber = 2;
							break;
						case 10:
							startNumber = 3;
							break;
						case 11:
							startNumber = 1;
							break;
						case 12:
							startNumber = 2;
							break;
						case 13:
							startNumber = 1;
							break;
						default:
							break;
						}
						String[] options = new String[31];
						for (int k = startNumber; k < startNumber + 31; k++) {
							options[k - startNumber] = "" + k;
						}
						String[] optionsZF = new String[31];
						for (int k = 0; k < 31; k++) {
							optionsZF[k] = "" + k;
						}
						// Row titles and keys come from the SSQ_WHE arrays shared with 位和; only
						// the group arrays, SSQ_WC_*, and the value ranges differ.
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[0], SSConstant.SSQ_WHE_KEYS[0], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), options, options, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[1], SSConstant.SSQ_WHE_KEYS[1], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[2], SSConstant.SSQ_WHE_KEYS[2], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[3], SSConstant.SSQ_WHE_KEYS[3], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[4], SSConstant.SSQ_WHE_KEYS[4], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[5], SSConstant.SSQ_WHE_KEYS[5], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[6], SSConstant.SSQ_WHE_KEYS[6], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[7], SSConstant.SSQ_WHE_KEYS[7], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[8], SSConstant.SSQ_WHE_KEYS[8], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[9], SSConstant.SSQ_WHE_KEYS[9], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 6), j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[10], SSConstant.SSQ_WHE_KEYS[10], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 7), j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[11], SSConstant.SSQ_WHE_KEYS[11], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 8), j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[12], SSConstant.SSQ_WHE_KEYS[12], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 9), j);
						
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[13], SSConstant.SSQ_WHE_KEYS[13], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[14], SSConstant.SSQ_WHE_KEYS[14], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[15], SSConstant.SSQ_WHE_KEYS[15], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[16], SSConstant.SSQ_WHE_KEYS[16], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[17], SSConstant.SSQ_WHE_KEYS[17], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[18], SSConstant.SSQ_WHE_KEYS[18], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[19], SSConstant.SSQ_WHE_KEYS[19], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
						
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[20], SSConstant.SSQ_WHE_KEYS[20], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), optionsZF, optionsZF, j);
					
					}
				}
			}else if(zbTitle.equals("分区和值")||zbTitle.equals("余数和值")) {
				// The seven-slot arrays allocated here are replaced by SSConstant group arrays in
				// both branches. The loop length is therefore the length of the chosen constant
				// array, not 7.
				String[] tempTitle = new String[7];
				String[] tempKey = new String[7]; 
				if (zbTitle.equals("分区和值")) {
					tempTitle = SSConstant.SSQ_FQHZ_GROUP_TITLES;
					tempKey = SSConstant.SSQ_FQHZ_GROUP_KEYS; 
				}else if (zbTitle.equals("余数和值")) {
					tempTitle = SSConstant.SSQ_YSHZ_GROUP_TITLES;
					tempKey = SSConstant.SSQ_YSHZ_GROUP_KEYS; 
				}
				for (int j = 0; j < tempTitle.length; j++) { 
					// These defaults, 0 and 13, apply only when j has no case below; the bounds
					// are half-open, so the last label is endNumber - 1.
					int endNumber = 13;
					int startNumber = 0;
					
					if (zbTitle.equals("分区和值")) { 
						switch (j) {
						case 0:
							// For example, j = 0 gives "5" to "15", 11 entries, and j = 5 below
							// gives "6" to "43", 38 entries.
							endNumber = 16;
							startNumber = 5;
							break;
						case 1:
							endNumber = 21;
							startNumber = 5;
							break;
						case 2:
							endNumber = 26;
							startNumber = 5;
							break;
						case 3:
							endNumber = 31;
							startNumber = 5;
							// tempTitle refers to SSQ_FQHZ_GROUP_TITLES itself, not a copy, so
							// this assignment writes into the shared constant array; the same
							// holds for tempKey. After construction, entries 3 to 6 of those
							// arrays hold these names for every other reader, and each later
							// instance writes the same values again.
							tempTitle[j] = "6分区和值";
							tempKey[j] = "6";
							break;
						case 4:
							endNumber = 36;
							startNumber = 5;
							tempTitle[j] = "7分区和值";
							tempKey[j] = "7";
							break;
						case 5:
							endNumber = 44;
							startNumber = 6;
							tempTitle[j] = "9分区和值";
							tempKey[j] = "9";
							break;
						case 6:
							endNumber = 58;
							startNumber = 7;
							tempTitle[j] = "12分区和值";
							tempKey[j] = "12";
							break;
						case 7:
							endNumber = 85;
							startNumber = 9;
							break;
						default:
							break;
						}
					}else if (zbTitle.equals("余数和值")) { 
						switch (j) {
						case 0:
							// For 余数和值, j = 0 gives "0" to "10" (11 entries) and j = 6 below gives
							// "2" to "39" (38 entries).
							endNumber = 11;
							startNumber = 0;
							break;
						case 1:
							endNumber = 16;
							startNumber = 0;
							break;
						case 2:
							endNumber = 21;
							startNumber = 0;
							break;
						case 3:
							endNumber = 26;
							startNumber = 0;
							break;
						case 4:
							endNumber = 31;
							startNumber = 0;
							break;
						case 5:
							endNumber = 35;
							startNumber = 1;
							break;
						case 6:
							endNumber = 40;
							startNumber = 2;
							break;
						default:
							break;
						}
					}
					// The array length is endNumber - startNumber, which matches the loop exactly,
					// so every slot receives a label.
					String[] options = new String[endNumber - startNumber  ];
					for (int k = startNumber; k < endNumber; k++) { 
						options[k- startNumber] = "" + k;
					} 
					// The rows reuse the SSQ_FQHZ titles and keys for both indicators; only the
					// group title and key pair and the value range differ.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[0], SSConstant.SSQ_FQHZ_KEYS[0], tempTitle[j], tempKey[j]), options, options, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[1], SSConstant.SSQ_FQHZ_KEYS[1], tempTitle[j], tempKey[j]), SSConstant.HEZHI_DX, j); 
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[2], SSConstant.SSQ_FQHZ_KEYS[2], tempTitle[j], tempKey[j]), SSConstant.HEZHI_JO, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[3], SSConstant.SSQ_FQHZ_KEYS[3], tempTitle[j], tempKey[j]), SSConstant.HEZHI_ZH, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[4], SSConstant.SSQ_FQHZ_KEYS[4], tempTitle[j], tempKey[j]), SSConstant.HEZHI_DZX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[5], SSConstant.SSQ_FQHZ_KEYS[5], tempTitle[j], tempKey[j]), SSConstant.HEZHI_SPJ, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[6], SSConstant.SSQ_FQHZ_KEYS[6], tempTitle[j], tempKey[j]), SSConstant.THREE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[7], SSConstant.SSQ_FQHZ_KEYS[7], tempTitle[j], tempKey[j]), SSConstant.FOUR_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[8], SSConstant.SSQ_FQHZ_KEYS[8], tempTitle[j], tempKey[j]), SSConstant.FIVE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[9], SSConstant.SSQ_FQHZ_KEYS[9], tempTitle[j], tempKey[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 6), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[10], SSConstant.SSQ_FQHZ_KEYS[10], tempTitle[j], tempKey[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 7), j);

					// Group 0 of 余数和值 leaves out two rows here (title indices 11 and 12) and two
					// further down (18 and 19). Every 分区和值 group, and every other 余数和值 group, gets
					// them.
					if (j>0 || zbTitle.equals("分区和值")) {
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[11], SSConstant.SSQ_FQHZ_KEYS[11], tempTitle[j], tempKey[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 8), j);
						// This row slices NINETEEN_NUMBERS, indices 0 to 8, nine entries, where
						// the neighbouring rows slice NINE_NUMBERS.
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[12], SSConstant.SSQ_FQHZ_KEYS[12], tempTitle[j], tempKey[j]), Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 9), j);
					} 

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[13], SSConstant.SSQ_FQHZ_KEYS[13], tempTitle[j], tempKey[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[14], SSConstant.SSQ_FQHZ_KEYS[14], tempTitle[j], tempKey[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[15], SSConstant.SSQ_FQHZ_KEYS[15], tempTitle[j], tempKey[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[16], SSConstant.SSQ_FQHZ_KEYS[16], tempTitle[j], tempKey[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[17], SSConstant.SSQ_FQHZ_KEYS[17], tempTitle[j], tempKey[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
					if (j>0 || zbTitle.equals("分区和值")) {
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[18], SSConstant.SSQ_FQHZ_KEYS[18], tempTitle[j], tempKey[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[19], SSConstant.SSQ_FQHZ_KEYS[19], tempTitle[j], tempKey[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
					} 
				}
			} else if (zbTitle.equals("五行")) {
				// Five rows on SSQ_WX and five on SIX_NUMBERS, reading indices 0 to 4 and 6 to 10.
				ssbase.addSsrowBase(SSConstant.SSQ_WX_TITLES[0], SSConstant.SSQ_WX_KEYS[0], SSConstant.SSQ_WX);
				ssbase.addSsrowBase(SSConstant.SSQ_WX_TITLES[1], SSConstant.SSQ_WX_KEYS[1], SSConstant.SSQ_WX);
				ssbase.addSsrowBase(SSConstant.SSQ_WX_TITLES[2], SSConstant.SSQ_WX_KEYS[2], SSConstant.SSQ_WX);
				ssbase.addSsrowBase(SSConstant.SSQ_WX_TITLES[3], SSConstant.SSQ_WX_KEYS[3], SSConstant.SSQ_WX);
				ssbase.addSsrowBase(SSConstant.SSQ_WX_TITLES[4], SSConstant.SSQ_WX_KEYS[4], SSConstant.SSQ_WX);
				ssbase.addSsrowBase(SSConstant.SSQ_WX_TITLES[6], SSConstant.SSQ_WX_KEYS[6], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WX_TITLES[7], SSConstant.SSQ_WX_KEYS[7], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WX_TITLES[8], SSConstant.SSQ_WX_KEYS[8], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WX_TITLES[9], SSConstant.SSQ_WX_KEYS[9], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WX_TITLES[10], SSConstant.SSQ_WX_KEYS[10], SSConstant.SIX_NUMBERS);
			} else if (zbTitle.equals("连号") || zbTitle.equals("重邻隔间远") || zbTitle.equals("尾数个数") || zbTitle.equals("尾数大小") || zbTitle.equals("尾数奇偶")
					|| zbTitle.equals("尾数质合") || zbTitle.equals("尾数阴阳") || zbTitle.equals("尾数大中小") || zbTitle.equals("尾数012路")
					|| zbTitle.equals("尾数升平降") || zbTitle.equals("号码胆组") || zbTitle.equals("尾数胆组")) {
				// The outer test only routes these twelve titles into this block; the inner chain
				// then picks one layout per title, and a routed title that matches no inner test
				// gets no rows.
				if (zbTitle.equals("连号")) {
					// Three of the four rows take the first five entries of SIX_WSGS_NUMBERS, each
					// as its own copy; the second row uses THREE_NUMBERS.
					ssbase.addSsrowBase(SSConstant.SSQ_LH_TITLES[0], SSConstant.SSQ_LH_KEYS[0], Arrays.copyOfRange(SSConstant.SIX_WSGS_NUMBERS, 0,5));
					ssbase.addSsrowBase(SSConstant.SSQ_LH_TITLES[1], SSConstant.SSQ_LH_KEYS[1], SSConstant.THREE_NUMBERS);
					ssbase.addSsrowBase(SSConstant.SSQ_LH_TITLES[2], SSConstant.SSQ_LH_KEYS[2], Arrays.copyOfRange(SSConstant.SIX_WSGS_NUMBERS, 0,5));
					ssbase.addSsrowBase(SSConstant.SSQ_LH_TITLES[3], SSConstant.SSQ_LH_KEYS[3], Arrays.copyOfRange(SSConstant.SIX_WSGS_NUMBERS, 0,5));
				} else if (zbTitle.equals("重邻隔间远")) {
					// Ten rows: indices 0 to 4 on SSQ_CLGJY and 6 to 10 on SIX_NUMBERS, with index
					// 5 skipped.
					ssbase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[0], SSConstant.SSQ_CLGJY_KEYS[0], SSConstant.SSQ_CLGJY);
					ssbase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[1], SSConstant.SSQ_CLGJY_KEYS[1], SSConstant.SSQ_CLGJY);
					ssbase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[2], SSConstant.SSQ_CLGJY_KEYS[2], SSConstant.SSQ_CLGJY);
					ssbase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[3], SSConstant.SSQ_CLGJY_KEYS[3], SSConstant.SSQ_CLGJY);
					ssbase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[4], SSConstant.SSQ_CLGJY_KEYS[4], SSConstant.SSQ_CLGJY);
					ssbase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[6], SSConstant.SSQ_CLGJY_KEYS[6], SSConstant.SIX_NUMBERS);
					ssbase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[7], SSConstant.SSQ_CLGJY_KEYS[7], SSConstant.SIX_NUMBERS);
					ssbase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[8], SSConstant.SSQ_CLGJY_KEYS[8], SSConstant.SIX_NUMBERS);
					ssbase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[9], SSConstant.SSQ_CLGJY_KEYS[9], SSConstant.SIX_NUMBERS);
					ssbase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[10], SSConstant.SSQ_CLGJY_KEYS[10], SSConstant.SIX_NUMBERS);
				} else if (zbTitle.equals("尾数个数")) {
					ssbase.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[0], SSConstant.SSQ_WSGS_KEYS[0], Arrays.copyOfRange(SSConstant.SIX_WSGS_NUMBERS, 0, 5));
					ssbase.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[1], SSConstant.SSQ_WSGS_KEYS[1], SSConstant.THREE_NUMBERS);
					// Four entries of TEN_FROM_1_NUMBERS, indices 1 to 4; the last two rows of
					// 尾数个数 use SIX_NUMBERS.
					ssbase.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[2], SSConstant.SSQ_WSGS_KEYS[2], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 5
					));
					ssbase.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[3], SSConstant.SSQ_WSGS_KEYS[3], SSConstant.SIX_NUMBERS);
					ssbase.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[4], SSConstant.SSQ_WSGS_KEYS[4], SSConstant.SIX_NUMBERS);
				} else if (zbTitle.equals("尾数大小")) {
					// The 尾数 attribute branches read indices 0 to 5 with a BW_* array and then
					// index 6 onward with SIX_NUMBERS. Here index 5 is read, unlike in the
					// number-attribute branches higher up.
					ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[0], SSConstant.SSQ_WSDX_KEYS[0], SSConstant.BW_DX);
					ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[1], SSConstant.SSQ_WSDX_KEYS[1], SSConstant.BW_DX);
					ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[2], SSConstant.SSQ_WSDX_KEYS[2], SSConstant.BW_DX);
					ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[3], SSConstant.SSQ_WSDX_KEYS[3], SSConstant.BW_DX);
					ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[4], SSConstant.SSQ_WSDX_KEYS[4], SSConstant.BW_DX);
					ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[5], SSConstant.SSQ_WSDX_KEYS[5], SSConstant.BW_DX);
					ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[6], SSConstant.SSQ_WSDX_KEYS[6], SSConstant.SIX_NUMBERS);
					ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[7], SSConstant.SSQ_WSDX_KEYS[7], SSConstant.SIX_NUMBERS);
				} else if (zbTitle.equals("尾数奇偶")) {
					// Eight rows: six on BW_JO and two on SIX_NUMBERS, the same layout as 尾数大小.
					ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[0], SSConstant.SSQ_WSJO_KEYS[0], SSConstant.BW_JO);
					ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[1], SSConstant.SSQ_WSJO_KEYS[1], SSConstant.BW_JO);
					ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[2], SSConstant.SSQ_WSJO_KEYS[2], SSConstant.BW_JO);
					ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[3], SSConstant.SSQ_WSJO_KEYS[3], SSConstant.BW_JO);
					ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[4], SSConstant.SSQ_WSJO_KEYS[4], SSConstant.BW_JO);
					ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[5], SSConstant.SSQ_WSJO_KEYS[5], SSConstant.BW_JO);
					ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[6], SSConstant.SSQ_WSJO_KEYS[6], SSConstant.SIX_NUMBERS);
					ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[7], SSConstant.SSQ_WSJO_KEYS[7], SSConstant.SIX_NUMBERS);
				} else if (zbTitle.equals("尾数质合")) {
					// Eight rows: six on BW_ZH and two on SIX_NUMBERS.
					ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[0], SSConstant.SSQ_WSZH_KEYS[0], SSConstant.BW_ZH);
					ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[1], SSConstant.SSQ_WSZH_KEYS[1], SSConstant.BW_ZH);
					ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[2], SSConstant.SSQ_WSZH_KEYS[2], SSConstant.BW_ZH);
					ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[3], SSConstant.SSQ_WSZH_KEYS[3], SSConstant.BW_ZH);
					ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[4], SSConstant.SSQ_WSZH_KEYS[4], SSConstant.BW_ZH);
					ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[5], SSConstant.SSQ_WSZH_KEYS[5], SSConstant.BW_ZH);
					ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[6], SSConstant.SSQ_WSZH_KEYS[6], SSConstant.SIX_NUMBERS);
					ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[7], SSConstant.SSQ_WSZH_KEYS[7], SSConstant.SIX_NUMBERS);
				} else if (zbTitle.equals("尾数阴阳")) {
					// Eight rows: six on BW_YY and two on SIX_NUMBERS.
					ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[0], SSConstant.SSQ_WSYY_KEYS[0], SSConstant.BW_YY);
					ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[1], SSConstant.SSQ_WSYY_KEYS[1], SSConstant.BW_YY);
					ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[2], SSConstant.SSQ_WSYY_KEYS[2], SSConstant.BW_YY);
					ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[3], SSConstant.SSQ_WSYY_KEYS[3], SSConstant.BW_YY);
					ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[4], SSConstant.SSQ_WSYY_KEYS[4], SSConstant.BW_YY);
					ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[5], SSConstant.SSQ_WSYY_KEYS[5], SSConstant.BW_YY);
					ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[6], SSConstant.SSQ_WSYY_KEYS[6], SSConstant.SIX_NUMBERS);
					ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[7], SSConstant.SSQ_WSYY_KEYS[7], SSConstant.SIX_NUMBERS);
				} else if (zbTitle.equals("尾数大中小")) {
					// 尾数大中小 adds a third SIX_NUMBERS row at index 8, for nine rows; 尾数012路 and
					// 尾数升平降 do the same.
					ssbase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[0], SSConstant.SSQ_WSDZX_KEYS[0], SSConstant.BW_DZX);
					ssbase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[1], SSConstant.SSQ_WSDZX_KEYS[1], SSConstant.BW_DZX);
					ssbase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[2], SSConstant.SSQ_WSDZX_KEYS[2], SSConstant.BW_DZX);
					ssbase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[3], SSConstant.SSQ_WSDZX_KEYS[3], SSConstant.BW_DZX);
					ssbase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[4], SSConstant.SSQ_WSDZX_KEYS[4], SSConstant.BW_DZX);
					ssbase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[5], SSConstant.SSQ_WSDZX_KEYS[5], SSConstant.BW_DZX);
					ssbase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[6], SSConstant.SSQ_WSDZX_KEYS[6], SSConstant.SIX_NUMBERS);
					ssbase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[7], SSConstant.SSQ_WSDZX_KEYS[7], SSConstant.SIX_NUMBERS);
					ssbase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[8], SSConstant.SSQ_WSDZX_KEYS[8], SSConstant.SIX_NUMBERS);
				} else if (zbTitle.equals("尾数012路")) {
					// Nine rows: six on BW_012, then three SIX_NUMBERS rows at indices 6 to 8.
					ssbase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[0], SSConstant.SSQ_WS012_KEYS[0], SSConstant.BW_012);
					ssbase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[1], SSConstant.SSQ_WS012_KEYS[1], SSConstant.BW_012);
					ssbase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[2], SSConstant.SSQ_WS012_KEYS[2], SSConstant.BW_012);
					ssbase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[3], SSConstant.SSQ_WS012_KEYS[3], SSConstant.BW_012);
					ssbase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[4], SSConstant.SSQ_WS012_KEYS[4], SSConstant.BW_012);
					ssbase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[5], SSConstant.SSQ_WS012_KEYS[5], SSConstant.BW_012);
					ssbase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[6], SSConstant.SSQ_WS012_KEYS[6], SSConstant.SIX_NUMBERS);
					ssbase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[7], SSConstant.SSQ_WS012_KEYS[7], SSConstant.SIX_NUMBERS);
					ssbase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[8], SSConstant.SSQ_WS012_KEYS[8], SSConstant.SIX_NUMBERS);
				} else if (zbTitle.equals("尾数升平降")) {
					// Nine rows: six on BW_SPJ and three SIX_NUMBERS rows.
					ssbase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[0], SSConstant.SSQ_WSSPJ_KEYS[0], SSConstant.BW_SPJ);
					ssbase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[1], SSConstant.SSQ_WSSPJ_KEYS[1], SSConstant.BW_SPJ);
					ssbase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[2], SSConstant.SSQ_WSSPJ_KEYS[2], SSConstant.BW_SPJ);
					ssbase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[3], SSConstant.SSQ_WSSPJ_KEYS[3], SSConstant.BW_SPJ);
					ssbase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[4], SSConstant.SSQ_WSSPJ_KEYS[4], SSConstant.BW_SPJ);
					ssbase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[5], SSConstant.SSQ_WSSPJ_KEYS[5], SSConstant.BW_SPJ);
					ssbase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[6], SSConstant.SSQ_WSSPJ_KEYS[6], SSConstant.SIX_NUMBERS);
					ssbase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[7], SSConstant.SSQ_WSSPJ_KEYS[7], SSConstant.SIX_NUMBERS);
					ssbase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[8], SSConstant.SSQ_WSSPJ_KEYS[8], SSConstant.SIX_NUMBERS);
				}else if (zbTitle.equals("号码胆组")) {
					// Builds 35 zero-padded labels, "01" to "35". This is the same set as
					// numberList1 but held in a separate String array.
					String[] options = new String[35];
					for (int k = 1; k < 36; k++) {// 小于 10 补零
						if (k < 10) {
							options[k-1] = "0" + k;
						} else {
							options[k-1] = "" + k;
						}
					}
					// Builds six groups, each with an empty group title and DANMA_GROUP_KEYS[j].
					// Every row passes its options twice and uses the five-argument SSRowBase
					// constructor with false last. All six groups share one options array.
					for(int j=0; j<6; j++){ 
						ssbase.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[0], SSConstant.DANMA_KEYS[0], "", SSConstant.DANMA_GROUP_KEYS[j], false), options, options, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[1], SSConstant.DANMA_KEYS[1], "", SSConstant.DANMA_GROUP_KEYS[j], false), SSConstant.SIX_NUMBERS, SSConstant.SIX_NUMBERS, j);
					}
				}else if (zbTitle.equals("尾数胆组")) {
					// A single group, index 0, with empty group title and key: digit options
					// TEN_NUMBERS, then SIX_NUMBERS.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[0], SSConstant.DANMA_KEYS[0], "", "", false), SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, 0);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[1], SSConstant.DANMA_KEYS[1], "", "", false), SSConstant.SIX_NUMBERS, SSConstant.SIX_NUMBERS, 0);
				}
			} else if (zbTitle.equals("首尾和")) {
				// options[j - 6] = j gives "6" to "66", 61 entries, and optionsZF gives "0" to
				// "60". The rows otherwise mirror the 和值 branch, with SSQ_HZ suffixes prefixed by
				// this title.
				String[] options = new String[61];
				for (int j = 6; j < 67; j++) {
					options[j - 6] = j + "";
				}
				String[] optionsZF = new String[61];
				for (int j = 0; j < 61; j++) {
					optionsZF[j] = "" + j;
				}
				// Twenty-one rows on SSQ_HZ indices 0 to 20; the first row passes options twice
				// and the last passes optionsZF twice.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[0], SSConstant.SSQ_HZ_KEYS[0], options, options);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[1], SSConstant.SSQ_HZ_KEYS[1], SSConstant.HEZHI_DX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[2], SSConstant.SSQ_HZ_KEYS[2], SSConstant.HEZHI_JO);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[3], SSConstant.SSQ_HZ_KEYS[3], SSConstant.HEZHI_ZH);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[4], SSConstant.SSQ_HZ_KEYS[4], SSConstant.HEZHI_DZX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[5], SSConstant.SSQ_HZ_KEYS[5], SSConstant.HEZHI_SPJ);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[6], SSConstant.SSQ_HZ_KEYS[6], SSConstant.THREE_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[7], SSConstant.SSQ_HZ_KEYS[7], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[8], SSConstant.SSQ_HZ_KEYS[8], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[9], SSConstant.SSQ_HZ_KEYS[9], Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 6));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[10], SSConstant.SSQ_HZ_KEYS[10], Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 7));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[11], SSConstant.SSQ_HZ_KEYS[11], Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 8));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[12], SSConstant.SSQ_HZ_KEYS[12], SSConstant.THREE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[13], SSConstant.SSQ_HZ_KEYS[13], SSConstant.FOUR_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[14], SSConstant.SSQ_HZ_KEYS[14], SSConstant.FIVE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[15], SSConstant.SSQ_HZ_KEYS[15], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[16], SSConstant.SSQ_HZ_KEYS[16], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[17], SSConstant.SSQ_HZ_KEYS[17], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[18], SSConstant.SSQ_HZ_KEYS[18], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[19], SSConstant.SSQ_HZ_KEYS[19], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 10));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[20], SSConstant.SSQ_HZ_KEYS[20], optionsZF, optionsZF);
			} else if (zbTitle.equals("首尾合")) {
				// Uses the same thirteen-row SSQ_SWH layout as 合值, with row titles prefixed by
				// this title.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[0], SSConstant.SSQ_SWH_KEYS[0],  SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[1], SSConstant.SSQ_SWH_KEYS[1], SSConstant.HEZHI_DX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[2], SSConstant.SSQ_SWH_KEYS[2], SSConstant.HEZHI_JO);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[3], SSConstant.SSQ_SWH_KEYS[3], SSConstant.HEZHI_ZH);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[4], SSConstant.SSQ_SWH_KEYS[4], SSConstant.HEZHI_DZX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[5], SSConstant.SSQ_SWH_KEYS[5], SSConstant.HEZHI_SPJ);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[6], SSConstant.SSQ_SWH_KEYS[6], SSConstant.THREE_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[7], SSConstant.SSQ_SWH_KEYS[7], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[8], SSConstant.SSQ_SWH_KEYS[8], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[9], SSConstant.SSQ_SWH_KEYS[9], SSConstant.THREE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[10], SSConstant.SSQ_SWH_KEYS[10], SSConstant.FOUR_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[11], SSConstant.SSQ_SWH_KEYS[11], SSConstant.FIVE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[12], SSConstant.SSQ_SWH_KEYS[12], SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
			} else if (zbTitle.equals("极距")) {
				// options[j - 4] = j gives "4" to "34", 31 entries, and optionsZF gives "0" to
				// "30".
				String[] options = new String[31];
				for (int j = 4; j < 35; j++) {
					options[j - 4] = j + "";
				}
				String[] optionsZF = new String[31];
				for (int j = 0; j < 31; j++) {
					optionsZF[j] = "" + j;
				}
				// The same twenty-one-row SSQ_HZ layout as 和值 and 首尾和, differing only in the two
				// generated ranges.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[0], SSConstant.SSQ_HZ_KEYS[0], options, options);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[1], SSConstant.SSQ_HZ_KEYS[1], SSConstant.HEZHI_DX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[2], SSConstant.SSQ_HZ_KEYS[2], SSConstant.HEZHI_JO);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[3], SSConstant.SSQ_HZ_KEYS[3], SSConstant.HEZHI_ZH);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[4], SSConstant.SSQ_HZ_KEYS[4], SSConstant.HEZHI_DZX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[5], SSConstant.SSQ_HZ_KEYS[5], SSConstant.HEZHI_SPJ);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[6], SSConstant.SSQ_HZ_KEYS[6], SSConstant.THREE_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[7], SSConstant.SSQ_HZ_KEYS[7], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[8], SSConstant.SSQ_HZ_KEYS[8], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[9], SSConstant.SSQ_HZ_KEYS[9], Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 6));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[10], SSConstant.SSQ_HZ_KEYS[10], Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 7));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[11], SSConstant.SSQ_HZ_KEYS[11], Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 8));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[12], SSConstant.SSQ_HZ_KEYS[12], SSConstant.THREE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[13], SSConstant.SSQ_HZ_KEYS[13], SSConstant.FOUR_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[14], SSConstant.SSQ_HZ_KEYS[14], SSConstant.FIVE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[15], SSConstant.SSQ_HZ_KEYS[15], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[16], SSConstant.SSQ_HZ_KEYS[16], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[17], SSConstant.SSQ_HZ_KEYS[17], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[18], SSConstant.SSQ_HZ_KEYS[18], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[19], SSConstant.SSQ_HZ_KEYS[19], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 10));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[20], SSConstant.SSQ_HZ_KEYS[20], optionsZF, optionsZF);
			} else if (zbTitle.equals("极距尾数")) {
				// Thirteen SSQ_SWH rows prefixed with this title, the same layout as 首尾合.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[0], SSConstant.SSQ_SWH_KEYS[0],  SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[1], SSConstant.SSQ_SWH_KEYS[1], SSConstant.HEZHI_DX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[2], SSConstant.SSQ_SWH_KEYS[2], SSConstant.HEZHI_JO);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[3], SSConstant.SSQ_SWH_KEYS[3], SSConstant.HEZHI_ZH);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[4], SSConstant.SSQ_SWH_KEYS[4], SSConstant.HEZHI_DZX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[5], SSConstant.SSQ_SWH_KEYS[5], SSConstant.HEZHI_SPJ);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[6], SSConstant.SSQ_SWH_KEYS[6], SSConstant.THREE_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[7], SSConstant.SSQ_SWH_KEYS[7], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[8], SSConstant.SSQ_SWH_KEYS[8], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[9], SSConstant.SSQ_SWH_KEYS[9], SSConstant.THREE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[10], SSConstant.SSQ_SWH_KEYS[10], SSConstant.FOUR_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[11], SSConstant.SSQ_SWH_KEYS[11], SSConstant.FIVE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[12], SSConstant.SSQ_SWH_KEYS[12], SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
			} else if(zbTitle.equals("定位遗漏")){
				// count fixes seven groups. The group titles and keys come from DLT_DXYL_GROUP_*
				// and replace the arrays allocated just before, so those constants must hold at
				// least seven entries.
				String[] tempTitle = null;
				String[] tempKey = null; 
				int count = 7; 
				tempTitle = new String[count]; 
				tempKey  = new String[count]; 
				if (zbTitle.equals("定位遗漏")) {
					tempTitle = SSConstant.DLT_DXYL_GROUP_TITLES;
					tempKey  = SSConstant.DLT_DXYL_GROUP_KEYS; 
				}
				for (int j = 0; j < count; j++) {
					// Each group gets eight rows: TEN_NUMBERS passed twice at both ends, with the
					// six HEZHI_* arrays in between in the AC值 order.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[0], SSConstant.SSQ_AC_KEYS[0], tempTitle[j], tempKey[j]), SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[1], SSConstant.SSQ_AC_KEYS[1], tempTitle[j], tempKey[j]), SSConstant.HEZHI_DX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[2], SSConstant.SSQ_AC_KEYS[2], tempTitle[j], tempKey[j]), SSConstant.HEZHI_JO, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[3], SSConstant.SSQ_AC_KEYS[3], tempTitle[j], tempKey[j]), SSConstant.HEZHI_ZH, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[4], SSConstant.SSQ_AC_KEYS[4], tempTitle[j], tempKey[j]), SSConstant.HEZHI_DZX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[5], SSConstant.SSQ_AC_KEYS[5], tempTitle[j], tempKey[j]), SSConstant.HEZHI_012, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[6], SSConstant.SSQ_AC_KEYS[6], tempTitle[j], tempKey[j]), SSConstant.HEZHI_SPJ, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[7], SSConstant.SSQ_AC_KEYS[7], tempTitle[j], tempKey[j]), SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);
				} 
			} else if (zbTitle.equals("尾数") || zbTitle.equals("尾数邻期和") || zbTitle.equals("尾数邻期合")) {
				// option starts with ten slots and is enlarged to 19 for the two 邻期 titles. The
				// fill loop then writes "0" up to length - 1, so 尾数 gets "0" to "9" and 尾数邻期和 gets
				// "0" to "18".
				String[] tempTitle = new String[6];
				String[] tempKey = new String[6];
				String[] option = new String[10];
				if (zbTitle.equals("尾数")) {
					tempTitle = SSConstant.SSQ_WS_GROUP_TITLES;
					tempKey = SSConstant.SSQ_WS_GROUP_KEYS;
				} else if (zbTitle.equals("尾数邻期和")) {
					tempTitle = SSConstant.SSQ_WSLJHE_GROUP_TITLES;
					tempKey = SSConstant.SSQ_WSLJHE_GROUP_KEYS;
					option = new String[19];
				} else if (zbTitle.equals("尾数邻期合")) {
					tempTitle = SSConstant.SSQ_WSLJH_GROUP_TITLES;
					tempKey = SSConstant.SSQ_WSLJH_GROUP_KEYS;
					option = new String[19];
				}
				for (int k = 0; k < option.length; k++) {
					option[k] = "" + k;
				}
				// 尾数邻期合 discards its filled 19-entry array and uses TEN_NUMBERS instead. This step
				// must come after the fill loop, or the fill would write into the constant.
				if (zbTitle.equals("尾数邻期合")) {
					option = SSConstant.TEN_NUMBERS;
				}
				// Builds five groups, j = 0 to 4, each using index j of the chosen group arrays.
				// The first and last rows of every group share one option array, passed twice.
				for (int j = 0; j < 5; j++) {
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[0], SSConstant.SSQ_AC_KEYS[0], tempTitle[j], tempKey[j]), option, option, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[1], SSConstant.SSQ_AC_KEYS[1], tempTitle[j], tempKey[j]), SSConstant.HEZHI_DX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[2], SSConstant.SSQ_AC_KEYS[2], tempTitle[j], tempKey[j]), SSConstant.HEZHI_JO, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[3], SSConstant.SSQ_AC_KEYS[3], tempTitle[j], tempKey[j]), SSConstant.HEZHI_ZH, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[4], SSConstant.SSQ_AC_KEYS[4], tempTitle[j], tempKey[j]), SSConstant.HEZHI_012, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[5], SSConstant.SSQ_AC_KEYS[5], tempTitle[j], tempKey[j]), SSConstant.HEZHI_DZX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[6], SSConstant.SSQ_AC_KEYS[6], tempTitle[j], tempKey[j]), SSConstant.HEZHI_SPJ, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[7], SSConstant.SSQ_AC_KEYS[7], tempTitle[j], tempKey[j]), option, option, j);
				}
			} else if (zbTitle.equals("尾数两码和") || zbTitle.equals("尾数两码合") || zbTitle.equals("尾数两码差") || zbTitle.equals("组选遗漏")) {
				// TEN_NUMBERS is the default for 尾数两码合, 尾数两码差 and 组选遗漏. Only 尾数两码和 builds 19-entry
				// lists, "0" to "18", as two separate arrays with equal content.
				String[] options = SSConstant.TEN_NUMBERS;

				String[] optionsZF = SSConstant.TEN_NUMBERS; 

				// count is 17 for the three 尾数两码 titles and drops to 6 for 组选遗漏. The selected
				// group arrays must have an entry at every index the loop below uses.
				int count = 17;
				String[] tempTitle = new String[count]; 
				String[] tempKey  = new String[count]; 
				if (zbTitle.equals("尾数两码和")) {
					tempTitle = SSConstant.SSQ_WSHE_GROUP_TITLES;
					tempKey  = SSConstant.SSQ_WSHE_GROUP_KEYS; 
					
					options = new String[19];
					optionsZF = new String[19];
					for (int k = 0; k < options.length; k++) {
						options[k] = "" +  k;
						optionsZF[k] = "" +  k;
					}
					
				}else if (zbTitle.equals("尾数两码合")) {
					tempTitle = SSConstant.SSQ_WSH_GROUP_TITLES;
					tempKey  = SSConstant.SSQ_WSH_GROUP_KEYS; 
				}else if (zbTitle.equals("尾数两码差")) {
					tempTitle = SSConstant.SSQ_WSC_GROUP_TITLES;
					tempKey  = SSConstant.SSQ_WSC_GROUP_KEYS; 
				}else if (zbTitle.equals("组选遗漏")) {
					count = 6 ;
					tempTitle = new String[count]; 
					tempKey  = new String[count]; 
					tempTitle = SSConstant.SSQ_ZXYL_GROUP_TITLES;
					tempKey = SSConstant.SSQ_ZXYL_GROUP_KEYS; 
				} 
				for (int j = 0;j < count; j++) {
					// 组选遗漏 keeps all six groups. The other titles keep j in 0 to 6, 8, 9 and 11,
					// so loop passes 12 to 16 add nothing and the group arrays are read only up to
					// index 11.
					if (zbTitle.equals("组选遗漏") || (j!=7&&j!=10 && j<=11)) {
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[0], SSConstant.SSQ_AC_KEYS[0], tempTitle[j], tempKey[j]), options, options, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[1], SSConstant.SSQ_AC_KEYS[1], tempTitle[j], tempKey[j]), SSConstant.HEZHI_DX, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[2], SSConstant.SSQ_AC_KEYS[2], tempTitle[j], tempKey[j]), SSConstant.HEZHI_JO, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[3], SSConstant.SSQ_AC_KEYS[3], tempTitle[j], tempKey[j]), SSConstant.HEZHI_ZH, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[4], SSConstant.SSQ_AC_KEYS[4], tempTitle[j], tempKey[j]), SSConstant.HEZHI_012, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[5], SSConstant.SSQ_AC_KEYS[5], tempTitle[j], tempKey[j]), SSConstant.HEZHI_DZX, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[6], SSConstant.SSQ_AC_KEYS[6], tempTitle[j], tempKey[j]), SSConstant.HEZHI_SPJ, j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[7], SSConstant.SSQ_AC_KEYS[7], tempTitle[j], tempKey[j]), optionsZF, optionsZF, j);
					}
				}
			}
			// Runs after the chain for every title, so zbList gets one SSBase per title in
			// TITLES_DLT order, including titles that no branch matched.
			zbList.add(ssbase);
			// Adds the title, after any renaming, as both text arguments of an SSItem. Since one
			// item is added per pass, numberList4 lines up one-to-one with the SSBase entries
			// added to zbList.
			numberList4.add(new SSItem(zbTitle, zbTitle, false));  
		} 
	} 
}
