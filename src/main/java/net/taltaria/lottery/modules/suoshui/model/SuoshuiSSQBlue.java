/*
 * Builds the chart set-up for one extra-number column, either the blue ball (numbers 01–16) or,
 * when lotid is "qxc-blue", a seventh position whose numbers run 0–14. A static map holds one
 * tooltip text per indicator title. The constructor fills numberList1 with the selectable numbers.
 * It then walks SSConstant.TITLES_SSQ_BLUE and builds one SSBase per title with its key, tooltip,
 * lotid, index, chart (ZST) items and rows of value labels, appending each to zbList and a
 * matching SSItem to numberList4. For "qxc-blue" the shared map is rewritten before that loop and
 * restored from a snapshot after it, so the loop reads the seventh-position texts only while they
 * are in place.
 */
package net.taltaria.lottery.modules.suoshui.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.taltaria.lottery.modules.suoshui.SSConstant;

/**
 * 
 * @ClassName: SuoshuiSSQBlue
 * @Description: 双色球蓝球
 */
public class SuoshuiSSQBlue extends Suoshui {

	private static final long serialVersionUID = 1L;

	/**
	 * Maps an indicator title, the same Chinese string as in SSConstant.TITLES_SSQ_BLUE, to the
	 * tooltip text shown for that indicator. It is public and mutable, and the constructor writes
	 * into it. A title with no entry here, such as 号码胆组, gets null from get() in the loop below,
	 * so its SSBase gets a null tooltip.
	 */
	public static final Map<String, String> TOOLTIP_SSQ_BLUE_MAP = new HashMap<>();

