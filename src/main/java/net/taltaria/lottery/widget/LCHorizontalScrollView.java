/*
 * A HorizontalScrollView with no behaviour of its own: each of the three constructors hands its
 * arguments unchanged to the matching superclass constructor, so layouts and code can use the
 * strip under this type.
 */
package net.taltaria.lottery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The horizontal strip that holds a row of kpi buttons.
 */
public class LCHorizontalScrollView extends HorizontalScrollView {

    public LCHorizontalScrollView(Context context) {
        super(context);
    }

    public LCHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LCHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
