package net.taltaria.lottery.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel over the web screens (pw_spinner). The screens only stop it, so it spins from the
 * start.
 */
public class ProgressWheel extends com.pnikosis.materialishprogress.ProgressWheel {

    private int textColor;

    public ProgressWheel(Context context) {
        super(context);
        spin();
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        spin();
    }

    /**
     * The wheel shows no text; the colour is kept for one.
     */
    public void setTextColor(int color) {
        this.textColor = color;
    }
}
