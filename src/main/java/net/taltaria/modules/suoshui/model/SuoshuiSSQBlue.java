/*
 * Builds the whole row layout for one lot id while the object is being constructed. It first fills
 * numberList1 with sixteen zero-padded number labels. It then walks SSConstant.TITLES_SSQ in order
 * and makes one SSBase per title, holding the title, the key at the same index, a tooltip from the
 * static map, the lot id and the index. Each SSBase is filled with rows through the addSsrowBase
 * overloads, with row titles, keys and option arrays chosen by the title text. Each finished
 * SSBase is appended to zbList and the title to numberList4, so both lists follow TITLES_SSQ
 * order.
 */
package net.taltaria.modules.suoshui.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.taltaria.modules.suoshui.SSConstant;

/**
 * The class has only a constructor and one static map, and all of its work happens during
 * construction. The inherited lists numberList1, numberList4 and zbList must already be non-null
 * when super(lotId) returns, because the body adds to them straight away.
 */
public class SuoshuiSSQBlue extends Suoshui {

	/**
	 * Read in the constructor by indicator title when each SSBase is built. Entries must therefore
	 * be in place before an instance is created if they are to reach that instance. The map is
	 * static, so every instance reads the same entries.
	 */
	public static final Map<String, String> TOOLTIP_SSQ_MAP = new HashMap<String, String>();

