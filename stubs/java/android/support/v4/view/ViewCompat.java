/*
 * Stand-in: the support-library ViewCompat that the android-iconify 2.2.2 AAR calls (IconButton,
 * IconTextView and their animated icons). The old support library clashes with AndroidX and is not
 * served here, so the two calls are mapped onto the platform's View methods.
 */
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
