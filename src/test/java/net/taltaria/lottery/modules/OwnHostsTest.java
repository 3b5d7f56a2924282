/*
 * Drives three screens against the StandInServer: the forum search, the hot board on the expert
 * home, and a forum board opened from the forum home. The helper last picks the most recent
 * request whose route equals the given one. The helper rows counts only a list's own rows, leaving
 * out headers and footers, so the counts match the number of items in the server's reply.
 */
package net.taltaria.lottery.modules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import net.taltaria.activity.lebinew.LebiMainActivity;
import net.taltaria.common.R;
import net.taltaria.lottery.modules.bbs.activity.BBSHomeActivity;
import net.taltaria.lottery.modules.bbs.activity.BBSLesouActivity;
import net.taltaria.lottery.modules.bbs.activity.BBSListActivity;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.widget.HorizontalListView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.cqssc.CQSSCArticle;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app's own https hosts (stubs/hosts) reach the stand-in server: forum search, the hot board, API requests after the host check. */
@RunWith(RobolectricTestRunner.class)
public class OwnHostsTest {

    private StandInServer server;
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        server = StandInServer.start();
        server.pointApp(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The reduce keeps the later of each pair, which leaves the last match. It returns null if the
     * route was never requested. Routes must match exactly.
     */
    private StandInServer.Request last(String route) {
        return server.requests().stream().filter(r -> r.route.equals(route)).reduce((a, b) -> b).orElse(null);
    }

    private static ListView list(Activity screen, int id) {
        // The screens use PullToRefreshListView wrappers. The ListView inside holds the adapter,
        // headers and footers.
        return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
    }

    /** The rows a list shows, headers and footers aside. */
    private static int rows(ListView list) {
        // Without an adapter the result is 0. Example: two results with one header and one footer
        // give getCount 4 and rows 2.
        return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void forumSearchShowsTheResultsAndSuggestionsOfTheKeyword() {
        BBSLesouActivity search = Robolectric.buildActivity(BBSLesouActivity.class).setup().get();
        ListView list = list(search, R.id.lv_result);
        AutoCompleteTextView keyword = search.findViewById(R.id.et_search);
        keyword.setText("胆码", false); // the screen asks for suggestions; the widget's own filtering would wait for the next key
        // Waits for three suggestions. The one at index 1 is checked next.
        Ui.waitFor(() -> keyword.getAdapter().getCount() == 3);
        assertEquals("胆码推荐", keyword.getAdapter().getItem(1));
        // The suggestion request carries the typed keyword as term.
        assertEquals("胆码", last("s/term").get("term"));

        // The search button sends route s with k set to the keyword and sort=score.
        search.findViewById(R.id.bt_search).performClick();
        Ui.waitFor(() -> rows(list) == 2);
        assertEquals("胆码", last("s").get("k"));
        assertEquals("score", last("s").get("sort"));
        assertEquals("搜索到2条结果", ((TextView) search.findViewById(R.id.tv_result_count)).getText().toString());
        // Adding getHeaderViewsCount skips the header rows to reach the first result.
        BBSThread first = (BBSThread) list.getItemAtPosition(list.getHeaderViewsCount());
        assertEquals("今晚3D胆码看好3", first.getSubject());
        assertEquals("老彩民", first.getAuthor());
    }

    @Test
    public void expertHomeShowsTheHotBoard() {
        // Stored before the activity is built, with a value just under the current time.
        PreferencesUtils.putLong(context, "PREFERENCE_KPI_HOURS", System.currentTimeMillis() - 1000);
        // The lotid extra in the starting intent is passed on to the hot board request.
        LebiMainActivity home = Robolectric.buildActivity(LebiMainActivity.class,
                new Intent(context, LebiMainActivity.class).putExtra("lotid", "3d")).setup().get();
        HorizontalListView board = home.findViewById(R.id.hlv_experts);
        Ui.waitFor(() -> board.getAdapter().getCount() == 3);
        CQSSCArticle first = (CQSSCArticle) board.getAdapter().getItem(0);
        assertEquals("热门王", first.getEname());
        // The fans count is read as a number, 3300.
        assertEquals(3300, first.getFans());
        // The hot board request carries fn=hot and the lotid from the intent.
        assertEquals("hot", last("lebi/mobile/tops/gettops").get("fn"));
        assertEquals("3d", last("lebi/mobile/tops/gettops").get("lotid"));
    }

    @Test
    public void aBoardOpenedAfterTheForumHomesHostCheckLoadsFromTheStandIn() {
        PreferencesUtils.putBoolean(context, "PreferencesUtils.USER.NOTICE", true);
        BBSHomeActivity home = Robolectric.buildActivity(BBSHomeActivity.class).setup().get();
        LinearLayout groups = home.findViewById(R.id.ll_container);
        // Waits for six groups and for the stored API_BASE_URL to equal ConstantsURL.API_BASE_URL.
        // Only then is a board opened, so its request is made after the host check.
        Ui.waitFor(() -> groups.getChildCount() == 6
                && ConstantsURL.API_BASE_URL.equals(PreferencesUtils.getString(context, "API_BASE_URL")));

        // The grid of the group at index 3.
        GridView boards = groups.getChildAt(3).findViewById(R.id.gridview);
        // populateItems makes the GridView create its child views, so getChildAt(0) is not null.
        shadowOf(boards).populateItems();
        boards.performItemClick(boards.getChildAt(0), 0, 0);
        // Builds the board screen from the intent the forum home started, so the extras set by the
        // click are used.
        BBSListActivity board = Robolectric.buildActivity(BBSListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Ui.waitFor(() -> board.findViewById(R.id.listView_threadlist) != null && rows(list(board, R.id.listView_threadlist)) == 4);
        ListView threads = list(board, R.id.listView_threadlist);
        // Index getHeaderViewsCount() + 2 is the third thread in the list.
        assertEquals("今晚3D看好组六", ((BBSThread) threads.getItemAtPosition(threads.getHeaderViewsCount() + 2)).getSubject());
        // The board request carries fid 101, taken from the tapped board.
        assertEquals("101", last("api/bbs/forum").get("fid"));
    }
}
