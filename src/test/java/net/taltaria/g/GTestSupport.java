package net.taltaria.g;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.stubs.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the high-frequency, expert-home and Discover tests: the stand-in server and screen helpers. */
abstract class GTestSupport {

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

    static ListView list(Activity a, int id) {
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    static ListView list(View root, int id) {
        return ((PullToRefreshListView) root.findViewById(id)).getRefreshableView();
    }

    /** The rows a list shows, headers and footers aside. */
    static int rows(ListView lv) {
        return lv.getAdapter() == null ? 0 : lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    @SuppressWarnings("unchecked")
    static <T> T row(ListView lv, int i) {
        return (T) lv.getItemAtPosition(lv.getHeaderViewsCount() + i);
    }

    /** Taps the i-th data row of a list. */
    static void tap(ListView lv, int i) {
        int position = lv.getHeaderViewsCount() + i;
        lv.performItemClick(null, position, lv.getItemIdAtPosition(position));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
