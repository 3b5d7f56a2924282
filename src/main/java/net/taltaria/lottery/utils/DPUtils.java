/*
 * Converts dp and sp to whole pixels using the screen's density factors.
 */
package net.taltaria.lottery.utils;

import android.content.Context;

/**
 * dp and sp to pixels.
 */
public class DPUtils {

    public static int dp2Px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.625 is 26.25, and 26.75
        // truncates to 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2Px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
