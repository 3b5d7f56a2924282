/*
 * Flow layout shared by the two radio groups. measure and layout place visible children left to
 * right and break to a new line where the next child, margins included, would pass the inner
 * width. measure sizes each child and returns the widest line and the sum of line heights, both
 * plus padding and resolved against the specs; layout repeats the same breaking rule with the
 * measured sizes. Both skip GONE children, and the two must keep the same rule for the heights to
 * agree.
 */
package net.taltaria.lottery.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the children of a group out left to right, starting a new line where the next child does
 * not fit (FlowRadioGroup, AutoNewLineRadioGroup).
 */
final class FlowLines {

    private FlowLines() {
    }

    /**
     * Measures the children and returns the size the group wants: {width, height}.
     */
    static int[] measure(ViewGroup group, int widthMeasureSpec, int heightMeasureSpec) {
        int padH = group.getPaddingLeft() + group.getPaddingRight();
        int padV = group.getPaddingTop() + group.getPaddingBottom();
        // An UNSPECIFIED width imposes no limit, so every child then stays on one line.
        int maxWidth = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : View.MeasureSpec.getSize(widthMeasureSpec) - padH;
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // Every child's layout params must be MarginLayoutParams, or this cast throws.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int marginH = lp.leftMargin + lp.rightMargin, marginV = lp.topMargin + lp.bottomMargin;
            child.measure(ViewGroup.getChildMeasureSpec(widthMeasureSpec, padH + marginH, lp.width),
                    ViewGroup.getChildMeasureSpec(heightMeasureSpec, padV + marginV, lp.height));
            int w = child.getMeasuredWidth() + marginH, h = child.getMeasuredHeight() + marginV;
            // The lineWidth > 0 test keeps a child wider than the line on its own line rather than
            // leaving an empty line first. For example, with maxWidth 300 and three children 120
            // wide, the third wraps: the width is 240 and the height is two line heights.
            if (lineWidth > 0 && lineWidth + w > maxWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The last line is still open after the loop and is added here, so one line of children
        // gives just that line's height.
        width = Math.max(width, lineWidth) + padH;
        height += lineHeight + padV;
        return new int[]{View.resolveSize(width, widthMeasureSpec), View.resolveSize(height, heightMeasureSpec)};
    }

    static void layout(ViewGroup group, int width) {
        int left = group.getPaddingLeft(), right = width - group.getPaddingRight();
        int x = left, y = group.getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // right - left equals measure's maxWidth when the group got the width it measured, so
            // the lines break at the same children in both passes.
            if (x > left && x + w > right) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
