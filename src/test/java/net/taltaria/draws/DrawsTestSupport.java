package net.taltaria.draws;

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

/** Shared set-up of the draw, chart and article tests: the stand-in server and a few screen helpers. */
abstract class DrawsTestSupport extends ScreenTestSupport {

    StandInServer server;
    Context context;

    @Before
    public void startServer() {
        context = RuntimeEnvironment.getApplication();
        server = StandInServer.start();
        server.pointApp(context);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The user has accepted the notice: CommonUtil.isConnecting then reports the network. */
    void consented() {
        PreferencesUtils.putBoolean(context, "PreferencesUtils.USER.NOTICE", true);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    Intent intent(Class<?> screen) {
        return new Intent(context, screen);
    }
}
