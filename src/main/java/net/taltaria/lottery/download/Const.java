/*
 * Holds shared update constants: the external storage root, the APK save folder beneath it, and
 * the minimum days between automatic checks.
 */
package net.taltaria.lottery.download;

import android.os.Environment;

public final class Const {
	public static final String sdpath = Environment.getExternalStorageDirectory() + "/";
	public static final String apkCheckUpdateUrl = "http://ip:port/xxxx";
	public static final String apkSavepath = sdpath + "download";
	public static final int defaultMinUpdateDay = 1;

}
