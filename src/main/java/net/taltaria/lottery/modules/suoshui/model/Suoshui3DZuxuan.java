/*
 * Builds the filter setup for three-digit group-selection shrinking. A static map holds Chinese
 * help text keyed by indicator title. The constructor turns each title in SSConstant.TITLES_ZUXUAN
 * into an SSBase entry: it attaches that title's tooltip and a default trend-chart item, then adds
 * option rows picked by matching the title string. Each entry goes into zbList, and a matching
 * SSItem goes into numberList4. The static block fills the map when the class is initialised,
 * which is always before any constructor can read it.
 */
package net.taltaria.lottery.modules.suoshui.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.taltaria.lottery.modules.suoshui.SSConstant;

/**
 * 3D组选缩水
 */
public class Suoshui3DZuxuan extends Suoshui {
	
	/**
	 * Fixes the serialization version of this class, so serialized instances keep matching it as
	 * long as the class shape is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Help text for each indicator title. The constructor looks it up with the exact title string
	 * from SSConstant.TITLES_ZUXUAN, so a key here must match that title character for character.
	 * A title with no key here gets a null tooltip from HashMap.get.
	 */
	public static final Map<String,String> TOOLTIP_ZUXUAN_MAP=new HashMap<String,String>();
	static{
		// Each value uses \n for line breaks and leading spaces for indentation. The arrangement
		// codes 0–7 treat each of the three positions as one of two classes, which gives 2×2×2 = 8
		// patterns.
		TOOLTIP_ZUXUAN_MAP.put("质合","  1、质数（1，2，3，5，7）  合数（0，4，6，8，9）\n  2、质合排列值：0--质质质，1--质质合，2--质合质，3--质合合，4--合质质，5--合质合，6--合合质，7--合合合。");
	
		TOOLTIP_ZUXUAN_MAP.put("五行","  1、五行：“1，6为水，2，7为火，3，8为木，4，9为金，0，5为土。1与6共宗；2与7为朋；3与8成友；4与9同道；　0与5共守。”此是由洛书的数字与五行、方位相配合。“共宗”即北，“为朋”即南，“成友”为东，“同道”为西，“共守”为中。\n  2、五行相生：金生水，水生木，木生火，火生土，土生金。\n  3、五行相克：火克金，金克木，木克土，土克水，水克火。");
		// The 阴阳, 大小 and 奇偶 texts use the same eight-code layout. The pattern order is not the
		// same in every text (阴阳 puts 阳阴阴 at 3, 大小 puts 大小小 there), so each text lists its own
		// mapping.
		TOOLTIP_ZUXUAN_MAP.put("阴阳","  1、阴阳：阴数(03467)，阳数(12589)。\n  2、阴阳排列值：0--阴阴阴，1--阴阴阳，2--阴阳阴，3--阳阴阴，4--阴阳阳，5--阳阴阳，6--阳阳阴，7--阳阳阳。");
		TOOLTIP_ZUXUAN_MAP.put("大小","  1、大小：5-9为大，0-4为小。\n  2、大小排列值：0--大大大，1--大大小，2--大小大，3--大小小，4--小大大，5--小大小，6--小小大，7--小小小。");
		TOOLTIP_ZUXUAN_MAP.put("奇偶","  1、奇偶连：奇连（13，35，57，79，19） 偶联（02，24，46，68，08）\n  2、奇偶排列值：0--奇奇奇，1--奇奇偶，2--奇偶奇，3--奇偶偶，4--偶奇奇，5--偶奇偶，6--偶偶奇，7--偶偶偶。");
		// Three digits sum to 0 (000) through 27 (999), which is why the ranges here cover 0–27.
		// The 合值 text below takes the last digit of this sum; for example, a sum of 14 gives 4.
		TOOLTIP_ZUXUAN_MAP.put("和值","  1、和值：号码的各个数字相加的总和。\n  2、和值奇偶：  奇数（1,3,5,7,9,11,13,15,17,19,21,23,25,27）  偶数（0,2,4,6,8,10,12,14,16,18,20,22,24,26）\n  3、和值大小：  大数（14-27）  小数（0-13）\n  4、和值大中小：大数（19-27）  中数（9-18）  小数（0-8）\n  5、和值012路：0：0路（0,3,6,9,12,15,18,21,24,27）  1：1路（1,4,7,10,13,16,19,22,25）  2：2路（2,5,8,11,14,17,20,23,26）\n  6、和值质合： 质数（1-3,5,7,11,13,17,19,23）  合数（0,4,6,8-10,12,14-16,18,20-22,24-27）\n  7、和值升平降：本期和值大于上期和值称为升，与上期和值相同称为平，小于上期和值称为降。");
		TOOLTIP_ZUXUAN_MAP.put("合值","  1、合值：和值（号码的各个数字相加的总和）的尾数。\n  2、合值奇偶：  奇数（1,3,5,7,9）  偶数（0,2,4,6,8）\n  3、合值大小：  大数（5-9）  小数（0-4）\n  4、合值大中小：大数（7-9）  中数（3-6） 小数（0-2）\n  5、合值012路：  0：0路（0,3,6,9）  1：1路（1,4,7）  2：2路（2,5,8）\n  6、合值质合：  质数（1-3,5,7） 合数（0,4,6,8,9）\n  7、合值升平降：本期合值大于上期合值称为升，与上期合值相同称为平，小于上期合值称为降。\n  8、合值振幅：本期合值与上期合值差值的绝对值。");
		TOOLTIP_ZUXUAN_MAP.put("均值","  1、均值：号码的各个数字相加的总和的平均值。例如开奖号461，均值就是：(4+6+1)/3=4（注：除不尽的四舍五入）。\n  1、均值大小：大（5，6，7，8，9）   小（0，1，2，3，4）\n  2、均值奇偶：奇数（1，3，5，7，9）  偶数（0，2，4，6，8）\n  3、均值质合：质数（1，2，3，5，7）  合数（0，4，6，8，9）\n  4、均值012路：0：0路（0，3，6，9）   1：1路（1，4，7）  2：2路（2，5，8）\n  5、均值大中小：大（7，8，9）  中（3，4，5，6）  小（0，1，2）\n  6、均值升平降：本期均值大于上期均值称为升，与上期均值相同称为平，小于上期均值称为降。\n  7、均值振幅：本期均值与上期均值差值的绝对值。");
		TOOLTIP_ZUXUAN_MAP.put("跨度","  1、跨度：开奖号码中最大数与最小数的差值。\n  2、跨度奇偶：  奇数（1,3,5,7,9）  偶数（0,2,4,6,8）\n  3、跨度大小：  大数（5-9）  小数（0-4）\n  4、跨度大中小：大数（7-9）  中数（3-6） 小数（0-2）\n  5、跨度012路：  0：0路（0,3,6,9）  1：1路（1,4,7）  2：2路（2,5,8）\n  6、质合：  质数（1-3,5,7） 合数（0,4,6,8,9）\n  7、跨度升平降：本期跨度大于上期跨度称为升，与上期跨度相同称为平，小于上期跨度称为降。\n  8、跨度振幅：本期跨度与上期跨度差值的绝对值。");
		TOOLTIP_ZUXUAN_MAP.put("断组","");
		TOOLTIP_ZUXUAN_MAP.put("两码和","  1、任意两码和：号码中的任意两个不同位置的数字相加的和值。例如开奖号码是947，任意两码和就是4+7=11，9+4=13，9+7=16。其最小两码和是11，中间两码和是13，最大两码和是16。");
		TOOLTIP_ZUXUAN_MAP.put("两码合","  1、任意两码合（和尾）：号码中的任意两个不同位置的数字相加的和值的和尾。例如开奖号码是947，任意两码和就是4+7=11，9+4=13，9+7=16。任意两码合（和尾）就是1，3，6。其最小两码合是1，中间两码合是3，最大两码合是6。");
		TOOLTIP_ZUXUAN_MAP.put("两码差","  1、任意两码差：号码中的任意两个不同位置的数字相减的绝对值。例如开奖号码是947，任意两码差就是|9-4|=5，|9-7|=2，|4-7|=3。其最小两码差是2，中间两码差是3，最大两码差是5。");
		TOOLTIP_ZUXUAN_MAP.put("012路","  1、百位012路：  0：0路（0,3,6,9）  1：1路（1,4,7）  2：2路（2,5,8）\n  2、十位012路：  0：0路（0,3,6,9）  1：1路（1,4,7）  2：2路（2,5,8）\n  3、个位012路：  0：0路（0,3,6,9）  1：1路（1,4,7）  2：2路（2,5,8）\n  4、012路形态：A（全0路、全1路、全2路）   B（0路、1路、2路有一个不出）    C（0路、1路、2路各出一个）");
		TOOLTIP_ZUXUAN_MAP.put("大中小","  1、大中小：7-9为大，3-6为中，0-2为小。\n  2、大中小形态：  A（全小数、全中数、全大数）  B（小数、中数、大数有一个不出）  C（小数、中数、大数各出一个）");
		// The 升平降, 重斜跳, 邻孤传, 复隔中 and 热温冷 texts share one layout. A count code 0–9 covers the ten
		// ways three digits can split over three classes (300 to 003). A position code 0–26 reads
		// the three class digits in base 3; for example, 012 = 0·9 + 1·3 + 2 = 5.
		TOOLTIP_ZUXUAN_MAP.put("升平降","  1、升平降：对单选号码来说，在一个位置上如果本期的数字大于上期的数字则为升码，如果等于上期的数字则为平码，如果小于上期的数字则为降码。\n  2、升平降形态：A(全升码、全平码、全降码)    B(升码、平码、降码有一个不出)    C(升码、平码、降码各出一个)\n  3、个数排列：0：3升(300)，1：2升1平(210)，2：2升1降(201)，3：1升2平(120)，4：1升1平1降(111)，5：1升2降(102)，6：3平(030)，7：2平1降(021)，8：1平2降(012)，9：3降(003)。\n  4、单选排列：0：升升升(000)，1：升升平(001)，2：升升降(002)，3：升平升(010)，4：升平平(011)，5：升平降(012)，6：升降升(020)，7：升降平(021)，8：升降降(022)\n               9：平升升(100)，10：平升平(101)，11：平升降(102)，12：平平升(110)，13：平平平(111)，14：平平降(112)，15：平降升(120)，16：平降平(121)，17：平降降(122)\n               18：降升升(200)，19：降升平(201)，20：降升降(202)，21：降平升(210)，22：降平平(211)，23：降平降(212)，24：降降升(220)，25：降降平(221)，26：降降降(222)");
		TOOLTIP_ZUXUAN_MAP.put("重斜跳","  1、重斜跳：重码是与上期开奖号码相同的号码，斜码是与上上期开奖号相邻的号码，跳码是除了重码和斜码以外的所有号码。\n  2、重斜跳形态：A(全重码、全斜码、全跳码)    B(重码、斜码、跳码有一个不出)    C(重码、斜码、跳码各出一个)\n  3、个数排列：0：3重(300)，1：2重1斜(210)，2：2重1跳(201)，3：1重2斜(120)，4：1重1斜1跳(111)，5：1重2跳(102)，6：3斜(030)，7：2斜1跳(021)，8：1斜2跳(012)，9：3跳(003)\n  4、单选排列：0：重重重(000)，1：重重斜(001)，2：重重跳(002)，3：重斜重(010)，4：重斜斜(011)，5：重斜跳(012)，6：重跳重(020)，7：重跳斜(021)，8：重跳跳(022)\n             9：斜重重(100)，10：斜重斜(101)，11：斜重跳(102)，12：斜斜重(110)，13：斜斜斜(111)，14：斜斜跳(112)，15：斜跳重(120)，16：斜跳斜(121)，17：斜跳跳(122)\n             18：跳重重(200)，19：跳重斜(201)，20：跳重跳(202)，21：跳斜重(210)，22：跳斜斜(211)，23：跳斜跳(212)，24：跳跳重(220)，25：跳跳斜(221)，26：跳跳跳(222)");
		TOOLTIP_ZUXUAN_MAP.put("邻孤传","  1、邻孤传：传码是指和上期的号相同的号，邻码是指和上期的号相邻的号，其它则是孤码。\n  2、邻孤传形态：A(全邻码、全孤码、全传码)    B(邻码、孤码、传码有一个不出)    C(邻码、孤码、传码各出一个)\n  3、个数排列：0：3邻(300)，1：2邻1孤(210)，2：2邻1传(201)，3：1邻2孤(120)，4：1邻1孤1传(111)，5：1邻2传(102)，6：3孤(030)，7：2孤1传(021)，8：1孤2传(012)，9：3传(003)\n  4、单选排列：0：邻邻邻(000)，1：邻邻孤(001)，2：邻邻传(002)，3：邻孤邻(010)，4：邻孤孤(011)，5：邻孤传(012)，6：邻传邻(020)，7：邻传孤(021)，8：邻传传(022)\n             9：孤邻邻(100)，10：孤邻孤(101)，11：孤邻传(102)，12：孤孤邻(110)，13：孤孤孤(111)，14：孤孤传(112)，15：孤传邻(120)，16：孤传孤(121)，17：孤传传(122)\n             18：传邻邻(200)，19：传邻孤(201)，20：传邻传(202)，21：传孤邻(210)，22：传孤孤(211)，23：传孤传(212)，24：传传邻(220)，25：传传孤(221)，26：传传传(222)");
		TOOLTIP_ZUXUAN_MAP.put("复隔中","  1、复隔中：复码是指和上一期的号相同的号(即遗漏值为0)，隔码是指遗漏值为1的号，其它则是中码。\n  2、复隔中形态：A(全复码、全隔码，全中码)    B(复码、隔码、中码有一个不出)    C(复码、隔码、中码各出一个)\n  3、个数排列：0：3复(300)，1：2复1隔(210)，2：2复1中(201)，3：1复2隔(120)，4：1复1隔1中(111)，5：1复2中(102)，6：3隔(030)，7：2隔1中(021)，8：1隔2中(012)，9：3中(003)\n  4、单选排列：0：复复复(000)，1：复复隔(001)，2：复复中(002)，3：复隔复(010)，4：复隔隔(011)，5：复隔中(012)，6：复中复(020)，7：复中隔(021)，8：复中中(022)\n               9：隔复复(100)，10：隔复隔(101)，11：隔复中(102)，12：隔隔复(110)，13：隔隔隔(111)，14：隔隔中(112)，15：隔中复(120)，16：隔中隔(121)，17：隔中中(122)\n               18：中复复(200)，19：中复隔(201)，20：中复中(202)，21：中隔复(210)，22：中隔隔(211)，23：中隔中(212)，24：中中复(220)，25：中中隔(221)，26：中中中(222)");
		TOOLTIP_ZUXUAN_MAP.put("热温冷","  1、热温冷：热号、温号、冷号均非固定号码,注数随走势情况变化而变化。①热号：最近7期内中出2次以上的号码称为热号；②温号：最近7期内中出2次的号码称为温号；③冷号：最近7期内中出次数在2次以下的号码称为冷号。\n  2、热温冷形态：A(全热码、全温码，全冷码)    B(热码、温码、冷码有一个不出)    C(热码、温码、冷码各出一个)\n  3、个数排列：0：3热(300)，1：2热1温(210)，2：2热1冷(201)，3：1热2温(120)，4：1热1温1冷(111)，5：1热2冷(102)，6：3温(030)，7：2温1冷(021)，8：1温2冷(012)，9：3冷(003)\n  4、单选排列：0：热热热(000)，1：热热温(001)，2：热热冷(002)，3：热温热(010)，4：热温温(011)，5：热温冷(012)，6：热冷热(020)，7：热冷温(021)，8：热冷冷(022)\n             9：温热热(100)，10：温热温(101)，11：温热冷(102)，12：温温热(110)，13：温温温(111)，14：温温冷(112)，15：温冷热(120)，16：温冷温(121)，17：温冷冷(122)\n             18：冷热热(200)，19：冷热温(201)，20：冷热冷(202)，21：冷温热(210)，22：冷温温(211)，23：冷温冷(212)，24：冷冷热(220)，25：冷冷温(221)，26：冷冷冷(222)");
		TOOLTIP_ZUXUAN_MAP.put("四分区","  百位四分区：4分区1（0-2） 4分区2（34） 4分区3（56） 4分区4（7-9）\n  十位四分区：4分区1（0-2） 4分区2（34） 4分区3（56） 4分区4（7-9）\n  个位四分区：4分区1（0-2） 4分区2（34） 4分区3（56） 4分区4（7-9）");
		TOOLTIP_ZUXUAN_MAP.put("五分区","  百位五分区：5分区1（01） 5分区2（23） 5分区3（45） 5分区4（67） 5分区5（89）\n  十位五分区：5分区1（01） 5分区2（23） 5分区3（45） 5分区4（67） 5分区5（89）\n  个位五分区：5分区1（01） 5分区2（23） 5分区3（45） 5分区4（67） 5分区5（89）");
		TOOLTIP_ZUXUAN_MAP.put("邻期差","  1、任意邻期差：号码中相邻两期各个位置相减的绝对值。例如本期开奖号码是947，上期开奖号码是681，任意两码差就是|9-6|=3，|4-8|=4，|7-1|=6。其最小邻期差是3，中间邻期差是4，最大邻期差是6。");
		TOOLTIP_ZUXUAN_MAP.put("邻期和","  1、任意邻期和：号码中相邻两期各个位置相加的和值。例如本期开奖号码是947，上期开奖号码是681，任意两码和就是9+6=15，4+8=12，7+1=8。其最小邻期和是8，中间邻期和是12，最大邻期和是15。");
		TOOLTIP_ZUXUAN_MAP.put("邻期合","  1、任意邻期合（和尾）：号码中相邻两期各个位置相加的和值的和尾。例如本期开奖号码是947，上期开奖号码是681，任意邻期和就是9+6=15，4+8=12，7+1=8。任意邻期合（和尾）就是5，2，8。其最小邻期合是2，中间邻期合是5，最大邻期合是8。");
		// The constructor's 分解式 branch backs this text with two rows of ten options each and
		// removes the default chart item.
		TOOLTIP_ZUXUAN_MAP.put("分解式",
				"  就是将0123456789分成三组，三个数字输入区不允许出现相同的数字，且三个区不会同时出号，至少有一组数字的出号个数为0。如：147-269-0358");
		// Built from concatenated literals so the three sections (smallest, middle and largest
		// digit) stay readable. Each section lists the same eight attributes.
		TOOLTIP_ZUXUAN_MAP.put("顺序排列",
			    "------最小数------\n"+
				"  1、最小数：奖号中最小的数字。\n"+ 
				"  2、最小数大小：大（5，6，7，8，9）   小（0，1，2，3，4）\n"+ 
				"  3、最小数奇偶：奇数（1，3，5，7，9）  偶数（0，2，4，6，8）\n"+ 
				"  4、最小数质合：质数（1，2，3，5，7）  合数（0，4，6，8，9）\n"+ 
				"  5、最小数012路：0：0路（0，3，6，9）   1：1路（1，4，7）  2：2路（2，5，8）\n"+ 
				"  6、最小数大中小：大（7，8，9）  中（3，4，5，6）  小（0，1，2）\n"+ 
				"  7、最小数升平降：本期最小数大于上期最小数称为升，与上期最小数相同称为平，小于上期最小数称为降。\n"+ 
				"  8、最小数振幅：本期最小数与上期最小数差值的绝对值。\n"+ 
				"  9、奖号为组三的，最大数和中间数相同时，它既是最大数也是中间数；最小数和中间数相同时它既是中间数也是最小数。豹子号里的最大数、中间数、最小数为同一数字\n"+ 
				"  \n"+ 
				"------中间数------\n"+ 
				"  1、中间数：奖号中第二大的数字。\n"+ 
				"  2、中间数大小：大（5，6，7，8，9）   小（0，1，2，3，4）\n"+ 
				"  3、中间数奇偶：奇数（1，3，5，7，9）  偶数（0，2，4，6，8）\n"+ 
				"  4、中间数质合：质数（1，2，3，5，7）  合数（0，4，6，8，9）\n"+ 
				"  5、中间数012路：0：0路（0，3，6，9）   1：1路（1，4，7）  2：2路（2，5，8）\n"+ 
				"  6、中间数大中小：大（7，8，9）  中（3，4，5，6）  小（0，1，2）\n"+ 
				"  7、中间数升平降：本期中间数大于上期中间数称为升，与上期中间数相同称为平，小于上期中间数称为降。\n"+ 
				"  8、中间数振幅：本期中间数与上期中间数差值的绝对值。\n"+ 
				"  9、奖号为组三的，最大数和中间数相同时，它既是最大数也是中间数；最小数和中间数相同时它既是中间数也是最小数。豹子号里的最大数、中间数、最小数为同一数字。\n"+ 
				"    \n"+ 
				"------最大数------\n"+ 
				"  1、最大数：奖号中最大的数字。\n"+ 
				"  2、最大数大小：大（5，6，7，8，9）   小（0，1，2，3，4）\n"+ 
				"  3、最大数奇偶：奇数（1，3，5，7，9）  偶数（0，2，4，6，8）\n"+ 
				"  4、最大数质合：质数（1，2，3，5，7）  合数（0，4，6，8，9）\n"+ 
				"  5、最大数012路：0：0路（0，3，6，9）   1：1路（1，4，7）  2：2路（2，5，8）\n"+ 
				"  6、最大数大中小：大（7，8，9）  中（3，4，5，6）  小（0，1，2）\n"+ 
				"  7、最大数升平降：本期最大数大于上期最大数称为升，与上期最大数相同称为平，小于上期最大数称为降。\n"+ 
				"  8、最大数振幅：本期最大数与上期最大数差值的绝对值。\n"+ 
				"  9、奖号为组三的，最大数和中间数相同时，它既是最大数也是中间数；最小数和中间数相同时它既是中间数也是最小数。豹子号里的最大数、中间数、最小数为同一数字。"
		);
		// 55 is the number of unordered two-digit pairs when a digit may repeat: C(10,2) + 10 = 45
		// + 10.
		TOOLTIP_ZUXUAN_MAP.put("组选两码","  0-9十个数字中任意两码按小大顺序的组选方式组成的两码组合。0-9十个数字中组选两码中55个组合。");
		// Worked example for sorted digits 2, 5, 8: the head gap is 2 − 0 = 2 and the tail gap is
		// 9 − 8 = 1, so the first gap is 3. The second gap is |2 − 5| = 3 and the third is |5 − 8|
		// = 3, so the overall gap, the largest of these, is 3.
		TOOLTIP_ZUXUAN_MAP.put("组选间距",
				"  1、组选间距：组选第一间距、组选第二间距等中的最大值。\n" + 
				"  2、组选首间距：组选号码中第1位数字和数字0的差值。\n" + 
				"  3、组选尾间距：数字9和组选号码中第3位数字的差值。\n" + 
				"  4、组选第一间距：组选首间距和组选尾间距的总和。\n" + 
				"  5、组选第二间距：组选号码中第1位数字和第2位数字之差的绝对值。\n" + 
				"  6、组选第三间距：组选号码中第2位数字和第3位数字之差的绝对值。");
		// The constructor's 号码胆组 branch builds six groups of two rows each, so at most six 胆
		// groups can be set up under this title.
		TOOLTIP_ZUXUAN_MAP.put("号码胆组",
									"   胆码组：\n" + 
									"\n" + 
									"由0到9个数字组成，选择一组用户认为要出现的号码，并设置要出现的个数，组合起来确定出号条件。例如设定胆码组号码为3 4 8 9，出现个数为2-3，则在过滤结果中的每注号码包含3 4 8 9中的其中两到三个。胆码组可添加多个。\n" + 
									"\n" + 
									"胆码：\n" + 
									"\n" + 
									"用户认为本期开奖号码中最有可能出现（必出）的号码。\n" + 
									"\n" + 
									"杀号：\n" + 
									"\n" + 
									"用户认为本期开奖号码中最没可能出现（必杀）的号码。\n" + 
									"\n" + 
									"出现个数：\n" + 
									"\n" + 
									"限定胆码要出现的个数，这里可以选择多个。比如选择1,2表示选定的胆码在一组号码中出现1个或者2个。也可以选择0个表示不出现。\n" + 
									"\n" + 
									"重复数字算一个：\n" + 
									"\n" + 
									"如果在号码胆组中选择重复数字算1个的话，重复数字只能算一个，如果不选择重复数字算一个的话，出现几次算几次");
		// The remainder classes are uneven because ten digits don't split evenly. Mod 4 gives
		// groups of 3, 3, 2 and 2 digits; mod 5 gives five pairs.
		TOOLTIP_ZUXUAN_MAP.put("除四余数",
			     	"  百位除4余数：0（0,4,8） 1（1,5,9） 2（2,6） 3（3,7）\n"+ 
					"  十位除4余数：0（0,4,8） 1（1,5,9） 2（2,6） 3（3,7）\n"+ 
					"  个位除4余数：0（0,4,8） 1（1,5,9） 2（2,6） 3（3,7）");
		TOOLTIP_ZUXUAN_MAP.put("除五余数",
					"  百位除5余数：0（0,5） 1（1,6） 2（2,7） 3（3,8） 4（4,9）\n"+ 
					"  十位除5余数：0（0,5） 1（1,6） 2（2,7） 3（3,8） 4（4,9）\n"+ 
					"  个位除5余数：0（0,5） 1（1,6） 2（2,7） 3（3,8） 4（4,9）");
		TOOLTIP_ZUXUAN_MAP.put("码差三码",
				"  1、两码差组合三码：开奖号码中任意两码的差组合的三码，如：000--000 111 222 333 444 555 666 777 888 999 ，178--018 078 129 189 ，099--009 099等。\n"
				);
		// Each line lists the two-digit pairs for one value 0–9. The 两码合差 branch builds four
		// groups of rows for this title.
		TOOLTIP_ZUXUAN_MAP.put("两码合差",
			"  两码合差0：00 11 22 33 44 55 66 77 88 99 19 28 37 46\n"+
			"两码合差1: 01 12 23 34 45 56 67 78 89 29 38 47\n"+
			"两码合差2: 02 11 13 24 35 46 57 68 79 39 48 66\n"+
			"两码合差3: 03 14 25 36 47 58 69 49 67 12\n"+
			"两码合差4：04 15 26 37 48 59 68 77 13 22\n"+
			"两码合差5: 05 16 27 38 49 14 23 78 69\n"+
			"两码合差6：06 17 28 39 15 24 33 79 88\n"+
			"两码合差7: 07 18 29 16 25 34 89\n"+
			"两码合差8: 08 19 17 26 35 44 99\n"+
			"两码合差9：09 18 27 36 45");
		TOOLTIP_ZUXUAN_MAP.put("组6分类",
				"  1、组六分类二码：对组六号码中的二码进行详细分类。\n" + 
				"  2、组六分类二码2：对组六号码中的二码进行分类。\n" + 
				"  3、组三分类二码：对组三号码中的二码进行详细分类。\n" + 
				"  4、组三分类二码2：对组三号码中的二码进行分类。\n" + 
				"  5、组六分类二码：\n" + 
				"        (03)含03组合的组六号码    (06)含06组合的组六号码    (09)含09组合的组六号码    (14)含14组合的组六号码\n" + 
				"        (17)含17组合的组六号码    (25)含25组合的组六号码    (28)含28组合的组六号码    (Z3)组三号码\n" + 
				"        (36)含36组合的组六号码    (39)含39组合的组六号码    (47)含47组合的组六号码    (58)含58组合的组六号码\n" + 
				"        (69)含69组合的组六号码    (C)0路、1路、2路各出一个  (A)全0路、全1路、全2路    (BZ)豹子号码\n" + 
				"  6、组六分类二码2：\n" + 
				"        (00)有且仅有2个0路的组六号码  (11)有且仅有2个1路的组六号码  (22)有且仅有2个2路的组六号码  (Z3)组三号码\n" + 
				"        (C)0路、1路、2路各出一个      (A)全0路、全1路、全2路        (BZ)豹子号码\n" + 
				"  7、组三分类二码：\n" + 
				"        (00)对子码为0路且另一码为0路  (01)对子码为0路且另一码为1路  (02)对子码为0路且另一码为2路  (10)对子码为1路且另一码为0路\n" + 
				"        (11)对子码为1路且另一码为1路  (12)对子码为1路且另一码为2路  (20)对子码为2路且另一码为0路  (21)对子码为2路且另一码为1路\n" + 
				"        (22)对子码为2路且另一码为2路  (Z6)组六号码                  (BZ)豹子号码\n" + 
				"  8、组三分类二码2：  (0)对子码为0路的号码  (1)对子码为1路的号码  (2)对子码为2路的号码  (Z6)组六号码  (BZ)豹子号码");
		TOOLTIP_ZUXUAN_MAP.put("特码和一","  大数和：\n\n开奖号码中所有大数相加的和。\n\n小数和：\n\n开奖号码中所有小数相加的和。\n\n奇数和：\n\n开奖号码中所有奇数相加的和。.\n\n偶数和：\n\n开奖号码中所有偶数相加的和。\n\n质数和：\n\n开奖号码中所有质数相加的和。.\n\n合数和：\n\n开奖号码中所有合数相加的和。\n\n阴数和：\n\n开奖号码中所有阴数相加的和。.\n\n阳数和：\n\n开奖号码中所有阳数相加的和。");
		TOOLTIP_ZUXUAN_MAP.put("特码和二","  0路和：\n\n开奖号码中所有0路号码相加的和。\n\n1路和：\n\n开奖号码中所有1路号码相加的和。\n\n2路和：\n\n开奖号码中所有2路号码相加的和。.\n\n大数和：\n\n开奖号码中所有大数相加的和。\n\n中数和：\n\n开奖号码中所有中数相加的和。.\n\n小数和：\n\n开奖号码中所有小数相加的和。");
		// The 类型形态 branch pairs this text with three rows and a single chart item keyed hmfb.
		TOOLTIP_ZUXUAN_MAP.put("类型形态",
			    "  1、类型：0（豹子）  1（组三）  2（全顺）  3（半顺）  4（杂六）\n"+ 
				"2、形态：0（平行）  1（上升）  2（下降）  3（凸起）  4（凹下）\n"+ 
				"3、凹凸上下平说明：\n"+ 
				"①凹下型：十位为最小数字的号码。\n"+ 
				"②凸起型：十位为最大数字的号码。\n"+ 
				"③上升型：百位、十位、个位由小变大的号码，包括百位和十位相同、十位和个位相同的组三号。\n"+ 
				"④下降型：百位、十位、个位由大变小的号码，包括百位和十位相同、十位和个位相同的组三号。\n"+ 
				"⑤平行型：百位、十位、个位一样。");
		// The 组选遗漏 branch builds one group of eight rows. It uses the same row titles and option
		// sets as one position group of 顺序排列.
		TOOLTIP_ZUXUAN_MAP.put("组选遗漏", 
				"  1、组选遗漏和值：号码的各个位置的组选遗漏值的总和。\n"+
				"  2、组选遗漏和值尾：号码的各个位置的组选遗漏值的总和的尾数。\n"+
				"  3、组选遗漏和值尾大小：大（5，6，7，8，9）   小（0，1，2，3，4）\n"+
				"  4、组选遗漏和值尾奇偶：奇数（1，3，5，7，9）  偶数（0，2，4，6，8）\n"+
				"  5、组选遗漏和值尾质合：质数（1，2，3，5，7）  合数（0，4，6，8，9）\n"+
				"  6、组选遗漏和值尾012路：0：0路（0，3，6，9）   1：1路（1，4，7）  2：2路（2，5，8）\n"+
				"  7、组选遗漏和值尾大中小：大（7，8，9）  中（3，4，5，6）  小（0，1，2）\n"+
				"  8、组选遗漏和值尾升平降：本期组选遗漏和值尾大于上期组选遗漏和值尾称为升，与上期组选遗漏和值尾相同称为平，小于上期组选遗漏和值尾称为降。\n"+
				"  9、组选遗漏和值尾振幅：本期组选遗漏和值尾与上期组选遗漏和值尾差值的绝对值。");
	}
	/**
	 * SSConstant.TITLES_ZUXUAN, KEYS_ZUXUAN and KEYS_ZST_ZUXUAN must be parallel: index j in each
	 * must describe the same indicator. Both key arrays must be at least as long as the titles
	 * array, or the loop throws ArrayIndexOutOfBoundsException. The lotid goes to the superclass
	 * and to every SSBase.
	 */
	public Suoshui3DZuxuan(String lotid) {
		// Java runs the superclass constructor first. The lists it may have set up are reset just
		// below, so they hold only this variant's entries.
		super(lotid);
		// Drops any entries the superclass constructor left in zbList. After construction, zbList
		// holds exactly one SSBase per title, in title order.
		zbList.clear();
		// A new list is assigned instead of clearing the old one. The field then refers only to
		// the ten digit items built here.
		numberList1=new ArrayList<SSItem>();
		for(int i = 0; i < 10; i++) {
			// One item per digit 0–9, labelled by string concatenation (i = 3 gives "3"), each
			// created with the flag true.
			numberList1.add(new SSItem(i+"", true));
		}
		// Cleared for the same reason as zbList. It is refilled with one entry per title at the
		// end of each loop pass.
		numberList4.clear();
		SSBase base;
		// One pass per indicator title. j is the shared index into the title, key and chart-key
		// arrays, and it is also stored on the entry as its index.
		for(int j = 0; j < SSConstant.TITLES_ZUXUAN.length; j++) {
			String titles = SSConstant.TITLES_ZUXUAN[j];
			base=new SSBase(titles, SSConstant.KEYS_ZUXUAN[j]);
			// The map lookup uses the title as its key. A title missing from the static block
			// leaves the tooltip null rather than failing.
			base.setTooltip(TOOLTIP_ZUXUAN_MAP.get(titles));
			base.setLotid(lotid);
			base.setIndex(j);
			// The same key also serves as the row key in the 组选两码 branch and is passed to
			// setSsrowBase in the 码差三码 branch.
			String key = SSConstant.KEYS_ZUXUAN[j];
			base.setKey(key);
			// Every entry starts with one chart item named after its title and keyed from
			// KEYS_ZST_ZUXUAN[j]. Branches that need other charts call clearAllZSTItems first and
			// add their own; the rest keep this default.
			base.addZSTItem(titles, SSConstant.KEYS_ZST_ZUXUAN[j]);
			// The branch is chosen by exact string equality on the title. A title matching none of
			// these literals keeps only the default chart item and gets no option rows. Most
			// branches add rows whose title and key come from an indicator-specific array and
			// whose options come from an SSConstant array.
			if(titles.equals("质合")) {
				// Only indices 3 to 5 of ZH_TITLES and ZH_KEYS become rows here. Several branches
				// below also start at index 3, so the first entries of their arrays are not used
				// by this variant.
				base.addSsrowBase(SSConstant.ZH_TITLES[3], SSConstant.ZH_KEYS[3], SSConstant.ZS_GS);
				base.addSsrowBase(SSConstant.ZH_TITLES[4], SSConstant.ZH_KEYS[4], SSConstant.HS_GS);
				// The four-argument form passes a second array next to the option array, here
				// ZHZX_XT_VALUES alongside ZHZX_XT.
				base.addSsrowBase(SSConstant.ZH_TITLES[5], SSConstant.ZH_KEYS[5], SSConstant.ZHZX_XT,SSConstant.ZHZX_XT_VALUES);
			}else if(titles.equals("五行")) {//五行
				// Five rows from indices 3 to 7 of the WX arrays, one for each count constant from
				// JM_GS to TM_GS.
				base.addSsrowBase(SSConstant.WX_TITLES[3], SSConstant.WX_KEYS[3], SSConstant.JM_GS);
				base.addSsrowBase(SSConstant.WX_TITLES[4], SSConstant.WX_KEYS[4], SSConstant.MM_GS);
				base.addSsrowBase(SSConstant.WX_TITLES[5], SSConstant.WX_KEYS[5], SSConstant.SM_GS);
				base.addSsrowBase(SSConstant.WX_TITLES[6], SSConstant.WX_KEYS[6], SSConstant.HM_GS);
				base.addSsrowBase(SSConstant.WX_TITLES[7], SSConstant.WX_KEYS[7], SSConstant.TM_GS);
			}else if(titles.equals("阴阳")){
				// Same three-row shape as 质合: two count rows, then one arrangement row with its
				// values array.
				base.addSsrowBase(SSConstant.YY_TITLES[3], SSConstant.YY_KEYS[3], SSConstant.YINGS_GS);
				base.addSsrowBase(SSConstant.YY_TITLES[4], SSConstant.YY_KEYS[4], SSConstant.YANGS_GS);
				base.addSsrowBase(SSConstant.YY_TITLES[5], SSConstant.YY_KEYS[5], SSConstant.YYZX_XT,SSConstant.YYZX_XT_VALUES);
			}else if(titles.equals("大小")){
				// Same three-row shape again, with the count constants DS_GS_DX and SS_GS and the
				// DXZX_XT arrangement.
				base.addSsrowBase(SSConstant.DX_TITLES[3], SSConstant.DX_KEYS[3], SSConstant.DS_GS_DX);
				base.addSsrowBase(SSConstant.DX_TITLES[4], SSConstant.DX_KEYS[4], SSConstant.SS_GS);
				base.addSsrowBase(SSConstant.DX_TITLES[5], SSConstant.DX_KEYS[5], SSConstant.DXZX_XT,SSConstant.DXZX_XT_VALUES);
			}else if(titles.equals("奇偶")){
				// Rows use indices 3, 4, 5 and 7 of the JO arrays. Index 6 is skipped, and the
				// fourth row takes the JOL options.
				base.addSsrowBase(SSConstant.JO_TITLES[3], SSConstant.JO_KEYS[3], SSConstant.JS_GS);
				base.addSsrowBase(SSConstant.JO_TITLES[4], SSConstant.JO_KEYS[4], SSConstant.OS_GS_JO);
				base.addSsrowBase(SSConstant.JO_TITLES[5], SSConstant.JO_KEYS[5], SSConstant.JOZX_XT,SSConstant.JOZX_XT_VALUES);
				base.addSsrowBase(SSConstant.JO_TITLES[7], SSConstant.JO_KEYS[7], SSConstant.JOL);
			}else if(titles.equals("和值")){
				// TWEENSEVEN_NUMBERS is passed as both the option array and the values array of
				// the first row.
				base.addSsrowBase(SSConstant.HEZHI_TITLES[0], SSConstant.HEZHI_KEYS[0], SSConstant.TWEENSEVEN_NUMBERS,SSConstant.TWEENSEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.HEZHI_TITLES[1], SSConstant.HEZHI_KEYS[1], SSConstant.HEZHI_DX);
				base.addSsrowBase(SSConstant.HEZHI_TITLES[2], SSConstant.HEZHI_KEYS[2], SSConstant.HEZHI_JO);
				base.addSsrowBase(SSConstant.HEZHI_TITLES[3], SSConstant.HEZHI_KEYS[3], SSConstant.HEZHI_ZH);
				base.addSsrowBase(SSConstant.HEZHI_TITLES[4], SSConstant.HEZHI_KEYS[4], SSConstant.HEZHI_DZX);
				base.addSsrowBase(SSConstant.HEZHI_TITLES[5], SSConstant.HEZHI_KEYS[5], SSConstant.HEZHI_012);
				base.addSsrowBase(SSConstant.HEZHI_TITLES[6], SSConstant.HEZHI_KEYS[6], SSConstant.HEZHI_SPJ);
				// HEZHI_GONG with HEZHI_GONG_KEY is also the index-8 row of the 012路, 大中小, 升平降,
				// 重斜跳, 邻孤传, 复隔中 and 热温冷 branches.
				base.addSsrowBase(SSConstant.HEZHI_TITLES[7], SSConstant.HEZHI_KEYS[7], SSConstant.HEZHI_GONG,SSConstant.HEZHI_GONG_KEY);
				// Rows 8 to 13 take the shared option sets FOUR_NUMBERS through NINE_NUMBERS, one
				// per row, giving this entry 14 rows in all.
				base.addSsrowBase(SSConstant.HEZHI_TITLES[8], SSConstant.HEZHI_KEYS[8], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.HEZHI_TITLES[9], SSConstant.HEZHI_KEYS[9], SSConstant.FIVE_NUMBERS);
				base.addSsrowBase(SSConstant.HEZHI_TITLES[10], SSConstant.HEZHI_KEYS[10], SSConstant.SIX_NUMBERS);
				base.addSsrowBase(SSConstant.HEZHI_TITLES[11], SSConstant.HEZHI_KEYS[11], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.HEZHI_TITLES[12], SSConstant.HEZHI_KEYS[12], SSConstant.EIGHT_NUMBERS);
				base.addSsrowBase(SSConstant.HEZHI_TITLES[13], SSConstant.HEZHI_KEYS[13], SSConstant.NINE_NUMBERS);
			}else if(titles.equals("合值")){
				// Twelve rows from indices 0 to 11 of HZW_TITLES and HZW_KEYS, in order.
				base.addSsrowBase(SSConstant.HZW_TITLES[0], SSConstant.HZW_KEYS[0], SSConstant.HZW);
				base.addSsrowBase(SSConstant.HZW_TITLES[1], SSConstant.HZW_KEYS[1], SSConstant.HZW_DX);
				base.addSsrowBase(SSConstant.HZW_TITLES[2], SSConstant.HZW_KEYS[2], SSConstant.HZW_JO);
				base.addSsrowBase(SSConstant.HZW_TITLES[3], SSConstant.HZW_KEYS[3], SSConstant.HZW_ZH);
				base.addSsrowBase(SSConstant.HZW_TITLES[4], SSConstant.HZW_KEYS[4], SSConstant.HZW_DZX);
				base.addSsrowBase(SSConstant.HZW_TITLES[5], SSConstant.HZW_KEYS[5], SSConstant.HZW_012);
				// Rows 6 and 7 reuse the shared FOUR_ and FIVE_NUMBERS sets; rows 8 and 9 use the
				// _FROM_1_ variants of those sets.
				base.addSsrowBase(SSConstant.HZW_TITLES[6], SSConstant.HZW_KEYS[6], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.HZW_TITLES[7], SSConstant.HZW_KEYS[7], SSConstant.FIVE_NUMBERS);
				base.addSsrowBase(SSConstant.HZW_TITLES[8], SSConstant.HZW_KEYS[8], SSConstant.FOUR_FROM_1_NUMBERS);
				base.addSsrowBase(SSConstant.HZW_TITLES[9], SSConstant.HZW_KEYS[9], SSConstant.FIVE_FROM_1_NUMBERS);
				base.addSsrowBase(SSConstant.HZW_TITLES[10], SSConstant.HZW_KEYS[10], SSConstant.HZW_SPJ);
				base.addSsrowBase(SSConstant.HZW_TITLES[11], SSConstant.HZW_KEYS[11], SSConstant.HZW_ZF);
			}else if(titles.equals("均值")){
				// Eight rows from indices 0 to 7. The constant-name suffixes (_DX, _JO, _ZH, _DZX,
				// _012, _SPJ, _ZF) follow the same order as the 跨度 branch below.
				base.addSsrowBase(SSConstant.JZ_TITLES[0], SSConstant.JZ_KEYS[0], SSConstant.JZ);
				base.addSsrowBase(SSConstant.JZ_TITLES[1], SSConstant.JZ_KEYS[1], SSConstant.JZ_DX);
				base.addSsrowBase(SSConstant.JZ_TITLES[2], SSConstant.JZ_KEYS[2], SSConstant.JZ_JO);
				base.addSsrowBase(SSConstant.JZ_TITLES[3], SSConstant.JZ_KEYS[3], SSConstant.JZ_ZH);
				base.addSsrowBase(SSConstant.JZ_TITLES[4], SSConstant.JZ_KEYS[4], SSConstant.JZ_DZX);
				base.addSsrowBase(SSConstant.JZ_TITLES[5], SSConstant.JZ_KEYS[5], SSConstant.JZ_012);
				base.addSsrowBase(SSConstant.JZ_TITLES[6], SSConstant.JZ_KEYS[6], SSConstant.JZ_SPJ);
				base.addSsrowBase(SSConstant.JZ_TITLES[7], SSConstant.JZ_KEYS[7], SSConstant.JZ_ZF);
			}else if(titles.equals("跨度")){
				// Eight rows from indices 0 to 7, each with its own KUADU option set.
				base.addSsrowBase(SSConstant.KUADU_TITLES[0], SSConstant.KUADU_KEYS[0], SSConstant.KUADU);
				base.addSsrowBase(SSConstant.KUADU_TITLES[1], SSConstant.KUADU_KEYS[1], SSConstant.KUADU_DX);
				base.addSsrowBase(SSConstant.KUADU_TITLES[2], SSConstant.KUADU_KEYS[2], SSConstant.KUADU_JO);
				base.addSsrowBase(SSConstant.KUADU_TITLES[3], SSConstant.KUADU_KEYS[3], SSConstant.KUADU_ZH);
				base.addSsrowBase(SSConstant.KUADU_TITLES[4], SSConstant.KUADU_KEYS[4], SSConstant.KUADU_DZX);
				base.addSsrowBase(SSConstant.KUADU_TITLES[5], SSConstant.KUADU_KEYS[5], SSConstant.KUADU_012);
				base.addSsrowBase(SSConstant.KUADU_TITLES[6], SSConstant.KUADU_KEYS[6], SSConstant.KUADU_SPJ);
				base.addSsrowBase(SSConstant.KUADU_TITLES[7], SSConstant.KUADU_KEYS[7], SSConstant.KUADU_ZF);
			}else if(titles.equals("断组")){//断组
				base.clearAllZSTItems();/** 清除所有走势图Item*/
				// Three rows, all on TEN_NUMBERS. Nothing is added back after the clear call,
				// unlike the two-code branches that follow.
				base.addSsrowBase(SSConstant.DUANZU_TITLES[0], SSConstant.DUANZU_KEYS[0], SSConstant.TEN_NUMBERS);
				base.addSsrowBase(SSConstant.DUANZU_TITLES[1], SSConstant.DUANZU_KEYS[1], SSConstant.TEN_NUMBERS);
				base.addSsrowBase(SSConstant.DUANZU_TITLES[2], SSConstant.DUANZU_KEYS[2], SSConstant.TEN_NUMBERS);
			}else if(titles.equals("两码和")){ //两码和
				// Replaces the default chart with four items: any pair first, then the position
				// pairs 百十, 百个 and 十个, whose keys end in 12, 13 and 23.
				base.clearAllZSTItems();/** 清除所有走势图Item*/
				base.addZSTItem("任意两码和", "lmh");
				base.addZSTItem("百十两码和", "lmh12");
				base.addZSTItem("百个两码和", "lmh13");
				base.addZSTItem("十个两码和", "lmh23");
				// Four grouped rows with group index k from 0 to 3, one per chart item above. Each
				// row has an empty title, and both its key and its group key come from
				// LMH_GROUP2_KEYS[k]. This branch uses NINETEEN_NUMBERS, while 两码合 and 两码差 use
				// TEN_NUMBERS.
				for(int k=0;k<4;k++)
					base.addSsrowBase(new SSRowBase("",SSConstant.LMH_GROUP2_KEYS[k],SSConstant.LMH_GROUP2_TITLES[k],
							SSConstant.LMH_GROUP2_KEYS[k]), SSConstant.NINETEEN_NUMBERS,k);
			}else if(titles.equals("两码合")){ //两码合
				// Same four-group layout as 两码和, but with the lmhw chart keys.
				base.clearAllZSTItems();/** 清除所有走势图Item*/
				base.addZSTItem("任意两码合", "lmhw");
				base.addZSTItem("百十两码合", "lmhw12");
				base.addZSTItem("百个两码合", "lmhw13");
				base.addZSTItem("十个两码合", "lmhw23");
				// TEN_NUMBERS replaces NINETEEN_NUMBERS here; everything else matches the 两码和
				// rows.
				for(int k=0;k<4;k++)
					base.addSsrowBase(new SSRowBase("",SSConstant.LMH_GROUP2_KEYS[k],SSConstant.LMH_GROUP2_TITLES[k],
							SSConstant.LMH_GROUP2_KEYS[k]), SSConstant.TEN_NUMBERS,k);
			}else if(titles.equals("两码差")){ //两码差
				// Same layout again, with the lmc chart keys and TEN_NUMBERS options.
				base.clearAllZSTItems();/** 清除所有走势图Item*/
				base.addZSTItem("任意两码差", "lmc");
				base.addZSTItem("百十两码差", "lmc12");
				base.addZSTItem("百个两码差", "lmc13");
				base.addZSTItem("十个两码差", "lmc23");
				for(int k=0;k<4;k++)
					base.addSsrowBase(new SSRowBase("",SSConstant.LMH_GROUP2_KEYS[k],SSConstant.LMH_GROUP2_TITLES[k],
							SSConstant.LMH_GROUP2_KEYS[k]), SSConstant.TEN_NUMBERS,k);
			}else if(titles.equals("012路")) {
				// Indices 3 to 6 and 8 become rows; index 7 of the L012 arrays does not. The same
				// 3–6 plus 8 pattern repeats in the 大中小, 升平降, 重斜跳, 邻孤传, 复隔中 and 热温冷 branches.
				base.addSsrowBase(SSConstant.L012_TITLES[3], SSConstant.L012_KEYS[3], SSConstant.LU0_GS);
				base.addSsrowBase(SSConstant.L012_TITLES[4], SSConstant.L012_KEYS[4], SSConstant.LU1_GS);
				base.addSsrowBase(SSConstant.L012_TITLES[5], SSConstant.L012_KEYS[5], SSConstant.LU2_GS);
				// The arrangement row carries LU012_ZXPL_VALUES alongside its options, like the
				// arrangement rows of the other pattern branches.
				base.addSsrowBase(SSConstant.L012_TITLES[6], SSConstant.L012_KEYS[6], SSConstant.LU012_ZXPL,SSConstant.LU012_ZXPL_VALUES);
				base.addSsrowBase(SSConstant.L012_TITLES[8], SSConstant.L012_KEYS[8], SSConstant.HEZHI_GONG,SSConstant.HEZHI_GONG_KEY);
			}else if(titles.equals("大中小")) {
				base.addSsrowBase(SSConstant.DZX_TITLES[3], SSConstant.DZX_KEYS[3], SSConstant.DS_GS);
				base.addSsrowBase(SSConstant.DZX_TITLES[4], SSConstant.DZX_KEYS[4], SSConstant.ZS_GS_DZX);
				base.addSsrowBase(SSConstant.DZX_TITLES[5], SSConstant.DZX_KEYS[5], SSConstant.XS_GS);
				base.addSsrowBase(SSConstant.DZX_TITLES[6], SSConstant.DZX_KEYS[6], SSConstant.DZXZX_XT,SSConstant.DZXZX_XT_VALUES);
				base.addSsrowBase(SSConstant.DZX_TITLES[8], SSConstant.DZX_KEYS[8], SSConstant.HEZHI_GONG,SSConstant.HEZHI_GONG_KEY);
			}else if(titles.equals("升平降")){
				// Three count rows, SM_GS_1, PM_GS and JM_GS_1; the _1 variants are kept distinct
				// from the similarly named constants used in the 五行 branch.
				base.addSsrowBase(SSConstant.SPJ_TITLES[3], SSConstant.SPJ_KEYS[3], SSConstant.SM_GS_1);
				base.addSsrowBase(SSConstant.SPJ_TITLES[4], SSConstant.SPJ_KEYS[4], SSConstant.PM_GS);
				base.addSsrowBase(SSConstant.SPJ_TITLES[5], SSConstant.SPJ_KEYS[5], SSConstant.JM_GS_1);
				base.addSsrowBase(SSConstant.SPJ_TITLES[6], SSConstant.SPJ_KEYS[6], SSConstant.SPJ_ZUX,SSConstant.SPJ_ZUX_VALUES);
				base.addSsrowBase(SSConstant.SPJ_TITLES[8], SSConstant.SPJ_KEYS[8], SSConstant.HEZHI_GONG,SSConstant.HEZHI_GONG_KEY);
			}else if(titles.equals("重斜跳")){
				// Count rows CM_GS_1, XM_GS and TM_GS_1. 邻孤传 below uses CM_GS without the suffix,
				// so the two must not be swapped.
				base.addSsrowBase(SSConstant.CXT_TITLES[3], SSConstant.CXT_KEYS[3], SSConstant.CM_GS_1);
				base.addSsrowBase(SSConstant.CXT_TITLES[4], SSConstant.CXT_KEYS[4], SSConstant.XM_GS);
				base.addSsrowBase(SSConstant.CXT_TITLES[5], SSConstant.CXT_KEYS[5], SSConstant.TM_GS_1);
				base.addSsrowBase(SSConstant.CXT_TITLES[6], SSConstant.CXT_KEYS[6], SSConstant.CXT_ZUX,SSConstant.CXT_ZUX_VALUES);
				base.addSsrowBase(SSConstant.CXT_TITLES[8], SSConstant.CXT_KEYS[8], SSConstant.HEZHI_GONG,SSConstant.HEZHI_GONG_KEY);
			}else if(titles.equals("邻孤传")){
				base.addSsrowBase(SSConstant.LGC_TITLES[3], SSConstant.LGC_KEYS[3], SSConstant.LM_GS_1);
				base.addSsrowBase(SSConstant.LGC_TITLES[4], SSConstant.LGC_KEYS[4], SSConstant.GM_GS);
				base.addSsrowBase(SSConstant.LGC_TITLES[5], SSConstant.LGC_KEYS[5], SSConstant.CM_GS);
				base.addSsrowBase(SSConstant.LGC_TITLES[6], SSConstant.LGC_KEYS[6], SSConstant.LGC_ZUX,SSConstant.LGC_ZUX_VALUES);
				base.addSsrowBase(SSConstant.LGC_TITLES[8], SSConstant.LGC_KEYS[8], SSConstant.HEZHI_GONG,SSConstant.HEZHI_GONG_KEY);
			}else if(titles.equals("复隔中")) {
				// Count rows FM_GS, GM_GS_1 and ZM_GS. GM_GS without the suffix belongs to 邻孤传.
				base.addSsrowBase(SSConstant.FGZ_TITLES[3], SSConstant.FGZ_KEYS[3], SSConstant.FM_GS);
				base.addSsrowBase(SSConstant.FGZ_TITLES[4], SSConstant.FGZ_KEYS[4], SSConstant.GM_GS_1);
				base.addSsrowBase(SSConstant.FGZ_TITLES[5], SSConstant.FGZ_KEYS[5], SSConstant.ZM_GS);
				base.addSsrowBase(SSConstant.FGZ_TITLES[6], SSConstant.FGZ_KEYS[6], SSConstant.FGZ_ZUX,SSConstant.FGZ_ZUX_VALUES);
				base.addSsrowBase(SSConstant.FGZ_TITLES[8], SSConstant.FGZ_KEYS[8], SSConstant.HEZHI_GONG,SSConstant.HEZHI_GONG_KEY);
			}else if(titles.equals("热温冷")){
				// Count rows RM_GS, WM_GS and LM_GS. LM_GS_1 in 邻孤传 is a different constant.
				base.addSsrowBase(SSConstant.RWL_TITLES[3], SSConstant.RWL_KEYS[3], SSConstant.RM_GS);
				base.addSsrowBase(SSConstant.RWL_TITLES[4], SSConstant.RWL_KEYS[4], SSConstant.WM_GS);
				base.addSsrowBase(SSConstant.RWL_TITLES[5], SSConstant.RWL_KEYS[5], SSConstant.LM_GS);
				base.addSsrowBase(SSConstant.RWL_TITLES[6], SSConstant.RWL_KEYS[6], SSConstant.RWL_ZUX,SSConstant.RWL_ZUX_VALUES);
				base.addSsrowBase(SSConstant.RWL_TITLES[8], SSConstant.RWL_KEYS[8], SSConstant.HEZHI_GONG,SSConstant.HEZHI_GONG_KEY);
			}else if(titles.equals("四分区")) {
				// Four rows from indices 3 to 6, all on FOUR_NUMBERS. 五分区 below builds five rows,
				// all on FQ5_3.
				base.addSsrowBase(SSConstant.FQ4_TITLES[3], SSConstant.FQ4_KEYS[3], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.FQ4_TITLES[4], SSConstant.FQ4_KEYS[4], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.FQ4_TITLES[5], SSConstant.FQ4_KEYS[5], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.FQ4_TITLES[6], SSConstant.FQ4_KEYS[6], SSConstant.FOUR_NUMBERS);
			}else if(titles.equals("五分区")) {
				base.addSsrowBase(SSConstant.FQ5_TITLES[3], SSConstant.FQ5_KEYS[3], SSConstant.FQ5_3);
				base.addSsrowBase(SSConstant.FQ5_TITLES[4], SSConstant.FQ5_KEYS[4], SSConstant.FQ5_3);
				base.addSsrowBase(SSConstant.FQ5_TITLES[5], SSConstant.FQ5_KEYS[5], SSConstant.FQ5_3);
				base.addSsrowBase(SSConstant.FQ5_TITLES[6], SSConstant.FQ5_KEYS[6], SSConstant.FQ5_3);
				base.addSsrowBase(SSConstant.FQ5_TITLES[7], SSConstant.FQ5_KEYS[7], SSConstant.FQ5_3);
			}else if(titles.equals("邻期差")){
				// The three 邻期 branches reuse the two-code four-group layout, with chart keys per
				// position (百, 十, 个) instead of per pair. 邻期和 uses NINETEEN_NUMBERS like 两码和; the
				// other two use TEN_NUMBERS.
				base.clearAllZSTItems();/** 清除所有走势图Item*/
				base.addZSTItem("任意邻期差", "lqc");
				base.addZSTItem("百位邻期差", "bailqc");
				base.addZSTItem("十位邻期差", "shilqc");
				base.addZSTItem("个位邻期差", "gelqc");
				for(int k=0;k<4;k++)
					base.addSsrowBase(new SSRowBase("",SSConstant.LMH_GROUP2_KEYS[k],SSConstant.LMH_GROUP2_TITLES[k],
							SSConstant.LMH_GROUP2_KEYS[k]), SSConstant.TEN_NUMBERS,k);
			}else if(titles.equals("邻期和")){
				base.clearAllZSTItems();/** 清除所有走势图Item*/
				base.addZSTItem("任意邻期和", "lqh");
				base.addZSTItem("百位邻期和", "bailqh");
				base.addZSTItem("十位邻期和", "shilqh");
				base.addZSTItem("个位邻期和", "gelqh");
				for(int k=0;k<4;k++)
					base.addSsrowBase(new SSRowBase("",SSConstant.LMH_GROUP2_KEYS[k],SSConstant.LMH_GROUP2_TITLES[k],
							SSConstant.LMH_GROUP2_KEYS[k]), SSConstant.NINETEEN_NUMBERS,k);
			}else if(titles.equals("邻期合")){
				// Chart keys end in zw, keeping them distinct from the 邻期和 keys above.
				base.clearAllZSTItems();/** 清除所有走势图Item*/
				base.addZSTItem("任意邻期合", "lqhzw");
				base.addZSTItem("百位邻期合", "bailqhzw");
				base.addZSTItem("十位邻期合", "shilqhzw");
				base.addZSTItem("个位邻期合", "gelqhzw");
				for(int k=0;k<4;k++)
					base.addSsrowBase(new SSRowBase("",SSConstant.LMH_GROUP2_KEYS[k],SSConstant.LMH_GROUP2_TITLES[k],
							SSConstant.LMH_GROUP2_KEYS[k]), SSConstant.TEN_NUMBERS,k);
			}else if(titles.equals("分解式")) {
				// Two ten-option rows. With the default item cleared, this entry adds no chart
				// items of its own.
				base.clearAllZSTItems();/** 清除所有走势图Item*/
				base.addSsrowBase(SSConstant.FJS_TITLES[0], SSConstant.FJS_KEYS[0], SSConstant.TEN_NUMBERS);
				base.addSsrowBase(SSConstant.FJS_TITLES[1], SSConstant.FJS_KEYS[1], SSConstant.TEN_NUMBERS);
			}else if(titles.equals("顺序排列")) {
				// Adds three chart items. The loop below then runs k from 0 to 2, the same count,
				// and builds eight rows per k, 24 rows in all.
				base.clearAllZSTItems();/** 清除所有走势图Item*/
				base.addZSTItem("最小数", "zxs");
				base.addZSTItem("中间数", "zjs");
				base.addZSTItem("最大数", "zds");
				for(int k=0;k<3;k++) {
					// Row titles come from DINGWEI_TITLES[0..7] in a fixed order, and the group
					// label from SHUNXU_GROUP_TITLES[k], so each group has the same eight
					// attributes.
					base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[0],SSConstant.DINGWEI_KEYS[0],SSConstant.SHUNXU_GROUP_TITLES[k],
							SSConstant.SHUNXU_GROUP_KEYS[k]), SSConstant.TEN_NUMBERS,k);
					// Rows 1 to 6 reuse the 和值 option sets from HEZHI_DX to HEZHI_SPJ. The first
					// and last rows use TEN_NUMBERS.
					base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[1],SSConstant.DINGWEI_KEYS[1],SSConstant.SHUNXU_GROUP_TITLES[k],
							SSConstant.SHUNXU_GROUP_KEYS[k]), SSConstant.HEZHI_DX,k);
					base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[2],SSConstant.DINGWEI_KEYS[2],SSConstant.SHUNXU_GROUP_TITLES[k],
							SSConstant.SHUNXU_GROUP_KEYS[k]), SSConstant.HEZHI_JO,k);
					base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[3],SSConstant.DINGWEI_KEYS[3],SSConstant.SHUNXU_GROUP_TITLES[k],
							SSConstant.SHUNXU_GROUP_KEYS[k]), SSConstant.HEZHI_ZH,k);
					base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[4],SSConstant.DINGWEI_KEYS[4],SSConstant.SHUNXU_GROUP_TITLES[k],
							SSConstant.SHUNXU_GROUP_KEYS[k]), SSConstant.HEZHI_DZX,k);
					base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[5],SSConstant.DINGWEI_KEYS[5],SSConstant.SHUNXU_GROUP_TITLES[k],
							SSConstant.SHUNXU_GROUP_KEYS[k]), SSConstant.HEZHI_012,k);
					base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[6],SSConstant.DINGWEI_KEYS[6],SSConstant.SHUNXU_GROUP_TITLES[k],
							SSConstant.SHUNXU_GROUP_KEYS[k]), SSConstant.HEZHI_SPJ,k);
					base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[7],SSConstant.DINGWEI_KEYS[7],SSConstant.SHUNXU_GROUP_TITLES[k],
							SSConstant.SHUNXU_GROUP_KEYS[k]), SSConstant.TEN_NUMBERS,k);
				}
			}else if(titles.equals("组选两码")) {
				// Four groups of ZUXLM options. Unlike the other grouped branches, the row key is
				// this entry's own key, not a constant.
				for(int k=0;k<4;k++) {
					base.addSsrowBase(new SSRowBase("",key,SSConstant.ZUXLM_GROUP_TITLES[k],
							SSConstant.ZUXLM_GROUP_KEYS[k]), SSConstant.ZUXLM,k);
				}
			}else if(titles.equals("组选间距")) {
				// The first row uses ZXJJ_ZXJJ and the other five use TEN_NUMBERS. The default
				// chart item is kept.
				base.addSsrowBase(SSConstant.ZXJJ_TITLES[0], SSConstant.ZXJJ_KEYS[0], SSConstant.ZXJJ_ZXJJ);
				base.addSsrowBase(SSConstant.ZXJJ_TITLES[1], SSConstant.ZXJJ_KEYS[1], SSConstant.TEN_NUMBERS);
				base.addSsrowBase(SSConstant.ZXJJ_TITLES[2], SSConstant.ZXJJ_KEYS[2], SSConstant.TEN_NUMBERS);
				base.addSsrowBase(SSConstant.ZXJJ_TITLES[3], SSConstant.ZXJJ_KEYS[3], SSConstant.TEN_NUMBERS);
				base.addSsrowBase(SSConstant.ZXJJ_TITLES[4], SSConstant.ZXJJ_KEYS[4], SSConstant.TEN_NUMBERS);
				base.addSsrowBase(SSConstant.ZXJJ_TITLES[5], SSConstant.ZXJJ_KEYS[5], SSConstant.TEN_NUMBERS);
			}else if(titles.equals("号码胆组")) {
				// Six groups, each a pair of rows: a ten-digit row and a FOUR_NUMBERS count row,
				// both created with the extra false argument.
				base.clearAllZSTItems();/** 清除所有走势图Item*/
				for(int k=0;k<6;k++) {
					// The group number is appended to the title: k = 0 gives DANMA_TITLES[0] +
					// "1", and k = 5 gives + "6". The six digit rows get distinct labels, while
					// the count rows share DANMA_TITLES[1].
					base.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[0]+(k+1),SSConstant.DANMA_KEYS[0],SSConstant.DANMA_GROUP_TITLES[k],
							SSConstant.DANMA_GROUP_KEYS[k], false), SSConstant.TEN_NUMBERS,k);
					base.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[1],SSConstant.DANMA_KEYS[1],SSConstant.DANMA_GROUP_TITLES[k],
							SSConstant.DANMA_GROUP_KEYS[k], false), SSConstant.FOUR_NUMBERS,k);
				}
			}else if(titles.equals("除四余数")) {
				// Four rows from indices 3 to 6, all on FOUR_NUMBERS.
				base.addSsrowBase(SSConstant.C4YS_TITLES[3], SSConstant.C4YS_KEYS[3], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.C4YS_TITLES[4], SSConstant.C4YS_KEYS[4], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.C4YS_TITLES[5], SSConstant.C4YS_KEYS[5], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.C4YS_TITLES[6], SSConstant.C4YS_KEYS[6], SSConstant.FOUR_NUMBERS);
			}else if(titles.equals("除五余数")) {
				// Five rows from indices 3 to 7, all on FOUR_NUMBERS, the same option set as 除四余数.
				base.addSsrowBase(SSConstant.C5YS_TITLES[3], SSConstant.C5YS_KEYS[3], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.C5YS_TITLES[4], SSConstant.C5YS_KEYS[4], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.C5YS_TITLES[5], SSConstant.C5YS_KEYS[5], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.C5YS_TITLES[6], SSConstant.C5YS_KEYS[6], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.C5YS_TITLES[7], SSConstant.C5YS_KEYS[7], SSConstant.FOUR_NUMBERS);
			}else if(titles.equals("码差三码")) {
				// Only this branch calls setSsrowBase, passing the LMCZH3M set and the entry key
				// instead of adding titled rows.
				base.setSsrowBase(SSConstant.LMCZH3M,key);
			}else if(titles.equals("两码合差")) {
				// Four groups of two rows each, built with the false flag like 号码胆组.
				for(int k=0;k<4;k++) {
					base.addSsrowBase(new SSRowBase(SSConstant.LMHC_TITLES[0],SSConstant.LMHC_KEYS[0],SSConstant.LMHC_GROUP_TITLES[k],
							SSConstant.LMHC_GROUP_KEYS[k], false), SSConstant.TEN_NUMBERS,k);
					// Group 0's second row takes SEVEN_NUMBERS and groups 1 to 3 take
					// THREE_NUMBERS; for example, k = 2 selects THREE_NUMBERS.
					base.addSsrowBase(new SSRowBase(SSConstant.LMHC_TITLES[1],SSConstant.LMHC_KEYS[1],SSConstant.LMHC_GROUP_TITLES[k],
							SSConstant.LMHC_GROUP_KEYS[k], false), k==0?SSConstant.SEVEN_NUMBERS:SSConstant.THREE_NUMBERS,k);
				}
			}else if(titles.equals("组6分类")) {
				// Four rows, one for each classification described in the tooltip: Z6LM_1, Z6LM_2,
				// Z3LM_1 and Z3LM_2.
				base.addSsrowBase(SSConstant.Z3Z6LM_TITLES[0], SSConstant.Z3Z6LM_KEYS[0], SSConstant.Z6LM_1);
				base.addSsrowBase(SSConstant.Z3Z6LM_TITLES[1], SSConstant.Z3Z6LM_KEYS[1], SSConstant.Z6LM_2);
				base.addSsrowBase(SSConstant.Z3Z6LM_TITLES[2], SSConstant.Z3Z6LM_KEYS[2], SSConstant.Z3LM_1);
				base.addSsrowBase(SSConstant.Z3Z6LM_TITLES[3], SSConstant.Z3Z6LM_KEYS[3], SSConstant.Z3LM_2);
			}else if(titles.equals("特码和一")) {//特码和一
				// 特码和一 and 特码和二 both drop the default chart and add none back. They build eight
				// and six rows respectively, one per kind of sum.
				base.clearAllZSTItems();
				base.addSsrowBase(SSConstant.TMH1_TITLES[0], SSConstant.TMH1_KEYS[0], SSConstant.DSH_TMH1);
				base.addSsrowBase(SSConstant.TMH1_TITLES[1], SSConstant.TMH1_KEYS[1], SSConstant.XSH_TMH1);
				base.addSsrowBase(SSConstant.TMH1_TITLES[2], SSConstant.TMH1_KEYS[2], SSConstant.JSH_TMH1);
				base.addSsrowBase(SSConstant.TMH1_TITLES[3], SSConstant.TMH1_KEYS[3], SSConstant.OSH_TMH1);
				base.addSsrowBase(SSConstant.TMH1_TITLES[4], SSConstant.TMH1_KEYS[4], SSConstant.ZSH_TMH1);
				base.addSsrowBase(SSConstant.TMH1_TITLES[5], SSConstant.TMH1_KEYS[5], SSConstant.HSH_TMH1);
				base.addSsrowBase(SSConstant.TMH1_TITLES[6], SSConstant.TMH1_KEYS[6], SSConstant.YINSH_TMH1);
				base.addSsrowBase(SSConstant.TMH1_TITLES[7], SSConstant.TMH1_KEYS[7], SSConstant.YANGSH_TMH1);
			}else if(titles.equals("特码和二")) {
				base.clearAllZSTItems();
				base.addSsrowBase(SSConstant.TMH2_TITLES[0], SSConstant.TMH2_KEYS[0], SSConstant.LU0SH_TMH2);
				base.addSsrowBase(SSConstant.TMH2_TITLES[1], SSConstant.TMH2_KEYS[1], SSConstant.LU1SH_TMH2);
				base.addSsrowBase(SSConstant.TMH2_TITLES[2], SSConstant.TMH2_KEYS[2], SSConstant.LU2SH_TMH2);
				base.addSsrowBase(SSConstant.TMH2_TITLES[3], SSConstant.TMH2_KEYS[3], SSConstant.DSH_TMH2);
				base.addSsrowBase(SSConstant.TMH2_TITLES[4], SSConstant.TMH2_KEYS[4], SSConstant.ZSH_TMH2);
				base.addSsrowBase(SSConstant.TMH2_TITLES[5], SSConstant.TMH2_KEYS[5], SSConstant.XSH_TMH2);
			}else if(titles.equals("类型形态")) {
				// Clears the default chart and adds one item keyed hmfb in its place.
				base.clearAllZSTItems();
				base.addZSTItem("号码分布-类型形态", "hmfb");
				base.addSsrowBase(SSConstant.LEIXING_TITLES[0], SSConstant.LEIXING_KEYS[0], SSConstant.LEIXING);
				// The last two rows use the four-argument form, each with its own values array.
				base.addSsrowBase(SSConstant.LEIXING_TITLES[1], SSConstant.LEIXING_KEYS[1], SSConstant.XINGTAI_LEIXING,SSConstant.XINGTAI_LEIXING_VALUES);
				base.addSsrowBase(SSConstant.LEIXING_TITLES[2], SSConstant.LEIXING_KEYS[2], SSConstant.LIANHAO_LEIXING,SSConstant.LIANHAO_LEIXING_VALUES);
			}else if(titles.equals("组选遗漏")) {//组选遗漏
				// Eight rows in the single group 0, with the same DINGWEI titles and option sets
				// as one group of 顺序排列. The default chart item is kept.
				base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[0],SSConstant.DINGWEI_KEYS[0],SSConstant.ZUXYL_GROUP_TITLES[0],
						SSConstant.ZUXYL_GROUP_KEYS[0]), SSConstant.TEN_NUMBERS,0);
				base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[1],SSConstant.DINGWEI_KEYS[1],SSConstant.ZUXYL_GROUP_TITLES[0],
						SSConstant.ZUXYL_GROUP_KEYS[0]), SSConstant.HEZHI_DX,0);
				base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[2],SSConstant.DINGWEI_KEYS[2],SSConstant.ZUXYL_GROUP_TITLES[0],
						SSConstant.ZUXYL_GROUP_KEYS[0]), SSConstant.HEZHI_JO,0);
				base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[3],SSConstant.DINGWEI_KEYS[3],SSConstant.ZUXYL_GROUP_TITLES[0],
						SSConstant.ZUXYL_GROUP_KEYS[0]), SSConstant.HEZHI_ZH,0);
				base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[4],SSConstant.DINGWEI_KEYS[4],SSConstant.ZUXYL_GROUP_TITLES[0],
						SSConstant.ZUXYL_GROUP_KEYS[0]), SSConstant.HEZHI_DZX,0);
				base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[5],SSConstant.DINGWEI_KEYS[5],SSConstant.ZUXYL_GROUP_TITLES[0],
						SSConstant.ZUXYL_GROUP_KEYS[0]), SSConstant.HEZHI_012,0);
				base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[6],SSConstant.DINGWEI_KEYS[6],SSConstant.ZUXYL_GROUP_TITLES[0],
						SSConstant.ZUXYL_GROUP_KEYS[0]), SSConstant.HEZHI_SPJ,0);
				base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[7],SSConstant.DINGWEI_KEYS[7],SSConstant.ZUXYL_GROUP_TITLES[0],
						SSConstant.ZUXYL_GROUP_KEYS[0]), SSConstant.TEN_NUMBERS,0);
			}
			// Appended after all branch-specific setup, so zbList order follows TITLES_ZUXUAN.
			zbList.add(base);
			// Keeps numberList4 aligned with zbList: position j in both refers to the same title.
			// The title is passed twice and the flag is false.
			numberList4.add(new SSItem(titles, titles, false));
		}
	}

}
