/*
 * Stand-in for the Umeng share SDK's work queue switch.
 */
package com.umeng.socialize.common;

public class QueuedWork {
    public static boolean isUseThreadPool = true;
}
