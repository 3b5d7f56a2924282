/*
 * Builds, inside the constructor, the full set of indicator definitions for one lottery object.
 * The 33 two-digit red numbers go into numberList1 first. Then one SSBase is made for each entry
 * of TITLES_SSQ, paired by index with KEYS_SSQ, and given a default ZST item named after its
 * title. A long if/else chain on the title string then replaces or keeps that item and adds the
 * rows (row title, row key, allowed value strings) for that indicator. Each finished base is
 * appended to zbList and its title to numberList4, so both lists follow TITLES_SSQ order, using
 * constants from SSConstant through the static import.
 */
package net.taltaria.lottery.modules.suoshui.model;

import static java.util.Arrays.copyOfRange;
import static net.taltaria.lottery.modules.suoshui.SSConstant.*;

import java.util.HashMap;
import java.util.Map;

public class SuoshuiSSQ extends Suoshui {
	/**
	 * Tooltip text looked up by indicator title while each base is built. The map is static and
	 * shared by every instance, and nothing in this class puts entries into it. Entries therefore
	 * have to be present before construction to take effect. A title with no entry gets null from
	 * HashMap.get, and that null goes straight to setTooltip.
	 */
	public static final Map<String, String> TOOLTIP_SSQ_MAP = new HashMap<String,String>();
	
