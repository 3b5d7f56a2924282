/*
 * Stand-in for the image selector's entry point (the library is not served on Maven Central).
 * toListActivity opens ISPickActivity, which lets the user pick images with the system picker and
 * returns their local file paths in the "result" extra, as the app expects.
 */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yuyh.library.imgsel.config.ISListConfig;

public class ISNav {
    private static final ISNav INSTANCE = new ISNav();

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        if (source instanceof Activity) {
            Activity activity = (Activity) source;
            activity.startActivityForResult(intent(activity, config), requestCode);
        } else if (source instanceof Fragment) {
            Fragment fragment = (Fragment) source;
            fragment.startActivityForResult(intent(fragment.getContext(), config), requestCode);
        }
    }

    private static Intent intent(Context context, ISListConfig config) {
        Intent intent = new Intent(context, ISPickActivity.class);
        intent.putExtra(ISPickActivity.EXTRA_CONFIG, config);
        return intent;
    }
}
