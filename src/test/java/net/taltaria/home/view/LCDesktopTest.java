/*
 * Checks the LCDesktop grid in two places. It builds HomeMoreActivity, drains the looper and
 * expects all six entries, with position 1 opening ChartHomeActivity. It then builds an LCDesktop
 * directly on a plain Activity and expects initData(false) to give the four entries of the first
 * row.
 */
package net.taltaria.home.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import net.taltaria.home.HomeMoreActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.zst.activity.ChartHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The desktop: the "more" page shows every section, the home page its first row, and a tap opens
 * the section.
 */
@RunWith(RobolectricTestRunner.class)
public class LCDesktopTest {

    @Test
    public void morePageShowsEverySectionAndATapOpensIt() {
        HomeMoreActivity more = Robolectric.buildActivity(HomeMoreActivity.class).setup().get();
        // Idling the main looper runs posted work, so the grid is filled before its entries are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        LCDesktop desktop = (LCDesktop) more.findViewById(R.id.cg);
        assertEquals(6, desktop.getAdapter().getCount());

        // Calls the grid's item listener directly with a null view and position and id 1. The
        // entry at index 1 must open the chart home.
        desktop.performItemClick(null, 1, 1);
        Intent started = shadowOf(more).getNextStartedActivity();
        assertEquals(ChartHomeActivity.class.getName(), started.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LCDesktop firstRow = new LCDesktop(home);
        // initData(false) gives the shortened set, four entries, rather than the six shown on the
        // more page.
        firstRow.initData(false);
        assertEquals(4, firstRow.getAdapter().getCount());
    }
}
