/*
 * Builds every filter indicator for a number pool of 01 to 33, entirely inside the constructor.
 * The constructor first fills the inherited number list, then walks SSConstant.TITLES_SSQ and
 * makes one SSBase per title, giving it a tooltip, the lot id and its index. It then adds option
 * rows chosen by an if/else chain on the title. Rows draw their titles, keys and options either
 * from fixed SSConstant tables or from number ranges computed on the spot, and grouped indicators
 * repeat one row layout once per group index j. Each finished SSBase is appended to the inherited
 * zbList and a matching SSItem to numberList4, so both lists follow the order of TITLES_SSQ.
 */
package net.taltaria.modules.suoshui.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.taltaria.modules.suoshui.SSConstant;

/**
 * Declares only a static map and a constructor, so all of an instance's visible state is what the
 * constructor leaves in the lists inherited from Suoshui. Callers get a fully built indicator set
 * as soon as construction returns, and no later call is needed. If any SSConstant table read below
 * is shorter than the index used on it, an ArrayIndexOutOfBoundsException escapes the constructor
 * and no instance is produced.
 */
public class SuoshuiSSQ extends Suoshui {

	/**
	 * One map is shared by every instance and read once per indicator title while the SSBase
	 * objects are built. No code in this class puts entries into it. HashMap.get returns null for
	 * a title with no entry, so such an indicator is given a null tooltip. Entries must be present
	 * before an instance is constructed to have any effect, because the tooltip is copied onto
	 * each SSBase only at build time.
	 */
	public static final Map<String, String> TOOLTIP_SSQ_MAP = new HashMap<>();

