/*
 * Draws one dot per page, filled for the current index and outlined for the rest, as a row centred
 * in the view. setViewPager sets the count, resets to the first dot and asks for a new measure and
 * draw; setCurrentItem only moves the filled dot. All sizes derive from radius, which is 3dp in
 * pixels.
 */
package net.taltaria.lottery.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a banner, one for each banner; the dot of the page shown is filled. The
 * screens give it the banner count and, as the pager moves, the banner index.
 */
public class CirclePageIndicator extends View {

    private int count;
    private int currentItem;
    private final float radius;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
        fillPaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The outline is a third of the radius thick, 1dp.
        strokePaint.setStrokeWidth(radius / 3);
        strokePaint.setColor(Color.WHITE);
    }

    /**
     * Sets how many dots there are; the first is current.
     */
    public void setViewPager(int count) {
        this.count = count;
        this.currentItem = 0;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int item) {
        // While count is 0 any non-negative index is stored; otherwise an index outside 0..count-1
        // is ignored.
        if (item < 0 || (count > 0 && item >= count)) {
            return;
        }
        this.currentItem = item;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is count diameters plus count - 1 gaps of one diameter, plus 1 for the cast's
        // truncation; with radius 6px and 4 dots that is 48 + 36 + 1 = 85, plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * radius * 2 + 1);
        // The stroke width is added so that outlined dots are not clipped at the top and bottom.
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + strokePaint.getStrokeWidth() + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        // The centres lie two diameters apart, one dot plus one equal gap, which matches the width
        // measured above.
        float spacing = radius * 4;
        float rowWidth = (count - 1) * spacing;
        // left is the first centre; with 4 dots, radius 6px and a 100px view, spacing is 24,
        // rowWidth 72, and the centres fall at 14, 38, 62 and 86.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + i * spacing;
            canvas.drawCircle(cx, cy, radius, i == currentItem ? fillPaint : strokePaint);
        }
    }
}
