package net.taltaria.d;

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

/** Shared set-up of the draw, chart and article tests: the stand-in server and a few screen helpers. */
abstract class DTestSupport {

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

    static ListView list(Activity a, int id) {
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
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

    static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
