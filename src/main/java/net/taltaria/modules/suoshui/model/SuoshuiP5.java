/*
 * Builds the indicator model for a five-digit draw game. A static table of Chinese help texts
 * explains the indicators, and the constructor walks SSConstant.TITLES_P5 in order. For each title
 * it creates one SSBase with the key from KEYS_P5 and the help text at the same index. A chain of
 * title comparisons then picks which SSRowBase rows and SSConstant option arrays that SSBase
 * receives. Each SSBase goes into the inherited zbList and is mirrored as an SSItem in
 * numberList4, while five other inherited lists get the digits 0 to 9. TITLES_P5, KEYS_P5 and
 * TOOLTIP_P5 share one index, so they must stay aligned.
 */
package net.taltaria.modules.suoshui.model;

import net.taltaria.modules.suoshui.SSConstant;

/**
 * 排列五
 */
public class SuoshuiP5 extends Suoshui {

	/**
	 * Fixes the Java serialization version of this class; a different value makes Java
	 * serialization reject instances written with the old one.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Help texts indexed by title position: the constructor hands entry i to the SSBase built for
	 * TITLES_P5[i], so moving a title in SSConstant means moving its text here too. The array has
	 * 71 slots, but the static block below fills only indexes 0 to 34. Indexes 10 and 31 to 34
	 * hold empty strings, and every slot from 35 to 70 keeps Java's default null, which is what
	 * setTooltip receives for a title at such a position. A TITLES_P5 longer than 71 entries would
	 * make the constructor throw ArrayIndexOutOfBoundsException.
	 */
	public static final String[] TOOLTIP_P5 = new String[71];
	static {
		// Runs once at class initialisation, before any constructor reads the table. Index 0 is a
		// general legend for the per-digit classes, and later entries each define one indicator.
		// Worked with the draw 02178 from entry 8: the sum is 0+2+1+7+8 = 18, its tail (合值) is 8,
		// the span is 8 - 0 = 8, and the average is 18 / 5 = 3.6, rounded to 4. A digit's 012
		// class is its remainder by 3, so 7 falls in class 1. The sum range 0 to 45 comes from
		// five digits of at most 9 each.
		TOOLTIP_P5[0] =
				"      1、大小：大（5，6，7，8，9） 小（0，1，2，3，4）\n"+
				"      2、奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n"+
				"      3、质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n"+
				"      4、012路：0：0路（0，3，6，9） 1：1路（1，4，7） 2：2路（2，5，8）\n"+
				"      5、大中小：大（7，8，9） 中（3，4，5，6） 小（0，1，2）\n"+
				"      6、升平降：本期X位号码大于上期X位号码称为升，与上期X位号码相同称为平，小于上期X位号码称为降。\n"+
				"      7、振幅：本期X位号码与上期X位号码差值的绝对值。";
		//1
		TOOLTIP_P5[1] =
				"      1、大小：大数（5，6，7，8，9） 小数（0，1，2，3，4）";
		//2
		TOOLTIP_P5[2] =
				"      1、奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）";
		//3
		TOOLTIP_P5[3] =
				"      1、质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）";
		//4
		TOOLTIP_P5[4] =
				"      1、五行：“1，6为水，2，7为火，3，8为木，4，9为金，0，5为土。1与6共宗；2与7为朋；3与8成友；4与9同道；　0与5共守。”此是由洛书的数字与五行、方位相配合。“共宗”即北，“为朋”即南，“成友”为东，“同道”为西，“共守”为中。\n"+
				"      2、五行相生：金生水，水生木，木生火，火生土，土生金。\n"+
				"      3、五行相克：火克金，金克木，木克土，土克水，水克火。";
		//5
		TOOLTIP_P5[5] =
				"      1、跨度：开奖号码中最大数与最小数差值的绝对值。\n"+
				"      2、跨度大小走势图中：大数（5-9） 小数（0-4）\n"+
				"      3、跨度奇偶走势图中：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n"+
				"      4、跨度质合走势图中：质数（1-3，5，7） 合数（0，4，6，8，9）\n"+
				"      5、跨度012路走势图中：0路（0，3，6，9） 1路（1，4，7） 2路（2，5，8）\n"+
				"      6、跨度大中小走势图中：大数（7-9） 中数（3-6） 小数（0-2）\n"+
				"      7、跨度升平降走势图中：本期跨度大于上期跨度称为升，与上期跨度相同称为平，小于上期跨度称为降。\n"+
				"      8、跨度振幅走势图中：本期跨度与上期跨度差值的绝对值。";
		//6
		TOOLTIP_P5[6] =
				"  " +
				"1、和值奇偶走势图中：\\n"+
				"奇数（1，3，5，7，9，11，13，15，17，19，21，23，25，27，29，31，33，35，37，39，41，43，45）\\n "+
				"偶数（0，2，4，6，8，10，12，14，16，18，20，22，24，26，28，30，32，34，36，38，40，42，44）\n"+
				"      2、和值大小走势图中：大数（23-45） 小数（0-22）\n"+
				"      3、和值大中小走势图中：小数（0-14） 中数（15-30） 大数（31-45）\n"+
				"      4、和值质合走势图中：\n"+
				"        质数（1-3，5，7，11，13，17，19，23，29，31，37，41，43）\n"+
				"        合数（0，4，6，8-10，12，14-16，18，20-22，24-28，30，32-36，38-40，42，44，45）\n"+
				"      5、和值除3余数走势图中：\n"+
				"        0（0，3，6，9，12，15，18，21，24，27，30，33，36，39，42，45） 1（1，4，7，10，13，16，19，22，25，28，31，34，37，40，43）\n"+
				"        2（2，5，8，11，14，17，20，23，26，29，32，35，38，41，44）\n"+
				"      6、和值除4余数走势图中：\n"+
				"        0（0，4，8，12，16，20，24，28，32，36，40，44） 1（1，5，9，13，17，21，25，29，33，37，41，45）\n"+
				"        2（2，6，10，14，18，22，26，30，34，38，42）    3（3，7，11，15，19，23，27，31，35，39，43）\n"+
				"      7、和值除5余数走势图中：\n"+
				"        0（0，5，10，15，20，25，30，35，40，45） 1（1，6，11，16，21，26，31，36，41） 2（2，7，12，17，22，27，32，37，42）\n"+
				"        3（3，8，13，18，23，28，33，38，43）     4（4，9，14，19，24，29，34，39，44）\n"+
				"      8、和值除6余数走势图中：\n"+
				"        0（0，6，12，18，24，30，36，42） 1（1，7，13，19，25，31，37，43） 2（2，8，14，20，26，32，38，44）\n"+
				"        3（3，9，15，21，27，33，39，45） 4（4，10，16，22，28，34，40）    5（5，11，17，23，29，35，41）\n"+
				"      9、和值除7余数走势图中：\n"+
				"        0（0，7，14，21，28，35，42） 1（1，8，15，22，29，36，43） 2（2，9，16，23，30，37，44） 3（3，10，17，24，31，38，45）\n"+
				"        4（4，11，18，25，32，39）    5（5，12，19，26，33，40）   6（6，13，20，27，34，41）\n"+
				"      10、和值除8余数走势图中：\n"+
				"        0（0，8，16，24，32，40）  1（1，9，17，25，33，41）  2（2，10，18，26，34，42） 3（3，11，19，27，35，43）\n"+
				"        4（4，12，20，28，36，44） 5（5，13，21，29，37，45） 6（6，14，22，30，38）     7（7，15，23，31，39）\n"+
				"      11、和值除9余数走势图中：\n"+
				"        0（0，9，18，27，36，45） 1（1，10，19，28，37） 2（2，11，20，29，38）\n"+
				"        3（3，12，21，30，39）    4（4，13，22，31，40） 5（5，14，23，32，41）\n"+
				"        6（6，15，24，33，42）    7（7，16，25，34，43） 8（8，17，26，35，44）\n"+
				"      12、和值系统3分区走势图中：3分区1（0-14） 3分区2（15-30） 3分区3（31-45）\n"+
				"      13、和值系统4分区走势图中：4分区1（0-11） 4分区2（12-22） 4分区3（23-33） 4分区4（34-45）\n"+
				"      14、和值系统5分区走势图中：5分区1（0-8）  5分区2（9-17）  5分区3（18-27） 5分区4（28-36） 5分区5（37-45）\n"+
				"      15、和值系统6分区走势图中：6分区1（0-7）  6分区2（8-15）  6分区3（16-22） 6分区4（23-29） 6分区5（30-37） 6分区6（38-45）\n"+
				"      16、和值系统7分区走势图中：7分区1（0-6）  7分区2（7-13）  7分区3（14-19） 7分区4（20-25） 7分区5（26-31） 7分区6（32-38） 7分区7（39-45）\n"+
				"      17、和值系统8分区走势图中：8分区1（0-5）  8分区2（6-11）  8分区3（12-17） 8分区4（18-22） 8分区5（23-27） 8分区6（28-33） 8分区7（34-39） 8分区8（40-45）";
		//7
		TOOLTIP_P5[7] =
				"      1、合值：和值（号码的各个数字相加的总和）的尾数。\n"+
				"      2、合值大小走势图中：大数（5-9） 小数（0-4）\n"+
				"      3、合值奇偶走势图中：奇数（1,3,5,7,9） 偶数（0,2,4,6,8）\n"+
				"      4、合值质合走势图中：质数（1-3,5,7） 合数（0,4,6,8,9）\n"+
				"      5、合值012路走势图中：0路（0,3,6,9） 1路（1,4,7） 2路（2,5,8）\n"+
				"      6、合值大中小走势图中：大数（7-9） 中数（3-6） 小数（0-2）\n"+
				"      7、合值升平降走势图中：本期合值大于上期合值称为升，与上期合值相同称为平，小于上期合值称为降。\n"+
				"      8、合值振幅走势图中：本期合值与上期合值差值的绝对值。";
		//8
		TOOLTIP_P5[8] =
				"  均值：号码的各个数字相加的总和的平均值。例如开奖号02178，均值就是：(0+2+1+7+8)/5=4（注：除不尽的四舍五入）。\n"+
				"      1、均值大小：大数（5-9） 小数（0-4）\n"+
				"      2、均值奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n"+
				"      3、均值质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n"+
				"      4、均值012路：0路（0，3，6，9） 1路（1，4，7） 2路（2，5，8）\n"+
				"      5、均值大中小：大数（7，8，9） 中数（3，4，5，6） 小数（0，1，2）\n"+
				"      6、均值升平降：本期均值大于上期均值称为升，与上期均值相同称为平，小于上期均值称为降。\n"+
				"      7、均值振幅：本期均值与上期均值差值的绝对值。";
		//9
		TOOLTIP_P5[9] =
				"      1、阴阳：阴数(0，3，4，6，7) 阳数(1，2，5，8，9)";
		//10
		TOOLTIP_P5[10] =
				"";
		//11
		TOOLTIP_P5[11] =
				"      1、邻期和：本期开奖号码X位和上期开奖号码X相加的和。\n"+
				"      2、邻期和大小：大数（10-18） 小数（0-9）\n"+
				"      3、邻期和奇偶：奇数（1，3，5，7，9，11，13，15，17） 偶数（0，2，4，6，8，10，12，14，16，18）\n"+
				"      4、邻期和质合：质数（1，2，3，5，7，11，13，17） 合数（0，4，6，8，9，10，12，14，15，16，18）\n"+
				"      5、邻期和012路：0路（0，3，6，9，12，15，18） 1路（1，4，7，10，13，16） 2路（2，5，8，11，14，17）\n"+
				"      6、邻期和大中小：大数（13-18） 中数（7-12） 小数（0-6）\n"+
				"      7、邻期和升平降：本期邻期和大于上期邻期和称为升，与上期邻期和相同称为平，小于上期邻期和称为降。\n"+
				"      8、邻期和振幅：本期邻期和与上期邻期和差值的绝对值。";
		//12
		TOOLTIP_P5[12] =
				"      1、邻期合（和尾）：本期开奖号码X位和上期开奖号码X位相加的和的和尾。\n"+
				"      2、邻期合大小：大数（5-9） 小数（0-4）\n"+
				"      3、邻期合奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n"+
				"      4、邻期合质合：质数（1-3，5，7） 合数（0，4，6，8，9）\n"+
				"      5、邻期合012路：0路（0，3，6，9） 1路（1，4，7） 2路（2，5，8）\n"+
				"      6、邻期合大中小：大数（7-9） 中数（3-6） 小数（0-2）\n"+
				"      7、邻期合升平降：本期邻期合大于上期邻期合称为升，与上期邻期合相同称为平，小于上期邻期合称为降。\n"+
				"      8、邻期合振幅：本期邻期合与上期邻期合差值的绝对值。";
		//13
		TOOLTIP_P5[13] =
				"      1、邻期差：本期开奖号码X位和上期开奖号码X位差值的绝对值。\n"+
				"      2、邻期差大小：大数（5-9） 小数（0-4）\n"+
				"      3、邻期差奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n"+
				"      4、邻期差质合：质数（1-3，5，7） 合数（0，4，6，8，9）\n"+
				"      5、邻期差012路：0路（0，3，6，9） 1路（1，4，7） 2路（2，5，8）\n"+
				"      6、邻期差大中小：大数（7-9） 中数（3-6） 小数（0-2）\n"+
				"      7、邻期差升平降：本期邻期差大于上期邻期差称为升，与上期邻期差相同称为平，小于上期邻期差称为降。\n"+
				"      8、邻期差振幅：本期邻期差与上期邻期差差值的绝对值。";
		//14
		TOOLTIP_P5[14] =
				"      1、四分区：4分区1（0-2） 4分区2（3，4） 4分区3（5，6） 4分区4（7-9）\n";
		//15
		TOOLTIP_P5[15] =
				"      1、五分区：5分区1（0，1） 5分区2（2，3） 5分区3（4，5） 5分区4（6，7） 5分区5（8，9）\n";
		//16
		TOOLTIP_P5[16] =
				"      1、012路：0路（0,3,6,9） 1路（1,4,7） 2路（2,5,8）\n";
		//17
		TOOLTIP_P5[17] =
				"      1、大中小：大数（7-9） 中数（3-6） 小数（0-2）";
		//18
		TOOLTIP_P5[18] =
				"      1、**两码和大小：大数（10-18） 小数（0-9）\n"+
				"      2、**两码和奇偶：奇数（1，3，5，7，9，11，13，15，17） 偶数（0，2，4，6，8，10，12，14，16，18）\n"+
				"      3、**两码和质合：质数（1，2，3，5，7，11，13，17） 合数（0，4，6，8，9，10，12，14，15，16，18）\n"+
				"      4、**两码和012路：0路（0，3，6，9，12，15，18） 1路（1，4，7，10，13，16） 2路（2，5，8，11，14，17）\n"+
				"      5、**两码和大中小：大数（13-18） 中数（7-12） 小数（0-6）\n"+
				"      6、**两码和升平降：本期**两码和大于上期**两码和称为升，与上期**两码和相同称为平，小于上期**两码和称为降。\n"+
				"      7、**两码和振幅：本期**两码和与上期**两码和差值的绝对值。";
		//19
		TOOLTIP_P5[19] =
				"      1、**两码合：开奖号码X1位加X2位和值的尾数。\n"+
				"      2、**两码合大小：大数（5-9） 小数（0-4）\n"+
				"      3、**两码合奇偶：奇数（1,3,5,7,9） 偶数（0,2,4,6,8）\n"+
				"      4、**两码合质合：质数（1-3,5,7） 合数（0,4,6,8,9）\n"+
				"      5、**两码合012路：0路（0,3,6,9） 1路（1,4,7） 2路（2,5,8）\n"+
				"      6、**两码合大中小：大数（7-9） 中数（3-6） 小数（0-2）\n"+
				"      7、**两码合升平降：本期**两码合大于上期**两码合称为升，与上期**两码合相同称为平，小于上期**两码合称为降。\\n"+
				"      8、**两码合振幅：本期**两码合与上期**两码合差值的绝对值。";
		//20
		TOOLTIP_P5[20] =
				"      1、**两码差：开奖号码X1位和X2位差值的绝对值。\n"+
				"      2、**两码差大小：大数（5-9） 小数（0-4）\n"+
				"      3、**两码差奇偶：奇数（1,3,5,7,9） 偶数（0,2,4,6,8）\n"+
				"      4、**两码差质合：质数（1-3,5,7） 合数（0,4,6,8,9）\n"+
				"      5、**两码差012路：0路（0,3,6,9） 1路（1,4,7） 2路（2,5,8）\n"+
				"      6、**两码差大中小：大数（7-9） 中数（3-6） 小数（0-2）\n"+
				"      7、**两码差升平降：本期**两码差大于上期**两码差称为升，与上期**两码差相同称为平，小于上期**两码差称为降。\n"+
				"      8、**两码差振幅：本期**两码差与上期**两码差差值的绝对值。";
		//21
		TOOLTIP_P5[21] =
				"      1、升平降：对单选号码来说，在一个位置上如果本期的数字大于上期的数字则为升码，如果等于上期的数字则为平码，如果小于上期的数字则为降码。";
		//22
		TOOLTIP_P5[22] =
				"      1、邻孤传：传码是指和上期的号相同的号，邻码是指和上期的号相邻的号，其它则是孤码。";
		//23
		TOOLTIP_P5[23] =
				"      1、复隔中：复码是指和上一期的号相同的号(即遗漏值为0)，隔码是指遗漏值为1的号，其它则是中码。";
		//24
		TOOLTIP_P5[24] =
				"      1、重斜跳：重码是与上期开奖号码相同的号码，斜码是与上上期开奖号相邻的号码，跳码是除了重码和斜码以外的所有号码。";
		//25
		TOOLTIP_P5[25] =
				"      1、热温冷：热号、温号、冷号均非固定号码,注数随走势情况变化而变化。"+
				"①热号：最近7期内中出2次以上的号码称为热号；" +
				"②温号：最近7期内中出2次的号码称为温号；" +
				"③冷号：最近7期内中出次数在2次以下的号码称为冷号。\n";
		//26
		TOOLTIP_P5[26] =
				"      1、除4余数：0（0，4，8） 1（1，5，9） 2（2，6） 3（3，7）";
		//27
		TOOLTIP_P5[27] =
				"      1、除5余数：0（0，5） 1（1，6） 2（2，7） 3（3，8） 4（4，9）";
		//28
		TOOLTIP_P5[28] =
				"      1、组选遗漏：号码的各个位置的组选遗漏值的总和。\n"+
				"      2、组选遗漏尾：号码的各个位置的组选遗漏值的总和的尾数。\n"+
				"      3、组选遗漏尾大小：大数（5-9） 小数（0-4）\n"+
				"      4、组选遗漏尾奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n"+
				"      5、组选遗漏尾质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n"+
				"      6、组选遗漏尾012路：0路（0，3，6，9） 1路（1，4，7） 2路（2，5，8）\n"+
				"      7、组选遗漏尾大中小：大数（7-9） 中数（3-6） 小数（0-2）\n"+
				"      8、组选遗漏尾升平降：本期组选遗漏尾大于上期组选遗漏尾称为升，与上期组选遗漏尾相同称为平，小于上期组选遗漏尾称为降。\n"+
				"      9、组选遗漏尾振幅：本期组选遗漏尾与上期组选遗漏尾差值的绝对值。";
		//29
		TOOLTIP_P5[29] =
				"      1、定位遗漏尾数大小：大数（5-9） 小数（0-4）\n"+
				"      2、定位遗漏尾数奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n"+
				"      3、定位遗漏尾数质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n"+
				"      4、定位遗漏尾数012路：0路（0，3，6，9） 1路（1，4，7） 2路（2，5，8）\n"+
				"      5、定位遗漏尾数大中小：大数（7-9） 中数（3-6） 小（0-2）\n"+
				"      6、定位遗漏尾数升平降：本期定位遗漏尾数大于上期定位遗漏尾数称为升，与上期定位遗漏尾数相同称为平，小于上期定位遗漏尾数称为降。\n"+
				"      7、定位遗漏尾数振幅：本期定位遗漏尾数与上期定位遗漏尾数差值的绝对值。";
		//30
		TOOLTIP_P5[30] =
				"      1、最小数：开奖号码中最小的数字。\n"+
				"      2、最小数大小：大数（5-9） 小数（0-4）\n"+
				"      3、最小数奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n"+
				"      4、最小数质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n"+
				"      5、最小数012路：0路（0，3，6，9） 1路（1，4，7） 2路（2，5，8）\n"+
				"      6、最小数大中小：大数（7-9） 中数（3-6） 小数（0-2）\n"+
				"      7、最小数升平降：本期最小数大于上期最小数称为升，与上期最小数相同称为平，小于上期最小数称为降。\n"+
				"      8、最小数振幅：本期最小数与上期最小数差值的绝对值。\n"+
				"      ======================\n"+
				"      1、最大数：开奖号码中最大的数字。\n"+
				"      2、最大数大小：大数（5-9） 小数（0-4）\n"+
				"      3、最大数奇偶：奇数（1-9） 偶数（0-8）\n"+
				"      4、最大数质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n"+
				"      5、最大数012路：0路（0，3，6，9） 1路（1，4，7） 2路（2，5，8）\n"+
				"      6、最大数大中小：大数（7-9） 中数（3-6） 小数（0-2）\n"+
				"      7、最大数升平降：本期最大数大于上期最大数称为升，与上期最大数相同称为平，小于上期最大数称为降。\n"+
				"      8、最大数振幅：本期最大数与上期最大数差值的绝对值。\n"+
				"      ";
		//31
		TOOLTIP_P5[31] = "";
		//32
		TOOLTIP_P5[32] = "";
		//33
		TOOLTIP_P5[33] = "";
		//34
		TOOLTIP_P5[34] = "";
	}
	
