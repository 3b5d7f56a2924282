/*
 * Turns three odds strings into display values: each odds is rounded to two decimals, and each
 * key's percentage is the product of the other two odds over the sum of all pairwise products, so
 * the three percentages sum to about 100%.
 */
package net.taltaria.lottery.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class CaulateOupRatiosUtils {
    public static Map<String, String> getPerRatios(String sop, String pop, String fop) {
        Map<String, String> map = new HashMap<>();
        // If any input is empty, all six keys get "--", so callers always receive the same six
        // keys.
        if (TextUtils.isEmpty(sop) || TextUtils.isEmpty(pop) || TextUtils.isEmpty(fop)) {
            map.put("sop", "--");
            map.put("pop", "--");
            map.put("fop", "--");

            map.put("pers", "--");
            map.put("perp", "--");
            map.put("perf", "--");
        } else {
            map.put("sop", getRatios(sop));
            map.put("pop", getRatios(pop));
            map.put("fop", getRatios(fop));

            double ratios_s = Float.valueOf(sop);
            double ratios_p = Float.valueOf(pop);
            double ratios_f = Float.valueOf(fop);
            double all = getRatiosAll(ratios_s, ratios_p, ratios_f);
            // This guards against division by zero when the pairwise sum is zero.
            if(all == 0) {
                map.put("pers", "0");
                map.put("perp", "0");
                map.put("perf", "0");
            } else {
                // For odds 2, 3 and 6, the sum is 36, so pers is 18/36, which gives "50.0%".
                map.put("pers", changeRatios((ratios_p*ratios_f) / all));
                map.put("perp", changeRatios((ratios_f*ratios_s) / all));
                map.put("perf", changeRatios((ratios_s*ratios_p) / all));
            }
        }

        return map;
    }

    private static double getRatiosAll(double ratios_s, double ratios_p, double ratios_f) {
        return ratios_s*ratios_p + ratios_p*ratios_f + ratios_f*ratios_s;
    }

    private static String changeRatios(double ratios) {
        //四舍五入
        BigDecimal bd = new BigDecimal(ratios);
        bd = bd.setScale(4, bd.ROUND_HALF_UP);
        // The value 0.16666 rounds to 0.1667, becomes 1667, and displays as 16.67.
        double rat = Math.round(Double.valueOf(bd + "") * 10000) / 100.0;
        return rat + "%";
    }

    private static String getRatios(String ratios) {
        BigDecimal bd = new BigDecimal(ratios);
        // The string "2.456" becomes "2.46".
        bd = bd.setScale(2, bd.ROUND_HALF_UP);
        return bd + "";
    }
}
