/*
 * Asks Android for runtime permissions and reports the answer through OnPermissionCallback.
 * permission() collects names, then request() checks each one through PermissionUtils. When every
 * one passes, the callback is called straight away; otherwise an invisible RequestFragment is
 * added to the activity. The fragment asks the system in its first onResume, splits the names into
 * granted and denied in onRequestPermissionsResult, calls onGranted and/or onDenied, and removes
 * itself. startPermissionActivity is separate: it opens the app's system settings page.
 */
package net.taltaria.lottery.utils.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions and reports the answer to an OnPermissionCallback:
 * XXPermissions.with(activity).permission(...).request(callback).
 */
public final class XXPermissions {

    private final Activity activity;
    /**
     * Names build up across permission() calls in the order given, and duplicates are kept.
     */
    private final List<String> permissions = new ArrayList<String>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * Calls back at once when all are granted, else after the system's dialog answers.
     */
    public void request(OnPermissionCallback callback) {
        List<String> denied = new ArrayList<String>();
        for (String permission : permissions) {
            if (!PermissionUtils.isGranted(activity, permission)) {
                denied.add(permission);
            }
        }
        // With no names requested, denied is also empty, so onGranted is called with an empty list
        // and all = true.
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<String>(permissions), true);
            return;
        }
        // A finishing activity gets no fragment, so the callback is never called in this case.
        if (activity.isFinishing()) {
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // The fragment gets its own copy, so later permission() calls on this builder do not
        // change the request in flight.
        fragment.permissions = new ArrayList<String>(permissions);
        fragment.callback = callback;
        FragmentManager fm = activity.getFragmentManager();
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state.
        fm.beginTransaction().add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
    }

    /**
     * Opens the app's settings page so that the user can grant the permissions there.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    /**
     * Invisible fragment that makes the request and receives its result.
     */
    public static class RequestFragment extends Fragment {
        /**
         * Results that carry any other code are ignored in onRequestPermissionsResult.
         */
        private static final int REQUEST_CODE = 1025;
        List<String> permissions;
        OnPermissionCallback callback;
        /**
         * onResume runs again when the system dialog closes; this flag stops a second request from
         * opening the dialog again.
         */
        private boolean requested;

        @Override
        public void onResume() {
            super.onResume();
            if (permissions == null) {
                // recreated by the system without a request: nothing to answer
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Runtime requests exist only from Android 6 (M); earlier, requestPermissions is not
            // called here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !requested) {
                requested = true;
                requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            List<String> granted = new ArrayList<String>();
            List<String> denied = new ArrayList<String>();
            for (String permission : permissions) {
                // The result arrays are matched by name, not by position; when a name is absent,
                // index is -1 and only isGranted decides.
                int index = Arrays.asList(names).indexOf(permission);
                // isGranted is tried first, so storage names on Android 13 and later count as
                // granted whatever the dialog returned.
                boolean ok = PermissionUtils.isGranted(getActivity(), permission)
                        || (index >= 0 && grantResults[index] == PackageManager.PERMISSION_GRANTED);
                (ok ? granted : denied).add(permission);
            }
            // On a partial grant both callbacks run, onGranted first with all = false, then
            // onDenied.
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                boolean never = false;
                for (String permission : denied) {
                    // After a denial, a false rationale flag means the system will not show the
                    // dialog again for that permission, so one such name sets never.
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        never = true;
                    }
                }
                callback.onDenied(denied, never);
            }
            // The fragment removes itself after answering, so each request uses one fragment.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
