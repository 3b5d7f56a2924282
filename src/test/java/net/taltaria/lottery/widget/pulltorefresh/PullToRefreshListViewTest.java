/*
 * Checks PullToRefreshListView's refresh states using synthetic vertical drags and refreshes
 * started from code. Every test shares one list built in setUp, with three rows and a listener
 * that records down or up in calls, so each assertion reads the whole call history in order. While
 * refreshing, the view scrolls itself to reveal the start (negative scrollY) or the end. The tests
 * idle the looper for a second before reading scrollY so that scroll can finish.
 */
package net.taltaria.lottery.widget.pulltorefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The list screens page through pull-to-refresh: a pull from the start asks for the first page,
 * a pull from the end for the next, and onRefreshComplete puts the list back to rest.
 */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

    private PullToRefreshListView list;
    private final List<String> calls = new ArrayList<String>();

    @Before
    public void setUp() {
        // The list is built on the application context and only later placed in an activity.
        Context context = RuntimeEnvironment.getApplication();
        list = new PullToRefreshListView(context);
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new String[]{"1", "2", "3"}));
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add("down");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add("up");
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(list);
        // Idles so layout has run before any drag is sent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One gesture: a down at fromY, ten evenly spaced moves 10 ms apart, and an up at toY, all at
     * x=100. For example, drag(50, 400) pulls 350 pixels down.
     */
    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pullFromEachEndCallsItsListenerAndRefreshCompleteReturnsToRest() {
        // BOTH lets a pull start from either end. Each test sets the mode it needs.
        list.setMode(PullToRefreshBase.Mode.BOTH);

        // A long pull down starts the start refresh during the gesture, before any idle, so the
        // listener has already run.
        drag(50, 400);
        assertEquals("[down]", calls.toString());
        assertTrue(list.isRefreshing());
        settle();
        // Negative scrollY means the view stays scrolled to keep the start header visible while
        // refreshing.
        assertTrue(list.getScrollY() < 0);

        list.onRefreshComplete();
        settle();
        assertFalse(list.isRefreshing());
        assertEquals(0, list.getScrollY());

        // The reverse drag pulls from the end and reaches onPullUpToRefresh, appended after the
        // earlier down.
        drag(400, 50);
        assertEquals("[down, up]", calls.toString());
        list.onRefreshComplete();
        settle();
        assertEquals(0, list.getScrollY());
    }

    @Test
    public void shortPullOrClosedEndOrDisabledListRefreshesNothing() {
        list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // A 50-pixel pull is too short to refresh, and a pull from 400 to 50 starts at the end,
        // which PULL_FROM_START keeps closed.
        drag(50, 100);
        drag(400, 50);
        list.setMode(PullToRefreshBase.Mode.DISABLED);
        // DISABLED ignores even the same long pull that refreshed in the test above.
        drag(50, 400);
        settle();
        assertEquals("[]", calls.toString());
        assertFalse(list.isRefreshing());
        assertEquals(0, list.getScrollY());
    }

    @Test
    public void refreshStartedFromCodeCallsTheListenerAndCompleteOrResetEndsIt() {
        list.setMode(PullToRefreshBase.Mode.BOTH);
        // Starting a refresh from code calls onPullDownToRefresh at once.
        list.setRefreshing(true);
        assertEquals("[down]", calls.toString());
        list.onRefreshComplete();

        // onRefreshing(true) also calls the listener, and it scrolls the start header into view.
        list.onRefreshing(true);
        assertEquals("[down, down]", calls.toString());
        settle();
        assertTrue(list.getScrollY() < 0);
        list.onRefreshComplete();
        settle();
        assertEquals(0, list.getScrollY());

        list.onRefreshing(true);
        // onReset ends the refresh without onRefreshComplete and brings scrollY back to 0.
        list.onReset();
        settle();
        assertEquals(0, list.getScrollY());
    }

    @Test
    public void refreshFromCodeAfterAPullUpRefreshesFromTheStart() {
        list.setMode(PullToRefreshBase.Mode.BOTH);
        drag(400, 50);
        list.onRefreshComplete();
        settle();

        // After a refresh from the end, onRefreshing reports down and reveals the start header
        // (negative scrollY), not the end.
        list.setMode(PullToRefreshBase.Mode.BOTH);
        list.onRefreshing(true);
        assertEquals("[up, down]", calls.toString());
        settle();
        assertTrue(list.getScrollY() < 0);
    }
}
