/*
 * Builds and edits the selection state behind a filtering screen: digit lists whose items carry a
 * selected flag, and a list of SSBase panels, each filled with labelled rows of values taken from
 * SSConstant. The constructor branches on the lot id. For "ssq", "ssq-blue", "dlt" and ids
 * accepted by SuoshuiUtils.isP5SuoShui it leaves every list empty; otherwise it fills five
 * ten-digit lists and builds one panel per entry of SSConstant.TITLES. setNumberAllValues rebuilds
 * the digit lists with a single flag value, setNumberReverseValues flips the flags in place, and
 * setNumberRandomValues calls setNumberAllValues with false and then selects a random subset.
 */
package net.taltaria.modules.suoshui.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.taltaria.model.BaseModel;
import net.taltaria.modules.suoshui.SSConstant;
import net.taltaria.modules.suoshui.SuoshuiUtils;

/**
 * All state lives in mutable fields shared by the constructor and the three selection methods.
 * Getters hand out the live lists and setters swap whole references, so changes made through them
 * are seen by every later call.
 */
public class Suoshui extends BaseModel{
	/**
	 * Fixed version value that Java serialization compares when an instance is read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 选中或未选中的号码列表
	 */
	protected List<SSItem> numberList1 = new ArrayList<SSItem>();
	/**
	 * Second and third digit lists. In the default branch each gets items "0" to "9", all
	 * selected. In setNumberRandomValues, positions 10–19 and 20–29 map onto them.
	 */
	protected List<SSItem> numberList2 = new ArrayList<SSItem>();
	protected List<SSItem> numberList3 = new ArrayList<SSItem>();
	/**
	 * Holds one item per panel title, built from the title twice and false, in the same order as
	 * zbList. No method here clears or rebuilds it, so it keeps its constructor contents.
	 */
	protected List<SSItem> numberList4 = new ArrayList<SSItem>();
	/**
	 * Fourth and fifth digit lists. setNumberRandomValues selects in them only for ids where
	 * SuoshuiUtils.isP5SuoShui is true, using positions 30–39 and 40–49.
	 */
	protected List<SSItem> numberList14 = new ArrayList<SSItem>();
	protected List<SSItem> numberList15 = new ArrayList<SSItem>();
	/**
	 * Holds one SSBase per SSConstant.TITLES entry, at the same position as its title index. It
	 * stays empty for the ids that skip the default branch.
	 */
	protected List<SSBase> zbList = new ArrayList<SSBase>();
	/**
	 * Set by the constructor only; the selection methods act on the lotId argument they are
	 * passed, not on this field.
	 */
	private String lotId;
	/**
	 * Both values default to 0 and change only through setRongcuo1 and setRongcuo2.
	 */
	private int rongcuo1;
	private int rongcuo2;
	
