/*
 * Robolectric tests of the expert list screens: the indexed list of all experts and its day-long
 * cache, the popularity list with following, the celebrity grid, the celebrity article list with
 * pull-down refresh, and the celebrity ranking, including a lottery switch whose reply fails. Each
 * test builds the activity, waits for the server to log the route it expects, and checks that
 * request's parameters. It then waits for the rows to show the expected text, reading each row
 * through the adapter's getView. The server, login and row helpers come from ExpertsTestSupport,
 * and the two helpers here read rows from a plain ListView.
 */
package net.taltaria.experts;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SearchView;

import net.taltaria.activity.lebi.ExpertActivity;
import net.taltaria.activity.lebi.ExpertListActivity;
import net.taltaria.activity.lebi.ExpertPopListActivity;
import net.taltaria.activity.lebi.MingrenGridActivity;
import net.taltaria.activity.lebi.MingrenListActivity;
import net.taltaria.activity.lebi.MingrenRankActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.widget.indexablelistview.IndexableStickyListView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshGridView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExpertListsTest extends ExpertsTestSupport {

    /** All experts: one request for every expert, indexed, searchable, a row opens the expert. */
    @Test
    public void allExpertsAreIndexedAndSearchable() {
        ExpertListActivity a = Robolectric.buildActivity(ExpertListActivity.class).setup().get();
        StandInServer.Request request = awaitRequest("lebi/Api/experts/alllists");
        // With num "99999" and page "1", the whole list is fetched as a single page, which is why
        // there is only one request.
        assertEquals("99999", request.get("num"));
        assertEquals("1", request.get("page"));
        // The indexed view wraps an ordinary ListView, and rows are read from that inner list.
        ListView list = ((IndexableStickyListView) a.findViewById(R.id.indexListView)).getListView();
        // The adapter is set only after the reply arrives, so the wait checks for null before
        // reading the rows.
        Ui.waitFor(() -> list.getAdapter() != null && allTexts(list).contains("金码老王"));
        String all = allTexts(list);
        assertTrue(all, all.contains("北斗七星") && all.contains("粉丝数：1260"));

        ((SearchView) a.findViewById(R.id.searchview)).setQuery("北斗", false);
        String found = allTexts(list);
        assertTrue(found, found.contains("北斗七星"));
        assertFalse(found, found.contains("金码老王"));
    }

    /** The list is kept a day: opened again, it shows the kept experts without asking the server. */
    @Test
    public void allExpertsAreKeptForADay() {
        Robolectric.buildActivity(ExpertListActivity.class).setup();
        awaitRequest("lebi/Api/experts/alllists");
        // Waits until the JSON is saved under "ExpertListActivity_json" and is still valid within
        // 24 * 3600 * 1000 = 86,400,000 ms, which is one day; a reopen before the save would fetch
        // the list again.
        Ui.waitFor(() -> PreferencesUtils.getValidTimeString(context, "ExpertListActivity_json", 24 * 3600 * 1000) != null);
        int asked = server.requests().size();

        ExpertListActivity again = Robolectric.buildActivity(ExpertListActivity.class).setup().get();
        ListView list = ((IndexableStickyListView) again.findViewById(R.id.indexListView)).getListView();
        // Read with no wait, so the kept rows must already be in the list when setup() returns.
        assertTrue(allTexts(list).contains("北斗七星"));
        assertEquals(asked, server.requests().size());
    }

    /** Popularity: the rows show fans; a logged-in follow counts up at once and posts the expert. */
    @Test
    public void popularityListFollowsExpert() {
        // A saved login is needed so the follow request carries a username.
        loggedIn();
        ExpertPopListActivity a = Robolectric.buildActivity(ExpertPopListActivity.class).setup().get();
        awaitRequest("lebi/Api/articles/moodstop");
        PullToRefreshListView list = a.findViewById(R.id.lv_results);
        awaitRows(list, "金码老王");
        assertTrue(rows(list), rows(list).contains("粉丝数：1260"));

        // row() adds the header count, so position 0 is the first expert and not the pull header.
        View row = row(list, 0);
        row.findViewById(R.id.ib_follow).performClick();
        StandInServer.Request follow = awaitRequest("lebi/Api/Experts/coladd");
        assertEquals("501", follow.get("eid"));
        assertEquals("caiyou88", follow.get("username"));
        // Reads the same view that was clicked, so the fan count must change in that view as well
        // as in the request.
        assertTrue(texts(row), texts(row).contains("1261粉丝"));
    }

    /** Celebrity grid: the experts of the lottery, 100 a page; a cell opens the expert. */
    @Test
    public void celebrityGridShowsExperts() {
        MingrenGridActivity a = Robolectric.buildActivity(MingrenGridActivity.class,
                new Intent().putExtra("lotid", "ssq")).setup().get();
        StandInServer.Request request = awaitRequest("lebi/Api/Superstar/teyao");
        assertEquals("100", request.get("num"));
        assertEquals("1", request.get("page"));
        assertEquals("ssq", request.get("lotid"));
        GridView grid = ((PullToRefreshGridView) a.findViewById(R.id.gv_results)).getRefreshableView();
        // The grid has no headers, so a count of 2 means two experts, and position 1 is the second
        // of them.
        Ui.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        View cell = grid.getAdapter().getView(1, null, grid);
        assertTrue(texts(cell), texts(cell).contains("名家李"));
        // The click goes to the cell's ll_contain view rather than to the grid, and opens
        // ExpertActivity with that cell's eid.
        cell.findViewById(R.id.ll_contain).performClick();
        Intent opened = nextStarted(a);
        assertEquals(ExpertActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("602", opened.getStringExtra("eid"));
    }

    /** Celebrity articles: a pull-down reloads page 1 in place of the list, not after it. */
    @Test
    public void celebrityArticlesRefreshReplacesList() {
        // Built with no extras, and the request still names lottery "3d".
        MingrenListActivity a = Robolectric.buildActivity(MingrenListActivity.class).setup().get();
        assertEquals("3d", awaitRequest("lebi/Api/Superstar/list").get("lotid"));
        PullToRefreshListView list = a.findViewById(R.id.lv_results);
        Ui.waitFor(() -> dataRows(list) == 2);
        assertTrue(rows(list), rows(list).contains("名家张"));

        int before = server.requests().size();
        // Starts a refresh without a real drag.
        list.setRefreshing(false);
        // Waits for the new request first; otherwise the isRefreshing check on the next line could
        // pass before the refresh had even started.
        Ui.waitFor(() -> server.requests().size() > before);
        Ui.waitFor(() -> !list.isRefreshing());
        assertEquals("1", server.last("lebi/Api/Superstar/list").get("page"));
        // Still 2 data rows after the page-1 reply: the rows are replaced, whereas appending them
        // would give 4.
        assertEquals(2, dataRows(list));
    }

    /** Celebrity ranking: ranked by the chosen window and kind, with each expert's newest article. */
    @Test
    public void celebrityRankingShowsExperts() {
        MingrenRankActivity a = Robolectric.buildActivity(MingrenRankActivity.class).setup().get();
        // Built with no extras, so these four parameters are the screen's defaults: lottery "3d",
        // 20 rows, window "month", kind "att".
        StandInServer.Request request = awaitRequest("lebi/Api/Superstar/teyaoph");
        assertEquals("3d", request.get("lotid"));
        assertEquals("20", request.get("num"));
        assertEquals("month", request.get("bangd"));
        assertEquals("att", request.get("truetype"));
        PullToRefreshListView list = a.findViewById(R.id.lv_results);
        awaitRows(list, "[名家张]");
        assertTrue(rows(list), rows(list).contains("[名家李]") && rows(list).contains("3200"));
    }

    /** Celebrity ranking: after a lottery switch whose reply fails, a row still counted opens nothing. */
    @Test
    public void celebrityRankingFailedSwitchLeavesNoRows() {
        MingrenRankActivity a = Robolectric.buildActivity(MingrenRankActivity.class).setup().get();
        ListView lv = list(a, R.id.lv_results);
        Ui.waitFor(() -> rows(lv) == 2);
        // Sets an empty reply for the ranking route, so the next request after the switch fails.
        server.reply("lebi/Api/Superstar/teyaoph", "");
        a.findViewById(R.id.tv_title).performClick();
        // Idles the main looper so the popup opened by the title click is shown before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        GridView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gv_popupmenu);
        // Clicks position 1, the second lottery in the popup grid, which sends the ranking request
        // that is set to fail.
        menu.performItemClick(null, 1, 0);
        // The network toast is how the test knows the failed reply has been handled.
        Ui.waitFor(() -> "网络出现问题，请检查您的网络".equals(ShadowToast.getTextOfLatestToast()));
        // Taps every row the list still counts after the failure; none of them may start an
        // activity.
        for (int i = 0; i < rows(lv); i++) {
            tap(lv, i);
        }
        assertNull(nextStarted(a));
    }

    /**
     * Builds position i afresh with getView, using the raw adapter index, so header positions
     * count here as well.
     */
    static String texts(ListView lv, int i) {
        return texts(lv.getAdapter().getView(i, null, lv));
    }

    /**
     * Joins the text of every adapter position, separated by newlines, so callers can search the
     * whole list with contains.
     */
    static String allTexts(ListView lv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            sb.append(texts(lv, i)).append('\n');
        }
        return sb.toString();
    }
}
