/*
 * Adds no behaviour to SlidingTabLayout: each constructor passes its arguments straight to the
 * matching superclass constructor, so all tab handling stays the library's own.
 */
package net.taltaria.lottery.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * The sliding tab strip of the CQSSC screens (tl_tab).
 */
public class LCTabLayout extends SlidingTabLayout {

    public LCTabLayout(Context context) {
        super(context);
    }

    public LCTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LCTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
