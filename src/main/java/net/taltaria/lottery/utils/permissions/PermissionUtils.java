package net.taltaria.lottery.utils.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Whether permissions are granted.
 */
public class PermissionUtils {

    /**
     * From Android 13 the system grants no storage permission; the app keeps to its own folders
     * and the system pickers there, so storage counts as granted.
     */
    public static boolean isGranted(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && (Permission.READ_EXTERNAL_STORAGE.equals(permission)
                || Permission.WRITE_EXTERNAL_STORAGE.equals(permission))) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGrantedStoragePermission(Context context) {
        for (String permission : Permission.Group.STORAGE) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGrantedCameraPermission(Context context) {
        return isGranted(context, Permission.CAMERA);
    }
}