	/**
	 * lotId is handed to the superclass and stamped onto every SSBase through setLotid. Nothing in
	 * this constructor checks it for null or empty.
	 */
	public SuoshuiSSQBlue(String lotId) {
		super(lotId);
		// Fills numberList1 with the labels 1 to 16, because the bound is i < 17. Values below 10
		// get a leading zero so every label has two characters. For example, i=7 gives "07" and
		// i=12 gives "12". Each item is created with true as its second argument.
		for (int i = 1; i < 17; i++) {
			if (i < 10) {
				numberList1.add(new SSItem("0" + i, true));
			} else {
				numberList1.add(new SSItem(i + "", true));
			}
		}

		// KEYS_SSQ is read at the same index as TITLES_SSQ, so it must be at least as long or the
		// loop throws ArrayIndexOutOfBoundsException. The number of titles decides how many SSBase
		// objects are made and appended.
		for (int i = 0; i < SSConstant.TITLES_SSQ.length; i++) {
			String zbTitle = SSConstant.TITLES_SSQ[i];
			SSBase ssbase = new SSBase(zbTitle, SSConstant.KEYS_SSQ[i]);
			// HashMap.get returns null for a title with no entry, so setTooltip can receive null
			// here when the map was not filled for that title.
			ssbase.setTooltip(TOOLTIP_SSQ_MAP.get(zbTitle));
			ssbase.setLotid(lotId);
			// The index is the title's position in TITLES_SSQ. It is also the order in which the
			// finished SSBase is appended to zbList at the end of this iteration.
			ssbase.setIndex(i);

			// Rows are chosen by exact String.equals on the title, tested from top to bottom, and
			// the first matching branch wins. A title that matches no branch leaves the SSBase
			// with no rows, but it is still added to zbList and numberList4 at the end of the
			// iteration.
			if (zbTitle.equals("倍数")) {
				// 倍数 gets eleven flat rows from SSQ_BS_TITLES and SSQ_BS_KEYS. Indexes 0 to 5
				// share FIVE_PRIME_DOWN_NUMBERS, index 6 uses FIVE_NUMBERS and indexes 7 to 10 use
				// SEVEN_NUMBERS. Both constant arrays therefore need at least eleven entries.
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[0], SSConstant.SSQ_BS_KEYS[0], SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[1], SSConstant.SSQ_BS_KEYS[1], SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[2], SSConstant.SSQ_BS_KEYS[2], SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[3], SSConstant.SSQ_BS_KEYS[3], SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[4], SSConstant.SSQ_BS_KEYS[4], SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[5], SSConstant.SSQ_BS_KEYS[5], SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[6], SSConstant.SSQ_BS_KEYS[6], SSConstant.FIVE_NUMBERS);

				// From here to the end of this branch, the last four 倍数 rows all offer
				// SEVEN_NUMBERS.
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[7], SSConstant.SSQ_BS_KEYS[7], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[8], SSConstant.SSQ_BS_KEYS[8], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[9], SSConstant.SSQ_BS_KEYS[9], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[10], SSConstant.SSQ_BS_KEYS[10], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("字头")) {
				// 字头 takes twelve rows from SSQ_ZT_*. Indexes 0 and 1 use THREE_NUMBERS, 2 to 5
				// FOUR_NUMBERS, 6 to 8 SEVEN_NUMBERS, 9 FIVE_NUMBERS, 10 FOUR_FROM_1_NUMBERS and
				// 11 FOUR_NUMBERS again. Unlike most flat branches, the option arrays change
				// several times along the list rather than in two blocks.
				ssbase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[0], SSConstant.SSQ_ZT_KEYS[0], SSConstant.THREE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[1], SSConstant.SSQ_ZT_KEYS[1], SSConstant.THREE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[2], SSConstant.SSQ_ZT_KEYS[2], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[3], SSConstant.SSQ_ZT_KEYS[3], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[4], SSConstant.SSQ_ZT_KEYS[4], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[5], SSConstant.SSQ_ZT_KEYS[5], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[6], SSConstant.SSQ_ZT_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[7], SSConstant.SSQ_ZT_KEYS[7], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[8], SSConstant.SSQ_ZT_KEYS[8], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[9], SSConstant.SSQ_ZT_KEYS[9], SSConstant.FIVE_NUMBERS);

				ssbase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[10], SSConstant.SSQ_ZT_KEYS[10], SSConstant.FOUR_FROM_1_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_ZT_TITLES[11], SSConstant.SSQ_ZT_KEYS[11], SSConstant.FOUR_NUMBERS);
			} else if (zbTitle.equals("波色")) {
				// 波色 and the flat branches after it, down to 热温冷, share one shape. The first six
				// rows offer the category's own option array and the remaining rows offer
				// SEVEN_NUMBERS. Here that is nine rows from SSQ_BSE_*, with indexes 6 to 8 on
				// SEVEN_NUMBERS.
				ssbase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[0], SSConstant.SSQ_BSE_KEYS[0], SSConstant.SSQ_BSE);
				ssbase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[1], SSConstant.SSQ_BSE_KEYS[1], SSConstant.SSQ_BSE);
				ssbase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[2], SSConstant.SSQ_BSE_KEYS[2], SSConstant.SSQ_BSE);
				ssbase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[3], SSConstant.SSQ_BSE_KEYS[3], SSConstant.SSQ_BSE);
				ssbase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[4], SSConstant.SSQ_BSE_KEYS[4], SSConstant.SSQ_BSE);
				ssbase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[5], SSConstant.SSQ_BSE_KEYS[5], SSConstant.SSQ_BSE);
				ssbase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[6], SSConstant.SSQ_BSE_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[7], SSConstant.SSQ_BSE_KEYS[7], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BSE_TITLES[8], SSConstant.SSQ_BSE_KEYS[8], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("大小")) {
				// 大小 has eight rows: indexes 0 to 5 over SSQ_DX and indexes 6 and 7 over
				// SEVEN_NUMBERS. SSQ_DX_TITLES and SSQ_DX_KEYS are read only up to index 7.
				ssbase.addSsrowBase(SSConstant.SSQ_DX_TITLES[0], SSConstant.SSQ_DX_KEYS[0], SSConstant.SSQ_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_DX_TITLES[1], SSConstant.SSQ_DX_KEYS[1], SSConstant.SSQ_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_DX_TITLES[2], SSConstant.SSQ_DX_KEYS[2], SSConstant.SSQ_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_DX_TITLES[3], SSConstant.SSQ_DX_KEYS[3], SSConstant.SSQ_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_DX_TITLES[4], SSConstant.SSQ_DX_KEYS[4], SSConstant.SSQ_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_DX_TITLES[5], SSConstant.SSQ_DX_KEYS[5], SSConstant.SSQ_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_DX_TITLES[6], SSConstant.SSQ_DX_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_DX_TITLES[7], SSConstant.SSQ_DX_KEYS[7], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("奇偶")) {
				// 奇偶 uses the same eight-row shape as 大小, with SSQ_JO on indexes 0 to 5 and
				// SEVEN_NUMBERS on 6 and 7.
				ssbase.addSsrowBase(SSConstant.SSQ_JO_TITLES[0], SSConstant.SSQ_JO_KEYS[0], SSConstant.SSQ_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_JO_TITLES[1], SSConstant.SSQ_JO_KEYS[1], SSConstant.SSQ_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_JO_TITLES[2], SSConstant.SSQ_JO_KEYS[2], SSConstant.SSQ_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_JO_TITLES[3], SSConstant.SSQ_JO_KEYS[3], SSConstant.SSQ_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_JO_TITLES[4], SSConstant.SSQ_JO_KEYS[4], SSConstant.SSQ_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_JO_TITLES[5], SSConstant.SSQ_JO_KEYS[5], SSConstant.SSQ_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_JO_TITLES[6], SSConstant.SSQ_JO_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JO_TITLES[7], SSConstant.SSQ_JO_KEYS[7], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("质合")) {
				// 质合 also has eight rows: six over SSQ_ZH and two over SEVEN_NUMBERS, read from
				// SSQ_ZH_TITLES and SSQ_ZH_KEYS.
				ssbase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[0], SSConstant.SSQ_ZH_KEYS[0], SSConstant.SSQ_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[1], SSConstant.SSQ_ZH_KEYS[1], SSConstant.SSQ_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[2], SSConstant.SSQ_ZH_KEYS[2], SSConstant.SSQ_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[3], SSConstant.SSQ_ZH_KEYS[3], SSConstant.SSQ_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[4], SSConstant.SSQ_ZH_KEYS[4], SSConstant.SSQ_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[5], SSConstant.SSQ_ZH_KEYS[5], SSConstant.SSQ_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[6], SSConstant.SSQ_ZH_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[7], SSConstant.SSQ_ZH_KEYS[7], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("012路")) {
				// 012路 has nine rows: SSQ_012 on indexes 0 to 5 and SEVEN_NUMBERS on indexes 6 to
				// 8, so the 012 title and key arrays need nine entries.
				ssbase.addSsrowBase(SSConstant.SSQ_012_TITLES[0], SSConstant.SSQ_012_KEYS[0], SSConstant.SSQ_012);
				ssbase.addSsrowBase(SSConstant.SSQ_012_TITLES[1], SSConstant.SSQ_012_KEYS[1], SSConstant.SSQ_012);
				ssbase.addSsrowBase(SSConstant.SSQ_012_TITLES[2], SSConstant.SSQ_012_KEYS[2], SSConstant.SSQ_012);
				ssbase.addSsrowBase(SSConstant.SSQ_012_TITLES[3], SSConstant.SSQ_012_KEYS[3], SSConstant.SSQ_012);
				ssbase.addSsrowBase(SSConstant.SSQ_012_TITLES[4], SSConstant.SSQ_012_KEYS[4], SSConstant.SSQ_012);
				ssbase.addSsrowBase(SSConstant.SSQ_012_TITLES[5], SSConstant.SSQ_012_KEYS[5], SSConstant.SSQ_012);
				ssbase.addSsrowBase(SSConstant.SSQ_012_TITLES[6], SSConstant.SSQ_012_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_012_TITLES[7], SSConstant.SSQ_012_KEYS[7], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_012_TITLES[8], SSConstant.SSQ_012_KEYS[8], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("大中小")) {
				// 大中小 has nine rows in the same six-plus-three shape, over SSQ_DZX and then
				// SEVEN_NUMBERS.
				ssbase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[0], SSConstant.SSQ_DZX_KEYS[0], SSConstant.SSQ_DZX);
				ssbase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[1], SSConstant.SSQ_DZX_KEYS[1], SSConstant.SSQ_DZX);
				ssbase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[2], SSConstant.SSQ_DZX_KEYS[2], SSConstant.SSQ_DZX);
				ssbase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[3], SSConstant.SSQ_DZX_KEYS[3], SSConstant.SSQ_DZX);
				ssbase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[4], SSConstant.SSQ_DZX_KEYS[4], SSConstant.SSQ_DZX);
				ssbase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[5], SSConstant.SSQ_DZX_KEYS[5], SSConstant.SSQ_DZX);
				ssbase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[6], SSConstant.SSQ_DZX_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[7], SSConstant.SSQ_DZX_KEYS[7], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_DZX_TITLES[8], SSConstant.SSQ_DZX_KEYS[8], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("升平降")) {
				// 升平降 has nine rows from SSQ_SPJ_*: six over SSQ_SPJ and three over SEVEN_NUMBERS.
				ssbase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[0], SSConstant.SSQ_SPJ_KEYS[0], SSConstant.SSQ_SPJ);
				ssbase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[1], SSConstant.SSQ_SPJ_KEYS[1], SSConstant.SSQ_SPJ);
				ssbase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[2], SSConstant.SSQ_SPJ_KEYS[2], SSConstant.SSQ_SPJ);
				ssbase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[3], SSConstant.SSQ_SPJ_KEYS[3], SSConstant.SSQ_SPJ);
				ssbase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[4], SSConstant.SSQ_SPJ_KEYS[4], SSConstant.SSQ_SPJ);
				ssbase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[5], SSConstant.SSQ_SPJ_KEYS[5], SSConstant.SSQ_SPJ);
				ssbase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[6], SSConstant.SSQ_SPJ_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[7], SSConstant.SSQ_SPJ_KEYS[7], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[8], SSConstant.SSQ_SPJ_KEYS[8], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("邻孤传")) {
				// 邻孤传 has nine rows from SSQ_LGC_*, with SSQ_LGC on the first six and
				// SEVEN_NUMBERS on the last three.
				ssbase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[0], SSConstant.SSQ_LGC_KEYS[0], SSConstant.SSQ_LGC);
				ssbase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[1], SSConstant.SSQ_LGC_KEYS[1], SSConstant.SSQ_LGC);
				ssbase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[2], SSConstant.SSQ_LGC_KEYS[2], SSConstant.SSQ_LGC);
				ssbase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[3], SSConstant.SSQ_LGC_KEYS[3], SSConstant.SSQ_LGC);
				ssbase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[4], SSConstant.SSQ_LGC_KEYS[4], SSConstant.SSQ_LGC);
				ssbase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[5], SSConstant.SSQ_LGC_KEYS[5], SSConstant.SSQ_LGC);
				ssbase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[6], SSConstant.SSQ_LGC_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[7], SSConstant.SSQ_LGC_KEYS[7], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_LGC_TITLES[8], SSConstant.SSQ_LGC_KEYS[8], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("复隔中")) {
				// 复隔中 has nine rows from SSQ_FGZ_*, with SSQ_FGZ on the first six and
				// SEVEN_NUMBERS on the last three.
				ssbase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[0], SSConstant.SSQ_FGZ_KEYS[0], SSConstant.SSQ_FGZ);
				ssbase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[1], SSConstant.SSQ_FGZ_KEYS[1], SSConstant.SSQ_FGZ);
				ssbase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[2], SSConstant.SSQ_FGZ_KEYS[2], SSConstant.SSQ_FGZ);
				ssbase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[3], SSConstant.SSQ_FGZ_KEYS[3], SSConstant.SSQ_FGZ);
				ssbase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[4], SSConstant.SSQ_FGZ_KEYS[4], SSConstant.SSQ_FGZ);
				ssbase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[5], SSConstant.SSQ_FGZ_KEYS[5], SSConstant.SSQ_FGZ);
				ssbase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[6], SSConstant.SSQ_FGZ_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[7], SSConstant.SSQ_FGZ_KEYS[7], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[8], SSConstant.SSQ_FGZ_KEYS[8], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("重斜跳")) {
				// 重斜跳 has nine rows from SSQ_CXT_*, with SSQ_CXT on the first six and
				// SEVEN_NUMBERS on the last three.
				ssbase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[0], SSConstant.SSQ_CXT_KEYS[0], SSConstant.SSQ_CXT);
				ssbase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[1], SSConstant.SSQ_CXT_KEYS[1], SSConstant.SSQ_CXT);
				ssbase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[2], SSConstant.SSQ_CXT_KEYS[2], SSConstant.SSQ_CXT);
				ssbase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[3], SSConstant.SSQ_CXT_KEYS[3], SSConstant.SSQ_CXT);
				ssbase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[4], SSConstant.SSQ_CXT_KEYS[4], SSConstant.SSQ_CXT);
				ssbase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[5], SSConstant.SSQ_CXT_KEYS[5], SSConstant.SSQ_CXT);
				ssbase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[6], SSConstant.SSQ_CXT_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[7], SSConstant.SSQ_CXT_KEYS[7], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_CXT_TITLES[8], SSConstant.SSQ_CXT_KEYS[8], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("热温冷")) {
				// 热温冷 has nine rows from SSQ_RWL_*, with SSQ_RWL on the first six and
				// SEVEN_NUMBERS on the last three.
				ssbase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[0], SSConstant.SSQ_RWL_KEYS[0], SSConstant.SSQ_RWL);
				ssbase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[1], SSConstant.SSQ_RWL_KEYS[1], SSConstant.SSQ_RWL);
				ssbase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[2], SSConstant.SSQ_RWL_KEYS[2], SSConstant.SSQ_RWL);
				ssbase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[3], SSConstant.SSQ_RWL_KEYS[3], SSConstant.SSQ_RWL);
				ssbase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[4], SSConstant.SSQ_RWL_KEYS[4], SSConstant.SSQ_RWL);
				ssbase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[5], SSConstant.SSQ_RWL_KEYS[5], SSConstant.SSQ_RWL);
				ssbase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[6], SSConstant.SSQ_RWL_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[7], SSConstant.SSQ_RWL_KEYS[7], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_RWL_TITLES[8], SSConstant.SSQ_RWL_KEYS[8], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("号码差数个数")) {
				// 号码差数个数 has twelve rows whose option arrays change almost row by row. Index 0
				// uses FOUR_NUMBERS, 1 SEVEN_NUMBERS, 2 SIX_NUMBERS, 3 FIVE_NUMBERS, 4 to 7
				// FOUR_NUMBERS, 8 THREE_NUMBERS and 9 TWO_NUMBERS. The last two rows are a slice
				// of TEN_FROM_1_NUMBERS and SIX_FROM_1_NUMBERS.
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[0], SSConstant.SSQ_HMCSGS_KEYS[0], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[1], SSConstant.SSQ_HMCSGS_KEYS[1], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[2], SSConstant.SSQ_HMCSGS_KEYS[2], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[3], SSConstant.SSQ_HMCSGS_KEYS[3], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[4], SSConstant.SSQ_HMCSGS_KEYS[4], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[5], SSConstant.SSQ_HMCSGS_KEYS[5], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[6], SSConstant.SSQ_HMCSGS_KEYS[6], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[7], SSConstant.SSQ_HMCSGS_KEYS[7], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[8], SSConstant.SSQ_HMCSGS_KEYS[8], SSConstant.THREE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[9], SSConstant.SSQ_HMCSGS_KEYS[9], SSConstant.TWO_NUMBERS);
				// copyOfRange with bounds 3 and 9 gives this row a new six-element array holding
				// entries 3 to 8 of TEN_FROM_1_NUMBERS. An end bound past the source length pads
				// with null, and a start past it throws.
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[10], SSConstant.SSQ_HMCSGS_KEYS[10],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 3, 9));
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[11], SSConstant.SSQ_HMCSGS_KEYS[11], SSConstant.SIX_FROM_1_NUMBERS);
			} else if (zbTitle.equals("九宫合数个数")) {
				// 九宫合数个数 has eleven rows. Indexes 0 to 5 use FIVE_NUMBERS and 6 to 8 use
				// FOUR_NUMBERS, and two slices close the list.
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[0], SSConstant.SSQ_JGHSGS_KEYS[0], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[1], SSConstant.SSQ_JGHSGS_KEYS[1], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[2], SSConstant.SSQ_JGHSGS_KEYS[2], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[3], SSConstant.SSQ_JGHSGS_KEYS[3], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[4], SSConstant.SSQ_JGHSGS_KEYS[4], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[5], SSConstant.SSQ_JGHSGS_KEYS[5], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[6], SSConstant.SSQ_JGHSGS_KEYS[6], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[7], SSConstant.SSQ_JGHSGS_KEYS[7], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[8], SSConstant.SSQ_JGHSGS_KEYS[8], SSConstant.FOUR_NUMBERS);
				// The two closing slices are fresh five-element copies of TEN_FROM_1_NUMBERS:
				// entries 2 to 6 for index 9, then entries 1 to 5 for index 10.
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[9], SSConstant.SSQ_JGHSGS_KEYS[9],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 2, 7));
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[10], SSConstant.SSQ_JGHSGS_KEYS[10],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 6));
			} else if (zbTitle.equals("AC值")) {
				// From this branch on, many row titles are the indicator title followed by a
				// suffix from the constant array, so each row label carries its parent title. 值
				// has eight rows. Rows 0 and 7 each get their own eleven-element copy of
				// NINETEEN_NUMBERS entries 0 to 10, passed twice. Rows 1 to 6 pass HEZHI_DX, JO,
				// ZH, DZX, 012 and SPJ in that order.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[0], SSConstant.SSQ_AC_KEYS[0],
						Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 11), Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 11));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[1], SSConstant.SSQ_AC_KEYS[1], SSConstant.HEZHI_DX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[2], SSConstant.SSQ_AC_KEYS[2], SSConstant.HEZHI_JO);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[3], SSConstant.SSQ_AC_KEYS[3], SSConstant.HEZHI_ZH);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[4], SSConstant.SSQ_AC_KEYS[4], SSConstant.HEZHI_DZX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[5], SSConstant.SSQ_AC_KEYS[5], SSConstant.HEZHI_012);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[6], SSConstant.SSQ_AC_KEYS[6], SSConstant.HEZHI_SPJ);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[7], SSConstant.SSQ_AC_KEYS[7],
						Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 11), Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 11));
			} else if (zbTitle.equals("首尾合") || zbTitle.equals("和值和尾") || zbTitle.equals("极距尾数")) {
				// Three titles share the SSQ_SWH_* row set. Prefixing with zbTitle is what keeps
				// their row titles distinct, while the keys taken from SSQ_SWH_KEYS are the same
				// for all three. There are thirteen rows. Rows 0 and 12 pass TEN_NUMBERS twice and
				// rows 1 to 5 pass HEZHI_DX, JO, ZH, DZX and SPJ. Rows 6 to 8 pass THREE, FOUR and
				// FIVE_NUMBERS, and rows 9 to 11 pass their _FROM_1_ forms.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[0], SSConstant.SSQ_SWH_KEYS[0], SSConstant.TEN_NUMBERS,
						SSConstant.TEN_NUMBERS);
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
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[12], SSConstant.SSQ_SWH_KEYS[12], SSConstant.TEN_NUMBERS,
						SSConstant.TEN_NUMBERS);
			} else if (zbTitle.equals("尾数合值") || zbTitle.equals("尾数跨度") || zbTitle.equals("尾数最小数")
					|| zbTitle.equals("尾数最大数")) {
				// Four more titles reuse the same thirteen SSQ_SWH_* rows as the branch above,
				// with only the zbTitle prefix on the row titles differing. A change to the row
				// list in one of these two branches has to be copied into the other if the seven
				// titles are to keep matching layouts.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[0], SSConstant.SSQ_SWH_KEYS[0], SSConstant.TEN_NUMBERS,
						SSConstant.TEN_NUMBERS);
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
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWH_TITLES[12], SSConstant.SSQ_SWH_KEYS[12], SSConstant.TEN_NUMBERS,
						SSConstant.TEN_NUMBERS);
			} else if (zbTitle.equals("和值")) {
				// 和值 builds its own value lists. options holds "21" to "183": n=21 lands in slot 0
				// and n=183 in slot 162, for 163 entries. optionsZF holds "0" to "162" and has the
				// same length, so the two lists line up slot for slot.
				String[] options = new String[163];
				for (int n = 21; n < 184; n++) {
					options[n - 21] = "" + n;
				}
				String[] optionsZF = new String[163];
				for (int n = 0; n < 163; n++) {
					optionsZF[n] = "" + n;
				}
				// There are 21 rows from SSQ_HZ_*. Row 0 passes options twice and row 20 passes
				// optionsZF twice. Rows 1 to 5 pass HEZHI_DX, JO, ZH, DZX and SPJ, rows 6 to 8
				// THREE, FOUR and FIVE_NUMBERS, and rows 9 to 11 NINE_NUMBERS prefixes of length
				// 6, 7 and 8. Rows 12 to 14 pass the _FROM_1_ arrays and rows 15 to 19
				// TEN_FROM_1_NUMBERS prefixes of length 6 to 10.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[0], SSConstant.SSQ_HZ_KEYS[0], options, options);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[1], SSConstant.SSQ_HZ_KEYS[1], SSConstant.HEZHI_DX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[2], SSConstant.SSQ_HZ_KEYS[2], SSConstant.HEZHI_JO);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[3], SSConstant.SSQ_HZ_KEYS[3], SSConstant.HEZHI_ZH);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[4], SSConstant.SSQ_HZ_KEYS[4], SSConstant.HEZHI_DZX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[5], SSConstant.SSQ_HZ_KEYS[5], SSConstant.HEZHI_SPJ);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[6], SSConstant.SSQ_HZ_KEYS[6], SSConstant.THREE_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[7], SSConstant.SSQ_HZ_KEYS[7], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[8], SSConstant.SSQ_HZ_KEYS[8], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[9], SSConstant.SSQ_HZ_KEYS[9],
						Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 6));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[10], SSConstant.SSQ_HZ_KEYS[10],
						Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 7));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[11], SSConstant.SSQ_HZ_KEYS[11],
						Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 8));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[12], SSConstant.SSQ_HZ_KEYS[12],
						SSConstant.THREE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[13], SSConstant.SSQ_HZ_KEYS[13],
						SSConstant.FOUR_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[14], SSConstant.SSQ_HZ_KEYS[14],
						SSConstant.FIVE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[15], SSConstant.SSQ_HZ_KEYS[15],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[16], SSConstant.SSQ_HZ_KEYS[16],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[17], SSConstant.SSQ_HZ_KEYS[17],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[18], SSConstant.SSQ_HZ_KEYS[18],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[19], SSConstant.SSQ_HZ_KEYS[19],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 10));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[20], SSConstant.SSQ_HZ_KEYS[20], optionsZF, optionsZF);
			} else if (zbTitle.equals("首尾和") || zbTitle.equals("极距")) {
				// Both arrays start with 55 slots, and only 首尾和 fills them: options with "7" to
				// "61" (j=7 goes to slot 0, j=61 to slot 54) and optionsZF with "0" to "54". 极距
				// replaces both with 28-slot arrays holding "5" to "32" and "0" to "27".
				String[] options = new String[55];
				String[] optionsZF = new String[55];
				if(zbTitle.equals("首尾和")){
					for (int j = 7; j < 62; j++) {
						options[j - 7] = j + "";
					}
					for (int j = 0; j < 55; j++) {
						optionsZF[j] = j + "";
					}
				}else if(zbTitle.equals("极距")){
					options = new String[28];
					for (int j = 5; j < 33; j++) {
						options[j - 5] = j + "";
					}
					optionsZF = new String[28];
					for (int j = 0; j < 28; j++) {
						optionsZF[j] = j + "";
					}
				}
				// The branch uses 22 SSQ_SWHE_* indexes, but each title skips one of them. 首尾和
				// takes index 4 (HEZHI_012) and not index 7. 极距 takes index 7 (THREE_NUMBERS) and
				// not index 4. Both titles end with 21 rows, and every row title is prefixed with
				// zbTitle.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[0], SSConstant.SSQ_SWHE_KEYS[0], options, options);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[1], SSConstant.SSQ_SWHE_KEYS[1], SSConstant.HEZHI_DX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[2], SSConstant.SSQ_SWHE_KEYS[2], SSConstant.HEZHI_JO);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[3], SSConstant.SSQ_SWHE_KEYS[3], SSConstant.HEZHI_ZH);
				if(zbTitle.equals("首尾和")){
					ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[4], SSConstant.SSQ_SWHE_KEYS[4], SSConstant.HEZHI_012);
				}
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[5], SSConstant.SSQ_SWHE_KEYS[5], SSConstant.HEZHI_DZX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[6], SSConstant.SSQ_SWHE_KEYS[6], SSConstant.HEZHI_SPJ);
				if(zbTitle.equals("极距")){
					ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[7], SSConstant.SSQ_SWHE_KEYS[7], SSConstant.THREE_NUMBERS);
				}
				// Indexes 8 and 9 use FOUR and FIVE_NUMBERS, and indexes 10 to 13 use NINE_NUMBERS
				// prefixes of length 6 to 9. Indexes 14 to 16 use the _FROM_1_ arrays and 17 to 20
				// use TEN_FROM_1_NUMBERS prefixes of length 6 to 9. Index 21 passes the title's
				// own optionsZF twice.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[8], SSConstant.SSQ_SWHE_KEYS[8], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[9], SSConstant.SSQ_SWHE_KEYS[9], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[10], SSConstant.SSQ_SWHE_KEYS[10],
						Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 6));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[11], SSConstant.SSQ_SWHE_KEYS[11],
						Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 7));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[12], SSConstant.SSQ_SWHE_KEYS[12],
						Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 8));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[13], SSConstant.SSQ_SWHE_KEYS[13],
						Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 9));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[14], SSConstant.SSQ_SWHE_KEYS[14],
						SSConstant.THREE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[15], SSConstant.SSQ_SWHE_KEYS[15],
						SSConstant.FOUR_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[16], SSConstant.SSQ_SWHE_KEYS[16],
						SSConstant.FIVE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[17], SSConstant.SSQ_SWHE_KEYS[17],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[18], SSConstant.SSQ_SWHE_KEYS[18],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[19], SSConstant.SSQ_SWHE_KEYS[19],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[20], SSConstant.SSQ_SWHE_KEYS[20],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[21], SSConstant.SSQ_SWHE_KEYS[21], optionsZF, optionsZF);
			} else if (zbTitle.equals("字头和值") || zbTitle.equals("尾数和值")) {
				// count fixes both array lengths. For 尾数和值, options holds "3" to "51" (j=3 to slot
				// 0, j=51 to slot 48) and optionZF holds "0" to "48". For 字头和值, both lists hold
				// "0" to "16", built as two separate 17-slot arrays.
				String[] options = null;
				String[] optionZF = null;
				int count;
				if(zbTitle.equals("尾数和值")){
					count = 49;
					options = new String[count];
					optionZF = new String[count];
					for (int j = 3; j < 52; j++) {
						options[j - 3] = j + "";
					}
					for (int j = 0; j < count; j++) {
						optionZF[j] = j + "";
					}
				}else{
					count = 17;
					options = new String[count];
					optionZF = new String[count];
					for (int j = 0; j < count; j++) {
						options[j] = j + "";
					}
					for (int j = 0; j < count; j++) {
						optionZF[j] = j + "";
					}
				}
				// As in the SSQ_SWHE_* branch, each title skips one SSQ_ZTHZ_* index. 字头和值 adds
				// index 4 (HEZHI_012) and 尾数和值 adds index 7 (THREE_NUMBERS). Each title ends with
				// 20 rows, one fewer than 首尾和 and 极距, because the TEN_FROM_1_NUMBERS prefixes here
				// stop at length 8 before optionZF closes the list at index 20.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[0], SSConstant.SSQ_ZTHZ_KEYS[0], options, options);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[1], SSConstant.SSQ_ZTHZ_KEYS[1], SSConstant.HEZHI_DX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[2], SSConstant.SSQ_ZTHZ_KEYS[2], SSConstant.HEZHI_JO);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[3], SSConstant.SSQ_ZTHZ_KEYS[3], SSConstant.HEZHI_ZH);
				if(zbTitle.equals("字头和值")){
					ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[4], SSConstant.SSQ_ZTHZ_KEYS[4], SSConstant.HEZHI_012);
				}
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[5], SSConstant.SSQ_ZTHZ_KEYS[5], SSConstant.HEZHI_DZX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[6], SSConstant.SSQ_ZTHZ_KEYS[6], SSConstant.HEZHI_SPJ);
				if(zbTitle.equals("尾数和值")){
					ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[7], SSConstant.SSQ_ZTHZ_KEYS[7], SSConstant.THREE_NUMBERS);
				}
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[8], SSConstant.SSQ_ZTHZ_KEYS[8], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[9], SSConstant.SSQ_ZTHZ_KEYS[9], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[10], SSConstant.SSQ_ZTHZ_KEYS[10],
						Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 6));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[11], SSConstant.SSQ_ZTHZ_KEYS[11],
						Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 7));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[12], SSConstant.SSQ_ZTHZ_KEYS[12],
						Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 8));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[13], SSConstant.SSQ_ZTHZ_KEYS[13],
						Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 9));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[14], SSConstant.SSQ_ZTHZ_KEYS[14],
						SSConstant.THREE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[15], SSConstant.SSQ_ZTHZ_KEYS[15],
						SSConstant.FOUR_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[16], SSConstant.SSQ_ZTHZ_KEYS[16],
						SSConstant.FIVE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[17], SSConstant.SSQ_ZTHZ_KEYS[17],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[18], SSConstant.SSQ_ZTHZ_KEYS[18],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[19], SSConstant.SSQ_ZTHZ_KEYS[19],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[20], SSConstant.SSQ_ZTHZ_KEYS[20], optionZF, optionZF);
			} else if (zbTitle.equals("前N期重复")) {
				// 前N期重复 has ten flat rows, all over SEVEN_NUMBERS, read from SSQ_QNQCF_* indexes 0
				// to 9.
				ssbase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[0], SSConstant.SSQ_QNQCF_KEYS[0], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[1], SSConstant.SSQ_QNQCF_KEYS[1], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[2], SSConstant.SSQ_QNQCF_KEYS[2], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[3], SSConstant.SSQ_QNQCF_KEYS[3], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[4], SSConstant.SSQ_QNQCF_KEYS[4], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[5], SSConstant.SSQ_QNQCF_KEYS[5], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[6], SSConstant.SSQ_QNQCF_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[7], SSConstant.SSQ_QNQCF_KEYS[7], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[8], SSConstant.SSQ_QNQCF_KEYS[8], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[9], SSConstant.SSQ_QNQCF_KEYS[9], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("前第N期重复")) {
				// 前第N期重复 mirrors the branch above: ten rows over SEVEN_NUMBERS from SSQ_QDNQCF_*
				// indexes 0 to 9.
				ssbase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[0], SSConstant.SSQ_QDNQCF_KEYS[0], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[1], SSConstant.SSQ_QDNQCF_KEYS[1], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[2], SSConstant.SSQ_QDNQCF_KEYS[2], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[3], SSConstant.SSQ_QDNQCF_KEYS[3], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[4], SSConstant.SSQ_QDNQCF_KEYS[4], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[5], SSConstant.SSQ_QDNQCF_KEYS[5], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[6], SSConstant.SSQ_QDNQCF_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[7], SSConstant.SSQ_QDNQCF_KEYS[7], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[8], SSConstant.SSQ_QDNQCF_KEYS[8], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[9], SSConstant.SSQ_QDNQCF_KEYS[9], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("升平降") || zbTitle.equals("孤邻传") || zbTitle.equals("复隔中") || zbTitle.equals("重斜跳") || zbTitle.equals("热温冷")) {
				// Picks one set of title, key and option arrays by title, then lays out nine rows:
				// six over the picked options and three over SEVEN_NUMBERS. The three locals start
				// null, and every path of the if chain assigns all three before they are read. The
				// final else takes the SSQ_RWL arrays.
				String[] tempTitle = null;
				String[] tempKey = null;
				String[] options = null;
				if (zbTitle.equals("升平降")) {
					tempTitle = SSConstant.SSQ_SPJ_TITLES;
					tempKey = SSConstant.SSQ_SPJ_KEYS;
					options = SSConstant.SSQ_SPJ;
				} else if (zbTitle.equals("孤邻传")) {
					tempTitle = SSConstant.SSQ_LGC_TITLES;
					tempKey = SSConstant.SSQ_LGC_KEYS;
					options = SSConstant.SSQ_LGC;
				} else if (zbTitle.equals("复隔中")) {
					tempTitle = SSConstant.SSQ_FGZ_TITLES;
					tempKey = SSConstant.SSQ_FGZ_KEYS;
					options = SSConstant.SSQ_FGZ;
				} else if (zbTitle.equals("重斜跳")) {
					tempTitle = SSConstant.SSQ_CXT_TITLES;
					tempKey = SSConstant.SSQ_CXT_KEYS;
					options = SSConstant.SSQ_CXT;
				} else {
					tempTitle = SSConstant.SSQ_RWL_TITLES;
					tempKey = SSConstant.SSQ_RWL_KEYS;
					options = SSConstant.SSQ_RWL;
				}
				ssbase.addSsrowBase(tempTitle[0], tempKey[0], options);
				ssbase.addSsrowBase(tempTitle[1], tempKey[1], options);
				ssbase.addSsrowBase(tempTitle[2], tempKey[2], options);
				ssbase.addSsrowBase(tempTitle[3], tempKey[3], options);
				ssbase.addSsrowBase(tempTitle[4], tempKey[4], options);
				ssbase.addSsrowBase(tempTitle[5], tempKey[5], options);
				ssbase.addSsrowBase(tempTitle[6], tempKey[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(tempTitle[7], tempKey[7], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(tempTitle[8], tempKey[8], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("余数")) {
				// Seven groups share one SSBase. Group j pairs one of the row array sets SSQ_C3_*
				// to SSQ_C9_* with groupTitles[j] and groupKeys[j] from SSQ_YUSHU_*. Every row
				// also carries j as its group index.
				String[] groupKeys = SSConstant.SSQ_YUSHU_KEYS;
				String[] groupTitles = SSConstant.SSQ_YUSHU_TITLES;
				// groupCount is fixed at 7, so SSQ_YUSHU_TITLES and SSQ_YUSHU_KEYS must hold at
				// least seven entries.
				int groupCount = 7;
				for (int j = 0; j < groupCount; j++) {
					String[] tempTitle = null;
					String[] tempKey = null;
					String[] options = null;
					// The if chain maps j=0 to 5 onto the C3 to C8 arrays in order, and j=6 takes
					// the C9 arrays through the final else.
					if (j == 0) {
						tempTitle = SSConstant.SSQ_C3_TITLES;
						tempKey = SSConstant.SSQ_C3_KEYS;
						options = SSConstant.SSQ_C3;
					} else if (j == 1) {
						tempTitle = SSConstant.SSQ_C4_TITLES;
						tempKey = SSConstant.SSQ_C4_KEYS;
						options = SSConstant.SSQ_C4;
					} else if (j == 2) {
						tempTitle = SSConstant.SSQ_C5_TITLES;
						tempKey = SSConstant.SSQ_C5_KEYS;
						options = SSConstant.SSQ_C5;
					} else if (j == 3) {
						tempTitle = SSConstant.SSQ_C6_TITLES;
						tempKey = SSConstant.SSQ_C6_KEYS;
						options = SSConstant.SSQ_C6;
					} else if (j == 4) {
						tempTitle = SSConstant.SSQ_C7_TITLES;
						tempKey = SSConstant.SSQ_C7_KEYS;
						options = SSConstant.SSQ_C7;
					} else if (j == 5) {
						tempTitle = SSConstant.SSQ_C8_TITLES;
						tempKey = SSConstant.SSQ_C8_KEYS;
						options = SSConstant.SSQ_C8;
					} else {
						tempTitle = SSConstant.SSQ_C9_TITLES;
						tempKey = SSConstant.SSQ_C9_KEYS;
						options = SSConstant.SSQ_C9;
					}

					// Rows 0 to 5 of each group use that group's own option array, and rows 6 to 8
					// use SEVEN_NUMBERS. From row 9 on, the options depend on j, as the conditions
					// below set out.
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[0], tempKey[0], groupTitles[j], groupKeys[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[1], tempKey[1], groupTitles[j], groupKeys[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[2], tempKey[2], groupTitles[j], groupKeys[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[3], tempKey[3], groupTitles[j], groupKeys[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[4], tempKey[4], groupTitles[j], groupKeys[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[5], tempKey[5], groupTitles[j], groupKeys[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[6], tempKey[6], groupTitles[j], groupKeys[j]), SSConstant.SEVEN_NUMBERS,
							j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[7], tempKey[7], groupTitles[j], groupKeys[j]), SSConstant.SEVEN_NUMBERS,
							j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[8], tempKey[8], groupTitles[j], groupKeys[j]), SSConstant.SEVEN_NUMBERS,
							j);
					// Row 9 uses THREE_FROM_1_NUMBERS only for group 0 and SEVEN_NUMBERS for the
					// other groups. Row 10 uses THREE_NUMBERS for group 0, FOUR_FROM_1_NUMBERS for
					// group 1 and SEVEN_NUMBERS otherwise.
					if (j == 0) {
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[9], tempKey[9], groupTitles[j], groupKeys[j]),
								SSConstant.THREE_FROM_1_NUMBERS, j);

					} else {
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[9], tempKey[9], groupTitles[j], groupKeys[j]),
								SSConstant.SEVEN_NUMBERS, j);
					}
					if (j == 0) {
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[10], groupTitles[j], groupKeys[j]),
								SSConstant.THREE_NUMBERS, j);
					} else if (j == 1) {
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[10], groupTitles[j], groupKeys[j]),
								SSConstant.FOUR_FROM_1_NUMBERS, j);
					} else {
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[10], groupTitles[j], groupKeys[j]),
								SSConstant.SEVEN_NUMBERS, j);
					}

					// Each block from here adds one more row index, but only for groups above a
					// threshold, so group j ends with 11 + j rows (group 0 has rows 0 to 10, group
					// 6 rows 0 to 16). The SSQ_C arrays for group j therefore need at least 11 + j
					// titles and keys. Within a block, the lowest group that gains the row and the
					// group after it get special options, and groups with larger j fall back to
					// SEVEN_NUMBERS.
					if (j > 0) {
						if (j == 1) {
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[11], groupTitles[j], groupKeys[j]),
									SSConstant.FOUR_NUMBERS, j);
						} else if (j == 2) {
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[11], groupTitles[j], groupKeys[j]),
									SSConstant.FIVE_FROM_1_NUMBERS, j);
						} else {
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[11], groupTitles[j], groupKeys[j]),
									SSConstant.SEVEN_NUMBERS, j);
						}
					}
					// Example for group 3 (the SSQ_C6_* arrays): rows 0 to 5 use SSQ_C6 and rows 6
					// to 11 use SEVEN_NUMBERS. Row 12 takes SIX_FROM_1_NUMBERS and row 13 a
					// six-element copy of TEN_NUMBERS entries 0 to 5, giving 14 rows.
					if (j > 1) {
						if (j == 2) {
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[12], tempKey[12], groupTitles[j], groupKeys[j]),
									SSConstant.FIVE_NUMBERS, j);
						} else if (j == 3) {
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[12], tempKey[12], groupTitles[j], groupKeys[j]),
									SSConstant.SIX_FROM_1_NUMBERS, j);
						} else {
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[12], tempKey[12], groupTitles[j], groupKeys[j]),
									SSConstant.SEVEN_NUMBERS, j);
						}
					}
					if (j > 2) {
						if (j == 3) {
							// The slices here and below are fresh arrays. TEN_NUMBERS from 0 to 6
							// gives six entries, and each 1-to-6 or 2-to-7 slice of TEN_NUMBERS or
							// TEN_FROM_1_NUMBERS gives five.
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[13], tempKey[13], groupTitles[j], groupKeys[j]),
									Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6), j);
						} else if (j == 4) {
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[13], tempKey[13], groupTitles[j], groupKeys[j]),
									Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 6), j);
						} else {
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[13], tempKey[13], groupTitles[j], groupKeys[j]),
									SSConstant.SEVEN_NUMBERS, j);
						}
					}
					if (j > 3) {
						if (j == 4) {
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[14], tempKey[14], groupTitles[j], groupKeys[j]),
									Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6), j);
						} else if (j == 5) {
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[14], tempKey[14], groupTitles[j], groupKeys[j]),
									Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 6), j);
						} else {
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[14], tempKey[14], groupTitles[j], groupKeys[j]),
									SSConstant.SEVEN_NUMBERS, j);
						}
					}
					// Row 15 exists only for groups 5 and 6. Group 5 gets TEN_NUMBERS entries 2 to
					// 6 and group 6 gets TEN_FROM_1_NUMBERS entries 1 to 5.
					if (j > 4) {
						if (j == 5) {
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[15], tempKey[15], groupTitles[j], groupKeys[j]),
									Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 7), j);
						} else if (j == 6) {
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[15], tempKey[15], groupTitles[j], groupKeys[j]),
									Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 6), j);
						} else {
							ssbase.addSsrowBase(new SSRowBase(false, tempTitle[15], tempKey[15], groupTitles[j], groupKeys[j]),
									SSConstant.SEVEN_NUMBERS, j);
						}
					}
					// Only group 6 reaches row 16, a five-element slice of TEN_FROM_1_NUMBERS that
					// starts at entry 2.
					if (j > 5) {
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[16], tempKey[16], groupTitles[j], groupKeys[j]),
								Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 2, 7), j);
					}

				}
			} else if (zbTitle.equals("分区")) {
				// Seven groups again, with group titles and keys from SSQ_FQ_GROUP_*. For each
				// group, the if chain picks the row arrays (FQ3, FQ4, FQ5, FQ7, FQ8, FQ11 and FQ16
				// for j=0 to 6) and the options for rows 0 to 5. It also picks optionNumbers,
				// which starts as SEVEN_NUMBERS and is narrowed for groups 3 to 6.
				String[] groupKeys = SSConstant.SSQ_FQ_GROUP_KEYS;
				String[] groupTitles = SSConstant.SSQ_FQ_GROUP_TITLES;
				int groupCount = 7;
				for (int j = 0; j < groupCount; j++) {
					String[] tempTitle = null;
					String[] tempKey = null;
					String[] options = null;
					String[] optionNumbers = SSConstant.SEVEN_NUMBERS;
					if (j == 0) {
						tempTitle = SSConstant.SSQ_FQ3_TITLES;
						tempKey = SSConstant.SSQ_FQ3_KEYS;
						options = SSConstant.THREE_FROM_1_NUMBERS;
					} else if (j == 1) {
						tempTitle = SSConstant.SSQ_FQ4_TITLES;
						tempKey = SSConstant.SSQ_FQ4_KEYS;
						options = SSConstant.FOUR_FROM_1_NUMBERS;
					} else if (j == 2) {
						tempTitle = SSConstant.SSQ_FQ5_TITLES;
						tempKey = SSConstant.SSQ_FQ5_KEYS;
						options = SSConstant.FIVE_FROM_1_NUMBERS;
					} else if (j == 3) {
						tempTitle = SSConstant.SSQ_FQ7_TITLES;
						tempKey = SSConstant.SSQ_FQ7_KEYS;
						// Groups 3 to 6 build their options from slices: TEN_FROM_1_NUMBERS
						// entries 0 to 6 (seven values) and 0 to 7 (eight values), then
						// NINETEEN_NUMBERS entries 1 to 10 (ten values) and 1 to 15 (fifteen
						// values). In step, optionNumbers shrinks from SIX_NUMBERS through
						// FIVE_NUMBERS and FOUR_NUMBERS down to THREE_NUMBERS.
						options = Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7);
						optionNumbers = SSConstant.SIX_NUMBERS;
					} else if (j == 4) {
						tempTitle = SSConstant.SSQ_FQ8_TITLES;
						tempKey = SSConstant.SSQ_FQ8_KEYS;
						options = Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8);
						optionNumbers = SSConstant.FIVE_NUMBERS;
					} else if (j == 5) {
						tempTitle = SSConstant.SSQ_FQ11_TITLES;
						tempKey = SSConstant.SSQ_FQ11_KEYS;
						options = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 11);
						optionNumbers = SSConstant.FOUR_NUMBERS;
					} else if (j == 6) {
						tempTitle = SSConstant.SSQ_FQ16_TITLES;
						tempKey = SSConstant.SSQ_FQ16_KEYS;
						options = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 16);
						optionNumbers = SSConstant.THREE_NUMBERS;
					} else {
						tempTitle = SSConstant.SSQ_FQ11_TITLES;
						tempKey = SSConstant.SSQ_FQ11_KEYS;
						options = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 11);
					}
					// Rows 0 to 5 take the per-group options and rows 6 to 8 take optionNumbers
					// for all seven groups. The tail that follows differs per group in both length
					// and options.
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[0], tempKey[0], groupTitles[j], groupKeys[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[1], tempKey[1], groupTitles[j], groupKeys[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[2], tempKey[2], groupTitles[j], groupKeys[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[3], tempKey[3], groupTitles[j], groupKeys[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[4], tempKey[4], groupTitles[j], groupKeys[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[5], tempKey[5], groupTitles[j], groupKeys[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[6], tempKey[6], groupTitles[j], groupKeys[j]), optionNumbers, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[7], tempKey[7], groupTitles[j], groupKeys[j]), optionNumbers, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[8], tempKey[8], groupTitles[j], groupKeys[j]), optionNumbers, j);

					// Group 0 stops after rows 9 and 10, for 11 rows. Each later branch repeats
					// optionNumbers on the rows after 8 and closes with a few special arrays.
					// Group sizes come to 11, 12, 13, 15, 16, 19 and 24 rows for j=0 to 6, so each
					// SSQ_FQ title and key array must be at least that long.
					if (j == 0) {
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[9], tempKey[9], groupTitles[j], groupKeys[j]),
								SSConstant.THREE_FROM_1_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[10], groupTitles[j], groupKeys[j]),
								SSConstant.THREE_NUMBERS, j);
					} else if (j == 1) {
						// For group 1, row 9 reuses optionNumbers (still SEVEN_NUMBERS), row 10
						// takes FOUR_FROM_1_NUMBERS and row 11 FOUR_NUMBERS.
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[9], tempKey[9], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[10], groupTitles[j], groupKeys[j]),
								SSConstant.FOUR_FROM_1_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[11], groupTitles[j], groupKeys[j]),
								SSConstant.FOUR_NUMBERS, j);
					} else if (j == 2) {
						// For group 2, rows 9 and 10 reuse SEVEN_NUMBERS, then row 11 takes
						// FIVE_FROM_1_NUMBERS and row 12 FIVE_NUMBERS.
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[9], tempKey[9], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[10], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[11], groupTitles[j], groupKeys[j]),
								SSConstant.FIVE_FROM_1_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[12], tempKey[12], groupTitles[j], groupKeys[j]),
								SSConstant.FIVE_NUMBERS, j);
					} else if (j == 3) {
						// For group 3, where optionNumbers is SIX_NUMBERS, rows 9 to 11 repeat it
						// and row 12 takes FOUR_NUMBERS. Rows 13 and 14 then take five-element
						// slices of TEN_NUMBERS starting at entries 2 and 1.
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[9], tempKey[9], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[10], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[11], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[12], tempKey[12], groupTitles[j], groupKeys[j]),
								SSConstant.FOUR_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[13], tempKey[13], groupTitles[j], groupKeys[j]),
								Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 7), j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[14], tempKey[14], groupTitles[j], groupKeys[j]),
								Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6), j);
					} else if (j == 4) {
						// For group 4, rows 9 to 12 repeat FIVE_NUMBERS and row 13 takes
						// SIX_NUMBERS. Rows 14 and 15 each get their own copy of TEN_NUMBERS
						// entries 2 to 6.
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[9], tempKey[9], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[10], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[11], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[12], tempKey[12], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[13], tempKey[13], groupTitles[j], groupKeys[j]),
								SSConstant.SIX_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[14], tempKey[14], groupTitles[j], groupKeys[j]),
								Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 7), j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[15], tempKey[15], groupTitles[j], groupKeys[j]),
								Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 7), j);
					} else if (j == 5) {
						// For group 5, rows 9 to 16 repeat FOUR_NUMBERS. Row 17 takes TEN_NUMBERS
						// entries 2 to 6 and row 18 takes NINETEEN_NUMBERS entries 5 to 9.
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[9], tempKey[9], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[10], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[11], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[12], tempKey[12], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[13], tempKey[13], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[14], tempKey[14], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[15], tempKey[15], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[16], tempKey[16], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[17], tempKey[17], groupTitles[j], groupKeys[j]),
								Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 7), j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[18], tempKey[18], groupTitles[j], groupKeys[j]),
								Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 5, 10), j);
					} else if (j == 6) {
						// For group 6, rows 9 to 20 repeat THREE_NUMBERS and row 21 takes
						// FOUR_NUMBERS. The last two rows are four-element slices: TEN_NUMBERS
						// entries 3 to 6 and NINETEEN_NUMBERS entries 10 to 13.
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[9], tempKey[9], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[10], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[11], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[12], tempKey[12], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[13], tempKey[13], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[14], tempKey[14], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[15], tempKey[15], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[16], tempKey[16], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[17], tempKey[17], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[18], tempKey[18], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[19], tempKey[19], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[20], tempKey[20], groupTitles[j], groupKeys[j]), optionNumbers, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[21], tempKey[21], groupTitles[j], groupKeys[j]),
								SSConstant.FOUR_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[22], tempKey[22], groupTitles[j], groupKeys[j]),
								Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 3, 7), j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[23], tempKey[23], groupTitles[j], groupKeys[j]),
								Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 10, 14), j);
					}

				}
			} else if (zbTitle.equals("定位")) {
				// Six groups, each with its own 28-value list that starts at j+1: group 0 holds
				// "01" to "28" and group 5 holds "06" to "33". The slot is n - j - 1, so n=j+1
				// lands in slot 0 and n=j+28 in slot 27. Values below 10 get a leading zero, as in
				// numberList1.
				for (int j = 0; j < 6; j++) {
					String[] options = new String[28];
					for (int n = j + 1; n < j + 28 + 1; n++) {
						if (n < 10) {
							options[n - j - 1] = "0" + n;
						} else {
							options[n - j - 1] = n + "";
						}
					}

					// Seven rows per group from SSQ_DINGWEI_*. Row 0 passes the group's own list
					// twice, and rows 1 to 6 pass HEZHI_DX, JO, ZH, 012, DZX and SPJ. These rows
					// use the four-argument SSRowBase constructor, without the leading false
					// passed in the 余数 and 分区 branches.
					ssbase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[0], SSConstant.SSQ_DINGWEI_KEYS[0], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
									SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
							options, options, j);
					ssbase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[1], SSConstant.SSQ_DINGWEI_KEYS[1], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
									SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
							SSConstant.HEZHI_DX, j);
					ssbase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[2], SSConstant.SSQ_DINGWEI_KEYS[2], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
									SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
							SSConstant.HEZHI_JO, j);
					ssbase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[3], SSConstant.SSQ_DINGWEI_KEYS[3], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
									SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
							SSConstant.HEZHI_ZH, j);
					ssbase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[4], SSConstant.SSQ_DINGWEI_KEYS[4], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
									SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
							SSConstant.HEZHI_012, j);
					ssbase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[5], SSConstant.SSQ_DINGWEI_KEYS[5], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
									SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
							SSConstant.HEZHI_DZX, j);
					ssbase.addSsrowBase(
							new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[6], SSConstant.SSQ_DINGWEI_KEYS[6], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
									SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
							SSConstant.HEZHI_SPJ, j);
				}
			} else if (zbTitle.endsWith("振幅")) {
				// Matched with endsWith, so any title ending in 振幅 that reaches this test lands
				// here, and titles tested further down must not end with it. options defaults to
				// TEN_NUMBERS. The exact title 振幅 gets TWEENEIGHT_NUMBERS, 九宫合数振幅 gets
				// NINE_NUMBERS and 邻期和振幅 gets a fresh list of "0" to "54". Any other 振幅 title
				// keeps the default.
				String[] options = SSConstant.TEN_NUMBERS;
				String[] groupKey = SSConstant.SSQ_ZF_GROUP_KEYS;
				if (zbTitle.equals("振幅") || zbTitle.equals("定位")) {
					options = SSConstant.TWEENEIGHT_NUMBERS;
				} else if (zbTitle.equals("九宫合数振幅")) {
					options = SSConstant.NINE_NUMBERS;

				} else if (zbTitle.equals("邻期和振幅")) {
					options = new String[55];
					for (int j = 0; j < 55; j++) {
						options[j] = j + "";
					}
				}
				// Six groups from SSQ_ZF_GROUP_*, seven rows each: the chosen options twice on row
				// 0, then HEZHI_DX, JO, ZH, 012, DZX and SPJ. The same options array object is
				// passed to all six groups.
				for (int j = 0; j < 6; j++) {
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[0], SSConstant.SSQ_ZF_KEYS[0], SSConstant.SSQ_ZF_GROUP_TITLES[j], groupKey[j]),
							options, options, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[1], SSConstant.SSQ_ZF_KEYS[1], SSConstant.SSQ_ZF_GROUP_TITLES[j], groupKey[j]),
							SSConstant.HEZHI_DX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[2], SSConstant.SSQ_ZF_KEYS[2], SSConstant.SSQ_ZF_GROUP_TITLES[j], groupKey[j]),
							SSConstant.HEZHI_JO, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[3], SSConstant.SSQ_ZF_KEYS[3], SSConstant.SSQ_ZF_GROUP_TITLES[j], groupKey[j]),
							SSConstant.HEZHI_ZH, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[4], SSConstant.SSQ_ZF_KEYS[4], SSConstant.SSQ_ZF_GROUP_TITLES[j], groupKey[j]),
							SSConstant.HEZHI_012, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[5], SSConstant.SSQ_ZF_KEYS[5], SSConstant.SSQ_ZF_GROUP_TITLES[j], groupKey[j]),
							SSConstant.HEZHI_DZX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[6], SSConstant.SSQ_ZF_KEYS[6], SSConstant.SSQ_ZF_GROUP_TITLES[j], groupKey[j]),
							SSConstant.HEZHI_SPJ, j);
				}
			} else if (zbTitle.equals("邻期合") || zbTitle.equals("号码差数") || zbTitle.equals("九宫合数")) {
				// 邻期合, 号码差数 and 九宫合数 share the SSQ_LQH_* rows and group arrays. Options are
				// TEN_NUMBERS, except for 九宫合数, which gets a nine-element copy of NINETEEN_NUMBERS
				// entries 1 to 9. 邻期合 is a different string from 邻期和, which has its own branch
				// further down.
				String[] key = SSConstant.SSQ_LQH_KEYS;
				String[] groupKey = SSConstant.SSQ_LQH_GROUP_KEYS;
				String[] options = SSConstant.TEN_NUMBERS;
				if (zbTitle.equals("九宫合数")) {
					options = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 10);
				}
				// Twelve rows per group across six groups. Row 0 takes the options twice, rows 1
				// to 5 HEZHI_DX, JO, ZH, DZX and SPJ with no 012 row, rows 6 to 8 THREE, FOUR and
				// FIVE_NUMBERS, and rows 9 to 11 their _FROM_1_ forms.
				for (int j = 0; j < 6; j++) {
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[0], key[0], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]),
							options, options, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[1], key[1], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]),
							SSConstant.HEZHI_DX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[2], key[2], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]),
							SSConstant.HEZHI_JO, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[3], key[3], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]),
							SSConstant.HEZHI_ZH, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[4], key[4], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]),
							SSConstant.HEZHI_DZX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[5], key[5], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]),
							SSConstant.HEZHI_SPJ, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[6], key[6], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]),
							SSConstant.THREE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[7], key[7], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]),
							SSConstant.FOUR_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[8], key[8], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]),
							SSConstant.FIVE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[9], key[9], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]),
							SSConstant.THREE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[10], key[10], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]),
							SSConstant.FOUR_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[11], key[11], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKey[j]),
							SSConstant.FIVE_FROM_1_NUMBERS, j);
				}
			} else if (zbTitle.equals("位合") || zbTitle.equals("位差尾数")) {
				// both use the same rows, only the group titles and keys differ
				String[] groupTitles = SSConstant.SSQ_WH_GROUP_TITLES;
				String[] groupKeys = SSConstant.SSQ_WH_GROUP_KEYS;
				if (zbTitle.equals("位差尾数")) {
					groupTitles = SSConstant.SSQ_WCWS_GROUP_TITLES;
					groupKeys = SSConstant.SSQ_WCWS_GROUP_KEYS;
				}
				// Fourteen groups, so both group arrays need at least fourteen entries. Each group
				// gets thirteen rows from SSQ_WH_*, laid out like the SSQ_SWH_* branches.
				// TEN_NUMBERS is passed twice on rows 0 and 12, with the HEZHI_ arrays and the
				// THREE, FOUR and FIVE sets in between.
				for (int j = 0; j < 14; j++) {
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[0], SSConstant.SSQ_WH_KEYS[0], groupTitles[j], groupKeys[j]),
							SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[1], SSConstant.SSQ_WH_KEYS[1], groupTitles[j], groupKeys[j]),
							SSConstant.HEZHI_DX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[2], SSConstant.SSQ_WH_KEYS[2], groupTitles[j], groupKeys[j]),
							SSConstant.HEZHI_JO, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[3], SSConstant.SSQ_WH_KEYS[3], groupTitles[j], groupKeys[j]),
							SSConstant.HEZHI_ZH, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[4], SSConstant.SSQ_WH_KEYS[4], groupTitles[j], groupKeys[j]),
							SSConstant.HEZHI_DZX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[5], SSConstant.SSQ_WH_KEYS[5], groupTitles[j], groupKeys[j]),
							SSConstant.HEZHI_SPJ, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[6], SSConstant.SSQ_WH_KEYS[6], groupTitles[j], groupKeys[j]),
							SSConstant.THREE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[7], SSConstant.SSQ_WH_KEYS[7], groupTitles[j], groupKeys[j]),
							SSConstant.FOUR_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[8], SSConstant.SSQ_WH_KEYS[8], groupTitles[j], groupKeys[j]),
							SSConstant.FIVE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[9], SSConstant.SSQ_WH_KEYS[9], groupTitles[j], groupKeys[j]),
							SSConstant.THREE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[10], SSConstant.SSQ_WH_KEYS[10], groupTitles[j], groupKeys[j]),
							SSConstant.FOUR_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[11], SSConstant.SSQ_WH_KEYS[11], groupTitles[j], groupKeys[j]),
							SSConstant.FIVE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[12], SSConstant.SSQ_WH_KEYS[12], groupTitles[j], groupKeys[j]),
							SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);
				}
			} else if (zbTitle.equals("邻位间距")) {
				// options holds "1" to "28" (n=1 to slot 0) and optionsZF holds "0" to "27". Both
				// are built once, before the group loop, and the same two array objects are handed
				// to the rows of all six groups.
				String[] options = new String[28];
				for (int n = 1; n < 29; n++) {
					options[n - 1] = "" + n;
				}
				String[] optionsZF = new String[28];
				for (int n = 0; n < 28; n++) {
					optionsZF[n] = "" + n;
				}
				// Six groups of 21 rows from SSQ_LWJJ_*. Row 0 takes options twice, rows 1 to 5
				// the HEZHI_ arrays without 012, and rows 6 to 8 THREE, FOUR and FIVE_NUMBERS.
				// Rows 9 to 12 take NINE_NUMBERS prefixes of length 6 to 9, 13 to 15 the _FROM_1_
				// arrays, 16 to 19 TEN_FROM_1_NUMBERS prefixes of length 6 to 9, and row 20
				// optionsZF twice.
				for (int j = 0; j < 6; j++) {
					String groupTitle = SSConstant.SSQ_LWJJ_GROUP_TITLES[j];
					String groupKey = SSConstant.SSQ_LWJJ_GROUP_KEYS[j];
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[0], SSConstant.SSQ_LWJJ_KEYS[0], groupTitle, groupKey),
							options, options, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[1], SSConstant.SSQ_LWJJ_KEYS[1], groupTitle, groupKey),
							SSConstant.HEZHI_DX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[2], SSConstant.SSQ_LWJJ_KEYS[2], groupTitle, groupKey),
							SSConstant.HEZHI_JO, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[3], SSConstant.SSQ_LWJJ_KEYS[3], groupTitle, groupKey),
							SSConstant.HEZHI_ZH, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[4], SSConstant.SSQ_LWJJ_KEYS[4], groupTitle, groupKey),
							SSConstant.HEZHI_DZX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[5], SSConstant.SSQ_LWJJ_KEYS[5], groupTitle, groupKey),
							SSConstant.HEZHI_SPJ, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[6], SSConstant.SSQ_LWJJ_KEYS[6], groupTitle, groupKey),
							SSConstant.THREE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[7], SSConstant.SSQ_LWJJ_KEYS[7], groupTitle, groupKey),
							SSConstant.FOUR_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[8], SSConstant.SSQ_LWJJ_KEYS[8], groupTitle, groupKey),
							SSConstant.FIVE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[9], SSConstant.SSQ_LWJJ_KEYS[9], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 6), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[10], SSConstant.SSQ_LWJJ_KEYS[10], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 7), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[11], SSConstant.SSQ_LWJJ_KEYS[11], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 8), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[12], SSConstant.SSQ_LWJJ_KEYS[12], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 9), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[13], SSConstant.SSQ_LWJJ_KEYS[13], groupTitle, groupKey),
							SSConstant.THREE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[14], SSConstant.SSQ_LWJJ_KEYS[14], groupTitle, groupKey),
							SSConstant.FOUR_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[15], SSConstant.SSQ_LWJJ_KEYS[15], groupTitle, groupKey),
							SSConstant.FIVE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[16], SSConstant.SSQ_LWJJ_KEYS[16], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[17], SSConstant.SSQ_LWJJ_KEYS[17], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[18], SSConstant.SSQ_LWJJ_KEYS[18], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[19], SSConstant.SSQ_LWJJ_KEYS[19], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[20], SSConstant.SSQ_LWJJ_KEYS[20], groupTitle, groupKey),
							optionsZF, optionsZF, j);
				}
			} else if (zbTitle.equals("分区和值") || zbTitle.equals("余数和值")) {
				// Both titles share the SSQ_FQHZ_* row titles and keys. They differ only in their
				// group arrays, their per-group value ranges and which rows group 0 receives.
				String[] tempTitle = new String[7];
				String[] tempKey = new String[7];
				if (zbTitle.equals("分区和值")) {
					tempTitle = SSConstant.SSQ_FQHZ_GROUP_TITLES;
					tempKey = SSConstant.SSQ_FQHZ_GROUP_KEYS;
				} else if (zbTitle.equals("余数和值")) {
					tempTitle = SSConstant.SSQ_YSHZ_GROUP_TITLES;
					tempKey = SSConstant.SSQ_YSHZ_GROUP_KEYS;
				}
				// Seven groups. endNumber and startNumber start at 13 and 0, and each case for j 0
				// to 6 replaces them. The range is half-open, so the option list holds startNumber
				// up to endNumber - 1.
				for (int j = 0; j < 7; j++) {
					int endNumber = 13;
					int startNumber = 0;
					if (zbTitle.equals("分区和值")) {
						// 分区和值 ranges per group are 6-18, 6-24, 6-29, 7-39, 8-47, 9-63 and 12-92,
						// that is 13, 19, 24, 33, 40, 55 and 81 values.
						switch (j) {
						case 0:
							endNumber = 19;
							startNumber = 6;
							break;
						case 1:
							endNumber = 25;
							startNumber = 6;
							break;
						case 2:
							endNumber = 30;
							startNumber = 6;
							break;
						case 3:
							endNumber = 40;
							startNumber = 7;
							break;
						case 4:
							endNumber = 48;
							startNumber = 8;
							break;
						case 5:
							endNumber = 64;
							startNumber = 9;
							break;
						case 6:
							endNumber = 93;
							startNumber = 12;
							break;
						default:
							break;
						}
					} else if (zbTitle.equals("余数和值")) {
						// 余数和值 ranges per group are 0-12, 0-18, 0-24, 1-29, 2-34, 2-40 and 3-45,
						// that is 13, 19, 25, 29, 33, 39 and 43 values.
						switch (j) {
						case 0:
							endNumber = 13;
							startNumber = 0;
							break;
						case 1:
							endNumber = 19;
							startNumber = 0;
							break;
						case 2:
							endNumber = 25;
							startNumber = 0;
							break;
						case 3:
							endNumber = 30;
							startNumber = 1;
							break;
						case 4:
							endNumber = 35;
							startNumber = 2;
							break;
						case 5:
							endNumber = 41;
							startNumber = 2;
							break;
						case 6:
							endNumber = 46;
							startNumber = 3;
							break;
						default:
							break;
						}
					}

					// The array length is endNumber - startNumber. For 分区和值 group 3 that is 40 - 7
					// = 33 slots, with n=7 in slot 0 and n=39 in slot 32. The row takes this fresh
					// list twice.
					String[] options = new String[endNumber - startNumber];
					for (int n = startNumber; n < endNumber; n++) {
						options[n - startNumber] = n + "";
					}
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[0], SSConstant.SSQ_FQHZ_KEYS[0], tempTitle[j], tempKey[j]),
							options, options, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[1], SSConstant.SSQ_FQHZ_KEYS[1], tempTitle[j], tempKey[j]),
							SSConstant.HEZHI_DX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[2], SSConstant.SSQ_FQHZ_KEYS[2], tempTitle[j], tempKey[j]),
							SSConstant.HEZHI_JO, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[3], SSConstant.SSQ_FQHZ_KEYS[3], tempTitle[j], tempKey[j]),
							SSConstant.HEZHI_ZH, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[4], SSConstant.SSQ_FQHZ_KEYS[4], tempTitle[j], tempKey[j]),
							SSConstant.HEZHI_DZX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[5], SSConstant.SSQ_FQHZ_KEYS[5], tempTitle[j], tempKey[j]),
							SSConstant.HEZHI_SPJ, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[6], SSConstant.SSQ_FQHZ_KEYS[6], tempTitle[j], tempKey[j]),
							SSConstant.THREE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[7], SSConstant.SSQ_FQHZ_KEYS[7], tempTitle[j], tempKey[j]),
							SSConstant.FOUR_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[8], SSConstant.SSQ_FQHZ_KEYS[8], tempTitle[j], tempKey[j]),
							SSConstant.FIVE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[9], SSConstant.SSQ_FQHZ_KEYS[9], tempTitle[j], tempKey[j]),
							Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 6), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[10], SSConstant.SSQ_FQHZ_KEYS[10], tempTitle[j], tempKey[j]),
							Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 7), j);
					// Rows 11 and 12 here, and rows 18 and 19 further down, are left out only for
					// group 0 of 余数和值. That group has 16 rows and every other group has 20. Row 12
					// takes a nine-element copy of NINETEEN_NUMBERS entries 0 to 8.
					if (j > 0 || zbTitle.equals("分区和值")) {
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[11], SSConstant.SSQ_FQHZ_KEYS[11], tempTitle[j], tempKey[j]),
								Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 8), j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[12], SSConstant.SSQ_FQHZ_KEYS[12], tempTitle[j], tempKey[j]),
								Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 9), j);
					}
					// Rows 13 to 15 take the three _FROM_1_ arrays, and rows 16 and 17 take
					// TEN_FROM_1_NUMBERS prefixes of length 6 and 7, for both titles and all seven
					// groups.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[13], SSConstant.SSQ_FQHZ_KEYS[13], tempTitle[j], tempKey[j]),
							SSConstant.THREE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[14], SSConstant.SSQ_FQHZ_KEYS[14], tempTitle[j], tempKey[j]),
							SSConstant.FOUR_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[15], SSConstant.SSQ_FQHZ_KEYS[15], tempTitle[j], tempKey[j]),
							SSConstant.FIVE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[16], SSConstant.SSQ_FQHZ_KEYS[16], tempTitle[j], tempKey[j]),
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[17], SSConstant.SSQ_FQHZ_KEYS[17], tempTitle[j], tempKey[j]),
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
					if (j > 0 || zbTitle.equals("分区和值")) {
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[18], SSConstant.SSQ_FQHZ_KEYS[18], tempTitle[j], tempKey[j]),
								Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[19], SSConstant.SSQ_FQHZ_KEYS[19], tempTitle[j], tempKey[j]),
								Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
					}
				}
			} else if (zbTitle.equals("位和") || zbTitle.equals("位差")) {
				// 位和 rows span 55 values, 位差 rows span 28 values, each from a per-group start number
				boolean isSum = zbTitle.equals("位和");
				// isSum selects between the two sets of group arrays and sets the list length.
				// Both titles then share the SSQ_WHE_* row titles and keys.
				String[] groupTitles = isSum ? SSConstant.SSQ_WHE_GROUP_TITLES : SSConstant.SSQ_WC_GROUP_TITLES;
				String[] groupKeys = isSum ? SSConstant.SSQ_WHE_GROUP_KEYS : SSConstant.SSQ_WC_GROUP_KEYS;
				int size = isSum ? 55 : 28;
				for (int j = 0; j < 14; j++) {
					// The default start is replaced in every case for j 0 to 13. For 位和 the starts
					// run 3,4,5,6,5,6,7,8,7,8,9,9,10,11. For 位差 they run
					// 1,2,3,4,1,2,3,4,1,2,3,1,2,1.
					int startNumber = isSum ? 3 : 1;
					if (isSum) {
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
					} else {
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
					}
					// The loop fills size consecutive values from startNumber. 位和 group 0 gets "3"
					// to "57" and group 13 gets "11" to "65", while 位差 group 4 gets "1" to "28".
					// optionsZF holds "0" to size - 1 and is rebuilt for each group as a new
					// array.
					String[] options = new String[size];
					for (int n = startNumber; n < startNumber + size; n++) {
						options[n - startNumber] = "" + n;
					}
					String[] optionsZF = new String[size];
					for (int n = 0; n < size; n++) {
						optionsZF[n] = "" + n;
					}
					String groupTitle = groupTitles[j];
					String groupKey = groupKeys[j];
					// There are 21 rows per group over fourteen groups, with the same layout as
					// the 邻位间距 rows. Each group's own options array appears twice on row 0 and its
					// optionsZF twice on row 20.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[0], SSConstant.SSQ_WHE_KEYS[0], groupTitle, groupKey),
							options, options, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[1], SSConstant.SSQ_WHE_KEYS[1], groupTitle, groupKey),
							SSConstant.HEZHI_DX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[2], SSConstant.SSQ_WHE_KEYS[2], groupTitle, groupKey),
							SSConstant.HEZHI_JO, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[3], SSConstant.SSQ_WHE_KEYS[3], groupTitle, groupKey),
							SSConstant.HEZHI_ZH, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[4], SSConstant.SSQ_WHE_KEYS[4], groupTitle, groupKey),
							SSConstant.HEZHI_DZX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[5], SSConstant.SSQ_WHE_KEYS[5], groupTitle, groupKey),
							SSConstant.HEZHI_SPJ, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[6], SSConstant.SSQ_WHE_KEYS[6], groupTitle, groupKey),
							SSConstant.THREE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[7], SSConstant.SSQ_WHE_KEYS[7], groupTitle, groupKey),
							SSConstant.FOUR_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[8], SSConstant.SSQ_WHE_KEYS[8], groupTitle, groupKey),
							SSConstant.FIVE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[9], SSConstant.SSQ_WHE_KEYS[9], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 6), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[10], SSConstant.SSQ_WHE_KEYS[10], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 7), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[11], SSConstant.SSQ_WHE_KEYS[11], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 8), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[12], SSConstant.SSQ_WHE_KEYS[12], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 9), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[13], SSConstant.SSQ_WHE_KEYS[13], groupTitle, groupKey),
							SSConstant.THREE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[14], SSConstant.SSQ_WHE_KEYS[14], groupTitle, groupKey),
							SSConstant.FOUR_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[15], SSConstant.SSQ_WHE_KEYS[15], groupTitle, groupKey),
							SSConstant.FIVE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[16], SSConstant.SSQ_WHE_KEYS[16], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[17], SSConstant.SSQ_WHE_KEYS[17], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[18], SSConstant.SSQ_WHE_KEYS[18], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[19], SSConstant.SSQ_WHE_KEYS[19], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[20], SSConstant.SSQ_WHE_KEYS[20], groupTitle, groupKey),
							optionsZF, optionsZF, j);
				}
			} else if (zbTitle.equals("邻期和")) {
				// Six groups. Group j's 55 values start at (j+1)*2, so group 0 holds "2" to "56"
				// and group 5 holds "12" to "66". Each value's slot is n minus that start, so the
				// first value always lands in slot 0.
				for (int j = 0; j < 6; j++) {
					String[] options = new String[55];
					for (int n = (j + 1) * 2; n < (j + 1) * 2 + 55; n++) {
						options[n - (j + 1) * 2] = "" + n;
					}
					String groupTitle = SSConstant.SSQ_LQHE_GROUP_TITLES[j];
					String groupKey = SSConstant.SSQ_LQHE_GROUP_KEYS[j];
					// There are 20 rows per group from SSQ_LQHE_*, indexes 0 to 19. They follow
					// the 邻位间距 layout up to its TEN_FROM_1_NUMBERS prefixes and have no closing
					// zero-based row.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[0], SSConstant.SSQ_LQHE_KEYS[0], groupTitle, groupKey),
							options, options, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[1], SSConstant.SSQ_LQHE_KEYS[1], groupTitle, groupKey),
							SSConstant.HEZHI_DX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[2], SSConstant.SSQ_LQHE_KEYS[2], groupTitle, groupKey),
							SSConstant.HEZHI_JO, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[3], SSConstant.SSQ_LQHE_KEYS[3], groupTitle, groupKey),
							SSConstant.HEZHI_ZH, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[4], SSConstant.SSQ_LQHE_KEYS[4], groupTitle, groupKey),
							SSConstant.HEZHI_DZX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[5], SSConstant.SSQ_LQHE_KEYS[5], groupTitle, groupKey),
							SSConstant.HEZHI_SPJ, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[6], SSConstant.SSQ_LQHE_KEYS[6], groupTitle, groupKey),
							SSConstant.THREE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[7], SSConstant.SSQ_LQHE_KEYS[7], groupTitle, groupKey),
							SSConstant.FOUR_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[8], SSConstant.SSQ_LQHE_KEYS[8], groupTitle, groupKey),
							SSConstant.FIVE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[9], SSConstant.SSQ_LQHE_KEYS[9], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 6), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[10], SSConstant.SSQ_LQHE_KEYS[10], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 7), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[11], SSConstant.SSQ_LQHE_KEYS[11], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 8), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[12], SSConstant.SSQ_LQHE_KEYS[12], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 9), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[13], SSConstant.SSQ_LQHE_KEYS[13], groupTitle, groupKey),
							SSConstant.THREE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[14], SSConstant.SSQ_LQHE_KEYS[14], groupTitle, groupKey),
							SSConstant.FOUR_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[15], SSConstant.SSQ_LQHE_KEYS[15], groupTitle, groupKey),
							SSConstant.FIVE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[16], SSConstant.SSQ_LQHE_KEYS[16], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[17], SSConstant.SSQ_LQHE_KEYS[17], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[18], SSConstant.SSQ_LQHE_KEYS[18], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[19], SSConstant.SSQ_LQHE_KEYS[19], groupTitle, groupKey),
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
				}
			} else if (zbTitle.equals("五行")) {
				// 五行 has eleven flat rows: SSQ_WX on indexes 0 to 5 and SEVEN_NUMBERS on 6 to 10.
				ssbase.addSsrowBase(SSConstant.SSQ_WX_TITLES[0], SSConstant.SSQ_WX_KEYS[0], SSConstant.SSQ_WX);
				ssbase.addSsrowBase(SSConstant.SSQ_WX_TITLES[1], SSConstant.SSQ_WX_KEYS[1], SSConstant.SSQ_WX);
				ssbase.addSsrowBase(SSConstant.SSQ_WX_TITLES[2], SSConstant.SSQ_WX_KEYS[2], SSConstant.SSQ_WX);
				ssbase.addSsrowBase(SSConstant.SSQ_WX_TITLES[3], SSConstant.SSQ_WX_KEYS[3], SSConstant.SSQ_WX);
				ssbase.addSsrowBase(SSConstant.SSQ_WX_TITLES[4], SSConstant.SSQ_WX_KEYS[4], SSConstant.SSQ_WX);
				ssbase.addSsrowBase(SSConstant.SSQ_WX_TITLES[5], SSConstant.SSQ_WX_KEYS[5], SSConstant.SSQ_WX);
				ssbase.addSsrowBase(SSConstant.SSQ_WX_TITLES[6], SSConstant.SSQ_WX_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WX_TITLES[7], SSConstant.SSQ_WX_KEYS[7], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WX_TITLES[8], SSConstant.SSQ_WX_KEYS[8], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WX_TITLES[9], SSConstant.SSQ_WX_KEYS[9], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WX_TITLES[10], SSConstant.SSQ_WX_KEYS[10], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("连号")) {
				// 连号 has four rows: SIX_WSGS_NUMBERS on indexes 0, 2 and 3, and FOUR_NUMBERS on
				// index 1.
				ssbase.addSsrowBase(SSConstant.SSQ_LH_TITLES[0], SSConstant.SSQ_LH_KEYS[0], SSConstant.SIX_WSGS_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_LH_TITLES[1], SSConstant.SSQ_LH_KEYS[1], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_LH_TITLES[2], SSConstant.SSQ_LH_KEYS[2], SSConstant.SIX_WSGS_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_LH_TITLES[3], SSConstant.SSQ_LH_KEYS[3], SSConstant.SIX_WSGS_NUMBERS);
			} else if (zbTitle.equals("选号天平")) {
				// 选号天平 has five rows: SEVEN_NUMBERS on indexes 0 to 3 and TWO_NUMBERS on index 4.
				ssbase.addSsrowBase(SSConstant.SSQ_XHTP_TITLES[0], SSConstant.SSQ_XHTP_KEYS[0], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_XHTP_TITLES[1], SSConstant.SSQ_XHTP_KEYS[1], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_XHTP_TITLES[2], SSConstant.SSQ_XHTP_KEYS[2], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_XHTP_TITLES[3], SSConstant.SSQ_XHTP_KEYS[3], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_XHTP_TITLES[4], SSConstant.SSQ_XHTP_KEYS[4], SSConstant.TWO_NUMBERS);
			} else if (zbTitle.equals("重邻隔间远")) {
				// 重邻隔间远 has eleven rows: SSQ_CLGJY on indexes 0 to 5 and SEVEN_NUMBERS on 6 to 10.
				ssbase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[0], SSConstant.SSQ_CLGJY_KEYS[0], SSConstant.SSQ_CLGJY);
				ssbase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[1], SSConstant.SSQ_CLGJY_KEYS[1], SSConstant.SSQ_CLGJY);
				ssbase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[2], SSConstant.SSQ_CLGJY_KEYS[2], SSConstant.SSQ_CLGJY);
				ssbase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[3], SSConstant.SSQ_CLGJY_KEYS[3], SSConstant.SSQ_CLGJY);
				ssbase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[4], SSConstant.SSQ_CLGJY_KEYS[4], SSConstant.SSQ_CLGJY);
				ssbase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[5], SSConstant.SSQ_CLGJY_KEYS[5], SSConstant.SSQ_CLGJY);
				ssbase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[6], SSConstant.SSQ_CLGJY_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[7], SSConstant.SSQ_CLGJY_KEYS[7], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[8], SSConstant.SSQ_CLGJY_KEYS[8], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[9], SSConstant.SSQ_CLGJY_KEYS[9], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[10], SSConstant.SSQ_CLGJY_KEYS[10], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("尾数两码和") || zbTitle.equals("尾数两码合") || zbTitle.equals("尾数两码差")
					|| zbTitle.equals("组选遗漏")) {
				// Four titles share this branch and borrow the SSQ_AC_* titles and keys as
				// per-group row labels. By default, both option lists are TEN_NUMBERS and there
				// are 14 groups. 尾数两码和 replaces both lists with separate 19-slot arrays holding
				// "0" to "18", and 组选遗漏 lowers count to 7. The other two titles keep TEN_NUMBERS
				// and only switch group arrays.
				String[] options = SSConstant.TEN_NUMBERS;
				String[] zfOptions = SSConstant.TEN_NUMBERS;
				int count = 14;
				String[] tempTitle = new String[count];
				String[] tempKey = new String[count];
				if (zbTitle.equals("尾数两码和")) {
					tempTitle = SSConstant.SSQ_WSHE_GROUP_TITLES;
					tempKey = SSConstant.SSQ_WSHE_GROUP_KEYS;
					options = new String[19];
					zfOptions = new String[19];
					for (int j = 0; j < options.length; j++) {
						options[j] = "" + j;
						zfOptions[j] = "" + j;
					}
				} else if (zbTitle.equals("尾数两码合")) {
					tempTitle = SSConstant.SSQ_WSH_GROUP_TITLES;
					tempKey = SSConstant.SSQ_WSH_GROUP_KEYS;
				} else if (zbTitle.equals("尾数两码差")) {
					tempTitle = SSConstant.SSQ_WSC_GROUP_TITLES;
					tempKey = SSConstant.SSQ_WSC_GROUP_KEYS;
				} else if (zbTitle.equals("组选遗漏")) {
					count = 7;
					String[] ss = new String[count];
					String[] ss1 = new String[count];
					tempTitle = SSConstant.SSQ_ZXYL_GROUP_TITLES;
					tempKey = SSConstant.SSQ_ZXYL_GROUP_KEYS;
				}
				// Eight rows per group. Row 0 takes options twice, rows 1 to 6 HEZHI_DX, JO, ZH,
				// 012, DZX and SPJ, and row 7 zfOptions twice. The chosen group title and key
				// arrays must hold at least count entries.
				for (int j = 0; j < count; j++) {
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[0], SSConstant.SSQ_AC_KEYS[0], tempTitle[j], tempKey[j]),
							options, options, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[1], SSConstant.SSQ_AC_KEYS[1], tempTitle[j], tempKey[j]),
							SSConstant.HEZHI_DX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[2], SSConstant.SSQ_AC_KEYS[2], tempTitle[j], tempKey[j]),
							SSConstant.HEZHI_JO, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[3], SSConstant.SSQ_AC_KEYS[3], tempTitle[j], tempKey[j]),
							SSConstant.HEZHI_ZH, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[4], SSConstant.SSQ_AC_KEYS[4], tempTitle[j], tempKey[j]),
							SSConstant.HEZHI_012, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[5], SSConstant.SSQ_AC_KEYS[5], tempTitle[j], tempKey[j]),
							SSConstant.HEZHI_DZX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[6], SSConstant.SSQ_AC_KEYS[6], tempTitle[j], tempKey[j]),
							SSConstant.HEZHI_SPJ, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[7], SSConstant.SSQ_AC_KEYS[7], tempTitle[j], tempKey[j]),
							zfOptions, zfOptions, j);
				}
			} else if (zbTitle.equals("单选遗漏")) {
				// Six groups, with group titles and keys from SSQ_DXYL_GROUP_*. Before group 0's
				// own rows, three extra rows from SSQ_DXYL_TOP_* are added with an empty row title
				// and empty group key. They pass TEN_NUMBERS twice, BW_JO and BW_012, with a group
				// index formed from j and TOP_GROUP_KEY instead of plain j.
				int count = 6;
				String[] tempTitle = new String[count];
				String[] tempKey = new String[count];
				if (zbTitle.equals("单选遗漏")) {
					tempTitle = SSConstant.SSQ_DXYL_GROUP_TITLES;
					tempKey = SSConstant.SSQ_DXYL_GROUP_KEYS;
				}
				for (int j = 0; j < count; j++) {
					if (j == 0) {
						ssbase.addSsrowBase(new SSRowBase("", SSConstant.SSQ_DXYL_TOP_KEYS[0], SSConstant.SSQ_DXYL_TOP_TITLES[0], ""),
								SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j + TOP_GROUP_KEY);
						ssbase.addSsrowBase(new SSRowBase("", SSConstant.SSQ_DXYL_TOP_KEYS[1], SSConstant.SSQ_DXYL_TOP_TITLES[1], ""),
								SSConstant.BW_JO, j + TOP_GROUP_KEY);
						ssbase.addSsrowBase(new SSRowBase("", SSConstant.SSQ_DXYL_TOP_KEYS[2], SSConstant.SSQ_DXYL_TOP_TITLES[2], ""),
								SSConstant.BW_012, j + TOP_GROUP_KEY);
					}
					// Eight rows per group, with TEN_NUMBERS passed twice on rows 0 and 7. Rows 1
					// to 6 pass HEZHI_DX, JO, ZH, DZX, 012 and SPJ, in that order.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[0], SSConstant.SSQ_AC_KEYS[0], tempTitle[j], tempKey[j]),
							SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[1], SSConstant.SSQ_AC_KEYS[1], tempTitle[j], tempKey[j]),
							SSConstant.HEZHI_DX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[2], SSConstant.SSQ_AC_KEYS[2], tempTitle[j], tempKey[j]),
							SSConstant.HEZHI_JO, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[3], SSConstant.SSQ_AC_KEYS[3], tempTitle[j], tempKey[j]),
							SSConstant.HEZHI_ZH, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[4], SSConstant.SSQ_AC_KEYS[4], tempTitle[j], tempKey[j]),
							SSConstant.HEZHI_DZX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[5], SSConstant.SSQ_AC_KEYS[5], tempTitle[j], tempKey[j]),
							SSConstant.HEZHI_012, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[6], SSConstant.SSQ_AC_KEYS[6], tempTitle[j], tempKey[j]),
							SSConstant.HEZHI_SPJ, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[7], SSConstant.SSQ_AC_KEYS[7], tempTitle[j], tempKey[j]),
							SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);
				}
			} else if (zbTitle.equals("尾数") || zbTitle.equals("尾数邻期和") || zbTitle.equals("尾数邻期合")) {
				// option is sized 10 for 尾数 and 19 for the two 邻期 titles. The loop below then
				// fills it from "0" up to length - 1, giving "0" to "9" or "0" to "18".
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
				for (int j = 0; j < option.length; j++) {
					option[j] = "" + j;
				}
				// 尾数邻期合 then swaps its filled 19-value list for TEN_NUMBERS, so only 尾数邻期和 keeps
				// the "0" to "18" list.
				if (zbTitle.equals("尾数邻期合")) {
					option = SSConstant.TEN_NUMBERS;
				}
				// Six groups of eight rows using the SSQ_AC_* labels. The same option array object
				// is passed four times per group, twice on row 0 and twice on row 7.
				for (int j = 0; j < 6; j++) {
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[0], SSConstant.SSQ_AC_KEYS[0], tempTitle[j], tempKey[j]),
							option, option, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[1], SSConstant.SSQ_AC_KEYS[1], tempTitle[j], tempKey[j]),
							SSConstant.HEZHI_DX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[2], SSConstant.SSQ_AC_KEYS[2], tempTitle[j], tempKey[j]),
							SSConstant.HEZHI_JO, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[3], SSConstant.SSQ_AC_KEYS[3], tempTitle[j], tempKey[j]),
							SSConstant.HEZHI_ZH, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[4], SSConstant.SSQ_AC_KEYS[4], tempTitle[j], tempKey[j]),
							SSConstant.HEZHI_012, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[5], SSConstant.SSQ_AC_KEYS[5], tempTitle[j], tempKey[j]),
							SSConstant.HEZHI_DZX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[6], SSConstant.SSQ_AC_KEYS[6], tempTitle[j], tempKey[j]),
							SSConstant.HEZHI_SPJ, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[7], SSConstant.SSQ_AC_KEYS[7], tempTitle[j], tempKey[j]),
							option, option, j);
				}
			} else if (zbTitle.equals("尾数个数")) {
				// 尾数个数 has five rows: SIX_WSGS_NUMBERS, FOUR_NUMBERS, a five-element copy of
				// TEN_FROM_1_NUMBERS entries 1 to 5, then SEVEN_NUMBERS twice.
				ssbase.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[0], SSConstant.SSQ_WSGS_KEYS[0], SSConstant.SIX_WSGS_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[1], SSConstant.SSQ_WSGS_KEYS[1], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[2], SSConstant.SSQ_WSGS_KEYS[2],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 6));
				ssbase.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[3], SSConstant.SSQ_WSGS_KEYS[3], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[4], SSConstant.SSQ_WSGS_KEYS[4], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("尾数大小")) {
				// The branches from here to 尾数升平降 take six rows over a BW_ array, followed by
				// SEVEN_NUMBERS rows. 尾数大小, 尾数奇偶, 尾数质合 and 尾数阴阳 have eight rows, and 尾数大中小, 尾数012路
				// and 尾数升平降 have nine. This branch uses BW_DX.
				ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[0], SSConstant.SSQ_WSDX_KEYS[0], SSConstant.BW_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[1], SSConstant.SSQ_WSDX_KEYS[1], SSConstant.BW_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[2], SSConstant.SSQ_WSDX_KEYS[2], SSConstant.BW_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[3], SSConstant.SSQ_WSDX_KEYS[3], SSConstant.BW_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[4], SSConstant.SSQ_WSDX_KEYS[4], SSConstant.BW_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[5], SSConstant.SSQ_WSDX_KEYS[5], SSConstant.BW_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[6], SSConstant.SSQ_WSDX_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[7], SSConstant.SSQ_WSDX_KEYS[7], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("尾数奇偶")) {
				// 尾数奇偶 has eight rows: BW_JO on indexes 0 to 5 and SEVEN_NUMBERS on 6 and 7.
				ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[0], SSConstant.SSQ_WSJO_KEYS[0], SSConstant.BW_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[1], SSConstant.SSQ_WSJO_KEYS[1], SSConstant.BW_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[2], SSConstant.SSQ_WSJO_KEYS[2], SSConstant.BW_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[3], SSConstant.SSQ_WSJO_KEYS[3], SSConstant.BW_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[4], SSConstant.SSQ_WSJO_KEYS[4], SSConstant.BW_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[5], SSConstant.SSQ_WSJO_KEYS[5], SSConstant.BW_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[6], SSConstant.SSQ_WSJO_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[7], SSConstant.SSQ_WSJO_KEYS[7], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("尾数质合")) {
				// 尾数质合 has eight rows: BW_ZH on indexes 0 to 5 and SEVEN_NUMBERS on 6 and 7.
				ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[0], SSConstant.SSQ_WSZH_KEYS[0], SSConstant.BW_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[1], SSConstant.SSQ_WSZH_KEYS[1], SSConstant.BW_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[2], SSConstant.SSQ_WSZH_KEYS[2], SSConstant.BW_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[3], SSConstant.SSQ_WSZH_KEYS[3], SSConstant.BW_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[4], SSConstant.SSQ_WSZH_KEYS[4], SSConstant.BW_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[5], SSConstant.SSQ_WSZH_KEYS[5], SSConstant.BW_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[6], SSConstant.SSQ_WSZH_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[7], SSConstant.SSQ_WSZH_KEYS[7], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("尾数阴阳")) {
				// 尾数阴阳 has eight rows: BW_YY on indexes 0 to 5 and SEVEN_NUMBERS on 6 and 7.
				ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[0], SSConstant.SSQ_WSYY_KEYS[0], SSConstant.BW_YY);
				ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[1], SSConstant.SSQ_WSYY_KEYS[1], SSConstant.BW_YY);
				ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[2], SSConstant.SSQ_WSYY_KEYS[2], SSConstant.BW_YY);
				ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[3], SSConstant.SSQ_WSYY_KEYS[3], SSConstant.BW_YY);
				ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[4], SSConstant.SSQ_WSYY_KEYS[4], SSConstant.BW_YY);
				ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[5], SSConstant.SSQ_WSYY_KEYS[5], SSConstant.BW_YY);
				ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[6], SSConstant.SSQ_WSYY_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[7], SSConstant.SSQ_WSYY_KEYS[7], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("尾数大中小")) {
				// 尾数大中小 has nine rows: BW_DZX on indexes 0 to 5 and SEVEN_NUMBERS on 6 to 8.
				ssbase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[0], SSConstant.SSQ_WSDZX_KEYS[0], SSConstant.BW_DZX);
				ssbase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[1], SSConstant.SSQ_WSDZX_KEYS[1], SSConstant.BW_DZX);
				ssbase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[2], SSConstant.SSQ_WSDZX_KEYS[2], SSConstant.BW_DZX);
				ssbase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[3], SSConstant.SSQ_WSDZX_KEYS[3], SSConstant.BW_DZX);
				ssbase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[4], SSConstant.SSQ_WSDZX_KEYS[4], SSConstant.BW_DZX);
				ssbase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[5], SSConstant.SSQ_WSDZX_KEYS[5], SSConstant.BW_DZX);
				ssbase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[6], SSConstant.SSQ_WSDZX_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[7], SSConstant.SSQ_WSDZX_KEYS[7], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[8], SSConstant.SSQ_WSDZX_KEYS[8], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("尾数012路")) {
				// 尾数012路 has nine rows: BW_012 on indexes 0 to 5 and SEVEN_NUMBERS on 6 to 8.
				ssbase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[0], SSConstant.SSQ_WS012_KEYS[0], SSConstant.BW_012);
				ssbase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[1], SSConstant.SSQ_WS012_KEYS[1], SSConstant.BW_012);
				ssbase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[2], SSConstant.SSQ_WS012_KEYS[2], SSConstant.BW_012);
				ssbase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[3], SSConstant.SSQ_WS012_KEYS[3], SSConstant.BW_012);
				ssbase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[4], SSConstant.SSQ_WS012_KEYS[4], SSConstant.BW_012);
				ssbase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[5], SSConstant.SSQ_WS012_KEYS[5], SSConstant.BW_012);
				ssbase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[6], SSConstant.SSQ_WS012_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[7], SSConstant.SSQ_WS012_KEYS[7], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WS012_TITLES[8], SSConstant.SSQ_WS012_KEYS[8], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("尾数升平降")) {
				// 尾数升平降 has nine rows: BW_SPJ on indexes 0 to 5 and SEVEN_NUMBERS on 6 to 8.
				ssbase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[0], SSConstant.SSQ_WSSPJ_KEYS[0], SSConstant.BW_SPJ);
				ssbase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[1], SSConstant.SSQ_WSSPJ_KEYS[1], SSConstant.BW_SPJ);
				ssbase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[2], SSConstant.SSQ_WSSPJ_KEYS[2], SSConstant.BW_SPJ);
				ssbase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[3], SSConstant.SSQ_WSSPJ_KEYS[3], SSConstant.BW_SPJ);
				ssbase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[4], SSConstant.SSQ_WSSPJ_KEYS[4], SSConstant.BW_SPJ);
				ssbase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[5], SSConstant.SSQ_WSSPJ_KEYS[5], SSConstant.BW_SPJ);
				ssbase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[6], SSConstant.SSQ_WSSPJ_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[7], SSConstant.SSQ_WSSPJ_KEYS[7], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[8], SSConstant.SSQ_WSSPJ_KEYS[8], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("号码胆组")) {
				// Builds "01" to "33", 33 values. j=1 goes to slot 0 as "01" and j=33 to slot 32
				// as "33", using the same zero-padding rule as numberList1.
				String[] options = new String[33];
				for (int j = 1; j < 34; j++) {
					if (j < 10) {
						options[j - 1] = "0" + j;
					} else {
						options[j - 1] = "" + j;
					}
				}
				// Six groups of two rows, built with the five-argument SSRowBase constructor: an
				// empty group title, a key from DANMA_GROUP_KEYS and a trailing false. Row 0
				// offers the 33 numbers and row 1 offers SEVEN_NUMBERS, each passed twice. The
				// 33-value array is shared by all six groups.
				for (int j = 0; j < 6; j++) {
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[0], SSConstant.DANMA_KEYS[0], "",
							SSConstant.DANMA_GROUP_KEYS[j], false), options, options, j);
					ssbase.addSsrowBase(
							new SSRowBase(SSConstant.DANMA_TITLES[1], SSConstant.DANMA_KEYS[1], "", SSConstant.DANMA_GROUP_KEYS[j], false),
							SSConstant.SEVEN_NUMBERS, SSConstant.SEVEN_NUMBERS, j);
				}
			} else if (zbTitle.equals("尾数胆组")) {
				// 尾数胆组 has only two rows, both with an empty group title and key and group index
				// 0. The first passes TEN_NUMBERS twice and the second SEVEN_NUMBERS twice.
				ssbase.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[0], SSConstant.DANMA_KEYS[0], "", "", false),
						SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, 0);
				ssbase.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[1], SSConstant.DANMA_KEYS[1], "", "", false),
						SSConstant.SEVEN_NUMBERS, SSConstant.SEVEN_NUMBERS, 0);
			}

			// Runs for every title, including one that matched no branch. zbList and numberList4
			// therefore each grow by one entry per TITLES_SSQ element, in the same order as the
			// setIndex values.
			zbList.add(ssbase);
			// The numberList4 item passes the title as both its first and second argument and
			// false as the flag, whereas numberList1 items pass true.
			numberList4.add(new SSItem(zbTitle, zbTitle, false));

		}
	}

}
