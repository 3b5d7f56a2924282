/*
 * Tests the automatic login that LCBaseActivity runs and the login callback of LCBaseFragment.
 * setUp stores a user under preference_user before each test. PlainActivity and PlainFragment add
 * nothing, so any behaviour seen comes from the base classes. The once-a-day rule is observed
 * through preference_login_day, which becomes today's date after an automatic login.
 */
package net.taltaria.lottery.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LCBaseActivityTest {

    /** The smallest screen on the base class. */
    public static class PlainActivity extends LCBaseActivity {
    }

    /** The smallest fragment on the base class. */
    public static class PlainFragment extends LCBaseFragment {
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        server.pointApp(context);
        // The stored user JSON that the activity logs in with automatically. noStoredUserNoLogin
        // overwrites it with an empty string.
        PreferencesUtils.putString(context, "preference_user",
                "{\"uid\":\"10086\",\"username\":\"caiyou88\",\"password\":\"5f4dcc3b5aa7\"}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Gives a request that would be sent time to reach the server. */
    private static void settle() throws InterruptedException {
        // A fixed half-second pause, since a request that is never sent gives nothing to wait for.
        // The waitFor with an already-true condition adds one pass through Ui.waitFor before the
        // caller reads the server.
        Thread.sleep(500);
        Ui.waitFor(() -> true);
    }

    @Test
    public void storedUserIsLoggedInOncePerDay() throws InterruptedException {
        // A past date, so today's login is due when the activity starts.
        PreferencesUtils.putString(context, "preference_login_day", "2020-01-01");
        Robolectric.buildActivity(PlainActivity.class).setup();
        String today = TimeUtils.getCurrentTimeInString(TimeUtils.DATE_FORMAT_DATE);
        // The stored day changing to today's date, in the DATE_FORMAT_DATE form, shows that the
        // login ran.
        Ui.waitFor(() -> today.equals(PreferencesUtils.getString(context, "preference_login_day")));
        StandInServer.Request login = server.last("Login/login");
        assertEquals("caiyou88", login.get("username"));
        // The login request carries the stored username and type=auto.
        assertEquals("auto", login.get("type"));

        // the same day: no second login
        int before = server.requests().size();
        Robolectric.buildActivity(PlainActivity.class).setup();
        settle();
        // Counts every recorded request, not just logins, so a second activity on the same day may
        // send nothing at all.
        assertEquals(before, server.requests().size());
    }

    @Test
    public void noStoredUserNoLogin() throws InterruptedException {
        // With an empty stored user, no login request may be sent.
        PreferencesUtils.putString(context, "preference_user", "");
        Robolectric.buildActivity(PlainActivity.class).setup();
        settle();
        assertNull(server.last("Login/login"));
    }

    @Test
    public void aFragmentsLoginListenerHearsTheLoggedInUser() {
        PlainActivity activity = Robolectric.buildActivity(PlainActivity.class).setup().get();
        PlainFragment fragment = new PlainFragment();
        // commitNow attaches the fragment, so gotoLogin can start an activity for result through
        // it.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "plain").commitNow();
        List<String> heard = new ArrayList<>();
        fragment.gotoLogin(new LoginListener() {
            public void onLoginSuccess(User user) {
                heard.add(user.getUsername());
            }

            public void onLoginFailed(String failMessage) {
                heard.add(failMessage);
            }
        });
        // The intent started for result. It is fed back below to deliver the result to the
        // fragment.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The login outcome is read from preference_login, not from the result intent, which is
        // null here. The stored value is status 1 with a user object.
        PreferencesUtils.putString(context, "preference_login", "{\"status\":\"1\",\"user\":{\"uid\":\"10086\",\"username\":\"caiyou88\",\"password\":\"5f4dcc3b5aa7\"}}");
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        // Exactly one callback must arrive: the success callback, carrying the stored username.
        assertEquals(1, heard.size());
        assertEquals("caiyou88", heard.get(0));
    }
}
