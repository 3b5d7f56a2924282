/*
 * Checks PreferencesUtils on the Robolectric application's preferences. It covers what unset keys
 * read as, with and without a default, and how a time-stamped string expires against the window
 * the reader passes. It also checks that removeAll clears both the stored user and the notice
 * flag.
 */
package net.taltaria.lottery.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void unsetKeysReadAsNullMinusOneAndFalse() {
        // callers test getInt < 0 for "never set" and StringUtils.isEmpty for strings
        assertNull(PreferencesUtils.getString(context, "nothing"));
        assertEquals(-1, PreferencesUtils.getInt(context, "nothing"));
        assertEquals(-1L, PreferencesUtils.getLong(context, "nothing"));
        assertFalse(PreferencesUtils.getBoolean(context, "nothing"));
        // When a default is given, an unset key returns that default instead of null, -1 or false.
        assertEquals("d", PreferencesUtils.getString(context, "nothing", "d"));
        assertTrue(PreferencesUtils.getBoolean(context, "nothing", true));
    }

    @Test
    public void validTimeStringExpires() {
        // Nothing is stored yet, so even a 24-hour window returns null.
        assertNull(PreferencesUtils.getValidTimeString(context, "list_json", 24 * 3600 * 1000));
        PreferencesUtils.putValidTimeString(context, "list_json", "[1,2]");
        // Read right after storing, the value is still inside a 30-second window.
        assertEquals("[1,2]", PreferencesUtils.getValidTimeString(context, "list_json", 30 * 1000L));
        // older than the window asked for: the caller must load again
        assertNull(PreferencesUtils.getValidTimeString(context, "list_json", -1));
        // a plain putString has no time, so it is never valid
        PreferencesUtils.putString(context, "plain", "x");
        // A plain putString value returns null even with the largest possible window.
        assertNull(PreferencesUtils.getValidTimeString(context, "plain", Long.MAX_VALUE));
    }

    @Test
    public void removeAllClearsConsentAndUser() {
        PreferencesUtils.putBoolean(context, "PreferencesUtils.USER.NOTICE", true);
        PreferencesUtils.putString(context, "preference_user", "{}");
        PreferencesUtils.removeAll(context);
        assertFalse(PreferencesUtils.getBoolean(context, "PreferencesUtils.USER.NOTICE", false));
        assertNull(PreferencesUtils.getString(context, "preference_user"));
    }
}
