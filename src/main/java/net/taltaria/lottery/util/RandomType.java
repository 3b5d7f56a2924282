/*
 * Builds random quick-pick bet strings for many lottery play types. Public dispatchers such as
 * randomBall, random11x5Ball, randomK3Ball and randomSSCBall match a play-type string and call one
 * of the private samplers. Each sampler draws distinct random numbers with a new java.util.Random
 * and joins them with a separator. An unknown play type makes a dispatcher return null. The
 * football-style pickers build per-match draws through setList, then map each drawn index through
 * SPF_CODE or JQC_CODE. The static arrays are only read: they hold range sizes and code tables.
 */
package net.taltaria.lottery.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class RandomType {
	
	/**
	 * Range sizes for setList, one per module: an entry n allows draws 0 to n-1, so three entries
	 * of 10 give three digits 0-9.
	 */
	private static  int[] ball1 = {10,10,10};
	private static int[] ball2 = {10};
	private static int[] ball3 = {10}; 
	/**
	 * Fourteen matches with three outcomes each; the 3 must not exceed SPF_CODE's length, because
	 * each draw is used as an index into it.
	 */
	private static int[] ballZC14C = {3,3,3,3,3,3,3,3,3,3,3,3,3,3};
	private static int[] ballZCBQC = {3,3,3,3,3,3,3,3,3,3,3,3};
	/**
	 * Eight slots of four values each; each draw indexes JQC_CODE.
	 */
	private static int[] ballZCJQC = {4,4,4,4,4,4,4,4};
	private static int[] ballZC9C = {3,3,3,3,3,3,3,3,3};
	/**
	 * Only element 0 is read, by resultCodeZC9C: it is the number of matches picked from and the
	 * number of entries in its output.
	 */
	private static int[] ball_ZC9 = {14};
	
	/**
	 * Drawn index i maps to the code at position i, so this table must have at least as many
	 * entries as the 4 in ballZCJQC.
	 */
	private static String[] JQC_CODE = {"0","1","2","3"};
	/**
	 * Drawn index 0 gives "3", 1 gives "1" and 2 gives "0".
	 */
	private static String[] SPF_CODE = {"3","1","0"};
	
	/********************************************************************************
	 * @功能描述: 3D 玩法机选 号码 
	 * @param stakeType 机选类型 
	 * @return
	 *********************************************************************************/
	public static String randomBall(String stakeType) {
		// Stays null when stakeType matches none of the three names.
		String tempCode = null;
		if("直选".equals(stakeType)) {
			tempCode = RandomType.setResult3D(ball1.length, 1, ball1);
		}else if("组三包号".equals(stakeType)) {
			// With ballNum 1 and num 2, setList reads only ball1[0], so the result is two distinct
			// digits in one module, e.g. "3 8".
			tempCode = RandomType.setResult3D(ball2.length, 2, ball1);
		}else if("组六包号".equals(stakeType)) {
			// Three distinct digits in draw order, not sorted, e.g. "0 5 2".
			tempCode = RandomType.setResult3D(ball3.length, 3, ball1);
		}
		return tempCode;
	}
	
	/********************************************************************************
	 * @功能描述: 胜负彩机选
	 * @return
	 *********************************************************************************/
	public static String randomZC14C(){
		// Fourteen single outcome codes joined by commas, e.g. "3,0,1,..." with fourteen entries.
		return RandomType.setResultZC14C(ballZC14C.length, 1, ballZC14C);
	}
	
	/********************************************************************************
	 * @功能描述: 六场半全场机选
	 * @return
	 *********************************************************************************/
	public static String randomZCBQC(){
		// Same as randomZC14C, but twelve entries from ballZCBQC.
		return RandomType.setResultZC14C(ballZCBQC.length, 1, ballZCBQC);
	}
	
	/********************************************************************************
	 * @功能描述: 四场进球彩机选
	 * @return
	 *********************************************************************************/
	public static String randomZCJQC(){
		
		// Eight single-character codes from JQC_CODE, separated by spaces.
		return RandomType.setResultZCJQC(ballZCJQC.length, 1, ballZCJQC);
	}
	/********************************************************************************
	 * @功能描述: 任选九玩法机选
	 * @return
	 *********************************************************************************/
	public static String randomZC9C(){
		// Picks nine of fourteen matches; resultCodeZC9C does the drawing.
		return RandomType.setResultZC9C(ballZC9C.length, 1, ballZC9C);
	}
	
	/********************************************************************************
	 * @功能描述: 得列表数字
	 * @return
	 *********************************************************************************/
	public static List<List<String>> setList(int ballNum, int num, int[] balls) {
		// Returns one list per module; module i holds num distinct decimal strings drawn from 0 to
		// balls[i]-1, kept in draw order.
		List<List<String>> list = new ArrayList<List<String>>();
		Random random = new Random();
		// balls needs at least ballNum entries, and num must not exceed balls[i], or the while
		// loop below can never reach num.
		for (int i = 0; i < ballNum; i++) {
			List<String> list01 = new ArrayList<String>();
			while (list01.size() < num) {
				int ballId_01 = random.nextInt(balls[i]);
				String id_01 = String.valueOf(ballId_01);
				// A repeated value is discarded and drawn again, so how long the loop runs is
				// random.
				if (!list01.contains(id_01)) {
					list01.add(id_01);
				}
			}
			list.add(list01);
		}
		return list;
	}
	
	/********************************************************************************
     * @功能描述:通用的投注号码机选函数
     * @param  ballNum 模块数目，如 直选3D号码有三个模块 则ballNum = 3
     * @param  num 每个模块选出的号码个数
     * @param  balls[] 每个模块的号码基数，如 balls = new int[] {10,10,10} 表示每个模块可选 0-9 10个号码
     * @return	选出的号码，号码之间及模块之间均以空格分隔
     *********************************************************************************/
	public static String setResult3D(int ballNum, int num , int[] balls){
		// For example (3, 1, {10,10,10}) gives three one-digit lists, which resultCode3D joins as
		// "4 0 7".
		List<List<String>> list = setList(ballNum, num, balls);
		return resultCode3D(list);
	}
	
	/********************************************************************************
	 * @功能描述: 密彩胜负彩机选
	 * @return
	 *********************************************************************************/
	public static String setResultZC14C(int ballNum, int num , int[] balls){
		// Each draw becomes an index into SPF_CODE, so every balls entry must be at most 3.
		List<List<String>> list = setList(ballNum, num, balls);
		return resultCodeZC14C(list);
	}
	
	/********************************************************************************
	 * @功能描述: 密彩四场进球彩机选
	 * @return
	 *********************************************************************************/
	public static String setResultZCJQC(int ballNum, int num , int[] balls){
		// Each draw becomes an index into JQC_CODE, so every balls entry must be at most 4.
		List<List<String>> list = setList(ballNum, num, balls);
		return resultCodeZCJCQ(list);
	}
	
	/**
	 * Numbers inside a module and the modules themselves are both separated by single spaces, so
	 * the text alone does not show where modules end.
	 */
	private static String resultCode3D(List<List<String>> list) {
		StringBuffer strBuff =  new StringBuffer();
		for(int i=0;i < list.size();i++){
			List<String> list01 = list.get(i);
			StringBuffer strBuffe = new StringBuffer();
			RandomType.selectList(strBuffe,list01);
			strBuff.append(strBuffe.toString());
			if(i != list.size()-1){
				strBuff.append(" ");
			}
		}
		return strBuff.toString();
	}
	
	/********************************************************************************
	 * @功能描述: 
	 * @param count   选号个数
	 * @param ballNum 号码基数, 为11 则数字为 1 - 11
	 * @param divide  号码之间的分割符号 为逗号 “,” 还是空格 “ ”
	 * @return
	 *********************************************************************************/
	private static  String setSelectBall(int count, int ballNum, String divide) {
		// Draws count distinct numbers from 1 to ballNum, each padded by changString; if count
		// exceeds ballNum the loop never ends.
		List<String>  selectList1= new ArrayList<String>();
		Random random = new Random();
		while (selectList1.size() < count) {
			int ballId_01 = random.nextInt(ballNum)+1;
			String id_01 = changString(ballId_01);
			if (!selectList1.contains(id_01)) {
				selectList1.add(id_01);
			}
		}
		// Every value has two digits after padding, so sorting the strings gives numeric order up
		// to 99, e.g. "03" before "11".
		Collections.sort(selectList1);
		StringBuffer stringBuffer = new StringBuffer();
		// Joins with divide and no trailing separator: count 3 with "," gives e.g. "02,05,09".
		for (int i=0;i<selectList1.size();i++) {
			if(i==selectList1.size()-1) {
				stringBuffer.append(selectList1.get(i));
			}else {
				stringBuffer.append(selectList1.get(i));
				stringBuffer.append(divide);
			}
		}
		return stringBuffer.toString();
	}
	
	/********************************************************************************
	 * @功能描述: 
	 * @param count   选号个数
	 * @param ballNum 号码基数, 为10 则数字为 0 - 9
	 * @param divide  号码之间的分割符号 为逗号 “,” 还是空格 “ ”
	 * @return
	 *********************************************************************************/
	private static  String setSelectSSCBall(int count, int ballNum, String divide) {
		// Same as setSelectBall, but draws 0 to ballNum-1 without padding; with ballNum 10 every
		// value is one digit, so the string sort is numeric.
		List<String>  selectList1= new ArrayList<String>();
		Random random = new Random();
		while (selectList1.size() < count) {
			int ballId_01 = random.nextInt(ballNum);
			String id_01 = String.valueOf(ballId_01);
			if (!selectList1.contains(id_01)) {
				selectList1.add(id_01);
			}
		}
		Collections.sort(selectList1);
		StringBuffer stringBuffer = new StringBuffer();
		for (int i=0;i<selectList1.size();i++) {
			if(i==selectList1.size()-1) {
				stringBuffer.append(selectList1.get(i));
			}else {
				stringBuffer.append(selectList1.get(i));
				stringBuffer.append(divide);
			}
		}
		return stringBuffer.toString();
	}
	
	/********************************************************************************
	 * @功能描述: 
	 * @param count   选号个数
	 * @param ballNum 号码基数, 为6 则数字为 startNum 起的 6 个数
	 * @param divide  号码之间的分割符号 为逗号 “,” 还是空格 “ ”
	 * @param startNum 最小号码
	 * @return
	 *********************************************************************************/
	private static  String setSelectK3Ball(int count, int ballNum, String divide, int startNum) { // 快三玩法到选号
		// Draws from startNum to startNum+ballNum-1 without padding; two-digit values would sort
		// as text ("10" before "3"), but the callers that draw more than one value use the range 1
		// to 6.
		List<String>  selectList1= new ArrayList<String>();
		Random random = new Random();
		while (selectList1.size() < count) {
			int ballId_01 = random.nextInt(ballNum) + startNum;
			String id_01 = String.valueOf(ballId_01);
			if (!selectList1.contains(id_01)) {
				selectList1.add(id_01);
			}
		}
		Collections.sort(selectList1);
		StringBuffer stringBuffer = new StringBuffer();
		for (int i=0;i<selectList1.size();i++) {
			if(i==selectList1.size()-1) {
				stringBuffer.append(selectList1.get(i));
			}else {
				stringBuffer.append(selectList1.get(i));
				stringBuffer.append(divide);
			}
		}
		return stringBuffer.toString();
	}
	
	/********************************************************************************
	 * @功能描述: 
	 * @param count   选号个数
	 * @param ballNum 号码基数, 为11 则数字为 1 - 11
	 * @param divide  号码之间的分割符号 为逗号 “,” 还是空格 “ ”
	 * @return
	 *********************************************************************************/
	private static  String setSelectBall2(int count, int ballNum, String divide) { // 法彩直选二
		// Draws a first position, then a second that must differ from every value in the first
		// list; ballNum must be at least 2*count, or the second loop never ends.
		List<String>  selectList1= new ArrayList<String>();
		Random random = new Random();
		while (selectList1.size() < count) {
			int ballId_01 = random.nextInt(ballNum)+1;
			String id_01 = changString(ballId_01);
			if (!selectList1.contains(id_01)) {
				selectList1.add(id_01);
			}
		}
		
		List<String>  selectList2= new ArrayList<String>();
		while (selectList2.size() < count) {
			int ballId_01 = random.nextInt(ballNum)+1;
			String id_01 = changString(ballId_01);
			if (!selectList2.contains(id_01) && !selectList1.contains(id_01)) {
				selectList2.add(id_01);
			}
		}
		StringBuffer stringBuffer = new StringBuffer();
		// Only element 0 of each list is used, so with count 1 the result is two different padded
		// numbers in draw order, e.g. "07 02"; count 0 gives an empty string.
		if(selectList1.size() > 0 && selectList2.size() >0) {
			stringBuffer.append(selectList1.get(0)).append(divide).append(selectList2.get(0));
		}
		return stringBuffer.toString();
	}
	
	/********************************************************************************
	 * @功能描述: 
	 * @param count   选号个数
	 * @param ballNum 号码基数, 为6 则数字为 startNum 起的 6 个数
	 * @param divide  号码之间的分割符号 为逗号 “,” 还是空格 “ ”
	 * @param startNum 最小号码
	 * @return
	 *********************************************************************************/
	private static  String setSelectK3Ball2(int count, int ballNum, String divide, int startNum) { // 快三玩法 二同号单选
		// Same two-stage draw as setSelectBall2, but unpadded and starting at startNum; with "+"
		// the result looks like "4+1".
		List<String>  selectList1= new ArrayList<String>();
		Random random = new Random();
		while (selectList1.size() < count) {
			int ballId_01 = random.nextInt(ballNum)+startNum;
			String id_01 = String.valueOf(ballId_01);
			if (!selectList1.contains(id_01)) {
				selectList1.add(id_01);
			}
		}
		
		List<String>  selectList2= new ArrayList<String>();
		while (selectList2.size() < count) {
			int ballId_01 = random.nextInt(ballNum)+startNum;
			String id_01 = String.valueOf(ballId_01);
			if (!selectList2.contains(id_01) && !selectList1.contains(id_01)) {
				selectList2.add(id_01);
			}
		}
		StringBuffer stringBuffer = new StringBuffer();
		if(selectList1.size() > 0 && selectList2.size() >0) {
			stringBuffer.append(selectList1.get(0)).append(divide).append(selectList2.get(0));
		}
		return stringBuffer.toString();
	}
	
	/********************************************************************************
	 * @功能描述: 
	 * @param count   选号个数
	 * @param ballNum 号码基数, 为11 则数字为 1 - 11
	 * @param divide  号码之间的分割符号 为逗号 “,” 还是空格 “ ”
	 * @return
	 *********************************************************************************/
	private static  String setSelectBall3(int count, int ballNum, String divide) { // 法彩直选三
		// Three stages, each excluding the values drawn before, so the three numbers are pairwise
		// different; ballNum must be at least 3*count.
		List<String>  selectList1= new ArrayList<String>();
		Random random = new Random();
		while (selectList1.size() < count) {
			int ballId_01 = random.nextInt(ballNum)+1;
			String id_01 = changString(ballId_01);
			if (!selectList1.contains(id_01)) {
				selectList1.add(id_01);
			}
		}
		
		List<String>  selectList2= new ArrayList<String>();
		while (selectList2.size() < count) {
			int ballId_01 = random.nextInt(ballNum)+1;
			String id_01 = changString(ballId_01);
			if (!selectList1.contains(id_01) && !selectList2.contains(id_01)) {
				selectList2.add(id_01);
			}
		}
		
		List<String>  selectList3= new ArrayList<String>();
		while (selectList3.size() < count) {
			int ballId_01 = random.nextInt(ballNum)+1;
			String id_01 = changString(ballId_01);
			if (!selectList1.contains(id_01) && !selectList2.contains(id_01) && !selectList3.contains(id_01)) {
				selectList3.add(id_01);
			}
		}
		StringBuffer stringBuffer = new StringBuffer();
		// With count 1 this gives e.g. "01 08 05", in draw order, not sorted.
		if(selectList1.size() > 0 && selectList2.size() >0 &&  selectList3.size() > 0) {
			stringBuffer.append(selectList1.get(0))
				.append(divide)
				.append(selectList2.get(0))
				.append(divide)
				.append(selectList3.get(0));
		}
		return stringBuffer.toString();
	}
	
	/**
	 * Adds a leading zero to one-digit values: 7 becomes "07", 11 stays "11".
	 */
	private static String changString(int id) {
		String id_01;
		if(id < 10 ) {
			id_01 = "0" + (id);
		}else {
			id_01 = String.valueOf(id);
		}
		return id_01;
	}
	
	/**
	 * Appends the list items to the caller's buffer, separated by spaces, with no trailing space.
	 */
	private static void selectList(StringBuffer strBuff, List<String> list) {
		for (int j = 0; j < list.size(); j++) {
			String strBall = list.get(j);
			strBuff.append(strBall);
			if (j != list.size()-1) {
				strBuff.append(" ");
			}
		}
	}
	/********************************************************************************
	 * @功能描述: 四场进球彩列表数字
	 * @param list
	 * @return
	 *********************************************************************************/
	private static String resultCodeZCJCQ(List<List<String>> list){
		// Codes within one module are written back to back, and modules are separated by spaces;
		// with num 1 the result is eight single characters such as "2 0 3 1 ...".
		StringBuffer strBuff =  new StringBuffer();
		for(int i=0;i < list.size();i++){
			List<String> list01 = list.get(i);
			for (int j = 0; j < list01.size(); j++) {
				// The drawn value is used directly as an index, so it must be below JQC_CODE's
				// length of 4.
				int index = Integer.parseInt(list01.get(j));
				String strBall = JQC_CODE[index];
				strBuff.append(strBall);
			}
			if(i != list.size()-1){
				strBuff.append(" ");
			}
		}
		return strBuff.toString();
	}
	
	/********************************************************************************
	 * @功能描述: 密彩胜负彩列表数字
	 * @param list
	 * @return
	 *********************************************************************************/
	private static String resultCodeZC14C(List<List<String>> list){
		// Same layout as resultCodeZCJCQ, but it uses SPF_CODE and separates modules with commas;
		// a module with num 2 would show as two codes together, e.g. "31".
		StringBuffer strBuff =  new StringBuffer();
		for(int i=0;i < list.size();i++){
			List<String> list01 = list.get(i);
			for (int j = 0; j < list01.size(); j++) {
				int index = Integer.parseInt(list01.get(j));
				String strBall = SPF_CODE[index];
				strBuff.append(strBall);
			}
			if(i != list.size()-1){
				strBuff.append(",");
			}
		}
		return strBuff.toString();
	}
	
	/********************************************************************************
	 * @功能描述: 密彩 任选九列表数字 
	 * @return
	 *********************************************************************************/
	public static String setResultZC9C(int ballNum, int num , int[] balls){
		// Unlike the other setResult methods, this does not call setList; resultCodeZC9C does its
		// own drawing.
		return resultCodeZC9C(ballNum,num, balls);
	}
	
	/********************************************************************************
	 * @功能描述: 密彩任选九列表数字
	 * @return
	 *********************************************************************************/
	private static String resultCodeZC9C(int ballNum,int num, int[] balls){
		//14场数字类型 表示从 3 1 0 中抽取一个数号码为下标 生成选号
		//"3","1","0" //list 随机抽9个下标 数列至SPFCOD
		// 选择N场
		List<Integer> allBallsNum = new ArrayList<Integer>();
		// First draws ballNum distinct match indexes from 0 to ball_ZC9[0]-1, so ballNum must not
		// exceed 14; the list is then sorted.
		Random random = new Random();
		while (allBallsNum.size() < ballNum) {
			int ballId_01 = random.nextInt(ball_ZC9[0]);
			Integer id_01 = Integer.valueOf(ballId_01);
			if(!allBallsNum.contains(id_01)){
				allBallsNum.add(id_01); // 14个数为 0 ~ 13
			}
		}
		
		// 对list进行 排序
		Collections.sort(allBallsNum);
		
		StringBuffer bufferZc9C = new StringBuffer();
		// 对比 下标 取值
		for(int i = 0 ;  i < ball_ZC9[0]; i++) {
			boolean IS_ZC9 = false;
			for (int j = 0; j < allBallsNum.size(); j++) {
				int ii = allBallsNum.get(j);
				if(i == ii) {
					IS_ZC9 = true;
					StringBuffer buffer = new StringBuffer();
					
					List<String> list01 = new ArrayList<String>();
					while (list01.size() < num) {
						// balls is indexed by j, the position among the sorted chosen indexes, so
						// it needs at least ballNum entries.
						int ballId_01 = random.nextInt(balls[j]); // 这里的 balls[j] 保持3就行 
						String id_01 = String.valueOf(ballId_01);
						if (!list01.contains(id_01)) {
							list01.add(id_01);
						}
					}
					
					for (int k = 0; k < list01.size(); k++) {
						int ss = Integer.parseInt(list01.get(k));
						String strBall = SPF_CODE[ss];
						buffer.append(strBall);
					}
					bufferZc9C.append(buffer.toString());
					// A match index is in the list at most once, so the search stops at the first
					// hit.
					break;
				}
			}
			if(IS_ZC9 == false){
				bufferZc9C.append("#");
			}
			// Adds a comma after every entry except the last, so there is no trailing comma.
			if(i != ball_ZC9[0] -1){
				bufferZc9C.append(",");
			}
		}
		return bufferZc9C.toString();
	}
	/******************************************************
	 * @功能描述: 法彩机选
	 * @param stakeType 机选类型
	 * @return
	 ******************************************************/
	public static String randomFeiYuBall(String stakeType) {
		// Every branch draws from 1 to 8 with space separators; "直选一" and "任选一" produce the same
		// kind of result.
		String tempCode = null;
		if("直选一".equals(stakeType) ){
			tempCode  =  setSelectBall(1, 8," ");
		}else if ("直选二".equals(stakeType)) {
			tempCode  =  setSelectBall2(1, 8," ");
		}else if ("直选三".equals(stakeType)) {
			tempCode  =  setSelectBall3(1, 8," ");
		}else if ("任选一".equals(stakeType)) {
			tempCode  =  setSelectBall(1, 8," ");
		}else if ("任选二".equals(stakeType)) {
			tempCode  =  setSelectBall(2, 8," ");
		}else if ("任选三".equals(stakeType)) {
			tempCode  =  setSelectBall(3, 8," ");
		}
		return tempCode;
	}
	
	public static String randomPKBall(String stakeType) {
		// Draws from 1 to 4, 12 or 13 depending on the type, always space separated; null when no
		// name matches.
		String tempCode = null;
		if("同花".equals(stakeType) ){
			tempCode  =  setSelectBall(1, 4," ");
		}else if ("顺子".equals(stakeType)) {
			tempCode  =  setSelectBall(1, 12," ");
		}else if ("同花顺".equals(stakeType)) {
			tempCode  =  setSelectBall(1, 4," ");
		}else if ("豹子".equals(stakeType)) {
			tempCode  =  setSelectBall(1, 13," ");
		}else if ("对子".equals(stakeType)) {
			tempCode  =  setSelectBall(1, 13," ");
		}else if ("任选一".equals(stakeType)) {
			tempCode  =  setSelectBall(1, 13," ");
		}else if ("任选二".equals(stakeType)) {
			tempCode  =  setSelectBall(2, 13," ");
		}else if ("任选三".equals(stakeType)) {
			tempCode  =  setSelectBall(3, 13," ");
		}else if ("任选四".equals(stakeType)) {
			tempCode  =  setSelectBall(4, 13," ");
		}else if ("任选五".equals(stakeType)) {
			tempCode  =  setSelectBall(5, 13," ");
		}else if ("任选六".equals(stakeType)) {
			tempCode  =  setSelectBall(6, 13," ");
		}
		return tempCode;
	}
	
	public static String random11x5Ball(String stakeType) {
		// Every branch draws from 1 to 11 with comma separators; the "直选" types keep draw order,
		// the others come back sorted.
		String tempCode = null;
		if("前一".equals(stakeType)) {
			tempCode  =  setSelectBall(1, 11,",");
		}else if("前二直选".equals(stakeType)) {
			tempCode  =  setSelectBall2(1, 11,",");
		}else if("前二组选".equals(stakeType)) {
			tempCode  =  setSelectBall(2, 11,",");
		}else if("前三直选".equals(stakeType)) {
			tempCode  =  setSelectBall3(1, 11,",");
		}else if("前三组选".equals(stakeType)) {
			tempCode  =  setSelectBall(3, 11,",");
		}else if("任选二".equals(stakeType)) {
			tempCode  =  setSelectBall(2, 11,",");
		}else if("任选三".equals(stakeType)) {
			tempCode  =  setSelectBall(3, 11,",");
		}else if("任选四".equals(stakeType)) {
			tempCode  =  setSelectBall(4, 11,",");
		}else if("任选五".equals(stakeType)) {
			tempCode  =  setSelectBall(5, 11,",");
		}else if("任选六".equals(stakeType)) {
			tempCode  =  setSelectBall(6, 11,",");
		}else if("任选七".equals(stakeType)) {
			tempCode  =  setSelectBall(7, 11,",");
		}else if("任选八".equals(stakeType)) {
			tempCode  =  setSelectBall(8, 11,",");
		}
		
		return tempCode;
	}
	
	public static String randomK3Ball(String stakeType) {
		// Null when no name matches; "和值" draws a single value from 3 to 18.
		String tempCode = null;
		if("和值".equals(stakeType) ){
			tempCode  =  setSelectK3Ball(1, 16,",",3);
		}else if ("二同号单选".equals(stakeType)) {
			// The two values always differ and are joined with "+", e.g. "5+2".
			tempCode  =  setSelectK3Ball2(1, 6,"+",1);
		}else if ("二不同号".equals(stakeType)) {
			tempCode  =  setSelectK3Ball2(1, 6,",",1);
		}else if ("三同号".equals(stakeType)) {
			tempCode  =  setSelectK3Ball(1, 6,",",1);
		}else if ("三不同号".equals(stakeType)) {
			tempCode  =  setSelectK3Ball(3, 6,",",1);
		}else if ("三连号通选".equals(stakeType)) {
			// Returns a fixed code; no random draw is made.
			tempCode  = "7";
		}else if ("猜一个号".equals(stakeType)) {
			tempCode  =  setSelectK3Ball(1, 6,",",1);
		}
		return tempCode;
	}
	
	public static String randomSCBall(String stakeType) {
		// Draws from 1 to 12 (or 1 to 4 for "大小奇偶"), always space separated.
		String tempCode = null;
		if("前一".equals(stakeType) ){
			tempCode  =  setSelectBall(1, 12," ");
		}else if ("前二".equals(stakeType)) {
			tempCode  =  setSelectBall2(1, 12," ");
		}else if ("前三".equals(stakeType)) {
			tempCode  =  setSelectBall3(1, 12," ");
		}else if ("位置".equals(stakeType)) {
			tempCode  =  setSelectBall(1, 12," ");
		}else if ("大小奇偶".equals(stakeType)) {
			tempCode  =  setSelectBall(1, 4," ");
		}else if ("组二".equals(stakeType)) { 
			tempCode  =  setSelectBall(2, 12," ");
		}else if ("组三".equals(stakeType)) {
			tempCode  =  setSelectBall(3, 12," ");
		}
		return tempCode;
	}
	
	public static String randomSSCBall(String stakeType) {
		String tempCode = null;
		if("大小单双".equals(stakeType) ){
			Random random = new Random();
			// Two independent picks from ssc_dxds_ball, joined with no separator; the same code
			// can appear twice.
			tempCode  =  ssc_dxds_ball[random.nextInt(4)] + ssc_dxds_ball[random.nextInt(4)];
		}else if("一星".equals(stakeType)) {
			// initString fills the leading places, so the result has five comma-separated places:
			// initString(4) plus "5" gives "-,-,-,-,5".
			tempCode = initString(4) + setSelectSSCBall(1, 10 , ",");
		}else if ("二星组选".equals(stakeType)) {
			// No placeholders here: just two distinct sorted digits, e.g. "3,8".
			tempCode  =  setSelectSSCBall(2, 10	, ",");
		}else if ("二星直选".equals(stakeType)) {
			// Three placeholders plus two sorted distinct digits, e.g. "-,-,-,1,7".
			tempCode  =  initString(3) +  setSelectSSCBall(2, 10, ",");
		}else if ("三星直选".equals(stakeType) ||  "三星复选".equals(stakeType)) {
			// Two placeholders plus three distinct sorted digits, again five places in all.
			tempCode  =  initString(2) + setSelectSSCBall(3, 10, ",");
		}else if ("五星直选".equals(stakeType) ||  "五星通选".equals(stakeType)) {
			// Five distinct digits in ascending order, so a repeated digit such as "1,1,..." never
			// appears.
			tempCode  =  setSelectSSCBall(5, 10, ",");
		}
		return tempCode;
	}
	
	/**
	 * Four codes; randomSSCBall picks from them with nextInt(4).
	 */
	private static String[] ssc_dxds_ball = {"2","1","5","4"};
	
	/**
	 * Returns size copies of "-,"; each copy ends in a comma, so the caller's digits can follow
	 * directly, and size 0 gives an empty string.
	 */
	private static  String initString(int  size) { //占位字符串
		StringBuffer stringBuffer = new StringBuffer();
		for (int j=0;j < size;j++) {
			stringBuffer.append("-,");
		}
		return stringBuffer.toString();
	}
}
