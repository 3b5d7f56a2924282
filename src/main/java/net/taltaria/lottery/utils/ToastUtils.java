package net.taltaria.lottery.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short messages on screen.
 */
public class ToastUtils {

    public static void toast(Context context, String text) {
        toast(context, text, Toast.LENGTH_SHORT, 0);
    }

    public static void toast(Context context, int resId) {
        toast(context, context.getString(resId));
    }

    /**
     * @param duration Toast.LENGTH_LONG shows long; any other value short
     * @param position 2 shows the toast in the centre; other values at the default place
     */
    public static void toast(Context context, String text, int duration, int position) {
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context, text,
                duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (position == 2) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
