/*
 * Tests the chart screens: the chart list of one lottery, a single chart page in a WebView, and
 * the chart home that lists lotteries. The list and the home both fill ll_container with pairs of
 * children, a title view followed by a grid. Group n therefore has its title at child 2n and its
 * grid at 2n+1, and the helpers wait for an expected child count before a test reads them.
 * Favourites are kept in preferences per lottery. The home is also run with the server away and
 * with a reply that lacks groups, to show that it keeps what it cached.
 */
package net.taltaria.draws;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.zst.activity.ChartActivity;
import net.taltaria.lottery.modules.zst.activity.ChartHomeActivity;
import net.taltaria.lottery.modules.zst.activity.ChartListActivity;
import net.taltaria.lottery.modules.zst.activity.bug.BugSubmitActivity;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Charts (走势图): a lottery's chart list with favourites, one chart, the chart home. */
@RunWith(RobolectricTestRunner.class)
public class ChartTest extends DrawsTestSupport {

    /**
     * Waits until the container holds the given number of children, twice the number of groups; 6
     * means three groups.
     */
    private ChartListActivity chartList(String lotid, int children) {
        ChartListActivity screen = start(ChartListActivity.class, intent(ChartListActivity.class).putExtra("lotid", lotid));
        LinearLayout groups = screen.findViewById(R.id.ll_container);
        Ui.waitFor(() -> groups.getChildCount() == children);
        return screen;
    }

    private static LCGridView grid(android.app.Activity screen, int group) {
        LinearLayout groups = screen.findViewById(R.id.ll_container);
        // Group 1, for example, reads its grid from child 3.
        return groups.getChildAt(group * 2 + 1).findViewById(R.id.gridview);
    }

    private static String title(android.app.Activity screen, int group) {
        LinearLayout groups = screen.findViewById(R.id.ll_container);
        // Group 1, for example, reads its title from child 2.
        return text(groups.getChildAt(group * 2), R.id.tv_title);
    }

