package net.taltaria.lottery.modules.bbs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.bbs.model.BBSThreadList;
import net.taltaria.lottery.modules.bbs.model.BoardItem;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static net.taltaria.lottery.modules.bbs.activity.ForumLogin.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BBSListActivityTest {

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
     * Carries only fid 101, under the same BoardItem key that the home screen uses when it opens a
     * board.
     */
    private BBSListActivity open() {
        BoardItem board = new BoardItem();
        board.setFid("101");
        Intent intent = new Intent(context, BBSListActivity.class).putExtra("BoardItem", board);
        return Robolectric.buildActivity(BBSListActivity.class, intent).setup().get();
    }

    private static ListView rows(Activity activity) {
        // The pull-to-refresh widget wraps the ListView that holds the rows.
        return ((PullToRefreshListView) activity.findViewById(R.id.listView_threadlist)).getRefreshableView();
    }

    /** The thread rows without the list's own header rows. */
    private static ListAdapter threads(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // Unwrapping makes position 0 the first thread; without it, header rows would shift every
        // position that title() reads.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The thread-list requests of the board's pages (the summary request carries no page). */
    private long listLoads() {
        return server.requests().stream().filter(r -> r.route.equals("api/bbs/forum") && r.get("page") != null).count();
    }

    private StandInServer.Request listLoad(String sort) {
        // Returns the first recorded forum request with the given sort, or null when none was
        // sent.
        return server.requests().stream().filter(r -> r.route.equals("api/bbs/forum") && sort.equals(r.get("sort"))).findFirst().orElse(null);
    }

    private static String title(ListView list, int position) {
        // Each row is built fresh through getView with no recycled view, so the text is what the
        // adapter binds for that position.
        return ((TextView) threads(list).getView(position, null, list).findViewById(R.id.tv_thread_title)).getText().toString();
    }

    @Test
    public void showsTheBoardsSortsCategoriesAndThreadsAndPostsANewThread() {
        login(context, "1001", "13800000000");
        BBSListActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.pager);
        // More than three thread rows means the first page has been bound to the list.
        Ui.waitFor(() -> pager.getAdapter() != null && activity.findViewById(R.id.listView_threadlist) != null
                && threads(rows(activity)).getCount() > 3);
        // Only the summary request is marked summary=true, and it must carry the board's fid.
        assertEquals("101", server.requests().stream().filter(r -> "true".equals(r.get("summary"))).findFirst().get().get("fid"));
        assertEquals("福彩3D", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Six tabs are expected, and the titles at 0 and 3 pin their order.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("最新回复", pager.getAdapter().getPageTitle(0));
        assertEquals("技巧", pager.getAdapter().getPageTitle(3));

        StandInServer.Request list = listLoad("lastpost");
        assertEquals("101", list.get("fid"));
        assertEquals("1", list.get("page"));
        ListView rows = rows(activity);
        assertEquals(4, threads(rows).getCount());
        assertEquals("本版规则", title(rows, 0));
        assertEquals("3D每日推荐汇总", title(rows, 1));
        assertEquals("今晚3D看好组六", title(rows, 2));

        // Signed in, the post button starts the composer for a result with type 0 and the board's
        // thread list, whose forum holds fid 101.
        activity.findViewById(R.id.bt_post).performClick();
        Intent post = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BBSPostsActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(0, post.getIntExtra("type", -1));
        assertEquals("101", ((BBSThreadList) post.getSerializableExtra("bbsThreadList")).getForum().getFid());
    }

    @Test
    public void onlyAPostedThreadReloadsTheList() {
        BBSListActivity activity = open();
        // Opening the board makes two page-carrying loads; later checks compare against this
        // baseline.
        Ui.waitFor(() -> listLoads() == 2 && threads(rows(activity)).getCount() > 3);

        activity.findViewById(R.id.bt_post).performClick();
        // Signed out, the same button starts the login screen for a result instead of the
        // composer.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("net.taltaria.lottery.modules.loginregister.activity.LoginActivity", login.getComponent().getClassName());

        login(context, "1001", "13800000000");
        activity.findViewById(R.id.bt_post).performClick();
        Intent post = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled composer must leave the count at 2, which the assertion after the wait
        // checks.
        shadowOf(activity).receiveResult(post, Activity.RESULT_CANCELED, null);
        Ui.waitFor(() -> true);
        assertEquals(2, listLoads());

        activity.findViewById(R.id.bt_post).performClick();
        post = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Only RESULT_OK triggers one more page load, and that load uses sort lastpost.
        shadowOf(activity).receiveResult(post, Activity.RESULT_OK, new Intent());
        Ui.waitFor(() -> listLoads() == 3);
        assertEquals("lastpost", server.last("api/bbs/forum").get("sort"));
    }
}