	/**
	 * Fills the number list with 01..33 and builds one SSBase with its option rows
	 * for every SSQ indicator title.
	 */
	public SuoshuiSSQ(String lotId) {
		// Java requires the superclass constructor to run first. The code below appends to
		// numberList1, zbList and numberList4 and reads TOP_GROUP_KEY, none of which this class
		// declares. They must therefore already be usable when super returns.
		super(lotId);

		// The bounds give exactly 33 items, the numbers 1 through 33 in ascending order, each
		// built with the flag true. Changing the upper bound changes how many numbers the pool
		// offers. Any code that indexes numberList1 by position would shift with it.
		for (int i = 1; i < 34; i++) {
			// One-digit numbers are zero-padded so every label has two characters: i = 7 gives
			// "07" and i = 12 gives "12". The 定位 and 号码胆组 option arrays later use the same padding
			// rule. Their labels therefore have the same text form as these items.
			if (i < 10) {
				numberList1.add(new SSItem("0" + i, true));
			} else {
				numberList1.add(new SSItem("" + i, true));
			}
		}

		// TITLES_SSQ drives the loop, and KEYS_SSQ is read at the same index i. KEYS_SSQ must
		// therefore be at least as long as TITLES_SSQ, or construction stops with an
		// ArrayIndexOutOfBoundsException. Because i is also stored through setIndex, reordering
		// TITLES_SSQ changes each indicator's index as well as its place in zbList and
		// numberList4.
		for (int i = 0; i < SSConstant.TITLES_SSQ.length; i++) {
			String zbTitle = SSConstant.TITLES_SSQ[i];
			SSBase ssbase = new SSBase(zbTitle, SSConstant.KEYS_SSQ[i]);
			// The tooltip is looked up by the plain title string. Two indicators with the same
			// title would therefore receive the same tooltip.
			ssbase.setTooltip(TOOLTIP_SSQ_MAP.get(zbTitle));
			ssbase.setLotid(lotId);
			ssbase.setIndex(i);

			// Titles are compared with exact string equality, except in one later branch that uses
			// endsWith. The first branch that matches wins, so a title that several conditions
			// could accept is handled only by the earliest of them. A title that matches no branch
			// still gets an SSBase, with no rows, and it is still appended to zbList and
			// numberList4 after the chain.
			if (zbTitle.equals("倍数")) {
				// 倍数 gets eleven ungrouped rows. Each row takes its title and key from the same
				// index of SSQ_BS_TITLES and SSQ_BS_KEYS, so both tables need at least eleven
				// entries. The first six rows share FIVE_PRIME_DOWN_NUMBERS, row 6 uses
				// FIVE_NUMBERS and rows 7 to 10 use SEVEN_NUMBERS. The order of these calls is the
				// order in which the SSBase receives its rows.
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[0], SSConstant.SSQ_BS_KEYS[0], SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[1], SSConstant.SSQ_BS_KEYS[1], SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[2], SSConstant.SSQ_BS_KEYS[2], SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[3], SSConstant.SSQ_BS_KEYS[3], SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[4], SSConstant.SSQ_BS_KEYS[4], SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[5], SSConstant.SSQ_BS_KEYS[5], SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[6], SSConstant.SSQ_BS_KEYS[6], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[7], SSConstant.SSQ_BS_KEYS[7], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[8], SSConstant.SSQ_BS_KEYS[8], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[9], SSConstant.SSQ_BS_KEYS[9], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_BS_TITLES[10], SSConstant.SSQ_BS_KEYS[10], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("字头")) {
				// 字头 gets twelve ungrouped rows, and their option arrays change along the row.
				// Rows 0 and 1 use THREE_NUMBERS and rows 2 to 5 use FOUR_NUMBERS. Rows 6 to 8 use
				// SEVEN_NUMBERS, row 9 uses FIVE_NUMBERS, row 10 uses FOUR_FROM_1_NUMBERS and row
				// 11 uses FOUR_NUMBERS. SSQ_ZT_TITLES and SSQ_ZT_KEYS must both reach index 11.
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
				// 波色 follows a layout that recurs through many of the branches below. Six rows
				// share one category option array, here SSQ_BSE, followed by rows that all offer
				// SEVEN_NUMBERS. For 波色 there are three SEVEN_NUMBERS rows, giving nine rows in
				// all. The title and key tables must have nine entries.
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
				// 大小 uses the six-plus-rows layout with SSQ_DX for the first six rows and only two
				// SEVEN_NUMBERS rows. That gives eight rows, one fewer than 波色. SSQ_DX_TITLES and
				// SSQ_DX_KEYS therefore need only indices 0 to 7.
				ssbase.addSsrowBase(SSConstant.SSQ_DX_TITLES[0], SSConstant.SSQ_DX_KEYS[0], SSConstant.SSQ_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_DX_TITLES[1], SSConstant.SSQ_DX_KEYS[1], SSConstant.SSQ_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_DX_TITLES[2], SSConstant.SSQ_DX_KEYS[2], SSConstant.SSQ_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_DX_TITLES[3], SSConstant.SSQ_DX_KEYS[3], SSConstant.SSQ_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_DX_TITLES[4], SSConstant.SSQ_DX_KEYS[4], SSConstant.SSQ_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_DX_TITLES[5], SSConstant.SSQ_DX_KEYS[5], SSConstant.SSQ_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_DX_TITLES[6], SSConstant.SSQ_DX_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_DX_TITLES[7], SSConstant.SSQ_DX_KEYS[7], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("奇偶")) {
				// 奇偶 has the same eight-row shape as 大小: six rows with SSQ_JO followed by two rows
				// with SEVEN_NUMBERS. SSQ_JO_TITLES and SSQ_JO_KEYS are read at indices 0 to 7.
				ssbase.addSsrowBase(SSConstant.SSQ_JO_TITLES[0], SSConstant.SSQ_JO_KEYS[0], SSConstant.SSQ_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_JO_TITLES[1], SSConstant.SSQ_JO_KEYS[1], SSConstant.SSQ_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_JO_TITLES[2], SSConstant.SSQ_JO_KEYS[2], SSConstant.SSQ_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_JO_TITLES[3], SSConstant.SSQ_JO_KEYS[3], SSConstant.SSQ_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_JO_TITLES[4], SSConstant.SSQ_JO_KEYS[4], SSConstant.SSQ_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_JO_TITLES[5], SSConstant.SSQ_JO_KEYS[5], SSConstant.SSQ_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_JO_TITLES[6], SSConstant.SSQ_JO_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JO_TITLES[7], SSConstant.SSQ_JO_KEYS[7], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("质合")) {
				// 质合 also builds eight rows, six with the SSQ_ZH category options and two with
				// SEVEN_NUMBERS. Its title and key tables are read at indices 0 to 7.
				ssbase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[0], SSConstant.SSQ_ZH_KEYS[0], SSConstant.SSQ_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[1], SSConstant.SSQ_ZH_KEYS[1], SSConstant.SSQ_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[2], SSConstant.SSQ_ZH_KEYS[2], SSConstant.SSQ_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[3], SSConstant.SSQ_ZH_KEYS[3], SSConstant.SSQ_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[4], SSConstant.SSQ_ZH_KEYS[4], SSConstant.SSQ_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[5], SSConstant.SSQ_ZH_KEYS[5], SSConstant.SSQ_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[6], SSConstant.SSQ_ZH_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_ZH_TITLES[7], SSConstant.SSQ_ZH_KEYS[7], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("012路")) {
				// 012路 returns to the nine-row shape: six rows offering SSQ_012, then three rows
				// offering SEVEN_NUMBERS. Its tables are read at indices 0 to 8.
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
				// 大中小 builds nine rows: six with SSQ_DZX, then three with SEVEN_NUMBERS, from
				// SSQ_DZX_TITLES and SSQ_DZX_KEYS indices 0 to 8.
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
				// 升平降 is matched here by exact equality and gets nine rows: six with SSQ_SPJ and
				// three with SEVEN_NUMBERS. Because the first matching branch wins, these are the
				// rows this title receives.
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
				// The title tested here is 邻孤传 and it reads the SSQ_LGC tables. A later branch
				// tests the string 孤邻传, which is a different string, and reads the same SSQ_LGC
				// tables for it. This branch builds six SSQ_LGC rows and three SEVEN_NUMBERS rows.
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
				// 复隔中 builds nine rows, six offering SSQ_FGZ and three offering SEVEN_NUMBERS,
				// with titles and keys from the SSQ_FGZ tables at indices 0 to 8.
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
				// 重斜跳 builds nine rows, six offering SSQ_CXT and three offering SEVEN_NUMBERS,
				// reading the SSQ_CXT title and key tables at indices 0 to 8.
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
				// 热温冷 builds nine rows, six offering SSQ_RWL and three offering SEVEN_NUMBERS,
				// reading SSQ_RWL_TITLES and SSQ_RWL_KEYS at indices 0 to 8.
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
				// 号码差数个数 gets twelve rows whose option array differs almost row by row. The
				// sequence is FOUR, SEVEN, SIX, FIVE, then FOUR four times, then THREE and TWO.
				// The last two rows use a six-entry slice of TEN_FROM_1_NUMBERS and
				// SIX_FROM_1_NUMBERS.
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
				// Arrays.copyOfRange excludes its end index, so (3, 9) copies source indices 3, 4,
				// 5, 6, 7 and 8, which is six entries. If the source were shorter than nine
				// entries, the copy would be padded with nulls rather than throw. It throws only
				// when the start index is past the end of the source.
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[10], SSConstant.SSQ_HMCSGS_KEYS[10], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 3, 9));
				ssbase.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[11], SSConstant.SSQ_HMCSGS_KEYS[11], SSConstant.SIX_FROM_1_NUMBERS);
			} else if (zbTitle.equals("九宫合数个数")) {
				// 九宫合数个数 builds eleven rows. Rows 0 to 5 offer FIVE_NUMBERS and rows 6 to 8 offer
				// FOUR_NUMBERS. Rows 9 and 10 offer five-entry slices of TEN_FROM_1_NUMBERS.
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[0], SSConstant.SSQ_JGHSGS_KEYS[0], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[1], SSConstant.SSQ_JGHSGS_KEYS[1], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[2], SSConstant.SSQ_JGHSGS_KEYS[2], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[3], SSConstant.SSQ_JGHSGS_KEYS[3], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[4], SSConstant.SSQ_JGHSGS_KEYS[4], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[5], SSConstant.SSQ_JGHSGS_KEYS[5], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[6], SSConstant.SSQ_JGHSGS_KEYS[6], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[7], SSConstant.SSQ_JGHSGS_KEYS[7], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[8], SSConstant.SSQ_JGHSGS_KEYS[8], SSConstant.FOUR_NUMBERS);
				// Both slices hold five entries: (2, 7) copies indices 2 to 6 and (1, 6) copies
				// indices 1 to 5. They overlap in the source but start one position apart.
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[9], SSConstant.SSQ_JGHSGS_KEYS[9], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 2, 7));
				ssbase.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[10], SSConstant.SSQ_JGHSGS_KEYS[10], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 6));
			} else if (zbTitle.equals("AC值")) {
				// From here on several branches build each row title by concatenation, so every
				// row title starts with the indicator's own title, for example 和值 followed by
				// SSQ_HZ_TITLES[1]. Rows 0 and 7 of AC值 use the four-argument form with two
				// arrays. Each is the first eleven entries of NINETEEN_NUMBERS, and since each
				// copyOfRange call returns a new array, the two arguments are separate objects.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[0], SSConstant.SSQ_AC_KEYS[0],
						Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 11),
						Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 11));
				// The middle rows of AC值 take the shared HEZHI_ option sets in the order DX, JO,
				// ZH, DZX, 012 and SPJ. The same order and sets appear in several summed-value
				// branches further down.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[1], SSConstant.SSQ_AC_KEYS[1], SSConstant.HEZHI_DX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[2], SSConstant.SSQ_AC_KEYS[2], SSConstant.HEZHI_JO);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[3], SSConstant.SSQ_AC_KEYS[3], SSConstant.HEZHI_ZH);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[4], SSConstant.SSQ_AC_KEYS[4], SSConstant.HEZHI_DZX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[5], SSConstant.SSQ_AC_KEYS[5], SSConstant.HEZHI_012);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[6], SSConstant.SSQ_AC_KEYS[6], SSConstant.HEZHI_SPJ);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_AC_TITLES[7], SSConstant.SSQ_AC_KEYS[7],
						Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 11),
						Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 11));
			} else if (zbTitle.equals("首尾合") ||
					zbTitle.equals("和值和尾") ||
					zbTitle.equals("极距尾数") ||
					zbTitle.equals("尾数合值") ||
					zbTitle.equals("尾数跨度") ||
					zbTitle.equals("尾数最小数") ||
					zbTitle.equals("尾数最大数")) {

				// Seven different titles share one thirteen-row layout from the SSQ_SWH tables.
				// The concatenated prefix keeps each indicator's row titles distinct even though
				// the title suffixes and keys are identical across the seven. Rows 0 and 12 pass
				// TEN_NUMBERS twice. The rows between them offer HEZHI_ sets and then
				// THREE/FOUR/FIVE_NUMBERS and their FROM_1 counterparts.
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

				// Builds the value list for the first 和值 row. With n running from 21 to 183
				// inclusive, options[0] = "21" and options[162] = "183", filling all 163 slots.
				// Moving either bound without resizing the array would leave trailing nulls or
				// overrun the array with an ArrayIndexOutOfBoundsException.
				String[] options = new String[163];
				int n;
				for (n = 21; n < 184; n++) {
					options[n - 21] = "" + n;
				}
				// optionsZF holds "0" to "162" and has the same length as options, but it counts
				// from zero instead of 21. It feeds the last 和值 row.
				String[] optionsZF = new String[163];
				for (n = 0; n < 163; n++) {
					optionsZF[n] = "" + n;
				}
				// 和值 ends up with 21 rows. Rows 0 and 20 use the two-array form and pass the same
				// array twice: the 21-based range first, the zero-based range last. The rows
				// between take HEZHI_ sets, then fixed small sets, then growing prefixes of
				// NINE_NUMBERS and TEN_FROM_1_NUMBERS.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[0], SSConstant.SSQ_HZ_KEYS[0], options, options);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[1], SSConstant.SSQ_HZ_KEYS[1], SSConstant.HEZHI_DX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[2], SSConstant.SSQ_HZ_KEYS[2], SSConstant.HEZHI_JO);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[3], SSConstant.SSQ_HZ_KEYS[3], SSConstant.HEZHI_ZH);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[4], SSConstant.SSQ_HZ_KEYS[4], SSConstant.HEZHI_DZX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[5], SSConstant.SSQ_HZ_KEYS[5], SSConstant.HEZHI_SPJ);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[6], SSConstant.SSQ_HZ_KEYS[6], SSConstant.THREE_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[7], SSConstant.SSQ_HZ_KEYS[7], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_HZ_TITLES[8], SSConstant.SSQ_HZ_KEYS[8], SSConstant.FIVE_NUMBERS);
				// The prefixes grow by one entry per row: NINE_NUMBERS gives 6, 7 and 8 entries,
				// and the later TEN_FROM_1_NUMBERS rows give 6, 7, 8, 9 and 10 entries. Each call
				// makes a fresh copy, so no two rows share these arrays.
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
			} else if (zbTitle.equals("首尾和") || zbTitle.equals("极距")) {

				// The arrays start at 55 slots, which fits 首尾和. The 极距 branch below replaces both
				// arrays with 28-slot ones instead of reusing them. Neither array ever stays
				// partly unfilled.
				String[] options = new String[55];
				String[] optionsZF = new String[55];
				if (zbTitle.equals("首尾和")) {
					int n;
					// For 首尾和, n from 7 to 61 fills options with "7" to "61", 55 values exactly
					// matching the array length. optionsZF gets "0" to "54".
					for (n = 7; n < 62; n++) {
						options[n - 7] = "" + n;
					}
					for (n = 0; n < 55; n++) {
						optionsZF[n] = "" + n;
					}
				} else if (zbTitle.equals("极距")) {
					// For 极距, n from 5 to 32 gives "5" to "32", which is 28 values, and optionsZF
					// gets "0" to "27". The array length and the loop span must move together if
					// either range changes.
					options = new String[28];
					int n;
					for (n = 5; n < 33; n++) {
						options[n - 5] = "" + n;
					}
					optionsZF = new String[28];
					for (n = 0; n < 28; n++) {
						optionsZF[n] = "" + n;
					}
				}

				// The SSQ_SWHE tables are read at indices 0 to 21. Index 4 is used only for 首尾和
				// and index 7 only for 极距, so each title gets 21 rows and its row indices skip one
				// position. Both tables must still hold all 22 entries, because the remaining
				// indices are read for both titles.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[0], SSConstant.SSQ_SWHE_KEYS[0], options, options);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[1], SSConstant.SSQ_SWHE_KEYS[1], SSConstant.HEZHI_DX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[2], SSConstant.SSQ_SWHE_KEYS[2], SSConstant.HEZHI_JO);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[3], SSConstant.SSQ_SWHE_KEYS[3], SSConstant.HEZHI_ZH);
				if (zbTitle.equals("首尾和")) ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[4], SSConstant.SSQ_SWHE_KEYS[4], SSConstant.HEZHI_012);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[5], SSConstant.SSQ_SWHE_KEYS[5], SSConstant.HEZHI_DZX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[6], SSConstant.SSQ_SWHE_KEYS[6], SSConstant.HEZHI_SPJ);
				if (zbTitle.equals("极距")) ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[7], SSConstant.SSQ_SWHE_KEYS[7], SSConstant.THREE_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[8], SSConstant.SSQ_SWHE_KEYS[8], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[9], SSConstant.SSQ_SWHE_KEYS[9], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[10], SSConstant.SSQ_SWHE_KEYS[10], Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 6));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[11], SSConstant.SSQ_SWHE_KEYS[11], Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 7));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[12], SSConstant.SSQ_SWHE_KEYS[12], Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 8));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[13], SSConstant.SSQ_SWHE_KEYS[13], Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 9));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[14], SSConstant.SSQ_SWHE_KEYS[14], SSConstant.THREE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[15], SSConstant.SSQ_SWHE_KEYS[15], SSConstant.FOUR_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[16], SSConstant.SSQ_SWHE_KEYS[16], SSConstant.FIVE_FROM_1_NUMBERS);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[17], SSConstant.SSQ_SWHE_KEYS[17], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[18], SSConstant.SSQ_SWHE_KEYS[18], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[19], SSConstant.SSQ_SWHE_KEYS[19], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[20], SSConstant.SSQ_SWHE_KEYS[20], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9));
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_SWHE_TITLES[21], SSConstant.SSQ_SWHE_KEYS[21], optionsZF, optionsZF);
			} else if (zbTitle.equals("字头和值") || zbTitle.equals("尾数和值")) {

				// count sets both array lengths for the chosen title. For 尾数和值 it is 49, with
				// options "3" to "51" and optionsZF "0" to "48". For 字头和值 it is 17, with both
				// arrays holding "0" to "16". In that second case the values are equal but the
				// arrays are still separate objects.
				int count;
				String [] options;
				String [] optionsZF;
				if (zbTitle.equals("尾数和值")) {
					count = 49;
					options = new String[count];
					optionsZF = new String[count];
					int n;
					for (n = 3; n < 52; n++) {
						options[n - 3] = "" + n;
					}
					for (n = 0; n < count; n++) {
						optionsZF[n] = "" + n;
					}
				} else {
					count = 17;
					options = new String[count];
					optionsZF = new String[count];
					int n;
					for (n = 0; n < count; n++) {
						options[n] = "" + n;
					}
					for (n = 0; n < count; n++) {
						optionsZF[n] = "" + n;
					}
				}
				// These titles mirror the 首尾和 layout using the SSQ_ZTHZ tables. Index 4
				// (HEZHI_012) is added only for 字头和值 and index 7 (THREE_NUMBERS) only for 尾数和值,
				// leaving each title with 20 of the 21 possible rows. The tables are read up to
				// index 20.
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[0], SSConstant.SSQ_ZTHZ_KEYS[0], options, options);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[1], SSConstant.SSQ_ZTHZ_KEYS[1], SSConstant.HEZHI_DX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[2], SSConstant.SSQ_ZTHZ_KEYS[2], SSConstant.HEZHI_JO);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[3], SSConstant.SSQ_ZTHZ_KEYS[3], SSConstant.HEZHI_ZH);
				if (zbTitle.equals("字头和值")) ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[4], SSConstant.SSQ_ZTHZ_KEYS[4], SSConstant.HEZHI_012);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[5], SSConstant.SSQ_ZTHZ_KEYS[5], SSConstant.HEZHI_DZX);
				ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[6], SSConstant.SSQ_ZTHZ_KEYS[6], SSConstant.HEZHI_SPJ);
				if (zbTitle.equals("尾数和值")) ssbase.addSsrowBase(zbTitle + SSConstant.SSQ_ZTHZ_TITLES[7], SSConstant.SSQ_ZTHZ_KEYS[7], SSConstant.THREE_NUMBERS);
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
				// 前N期重复 gets ten rows, all offering SEVEN_NUMBERS and differing only in title and
				// key, so SSQ_QNQCF_TITLES and SSQ_QNQCF_KEYS need ten entries.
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
				// 前第N期重复 has the same ten-row, all-SEVEN_NUMBERS shape, read from the SSQ_QDNQCF
				// tables at indices 0 to 9.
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

				// Selects one title table, one key table and one category option array by title,
				// with the final else supplying the SSQ_RWL set. It then builds the common
				// nine-row layout from whatever was selected. The chosen tables must hold at least
				// nine entries.
				String[] tempTitle;
				String[] tempKey;
				String[] options;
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

				// 余数 builds seven groups. j selects the row table from SSQ_C3 up to SSQ_C9, and
				// each row names its group through SSQ_YUSHU_TITLES[j] and SSQ_YUSHU_KEYS[j].
				// Every row is passed j as its group index, so the group tables need seven
				// entries.
				for (int j = 0; j < 7; j++) {
					String[] tempTitle;
					String[] tempKey;
					String[] options;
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
					// Rows 0 to 8 appear in every group: six with the group's own category options
					// and three with SEVEN_NUMBERS. Each row is built with the five-argument
					// SSRowBase form whose leading flag is false, paired with the group index j.
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[0], tempKey[0],
							SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[1], tempKey[1],
							SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[2], tempKey[2],
							SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[3], tempKey[3],
							SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[4], tempKey[4],
							SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[5], tempKey[5],
							SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[6], tempKey[6],
							SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), SSConstant.SEVEN_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[7], tempKey[7],
							SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), SSConstant.SEVEN_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[8], tempKey[8],
							SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), SSConstant.SEVEN_NUMBERS, j);
					// Rows 9 and 10 are also added for every group, but their options depend on j.
					// For j = 0, row 9 gets THREE_FROM_1_NUMBERS and row 10 THREE_NUMBERS. For j =
					// 1, row 9 gets SEVEN_NUMBERS and row 10 FOUR_FROM_1_NUMBERS. Every larger j
					// uses SEVEN_NUMBERS for both.
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[9], tempKey[9],
							SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
							j == 0 ? SSConstant.THREE_FROM_1_NUMBERS : SSConstant.SEVEN_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[10],
							SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
							j == 0 ? SSConstant.THREE_NUMBERS
							: j == 1 ? SSConstant.FOUR_FROM_1_NUMBERS : SSConstant.SEVEN_NUMBERS, j);
					// Each further row is added only once j is large enough, forming a staircase.
					// Row 11 appears from j = 1, row 12 from j = 2, and so on up to row 16 for j =
					// 6 alone. Group j therefore has 11 + j rows: SSQ_C3 tables need 11 entries
					// and SSQ_C9 tables need 17.
					if (j > 0) {
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[11],
								SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
								j == 1 ? SSConstant.FOUR_NUMBERS
								: j == 2 ? SSConstant.FIVE_FROM_1_NUMBERS : SSConstant.SEVEN_NUMBERS, j);
					}
					if (j > 1) {
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[12], tempKey[12],
								SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
								j == 2 ? SSConstant.FIVE_NUMBERS
								: j == 3 ? SSConstant.SIX_FROM_1_NUMBERS : SSConstant.SEVEN_NUMBERS, j);
					}
					if (j > 2) {
						// The staircase rows give a group one of two special option sets when the
						// row is that group's last or second-to-last, and SEVEN_NUMBERS otherwise.
						// For j = 3, row 13 gets the first six of TEN_NUMBERS. For j = 4 it gets
						// five TEN_FROM_1_NUMBERS entries, indices 1 to 5. For j of 5 or more it
						// gets SEVEN_NUMBERS.
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[13], tempKey[13],
								SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
								j == 3 ? Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6)
								: j == 4 ? Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 6)
								: SSConstant.SEVEN_NUMBERS, j);
					}
					if (j > 3) {
						// Row 14 exists for j of 4 or more. For j = 4 it gets TEN_NUMBERS indices
						// 1 to 5, for j = 5 it gets TEN_FROM_1_NUMBERS indices 1 to 5, and for j =
						// 6 it gets SEVEN_NUMBERS. Every slice here holds five entries.
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[14], tempKey[14],
								SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
								j == 4 ? Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6)
								: j == 5 ? Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 6)
								: SSConstant.SEVEN_NUMBERS, j);
					}
					if (j > 4) {
						// Row 15 exists for j = 5 and j = 6. For j = 5 it offers TEN_NUMBERS
						// indices 2 to 6, and for j = 6 it offers TEN_FROM_1_NUMBERS indices 1 to
						// 5.
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[15], tempKey[15],
								SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
								j == 5 ? Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 7)
								: j == 6 ? Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 6)
								: SSConstant.SEVEN_NUMBERS, j);
					}
					if (j > 5) {
						// Row 16 is built only for the last group, j = 6. It offers
						// TEN_FROM_1_NUMBERS indices 2 to 6, five entries, which makes that
						// group's row count 17.
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[16], tempKey[16],
								SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]),
								Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 2, 7), j);
					}
				}
			} else if (zbTitle.equals("分区")) {

				// 分区 builds seven groups with their own row tables, SSQ_FQ3 up to SSQ_FQ16.
				// optionsNumber starts as SEVEN_NUMBERS on each pass. For j from 3 to 6 it is
				// replaced by SIX, FIVE, FOUR and THREE_NUMBERS, and it feeds rows 6 to 8 and most
				// of the tail rows.
				for (int j = 0; j < 7; j++) {
					String[] optionsNumber = SSConstant.SEVEN_NUMBERS;
					String[] tempTitle;
					String[] tempKey;
					String[] options;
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
						// The per-group category options grow with the group. j = 0 to 2 use the
						// THREE, FOUR and FIVE_FROM_1 sets, and j = 3 and 4 take the first 7 and 8
						// entries of TEN_FROM_1_NUMBERS. j = 5 and 6 take NINETEEN_NUMBERS indices
						// 1 to 10 and 1 to 15, which is 10 and 15 entries.
						options = Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7);
						optionsNumber = SSConstant.SIX_NUMBERS;
					} else if (j == 4) {
						tempTitle = SSConstant.SSQ_FQ8_TITLES;
						tempKey = SSConstant.SSQ_FQ8_KEYS;
						options = Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8);
						optionsNumber = SSConstant.FIVE_NUMBERS;
					} else if (j == 5) {
						tempTitle = SSConstant.SSQ_FQ11_TITLES;
						tempKey = SSConstant.SSQ_FQ11_KEYS;
						options = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 11);
						optionsNumber = SSConstant.FOUR_NUMBERS;
					} else if (j == 6) {
						tempTitle = SSConstant.SSQ_FQ16_TITLES;
						tempKey = SSConstant.SSQ_FQ16_KEYS;
						options = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 16);
						optionsNumber = SSConstant.THREE_NUMBERS;
					} else {
						tempTitle = SSConstant.SSQ_FQ11_TITLES;
						tempKey = SSConstant.SSQ_FQ11_KEYS;
						options = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 11);
					}

					// Rows 0 to 8 are common to every group: six rows with the group's category
					// options and three with optionsNumber. The group title and key come from
					// SSQ_FQ_GROUP_TITLES and SSQ_FQ_GROUP_KEYS at j, so those tables need seven
					// entries.
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[0], tempKey[0],
							SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[1], tempKey[1],
							SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[2], tempKey[2],
							SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[3], tempKey[3],
							SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[4], tempKey[4],
							SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[5], tempKey[5],
							SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), options, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[6], tempKey[6],
							SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[7], tempKey[7],
							SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
					ssbase.addSsrowBase(new SSRowBase(false, tempTitle[8], tempKey[8],
							SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);

					// Each group then adds its own tail, so the total rows per group are 11, 12,
					// 13, 15, 16, 19 and 24 for j = 0 to 6. The row table picked for a group must
					// reach the last index used. For example, SSQ_FQ16 tables are read up to index
					// 23.
					if (j == 0) {
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[9], tempKey[9],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[10],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
					} else if (j == 1) {
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[9], tempKey[9],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[10],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[11],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
					} else if (j == 2) {
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[9], tempKey[9],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[10],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[11],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[12], tempKey[12],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
					} else if (j == 3) {
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[9], tempKey[9],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[10],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[11],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[12], tempKey[12],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
						// For j = 3 the last two rows take five-entry slices of TEN_NUMBERS: (2,
						// 7) covers indices 2 to 6 and (1, 6) covers indices 1 to 5.
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[13], tempKey[13],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 7), j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[14], tempKey[14],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6), j);
					} else if (j == 4) {
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[9], tempKey[9],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[10],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[11],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[12], tempKey[12],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						// For j = 4, row 13 switches from optionsNumber to SIX_NUMBERS. Rows 14
						// and 15 then both offer TEN_NUMBERS indices 2 to 6, each as a separate
						// copy.
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[13], tempKey[13],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), SSConstant.SIX_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[14], tempKey[14],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 7), j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[15], tempKey[15],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 7), j);
					} else if (j == 5) {
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[9], tempKey[9],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[10],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[11],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[12], tempKey[12],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[13], tempKey[13],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[14], tempKey[14],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[15], tempKey[15],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[16], tempKey[16],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						// For j = 5 the group ends with TEN_NUMBERS indices 2 to 6 and
						// NINETEEN_NUMBERS indices 5 to 9, five entries each, after ten rows of
						// optionsNumber.
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[17], tempKey[17],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 7), j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[18], tempKey[18],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 5, 10), j);
					} else if (j == 6) {
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[9], tempKey[9],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[10], tempKey[10],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[11], tempKey[11],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[12], tempKey[12],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[13], tempKey[13],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[14], tempKey[14],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[15], tempKey[15],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[16], tempKey[16],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[17], tempKey[17],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[18], tempKey[18],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[19], tempKey[19],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[20], tempKey[20],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), optionsNumber, j);
						// For j = 6 the last three rows offer FOUR_NUMBERS, TEN_NUMBERS indices 3
						// to 6 and NINETEEN_NUMBERS indices 10 to 13. Both slices hold four
						// entries.
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[21], tempKey[21],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[22], tempKey[22],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 3, 7), j);
						ssbase.addSsrowBase(new SSRowBase(false, tempTitle[23], tempKey[23],
								SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 10, 14), j);
					}
				}
			} else if (zbTitle.equals("定位")) {

				// 定位 builds six groups, each with its own 28-value window of two-digit labels
				// starting at j + 1. For j = 0 the window is "01" to "28", and for j = 5 it is
				// "06" to "33". The windows slide up one number per group.
				for (int j = 0; j < 6; j++) {
					String[] options = new String[28];
					// n runs from j + 1 to j + 28 and is written at n − j − 1, which fills indices
					// 0 to 27. For j = 2 that gives "03" at index 0 and "30" at index 27. Labels
					// below 10 get the same zero padding as numberList1.
					for (int n = j + 1; n < j + 28 + 1; n++) {
						if (n < 10) {
							options[n - j - 1] = "0" + n;
						} else {
							options[n - j - 1] = "" + n;
						}
					}

					// Each group gets seven rows built with the four-argument SSRowBase form,
					// which has no flag. Row 0 passes the group's window twice. The other six rows
					// take the HEZHI_ sets DX, JO, ZH, 012, DZX and SPJ, all tagged with group
					// index j.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[0],
							SSConstant.SSQ_DINGWEI_KEYS[0],
							SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
							SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
							options, options, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[1],
							SSConstant.SSQ_DINGWEI_KEYS[1],
							SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
							SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
							SSConstant.HEZHI_DX, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[2],
							SSConstant.SSQ_DINGWEI_KEYS[2],
							SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
							SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
							SSConstant.HEZHI_JO, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[3],
							SSConstant.SSQ_DINGWEI_KEYS[3],
							SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
							SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
							SSConstant.HEZHI_ZH, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[4],
							SSConstant.SSQ_DINGWEI_KEYS[4],
							SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
							SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
							SSConstant.HEZHI_012, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[5],
							SSConstant.SSQ_DINGWEI_KEYS[5],
							SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
							SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
							SSConstant.HEZHI_DZX, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[6],
							SSConstant.SSQ_DINGWEI_KEYS[6],
							SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
							SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
							SSConstant.HEZHI_SPJ, j);
				}
			} else if (zbTitle.endsWith("振幅")) {

				// Any title ending in 振幅 that no earlier branch took lands here. options defaults
				// to TEN_NUMBERS, and the group keys always come from SSQ_ZF_GROUP_KEYS whichever
				// title matched.
				String [] options = SSConstant.TEN_NUMBERS;
				String [] groupKey = SSConstant.SSQ_ZF_GROUP_KEYS;

				// The exact title 振幅 switches to TWEENEIGHT_NUMBERS and 九宫合数振幅 to NINE_NUMBERS.
				// 邻期和振幅 gets a fresh 55-entry array "0" to "54". Every other title ending in 振幅
				// keeps TEN_NUMBERS.
				if (zbTitle.equals("振幅") || zbTitle.equals("定位")) {
					options = SSConstant.TWEENEIGHT_NUMBERS;
				} else if (zbTitle.equals("九宫合数振幅")) {
					options = SSConstant.NINE_NUMBERS;
				} else if (zbTitle.equals("邻期和振幅")) {
					options = new String[55];
					for (int n = 0; n < 55; n++) {
						options[n] = "" + n;
					}
				}
				// Builds six groups of seven rows. The same options array object is passed to
				// every group's first row, so all six groups offer identical values there. The
				// remaining rows take the HEZHI_ sets in the same order as 定位.
				for (int j = 0; j < 6; j++) {

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[0],
							SSConstant.SSQ_ZF_KEYS[0],
							SSConstant.SSQ_ZF_GROUP_TITLES[j],
							groupKey[j]),
							options, options, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[1],
							SSConstant.SSQ_ZF_KEYS[1],
							SSConstant.SSQ_ZF_GROUP_TITLES[j],
							groupKey[j]),
							SSConstant.HEZHI_DX, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[2],
							SSConstant.SSQ_ZF_KEYS[2],
							SSConstant.SSQ_ZF_GROUP_TITLES[j],
							groupKey[j]),
							SSConstant.HEZHI_JO, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[3],
							SSConstant.SSQ_ZF_KEYS[3],
							SSConstant.SSQ_ZF_GROUP_TITLES[j],
							groupKey[j]),
							SSConstant.HEZHI_ZH, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[4],
							SSConstant.SSQ_ZF_KEYS[4],
							SSConstant.SSQ_ZF_GROUP_TITLES[j],
							groupKey[j]),
							SSConstant.HEZHI_012, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[5],
							SSConstant.SSQ_ZF_KEYS[5],
							SSConstant.SSQ_ZF_GROUP_TITLES[j],
							groupKey[j]),
							SSConstant.HEZHI_DZX, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[6],
							SSConstant.SSQ_ZF_KEYS[6],
							SSConstant.SSQ_ZF_GROUP_TITLES[j],
							groupKey[j]),
							SSConstant.HEZHI_SPJ, j);
				}
			} else if (zbTitle.equals("邻期合") || zbTitle.equals("号码差数") || zbTitle.equals("九宫合数")) {

				// 邻期合, 号码差数 and 九宫合数 share the SSQ_LQH title, key and group tables and differ only
				// in the first row's options. That row offers TEN_NUMBERS, except for 九宫合数, which
				// offers NINETEEN_NUMBERS indices 1 to 9, nine entries.
				String [] key = SSConstant.SSQ_LQH_KEYS;
				String [] groupKey = SSConstant.SSQ_LQH_GROUP_KEYS;
				String [] options = SSConstant.TEN_NUMBERS;

				if (zbTitle.equals("九宫合数")) {
					options = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 10);
				}

				// Builds six groups of twelve rows each. The rows are the value row, five HEZHI_
				// sets without HEZHI_012, then THREE, FOUR and FIVE_NUMBERS and their FROM_1
				// counterparts. SSQ_LQH_GROUP_TITLES and the group key table need six entries.
				for (int j = 0; j < 6; j++) {
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[0],
							key[0],
							SSConstant.SSQ_LQH_GROUP_TITLES[j],
							groupKey[j]),
							options, options, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[1],
							key[1],
							SSConstant.SSQ_LQH_GROUP_TITLES[j],
							groupKey[j]),
							SSConstant.HEZHI_DX, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[2],
							key[2],
							SSConstant.SSQ_LQH_GROUP_TITLES[j],
							groupKey[j]),
							SSConstant.HEZHI_JO, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[3],
							key[3],
							SSConstant.SSQ_LQH_GROUP_TITLES[j],
							groupKey[j]),
							SSConstant.HEZHI_ZH, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[4],
							key[4],
							SSConstant.SSQ_LQH_GROUP_TITLES[j],
							groupKey[j]),
							SSConstant.HEZHI_DZX, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[5],
							key[5],
							SSConstant.SSQ_LQH_GROUP_TITLES[j],
							groupKey[j]),
							SSConstant.HEZHI_SPJ, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[6],
							key[6],
							SSConstant.SSQ_LQH_GROUP_TITLES[j],
							groupKey[j]),
							SSConstant.THREE_NUMBERS, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[7],
							key[7],
							SSConstant.SSQ_LQH_GROUP_TITLES[j],
							groupKey[j]),
							SSConstant.FOUR_NUMBERS, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[8],
							key[8],
							SSConstant.SSQ_LQH_GROUP_TITLES[j],
							groupKey[j]),
							SSConstant.FIVE_NUMBERS, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[9],
							key[9],
							SSConstant.SSQ_LQH_GROUP_TITLES[j],
							groupKey[j]),
							SSConstant.THREE_FROM_1_NUMBERS, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[10],
							key[10],
							SSConstant.SSQ_LQH_GROUP_TITLES[j],
							groupKey[j]),
							SSConstant.FOUR_FROM_1_NUMBERS, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[11],
							key[11],
							SSConstant.SSQ_LQH_GROUP_TITLES[j],
							groupKey[j]),
							SSConstant.FIVE_FROM_1_NUMBERS, j);
				}
			} else if (zbTitle.equals("位合") || zbTitle.equals("位差尾数")) {

				// 位合 and 位差尾数 differ only in their group tables. Row titles and keys come from
				// SSQ_WH_TITLES and SSQ_WH_KEYS for both. The loop runs fourteen groups, so the
				// chosen group tables need at least fourteen entries, and each group gets thirteen
				// rows.
				String[] groupTitles = zbTitle.equals("位合") ? SSConstant.SSQ_WH_GROUP_TITLES : SSConstant.SSQ_WCWS_GROUP_TITLES;
				String[] groupKeys = zbTitle.equals("位合") ? SSConstant.SSQ_WH_GROUP_KEYS : SSConstant.SSQ_WCWS_GROUP_KEYS;

				for (int j = 0; j < 14; j++) {

					// Rows 0 and 12 of each group pass TEN_NUMBERS twice through the two-array
					// form. The rows between follow the same HEZHI_ and small-count sequence as
					// the ungrouped 首尾合 layout, but here each row is tagged with the group index
					// j.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[0],
							SSConstant.SSQ_WH_KEYS[0],
							groupTitles[j],
							groupKeys[j]),
							SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[1],
							SSConstant.SSQ_WH_KEYS[1],
							groupTitles[j],
							groupKeys[j]),
							SSConstant.HEZHI_DX, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[2],
							SSConstant.SSQ_WH_KEYS[2],
							groupTitles[j],
							groupKeys[j]),
							SSConstant.HEZHI_JO, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[3],
							SSConstant.SSQ_WH_KEYS[3],
							groupTitles[j],
							groupKeys[j]),
							SSConstant.HEZHI_ZH, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[4],
							SSConstant.SSQ_WH_KEYS[4],
							groupTitles[j],
							groupKeys[j]),
							SSConstant.HEZHI_DZX, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[5],
							SSConstant.SSQ_WH_KEYS[5],
							groupTitles[j],
							groupKeys[j]),
							SSConstant.HEZHI_SPJ, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[6],
							SSConstant.SSQ_WH_KEYS[6],
							groupTitles[j],
							groupKeys[j]),
							SSConstant.THREE_NUMBERS, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[7],
							SSConstant.SSQ_WH_KEYS[7],
							groupTitles[j],
							groupKeys[j]),
							SSConstant.FOUR_NUMBERS, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[8],
							SSConstant.SSQ_WH_KEYS[8],
							groupTitles[j],
							groupKeys[j]),
							SSConstant.FIVE_NUMBERS, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[9],
							SSConstant.SSQ_WH_KEYS[9],
							groupTitles[j],
							groupKeys[j]),
							SSConstant.THREE_FROM_1_NUMBERS, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[10],
							SSConstant.SSQ_WH_KEYS[10],
							groupTitles[j],
							groupKeys[j]),
							SSConstant.FOUR_FROM_1_NUMBERS, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[11],
							SSConstant.SSQ_WH_KEYS[11],
							groupTitles[j],
							groupKeys[j]),
							SSConstant.FIVE_FROM_1_NUMBERS, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[12],
							SSConstant.SSQ_WH_KEYS[12],
							groupTitles[j],
							groupKeys[j]),
							SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);
				}
			} else if (zbTitle.equals("邻位间距")) {

				// 邻位间距 offers "1" to "28" in its first row and "0" to "27" in its last. Both
				// arrays have 28 slots filled by loops whose spans are exactly 28, and they are
				// built once and shared by all six groups.
				String[] options = new String[28];
				int n;
				for (n = 1; n < 29; n++) {
					options[n - 1] = "" + n;
				}
				String[] optionsZF = new String[28];
				for (n = 0; n < 28; n++) {
					optionsZF[n] = "" + n;
				}
				// Builds six groups of 21 rows from the SSQ_LWJJ tables. The rows are the value
				// row, five HEZHI_ sets, small counts, NINE_NUMBERS prefixes of 6 to 9 entries,
				// FROM_1 sets, TEN_FROM_1_NUMBERS prefixes of 6 to 9 entries, then the zero-based
				// row.
				for (int j = 0; j < 6; j++) {
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[0],
							SSConstant.SSQ_LWJJ_KEYS[0], SSConstant.SSQ_LWJJ_GROUP_TITLES[j],
							SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), options, options, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[1],
							SSConstant.SSQ_LWJJ_KEYS[1], SSConstant.SSQ_LWJJ_GROUP_TITLES[j],
							SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[2],
							SSConstant.SSQ_LWJJ_KEYS[2], SSConstant.SSQ_LWJJ_GROUP_TITLES[j],
							SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[3],
							SSConstant.SSQ_LWJJ_KEYS[3], SSConstant.SSQ_LWJJ_GROUP_TITLES[j],
							SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[4],
							SSConstant.SSQ_LWJJ_KEYS[4], SSConstant.SSQ_LWJJ_GROUP_TITLES[j],
							SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[5],
							SSConstant.SSQ_LWJJ_KEYS[5], SSConstant.SSQ_LWJJ_GROUP_TITLES[j],
							SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[6],
							SSConstant.SSQ_LWJJ_KEYS[6], SSConstant.SSQ_LWJJ_GROUP_TITLES[j],
							SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[7],
							SSConstant.SSQ_LWJJ_KEYS[7], SSConstant.SSQ_LWJJ_GROUP_TITLES[j],
							SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[8],
							SSConstant.SSQ_LWJJ_KEYS[8], SSConstant.SSQ_LWJJ_GROUP_TITLES[j],
							SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[9],
							SSConstant.SSQ_LWJJ_KEYS[9], SSConstant.SSQ_LWJJ_GROUP_TITLES[j],
							SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 6), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[10],
							SSConstant.SSQ_LWJJ_KEYS[10], SSConstant.SSQ_LWJJ_GROUP_TITLES[j],
							SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 7), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[11],
							SSConstant.SSQ_LWJJ_KEYS[11], SSConstant.SSQ_LWJJ_GROUP_TITLES[j],
							SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 8), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[12],
							SSConstant.SSQ_LWJJ_KEYS[12], SSConstant.SSQ_LWJJ_GROUP_TITLES[j],
							SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 9), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[13],
							SSConstant.SSQ_LWJJ_KEYS[13], SSConstant.SSQ_LWJJ_GROUP_TITLES[j],
							SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[14],
							SSConstant.SSQ_LWJJ_KEYS[14], SSConstant.SSQ_LWJJ_GROUP_TITLES[j],
							SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[15],
							SSConstant.SSQ_LWJJ_KEYS[15], SSConstant.SSQ_LWJJ_GROUP_TITLES[j],
							SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[16],
							SSConstant.SSQ_LWJJ_KEYS[16], SSConstant.SSQ_LWJJ_GROUP_TITLES[j],
							SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[17],
							SSConstant.SSQ_LWJJ_KEYS[17], SSConstant.SSQ_LWJJ_GROUP_TITLES[j],
							SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[18],
							SSConstant.SSQ_LWJJ_KEYS[18], SSConstant.SSQ_LWJJ_GROUP_TITLES[j],
							SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[19],
							SSConstant.SSQ_LWJJ_KEYS[19], SSConstant.SSQ_LWJJ_GROUP_TITLES[j],
							SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[20],
							SSConstant.SSQ_LWJJ_KEYS[20], SSConstant.SSQ_LWJJ_GROUP_TITLES[j],
							SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), optionsZF, optionsZF, j);
				}
			} else if (zbTitle.equals("分区和值") || zbTitle.equals("余数和值")) {

				// Starts as arrays of seven nulls, but both titles that reach this branch replace
				// them with their own group tables. The loop below reads indices 0 to 6, so those
				// tables need seven entries.
				String[] tempTitle = new String[7];
				String[] tempKey = new String[7];
				if (zbTitle.equals("分区和值")) {
					tempTitle = SSConstant.SSQ_FQHZ_GROUP_TITLES;
					tempKey = SSConstant.SSQ_FQHZ_GROUP_KEYS;
				} else if (zbTitle.equals("余数和值")) {
					tempTitle = SSConstant.SSQ_YSHZ_GROUP_TITLES;
					tempKey = SSConstant.SSQ_YSHZ_GROUP_KEYS;
				}
				for (int j = 0; j < 7; j++) {

					// Each group gets its own value range. For 分区和值, j = 3 gives start 7 and end
					// 40, so the values run "7" to "39", 33 entries. For 余数和值, j = 6 gives start 3
					// and end 46, "3" to "45", 43 entries. endNumber is exclusive.
					int endNumber = 13;
					int startNumber = 0;

					if (zbTitle.equals("分区和值")) {
						switch (j) {
						case 0 :
							endNumber = 19; startNumber = 6; break;
						case 1 :
							endNumber = 25; startNumber = 6; break;
						case 2 :
							endNumber = 30; startNumber = 6; break;
						case 3 :
							endNumber = 40; startNumber = 7; break;
						case 4 :
							endNumber = 48; startNumber = 8; break;
						case 5 :
							endNumber = 64; startNumber = 9; break;
						case 6 :
							endNumber = 93; startNumber = 12; break;
						default :
							break;
						}
					} else if (zbTitle.equals("余数和值")) {
						switch (j) {
						case 0 :
							endNumber = 13; startNumber = 0; break;
						case 1 :
							endNumber = 19; startNumber = 0; break;
						case 2 :
							endNumber = 25; startNumber = 0; break;
						case 3 :
							endNumber = 30; startNumber = 1; break;
						case 4 :
							endNumber = 35; startNumber = 2; break;
						case 5 :
							endNumber = 41; startNumber = 2; break;
						case 6 :
							endNumber = 46; startNumber = 3; break;
						default :
							break;
						}
					}

					// The array length is endNumber − startNumber and each value n is written at n
					// − startNumber. The range always fills the array exactly, and an end equal to
					// the start would produce an empty option list.
					String[] options = new String[endNumber - startNumber];
					for (int n = startNumber; n < endNumber; n++) {
						options[n - startNumber] = "" + n;
					}

					// Both titles use SSQ_FQHZ_TITLES and SSQ_FQHZ_KEYS for their rows and take
					// only the group title and key from the selected table. Rows therefore line up
					// index for index between 分区和值 and 余数和值.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[0],
							SSConstant.SSQ_FQHZ_KEYS[0],
							tempTitle[j],
							tempKey[j]),
							options, options, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[1],
							SSConstant.SSQ_FQHZ_KEYS[1],
							tempTitle[j],
							tempKey[j]),
							SSConstant.HEZHI_DX, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[2],
							SSConstant.SSQ_FQHZ_KEYS[2],
							tempTitle[j],
							tempKey[j]),
							SSConstant.HEZHI_JO, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[3],
							SSConstant.SSQ_FQHZ_KEYS[3],
							tempTitle[j],
							tempKey[j]),
							SSConstant.HEZHI_ZH, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[4],
							SSConstant.SSQ_FQHZ_KEYS[4],
							tempTitle[j],
							tempKey[j]),
							SSConstant.HEZHI_DZX, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[5],
							SSConstant.SSQ_FQHZ_KEYS[5],
							tempTitle[j],
							tempKey[j]),
							SSConstant.HEZHI_SPJ, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[6],
							SSConstant.SSQ_FQHZ_KEYS[6],
							tempTitle[j],
							tempKey[j]),
							SSConstant.THREE_NUMBERS, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[7],
							SSConstant.SSQ_FQHZ_KEYS[7],
							tempTitle[j],
							tempKey[j]),
							SSConstant.FOUR_NUMBERS, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[8],
							SSConstant.SSQ_FQHZ_KEYS[8],
							tempTitle[j],
							tempKey[j]),
							SSConstant.FIVE_NUMBERS, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[9],
							SSConstant.SSQ_FQHZ_KEYS[9],
							tempTitle[j],
							tempKey[j]),
							Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 6), j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[10],
							SSConstant.SSQ_FQHZ_KEYS[10],
							tempTitle[j],
							tempKey[j]),
							Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 7), j);

					// For 余数和值, group 0 skips rows 11, 12, 18 and 19, leaving 16 rows instead of
					// 20. Every other group, and every 分区和值 group, gets all 20. Row 12 offers
					// NINETEEN_NUMBERS indices 0 to 8, nine entries, where the neighbouring rows
					// use NINE_NUMBERS prefixes.
					if (j > 0 || zbTitle.equals("分区和值")) {
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[11],
								SSConstant.SSQ_FQHZ_KEYS[11],
								tempTitle[j],
								tempKey[j]),
								Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 8), j);

						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[12],
								SSConstant.SSQ_FQHZ_KEYS[12],
								tempTitle[j],
								tempKey[j]),
								Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 9), j);
					}

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[13],
							SSConstant.SSQ_FQHZ_KEYS[13],
							tempTitle[j],
							tempKey[j]),
							SSConstant.THREE_FROM_1_NUMBERS, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[14],
							SSConstant.SSQ_FQHZ_KEYS[14],
							tempTitle[j],
							tempKey[j]),
							SSConstant.FOUR_FROM_1_NUMBERS, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[15],
							SSConstant.SSQ_FQHZ_KEYS[15],
							tempTitle[j],
							tempKey[j]),
							SSConstant.FIVE_FROM_1_NUMBERS, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[16],
							SSConstant.SSQ_FQHZ_KEYS[16],
							tempTitle[j],
							tempKey[j]),
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[17],
							SSConstant.SSQ_FQHZ_KEYS[17],
							tempTitle[j],
							tempKey[j]),
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);

					if (j > 0 || zbTitle.equals("分区和值")) {
						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[18],
								SSConstant.SSQ_FQHZ_KEYS[18],
								tempTitle[j],
								tempKey[j]),
								Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);

						ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[19],
								SSConstant.SSQ_FQHZ_KEYS[19],
								tempTitle[j],
								tempKey[j]),
								Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
					}
				}
			} else if (zbTitle.equals("位和") || zbTitle.equals("位差")) {

				// isSum selects both the group tables and the range width: 55 values for 位和 and 28
				// for 位差. Row titles and keys come from SSQ_WHE for either title, and the group
				// tables need fourteen entries.
				boolean isSum = zbTitle.equals("位和");
				String[] groupTitles = isSum ? SSConstant.SSQ_WHE_GROUP_TITLES : SSConstant.SSQ_WC_GROUP_TITLES;
				String[] groupKeys = isSum ? SSConstant.SSQ_WHE_GROUP_KEYS : SSConstant.SSQ_WC_GROUP_KEYS;
				// position sums use 55 options, position differences 28
				int size = isSum ? 55 : 28;

				for (int j = 0; j < 14; j++) {

					int startNumber;
					if (isSum) {
						startNumber = 3;
						// 位和 starts rise with the group: 3, 4, 5, 6, then 5, 6, 7, 8, then 7, 8,
						// 9, then 9, 10, then 11. 位差 starts repeat the pattern 1, 2, 3, 4, then 1,
						// 2, 3, then 1, 2, then 1. The value set before the switch is only a
						// default.
						switch (j) {
						case 0 :
							startNumber = 3; break;
						case 1 :
							startNumber = 4; break;
						case 2 :
							startNumber = 5; break;
						case 3 :
							startNumber = 6; break;
						case 4 :
							startNumber = 5; break;
						case 5 :
							startNumber = 6; break;
						case 6 :
							startNumber = 7; break;
						case 7 :
							startNumber = 8; break;
						case 8 :
							startNumber = 7; break;
						case 9 :
							startNumber = 8; break;
						case 10 :
							startNumber = 9; break;
						case 11 :
							startNumber = 9; break;
						case 12 :
							startNumber = 10; break;
						case 13 :
							startNumber = 11; break;
						default :
							break;
						}
					} else {
						startNumber = 1;
						switch (j) {
						case 0 :
							startNumber = 1; break;
						case 1 :
							startNumber = 2; break;
						case 2 :
							startNumber = 3; break;
						case 3 :
							startNumber = 4; break;
						case 4 :
							startNumber = 1; break;
						case 5 :
							startNumber = 2; break;
						case 6 :
							startNumber = 3; break;
						case 7 :
							startNumber = 4; break;
						case 8 :
							startNumber = 1; break;
						case 9 :
							startNumber = 2; break;
						case 10 :
							startNumber = 3; break;
						case 11 :
							startNumber = 1; break;
						case 12 :
							startNumber = 2; break;
						case 13 :
							startNumber = 1; break;
						default :
							break;
						}
					}

					// Each group gets a fresh window of size values starting at startNumber. For
					// 位和, j = 3 gives "6" to "60". For 位差, j = 2 gives "3" to "30". optionsZF
					// always holds "0" up to size − 1.
					String [] options = new String[size];
					for (int n = startNumber; n < startNumber + size; n++) {
						options[n - startNumber] = "" + n;
					}
					String [] optionsZF = new String[size];
					for (int n = 0; n < size; n++) {
						optionsZF[n] = "" + n;
					}

					// Builds 21 rows per group, 294 across the fourteen groups. The first row uses
					// that group's own window and the last row its zero-based list, each passed
					// twice.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[0],
							SSConstant.SSQ_WHE_KEYS[0], groupTitles[j], groupKeys[j]), options, options, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[1],
							SSConstant.SSQ_WHE_KEYS[1], groupTitles[j], groupKeys[j]), SSConstant.HEZHI_DX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[2],
							SSConstant.SSQ_WHE_KEYS[2], groupTitles[j], groupKeys[j]), SSConstant.HEZHI_JO, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[3],
							SSConstant.SSQ_WHE_KEYS[3], groupTitles[j], groupKeys[j]), SSConstant.HEZHI_ZH, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[4],
							SSConstant.SSQ_WHE_KEYS[4], groupTitles[j], groupKeys[j]), SSConstant.HEZHI_DZX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[5],
							SSConstant.SSQ_WHE_KEYS[5], groupTitles[j], groupKeys[j]), SSConstant.HEZHI_SPJ, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[6],
							SSConstant.SSQ_WHE_KEYS[6], groupTitles[j], groupKeys[j]), SSConstant.THREE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[7],
							SSConstant.SSQ_WHE_KEYS[7], groupTitles[j], groupKeys[j]), SSConstant.FOUR_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[8],
							SSConstant.SSQ_WHE_KEYS[8], groupTitles[j], groupKeys[j]), SSConstant.FIVE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[9],
							SSConstant.SSQ_WHE_KEYS[9], groupTitles[j], groupKeys[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 6), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[10],
							SSConstant.SSQ_WHE_KEYS[10], groupTitles[j], groupKeys[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 7), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[11],
							SSConstant.SSQ_WHE_KEYS[11], groupTitles[j], groupKeys[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 8), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[12],
							SSConstant.SSQ_WHE_KEYS[12], groupTitles[j], groupKeys[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 9), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[13],
							SSConstant.SSQ_WHE_KEYS[13], groupTitles[j], groupKeys[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[14],
							SSConstant.SSQ_WHE_KEYS[14], groupTitles[j], groupKeys[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[15],
							SSConstant.SSQ_WHE_KEYS[15], groupTitles[j], groupKeys[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[16],
							SSConstant.SSQ_WHE_KEYS[16], groupTitles[j], groupKeys[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[17],
							SSConstant.SSQ_WHE_KEYS[17], groupTitles[j], groupKeys[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[18],
							SSConstant.SSQ_WHE_KEYS[18], groupTitles[j], groupKeys[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[19],
							SSConstant.SSQ_WHE_KEYS[19], groupTitles[j], groupKeys[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[20],
							SSConstant.SSQ_WHE_KEYS[20], groupTitles[j], groupKeys[j]), optionsZF, optionsZF, j);
				}
			} else if (zbTitle.equals("邻期和")) {

				// 邻期和 builds six groups, each with 55 values starting at (j + 1) × 2. j = 0 covers
				// "2" to "56" and j = 5 covers "12" to "66". Each group then gets twenty rows from
				// the SSQ_LQHE tables.
				for (int j = 0; j < 6; j++) {
					String[] options = new String[55];
					// The index n − (j + 1) × 2 runs from 0 to 54 because the loop span is exactly
					// 55. Changing the start formula keeps the array full, but changing the span
					// would not.
					for (int n = (j + 1) * 2; n < (j + 1) * 2 + 55; n++) {
						options[n - (j + 1) * 2] = "" + n;
					}
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[0], SSConstant.SSQ_LQHE_KEYS[0],
							SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), options, options, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[1], SSConstant.SSQ_LQHE_KEYS[1],
							SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[2], SSConstant.SSQ_LQHE_KEYS[2],
							SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[3], SSConstant.SSQ_LQHE_KEYS[3],
							SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[4], SSConstant.SSQ_LQHE_KEYS[4],
							SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[5], SSConstant.SSQ_LQHE_KEYS[5],
							SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[6], SSConstant.SSQ_LQHE_KEYS[6],
							SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[7], SSConstant.SSQ_LQHE_KEYS[7],
							SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[8], SSConstant.SSQ_LQHE_KEYS[8],
							SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[9], SSConstant.SSQ_LQHE_KEYS[9],
							SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 6), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[10], SSConstant.SSQ_LQHE_KEYS[10],
							SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 7), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[11], SSConstant.SSQ_LQHE_KEYS[11],
							SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 8), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[12], SSConstant.SSQ_LQHE_KEYS[12],
							SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINE_NUMBERS, 0, 9), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[13], SSConstant.SSQ_LQHE_KEYS[13],
							SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[14], SSConstant.SSQ_LQHE_KEYS[14],
							SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[15], SSConstant.SSQ_LQHE_KEYS[15],
							SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[16], SSConstant.SSQ_LQHE_KEYS[16],
							SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[17], SSConstant.SSQ_LQHE_KEYS[17],
							SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[18], SSConstant.SSQ_LQHE_KEYS[18],
							SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[19], SSConstant.SSQ_LQHE_KEYS[19],
							SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
				}
			} else if (zbTitle.equals("五行")) {
				// 五行 builds eleven ungrouped rows: six with SSQ_WX and five with SEVEN_NUMBERS,
				// from indices 0 to 10.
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
				// 连号 builds four rows. Rows 0, 2 and 3 share SIX_WSGS_NUMBERS and row 1 offers
				// FOUR_NUMBERS.
				ssbase.addSsrowBase(SSConstant.SSQ_LH_TITLES[0], SSConstant.SSQ_LH_KEYS[0], SSConstant.SIX_WSGS_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_LH_TITLES[1], SSConstant.SSQ_LH_KEYS[1], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_LH_TITLES[2], SSConstant.SSQ_LH_KEYS[2], SSConstant.SIX_WSGS_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_LH_TITLES[3], SSConstant.SSQ_LH_KEYS[3], SSConstant.SIX_WSGS_NUMBERS);
			} else if (zbTitle.equals("选号天平")) {
				// 选号天平 builds five rows: four offering SEVEN_NUMBERS and a last one offering
				// TWO_NUMBERS.
				ssbase.addSsrowBase(SSConstant.SSQ_XHTP_TITLES[0], SSConstant.SSQ_XHTP_KEYS[0], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_XHTP_TITLES[1], SSConstant.SSQ_XHTP_KEYS[1], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_XHTP_TITLES[2], SSConstant.SSQ_XHTP_KEYS[2], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_XHTP_TITLES[3], SSConstant.SSQ_XHTP_KEYS[3], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_XHTP_TITLES[4], SSConstant.SSQ_XHTP_KEYS[4], SSConstant.TWO_NUMBERS);
			} else if (zbTitle.equals("重邻隔间远")) {
				// 重邻隔间远 builds eleven rows: six with SSQ_CLGJY and five with SEVEN_NUMBERS,
				// reading indices 0 to 10.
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
			} else if (zbTitle.equals("尾数两码和") || zbTitle.equals("尾数两码合") || zbTitle.equals("尾数两码差") || zbTitle.equals("组选遗漏")) {

				// Defaults cover 尾数两码合 and 尾数两码差: ten-value options and fourteen groups. The
				// null-filled title and key arrays are replaced by each title's own group tables
				// before the loop reads them.
				String [] options = SSConstant.TEN_NUMBERS;
				String [] zfOptions = SSConstant.TEN_NUMBERS;
				int count = 14;
				String [] tempTitle = new String[count];
				String [] tempKey = new String[count];
				if (zbTitle.equals("尾数两码和")) {
					tempTitle = SSConstant.SSQ_WSHE_GROUP_TITLES;
					tempKey = SSConstant.SSQ_WSHE_GROUP_KEYS;
					// 尾数两码和 widens both lists to nineteen values, "0" to "18". options and
					// zfOptions are built as two separate arrays holding the same values.
					options = new String[19];
					zfOptions = new String[19];
					for (int n = 0; n < options.length; n++) {
						options[n] = "" + n;
						zfOptions[n] = "" + n;
					}
				} else if (zbTitle.equals("尾数两码合")) {
					tempTitle = SSConstant.SSQ_WSH_GROUP_TITLES;
					tempKey = SSConstant.SSQ_WSH_GROUP_KEYS;
				} else if (zbTitle.equals("尾数两码差")) {
					tempTitle = SSConstant.SSQ_WSC_GROUP_TITLES;
					tempKey = SSConstant.SSQ_WSC_GROUP_KEYS;
				} else if (zbTitle.equals("组选遗漏")) {
					// 组选遗漏 lowers count to seven, so only seven groups are built and its group
					// tables need only seven entries.
					count = 7;
					String[] ss = new String[count];
					String[] ss1 = new String[count];
					tempTitle = SSConstant.SSQ_ZXYL_GROUP_TITLES;
					tempKey = SSConstant.SSQ_ZXYL_GROUP_KEYS;
				}

				// Every group gets eight rows whose titles and keys come from the SSQ_AC tables,
				// not from a table of this indicator. Row 0 passes options twice, row 7 passes
				// zfOptions twice, and the six rows between take HEZHI_ sets.
				for (int j = 0; j < count; j++) {

					ssbase.addSsrowBase(new SSRowBase(
							SSConstant.SSQ_AC_TITLES[0],
							SSConstant.SSQ_AC_KEYS[0],
							tempTitle[j],
							tempKey[j]),
							options, options, j);

					ssbase.addSsrowBase(new SSRowBase(
							SSConstant.SSQ_AC_TITLES[1],
							SSConstant.SSQ_AC_KEYS[1],
							tempTitle[j],
							tempKey[j]),
							SSConstant.HEZHI_DX, j);

					ssbase.addSsrowBase(new SSRowBase(
							SSConstant.SSQ_AC_TITLES[2],
							SSConstant.SSQ_AC_KEYS[2],
							tempTitle[j],
							tempKey[j]),
							SSConstant.HEZHI_JO, j);

					ssbase.addSsrowBase(new SSRowBase(
							SSConstant.SSQ_AC_TITLES[3],
							SSConstant.SSQ_AC_KEYS[3],
							tempTitle[j],
							tempKey[j]),
							SSConstant.HEZHI_ZH, j);

					ssbase.addSsrowBase(new SSRowBase(
							SSConstant.SSQ_AC_TITLES[4],
							SSConstant.SSQ_AC_KEYS[4],
							tempTitle[j],
							tempKey[j]),
							SSConstant.HEZHI_012, j);

					ssbase.addSsrowBase(new SSRowBase(
							SSConstant.SSQ_AC_TITLES[5],
							SSConstant.SSQ_AC_KEYS[5],
							tempTitle[j],
							tempKey[j]),
							SSConstant.HEZHI_DZX, j);

					ssbase.addSsrowBase(new SSRowBase(
							SSConstant.SSQ_AC_TITLES[6],
							SSConstant.SSQ_AC_KEYS[6],
							tempTitle[j],
							tempKey[j]),
							SSConstant.HEZHI_SPJ, j);

					ssbase.addSsrowBase(new SSRowBase(
							SSConstant.SSQ_AC_TITLES[7],
							SSConstant.SSQ_AC_KEYS[7],
							tempTitle[j],
							tempKey[j]),
							zfOptions, zfOptions, j);
				}
			} else if (zbTitle.equals("单选遗漏")) {

				// 单选遗漏 builds six groups from the SSQ_DXYL group tables, so those tables need six
				// entries.
				int count = 6;
				String[] tempTitle = new String[count];
				String[] tempKey = new String[count];
				if (zbTitle.equals("单选遗漏")) {
					tempTitle = SSConstant.SSQ_DXYL_GROUP_TITLES;
					tempKey = SSConstant.SSQ_DXYL_GROUP_KEYS;
				}
				for (int j = 0; j < count; j++) {
					// Three extra top rows are added once, just before group 0's rows. They use
					// empty row titles and empty group keys and take their keys and titles from
					// the SSQ_DXYL_TOP tables. Their group index is j + TOP_GROUP_KEY, which for j
					// = 0 is TOP_GROUP_KEY itself.
					if (j == 0) {
						ssbase.addSsrowBase(new SSRowBase("", SSConstant.SSQ_DXYL_TOP_KEYS[0], SSConstant.SSQ_DXYL_TOP_TITLES[0], ""), SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j + TOP_GROUP_KEY);
						ssbase.addSsrowBase(new SSRowBase("", SSConstant.SSQ_DXYL_TOP_KEYS[1], SSConstant.SSQ_DXYL_TOP_TITLES[1], ""), SSConstant.BW_JO, j + TOP_GROUP_KEY);
						ssbase.addSsrowBase(new SSRowBase("", SSConstant.SSQ_DXYL_TOP_KEYS[2], SSConstant.SSQ_DXYL_TOP_TITLES[2], ""), SSConstant.BW_012, j + TOP_GROUP_KEY);
					}

					// Each group then gets eight rows from the SSQ_AC tables, with TEN_NUMBERS
					// passed twice in the first and last. In this branch SSQ_AC index 4 is paired
					// with HEZHI_DZX and index 5 with HEZHI_012.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[0],
							SSConstant.SSQ_AC_KEYS[0],
							tempTitle[j],
							tempKey[j]),
							SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[1],
							SSConstant.SSQ_AC_KEYS[1],
							tempTitle[j],
							tempKey[j]),
							SSConstant.HEZHI_DX, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[2],
							SSConstant.SSQ_AC_KEYS[2],
							tempTitle[j],
							tempKey[j]),
							SSConstant.HEZHI_JO, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[3],
							SSConstant.SSQ_AC_KEYS[3],
							tempTitle[j],
							tempKey[j]),
							SSConstant.HEZHI_ZH, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[4],
							SSConstant.SSQ_AC_KEYS[4],
							tempTitle[j],
							tempKey[j]),
							SSConstant.HEZHI_DZX, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[5],
							SSConstant.SSQ_AC_KEYS[5],
							tempTitle[j],
							tempKey[j]),
							SSConstant.HEZHI_012, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[6],
							SSConstant.SSQ_AC_KEYS[6],
							tempTitle[j],
							tempKey[j]),
							SSConstant.HEZHI_SPJ, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[7],
							SSConstant.SSQ_AC_KEYS[7],
							tempTitle[j],
							tempKey[j]),
							SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);
				}
			} else if (zbTitle.equals("尾数") || zbTitle.equals("尾数邻期和") || zbTitle.equals("尾数邻期合")) {

				// option is sized per title and then filled with "0" up to its length minus one.
				// 尾数 gets "0" to "9". 尾数邻期和 and 尾数邻期合 get "0" to "18".
				String [] tempTitle = new String[6];
				String [] tempKey = new String[6];

				String [] option = new String[10];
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
				for (int n = 0; n < option.length; n++) {
					option[n] = "" + n;
				}

				// For 尾数邻期合 the freshly filled nineteen-value array is replaced by TEN_NUMBERS.
				// The order matters: the fill loop must run on a non-null array before the swap.
				if (zbTitle.equals("尾数邻期合")) option = SSConstant.TEN_NUMBERS;

				// Builds six groups of eight rows from the SSQ_AC tables. The first and last rows
				// both receive the same option array object. The six rows between take the HEZHI_
				// sets DX, JO, ZH, 012, DZX and SPJ.
				for (int j = 0; j < 6; j++) {

					ssbase.addSsrowBase(new SSRowBase(
							SSConstant.SSQ_AC_TITLES[0],
							SSConstant.SSQ_AC_KEYS[0],
							tempTitle[j],
							tempKey[j]),
							option, option, j);

					ssbase.addSsrowBase(new SSRowBase(
							SSConstant.SSQ_AC_TITLES[1],
							SSConstant.SSQ_AC_KEYS[1],
							tempTitle[j],
							tempKey[j]),
							SSConstant.HEZHI_DX, j);

					ssbase.addSsrowBase(new SSRowBase(
							SSConstant.SSQ_AC_TITLES[2],
							SSConstant.SSQ_AC_KEYS[2],
							tempTitle[j],
							tempKey[j]),
							SSConstant.HEZHI_JO, j);

					ssbase.addSsrowBase(new SSRowBase(
							SSConstant.SSQ_AC_TITLES[3],
							SSConstant.SSQ_AC_KEYS[3],
							tempTitle[j],
							tempKey[j]),
							SSConstant.HEZHI_ZH, j);

					ssbase.addSsrowBase(new SSRowBase(
							SSConstant.SSQ_AC_TITLES[4],
							SSConstant.SSQ_AC_KEYS[4],
							tempTitle[j],
							tempKey[j]),
							SSConstant.HEZHI_012, j);

					ssbase.addSsrowBase(new SSRowBase(
							SSConstant.SSQ_AC_TITLES[5],
							SSConstant.SSQ_AC_KEYS[5],
							tempTitle[j],
							tempKey[j]),
							SSConstant.HEZHI_DZX, j);

					ssbase.addSsrowBase(new SSRowBase(
							SSConstant.SSQ_AC_TITLES[6],
							SSConstant.SSQ_AC_KEYS[6],
							tempTitle[j],
							tempKey[j]),
							SSConstant.HEZHI_SPJ, j);

					ssbase.addSsrowBase(new SSRowBase(
							SSConstant.SSQ_AC_TITLES[7],
							SSConstant.SSQ_AC_KEYS[7],
							tempTitle[j],
							tempKey[j]),
							option, option, j);
				}
			} else if (zbTitle.equals("尾数个数")) {
				// 尾数个数 builds five rows: SIX_WSGS_NUMBERS, FOUR_NUMBERS, TEN_FROM_1_NUMBERS
				// indices 1 to 5, and two rows of SEVEN_NUMBERS.
				ssbase.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[0], SSConstant.SSQ_WSGS_KEYS[0], SSConstant.SIX_WSGS_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[1], SSConstant.SSQ_WSGS_KEYS[1], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[2], SSConstant.SSQ_WSGS_KEYS[2], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 6));
				ssbase.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[3], SSConstant.SSQ_WSGS_KEYS[3], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[4], SSConstant.SSQ_WSGS_KEYS[4], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("尾数大小")) {
				// 尾数大小 builds eight rows: six with the BW_DX set and two with SEVEN_NUMBERS.
				ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[0], SSConstant.SSQ_WSDX_KEYS[0], SSConstant.BW_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[1], SSConstant.SSQ_WSDX_KEYS[1], SSConstant.BW_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[2], SSConstant.SSQ_WSDX_KEYS[2], SSConstant.BW_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[3], SSConstant.SSQ_WSDX_KEYS[3], SSConstant.BW_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[4], SSConstant.SSQ_WSDX_KEYS[4], SSConstant.BW_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[5], SSConstant.SSQ_WSDX_KEYS[5], SSConstant.BW_DX);
				ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[6], SSConstant.SSQ_WSDX_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[7], SSConstant.SSQ_WSDX_KEYS[7], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("尾数奇偶")) {
				// 尾数奇偶 builds eight rows: six offering BW_JO and two offering SEVEN_NUMBERS.
				ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[0], SSConstant.SSQ_WSJO_KEYS[0], SSConstant.BW_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[1], SSConstant.SSQ_WSJO_KEYS[1], SSConstant.BW_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[2], SSConstant.SSQ_WSJO_KEYS[2], SSConstant.BW_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[3], SSConstant.SSQ_WSJO_KEYS[3], SSConstant.BW_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[4], SSConstant.SSQ_WSJO_KEYS[4], SSConstant.BW_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[5], SSConstant.SSQ_WSJO_KEYS[5], SSConstant.BW_JO);
				ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[6], SSConstant.SSQ_WSJO_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[7], SSConstant.SSQ_WSJO_KEYS[7], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("尾数质合")) {
				// 尾数质合 builds eight rows: six with BW_ZH and two with SEVEN_NUMBERS.
				ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[0], SSConstant.SSQ_WSZH_KEYS[0], SSConstant.BW_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[1], SSConstant.SSQ_WSZH_KEYS[1], SSConstant.BW_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[2], SSConstant.SSQ_WSZH_KEYS[2], SSConstant.BW_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[3], SSConstant.SSQ_WSZH_KEYS[3], SSConstant.BW_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[4], SSConstant.SSQ_WSZH_KEYS[4], SSConstant.BW_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[5], SSConstant.SSQ_WSZH_KEYS[5], SSConstant.BW_ZH);
				ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[6], SSConstant.SSQ_WSZH_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[7], SSConstant.SSQ_WSZH_KEYS[7], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("尾数阴阳")) {
				// 尾数阴阳 builds eight rows: six with BW_YY and two with SEVEN_NUMBERS.
				ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[0], SSConstant.SSQ_WSYY_KEYS[0], SSConstant.BW_YY);
				ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[1], SSConstant.SSQ_WSYY_KEYS[1], SSConstant.BW_YY);
				ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[2], SSConstant.SSQ_WSYY_KEYS[2], SSConstant.BW_YY);
				ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[3], SSConstant.SSQ_WSYY_KEYS[3], SSConstant.BW_YY);
				ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[4], SSConstant.SSQ_WSYY_KEYS[4], SSConstant.BW_YY);
				ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[5], SSConstant.SSQ_WSYY_KEYS[5], SSConstant.BW_YY);
				ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[6], SSConstant.SSQ_WSYY_KEYS[6], SSConstant.SEVEN_NUMBERS);
				ssbase.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[7], SSConstant.SSQ_WSYY_KEYS[7], SSConstant.SEVEN_NUMBERS);
			} else if (zbTitle.equals("尾数大中小")) {
				// 尾数大中小 builds nine rows: six with BW_DZX and three with SEVEN_NUMBERS.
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
				// 尾数012路 builds nine rows: six with BW_012 and three with SEVEN_NUMBERS.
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
				// 尾数升平降 builds nine rows: six with BW_SPJ and three with SEVEN_NUMBERS.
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

				// Rebuilds the 33 two-digit labels "01" to "33" with the same padding rule as
				// numberList1. The option values therefore match those item labels text for text.
				String [] options = new String [33];
				for (int n = 1; n < 34; n++) {
					if (n < 10) {
						options[n - 1] = "0" + n;
					} else {
						options[n - 1] = "" + n;
					}
				}
				// Each of six groups gets two rows built with the five-argument SSRowBase form
				// that ends in false. The group title is empty and only DANMA_GROUP_KEYS[j]
				// identifies the group. Row 0 offers the 33 labels and row 1 SEVEN_NUMBERS, each
				// passed twice.
				for (int j = 0; j < 6; j++) {

					ssbase.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[0],
							SSConstant.DANMA_KEYS[0],
							"",
							SSConstant.DANMA_GROUP_KEYS[j],
							false),
							options, options, j);

					ssbase.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[1],
							SSConstant.DANMA_KEYS[1],
							"",
							SSConstant.DANMA_GROUP_KEYS[j],
							false),
							SSConstant.SEVEN_NUMBERS, SSConstant.SEVEN_NUMBERS, j);
				}
			} else if (zbTitle.equals("尾数胆组")) {
				// 尾数胆组 has a single group, index 0, whose group title and key are both empty. It
				// gets the two DANMA rows with TEN_NUMBERS and SEVEN_NUMBERS.
				ssbase.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[0],
						SSConstant.DANMA_KEYS[0],
						"",
						"",
						false),
						SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, 0);

				ssbase.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[1],
						SSConstant.DANMA_KEYS[1],
						"",
						"",
						false),
						SSConstant.SEVEN_NUMBERS, SSConstant.SEVEN_NUMBERS, 0);
			}

			// Runs after whichever branch matched, or none, so every title in TITLES_SSQ yields
			// exactly one entry in zbList, in loop order.
			zbList.add(ssbase);
			// Pairs each indicator with an SSItem built from the title twice and the flag false.
			// Unlike the number items, which use the two-argument form with true, these take three
			// arguments. numberList4 ends up the same length and order as the indicators added to
			// zbList.
			numberList4.add(new SSItem(zbTitle, zbTitle, false));
		}
	}
}
