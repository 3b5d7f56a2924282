/*
 * Turns lottery number data into display strings. expandNumbers splits a string of three-character
 * numbers and either sorts each one's digits or expands it into all its permutations, then
 * deduplicates, sorts numerically and rejoins them. isP5SuoShui and is3D classify lottery type
 * codes by fixed names and suffixes. getSeparate and getNewline resolve a separator string and a
 * wrap count from per-type preferences and resource arrays, the same kinds of values the
 * formatting methods take as separate and newline. The four FromArray methods join each row of
 * ssq.getNums() with the separator and may add a second part after " + ", either fixed, cycled or
 * repeated.
 */
package net.taltaria.lottery.modules.suoshui;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.model.SSSSQ;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;

public class SuoshuiUtils {
    /**
     * 将一长串收缩展开
     *
     * @param separate     以怎样的符号来连接展开的号码串
     * @param newline      多少号码换行，0为不换行
     */
    public static String expandNumbers(String separate, int newline, String s, boolean needConvertz) {
        // Null or empty input yields an empty string rather than a trailing separator.
        if (s == null || s.length() == 0) {
            return "";
        }
        List<String> array = new ArrayList<String>();

        // Line breaks are turned into separators so that multi-line input splits the same way.
        // Pattern.quote makes separators such as "." or "|" match literally instead of as regex
        // syntax.
        String[] temp = s.replace("\n", separate).split(Pattern.quote(separate));
        // When converting, only tokens of exactly three characters are kept, and their digits are
        // sorted ascending. Tokens of any other length are skipped. A non-digit character makes
        // parseInt throw NumberFormatException.
        if (needConvertz) {
            for (int i = 0; i < temp.length; i++) {
                String max = temp[i];
                if (max.length() != 3) {
                    continue;
                }

                int a = Integer.parseInt(max.charAt(0) + "");
                int b = Integer.parseInt(max.charAt(1) + "");
                int c = Integer.parseInt(max.charAt(2) + "");
                // These three compare-and-swap steps sort three values, using add and subtract
                // swaps. For example, "931" gives a=9, b=3, which swap to 3, 9. Then b=9 and c=1
                // swap to b=1, c=9. Then a=3 and b=1 swap, giving "139".
                if (a > b) {
                    a = a + b;
                    b = a - b;
                    a = a - b;
                }
                if (b > c) {
                    b = b + c;
                    c = b - c;
                    b = b - c;
                }
                if (a > b) {
                    a = a + b;
                    b = a - b;
                    a = a - b;
                }
                array.add(a + "" + b + "" + c);
            }
        } else {
            // Without conversion, each token adds all six orderings of its first three characters.
            // Extra characters are ignored, and a token shorter than three characters throws
            // StringIndexOutOfBoundsException.
            for (int i = 0; i < temp.length; i++) {
                String max = temp[i];
                array.add(max.charAt(0) + "" + max.charAt(1) + "" + max.charAt(2));
                array.add(max.charAt(0) + "" + max.charAt(2) + "" + max.charAt(1));
                array.add(max.charAt(1) + "" + max.charAt(0) + "" + max.charAt(2));
                array.add(max.charAt(1) + "" + max.charAt(2) + "" + max.charAt(0));
                array.add(max.charAt(2) + "" + max.charAt(0) + "" + max.charAt(1));
                array.add(max.charAt(2) + "" + max.charAt(1) + "" + max.charAt(0));
            }
        }
        // The set removes repeats, such as permutations of repeated digits ("112" gives 112, 121
        // and 211 only) or the same number entered twice. It loses order, so the sort below is
        // needed.
        Set<String> set = new HashSet<String>(array);
        array.clear();
        array.addAll(set);
        Collections.sort(array, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // The comparison is numeric, so "012" counts as 12 and sorts before "100". Values
                // have at most three digits, so the subtraction cannot overflow.
                return Integer.parseInt(o1) - Integer.parseInt(o2);
            }

        });
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < array.size(); i++) {
            sb.append(array.get(i));
            // After every newline-th number a line break replaces the separator. The result always
            // ends with a separator or a line break. For example, newline=2 and separate="," over
            // 012, 021, 102 gives "012,021\n102,".
            if (newline > 0 && ((i + 1) % newline == 0)) {
                sb.append("\n");
            } else {
                sb.append(separate);
            }
        }
        return sb.toString();
    }

    /**
     * 判断这个彩种的号码是否可以缩水
     */
    public static boolean isP5SuoShui(String lotteryType) {
        if (lotteryType == null)
            return false;
        // Only these six exact type codes count. Any other code, including different case, returns
        // false.
        return lotteryType.equals("p5") || lotteryType.equals("pl5") || lotteryType.equals("cqssc") || lotteryType.equals("xjssc") || lotteryType.equals("tjssc") || lotteryType.equals("qxc");
    }

    /**
     * 判断这个彩种是否为三位号码的彩种
     */
    public static boolean is3D(String lotteryType) {
        if (lotteryType == null) {
            return false;
        }
        // Matches "p3" or "3d" exactly, or any code ending in one of the five suffixes.
        return lotteryType.equals("p3") || lotteryType.equals("3d") || lotteryType.endsWith("_qs") || lotteryType.endsWith("_zs") || lotteryType.endsWith("_z1") || lotteryType.endsWith("_z2") || lotteryType.endsWith("_hs");
    }

    public static String getSeparate(Context context, String lotteryType) {
        // The chosen index and a custom separator are both stored per lottery type.
        int position = PreferencesUtils.getInt(context, "separate_ss_index_" + lotteryType);
        String separate = PreferencesUtils.getString(context, "separate_ss_" + lotteryType);
        // P5-type lotteries read their choices from a separate key array.
        String[] separateKey = context.getResources().getStringArray(isP5SuoShui(lotteryType) ? R.array.separate_ss_p5_key : R.array.separate_ss_key);
        // The second-to-last index keeps the stored custom string. Index 1 for P5 types, or 0 for
        // others, gives a space. Any other index below length-2 takes that array entry. Anything
        // else falls back to "" for P5 types and to a space otherwise. For example, a five-entry
        // non-P5 array maps 3 to custom, 0 to " ", 1 or 2 to their entries, and 4 or -1 to " ".
        if (position == separateKey.length - 2) {
            // 使用自定义的分隔符
        } else if ((isP5SuoShui(lotteryType) && position == 1) || (!isP5SuoShui(lotteryType) && position == 0))
            separate = " ";
        else if (position > -1 && position < separateKey.length - 2) {
            separate = separateKey[position];
        } else if (isP5SuoShui(lotteryType))
            separate = "";
        else
            separate = " ";
        return separate;
    }

    public static int getNewline(Context context, String lotteryType) {
        int newline;
        int position = PreferencesUtils.getInt(context, "newline_ss_index_" + lotteryType);
        // -1 means no wrapping, which expandNumbers reads as 0.
        if (position == -1)
            newline = 0;
        else {
            // Any other stored index is used directly, so an index outside newline_ss_key throws
            // ArrayIndexOutOfBoundsException.
            newline = context.getResources().getIntArray(R.array.newline_ss_key)[position];
        }
        return newline;
    }

    /**
     * Appends " + fi separate se" to each row. The pair is either the fixed dltfi and dltse or a
     * pair cycled from the two lists, one pair per row.
     */
    public static String getDLTXHNumberFromArray(SSSSQ ssq, int newline, String dltfi, String dltse, List<String> dlt_separate_fis, List<String> dlt_separate_ses, String separate) {
        StringBuffer numberSB = new StringBuffer();
        // i indexes dlt_separate_fis and j indexes dlt_separate_ses. j advances every row and i
        // advances each time j wraps. With fis [a,b] and ses [x,y,z], rows get ax, ay, az, bx, by,
        // bz, then ax again.
        int i = 0;
        int j = 0;
        for (int k = 0; k < ssq.getNums().size(); k++) {
            StringBuffer preSB = new StringBuffer();
            if ((numberSB.length() > 0) && ((!StringUtils.isEmpty(dltfi) && !StringUtils.isEmpty(dltse)) || dlt_separate_fis == null || dlt_separate_fis.size() <= 0)) {
                // Only reached with fixed dltfi and dltse or without separate fis lists. newline must
                // then be positive once a second row exists, or k % newline divides by zero.
                if ((k) % newline == 0) {
                    // A row whose index is a multiple of newline starts a new line, and the others
                    // are set off by four spaces. With newline=3, rows 1 and 2 follow a gap and
                    // row 3 starts a new line.
                    preSB.append("\n");
                } else {
                    preSB.append("    ");
                }
            }

            ArrayList<String> temp = ssq.getNums().get(k);
            // Numbers within a row are joined by separate, with none after the last.
            for (int l = 0; l < temp.size(); l++) {
                preSB.append(temp.get(l));
                if (l == temp.size() - 1) {

                } else {
                    preSB.append(separate);
                }
            }
            // Non-empty dltfi and dltse take precedence over the lists, and the same pair is
            // appended to every row.
            if (!StringUtils.isEmpty(dltfi) && !StringUtils.isEmpty(dltse)) {
                numberSB.append(preSB.toString());
                numberSB.append(" + " + dltfi + separate + dltse);
            } else if (dlt_separate_fis != null && dlt_separate_fis.size() > 0 && dlt_separate_ses != null && dlt_separate_ses.size() > 0) {
                numberSB.append(preSB.toString());
                numberSB.append(" + " + dlt_separate_fis.get(i) + separate + dlt_separate_ses.get(j));
                numberSB.append("\n");
                j++;
                if (j == dlt_separate_ses.size()) {
                    i++;
                    if (i == dlt_separate_fis.size()) {
                        i = 0;
                    }
                    j = 0;
                }
            } else {
                // With neither a pair nor both lists, the row is written without a second part.
                numberSB.append(preSB.toString());
            }
        }
        return numberSB.toString();
    }

    /**
     * Unlike getDLTXHNumberFromArray, list mode writes each row once for every combination of the
     * two lists instead of cycling. The leading gap rule is the same.
     */
    public static String getDLTNumberFromArray(SSSSQ ssq, int newline, String dltfi, String dltse, List<String> dlt_separate_fis, List<String> dlt_separate_ses, String separate) {
        StringBuffer numberSB = new StringBuffer();
        for (int k = 0; k < ssq.getNums().size(); k++) {
            StringBuffer preSB = new StringBuffer();
            if ((numberSB.length() > 0) && ((!StringUtils.isEmpty(dltfi) && !StringUtils.isEmpty(dltse)) || dlt_separate_fis == null || dlt_separate_fis.size() <= 0)) {
                if ((k) % newline == 0) {
                    preSB.append("\n");
                } else {
                    preSB.append("    ");
                }
            }

            ArrayList<String> temp = ssq.getNums().get(k);
            for (int l = 0; l < temp.size(); l++) {
                preSB.append(temp.get(l));
                if (l == temp.size() - 1) {

                } else {
                    preSB.append(separate);
                }
            }
            if (!StringUtils.isEmpty(dltfi) && !StringUtils.isEmpty(dltse)) {
                numberSB.append(preSB.toString());
                numberSB.append(" + " + dltfi + separate + dltse);
            } else if (dlt_separate_fis != null && dlt_separate_fis.size() > 0 && dlt_separate_ses != null && dlt_separate_ses.size() > 0) {
                // Each row gives fis.size() × ses.size() lines. For example, row "01 02" with fis
                // [a,b] and ses [x] gives "01 02 + a x" and "01 02 + b x", each ending in a line
                // break, when separate is a space.
                for (int i = 0; i < dlt_separate_fis.size(); i++) {

                    for (int j = 0; j < dlt_separate_ses.size(); j++) {
                        numberSB.append(preSB.toString());
                        numberSB.append(" + " + dlt_separate_fis.get(i) + separate + dlt_separate_ses.get(j));
                        numberSB.append("\n");
                    }
                }
            } else {
                numberSB.append(preSB.toString());
            }
        }
        return numberSB.toString();
    }

    public static String getNumberSSQXHFromArray(SSSSQ ssq, List<String> bluenumbers, String separate) {
        StringBuffer numberSB = new StringBuffer();
        // blue_index cycles through bluenumbers, one per row. With three rows and blues [07,12],
        // the rows get 07, 12, 07.
        int blue_index = 0;
        for (int k = 0; k < ssq.getNums().size(); k++) {
            StringBuffer preSB = new StringBuffer();

            ArrayList<String> temp = ssq.getNums().get(k);
            for (int l = 0; l < temp.size(); l++) {
                preSB.append(temp.get(l));
                if (l == temp.size() - 1) {

                } else {
                    preSB.append(separate);
                }
            }
            // Each row that has a blue number ends in its own line break, so this method needs no
            // newline parameter.
            if (bluenumbers != null && bluenumbers.size() > 0) {
                numberSB.append(preSB.toString());
                numberSB.append(" + " + bluenumbers.get(blue_index++));
                numberSB.append("\n");
                if (blue_index == bluenumbers.size()) {
                    blue_index = 0;
                }
            } else {
                // Without blue numbers, rows are appended directly with nothing between them.
                numberSB.append(preSB.toString());
            }
        }
        return numberSB.toString();
    }

    /**
     * Appends either the fixed red string to every row, or repeats each row once per blue number.
     */
    public static String getNumberFromArray(SSSSQ ssq, int newline, String red, List<String> bluenumbers, String separate) {
        StringBuffer numberSB = new StringBuffer();
        for (int k = 0; k < ssq.getNums().size(); k++) {
            StringBuffer preSB = new StringBuffer();
            if ((numberSB.length() > 0) && (!StringUtils.isEmpty(red) || bluenumbers == null || bluenumbers.size() <= 0)) {
                // newline must be positive here whenever there is more than one row and red is set
                // or there are no blue numbers.
                if ((k) % newline == 0) {
                    preSB.append("\n");
                } else {
                    preSB.append("    ");
                }
            }

            ArrayList<String> temp = ssq.getNums().get(k);
            for (int l = 0; l < temp.size(); l++) {
                preSB.append(temp.get(l));
                if (l == temp.size() - 1) {

                } else {
                    preSB.append(separate);
                }
            }
            // A non-empty red takes precedence over bluenumbers.
            if (!StringUtils.isEmpty(red)) {
                numberSB.append(preSB.toString());
                numberSB.append(" + " + red);
            } else if (bluenumbers != null && bluenumbers.size() > 0) {
                // Each row is repeated for every blue number, one line each. For example, rows A
                // and B with blues [03,09] give A+03, A+09, B+03, B+09.
                for (int i = 0; i < bluenumbers.size(); i++) {
                    numberSB.append(preSB.toString());
                    numberSB.append(" + " + bluenumbers.get(i));
                    numberSB.append("\n");
                }
            } else {
                // With neither red nor blue numbers, only the row and its leading gap are written.
                numberSB.append(preSB.toString());
            }
        }
        return numberSB.toString();
    }
}
