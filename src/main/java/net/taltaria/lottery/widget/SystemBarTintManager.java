package net.taltaria.lottery.widget;

import android.app.Activity;

/**
 * Tints the system bars, under the project's name: the served SystemBarTintManager.
 */
public class SystemBarTintManager extends com.readystatesoftware.systembartint.SystemBarTintManager {

    public SystemBarTintManager(Activity activity) {
        super(activity);
    }
}
