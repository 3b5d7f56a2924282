/*
 * Advances a ViewPager by one page per interval on the main thread. startAutoScroll sets the
 * autoScroll flag and posts scrollTask; each run moves one page and posts itself again, so the
 * chain goes on until stopAutoScroll clears the flag and removes the task. Attaching to a window
 * restarts the pending task and detaching drops it, and a touch sets heldByTouch so that page
 * moves are skipped.
 */
package net.taltaria.lottery.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager that moves on to the next page every interval once startAutoScroll is called, and from
 * the last page back to the first. A touch holds it until the finger is lifted.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final long DEFAULT_INTERVAL = 1500;

    private long interval = DEFAULT_INTERVAL;
    private boolean autoScroll;
    private boolean heldByTouch;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            // The task posts itself again after each run, which makes the repeating loop; the
            // interval is read anew each time.
            sendScrollMessage();
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        autoScroll = true;
        sendScrollMessage();
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    private void sendScrollMessage() {
        // Removing the task first keeps at most one post pending, even when start, attach and
        // touch-up all call this.
        handler.removeCallbacks(scrollTask);
        if (autoScroll) {
            handler.postDelayed(scrollTask, interval);
        }
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        // With no adapter, one page or less, or a finger down, the tick skips the move, but run()
        // still posts the next tick.
        if (adapter == null || adapter.getCount() <= 1 || heldByTouch) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= adapter.getCount()) {
            // Past the last page it jumps to page 0 without animation; for example, with 3 pages,
            // page 2 goes to 0.
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posting happens only when autoScroll is set, so attaching alone does not start the loop.
        sendScrollMessage();
    }

    /**
     * A pager that has left the screen stops ticking; it goes on if it comes back.
     */
    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            heldByTouch = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            heldByTouch = false;
            // Lifting the finger restarts the full interval, so the next move comes one interval
            // after release.
            sendScrollMessage();
        }
        return super.dispatchTouchEvent(ev);
    }
}
