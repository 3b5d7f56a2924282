/*
 * Lets callers listen for the countdown's end through a nested listener type that receives this
 * subclass; the constructors only pass their arguments on to the library view.
 */
package net.taltaria.lottery.widget.countdownview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The countdown to the next draw, under the project's name: the served CountdownView, whose end
 * listener is handed this class.
 */
public class CountdownView extends cn.iwgang.countdownview.CountdownView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Wraps the listener in the library's own listener type, which hands back this view typed as
     * the subclass. A null listener is not wrapped: it is passed on as null to the library view.
     */
    public void setOnCountdownEndListener(final OnCountdownEndListener listener) {
        super.setOnCountdownEndListener(listener == null ? null : new cn.iwgang.countdownview.CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(cn.iwgang.countdownview.CountdownView cv) {
                listener.onEnd(CountdownView.this);
            }
        });
    }
}
