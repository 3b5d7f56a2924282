/*
 * Checks that LCBaseAdapter.setData replaces the rows, notifies registered observers only when its
 * flag is true, and treats null as an empty list. getView returns null because only counts and
 * items are read.
 */
package net.taltaria.lottery.modules;

import static org.junit.Assert.assertEquals;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LCBaseAdapterTest {

    @Test
    public void setDataReplacesRowsAndRedraws() {
        LCBaseAdapter<String> adapter = new LCBaseAdapter<String>() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return null;
            }
        };
        // A one-element array, so the anonymous observer can increase the count.
        final int[] changes = {0};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        adapter.setData(Arrays.asList("3d", "ssq"), true);
        assertEquals(2, adapter.getCount());
        assertEquals("ssq", adapter.getData(1));
        assertEquals(1, changes[0]);

        // With false, the rows are still replaced but observers are not told, so the count stays
        // at 1.
        adapter.setData(Arrays.asList("dlt"), false);
        assertEquals(1, changes[0]);
        assertEquals("dlt", adapter.getData(0));

        // Null data gives zero rows rather than throwing.
        adapter.setData(null, true);
        assertEquals(0, adapter.getCount());
    }
}
