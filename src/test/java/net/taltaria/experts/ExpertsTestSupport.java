package net.taltaria.experts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.ScreenTestSupport;
import net.taltaria.testing.Ui;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the lebi tests: the stand-in server, a logged-in user and a few screen helpers. */
abstract class ExpertsTestSupport extends ScreenTestSupport {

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

    /** A saved login as the app keeps it after logging in. */
    void loggedIn() {
        PreferencesUtils.putString(context, "preference_login",
                "{\"status\":\"1\",\"user\":{\"uid\":\"10086\",\"username\":\"caiyou88\",\"password\":\"abc12345\"}}");
    }

    /** Waits for the server to log a request whose route ends with routeEnd. */
    StandInServer.Request awaitRequest(String routeEnd) {
        Ui.waitFor(() -> server.last(routeEnd) != null);
        return server.last(routeEnd);
    }

    /** Waits until the screen shows the text somewhere. */
    static void awaitText(Activity a, String text) {
        Ui.waitFor(() -> find(a.getWindow().getDecorView(), text) != null);
    }

    /** The texts of the list's rows, joined. */
    static String rows(PullToRefreshListView list) {
        ListView lv = list.getRefreshableView();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            sb.append(texts(lv.getAdapter().getView(i, null, lv))).append('\n');
        }
        return sb.toString();
    }

    /** The number of data rows (the pull header and footers left out). */
    static int dataRows(PullToRefreshListView list) {
        ListView lv = list.getRefreshableView();
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** The i-th data row, as the list draws it. */
    static View row(PullToRefreshListView list, int i) {
        ListView lv = list.getRefreshableView();
        return lv.getAdapter().getView(lv.getHeaderViewsCount() + i, null, lv);
    }

    /** Waits until the list's rows show the text; fails with what they show. */
    static void awaitRows(PullToRefreshListView list, String text) {
        try {
            Ui.waitFor(() -> rows(list).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("rows do not show " + text + ": " + rows(list));
        }
    }

    static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + " ";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The newest dialog once it shows the given text. */
    static Dialog awaitDialog(String text) {
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && contains(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the button of the newest dialog that reads the given text. */
    static void clickInDialog(String text) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        button.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static boolean contains(View v, String text) {
        return texts(v).contains(text);
    }
}
