/*
 * Tests two BBSUtil helpers. parseFace turns faces written as {:name:} or :name: into <img> tags
 * named after the face, and turns null into an empty string. The two face arrays must match index
 * by index through the s_ drawable names. getAllWhiteList returns the JSON array stored under
 * PREFERENCE_WHITELIST, or an empty list when nothing is stored or the value is not JSON.
 */
package net.taltaria.lottery.modules.bbs;

import android.content.Context;

import net.taltaria.lottery.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class BBSUtilTest {

    @Test
    public void facesBecomeImagesNamedAfterTheirDrawables() {
        assertEquals("好 <img src=\"new1\"> 和 <img src=\"victory\">", BBSUtil.parseFace("好 {:new1:} 和 :victory:"));
        assertEquals("", BBSUtil.parseFace(null));
        for (int i = 0; i < BBSUtil.FACE_STRING.length; i++) {
            // Each FACE_STRING entry has its colons removed and s_ prefixed to build a drawable
            // name. The id found must equal FACE_RESOURCES at the same index, so both arrays must
            // keep one order, and FACE_RESOURCES must be at least as long as FACE_STRING.
            assertEquals((int) BBSUtil.FACE_RESOURCES[i], net.taltaria.lottery.utils.CommonUtil.getResourceId("s_" + BBSUtil.FACE_STRING[i].replace(":", "")));
            assertNotEquals(0, (int) BBSUtil.FACE_RESOURCES[i]);
        }
    }

    @Test
    public void whiteListIsReadFromTheStoredReplyAndEmptyWhenUnreadable() {
        Context context = RuntimeEnvironment.getApplication();
        // With nothing stored yet, the result is an empty list, not null.
        assertEquals(Collections.emptyList(), BBSUtil.getAllWhiteList(context));
        PreferencesUtils.putString(context, "PREFERENCE_WHITELIST", "[\"1002\",\"1003\"]");
        assertEquals(Arrays.asList("1002", "1003"), BBSUtil.getAllWhiteList(context));
        // Stored text that is not JSON also gives an empty list rather than an exception.
        PreferencesUtils.putString(context, "PREFERENCE_WHITELIST", "<html>");
        assertEquals(Collections.emptyList(), BBSUtil.getAllWhiteList(context));
    }
}