	/**
	 * All work happens here: lotid goes to the Suoshui constructor first, then the number items
	 * and every indicator base are built. Arrays made by the loops below are fresh for each base,
	 * while the shared constant arrays from SSConstant are passed by reference to many rows.
	 */
	public SuoshuiSSQ(String lotid){
		super(lotid);
		// red ball numbers 01-33
		for (int i = 1; i < 34; i++){
			// Numbers below 10 get a leading zero so every label has two characters: i = 7 gives
			// "07" and i = 12 gives "12". The loop runs i from 1 to 33, so numberList1 gains 33
			// items, each created with the true flag.
			if (i < 10) {
				numberList1.add(new SSItem("0"+i, true));
			} else {
				numberList1.add(new SSItem(""+i, true));
			}
		}
		// TITLES_SSQ and KEYS_SSQ are read with the same index, so they must line up one to one. A
		// KEYS_SSQ shorter than TITLES_SSQ throws ArrayIndexOutOfBoundsException partway through
		// construction, leaving zbList partly filled.
		for (int idx = 0; idx < TITLES_SSQ.length;idx++){
			String ssTitle = TITLES_SSQ[idx];
			// Each base starts from the display title and its matching key. Several branches below
			// derive ZST item keys from getKey(), so changing a KEYS_SSQ entry can also change
			// item keys, not just the base key.
			SSBase base = new SSBase(ssTitle, KEYS_SSQ[idx]);
			// A missing map entry yields null here rather than an exception, so titles without
			// tooltips still build.
			base.setTooltip(TOOLTIP_SSQ_MAP.get(ssTitle));
			base.setLotid(lotid);
			// The index is the base's position in TITLES_SSQ. Because exactly one base is appended
			// to zbList per pass, this equals its position in zbList as well.
			base.setIndex(idx);
			// The list is emptied before the default item is added, so each base starts with
			// exactly one ZST item: its own title under its own key. Branches that call
			// clearAllZSTItems again discard that default and supply their own items. Branches
			// without the call keep it and add rows only.
			base.clearAllZSTItems();
			base.addZSTItem(ssTitle, base.getKey());
			
			// 倍数
			if (ssTitle.equals("倍数")) {
				// The default item is replaced by two: 倍数 under bs1, and 倍数个数 under bs2 with an
				// extra false argument that the first item does not pass.
				base.clearAllZSTItems();
				base.addZSTItem("倍数", "bs1");
				base.addZSTItem("倍数个数", "bs2", false);
				// Eleven rows read SSQ_BS_TITLES and SSQ_BS_KEYS at indexes 0 to 10 in step. Rows
				// 0-5 share FIVE_PRIME_DOWN_NUMBERS, row 6 uses FIVE_NUMBERS and rows 7-10
				// SEVEN_NUMBERS, so both arrays need at least eleven entries.
				base.addSsrowBase(SSQ_BS_TITLES[0], SSQ_BS_KEYS[0], FIVE_PRIME_DOWN_NUMBERS);
				base.addSsrowBase(SSQ_BS_TITLES[1], SSQ_BS_KEYS[1], FIVE_PRIME_DOWN_NUMBERS);
				base.addSsrowBase(SSQ_BS_TITLES[2], SSQ_BS_KEYS[2], FIVE_PRIME_DOWN_NUMBERS);
				base.addSsrowBase(SSQ_BS_TITLES[3], SSQ_BS_KEYS[3], FIVE_PRIME_DOWN_NUMBERS);
				base.addSsrowBase(SSQ_BS_TITLES[4], SSQ_BS_KEYS[4], FIVE_PRIME_DOWN_NUMBERS);
				base.addSsrowBase(SSQ_BS_TITLES[5], SSQ_BS_KEYS[5], FIVE_PRIME_DOWN_NUMBERS);
				base.addSsrowBase(SSQ_BS_TITLES[6], SSQ_BS_KEYS[6], FIVE_NUMBERS);
				base.addSsrowBase(SSQ_BS_TITLES[7], SSQ_BS_KEYS[7], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_BS_TITLES[8], SSQ_BS_KEYS[8], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_BS_TITLES[9], SSQ_BS_KEYS[9], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_BS_TITLES[10], SSQ_BS_KEYS[10], SEVEN_NUMBERS);
			} 
			// 字头
			else if (ssTitle.equals("字头")) {
				// One item under the fixed key zt1 replaces the default keyed by the base key.
				// Twelve rows then follow, read from SSQ_ZT_TITLES and SSQ_ZT_KEYS at indexes 0 to
				// 11.
				base.clearAllZSTItems();
				base.addZSTItem(ssTitle, "zt1");
				// Value sets differ row by row: rows 0-1 use THREE_NUMBERS, rows 2-5 FOUR_NUMBERS,
				// rows 6-8 SEVEN_NUMBERS, row 9 FIVE_NUMBERS, row 10 FOUR_FROM_1_NUMBERS and row
				// 11 FOUR_NUMBERS.
				base.addSsrowBase(SSQ_ZT_TITLES[0], SSQ_ZT_KEYS[0], THREE_NUMBERS);
				base.addSsrowBase(SSQ_ZT_TITLES[1], SSQ_ZT_KEYS[1], THREE_NUMBERS);
				base.addSsrowBase(SSQ_ZT_TITLES[2], SSQ_ZT_KEYS[2], FOUR_NUMBERS);
				base.addSsrowBase(SSQ_ZT_TITLES[3], SSQ_ZT_KEYS[3], FOUR_NUMBERS);
				base.addSsrowBase(SSQ_ZT_TITLES[4], SSQ_ZT_KEYS[4], FOUR_NUMBERS);
				base.addSsrowBase(SSQ_ZT_TITLES[5], SSQ_ZT_KEYS[5], FOUR_NUMBERS);
				base.addSsrowBase(SSQ_ZT_TITLES[6], SSQ_ZT_KEYS[6], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_ZT_TITLES[7], SSQ_ZT_KEYS[7], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_ZT_TITLES[8], SSQ_ZT_KEYS[8], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_ZT_TITLES[9], SSQ_ZT_KEYS[9], FIVE_NUMBERS);
				base.addSsrowBase(SSQ_ZT_TITLES[10], SSQ_ZT_KEYS[10], FOUR_FROM_1_NUMBERS);
				base.addSsrowBase(SSQ_ZT_TITLES[11], SSQ_ZT_KEYS[11], FOUR_NUMBERS);
			} 
			// 波色
			else if (ssTitle.equals("波色")) {
				// No clearAllZSTItems here, so the default item from the loop head stays. Rows 0-5
				// share SSQ_BSE, and rows 6-8 use SEVEN_NUMBERS. Row 9 takes THREE_FROM_1_NUMBERS,
				// row 10 THREE_NUMBERS, and row 11 uses SSQ_BSE_DXXT_TITLES as its value set.
				base.addSsrowBase(SSQ_BSE_TITLES[0], SSQ_BSE_KEYS[0], SSQ_BSE);
				base.addSsrowBase(SSQ_BSE_TITLES[1], SSQ_BSE_KEYS[1], SSQ_BSE);
				base.addSsrowBase(SSQ_BSE_TITLES[2], SSQ_BSE_KEYS[2], SSQ_BSE);
				base.addSsrowBase(SSQ_BSE_TITLES[3], SSQ_BSE_KEYS[3], SSQ_BSE);
				base.addSsrowBase(SSQ_BSE_TITLES[4], SSQ_BSE_KEYS[4], SSQ_BSE);
				base.addSsrowBase(SSQ_BSE_TITLES[5], SSQ_BSE_KEYS[5], SSQ_BSE);
				base.addSsrowBase(SSQ_BSE_TITLES[6], SSQ_BSE_KEYS[6], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_BSE_TITLES[7], SSQ_BSE_KEYS[7], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_BSE_TITLES[8], SSQ_BSE_KEYS[8], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_BSE_TITLES[9], SSQ_BSE_KEYS[9], THREE_FROM_1_NUMBERS);
				base.addSsrowBase(SSQ_BSE_TITLES[10], SSQ_BSE_KEYS[10], THREE_NUMBERS);
				base.addSsrowBase(SSQ_BSE_TITLES[11], SSQ_BSE_KEYS[11], SSQ_BSE_DXXT_TITLES);
			} 
			// 大小
			else if (ssTitle.equals("大小")) {
				// Keeps the default item and adds eight rows: six sharing SSQ_DX, then two with
				// SEVEN_NUMBERS. The 奇偶 and 质合 branches below follow the same six-plus-two layout
				// with their own arrays.
				base.addSsrowBase(SSQ_DX_TITLES[0], SSQ_DX_KEYS[0], SSQ_DX);
				base.addSsrowBase(SSQ_DX_TITLES[1], SSQ_DX_KEYS[1], SSQ_DX);
				base.addSsrowBase(SSQ_DX_TITLES[2], SSQ_DX_KEYS[2], SSQ_DX);
				base.addSsrowBase(SSQ_DX_TITLES[3], SSQ_DX_KEYS[3], SSQ_DX);
				base.addSsrowBase(SSQ_DX_TITLES[4], SSQ_DX_KEYS[4], SSQ_DX);
				base.addSsrowBase(SSQ_DX_TITLES[5], SSQ_DX_KEYS[5], SSQ_DX);
				base.addSsrowBase(SSQ_DX_TITLES[6], SSQ_DX_KEYS[6], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_DX_TITLES[7], SSQ_DX_KEYS[7], SEVEN_NUMBERS);
			} 
			// 奇偶
			else if (ssTitle.equals("奇偶")) {
				// Same six-plus-two layout as 大小: rows 0-5 share SSQ_JO, rows 6-7 take
				// SEVEN_NUMBERS, and the default item is kept.
				base.addSsrowBase(SSQ_JO_TITLES[0], SSQ_JO_KEYS[0], SSQ_JO);
				base.addSsrowBase(SSQ_JO_TITLES[1], SSQ_JO_KEYS[1], SSQ_JO);
				base.addSsrowBase(SSQ_JO_TITLES[2], SSQ_JO_KEYS[2], SSQ_JO);
				base.addSsrowBase(SSQ_JO_TITLES[3], SSQ_JO_KEYS[3], SSQ_JO);
				base.addSsrowBase(SSQ_JO_TITLES[4], SSQ_JO_KEYS[4], SSQ_JO);
				base.addSsrowBase(SSQ_JO_TITLES[5], SSQ_JO_KEYS[5], SSQ_JO);
				base.addSsrowBase(SSQ_JO_TITLES[6], SSQ_JO_KEYS[6], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_JO_TITLES[7], SSQ_JO_KEYS[7], SEVEN_NUMBERS);
			} 
			// 质合
			else if (ssTitle.equals("质合")) {
				// Same six-plus-two layout: rows 0-5 share SSQ_ZH, rows 6-7 take SEVEN_NUMBERS,
				// and the default item is kept.
				base.addSsrowBase(SSQ_ZH_TITLES[0], SSQ_ZH_KEYS[0], SSQ_ZH);
				base.addSsrowBase(SSQ_ZH_TITLES[1], SSQ_ZH_KEYS[1], SSQ_ZH);
				base.addSsrowBase(SSQ_ZH_TITLES[2], SSQ_ZH_KEYS[2], SSQ_ZH);
				base.addSsrowBase(SSQ_ZH_TITLES[3], SSQ_ZH_KEYS[3], SSQ_ZH);
				base.addSsrowBase(SSQ_ZH_TITLES[4], SSQ_ZH_KEYS[4], SSQ_ZH);
				base.addSsrowBase(SSQ_ZH_TITLES[5], SSQ_ZH_KEYS[5], SSQ_ZH);
				base.addSsrowBase(SSQ_ZH_TITLES[6], SSQ_ZH_KEYS[6], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_ZH_TITLES[7], SSQ_ZH_KEYS[7], SEVEN_NUMBERS);
			} 
			// 012路
			else if (ssTitle.equals("012路")) {
				// Ten rows are added. The first six share SSQ_012, rows 6-8 use SEVEN_NUMBERS, and
				// row 9 uses SSQ_012_DXXT_TITLES. The default item is kept.
				base.addSsrowBase(SSQ_012_TITLES[0], SSQ_012_KEYS[0], SSQ_012);
				base.addSsrowBase(SSQ_012_TITLES[1], SSQ_012_KEYS[1], SSQ_012);
				base.addSsrowBase(SSQ_012_TITLES[2], SSQ_012_KEYS[2], SSQ_012);
				base.addSsrowBase(SSQ_012_TITLES[3], SSQ_012_KEYS[3], SSQ_012);
				base.addSsrowBase(SSQ_012_TITLES[4], SSQ_012_KEYS[4], SSQ_012);
				base.addSsrowBase(SSQ_012_TITLES[5], SSQ_012_KEYS[5], SSQ_012);
				base.addSsrowBase(SSQ_012_TITLES[6], SSQ_012_KEYS[6], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_012_TITLES[7], SSQ_012_KEYS[7], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_012_TITLES[8], SSQ_012_KEYS[8], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_012_TITLES[9], SSQ_012_KEYS[9], SSQ_012_DXXT_TITLES);
			} 
			// 大中小
			else if (ssTitle.equals("大中小")) {
				// Same ten-row pattern as 012路, using SSQ_DZX for rows 0-5 and SSQ_DZX_DXXT_TITLES
				// for row 9. The default item is kept.
				base.addSsrowBase(SSQ_DZX_TITLES[0], SSQ_DZX_KEYS[0], SSQ_DZX);
				base.addSsrowBase(SSQ_DZX_TITLES[1], SSQ_DZX_KEYS[1], SSQ_DZX);
				base.addSsrowBase(SSQ_DZX_TITLES[2], SSQ_DZX_KEYS[2], SSQ_DZX);
				base.addSsrowBase(SSQ_DZX_TITLES[3], SSQ_DZX_KEYS[3], SSQ_DZX);
				base.addSsrowBase(SSQ_DZX_TITLES[4], SSQ_DZX_KEYS[4], SSQ_DZX);
				base.addSsrowBase(SSQ_DZX_TITLES[5], SSQ_DZX_KEYS[5], SSQ_DZX);
				base.addSsrowBase(SSQ_DZX_TITLES[6], SSQ_DZX_KEYS[6], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_DZX_TITLES[7], SSQ_DZX_KEYS[7], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_DZX_TITLES[8], SSQ_DZX_KEYS[8], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_DZX_TITLES[9], SSQ_DZX_KEYS[9], SSQ_DZX_DXXT_TITLES);
			}
			// 升平降
			else if (ssTitle.equals("升平降")) {
				base.clearAllZSTItems();
				// The default is replaced by one item whose key is the base key with every "zh"
				// removed. String.replace removes all occurrences, so a key "azhb" would become
				// "ab", while a key without "zh" is used unchanged.
				base.addZSTItem(ssTitle, base.getKey().replace("zh", ""));				
				// Nine rows are added: rows 0-5 share SSQ_SPJ and rows 6-8 use SEVEN_NUMBERS. The
				// 邻孤传, 复隔中, 重斜跳 and 热温冷 branches below repeat this item-and-rows layout with their
				// own arrays.
				base.addSsrowBase(SSQ_SPJ_TITLES[0], SSQ_SPJ_KEYS[0], SSQ_SPJ);
				base.addSsrowBase(SSQ_SPJ_TITLES[1], SSQ_SPJ_KEYS[1], SSQ_SPJ);
				base.addSsrowBase(SSQ_SPJ_TITLES[2], SSQ_SPJ_KEYS[2], SSQ_SPJ);
				base.addSsrowBase(SSQ_SPJ_TITLES[3], SSQ_SPJ_KEYS[3], SSQ_SPJ);
				base.addSsrowBase(SSQ_SPJ_TITLES[4], SSQ_SPJ_KEYS[4], SSQ_SPJ);
				base.addSsrowBase(SSQ_SPJ_TITLES[5], SSQ_SPJ_KEYS[5], SSQ_SPJ);
				base.addSsrowBase(SSQ_SPJ_TITLES[6], SSQ_SPJ_KEYS[6], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_SPJ_TITLES[7], SSQ_SPJ_KEYS[7], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_SPJ_TITLES[8], SSQ_SPJ_KEYS[8], SEVEN_NUMBERS);
			} 
			// 邻孤传
			else if (ssTitle.equals("邻孤传")) {
				base.clearAllZSTItems();
				// Item key is the base key with every "zh" removed, as in 升平降. Rows 0-5 share
				// SSQ_LGC and rows 6-8 use SEVEN_NUMBERS.
				base.addZSTItem(ssTitle, base.getKey().replace("zh", ""));	
				base.addSsrowBase(SSQ_LGC_TITLES[0], SSQ_LGC_KEYS[0], SSQ_LGC);
				base.addSsrowBase(SSQ_LGC_TITLES[1], SSQ_LGC_KEYS[1], SSQ_LGC);
				base.addSsrowBase(SSQ_LGC_TITLES[2], SSQ_LGC_KEYS[2], SSQ_LGC);
				base.addSsrowBase(SSQ_LGC_TITLES[3], SSQ_LGC_KEYS[3], SSQ_LGC);
				base.addSsrowBase(SSQ_LGC_TITLES[4], SSQ_LGC_KEYS[4], SSQ_LGC);
				base.addSsrowBase(SSQ_LGC_TITLES[5], SSQ_LGC_KEYS[5], SSQ_LGC);
				base.addSsrowBase(SSQ_LGC_TITLES[6], SSQ_LGC_KEYS[6], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_LGC_TITLES[7], SSQ_LGC_KEYS[7], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_LGC_TITLES[8], SSQ_LGC_KEYS[8], SEVEN_NUMBERS);
			} 
			// 复隔中
			else if (ssTitle.equals("复隔中")) {
				base.clearAllZSTItems();
				// Same layout as 升平降, with SSQ_FGZ for rows 0-5 and an item keyed by the base key
				// minus "zh".
				base.addZSTItem(ssTitle, base.getKey().replace("zh", ""));	
				base.addSsrowBase(SSQ_FGZ_TITLES[0], SSQ_FGZ_KEYS[0], SSQ_FGZ);
				base.addSsrowBase(SSQ_FGZ_TITLES[1], SSQ_FGZ_KEYS[1], SSQ_FGZ);
				base.addSsrowBase(SSQ_FGZ_TITLES[2], SSQ_FGZ_KEYS[2], SSQ_FGZ);
				base.addSsrowBase(SSQ_FGZ_TITLES[3], SSQ_FGZ_KEYS[3], SSQ_FGZ);
				base.addSsrowBase(SSQ_FGZ_TITLES[4], SSQ_FGZ_KEYS[4], SSQ_FGZ);
				base.addSsrowBase(SSQ_FGZ_TITLES[5], SSQ_FGZ_KEYS[5], SSQ_FGZ);
				base.addSsrowBase(SSQ_FGZ_TITLES[6], SSQ_FGZ_KEYS[6], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_FGZ_TITLES[7], SSQ_FGZ_KEYS[7], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_FGZ_TITLES[8], SSQ_FGZ_KEYS[8], SEVEN_NUMBERS);
			} 
			// 重斜跳
			else if (ssTitle.equals("重斜跳")) {
				base.clearAllZSTItems();
				// Same layout as 升平降, with SSQ_CXT for rows 0-5 and an item keyed by the base key
				// minus "zh".
				base.addZSTItem(ssTitle, base.getKey().replace("zh", ""));	
				base.addSsrowBase(SSQ_CXT_TITLES[0], SSQ_CXT_KEYS[0], SSQ_CXT);
				base.addSsrowBase(SSQ_CXT_TITLES[1], SSQ_CXT_KEYS[1], SSQ_CXT);
				base.addSsrowBase(SSQ_CXT_TITLES[2], SSQ_CXT_KEYS[2], SSQ_CXT);
				base.addSsrowBase(SSQ_CXT_TITLES[3], SSQ_CXT_KEYS[3], SSQ_CXT);
				base.addSsrowBase(SSQ_CXT_TITLES[4], SSQ_CXT_KEYS[4], SSQ_CXT);
				base.addSsrowBase(SSQ_CXT_TITLES[5], SSQ_CXT_KEYS[5], SSQ_CXT);
				base.addSsrowBase(SSQ_CXT_TITLES[6], SSQ_CXT_KEYS[6], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_CXT_TITLES[7], SSQ_CXT_KEYS[7], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_CXT_TITLES[8], SSQ_CXT_KEYS[8], SEVEN_NUMBERS);
			}
			// 热温冷
			else if (ssTitle.equals("热温冷")) {
				base.clearAllZSTItems();
				// Same layout as 升平降, with SSQ_RWL for rows 0-5 and an item keyed by the base key
				// minus "zh".
				base.addZSTItem(ssTitle, base.getKey().replace("zh", ""));	
				base.addSsrowBase(SSQ_RWL_TITLES[0], SSQ_RWL_KEYS[0], SSQ_RWL);
				base.addSsrowBase(SSQ_RWL_TITLES[1], SSQ_RWL_KEYS[1], SSQ_RWL);
				base.addSsrowBase(SSQ_RWL_TITLES[2], SSQ_RWL_KEYS[2], SSQ_RWL);
				base.addSsrowBase(SSQ_RWL_TITLES[3], SSQ_RWL_KEYS[3], SSQ_RWL);
				base.addSsrowBase(SSQ_RWL_TITLES[4], SSQ_RWL_KEYS[4], SSQ_RWL);
				base.addSsrowBase(SSQ_RWL_TITLES[5], SSQ_RWL_KEYS[5], SSQ_RWL);
				base.addSsrowBase(SSQ_RWL_TITLES[6], SSQ_RWL_KEYS[6], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_RWL_TITLES[7], SSQ_RWL_KEYS[7], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_RWL_TITLES[8], SSQ_RWL_KEYS[8], SEVEN_NUMBERS);
			}
			// 号码差数个数
			else if (ssTitle.equals("号码差数个数")) {
				base.clearAllZSTItems();
				// One item under the fixed key ryhmcs, passed the extra false argument. Twelve
				// rows follow, and the value sets shrink and vary per row.
				base.addZSTItem(ssTitle, "ryhmcs", false);
				base.addSsrowBase(SSQ_HMCSGS_TITLES[0], SSQ_HMCSGS_KEYS[0], FOUR_NUMBERS);
				base.addSsrowBase(SSQ_HMCSGS_TITLES[1], SSQ_HMCSGS_KEYS[1], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_HMCSGS_TITLES[2], SSQ_HMCSGS_KEYS[2], SIX_NUMBERS);
				base.addSsrowBase(SSQ_HMCSGS_TITLES[3], SSQ_HMCSGS_KEYS[3], FIVE_NUMBERS);
				base.addSsrowBase(SSQ_HMCSGS_TITLES[4], SSQ_HMCSGS_KEYS[4], FOUR_NUMBERS);
				base.addSsrowBase(SSQ_HMCSGS_TITLES[5], SSQ_HMCSGS_KEYS[5], FOUR_NUMBERS);
				base.addSsrowBase(SSQ_HMCSGS_TITLES[6], SSQ_HMCSGS_KEYS[6], FOUR_NUMBERS);
				base.addSsrowBase(SSQ_HMCSGS_TITLES[7], SSQ_HMCSGS_KEYS[7], FOUR_NUMBERS);
				base.addSsrowBase(SSQ_HMCSGS_TITLES[8], SSQ_HMCSGS_KEYS[8], THREE_NUMBERS);
				base.addSsrowBase(SSQ_HMCSGS_TITLES[9], SSQ_HMCSGS_KEYS[9], TWO_NUMBERS);
				// Arrays.copyOfRange(a, 3, 9) copies the six entries at indexes 3 through 8,
				// because the end index is exclusive. The row therefore gets a fresh six-entry
				// slice of TEN_FROM_1_NUMBERS.
				base.addSsrowBase(SSQ_HMCSGS_TITLES[10], SSQ_HMCSGS_KEYS[10], copyOfRange(TEN_FROM_1_NUMBERS,3,9));
				base.addSsrowBase(SSQ_HMCSGS_TITLES[11], SSQ_HMCSGS_KEYS[11], SIX_FROM_1_NUMBERS);
			}
			// 九宫合数个数
			else if (ssTitle.equals("九宫合数个数")) {
				base.clearAllZSTItems();
				// One item under the fixed key ryjghs, passed the false argument. Eleven rows
				// follow: six with FIVE_NUMBERS, three with FOUR_NUMBERS and two slices.
				base.addZSTItem(ssTitle, "ryjghs", false);
				base.addSsrowBase(SSQ_JGHSGS_TITLES[0], SSQ_JGHSGS_KEYS[0], FIVE_NUMBERS);
				base.addSsrowBase(SSQ_JGHSGS_TITLES[1], SSQ_JGHSGS_KEYS[1], FIVE_NUMBERS);
				base.addSsrowBase(SSQ_JGHSGS_TITLES[2], SSQ_JGHSGS_KEYS[2], FIVE_NUMBERS);
				base.addSsrowBase(SSQ_JGHSGS_TITLES[3], SSQ_JGHSGS_KEYS[3], FIVE_NUMBERS);
				base.addSsrowBase(SSQ_JGHSGS_TITLES[4], SSQ_JGHSGS_KEYS[4], FIVE_NUMBERS);
				base.addSsrowBase(SSQ_JGHSGS_TITLES[5], SSQ_JGHSGS_KEYS[5], FIVE_NUMBERS);
				base.addSsrowBase(SSQ_JGHSGS_TITLES[6], SSQ_JGHSGS_KEYS[6], FOUR_NUMBERS);
				base.addSsrowBase(SSQ_JGHSGS_TITLES[7], SSQ_JGHSGS_KEYS[7], FOUR_NUMBERS);
				base.addSsrowBase(SSQ_JGHSGS_TITLES[8], SSQ_JGHSGS_KEYS[8], FOUR_NUMBERS);
				// Slice (2, 7) takes the five entries at indexes 2-6. The next row's slice (1, 6)
				// takes the five at indexes 1-5, so the two rows differ by one position.
				base.addSsrowBase(SSQ_JGHSGS_TITLES[9], SSQ_JGHSGS_KEYS[9], copyOfRange(TEN_FROM_1_NUMBERS,2,7));
				base.addSsrowBase(SSQ_JGHSGS_TITLES[10], SSQ_JGHSGS_KEYS[10], copyOfRange(TEN_FROM_1_NUMBERS,1,6));
			}
			// AC值
			else if (ssTitle.equals("AC值")) {
				base.clearAllZSTItems();
				// The item is keyed acz. Every row title below is the indicator title followed by
				// a suffix from SSQ_AC_TITLES, so these rows can be told apart from other
				// indicators reusing similar suffix arrays.
				base.addZSTItem(ssTitle, "acz");
				// The first and last rows use the two-array overload of addSsrowBase. Both
				// arguments are the first eleven entries of NINETEEN_NUMBERS (indexes 0-10), made
				// as two separate copies. The six rows between take the HEZHI_* classification
				// arrays.
				base.addSsrowBase(ssTitle + SSQ_AC_TITLES[0], SSQ_AC_KEYS[0], copyOfRange(NINETEEN_NUMBERS,0,11),copyOfRange(NINETEEN_NUMBERS,0,11));
				base.addSsrowBase(ssTitle + SSQ_AC_TITLES[1], SSQ_AC_KEYS[1], HEZHI_DX);
				base.addSsrowBase(ssTitle + SSQ_AC_TITLES[2], SSQ_AC_KEYS[2], HEZHI_JO);
				base.addSsrowBase(ssTitle + SSQ_AC_TITLES[3], SSQ_AC_KEYS[3], HEZHI_ZH);
				base.addSsrowBase(ssTitle + SSQ_AC_TITLES[4], SSQ_AC_KEYS[4], HEZHI_DZX);
				base.addSsrowBase(ssTitle + SSQ_AC_TITLES[5], SSQ_AC_KEYS[5], HEZHI_012);
				base.addSsrowBase(ssTitle + SSQ_AC_TITLES[6], SSQ_AC_KEYS[6], HEZHI_SPJ);
				base.addSsrowBase(ssTitle + SSQ_AC_TITLES[7], SSQ_AC_KEYS[7], copyOfRange(NINETEEN_NUMBERS,0,11),copyOfRange(NINETEEN_NUMBERS,0,11));
			} 
			// 首尾合 和值尾数 极距尾数
			else if (ssTitle.equals("首尾合")||ssTitle.equals("和值尾数")||ssTitle.equals("极距尾数")){
				// The three titles share one body and differ only in the item key: swhzw, hzw or
				// jjws. Each gets thirteen rows whose titles are prefixed with the indicator
				// title, while the row keys are the same SSQ_SWH_KEYS for all three.
				base.clearAllZSTItems();
				if (ssTitle.equals("首尾合")) {
					base.addZSTItem(ssTitle, "swhzw");
				} else if (ssTitle.equals("和值尾数")) {
					base.addZSTItem(ssTitle, "hzw");
				} else if (ssTitle.equals("极距尾数")) {
					base.addZSTItem(ssTitle, "jjws");
				}
				// Rows 0 and 12 pass TEN_NUMBERS as both arrays. Rows 1-5 take the HEZHI_*
				// classifications, rows 6-8 THREE, FOUR and FIVE_NUMBERS, and rows 9-11 the
				// *_FROM_1_NUMBERS counterparts.
				base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[0],SSQ_SWH_KEYS[0],TEN_NUMBERS, TEN_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[1],SSQ_SWH_KEYS[1],HEZHI_DX);
				base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[2],SSQ_SWH_KEYS[2],HEZHI_JO);
				base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[3],SSQ_SWH_KEYS[3],HEZHI_ZH);
				base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[4],SSQ_SWH_KEYS[4],HEZHI_DZX);
				base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[5],SSQ_SWH_KEYS[5],HEZHI_SPJ);
				base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[6],SSQ_SWH_KEYS[6],THREE_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[7],SSQ_SWH_KEYS[7],FOUR_NUMBERS);
        		base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[8],SSQ_SWH_KEYS[8],FIVE_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[9],SSQ_SWH_KEYS[9],THREE_FROM_1_NUMBERS);
                base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[10],SSQ_SWH_KEYS[10],FOUR_FROM_1_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[11],SSQ_SWH_KEYS[11],FIVE_FROM_1_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[12],SSQ_SWH_KEYS[12],TEN_NUMBERS, TEN_NUMBERS);
			} 
			// 尾数合值 尾数跨度 尾数最小数 尾数最大数
			else if (ssTitle.equals("尾数合值")||ssTitle.equals("尾数跨度")
					||ssTitle.equals("尾数最小数")||ssTitle.equals("尾数最大数")) {
				// Same thirteen rows as the branch above, also prefixed with the indicator title.
				// There is no clearAllZSTItems here, so each of these four titles keeps its
				// default item rather than getting a fixed key.
				base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[0],SSQ_SWH_KEYS[0],TEN_NUMBERS, TEN_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[1],SSQ_SWH_KEYS[1],HEZHI_DX);
				base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[2],SSQ_SWH_KEYS[2],HEZHI_JO);
				base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[3],SSQ_SWH_KEYS[3],HEZHI_ZH);
				base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[4],SSQ_SWH_KEYS[4],HEZHI_DZX);
				base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[5],SSQ_SWH_KEYS[5],HEZHI_SPJ);
				base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[6],SSQ_SWH_KEYS[6],THREE_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[7],SSQ_SWH_KEYS[7],FOUR_NUMBERS);
        		base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[8],SSQ_SWH_KEYS[8],FIVE_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[9],SSQ_SWH_KEYS[9],THREE_FROM_1_NUMBERS);
                base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[10],SSQ_SWH_KEYS[10],FOUR_FROM_1_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[11],SSQ_SWH_KEYS[11],FIVE_FROM_1_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_SWH_TITLES[12],SSQ_SWH_KEYS[12],TEN_NUMBERS, TEN_NUMBERS);
			} 
			else if (ssTitle.equals("和值")) {
				// groups holds the strings "21" through "183": k runs from 21 while k < 184 (21 +
				// 163), and index k - 21 runs from 0 to 162. Both arrays are fresh for this base.
				String[] groups = new String[163];
				for(int k = 21; k < 21+163; k++) {
					groups[k-21] = ""+k;
				}
				// groups1 holds "0" through "162", the same length as groups but starting at zero.
				// It is used only by the last row.
				String[] groups1 = new String[163];
				for(int k = 0; k < 163; k++) {
					groups1[k] = ""+k;
				}
				// The default item is kept, and row 0 passes the 163-entry groups array as both
				// arguments. Rows 1-5 take the HEZHI_* classifications, and the rest take fixed
				// count sets and slices.
				base.addSsrowBase(ssTitle + SSQ_HZ_TITLES[0], SSQ_HZ_KEYS[0], groups, groups);

				base.addSsrowBase(ssTitle + SSQ_HZ_TITLES[1], SSQ_HZ_KEYS[1], HEZHI_DX);
				base.addSsrowBase(ssTitle + SSQ_HZ_TITLES[2], SSQ_HZ_KEYS[2], HEZHI_JO);
				base.addSsrowBase(ssTitle + SSQ_HZ_TITLES[3], SSQ_HZ_KEYS[3], HEZHI_ZH);
				base.addSsrowBase(ssTitle + SSQ_HZ_TITLES[4], SSQ_HZ_KEYS[4], HEZHI_DZX);
				base.addSsrowBase(ssTitle + SSQ_HZ_TITLES[5], SSQ_HZ_KEYS[5], HEZHI_SPJ);
				
				base.addSsrowBase(ssTitle + SSQ_HZ_TITLES[6], SSQ_HZ_KEYS[6], THREE_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_HZ_TITLES[7], SSQ_HZ_KEYS[7], FOUR_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_HZ_TITLES[8], SSQ_HZ_KEYS[8], FIVE_NUMBERS);
				// Rows 9-11 use the first 6, 7 and 8 entries of TEN_NUMBERS. Rows 15-19 take
				// growing prefixes of TEN_FROM_1_NUMBERS: 6, 7, 8, 9 and 10 entries.
				base.addSsrowBase(ssTitle + SSQ_HZ_TITLES[9], SSQ_HZ_KEYS[9], copyOfRange(TEN_NUMBERS,0,6));
				base.addSsrowBase(ssTitle + SSQ_HZ_TITLES[10], SSQ_HZ_KEYS[10], copyOfRange(TEN_NUMBERS,0,7));
				base.addSsrowBase(ssTitle + SSQ_HZ_TITLES[11], SSQ_HZ_KEYS[11], copyOfRange(TEN_NUMBERS,0,8));

				base.addSsrowBase(ssTitle + SSQ_HZ_TITLES[12], SSQ_HZ_KEYS[12], THREE_FROM_1_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_HZ_TITLES[13], SSQ_HZ_KEYS[13], FOUR_FROM_1_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_HZ_TITLES[14], SSQ_HZ_KEYS[14], FIVE_FROM_1_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_HZ_TITLES[15], SSQ_HZ_KEYS[15], copyOfRange(TEN_FROM_1_NUMBERS,0,6));
				base.addSsrowBase(ssTitle + SSQ_HZ_TITLES[16], SSQ_HZ_KEYS[16], copyOfRange(TEN_FROM_1_NUMBERS,0,7));
				base.addSsrowBase(ssTitle + SSQ_HZ_TITLES[17], SSQ_HZ_KEYS[17], copyOfRange(TEN_FROM_1_NUMBERS,0,8));
				
				base.addSsrowBase(ssTitle + SSQ_HZ_TITLES[18], SSQ_HZ_KEYS[18], copyOfRange(TEN_FROM_1_NUMBERS,0,9));
				base.addSsrowBase(ssTitle + SSQ_HZ_TITLES[19], SSQ_HZ_KEYS[19], copyOfRange(TEN_FROM_1_NUMBERS,0,10));
				// The last row mirrors row 0 but with the zero-based groups1 values, 0 to 162.
				base.addSsrowBase(ssTitle + SSQ_HZ_TITLES[20], SSQ_HZ_KEYS[20], groups1, groups1);
			} 
			// 首尾和 极距
			else if (ssTitle.equals("首尾和")||ssTitle.equals("极距")) {
				// numberst1 is sized from the first numberst, so it starts with 55 slots. Which
				// arrays end up filled depends on the title, with 首尾和 and 极距 taking different
				// branches.
				String[] numberst = new String[55];
				String[] numberst1 = new String[numberst.length];
				if (ssTitle.equals("首尾和")) {
					// For 首尾和, k from 7 to 61 fills numberst with "7".."61" at indexes 0-54.
					// numberst1 gets "0".."54".
					for(int k = 7; k < 62;k++) {
						numberst[k-7] = ""+k;
					}
					for (int k = 0; k < numberst.length; k++){
						numberst1[k] = ""+k;
					}
				} else if (ssTitle.equals("极距")){
					// For 极距, numberst is replaced by a 28-slot array of "5".."32", and the
					// zero-based labels "0".."27" are built in numberst2. Assigning numberst2 to
					// numberst1 is needed here: otherwise numberst1 would still be the 55-slot
					// array from above, which this branch never fills.
					numberst = new String[28];
					for(int k = 5; k < 33;k++) {
						numberst[k-5] = ""+k;
					}
					String[] numberst2 = new String[numberst.length];
					for (int k = 0; k < numberst.length; k++){
						numberst2[k] = ""+k;
					}
					numberst1 = numberst2;
				}
				// The first row passes numberst twice, so its values differ by title: 55 entries
				// for 首尾和 and 28 for 极距.
				base.addSsrowBase(ssTitle + SSQ_SWHE_TITLES[0], SSQ_SWHE_KEYS[0], numberst,numberst);
				base.addSsrowBase(ssTitle + SSQ_SWHE_TITLES[1], SSQ_SWHE_KEYS[1], HEZHI_DX);
				base.addSsrowBase(ssTitle + SSQ_SWHE_TITLES[2], SSQ_SWHE_KEYS[2], HEZHI_JO);
				base.addSsrowBase(ssTitle + SSQ_SWHE_TITLES[3], SSQ_SWHE_KEYS[3], HEZHI_ZH);
				// Row 4 (HEZHI_012) is added only for 首尾和, and row 7 (THREE_NUMBERS) only for 极距.
				// Each title gets 21 of the 22 SSQ_SWHE indexes, but not the same 21, and the
				// skipped index simply leaves a gap.
				if (ssTitle.equals("首尾和")) {
					base.addSsrowBase(ssTitle + SSQ_SWHE_TITLES[4], SSQ_SWHE_KEYS[4], HEZHI_012);
				}
				base.addSsrowBase(ssTitle + SSQ_SWHE_TITLES[5], SSQ_SWHE_KEYS[5], HEZHI_DZX);
				base.addSsrowBase(ssTitle + SSQ_SWHE_TITLES[6], SSQ_SWHE_KEYS[6], HEZHI_SPJ);
				if (ssTitle.equals("极距")) {
					base.addSsrowBase(ssTitle + SSQ_SWHE_TITLES[7], SSQ_SWHE_KEYS[7], THREE_NUMBERS);
				}
				base.addSsrowBase(ssTitle + SSQ_SWHE_TITLES[8], SSQ_SWHE_KEYS[8], FOUR_NUMBERS);
	    		base.addSsrowBase(ssTitle + SSQ_SWHE_TITLES[9], SSQ_SWHE_KEYS[9], FIVE_NUMBERS);
				// Rows 10-13 take the first 6, 7, 8 and 9 entries of TEN_NUMBERS. Rows 17-20 take
				// the same prefixes of TEN_FROM_1_NUMBERS.
				base.addSsrowBase(ssTitle + SSQ_SWHE_TITLES[10], SSQ_SWHE_KEYS[10], copyOfRange(TEN_NUMBERS,0,6));
				base.addSsrowBase(ssTitle + SSQ_SWHE_TITLES[11], SSQ_SWHE_KEYS[11], copyOfRange(TEN_NUMBERS,0,7));
				base.addSsrowBase(ssTitle + SSQ_SWHE_TITLES[12], SSQ_SWHE_KEYS[12], copyOfRange(TEN_NUMBERS,0,8));
	    		base.addSsrowBase(ssTitle + SSQ_SWHE_TITLES[13], SSQ_SWHE_KEYS[13], copyOfRange(TEN_NUMBERS,0,9));
				base.addSsrowBase(ssTitle + SSQ_SWHE_TITLES[14], SSQ_SWHE_KEYS[14], THREE_FROM_1_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_SWHE_TITLES[15], SSQ_SWHE_KEYS[15], FOUR_FROM_1_NUMBERS);
	    		base.addSsrowBase(ssTitle + SSQ_SWHE_TITLES[16], SSQ_SWHE_KEYS[16], FIVE_FROM_1_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_SWHE_TITLES[17], SSQ_SWHE_KEYS[17], copyOfRange(TEN_FROM_1_NUMBERS,0,6));
				base.addSsrowBase(ssTitle + SSQ_SWHE_TITLES[18], SSQ_SWHE_KEYS[18], copyOfRange(TEN_FROM_1_NUMBERS,0,7));
        		base.addSsrowBase(ssTitle + SSQ_SWHE_TITLES[19], SSQ_SWHE_KEYS[19], copyOfRange(TEN_FROM_1_NUMBERS,0,8));
				base.addSsrowBase(ssTitle + SSQ_SWHE_TITLES[20], SSQ_SWHE_KEYS[20], copyOfRange(TEN_FROM_1_NUMBERS,0,9));
				// The last row uses the zero-based numberst1: "0".."54" for 首尾和 or "0".."27" for
				// 极距.
				base.addSsrowBase(ssTitle + SSQ_SWHE_TITLES[21], SSQ_SWHE_KEYS[21], numberst1, numberst1);
			} 
			// 字头和值 尾数和值
			else if (ssTitle.equals("字头和值")||ssTitle.equals("尾数和值")) {
				String[] numberst;
				String[] numberst1;
				// For 尾数和值, numberst holds "3".."51" (k from 3 to 51, 49 entries) and numberst1
				// holds "0".."48". The two arrays have the same length but different starts.
				if (ssTitle.equals("尾数和值")) {
					numberst = new String[49];
					numberst1 = new String[49];
					for(int k = 3; k < 52;k++) {
						numberst[k-3] = ""+k;
					}
					for (int k = 0; k < 49; k++){
						numberst1[k] = ""+k;
					}
				} else {
					// For 字头和值, both arrays hold "0".."16", 17 entries. They are built as two
					// separate arrays with identical content.
					numberst = new String[17];
					numberst1 = new String[17];
					for (int k = 0; k < 17; k++){
						numberst[k] = ""+k;
					}
					for (int k = 0; k < 17; k++){
						numberst1[k] = ""+k;
					}
				}
				base.addSsrowBase(ssTitle + SSQ_ZTHZ_TITLES[0], SSQ_ZTHZ_KEYS[0], numberst,numberst);
				base.addSsrowBase(ssTitle + SSQ_ZTHZ_TITLES[1], SSQ_ZTHZ_KEYS[1], HEZHI_DX);
				base.addSsrowBase(ssTitle + SSQ_ZTHZ_TITLES[2], SSQ_ZTHZ_KEYS[2], HEZHI_JO);
				base.addSsrowBase(ssTitle + SSQ_ZTHZ_TITLES[3], SSQ_ZTHZ_KEYS[3], HEZHI_ZH);
				// HEZHI_012 (row 4) is added only for 字头和值, and THREE_NUMBERS (row 7) only for
				// 尾数和值. Each title therefore ends with 20 of the 21 SSQ_ZTHZ indexes.
				if (ssTitle.equals("字头和值")) { 
					base.addSsrowBase(ssTitle + SSQ_ZTHZ_TITLES[4], SSQ_ZTHZ_KEYS[4], HEZHI_012);
				}
				base.addSsrowBase(ssTitle + SSQ_ZTHZ_TITLES[5], SSQ_ZTHZ_KEYS[5], HEZHI_DZX);
				base.addSsrowBase(ssTitle + SSQ_ZTHZ_TITLES[6], SSQ_ZTHZ_KEYS[6], HEZHI_SPJ);
				if (ssTitle.equals("尾数和值")) {
					base.addSsrowBase(ssTitle + SSQ_ZTHZ_TITLES[7], SSQ_ZTHZ_KEYS[7], THREE_NUMBERS);
				}
				base.addSsrowBase(ssTitle + SSQ_ZTHZ_TITLES[8], SSQ_ZTHZ_KEYS[8], FOUR_NUMBERS);
	    		base.addSsrowBase(ssTitle + SSQ_ZTHZ_TITLES[9], SSQ_ZTHZ_KEYS[9], FIVE_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_ZTHZ_TITLES[10], SSQ_ZTHZ_KEYS[10], copyOfRange(TEN_NUMBERS,0,6));
				base.addSsrowBase(ssTitle + SSQ_ZTHZ_TITLES[11], SSQ_ZTHZ_KEYS[11], copyOfRange(TEN_NUMBERS,0,7));
				base.addSsrowBase(ssTitle + SSQ_ZTHZ_TITLES[12], SSQ_ZTHZ_KEYS[12], copyOfRange(TEN_NUMBERS,0,8));
	    		base.addSsrowBase(ssTitle + SSQ_ZTHZ_TITLES[13], SSQ_ZTHZ_KEYS[13], copyOfRange(TEN_NUMBERS,0,9));
				base.addSsrowBase(ssTitle + SSQ_ZTHZ_TITLES[14], SSQ_ZTHZ_KEYS[14], THREE_FROM_1_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_ZTHZ_TITLES[15], SSQ_ZTHZ_KEYS[15], FOUR_FROM_1_NUMBERS);
	    		base.addSsrowBase(ssTitle + SSQ_ZTHZ_TITLES[16], SSQ_ZTHZ_KEYS[16], FIVE_FROM_1_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_ZTHZ_TITLES[17], SSQ_ZTHZ_KEYS[17], copyOfRange(TEN_FROM_1_NUMBERS,0,6));
				base.addSsrowBase(ssTitle + SSQ_ZTHZ_TITLES[18], SSQ_ZTHZ_KEYS[18], copyOfRange(TEN_FROM_1_NUMBERS,0,7));
        		base.addSsrowBase(ssTitle + SSQ_ZTHZ_TITLES[19], SSQ_ZTHZ_KEYS[19], copyOfRange(TEN_FROM_1_NUMBERS,0,8));
				base.addSsrowBase(ssTitle + SSQ_ZTHZ_TITLES[20], SSQ_ZTHZ_KEYS[20], numberst1,numberst1);
			} 
			// 前N期重复
			else if (ssTitle.equals("前N期重复")) {
				// The default item stays, and ten rows all use SEVEN_NUMBERS, read from
				// SSQ_QNQCF_TITLES and SSQ_QNQCF_KEYS at indexes 0-9.
				base.addSsrowBase(SSQ_QNQCF_TITLES[0], SSQ_QNQCF_KEYS[0], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_QNQCF_TITLES[1], SSQ_QNQCF_KEYS[1], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_QNQCF_TITLES[2], SSQ_QNQCF_KEYS[2], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_QNQCF_TITLES[3], SSQ_QNQCF_KEYS[3], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_QNQCF_TITLES[4], SSQ_QNQCF_KEYS[4], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_QNQCF_TITLES[5], SSQ_QNQCF_KEYS[5], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_QNQCF_TITLES[6], SSQ_QNQCF_KEYS[6], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_QNQCF_TITLES[7], SSQ_QNQCF_KEYS[7], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_QNQCF_TITLES[8], SSQ_QNQCF_KEYS[8], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_QNQCF_TITLES[9], SSQ_QNQCF_KEYS[9], SEVEN_NUMBERS);
			} 
			// 前第N期重复
			else if (ssTitle.equals("前第N期重复")) {
				// Same ten-row SEVEN_NUMBERS layout as 前N期重复, read from the SSQ_QDNQCF arrays,
				// with the default item kept.
				base.addSsrowBase(SSQ_QDNQCF_TITLES[0], SSQ_QDNQCF_KEYS[0], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_QDNQCF_TITLES[1], SSQ_QDNQCF_KEYS[1], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_QDNQCF_TITLES[2], SSQ_QDNQCF_KEYS[2], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_QDNQCF_TITLES[3], SSQ_QDNQCF_KEYS[3], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_QDNQCF_TITLES[4], SSQ_QDNQCF_KEYS[4], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_QDNQCF_TITLES[5], SSQ_QDNQCF_KEYS[5], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_QDNQCF_TITLES[6], SSQ_QDNQCF_KEYS[6], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_QDNQCF_TITLES[7], SSQ_QDNQCF_KEYS[7], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_QDNQCF_TITLES[8], SSQ_QDNQCF_KEYS[8], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_QDNQCF_TITLES[9], SSQ_QDNQCF_KEYS[9], SEVEN_NUMBERS);
			} 
			// 升平降 孤邻传 复隔中 重斜跳 热温冷
			else if (ssTitle.equals("升平降")||ssTitle.equals("孤邻传")
					||ssTitle.equals("复隔中")||ssTitle.equals("重斜跳")
					||ssTitle.equals("热温冷")) {
				// The title, key and count arrays are chosen by title, and any title not matched
				// earlier in this chain falls to the SSQ_RWL arrays. The same nine-row layout is
				// then applied: rows 0-5 share counts and rows 6-8 use SEVEN_NUMBERS. The default
				// item is kept.
				String[] secTitles;
				String[] secKeys;
				String[] counts;
				if (ssTitle.equals("升平降")) {
					secTitles = SSQ_SPJ_TITLES;
					secKeys = SSQ_SPJ_KEYS;
					counts = SSQ_SPJ;
				} else if (ssTitle.equals("孤邻传")) {
					secTitles = SSQ_LGC_TITLES;
					secKeys = SSQ_LGC_KEYS;
					counts = SSQ_LGC;
				} else if (ssTitle.equals("复隔中")) {
					secTitles = SSQ_FGZ_TITLES;
					secKeys = SSQ_FGZ_KEYS;
					counts = SSQ_FGZ;
				} else if (ssTitle.equals("重斜跳")) {
					secTitles = SSQ_CXT_TITLES;
					secKeys = SSQ_CXT_KEYS;
					counts = SSQ_CXT;
				} else {
					secTitles = SSQ_RWL_TITLES;
					secKeys = SSQ_RWL_KEYS;
					counts = SSQ_RWL;
				}
				base.addSsrowBase(secTitles[0], secKeys[0], counts);
				base.addSsrowBase(secTitles[1], secKeys[1], counts);
				base.addSsrowBase(secTitles[2], secKeys[2], counts);
				base.addSsrowBase(secTitles[3], secKeys[3], counts);
				base.addSsrowBase(secTitles[4], secKeys[4], counts);
				base.addSsrowBase(secTitles[5], secKeys[5], counts);
				base.addSsrowBase(secTitles[6], secKeys[6], SEVEN_NUMBERS);
				base.addSsrowBase(secTitles[7], secKeys[7], SEVEN_NUMBERS);
				base.addSsrowBase(secTitles[8], secKeys[8], SEVEN_NUMBERS);
			} 
			// 余数
			else if (ssTitle.equals("余数")) {
				// Seven groups, train 0 to 6, each pick their own SSQ_C3 to SSQ_C9 title, key and
				// count arrays. Each group adds one ZST item keyed by its SSQ_YUSHU_KEYS entry
				// plus "1". Its rows are built as SSRowBase objects carrying the group title and
				// key, and train is passed as the group index.
				base.clearAllZSTItems();
				for(int train = 0; train < 7; train++) {
					String[] secTitles;
					String[] secKeys;
					String[] counts;
					if (train == 0 ) {
						secTitles = SSQ_C3_TITLES;
						secKeys = SSQ_C3_KEYS;
						counts = SSQ_C3;
					} else if(train == 1) {
						secTitles = SSQ_C4_TITLES;
						secKeys = SSQ_C4_KEYS;
						counts = SSQ_C4;
					} else if(train == 2) {
						secTitles = SSQ_C5_TITLES;
						secKeys = SSQ_C5_KEYS;
						counts = SSQ_C5;
					} else if(train == 3) {
						secTitles = SSQ_C6_TITLES;
						secKeys = SSQ_C6_KEYS;
						counts = SSQ_C6;
					} else if(train == 4) {
						secTitles = SSQ_C7_TITLES;
						secKeys = SSQ_C7_KEYS;
						counts = SSQ_C7;
					} else if(train == 5) {
						secTitles = SSQ_C8_TITLES;
						secKeys = SSQ_C8_KEYS;
						counts = SSQ_C8;
					} else {
						secTitles = SSQ_C9_TITLES;
						secKeys = SSQ_C9_KEYS;
						counts = SSQ_C9;
					}
					base.addZSTItem(SSQ_YUSHU_TITLES[train], SSQ_YUSHU_KEYS[train] + "1");
					// Rows 0-5 of every group share that group's counts array, and rows 6-8 use
					// SEVEN_NUMBERS. The group title and key in each SSRowBase come from the
					// SSQ_YUSHU arrays at the same index as the ZST item.
					base.addSsrowBase(new SSRowBase(false, secTitles[0],secKeys[0], SSQ_YUSHU_TITLES[train], SSQ_YUSHU_KEYS[train]),counts, train);
					base.addSsrowBase(new SSRowBase(false, secTitles[1],secKeys[1], SSQ_YUSHU_TITLES[train], SSQ_YUSHU_KEYS[train]),counts, train);
					base.addSsrowBase(new SSRowBase(false, secTitles[2],secKeys[2], SSQ_YUSHU_TITLES[train], SSQ_YUSHU_KEYS[train]),counts, train);
					base.addSsrowBase(new SSRowBase(false, secTitles[3],secKeys[3], SSQ_YUSHU_TITLES[train], SSQ_YUSHU_KEYS[train]),counts, train);
					base.addSsrowBase(new SSRowBase(false, secTitles[4],secKeys[4], SSQ_YUSHU_TITLES[train], SSQ_YUSHU_KEYS[train]),counts, train);
					base.addSsrowBase(new SSRowBase(false, secTitles[5],secKeys[5], SSQ_YUSHU_TITLES[train], SSQ_YUSHU_KEYS[train]),counts, train);
					base.addSsrowBase(new SSRowBase(false, secTitles[6],secKeys[6], SSQ_YUSHU_TITLES[train], SSQ_YUSHU_KEYS[train]),SEVEN_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(false, secTitles[7],secKeys[7], SSQ_YUSHU_TITLES[train], SSQ_YUSHU_KEYS[train]),SEVEN_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(false, secTitles[8],secKeys[8], SSQ_YUSHU_TITLES[train], SSQ_YUSHU_KEYS[train]),SEVEN_NUMBERS, train);
					// Row 9 is THREE_FROM_1_NUMBERS for train 0 and SEVEN_NUMBERS for the rest.
					// Row 10 is THREE_NUMBERS for train 0, FOUR_FROM_1_NUMBERS for train 1 and
					// SEVEN_NUMBERS otherwise.
					base.addSsrowBase(new SSRowBase(false, secTitles[9],secKeys[9], SSQ_YUSHU_TITLES[train], SSQ_YUSHU_KEYS[train]),train==0 ? THREE_FROM_1_NUMBERS : SEVEN_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(false, secTitles[10],secKeys[10], SSQ_YUSHU_TITLES[train], SSQ_YUSHU_KEYS[train]),train==0 ? THREE_NUMBERS:(train==1 ? FOUR_FROM_1_NUMBERS: SEVEN_NUMBERS), train);
					
					// Only train 0 ends row 11 with SSQ_DXXT_TITLES. The train > 0 guard below
					// gives every other group a different row 11, so each group adds exactly one
					// row 11.
					if(train == 0) {
						base.addSsrowBase(new SSRowBase(false, secTitles[11],secKeys[11], SSQ_YUSHU_TITLES[train], SSQ_YUSHU_KEYS[train]),SSQ_DXXT_TITLES, train);
					}
					// The guards add one extra row per group: train 0 and 1 stop at row 11, train
					// 2 at row 12, and train 6 at row 16. For example, train 3 adds row 11 with
					// SEVEN_NUMBERS, row 12 with SIX_FROM_1_NUMBERS and row 13 with the first six
					// TEN_NUMBERS. Group train (≥ 1) thus needs 11 + train title and key entries.
					if (train > 0)
						base.addSsrowBase(new SSRowBase(false, secTitles[11],secKeys[11], SSQ_YUSHU_TITLES[train], SSQ_YUSHU_KEYS[train]),train==1 ? FOUR_NUMBERS : (train == 2 ? FIVE_FROM_1_NUMBERS: SEVEN_NUMBERS), train);
					if (train > 1)
						base.addSsrowBase(new SSRowBase(false, secTitles[12],secKeys[12], SSQ_YUSHU_TITLES[train], SSQ_YUSHU_KEYS[train]),train==2 ? FIVE_NUMBERS : (train == 3 ? SIX_FROM_1_NUMBERS: SEVEN_NUMBERS), train);
					if (train > 2)
						base.addSsrowBase(new SSRowBase(false, secTitles[13],secKeys[13], SSQ_YUSHU_TITLES[train], SSQ_YUSHU_KEYS[train]),train==3 ? copyOfRange(TEN_NUMBERS,0,6) : (train == 4 ? copyOfRange(TEN_FROM_1_NUMBERS,1,6): SEVEN_NUMBERS), train);
					if (train > 3)
						base.addSsrowBase(new SSRowBase(false, secTitles[14],secKeys[14], SSQ_YUSHU_TITLES[train], SSQ_YUSHU_KEYS[train]),train == 4 ? copyOfRange(TEN_NUMBERS,1,6):(train==5?copyOfRange(TEN_FROM_1_NUMBERS,1,6):SEVEN_NUMBERS), train);
					if (train > 4)
						base.addSsrowBase(new SSRowBase(false, secTitles[15],secKeys[15], SSQ_YUSHU_TITLES[train], SSQ_YUSHU_KEYS[train]),train == 5 ? copyOfRange(TEN_NUMBERS,2,7):(train==6?copyOfRange(TEN_FROM_1_NUMBERS,1,6):SEVEN_NUMBERS), train);
					// Only train 6 reaches row 16, which gets TEN_FROM_1_NUMBERS indexes 2-6.
					if (train > 5)
						base.addSsrowBase(new SSRowBase(false, secTitles[16],secKeys[16], SSQ_YUSHU_TITLES[train], SSQ_YUSHU_KEYS[train]),copyOfRange(TEN_FROM_1_NUMBERS,2,7), train);
				}
			} 
			// 分区
			else if (ssTitle.equals("分区")) {
				// Seven groups, tr 0 to 6. counts is the value set for rows 0-5, and counts1
				// serves rows 6-8 and most of each group's tail. counts1 starts as SEVEN_NUMBERS
				// and is narrowed from tr 3 on: SIX_NUMBERS, FIVE_NUMBERS, FOUR_NUMBERS, then
				// THREE_NUMBERS at tr 6.
				base.clearAllZSTItems();
				for(int tr = 0; tr < 7; tr++) {
					String[] secTitles;
					String[] secKeys;
					String[] counts;
					String[] counts1 = SEVEN_NUMBERS;
					if (tr == 0 ) {
						secTitles = SSQ_FQ3_TITLES;
						secKeys = SSQ_FQ3_KEYS;
						counts = THREE_FROM_1_NUMBERS;
					} else if(tr == 1) {
						secTitles = SSQ_FQ4_TITLES;
						secKeys = SSQ_FQ4_KEYS;
						counts = FOUR_FROM_1_NUMBERS;
					} else if(tr == 2) {
						secTitles = SSQ_FQ5_TITLES;
						secKeys = SSQ_FQ5_KEYS;
						counts = FIVE_FROM_1_NUMBERS;
					} else if(tr == 3) {
						secTitles = SSQ_FQ7_TITLES;
						secKeys = SSQ_FQ7_KEYS;
						// tr 3 and 4 take the first 7 and 8 entries of TEN_FROM_1_NUMBERS. tr 5
						// takes NINETEEN_NUMBERS indexes 1-11 (eleven entries), and tr 6 takes
						// indexes 1-16 (sixteen entries).
						counts = copyOfRange(TEN_FROM_1_NUMBERS,0,7);
						counts1 = SIX_NUMBERS;
					} else if(tr == 4) {
						secTitles = SSQ_FQ8_TITLES;
						secKeys = SSQ_FQ8_KEYS;
						counts = copyOfRange(TEN_FROM_1_NUMBERS,0,8);
						counts1 = FIVE_NUMBERS;
					} else if(tr == 5) {
						secTitles = SSQ_FQ11_TITLES;
						secKeys = SSQ_FQ11_KEYS;
						counts = copyOfRange(NINETEEN_NUMBERS,1,12);
						counts1 = FOUR_NUMBERS;
					} else if(tr == 6) {
						secTitles = SSQ_FQ16_TITLES;
						secKeys = SSQ_FQ16_KEYS;
						counts = copyOfRange(NINETEEN_NUMBERS,1,17);
						counts1 = THREE_NUMBERS;
					} else {
						secTitles = SSQ_FQ11_TITLES;
						secKeys = SSQ_FQ11_KEYS;
						counts = copyOfRange(NINETEEN_NUMBERS,1,11);
					}
					// Every "0" is stripped from the group key for the item only, so a key "d01"
					// would give "d1". The rows below still get the unmodified SSQ_FQ_GROUP_KEYS
					// entry.
					base.addZSTItem(SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr].replace("0",""));
					base.addSsrowBase(new SSRowBase(false, secTitles[0],secKeys[0], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts, tr);
					base.addSsrowBase(new SSRowBase(false, secTitles[1],secKeys[1], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts, tr);
					base.addSsrowBase(new SSRowBase(false, secTitles[2],secKeys[2], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts, tr);
					base.addSsrowBase(new SSRowBase(false, secTitles[3],secKeys[3], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts, tr);
					base.addSsrowBase(new SSRowBase(false, secTitles[4],secKeys[4], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts, tr);
					base.addSsrowBase(new SSRowBase(false, secTitles[5],secKeys[5], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts, tr);
					base.addSsrowBase(new SSRowBase(false, secTitles[6],secKeys[6], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
					base.addSsrowBase(new SSRowBase(false, secTitles[7],secKeys[7], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
					base.addSsrowBase(new SSRowBase(false, secTitles[8],secKeys[8], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
					
					// Each group adds a different tail after row 8, so the row count grows with
					// tr. tr 0 and 1 end at row 11, tr 2 at row 12 and tr 3 at row 14. tr 4 ends
					// at row 15, tr 5 at row 18 and tr 6 at row 23, so each SSQ_FQ*_TITLES array
					// must be that long.
					if (tr == 0){
						base.addSsrowBase(new SSRowBase(false, secTitles[9],secKeys[9], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),THREE_FROM_1_NUMBERS, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[10],secKeys[10], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),THREE_NUMBERS, tr);
						// tr 0's last row uses SSQ_FQ3_FQB_TITLES as its value set instead of a
						// number array.
						base.addSsrowBase(new SSRowBase(false, secTitles[11],secKeys[11], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),SSQ_FQ3_FQB_TITLES, tr);
					} else if (tr == 1){
						base.addSsrowBase(new SSRowBase(false, secTitles[9],secKeys[9], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[10],secKeys[10], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),FOUR_FROM_1_NUMBERS, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[11],secKeys[11], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),FOUR_NUMBERS, tr);
					} else if (tr == 2){
						base.addSsrowBase(new SSRowBase(false, secTitles[9],secKeys[9], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[10],secKeys[10], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[11],secKeys[11], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),FIVE_FROM_1_NUMBERS, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[12],secKeys[12], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),FIVE_NUMBERS, tr);
					} else if (tr == 3){
						base.addSsrowBase(new SSRowBase(false, secTitles[9],secKeys[9], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[10],secKeys[10], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[11],secKeys[11], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[12],secKeys[12], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),FOUR_NUMBERS, tr);
						// Slices here are TEN_NUMBERS indexes 2-6 (five entries) and 1-5 (five
						// entries). The same (2, 7) slice recurs in tr 4 and 5.
						base.addSsrowBase(new SSRowBase(false, secTitles[13],secKeys[13], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),copyOfRange(TEN_NUMBERS,2,7), tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[14],secKeys[14], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),copyOfRange(TEN_NUMBERS,1,6), tr);
					} else if (tr == 4){
						base.addSsrowBase(new SSRowBase(false, secTitles[9],secKeys[9], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[10],secKeys[10], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[11],secKeys[11], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[12],secKeys[12], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[13],secKeys[13], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),SIX_NUMBERS, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[14],secKeys[14], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),copyOfRange(TEN_NUMBERS,2,7), tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[15],secKeys[15], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),copyOfRange(TEN_NUMBERS,2,7), tr);
					} else if (tr == 5){
						base.addSsrowBase(new SSRowBase(false, secTitles[9],secKeys[9], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[10],secKeys[10], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[11],secKeys[11], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[12],secKeys[12], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[13],secKeys[13], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[14],secKeys[14], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[15],secKeys[15], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[16],secKeys[16], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[17],secKeys[17], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),copyOfRange(TEN_NUMBERS,2,7), tr);
						// This row takes NINETEEN_NUMBERS indexes 5-9, five entries.
						base.addSsrowBase(new SSRowBase(false, secTitles[18],secKeys[18], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),copyOfRange(NINETEEN_NUMBERS,5,10), tr);
					} else if (tr == 6){
						base.addSsrowBase(new SSRowBase(false, secTitles[9],secKeys[9], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[10],secKeys[10], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[11],secKeys[11], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[12],secKeys[12], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[13],secKeys[13], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[14],secKeys[14], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[15],secKeys[15], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[16],secKeys[16], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[17],secKeys[17], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[18],secKeys[18], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[19],secKeys[19], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[20],secKeys[20], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),counts1, tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[21],secKeys[21], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),FOUR_NUMBERS, tr);
						// tr 6 closes with TEN_NUMBERS indexes 3-6 (four entries) and then
						// NINETEEN_NUMBERS indexes 10-13 (four entries).
						base.addSsrowBase(new SSRowBase(false, secTitles[22],secKeys[22], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),copyOfRange(TEN_NUMBERS,3,7), tr);
						base.addSsrowBase(new SSRowBase(false, secTitles[23],secKeys[23], SSQ_FQ_GROUP_TITLES[tr], SSQ_FQ_GROUP_KEYS[tr]),copyOfRange(NINETEEN_NUMBERS,10,14), tr);
					}
				}
			} 
			// 定位
			else if (ssTitle.equals("定位")) {
				base.clearAllZSTItems();
				// Six groups, one per train value. Each gets an item keyed "d" + group key + "w"
				// and seven rows, the first using a window of number labels.
				for(int train = 0; train < 6; train++) {
					String[] numberst = new String[28];
					// Each group's window holds 28 consecutive two-digit labels starting at train
					// + 1. Train 0 gives "01".."28", and train 5 gives "06".."33", which is the
					// top of numberList1's range. Index k - train - 1 keeps the array filled from
					// slot 0.
					for (int k = train+1; k < train+28+1; k++){
						if (k < 10) {
							numberst[k-train-1] = "0"+k;
						} else {
							numberst[k-train-1] = ""+k;
						}
					}
					base.addZSTItem(SSQ_DINGWEI_GROUP_TITLES[train], "d"+SSQ_DINGWEI_GROUP_KEYS[train]+"w");
					base.addSsrowBase(new SSRowBase(SSQ_DINGWEI_TITLES[0],SSQ_DINGWEI_KEYS[0], SSQ_DINGWEI_GROUP_TITLES[train], SSQ_DINGWEI_GROUP_KEYS[train]),numberst, numberst, train);
					base.addSsrowBase(new SSRowBase(SSQ_DINGWEI_TITLES[1],SSQ_DINGWEI_KEYS[1], SSQ_DINGWEI_GROUP_TITLES[train], SSQ_DINGWEI_GROUP_KEYS[train]),HEZHI_DX, train);
					base.addSsrowBase(new SSRowBase(SSQ_DINGWEI_TITLES[2],SSQ_DINGWEI_KEYS[2], SSQ_DINGWEI_GROUP_TITLES[train], SSQ_DINGWEI_GROUP_KEYS[train]),HEZHI_JO, train);
					base.addSsrowBase(new SSRowBase(SSQ_DINGWEI_TITLES[3],SSQ_DINGWEI_KEYS[3], SSQ_DINGWEI_GROUP_TITLES[train], SSQ_DINGWEI_GROUP_KEYS[train]),HEZHI_ZH, train);
					base.addSsrowBase(new SSRowBase(SSQ_DINGWEI_TITLES[4],SSQ_DINGWEI_KEYS[4], SSQ_DINGWEI_GROUP_TITLES[train], SSQ_DINGWEI_GROUP_KEYS[train]),HEZHI_012, train);
					base.addSsrowBase(new SSRowBase(SSQ_DINGWEI_TITLES[5],SSQ_DINGWEI_KEYS[5], SSQ_DINGWEI_GROUP_TITLES[train], SSQ_DINGWEI_GROUP_KEYS[train]),HEZHI_DZX, train);
					base.addSsrowBase(new SSRowBase(SSQ_DINGWEI_TITLES[6],SSQ_DINGWEI_KEYS[6], SSQ_DINGWEI_GROUP_TITLES[train], SSQ_DINGWEI_GROUP_KEYS[train]),HEZHI_SPJ, train);
				}
			} 
			// 振幅
			else if (ssTitle.endsWith("振幅")) {
				// The branch matches any title ending in 振幅. The value set defaults to
				// TEN_NUMBERS. The plain 振幅 title uses TWEENEIGHT_NUMBERS, 九宫合数振幅 uses
				// NINE_NUMBERS, and 邻期和振幅 and 邻期差振幅 build "0".."27".
				base.clearAllZSTItems();
				String[] numberst = TEN_NUMBERS;
				String[] groups = SSQ_ZF_GROUP_KEYS;
				if (ssTitle.equals("振幅")||ssTitle.equals("定位")) {
					numberst = TWEENEIGHT_NUMBERS;
				} else if (ssTitle.equals("九宫合数振幅")) {
					numberst = NINE_NUMBERS;
				} else if (ssTitle.equals("邻期和振幅")) {
					numberst = new String[28];
					for (int k = 0; k < 28; k++){
						numberst[k] = ""+k;
					}
				} else if (ssTitle.equals("邻期差振幅")){
					numberst = new String[28];
					for (int k = 0; k < 28; k++){
						numberst[k] = ""+k;
					}
				}
				for (int train = 0; train < 6; train++){
					// Item key is "d" + group key + "w" + the base key with every "lqczw" replaced
					// by "lqcws". A base key without that substring is appended unchanged. Six
					// groups of seven rows follow, using SSQ_ZF arrays.
					base.addZSTItem(SSQ_ZF_GROUP_TITLES[train], "d"+groups[train]+"w"+base.getKey().replace("lqczw", "lqcws"));
					base.addSsrowBase(new SSRowBase(SSQ_ZF_TITLES[0],SSQ_ZF_KEYS[0], SSQ_ZF_GROUP_TITLES[train], groups[train]),numberst, numberst, train);
					base.addSsrowBase(new SSRowBase(SSQ_ZF_TITLES[1],SSQ_ZF_KEYS[1], SSQ_ZF_GROUP_TITLES[train], groups[train]),HEZHI_DX, train);
					base.addSsrowBase(new SSRowBase(SSQ_ZF_TITLES[2],SSQ_ZF_KEYS[2], SSQ_ZF_GROUP_TITLES[train], groups[train]),HEZHI_JO, train);
					base.addSsrowBase(new SSRowBase(SSQ_ZF_TITLES[3],SSQ_ZF_KEYS[3], SSQ_ZF_GROUP_TITLES[train], groups[train]),HEZHI_ZH, train);
					base.addSsrowBase(new SSRowBase(SSQ_ZF_TITLES[4],SSQ_ZF_KEYS[4], SSQ_ZF_GROUP_TITLES[train], groups[train]),HEZHI_012, train);
					base.addSsrowBase(new SSRowBase(SSQ_ZF_TITLES[5],SSQ_ZF_KEYS[5], SSQ_ZF_GROUP_TITLES[train], groups[train]),HEZHI_DZX, train);
					base.addSsrowBase(new SSRowBase(SSQ_ZF_TITLES[6],SSQ_ZF_KEYS[6], SSQ_ZF_GROUP_TITLES[train], groups[train]),HEZHI_SPJ, train);
				}
			} 
			// 邻期合 号码差数 九宫合数 邻期差尾数
			else if (ssTitle.equals("邻期合")||ssTitle.equals("号码差数")
					||ssTitle.equals("九宫合数")
					||ssTitle.equals("邻期差尾数")) {
				// Here groups holds row keys (SSQ_LQH_KEYS), while groupCodes holds the per-group
				// keys. Six groups of twelve rows are built, each with an item keyed like the 振幅
				// branch.
				base.clearAllZSTItems();
				String[] groups = SSQ_LQH_KEYS;
				String[] groupCodes = SSQ_LQH_GROUP_KEYS;
				String[] numberst = TEN_NUMBERS;
				if (ssTitle.equals("九宫合数")) {
					// 九宫合数 uses NINETEEN_NUMBERS indexes 1-9, nine entries. The other three titles
					// use TEN_NUMBERS.
					numberst = copyOfRange(NINETEEN_NUMBERS,1,10);
				}
				for(int train = 0; train < 6; train++) {
					base.addZSTItem(SSQ_LQH_GROUP_TITLES[train], "d"+groupCodes[train]+"w"+base.getKey().replace("lqczw", "lqcws"));
					base.addSsrowBase(new SSRowBase(SSQ_LQH_TITLES[0],groups[0],SSQ_LQH_GROUP_TITLES[train], groupCodes[train]), numberst, numberst, train);
					base.addSsrowBase(new SSRowBase(SSQ_LQH_TITLES[1],groups[1],SSQ_LQH_GROUP_TITLES[train], groupCodes[train]), HEZHI_DX, train);
					base.addSsrowBase(new SSRowBase(SSQ_LQH_TITLES[2],groups[2],SSQ_LQH_GROUP_TITLES[train], groupCodes[train]), HEZHI_JO, train);
					base.addSsrowBase(new SSRowBase(SSQ_LQH_TITLES[3],groups[3],SSQ_LQH_GROUP_TITLES[train], groupCodes[train]), HEZHI_ZH, train);
					base.addSsrowBase(new SSRowBase(SSQ_LQH_TITLES[4],groups[4],SSQ_LQH_GROUP_TITLES[train], groupCodes[train]), HEZHI_DZX, train);
					base.addSsrowBase(new SSRowBase(SSQ_LQH_TITLES[5],groups[5],SSQ_LQH_GROUP_TITLES[train], groupCodes[train]), HEZHI_SPJ, train);
					base.addSsrowBase(new SSRowBase(SSQ_LQH_TITLES[6],groups[6],SSQ_LQH_GROUP_TITLES[train], groupCodes[train]), THREE_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_LQH_TITLES[7],groups[7],SSQ_LQH_GROUP_TITLES[train], groupCodes[train]), FOUR_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_LQH_TITLES[8],groups[8],SSQ_LQH_GROUP_TITLES[train], groupCodes[train]), FIVE_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_LQH_TITLES[9],groups[9],SSQ_LQH_GROUP_TITLES[train], groupCodes[train]), THREE_FROM_1_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_LQH_TITLES[10],groups[10],SSQ_LQH_GROUP_TITLES[train], groupCodes[train]), FOUR_FROM_1_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_LQH_TITLES[11],groups[11],SSQ_LQH_GROUP_TITLES[train], groupCodes[train]), FIVE_FROM_1_NUMBERS, train);
				}
			}  
			// 位合 
			else if (ssTitle.equals("位合")) {
				// Fifteen groups, each with an item keyed base key + group key. Thirteen rows
				// follow, the first and last passing TEN_NUMBERS as both arrays.
				base.clearAllZSTItems();
				for(int train = 0; train < 15; train++) {
					base.addZSTItem(SSQ_WH_GROUP_TITLES[train], base.getKey() + SSQ_WH_GROUP_KEYS[train]);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[0], SSQ_WH_KEYS[0], SSQ_WH_GROUP_TITLES[train], SSQ_WH_GROUP_KEYS[train]), TEN_NUMBERS, TEN_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[1], SSQ_WH_KEYS[1], SSQ_WH_GROUP_TITLES[train], SSQ_WH_GROUP_KEYS[train]), HEZHI_DX, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[2], SSQ_WH_KEYS[2], SSQ_WH_GROUP_TITLES[train], SSQ_WH_GROUP_KEYS[train]), HEZHI_JO, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[3], SSQ_WH_KEYS[3], SSQ_WH_GROUP_TITLES[train], SSQ_WH_GROUP_KEYS[train]), HEZHI_ZH, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[4], SSQ_WH_KEYS[4], SSQ_WH_GROUP_TITLES[train], SSQ_WH_GROUP_KEYS[train]), HEZHI_DZX, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[5], SSQ_WH_KEYS[5], SSQ_WH_GROUP_TITLES[train], SSQ_WH_GROUP_KEYS[train]), HEZHI_SPJ, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[6], SSQ_WH_KEYS[6], SSQ_WH_GROUP_TITLES[train], SSQ_WH_GROUP_KEYS[train]), THREE_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[7], SSQ_WH_KEYS[7], SSQ_WH_GROUP_TITLES[train], SSQ_WH_GROUP_KEYS[train]), FOUR_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[8], SSQ_WH_KEYS[8], SSQ_WH_GROUP_TITLES[train], SSQ_WH_GROUP_KEYS[train]), FIVE_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[9], SSQ_WH_KEYS[9], SSQ_WH_GROUP_TITLES[train], SSQ_WH_GROUP_KEYS[train]), THREE_FROM_1_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[10], SSQ_WH_KEYS[10], SSQ_WH_GROUP_TITLES[train], SSQ_WH_GROUP_KEYS[train]), FOUR_FROM_1_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[11], SSQ_WH_KEYS[11], SSQ_WH_GROUP_TITLES[train], SSQ_WH_GROUP_KEYS[train]), FIVE_FROM_1_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[12], SSQ_WH_KEYS[12], SSQ_WH_GROUP_TITLES[train], SSQ_WH_GROUP_KEYS[train]), TEN_NUMBERS,TEN_NUMBERS, train);
				}
			}
			// 位差尾数
			else if (ssTitle.equals("位差尾数")) {
				// Row titles and keys are the same SSQ_WH arrays that 位合 uses. Only the SSQ_WCWS
				// group titles and keys set these fifteen groups apart.
				base.clearAllZSTItems();
				for(int train = 0; train < 15; train++) {
					base.addZSTItem(SSQ_WCWS_GROUP_TITLES[train], base.getKey() + SSQ_WCWS_GROUP_KEYS[train]);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[0], SSQ_WH_KEYS[0], SSQ_WCWS_GROUP_TITLES[train], SSQ_WCWS_GROUP_KEYS[train]), TEN_NUMBERS, TEN_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[1], SSQ_WH_KEYS[1], SSQ_WCWS_GROUP_TITLES[train], SSQ_WCWS_GROUP_KEYS[train]), HEZHI_DX, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[2], SSQ_WH_KEYS[2], SSQ_WCWS_GROUP_TITLES[train], SSQ_WCWS_GROUP_KEYS[train]), HEZHI_JO, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[3], SSQ_WH_KEYS[3], SSQ_WCWS_GROUP_TITLES[train], SSQ_WCWS_GROUP_KEYS[train]), HEZHI_ZH, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[4], SSQ_WH_KEYS[4], SSQ_WCWS_GROUP_TITLES[train], SSQ_WCWS_GROUP_KEYS[train]), HEZHI_DZX, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[5], SSQ_WH_KEYS[5], SSQ_WCWS_GROUP_TITLES[train], SSQ_WCWS_GROUP_KEYS[train]), HEZHI_SPJ, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[6], SSQ_WH_KEYS[6], SSQ_WCWS_GROUP_TITLES[train], SSQ_WCWS_GROUP_KEYS[train]), THREE_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[7], SSQ_WH_KEYS[7], SSQ_WCWS_GROUP_TITLES[train], SSQ_WCWS_GROUP_KEYS[train]), FOUR_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[8], SSQ_WH_KEYS[8], SSQ_WCWS_GROUP_TITLES[train], SSQ_WCWS_GROUP_KEYS[train]), FIVE_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[9], SSQ_WH_KEYS[9], SSQ_WCWS_GROUP_TITLES[train], SSQ_WCWS_GROUP_KEYS[train]), THREE_FROM_1_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[10], SSQ_WH_KEYS[10], SSQ_WCWS_GROUP_TITLES[train], SSQ_WCWS_GROUP_KEYS[train]), FOUR_FROM_1_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[11], SSQ_WH_KEYS[11], SSQ_WCWS_GROUP_TITLES[train], SSQ_WCWS_GROUP_KEYS[train]), FIVE_FROM_1_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[12], SSQ_WH_KEYS[12], SSQ_WCWS_GROUP_TITLES[train], SSQ_WCWS_GROUP_KEYS[train]), TEN_NUMBERS,TEN_NUMBERS, train);
				}
			}
			// 邻位间距
			else if (ssTitle.equals("邻位间距")) {
				base.clearAllZSTItems();
				// samePosition holds "1".."28" and diffRange holds "0".."27". Both are built once
				// and shared by all seven groups' first and last rows.
				String[] samePosition = new String[28];
				for(int k = 1; k < 29; k++) {
					samePosition[k-1] = ""+k;
				}
				String[] diffRange = new String[28];
				for(int k = 0; k < 28; k++) {
					diffRange[k] = ""+k;
				}
				for(int train = 0; train < 7; train++){
					// The first two groups get fixed item names and keys. Groups 2-6 take their
					// item titles from SSQ_LWJJ_GROUP_TITLES and their keys from the base key +
					// SSQ_LWJJ_GROUP_ZST_KEYS. That array is separate from the SSQ_LWJJ_GROUP_KEYS
					// used for the rows.
					if(train == 0) {
						base.addZSTItem("最大邻位间距", "zdlwjj");
					} else if(train == 1) {
						base.addZSTItem("最小邻位间距", "zxlwjj");
					} else {
						base.addZSTItem(SSQ_LWJJ_GROUP_TITLES[train], base.getKey() + SSQ_LWJJ_GROUP_ZST_KEYS[train]);
					}
					base.addSsrowBase(new SSRowBase(SSQ_LWJJ_TITLES[0], SSQ_LWJJ_KEYS[0], SSQ_LWJJ_GROUP_TITLES[train], SSQ_LWJJ_GROUP_KEYS[train]), samePosition, samePosition, train);
					base.addSsrowBase(new SSRowBase(SSQ_LWJJ_TITLES[1], SSQ_LWJJ_KEYS[1], SSQ_LWJJ_GROUP_TITLES[train], SSQ_LWJJ_GROUP_KEYS[train]), HEZHI_DX, train);
					base.addSsrowBase(new SSRowBase(SSQ_LWJJ_TITLES[2], SSQ_LWJJ_KEYS[2], SSQ_LWJJ_GROUP_TITLES[train], SSQ_LWJJ_GROUP_KEYS[train]), HEZHI_JO, train);
					base.addSsrowBase(new SSRowBase(SSQ_LWJJ_TITLES[3], SSQ_LWJJ_KEYS[3], SSQ_LWJJ_GROUP_TITLES[train], SSQ_LWJJ_GROUP_KEYS[train]), HEZHI_ZH, train);
                    base.addSsrowBase(new SSRowBase(SSQ_LWJJ_TITLES[4], SSQ_LWJJ_KEYS[4], SSQ_LWJJ_GROUP_TITLES[train], SSQ_LWJJ_GROUP_KEYS[train]), HEZHI_DZX, train);
					base.addSsrowBase(new SSRowBase(SSQ_LWJJ_TITLES[5], SSQ_LWJJ_KEYS[5], SSQ_LWJJ_GROUP_TITLES[train], SSQ_LWJJ_GROUP_KEYS[train]), HEZHI_SPJ, train);
					base.addSsrowBase(new SSRowBase(SSQ_LWJJ_TITLES[6], SSQ_LWJJ_KEYS[6], SSQ_LWJJ_GROUP_TITLES[train], SSQ_LWJJ_GROUP_KEYS[train]), THREE_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_LWJJ_TITLES[7], SSQ_LWJJ_KEYS[7], SSQ_LWJJ_GROUP_TITLES[train], SSQ_LWJJ_GROUP_KEYS[train]), FOUR_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_LWJJ_TITLES[8], SSQ_LWJJ_KEYS[8], SSQ_LWJJ_GROUP_TITLES[train], SSQ_LWJJ_GROUP_KEYS[train]), FIVE_NUMBERS, train);
					// Rows 9-12 take the first 6, 7, 8 and 9 entries of TEN_NUMBERS. Rows 16-19
					// take the same prefixes of TEN_FROM_1_NUMBERS.
					base.addSsrowBase(new SSRowBase(SSQ_LWJJ_TITLES[9], SSQ_LWJJ_KEYS[9], SSQ_LWJJ_GROUP_TITLES[train], SSQ_LWJJ_GROUP_KEYS[train]), copyOfRange(TEN_NUMBERS,0,6), train);
					base.addSsrowBase(new SSRowBase(SSQ_LWJJ_TITLES[10], SSQ_LWJJ_KEYS[10], SSQ_LWJJ_GROUP_TITLES[train], SSQ_LWJJ_GROUP_KEYS[train]), copyOfRange(TEN_NUMBERS,0,7), train);
					base.addSsrowBase(new SSRowBase(SSQ_LWJJ_TITLES[11], SSQ_LWJJ_KEYS[11], SSQ_LWJJ_GROUP_TITLES[train], SSQ_LWJJ_GROUP_KEYS[train]), copyOfRange(TEN_NUMBERS,0,8), train);
					base.addSsrowBase(new SSRowBase(SSQ_LWJJ_TITLES[12], SSQ_LWJJ_KEYS[12], SSQ_LWJJ_GROUP_TITLES[train], SSQ_LWJJ_GROUP_KEYS[train]), copyOfRange(TEN_NUMBERS,0,9), train);
					base.addSsrowBase(new SSRowBase(SSQ_LWJJ_TITLES[13], SSQ_LWJJ_KEYS[13], SSQ_LWJJ_GROUP_TITLES[train], SSQ_LWJJ_GROUP_KEYS[train]), THREE_FROM_1_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_LWJJ_TITLES[14], SSQ_LWJJ_KEYS[14], SSQ_LWJJ_GROUP_TITLES[train], SSQ_LWJJ_GROUP_KEYS[train]), FOUR_FROM_1_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_LWJJ_TITLES[15], SSQ_LWJJ_KEYS[15], SSQ_LWJJ_GROUP_TITLES[train], SSQ_LWJJ_GROUP_KEYS[train]), FIVE_FROM_1_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_LWJJ_TITLES[16], SSQ_LWJJ_KEYS[16], SSQ_LWJJ_GROUP_TITLES[train], SSQ_LWJJ_GROUP_KEYS[train]), copyOfRange(TEN_FROM_1_NUMBERS,0,6), train);
					base.addSsrowBase(new SSRowBase(SSQ_LWJJ_TITLES[17], SSQ_LWJJ_KEYS[17], SSQ_LWJJ_GROUP_TITLES[train], SSQ_LWJJ_GROUP_KEYS[train]), copyOfRange(TEN_FROM_1_NUMBERS,0,7), train);
					base.addSsrowBase(new SSRowBase(SSQ_LWJJ_TITLES[18], SSQ_LWJJ_KEYS[18], SSQ_LWJJ_GROUP_TITLES[train], SSQ_LWJJ_GROUP_KEYS[train]), copyOfRange(TEN_FROM_1_NUMBERS,0,8), train);
					base.addSsrowBase(new SSRowBase(SSQ_LWJJ_TITLES[19], SSQ_LWJJ_KEYS[19], SSQ_LWJJ_GROUP_TITLES[train], SSQ_LWJJ_GROUP_KEYS[train]), copyOfRange(TEN_FROM_1_NUMBERS,0,9), train);
					base.addSsrowBase(new SSRowBase(SSQ_LWJJ_TITLES[20], SSQ_LWJJ_KEYS[20], SSQ_LWJJ_GROUP_TITLES[train], SSQ_LWJJ_GROUP_KEYS[train]), diffRange, diffRange, train);
				}
			} 
			// 分区和值 余数和值
			else if (ssTitle.equals("分区和值")||ssTitle.equals("余数和值")) {
				base.clearAllZSTItems();
				// The two fresh 7-slot arrays are replaced by the title's constant group arrays in
				// both branches. The loop below reads indexes 0-6 of whichever arrays were chosen.
				String[] groups = new String[7];
				String[] groupCodes = new String[7];
				if (ssTitle.equals("分区和值")) {
					groups = SSQ_FQHZ_GROUP_TITLES;
					groupCodes = SSQ_FQHZ_GROUP_KEYS;
				} else if (ssTitle.equals("余数和值")) {
					groups = SSQ_YSHZ_GROUP_TITLES;
					groupCodes = SSQ_YSHZ_GROUP_KEYS;
				}
				for(int i = 0; i < 7; i++){
					if (ssTitle.equals("分区和值")) {
						// Item keys strip every "0" from the group key. 分区和值 wraps it as "fq" +
						// key + "hz" and 余数和值 as "c" + key + "yshz".
						base.addZSTItem(groups[i], "fq"+groupCodes[i].replace("0", "")+"hz");
					} else {
						base.addZSTItem(groups[i], "c"+groupCodes[i].replace("0", "")+"yshz");
					}
					// value range [tempMap, tempEnd) of the sum for this group
					int tempMap = 0;
					int tempEnd = 13;
					if (ssTitle.equals("分区和值")) {
						switch (i) {
							case 0: tempMap = 6; tempEnd = 19;break;
							case 1: tempMap = 6; tempEnd = 25;break;
							case 2: tempMap = 6; tempEnd = 30;break;
							case 3: tempMap = 7; tempEnd = 40;break;
							case 4: tempMap = 8; tempEnd = 48;break;
							case 5: tempMap = 9; tempEnd = 64;break;
							case 6: tempMap = 12; tempEnd = 93;break;
							default:tempMap = 0; tempEnd = 13;break;
						}
					} else if (ssTitle.equals("余数和值")) {
						switch (i) {
							case 0: tempMap = 0; tempEnd = 13;break;
							case 1: tempMap = 0; tempEnd = 19;break;
							case 2: tempMap = 0; tempEnd = 25;break;
							case 3: tempMap = 1; tempEnd = 30;break;
							case 4: tempMap = 2; tempEnd = 35;break;
							case 5: tempMap = 2; tempEnd = 41;break;
							case 6: tempMap = 3; tempEnd = 46;break;
							default:tempMap = 0; tempEnd = 13;break;
						}
					}
					// numberst has tempEnd - tempMap entries. For 分区和值 i = 3 that is 40 - 7 = 33
					// strings, "7" through "39". For 余数和值 i = 0 it is 13 strings, "0" through
					// "12".
					String[] numberst = new String[tempEnd - tempMap];
					for (int k = tempMap; k < tempEnd; k++){
						numberst[k-tempMap] = ""+k;
					}
					// Rows take their titles and keys from the SSQ_FQHZ arrays for both titles.
					// Only the group title and key differ between 分区和值 and 余数和值.
					base.addSsrowBase(new SSRowBase(SSQ_FQHZ_TITLES[0],SSQ_FQHZ_KEYS[0],groups[i], groupCodes[i]), numberst, numberst, i);
					base.addSsrowBase(new SSRowBase(SSQ_FQHZ_TITLES[1],SSQ_FQHZ_KEYS[1], groups[i], groupCodes[i]), HEZHI_DX, i);
					base.addSsrowBase(new SSRowBase(SSQ_FQHZ_TITLES[2],SSQ_FQHZ_KEYS[2], groups[i], groupCodes[i]), HEZHI_JO, i);
					base.addSsrowBase(new SSRowBase(SSQ_FQHZ_TITLES[3],SSQ_FQHZ_KEYS[3], groups[i], groupCodes[i]), HEZHI_ZH, i);
					base.addSsrowBase(new SSRowBase(SSQ_FQHZ_TITLES[4],SSQ_FQHZ_KEYS[4], groups[i], groupCodes[i]), HEZHI_DZX, i);
					base.addSsrowBase(new SSRowBase(SSQ_FQHZ_TITLES[5],SSQ_FQHZ_KEYS[5], groups[i], groupCodes[i]), HEZHI_SPJ, i);
					
					base.addSsrowBase(new SSRowBase(SSQ_FQHZ_TITLES[6],SSQ_FQHZ_KEYS[6], groups[i], groupCodes[i]), THREE_NUMBERS, i);
					base.addSsrowBase(new SSRowBase(SSQ_FQHZ_TITLES[7],SSQ_FQHZ_KEYS[7], groups[i], groupCodes[i]), FOUR_NUMBERS, i);
					base.addSsrowBase(new SSRowBase(SSQ_FQHZ_TITLES[8],SSQ_FQHZ_KEYS[8], groups[i], groupCodes[i]), FIVE_NUMBERS, i);
					base.addSsrowBase(new SSRowBase(SSQ_FQHZ_TITLES[9],SSQ_FQHZ_KEYS[9], groups[i], groupCodes[i]), copyOfRange(TEN_NUMBERS,0,6), i);
					base.addSsrowBase(new SSRowBase(SSQ_FQHZ_TITLES[10],SSQ_FQHZ_KEYS[10], groups[i], groupCodes[i]), copyOfRange(TEN_NUMBERS,0,7), i);
					// Rows 11-12 and 18-19 are skipped only for group 0 of 余数和值. Every 分区和值 group
					// and 余数和值 groups 1-6 get all twenty rows, and 余数和值 group 0 gets sixteen.
					if (i > 0 || ssTitle.equals("分区和值")) {
						base.addSsrowBase(new SSRowBase(SSQ_FQHZ_TITLES[11],SSQ_FQHZ_KEYS[11], groups[i], groupCodes[i]), copyOfRange(TEN_NUMBERS,0,8), i);
						// This row takes NINETEEN_NUMBERS indexes 0-8, nine entries.
						base.addSsrowBase(new SSRowBase(SSQ_FQHZ_TITLES[12],SSQ_FQHZ_KEYS[12], groups[i], groupCodes[i]), copyOfRange(NINETEEN_NUMBERS,0,9), i);
					}
					base.addSsrowBase(new SSRowBase(SSQ_FQHZ_TITLES[13],SSQ_FQHZ_KEYS[13], groups[i], groupCodes[i]), THREE_FROM_1_NUMBERS, i);
					base.addSsrowBase(new SSRowBase(SSQ_FQHZ_TITLES[14],SSQ_FQHZ_KEYS[14], groups[i], groupCodes[i]), FOUR_FROM_1_NUMBERS, i);
					base.addSsrowBase(new SSRowBase(SSQ_FQHZ_TITLES[15],SSQ_FQHZ_KEYS[15], groups[i], groupCodes[i]), FIVE_FROM_1_NUMBERS, i);
					base.addSsrowBase(new SSRowBase(SSQ_FQHZ_TITLES[16],SSQ_FQHZ_KEYS[16], groups[i], groupCodes[i]), copyOfRange(TEN_FROM_1_NUMBERS,0,6), i);
					base.addSsrowBase(new SSRowBase(SSQ_FQHZ_TITLES[17],SSQ_FQHZ_KEYS[17], groups[i], groupCodes[i]), copyOfRange(TEN_FROM_1_NUMBERS,0,7), i);
					if(i > 0 || ssTitle.equals("分区和值")) {
						base.addSsrowBase(new SSRowBase(SSQ_FQHZ_TITLES[18],SSQ_FQHZ_KEYS[18], groups[i], groupCodes[i]), copyOfRange(TEN_FROM_1_NUMBERS,0,8), i);
						base.addSsrowBase(new SSRowBase(SSQ_FQHZ_TITLES[19],SSQ_FQHZ_KEYS[19], groups[i], groupCodes[i]), copyOfRange(TEN_FROM_1_NUMBERS,0,9), i);
					}
				}
			} 
			// 位和
			else if (ssTitle.equals("位和")) {
				base.clearAllZSTItems();
				// Fifteen groups, each with an item keyed base key + group key and 21 rows. Only
				// the first row's start value changes per group.
				for(int train = 0; train < 15; train++){
					base.addZSTItem(SSQ_WHE_GROUP_TITLES[train], base.getKey() + SSQ_WHE_GROUP_KEYS[train]);
					int tempMin;
					// The switch sets where each group's values begin. Train 0 falls to the
					// default of 3, train 1 gives 4, trains 2 and 5 give 5, and trains 3 and 6
					// give 6. Trains 4, 7 and 9 give 7, trains 8 and 10 give 8, trains 11 and 12
					// give 9, train 13 gives 10 and train 14 gives 11.
					switch (train) {
					case 1:
						tempMin = 4;break;
					case 2:
					case 5:
						tempMin = 5;break;
					case 3:
					case 6:
						tempMin = 6;break;
					case 4:
					case 7:
					case 9:
						tempMin = 7;break;
					case 8:
					case 10:
						tempMin = 8;break;
					case 11:
					case 12:
						tempMin = 9;break;
					case 13:
						tempMin = 10;break;
					case 14:
						tempMin = 11;break;
					default:
						tempMin = 3;
					}
					// wh always has 55 consecutive values from tempMin. Train 0 gives "3".."57",
					// and train 14 gives "11".."65".
					String[] wh = new String[55];
					for (int k = tempMin; k < 55 + tempMin; k++){
						wh[k-tempMin] = ""+k;
					}
					// wh1 holds "0".."54" for every group and is rebuilt on each pass. It feeds
					// only the last row.
					String[] wh1 = new String[55];
					for (int k = 0; k < 55; k++){
						wh1[k] = ""+k;
					}
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[0], SSQ_WHE_KEYS[0], SSQ_WHE_GROUP_TITLES[train], SSQ_WHE_GROUP_KEYS[train]), wh, wh, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[1], SSQ_WHE_KEYS[1], SSQ_WHE_GROUP_TITLES[train], SSQ_WHE_GROUP_KEYS[train]), HEZHI_DX, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[2], SSQ_WHE_KEYS[2], SSQ_WHE_GROUP_TITLES[train], SSQ_WHE_GROUP_KEYS[train]), HEZHI_JO, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[3], SSQ_WHE_KEYS[3], SSQ_WHE_GROUP_TITLES[train], SSQ_WHE_GROUP_KEYS[train]), HEZHI_ZH, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[4], SSQ_WHE_KEYS[4], SSQ_WHE_GROUP_TITLES[train], SSQ_WHE_GROUP_KEYS[train]), HEZHI_DZX, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[5], SSQ_WHE_KEYS[5], SSQ_WHE_GROUP_TITLES[train], SSQ_WHE_GROUP_KEYS[train]), HEZHI_SPJ, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[6], SSQ_WHE_KEYS[6], SSQ_WHE_GROUP_TITLES[train], SSQ_WHE_GROUP_KEYS[train]), THREE_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[7], SSQ_WHE_KEYS[7], SSQ_WHE_GROUP_TITLES[train], SSQ_WHE_GROUP_KEYS[train]), FOUR_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[8], SSQ_WHE_KEYS[8], SSQ_WHE_GROUP_TITLES[train], SSQ_WHE_GROUP_KEYS[train]), FIVE_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[9], SSQ_WHE_KEYS[9], SSQ_WHE_GROUP_TITLES[train], SSQ_WHE_GROUP_KEYS[train]), copyOfRange(TEN_NUMBERS,0,6), train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[10], SSQ_WHE_KEYS[10], SSQ_WHE_GROUP_TITLES[train], SSQ_WHE_GROUP_KEYS[train]), copyOfRange(TEN_NUMBERS,0,7), train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[11], SSQ_WHE_KEYS[11], SSQ_WHE_GROUP_TITLES[train], SSQ_WHE_GROUP_KEYS[train]), copyOfRange(TEN_NUMBERS,0,8), train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[12], SSQ_WHE_KEYS[12], SSQ_WHE_GROUP_TITLES[train], SSQ_WHE_GROUP_KEYS[train]), copyOfRange(TEN_NUMBERS,0,9), train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[13], SSQ_WHE_KEYS[13], SSQ_WHE_GROUP_TITLES[train], SSQ_WHE_GROUP_KEYS[train]), THREE_FROM_1_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[14], SSQ_WHE_KEYS[14], SSQ_WHE_GROUP_TITLES[train], SSQ_WHE_GROUP_KEYS[train]), FOUR_FROM_1_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[15], SSQ_WHE_KEYS[15], SSQ_WHE_GROUP_TITLES[train], SSQ_WHE_GROUP_KEYS[train]), FIVE_FROM_1_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[16], SSQ_WHE_KEYS[16], SSQ_WHE_GROUP_TITLES[train], SSQ_WHE_GROUP_KEYS[train]), copyOfRange(TEN_FROM_1_NUMBERS,0,6), train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[17], SSQ_WHE_KEYS[17], SSQ_WHE_GROUP_TITLES[train], SSQ_WHE_GROUP_KEYS[train]), copyOfRange(TEN_FROM_1_NUMBERS,0,7), train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[18], SSQ_WHE_KEYS[18], SSQ_WHE_GROUP_TITLES[train], SSQ_WHE_GROUP_KEYS[train]), copyOfRange(TEN_FROM_1_NUMBERS,0,8), train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[19], SSQ_WHE_KEYS[19], SSQ_WHE_GROUP_TITLES[train], SSQ_WHE_GROUP_KEYS[train]), copyOfRange(TEN_FROM_1_NUMBERS,0,9), train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[20], SSQ_WHE_KEYS[20], SSQ_WHE_GROUP_TITLES[train], SSQ_WHE_GROUP_KEYS[train]), wh1, wh1, train);
				}
			}
			// 位差
			else if (ssTitle.equals("位差")) {
				base.clearAllZSTItems();
				// Fifteen groups are built. Row titles and keys reuse the SSQ_WHE arrays from 位和,
				// while item and group keys come from SSQ_WC_GROUP_TITLES and SSQ_WC_GROUP_KEYS.
				for(int train = 0; train < 15; train++){
					base.addZSTItem(SSQ_WC_GROUP_TITLES[train], base.getKey() + SSQ_WC_GROUP_KEYS[train]);
					int tempMax = 3;
					// The switch gives trains 1, 6, 10 and 13 a start of 2, trains 2, 7 and 11 a
					// start of 3, trains 3 and 8 a start of 4, and train 4 a start of 5. Every
					// other train (0, 5, 9, 12, 14) takes the default of 1.
					switch (train) {
					case 1:
					case 6:
					case 10:
					case 13:
						tempMax = 2;break;
					case 2:
					case 7:
					case 11:
						tempMax = 3;break;
					case 3:
					case 8:
						tempMax = 4;break;
					case 4:
						tempMax = 5;break;
					default:
						tempMax = 1;
					}
					// wc holds 28 consecutive values from tempMax, for example "2".."29" for train
					// 1. wc1 holds "0".."27" for the last row.
					String[] wc = new String[28];
					for (int k = tempMax; k < tempMax + 28; k++){
						wc[k-tempMax] = ""+k;
					}
					String[] wc1 = new String[28];
					for (int k = 0; k < 28; k++){
						wc1[k] = ""+k;
					}
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[0], SSQ_WHE_KEYS[0], SSQ_WC_GROUP_TITLES[train], SSQ_WC_GROUP_KEYS[train]), wc, wc, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[1], SSQ_WHE_KEYS[1], SSQ_WC_GROUP_TITLES[train], SSQ_WC_GROUP_KEYS[train]), HEZHI_DX, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[2], SSQ_WHE_KEYS[2], SSQ_WC_GROUP_TITLES[train], SSQ_WC_GROUP_KEYS[train]), HEZHI_JO, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[3], SSQ_WHE_KEYS[3], SSQ_WC_GROUP_TITLES[train], SSQ_WC_GROUP_KEYS[train]), HEZHI_ZH, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[4], SSQ_WHE_KEYS[4], SSQ_WC_GROUP_TITLES[train], SSQ_WC_GROUP_KEYS[train]), HEZHI_DZX, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[5], SSQ_WHE_KEYS[5], SSQ_WC_GROUP_TITLES[train], SSQ_WC_GROUP_KEYS[train]), HEZHI_SPJ, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[6], SSQ_WHE_KEYS[6], SSQ_WC_GROUP_TITLES[train], SSQ_WC_GROUP_KEYS[train]), THREE_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[7], SSQ_WHE_KEYS[7], SSQ_WC_GROUP_TITLES[train], SSQ_WC_GROUP_KEYS[train]), FOUR_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[8], SSQ_WHE_KEYS[8], SSQ_WC_GROUP_TITLES[train], SSQ_WC_GROUP_KEYS[train]), FIVE_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[9], SSQ_WHE_KEYS[9], SSQ_WC_GROUP_TITLES[train], SSQ_WC_GROUP_KEYS[train]), copyOfRange(TEN_NUMBERS,0,6), train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[10], SSQ_WHE_KEYS[10], SSQ_WC_GROUP_TITLES[train], SSQ_WC_GROUP_KEYS[train]), copyOfRange(TEN_NUMBERS,0,7), train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[11], SSQ_WHE_KEYS[11], SSQ_WC_GROUP_TITLES[train], SSQ_WC_GROUP_KEYS[train]), copyOfRange(TEN_NUMBERS,0,8), train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[12], SSQ_WHE_KEYS[12], SSQ_WC_GROUP_TITLES[train], SSQ_WC_GROUP_KEYS[train]), copyOfRange(TEN_NUMBERS,0,9), train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[13], SSQ_WHE_KEYS[13], SSQ_WC_GROUP_TITLES[train], SSQ_WC_GROUP_KEYS[train]), THREE_FROM_1_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[14], SSQ_WHE_KEYS[14], SSQ_WC_GROUP_TITLES[train], SSQ_WC_GROUP_KEYS[train]), FOUR_FROM_1_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[15], SSQ_WHE_KEYS[15], SSQ_WC_GROUP_TITLES[train], SSQ_WC_GROUP_KEYS[train]), FIVE_FROM_1_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[16], SSQ_WHE_KEYS[16], SSQ_WC_GROUP_TITLES[train], SSQ_WC_GROUP_KEYS[train]), copyOfRange(TEN_FROM_1_NUMBERS,0,6), train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[17], SSQ_WHE_KEYS[17], SSQ_WC_GROUP_TITLES[train], SSQ_WC_GROUP_KEYS[train]), copyOfRange(TEN_FROM_1_NUMBERS,0,7), train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[18], SSQ_WHE_KEYS[18], SSQ_WC_GROUP_TITLES[train], SSQ_WC_GROUP_KEYS[train]), copyOfRange(TEN_FROM_1_NUMBERS,0,8), train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[19], SSQ_WHE_KEYS[19], SSQ_WC_GROUP_TITLES[train], SSQ_WC_GROUP_KEYS[train]), copyOfRange(TEN_FROM_1_NUMBERS,0,9), train);
					base.addSsrowBase(new SSRowBase(SSQ_WHE_TITLES[20], SSQ_WHE_KEYS[20], SSQ_WC_GROUP_TITLES[train], SSQ_WC_GROUP_KEYS[train]), wc1, wc1, train);
				}
			} 
			// 邻期和 邻期差
			else if (ssTitle.equals("邻期和")||ssTitle.equals("邻期差")) {
				base.clearAllZSTItems();
				// For 邻期差, sweies holds "0".."27", built once and shared by all six groups. For
				// 邻期和, the array is replaced on every pass below, so this 28-slot allocation is
				// never filled on that path.
				String[] sweies = new String[28];
				if (ssTitle.equals("邻期差")) {
					for (int k = 0; k < 28; k++){
						sweies[k] = ""+k;
					}
				}
				for(int train = 0; train < 6; train++) {
					// The item key is "d" + group key + "w" + the unmodified base key, with no
					// substring replacement as in the 振幅 branch.
					base.addZSTItem(SSQ_LQHE_GROUP_TITLES[train], "d"+SSQ_LQHE_GROUP_KEYS[train]+"w"+base.getKey());
					if (ssTitle.equals("邻期和")) {
						sweies = new String[55];
						// 邻期和 gives each group 55 values starting at (train + 1) * 2. Train 0
						// gives "2".."56", and train 5 gives "12".."66".
						int sweistart = (train+1)*2;
						for (int k = sweistart; k < sweistart + 55;k++){
							sweies[k - sweistart] = ""+k;
						}
					}
					// Twenty rows per group follow: the value row, five HEZHI_* classifications,
					// THREE/FOUR/FIVE_NUMBERS, TEN_NUMBERS prefixes of 6-9 entries, the
					// *_FROM_1_NUMBERS sets, and TEN_FROM_1_NUMBERS prefixes of 6-9 entries.
					base.addSsrowBase(new SSRowBase(SSQ_LQHE_TITLES[0],SSQ_LQHE_KEYS[0],SSQ_LQHE_GROUP_TITLES[train], SSQ_LQHE_GROUP_KEYS[train]), sweies, sweies, train);
					base.addSsrowBase(new SSRowBase(SSQ_LQHE_TITLES[1],SSQ_LQHE_KEYS[1],SSQ_LQHE_GROUP_TITLES[train], SSQ_LQHE_GROUP_KEYS[train]), HEZHI_DX, train);
					base.addSsrowBase(new SSRowBase(SSQ_LQHE_TITLES[2],SSQ_LQHE_KEYS[2],SSQ_LQHE_GROUP_TITLES[train], SSQ_LQHE_GROUP_KEYS[train]), HEZHI_JO, train);
					base.addSsrowBase(new SSRowBase(SSQ_LQHE_TITLES[3],SSQ_LQHE_KEYS[3],SSQ_LQHE_GROUP_TITLES[train], SSQ_LQHE_GROUP_KEYS[train]), HEZHI_ZH, train);
					base.addSsrowBase(new SSRowBase(SSQ_LQHE_TITLES[4],SSQ_LQHE_KEYS[4],SSQ_LQHE_GROUP_TITLES[train], SSQ_LQHE_GROUP_KEYS[train]), HEZHI_DZX, train);
					base.addSsrowBase(new SSRowBase(SSQ_LQHE_TITLES[5],SSQ_LQHE_KEYS[5],SSQ_LQHE_GROUP_TITLES[train], SSQ_LQHE_GROUP_KEYS[train]), HEZHI_SPJ, train);
					
					base.addSsrowBase(new SSRowBase(SSQ_LQHE_TITLES[6],SSQ_LQHE_KEYS[6],SSQ_LQHE_GROUP_TITLES[train], SSQ_LQHE_GROUP_KEYS[train]), THREE_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_LQHE_TITLES[7],SSQ_LQHE_KEYS[7],SSQ_LQHE_GROUP_TITLES[train], SSQ_LQHE_GROUP_KEYS[train]), FOUR_NUMBERS, train);
		    		base.addSsrowBase(new SSRowBase(SSQ_LQHE_TITLES[8],SSQ_LQHE_KEYS[8],SSQ_LQHE_GROUP_TITLES[train], SSQ_LQHE_GROUP_KEYS[train]), FIVE_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_LQHE_TITLES[9],SSQ_LQHE_KEYS[9],SSQ_LQHE_GROUP_TITLES[train], SSQ_LQHE_GROUP_KEYS[train]), copyOfRange(TEN_NUMBERS,0,6), train);
					base.addSsrowBase(new SSRowBase(SSQ_LQHE_TITLES[10],SSQ_LQHE_KEYS[10],SSQ_LQHE_GROUP_TITLES[train], SSQ_LQHE_GROUP_KEYS[train]), copyOfRange(TEN_NUMBERS,0,7), train);
					base.addSsrowBase(new SSRowBase(SSQ_LQHE_TITLES[11],SSQ_LQHE_KEYS[11],SSQ_LQHE_GROUP_TITLES[train], SSQ_LQHE_GROUP_KEYS[train]), copyOfRange(TEN_NUMBERS,0,8), train);
		    		base.addSsrowBase(new SSRowBase(SSQ_LQHE_TITLES[12],SSQ_LQHE_KEYS[12],SSQ_LQHE_GROUP_TITLES[train], SSQ_LQHE_GROUP_KEYS[train]), copyOfRange(TEN_NUMBERS,0,9), train);
		    		base.addSsrowBase(new SSRowBase(SSQ_LQHE_TITLES[13],SSQ_LQHE_KEYS[13],SSQ_LQHE_GROUP_TITLES[train], SSQ_LQHE_GROUP_KEYS[train]), THREE_FROM_1_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_LQHE_TITLES[14],SSQ_LQHE_KEYS[14],SSQ_LQHE_GROUP_TITLES[train], SSQ_LQHE_GROUP_KEYS[train]), FOUR_FROM_1_NUMBERS, train);
		    		base.addSsrowBase(new SSRowBase(SSQ_LQHE_TITLES[15],SSQ_LQHE_KEYS[15],SSQ_LQHE_GROUP_TITLES[train], SSQ_LQHE_GROUP_KEYS[train]), FIVE_FROM_1_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_LQHE_TITLES[16],SSQ_LQHE_KEYS[16],SSQ_LQHE_GROUP_TITLES[train], SSQ_LQHE_GROUP_KEYS[train]), copyOfRange(TEN_FROM_1_NUMBERS,0,6), train);
					base.addSsrowBase(new SSRowBase(SSQ_LQHE_TITLES[17],SSQ_LQHE_KEYS[17],SSQ_LQHE_GROUP_TITLES[train], SSQ_LQHE_GROUP_KEYS[train]), copyOfRange(TEN_FROM_1_NUMBERS,0,7), train);
		    		base.addSsrowBase(new SSRowBase(SSQ_LQHE_TITLES[18],SSQ_LQHE_KEYS[18],SSQ_LQHE_GROUP_TITLES[train], SSQ_LQHE_GROUP_KEYS[train]), copyOfRange(TEN_FROM_1_NUMBERS,0,8), train);
		    		base.addSsrowBase(new SSRowBase(SSQ_LQHE_TITLES[19],SSQ_LQHE_KEYS[19],SSQ_LQHE_GROUP_TITLES[train], SSQ_LQHE_GROUP_KEYS[train]), copyOfRange(TEN_FROM_1_NUMBERS,0,9), train);
				}
			}
			// 五行
			else if (ssTitle.equals("五行")) {
				// The default item stays. Eleven rows are added: rows 0-5 share SSQ_WX and rows
				// 6-10 use SEVEN_NUMBERS.
				base.addSsrowBase(SSQ_WX_TITLES[0], SSQ_WX_KEYS[0], SSQ_WX);
				base.addSsrowBase(SSQ_WX_TITLES[1], SSQ_WX_KEYS[1], SSQ_WX);
				base.addSsrowBase(SSQ_WX_TITLES[2], SSQ_WX_KEYS[2], SSQ_WX);
				base.addSsrowBase(SSQ_WX_TITLES[3], SSQ_WX_KEYS[3], SSQ_WX);
				base.addSsrowBase(SSQ_WX_TITLES[4], SSQ_WX_KEYS[4], SSQ_WX);
				base.addSsrowBase(SSQ_WX_TITLES[5], SSQ_WX_KEYS[5], SSQ_WX);
				base.addSsrowBase(SSQ_WX_TITLES[6], SSQ_WX_KEYS[6], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_WX_TITLES[7], SSQ_WX_KEYS[7], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_WX_TITLES[8], SSQ_WX_KEYS[8], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_WX_TITLES[9], SSQ_WX_KEYS[9], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_WX_TITLES[10], SSQ_WX_KEYS[10], SEVEN_NUMBERS);
			}
			// 连号
			else if (ssTitle.equals("连号")) {
				// The list is cleared and nothing is added back, so this base has no ZST items,
				// only four rows. Three of those rows use SIX_WSGS_NUMBERS and one uses
				// FOUR_NUMBERS.
				base.clearAllZSTItems();
				base.addSsrowBase(SSQ_LH_TITLES[0], SSQ_LH_KEYS[0], SIX_WSGS_NUMBERS);
				base.addSsrowBase(SSQ_LH_TITLES[1], SSQ_LH_KEYS[1], FOUR_NUMBERS);
				base.addSsrowBase(SSQ_LH_TITLES[2], SSQ_LH_KEYS[2], SIX_WSGS_NUMBERS);
				base.addSsrowBase(SSQ_LH_TITLES[3], SSQ_LH_KEYS[3], SIX_WSGS_NUMBERS);
			}
			// 选号天平
			else if (ssTitle.equals("选号天平")) {
				base.clearAllZSTItems();
				// One item under the fixed key xhtpgs. Five rows follow, four with SEVEN_NUMBERS
				// and the last with TWO_NUMBERS.
				base.addZSTItem(ssTitle, "xhtpgs");
				base.addSsrowBase(SSQ_XHTP_TITLES[0], SSQ_XHTP_KEYS[0], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_XHTP_TITLES[1], SSQ_XHTP_KEYS[1], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_XHTP_TITLES[2], SSQ_XHTP_KEYS[2], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_XHTP_TITLES[3], SSQ_XHTP_KEYS[3], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_XHTP_TITLES[4], SSQ_XHTP_KEYS[4], TWO_NUMBERS);
			}
			// 重邻隔间远
			else if (ssTitle.equals("重邻隔间远")) {
				// The default item stays. Eleven rows are added: six sharing SSQ_CLGJY, then five
				// with SEVEN_NUMBERS.
				base.addSsrowBase(SSQ_CLGJY_TITLES[0], SSQ_CLGJY_KEYS[0], SSQ_CLGJY);
				base.addSsrowBase(SSQ_CLGJY_TITLES[1], SSQ_CLGJY_KEYS[1], SSQ_CLGJY);
				base.addSsrowBase(SSQ_CLGJY_TITLES[2], SSQ_CLGJY_KEYS[2], SSQ_CLGJY);
				base.addSsrowBase(SSQ_CLGJY_TITLES[3], SSQ_CLGJY_KEYS[3], SSQ_CLGJY);
				base.addSsrowBase(SSQ_CLGJY_TITLES[4], SSQ_CLGJY_KEYS[4], SSQ_CLGJY);
				base.addSsrowBase(SSQ_CLGJY_TITLES[5], SSQ_CLGJY_KEYS[5], SSQ_CLGJY);
				base.addSsrowBase(SSQ_CLGJY_TITLES[6], SSQ_CLGJY_KEYS[6], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_CLGJY_TITLES[7], SSQ_CLGJY_KEYS[7], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_CLGJY_TITLES[8], SSQ_CLGJY_KEYS[8], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_CLGJY_TITLES[9], SSQ_CLGJY_KEYS[9], SEVEN_NUMBERS);
				base.addSsrowBase(SSQ_CLGJY_TITLES[10], SSQ_CLGJY_KEYS[10], SEVEN_NUMBERS);
			}
			// 尾数两码和
			else if (ssTitle.equals("尾数两码和")||ssTitle.equals("尾数两码合")
					||ssTitle.equals("尾数两码差")||ssTitle.equals("组选遗漏")) {
				base.clearAllZSTItems();
				// groups and ystitles default to TEN_NUMBERS; 尾数两码和 swaps them for fresh "0".."18"
				// arrays. The 15-slot numberst arrays are replaced by constant group arrays in
				// every branch. tempEnd sets the group count: 15, or 7 for 组选遗漏. Each chosen group
				// array therefore needs at least tempEnd entries.
				String[] groups = TEN_NUMBERS;
				String[] ystitles = TEN_NUMBERS;
				String[] numberst = new String[15];
				String[] numberst1 = new String[15];
				int tempEnd = 15;
				if (ssTitle.equals("尾数两码和")) {
					numberst = SSQ_WSHE_GROUP_TITLES;
					numberst1 = SSQ_WSHE_GROUP_KEYS;
					groups = new String[19];
					ystitles = new String[19];
					for (int k = 0; k < 19; k++){
						groups[k] = ""+k;
						ystitles[k] = ""+k;
					}
					tempEnd = 15;
				} else if (ssTitle.equals("尾数两码合")) {
					numberst = SSQ_WSH_GROUP_TITLES;
					numberst1 = SSQ_WSH_GROUP_KEYS;
					tempEnd = 15;
				} else if (ssTitle.equals("尾数两码差")) {
					numberst = SSQ_WSC_GROUP_TITLES;
					numberst1 = SSQ_WSC_GROUP_KEYS;
					tempEnd = 15;
				} else if (ssTitle.equals("组选遗漏")) {
					numberst = SSQ_ZXYL_GROUP_TITLES;
					numberst1 = SSQ_ZXYL_GROUP_KEYS;
					tempEnd = 7;
				}
				// 组选遗漏 gets six fixed items here and none inside the loop. The other three titles
				// get one item per group instead, keyed by the base key with "wshzws" replaced by
				// "wshzw" plus the group key.
				if (ssTitle.equals("组选遗漏")) {
					base.addZSTItem("组选遗漏和值", "ryzxylhzw");
					base.addZSTItem("第1位组选遗漏", "d1wzxylws");
					base.addZSTItem("第2位组选遗漏", "d2wzxylws");
					base.addZSTItem("第3位组选遗漏", "d3wzxylws");
					base.addZSTItem("第4位组选遗漏", "d4wzxylws");
					base.addZSTItem("第5位组选遗漏", "d5wzxylws");
				}
				for(int train = 0; train < tempEnd; train++) {
					if(!ssTitle.equals("组选遗漏")) {
						base.addZSTItem(numberst[train], base.getKey().replace("wshzws", "wshzw")+numberst1[train]);
					}
					// Each group gets eight rows titled from SSQ_AC_TITLES_DZX. The first and last
					// pass groups or ystitles as both arrays, and rows 1-6 carry the HEZHI_*
					// classifications including HEZHI_012.
					base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[0],SSQ_AC_KEYS_DZX[0],numberst[train], numberst1[train]), groups, groups, train);
					base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[1],SSQ_AC_KEYS_DZX[1],numberst[train], numberst1[train]), HEZHI_DX, train);
					base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[2],SSQ_AC_KEYS_DZX[2],numberst[train], numberst1[train]), HEZHI_JO, train);
					base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[3],SSQ_AC_KEYS_DZX[3],numberst[train], numberst1[train]), HEZHI_ZH, train);
					base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[4],SSQ_AC_KEYS_DZX[4],numberst[train], numberst1[train]), HEZHI_012, train);
					base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[5],SSQ_AC_KEYS_DZX[5],numberst[train], numberst1[train]), HEZHI_DZX, train);
					base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[6],SSQ_AC_KEYS_DZX[6],numberst[train], numberst1[train]), HEZHI_SPJ, train);
					base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[7],SSQ_AC_KEYS_DZX[7],numberst[train], numberst1[train]), ystitles, ystitles, train);
				}
			} 
			// 定位遗漏
			else if (ssTitle.equals("定位遗漏")) {
				base.clearAllZSTItems();
				String[] groups = new String[6];
				String[] groupCodes = new String[6];
				if (ssTitle.equals("定位遗漏")) {
					groups = SSQ_DXYL_GROUP_TITLES;
					groupCodes = SSQ_DXYL_GROUP_KEYS;
				} 
				// Seven fixed items are added: a total item and one per position, keyed d1wdxylws
				// through d6wdxylws.
				base.addZSTItem("定位遗漏和值", "rydxylz");
				base.addZSTItem("第1位定位遗漏", "d1wdxylws");
				base.addZSTItem("第2位定位遗漏", "d2wdxylws");
				base.addZSTItem("第3位定位遗漏", "d3wdxylws");
				base.addZSTItem("第4位定位遗漏", "d4wdxylws");
				base.addZSTItem("第5位定位遗漏", "d5wdxylws");
				base.addZSTItem("第6位定位遗漏", "d6wdxylws");
				for(int train = 0; train < 6; train++) {
					// Only on the first pass, three extra rows are added with an empty row title
					// and empty group key. Their group index is train + TOP_GROUP_KEY, which is
					// TOP_GROUP_KEY itself since train is 0, so they are not filed under group 0.
					if (train == 0) {
						base.addSsrowBase(new SSRowBase("",SSQ_DXYL_TOP_KEYS[0], SSQ_DXYL_TOP_TITLES[0], ""), TEN_NUMBERS, TEN_NUMBERS, train+TOP_GROUP_KEY);
						base.addSsrowBase(new SSRowBase("",SSQ_DXYL_TOP_KEYS[1], SSQ_DXYL_TOP_TITLES[1], ""), BW_JO, train+TOP_GROUP_KEY);
						base.addSsrowBase(new SSRowBase("",SSQ_DXYL_TOP_KEYS[2], SSQ_DXYL_TOP_TITLES[2], ""), BW_012, train+TOP_GROUP_KEY);
					}
					// Each of the six position groups then gets the same eight-row layout as the
					// 尾数两码和 branch, with TEN_NUMBERS for the first and last rows.
					base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[0],SSQ_AC_KEYS_DZX[0],groups[train], groupCodes[train]), TEN_NUMBERS, TEN_NUMBERS, train);
					base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[1],SSQ_AC_KEYS_DZX[1],groups[train], groupCodes[train]), HEZHI_DX, train);
					base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[2],SSQ_AC_KEYS_DZX[2],groups[train], groupCodes[train]), HEZHI_JO, train);
					base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[3],SSQ_AC_KEYS_DZX[3],groups[train], groupCodes[train]), HEZHI_ZH, train);
					base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[4],SSQ_AC_KEYS_DZX[4],groups[train], groupCodes[train]), HEZHI_012, train);
					base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[5],SSQ_AC_KEYS_DZX[5],groups[train], groupCodes[train]), HEZHI_DZX, train);
					base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[6],SSQ_AC_KEYS_DZX[6],groups[train], groupCodes[train]), HEZHI_SPJ, train);
					base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[7],SSQ_AC_KEYS_DZX[7],groups[train], groupCodes[train]), TEN_NUMBERS, TEN_NUMBERS, train);
				}
			} 
			// 尾数 尾数邻期和 尾数邻期合
			else if (ssTitle.equals("尾数")
					||ssTitle.equals("尾数邻期合")||ssTitle.equals("尾数邻期和")) {
				base.clearAllZSTItems();
				String[] groups = new String[6];
				String[] groupCodes = new String[6];
				// numberst has 10 slots for 尾数 and 19 for the two 邻期 variants. It is filled with
				// "0".."9" or "0".."18". 尾数邻期合 then swaps in TEN_NUMBERS, so its 19-entry array is
				// discarded and its rows get ten values.
				String[] numberst = new String[10];
				if (ssTitle.equals("尾数")) {
					groups = SSQ_WS_GROUP_TITLES;
					groupCodes = SSQ_WS_GROUP_KEYS;
				} else if (ssTitle.equals("尾数邻期和")) {
					groups = SSQ_WSLJHE_GROUP_TITLES;
					groupCodes = SSQ_WSLJHE_GROUP_KEYS;
					numberst = new String[19];
				} else if (ssTitle.equals("尾数邻期合")) {
					groups = SSQ_WSLJH_GROUP_TITLES;
					groupCodes = SSQ_WSLJH_GROUP_KEYS;
					numberst = new String[19];
				}
				for (int k = 0; k < numberst.length;k++){
					numberst[k] = ""+k;
				}
				if (ssTitle.equals("尾数邻期合")) {
					numberst = TEN_NUMBERS;
				}
				for(int train = 0; train < 6; train++) {
					// Six groups, each with an item keyed "d" + group key + "w" + base key. The
					// first and last of the eight rows use the chosen numberst.
					base.addZSTItem(groups[train], "d"+groupCodes[train]+"w"+base.getKey());
					base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[0],SSQ_AC_KEYS_DZX[0],groups[train], groupCodes[train]), numberst, numberst, train);
			    	base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[1],SSQ_AC_KEYS_DZX[1],groups[train], groupCodes[train]), HEZHI_DX, train);
					base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[2],SSQ_AC_KEYS_DZX[2],groups[train], groupCodes[train]), HEZHI_JO, train);
					base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[3],SSQ_AC_KEYS_DZX[3],groups[train], groupCodes[train]), HEZHI_ZH, train);
					base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[4],SSQ_AC_KEYS_DZX[4],groups[train], groupCodes[train]), HEZHI_012, train);
					base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[5],SSQ_AC_KEYS_DZX[5],groups[train], groupCodes[train]), HEZHI_DZX, train);
					base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[6],SSQ_AC_KEYS_DZX[6],groups[train], groupCodes[train]), HEZHI_SPJ, train);
					base.addSsrowBase(new SSRowBase(SSQ_AC_TITLES_DZX[7],SSQ_AC_KEYS_DZX[7],groups[train], groupCodes[train]), numberst, numberst, train);
				}
			} 
			// 尾数个数
			else if (ssTitle.equals("尾数个数")) {
				base.clearAllZSTItems();
				// The item keeps the base key but is passed the false argument, which the loop's
				// default item did not get.
				base.addZSTItem(ssTitle, base.getKey(), false);
				base.addSsrowBase(SSQ_WSGS_TITLES[0], SSQ_WSGS_KEYS[0], SIX_WSGS_NUMBERS);
			    base.addSsrowBase(SSQ_WSGS_TITLES[1], SSQ_WSGS_KEYS[1], FOUR_NUMBERS);
			    // This row takes TEN_FROM_1_NUMBERS indexes 1-5, five entries.
			    base.addSsrowBase(SSQ_WSGS_TITLES[2], SSQ_WSGS_KEYS[2], copyOfRange(TEN_FROM_1_NUMBERS,1,6));
	            base.addSsrowBase(SSQ_WSGS_TITLES[3], SSQ_WSGS_KEYS[3], SEVEN_NUMBERS);
			    base.addSsrowBase(SSQ_WSGS_TITLES[4], SSQ_WSGS_KEYS[4], SEVEN_NUMBERS);
			} 
			// 尾数大小
			else if (ssTitle.equals("尾数大小")) {
			    // The default item stays. Eight rows are added: six sharing BW_DX and two with
			    // SEVEN_NUMBERS. 尾数奇偶, 尾数质合 and 尾数阴阳 follow the same layout with BW_JO, BW_ZH and
			    // BW_YY.
			    base.addSsrowBase(SSQ_WSDX_TITLES[0], SSQ_WSDX_KEYS[0], BW_DX);
			    base.addSsrowBase(SSQ_WSDX_TITLES[1], SSQ_WSDX_KEYS[1], BW_DX);
			    base.addSsrowBase(SSQ_WSDX_TITLES[2], SSQ_WSDX_KEYS[2], BW_DX);
			    base.addSsrowBase(SSQ_WSDX_TITLES[3], SSQ_WSDX_KEYS[3], BW_DX);
			    base.addSsrowBase(SSQ_WSDX_TITLES[4], SSQ_WSDX_KEYS[4], BW_DX);
			    base.addSsrowBase(SSQ_WSDX_TITLES[5], SSQ_WSDX_KEYS[5], BW_DX);
			    base.addSsrowBase(SSQ_WSDX_TITLES[6], SSQ_WSDX_KEYS[6], SEVEN_NUMBERS);
			    base.addSsrowBase(SSQ_WSDX_TITLES[7], SSQ_WSDX_KEYS[7], SEVEN_NUMBERS);
			} 
			// 尾数奇偶
			else if (ssTitle.equals("尾数奇偶")) {
			    // Six rows share BW_JO and two use SEVEN_NUMBERS, with the default item kept.
			    base.addSsrowBase(SSQ_WSJO_TITLES[0], SSQ_WSJO_KEYS[0], BW_JO);
			    base.addSsrowBase(SSQ_WSJO_TITLES[1], SSQ_WSJO_KEYS[1], BW_JO);
			    base.addSsrowBase(SSQ_WSJO_TITLES[2], SSQ_WSJO_KEYS[2], BW_JO);
			    base.addSsrowBase(SSQ_WSJO_TITLES[3], SSQ_WSJO_KEYS[3], BW_JO);
			    base.addSsrowBase(SSQ_WSJO_TITLES[4], SSQ_WSJO_KEYS[4], BW_JO);
			    base.addSsrowBase(SSQ_WSJO_TITLES[5], SSQ_WSJO_KEYS[5], BW_JO);
			    base.addSsrowBase(SSQ_WSJO_TITLES[6], SSQ_WSJO_KEYS[6], SEVEN_NUMBERS);
			    base.addSsrowBase(SSQ_WSJO_TITLES[7], SSQ_WSJO_KEYS[7], SEVEN_NUMBERS);
			} 
			// 尾数质合
			else if (ssTitle.equals("尾数质合")) {
			    // Six rows share BW_ZH and two use SEVEN_NUMBERS, with the default item kept.
			    base.addSsrowBase(SSQ_WSZH_TITLES[0], SSQ_WSZH_KEYS[0], BW_ZH);
			    base.addSsrowBase(SSQ_WSZH_TITLES[1], SSQ_WSZH_KEYS[1], BW_ZH);
			    base.addSsrowBase(SSQ_WSZH_TITLES[2], SSQ_WSZH_KEYS[2], BW_ZH);
			    base.addSsrowBase(SSQ_WSZH_TITLES[3], SSQ_WSZH_KEYS[3], BW_ZH);
			    base.addSsrowBase(SSQ_WSZH_TITLES[4], SSQ_WSZH_KEYS[4], BW_ZH);
			    base.addSsrowBase(SSQ_WSZH_TITLES[5], SSQ_WSZH_KEYS[5], BW_ZH);
			    base.addSsrowBase(SSQ_WSZH_TITLES[6], SSQ_WSZH_KEYS[6], SEVEN_NUMBERS);
			    base.addSsrowBase(SSQ_WSZH_TITLES[7], SSQ_WSZH_KEYS[7], SEVEN_NUMBERS);
			} 
			// 尾数阴阳
			else if (ssTitle.equals("尾数阴阳")) {
			    // Six rows share BW_YY and two use SEVEN_NUMBERS, with the default item kept.
			    base.addSsrowBase(SSQ_WSYY_TITLES[0], SSQ_WSYY_KEYS[0], BW_YY);
			    base.addSsrowBase(SSQ_WSYY_TITLES[1], SSQ_WSYY_KEYS[1], BW_YY);
			    base.addSsrowBase(SSQ_WSYY_TITLES[2], SSQ_WSYY_KEYS[2], BW_YY);
			    base.addSsrowBase(SSQ_WSYY_TITLES[3], SSQ_WSYY_KEYS[3], BW_YY);
			    base.addSsrowBase(SSQ_WSYY_TITLES[4], SSQ_WSYY_KEYS[4], BW_YY);
			    base.addSsrowBase(SSQ_WSYY_TITLES[5], SSQ_WSYY_KEYS[5], BW_YY);
			    base.addSsrowBase(SSQ_WSYY_TITLES[6], SSQ_WSYY_KEYS[6], SEVEN_NUMBERS);
			    base.addSsrowBase(SSQ_WSYY_TITLES[7], SSQ_WSYY_KEYS[7], SEVEN_NUMBERS);
			} 
			// 尾数大中小
			else if (ssTitle.equals("尾数大中小")) {
			    // Nine rows are added: six sharing BW_DZX and three with SEVEN_NUMBERS. 尾数012路 and
			    // 尾数升平降 use the same nine-row layout.
			    base.addSsrowBase(SSQ_WSDZX_TITLES[0], SSQ_WSDZX_KEYS[0], BW_DZX);
			    base.addSsrowBase(SSQ_WSDZX_TITLES[1], SSQ_WSDZX_KEYS[1], BW_DZX);
			    base.addSsrowBase(SSQ_WSDZX_TITLES[2], SSQ_WSDZX_KEYS[2], BW_DZX);
			    base.addSsrowBase(SSQ_WSDZX_TITLES[3], SSQ_WSDZX_KEYS[3], BW_DZX);
			    base.addSsrowBase(SSQ_WSDZX_TITLES[4], SSQ_WSDZX_KEYS[4], BW_DZX);
			    base.addSsrowBase(SSQ_WSDZX_TITLES[5], SSQ_WSDZX_KEYS[5], BW_DZX);
			    base.addSsrowBase(SSQ_WSDZX_TITLES[6], SSQ_WSDZX_KEYS[6], SEVEN_NUMBERS);
			    base.addSsrowBase(SSQ_WSDZX_TITLES[7], SSQ_WSDZX_KEYS[7], SEVEN_NUMBERS);
			    base.addSsrowBase(SSQ_WSDZX_TITLES[8], SSQ_WSDZX_KEYS[8], SEVEN_NUMBERS);
			} 
			// 尾数012路
			else if (ssTitle.equals("尾数012路")) {
			    // Six rows share BW_012 and three use SEVEN_NUMBERS, with the default item kept.
			    base.addSsrowBase(SSQ_WS012_TITLES[0], SSQ_WS012_KEYS[0], BW_012);
			    base.addSsrowBase(SSQ_WS012_TITLES[1], SSQ_WS012_KEYS[1], BW_012);
			    base.addSsrowBase(SSQ_WS012_TITLES[2], SSQ_WS012_KEYS[2], BW_012);
			    base.addSsrowBase(SSQ_WS012_TITLES[3], SSQ_WS012_KEYS[3], BW_012);
			    base.addSsrowBase(SSQ_WS012_TITLES[4], SSQ_WS012_KEYS[4], BW_012);
			    base.addSsrowBase(SSQ_WS012_TITLES[5], SSQ_WS012_KEYS[5], BW_012);
			    base.addSsrowBase(SSQ_WS012_TITLES[6], SSQ_WS012_KEYS[6], SEVEN_NUMBERS);
			    base.addSsrowBase(SSQ_WS012_TITLES[7], SSQ_WS012_KEYS[7], SEVEN_NUMBERS);
			    base.addSsrowBase(SSQ_WS012_TITLES[8], SSQ_WS012_KEYS[8], SEVEN_NUMBERS);
			} 
			// 尾数升平降
			else if (ssTitle.equals("尾数升平降")) {
			    // Six rows share BW_SPJ and three use SEVEN_NUMBERS, with the default item kept.
			    base.addSsrowBase(SSQ_WSSPJ_TITLES[0], SSQ_WSSPJ_KEYS[0], BW_SPJ);
			    base.addSsrowBase(SSQ_WSSPJ_TITLES[1], SSQ_WSSPJ_KEYS[1], BW_SPJ);
			    base.addSsrowBase(SSQ_WSSPJ_TITLES[2], SSQ_WSSPJ_KEYS[2], BW_SPJ);
			    base.addSsrowBase(SSQ_WSSPJ_TITLES[3], SSQ_WSSPJ_KEYS[3], BW_SPJ);
			    base.addSsrowBase(SSQ_WSSPJ_TITLES[4], SSQ_WSSPJ_KEYS[4], BW_SPJ);
			    base.addSsrowBase(SSQ_WSSPJ_TITLES[5], SSQ_WSSPJ_KEYS[5], BW_SPJ);
			    base.addSsrowBase(SSQ_WSSPJ_TITLES[6], SSQ_WSSPJ_KEYS[6], SEVEN_NUMBERS);
			    base.addSsrowBase(SSQ_WSSPJ_TITLES[7], SSQ_WSSPJ_KEYS[7], SEVEN_NUMBERS);
			    base.addSsrowBase(SSQ_WSSPJ_TITLES[8], SSQ_WSSPJ_KEYS[8], SEVEN_NUMBERS);
			} 
			// 号码胆组
			else if (ssTitle.equals("号码胆组")) {
				base.clearAllZSTItems();
				// numberst rebuilds the same 33 zero-padded labels as numberList1, "01".."33", as
				// a separate array.
				String[] numberst = new String[33];
				for (int k = 1; k < 34; k++){
					if (k < 10) {
						numberst[k-1] = "0"+k;
					} else {
						numberst[k-1] = ""+k;
					}
				}
				// Six groups with two rows each are built, and the base has no ZST items. Each row
				// uses the five-argument SSRowBase with an empty group title, the group key from
				// DANMA_GROUP_KEYS and false.
				for (int train = 0; train < 6; train++){
					base.addSsrowBase(new SSRowBase(DANMA_TITLES[0], DANMA_KEYS[0], "",DANMA_GROUP_KEYS[train], false), numberst, numberst, train);
					base.addSsrowBase(new SSRowBase(DANMA_TITLES[1], DANMA_KEYS[1], "",DANMA_GROUP_KEYS[train], false), SEVEN_NUMBERS, SEVEN_NUMBERS, train);
				}
			} 
			// 尾数胆组
			else if (ssTitle.equals("尾数胆组")) {
				base.clearAllZSTItems();
				// One group, index 0, with two rows and empty group title and key: TEN_NUMBERS and
				// SEVEN_NUMBERS. No ZST items remain.
				base.addSsrowBase(new SSRowBase(DANMA_TITLES[0], DANMA_KEYS[0], "","", false), TEN_NUMBERS, TEN_NUMBERS, 0);
				base.addSsrowBase(new SSRowBase(DANMA_TITLES[1], DANMA_KEYS[1], "","", false), SEVEN_NUMBERS, SEVEN_NUMBERS, 0);
			} 
			// 历史六红过滤
			else if (ssTitle.equals("历史六红过滤")) {
				base.clearAllZSTItems();
				// A single row whose only value and label are the title itself and the key
				// "skipped". No ZST items remain.
				base.addSsrowBase("历史六红过滤", "skipped", new String[]{"历史六红过滤"},new String[]{"skipped"});
			} 
			// 中6保5
			else if (ssTitle.equals("中6保5")) {
				base.clearAllZSTItems();
				// 中6保5 and 中6保4 both use the row key "zxbx" with a one-entry value set. Only the
				// row title and value label tell the two bases apart.
				base.addSsrowBase("中6保5", "zxbx", new String[]{"中6保5"},new String[]{"zxbx"});
			} 
			// 中6保4
			else if (ssTitle.equals("中6保4")) {
				base.clearAllZSTItems();
				base.addSsrowBase("中6保4", "zxbx", new String[]{"中6保4"},new String[]{"zxbx"});
			} 
			// 三区分区和值
			else if (ssTitle.equals("三区分区和值")) {
				base.clearAllZSTItems();
				// Three fixed items are added. The third key ends in "hz2", unlike the first two.
				base.addZSTItem("三区之1分区和值", "fq1hz");
				base.addZSTItem("三区之2分区和值", "fq2hz");
				base.addZSTItem("三区之3分区和值", "fq3hz2");
				// q1 holds "0".."51", 52 entries.
				String[] q1 = new String[52];
				for(int k = 0; k < q1.length; k++) {
					q1[k] = ""+k;
				}
				String[] q2 = new String[113];
				// q2 starts with "0" and then "12".."123": k from 12 to 123 lands at indexes
				// 1-112, for 113 entries in all. q3 likewise holds "0" and then "23".."183", with
				// k - 22 filling indexes 1-161 of its 162 slots.
				q2[0] = "0";
				for(int k = 12; k < 124; k++) {
					q2[k-11] = ""+k;
				}
				String[] q3 = new String[162];
				q3[0] = "0";
				for(int k = 23; k < 184; k++) {
					q3[k-22] = ""+k;
				}
				base.addSsrowBase(SSQ_FQHZ3_TITLES[0], SSQ_FQHZ3_KEYS[0], q1,q1);
				base.addSsrowBase(SSQ_FQHZ3_TITLES[1], SSQ_FQHZ3_KEYS[1], q2,q2);
				base.addSsrowBase(SSQ_FQHZ3_TITLES[2], SSQ_FQHZ3_KEYS[2], q3,q3);
			} 
			// 三区分区和尾
			else if (ssTitle.equals("三区分区和尾")) {
				base.clearAllZSTItems();
				// Three fixed items are added. Three groups of thirteen rows follow, titled from
				// SSQ_WH_TITLES and keyed from SSQ_WH_INDEX_KEYS, not from the SSQ_WH_KEYS used by
				// 位合.
				base.addZSTItem("三区之1分区和值尾数", "fq1hzw");
				base.addZSTItem("三区之2分区和值尾数", "fq2hzw");
				base.addZSTItem("三区之3分区和值尾数", "fq3hzw2");
				for (int groupPosition = 0; groupPosition < 3; groupPosition++){
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[0], SSQ_WH_INDEX_KEYS[0],SSQ_FQHZ3ZW_GROUP_TITLES[groupPosition], SSQ_FQHZ3ZW_GROUP_KEYS[groupPosition]), 
							TEN_NUMBERS, TEN_NUMBERS, groupPosition);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[1], SSQ_WH_INDEX_KEYS[1],SSQ_FQHZ3ZW_GROUP_TITLES[groupPosition], SSQ_FQHZ3ZW_GROUP_KEYS[groupPosition]), HEZHI_DX, groupPosition);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[2],SSQ_WH_INDEX_KEYS[2], SSQ_FQHZ3ZW_GROUP_TITLES[groupPosition], SSQ_FQHZ3ZW_GROUP_KEYS[groupPosition]),HEZHI_JO, groupPosition);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[3],SSQ_WH_INDEX_KEYS[3], SSQ_FQHZ3ZW_GROUP_TITLES[groupPosition], SSQ_FQHZ3ZW_GROUP_KEYS[groupPosition]),HEZHI_ZH, groupPosition);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[4],SSQ_WH_INDEX_KEYS[4], SSQ_FQHZ3ZW_GROUP_TITLES[groupPosition], SSQ_FQHZ3ZW_GROUP_KEYS[groupPosition]),HEZHI_DZX, groupPosition);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[5],SSQ_WH_INDEX_KEYS[5], SSQ_FQHZ3ZW_GROUP_TITLES[groupPosition], SSQ_FQHZ3ZW_GROUP_KEYS[groupPosition]),HEZHI_SPJ, groupPosition);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[6],SSQ_WH_INDEX_KEYS[6], SSQ_FQHZ3ZW_GROUP_TITLES[groupPosition], SSQ_FQHZ3ZW_GROUP_KEYS[groupPosition]),THREE_NUMBERS, groupPosition);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[7],SSQ_WH_INDEX_KEYS[7], SSQ_FQHZ3ZW_GROUP_TITLES[groupPosition], SSQ_FQHZ3ZW_GROUP_KEYS[groupPosition]),FOUR_NUMBERS, groupPosition);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[8],SSQ_WH_INDEX_KEYS[8], SSQ_FQHZ3ZW_GROUP_TITLES[groupPosition], SSQ_FQHZ3ZW_GROUP_KEYS[groupPosition]),FIVE_NUMBERS, groupPosition);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[9],SSQ_WH_INDEX_KEYS[9], SSQ_FQHZ3ZW_GROUP_TITLES[groupPosition], SSQ_FQHZ3ZW_GROUP_KEYS[groupPosition]),THREE_FROM_1_NUMBERS, groupPosition);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[10],SSQ_WH_INDEX_KEYS[10], SSQ_FQHZ3ZW_GROUP_TITLES[groupPosition], SSQ_FQHZ3ZW_GROUP_KEYS[groupPosition]),FOUR_FROM_1_NUMBERS, groupPosition);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[11],SSQ_WH_INDEX_KEYS[11], SSQ_FQHZ3ZW_GROUP_TITLES[groupPosition], SSQ_FQHZ3ZW_GROUP_KEYS[groupPosition]),FIVE_FROM_1_NUMBERS, groupPosition);
					base.addSsrowBase(new SSRowBase(SSQ_WH_TITLES[12],SSQ_WH_INDEX_KEYS[12], SSQ_FQHZ3ZW_GROUP_TITLES[groupPosition], SSQ_FQHZ3ZW_GROUP_KEYS[groupPosition]),TEN_NUMBERS, TEN_NUMBERS, groupPosition);
				}
			} 
			// 极距邻期和 极距邻期差 尾数跨度邻期和
			else if (ssTitle.equals("极距邻期和")
					||ssTitle.equals("极距邻期差")
					||ssTitle.equals("尾数跨度邻期和")) { 
				// numberst holds 55 values: "0".."54" for 极距邻期差 and "10".."64" for the other two
				// titles. 尾数跨度邻期和 then replaces it with "0".."18". The default item is kept for
				// all three.
				String[] numberst = new String[55];
				int tempMin;
				if (ssTitle.equals("极距邻期差")) {
					tempMin = 0;
				} else {
					tempMin = 10;
				}
				for (int k = tempMin; k < tempMin + 55; k++){
					numberst[k-tempMin] = ""+k;
				}
				if (ssTitle.equals("尾数跨度邻期和")) {
					numberst = new String[19];
					for (int k = 0; k < 19; k++){
						numberst[k] = ""+k;
					}
				}
				// Twenty rows are added, titled with the indicator title prefixed. Rows 9 and 10
				// use SIX_NUMBERS and SEVEN_NUMBERS, where the per-group 邻期和 branch uses
				// TEN_NUMBERS prefixes.
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[0], SSQ_LQHE_KEYS[0], numberst, numberst);
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[1], SSQ_LQHE_KEYS[1], HEZHI_DX);
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[2], SSQ_LQHE_KEYS[2], HEZHI_JO);
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[3], SSQ_LQHE_KEYS[3], HEZHI_ZH);
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[4], SSQ_LQHE_KEYS[4], HEZHI_DZX);
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[5], SSQ_LQHE_KEYS[5], HEZHI_SPJ);
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[6], SSQ_LQHE_KEYS[6], THREE_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[7], SSQ_LQHE_KEYS[7], FOUR_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[8], SSQ_LQHE_KEYS[8], FIVE_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[9], SSQ_LQHE_KEYS[9], SIX_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[10], SSQ_LQHE_KEYS[10], SEVEN_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[11], SSQ_LQHE_KEYS[11], copyOfRange(TEN_NUMBERS,0,8));
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[12], SSQ_LQHE_KEYS[12], copyOfRange(TEN_NUMBERS,0,9));
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[13], SSQ_LQHE_KEYS[13], THREE_FROM_1_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[14], SSQ_LQHE_KEYS[14], FOUR_FROM_1_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[15], SSQ_LQHE_KEYS[15], FIVE_FROM_1_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[16], SSQ_LQHE_KEYS[16], copyOfRange(TEN_FROM_1_NUMBERS,0,6));
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[17], SSQ_LQHE_KEYS[17], copyOfRange(TEN_FROM_1_NUMBERS,0,7));
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[18], SSQ_LQHE_KEYS[18], copyOfRange(TEN_FROM_1_NUMBERS,0,8));
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[19], SSQ_LQHE_KEYS[19], copyOfRange(TEN_FROM_1_NUMBERS,0,9));
			} else if (ssTitle.equals("极距邻期合")
					||ssTitle.equals("尾数跨度邻期合")
					||ssTitle.equals("尾数跨度邻期差")
					||ssTitle.equals("奇数和尾")
					||ssTitle.equals("偶数和尾")
					||ssTitle.equals("大数和尾")
					||ssTitle.equals("小数和尾")) {
				// These seven titles get twelve rows: indexes 0-8 and 13-15 of the SSQ_LQHE
				// arrays, with indexes 9-12 left out. The first row passes TEN_NUMBERS twice, and
				// the default item is kept.
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[0], SSQ_LQHE_KEYS[0], TEN_NUMBERS, TEN_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[1], SSQ_LQHE_KEYS[1], HEZHI_DX);
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[2], SSQ_LQHE_KEYS[2], HEZHI_JO);
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[3], SSQ_LQHE_KEYS[3], HEZHI_ZH);
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[4], SSQ_LQHE_KEYS[4], HEZHI_DZX);
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[5], SSQ_LQHE_KEYS[5], HEZHI_SPJ);

				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[6], SSQ_LQHE_KEYS[6], THREE_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[7], SSQ_LQHE_KEYS[7], FOUR_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[8], SSQ_LQHE_KEYS[8], FIVE_NUMBERS);

				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[13], SSQ_LQHE_KEYS[13], THREE_FROM_1_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[14], SSQ_LQHE_KEYS[14], FOUR_FROM_1_NUMBERS);
				base.addSsrowBase(ssTitle + SSQ_LQHE_TITLES[15], SSQ_LQHE_KEYS[15], FIVE_FROM_1_NUMBERS);
			}
			// Every title appends its base here, including a title that matches no branch. Such a
			// base keeps only the default item and has no rows.
			zbList.add(base);
			// numberList4 gets one item per title in TITLES_SSQ order, built with the
			// three-argument SSItem constructor and false.
			numberList4.add(new SSItem(ssTitle, ssTitle, false));
		}
	}
}