	static {

		// The six-part blue-ball text covers size, odd/even, prime/composite, 012 route,
		// small/middle/large and rise/level/fall. It is stored verbatim under each of the six keys
		// 大小, 奇偶, 质合, 大中小, 升平降 and 012路, so any of those indicators shows the whole set. A change
		// to one of these texts has to be made in all six places to keep them identical.
		TOOLTIP_SSQ_BLUE_MAP.put("大小", " 1、蓝球号码大小：小数（1-8） 大数（9-16）\n"
				+ "2、蓝球号码奇偶：奇数（1，3，5，7，9，11，13，15） 偶数（2，4，6，8，10，12，14，16）\n"
				+ "3、蓝球号码质合：质数（1，2，3，5，7，11，13） 合数（4，6，8，9，10，12，14，15，16）\n"
				+ "4、蓝球号码012路：0路（3，6，9，12，15） 1路（1，4，7，10，13，16） 2路（2，5，8，11，14）\n"
				+ "5、蓝球号码大中小：小数（1-5） 中数（6-10） 大数（11-16）\n"
				+ "6、蓝球号码升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。");

		TOOLTIP_SSQ_BLUE_MAP.put("奇偶", " 1、蓝球号码大小：小数（1-8） 大数（9-16）\n" + "2、蓝球号码奇偶：奇数（1，3，5，7，9，11，13，15） 偶数（2，4，6，8，10，12，14，16）\n"
				+ "3、蓝球号码质合：质数（1，2，3，5，7，11，13） 合数（4，6，8，9，10，12，14，15，16）\n"
				+ "4、蓝球号码012路：0路（3，6，9，12，15） 1路（1，4，7，10，13，16） 2路（2，5，8，11，14）\n"
				+ "5、蓝球号码大中小：小数（1-5） 中数（6-10） 大数（11-16）\n"
				+ "6、蓝球号码升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。");

		TOOLTIP_SSQ_BLUE_MAP.put("质合", " 1、蓝球号码大小：小数（1-8） 大数（9-16）\n" + "2、蓝球号码奇偶：奇数（1，3，5，7，9，11，13，15） 偶数（2，4，6，8，10，12，14，16）\n"
				+ "3、蓝球号码质合：质数（1，2，3，5，7，11，13） 合数（4，6，8，9，10，12，14，15，16）\n"
				+ "4、蓝球号码012路：0路（3，6，9，12，15） 1路（1，4，7，10，13，16） 2路（2，5，8，11，14）\n"
				+ "5、蓝球号码大中小：小数（1-5） 中数（6-10） 大数（11-16）\n"
				+ "6、蓝球号码升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。");

		// The five-element groups split the numbers 1–16 into five sets. The seventh-position
		// version at the qxc branch moves 0 into the 土码 set and drops 16.
		TOOLTIP_SSQ_BLUE_MAP.put("五行", " 五行：金码（4，9，14） 木码（3，8，13） 水码（1，6，11，16） 火码（2，7，12） 土码（5，10，15）");

		// The fourth section, sums to 17, lists eight pairs numbered 0 to 7, such as 01+16 and
		// 08+09. This is the row the loop adds with the labels "0" to "7" for the blue ball only.
		TOOLTIP_SSQ_BLUE_MAP.put("波色", " 1、蓝球号码波色：0：波色0（01，02，07，08，12，13） 1：波色1（03，04，09，10，14，15） 2：波色2（05，06，11，16）\n"
				+ "2、蓝球号码大小奇偶：0：大小奇偶0（01，03，05，07） 1：大小奇偶1（02，04，06，08） 2：大小奇偶2（09，11，13，15） 3：大小奇偶3（10，12，14，16）\n"
				+ "3、蓝球号码倍数：0：倍数7（07，14） 1：倍数5（05，10，15） 2：倍数3（03，06，09，12） 3：倍数2（02，04，08，16） 4：倍数1（01，11，13）\n"
				+ "4、蓝球号码和17：0：（01，16） 1：（02，15） 2：（03，14） 3：（04，13） 4：（05，12） 5：（06，11） 6：（07，10） 7：（08，09）");

		// Amplitude here spans 0–15, because two blue numbers 1–16 differ by at most 15. This
		// gives 16 possible values, the count the 振幅 branch cuts from NINETEEN_NUMBERS when lotid
		// is not "qxc-blue".
		TOOLTIP_SSQ_BLUE_MAP.put("振幅", " 1、蓝球号码振幅大小：小数（0-7） 大数（8-15）\n" + "2、蓝球号码振幅奇偶：奇数（1，3，5，7，9，11，13，15） 偶数（0，2，4，6，8，10，12，14）\n"
				+ "3、蓝球号码振幅质合：质数（1，2，3，5，7，11，13） 合数（0，4，6，8，9，10，12，14，15）\n"
				+ "4、蓝球号码振幅大中小：小数（0-4） 中数（5-9） 大数（10-15）\n" + "5、蓝球号码振幅升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。\n" + "6、蓝球号码振幅除3余数：0（0，3，6，9，12，15） 1（1，4，7，10，13） 2（2，5，8，11，14） \n"
				+ "7、蓝球号码振幅除4余数：0（0，4，8，12） 1（1，5，9，13） 2（2，6，10，14） 3（3，7，11，15） \n"
				+ "8、蓝球号码振幅除5余数：0（0，5，10，15） 1（1，6，11） 2（2，7，12） 3（3，8，13） 4（4，9，14） \n"
				+ "9、蓝球号码振幅除6余数：0（0，6，12） 1（1，7，13） 2（2，8，14） 3（3，9，15） 4（4，10） 5（5，11） \n"
				+ "10、蓝球号码振幅除7余数：0（0，7，14） 1（1，8，15） 2（2，9） 3（3，10） 4（4，11） 5（5，12） 6（6，13） \n"
				+ "11、蓝球号码振幅除8余数：0（0，8） 1（1，9） 2（2，10） 3（3，11） 4（4，12） 5（5，13） 6（6，14） 7（7，15） \n"
				+ "12、蓝球号码振幅除9余数：0（0，9） 1（1，10） 2（2，11） 3（3，12） 4（4，13） 5（5，14） 6（6，15） 7（7） 8（8） \n"
				+ "13、蓝球号码振幅3分区：3分区1（0-4） 3分区2（5-9） 3分区3（10-15） \n"
				+ "14、蓝球号码振幅4分区：4分区1（0-3） 4分区2（4-7） 4分区3（8-11） 4分区4（12-15） \n"
				+ "15、蓝球号码振幅5分区：5分区1（0，1，2） 5分区2（3，4，5） 5分区3（6，7，8） 5分区4（9，10，11） 5分区5（12-15） \n"
				+ "16、蓝球号码振幅6分区：6分区1（0，1，2） 6分区2（3，4，5） 6分区3（6，7，8） 6分区4（9，10，11） 6分区5（12，13，14） 6分区6（15） \n"
				+ "17、蓝球号码振幅7分区：7分区1（0，1） 7分区2（2，3） 7分区3（4，5） 7分区4（6，7） 7分区5（8，9） 7分区6（10，11） 7分区7（12-15） \n"
				+ "18、蓝球号码振幅8分区：8分区1（0，1） 8分区2（2，3） 8分区3（4，5） 8分区4（6，7） 8分区5（8，9） 8分区6（10，11） 8分区7（12，13） 8分区8（14，15） ");

		// The difference indicator takes values 0–9, and its later sections divide that range by
		// remainder and by zone. These sections follow the 14-row layout the 差数 branch builds.
		TOOLTIP_SSQ_BLUE_MAP.put("差数",
				" 1、蓝球号码差数：0：号码差数0（11） 1：号码差数1（01，10，12） 2：号码差数2（02，13） 3：号码差数3（03，14） 4：号码差数4（04，15） 5：号码差数5（05，16） 6：号码差数6（06） 7：号码差数7（07） 8：号码差数8（08） 9：号码差数9（09）\n"
						+ "2、蓝球号码差数大小：小数（0-4） 大数（5-9）\n" + "3、蓝球号码差数奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n" + "4、蓝球号码差数质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n" + "5、蓝球号码差数大中小：小数（0，1，2） 中数（3-6） 大数（7，8，9）\n"
						+ "6、蓝球号码差数升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。\n" + "7、蓝球号码差数除3余数：0（0，3，6，9） 1（1，4，7） 2（2，5，8） \n"
						+ "8、蓝球号码差数除4余数：0（0，4，8） 1（1，5，9） 2（2，6） 3（3，7） \n" + "9、蓝球号码差数除5余数：0（0，5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \n" + "10、蓝球号码差数3分区：3分区1（0，1，2） 3分区2（3-6） 3分区3（7，8，9） \n"
						+ "11、蓝球号码差数4分区：4分区1（0，1，2） 4分区2（3，4） 4分区3（5，6） 4分区4（7，8，9） \n" + "12、蓝球号码差数5分区：5分区1（0，1） 5分区2（2，3） 5分区3（4，5） 5分区4（6，7） 5分区5（8，9） \n"
						+ "13、蓝球号码差数振幅：本期蓝球号码差数号码与上期蓝球号码差数号码差值的绝对值。");

		// Lists the blue numbers' remainders modulo 3 to 9. Each divisor n has n remainder
		// classes, matching the label arrays of 3 to 9 entries used by the 余数 branch.
		TOOLTIP_SSQ_BLUE_MAP.put("余数",
				" 1、蓝球号码除3余数：0（3，6，9，12，15） 1（1，4，7，10，13，16） 2（2，5，8，11，14） \n"
						+ "2、蓝球号码除4余数：0（4，8，12，16） 1（1，5，9，13） 2（2，6，10，14） 3（3，7，11，15） \n" + "3、蓝球号码除5余数：0（5，10，15） 1（1，6，11，16） 2（2，7，12） 3（3，8，13） 4（4，9，14） \n"
						+ "4、蓝球号码除6余数：0（6，12） 1（1，7，13） 2（2，8，14） 3（3，9，15） 4（4，10，16） 5（5，11） \n" + "5、蓝球号码除7余数：0（7，14） 1（1，8，15） 2（2，9，16） 3（3，10） 4（4，11） 5（5，12） 6（6，13） \n"
						+ "6、蓝球号码除8余数：0（8，16） 1（1，9） 2（2，10） 3（3，11） 4（4，12） 5（5，13） 6（6，14） 7（7，15） \n"
						+ "7、蓝球号码除9余数：0（9） 1（1，10） 2（2，11） 3（3，12） 4（4，13） 5（5，14） 6（6，15） 7（7，16） 8（8） ");

		// Divides 1–16 into 3 to 8 zones, one section per zone count. This matches the six 分区 rows
		// built from the *_FROM_1 label arrays.
		TOOLTIP_SSQ_BLUE_MAP.put("分区",
				" 1、蓝球号码3分区：3分区1（1-5） 3分区2（6-10） 3分区3（11-16） \n"
						+ "2、蓝球号码4分区：4分区1（1-4） 4分区2（5-8） 4分区3（9-12） 4分区4（13-16） \n"
						+ "3、蓝球号码5分区：5分区1（1，2，3） 5分区2（4，5，6） 5分区3（7，8，9） 5分区4（10，11，12） 5分区5（13-16） \n"
						+ "4、蓝球号码6分区：6分区1（1，2，3） 6分区2（4，5，6） 6分区3（7，8，9） 6分区4（10，11，12） 6分区5（13，14，15） 6分区6（16） \n"
						+ "5、蓝球号码7分区：7分区1（1，2） 7分区2（3，4） 7分区3（5，6） 7分区4（7，8） 7分区5（9，10） 7分区6（11，12） 7分区7（13-16） \n"
						+ "6、蓝球号码8分区：8分区1（1，2） 8分区2（3，4） 8分区3（5，6） 8分区4（7，8） 8分区5（9，10） 8分区6（11，12） 8分区7（13，14） 8分区8（15，16） ");

		// The tail-digit indicator ranges 0–9. Its remainder and zone sections mirror those of the
		// difference text.
		TOOLTIP_SSQ_BLUE_MAP.put("尾数",
				" 1、蓝球尾数大小：小数（0-4） 大数（5-9）\n" + "2、蓝球尾数奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n" + "3、蓝球尾数质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n" + "4、蓝球尾数大中小：小数（0，1，2） 中数（3-6） 大数（7，8，9）\n"
						+ "5、蓝球尾数升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。\n" + "6、蓝球尾数除3余数：0（0，3，6，9） 1（1，4，7） 2（2，5，8） \n"
						+ "7、蓝球尾数除4余数：0（0，4，8） 1（1，5，9） 2（2，6） 3（3，7） \n" + "8、蓝球尾数除5余数：0（0，5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \n"
						+ "9、蓝球尾数3分区：3分区1（0，1，2） 3分区2（3-6） 3分区3（7，8，9） \n" + "10、蓝球尾数4分区：4分区1（0，1，2） 4分区2（3，4） 4分区3（5，6） 4分区4（7，8，9） \n" + "11、蓝球尾数5分区：5分区1（0，1） 5分区2（2，3） 5分区3（4，5） 5分区4（6，7） 5分区5（8，9） \n"
						+ "12、蓝球尾数振幅：本期蓝球尾数号码与上期蓝球尾数号码差值的绝对值。");

		TOOLTIP_SSQ_BLUE_MAP.put("大中小",
				" 1、蓝球号码大小：小数（1-8） 大数（9-16）\n" + "2、蓝球号码奇偶：奇数（1，3，5，7，9，11，13，15） 偶数（2，4，6，8，10，12，14，16）\n"
						+ "3、蓝球号码质合：质数（1，2，3，5，7，11，13） 合数（4，6，8，9，10，12，14，15，16）\n" + "4、蓝球号码012路：0路（3，6，9，12，15） 1路（1，4，7，10，13，16） 2路（2，5，8，11，14）\n"
						+ "5、蓝球号码大中小：小数（1-5） 中数（6-10） 大数（11-16）\n" + "6、蓝球号码升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。");

		TOOLTIP_SSQ_BLUE_MAP.put("升平降", " 1、蓝球号码大小：小数（1-8） 大数（9-16）\n" + "2、蓝球号码奇偶：奇数（1，3，5，7，9，11，13，15） 偶数（2，4，6，8，10，12，14，16）\n"
				+ "3、蓝球号码质合：质数（1，2，3，5，7，11，13） 合数（4，6，8，9，10，12，14，15，16）\n"
				+ "4、蓝球号码012路：0路（3，6，9，12，15） 1路（1，4，7，10，13，16） 2路（2，5，8，11，14）\n"
				+ "5、蓝球号码大中小：小数（1-5） 中数（6-10） 大数（11-16）\n" + "6、蓝球号码升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。");

		TOOLTIP_SSQ_BLUE_MAP.put("012路",
				" 1、蓝球号码大小：小数（1-8） 大数（9-16）\n" + "2、蓝球号码奇偶：奇数（1，3，5，7，9，11，13，15） 偶数（2，4，6，8，10，12，14，16）\n"
						+ "3、蓝球号码质合：质数（1，2，3，5，7，11，13） 合数（4，6，8，9，10，12，14，15，16）\n" + "4、蓝球号码012路：0路（3，6，9，12，15） 1路（1，4，7，10，13，16） 2路（2，5，8，11，14）\n"
						+ "5、蓝球号码大中小：小数（1-5） 中数（6-10） 大数（11-16）\n" + "6、蓝球号码升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。");

		// Sums of two adjacent draws of a blue number (1–16) fall in 2–32. These are the 31 values
		// the 邻期和 branch generates as "2" to "32" for the blue ball.
		TOOLTIP_SSQ_BLUE_MAP.put("邻期和",
				" 1、蓝球邻期和大小：小数（2-16） 大数（17-32）\n" + "2、蓝球邻期和奇偶：奇数（3，5，7，9，11，13，15，17，19，21，23，25，27，29，31） 偶数（2，4，6，8，10，12，14，16，18，20，22，24，26，28，30，32）\n"
						+ "3、蓝球邻期和质合：质数（2，3，5，7，11，13，17，19，23，29，31） 合数（4，6，8，9，10，12，14，15，16，18，20，21，22，24，25，26，27，28，30，32）\n"
						+ "4、蓝球邻期和大中小：小数（2-11） 中数（12-21） 大数（22-32）\n" + "5、蓝球邻期和升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。\n"
						+ "6、蓝球邻期和除3余数：0（3，6，9，12，15，18，21，24，27，30） 1（4，7，10，13，16，19，22，25，28，31） 2（2，5，8，11，14，17，20，23，26，29，32） \n"
						+ "7、蓝球邻期和除4余数：0（4，8，12，16，20，24，28，32） 1（5，9，13，17，21，25，29） 2（2，6，10，14，18，22，26，30） 3（3，7，11，15，19，23，27，31） \n"
						+ "8、蓝球邻期和除5余数：0（5，10，15，20，25，30） 1（6，11，16，21，26，31） 2（2，7，12，17，22，27，32） 3（3，8，13，18，23，28） 4（4，9，14，19，24，29） \n"
						+ "9、蓝球邻期和除6余数：0（6，12，18，24，30） 1（7，13，19，25，31） 2（2，8，14，20，26，32） 3（3，9，15，21，27） 4（4，10，16，22，28） 5（5，11，17，23，29） \n"
						+ "10、蓝球邻期和除7余数：0（7，14，21，28） 1（8，15，22，29） 2（2，9，16，23，30） 3（3，10，17，24，31） 4（4，11，18，25，32） 5（5，12，19，26） 6（6，13，20，27） \n"
						+ "11、蓝球邻期和除8余数：0（8，16，24，32） 1（9，17，25） 2（2，10，18，26） 3（3，11，19，27） 4（4，12，20，28） 5（5，13，21，29） 6（6，14，22，30） 7（7，15，23，31） \n"
						+ "12、蓝球邻期和除9余数：0（9，18，27） 1（10，19，28） 2（2，11，20，29） 3（3，12，21，30） 4（4，13，22，31） 5（5，14，23，32） 6（6，15，24） 7（7，16，25） 8（8，17，26） \n"
						+ "13、蓝球邻期和3分区：3分区1（2-11） 3分区2（12-21） 3分区3（22-32） \n" + "14、蓝球邻期和4分区：4分区1（2-9） 4分区2（10-17） 4分区3（18-25） 4分区4（26-32） \n"
						+ "15、蓝球邻期和5分区：5分区1（2-7） 5分区2（8-13） 5分区3（14-19） 5分区4（20-25） 5分区5（26-32） \n"
						+ "16、蓝球邻期和6分区：6分区1（2-6） 6分区2（7-11） 6分区3（12-16） 6分区4（17-21） 6分区5（22-26） 6分区6（27-32） \n"
						+ "17、蓝球邻期和7分区：7分区1（2-5） 7分区2（6-9） 7分区3（10-13） 7分区4（14-17） 7分区5（18-21） 7分区6（22-25） 7分区7（26-32） \n"
						+ "18、蓝球邻期和8分区：8分区1（2-5） 8分区2（6-9） 8分区3（10-13） 8分区4（14-17） 8分区5（18-21） 8分区6（22-25） 8分区7（26-29） 8分区8（30，31，32） \n"
						+ "19、蓝球邻期和9分区：9分区1（2，3，4） 9分区2（5，6，7） 9分区3（8，9，10） 9分区4（11，12，13） 9分区5（14，15，16） 9分区6（17，18，19） 9分区7（20，21，22） 9分区8（23，24，25） 9分区9（26-32） \n"
						+ "20、蓝球邻期和振幅：本期蓝球邻期和号码与上期蓝球邻期和号码差值的绝对值。");

		// 邻期合 values run 0–9, so its amplitude also spans 0–9. That is why the shared 邻期合/九宫合数
		// branch gives 邻期合 ten amplitude labels.
		TOOLTIP_SSQ_BLUE_MAP.put("邻期合", " 1、蓝球邻期合大小：小数（0-4） 大数（5-9）\n" + "2、蓝球邻期合奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n"
				+ "3、蓝球邻期合质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n" + "4、蓝球邻期合大中小：小数（0，1，2） 中数（3-6） 大数（7，8，9）\n" + "5、蓝球邻期合升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。\n"
				+ "6、蓝球邻期合除3余数：0（0，3，6，9） 1（1，4，7） 2（2，5，8） \n" + "7、蓝球邻期合除4余数：0（0，4，8） 1（1，5，9） 2（2，6） 3（3，7） \n" + "8、蓝球邻期合除5余数：0（0，5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \n"
				+ "9、蓝球邻期合3分区：3分区1（0，1，2） 3分区2（3-6） 3分区3（7，8，9） \n" + "10、蓝球邻期合4分区：4分区1（0，1，2） 4分区2（3，4） 4分区3（5，6） 4分区4（7，8，9） \n"
				+ "11、蓝球邻期合5分区：5分区1（0，1） 5分区2（2，3） 5分区3（4，5） 5分区4（6，7） 5分区5（8，9） \n" + "12、蓝球邻期合振幅：本期蓝球邻期合号码与上期蓝球邻期合号码差值的绝对值。");

		// 九宫合数 values run 1–9, as the first section shows: 01 and 10 both map to 1, and 09 maps to
		// 9. Its amplitude therefore spans 0–8, nine values, which is why the shared branch gives
		// it NINE_NUMBERS for the amplitude row.
		TOOLTIP_SSQ_BLUE_MAP.put("九宫合数",
				" 1、蓝球九宫合数：1：九宫合数1（01，10） 2：九宫合数2（02，11） 3：九宫合数3（03，12） 4：九宫合数4（04，13） 5：九宫合数5（05，14） 6：九宫合数6（06，15） 7：九宫合数7（07，16） 8：九宫合数8（08） 9：九宫合数9（09）\n"
						+ "2、蓝球九宫合数大小：小数（1-4） 大数（5-9）\n" + "3、蓝球九宫合数奇偶：奇数（1，3，5，7，9） 偶数（2，4，6，8）\n" + "4、蓝球九宫合数质合：质数（1，2，3，5，7） 合数（4，6，8，9）\n"
						+ "5、蓝球九宫合数大中小：小数（1，2，3） 中数（4，5，6） 大数（7，8，9）\n" + "6、蓝球九宫合数升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。\n" + "7、蓝球九宫合数除3余数：0（3，6，9） 1（1，4，7） 2（2，5，8） \n"
						+ "8、蓝球九宫合数除4余数：0（4，8） 1（1，5，9） 2（2，6） 3（3，7） \n" + "9、蓝球九宫合数除5余数：0（5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \n" + "10、蓝球九宫合数3分区：3分区1（1，2，3） 3分区2（4，5，6） 3分区3（7，8，9） \n"
						+ "11、蓝球九宫合数4分区：4分区1（1，2） 4分区2（3，4） 4分区3（5，6） 4分区4（7，8，9） \n" + "12、蓝球九宫合数5分区：5分区1（1，2） 5分区2（3，4） 5分区3（5，6） 5分区4（7，8） 5分区5（9） \n"
						+ "13、蓝球九宫合数振幅：本期蓝球九宫合数号码与上期蓝球九宫合数号码差值的绝对值。");
	}

