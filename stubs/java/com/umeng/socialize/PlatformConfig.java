/*
 * Stand-in for the Umeng share SDK: keeps the app ids the app configures.
 */
package com.umeng.socialize;

public class PlatformConfig {

    public static String weixinAppId;
    public static String qqZoneAppId;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    public static void setQQZone(String appId, String appKey) {
        qqZoneAppId = appId;
    }
}
