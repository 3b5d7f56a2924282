/*
 * Builds a display label from a pipe-separated bet string. The first field picks a bracketed
 * play-type label, and the second field is then appended to it. Code "70" is handled differently:
 * its second field is read as a code that picks a fixed suffix. Fields after the second are
 * ignored.
 */
package net.taltaria.lottery.util;

public class XYSCUtils {
	
	public static String returnXYSCType(String xycCentent) {
		// split takes a regex, so the pipe is escaped; for example "30|010203" gives
		// ["30","010203"].
		String[] types = xycCentent.split("\\|");
		boolean isXYSCDXDS = false;
		
			// Input without a pipe yields a single field and is returned unchanged.
			if (types.length >= 2) {
				if (types[0].equals("10")) {
					xycCentent = "[前一直选]";
				} else if (types[0].equals("20")) {
					xycCentent = "[前二直选]";
				} else if (types[0].equals("21")) {
					xycCentent = "[前二复式]";
				} else if (types[0].equals("22")) {
					xycCentent = "[前二复式对位]";
				} else if (types[0].equals("23")) {
					xycCentent = "[前二复式胆拖]";
				} else if (types[0].equals("30")) {
					xycCentent = "[前三直选]";
				} else if (types[0].equals("31")) {
					xycCentent = "[前三复式]";
				} else if (types[0].equals("32")) {
					xycCentent = "[前三复式对位]";
				} else if (types[0].equals("33")) {
					xycCentent = "[前三复式胆拖]";
				} else if (types[0].equals("40")) {
					xycCentent = "[位置]";
				} else if (types[0].equals("50")) {
					xycCentent = "[过二关直选]";
				} else if (types[0].equals("52")) {
					xycCentent = "[过二关复式对位]";
				} else if (types[0].equals("53")) {
					xycCentent = "[过二关胆拖]";
				} else if (types[0].equals("60")) {
					xycCentent = "[过三关直选]";
				} else if (types[0].equals("62")) {
					xycCentent = "[过三关复式对位]";
				} else if (types[0].equals("63")) {
					xycCentent = "[过三关胆拖]";
				} else if (types[0].equals("70")) {
					// Marks the code-70 play, so the second field is translated below instead of
					// being appended as it is.
					isXYSCDXDS = true;
					xycCentent = "[大小奇偶]";
				} else if (types[0].equals("24")) {
					xycCentent = "[组二复式]";
				} else if (types[0].equals("25")) {
					xycCentent = "[组二复式胆拖]";
				} else if (types[0].equals("34")) {
					xycCentent = "[组三复式]";
				} else if (types[0].equals("35")) {
					xycCentent = "[组三复式胆拖]";
				}

				// Only "01" to "04" add a suffix; for example "70|03" becomes "[大小奇偶] 大奇". Any
				// other second field leaves the bare label.
				if (isXYSCDXDS) {
					if ("01".equals(types[1])) {
						xycCentent = xycCentent+" 小奇";
					} else if ("02".equals(types[1])) {
						xycCentent = xycCentent+" 小偶";
					} else if ("03".equals(types[1])) {
						xycCentent = xycCentent+" 大奇";
					} else if ("04".equals(types[1])) {
						xycCentent = xycCentent+" 大偶";
					}
				}else {
					// The second field is appended with no separator; for example "30|010203"
					// becomes "[前三直选]010203".
					xycCentent = xycCentent + types[1];
				}
			}
		return xycCentent;
	}
}
