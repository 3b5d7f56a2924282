/*
 * Keeps RadioGroup's one-checked-at-a-time handling but replaces its row layout with FlowLines,
 * which wraps the buttons onto new lines.
 */
package net.taltaria.lottery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * A RadioGroup whose buttons run on to a new line where the line is full.
 */
public class AutoNewLineRadioGroup extends RadioGroup {

    public AutoNewLineRadioGroup(Context context) {
        super(context);
    }

    public AutoNewLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = FlowLines.measure(this, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // r - l is the group's own width; FlowLines wraps against it, less padding, by the same
        // rule it used while measuring.
        FlowLines.layout(this, r - l);
    }
}