    @Test
    public void chartListShowsGroupsWithFavouritesFirstAndOpensAChart() {
        // A stored favourite for 3d makes the favourites group appear first, ahead of the server's
        // groups.
        PreferencesUtils.putString(context, "PreferenceCharCollection_3d",
                "{\"lotid\":\"3d\",\"chartList\":[{\"en\":\"dxzs\",\"cn\":\"大小走势\",\"groupname\":\"形态走势\"}]}");
        ChartListActivity screen = chartList("3d", 6);
        assertEquals("3d", server.last("tools/api/tubiao/zstgrouplist").get("lotid"));
        assertEquals("我的收藏", title(screen, 0));
        assertEquals("基本走势", title(screen, 1));

        // Item 1 of the first server group is the chart sent as enname "hzzs", along with its
        // group name and lottery id.
        grid(screen, 1).performItemClick(null, 1, 1);
        Intent opened = nextStarted(screen);
        assertEquals(ChartActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("hzzs", opened.getStringExtra("enname"));
        assertEquals("基本走势", opened.getStringExtra("groupname"));
        assertEquals("3d", opened.getStringExtra("lotid"));
    }

    @Test
    public void chartLoadsItsPageStarsAndSwitchesInPlace() {
        ChartListActivity list = chartList("cqssc", 4);
        grid(list, 0).performItemClick(null, 0, 0);
        ChartActivity chart = start(ChartActivity.class, nextStarted(list));
        WebView page = chart.findViewById(R.id.wv_chart);
        // Group 0 of cqssc carries the suffix _hs, so the page url uses cqssc_hs, followed by the
        // fixed limit and from parameters.
        assertEquals(server.url() + "/tools/tb/cqssc_hs/jbzs/t/out/?limit=30&from=android", shadowOf(page).getLastLoadedUrl());

        // Starring the shown chart stores it under the cqssc favourites key, together with its
        // group name.
        chart.findViewById(R.id.iv_updown).performClick();
        String starred = PreferencesUtils.getString(context, "PreferenceCharCollection_cqssc");
        assertTrue(starred.contains("\"en\":\"jbzs\"") && starred.contains("后三走势"));

        // another chart of the picker keeps its group's position suffix and its own star
        grid(chart, 1).performItemClick(null, 1, 1);
        // Group 1 item 1 is kdzs in the _qs group, and it loads in the same WebView.
        assertEquals(server.url() + "/tools/tb/cqssc_qs/kdzs/t/out/?limit=30&from=android", shadowOf(page).getLastLoadedUrl());
        chart.findViewById(R.id.iv_updown).performClick();
        starred = PreferencesUtils.getString(context, "PreferenceCharCollection_cqssc");
        // The first star is kept alongside the new one.
        assertTrue(starred.contains("\"en\":\"jbzs\"") && starred.contains("\"en\":\"kdzs\""));

        chart.findViewById(R.id.itv_bug).performClick();
        Intent report = nextStarted(chart);
        assertEquals(BugSubmitActivity.class.getName(), report.getComponent().getClassName());
        // The report url is the chart url without its /t/out/ tail and query.
        assertEquals(server.url() + "/tools/tb/cqssc_qs/kdzs", report.getStringExtra("url"));
    }

    @Test
    public void aLinkWithAQueryInATuganjueChartGetsTheAppParametersAfterIt() {
        // A tuganjue lottery id gives 2 children, one group.
        ChartListActivity list = chartList("tgj_f3d", 2);
        grid(list, 0).performItemClick(null, 0, 0);
        ChartActivity chart = start(ChartActivity.class, nextStarted(list));
        WebView page = chart.findViewById(R.id.wv_chart);
        String base = server.url() + "/tuganjue/f3d/";
        // Tuganjue pages get mobile, client and limit as their query.
        assertEquals(base + "jbzs.html?mobile=1&client=app&limit=30", shadowOf(page).getLastLoadedUrl());

        // A link inside the page is routed through the WebView client, as a tap on it would be.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, base + "hzzs.html?limit=50");
        // The link already has a query, so mobile and client are joined with & after it, and its
        // own limit=50 is kept with no second limit added.
        assertEquals(base + "hzzs.html?limit=50&mobile=1&client=app", shadowOf(page).getLastLoadedUrl());
    }

    private ChartHomeActivity chartHome() {
        ChartHomeActivity home = start(ChartHomeActivity.class, intent(ChartHomeActivity.class));
        LinearLayout groups = home.findViewById(R.id.ll_container);
        // Ten children mean five groups, favourites included.
        Ui.waitFor(() -> groups.getChildCount() == 10);
        return home;
    }

    private static void collect(ChartHomeActivity home, int group, int item) {
        LCGridView grid = grid(home, group);
        // A long click offers collecting in a dialog, and the neutral button makes the choice.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, item, item);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Runs the posted redraw so the favourites title shows the new count.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chartHomeListsTheLotteriesAndOpensTheirCharts() {
        ChartHomeActivity home = chartHome();
        assertTrue(server.last("tools/api/tubiao/nav") != null);
        // Group 2 is 福彩 with three lotteries.
        assertEquals("▽ 福彩(3)", title(home, 2));

        // Item 1 of 福彩 is ssq, opened in the chart list with its id and name.
        grid(home, 2).performItemClick(null, 1, 1);
        Intent opened = nextStarted(home);
        assertEquals(ChartListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ssq", opened.getStringExtra("lotid"));
        assertEquals("双色球", opened.getStringExtra("lotname"));
    }

    @Test
    public void chartHomeKeepsItsGroupsAndFavouritesWhileTheServerIsAway() {
        collect(chartHome(), 2, 0);
        // From here on, the home's requests go to a path the server does not answer.
        PreferencesUtils.putString(context, "TOOLS_BASE_URL", server.url() + "/away/");
        // There are still ten children, so the groups come from what was saved while the server
        // answered.
        ChartHomeActivity offline = chartHome();
        assertEquals("▽ 我的收藏(1)", title(offline, 0));
        // Collecting works offline too and adds to the stored favourites.
        collect(offline, 2, 1);
        ChartHomeActivity again = chartHome();
        assertEquals("▽ 我的收藏(2)", title(again, 0));
        assertEquals("▽ 福彩(3)", title(again, 2));
    }

    @Test
    public void chartHomeShownFromItsCacheKeepsItsGroupsWhenAReplyLacksOne() {
        collect(chartHome(), 4, 0);
        // This reply holds only two lottery groups, fewer than the cached home shows.
        server.reply("tools/api/tubiao/nav", "{\"flcp\":{\"name\":\"福彩\",\"data\":[{\"k\":\"3d\",\"v\":\"福彩3D\"}]},"
                + "\"tycp\":{\"name\":\"体彩\",\"data\":[{\"k\":\"pl3\",\"v\":\"排列3\"}]}}");
        // drawn from the cache in onCreate; the reply is handled once the main looper runs
        ActivityController<ChartHomeActivity> screen = Robolectric.buildActivity(ChartHomeActivity.class, intent(ChartHomeActivity.class)).create();
        ChartHomeActivity home = screen.get();
        LinearLayout groups = home.findViewById(R.id.ll_container);
        View cached = groups.getChildAt(0);
        // The first child being replaced shows that the reply has been applied.
        Ui.waitFor(() -> groups.getChildAt(0) != cached);
        screen.start().resume().visible();
        // Groups missing from the reply stay, so there are still five.
        assertEquals(10, groups.getChildCount());
        // Group 4 is absent from the reply and keeps its cached content.
        assertEquals("▽ 高频(1)", title(home, 4));
        collect(home, 2, 0);
        // The favourite from the first home plus this one makes two on a fresh home.
        assertEquals("▽ 我的收藏(2)", title(chartHome(), 0));
    }
}
