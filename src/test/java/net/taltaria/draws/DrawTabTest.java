/*
 * Tests the draw tab fragment, hosted in a bare FragmentActivity, and the desktop draw list
 * screen. The tab fills ll_container with title and grid pairs for three groups: favourites, the
 * lottery draws from api/lot/kj/all, and the football results from api/dg/info/getslist. openTab
 * waits until both replies have been applied. Tests check group titles with their counts, which
 * screen an item opens, that a collected lottery survives a new visit, and that a draw list reply
 * sent as an error object leaves the rest of the tab or list in place.
 */
package net.taltaria.draws;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.lotterynumber.activity.LotteryNumberListActivity;
import net.taltaria.lottery.modules.lotterynumber2.activity.LotteryNumberJCListActivity;
import net.taltaria.lottery.modules.lotterynumber2.activity.LotteryNumberSingleListActivity;
import net.taltaria.lottery.modules.lotterynumber2.fragment.LotteryNumberFragment;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumber;
import net.taltaria.lottery.utils.MD5Util;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The draw tab (开奖): latest draws in groups, favourites, football results. */
@RunWith(RobolectricTestRunner.class)
public class DrawTabTest extends DrawsTestSupport {

    /**
     * Rebuilt on each openTab, so a second call replaces the earlier host.
     */
    private FragmentActivity host;
    private LinearLayout groups;

    private void openTab() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be looked up right after.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LotteryNumberFragment.getInstance(null)).commitNow();
        groups = host.findViewById(R.id.ll_container);
        // three titles and three grids once both replies are in
        Ui.waitFor(() -> server.last("api/dg/info/getslist") != null && groups.getChildCount() == 6
                && text(groups.getChildAt(4), R.id.tv_title).contains("竞彩/足彩"));
    }

    private LCGridView grid(int group) {
        // Group n has its grid at child 2n+1, right after its title at 2n.
        return groups.getChildAt(group * 2 + 1).findViewById(R.id.gridview);
    }

    @Test
    public void showsLatestDrawsInGroupsAndOpensOne() {
        openTab();
        // The token sent is that string passed through MD5 twice.
        assertEquals(MD5Util.md5(MD5Util.md5("YOUR_API_TOKEN_SECRET")), server.last("api/lot/kj/all").get("token"));
        assertEquals("▷ 我的收藏(0)", text(groups.getChildAt(0), R.id.tv_title));
        // The number in brackets is the count of entries in the group.
        assertEquals("▷ 福彩/体彩(8)", text(groups.getChildAt(2), R.id.tv_title));
        assertEquals("▷ 竞彩/足彩(2)", text(groups.getChildAt(4), R.id.tv_title));
        LCGridView lotteries = grid(1);
        // Item 1 of the 福彩/体彩 grid is ssq, issue 2026144.
        assertEquals("2026144", ((LotteryNumber) lotteries.getAdapter().getItem(1)).getIssue());

        lotteries.performItemClick(null, 1, 1);
        Intent opened = nextStarted(host);
        assertEquals(LotteryNumberSingleListActivity.class.getName(), opened.getComponent().getClassName());
        // A lottery item opens its draw history with the whole LotteryNumber as a serializable
        // extra.
        assertEquals("ssq", ((LotteryNumber) opened.getSerializableExtra("lotteryNumber")).getLotid());

        grid(2).performItemClick(null, 1, 1);
        opened = nextStarted(host);
        assertEquals(LotteryNumberJCListActivity.class.getName(), opened.getComponent().getClassName());
        // A football item opens the football list for its date.
        assertEquals("2026-12-14", opened.getStringExtra("date"));
    }

    @Test
    public void collectingPutsTheLotteryIntoFavouritesAndKeepsIt() {
        openTab();
        // Long-clicking item 0, which is 3d, opens the collect dialog, and its neutral button
        // collects.
        grid(1).getOnItemLongClickListener().onItemLongClick(grid(1), null, 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Runs the posted refresh so the favourites group shows the new entry.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("▷ 我的收藏(1)", text(groups.getChildAt(0), R.id.tv_title));
        assertEquals("3d", ((LotteryNumber) grid(0).getAdapter().getItem(0)).getLotid());

        // a new visit to the tab still lists it
        openTab();
        // The new host reads the favourite back from storage.
        assertEquals("▷ 我的收藏(1)", text(groups.getChildAt(0), R.id.tv_title));
    }

    /** 开奖公告 from the home desktop: the latest draws show on screen, in rows with a height. */
    @Test
    public void desktopDrawListShowsTheDraws() {
        LotteryNumberListActivity screen = start(LotteryNumberListActivity.class, intent(LotteryNumberListActivity.class));
        ListView lv = list(screen, R.id.listView_awardDetail);
        // Waits for the request and for at least one data row below the headers to be laid out.
        Ui.waitFor(() -> server.last("lot/KJdata") != null && lv.getLastVisiblePosition() >= lv.getHeaderViewsCount());
        // Child views are indexed from the first visible position, so the first data row is at the
        // header count minus that position.
        View first = lv.getChildAt(lv.getHeaderViewsCount() - lv.getFirstVisiblePosition());
        // A positive height shows that the row was actually measured and laid out.
        assertTrue(first.getHeight() > 0);
        assertEquals("2026340期", text(first, R.id.tv_term_no));
        // the high-frequency row follows the draws, with no network error on the way
        Ui.waitFor(() -> rows(lv) == 4 || ShadowToast.getTextOfLatestToast() != null);
        // Either outcome ends the wait, and this then rules out the network-error toast.
        assertNotEquals("网络出现问题，请检查您的网络", ShadowToast.getTextOfLatestToast());
    }

    /** A draw list reply that is an error object, not a list, leaves the tab showing the other groups. */
    @Test
    public void aDrawListReplyThatIsNotAListKeepsTheTab() {
        // An error object in place of a list drops the lottery group from the tab.
        server.reply("api/lot/kj/all", "{\"status\":\"-1\",\"message\":\"busy\"}");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LotteryNumberFragment.getInstance(null)).commitNow();
        groups = host.findViewById(R.id.ll_container);
        // Four children mean only favourites and football, so the football group moves up to index
        // 2.
        Ui.waitFor(() -> groups.getChildCount() == 4);
        assertEquals("▷ 竞彩/足彩(2)", text(groups.getChildAt(2), R.id.tv_title));
    }

    /** A draw list reply that is an error object, not a list: the high-frequency draws still show. */
    @Test
    public void desktopDrawListOutlivesAReplyThatIsNotAList() {
        // With the draw list reply being an error object, the high-frequency request is still
        // made.
        server.reply("lot/KJdata", "{\"status\":\"-1\",\"message\":\"busy\"}");
        LotteryNumberListActivity screen = start(LotteryNumberListActivity.class, intent(LotteryNumberListActivity.class));
        ListView lv = list(screen, R.id.listView_awardDetail);
        // One row is left, the high-frequency one.
        Ui.waitFor(() -> rows(lv) == 1);
    }
}
