package net.taltaria.lottery.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * The loading wheel that the LC base screens lay over their content (include_progress_wheel).
 */
public class LCProgressWheel extends ProgressWheel {

    public LCProgressWheel(Context context) {
        super(context);
    }

    public LCProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
