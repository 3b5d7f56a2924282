/*
 * Tests BBSDetailActivity, the thread screen, opened on thread 6001 by logged-in user 1001. setUp
 * waits until the follow state has been requested and shown as not following, so each test starts
 * from a loaded thread. The helpers look in the activity first and then in rows built from the
 * list adapter, because the thread header is part of the list. menu searches the window's view
 * tree for the five-entry popup list.
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import net.taltaria.common.R;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static net.taltaria.lottery.modules.bbs.activity.ForumLogin.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BBSDetailActivityTest {

    private StandInServer server;
    private Context context;
    private BBSDetailActivity activity;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        server = StandInServer.start();
        server.pointApp(context);
        login(context, "1001", "13800000000");
        // The tid extra selects the thread to load.
        activity = Robolectric.buildActivity(BBSDetailActivity.class, new Intent(context, BBSDetailActivity.class).putExtra("tid", "6001")).setup().get();
        // Waits for both the request and the label, so the follow state has been applied and not
        // just requested.
        Ui.waitFor(() -> server.last("user/isFollowing") != null && text(R.id.tv_follow).equals("+ 关注"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The view on screen, or in the list's rows (the thread header is a list header). */
    private View find(int id) {
        // The header views are not found in the activity itself, so the lookup falls through to
        // the loop below.
        View view = activity.findViewById(id);
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lv_comments)).getRefreshableView();
        // Builds each adapter row with a null convertView and searches it. The loop stops at the
        // first hit and returns null if no row has the id.
        for (int i = 0; view == null && i < list.getAdapter().getCount(); i++) {
            view = list.getAdapter().getView(i, null, list).findViewById(id);
        }
        return view;
    }

    private String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    /** A row of the thread as the list draws it, found by its author. */
    private View row(String author) {
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lv_comments)).getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            TextView name = row.findViewById(R.id.tv_name);
            // tv_floor marks a post row. Without this check, the header row's tv_name could match
            // the thread author.
            if (row.findViewById(R.id.tv_floor) != null && name != null && author.equals(name.getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void showsTheThreadWithItsPostsAndTheAuthorsFollowState() {
        StandInServer.Request read = server.last("api/bbs/thread");
        assertEquals("6001", read.get("tid"));
        // The first load requests page 1 in ascending order.
        assertEquals("asc", read.get("sort"));
        assertEquals("1", read.get("page"));
        // The follow state is requested for the thread author, uid 1003.
        assertEquals("1003", server.last("user/isFollowing").get("uid"));
        assertEquals("福彩3D", text(R.id.tv_title));
        assertEquals("老彩民", text(R.id.tv_name));
        View reply = row("数据控");
        assertNotNull(reply);
        // The reply is shown as the second floor.
        assertEquals("2楼", ((TextView) reply.findViewById(R.id.tv_floor)).getText().toString());
    }

    @Test
    public void favouriteFollowAndCoinsGoToTheServerAndShowOnScreen() {
        // The favourite count starts at 2 in the server's data, and tapping the star must raise it
        // to 3.
        assertEquals("2", text(R.id.bd_star_count));
        activity.findViewById(R.id.ib_star).performClick();
        Ui.waitFor(() -> text(R.id.bd_star_count).equals("3"));
        assertEquals("6001", server.last("user/favThread").get("tid"));

        // ll_follow sits in the list header, so it is reached through find.
        find(R.id.ll_follow).performClick();
        Ui.waitFor(() -> text(R.id.tv_follow).equals("√ 已关注"));
        assertEquals("1003", server.last("user/followUser").get("uid"));

        // The coins go to post 7003, the reply by the named user.
        row("数据控").findViewById(R.id.ll_goldcoin).performClick();
        Ui.waitFor(() -> "赠送魔币成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("7003", server.last("thread/sendMobi").get("pid"));
    }

    @Test
    public void copyOnTheThreadsHeaderRowCopiesNothing() {
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lv_comments)).getRefreshableView();
        // Long-presses position 1, the thread's header row, with a null view, then selects menu
        // item 0. Nothing may reach the clipboard.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        activity.onContextItemSelected(new RoboMenuItem(0));
        // getPrimaryClip stays null when nothing was copied.
        assertNull(((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip());
    }

    @Test
    public void authorOnlyAndDescendingFiltersAndAReportReachTheServer() {
        // Both filters are toggled before waiting. The latest thread request must carry sort=desc
        // and authorid 1003.
        activity.findViewById(R.id.itb_only_author).performClick();
        activity.findViewById(R.id.itb_resort).performClick();
        Ui.waitFor(() -> "desc".equals(server.last("api/bbs/thread").get("sort")));
        assertEquals("1003", server.last("api/bbs/thread").get("authorid"));

        activity.findViewById(R.id.ib_more).performClick();
        ListView menu = menu(activity.getWindow().getDecorView());
        // Entry index 4 of the five-entry menu opens the report dialog.
        menu.performItemClick(menu.getChildAt(4), 4, 4);
        AlertDialog report = ShadowAlertDialog.getLatestAlertDialog();
        ((RadioButton) report.getWindow().findViewById(R.id.rb_3)).setChecked(true);
        // Checking rb_3 sets the reason that the report request sends.
        report.getWindow().findViewById(R.id.dialog_ok).performClick();
        Ui.waitFor(() -> "举报成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("恶意灌水", server.last("user/reportPost").get("reason"));
        assertEquals("6001", server.last("user/reportPost").get("tid"));
    }

    /** The "more" menu's list (five entries) among the window's views. */
    private static ListView menu(View view) {
        // Returns the first ListView with exactly five rows, searching depth first. Another
        // five-row list earlier in the tree would be returned instead.
        if (view instanceof ListView && ((ListView) view).getAdapter() != null && ((ListView) view).getAdapter().getCount() == 5) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = menu(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
