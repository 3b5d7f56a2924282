/*
 * Checks how a permission request resolves under Robolectric in two cases. A camera permission
 * that is already held is answered synchronously as fully granted. A missing one opens the system
 * request, and a denial fed to the request fragment is reported with never=true. Both tests record
 * each callback as a string in the shared answers list and compare the whole list, so an extra or
 * reordered callback fails them.
 */
package net.taltaria.lottery.utils.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XXPermissionsTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty in each one and fills in
     * callback order.
     */
    private final List<String> answers = new ArrayList<String>();
    private final OnPermissionCallback callback = new OnPermissionCallback() {
        @Override
        public void onGranted(List<String> permissions, boolean all) {
            answers.add("granted " + permissions + " all=" + all);
        }

        @Override
        public void onDenied(List<String> permissions, boolean never) {
            answers.add("denied " + permissions + " never=" + never);
        }
    };

    @Test
    public void grantedPermissionAnswersAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The permission is granted on the shadow application before the request, so the request
        // finds it already held.
        shadowOf((Application) activity.getApplicationContext()).grantPermissions(Permission.CAMERA);
        XXPermissions.with(activity).permission(Permission.CAMERA).request(callback);
        // No looper idle comes before this, so the granted answer must arrive inside request()
        // itself.
        assertEquals("[granted [android.permission.CAMERA] all=true]", answers.toString());
        assertTrue(PermissionUtils.isGrantedCameraPermission(activity));
    }

    @Test
    public void missingPermissionIsAskedForAndDenialReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XXPermissions.with(activity).permission(Permission.CAMERA).request(callback);
        // Runs the posted main-looper work so the permission intent has been started before it is
        // inspected.
        ShadowLooper.idleMainLooper();
        // the system's permission dialog was started for the camera
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        assertEquals(Permission.CAMERA, asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
        // The fragment is looked up by its class name, which is the tag the test expects it to be
        // added under.
        XXPermissions.RequestFragment fragment = (XXPermissions.RequestFragment)
                activity.getFragmentManager().findFragmentByTag(XXPermissions.RequestFragment.class.getName());
        // Delivers the system's answer by calling the fragment's result handler directly, with the
        // camera marked PERMISSION_DENIED.
        fragment.onRequestPermissionsResult(1025, new String[]{Permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        // the system would not show the question again: the caller sends the user to settings
        assertEquals("[denied [android.permission.CAMERA] never=true]", answers.toString());
    }
}
