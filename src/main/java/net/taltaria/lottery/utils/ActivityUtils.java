/*
 * Keeps a static list of the activities passed to add and taken out by remove, so that removeAll
 * can finish them in one go.
 */
package net.taltaria.lottery.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, so that all can be closed at once.
 */
public class ActivityUtils {

    /**
     * Static, so each entry stays referenced until remove is called for it.
     */
    private static final List<Activity> activities = new ArrayList<Activity>();

    public static void add(Activity activity) {
        // The contains check keeps each activity in the list at most once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every tracked screen.
     */
    public static void removeAll() {
        // Copying and clearing first means that a remove called while finishing does not alter the
        // list being looped.
        List<Activity> copy = new ArrayList<Activity>(activities);
        activities.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
