package net.taltaria.experts;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.taltaria.activity.fragment.CollectionsFragment;
import net.taltaria.activity.fragment.UserCenterFragment;
import net.taltaria.lebi.R;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserCentreListsTest extends ExpertsTestSupport {

    /** Adds the fragment to a screen, as the "我的" pager does. */
    static <T extends Fragment> T show(T fragment) {
        // setup drives the host activity to the resumed state, so the fragment added next goes
        // through its whole view lifecycle at once.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow is used instead of commit so that the fragment's view exists when show
        // returns, and callers can call getView on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** My follows: the followed experts, then on the forum tab the followed users. */
    @Test
    public void followsShowExpertsThenForumUsers() {
        loggedIn();
        CollectionsFragment f = show(new CollectionsFragment());
        // The first load asks for page 1 of the followed experts before any row is checked.
        assertEquals("1", awaitRequest("lebi/Api/Experts/collist").get("page"));
        PullToRefreshListView list = f.getView().findViewById(R.id.lv_results);
        awaitRows(list, "金码老王");
        assertTrue(rows(list), rows(list).contains("北斗七星"));

        RadioGroup tabs = f.getView().findViewById(R.id.rg_type);
        ((RadioButton) tabs.getChildAt(1)).setChecked(true);
        StandInServer.Request users = awaitRequest("api/bbs/user/listFollowing");
        assertEquals("1", users.get("page"));
        awaitRows(list, "数据控");
    }

    /** A tap on the footer below the followed experts is no row and opens nothing. */
    @Test
    public void followsFooterTapOpensNothing() {
        loggedIn();
        CollectionsFragment f = show(new CollectionsFragment());
        PullToRefreshListView list = f.getView().findViewById(R.id.lv_results);
        awaitRows(list, "北斗七星");
        ListView lv = list.getRefreshableView();
        // The footer sits at the last adapter position, after the expert rows, because getCount
        // includes it.
        int footer = lv.getCount() - 1;
        lv.performItemClick(lv.getAdapter().getView(footer, null, lv), footer, 0);
        // With no intent queued, the footer click started no screen.
        assertEquals(null, shadowOf(f.getActivity()).getNextStartedActivity());
    }

    /** Logged out, the follows page asks to log in and loads nothing. */
    @Test
    public void followsNeedLogin() {
        CollectionsFragment f = show(new CollectionsFragment());
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.tv_login).getVisibility());
        assertEquals(0, server.requests().size());
    }

    /** The follows list page: unfollowing asks first, posts the expert and drops the row. */
    @Test
    public void followsPageUnfollows() {
        loggedIn();
        // Argument 0 selects the follows list; the test below passes 1 for the recharge log and 2
        // for the consumption log.
        UserCenterFragment follows = show(UserCenterFragment.newInstance(0));
        awaitRequest("lebi/Api/Experts/collist");
        PullToRefreshListView list = follows.getView().findViewById(R.id.listView_usercenterlist);
        awaitRows(list, "[金码老王]");
        row(list, 0).findViewById(R.id.ll_delete).performClick();
        // The unfollow first shows a confirmation dialog, and the delete request is expected only
        // after confirming it.
        awaitDialog("确定取消关注吗？");
        clickInDialog("确定");
        // The delete request carries the removed expert's id in the eid parameter.
        assertEquals("501", awaitRequest("lebi/Api/Experts/coldel").get("eid"));
        // The list started with two followed experts, so one data row remains after the delete.
        Ui.waitFor(() -> dataRows(list) == 1);
        assertTrue(rows(list), rows(list).contains("[北斗七星]"));
    }

    /** The recharge log and the consumption log pages. */
    @Test
    public void rechargeAndConsumptionLogs() {
        loggedIn();
        UserCenterFragment recharges = show(UserCenterFragment.newInstance(1));
        awaitRequest("lebi/Api/Experts/rechargelog");
        PullToRefreshListView list = recharges.getView().findViewById(R.id.listView_usercenterlist);
        // The recharge log rows show amounts in yuan, one per recharge.
        awaitRows(list, "50元");
        assertTrue(rows(list), rows(list).contains("68元"));

        UserCenterFragment spent = show(UserCenterFragment.newInstance(2));
        awaitRequest("lebi/Api/Experts/consumelog");
        PullToRefreshListView list2 = spent.getView().findViewById(R.id.listView_usercenterlist);
        awaitRows(list2, "金码老王");
    }
}
