/*
 * Reports and clears the app's stored data. init walks the cache folders, the files folders and
 * the installed package file on a new thread, then posts the three byte totals to the main thread
 * for the listener set beforehand. cleanApplicationData empties those same four folders but keeps
 * the folders themselves. One shared instance holds the listener, so setDatasListent must come
 * before init, which reads it once.
 */
package net.taltaria.lottery.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Sizes and clearing of the app's cached and stored files.
 */
public class DataCleanManager {

    /**
     * Receives the sizes in bytes, on the main thread.
     */
    public interface OnBackListent {
        void backData(long cacheSize, long dataSize, long appSize);
    }

    private static final DataCleanManager INSTANCE = new DataCleanManager();
    /**
     * Overwritten by each setDatasListent call; init captures the value at call time, so later
     * changes do not reach a run already started.
     */
    private OnBackListent listener;

    public static DataCleanManager getInstance() {
        return INSTANCE;
    }

    public DataCleanManager setDatasListent(OnBackListent listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Measures, off the main thread, the cache folders, the files folders and the installed
     * package, and hands the sizes to the listener.
     */
    public void init(Context context) {
        // Uses the application context so that the worker thread holds no activity.
        final Context app = context.getApplicationContext();
        final OnBackListent target = listener;
        // A main-looper handler, so backData runs on the UI thread even though the sizes are
        // measured on the worker.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The external dirs may be null when external storage is unavailable; sizeOf
                // counts null as 0.
                final long cacheSize = sizeOf(app.getCacheDir()) + sizeOf(app.getExternalCacheDir());
                final long dataSize = sizeOf(app.getFilesDir()) + sizeOf(app.getExternalFilesDir(null));
                // Counts only the package file that sourceDir names, and gives 0 when there is
                // none.
                final long appSize = app.getApplicationInfo().sourceDir == null ? 0
                        : sizeOf(new File(app.getApplicationInfo().sourceDir));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With no listener set, the sizes are measured and then dropped.
                        if (target != null) {
                            target.backData(cacheSize, dataSize, appSize);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Deletes the contents of the cache and files folders (internal and external).
     */
    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        deleteContents(context.getFilesDir());
        deleteContents(context.getExternalFilesDir(null));
    }

    private static long sizeOf(File file) {
        // Recursive total: a file gives its length, a folder the sum of its children, and a null
        // or missing path 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when a folder cannot be read, which is counted as empty.
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // A plain file passed in is skipped here; the caller deletes it once this returns.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a folder that still has
            // contents.
            deleteContents(child);
            child.delete();
        }
    }
}
