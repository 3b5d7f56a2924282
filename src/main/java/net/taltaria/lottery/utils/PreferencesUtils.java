package net.taltaria.lottery.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference store. Missing values read as null (String), -1 (int, long) and
 * false (boolean) unless the caller gives a default.
 */
public class PreferencesUtils {

    private static final String PREFERENCE_NAME = "lc_preferences";
    /** Suffix of the key that holds when a valid-time string was stored. */
    private static final String VALID_TIME_SUFFIX = "_valid_time";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        return get(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return get(context).getString(key, defaultValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        return get(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return get(context).getInt(key, defaultValue);
    }

    public static boolean putLong(Context context, String key, long value) {
        return get(context).edit().putLong(key, value).commit();
    }

    public static long getLong(Context context, String key) {
        return get(context).getLong(key, -1);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return get(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return get(context).getBoolean(key, defaultValue);
    }

    /**
     * Stores the value with the time it was stored.
     */
    public static boolean putValidTimeString(Context context, String key, String value) {
        return get(context).edit().putString(key, value)
                .putLong(key + VALID_TIME_SUFFIX, System.currentTimeMillis()).commit();
    }

    /**
     * The value stored by putValidTimeString if it is not older than validTime ms, else null.
     */
    public static String getValidTimeString(Context context, String key, long validTime) {
        SharedPreferences sp = get(context);
        long time = sp.getLong(key + VALID_TIME_SUFFIX, -1);
        if (time < 0 || System.currentTimeMillis() - time > validTime) {
            return null;
        }
        return sp.getString(key, null);
    }

    /**
     * Clears the whole store.
     */
    public static boolean removeAll(Context context) {
        return get(context).edit().clear().commit();
    }
}
