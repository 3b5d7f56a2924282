package net.taltaria.lottery.modules.bbs.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.bbs.model.BoardItem;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static net.taltaria.lottery.modules.bbs.activity.ForumLogin.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BBSHomeActivityTest {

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

    @Test
    public void showsBoardGroupsAnnouncementAndUnreadCountAndOpensABoard() {
        login(context, "1001", "13800000000");
        BBSHomeActivity activity = Robolectric.buildActivity(BBSHomeActivity.class).setup().get();
        LinearLayout container = activity.findViewById(R.id.ll_container);
        // Titles are read from children 0 and 2 and a board grid from child 3, so the count of 6
        // and these indexes pin the group layout; the announcement and badge are part of the
        // condition because the assertions below read them.
        Ui.waitFor(() -> container.getChildCount() == 6 && activity.findViewById(R.id.fl_announcement).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.bd_message_count).getVisibility() == View.VISIBLE);
        assertEquals("▷ 我的收藏(0)", ((TextView) container.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("▷ 彩票讨论(2)", ((TextView) container.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.bd_message_count)).getText().toString());
        // The unread-count request must carry the signed-in uid.
        assertEquals("1001", server.last("message/countNewMessages").get("uid"));

        GridView boards = container.getChildAt(3).findViewById(R.id.gridview);
        // populateItems lays out the grid's children in Robolectric; without it getChildAt(0)
        // returns null and the click passes no view.
        shadowOf(boards).populateItems();
        boards.performItemClick(boards.getChildAt(0), 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BBSListActivity.class.getName(), started.getComponent().getClassName());
        // The clicked board travels under the BoardItem extra; fid 101 and lotid 3d belong to the
        // first board of the grid at child 3.
        BoardItem board = (BoardItem) started.getSerializableExtra("BoardItem");
        assertEquals("101", board.getFid());
        assertEquals("3d", board.getLotid());
    }

    @Test
    public void longPressCollectsABoardIntoTheFavouritesGroup() {
        BBSHomeActivity activity = Robolectric.buildActivity(BBSHomeActivity.class).setup().get();
        LinearLayout container = activity.findViewById(R.id.ll_container);
        Ui.waitFor(() -> container.getChildCount() == 6);
        GridView boards = container.getChildAt(3).findViewById(R.id.gridview);
        shadowOf(boards).populateItems();
        // The listener is called directly for position 1; it opens an alert dialog whose neutral
        // button collects the board.
        boards.getOnItemLongClickListener().onItemLongClick(boards, boards.getChildAt(1), 1, 1);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(android.app.AlertDialog.BUTTON_NEUTRAL).performClick();
        // Collecting raises the favourites count from 0 to 1 and stores the board flagged
        // "collect":true under PreferenceBBSBoard.
        Ui.waitFor(() -> ((TextView) container.getChildAt(0).findViewById(R.id.tv_title)).getText().toString().equals("▷ 我的收藏(1)"));
        assertTrue(PreferencesUtils.getString(activity, "PreferenceBBSBoard").contains("\"collect\":true"));
    }

    @Test
    public void phoneBindingIsNotAskedOfAWhitelistedUser() {
        // The whitelist is written as a JSON array of uids before login and before the screen is
        // built, and this uid logs in with an empty second argument.
        PreferencesUtils.putString(context, "PREFERENCE_WHITELIST", "[\"1002\"]");
        login(context, "1002", "");
        Robolectric.buildActivity(BBSHomeActivity.class).setup();
        // Any dialog fails the test, so this relies on Robolectric clearing the latest dialog
        // between tests.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
