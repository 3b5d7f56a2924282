/*
 * Builds the indicator setup for one lottery id. The constructor clears the lists inherited from
 * Suoshui and fills two number-label lists. It then makes one SSBase per title in
 * SSConstant.TITLES_DLT_BLUE, giving it ZST items and row definitions, and keeps it in zbList with
 * a matching SSItem in numberList4. Each title picks one branch of an if-else chain, and most
 * branches repeat the same rows for two positions, using the group arrays at index 0 and 1. The
 * static tooltip map is filled before any instance exists and supplies each base's tooltip by
 * exact title.
 */
package net.taltaria.lottery.modules.suoshui.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.taltaria.lottery.modules.suoshui.SSConstant;

/**
 * All configuration happens in the constructor; the class adds only the shared static tooltip map
 * to what Suoshui provides.
 */
public class SuoshuiDLTBlue extends Suoshui
{
  private static final long serialVersionUID = 1L;
  
  /**
   * The lotid is handed to the superclass and also stamped onto every SSBase built below.
   * SSConstant.KEYS_DLT_BLUE must have at least as many entries as SSConstant.TITLES_DLT_BLUE, or
   * the loop throws ArrayIndexOutOfBoundsException. No title may be null, because title.equals is
   * called on it.
   */
  public SuoshuiDLTBlue(String lotid)
  {
    super(lotid);
    // Clears whatever the superclass constructor left in these lists, so that only entries built
    // here remain and zbList positions line up with the loop index. numberList3 and numberList4
    // both start empty; numberList3 stays empty, while numberList4 gets one entry per title at the
    // end of the loop.
    this.numberList1.clear();
    this.numberList2.clear();
    this.numberList3.clear();
    this.numberList4.clear();
    this.zbList.clear();
    // Fills numberList1 with eleven two-character labels. Values below 10 get a leading zero, so
    // i=1 gives "01", i=9 gives "09", and i=10 and i=11 give "10" and "11".
    for (int i = 1; i < 12; i++) {
      if (i < 10) {
        this.numberList1.add(new SSItem("0" + i, true));
      } else {
        this.numberList1.add(new SSItem("" + i, true));
      }
    }
    // Same zero-padding as above, but over 2 to 12. i=2 gives "02", 9 gives "09" and 12 gives
    // "12", which is again eleven labels.
    for (int i= 2; i < 13; i++) {
      if (i < 10) {
        this.numberList2.add(new SSItem("0" + i, true));
      } else {
        this.numberList2.add(new SSItem("" + i, true));
      }
    }
    // One pass per title. Because zbList was cleared and each pass appends exactly once, base i
    // ends up at zbList index i. This matches the setIndex(i) call, and numberList4 holds the same
    // title at the same index.
    for (int i = 0; i < SSConstant.TITLES_DLT_BLUE.length; i++)
    {
      String title = SSConstant.TITLES_DLT_BLUE[i];
      // The key comes from the parallel KEYS_DLT_BLUE array at the same index, so the title and
      // key arrays must stay in the same order.
      SSBase base = new SSBase(title, SSConstant.KEYS_DLT_BLUE[i]);
      // The tooltip is looked up by exact title. A title with no entry in TOOLTIP_DLT_BLUE_MAP,
      // such as "号码胆组", receives null because HashMap.get returns null for an absent key.
      base.setTooltip(TOOLTIP_DLT_BLUE_MAP.get(title));
      base.setLotid(lotid);
      base.setIndex(i);
      // Drops any ZST items already on the base, so the two default items below are the only ones
      // unless a branch replaces them.
      base.clearAllZSTItems();
      // These two default items, with keys "hqd1w" and "hqd2w", survive for the branches from "大小"
      // through "升平降". They also survive for any title that matches no branch; such a title gets
      // no rows at all. Every later branch clears them and adds its own.
      base.addZSTItem("后区第1位" + title, "hqd1w");
      base.addZSTItem("后区第2位" + title, "hqd2w");
      // Titles are compared with equals in order, and the first match wins. The six branches from
      // here through "大中小" differ only in the value array passed, and each adds one row per
      // position with keys "num1" and "num2".
      if (title.equals("大小"))
      {
        base.addSsrowBase("第一位", "num1", SSConstant.SSQ_DX);
        base.addSsrowBase("第二位", "num2", SSConstant.SSQ_DX);
      }
      else if (title.equals("奇偶"))
      {
        base.addSsrowBase("第一位", "num1", SSConstant.SSQ_JO);
        base.addSsrowBase("第二位", "num2", SSConstant.SSQ_JO);
      }
      else if (title.equals("质合"))
      {
        base.addSsrowBase("第一位", "num1", SSConstant.SSQ_ZH);
        base.addSsrowBase("第二位", "num2", SSConstant.SSQ_ZH);
      }
      else if (title.equals("五行"))
      {
        base.addSsrowBase("第一位", "num1", SSConstant.SSQ_WX);
        base.addSsrowBase("第二位", "num2", SSConstant.SSQ_WX);
      }
      else if (title.equals("012路"))
      {
        base.addSsrowBase("第一位", "num1", SSConstant.SSQ_012);
        base.addSsrowBase("第二位", "num2", SSConstant.SSQ_012);
      }
      else if (title.equals("大中小"))
      {
        base.addSsrowBase("第一位", "num1", SSConstant.SSQ_DZX);
        base.addSsrowBase("第二位", "num2", SSConstant.SSQ_DZX);
      }
      else if (title.equals("升平降"))
      {
        // This branch names its two rows with keys "n1" and "n2" rather than the "num1" and "num2"
        // used by the neighbouring single-row branches.
        base.addSsrowBase("第一位", "n1", SSConstant.SSQ_SPJ);
        base.addSsrowBase("第二位", "n2", SSConstant.SSQ_SPJ);
      }
      else if (title.equals("波色"))
      {
        // Replaces the default items with two wave-specific ones, keyed "hqd1wwave" and
        // "hqd2wwave".
        base.clearAllZSTItems();
        base.addZSTItem("后区第1位波色", "hqd1wwave");
        base.addZSTItem("后区第2位波色", "hqd2wwave");
        // Runs j=0 and j=1, once per position. Each pass adds three rows, so the base ends with
        // six rows. SSQ_DINGWEI_GROUP_TITLES and SSQ_DINGWEI_GROUP_KEYS therefore need at least
        // two entries, and SSQ_BLUE_BSE_TITLES and SSQ_BLUE_BSE_KEYS need three.
        for (int j = 0; j < 2; j++)
        {
          // Each row pairs a row title and key with the group title and key for position j. The
          // value arrays are, in order, SSQ_BLUE_BS, SSQ_BLUE_DXJO and SSQ_BLUE_BEISHU. This
          // matches the three numbered sections of the "波色" tooltip.
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_BSE_TITLES[0], SSConstant.SSQ_BLUE_BSE_KEYS[0], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.SSQ_BLUE_BS, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_BSE_TITLES[1], SSConstant.SSQ_BLUE_BSE_KEYS[1], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.SSQ_BLUE_DXJO, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_BSE_TITLES[2], SSConstant.SSQ_BLUE_BSE_KEYS[2], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.SSQ_BLUE_BEISHU, j);
        }
      }
      else if (title.equals("振幅"))
      {
        // Replaces the default items with amplitude items keyed "hqd1wzf" and "hqd2wzf".
        base.clearAllZSTItems();
        base.addZSTItem("后区第1位振幅", "hqd1wzf");
        base.addZSTItem("后区第2位振幅", "hqd2wzf");
        for (int j = 0; j < 2; j++)
        {
          // Builds twelve labels, "0" through "11", and a fresh array is created for each
          // position. The "振幅" tooltip gives the same 0–11 span.
          String[] numbers = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11" };
          // Only the first row's title has the indicator title appended. Twelve rows are added per
          // position, drawing SSQ_LQH_TITLES and SSQ_LQH_KEYS indices 0 to 11, so both arrays need
          // twelve entries and the base gets 24 rows.
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[0] + title, SSConstant.SSQ_LQH_KEYS[0], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), numbers, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[1], SSConstant.SSQ_LQH_KEYS[1], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[2], SSConstant.SSQ_LQH_KEYS[2], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[3], SSConstant.SSQ_LQH_KEYS[3], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[4], SSConstant.SSQ_LQH_KEYS[4], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[5], SSConstant.SSQ_LQH_KEYS[5], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[6], SSConstant.SSQ_LQH_KEYS[6], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[7], SSConstant.SSQ_LQH_KEYS[7], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[8], SSConstant.SSQ_LQH_KEYS[8], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[9], SSConstant.SSQ_LQH_KEYS[9], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[10], SSConstant.SSQ_LQH_KEYS[10], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[11], SSConstant.SSQ_LQH_KEYS[11], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
        }
      }
      else if ((title.equals("差数")) || (title.equals("邻期合")) || (title.equals("尾数")) || (title.equals("九宫合数")))
      {
        base.clearAllZSTItems();
        // "差数" uses the fixed suffix "hmcs". The other three titles build the key from the base
        // key, so a base key k yields "hqd1w"+k and "hqd2w"+k.
        if (title.equals("差数"))
        {
          base.addZSTItem("后区第1位" + title, "hqd1whmcs");
          base.addZSTItem("后区第2位" + title, "hqd2whmcs");
        }
        else
        {
          base.addZSTItem("后区第1位" + title, "hqd1w" + base.getKey());
          base.addZSTItem("后区第2位" + title, "hqd2w" + base.getKey());
        }
        // Thirteen rows per position come from SSQ_WH_TITLES and SSQ_WH_KEYS indices 0 to 12, and
        // only the first row title is suffixed with the indicator title. That gives 26 rows in
        // total.
        for (int j = 0; j < 2; j++)
        {
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[0] + title, SSConstant.SSQ_WH_KEYS[0], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.TEN_NUMBERS, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[1], SSConstant.SSQ_WH_KEYS[1], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[2], SSConstant.SSQ_WH_KEYS[2], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[3], SSConstant.SSQ_WH_KEYS[3], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[4], SSConstant.SSQ_WH_KEYS[4], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[5], SSConstant.SSQ_WH_KEYS[5], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[6], SSConstant.SSQ_WH_KEYS[6], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[7], SSConstant.SSQ_WH_KEYS[7], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[8], SSConstant.SSQ_WH_KEYS[8], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[9], SSConstant.SSQ_WH_KEYS[9], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[10], SSConstant.SSQ_WH_KEYS[10], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[11], SSConstant.SSQ_WH_KEYS[11], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
          // The last row is the only one that differs between these titles: "九宫合数" uses
          // NINE_NUMBERS and the others use TEN_NUMBERS.
          if (title.equals("九宫合数")) {
            base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[12], SSConstant.SSQ_WH_KEYS[12], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.NINE_NUMBERS, j);
          } else {
            base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[12], SSConstant.SSQ_WH_KEYS[12], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.TEN_NUMBERS, j);
          }
        }
      }
      else if ((title.equals("和值")) || (title.equals("合值")) || (title.equals("跨度尾数")) || (title.equals("跨度")))
      {
        base.clearAllZSTItems();
        base.addZSTItem(title, "hq" + base.getKey());
        // These 21-slot arrays are filled only for "和值". "跨度" replaces them with 11-slot arrays,
        // and the remaining two titles replace them with TEN_NUMBERS.
        String[] numbers = new String[21];
        String[] amplitudes = new String[21];
        if (title.equals("和值"))
        {
          // Stores k at slot k-3, so the labels run from "3" in slot 0 to "23" in slot 20. This is
          // the same 3–23 span given in the "和值" tooltip.
          for (int k = 3; k < 24; k++) {
            numbers[(k - 3)] = (k + "");
          }
          // Amplitude labels run from "0" to "20", one for each possible change within the 3–23
          // range (23-3=20).
          for (int k = 0; k < 21; k++) {
            amplitudes[k] = (k + "");
          }
        }
        else if (title.equals("跨度"))
        {
          // Stores k at slot k-1, which gives "1" through "11" in eleven slots. This matches the
          // 1–11 span in the "跨度" tooltip.
          numbers = new String[11];
          for (int k = 1; k < 12; k++) {
            numbers[(k - 1)] = (k + "");
          }
          // The span amplitude is the change between two spans, so it runs from 0 to 11-1=10,
          // giving 11 labels.
          amplitudes = new String[11];
          for (int k = 0; k < 11; k++) {
            amplitudes[k] = (k + "");
          }
        }
        else
        {
          // "合值" and "跨度尾数" use TEN_NUMBERS for both the value row and the amplitude row.
          numbers = SSConstant.TEN_NUMBERS;
          amplitudes = SSConstant.TEN_NUMBERS;
        }
        // The first row takes the indicator title itself as its label, paired with SSQ_WH_KEYS[0].
        // Thirteen rows follow in the same index order as the per-position branch above.
        base.addSsrowBase(title, SSConstant.SSQ_WH_KEYS[0], numbers);
        base.addSsrowBase(SSConstant.SSQ_WH_TITLES[1], SSConstant.SSQ_WH_KEYS[1], SSConstant.HEZHI_DX);
        base.addSsrowBase(SSConstant.SSQ_WH_TITLES[2], SSConstant.SSQ_WH_KEYS[2], SSConstant.HEZHI_JO);
        base.addSsrowBase(SSConstant.SSQ_WH_TITLES[3], SSConstant.SSQ_WH_KEYS[3], SSConstant.HEZHI_ZH);
        base.addSsrowBase(SSConstant.SSQ_WH_TITLES[4], SSConstant.SSQ_WH_KEYS[4], SSConstant.HEZHI_DZX);
        base.addSsrowBase(SSConstant.SSQ_WH_TITLES[5], SSConstant.SSQ_WH_KEYS[5], SSConstant.HEZHI_SPJ);
        
        base.addSsrowBase(SSConstant.SSQ_WH_TITLES[6], SSConstant.SSQ_WH_KEYS[6], SSConstant.THREE_NUMBERS);
        base.addSsrowBase(SSConstant.SSQ_WH_TITLES[7], SSConstant.SSQ_WH_KEYS[7], SSConstant.FOUR_NUMBERS);
        base.addSsrowBase(SSConstant.SSQ_WH_TITLES[8], SSConstant.SSQ_WH_KEYS[8], SSConstant.FIVE_NUMBERS);
        base.addSsrowBase(SSConstant.SSQ_WH_TITLES[9], SSConstant.SSQ_WH_KEYS[9], SSConstant.THREE_FROM_1_NUMBERS);
        base.addSsrowBase(SSConstant.SSQ_WH_TITLES[10], SSConstant.SSQ_WH_KEYS[10], SSConstant.FOUR_FROM_1_NUMBERS);
        base.addSsrowBase(SSConstant.SSQ_WH_TITLES[11], SSConstant.SSQ_WH_KEYS[11], SSConstant.FIVE_FROM_1_NUMBERS);
        // The last row's title is the indicator title joined to SSQ_WH_TITLES[12], and it carries
        // the amplitude labels built above.
        base.addSsrowBase(title + SSConstant.SSQ_WH_TITLES[12], SSConstant.SSQ_WH_KEYS[12], amplitudes);
      }
      else if (title.equals("余数"))
      {
        // Replaces the defaults with two items keyed from the base key, following the same
        // "hqd1w"+key pattern as the shared branch.
        base.clearAllZSTItems();
        base.addZSTItem("后区第1位" + title, "hqd1w" + base.getKey());
        base.addZSTItem("后区第2位" + title, "hqd2w" + base.getKey());
        // Seven rows per position, using SSQ_BLUE_YUSHU_TITLES and SSQ_BLUE_YUSHU_KEYS indices 0
        // to 6. This matches the seven numbered sections of the "余数" tooltip.
        for (int j = 0; j < 2; j++)
        {
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[0], SSConstant.SSQ_BLUE_YUSHU_KEYS[0], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[1], SSConstant.SSQ_BLUE_YUSHU_KEYS[1], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[2], SSConstant.SSQ_BLUE_YUSHU_KEYS[2], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[3], SSConstant.SSQ_BLUE_YUSHU_KEYS[3], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.SIX_NUMBERS, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[4], SSConstant.SSQ_BLUE_YUSHU_KEYS[4], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.SEVEN_NUMBERS, j);
          // Arrays.copyOfRange(…, 0, 8) returns a new eight-element array holding TEN_NUMBERS[0]
          // to [7]. The next row takes nine elements the same way.
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[5], SSConstant.SSQ_BLUE_YUSHU_KEYS[5], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8), j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[6], SSConstant.SSQ_BLUE_YUSHU_KEYS[6], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9), j);
        }
      }
      else if (title.equals("分区"))
      {
        // Row titles come from SSQ_BLUE_FQ_TITLES while row keys come from DLT_BLUE_FQ_KEYS, so
        // both arrays must stay aligned index by index.
        base.clearAllZSTItems();
        base.addZSTItem("后区第1位" + title, "hqd1w" + base.getKey());
        base.addZSTItem("后区第2位" + title, "hqd2w" + base.getKey());
        for (int j = 0; j < 2; j++)
        {
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_FQ_TITLES[0], SSConstant.DLT_BLUE_FQ_KEYS[0], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_FQ_TITLES[1], SSConstant.DLT_BLUE_FQ_KEYS[1], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_FQ_TITLES[2], SSConstant.DLT_BLUE_FQ_KEYS[2], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_FQ_TITLES[3], SSConstant.DLT_BLUE_FQ_KEYS[3], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.SIX_FROM_1_NUMBERS, j);
          // The last three rows take the first seven, eight and nine entries of TEN_FROM_1_NUMBERS
          // through copyOfRange.
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_FQ_TITLES[4], SSConstant.DLT_BLUE_FQ_KEYS[4], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_FQ_TITLES[5], SSConstant.DLT_BLUE_FQ_KEYS[5], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_FQ_TITLES[6], SSConstant.DLT_BLUE_FQ_KEYS[6], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
        }
      }
      else if (title.equals("邻期和"))
      {
        // "邻期和" and the similar-looking "邻期合" are distinct keys. That one goes through the shared
        // branch above, while this one has its own branch with per-position ranges.
        base.clearAllZSTItems();
        base.addZSTItem("后区第1位" + title, "hqd1w" + base.getKey());
        base.addZSTItem("后区第2位" + title, "hqd2w" + base.getKey());
        for (int j = 0; j < 2; j++)
        {
          String[] numbers;
          String[] amplitudes;
          // The two positions use different value ranges. Position 0 stores k at slot k-2, giving
          // "2" to "22". Position 1 stores k at slot k-4, giving "4" to "24". Both ranges have 21
          // labels, and both match the two halves of the "邻期和" tooltip.
          if (j == 0)
          {
            numbers = new String[21];
            amplitudes = new String[21];
            for (int k = 2; k < 23; k++) {
              numbers[(k - 2)] = (k + "");
            }
            // The amplitude labels are "0" to "20" for both positions: the spread of each 21-value
            // range is 20 (22-2 and 24-4).
            for (int k = 0; k < 21; k++) {
              amplitudes[k] = (k + "");
            }
          }
          else
          {
            numbers = new String[21];
            amplitudes = new String[21];
            for (int k = 4; k < 25; k++) {
              numbers[(k - 4)] = (k + "");
            }
            for (int k = 0; k < 21; k++) {
              amplitudes[k] = (k + "");
            }
          }
          // This overload receives the value array twice. Twenty-one rows follow per position,
          // using SSQ_BLUE_LQH_TITLES and SSQ_BLUE_LQH_KEYS indices 0 to 20, so both arrays need
          // 21 entries and the base gets 42 rows.
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[0] + title, SSConstant.SSQ_BLUE_LQH_KEYS[0], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), numbers, numbers, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[1], SSConstant.SSQ_BLUE_LQH_KEYS[1], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[2], SSConstant.SSQ_BLUE_LQH_KEYS[2], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[3], SSConstant.SSQ_BLUE_LQH_KEYS[3], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[4], SSConstant.SSQ_BLUE_LQH_KEYS[4], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[5], SSConstant.SSQ_BLUE_LQH_KEYS[5], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
          
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[6], SSConstant.SSQ_BLUE_LQH_KEYS[6], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[7], SSConstant.SSQ_BLUE_LQH_KEYS[7], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[8], SSConstant.SSQ_BLUE_LQH_KEYS[8], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
          // Rows 9 to 12 take growing prefixes of TEN_NUMBERS: the first 6, 7, 8 and 9 entries.
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[9], SSConstant.SSQ_BLUE_LQH_KEYS[9], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6), j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[10], SSConstant.SSQ_BLUE_LQH_KEYS[10], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7), j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[11], SSConstant.SSQ_BLUE_LQH_KEYS[11], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8), j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[12], SSConstant.SSQ_BLUE_LQH_KEYS[12], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9), j);
          
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[13], SSConstant.SSQ_BLUE_LQH_KEYS[13], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[14], SSConstant.SSQ_BLUE_LQH_KEYS[14], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[15], SSConstant.SSQ_BLUE_LQH_KEYS[15], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
          // Rows 16 to 19 take the same growing prefixes (6 to 9 entries) of TEN_FROM_1_NUMBERS.
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[16], SSConstant.SSQ_BLUE_LQH_KEYS[16], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[17], SSConstant.SSQ_BLUE_LQH_KEYS[17], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[18], SSConstant.SSQ_BLUE_LQH_KEYS[18], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[19], SSConstant.SSQ_BLUE_LQH_KEYS[19], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
          
          // The closing amplitude row also passes its array twice, like the first row of this
          // branch.
          base.addSsrowBase(new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[20], SSConstant.SSQ_BLUE_LQH_KEYS[20], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), amplitudes, amplitudes, j);
        }
      }
      else if (title.equals("号码胆组"))
      {
        // The ZST items are cleared and none are added back, so this title ends up with no ZST
        // items. It also has no tooltip entry in the map.
        base.clearAllZSTItems();
        // Six groups, k=0 to 5, with two rows each, so DANMA_GROUP_TITLES and DANMA_GROUP_KEYS
        // need six entries.
        for (int k = 0; k < 6; k++)
        {
          // The row title is suffixed with k+1, so group 0 gets DANMA_TITLES[0]+"1".
          // copyOfRange(…, 1, 13) takes the twelve entries at indices 1 to 12, skipping index 0.
          // This constructor form takes an extra false argument.
          base.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[0] + (k + 1), SSConstant.DANMA_KEYS[0], SSConstant.DANMA_GROUP_TITLES[k], SSConstant.DANMA_GROUP_KEYS[k], false), Arrays.copyOfRange(SSConstant.TWEENEIGHT_NUMBERS, 1, 13), k);
          // As in the "邻期和" rows, THREE_NUMBERS is passed for both array parameters.
          base.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[1], SSConstant.DANMA_KEYS[1], SSConstant.DANMA_GROUP_TITLES[k], SSConstant.DANMA_GROUP_KEYS[k], false), SSConstant.THREE_NUMBERS, SSConstant.THREE_NUMBERS, k);
        }
      }
      // The base is appended only after all of its items and rows are set. Every title, including
      // one that matched no branch, adds one base here.
      this.zbList.add(base);
      // Adds the title as both arguments of a new SSItem, keeping numberList4 in the same order as
      // zbList.
      this.numberList4.add(new SSItem(title, title, false));
    }
  }
  
  /**
   * A single map shared by all instances, keyed by exact title string. It is declared before the
   * static block, so the map exists when the block fills it.
   */
  public static final Map<String, String> TOOLTIP_DLT_BLUE_MAP = new HashMap<>();
  
  /**
   * Runs once when the class is initialized, which happens before any constructor call, so the
   * lookup at the top of the loop always sees these entries.
   */
  static
  {
    // "大小", "奇偶", "质合", "012路" and "大中小" all store the same text, which describes a 1–12 range.
    TOOLTIP_DLT_BLUE_MAP.put("大小", "  1、后区第1位大小：小数（1-6） 大数（7-12）\n2、后区第1位奇偶：奇数（1，3，5，7，9，11） 偶数（2，4，6，8，10，12）\n3、后区第1位质合：质数（1，2，3，5，7，11） 合数（4，6，8，9，10，12）\n4、后区第1位012路：0路（3，6，9，12） 1路（1，4，7，10） 2路（2，5，8，11）\n5、后区第1位大中小：小数（1-4） 中数（5-8） 大数（9-12）\n6、后区第1位升平降：本期后区第1位号码大于上期后区第1位号码称为升，与上期相同称为平，小于上期称为降。");
    
    TOOLTIP_DLT_BLUE_MAP.put("奇偶", "  1、后区第1位大小：小数（1-6） 大数（7-12）\n2、后区第1位奇偶：奇数（1，3，5，7，9，11） 偶数（2，4，6，8，10，12）\n3、后区第1位质合：质数（1，2，3，5，7，11） 合数（4，6，8，9，10，12）\n4、后区第1位012路：0路（3，6，9，12） 1路（1，4，7，10） 2路（2，5，8，11）\n5、后区第1位大中小：小数（1-4） 中数（5-8） 大数（9-12）\n6、后区第1位升平降：本期后区第1位号码大于上期后区第1位号码称为升，与上期相同称为平，小于上期称为降。");
    
    TOOLTIP_DLT_BLUE_MAP.put("质合", "  1、后区第1位大小：小数（1-6） 大数（7-12）\n2、后区第1位奇偶：奇数（1，3，5，7，9，11） 偶数（2，4，6，8，10，12）\n3、后区第1位质合：质数（1，2，3，5，7，11） 合数（4，6，8，9，10，12）\n4、后区第1位012路：0路（3，6，9，12） 1路（1，4，7，10） 2路（2，5，8，11）\n5、后区第1位大中小：小数（1-4） 中数（5-8） 大数（9-12）\n6、后区第1位升平降：本期后区第1位号码大于上期后区第1位号码称为升，与上期相同称为平，小于上期称为降。");
    
    // "五行" and "升平降" carry a shorter text that describes a 1–11 range instead of 1–12.
    TOOLTIP_DLT_BLUE_MAP.put("五行", "  大小：小数（1-6） 大数（7-11）\n奇偶：奇数（1，3，5，7，9，11） 偶数（2，4，6，8，10）\n质合：质数（1，2，3，5，7，11） 合数（4，6，8，9，10）\n012路：0路（3，6，9） 1路（1，4，7，10） 2路（2，5，8，11）\n大中小：小数（1-4） 中数（5-8） 大数（9-11）\n升平降：本期大于上期称为升，与上期相同称为平，小于上期称为降。");
    
    TOOLTIP_DLT_BLUE_MAP.put("波色", "  1、后区第1位波色：0：波色0（01，02，07，08，12） 1：波色1（03，04，09，10） 2：波色2（05，06，11）\n2、后区第1位大小奇偶：0：大小奇偶0（01，03，05，07） 1：大小奇偶1（02，04，06，08） 2：大小奇偶2（09，11） 3：大小奇偶3（10，12）\n3、后区第1位倍数：0：倍数7（07） 1：倍数5（05，10） 2：倍数3（03，06，09，12） 3：倍数2（02，04，08） 4：倍数1（01，11）");
    
    // The twelve numbered sections and the 0–11 span here line up with the twelve rows and the
    // "0"–"11" labels built in the "振幅" branch.
    TOOLTIP_DLT_BLUE_MAP.put("振幅", "  1、振幅大小：小数（0-5） 大数（6-11）\n2、振幅奇偶：奇数（1，3，5，7，9，11） 偶数（0，2，4，6，8，10）\n3、振幅质合：质数（1，2，3，5，7，11） 合数（0，4，6，8，9，10）\n4、振幅大中小：小数（0-3） 中数（4-7） 大数（8-11）\n5、振幅升平降：本期振幅号码大于上期振幅号码称为升，与上期相同称为平，小于上期称为降。\n6、振幅除3余数走势图中：0（0，3，6，9） 1（1，4，7，10） 2（2，5，8，11） \n7、振幅除4余数走势图中：0（0，4，8） 1（1，5，9） 2（2，6，10） 3（3，7，11） \n8、振幅除5余数走势图中：0（0，5，10） 1（1，6，11） 2（2，7） 3（3，8） 4（4，9） \n9、振幅3分区走势图中：3分区1（0-3） 3分区2（4-7） 3分区3（8-11） \n10、振幅4分区走势图中：4分区1（0，1，2） 4分区2（3，4，5） 4分区3（6，7，8） 4分区4（9，10，11） \n11、振幅5分区走势图中：5分区1（0，1） 5分区2（2，3） 5分区3（4，5） 5分区4（6，7） 5分区5（8-11） \n12、振幅6分区走势图中：6分区1（0，1） 6分区2（2，3） 6分区3（4，5） 6分区4（6，7） 6分区5（8，9） 6分区6（10，11） ");
    

    // Thirteen sections, matching the thirteen per-position rows that the shared branch builds for
    // "差数".
    TOOLTIP_DLT_BLUE_MAP.put("差数", "  1、差数：0：号码差数0（11） 1：号码差数1（01，10，12） 2：号码差数2（02） 3：号码差数3（03） 4：号码差数4（04） 5：号码差数5（05） 6：号码差数6（06） 7：号码差数7（07） 8：号码差数8（08） 9：号码差数9（09）\n2、差数大小：小数（0-4） 大数（5-9）\n3、差数奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n4、差数质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n5、差数大中小：小数（0，1，2） 中数（3-6） 大数（7，8，9）\n6、差数升平降：本期差数号码大于上期差数号码称为升，与上期相同称为平，小于上期称为降。\n7、差数除3余数走势图中：0（0，3，6，9） 1（1，4，7） 2（2，5，8） \n8、差数除4余数走势图中：0（0，4，8） 1（1，5，9） 2（2，6） 3（3，7） \n9、差数除5余数走势图中：0（0，5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \n10、差数3分区走势图中：3分区1（0，1，2） 3分区2（3-6） 3分区3（7，8，9） \n11、差数4分区走势图中：4分区1（0，1，2） 4分区2（3，4） 4分区3（5，6） 4分区4（7，8，9） \n12、差数5分区走势图中：5分区1（0，1） 5分区2（2，3） 5分区3（4，5） 5分区4（6，7） 5分区5（8，9） \n13、差数振幅：本期差数号码与上期差数号码差值的绝对值。");
    
    // The 3–23 span used throughout this text is the same one the "和值" branch builds into its
    // first row.
    TOOLTIP_DLT_BLUE_MAP.put("和值", "  1、后区和值大小：小数（3-12） 大数（13-23）\n2、后区和值奇偶：奇数（3，5，7，9，11，13，15，17，19，21，23） 偶数（4，6，8，10，12，14，16，18，20，22）\n3、后区和值质合：质数（3，5，7，11，13，17，19，23） 合数（4，6，8，9，10，12，14，15，16，18，20，21，22）\n4、后区和值大中小：小数（3-9） 中数（10-16） 大数（17-23）\n5、后区和值升平降：本期后区和值号码大于上期后区和值号码称为升，与上期相同称为平，小于上期称为降。\n6、后区和值除3余数走势图中：0（3，6，9，12，15，18，21） 1（4，7，10，13，16，19，22） 2（5，8，11，14，17，20，23） \n7、后区和值除4余数走势图中：0（4，8，12，16，20） 1（5，9，13，17，21） 2（6，10，14，18，22） 3（3，7，11，15，19，23） \n8、后区和值除5余数走势图中：0（5，10，15，20） 1（6，11，16，21） 2（7，12，17，22） 3（3，8，13，18，23） 4（4，9，14，19） \n9、后区和值3分区走势图中：3分区1（3-9） 3分区2（10-16） 3分区3（17-23） \n10、后区和值4分区走势图中：4分区1（3-7） 4分区2（8-12） 4分区3（13-17） 4分区4（18-23） \n11、后区和值5分区走势图中：5分区1（3-6） 5分区2（7-10） 5分区3（11-14） 5分区4（15-18） 5分区5（19-23） \n12、后区和值振幅：本期后区和值号码与上期后区和值号码差值的绝对值。");
    
    TOOLTIP_DLT_BLUE_MAP.put("合值", "  1、后区合值大小：小数（0-4） 大数（5-9）\n2、后区合值奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n3、后区合值质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n4、后区合值大中小：小数（0，1，2） 中数（3-6） 大数（7，8，9）\n5、后区合值升平降：本期后区合值号码大于上期后区合值号码称为升，与上期相同称为平，小于上期称为降。\n6、后区合值除3余数走势图中：0（0，3，6，9） 1（1，4，7） 2（2，5，8） \n7、后区合值除4余数走势图中：0（0，4，8） 1（1，5，9） 2（2，6） 3（3，7） \n8、后区合值除5余数走势图中：0（0，5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \n9、后区合值3分区走势图中：3分区1（0，1，2） 3分区2（3-6） 3分区3（7，8，9） \n10、后区合值4分区走势图中：4分区1（0，1，2） 4分区2（3，4） 4分区3（5，6） 4分区4（7，8，9） \n11、后区合值5分区走势图中：5分区1（0，1） 5分区2（2，3） 5分区3（4，5） 5分区4（6，7） 5分区5（8，9） \n12、后区合值振幅：本期后区合值号码与上期后区合值号码差值的绝对值。");
    
    TOOLTIP_DLT_BLUE_MAP.put("余数", "  1、除3余数走势图中：0（3，6，9，12） 1（1，4，7，10） 2（2，5，8，11） \n2、除4余数走势图中：0（4，8，12） 1（1，5，9） 2（2，6，10） 3（3，7，11） \n3、除5余数走势图中：0（5，10） 1（1，6，11） 2（2，7，12） 3（3，8） 4（4，9） \n4、除6余数走势图中：0（6，12） 1（1，7） 2（2，8） 3（3，9） 4（4，10） 5（5，11） \n5、除7余数走势图中：0（7） 1（1，8） 2（2，9） 3（3，10） 4（4，11） 5（5，12） 6（6） \n6、除8余数走势图中：0（8） 1（1，9） 2（2，10） 3（3，11） 4（4，12） 5（5） 6（6） 7（7） \n7、除9余数走势图中：0（9） 1（1，10） 2（2，11） 3（3，12） 4（4） 5（5） 6（6） 7（7） 8（8） ");
    
    TOOLTIP_DLT_BLUE_MAP.put("分区", "  1、3分区走势图中：3分区1（1-4） 3分区2（5-8） 3分区3（9-12） \n2、4分区走势图中：4分区1（1，2，3） 4分区2（4，5，6） 4分区3（7，8，9） 4分区4（10，11，12） \n3、5分区走势图中：5分区1（1，2） 5分区2（3，4） 5分区3（5，6） 5分区4（7，8） 5分区5（9-12） \n4、6分区走势图中：6分区1（1，2） 6分区2（3，4） 6分区3（5，6） 6分区4（7，8） 6分区5（9，10） 6分区6（11，12） ");
    
    TOOLTIP_DLT_BLUE_MAP.put("尾数", "  1、尾数大小：小数（0-4） 大数（5-9）\n2、尾数奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n3、尾数质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n4、尾数大中小：小数（0，1，2） 中数（3-6） 大数（7，8，9）\n5、尾数升平降：本期尾数号码大于上期尾数号码称为升，与上期相同称为平，小于上期称为降。\n6、尾数除3余数走势图中：0（0，3，6，9） 1（1，4，7） 2（2，5，8） \n7、尾数除4余数走势图中：0（0，4，8） 1（1，5，9） 2（2，6） 3（3，7） \n8、尾数除5余数走势图中：0（0，5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \n9、尾数3分区走势图中：3分区1（0，1，2） 3分区2（3-6） 3分区3（7，8，9） \n10、尾数4分区走势图中：4分区1（0，1，2） 4分区2（3，4） 4分区3（5，6） 4分区4（7，8，9） \n11、尾数5分区走势图中：5分区1（0，1） 5分区2（2，3） 5分区3（4，5） 5分区4（6，7） 5分区5（8，9） \n12、尾数振幅：本期尾数号码与上期尾数号码差值的绝对值。");
    

    // The 1–11 span here matches the labels built for "跨度".
    TOOLTIP_DLT_BLUE_MAP.put("跨度", "  1、后区跨度大小：小数（1-5） 大数（6-11）\n2、后区跨度奇偶：奇数（1，3，5，7，9，11） 偶数（2，4，6，8，10）\n3、后区跨度质合：质数（1，2，3，5，7，11） 合数（4，6，8，9，10）\n4、后区跨度大中小：小数（1-4） 中数（5-8） 大数（9，10，11）\n5、后区跨度升平降：本期后区跨度号码大于上期后区跨度号码称为升，与上期相同称为平，小于上期称为降。\n6、后区跨度除3余数走势图中：0（3，6，9） 1（1，4，7，10） 2（2，5，8，11） \n7、后区跨度除4余数走势图中：0（4，8） 1（1，5，9） 2（2，6，10） 3（3，7，11） \n8、后区跨度除5余数走势图中：0（5，10） 1（1，6，11） 2（2，7） 3（3，8） 4（4，9） \n9、后区跨度3分区走势图中：3分区1（1-4） 3分区2（5-8） 3分区3（9，10，11） \n10、后区跨度4分区走势图中：4分区1（1，2，3） 4分区2（4，5，6） 4分区3（7，8，9） 4分区4（10，11） \n11、后区跨度5分区走势图中：5分区1（1，2） 5分区2（3，4） 5分区3（5，6） 5分区4（7，8） 5分区5（9，10，11） \n12、后区跨度振幅：本期后区跨度号码与上期后区跨度号码差值的绝对值。");
    
    TOOLTIP_DLT_BLUE_MAP.put("012路", "  1、后区第1位大小：小数（1-6） 大数（7-12）\n2、后区第1位奇偶：奇数（1，3，5，7，9，11） 偶数（2，4，6，8，10，12）\n3、后区第1位质合：质数（1，2，3，5，7，11） 合数（4，6，8，9，10，12）\n4、后区第1位012路：0路（3，6，9，12） 1路（1，4，7，10） 2路（2，5，8，11）\n5、后区第1位大中小：小数（1-4） 中数（5-8） 大数（9-12）\n6、后区第1位升平降：本期后区第1位号码大于上期后区第1位号码称为升，与上期相同称为平，小于上期称为降。");
    
    TOOLTIP_DLT_BLUE_MAP.put("大中小", "  1、后区第1位大小：小数（1-6） 大数（7-12）\n2、后区第1位奇偶：奇数（1，3，5，7，9，11） 偶数（2，4，6，8，10，12）\n3、后区第1位质合：质数（1，2，3，5，7，11） 合数（4，6，8，9，10，12）\n4、后区第1位012路：0路（3，6，9，12） 1路（1，4，7，10） 2路（2，5，8，11）\n5、后区第1位大中小：小数（1-4） 中数（5-8） 大数（9-12）\n6、后区第1位升平降：本期后区第1位号码大于上期后区第1位号码称为升，与上期相同称为平，小于上期称为降。");
    
    // The text has two halves, one per position: 2–22 for position 1 and 4–24 for position 2. Each
    // has twenty sections, matching the ranges and the rows built in the "邻期和" branch.
    TOOLTIP_DLT_BLUE_MAP.put("邻期和", "  1、后区第1位邻期和大小：小数（2-11） 大数（12-22）\n2、后区第1位邻期和奇偶：奇数（3，5，7，9，11，13，15，17，19，21） 偶数（2，4，6，8，10，12，14，16，18，20，22）\n3、后区第1位邻期和质合：质数（2，3，5，7，11，13，17，19） 合数（4，6，8，9，10，12，14，15，16，18，20，21，22）\n4、后区第1位邻期和大中小：小数（2-8） 中数（9-15） 大数（16-22）\n5、后区第1位邻期和升平降：本期后区第1位邻期和号码大于上期后区第1位邻期和号码称为升，与上期相同称为平，小于上期称为降。\n6、后区第1位邻期和除3余数走势图中：0（3，6，9，12，15，18，21） 1（4，7，10，13，16，19，22） 2（2，5，8，11，14，17，20） \n7、后区第1位邻期和除4余数走势图中：0（4，8，12，16，20） 1（5，9，13，17，21） 2（2，6，10，14，18，22） 3（3，7，11，15，19） \n8、后区第1位邻期和除5余数走势图中：0（5，10，15，20） 1（6，11，16，21） 2（2，7，12，17，22） 3（3，8，13，18） 4（4，9，14，19） \n9、后区第1位邻期和除6余数走势图中：0（6，12，18） 1（7，13，19） 2（2，8，14，20） 3（3，9，15，21） 4（4，10，16，22） 5（5，11，17） \n10、后区第1位邻期和除7余数走势图中：0（7，14，21） 1（8，15，22） 2（2，9，16） 3（3，10，17） 4（4，11，18） 5（5，12，19） 6（6，13，20） \n11、后区第1位邻期和除8余数走势图中：0（8，16） 1（9，17） 2（2，10，18） 3（3，11，19） 4（4，12，20） 5（5，13，21） 6（6，14，22） 7（7，15） \n12、后区第1位邻期和除9余数走势图中：0（9，18） 1（10，19） 2（2，11，20） 3（3，12，21） 4（4，13，22） 5（5，14） 6（6，15） 7（7，16） 8（8，17） \n13、后区第1位邻期和3分区走势图中：3分区1（2-8） 3分区2（9-15） 3分区3（16-22） \n14、后区第1位邻期和4分区走势图中：4分区1（2-6） 4分区2（7-11） 4分区3（12-16） 4分区4（17-22） \n15、后区第1位邻期和5分区走势图中：5分区1（2-5） 5分区2（6-9） 5分区3（10-13） 5分区4（14-17） 5分区5（18-22） \n16、后区第1位邻期和6分区走势图中：6分区1（2-5） 6分区2（6-9） 6分区3（10-13） 6分区4（14-17） 6分区5（18-21） 6分区6（22） \n17、后区第1位邻期和7分区走势图中：7分区1（2，3，4） 7分区2（5，6，7） 7分区3（8，9，10） 7分区4（11，12，13） 7分区5（14，15，16） 7分区6（17，18，19） 7分区7（20，21，22） \n18、后区第1位邻期和8分区走势图中：8分区1（2，3） 8分区2（4，5） 8分区3（6，7） 8分区4（8，9） 8分区5（10，11） 8分区6（12，13） 8分区7（14，15） 8分区8（16-22） \n19、后区第1位邻期和9分区走势图中：9分区1（2，3） 9分区2（4，5） 9分区3（6，7） 9分区4（8，9） 9分区5（10，11） 9分区6（12，13） 9分区7（14，15） 9分区8（16，17） 9分区9（18-22） \n20、后区第1位邻期和振幅：本期后区第1位邻期和号码与上期后区第1位邻期和号码差值的绝对值。\n\n1、后区第2位邻期和大小：小数（4-13） 大数（14-24）\n2、后区第2位邻期和奇偶：奇数（5，7，9，11，13，15，17，19，21，23） 偶数（4，6，8，10，12，14，16，18，20，22，24）\n3、后区第2位邻期和质合：质数（5，7，11，13，17，19，23） 合数（4，6，8，9，10，12，14，15，16，18，20，21，22，24）\n4、后区第2位邻期和大中小：小数（4-10） 中数（11-17） 大数（18-24）\n5、后区第2位邻期和升平降：本期后区第2位邻期和号码大于上期后区第2位邻期和号码称为升，与上期相同称为平，小于上期称为降。\n6、后区第2位邻期和除3余数走势图中：0（6，9，12，15，18，21，24） 1（4，7，10，13，16，19，22） 2（5，8，11，14，17，20，23） \n7、后区第2位邻期和除4余数走势图中：0（4，8，12，16，20，24） 1（5，9，13，17，21） 2（6，10，14，18，22） 3（7，11，15，19，23） \n8、后区第2位邻期和除5余数走势图中：0（5，10，15，20） 1（6，11，16，21） 2（7，12，17，22） 3（8，13，18，23） 4（4，9，14，19，24） \n9、后区第2位邻期和除6余数走势图中：0（6，12，18，24） 1（7，13，19） 2（8，14，20） 3（9，15，21） 4（4，10，16，22） 5（5，11，17，23） \n10、后区第2位邻期和除7余数走势图中：0（7，14，21） 1（8，15，22） 2（9，16，23） 3（10，17，24） 4（4，11，18） 5（5，12，19） 6（6，13，20） \n11、后区第2位邻期和除8余数走势图中：0（8，16，24） 1（9，17） 2（10，18） 3（11，19） 4（4，12，20） 5（5，13，21） 6（6，14，22） 7（7，15，23） \n12、后区第2位邻期和除9余数走势图中：0（9，18） 1（10，19） 2（11，20） 3（12，21） 4（4，13，22） 5（5，14，23） 6（6，15，24） 7（7，16） 8（8，17） \n13、后区第2位邻期和3分区走势图中：3分区1（4-10） 3分区2（11-17） 3分区3（18-24） \n14、后区第2位邻期和4分区走势图中：4分区1（4-8） 4分区2（9-13） 4分区3（14-18） 4分区4（19-24） \n15、后区第2位邻期和5分区走势图中：5分区1（4-7） 5分区2（8-11） 5分区3（12-15） 5分区4（16-19） 5分区5（20-24） \n16、后区第2位邻期和6分区走势图中：6分区1（4-7） 6分区2（8-11） 6分区3（12-15） 6分区4（16-19） 6分区5（20-23） 6分区6（24） \n17、后区第2位邻期和7分区走势图中：7分区1（4，5，6） 7分区2（7，8，9） 7分区3（10，11，12） 7分区4（13，14，15） 7分区5（16，17，18） 7分区6（19，20，21） 7分区7（22，23，24） \n18、后区第2位邻期和8分区走势图中：8分区1（4，5） 8分区2（6，7） 8分区3（8，9） 8分区4（10，11） 8分区5（12，13） 8分区6（14，15） 8分区7（16，17） 8分区8（18-24） \n19、后区第2位邻期和9分区走势图中：9分区1（4，5） 9分区2（6，7） 9分区3（8，9） 9分区4（10，11） 9分区5（12，13） 9分区6（14，15） 9分区7（16，17） 9分区8（18，19） 9分区9（20-24） \n20、后区第2位邻期和振幅：本期后区第2位邻期和号码与上期后区第2位邻期和号码差值的绝对值。");
    
    // Key "邻期合" differs from "邻期和" above by one character and belongs to the shared branch, with
    // 0–9 ranges.
    TOOLTIP_DLT_BLUE_MAP.put("邻期合", "  1、邻期合大小：小数（0-4） 大数（5-9）\n2、邻期合奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n3、邻期合质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n4、邻期合大中小：小数（0，1，2） 中数（3-6） 大数（7，8，9）\n5、邻期合升平降：本期邻期合号码大于上期邻期合号码称为升，与上期相同称为平，小于上期称为降。\n6、邻期合除3余数走势图中：0（0，3，6，9） 1（1，4，7） 2（2，5，8） \n7、邻期合除4余数走势图中：0（0，4，8） 1（1，5，9） 2（2，6） 3（3，7） \n8、邻期合除5余数走势图中：0（0，5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \n9、邻期合3分区走势图中：3分区1（0，1，2） 3分区2（3-6） 3分区3（7，8，9） \n10、邻期合4分区走势图中：4分区1（0，1，2） 4分区2（3，4） 4分区3（5，6） 4分区4（7，8，9） \n11、邻期合5分区走势图中：5分区1（0，1） 5分区2（2，3） 5分区3（4，5） 5分区4（6，7） 5分区5（8，9） \n12、邻期合振幅：本期邻期合号码与上期邻期合号码差值的绝对值。");
    
    TOOLTIP_DLT_BLUE_MAP.put("升平降", "大小：小数（1-6） 大数（7-11）\n奇偶：奇数（1，3，5，7，9，11） 偶数（2，4，6，8，10）\n质合：质数（1，2，3，5，7，11） 合数（4，6，8，9，10）\n012路：0路（3，6，9） 1路（1，4，7，10） 2路（2，5，8，11）\n大中小：小数（1-4） 中数（5-8） 大数（9-11）\n升平降：本期大于上期称为升，与上期相同称为平，小于上期称为降。");
    
    TOOLTIP_DLT_BLUE_MAP.put("跨度尾数", "  1、后区跨度尾数大小：小数（0-4） 大数（5-9）\n2、后区跨度尾数奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n3、后区跨度尾数质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n4、后区跨度尾数大中小：小数（0，1，2） 中数（3-6） 大数（7，8，9）\n5、后区跨度尾数升平降：本期后区跨度尾数号码大于上期后区跨度尾数号码称为升，与上期相同称为平，小于上期称为降。\n6、后区跨度尾数除3余数走势图中：0（0，3，6，9） 1（1，4，7） 2（2，5，8） \n7、后区跨度尾数除4余数走势图中：0（0，4，8） 1（1，5，9） 2（2，6） 3（3，7） \n8、后区跨度尾数除5余数走势图中：0（0，5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \n9、后区跨度尾数3分区走势图中：3分区1（0，1，2） 3分区2（3-6） 3分区3（7，8，9） \n10、后区跨度尾数4分区走势图中：4分区1（0，1，2） 4分区2（3，4） 4分区3（5，6） 4分区4（7，8，9） \n11、后区跨度尾数5分区走势图中：5分区1（0，1） 5分区2（2，3） 5分区3（4，5） 5分区4（6，7） 5分区5（8，9） \n12、后区跨度尾数振幅：本期后区跨度尾数号码与上期后区跨度尾数号码差值的绝对值。");
    
    // Covers values 1–9, and "九宫合数" is the one title in the shared branch whose final row uses
    // NINE_NUMBERS.
    TOOLTIP_DLT_BLUE_MAP.put("九宫合数", "  1、九宫合数：1：九宫合数1（01，10） 2：九宫合数2（02，11） 3：九宫合数3（03，12） 4：九宫合数4（04） 5：九宫合数5（05） 6：九宫合数6（06） 7：九宫合数7（07） 8：九宫合数8（08） 9：九宫合数9（09）\n2、九宫合数大小：小数（1-4） 大数（5-9）\n3、九宫合数奇偶：奇数（1，3，5，7，9） 偶数（2，4，6，8）\n4、九宫合数质合：质数（1，2，3，5，7） 合数（4，6，8，9）\n5、九宫合数大中小：小数（1，2，3） 中数（4，5，6） 大数（7，8，9）\n6、九宫合数升平降：本期九宫合数号码大于上期九宫合数号码称为升，与上期相同称为平，小于上期称为降。\n7、九宫合数除3余数走势图中：0（3，6，9） 1（1，4，7） 2（2，5，8） \n8、九宫合数除4余数走势图中：0（4，8） 1（1，5，9） 2（2，6） 3（3，7） \n9、九宫合数除5余数走势图中：0（5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \n10、九宫合数3分区走势图中：3分区1（1，2，3） 3分区2（4，5，6） 3分区3（7，8，9） \n11、九宫合数4分区走势图中：4分区1（1，2） 4分区2（3，4） 4分区3（5，6） 4分区4（7，8，9） \n12、九宫合数5分区走势图中：5分区1（1，2） 5分区2（3，4） 5分区3（5，6） 5分区4（7，8） 5分区5（9） \n13、九宫合数振幅：本期后区这一位九宫合数号码与上期后区这一位九宫合数号码差值的绝对值。");
  }
}
