package net.taltaria.lottery.widget.luckpan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The prize wheel: one slice for each prize, the first slice starting at the top and the others
 * following clockwise, each with its prize written in it. LuckPanLayout turns it.
 */
public class RotatePan extends View {

    private static final int[] SLICE_COLORS = {0xFFFFD54F, 0xFFFF8A65, 0xFFAED581};

    private String[] strs = new String[0];
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RotatePan(Context context) {
        this(context, null);
    }

    public RotatePan(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setStr(String[] strs) {
        this.strs = strs == null ? new String[0] : strs;
        invalidate();
    }

    int getCount() {
        return strs.length;
    }

    /**
     * The angle of one slice, in degrees.
     */
    float getSweep() {
        return strs.length == 0 ? 360f : 360f / strs.length;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = strs.length;
        if (n == 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2f;
        oval.set(0, 0, size, size);
        float sweep = getSweep();
        for (int i = 0; i < n; i++) {
            // Slice i covers the angles from i * sweep to (i + 1) * sweep, clockwise from the top.
            float start = -90f + i * sweep;
            // Neighbours differ; with an odd count the last slice takes a third colour.
            slicePaint.setColor(SLICE_COLORS[(n % 2 == 1 && i == n - 1 && n > 1) ? 2 : i % 2]);
            canvas.drawArc(oval, start, sweep, true, slicePaint);
            canvas.save();
            canvas.rotate(i * sweep + sweep / 2f, radius, radius);
            canvas.drawText(strs[i] == null ? "" : strs[i], radius, radius * 0.35f, textPaint);
            canvas.restore();
        }
    }
}
