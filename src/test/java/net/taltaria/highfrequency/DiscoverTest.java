/*
 * Robolectric tests of the Discover tab and of the riddle list. openTab hosts a fresh
 * DiscoverFragment and keeps both its activity and its container of shortcut groups. The tests
 * read that container in pairs: a title view at even index 2n, followed by that group's grid at
 * index 2n+1, which is the mapping grid computes. The KPI test drives the daily refresh through a
 * saved timestamp preference and checks the per-lot settings the refresh writes.
 */
package net.taltaria.highfrequency;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import net.taltaria.activity.TaiHuListActivity;
import net.taltaria.activity.discover.DiscoverFragment;
import net.taltaria.activity.lebinew.LebiMainActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumber;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.model.Article;
import net.taltaria.model.DiscoverItem;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Discover tab (发现): shortcut groups per lottery and the daily KPI refresh. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest extends HighFrequencyTestSupport {

    /**
     * This field is replaced on every openTab, so a second call in the same test reads the new
     * screen.
     */
    private FragmentActivity host;
    private LinearLayout groups;

    private void openTab() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DiscoverFragment()).commitNow();
        // Children alternate title, grid, title, grid, so for example group 1 has its title at
        // child 2 and its grid at child 3.
        groups = host.findViewById(R.id.ll_container);
    }

    @Test
    public void showsGroupsCollapsesAndRoutesAShortcut() {
        openTab();
        // The first title ends with the lot name followed by the number of shortcuts in its grid,
        // in brackets.
        assertTrue(text(groups.getChildAt(0), R.id.tv_title).endsWith("福彩-3D试前(" + grid(0).getCount() + ")"));
        assertTrue(text(groups.getChildAt(2), R.id.tv_title).contains("福彩-3D试后"));

        groups.getChildAt(0).performClick();
        // Tapping a group title collapses the group and stores that state under the discover cache
        // preference.
        assertTrue(PreferencesUtils.getString(context, "PreferenceDiscoverCache").length() > 0);

        // Position 0 of the first grid is the home shortcut; it opens the expert home for the 3d
        // lot with the shortcut name as the title.
        grid(0).performItemClick(null, 0, 0); // 首页
        Intent opened = nextStarted(host);
        assertEquals(LebiMainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3d", opened.getStringExtra("lotid"));
        assertEquals("首页", opened.getStringExtra("title"));
    }

    @Test
    public void latestDrawsOfQilecaiOpenWithTheLebiLotid() {
        openTab();
        int group = 0;
        // The loop steps through the titles at even indices until it reaches the 七乐彩 group; it
        // assumes that group is present.
        while (!text(groups.getChildAt(group * 2), R.id.tv_title).contains("七乐彩")) {
            group++;
        }
        LCGridView items = grid(group);
        int item = 0;
        // The latest-draws shortcut is found by its name in the group's adapter, not by a fixed
        // position.
        while (!((DiscoverItem) items.getAdapter().getItem(item)).getName().equals("最新开奖")) {
            item++;
        }
        items.performItemClick(null, item, item);
        // the draw list reads 7lc to show 七乐彩's special ball
        assertEquals("7lc", ((LotteryNumber) nextStarted(host).getSerializableExtra("lotteryNumber")).getLotid());
    }

    @Test
    public void refreshesTheKpiSettingsOfEachLotOnceADay() {
        // A zero timestamp makes the last fetch look older than a day, so opening the tab fetches
        // the KPI settings again.
        PreferencesUtils.putLong(context, "PREFERENCE_KPI_HOURS", 0);
        openTab();
        // The test goes on once the settings of both kl8 and 7lc have been stored.
        Ui.waitFor(() -> PreferencesUtils.getString(context, "lebi_kl8") != null
                && PreferencesUtils.getString(context, "lebi_7lc") != null);
        Set<String> lots = new HashSet<>();
        for (StandInServer.Request r : server.requests()) {
            if (r.route.equals("lebi/Api/Lottery/getkpi")) {
                lots.add(r.get("lotid"));
            }
        }
        // The lot ids are collected in a set, so repeated requests for one lot count once; nine
        // distinct lots were asked for.
        assertEquals(9, lots.size());
        assertTrue(lots.contains("7xc"));
        assertTrue(PreferencesUtils.getString(context, "lebi_kl8").contains("选号"));
        long stamped = PreferencesUtils.getLong(context, "PREFERENCE_KPI_HOURS");
        // After the fetch the timestamp is set to the current time, within a minute of the check.
        assertTrue(System.currentTimeMillis() - stamped < 60000);

        // within 24 hours of the last fetch nothing is asked again
        int before = server.requests().size();
        openTab();
        // The condition holds at once; the loop below then checks only the requests sent after the
        // count taken in before.
        Ui.waitFor(() -> true);
        for (int i = before; i < server.requests().size(); i++) {
            assertTrue(!server.requests().get(i).route.endsWith("Lottery/getkpi"));
        }
    }

    @Test
    public void riddleListShowsTheTaihuRiddles() {
        TaiHuListActivity riddles = Robolectric.buildActivity(TaiHuListActivity.class).setup().get();
        ListView list = list(riddles, R.id.lv_results);
        Ui.waitFor(() -> rows(list) == 2);
        // The riddle list asks for its first page on the route shown.
        assertEquals("taihu/index/page/1", server.last("taihu/index/page/1").route);
        assertEquals("春风暖", ((Article) row(list, 0)).getSanzi());
        assertEquals("太湖字谜", text(riddles, R.id.tv_title));
    }

    private LCGridView grid(int group) {
        return groups.getChildAt(group * 2 + 1).findViewById(R.id.gridview);
    }
}
