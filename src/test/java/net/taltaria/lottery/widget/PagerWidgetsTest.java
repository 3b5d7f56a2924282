/*
 * Wires an AutoScrollViewPager and a CirclePageIndicator into one vertical layout. It checks that
 * the pager advances one page per interval and wraps around, and that the filled dot follows. The
 * page listener is the only link between the two: it maps each page to a dot with position % 3.
 * filledDot reads the indicator's state by having it draw onto a Canvas that records each circle's
 * paint style instead of rendering.
 */
package net.taltaria.lottery.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.taltaria.lottery.modules.lotterynumber.adapter.RecyclingPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The banners: the pager moves on by itself every interval and wraps to the first banner, and the
 * dots follow it as the screens wire them (setViewPager(count), setCurrentItem(position % count)).
 */
@RunWith(RobolectricTestRunner.class)
public class PagerWidgetsTest {

    @Test
    public void bannerAdvancesEveryIntervalWrapsAndTheDotsFollow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        final AutoScrollViewPager pager = new AutoScrollViewPager(activity);
        final CirclePageIndicator indic = new CirclePageIndicator(activity);
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        root.addView(indic, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
        activity.setContentView(root);

        // Gives the indicator three dots. The filled dot then moves through the setCurrentItem
        // calls made by the listener below.
        indic.setViewPager(3);
        // The modulo keeps any position the pager reports within the three dots; for example,
        // position 4 maps to dot 1.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indic.setCurrentItem(position % 3);
            }
        });
        pager.setAdapter(new RecyclingPagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup container) {
                TextView view = convertView != null ? (TextView) convertView : new TextView(container.getContext());
                view.setText("banner " + position);
                return view;
            }
        });
        // Sets 3000 ms between advances, so each idleFor(3000) below must move the pager exactly
        // one page.
        pager.setInterval(3000);
        pager.startAutoScroll();
        // idle() runs only work that is already due and does not advance the clock. No advance has
        // happened yet, so page 0 is current.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, filledDot(indic));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, filledDot(indic));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(2, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // In the third interval the pager goes from page 2 of 3 back to 0 instead of stopping at
        // the last page.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, filledDot(indic));

        // An index past the dots is ignored.
        indic.setCurrentItem(3);
        // The dot stays at 0, the last valid position set through the listener.
        assertEquals(0, filledDot(indic));
    }

    /**
     * The index of the filled dot among the dots the indicator draws (-1 for none).
     */
    private static int filledDot(CirclePageIndicator indic) {
        final List<Paint.Style> dots = new ArrayList<Paint.Style>();
        // The anonymous Canvas has no bitmap and overrides only drawCircle, adding each circle's
        // style in the order the indicator draws them.
        indic.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                dots.add(paint.getStyle());
            }
        });
        // Exactly three circles are expected. A filled dot drawn on top of stroked outlines would
        // make four and fail here instead of shifting the index.
        assertEquals(3, dots.size());
        // indexOf returns the first FILL circle, or -1 when every circle is drawn in another
        // style.
        return dots.indexOf(Paint.Style.FILL);
    }
}
