/*
 * Stand-in for the JPush SDK (an outside push service that can't be had here). init() gives the
 * device a registration id; no notification ever arrives from outside. A payload reaches the app
 * the way a tapped notification would: as the EXTRA_EXTRA string of the Intent that starts MainActivity.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.UUID;

public class JPushInterface {

    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static String registrationId = "";
    public static int badgeNumber;

    public static void init(Context context) {
        if (registrationId.isEmpty()) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        }
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }

    public static void clearAllNotifications(Context context) {
    }
}