	/**
	 * Builds the whole model for one lottery identifier. After the superclass constructor runs, it
	 * seeds the digit lists, then creates and fills one SSBase per title. Nothing is returned: all
	 * output lands in inherited lists (zbList, numberList4 and five digit lists), in TITLES_P5
	 * order.
	 */
	public SuoshuiP5(String lotId) {
		// The lists filled below are inherited, so the superclass must already have created them,
		// or the first add call fails with a NullPointerException.
		super(lotId);
		
		// Ten passes put the digits 0 to 9, in ascending order, into each of five inherited lists;
		// every add builds a new SSItem, so no item object is shared between lists.
		for(int i = 0;i<10;i++) {
			// i+"" turns the int into its decimal text, giving labels "0" for i = 0 up to "9" for
			// i = 9. The second argument is true for every digit item, while the title items added
			// to numberList4 later pass false.
			numberList1.add(new SSItem(i+"", true));
			numberList2.add(new SSItem(i+"", true));
			numberList3.add(new SSItem(i+"", true));
			// numberList14 and numberList15 receive the same ten digits as the first three lists;
			// numberList4 is filled separately, with titles, at the end of the loop below.
			numberList14.add(new SSItem(i+"", true));
			numberList15.add(new SSItem(i+"", true));
		}
		
		// len is read once from TITLES_P5, but i also indexes KEYS_P5 and TOOLTIP_P5. Both must
		// therefore have at least as many entries as TITLES_P5, or the constructor throws
		// ArrayIndexOutOfBoundsException.
		for(int i = 0,len = SSConstant.TITLES_P5.length;i<len;i++) {
			// The title also serves as the dispatch key for the branch chain below, so it must
			// equal one of the literal strings compared there, character for character, to receive
			// any rows.
			String zbTitle = SSConstant.TITLES_P5[i];
			
			// Each title gets a fresh SSBase holding its display title and its KEYS_P5 key; rows
			// are attached to it below, before it is stored.
			SSBase ssbase = new SSBase(zbTitle,SSConstant.KEYS_P5[i]);
			// Uses the help text at the same position: for i between 35 and 70 this is null, and
			// for positions 10 and 31 to 34 it is an empty string.
			ssbase.setTooltip(TOOLTIP_P5[i]);
			// Every SSBase carries the lotId passed to this constructor, so all tables built in
			// one call share it.
			ssbase.setLotid(lotId);
			// Records the title's position, which follows the order in which tables are appended
			// to zbList at the end of this loop.
			ssbase.setIndex(i);
			
			// Matches with equals on literal titles. A title matching no branch still gets an
			// SSBase, with no rows but with the tooltip set above, and is still added to zbList
			// and numberList4. The 定位 branch builds five groups, one per pass j, each with the
			// same eight row kinds from DINGWEI_TITLES_P5 and DINGWEI_KEYS_P5, giving 5 × 8 = 40
			// rows.
			if(zbTitle.equals("定位")) {
				//定位
				for(int j = 0;j<5;j++) {
					// This overload takes a ready SSRowBase (row title and key plus group title
					// and key), the option array and the group index j. The same j selects the
					// group title and key, so DINGWEI_GROUP_TITLES_P5 and DINGWEI_GROUP_KEYS_P5
					// need at least five entries. Within a group, the first and last rows use
					// TEN_NUMBERS and the six rows between use HEZHI_* arrays.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[0],
							SSConstant.DINGWEI_KEYS_P5[0],
							SSConstant.DINGWEI_GROUP_TITLES_P5[j],
							SSConstant.DINGWEI_GROUP_KEYS_P5[j]),
							SSConstant.TEN_NUMBERS,j);
					// The middle rows of each group reuse the HEZHI_* option arrays that the 和值
					// branch also uses; only the row title, key and group differ.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[1],
							SSConstant.DINGWEI_KEYS_P5[1],
							SSConstant.DINGWEI_GROUP_TITLES_P5[j],
							SSConstant.DINGWEI_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_DX,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[2],
							SSConstant.DINGWEI_KEYS_P5[2],
							SSConstant.DINGWEI_GROUP_TITLES_P5[j],
							SSConstant.DINGWEI_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_JO,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[3],
							SSConstant.DINGWEI_KEYS_P5[3],
							SSConstant.DINGWEI_GROUP_TITLES_P5[j],
							SSConstant.DINGWEI_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_ZH,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[4],
							SSConstant.DINGWEI_KEYS_P5[4],
							SSConstant.DINGWEI_GROUP_TITLES_P5[j],
							SSConstant.DINGWEI_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_012,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[5],
							SSConstant.DINGWEI_KEYS_P5[5],
							SSConstant.DINGWEI_GROUP_TITLES_P5[j],
							SSConstant.DINGWEI_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_DZX,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[6],
							SSConstant.DINGWEI_KEYS_P5[6],
							SSConstant.DINGWEI_GROUP_TITLES_P5[j],
							SSConstant.DINGWEI_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_SPJ,j);
					// The eighth row again uses TEN_NUMBERS, under DINGWEI_TITLES_P5[7], so each
					// group opens and closes with the same option array.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[7],
							SSConstant.DINGWEI_KEYS_P5[7],
							SSConstant.DINGWEI_GROUP_TITLES_P5[j],
							SSConstant.DINGWEI_GROUP_KEYS_P5[j]),
							SSConstant.TEN_NUMBERS,j);
				}
			} else if(zbTitle.equals("大小")) {
				// 大小 gets seven ungrouped rows through the three-argument overload. Five rows take
				// distinct option arrays (WW_DX, QW_DX, BW_DX, SW_DX, GW_DX), and the last two
				// share SIX_NUMBERS. Titles and keys come from DX_TITLES_P5 and DX_KEYS_P5 at
				// indexes 0 to 6, so both need at least seven entries.
				ssbase.addSsrowBase(SSConstant.DX_TITLES_P5[0], SSConstant.DX_KEYS_P5[0], SSConstant.WW_DX);
				ssbase.addSsrowBase(SSConstant.DX_TITLES_P5[1], SSConstant.DX_KEYS_P5[1], SSConstant.QW_DX);
				ssbase.addSsrowBase(SSConstant.DX_TITLES_P5[2], SSConstant.DX_KEYS_P5[2], SSConstant.BW_DX);
				ssbase.addSsrowBase(SSConstant.DX_TITLES_P5[3], SSConstant.DX_KEYS_P5[3], SSConstant.SW_DX);
				ssbase.addSsrowBase(SSConstant.DX_TITLES_P5[4], SSConstant.DX_KEYS_P5[4], SSConstant.GW_DX);
				// These trailing rows use SIX_NUMBERS, as the trailing rows of the 奇偶, 质合, 五行, 阴阳,
				// partition, remainder and shared branches also do.
				ssbase.addSsrowBase(SSConstant.DX_TITLES_P5[5], SSConstant.DX_KEYS_P5[5], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.DX_TITLES_P5[6], SSConstant.DX_KEYS_P5[6], SSConstant.SIX_NUMBERS);
			} else if(zbTitle.equals("奇偶")) {
				// 奇偶 follows the same seven-row shape as 大小, with the _JO option arrays and
				// JO_TITLES_P5 / JO_KEYS_P5.
				ssbase.addSsrowBase(SSConstant.JO_TITLES_P5[0], SSConstant.JO_KEYS_P5[0], SSConstant.WW_JO);
				ssbase.addSsrowBase(SSConstant.JO_TITLES_P5[1], SSConstant.JO_KEYS_P5[1], SSConstant.QW_JO);
				ssbase.addSsrowBase(SSConstant.JO_TITLES_P5[2], SSConstant.JO_KEYS_P5[2], SSConstant.BW_JO);
				ssbase.addSsrowBase(SSConstant.JO_TITLES_P5[3], SSConstant.JO_KEYS_P5[3], SSConstant.SW_JO);
				ssbase.addSsrowBase(SSConstant.JO_TITLES_P5[4], SSConstant.JO_KEYS_P5[4], SSConstant.GW_JO);
				ssbase.addSsrowBase(SSConstant.JO_TITLES_P5[5], SSConstant.JO_KEYS_P5[5], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.JO_TITLES_P5[6], SSConstant.JO_KEYS_P5[6], SSConstant.SIX_NUMBERS);
			} else if(zbTitle.equals("质合")) {
				// 质合 repeats the seven-row shape with the _ZH option arrays.
				ssbase.addSsrowBase(SSConstant.ZH_TITLES_P5[0], SSConstant.ZH_KEYS_P5[0], SSConstant.WW_ZH);
				ssbase.addSsrowBase(SSConstant.ZH_TITLES_P5[1], SSConstant.ZH_KEYS_P5[1], SSConstant.QW_ZH);
				ssbase.addSsrowBase(SSConstant.ZH_TITLES_P5[2], SSConstant.ZH_KEYS_P5[2], SSConstant.BW_ZH);
				ssbase.addSsrowBase(SSConstant.ZH_TITLES_P5[3], SSConstant.ZH_KEYS_P5[3], SSConstant.SW_ZH);
				ssbase.addSsrowBase(SSConstant.ZH_TITLES_P5[4], SSConstant.ZH_KEYS_P5[4], SSConstant.GW_ZH);
				ssbase.addSsrowBase(SSConstant.ZH_TITLES_P5[5], SSConstant.ZH_KEYS_P5[5], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.ZH_TITLES_P5[6], SSConstant.ZH_KEYS_P5[6], SSConstant.SIX_NUMBERS);
			} else if(zbTitle.equals("五行")) {
				// 五行 has ten rows instead of seven: five _WX arrays, then five SIX_NUMBERS rows
				// from WX_TITLES_P5 indexes 5 to 9, so its title and key arrays need ten entries.
				ssbase.addSsrowBase(SSConstant.WX_TITLES_P5[0], SSConstant.WX_KEYS_P5[0], SSConstant.WW_WX);
				ssbase.addSsrowBase(SSConstant.WX_TITLES_P5[1], SSConstant.WX_KEYS_P5[1], SSConstant.QW_WX);
				ssbase.addSsrowBase(SSConstant.WX_TITLES_P5[2], SSConstant.WX_KEYS_P5[2], SSConstant.BW_WX);
				ssbase.addSsrowBase(SSConstant.WX_TITLES_P5[3], SSConstant.WX_KEYS_P5[3], SSConstant.SW_WX);
				ssbase.addSsrowBase(SSConstant.WX_TITLES_P5[4], SSConstant.WX_KEYS_P5[4], SSConstant.GW_WX);
				ssbase.addSsrowBase(SSConstant.WX_TITLES_P5[5], SSConstant.WX_KEYS_P5[5], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.WX_TITLES_P5[6], SSConstant.WX_KEYS_P5[6], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.WX_TITLES_P5[7], SSConstant.WX_KEYS_P5[7], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.WX_TITLES_P5[8], SSConstant.WX_KEYS_P5[8], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.WX_TITLES_P5[9], SSConstant.WX_KEYS_P5[9], SSConstant.SIX_NUMBERS);
			} else if(zbTitle.equals("跨度")) {
				//跨度
				ssbase.addSsrowBase(SSConstant.KUADU_TITLES[0],SSConstant.KUADU_KEYS_P5[0],SSConstant.KUADU);
                // 跨度 has eight rows, with titles from KUADU_TITLES and keys from KUADU_KEYS_P5.
                // Row 0 uses KUADU and rows 1 to 7 each use their own KUADU_* array. By the
                // tooltip's rule, the span of 02178 is 8 - 0 = 8.
                ssbase.addSsrowBase(SSConstant.KUADU_TITLES[1],SSConstant.KUADU_KEYS_P5[1],SSConstant.KUADU_DX);
                ssbase.addSsrowBase(SSConstant.KUADU_TITLES[2],SSConstant.KUADU_KEYS_P5[2],SSConstant.KUADU_JO);
                ssbase.addSsrowBase(SSConstant.KUADU_TITLES[3],SSConstant.KUADU_KEYS_P5[3],SSConstant.KUADU_ZH);
                ssbase.addSsrowBase(SSConstant.KUADU_TITLES[4],SSConstant.KUADU_KEYS_P5[4],SSConstant.KUADU_DZX);
                ssbase.addSsrowBase(SSConstant.KUADU_TITLES[5],SSConstant.KUADU_KEYS_P5[5],SSConstant.KUADU_012);
                ssbase.addSsrowBase(SSConstant.KUADU_TITLES[6],SSConstant.KUADU_KEYS_P5[6],SSConstant.KUADU_SPJ);
                ssbase.addSsrowBase(SSConstant.KUADU_TITLES[7],SSConstant.KUADU_KEYS_P5[7],SSConstant.KUADU_ZF);
			} else if(zbTitle.equals("和值")) {
				//和值
				String NUMBERS[] = new String[46];
				// Builds labels for the sum rows. NUMBERS has 46 slots because five digits of at
				// most 9 sum to at most 5 × 9 = 45, and n+"" gives the texts "0" through "45". The
				// array is rebuilt each time this branch runs.
				for(int n = 0,nlen = NUMBERS.length;n<nlen;n++) {
					NUMBERS[n] = n+"";
				}
				
				// The sum table is one ungrouped set of eight rows, titled and keyed with the same
				// DINGWEI_TITLES_P5 / DINGWEI_KEYS_P5 entries the 定位 groups use. The first row
				// uses the four-argument overload and passes NUMBERS as both of its last two
				// arguments, so both hold the same 46 strings.
				ssbase.addSsrowBase(SSConstant.DINGWEI_TITLES_P5[0], 
						SSConstant.DINGWEI_KEYS_P5[0], 
						NUMBERS, 
						NUMBERS);
				// Rows 1 to 6 use the HEZHI_* arrays. By the tooltip's rules for sums, 18 is small
				// (0-22), even, and in remainder-by-3 class 0.
				ssbase.addSsrowBase(SSConstant.DINGWEI_TITLES_P5[1], 
						SSConstant.DINGWEI_KEYS_P5[1], 
						SSConstant.HEZHI_DX);
				ssbase.addSsrowBase(SSConstant.DINGWEI_TITLES_P5[2], 
						SSConstant.DINGWEI_KEYS_P5[2], 
						SSConstant.HEZHI_JO);
				ssbase.addSsrowBase(SSConstant.DINGWEI_TITLES_P5[3], 
						SSConstant.DINGWEI_KEYS_P5[3], 
						SSConstant.HEZHI_ZH);
				ssbase.addSsrowBase(SSConstant.DINGWEI_TITLES_P5[4], 
						SSConstant.DINGWEI_KEYS_P5[4], 
						SSConstant.HEZHI_012);
				ssbase.addSsrowBase(SSConstant.DINGWEI_TITLES_P5[5], 
						SSConstant.DINGWEI_KEYS_P5[5], 
						SSConstant.HEZHI_DZX);
				ssbase.addSsrowBase(SSConstant.DINGWEI_TITLES_P5[6], 
						SSConstant.DINGWEI_KEYS_P5[6], 
						SSConstant.HEZHI_SPJ);
				// The last row again offers all 46 sum texts, mirroring the first row.
				ssbase.addSsrowBase(SSConstant.DINGWEI_TITLES_P5[7], 
						SSConstant.DINGWEI_KEYS_P5[7], 
						NUMBERS,
						NUMBERS);
			} else if(zbTitle.equals("合值")) {
				//合值
				ssbase.addSsrowBase(SSConstant.DXLUSPJ_TITLES_P5[0],
						SSConstant.DXLUSPJ_KEYS_P5[0],
						SSConstant.HZW);
				// 合值 works on the sum's last digit (sum 18 gives 8), so HZW and its variants are
				// used here instead of the 46 sum texts. The eight rows take titles and keys from
				// DXLUSPJ_TITLES_P5 / DXLUSPJ_KEYS_P5 at indexes 0 to 7.
				ssbase.addSsrowBase(SSConstant.DXLUSPJ_TITLES_P5[1],
						SSConstant.DXLUSPJ_KEYS_P5[1],
						SSConstant.HZW_DX);
				ssbase.addSsrowBase(SSConstant.DXLUSPJ_TITLES_P5[2],
						SSConstant.DXLUSPJ_KEYS_P5[2],
						SSConstant.HZW_JO);
				ssbase.addSsrowBase(SSConstant.DXLUSPJ_TITLES_P5[3],
						SSConstant.DXLUSPJ_KEYS_P5[3],
						SSConstant.HZW_ZH);
				ssbase.addSsrowBase(SSConstant.DXLUSPJ_TITLES_P5[4],
						SSConstant.DXLUSPJ_KEYS_P5[4],
						SSConstant.HZW_DZX);
				ssbase.addSsrowBase(SSConstant.DXLUSPJ_TITLES_P5[5],
						SSConstant.DXLUSPJ_KEYS_P5[5],
						SSConstant.HZW_012);
		        ssbase.addSsrowBase(SSConstant.DXLUSPJ_TITLES_P5[6],
		        		SSConstant.DXLUSPJ_KEYS_P5[6],
		        		SSConstant.HZW_SPJ);
		        ssbase.addSsrowBase(SSConstant.DXLUSPJ_TITLES_P5[7],
		        		SSConstant.DXLUSPJ_KEYS_P5[7],
		        		SSConstant.HZW_ZF);
			} else if(zbTitle.equals("均值")) {
				//均值
				ssbase.addSsrowBase(SSConstant.JZ_TITLES[0],
						SSConstant.DXLUSPJ_KEYS_P5[0],
						SSConstant.JZ);
				// 均值 takes its row keys from DXLUSPJ_KEYS_P5, the same keys as the 合值 rows, while
				// its titles come from JZ_TITLES and its options from the JZ arrays; the two
				// tables are told apart by their own SSBase title and key. For 02178, the
				// tooltip's average is 18 / 5 = 3.6, rounded to 4.
				ssbase.addSsrowBase(SSConstant.JZ_TITLES[1],
						SSConstant.DXLUSPJ_KEYS_P5[1],
						SSConstant.JZ_DX);
				ssbase.addSsrowBase(SSConstant.JZ_TITLES[2],
						SSConstant.DXLUSPJ_KEYS_P5[2],
						SSConstant.JZ_JO);
				ssbase.addSsrowBase(SSConstant.JZ_TITLES[3],
						SSConstant.DXLUSPJ_KEYS_P5[3],
						SSConstant.JZ_ZH);
				ssbase.addSsrowBase(SSConstant.JZ_TITLES[4],
						SSConstant.DXLUSPJ_KEYS_P5[4],
						SSConstant.JZ_DZX);
				ssbase.addSsrowBase(SSConstant.JZ_TITLES[5],
						SSConstant.DXLUSPJ_KEYS_P5[5],
						SSConstant.JZ_012);
		        ssbase.addSsrowBase(SSConstant.JZ_TITLES[6],
		        		SSConstant.DXLUSPJ_KEYS_P5[6],
		        		SSConstant.JZ_SPJ);
		        ssbase.addSsrowBase(SSConstant.JZ_TITLES[7],
		        		SSConstant.DXLUSPJ_KEYS_P5[7],
		        		SSConstant.JZ_ZF);
			} else if(zbTitle.equals("阴阳")) {
				//阴阳
				ssbase.addSsrowBase(SSConstant.YY_TITLES_P5[0], SSConstant.YY_KEYS_P5[0], SSConstant.WW_YY);
				// 阴阳 follows the seven-row shape: five _YY arrays, then two SIX_NUMBERS rows.
				ssbase.addSsrowBase(SSConstant.YY_TITLES_P5[1], SSConstant.YY_KEYS_P5[1], SSConstant.QW_YY);
				ssbase.addSsrowBase(SSConstant.YY_TITLES_P5[2], SSConstant.YY_KEYS_P5[2], SSConstant.BW_YY);
				ssbase.addSsrowBase(SSConstant.YY_TITLES_P5[3], SSConstant.YY_KEYS_P5[3], SSConstant.SW_YY);
				ssbase.addSsrowBase(SSConstant.YY_TITLES_P5[4], SSConstant.YY_KEYS_P5[4], SSConstant.GW_YY);
				ssbase.addSsrowBase(SSConstant.YY_TITLES_P5[5], SSConstant.YY_KEYS_P5[5], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.YY_TITLES_P5[6], SSConstant.YY_KEYS_P5[6], SSConstant.SIX_NUMBERS);
			} else if(zbTitle.equals("连号")) {
				//连号
				ssbase.addSsrowBase("连号",
						"num",
						SSConstant.LIANHAO_LEIXING_P5,
						SSConstant.LIANHAO_LEIXING_VALUES_P5);
			} else if(zbTitle.equals("四分区")) {
				//四分区
				ssbase.addSsrowBase(SSConstant.FQ4_TITLES_P5[0], SSConstant.FQ4_KEYS_P5[0], SSConstant.FQ4);
				// 四分区 has nine rows: five share the FQ4 array and four use SIX_NUMBERS, so
				// FQ4_TITLES_P5 and FQ4_KEYS_P5 need nine entries. By the tooltip's zones (0-2,
				// 3-4, 5-6, 7-9), digit 5 lies in zone 3.
				ssbase.addSsrowBase(SSConstant.FQ4_TITLES_P5[1], SSConstant.FQ4_KEYS_P5[1], SSConstant.FQ4);
				ssbase.addSsrowBase(SSConstant.FQ4_TITLES_P5[2], SSConstant.FQ4_KEYS_P5[2], SSConstant.FQ4);
				ssbase.addSsrowBase(SSConstant.FQ4_TITLES_P5[3], SSConstant.FQ4_KEYS_P5[3], SSConstant.FQ4);
				ssbase.addSsrowBase(SSConstant.FQ4_TITLES_P5[4], SSConstant.FQ4_KEYS_P5[4], SSConstant.FQ4);
				ssbase.addSsrowBase(SSConstant.FQ4_TITLES_P5[5], SSConstant.FQ4_KEYS_P5[5], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.FQ4_TITLES_P5[6], SSConstant.FQ4_KEYS_P5[6], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.FQ4_TITLES_P5[7], SSConstant.FQ4_KEYS_P5[7], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.FQ4_TITLES_P5[8], SSConstant.FQ4_KEYS_P5[8], SSConstant.SIX_NUMBERS);
			} else if(zbTitle.equals("五分区")) {
				//五分区
				ssbase.addSsrowBase(SSConstant.FQ5_TITLES_P5[0], SSConstant.FQ5_KEYS_P5[0], SSConstant.FQ5);
				// 五分区 has ten rows, five with FQ5 and five with SIX_NUMBERS. The tooltip pairs the
				// digits into zones, so 7 lies in zone 4 (6, 7).
				ssbase.addSsrowBase(SSConstant.FQ5_TITLES_P5[1], SSConstant.FQ5_KEYS_P5[1], SSConstant.FQ5);
				ssbase.addSsrowBase(SSConstant.FQ5_TITLES_P5[2], SSConstant.FQ5_KEYS_P5[2], SSConstant.FQ5);
				ssbase.addSsrowBase(SSConstant.FQ5_TITLES_P5[3], SSConstant.FQ5_KEYS_P5[3], SSConstant.FQ5);
				ssbase.addSsrowBase(SSConstant.FQ5_TITLES_P5[4], SSConstant.FQ5_KEYS_P5[4], SSConstant.FQ5);
				ssbase.addSsrowBase(SSConstant.FQ5_TITLES_P5[5], SSConstant.FQ5_KEYS_P5[5], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.FQ5_TITLES_P5[6], SSConstant.FQ5_KEYS_P5[6], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.FQ5_TITLES_P5[7], SSConstant.FQ5_KEYS_P5[7], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.FQ5_TITLES_P5[8], SSConstant.FQ5_KEYS_P5[8], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.FQ5_TITLES_P5[9], SSConstant.FQ5_KEYS_P5[9], SSConstant.SIX_NUMBERS);
			} else if(zbTitle.equals("邻期和")) {
				//邻期和
				for(int j = 0;j<5;j++) {
					// 邻期和 is grouped like 定位: five groups from LQH_GROUP_TITLES_P5 /
					// LQH_GROUP_KEYS_P5, with eight rows each titled from DXLUSPJ_TITLES_P5,
					// giving 40 rows. The first and last rows use NINETEEN_NUMBERS. Per the
					// tooltip, a position's digit plus the previous draw's digit at that position
					// ranges from 0 to 18; for example, 6 then 7 gives 13.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[0],
							SSConstant.DXLUSPJ_KEYS_P5[0],
							SSConstant.LQH_GROUP_TITLES_P5[j],
							SSConstant.LQH_GROUP_KEYS_P5[j]),
							SSConstant.NINETEEN_NUMBERS,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[1],
							SSConstant.DXLUSPJ_KEYS_P5[1],
							SSConstant.LQH_GROUP_TITLES_P5[j],
							SSConstant.LQH_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_DX,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[2],
							SSConstant.DXLUSPJ_KEYS_P5[2],
							SSConstant.LQH_GROUP_TITLES_P5[j],
							SSConstant.LQH_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_JO,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[3],
							SSConstant.DXLUSPJ_KEYS_P5[3],
							SSConstant.LQH_GROUP_TITLES_P5[j],
							SSConstant.LQH_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_ZH,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[4],
							SSConstant.DXLUSPJ_KEYS_P5[4],
							SSConstant.LQH_GROUP_TITLES_P5[j],
							SSConstant.LQH_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_DZX,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[5],
							SSConstant.DXLUSPJ_KEYS_P5[5],
							SSConstant.LQH_GROUP_TITLES_P5[j],
							SSConstant.LQH_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_012,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[6],
							SSConstant.DXLUSPJ_KEYS_P5[6],
							SSConstant.LQH_GROUP_TITLES_P5[j],
							SSConstant.LQH_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_SPJ,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[7],
							SSConstant.DXLUSPJ_KEYS_P5[7],
							SSConstant.LQH_GROUP_TITLES_P5[j],
							SSConstant.LQH_GROUP_KEYS_P5[j]),
							SSConstant.NINETEEN_NUMBERS,j);
				}
			} else if(zbTitle.equals("邻期合")) {
				//邻期合
				for(int j = 0;j<5;j++) {
					// 邻期合 keeps only the last digit of that neighbour sum, so 6 then 7 gives 13
					// and a tail of 3. Its first and last rows therefore use TEN_NUMBERS, and its
					// groups come from LQHZW_GROUP_TITLES_P5 / LQHZW_GROUP_KEYS_P5.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[0],
							SSConstant.DXLUSPJ_KEYS_P5[0],
							SSConstant.LQHZW_GROUP_TITLES_P5[j],
							SSConstant.LQHZW_GROUP_KEYS_P5[j]),
							SSConstant.TEN_NUMBERS,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[1],
							SSConstant.DXLUSPJ_KEYS_P5[1],
							SSConstant.LQHZW_GROUP_TITLES_P5[j],
							SSConstant.LQHZW_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_DX,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[2],
							SSConstant.DXLUSPJ_KEYS_P5[2],
							SSConstant.LQHZW_GROUP_TITLES_P5[j],
							SSConstant.LQHZW_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_JO,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[3],
							SSConstant.DXLUSPJ_KEYS_P5[3],
							SSConstant.LQHZW_GROUP_TITLES_P5[j],
							SSConstant.LQHZW_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_ZH,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[4],
							SSConstant.DXLUSPJ_KEYS_P5[4],
							SSConstant.LQHZW_GROUP_TITLES_P5[j],
							SSConstant.LQHZW_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_DZX,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[5],
							SSConstant.DXLUSPJ_KEYS_P5[5],
							SSConstant.LQHZW_GROUP_TITLES_P5[j],
							SSConstant.LQHZW_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_012,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[6],
							SSConstant.DXLUSPJ_KEYS_P5[6],
							SSConstant.LQHZW_GROUP_TITLES_P5[j],
							SSConstant.LQHZW_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_SPJ,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[7],
							SSConstant.DXLUSPJ_KEYS_P5[7],
							SSConstant.LQHZW_GROUP_TITLES_P5[j],
							SSConstant.LQHZW_GROUP_KEYS_P5[j]),
							SSConstant.TEN_NUMBERS,j);
				}
			} else if(zbTitle.equals("邻期差")) {
				//邻期差
				for(int j = 0;j<5;j++) {
					// 邻期差 uses the absolute difference at one position across two draws, |7 - 6| =
					// 1 in the example above. This stays within 0 to 9, so TEN_NUMBERS again
					// bounds the first and last rows; groups come from LQC_GROUP_TITLES_P5 /
					// LQC_GROUP_KEYS_P5.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[0],
							SSConstant.DXLUSPJ_KEYS_P5[0],
							SSConstant.LQC_GROUP_TITLES_P5[j],
							SSConstant.LQC_GROUP_KEYS_P5[j]),
							SSConstant.TEN_NUMBERS,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[1],
							SSConstant.DXLUSPJ_KEYS_P5[1],
							SSConstant.LQC_GROUP_TITLES_P5[j],
							SSConstant.LQC_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_DX,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[2],
							SSConstant.DXLUSPJ_KEYS_P5[2],
							SSConstant.LQC_GROUP_TITLES_P5[j],
							SSConstant.LQC_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_JO,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[3],
							SSConstant.DXLUSPJ_KEYS_P5[3],
							SSConstant.LQC_GROUP_TITLES_P5[j],
							SSConstant.LQC_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_ZH,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[4],
							SSConstant.DXLUSPJ_KEYS_P5[4],
							SSConstant.LQC_GROUP_TITLES_P5[j],
							SSConstant.LQC_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_DZX,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[5],
							SSConstant.DXLUSPJ_KEYS_P5[5],
							SSConstant.LQC_GROUP_TITLES_P5[j],
							SSConstant.LQC_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_012,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[6],
							SSConstant.DXLUSPJ_KEYS_P5[6],
							SSConstant.LQC_GROUP_TITLES_P5[j],
							SSConstant.LQC_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_SPJ,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[7],
							SSConstant.DXLUSPJ_KEYS_P5[7],
							SSConstant.LQC_GROUP_TITLES_P5[j],
							SSConstant.LQC_GROUP_KEYS_P5[j]),
							SSConstant.TEN_NUMBERS,j);
				}
			} else if(zbTitle.equals("两码和")) {
				//两码和
				for(int j = 0;j<9;j++) {
					// 两码和 builds nine groups instead of five, so LMH_GROUP_TITLES_P5 and
					// LMH_GROUP_KEYS_P5 must hold at least nine entries, for 9 × 8 = 72 rows. A
					// sum of two digits spans 0 to 18, which matches the NINETEEN_NUMBERS first
					// and last rows. Rows here are titled from DINGWEI_TITLES_P5, not
					// DXLUSPJ_TITLES_P5.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[0],
							SSConstant.DINGWEI_KEYS_P5[0],
							SSConstant.LMH_GROUP_TITLES_P5[j],
							SSConstant.LMH_GROUP_KEYS_P5[j]),
							SSConstant.NINETEEN_NUMBERS,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[1],
							SSConstant.DINGWEI_KEYS_P5[1],
							SSConstant.LMH_GROUP_TITLES_P5[j],
							SSConstant.LMH_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_DX,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[2],
							SSConstant.DINGWEI_KEYS_P5[2],
							SSConstant.LMH_GROUP_TITLES_P5[j],
							SSConstant.LMH_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_JO,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[3],
							SSConstant.DINGWEI_KEYS_P5[3],
							SSConstant.LMH_GROUP_TITLES_P5[j],
							SSConstant.LMH_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_ZH,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[4],
							SSConstant.DINGWEI_KEYS_P5[4],
							SSConstant.LMH_GROUP_TITLES_P5[j],
							SSConstant.LMH_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_012,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[5],
							SSConstant.DINGWEI_KEYS_P5[5],
							SSConstant.LMH_GROUP_TITLES_P5[j],
							SSConstant.LMH_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_DZX,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[6],
							SSConstant.DINGWEI_KEYS_P5[6],
							SSConstant.LMH_GROUP_TITLES_P5[j],
							SSConstant.LMH_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_SPJ,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[7],
							SSConstant.DINGWEI_KEYS_P5[7],
							SSConstant.LMH_GROUP_TITLES_P5[j],
							SSConstant.LMH_GROUP_KEYS_P5[j]),
							SSConstant.NINETEEN_NUMBERS,j);
				}
			} else if(zbTitle.equals("两码合")) {
				//两码合
				for(int j = 0;j<9;j++) {
					// 两码合 mirrors 两码和 with nine LMHZW groups but keeps only the sum's last digit
					// (7 + 8 = 15 gives 5), so TEN_NUMBERS replaces NINETEEN_NUMBERS.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[0],
							SSConstant.DINGWEI_KEYS_P5[0],
							SSConstant.LMHZW_GROUP_TITLES_P5[j],
							SSConstant.LMHZW_GROUP_KEYS_P5[j]),
							SSConstant.TEN_NUMBERS,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[1],
							SSConstant.DINGWEI_KEYS_P5[1],
							SSConstant.LMHZW_GROUP_TITLES_P5[j],
							SSConstant.LMHZW_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_DX,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[2],
							SSConstant.DINGWEI_KEYS_P5[2],
							SSConstant.LMHZW_GROUP_TITLES_P5[j],
							SSConstant.LMHZW_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_JO,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[3],
							SSConstant.DINGWEI_KEYS_P5[3],
							SSConstant.LMHZW_GROUP_TITLES_P5[j],
							SSConstant.LMHZW_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_ZH,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[4],
							SSConstant.DINGWEI_KEYS_P5[4],
							SSConstant.LMHZW_GROUP_TITLES_P5[j],
							SSConstant.LMHZW_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_012,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[5],
							SSConstant.DINGWEI_KEYS_P5[5],
							SSConstant.LMHZW_GROUP_TITLES_P5[j],
							SSConstant.LMHZW_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_DZX,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[6],
							SSConstant.DINGWEI_KEYS_P5[6],
							SSConstant.LMHZW_GROUP_TITLES_P5[j],
							SSConstant.LMHZW_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_SPJ,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[7],
							SSConstant.DINGWEI_KEYS_P5[7],
							SSConstant.LMHZW_GROUP_TITLES_P5[j],
							SSConstant.LMHZW_GROUP_KEYS_P5[j]),
							SSConstant.TEN_NUMBERS,j);
				}
			} else if(zbTitle.equals("两码差")) {
				//两码差
				for(int j = 0;j<9;j++) {
					// 两码差 uses the absolute difference of two digits, e.g. |2 - 8| = 6, again
					// within 0 to 9, across nine LMC groups.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[0],
							SSConstant.DINGWEI_KEYS_P5[0],
							SSConstant.LMC_GROUP_TITLES_P5[j],
							SSConstant.LMC_GROUP_KEYS_P5[j]),
							SSConstant.TEN_NUMBERS,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[1],
							SSConstant.DINGWEI_KEYS_P5[1],
							SSConstant.LMC_GROUP_TITLES_P5[j],
							SSConstant.LMC_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_DX,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[2],
							SSConstant.DINGWEI_KEYS_P5[2],
							SSConstant.LMC_GROUP_TITLES_P5[j],
							SSConstant.LMC_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_JO,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[3],
							SSConstant.DINGWEI_KEYS_P5[3],
							SSConstant.LMC_GROUP_TITLES_P5[j],
							SSConstant.LMC_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_ZH,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[4],
							SSConstant.DINGWEI_KEYS_P5[4],
							SSConstant.LMC_GROUP_TITLES_P5[j],
							SSConstant.LMC_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_012,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[5],
							SSConstant.DINGWEI_KEYS_P5[5],
							SSConstant.LMC_GROUP_TITLES_P5[j],
							SSConstant.LMC_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_DZX,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[6],
							SSConstant.DINGWEI_KEYS_P5[6],
							SSConstant.LMC_GROUP_TITLES_P5[j],
							SSConstant.LMC_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_SPJ,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[7],
							SSConstant.DINGWEI_KEYS_P5[7],
							SSConstant.LMC_GROUP_TITLES_P5[j],
							SSConstant.LMC_GROUP_KEYS_P5[j]),
							SSConstant.TEN_NUMBERS,j);
				}
			} else if(zbTitle.equals("升平降") 
					|| zbTitle.equals("邻孤传")
					|| zbTitle.equals("复隔中")
					|| zbTitle.equals("重斜跳")
					|| zbTitle.equals("热温冷")
					|| zbTitle.equals("大中小")
					|| zbTitle.equals("012路")) {
				//共用
				String tempTitle[];
				// The seven titles in the condition above share one eight-row layout and differ
				// only in the title, key and option arrays that feed it. These three locals are
				// chosen first, so the rows are added once below.
				String tempKey[];
				String options[];
				// Each branch picks the _P5 title and key arrays plus one GW_ option array for its
				// title. By the tooltip's 升平降 rule, a digit 7 after a previous 5 is a rise, and 5
				// after 5 is level.
				if(zbTitle.equals("升平降")) {
					tempTitle = SSConstant.SPJ_TITLES_P5;
					tempKey = SSConstant.SPJ_KEYS_P5;
					options = SSConstant.GW_SPJ;
				} else if(zbTitle.equals("邻孤传")) {
					tempTitle = SSConstant.LGC_TITLES_P5;
					tempKey = SSConstant.LGC_KEYS_P5;
					options = SSConstant.GW_LGC;
				} else if(zbTitle.equals("复隔中")) {
					tempTitle = SSConstant.FGZ_TITLES_P5;
					tempKey = SSConstant.FGZ_KEYS_P5;
					options = SSConstant.GW_FGZ;
				} else if(zbTitle.equals("重斜跳")) {
					tempTitle = SSConstant.CXT_TITLES_P5;
					tempKey = SSConstant.CXT_KEYS_P5;
					options = SSConstant.GW_CXT;
				} else if(zbTitle.equals("热温冷")) {
					tempTitle = SSConstant.RWL_TITLES_P5;
					tempKey = SSConstant.RWL_KEYS_P5;
					options = SSConstant.GW_RWL;
				} else if(zbTitle.equals("大中小")) {
					tempTitle = SSConstant.DZX_TITLES_P5;
					tempKey = SSConstant.DZX_KEYS_P5;
					options = SSConstant.GW_DZX;
				} else if(zbTitle.equals("012路")) {
					tempTitle = SSConstant.L012_TITLES_P5;
					tempKey = SSConstant.L012_KEYS_P5;
					options = SSConstant.GW_012;
				} else {
					tempTitle = SSConstant.L012_TITLES_P5;
					tempKey = SSConstant.L012_KEYS_P5;
					options = SSConstant.GW_012;
				}
				// Rows 0 to 4 all use the single options array chosen above, so they offer
				// identical choices. Each chosen title and key array must have at least eight
				// entries.
				ssbase.addSsrowBase(tempTitle[0], tempKey[0], options);
				ssbase.addSsrowBase(tempTitle[1], tempKey[1], options);
				ssbase.addSsrowBase(tempTitle[2], tempKey[2], options);
				ssbase.addSsrowBase(tempTitle[3], tempKey[3], options);
				ssbase.addSsrowBase(tempTitle[4], tempKey[4], options);
				// Rows 5 to 7 use SIX_NUMBERS, whichever title was matched.
				ssbase.addSsrowBase(tempTitle[5], tempKey[5], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(tempTitle[6], tempKey[6], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(tempTitle[7], tempKey[7], SSConstant.SIX_NUMBERS);
			} else if(zbTitle.equals("除四余数")) {
				//除四余数
				ssbase.addSsrowBase(SSConstant.C4YS_TITLES_P5[0], SSConstant.C4YS_KEYS_P5[0], SSConstant.FOUR_NUMBERS);
				// 除四余数 has nine rows, five with FOUR_NUMBERS and four with SIX_NUMBERS. Per the
				// tooltip, a digit's class is its remainder by 4, so 9 gives 1 and 6 gives 2.
				ssbase.addSsrowBase(SSConstant.C4YS_TITLES_P5[1], SSConstant.C4YS_KEYS_P5[1], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.C4YS_TITLES_P5[2], SSConstant.C4YS_KEYS_P5[2], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.C4YS_TITLES_P5[3], SSConstant.C4YS_KEYS_P5[3], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.C4YS_TITLES_P5[4], SSConstant.C4YS_KEYS_P5[4], SSConstant.FOUR_NUMBERS);
				ssbase.addSsrowBase(SSConstant.C4YS_TITLES_P5[5], SSConstant.C4YS_KEYS_P5[5], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.C4YS_TITLES_P5[6], SSConstant.C4YS_KEYS_P5[6], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.C4YS_TITLES_P5[7], SSConstant.C4YS_KEYS_P5[7], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.C4YS_TITLES_P5[8], SSConstant.C4YS_KEYS_P5[8], SSConstant.SIX_NUMBERS);
			} else if(zbTitle.equals("除五余数")) {
				//除五余数
				ssbase.addSsrowBase(SSConstant.C5YS_TITLES_P5[0], SSConstant.C5YS_KEYS_P5[0], SSConstant.FIVE_NUMBERS);
				// 除五余数 has ten rows, five with FIVE_NUMBERS and five with SIX_NUMBERS. A remainder
				// by 5 pairs each digit with the digit five above it, so 3 and 8 both give 3.
				ssbase.addSsrowBase(SSConstant.C5YS_TITLES_P5[1], SSConstant.C5YS_KEYS_P5[1], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.C5YS_TITLES_P5[2], SSConstant.C5YS_KEYS_P5[2], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.C5YS_TITLES_P5[3], SSConstant.C5YS_KEYS_P5[3], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.C5YS_TITLES_P5[4], SSConstant.C5YS_KEYS_P5[4], SSConstant.FIVE_NUMBERS);
				ssbase.addSsrowBase(SSConstant.C5YS_TITLES_P5[5], SSConstant.C5YS_KEYS_P5[5], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.C5YS_TITLES_P5[6], SSConstant.C5YS_KEYS_P5[6], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.C5YS_TITLES_P5[7], SSConstant.C5YS_KEYS_P5[7], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.C5YS_TITLES_P5[8], SSConstant.C5YS_KEYS_P5[8], SSConstant.SIX_NUMBERS);
				ssbase.addSsrowBase(SSConstant.C5YS_TITLES_P5[9], SSConstant.C5YS_KEYS_P5[9], SSConstant.SIX_NUMBERS);
			} else if(zbTitle.equals("组选遗漏")) {
				//组选遗漏
				for(int j = 0;j<6;j++) {
					// 组选遗漏 has six groups from ZUXYL_GROUP_TITLES_P5 / ZUXYL_GROUP_KEYS_P5, each
					// with the eight DINGWEI rows, 6 × 8 = 48 rows in all. The tooltip defines the
					// value as the total of the per-position miss values and then its last digit,
					// so misses of 4, 7, 12, 0 and 3 total 26 with a tail of 6.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[0],
							SSConstant.DINGWEI_KEYS_P5[0],
							SSConstant.ZUXYL_GROUP_TITLES_P5[j],
							SSConstant.ZUXYL_GROUP_KEYS_P5[j]),
							SSConstant.TEN_NUMBERS,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[1],
							SSConstant.DINGWEI_KEYS_P5[1],
							SSConstant.ZUXYL_GROUP_TITLES_P5[j],
							SSConstant.ZUXYL_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_DX,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[2],
							SSConstant.DINGWEI_KEYS_P5[2],
							SSConstant.ZUXYL_GROUP_TITLES_P5[j],
							SSConstant.ZUXYL_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_JO,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[3],
							SSConstant.DINGWEI_KEYS_P5[3],
							SSConstant.ZUXYL_GROUP_TITLES_P5[j],
							SSConstant.ZUXYL_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_ZH,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[4],
							SSConstant.DINGWEI_KEYS_P5[4],
							SSConstant.ZUXYL_GROUP_TITLES_P5[j],
							SSConstant.ZUXYL_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_012,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[5],
							SSConstant.DINGWEI_KEYS_P5[5],
							SSConstant.ZUXYL_GROUP_TITLES_P5[j],
							SSConstant.ZUXYL_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_DZX,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[6],
							SSConstant.DINGWEI_KEYS_P5[6],
							SSConstant.ZUXYL_GROUP_TITLES_P5[j],
							SSConstant.ZUXYL_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_SPJ,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[7],
							SSConstant.DINGWEI_KEYS_P5[7],
							SSConstant.ZUXYL_GROUP_TITLES_P5[j],
							SSConstant.ZUXYL_GROUP_KEYS_P5[j]),
							SSConstant.TEN_NUMBERS,j);
				}
			} else if(zbTitle.equals("定位遗漏")) {
				//定位遗漏
				for(int j = 0;j<5;j++) {
					// Only on the first pass, an extra row keyed n0 is added ahead of the first
					// group, so this table holds 5 × 8 + 1 = 41 rows. Its group index is j +
					// TOP_GROUP_KEY, which with j = 0 equals the inherited TOP_GROUP_KEY rather
					// than a plain group index.
					if(j == 0) {
						// The row and its group share the literal title 任意定位遗漏值合值 and the key n0,
						// and take TEN_NUMBERS as options.
						ssbase.addSsrowBase(new SSRowBase("任意定位遗漏值合值",
								"n0",
								"任意定位遗漏值合值",
								"n0"),
								SSConstant.TEN_NUMBERS,j+TOP_GROUP_KEY);
					}
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[0],
							SSConstant.DINGWEI_KEYS_P5[0],
							SSConstant.ZUXYL_GROUP_TITLES_P5[j],
							SSConstant.ZUXYL_GROUP_KEYS_P5[j]),
							SSConstant.TEN_NUMBERS,j);
					// Group title and key come from ZHIXYL_GROUP_TITLES_P5 / ZHIXYL_GROUP_KEYS_P5
					// at index j, so those arrays need at least five entries.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[1],
							SSConstant.DINGWEI_KEYS_P5[1],
							SSConstant.ZHIXYL_GROUP_TITLES_P5[j],
							SSConstant.ZHIXYL_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_DX,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[2],
							SSConstant.DINGWEI_KEYS_P5[2],
							SSConstant.ZHIXYL_GROUP_TITLES_P5[j],
							SSConstant.ZHIXYL_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_JO,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[3],
							SSConstant.DINGWEI_KEYS_P5[3],
							SSConstant.ZHIXYL_GROUP_TITLES_P5[j],
							SSConstant.ZHIXYL_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_ZH,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[4],
							SSConstant.DINGWEI_KEYS_P5[4],
							SSConstant.ZHIXYL_GROUP_TITLES_P5[j],
							SSConstant.ZHIXYL_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_012,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[5],
							SSConstant.DINGWEI_KEYS_P5[5],
							SSConstant.ZHIXYL_GROUP_TITLES_P5[j],
							SSConstant.ZHIXYL_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_DZX,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[6],
							SSConstant.DINGWEI_KEYS_P5[6],
							SSConstant.ZHIXYL_GROUP_TITLES_P5[j],
							SSConstant.ZHIXYL_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_SPJ,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[7],
							SSConstant.DINGWEI_KEYS_P5[7],
							SSConstant.ZHIXYL_GROUP_TITLES_P5[j],
							SSConstant.ZHIXYL_GROUP_KEYS_P5[j]),
							SSConstant.TEN_NUMBERS,j);
				}
			} else if(zbTitle.equals("顺序排序")) {
				//顺序排序
				for(int j = 0;j<2;j++) {
					// 顺序排序 has just two groups, from SHUNXU_GROUP_TITLES_P5 /
					// SHUNXU_GROUP_KEYS_P5, each with the eight-row template, giving 16 rows.
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[0],
							SSConstant.DINGWEI_KEYS_P5[0],
							SSConstant.SHUNXU_GROUP_TITLES_P5[j],
							SSConstant.SHUNXU_GROUP_KEYS_P5[j]),
							SSConstant.TEN_NUMBERS,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[1],
							SSConstant.DINGWEI_KEYS_P5[1],
							SSConstant.SHUNXU_GROUP_TITLES_P5[j],
							SSConstant.SHUNXU_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_DX,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[2],
							SSConstant.DINGWEI_KEYS_P5[2],
							SSConstant.SHUNXU_GROUP_TITLES_P5[j],
							SSConstant.SHUNXU_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_JO,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[3],
							SSConstant.DINGWEI_KEYS_P5[3],
							SSConstant.SHUNXU_GROUP_TITLES_P5[j],
							SSConstant.SHUNXU_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_ZH,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[4],
							SSConstant.DINGWEI_KEYS_P5[4],
							SSConstant.SHUNXU_GROUP_TITLES_P5[j],
							SSConstant.SHUNXU_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_012,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[5],
							SSConstant.DINGWEI_KEYS_P5[5],
							SSConstant.SHUNXU_GROUP_TITLES_P5[j],
							SSConstant.SHUNXU_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_DZX,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[6],
							SSConstant.DINGWEI_KEYS_P5[6],
							SSConstant.SHUNXU_GROUP_TITLES_P5[j],
							SSConstant.SHUNXU_GROUP_KEYS_P5[j]),
							SSConstant.HEZHI_SPJ,j);
					ssbase.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[7],
							SSConstant.DINGWEI_KEYS_P5[7],
							SSConstant.SHUNXU_GROUP_TITLES_P5[j],
							SSConstant.SHUNXU_GROUP_KEYS_P5[j]),
							SSConstant.TEN_NUMBERS,j);
				}
			} else if(zbTitle.equals("出号个数")) {
				//出号个数
				ssbase.addSsrowBase("出号个数", "num",
						SSConstant.FIVE_FROM_1_NUMBERS);
			} else if(zbTitle.equals("特码和一")) {
				//特码和一
				ssbase.addSsrowBase(SSConstant.TMH1_TITLES[0],SSConstant.TMH1_KEYS_P5[0],SSConstant.DSH_TMH1_P5);
	        	// 特码和一 gets six ungrouped rows, titled from TMH1_TITLES and keyed from
	        	// TMH1_KEYS_P5, each with its own _TMH1_P5 option array, so both arrays need at
	        	// least six entries.
	        	ssbase.addSsrowBase(SSConstant.TMH1_TITLES[1],SSConstant.TMH1_KEYS_P5[1],SSConstant.XSH_TMH1_P5);
	        	ssbase.addSsrowBase(SSConstant.TMH1_TITLES[2],SSConstant.TMH1_KEYS_P5[2],SSConstant.JSH_TMH1_P5);
	        	ssbase.addSsrowBase(SSConstant.TMH1_TITLES[3],SSConstant.TMH1_KEYS_P5[3],SSConstant.OSH_TMH1_P5);
	        	ssbase.addSsrowBase(SSConstant.TMH1_TITLES[4],SSConstant.TMH1_KEYS_P5[4],SSConstant.ZSH_TMH1_P5);
	        	ssbase.addSsrowBase(SSConstant.TMH1_TITLES[5],SSConstant.TMH1_KEYS_P5[5],SSConstant.HSH_TMH1_P5);
	        } else if(zbTitle.equals("特码和二")) {
	        	//特码和二
	        	ssbase.addSsrowBase(SSConstant.TMH2_TITLES[0],SSConstant.TMH2_KEYS_P5[0],SSConstant.LU0SH_TMH2_P5);
	        	// 特码和二 has the same six-row shape with TMH2_TITLES, TMH2_KEYS_P5 and the _TMH2_P5
	        	// arrays.
	        	ssbase.addSsrowBase(SSConstant.TMH2_TITLES[1],SSConstant.TMH2_KEYS_P5[1],SSConstant.LU1SH_TMH2_P5);
	        	ssbase.addSsrowBase(SSConstant.TMH2_TITLES[2],SSConstant.TMH2_KEYS_P5[2],SSConstant.LU2SH_TMH2_P5);
	        	ssbase.addSsrowBase(SSConstant.TMH2_TITLES[3],SSConstant.TMH2_KEYS_P5[3],SSConstant.DSH_TMH2_P5);
	        	ssbase.addSsrowBase(SSConstant.TMH2_TITLES[4],SSConstant.TMH2_KEYS_P5[4],SSConstant.ZSH_TMH2_P5);
	        	ssbase.addSsrowBase(SSConstant.TMH2_TITLES[5],SSConstant.TMH2_KEYS_P5[5],SSConstant.XSH_TMH2_P5);
	        } else if(zbTitle.equals("号码胆组")) {
	        	//号码胆组
	        	for(int j = 0;j<6;j++) {
	        		// 号码胆组 builds six groups of two rows each, 12 rows in all. The first row's
	        		// title appends the one-based group number, so it is DANMA_TITLES[0] followed
	        		// by 1 for j = 0 and by 6 for j = 5. Both rows pass false as a fifth SSRowBase
	        		// argument, which no other grouped row here does, and the groups come from
	        		// DANMA_GROUP_TITLES / DANMA_GROUP_KEYS at index j.
	        		ssbase.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[0]+(j+1),
	        				SSConstant.DANMA_KEYS[0],
	        				SSConstant.DANMA_GROUP_TITLES[j],
	        				SSConstant.DANMA_GROUP_KEYS[j],
	        				false),
	        				SSConstant.TEN_NUMBERS,j);
	        		// The second row of each group uses SIX_NUMBERS and the fixed title
	        		// DANMA_TITLES[1], the same in all six groups.
	        		ssbase.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[1],
	        				SSConstant.DANMA_KEYS[1],
	        				SSConstant.DANMA_GROUP_TITLES[j],
	        				SSConstant.DANMA_GROUP_KEYS[j],
	        				false),
	        				SSConstant.SIX_NUMBERS,j);
	        	}
	        }
			
			// The SSBase is stored only after its rows are attached, so zbList receives finished
			// tables in TITLES_P5 order, including row-less ones for unmatched titles.
			zbList.add(ssbase);
			// numberList4 gets one SSItem per title, with the title as both first and second
			// argument and false as the flag, unlike the digit items created with true. Each pass
			// adds exactly one entry to zbList and one to numberList4, so both grow by the same
			// count.
			numberList4.add(new SSItem(zbTitle, zbTitle, false));
		}
		
	}

}