	/**
	 * lotid selects between the blue-ball set-up and the "qxc-blue" seventh-position set-up. The
	 * exact string "qxc-blue" is compared at each point where the two differ, and any other value
	 * gets the blue-ball behaviour. lotid must be non-null, since equals is called on it.
	 */
	public SuoshuiSSQBlue(String lotid) {
		super(lotid);
		Map<String, String> blueTooltips = new HashMap<>(TOOLTIP_SSQ_BLUE_MAP);

		// 七星彩第七位使用自己的提示文字
		if (lotid.equals("qxc-blue")) {
			// These puts overwrite entries of the shared static map, not a per-instance copy. They
			// have to run before the tooltip lookup in the loop below for this instance to pick up
			// the seventh-position text; the end of the constructor puts the blue-ball texts back.
			TOOLTIP_SSQ_BLUE_MAP.put("大小", " 第七位号码大小：小数（0-6） 大数（7-14）\n"
					+ "第七位号码奇偶：奇数（1，3，5，7，9，11，13） 偶数（0，2，4，6，8，10，12，14）\n"
					+ "第七位号码质合：质数（1，2，3，5，7，11，13） 合数（0，4，6，8，9，10，12，14）\n"
					+ "第七位号码012路：0路（0，3，6，9，12） 1路（1，4，7，10，13） 2路（2，5，8，11，14）\n" + "第七位号码大中小：小数（0-4） 中数（5-9） 大数（10-14）\n"
					+ "第七位号码升平降：本期第七位号码大于上期第七位号码称为升，与上期相同称为平，小于上期称为降。");

			// Like the 大小 entry just above, this seventh-position text is shared verbatim by 奇偶,
			// 质合, 大中小, 升平降 and 012路. It describes numbers 0–14 instead of 1–16.
			TOOLTIP_SSQ_BLUE_MAP.put("奇偶", " 第七位号码大小：小数（0-6） 大数（7-14）\n"
					+ "第七位号码奇偶：奇数（1，3，5，7，9，11，13） 偶数（0，2，4，6，8，10，12，14）\n"
					+ "第七位号码质合：质数（1，2，3，5，7，11，13） 合数（0，4，6，8，9，10，12，14）\n"
					+ "第七位号码012路：0路（0，3，6，9，12） 1路（1，4，7，10，13） 2路（2，5，8，11，14）\n" + "第七位号码大中小：小数（0-4） 中数（5-9） 大数（10-14）\n"
					+ "第七位号码升平降：本期第七位号码大于上期第七位号码称为升，与上期相同称为平，小于上期称为降。");

			TOOLTIP_SSQ_BLUE_MAP.put("质合", " 第七位号码大小：小数（0-6） 大数（7-14）\n"
					+ "第七位号码奇偶：奇数（1，3，5，7，9，11，13） 偶数（0，2，4，6，8，10，12，14）\n"
					+ "第七位号码质合：质数（1，2，3，5，7，11，13） 合数（0，4，6，8，9，10，12，14）\n"
					+ "第七位号码012路：0路（0，3，6，9，12） 1路（1，4，7，10，13） 2路（2，5，8，11，14）\n" + "第七位号码大中小：小数（0-4） 中数（5-9） 大数（10-14）\n"
					+ "第七位号码升平降：本期第七位号码大于上期第七位号码称为升，与上期相同称为平，小于上期称为降。");

			TOOLTIP_SSQ_BLUE_MAP.put("五行", " 五行：金码（4，9，14） 木码（3，8，13） 水码（1，6，11） 火码（2，7，12） 土码（0，5，10）");

			// The seventh-position colour text has only three sections and no sums-to-17 part.
			// This matches the loop, which skips the fourth 波色 row when lotid is "qxc-blue".
			TOOLTIP_SSQ_BLUE_MAP.put("波色", " 第七位号码波色：0：波色0（01，02，07，08，12，13） 1：波色1（0，03，04，09，10，14） 2：波色2（05，06，11）\n"
					+ "第七位号码大小奇偶：0：大小奇偶0（01，03，05） 1：大小奇偶1（02，04，06） 2：大小奇偶2（07，09，11，13） 3：大小奇偶3（08，10，12，14）\n"
					+ "第七位号码倍数：0：倍数7（07，14） 1：倍数5（05，10，15） 2：倍数3（03，06，09，12） 3：倍数2（02，04，08，16） 4：倍数1（01，11，13）");

			// Seventh-position amplitude spans 0–14, because two numbers 0–14 differ by at most
			// 14. That gives 15 values, the count the 振幅 branch uses for "qxc-blue".
			TOOLTIP_SSQ_BLUE_MAP.put("振幅", " 第七位振幅大小：小数（0-6） 大数（7-14）\n" + "第七位振幅奇偶：奇数（1，3，5，7，9，11，13） 偶数（0，2，4，6，8，10，12，14）\n"
					+ "第七位振幅质合：质数（1，2，3，5，7，11，13） 合数（0，4，6，8，9，10，12，14）\n" + "第七位振幅大中小：小数（0-4） 中数（5-9） 大数（10-14）\n"
					+ "第七位振幅除3余数：0（0，3，6，9，12） 1（1，4，7，10，13） 2（2，5，8，11，14） \n" + "第七位振幅除4余数：0（0，4，8，12） 1（1，5，9，13） 2（2，6，10，14） 3（3，7，11） \n"
					+ "第七位振幅除5余数：0（0，5，10） 1（1，6，11） 2（2，7，12） 3（3，8，13） 4（4，9，14） \n" + "第七位振幅除6余数：0（0，6，12） 1（1，7，13） 2（2，8，14） 3（3，9） 4（4，10） 5（5，11） \n"
					+ "第七位振幅除7余数：0（0，7，14） 1（1，8） 2（2，9） 3（3，10） 4（4，11） 5（5，12） 6（6，13） \n"
					+ "第七位振幅除8余数：0（0，8） 1（1，9） 2（2，10） 3（3，11） 4（4，12） 5（5，13） 6（6，14） 7（7） \n"
					+ "第七位振幅除9余数：0（0，9） 1（1，10） 2（2，11） 3（3，12） 4（4，13） 5（5，14） 6（6） 7（7） 8（8） \n" + "第七位振幅3分区：3分区1（0-4） 3分区2（5-9） 3分区3（10-14） \n"
					+ "第七位振幅4分区：4分区1（0-3） 4分区2（4-7） 4分区3（8-11） 4分区4（12-14） \n" + "第七位振幅5分区：5分区1（0-2） 5分区2（3-5） 5分区3（6-8） 5分区4（9-11） 5分区5（12-14） \n"
					+ "第七位振幅6分区：6分区1（0-1） 6分区2（2-3） 6分区3（4-5） 6分区4（6-7） 6分区5（8-9） 6分区6（10-14） \n"
					+ "第七位振幅7分区：7分区1（0-1） 7分区2（2-3） 7分区3（4-5） 7分区4（6-7） 7分区5（8-9） 7分区6（10-11） 7分区7（12-14） \n"
					+ "第七位振幅8分区：8分区1（0-1） 8分区2（2-3） 8分区3（4-5） 8分区4（6-7） 8分区5（8-9） 8分区6（10-11） 8分区7（12-13） 8分区8（14-14） \n"
					+ "第七位振幅升平降：本期第七位振幅大于上期第七位振幅称为升，与上期相同称为平，小于上期称为降。\n"
					+ "第七位振幅振幅：本期第七位振幅与上期第七位振幅差值的绝对值。");

			TOOLTIP_SSQ_BLUE_MAP.put("差数",
					" 第七位号码差数大小：小数（0-4） 大数（5-9）\n" + "第七位号码差数奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n" + "第七位号码差数质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n"
							+ "第七位号码差数大中小：小数（0-2） 中数（3-6） 大数（7-9）\n"
							+ "第七位号码差数除3余数：0（0，3，6，9） 1（1，4，7） 2（2，5，8） \n"
							+ "第七位号码差数除4余数：0（0，4，8） 1（1，5，9） 2（2，6） 3（3，7） \n" + "第七位号码差数除5余数：0（0，5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \n"
							+ "第七位号码差数3分区：3分区1（0，1，2） 3分区2（3，4，5，6） 3分区3（7，8，9）\n" + "第七位号码差数4分区：4分区1（0，1，2） 4分区2（3，4） 4分区3（5，6） 4分区4（7，8，9）\n"
							+ "第七位号码差数5分区：5分区1（0，1） 5分区2（2，3） 5分区3（4，5） 5分区4（6，7） 5分区5（8，9） \n"
							+ "第七位号码差数升平降：本期第七位号码差数大于上期第七位号码差数称为升，与上期相同称为平，小于上期称为降。\n"
							+ "第七位号码差数振幅：本期第七位号码差数与上期第七位号码差数差值的绝对值。");

			// Unlike the blue-ball 余数 and 分区 texts, these two seventh-position texts join their
			// sections with spaces rather than line breaks, so they show as one run of text.
			TOOLTIP_SSQ_BLUE_MAP.put("余数",
					" 第七位除3余数：0（0，3，6，9，12） 1（1，4，7，10，13） 2（2，5，8，11，14） "
							+ "第七位除4余数：0（0，4，8，12） 1（1，5，9，13） 2（2，6，10，14） 3（3，7，11） "
							+ "第七位除5余数：0（0，5，10） 1（1，6，11） 2（2，7，12） 3（3，8，13） 4（4，9，14） "
							+ "第七位除6余数：0（0，6，12） 1（1，7，13） 2（2，8，14） 3（3，9） 4（4，10） 5（5，11） "
							+ "第七位除7余数：0（0，7，14） 1（1，8） 2（2，9） 3（3，10） 4（4，11） 5（5，12） 6（6，13） "
							+ "第七位除8余数：0（0，8） 1（1，9） 2（2，10） 3（3，11） 4（4，12） 5（5，13） 6（6，14） 7（7） "
							+ "第七位除9余数：0（0，9） 1（1，10） 2（2，11） 3（3，12） 4（4，13） 5（5，14） 6（6） 7（7） 8（8） ");

			TOOLTIP_SSQ_BLUE_MAP.put("分区",
					" 第七位3分区：3分区1（0-4） 3分区2（5-9） 3分区3（10-14） " + "第七位4分区：4分区1（0-3） 4分区2（4-7） 4分区3（8-11） 4分区4（12-14） "
							+ "第七位5分区：5分区1（0-2） 5分区2（3-5） 5分区3（6-8） 5分区4（9-11） 5分区5（12-14） "
							+ "第七位6分区：6分区1（0-1） 6分区2（2-3） 6分区3（4-5） 6分区4（6-7） 6分区5（8-9） 6分区6（10-14） "
							+ "第七位7分区：7分区1（0-1） 7分区2（2-3） 7分区3（4-5） 7分区4（6-7） 7分区5（8-9） 7分区6（10-11） 7分区7（12-14） "
							+ "第七位8分区：8分区1（0-1） 8分区2（2-3） 8分区3（4-5） 8分区4（6-7） 8分区5（8-9） 8分区6（10-11） 8分区7（12-13） 8分区8（14-14） ");

			TOOLTIP_SSQ_BLUE_MAP.put("尾数",
					" 第七位尾数大小：小数（0-4） 大数（5-9）\n" + "第七位尾数奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n" + "第七位尾数质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n"
							+ "第七位尾数大中小：小数（0-2） 中数（3-6） 大数（7-9）\n"
							+ "第七位尾数除3余数：0（0，3，6，9） 1（1，4，7） 2（2，5，8） \n"
							+ "第七位尾数除4余数：0（0，4，8） 1（1，5，9） 2（2，6） 3（3，7） \n" + "第七位尾数除5余数：0（0，5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \n"
							+ "第七位尾数3分区：3分区1（0，1，2） 3分区2（3，4，5，6） 3分区3（7，8，9）\n" + "第七位尾数4分区：4分区1（0，1，2） 4分区2（3，4） 4分区3（5，6） 4分区4（7，8，9）\n"
							+ "第七位尾数5分区：5分区1（0，1） 5分区2（2，3） 5分区3（4，5） 5分区4（6，7） 5分区5（8，9） \n"
							+ "第七位尾数升平降：本期第七位尾数大于上期第七位尾数称为升，与上期相同称为平，小于上期称为降。\n"
							+ "第七位尾数振幅：本期第七位尾数与上期第七位尾数差值的绝对值。");

			TOOLTIP_SSQ_BLUE_MAP.put("大中小",
					" 第七位号码大小：小数（0-6） 大数（7-14）\n" + "第七位号码奇偶：奇数（1，3，5，7，9，11，13） 偶数（0，2，4，6，8，10，12，14）\n" + "第七位号码质合：质数（1，2，3，5，7，11，13） 合数（0，4，6，8，9，10，12，14）\n"
							+ "第七位号码012路：0路（0，3，6，9，12） 1路（1，4，7，10，13） 2路（2，5，8，11，14）\n" + "第七位号码大中小：小数（0-4） 中数（5-9） 大数（10-14）\n"
							+ "第七位号码升平降：本期第七位号码大于上期第七位号码称为升，与上期相同称为平，小于上期称为降。");

			TOOLTIP_SSQ_BLUE_MAP.put("升平降", " 第七位号码大小：小数（0-6） 大数（7-14）\n" + "第七位号码奇偶：奇数（1，3，5，7，9，11，13） 偶数（0，2，4，6，8，10，12，14）\n"
					+ "第七位号码质合：质数（1，2，3，5，7，11，13） 合数（0，4，6，8，9，10，12，14）\n"
					+ "第七位号码012路：0路（0，3，6，9，12） 1路（1，4，7，10，13） 2路（2，5，8，11，14）\n" + "第七位号码大中小：小数（0-4） 中数（5-9） 大数（10-14）\n"
					+ "第七位号码升平降：本期第七位号码大于上期第七位号码称为升，与上期相同称为平，小于上期称为降。");

			TOOLTIP_SSQ_BLUE_MAP.put("012路",
					" 第七位号码大小：小数（0-6） 大数（7-14）\n" + "第七位号码奇偶：奇数（1，3，5，7，9，11，13） 偶数（0，2，4，6，8，10，12，14）\n"
							+ "第七位号码质合：质数（1，2，3，5，7，11，13） 合数（0，4，6，8，9，10，12，14）\n"
							+ "第七位号码012路：0路（0，3，6，9，12） 1路（1，4，7，10，13） 2路（2，5，8，11，14）\n" + "第七位号码大中小：小数（0-4） 中数（5-9） 大数（10-14）\n"
							+ "第七位号码升平降：本期第七位号码大于上期第七位号码称为升，与上期相同称为平，小于上期称为降。");

			// This seventh-position text describes sums in 0–18. The 邻期和 branch, however, builds
			// labels "0" to "28" for "qxc-blue", so the tooltip and the row labels cover different
			// ranges.
			TOOLTIP_SSQ_BLUE_MAP.put("邻期和",
					" 第七位邻期和大小：小数（0-8） 大数（9-18）\n" + "第七位邻期和奇偶：奇数（1，3，5，7，9，11，13，15，17） 偶数（0，2，4，6，8，10，12，14，16，18）\n"
							+ "第七位邻期和质合：质数（1，2，3，5，7，11，13，17） 合数（0，4，6，8，9，10，12，14，15，16，18）\n" + "第七位邻期和大中小：小数（0-5） 中数（6-11） 大数（12-18）\n"
							+ "第七位邻期和除3余数：0（0，3，6，9，12，15，18） 1（1，4，7，10，13，16） 2（2，5，8，11，14，17） \n"
							+ "第七位邻期和除4余数：0（0，4，8，12，16） 1（1，5，9，13，17） 2（2，6，10，14，18） 3（3，7，11，15） \n"
							+ "第七位邻期和除5余数：0（0，5，10，15） 1（1，6，11，16） 2（2，7，12，17） 3（3，8，13，18） 4（4，9，14） \n"
							+ "第七位邻期和除6余数：0（0，6，12，18） 1（1，7，13） 2（2，8，14） 3（3，9，15） 4（4，10，16） 5（5，11，17） \n"
							+ "第七位邻期和除7余数：0（0，7，14） 1（1，8，15） 2（2，9，16） 3（3，10，17） 4（4，11，18） 5（5，12） 6（6，13） \n"
							+ "第七位邻期和除8余数：0（0，8，16） 1（1，9，17） 2（2，10，18） 3（3，11） 4（4，12） 5（5，13） 6（6，14） 7（7，15） \n"
							+ "第七位邻期和除9余数：0（0，9，18） 1（1，10） 2（2，11） 3（3，12） 4（4，13） 5（5，14） 6（6，15） 7（7，16） 8（8，17） \n"
							+ "第七位邻期和3分区：3分区1（0-5） 3分区2（6-11） 3分区3（12-18） \n"
							+ "第七位邻期和4分区：4分区1（0-4） 4分区2（5-9） 4分区3（10-14） 4分区4（15-18） \n"
							+ "第七位邻期和5分区：5分区1（0-3） 5分区2（4-7） 5分区3（8-11） 5分区4（12-15） 5分区5（16-18） \n"
							+ "第七位邻期和6分区：6分区1（0-2） 6分区2（3-5） 6分区3（6-8） 6分区4（9-11） 6分区5（12-14） 6分区6（15-18） \n"
							+ "第七位邻期和7分区：7分区1（0-2） 7分区2（3-5） 7分区3（6-8） 7分区4（9-11） 7分区5（12-14） 7分区6（15-17） 7分区7（18-18） \n"
							+ "第七位邻期和8分区：8分区1（0-1） 8分区2（2-3） 8分区3（4-5） 8分区4（6-7） 8分区5（8-9） 8分区6（10-11） 8分区7（12-13） 8分区8（14-18） \n"
							+ "第七位邻期和9分区：9分区1（0-1） 9分区2（2-3） 9分区3（4-5） 9分区4（6-7） 9分区5（8-9） 9分区6（10-11） 9分区7（12-13） 9分区8（14-15） 9分区9（16-18） \n"
							+ "第七位邻期和升平降：本期第七位邻期和大于上期第七位邻期和称为升，与上期相同称为平，小于上期称为降。\n"
							+ "第七位邻期和振幅：本期第七位邻期和与上期第七位邻期和差值的绝对值。");

			TOOLTIP_SSQ_BLUE_MAP.put("邻期合", " 第七位邻期合大小：小数（0-4） 大数（5-9）\n" + "第七位邻期合奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n"
					+ "第七位邻期合质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n" + "第七位邻期合大中小：小数（0-2） 中数（3-6） 大数（7-9）\n"
					+ "第七位邻期合除3余数：0（0，3，6，9） 1（1，4，7） 2（2，5，8） \n" + "第七位邻期合除4余数：0（0，4，8） 1（1，5，9） 2（2，6） 3（3，7） \n"
					+ "第七位邻期合除5余数：0（0，5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \n" + "第七位邻期合3分区：3分区1（0，1，2） 3分区2（3，4，5，6） 3分区3（7，8，9）\n"
					+ "第七位邻期合4分区：4分区1（0，1，2） 4分区2（3，4） 4分区3（5，6） 4分区4（7，8，9）\n" + "第七位邻期合5分区：5分区1（0，1） 5分区2（2，3） 5分区3（4，5） 5分区4（6，7） 5分区5（8，9） \n"
					+ "第七位邻期合升平降：本期第七位邻期合大于上期第七位邻期合称为升，与上期相同称为平，小于上期称为降。\n"
					+ "第七位邻期合振幅：本期第七位邻期合与上期第七位邻期合差值的绝对值。");

			// This is the last key the qxc branch overwrites. All 16 keys written here also exist
			// in the static block, so the putAll at the end of the constructor restores every one
			// of them.
			TOOLTIP_SSQ_BLUE_MAP.put("九宫合数",
					" 第七位九宫合数大小：小数（1-4） 大数（5-9）\n" + "第七位九宫合数奇偶：奇数（1，3，5，7，9） 偶数（2，4，6，8）\n" + "第七位九宫合数质合：质数（1，2，3，5，7） 合数（4，6，8，9）\n"
							+ "第七位九宫合数大中小：小数（1-3） 中数（4-6） 大数（7-9）\n"
							+ "第七位九宫合数除3余数：0（3，6，9） 1（1，4，7） 2（2，5，8） \n"
							+ "第七位九宫合数除4余数：0（4，8） 1（1，5，9） 2（2，6） 3（3，7） \n" + "第七位九宫合数除5余数：0（5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \n"
							+ "第七位九宫合数3分区：3分区1（1-3） 3分区2（4-6） 3分区3（7-9） \n"
							+ "第七位九宫合数4分区：4分区1（1-2） 4分区2（3-4） 4分区3（5-6） 4分区4（7-9） \n"
							+ "第七位九宫合数5分区：5分区1（1-2） 5分区2（3-4） 5分区3（5-6） 5分区4（7-8） 5分区5（9-9） \n"
							+ "第七位九宫合数升平降：本期第七位九宫合数大于上期第七位九宫合数称为升，与上期相同称为平，小于上期称为降。\n"
							+ "第七位九宫合数振幅：本期第七位九宫合数与上期第七位九宫合数差值的绝对值。");
		}

		// Clearing first makes numberList1 hold only the numbers added below, whatever it held
		// after super(lotid).
		numberList1.clear();
		if (lotid.equals("qxc-blue")) {

			// For "qxc-blue" the labels are the plain digits "0" to "14", 15 items with no zero
			// padding.
			for (int i = 0; i < 15; i++) {
				numberList1.add(new SSItem("" + i, true));
			}
		} else {

			// For the blue ball the labels run 1 to 16 and are padded to two digits. For example,
			// i = 7 gives "07" and i = 12 gives "12", which is the format the tooltips use.
			for (int i = 1; i < 17; i++) {

				if (i < 10) {
					numberList1.add(new SSItem("0" + i, true));

				} else {
					numberList1.add(new SSItem(i + "", true));

				}
			}
		}

		// Index i ties TITLES_SSQ_BLUE[i] to KEYS_SSQ_BLUE[i], so KEYS must have at least as many
		// entries as TITLES, or the loop throws ArrayIndexOutOfBoundsException. The order of
		// TITLES also sets each base's index and the order of zbList and numberList4.
		for (int i = 0; i < SSConstant.TITLES_SSQ_BLUE.length; i++) {
			String title = SSConstant.TITLES_SSQ_BLUE[i];

			SSBase base = new SSBase(title, SSConstant.KEYS_SSQ_BLUE[i]);
			// This lookup sees the seventh-position texts for "qxc-blue" only because the
			// overwrite above has already run and the restore at the end has not.
			base.setTooltip(TOOLTIP_SSQ_BLUE_MAP.get(title));
			base.setLotid(lotid);
			base.setIndex(i);
			// The default chart item uses the id "lq" plus the base's key; for example, key "k"
			// gives "lqk". Branches that call clearAllZSTItems again replace it: most of the
			// single-row indicators use plain "lq", 波色 uses "lqother1", 差数 uses "lqhmcs", and 号码胆组
			// is left with none.
			base.clearAllZSTItems();
			base.addZSTItem(title, "lq" + base.getKey());
			if (title.equals("大小")) {

				base.clearAllZSTItems();

				base.addZSTItem(title, "lq");

				// The single-row indicators 大小, 奇偶, 质合, 五行, 大中小, 升平降 and 012路 each get one row
				// keyed "n". Its labels come from the matching SSConstant.SSQ_* array.
				base.addSsrowBase("大小", "n", SSConstant.SSQ_DX);

			} else if (title.equals("奇偶")) {
				base.clearAllZSTItems();

				base.addZSTItem(title, "lq");
				base.addSsrowBase("奇偶", "n", SSConstant.SSQ_JO);
			} else if (title.equals("质合")) {
				base.clearAllZSTItems();

				base.addZSTItem(title, "lq");
				base.addSsrowBase("质合", "n", SSConstant.SSQ_ZH);
			} else if (title.equals("五行")) {
				base.clearAllZSTItems();

				base.addZSTItem(title, "lq");
				base.addSsrowBase(title, "n", SSConstant.SSQ_WX);
			} else if (title.equals("波色")) {
				base.clearAllZSTItems();

				// 波色 gets three grouping rows in all cases: colour, size/odd-even and multiple.
				// Their titles and keys are read by position from SSQ_BLUE_BSE_TITLES and
				// SSQ_BLUE_BSE_KEYS.
				base.addZSTItem(title, "lqother1");
				base.addSsrowBase(SSConstant.SSQ_BLUE_BSE_TITLES[0], SSConstant.SSQ_BLUE_BSE_KEYS[0],
						SSConstant.SSQ_BLUE_BS);
				base.addSsrowBase(SSConstant.SSQ_BLUE_BSE_TITLES[1], SSConstant.SSQ_BLUE_BSE_KEYS[1],
						SSConstant.SSQ_BLUE_DXJO);
				base.addSsrowBase(SSConstant.SSQ_BLUE_BSE_TITLES[2], SSConstant.SSQ_BLUE_BSE_KEYS[2],
						SSConstant.SSQ_BLUE_BEISHU);
				// The labels "0" to "7" number the eight sums-to-17 pairs in the blue-ball
				// tooltip. The row is added only when lotid is not "qxc-blue", whose tooltip has
				// no such section.
				String[] ss = { "0", "1", "2", "3", "4", "5", "6", "7" };
				if(!lotid.equals("qxc-blue")) {
					base.addSsrowBase(SSConstant.SSQ_BLUE_BSE_TITLES[3], SSConstant.SSQ_BLUE_BSE_KEYS[3],
							ss);
				}

			} else if (title.equals("振幅")) {
				// The amplitude label count is the number of possible differences. For "qxc-blue"
				// that is 15 (0 through 14); for the blue ball it is 16 (0 through 15). The first
				// row takes that many leading entries of NINETEEN_NUMBERS for both of its label
				// arrays.
				int end = lotid.equals("qxc-blue") ? 15 : 16;

				base.addSsrowBase(SSConstant.SSQ_ZF_TITLES[0], SSConstant.SSQ_ZF_KEYS[0],
						Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, end),
						Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, end));
				// The remaining six amplitude rows reuse the generic HEZHI_* label sets for size,
				// odd/even, prime/composite, 012 route, small/middle/large and rise/level/fall.
				// They are the same for both lotids.
				base.addSsrowBase(SSConstant.SSQ_ZF_TITLES[1], SSConstant.SSQ_ZF_KEYS[1], SSConstant.HEZHI_DX);
				base.addSsrowBase(SSConstant.SSQ_ZF_TITLES[2], SSConstant.SSQ_ZF_KEYS[2], SSConstant.HEZHI_JO);
				base.addSsrowBase(SSConstant.SSQ_ZF_TITLES[3], SSConstant.SSQ_ZF_KEYS[3], SSConstant.HEZHI_ZH);
				base.addSsrowBase(SSConstant.SSQ_ZF_TITLES[4], SSConstant.SSQ_ZF_KEYS[4], SSConstant.HEZHI_012);
				base.addSsrowBase(SSConstant.SSQ_ZF_TITLES[5], SSConstant.SSQ_ZF_KEYS[5], SSConstant.HEZHI_DZX);
				base.addSsrowBase(SSConstant.SSQ_ZF_TITLES[6], SSConstant.SSQ_ZF_KEYS[6], SSConstant.HEZHI_SPJ);
			} else if (title.equals("邻期合") || title.equals("九宫合数")) {
				// 邻期合 and 九宫合数 share this 13-row layout. Each row title is the indicator title
				// plus a suffix from SSQ_LQH_TITLES, and the first row uses TEN_NUMBERS for both
				// of its label arrays.
				base.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[0], SSConstant.SSQ_LQH_KEYS[0],
						SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[1], SSConstant.SSQ_LQH_KEYS[1],
						SSConstant.HEZHI_DX);
				base.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[2], SSConstant.SSQ_LQH_KEYS[2],
						SSConstant.HEZHI_JO);
				base.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[3], SSConstant.SSQ_LQH_KEYS[3],
						SSConstant.HEZHI_ZH);
				base.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[4], SSConstant.SSQ_LQH_KEYS[4],
						SSConstant.HEZHI_DZX);
				base.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[5], SSConstant.SSQ_LQH_KEYS[5],
						SSConstant.HEZHI_SPJ);
				// Rows 6 to 8 use 3, 4 and 5 labels, one per remainder class for divisors 3, 4 and
				// 5. Rows 9 to 11 use the *_FROM_1 sets of 3, 4 and 5 labels, one per zone,
				// matching the remainder and zone sections in these tooltips.
				base.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[6], SSConstant.SSQ_LQH_KEYS[6],
						SSConstant.THREE_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[7], SSConstant.SSQ_LQH_KEYS[7],
						SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[8], SSConstant.SSQ_LQH_KEYS[8],
						SSConstant.FIVE_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[9], SSConstant.SSQ_LQH_KEYS[9],
						SSConstant.THREE_FROM_1_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[10], SSConstant.SSQ_LQH_KEYS[10],
						SSConstant.FOUR_FROM_1_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[11], SSConstant.SSQ_LQH_KEYS[11],
						SSConstant.FIVE_FROM_1_NUMBERS);
				// The amplitude row is keyed "zf". It gets ten labels for 邻期合, whose values span
				// 0–9, and nine for 九宫合数, whose values span 1–9 and so differ by at most 8.
				base.addSsrowBase(title + "振幅", "zf",
						title.equals("邻期合") ? SSConstant.TEN_NUMBERS : SSConstant.NINE_NUMBERS);
			} else if (title.equals("差数")) {

				base.clearAllZSTItems();
				// 差数 replaces the default chart id with "lqhmcs". It then builds 14 rows whose
				// titles and keys come by position from SSQ_BLUE_BASE_TITLES and
				// SSQ_BLUE_BASE_KEYS, indices 0 to 13.
				base.addZSTItem(title, "lqhmcs");
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[0], SSConstant.SSQ_BLUE_BASE_KEYS[0],
						SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[1], SSConstant.SSQ_BLUE_BASE_KEYS[1],
						SSConstant.HEZHI_DX);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[2], SSConstant.SSQ_BLUE_BASE_KEYS[2],
						SSConstant.HEZHI_JO);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[3], SSConstant.SSQ_BLUE_BASE_KEYS[3],
						SSConstant.HEZHI_ZH);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[4], SSConstant.SSQ_BLUE_BASE_KEYS[4],
						SSConstant.HEZHI_012);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[5], SSConstant.SSQ_BLUE_BASE_KEYS[5],
						SSConstant.HEZHI_DZX);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[6], SSConstant.SSQ_BLUE_BASE_KEYS[6],
						SSConstant.HEZHI_SPJ);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[7], SSConstant.SSQ_BLUE_BASE_KEYS[7],
						SSConstant.THREE_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[8], SSConstant.SSQ_BLUE_BASE_KEYS[8],
						SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[9], SSConstant.SSQ_BLUE_BASE_KEYS[9],
						SSConstant.FIVE_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[10], SSConstant.SSQ_BLUE_BASE_KEYS[10],
						SSConstant.THREE_FROM_1_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[11], SSConstant.SSQ_BLUE_BASE_KEYS[11],
						SSConstant.FOUR_FROM_1_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[12], SSConstant.SSQ_BLUE_BASE_KEYS[12],
						SSConstant.FIVE_FROM_1_NUMBERS);
				// The final 差数 row, index 13, takes ten labels, covering differences between two
				// values in 0–9.
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[13], SSConstant.SSQ_BLUE_BASE_KEYS[13],
						SSConstant.TEN_NUMBERS);
			}

			else if (title.equals("尾数")) {

				if (title.equals("九宫合数")) {

					base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[0], SSConstant.SSQ_BLUE_BASE_KEYS[0],
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9),
							Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9));

				} else {
					base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[0], SSConstant.SSQ_BLUE_BASE_KEYS[0],
							SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
				}
				// From here on 尾数 uses the same 14-row layout as 差数, with the same label arrays at
				// each index. Unlike 差数, it keeps the default "lq"-plus-key chart item.
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[1], SSConstant.SSQ_BLUE_BASE_KEYS[1],
						SSConstant.HEZHI_DX);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[2], SSConstant.SSQ_BLUE_BASE_KEYS[2],
						SSConstant.HEZHI_JO);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[3], SSConstant.SSQ_BLUE_BASE_KEYS[3],
						SSConstant.HEZHI_ZH);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[4], SSConstant.SSQ_BLUE_BASE_KEYS[4],
						SSConstant.HEZHI_012);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[5], SSConstant.SSQ_BLUE_BASE_KEYS[5],
						SSConstant.HEZHI_DZX);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[6], SSConstant.SSQ_BLUE_BASE_KEYS[6],
						SSConstant.HEZHI_SPJ);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[7], SSConstant.SSQ_BLUE_BASE_KEYS[7],
						SSConstant.THREE_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[8], SSConstant.SSQ_BLUE_BASE_KEYS[8],
						SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[9], SSConstant.SSQ_BLUE_BASE_KEYS[9],
						SSConstant.FIVE_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[10], SSConstant.SSQ_BLUE_BASE_KEYS[10],
						SSConstant.THREE_FROM_1_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[11], SSConstant.SSQ_BLUE_BASE_KEYS[11],
						SSConstant.FOUR_FROM_1_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[12], SSConstant.SSQ_BLUE_BASE_KEYS[12],
						SSConstant.FIVE_FROM_1_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[13], SSConstant.SSQ_BLUE_BASE_KEYS[13],
						SSConstant.TEN_NUMBERS);
			} else if (title.equals("大中小")) {

				base.clearAllZSTItems();

				base.addZSTItem(title, "lq");

				base.addSsrowBase("大中小", "n", SSConstant.SSQ_DZX);

			} else if (title.equals("升平降")) {

				base.clearAllZSTItems();

				base.addZSTItem(title, "lq");

				base.addSsrowBase("升平降", "n", SSConstant.SSQ_SPJ);

			} else if (title.equals("012路")) {
				base.clearAllZSTItems();

				base.addZSTItem(title, "lq");
				base.addSsrowBase("012路", "n", SSConstant.SSQ_012);

			} else if (title.equals("邻期和")) {
				// ss holds the 31 labels "2" to "32", the possible sums of two adjacent blue
				// numbers 1–16. For example, k = 2 goes to ss[0] and k = 32 goes to ss[30].
				String[] ss = new String[31];
				for (int k = 2; k < 33; k++) {

					ss[k - 2] = "" + k;

				}

				// ss1 holds the 33 labels "0" to "32". It is used for both label arrays of the
				// last 邻期和 row, index 20.
				String[] ss1 = new String[33];
				for (int k = 0; k < 33; k++) {

					ss1[k] = "" + k;

				}

				// For "qxc-blue" both arrays are rebuilt as the 29 labels "0" to "28", the range
				// of the sum of two numbers 0–14. They replace the blue-ball arrays built just
				// above.
				if(lotid.equals("qxc-blue")) {
					ss = new String[29];
					for (int k = 0; k < 29; k++) {
						ss[k] =  k+"";
					}
					
					ss1 = new String[29];
					for (int k = 0; k < 29; k++) {
						ss1[k] =  k+"";
					}
				}

				base.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[0], SSConstant.SSQ_BLUE_LQH_KEYS[0], ss, ss);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[1], SSConstant.SSQ_BLUE_LQH_KEYS[1],
						SSConstant.HEZHI_DX);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[2], SSConstant.SSQ_BLUE_LQH_KEYS[2],
						SSConstant.HEZHI_JO);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[3], SSConstant.SSQ_BLUE_LQH_KEYS[3],
						SSConstant.HEZHI_ZH);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[4], SSConstant.SSQ_BLUE_LQH_KEYS[4],
						SSConstant.HEZHI_DZX);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[5], SSConstant.SSQ_BLUE_LQH_KEYS[5],
						SSConstant.HEZHI_SPJ);
				// Rows 6 to 12 need 3 to 9 labels, one per remainder class for divisors 3 to 9.
				// THREE, FOUR and FIVE_NUMBERS supply the first three, and the first 6, 7, 8 and 9
				// entries of TEN_NUMBERS supply the rest.
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[6], SSConstant.SSQ_BLUE_LQH_KEYS[6],
						SSConstant.THREE_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[7], SSConstant.SSQ_BLUE_LQH_KEYS[7],
						SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[8], SSConstant.SSQ_BLUE_LQH_KEYS[8],
						SSConstant.FIVE_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[9], SSConstant.SSQ_BLUE_LQH_KEYS[9],
						Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6));
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[10], SSConstant.SSQ_BLUE_LQH_KEYS[10],
						Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7));
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[11], SSConstant.SSQ_BLUE_LQH_KEYS[11],
						Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8));
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[12], SSConstant.SSQ_BLUE_LQH_KEYS[12],
						Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9));

				// Rows 13 to 19 need 3 to 9 labels, one per zone for the 3- to 9-zone splits in
				// the 邻期和 tooltip. The *_FROM_1 sets and the first 6 to 9 entries of
				// TEN_FROM_1_NUMBERS supply them.
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[13], SSConstant.SSQ_BLUE_LQH_KEYS[13],
						SSConstant.THREE_FROM_1_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[14], SSConstant.SSQ_BLUE_LQH_KEYS[14],
						SSConstant.FOUR_FROM_1_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[15], SSConstant.SSQ_BLUE_LQH_KEYS[15],
						SSConstant.FIVE_FROM_1_NUMBERS);

				base.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[16], SSConstant.SSQ_BLUE_LQH_KEYS[16],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6));
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[17], SSConstant.SSQ_BLUE_LQH_KEYS[17],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[18], SSConstant.SSQ_BLUE_LQH_KEYS[18],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
				base.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[19], SSConstant.SSQ_BLUE_LQH_KEYS[19],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9));

				base.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[20], SSConstant.SSQ_BLUE_LQH_KEYS[20], ss1,
						ss1);

			} else if (title.equals("余数")) {

				// 余数 gets one row per divisor from 3 to 9, each with as many labels as that
				// divisor has remainders. For example, the divisor-8 row takes the first 8 entries
				// of TEN_NUMBERS. Its titles and keys come by position from SSQ_BLUE_YUSHU_TITLES
				// and SSQ_BLUE_YUSHU_KEYS.
				base.addSsrowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[0], SSConstant.SSQ_BLUE_YUSHU_KEYS[0],
						SSConstant.THREE_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[1], SSConstant.SSQ_BLUE_YUSHU_KEYS[1],
						SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[2], SSConstant.SSQ_BLUE_YUSHU_KEYS[2],
						SSConstant.FIVE_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[3], SSConstant.SSQ_BLUE_YUSHU_KEYS[3],
						SSConstant.SIX_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[4], SSConstant.SSQ_BLUE_YUSHU_KEYS[4],
						SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[5], SSConstant.SSQ_BLUE_YUSHU_KEYS[5],
						Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8));
				base.addSsrowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[6], SSConstant.SSQ_BLUE_YUSHU_KEYS[6],
						Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9));

			} else if (title.equals("分区")) {

				// 分区 gets one row per zone count from 3 to 8, using the *_FROM_1 label sets. The
				// 7- and 8-zone rows take the first 7 and 8 entries of TEN_FROM_1_NUMBERS.
				base.addSsrowBase(SSConstant.SSQ_BLUE_FQ_TITLES[0], SSConstant.SSQ_BLUE_FQ_KEYS[0],
						SSConstant.THREE_FROM_1_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_BLUE_FQ_TITLES[1], SSConstant.SSQ_BLUE_FQ_KEYS[1],
						SSConstant.FOUR_FROM_1_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_BLUE_FQ_TITLES[2], SSConstant.SSQ_BLUE_FQ_KEYS[2],
						SSConstant.FIVE_FROM_1_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_BLUE_FQ_TITLES[3], SSConstant.SSQ_BLUE_FQ_KEYS[3],
						SSConstant.SIX_FROM_1_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_BLUE_FQ_TITLES[4], SSConstant.SSQ_BLUE_FQ_KEYS[4],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
				base.addSsrowBase(SSConstant.SSQ_BLUE_FQ_TITLES[5], SSConstant.SSQ_BLUE_FQ_KEYS[5],
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));

			} else if (title.equals("号码胆组")) {

				// 号码胆组 has no chart item, because it is cleared here and nothing is added back.
				// Both of its rows are built from explicit SSRowBase objects that share group
				// title and key index 0.
				base.clearAllZSTItems();

				if (lotid.equals("qxc-blue")) {
					// For "qxc-blue" the first row takes the first 15 entries of
					// TWEENEIGHT_NUMBERS for both label arrays, one per number 0–14.
					base.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[0] + "1", SSConstant.DANMA_KEYS[0],
							SSConstant.DANMA_GROUP_TITLES[0], SSConstant.DANMA_GROUP_KEYS[0], false),
							Arrays.copyOfRange(SSConstant.TWEENEIGHT_NUMBERS, 0, 15),
							Arrays.copyOfRange(SSConstant.TWEENEIGHT_NUMBERS, 0, 15), 0);
				} else {
					// For the blue ball the first row takes entries 1 to 16 of TWEENEIGHT_NUMBERS,
					// 16 labels for the numbers 01–16. It skips entry 0 and passes the labels
					// through the single-array overload.
					base.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[0] + "1", SSConstant.DANMA_KEYS[0],
							SSConstant.DANMA_GROUP_TITLES[0], SSConstant.DANMA_GROUP_KEYS[0], false),
							Arrays.copyOfRange(SSConstant.TWEENEIGHT_NUMBERS, 1, 17), 0);
				}
				base.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[1], SSConstant.DANMA_KEYS[1],
						SSConstant.DANMA_GROUP_TITLES[0], SSConstant.DANMA_GROUP_KEYS[0], false), SSConstant.TWO_NUMBERS,
						SSConstant.TWO_NUMBERS, 0);
			}
			// Each base is appended in title order. numberList4 receives a matching SSItem built
			// from the title, so the two lists stay in step with TITLES_SSQ_BLUE.
			zbList.add(base);
			numberList4.add(new SSItem(title, title, false));
		}
		// This runs after the loop has read every tooltip it needs, and overwrites each key with
		// its blue-ball text from the snapshot. For a lotid other than "qxc-blue" nothing was
		// changed, so it writes back the same values.
		TOOLTIP_SSQ_BLUE_MAP.putAll(blueTooltips);
	}
}
