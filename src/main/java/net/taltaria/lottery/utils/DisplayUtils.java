/*
 * Sets an activity's status bar to a colour resource on Android 5.0 and later, and does nothing on
 * older versions.
 */
package net.taltaria.lottery.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar colour.
 */
public class DisplayUtils {

    /**
     * Tints the status bar with the given colour resource.
     */
    public static void configSystemBarTint(Activity activity, int colorResId) {
        // setStatusBarColor exists only from API 21, so earlier devices keep their default bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // A translucent status bar ignores the colour, so that flag is cleared and the window is
        // told to draw the bar background itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorResId));
    }
}
