/*
 * Helpers for the three-digit number lists used by the suoshui screens, plus a check for which
 * lottery ids count as P5-style. zzz takes space-separated numbers and either reduces each to its
 * sorted-digit form or expands it to every digit order. It then removes duplicates, sorts
 * numerically and joins the results with single spaces.
 */
package net.taltaria.modules.suoshui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

public class SuoshuiUtils {

	/**
	 * Each space-separated token must have at least three digit characters; a shorter token makes
	 * charAt throw, and a non-digit makes parseInt throw. Null or empty input returns "" before
	 * any parsing.
	 */
	public static String zzz(String nums, boolean single) {
		if (nums == null || nums.length() == 0) {
			return "";
		}
		List<String> list = new ArrayList<String>();
		String[] numbers = nums.split(" ");
		if (single) {
			for (int i = 0; i < numbers.length; i++) {
				int b1 = Integer.parseInt("" + numbers[i].charAt(0));
				int b2 = Integer.parseInt("" + numbers[i].charAt(1));
				int b3 = Integer.parseInt("" + numbers[i].charAt(2));

				// Three compare-and-swap steps sort the three digits in ascending order, using XOR
				// swaps on distinct locals. For "312": the first swap gives 1,3,2; the second
				// gives 1,2,3; the third does nothing, so the result is "123".
				if (b1 > b2) {
					b1 = b1 ^ b2;
					b2 = b1 ^ b2;
					b1 = b1 ^ b2;
				}
				if (b2 > b3) {
					b2 = b2 ^ b3;
					b3 = b2 ^ b3;
					b2 = b2 ^ b3;
				}
				if (b1 > b2) {
					b1 = b1 ^ b2;
					b2 = b1 ^ b2;
					b1 = b1 ^ b2;
				}
				list.add("" + b1 + b2 + b3);
			}
		} else {
			// Adds all six orderings of each token. Repeated digits produce duplicates: "112"
			// yields "112", "121" and "211" twice each, and the set below reduces them to three.
			for (int i = 0; i < numbers.length; i++) {
				list.add("" + numbers[i].charAt(0) + numbers[i].charAt(1) + numbers[i].charAt(2));
				list.add("" + numbers[i].charAt(0) + numbers[i].charAt(2) + numbers[i].charAt(1));
				list.add("" + numbers[i].charAt(1) + numbers[i].charAt(0) + numbers[i].charAt(2));
				list.add("" + numbers[i].charAt(1) + numbers[i].charAt(2) + numbers[i].charAt(0));
				list.add("" + numbers[i].charAt(2) + numbers[i].charAt(0) + numbers[i].charAt(1));
				list.add("" + numbers[i].charAt(2) + numbers[i].charAt(1) + numbers[i].charAt(0));
			}
		}

		// Delete Repeat
		HashSet<String> set = new HashSet<String>(list);
		list.clear();
		list.addAll(set);

		// Numbers are compared as integers, so "012" (12) sorts before "102". Subtraction cannot
		// overflow because values are at most 999.
		Collections.sort(list, new Comparator<String>() {

			@Override
			public int compare(String object1, String object2) {

				return Integer.parseInt(object1) - Integer.parseInt(object2);
			}
		});
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < list.size(); i++) {
			if (sb.length() > 0) {
				sb.append(" ");
			}
			sb.append(list.get(i));
		}
		return sb.toString();
	}

	/**
	 * True only for the five listed ids; null gives false.
	 */
	public static boolean isP5SuoShui(String lotid){
		return (lotid!=null && (lotid.equals("p5")||lotid.equals("pl5") || lotid.equals("cqssc") || lotid.equals("xjssc") || lotid.equals("tjssc")));
	}
}
