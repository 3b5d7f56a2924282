package net.taltaria.highfrequency;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.ScreenTestSupport;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared set-up of the high-frequency, expert-home and Discover tests: the stand-in server and screen helpers. */
abstract class HighFrequencyTestSupport extends ScreenTestSupport {

    StandInServer server;
    Context context;

    @Before
    public void startServer() {
        context = RuntimeEnvironment.getApplication();
        server = StandInServer.start();
        server.pointApp(context);
        // the high-frequency draw list (lotList.php) is read from this base
        PreferencesUtils.putString(context, "LOTTERY_NUMBER_BASE_URL", server.url() + "/lot/");
        // hosts built from the domain (lebi.<domain>, <lot>.<domain>) stay on this machine
        PreferencesUtils.putString(context, "DOMAIN_URL", "localhost");
        // the KPI settings were fetched just now, so screens send no KPI refresh unless a test wants it
        PreferencesUtils.putLong(context, "PREFERENCE_KPI_HOURS", System.currentTimeMillis() - 1000);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs a user in the way the account screens store one. */
    void login() {
        PreferencesUtils.putString(context, "preference_login", "{\"status\":\"1\",\"uid\":\"1001\",\"data\":[{\"uid\":\"1001\",\"lid\":\"88\","
                + "\"username\":\"lc_tester\",\"uname\":\"测试彩民\",\"password\":\"secret\",\"lebi\":\"12\"}]}");
    }

    <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    Intent intent(Class<?> screen) {
        return new Intent(context, screen);
    }
}
