/*
 * Static helpers with no shared state. They cover toasts, parsing URL query strings, package and
 * manifest lookups, device and network facts, and setting a list or grid to the full height of its
 * rows. The two list-height methods share measureListHeight, which returns -1 when there is no
 * adapter so that the caller leaves the layout untouched.
 */
package net.taltaria.lottery.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

/**
 * Device, app and view helpers.
 */
public class Utils {

    /**
     * The context must not be null here; ToastUtils.toast is the variant that ignores a null
     * context.
     */
    public static void Toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void Toast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The query parameters of a URL, values left encoded: "lc://image?src=a%2Fb&x=1" gives
     * {src=a%2Fb, x=1}. A URL without "?" gives an empty map.
     */
    public static Map<String, String> getUrlParametersMap(String url) {
        Map<String, String> map = new HashMap<String, String>();
        if (url == null) {
            return map;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return map;
        }
        // Everything after the first '?' is the query and anything after '#' is cut off, so
        // "a?x=1#top" gives {x=1}.
        String query = url.substring(start + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        // Empty pieces from "&&" or a trailing "&" are skipped. A repeated key keeps its last
        // value. Only the first '=' splits, so "k=a=b" gives {k=a=b}.
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                map.put(pair, "");
            } else {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }

    /**
     * Both version lookups fall back, to 0 or "", when the package manager cannot find this
     * package.
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The device's Android id.
     */
    public static String getDeviceID(Context context) {
        // The Android id may come back null; it is turned into "" so callers always get a string.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Sets the grid's height to the sum of its rows' heights.
     */
    public static void setGridViewHeightBasedOnChildren(int numColumns, GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // Only the first cell of each row is measured, stepping by numColumns: with 7 items and 3
        // columns, items 0, 3 and 6 are measured. Each row is taken to be as tall as its first
        // cell, and numColumns must be at least 1 or the loop never advances.
        for (int i = 0; i < adapter.getCount(); i += numColumns) {
            View item = adapter.getView(i, null, gridView);
            // measure(0, 0) passes UNSPECIFIED specs, so each item reports its natural height
            // whatever the grid's width.
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }

    /**
     * Sets the list's height to the sum of its rows and dividers.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // -1 means there is no adapter, so the layout params stay unchanged.
        int height = measureListHeight(listView);
        if (height < 0) {
            return;
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height;
        listView.setLayoutParams(params);
    }

    /**
     * As above, for a list inside a pull-to-refresh container: both get the list's height.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView, View container) {
        int height = measureListHeight(listView);
        if (height < 0) {
            return;
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height;
        listView.setLayoutParams(params);
        ViewGroup.LayoutParams containerParams = container.getLayoutParams();
        containerParams.height = height;
        container.setLayoutParams(containerParams);
    }

    private static int measureListHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return -1;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh view for every row just to
            // measure it.
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        // Dividers sit only between rows: 4 rows of 50 px with a 2 px divider give 200 + 3 × 2 =
        // 206, and an empty list gives 0.
        return totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
    }

    /**
     * True when the text is one or more digits.
     */
    public static boolean isNum(String str) {
        // Like StringUtils.isNumeric, this accepts only ASCII digits and rejects signs, points and
        // the empty string.
        return str != null && str.matches("[0-9]+");
    }

    public static boolean isWifiNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // An active connected network counts only if it is of Wi-Fi type; mobile data or no
        // network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * A meta-data value of the application's manifest entry, or "" if there is none.
     */
    public static String getMetaValue(Context context, String key) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // metaData is null when the manifest entry has no meta-data, and a non-text value such
            // as a number is turned into text by String.valueOf.
            if (ai.metaData != null && ai.metaData.get(key) != null) {
                return String.valueOf(ai.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "";
    }

    /**
     * The SIM's carrier: 中国移动, 中国联通, 中国电信, or "" when unknown.
     */
    public static String getProvidersName(Context context, TelephonyManager telephonyManager) {
        // The SIM operator code is matched by prefix against one fixed list per carrier. A null
        // TelephonyManager, a null code or an unmatched code gives "".
        String operator = telephonyManager == null ? null : telephonyManager.getSimOperator();
        if (operator == null) {
            return "";
        }
        if (operator.startsWith("46000") || operator.startsWith("46002") || operator.startsWith("46004")
                || operator.startsWith("46007")) {
            return "中国移动";
        }
        if (operator.startsWith("46001") || operator.startsWith("46006") || operator.startsWith("46009")) {
            return "中国联通";
        }
        if (operator.startsWith("46003") || operator.startsWith("46005") || operator.startsWith("46011")) {
            return "中国电信";
        }
        return "";
    }
}
