/*
 * Holds the platform permission names the app uses as constants, and groups them: STORAGE pairs
 * the read and write storage names for checks that need both.
 */
package net.taltaria.lottery.utils.permissions;

import android.Manifest;

/**
 * Permission names, singly and in groups.
 */
public final class Permission {

    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    public static final class Group {
        public static final String[] STORAGE = new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    }
}
