package net.taltaria.lottery.widget.luckpan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The prize wheel stops with the drawn prize under the pointer at the top and then reports it.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckPanLayoutTest {

    @Test
    public void wheelStopsWithTheChosenSliceUnderThePointerAndReportsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LuckPanLayout layout = new LuckPanLayout(activity);
        RotatePan pan = new RotatePan(activity);
        layout.addView(pan, new ViewGroup.LayoutParams(300, 300));
        activity.setContentView(layout);
        pan.setStr(new String[]{"5乐币", "谢谢参与", "10乐币", "20乐币", "谢谢参与", "50乐币"});
        final List<Integer> ended = new ArrayList<Integer>();
        layout.setAnimationEndListener(new LuckPanLayout.AnimationEndListener() {
            @Override
            public void endAnimation(int position) {
                ended.add(position);
            }
        });

        layout.rotate(2, 100);
        // A second press while the wheel turns starts nothing.
        layout.rotate(4, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals("[2]", ended.toString());
        // Slice 2 of 6 spans 120..180 degrees clockwise from the top; its middle (150) is brought
        // to the top by turning the wheel 360 - 150 = 210 degrees past whole turns.
        assertEquals(210f, pan.getRotation() % 360f, 0.5f);
    }
}
