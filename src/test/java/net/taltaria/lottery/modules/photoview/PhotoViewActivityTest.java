/*
 * Checks that both picture viewers open at the picture they are asked for. One is started through
 * its static start helper with a URL list. The other, which has the same simple name in the ui
 * package and so is written with its full name, is built from a JSON array string and an index.
 * Both label the position as current/total counted from one, while the pager's item counts from
 * zero.
 */
package net.taltaria.lottery.modules.photoview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.taltaria.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The picture viewers open at the picture they are given: from a web page's picture
 * (PhotoViewActivity.start) and from a thread's picture grid (ui.PhotoViewActivity extras).
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {

    @Test
    public void startOpensTheViewerAtTheGivenPicture() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Index 1 of two is the second picture, so the pager sits at 1 and the label reads 2/2.
        // The URLs point to no files, and only the index and count are checked.
        PhotoViewActivity.start(host, new ArrayList<String>(Arrays.asList("file:///nowhere/a.png", "file:///nowhere/b.png")), 1);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), started.getComponent().getClassName());

        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, started).setup().get();
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.vp_photos)).getCurrentItem());
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_index)).getText().toString());
    }

    @Test
    public void threadViewerReadsItsJsonListAndIndex() {
        Intent intent = new Intent();
        // This viewer takes its list as one JSON array string, not as a string list extra.
        intent.putExtra(net.taltaria.lottery.modules.photoview.ui.PhotoViewActivity.URL_LIST, "[\"file:///nowhere/1.png\",\"file:///nowhere/2.png\",\"file:///nowhere/3.png\"]");
        intent.putExtra(net.taltaria.lottery.modules.photoview.ui.PhotoViewActivity.INDEX, 2);
        Activity viewer = Robolectric.buildActivity(net.taltaria.lottery.modules.photoview.ui.PhotoViewActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.vp_photos);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/3", ((TextView) viewer.findViewById(R.id.tv_index)).getText().toString());

        // The label follows page changes, not only the opening page: item 0 of 3 reads 1/3.
        pager.setCurrentItem(0);
        assertEquals("1/3", ((TextView) viewer.findViewById(R.id.tv_index)).getText().toString());
    }
}