	/**
	 * 生成锁水数据
	 */
	public Suoshui(String lotId){
		// Assigned before the branch, so the id is stored even when every list stays empty.
		this.lotId = lotId;
		// equals is called on the literals, so a null lotId gives false for these three tests
		// instead of throwing. For these ids, and for ids passing isP5SuoShui, nothing is built:
		// all lists and zbList start empty until setNumberAllValues runs.
		if("ssq-blue".equals(lotId)||"ssq".equals(lotId)||"dlt".equals(lotId)||SuoshuiUtils.isP5SuoShui(lotId)){
			
		}else{
			// index serves both loops: first it runs 0–9 for the digit items, then over the title
			// indexes.
			int index;
			for(index=0;index<10;index++){
				// index+"" turns the int into its digit text, so items read "0" through "9". Every
				// item starts selected, unlike in setNumberRandomValues, which starts from all
				// unselected.
				numberList1.add(new SSItem(index+"", true));
				numberList2.add(new SSItem(index+"", true));
				numberList3.add(new SSItem(index+"", true));
				numberList14.add(new SSItem(index+"", true));
				numberList15.add(new SSItem(index+"", true));
			}
			SSBase ssbase;
			String key;
			// SSConstant.TOOLTIP and SSConstant.KEYS are read at the same index, so each must be
			// at least as long as TITLES, or this loop throws ArrayIndexOutOfBoundsException.
			for(index=0;index<SSConstant.TITLES.length;index++){
				ssbase = new SSBase(SSConstant.TITLES[index]);
				ssbase.setLotid(lotId);
				ssbase.setTooltip(SSConstant.TOOLTIP[index]);
				// The panel records its own index, which matches its position in zbList and in
				// numberList4.
				ssbase.setIndex(index);
				// Read for every title but used only by the setSsrowBase cases (31, 32 and 40 to
				// 45); the other cases take their keys from their own KEYS arrays.
				key = SSConstant.KEYS[index];
				// Chooses the row layout by title index. There is no default branch, so a title
				// index without a case still adds a panel, just one with no rows.
				switch (index) {
				case 0:
					// Builds three groups, i = 0, 1, 2, each with eight rows whose titles and keys
					// come from DINGWEI_TITLES and DINGWEI_KEYS positions 0–7. That gives 24 rows,
					// and the trailing i argument tags each row with its group.
					for(int i=0;i<3;i++){
						// The first and last rows of every group offer TEN_NUMBERS, and the six
						// rows between use HEZHI value sets. Cases 37 to 39 repeat the same
						// sequence under other group labels.
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[0], 
								SSConstant.DINGWEI_KEYS[0], SSConstant.DINGWEI_GROUP_TITLES[i], 
								SSConstant.DINGWEI_GROUP_KEYS[i]), 
								SSConstant.TEN_NUMBERS,
								i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[1], 
										SSConstant.DINGWEI_KEYS[1], 
										SSConstant.DINGWEI_GROUP_TITLES[i], 
										SSConstant.DINGWEI_GROUP_KEYS[i]), 
										SSConstant.HEZHI_DX,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[2], 
										SSConstant.DINGWEI_KEYS[2], 
										SSConstant.DINGWEI_GROUP_TITLES[i], 
										SSConstant.DINGWEI_GROUP_KEYS[i]), 
										SSConstant.HEZHI_JO,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[3], 
										SSConstant.DINGWEI_KEYS[3], 
										SSConstant.DINGWEI_GROUP_TITLES[i], 
										SSConstant.DINGWEI_GROUP_KEYS[i]), 
										SSConstant.HEZHI_ZH,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[4], 
										SSConstant.DINGWEI_KEYS[4], 
										SSConstant.DINGWEI_GROUP_TITLES[i], 
										SSConstant.DINGWEI_GROUP_KEYS[i]), 
										SSConstant.HEZHI_DZX,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[5], 
										SSConstant.DINGWEI_KEYS[5], 
										SSConstant.DINGWEI_GROUP_TITLES[i], 
										SSConstant.DINGWEI_GROUP_KEYS[i]), 
										SSConstant.HEZHI_012,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[6], 
										SSConstant.DINGWEI_KEYS[6], 
										SSConstant.DINGWEI_GROUP_TITLES[i], 
										SSConstant.DINGWEI_GROUP_KEYS[i]), 
										SSConstant.HEZHI_SPJ,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[7], 
										SSConstant.DINGWEI_KEYS[7], 
										SSConstant.DINGWEI_GROUP_TITLES[i], 
										SSConstant.DINGWEI_GROUP_KEYS[i]), 
										SSConstant.TEN_NUMBERS,
										i);
					}
					break;
				case 1:
					// This call passes TWEENSEVEN_NUMBERS as both the third and the fourth
					// argument, the slots that rows in cases 4, 5 and later fill with one constant
					// array and its *_VALUES counterpart.
					ssbase.addSsrowBase(SSConstant.HEZHI_TITLES[0], SSConstant.HEZHI_KEYS[0], SSConstant.TWEENSEVEN_NUMBERS,SSConstant.TWEENSEVEN_NUMBERS);
					// Rows 1–6 of this panel take a single value array each; only rows 0 and 7 use
					// the four-argument form.
					ssbase.addSsrowBase(SSConstant.HEZHI_TITLES[1], SSConstant.HEZHI_KEYS[1], SSConstant.HEZHI_DX);
					ssbase.addSsrowBase(SSConstant.HEZHI_TITLES[2], SSConstant.HEZHI_KEYS[2], SSConstant.HEZHI_JO);
					ssbase.addSsrowBase(SSConstant.HEZHI_TITLES[3], SSConstant.HEZHI_KEYS[3], SSConstant.HEZHI_ZH);
					ssbase.addSsrowBase(SSConstant.HEZHI_TITLES[4], SSConstant.HEZHI_KEYS[4], SSConstant.HEZHI_DZX);
					ssbase.addSsrowBase(SSConstant.HEZHI_TITLES[5], SSConstant.HEZHI_KEYS[5], SSConstant.HEZHI_012);
					ssbase.addSsrowBase(SSConstant.HEZHI_TITLES[6], SSConstant.HEZHI_KEYS[6], SSConstant.HEZHI_SPJ);
					ssbase.addSsrowBase(SSConstant.HEZHI_TITLES[7], SSConstant.HEZHI_KEYS[7], SSConstant.TWEENSEVEN_NUMBERS,SSConstant.TWEENSEVEN_NUMBERS);
					break;
				case 2:
					// Cases 2, 3 and 9 share one shape: eight rows whose titles and keys come from
					// parallel TITLES/KEYS arrays at positions 0–7, each row with its own value
					// array.
					ssbase.addSsrowBase(SSConstant.HZW_TITLES[0], SSConstant.HZW_KEYS[0], SSConstant.HZW);
					ssbase.addSsrowBase(SSConstant.HZW_TITLES[1], SSConstant.HZW_KEYS[1], SSConstant.HZW_DX);
					ssbase.addSsrowBase(SSConstant.HZW_TITLES[2], SSConstant.HZW_KEYS[2], SSConstant.HZW_JO);
					ssbase.addSsrowBase(SSConstant.HZW_TITLES[3], SSConstant.HZW_KEYS[3], SSConstant.HZW_ZH);
					ssbase.addSsrowBase(SSConstant.HZW_TITLES[4], SSConstant.HZW_KEYS[4], SSConstant.HZW_DZX);
					ssbase.addSsrowBase(SSConstant.HZW_TITLES[5], SSConstant.HZW_KEYS[5], SSConstant.HZW_012);
					ssbase.addSsrowBase(SSConstant.HZW_TITLES[6], SSConstant.HZW_KEYS[6], SSConstant.HZW_SPJ);
					ssbase.addSsrowBase(SSConstant.HZW_TITLES[7], SSConstant.HZW_KEYS[7], SSConstant.HZW_ZF);
					break;
				case 3:
					// Same eight-row shape as case 2, drawn from the KUADU arrays.
					ssbase.addSsrowBase(SSConstant.KUADU_TITLES[0], SSConstant.KUADU_KEYS[0], SSConstant.KUADU);
					ssbase.addSsrowBase(SSConstant.KUADU_TITLES[1], SSConstant.KUADU_KEYS[1], SSConstant.KUADU_DX);
					ssbase.addSsrowBase(SSConstant.KUADU_TITLES[2], SSConstant.KUADU_KEYS[2], SSConstant.KUADU_JO);
					ssbase.addSsrowBase(SSConstant.KUADU_TITLES[3], SSConstant.KUADU_KEYS[3], SSConstant.KUADU_ZH);
					ssbase.addSsrowBase(SSConstant.KUADU_TITLES[4], SSConstant.KUADU_KEYS[4], SSConstant.KUADU_DZX);
					ssbase.addSsrowBase(SSConstant.KUADU_TITLES[5], SSConstant.KUADU_KEYS[5], SSConstant.KUADU_012);
					ssbase.addSsrowBase(SSConstant.KUADU_TITLES[6], SSConstant.KUADU_KEYS[6], SSConstant.KUADU_SPJ);
					ssbase.addSsrowBase(SSConstant.KUADU_TITLES[7], SSConstant.KUADU_KEYS[7], SSConstant.KUADU_ZF);
					break;
				case 4:// 大小
					// Seven rows here, not eight: DX_TITLES and DX_KEYS are read only at positions
					// 0–6, and rows 5 and 6 add a *_VALUES array.
					ssbase.addSsrowBase(SSConstant.DX_TITLES[0], SSConstant.DX_KEYS[0], SSConstant.BW_DX);
					ssbase.addSsrowBase(SSConstant.DX_TITLES[1], SSConstant.DX_KEYS[1], SSConstant.SW_DX);
					ssbase.addSsrowBase(SSConstant.DX_TITLES[2], SSConstant.DX_KEYS[2], SSConstant.GW_DX);
					ssbase.addSsrowBase(SSConstant.DX_TITLES[3], SSConstant.DX_KEYS[3], SSConstant.DS_GS_DX);
					ssbase.addSsrowBase(SSConstant.DX_TITLES[4], SSConstant.DX_KEYS[4], SSConstant.SS_GS);
					ssbase.addSsrowBase(SSConstant.DX_TITLES[5], SSConstant.DX_KEYS[5], SSConstant.DXZX_XT,SSConstant.DXZX_XT_VALUES);
					ssbase.addSsrowBase(SSConstant.DX_TITLES[6], SSConstant.DX_KEYS[6], SSConstant.DXDX_XT,SSConstant.DXDX_XT_VALUES);
					break;
				case 5:// 奇偶
					// Eight rows. Rows 5 and 6 pair an array with its *_VALUES array as in case 4,
					// and the last row goes back to a single array.
					ssbase.addSsrowBase(SSConstant.JO_TITLES[0], SSConstant.JO_KEYS[0], SSConstant.BW_JO);
					ssbase.addSsrowBase(SSConstant.JO_TITLES[1], SSConstant.JO_KEYS[1], SSConstant.SW_JO);
					ssbase.addSsrowBase(SSConstant.JO_TITLES[2], SSConstant.JO_KEYS[2], SSConstant.GW_JO);
					ssbase.addSsrowBase(SSConstant.JO_TITLES[3], SSConstant.JO_KEYS[3], SSConstant.JS_GS);
					ssbase.addSsrowBase(SSConstant.JO_TITLES[4], SSConstant.JO_KEYS[4], SSConstant.OS_GS_JO);
					ssbase.addSsrowBase(SSConstant.JO_TITLES[5], SSConstant.JO_KEYS[5], SSConstant.JOZX_XT,SSConstant.JOZX_XT_VALUES);
					ssbase.addSsrowBase(SSConstant.JO_TITLES[6], SSConstant.JO_KEYS[6], SSConstant.JODX_XT,SSConstant.JODX_XT_VALUES);
					ssbase.addSsrowBase(SSConstant.JO_TITLES[7], SSConstant.JO_KEYS[7], SSConstant.JOL);
					break;
				case 6:// 质合
					// Like case 4: seven rows, with the paired rows at positions 5 and 6. Case 8
					// repeats this shape.
					ssbase.addSsrowBase(SSConstant.ZH_TITLES[0], SSConstant.ZH_KEYS[0], SSConstant.BW_ZH);
					ssbase.addSsrowBase(SSConstant.ZH_TITLES[1], SSConstant.ZH_KEYS[1], SSConstant.SW_ZH);
					ssbase.addSsrowBase(SSConstant.ZH_TITLES[2], SSConstant.ZH_KEYS[2], SSConstant.GW_ZH);
					ssbase.addSsrowBase(SSConstant.ZH_TITLES[3], SSConstant.ZH_KEYS[3], SSConstant.ZS_GS);
					ssbase.addSsrowBase(SSConstant.ZH_TITLES[4], SSConstant.ZH_KEYS[4], SSConstant.HS_GS);
					ssbase.addSsrowBase(SSConstant.ZH_TITLES[5], SSConstant.ZH_KEYS[5], SSConstant.ZHZX_XT,SSConstant.ZHZX_XT_VALUES);
					ssbase.addSsrowBase(SSConstant.ZH_TITLES[6], SSConstant.ZH_KEYS[6], SSConstant.ZHDX_XT,SSConstant.ZHDX_XT_VALUES);
					break;
				case 7:// 五行
					// Eight rows, each with a single value array; no row in this panel carries a
					// second array.
					ssbase.addSsrowBase(SSConstant.WX_TITLES[0], SSConstant.WX_KEYS[0], SSConstant.BW_WX);
					ssbase.addSsrowBase(SSConstant.WX_TITLES[1], SSConstant.WX_KEYS[1], SSConstant.SW_WX);
					ssbase.addSsrowBase(SSConstant.WX_TITLES[2], SSConstant.WX_KEYS[2], SSConstant.GW_WX);
					ssbase.addSsrowBase(SSConstant.WX_TITLES[3], SSConstant.WX_KEYS[3], SSConstant.JM_GS);
					ssbase.addSsrowBase(SSConstant.WX_TITLES[4], SSConstant.WX_KEYS[4], SSConstant.MM_GS);
					ssbase.addSsrowBase(SSConstant.WX_TITLES[5], SSConstant.WX_KEYS[5], SSConstant.SM_GS);
					ssbase.addSsrowBase(SSConstant.WX_TITLES[6], SSConstant.WX_KEYS[6], SSConstant.HM_GS);
					ssbase.addSsrowBase(SSConstant.WX_TITLES[7], SSConstant.WX_KEYS[7], SSConstant.TM_GS);
					break;
				case 8:// 阴阳
					ssbase.addSsrowBase(SSConstant.YY_TITLES[0], SSConstant.YY_KEYS[0], SSConstant.BW_YY);
					ssbase.addSsrowBase(SSConstant.YY_TITLES[1], SSConstant.YY_KEYS[1], SSConstant.SW_YY);
					ssbase.addSsrowBase(SSConstant.YY_TITLES[2], SSConstant.YY_KEYS[2], SSConstant.GW_YY);
					ssbase.addSsrowBase(SSConstant.YY_TITLES[3], SSConstant.YY_KEYS[3], SSConstant.YINGS_GS);
					ssbase.addSsrowBase(SSConstant.YY_TITLES[4], SSConstant.YY_KEYS[4], SSConstant.YANGS_GS);
					ssbase.addSsrowBase(SSConstant.YY_TITLES[5], SSConstant.YY_KEYS[5], SSConstant.YYZX_XT,SSConstant.YYZX_XT_VALUES);
					ssbase.addSsrowBase(SSConstant.YY_TITLES[6], SSConstant.YY_KEYS[6], SSConstant.YYDX_XT,SSConstant.YYDX_XT_VALUES);
					break;
				case 9:
					// Same eight-row shape as cases 2 and 3, drawn from the JZ arrays.
					ssbase.addSsrowBase(SSConstant.JZ_TITLES[0], SSConstant.JZ_KEYS[0], SSConstant.JZ);
					ssbase.addSsrowBase(SSConstant.JZ_TITLES[1], SSConstant.JZ_KEYS[1], SSConstant.JZ_DX);
					ssbase.addSsrowBase(SSConstant.JZ_TITLES[2], SSConstant.JZ_KEYS[2], SSConstant.JZ_JO);
					ssbase.addSsrowBase(SSConstant.JZ_TITLES[3], SSConstant.JZ_KEYS[3], SSConstant.JZ_ZH);
					ssbase.addSsrowBase(SSConstant.JZ_TITLES[4], SSConstant.JZ_KEYS[4], SSConstant.JZ_DZX);
					ssbase.addSsrowBase(SSConstant.JZ_TITLES[5], SSConstant.JZ_KEYS[5], SSConstant.JZ_012);
					ssbase.addSsrowBase(SSConstant.JZ_TITLES[6], SSConstant.JZ_KEYS[6], SSConstant.JZ_SPJ);
					ssbase.addSsrowBase(SSConstant.JZ_TITLES[7], SSConstant.JZ_KEYS[7], SSConstant.JZ_ZF);
					break;
				case 10:// 断组
					// Three rows over the same TEN_NUMBERS array, told apart only by their DUANZU
					// titles and keys.
					ssbase.addSsrowBase(SSConstant.DUANZU_TITLES[0], 
							SSConstant.DUANZU_KEYS[0], SSConstant.TEN_NUMBERS);
					ssbase.addSsrowBase(SSConstant.DUANZU_TITLES[1], 
							SSConstant.DUANZU_KEYS[1], SSConstant.TEN_NUMBERS);
					ssbase.addSsrowBase(SSConstant.DUANZU_TITLES[2], 
							SSConstant.DUANZU_KEYS[2], SSConstant.TEN_NUMBERS);
					break;
				case 11:// 路012
					// Rows 0–5 take one array. Row 6 is paired with LU012_ZXPL_VALUES, and row 7
					// goes back to a single array.
					ssbase.addSsrowBase(SSConstant.L012_TITLES[0], SSConstant.L012_KEYS[0], SSConstant.BW_012);
					ssbase.addSsrowBase(SSConstant.L012_TITLES[1], SSConstant.L012_KEYS[1], SSConstant.SW_012);
					ssbase.addSsrowBase(SSConstant.L012_TITLES[2], SSConstant.L012_KEYS[2], SSConstant.GW_012);
					ssbase.addSsrowBase(SSConstant.L012_TITLES[3], SSConstant.L012_KEYS[3], SSConstant.LU0_GS);
					ssbase.addSsrowBase(SSConstant.L012_TITLES[4], SSConstant.L012_KEYS[4], SSConstant.LU1_GS);
					ssbase.addSsrowBase(SSConstant.L012_TITLES[5], SSConstant.L012_KEYS[5], SSConstant.LU2_GS);
					ssbase.addSsrowBase(SSConstant.L012_TITLES[6], SSConstant.L012_KEYS[6], SSConstant.LU012_ZXPL,SSConstant.LU012_ZXPL_VALUES);
					ssbase.addSsrowBase(SSConstant.L012_TITLES[7], SSConstant.L012_KEYS[7], SSConstant.LU012_ZX);
					break;
				case 12:
					// Rows 0–5 use one array; rows 6 and 7 each pair an array with its *_VALUES
					// array.
					ssbase.addSsrowBase(SSConstant.DZX_TITLES[0], SSConstant.DZX_KEYS[0], SSConstant.BW_DZX);
					ssbase.addSsrowBase(SSConstant.DZX_TITLES[1], SSConstant.DZX_KEYS[1], SSConstant.SW_DZX);
					ssbase.addSsrowBase(SSConstant.DZX_TITLES[2], SSConstant.DZX_KEYS[2], SSConstant.GW_DZX);
					ssbase.addSsrowBase(SSConstant.DZX_TITLES[3], SSConstant.DZX_KEYS[3], SSConstant.DS_GS);
					ssbase.addSsrowBase(SSConstant.DZX_TITLES[4], SSConstant.DZX_KEYS[4], SSConstant.ZS_GS_DZX);
					ssbase.addSsrowBase(SSConstant.DZX_TITLES[5], SSConstant.DZX_KEYS[5], SSConstant.XS_GS);
					ssbase.addSsrowBase(SSConstant.DZX_TITLES[6], SSConstant.DZX_KEYS[6], SSConstant.DZXZX_XT,SSConstant.DZXZX_XT_VALUES);
					ssbase.addSsrowBase(SSConstant.DZX_TITLES[7], SSConstant.DZX_KEYS[7], SSConstant.DZXDX_PL,SSConstant.DZXDX_PL_VALUES);
					break;
				case 13:
					// Each of the four outer passes adds a top row tagged TOP_GROUP_KEY + i, that
					// is 17500, 17501, 17502 and 17503. Only passes 0–2 add the eight grouped
					// rows, so this panel has 4 + 3 × 8 = 28 rows.
					for(int i=0;i<4;i++){
						// The top row's SSRowBase gets the same LMH_GROUP2 title and key in both
						// its row slots and its group slots.
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.LMH_GROUP2_TITLES[i], SSConstant.LMH_GROUP2_KEYS[i], 
										SSConstant.LMH_GROUP2_TITLES[i],SSConstant.LMH_GROUP2_KEYS[i]),
										SSConstant.NINETEEN_NUMBERS,
										TOP_GROUP_KEY+i);
						// Skips the eight-row block on the fourth pass, so LMH_GROUP_TITLES and
						// LMH_GROUP_KEYS are read only at 0–2, while the LMH_GROUP2 arrays are
						// read at 0–3.
						if(i<3){
							// Here the first and last grouped rows use NINETEEN_NUMBERS instead of
							// TEN_NUMBERS. Case 16 does the same, while cases 14, 15, 17 and 18
							// use TEN_NUMBERS.
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[0], SSConstant.DINGWEI_KEYS[0], SSConstant.LMH_GROUP_TITLES[i],SSConstant.LMH_GROUP_KEYS[i]), 
									SSConstant.NINETEEN_NUMBERS,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[1], SSConstant.DINGWEI_KEYS[1], SSConstant.LMH_GROUP_TITLES[i],SSConstant.LMH_GROUP_KEYS[i]), 
									SSConstant.HEZHI_DX,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[2], SSConstant.DINGWEI_KEYS[2], SSConstant.LMH_GROUP_TITLES[i],SSConstant.LMH_GROUP_KEYS[i]), 
									SSConstant.HEZHI_JO,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[3], SSConstant.DINGWEI_KEYS[3], SSConstant.LMH_GROUP_TITLES[i],SSConstant.LMH_GROUP_KEYS[i]), 
									SSConstant.HEZHI_ZH,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[4], SSConstant.DINGWEI_KEYS[4], SSConstant.LMH_GROUP_TITLES[i],SSConstant.LMH_GROUP_KEYS[i]), 
									SSConstant.HEZHI_DZX,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[5], SSConstant.DINGWEI_KEYS[5], SSConstant.LMH_GROUP_TITLES[i],SSConstant.LMH_GROUP_KEYS[i]), 
									SSConstant.HEZHI_012,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[6], SSConstant.DINGWEI_KEYS[6], SSConstant.LMH_GROUP_TITLES[i],SSConstant.LMH_GROUP_KEYS[i]), 
									SSConstant.HEZHI_SPJ,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[7], SSConstant.DINGWEI_KEYS[7], SSConstant.LMH_GROUP_TITLES[i],SSConstant.LMH_GROUP_KEYS[i]), 
									SSConstant.NINETEEN_NUMBERS,
									i);
						}
					}
					break;
				case 14:
					// Same 28-row layout as case 13, with TEN_NUMBERS for the top rows and the
					// outer grouped rows and LMHZW group labels on the grouped rows.
					for(int i=0;i<4;i++){
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.LMH_GROUP2_TITLES[i], SSConstant.LMH_GROUP2_KEYS[i], 
										SSConstant.LMH_GROUP2_TITLES[i],SSConstant.LMH_GROUP2_KEYS[i]),
										SSConstant.TEN_NUMBERS,
										TOP_GROUP_KEY+i);
						if(i<3){
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[0], SSConstant.DINGWEI_KEYS[0], SSConstant.LMHZW_GROUP_TITLES[i],SSConstant.LMHZW_GROUP_KEYS[i]), 
									SSConstant.TEN_NUMBERS,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[1], SSConstant.DINGWEI_KEYS[1], SSConstant.LMHZW_GROUP_TITLES[i],SSConstant.LMHZW_GROUP_KEYS[i]), 
									SSConstant.HEZHI_DX,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[2], SSConstant.DINGWEI_KEYS[2], SSConstant.LMHZW_GROUP_TITLES[i],SSConstant.LMHZW_GROUP_KEYS[i]), 
									SSConstant.HEZHI_JO,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[3], SSConstant.DINGWEI_KEYS[3], SSConstant.LMHZW_GROUP_TITLES[i],SSConstant.LMHZW_GROUP_KEYS[i]), 
									SSConstant.HEZHI_ZH,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[4], SSConstant.DINGWEI_KEYS[4], SSConstant.LMHZW_GROUP_TITLES[i],SSConstant.LMHZW_GROUP_KEYS[i]), 
									SSConstant.HEZHI_DZX,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[5], SSConstant.DINGWEI_KEYS[5], SSConstant.LMHZW_GROUP_TITLES[i],SSConstant.LMHZW_GROUP_KEYS[i]), 
									SSConstant.HEZHI_012,i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[6], SSConstant.DINGWEI_KEYS[6], SSConstant.LMHZW_GROUP_TITLES[i],SSConstant.LMHZW_GROUP_KEYS[i]), 
									SSConstant.HEZHI_SPJ,i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[7], SSConstant.DINGWEI_KEYS[7], SSConstant.LMHZW_GROUP_TITLES[i],SSConstant.LMHZW_GROUP_KEYS[i]), 
									SSConstant.TEN_NUMBERS,i);
						}
					}
					break;
				case 15:
					// Same layout again, with LMC group labels and TEN_NUMBERS for every outer
					// row.
					for(int i=0;i<4;i++){
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.LMH_GROUP2_TITLES[i], SSConstant.LMH_GROUP2_KEYS[i], 
										SSConstant.LMH_GROUP2_TITLES[i],SSConstant.LMH_GROUP2_KEYS[i]),
										SSConstant.TEN_NUMBERS,
										TOP_GROUP_KEY+i);
						if(i<3){
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[0], SSConstant.DINGWEI_KEYS[0], SSConstant.LMC_GROUP_TITLES[i],SSConstant.LMC_GROUP_KEYS[i]), 
									SSConstant.TEN_NUMBERS,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[1], SSConstant.DINGWEI_KEYS[1], SSConstant.LMC_GROUP_TITLES[i],SSConstant.LMC_GROUP_KEYS[i]), 
									SSConstant.HEZHI_DX,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[2], SSConstant.DINGWEI_KEYS[2], SSConstant.LMC_GROUP_TITLES[i],SSConstant.LMC_GROUP_KEYS[i]), 
									SSConstant.HEZHI_JO,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[3], SSConstant.DINGWEI_KEYS[3], SSConstant.LMC_GROUP_TITLES[i],SSConstant.LMC_GROUP_KEYS[i]), 
									SSConstant.HEZHI_ZH,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[4], SSConstant.DINGWEI_KEYS[4], SSConstant.LMC_GROUP_TITLES[i],SSConstant.LMC_GROUP_KEYS[i]), 
									SSConstant.HEZHI_DZX,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[5], SSConstant.DINGWEI_KEYS[5], SSConstant.LMC_GROUP_TITLES[i],SSConstant.LMC_GROUP_KEYS[i]), 
									SSConstant.HEZHI_012,i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[6], SSConstant.DINGWEI_KEYS[6], SSConstant.LMC_GROUP_TITLES[i],SSConstant.LMC_GROUP_KEYS[i]), 
									SSConstant.HEZHI_SPJ,i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[7], SSConstant.DINGWEI_KEYS[7], SSConstant.LMC_GROUP_TITLES[i],SSConstant.LMC_GROUP_KEYS[i]), 
									SSConstant.TEN_NUMBERS,i);
						}
					}
					break;
				case 16:
					// Matches case 13 row for row, NINETEEN_NUMBERS included, but labels the
					// grouped rows with LQH groups.
					for(int i=0;i<4;i++){
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.LMH_GROUP2_TITLES[i], SSConstant.LMH_GROUP2_KEYS[i], 
										SSConstant.LMH_GROUP2_TITLES[i],SSConstant.LMH_GROUP2_KEYS[i]),
										SSConstant.NINETEEN_NUMBERS,
										TOP_GROUP_KEY+i);
						if(i<3){
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[0], SSConstant.DINGWEI_KEYS[0], SSConstant.LQH_GROUP_TITLES[i],SSConstant.LQH_GROUP_KEYS[i]), 
									SSConstant.NINETEEN_NUMBERS,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[1], SSConstant.DINGWEI_KEYS[1], SSConstant.LQH_GROUP_TITLES[i],SSConstant.LQH_GROUP_KEYS[i]), 
									SSConstant.HEZHI_DX,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[2], SSConstant.DINGWEI_KEYS[2], SSConstant.LQH_GROUP_TITLES[i],SSConstant.LQH_GROUP_KEYS[i]), 
									SSConstant.HEZHI_JO,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[3], SSConstant.DINGWEI_KEYS[3], SSConstant.LQH_GROUP_TITLES[i],SSConstant.LQH_GROUP_KEYS[i]), 
									SSConstant.HEZHI_ZH,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[4], SSConstant.DINGWEI_KEYS[4], SSConstant.LQH_GROUP_TITLES[i],SSConstant.LQH_GROUP_KEYS[i]), 
									SSConstant.HEZHI_DZX,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[5], SSConstant.DINGWEI_KEYS[5], SSConstant.LQH_GROUP_TITLES[i],SSConstant.LQH_GROUP_KEYS[i]), 
									SSConstant.HEZHI_012,i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[6], SSConstant.DINGWEI_KEYS[6], SSConstant.LQH_GROUP_TITLES[i],SSConstant.LQH_GROUP_KEYS[i]), 
									SSConstant.HEZHI_SPJ,i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[7], SSConstant.DINGWEI_KEYS[7], SSConstant.LQH_GROUP_TITLES[i],SSConstant.LQH_GROUP_KEYS[i]), 
									SSConstant.NINETEEN_NUMBERS,i);
						}
					}
					break;
				case 17:
					// Same 28-row layout with LQHZW group labels. Only its first grouped row uses
					// the overload that takes two arrays before the group index.
					for(int i=0;i<4;i++){
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.LMH_GROUP2_TITLES[i], SSConstant.LMH_GROUP2_KEYS[i], 
										SSConstant.LMH_GROUP2_TITLES[i],SSConstant.LMH_GROUP2_KEYS[i]),
										SSConstant.TEN_NUMBERS,
										TOP_GROUP_KEY+i);
						if(i<3){
							// Passes TEN_NUMBERS as both arrays, followed by the group index i.
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[0], SSConstant.DINGWEI_KEYS[0], SSConstant.LQHZW_GROUP_TITLES[i],SSConstant.LQHZW_GROUP_KEYS[i]), 
									SSConstant.TEN_NUMBERS,SSConstant.TEN_NUMBERS,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[1], SSConstant.DINGWEI_KEYS[1], SSConstant.LQHZW_GROUP_TITLES[i],SSConstant.LQHZW_GROUP_KEYS[i]), 
									SSConstant.HEZHI_DX,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[2], SSConstant.DINGWEI_KEYS[2], SSConstant.LQHZW_GROUP_TITLES[i],SSConstant.LQHZW_GROUP_KEYS[i]), 
									SSConstant.HEZHI_JO,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[3], SSConstant.DINGWEI_KEYS[3], SSConstant.LQHZW_GROUP_TITLES[i],SSConstant.LQHZW_GROUP_KEYS[i]), 
									SSConstant.HEZHI_ZH,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[4], SSConstant.DINGWEI_KEYS[4], SSConstant.LQHZW_GROUP_TITLES[i],SSConstant.LQHZW_GROUP_KEYS[i]), 
									SSConstant.HEZHI_DZX,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[5], SSConstant.DINGWEI_KEYS[5], SSConstant.LQHZW_GROUP_TITLES[i],SSConstant.LQHZW_GROUP_KEYS[i]), 
									SSConstant.HEZHI_012,i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[6], SSConstant.DINGWEI_KEYS[6], SSConstant.LQHZW_GROUP_TITLES[i],SSConstant.LQHZW_GROUP_KEYS[i]), 
									SSConstant.HEZHI_SPJ,i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[7], SSConstant.DINGWEI_KEYS[7], SSConstant.LQHZW_GROUP_TITLES[i],SSConstant.LQHZW_GROUP_KEYS[i]), 
									SSConstant.TEN_NUMBERS,i);
						}
					}
					break;
				case 18:
					// Same 28-row layout with LQC group labels and TEN_NUMBERS.
					for(int i=0;i<4;i++){
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.LMH_GROUP2_TITLES[i], SSConstant.LMH_GROUP2_KEYS[i], 
										SSConstant.LMH_GROUP2_TITLES[i],SSConstant.LMH_GROUP2_KEYS[i]),
										SSConstant.TEN_NUMBERS,
										TOP_GROUP_KEY+i);
						if(i<3){
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[0], SSConstant.DINGWEI_KEYS[0], SSConstant.LQC_GROUP_TITLES[i],SSConstant.LQC_GROUP_KEYS[i]), 
									SSConstant.TEN_NUMBERS,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[1], SSConstant.DINGWEI_KEYS[1], SSConstant.LQC_GROUP_TITLES[i],SSConstant.LQC_GROUP_KEYS[i]), 
									SSConstant.HEZHI_DX,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[2], SSConstant.DINGWEI_KEYS[2], SSConstant.LQC_GROUP_TITLES[i],SSConstant.LQC_GROUP_KEYS[i]), 
									SSConstant.HEZHI_JO,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[3], SSConstant.DINGWEI_KEYS[3], SSConstant.LQC_GROUP_TITLES[i],SSConstant.LQC_GROUP_KEYS[i]), 
									SSConstant.HEZHI_ZH,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[4], SSConstant.DINGWEI_KEYS[4], SSConstant.LQC_GROUP_TITLES[i],SSConstant.LQC_GROUP_KEYS[i]), 
									SSConstant.HEZHI_DZX,
									i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[5], SSConstant.DINGWEI_KEYS[5], SSConstant.LQC_GROUP_TITLES[i],SSConstant.LQC_GROUP_KEYS[i]), 
									SSConstant.HEZHI_012,i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[6], SSConstant.DINGWEI_KEYS[6], SSConstant.LQC_GROUP_TITLES[i],SSConstant.LQC_GROUP_KEYS[i]), 
									SSConstant.HEZHI_SPJ,i);
							ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[7], SSConstant.DINGWEI_KEYS[7], SSConstant.LQC_GROUP_TITLES[i],SSConstant.LQC_GROUP_KEYS[i]), 
									SSConstant.TEN_NUMBERS,i);
						}
					}
					break;
				case 19:
					// Cases 19 to 23 share one shape: rows 0–2 pair an array with its *_VALUES
					// array, rows 3–5 use a single array, and rows 6–7 are paired again.
					ssbase.addSsrowBase(SSConstant.SPJ_TITLES[0], SSConstant.SPJ_KEYS[0], SSConstant.BW_SPJ,SSConstant.BW_SPJ_VALUES);
					ssbase.addSsrowBase(SSConstant.SPJ_TITLES[1], SSConstant.SPJ_KEYS[1], SSConstant.SW_SPJ,SSConstant.SW_SPJ_VALUES);
					ssbase.addSsrowBase(SSConstant.SPJ_TITLES[2], SSConstant.SPJ_KEYS[2], SSConstant.GW_SPJ,SSConstant.GW_SPJ_VALUES);
					ssbase.addSsrowBase(SSConstant.SPJ_TITLES[3], SSConstant.SPJ_KEYS[3], SSConstant.SM_GS_1);
					ssbase.addSsrowBase(SSConstant.SPJ_TITLES[4], SSConstant.SPJ_KEYS[4], SSConstant.PM_GS);
					ssbase.addSsrowBase(SSConstant.SPJ_TITLES[5], SSConstant.SPJ_KEYS[5], SSConstant.JM_GS_1);
					ssbase.addSsrowBase(SSConstant.SPJ_TITLES[6], SSConstant.SPJ_KEYS[6], SSConstant.SPJ_ZUX,SSConstant.SPJ_ZUX_VALUES);
					ssbase.addSsrowBase(SSConstant.SPJ_TITLES[7], SSConstant.SPJ_KEYS[7], SSConstant.SPJ_DANX,SSConstant.SPJ_DANX_VALUES);
					break;
				case 20:
					ssbase.addSsrowBase(SSConstant.LGC_TITLES[0], SSConstant.LGC_KEYS[0], SSConstant.BW_LGC,SSConstant.BW_LGC_VALUES);
					ssbase.addSsrowBase(SSConstant.LGC_TITLES[1], SSConstant.LGC_KEYS[1], SSConstant.SW_LGC,SSConstant.SW_LGC_VALUES);
					ssbase.addSsrowBase(SSConstant.LGC_TITLES[2], SSConstant.LGC_KEYS[2], SSConstant.GW_LGC,SSConstant.GW_LGC_VALUES);
					ssbase.addSsrowBase(SSConstant.LGC_TITLES[3], SSConstant.LGC_KEYS[3], SSConstant.LM_GS_1);
					ssbase.addSsrowBase(SSConstant.LGC_TITLES[4], SSConstant.LGC_KEYS[4], SSConstant.GM_GS);
					ssbase.addSsrowBase(SSConstant.LGC_TITLES[5], SSConstant.LGC_KEYS[5], SSConstant.CM_GS);
					ssbase.addSsrowBase(SSConstant.LGC_TITLES[6], SSConstant.LGC_KEYS[6], SSConstant.LGC_ZUX,SSConstant.LGC_ZUX_VALUES);
					ssbase.addSsrowBase(SSConstant.LGC_TITLES[7], SSConstant.LGC_KEYS[7], SSConstant.LGC_DANX,SSConstant.LGC_DANX_VALUES);
					break;
				case 21:
					ssbase.addSsrowBase(SSConstant.FGZ_TITLES[0], SSConstant.FGZ_KEYS[0], SSConstant.BW_FGZ,SSConstant.BW_FGZ_VALUES);
					ssbase.addSsrowBase(SSConstant.FGZ_TITLES[1], SSConstant.FGZ_KEYS[1], SSConstant.SW_FGZ,SSConstant.SW_FGZ_VALUES);
					ssbase.addSsrowBase(SSConstant.FGZ_TITLES[2], SSConstant.FGZ_KEYS[2], SSConstant.GW_FGZ,SSConstant.GW_FGZ_VALUES);
					ssbase.addSsrowBase(SSConstant.FGZ_TITLES[3], SSConstant.FGZ_KEYS[3], SSConstant.FM_GS);
					ssbase.addSsrowBase(SSConstant.FGZ_TITLES[4], SSConstant.FGZ_KEYS[4], SSConstant.GM_GS_1);
					ssbase.addSsrowBase(SSConstant.FGZ_TITLES[5], SSConstant.FGZ_KEYS[5], SSConstant.ZM_GS);
					ssbase.addSsrowBase(SSConstant.FGZ_TITLES[6], SSConstant.FGZ_KEYS[6], SSConstant.FGZ_ZUX,SSConstant.FGZ_ZUX_VALUES);
					ssbase.addSsrowBase(SSConstant.FGZ_TITLES[7], SSConstant.FGZ_KEYS[7], SSConstant.FGZ_DANX,SSConstant.FGZ_DANX_VALUES);
					break;
				case 22:
					ssbase.addSsrowBase(SSConstant.CXT_TITLES[0], SSConstant.CXT_KEYS[0], SSConstant.BW_CXT,SSConstant.BW_CXT_VALUES);
					ssbase.addSsrowBase(SSConstant.CXT_TITLES[1], SSConstant.CXT_KEYS[1], SSConstant.SW_CXT,SSConstant.SW_CXT_VALUES);
					ssbase.addSsrowBase(SSConstant.CXT_TITLES[2], SSConstant.CXT_KEYS[2], SSConstant.GW_CXT,SSConstant.GW_CXT_VALUES);
					ssbase.addSsrowBase(SSConstant.CXT_TITLES[3], SSConstant.CXT_KEYS[3], SSConstant.CM_GS_1);
					ssbase.addSsrowBase(SSConstant.CXT_TITLES[4], SSConstant.CXT_KEYS[4], SSConstant.XM_GS);
					ssbase.addSsrowBase(SSConstant.CXT_TITLES[5], SSConstant.CXT_KEYS[5], SSConstant.TM_GS_1);
					ssbase.addSsrowBase(SSConstant.CXT_TITLES[6], SSConstant.CXT_KEYS[6], SSConstant.CXT_ZUX,SSConstant.CXT_ZUX_VALUES);
					ssbase.addSsrowBase(SSConstant.CXT_TITLES[7], SSConstant.CXT_KEYS[7], SSConstant.CXT_DANX,SSConstant.CXT_DANX_VALUES);
					break;
				case 23:
					ssbase.addSsrowBase(SSConstant.RWL_TITLES[0], SSConstant.RWL_KEYS[0], SSConstant.BW_RWL,SSConstant.BW_RWL_VALUES);
					ssbase.addSsrowBase(SSConstant.RWL_TITLES[1], SSConstant.RWL_KEYS[1], SSConstant.SW_RWL,SSConstant.SW_RWL_VALUES);
					ssbase.addSsrowBase(SSConstant.RWL_TITLES[2], SSConstant.RWL_KEYS[2], SSConstant.GW_RWL,SSConstant.GW_RWL_VALUES);
					ssbase.addSsrowBase(SSConstant.RWL_TITLES[3], SSConstant.RWL_KEYS[3], SSConstant.RM_GS);
					ssbase.addSsrowBase(SSConstant.RWL_TITLES[4], SSConstant.RWL_KEYS[4], SSConstant.WM_GS);
					ssbase.addSsrowBase(SSConstant.RWL_TITLES[5], SSConstant.RWL_KEYS[5], SSConstant.LM_GS);
					ssbase.addSsrowBase(SSConstant.RWL_TITLES[6], SSConstant.RWL_KEYS[6], SSConstant.RWL_ZUX,SSConstant.RWL_ZUX_VALUES);
					ssbase.addSsrowBase(SSConstant.RWL_TITLES[7], SSConstant.RWL_KEYS[7], SSConstant.RWL_DANX,SSConstant.RWL_DANX_VALUES);
					break;
				case 24:
					// Seven rows in all: three share FQ4 and four share FOUR_NUMBERS. FQ4_TITLES
					// and FQ4_KEYS are read at positions 0–6 only.
					ssbase.addSsrowBase(SSConstant.FQ4_TITLES[0], SSConstant.FQ4_KEYS[0], SSConstant.FQ4);
					ssbase.addSsrowBase(SSConstant.FQ4_TITLES[1], SSConstant.FQ4_KEYS[1], SSConstant.FQ4);
					ssbase.addSsrowBase(SSConstant.FQ4_TITLES[2], SSConstant.FQ4_KEYS[2], SSConstant.FQ4);
					ssbase.addSsrowBase(SSConstant.FQ4_TITLES[3], SSConstant.FQ4_KEYS[3], SSConstant.FOUR_NUMBERS);
					ssbase.addSsrowBase(SSConstant.FQ4_TITLES[4], SSConstant.FQ4_KEYS[4], SSConstant.FOUR_NUMBERS);
					ssbase.addSsrowBase(SSConstant.FQ4_TITLES[5], SSConstant.FQ4_KEYS[5], SSConstant.FOUR_NUMBERS);
					ssbase.addSsrowBase(SSConstant.FQ4_TITLES[6], SSConstant.FQ4_KEYS[6], SSConstant.FOUR_NUMBERS);
					break;
				case 25:
					// Eight rows: three over FQ5 and five over FQ5_3.
					ssbase.addSsrowBase(SSConstant.FQ5_TITLES[0], SSConstant.FQ5_KEYS[0], SSConstant.FQ5);
					ssbase.addSsrowBase(SSConstant.FQ5_TITLES[1], SSConstant.FQ5_KEYS[1], SSConstant.FQ5);
					ssbase.addSsrowBase(SSConstant.FQ5_TITLES[2], SSConstant.FQ5_KEYS[2], SSConstant.FQ5);
					ssbase.addSsrowBase(SSConstant.FQ5_TITLES[3], SSConstant.FQ5_KEYS[3], SSConstant.FQ5_3);
					ssbase.addSsrowBase(SSConstant.FQ5_TITLES[4], SSConstant.FQ5_KEYS[4], SSConstant.FQ5_3);
					ssbase.addSsrowBase(SSConstant.FQ5_TITLES[5], SSConstant.FQ5_KEYS[5], SSConstant.FQ5_3);
					ssbase.addSsrowBase(SSConstant.FQ5_TITLES[6], SSConstant.FQ5_KEYS[6], SSConstant.FQ5_3);
					ssbase.addSsrowBase(SSConstant.FQ5_TITLES[7], SSConstant.FQ5_KEYS[7], SSConstant.FQ5_3);
					break;
				case 26:
					// Two rows, both over TEN_NUMBERS.
					ssbase.addSsrowBase(SSConstant.FJS_TITLES[0], 
							SSConstant.FJS_KEYS[0], SSConstant.TEN_NUMBERS);
					ssbase.addSsrowBase(SSConstant.FJS_TITLES[1], 
							SSConstant.FJS_KEYS[1], SSConstant.TEN_NUMBERS);
					break;
				case 27:
					// Eight single-array rows; case 28 below builds six.
					ssbase.addSsrowBase(SSConstant.TMH1_TITLES[0], SSConstant.TMH1_KEYS[0], SSConstant.DSH_TMH1);
					ssbase.addSsrowBase(SSConstant.TMH1_TITLES[1], SSConstant.TMH1_KEYS[1], SSConstant.XSH_TMH1);
					ssbase.addSsrowBase(SSConstant.TMH1_TITLES[2], SSConstant.TMH1_KEYS[2], SSConstant.JSH_TMH1);
					ssbase.addSsrowBase(SSConstant.TMH1_TITLES[3], SSConstant.TMH1_KEYS[3], SSConstant.OSH_TMH1);
					ssbase.addSsrowBase(SSConstant.TMH1_TITLES[4], SSConstant.TMH1_KEYS[4], SSConstant.ZSH_TMH1);
					ssbase.addSsrowBase(SSConstant.TMH1_TITLES[5], SSConstant.TMH1_KEYS[5], SSConstant.HSH_TMH1);
					ssbase.addSsrowBase(SSConstant.TMH1_TITLES[6], SSConstant.TMH1_KEYS[6], SSConstant.YINSH_TMH1);
					ssbase.addSsrowBase(SSConstant.TMH1_TITLES[7], SSConstant.TMH1_KEYS[7], SSConstant.YANGSH_TMH1);
					break;
				case 28:
					// Six single-array rows, so TMH2_TITLES and TMH2_KEYS are read at positions
					// 0–5 only.
					ssbase.addSsrowBase(SSConstant.TMH2_TITLES[0], SSConstant.TMH2_KEYS[0], SSConstant.LU0SH_TMH2);
					ssbase.addSsrowBase(SSConstant.TMH2_TITLES[1], SSConstant.TMH2_KEYS[1], SSConstant.LU1SH_TMH2);
					ssbase.addSsrowBase(SSConstant.TMH2_TITLES[2], SSConstant.TMH2_KEYS[2], SSConstant.LU2SH_TMH2);
					ssbase.addSsrowBase(SSConstant.TMH2_TITLES[3], SSConstant.TMH2_KEYS[3], SSConstant.DSH_TMH2);
					ssbase.addSsrowBase(SSConstant.TMH2_TITLES[4], SSConstant.TMH2_KEYS[4], SSConstant.ZSH_TMH2);
					ssbase.addSsrowBase(SSConstant.TMH2_TITLES[5], SSConstant.TMH2_KEYS[5], SSConstant.XSH_TMH2);
					break;
				case 29:// 胆码
					// Six groups, i = 0 to 5, each with two rows, TEN_NUMBERS then FOUR_NUMBERS,
					// for 12 rows. Both rows are built with the extra false argument to SSRowBase,
					// which case 46 also passes.
					for(int i=0;i<6;i++){
						// DANMA_TITLES[0]+(i+1) concatenates the title and the pass number as
						// strings, so the six first rows get the suffixes 1 to 6. The second row's
						// title has no suffix.
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DANMA_TITLES[0]+(i+1), SSConstant.DANMA_KEYS[0], 
										SSConstant.DANMA_GROUP_TITLES[i],SSConstant.DANMA_GROUP_KEYS[i],false), 
										SSConstant.TEN_NUMBERS,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DANMA_TITLES[1], SSConstant.DANMA_KEYS[1], 
										SSConstant.DANMA_GROUP_TITLES[i],SSConstant.DANMA_GROUP_KEYS[i],false), 
										SSConstant.FOUR_NUMBERS,
										i);
					}
					break;
				case 30:
					// Six rows in all: row 0 takes ZXJJ_ZXJJ, and rows 1–5 each take TEN_NUMBERS.
					ssbase.addSsrowBase(SSConstant.ZXJJ_TITLES[0], SSConstant.ZXJJ_KEYS[0], SSConstant.ZXJJ_ZXJJ);
					ssbase.addSsrowBase(SSConstant.ZXJJ_TITLES[1], 
							SSConstant.ZXJJ_KEYS[1], SSConstant.TEN_NUMBERS);
					ssbase.addSsrowBase(SSConstant.ZXJJ_TITLES[2], 
							SSConstant.ZXJJ_KEYS[2], SSConstant.TEN_NUMBERS);
					ssbase.addSsrowBase(SSConstant.ZXJJ_TITLES[3], 
							SSConstant.ZXJJ_KEYS[3], SSConstant.TEN_NUMBERS);
					ssbase.addSsrowBase(SSConstant.ZXJJ_TITLES[4], 
							SSConstant.ZXJJ_KEYS[4], SSConstant.TEN_NUMBERS);
					ssbase.addSsrowBase(SSConstant.ZXJJ_TITLES[5], 
							SSConstant.ZXJJ_KEYS[5], SSConstant.TEN_NUMBERS);
					break;
				case 31:
					// Cases 31 and 40 to 45 call setSsrowBase with one whole array and the title's
					// key from SSConstant.KEYS, instead of adding rows one by one.
					ssbase.setSsrowBase(SSConstant.ZUXLM, key);
					break;
				case 32:// 两位数 00-99
					// Builds 100 two-character strings. i = 7 becomes "07" through the "0" prefix
					// and i = 42 stays "42", so every entry has exactly two digits, in order from
					// "00" to "99".
					String[] arry = new String[100];
					for(int i=0;i<100;i++){
						arry[i] = (i<10)?("0"+i):(i+"");
					}
					ssbase.setSsrowBase(arry, key);
					break;
				case 33:
					// Seven rows, all over FOUR_NUMBERS.
					ssbase.addSsrowBase(SSConstant.C4YS_TITLES[0], SSConstant.C4YS_KEYS[0], SSConstant.FOUR_NUMBERS);
					ssbase.addSsrowBase(SSConstant.C4YS_TITLES[1], SSConstant.C4YS_KEYS[1], SSConstant.FOUR_NUMBERS);
					ssbase.addSsrowBase(SSConstant.C4YS_TITLES[2], SSConstant.C4YS_KEYS[2], SSConstant.FOUR_NUMBERS);
					ssbase.addSsrowBase(SSConstant.C4YS_TITLES[3], SSConstant.C4YS_KEYS[3], SSConstant.FOUR_NUMBERS);
					ssbase.addSsrowBase(SSConstant.C4YS_TITLES[4], SSConstant.C4YS_KEYS[4], SSConstant.FOUR_NUMBERS);
					ssbase.addSsrowBase(SSConstant.C4YS_TITLES[5], SSConstant.C4YS_KEYS[5], SSConstant.FOUR_NUMBERS);
					ssbase.addSsrowBase(SSConstant.C4YS_TITLES[6], SSConstant.C4YS_KEYS[6], SSConstant.FOUR_NUMBERS);
					break;
				case 34:
					// Eight rows: the first three over FIVE_NUMBERS and the last five over
					// FOUR_NUMBERS.
					ssbase.addSsrowBase(SSConstant.C5YS_TITLES[0], SSConstant.C5YS_KEYS[0], SSConstant.FIVE_NUMBERS);
					ssbase.addSsrowBase(SSConstant.C5YS_TITLES[1], SSConstant.C5YS_KEYS[1], SSConstant.FIVE_NUMBERS);
					ssbase.addSsrowBase(SSConstant.C5YS_TITLES[2], SSConstant.C5YS_KEYS[2], SSConstant.FIVE_NUMBERS);
					ssbase.addSsrowBase(SSConstant.C5YS_TITLES[3], SSConstant.C5YS_KEYS[3], SSConstant.FOUR_NUMBERS);
					ssbase.addSsrowBase(SSConstant.C5YS_TITLES[4], SSConstant.C5YS_KEYS[4], SSConstant.FOUR_NUMBERS);
					ssbase.addSsrowBase(SSConstant.C5YS_TITLES[5], SSConstant.C5YS_KEYS[5], SSConstant.FOUR_NUMBERS);
					ssbase.addSsrowBase(SSConstant.C5YS_TITLES[6], SSConstant.C5YS_KEYS[6], SSConstant.FOUR_NUMBERS);
					ssbase.addSsrowBase(SSConstant.C5YS_TITLES[7], SSConstant.C5YS_KEYS[7], SSConstant.FOUR_NUMBERS);
					break;
				case 35:
					// Four rows, one for each of the Z6LM and Z3LM arrays.
					ssbase.addSsrowBase(SSConstant.Z3Z6LM_TITLES[0], SSConstant.Z3Z6LM_KEYS[0], SSConstant.Z6LM_1);
					ssbase.addSsrowBase(SSConstant.Z3Z6LM_TITLES[1], SSConstant.Z3Z6LM_KEYS[1], SSConstant.Z6LM_2);
					ssbase.addSsrowBase(SSConstant.Z3Z6LM_TITLES[2], SSConstant.Z3Z6LM_KEYS[2], SSConstant.Z3LM_1);
					ssbase.addSsrowBase(SSConstant.Z3Z6LM_TITLES[3], SSConstant.Z3Z6LM_KEYS[3], SSConstant.Z3LM_2);
					break;
				case 36:// 类型
					// Row 0 takes one array; rows 1 and 2 each pair an array with its *_VALUES
					// array.
					ssbase.addSsrowBase(SSConstant.LEIXING_TITLES[0], SSConstant.LEIXING_KEYS[0], SSConstant.LEIXING);
					ssbase.addSsrowBase(SSConstant.LEIXING_TITLES[1], SSConstant.LEIXING_KEYS[1], SSConstant.XINGTAI_LEIXING,SSConstant.XINGTAI_LEIXING_VALUES);
					ssbase.addSsrowBase(SSConstant.LEIXING_TITLES[2], SSConstant.LEIXING_KEYS[2], SSConstant.LIANHAO_LEIXING,SSConstant.LIANHAO_LEIXING_VALUES);
					break;
				case 37:
					// Same eight-row, three-group layout as case 0, labelled with SHUNXU groups.
					// Cases 38 and 39 below run four groups, so they have 32 rows each.
					for(int i=0;i<3;i++){
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[0], SSConstant.DINGWEI_KEYS[0], 
										SSConstant.SHUNXU_GROUP_TITLES[i],SSConstant.SHUNXU_GROUP_KEYS[i]), 
								SSConstant.TEN_NUMBERS,
								i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[1], SSConstant.DINGWEI_KEYS[1], 
										SSConstant.SHUNXU_GROUP_TITLES[i],SSConstant.SHUNXU_GROUP_KEYS[i]), 
										SSConstant.HEZHI_DX,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[2], SSConstant.DINGWEI_KEYS[2], 
										SSConstant.SHUNXU_GROUP_TITLES[i],SSConstant.SHUNXU_GROUP_KEYS[i]), 
										SSConstant.HEZHI_JO,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[3], SSConstant.DINGWEI_KEYS[3], 
										SSConstant.SHUNXU_GROUP_TITLES[i],SSConstant.SHUNXU_GROUP_KEYS[i]), 
										SSConstant.HEZHI_ZH,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[4], SSConstant.DINGWEI_KEYS[4], 
										SSConstant.SHUNXU_GROUP_TITLES[i],SSConstant.SHUNXU_GROUP_KEYS[i]), 
										SSConstant.HEZHI_DZX,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[5], SSConstant.DINGWEI_KEYS[5], 
										SSConstant.SHUNXU_GROUP_TITLES[i],SSConstant.SHUNXU_GROUP_KEYS[i]), 
										SSConstant.HEZHI_012,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[6], SSConstant.DINGWEI_KEYS[6], 
										SSConstant.SHUNXU_GROUP_TITLES[i],SSConstant.SHUNXU_GROUP_KEYS[i]), 
										SSConstant.HEZHI_SPJ,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[7], SSConstant.DINGWEI_KEYS[7], 
										SSConstant.SHUNXU_GROUP_TITLES[i],SSConstant.SHUNXU_GROUP_KEYS[i]), 
										SSConstant.TEN_NUMBERS,
										i);
					}
					break;
				case 38:
					for(int i=0;i<4;i++){
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[0], SSConstant.DINGWEI_KEYS[0], 
										SSConstant.ZHIXYL_GROUP_TITLES[i],SSConstant.ZHIXYL_GROUP_KEYS[i]), 
										SSConstant.TEN_NUMBERS,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[1], SSConstant.DINGWEI_KEYS[1], 
										SSConstant.ZHIXYL_GROUP_TITLES[i],SSConstant.ZHIXYL_GROUP_KEYS[i]), 
										SSConstant.HEZHI_DX,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[2], SSConstant.DINGWEI_KEYS[2], 
										SSConstant.ZHIXYL_GROUP_TITLES[i],SSConstant.ZHIXYL_GROUP_KEYS[i]), 
										SSConstant.HEZHI_JO,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[3], SSConstant.DINGWEI_KEYS[3], 
										SSConstant.ZHIXYL_GROUP_TITLES[i],SSConstant.ZHIXYL_GROUP_KEYS[i]), 
										SSConstant.HEZHI_ZH,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[4], SSConstant.DINGWEI_KEYS[4], 
										SSConstant.ZHIXYL_GROUP_TITLES[i],SSConstant.ZHIXYL_GROUP_KEYS[i]), 
										SSConstant.HEZHI_DZX,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[5], SSConstant.DINGWEI_KEYS[5], 
										SSConstant.ZHIXYL_GROUP_TITLES[i],SSConstant.ZHIXYL_GROUP_KEYS[i]), 
										SSConstant.HEZHI_012,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[6], SSConstant.DINGWEI_KEYS[6], 
										SSConstant.ZHIXYL_GROUP_TITLES[i],SSConstant.ZHIXYL_GROUP_KEYS[i]),
										SSConstant.HEZHI_SPJ,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[7], SSConstant.DINGWEI_KEYS[7], 
										SSConstant.ZHIXYL_GROUP_TITLES[i],SSConstant.ZHIXYL_GROUP_KEYS[i]), 
										SSConstant.TEN_NUMBERS,
										i);
					}
					break;
				case 39:
					for(int i=0;i<4;i++){
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[0], SSConstant.DINGWEI_KEYS[0], 
										SSConstant.ZUXYL_GROUP_TITLES[i],SSConstant.ZUXYL_GROUP_KEYS[i]), 
										SSConstant.TEN_NUMBERS,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[1], SSConstant.DINGWEI_KEYS[1], 
										SSConstant.ZUXYL_GROUP_TITLES[i],SSConstant.ZUXYL_GROUP_KEYS[i]), 
										SSConstant.HEZHI_DX,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[2], SSConstant.DINGWEI_KEYS[2], 
										SSConstant.ZUXYL_GROUP_TITLES[i],SSConstant.ZUXYL_GROUP_KEYS[i]), 
										SSConstant.HEZHI_JO,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[3], SSConstant.DINGWEI_KEYS[3], 
										SSConstant.ZUXYL_GROUP_TITLES[i],SSConstant.ZUXYL_GROUP_KEYS[i]), 
										SSConstant.HEZHI_ZH,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[4], SSConstant.DINGWEI_KEYS[4], 
										SSConstant.ZUXYL_GROUP_TITLES[i],SSConstant.ZUXYL_GROUP_KEYS[i]), 
										SSConstant.HEZHI_DZX,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[5], SSConstant.DINGWEI_KEYS[5], 
										SSConstant.ZUXYL_GROUP_TITLES[i],SSConstant.ZUXYL_GROUP_KEYS[i]), 
										SSConstant.HEZHI_012,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[6], SSConstant.DINGWEI_KEYS[6], 
										SSConstant.ZUXYL_GROUP_TITLES[i],SSConstant.ZUXYL_GROUP_KEYS[i]), 
										SSConstant.HEZHI_SPJ,
										i);
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.DINGWEI_TITLES[7], SSConstant.DINGWEI_KEYS[7], 
										SSConstant.ZUXYL_GROUP_TITLES[i],SSConstant.ZUXYL_GROUP_KEYS[i]), 
										SSConstant.TEN_NUMBERS,
										i);
					}
					break;
				case 40:
					// Each of cases 40 to 45 hands setSsrowBase a different SSConstant array,
					// using the same key lookup as case 31.
					ssbase.setSsrowBase(SSConstant.LMHZW3M, key);
					break;
				case 41:
					ssbase.setSsrowBase(SSConstant.LMCZH3M, key);
					break;
				case 42:
					ssbase.setSsrowBase(SSConstant.WN4M, key);
					break;
				case 43:
					ssbase.setSsrowBase(SSConstant.WN5M, key);
					break;
				case 44:
					ssbase.setSsrowBase(SSConstant.WN6M, key);
					break;
				case 45:
					ssbase.setSsrowBase(SSConstant.WN7M, key);
					break;
				case 46:
					// Four groups, i = 0 to 3, each with a TEN_NUMBERS row and a second row, both
					// built with the false flag.
					for(int i=0;i<4;i++){
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.LMHC_TITLES[0], SSConstant.LMHC_KEYS[0], 
										SSConstant.LMHC_GROUP_TITLES[i],SSConstant.LMHC_GROUP_KEYS[i],false), 
										SSConstant.TEN_NUMBERS,
										i);
						// Group 0's second row gets SEVEN_NUMBERS; groups 1–3 get THREE_NUMBERS.
						ssbase.addSsrowBase(
								new SSRowBase(SSConstant.LMHC_TITLES[1], SSConstant.LMHC_KEYS[1], 
										SSConstant.LMHC_GROUP_TITLES[i],SSConstant.LMHC_GROUP_KEYS[i],false), 
										(i==0)?SSConstant.SEVEN_NUMBERS:SSConstant.THREE_NUMBERS,
										i);
					}
					break;
				}
				// Added after the switch, so every title index yields exactly one panel whatever
				// its case built.
				zbList.add(ssbase);
				// Passes the title as both the first and second argument, with false, so this list
				// starts with every title unselected.
				numberList4.add(new SSItem(SSConstant.TITLES[index],SSConstant.TITLES[index],false));
			}
		}
	}
	
	/**
	 * 设置全部完成、全部清除
	 * @param lotId
	 * @param type
	 */
	public void setNumberAllValues(String lotId,boolean type){
		// Rebuilds rather than edits: the five digit lists are cleared and refilled with new
		// SSItem objects carrying type, so item references taken earlier are no longer in the
		// lists. numberList4 and zbList are left untouched. lotId is dereferenced directly, so it
		// must not be null.
		numberList1.clear();
		numberList2.clear();
		numberList3.clear();
		numberList14.clear();
		numberList15.clear();
		// For these three ids only numberList1 is refilled; the other four lists stay empty after
		// the clear.
		if(lotId.equals("ssq")||lotId.equals("ssq-blue")||lotId.equals("dlt")){
			// max is an exclusive bound and the loop starts at 1. So 34 gives items "01" to "33"
			// (33 items), 17 gives 16 items and 36 gives 35 items.
			int max = 34;
			if(lotId.equals("ssq-blue")){
				max = 17;
			}else if(lotId.equals("dlt")){
				max = 36;
			}
			for(int i=1;i<max;i++){
				// Numbers below 10 get a leading zero, so 5 becomes "05" while 12 stays "12",
				// keeping every item two characters long.
				if(i<10){
					numberList1.add(new SSItem("0"+i,type));
				}else{
					numberList1.add(new SSItem(""+i,type));
				}
			}
		}else{
			// Every other id, including those passing isP5SuoShui, gets ten items "0" to "9" in
			// each of the five lists, 50 items in all.
			for(int i=0;i<10;i++){
				numberList1.add(new SSItem(i+"", type));
				numberList2.add(new SSItem(i+"", type));
				numberList3.add(new SSItem(i+"", type));
				numberList14.add(new SSItem(i+"", type));
				numberList15.add(new SSItem(i+"", type));
			}
		}
	}
	
	/**
	 * 设置反选
	 * @param lotId
	 */
	public void setNumberReverseValues(String lotId){
		// Toggles isSelected on the existing items in place and adds or removes nothing. Each list
		// must already hold the items indexed here, or get throws IndexOutOfBoundsException. After
		// the constructor these lists are empty for "ssq", "ssq-blue", "dlt" and isP5SuoShui ids,
		// so setNumberAllValues has to run first for them.
		if(lotId.equals("ssq")||lotId.equals("ssq-blue")||lotId.equals("dlt")){
			// These counts are one below the max values in setNumberAllValues because this loop
			// starts at 0. So 33, 16 and 35 match the item counts built there.
			int max = 33;
			if(lotId.equals("ssq-blue")){
				max = 16;
			}else if(lotId.equals("dlt")){
				max = 35;
			}
			for(int i=0;i<max;i++){
				SSItem item = numberList1.get(i);
				item.setSelected(!item.isSelected());
			}
		}else{
			// Flips all five lists, ten items each, in one pass. Lists 14 and 15 are flipped even
			// for ids whose random selection never touches them.
			for(int i=0;i<10;i++){
				SSItem item = numberList1.get(i);
				item.setSelected(!item.isSelected());
				SSItem item2 = numberList2.get(i);
				item2.setSelected(!item2.isSelected());
				SSItem item3 = numberList3.get(i);
				item3.setSelected(!item3.isSelected());
				SSItem item14 = numberList14.get(i);
				item14.setSelected(!item14.isSelected());
				SSItem item15 = numberList15.get(i);
				item15.setSelected(!item15.isSelected());
			}
		}
	}
	
	/**
	 * 设置随机
	 * @param lotId
	 */
	public void setNumberRandomValues(String lotId){
		// Starts from a clean state: every digit list is rebuilt with all items unselected, so
		// only the items picked below end up selected.
		setNumberAllValues(lotId, false);
		
		// 最小动态数
		int mindynamic;
		// 号码总数
		int maxdynamic;
		// mindynamic is the smallest number of picks and maxdynamic the size of the pick space.
		// The pairs are 15 of 33, 6 of 16, 15 of 35, 20 of 50 for isP5SuoShui ids, and 12 of 30
		// otherwise.
		if(lotId.equals("ssq")){
			mindynamic = 15;
			maxdynamic = 33;
		}else if(lotId.equals("ssq-blue")){
			mindynamic = 6;
			maxdynamic = 16;
		}else if(lotId.equals("dlt")){
			mindynamic = 15;
			maxdynamic = 35;
		}else if(SuoshuiUtils.isP5SuoShui(lotId)){
			// Written as subtractions, these evaluate to 20 here and 12 in the default branch.
			mindynamic = 30 - 10;
			maxdynamic = 50;
		}else{
			mindynamic = 30 - 18;
			maxdynamic = 30;
		}
		// Math.random()*6 cast to int gives 0 to 5, so the count lands between mindynamic and
		// mindynamic+5. For "ssq" that is 15 to 20 of 33; for the default ids, 12 to 17 of 30. The
		// count stays below maxdynamic in every branch, so free slots always remain.
		int number = mindynamic + (int)(Math.random()*6);
		// The count comes from Math.random, but the positions come from this separate Random
		// instance.
		Random rand = new Random();
		int index;
		// Marks positions already picked so that none is chosen twice. Its length equals
		// maxdynamic, the range nextInt draws from.
		boolean[] bool = new boolean[maxdynamic];
		// For these ids the whole pick space maps straight onto numberList1, whose size
		// setNumberAllValues has just set to maxdynamic (33, 16 or 35).
		if(lotId.equals("ssq")||lotId.equals("ssq-blue")||lotId.equals("dlt")){
			// 所有球为一个区
			for(int i=0;i<number;i++){
				// Redraws until it hits an unmarked position; the assignment inside the condition
				// leaves that free position in index. Fewer than maxdynamic positions are ever
				// marked, so the loop always ends, though it redraws more often as slots fill.
				while(bool[index = rand.nextInt(maxdynamic)]){
					continue;
				}
				bool[index] = true;
				numberList1.get(index).setSelected(true);
			}
		}else if(SuoshuiUtils.isP5SuoShui(lotId)){
			// Fifty positions split into five blocks of ten: positions 0–9 go to numberList1,
			// 10–19 to numberList2, and so on. Position 37, for example, selects item 7 of
			// numberList14.
			for(int i=0;i<number;i++){
				while(bool[index = rand.nextInt(maxdynamic)]){
					continue;
				}
				bool[index] = true;
				// Subtracting the block start turns a position into an item index 0–9; for
				// example, 23 − 20 = 3 in numberList3.
				if(index<10){
					numberList1.get(index).setSelected(true);
				}else if(index<20){
					numberList2.get(index-10).setSelected(true);
				}else if(index<30){
					numberList3.get(index-20).setSelected(true);
				}else if(index<40){
					numberList14.get(index-30).setSelected(true);
				}else if(index<50){
					numberList15.get(index-40).setSelected(true);
				}
			}
		}else{
			// Thirty positions over the first three lists only; position 15, for example, selects
			// item 5 of numberList2. numberList14 and numberList15 stay fully unselected.
			for(int i=0;i<number;i++){
				while(bool[index = rand.nextInt(maxdynamic)]){
					continue;
				}
				bool[index] = true;
				if(index<10){
					numberList1.get(index).setSelected(true);
				}else if(index<20){
					numberList2.get(index-10).setSelected(true);
				}else if(index<30){
					numberList3.get(index-20).setSelected(true);
				}
			}
		}
	}

	/**
	 * The getters return the live list objects, so a caller that changes an item's flag or the
	 * list itself changes this model's state directly.
	 */
	public List<SSItem> getNumberList1() {
		return numberList1;
	}

	/**
	 * The setters replace the list reference. setNumberAllValues later clears and refills
	 * whichever list is set at that time, and setNumberReverseValues indexes it, so a replacement
	 * list needs enough items for the lot id.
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

	/**
	 * Returns the title list built by the constructor, which no selection method rebuilds.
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
	 * Returns the live panel list in SSConstant.TITLES order; it is empty for the ids that skip
	 * the default branch.
	 */
	public List<SSBase> getZbList() {
		return zbList;
	}

	public void setZbList(List<SSBase> zbList) {
		this.zbList = zbList;
	}

	/**
	 * Base for the group tags of the top rows in cases 13 to 18, which become 17500 to 17503. The
	 * other rows in those panels use the plain group indexes 0 to 2, so the two sets of tags never
	 * overlap.
	 */
	public static final int TOP_GROUP_KEY = 17500;
}
