package net.taltaria.lottery.utils.permissions;

import java.util.List;

/**
 * The answer to a permission request.
 */
public interface OnPermissionCallback {

    /**
     * @param permissions the granted ones
     * @param all         true when every requested permission was granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the denied ones
     * @param never       true when the user chose not to be asked again for one of them
     */
    void onDenied(List<String> permissions, boolean never);
}
