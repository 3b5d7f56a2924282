/*
 * Drives a HorizontalListView with synthetic touch events. The strip is 300 pixels wide and holds
 * five items of 100 pixels each. A tap at x=150 must open the item under it. After a leftward
 * drag, the same tap must open a later item. The touch and tap helpers share the strip field,
 * which the test sets before sending any event, and the clicks are collected in order.
 */
package net.taltaria.lottery.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The expert strip: it scrolls sideways under a drag, and a tap opens the expert under the finger.
 */
@RunWith(RobolectricTestRunner.class)
public class HorizontalListViewTest {

    private HorizontalListView strip;

    /**
     * Each event sits at y=20, inside the 60-pixel height. Every event of one gesture must carry
     * the same downTime so the view treats them as one sequence.
     */
    private void touch(int action, long downTime, long time, float x) {
        strip.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, x, 20, 0));
    }

    private void tap(float x) {
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, t, x);
        touch(MotionEvent.ACTION_UP, t, t + 50, x);
        // Advances the main looper by 500 ms so that any work the view posted for the tap, delayed
        // or not, runs before the next gesture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void dragScrollsTheStripAndATapOpensTheItemUnderIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout host = new FrameLayout(activity);
        strip = new HorizontalListView(activity);
        host.addView(strip, new FrameLayout.LayoutParams(300, 60));
        activity.setContentView(host);
        strip.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return 5;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = new TextView(parent.getContext());
                view.setText("expert " + position);
                view.setLayoutParams(new ViewGroup.LayoutParams(100, 60));
                return view;
            }
        });
        final List<Integer> opened = new ArrayList<Integer>();
        strip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                opened.add(position);
            }
        });
        // Lets layout run so the strip has measured and added its items before the first tap.
        shadowOf(Looper.getMainLooper()).idle();

        // With no scroll yet, x=150 falls in item 1, which spans 100..200.
        tap(150);

        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, t, 250);
        // Ten moves of 20 pixels, 100 ms apart, take the finger from 250 to 50. That is a slow
        // 200-pixel drag to the left.
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, t, t + i * 100, 250 - 20 * i);
        }
        touch(MotionEvent.ACTION_UP, t, t + 1100, 50);
        // Gives any fling or settling scroll a full second to finish before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Scrolled by 200, x=150 lies at content x=350, which is item 3 (300..400).
        tap(150);
        // Five items of 100 in a strip of 300 scroll by at most 200.
        assertEquals("[1, 3]", opened.toString());
    }
}
