package net.taltaria.highfrequency;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import net.taltaria.activity.cqssc.CQSSCMainActivity;
import net.taltaria.activity.cqssc.CQSSCNumberListActivity;
import net.taltaria.activity.cqssc.ExpertsActivity;
import net.taltaria.activity.cqssc.RanksActivity;
import net.taltaria.activity.lebinew.LebiNumberListActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.widget.HorizontalListView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.cqssc.CQSSCArticle;
import net.taltaria.model.cqssc.CQSSCNumber;
import net.taltaria.model.lebinew.LebiNewNumber;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The high-frequency home (快乐8) and its draw list. */
@RunWith(RobolectricTestRunner.class)
public class HighFrequencyHomeTest extends HighFrequencyTestSupport {

    @Test
    public void homeShowsDrawsExpertTopsAndShortcuts() {
        // The lot arrives as an intent extra here rather than through the stored preference.
        CQSSCMainActivity home = start(CQSSCMainActivity.class, intent(CQSSCMainActivity.class).putExtra("lotid", "kl8"));
        ListView draws = list(home, R.id.lv_results);
        HorizontalListView tops = home.findViewById(R.id.hlv_experts);
        Ui.waitFor(() -> rows(draws) == 2 && tops.getAdapter().getCount() == 3);

        // The draw list is read from the lot/ base that the support class points at the server,
        // hence this route prefix.
        assertEquals("kl8", server.last("lot/lotList").get("lotid"));
        assertEquals("2026340", ((LebiNewNumber) row(draws, 0)).getIssue());
        StandInServer.Request board = server.last("gp/arcs/get_arcs_gp");
        // The tops board asks for num 8 and bd 10 of the kl8 lot, and each expert shown carries
        // the bd value it was asked with.
        assertEquals("8", board.get("num"));
        assertEquals("kl8", board.get("lotid"));
        assertEquals("八方来财", ((CQSSCArticle) tops.getAdapter().getItem(0)).getEname());
        assertEquals("10", board.get("bd"));
        assertEquals("10", ((CQSSCArticle) tops.getAdapter().getItem(0)).getBand()); // labelled with the period asked for
        // the KPI and price tables are kept for the expert pages
        Ui.waitFor(() -> PreferencesUtils.getString(home, "PREFERENCE_KPI_kl8") != null
                && PreferencesUtils.getString(home, "PREFERENCE_SETPRICES") != null);
        // The shortcut container has been filled with at least one entry.
        assertTrue(((android.widget.LinearLayout) home.findViewById(R.id.ll_container)).getChildCount() > 0);

        // Tapping the first draw opens the full draw list for the same lot.
        tap(draws, 0);
        Intent opened = nextStarted(home);
        assertEquals(LebiNumberListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("kl8", opened.getStringExtra("lotid"));
    }

    @Test
    public void rankingListsExpertsOfTheChosenLevel() {
        PreferencesUtils.putString(context, "PREFERENCE_SSC_LOTID", "kl8");
        // Built through a controller rather than start(), so the test keeps hold of it and can
        // tear the screen down at the end.
        ActivityController<RanksActivity> controller = Robolectric.buildActivity(RanksActivity.class, intent(RanksActivity.class).putExtra("type", 0)).setup();
        RanksActivity ranks = controller.get();
        Ui.waitFor(() -> server.last("gp/arcs/get_arcs_gp") != null);
        StandInServer.Request request = server.last("gp/arcs/get_arcs_gp");
        assertEquals("kl8", request.get("lotid"));
        assertEquals("", request.get("level")); // 全部
        assertEquals("20", request.get("num"));
        assertEquals("kl8", server.last("gp/arcs/get_level_pos_gp").get("lotid"));

        ListView list = list(ranks, R.id.lv_results);
        // The ranking shows three experts, and tapping the first opens that expert's page by id
        // 301.
        Ui.waitFor(() -> rows(list) == 3);
        assertEquals("八方来财", ((CQSSCArticle) row(list, 0)).getEname());
        tap(list, 0);
        Intent opened = nextStarted(ranks);
        assertEquals(ExpertsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("301", opened.getStringExtra("expertId"));
        controller.pause().stop().destroy(); // the list's reload timer (10 s, then every 60 s) keeps running; detached, it sends nothing into later tests
    }

    @Test
    public void drawListLoadsTheChosenDayFromPageOne() {
        ActivityController<CQSSCNumberListActivity> controller = Robolectric.buildActivity(CQSSCNumberListActivity.class,
                intent(CQSSCNumberListActivity.class).putExtra("lotid", "kl8")).setup();
        CQSSCNumberListActivity numbers = controller.get();
        ListView list = list(numbers, R.id.lv_results);
        // At least 4 rather than an exact count, because the next issue's row sits ahead of the
        // draws.
        Ui.waitFor(() -> server.last("gp/issue/winlist") != null && rows(list) >= 4);
        assertEquals("2026341", ((CQSSCNumber) row(list, 0)).getIssue()); // the next issue first
        assertEquals("1", server.last("gp/issue/winlist").get("page"));

        // The wait needs a winlist request sent after this point whose date differs from the last
        // request sent before the change, so a repeat of today's request does not satisfy it.
        int before = server.requests().size();
        ((android.widget.RadioButton) numbers.findViewById(R.id.rb_yesterday)).setChecked(true);
        Ui.waitFor(() -> server.requests().size() > before && server.last("gp/issue/winlist").get("date") != null
                && !server.last("gp/issue/winlist").get("date").equals(server.requests().get(before - 1).get("date")));
        StandInServer.Request day = server.last("gp/issue/winlist");
        assertEquals("1", day.get("page"));
        // The chosen day is sent as a yyyy-MM-dd string, starting again from page 1.
        assertTrue(day.get("date").matches("\\d{4}-\\d{2}-\\d{2}"));
        controller.pause(); // stops the once-a-minute poll, which would otherwise fire into later tests
    }

    @Test
    public void aCountdownRowScrolledBackInAsADrawShowsTheDraw() {
        ActivityController<CQSSCNumberListActivity> controller = Robolectric.buildActivity(CQSSCNumberListActivity.class,
                intent(CQSSCNumberListActivity.class).putExtra("lotid", "kl8")).setup();
        ListView list = list(controller.get(), R.id.lv_results);
        Ui.waitFor(() -> rows(list) >= 4);
        // Unwraps the header adapter so getView takes row positions that do not count the
        // pull-to-refresh header.
        ListAdapter draws = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        View countdown = draws.getView(0, null, list); // the next issue's row
        // Passing the countdown view as convertView makes the adapter reuse it for a draw row; the
        // assertion checks that the reused view shows the draw's first number.
        View draw = draws.getView(rows(list) - 1, countdown, list); // recycled for the oldest draw
        assertEquals("03", text(draw, R.id.tv_number1));
        controller.pause();
    }

    @Test
    public void drawsOfAnotherDayAreListedWhenTheNextIssueIsUnknown() {
        // get_new_issue answers status 0, so the next issue is unknown and no countdown row is
        // added.
        server.reply("api/gp/issue/get_new_issue", "{\"status\":\"0\",\"message\":\"\"}");
        server.reply("api/gp/issue/winlist", threeDraws(2026339));
        ActivityController<CQSSCNumberListActivity> controller = Robolectric.buildActivity(CQSSCNumberListActivity.class,
                intent(CQSSCNumberListActivity.class).putExtra("lotid", "kl8")).setup();
        CQSSCNumberListActivity numbers = controller.get();
        ListView list = list(numbers, R.id.lv_results);
        ((RadioButton) numbers.findViewById(R.id.rb_yesterday)).setChecked(true);
        // threeDraws gives three draws, so exactly 3 rows means the list holds only that day's
        // draws.
        Ui.waitFor(() -> rows(list) == 3);
        // The reply is swapped before choosing the day before yesterday: threeDraws(2026336) lists
        // 2026336, 2026335 and 2026334, so a last row of 2026334 shows the new day replaced the
        // old one.
        server.reply("api/gp/issue/winlist", threeDraws(2026336));
        ((RadioButton) numbers.findViewById(R.id.rb_beforeyesterday)).setChecked(true);
        Ui.waitFor(() -> "2026334".equals(((CQSSCNumber) row(list, rows(list) - 1)).getIssue()));
        ((RadioButton) numbers.findViewById(R.id.rb_dx)).setChecked(true);
        assertEquals(3, rows(list));
        assertEquals(2, ((CQSSCNumber) row(list, 0)).getNumberType());
        controller.pause();
    }

    @Test
    public void aPk10DrawWhoseFirstTwoAddUpToTwelveIsBig() {
        // A single pk10 draw whose first two numbers are 05 and 07, so their sum is 5 + 7 = 12.
        server.reply("api/gp/issue/winlist", "{\"status\":\"1\",\"message\":\"\",\"data\":[{\"issue\":\"20263401\","
                + "\"winnum\":\"05,07,01,02,03,04,06,08,09,10\",\"kjdate\":1797224400}]}");
        ActivityController<CQSSCNumberListActivity> controller = Robolectric.buildActivity(CQSSCNumberListActivity.class,
                intent(CQSSCNumberListActivity.class).putExtra("lotid", "pk10")).setup();
        ListView list = list(controller.get(), R.id.lv_results);
        // Waits until the last row is this draw, because other rows may come before it.
        Ui.waitFor(() -> rows(list) > 0 && "20263401".equals(((CQSSCNumber) row(list, rows(list) - 1)).getIssue()));
        ListAdapter draws = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // A null convertView gives a freshly built row.
        View draw = draws.getView(rows(list) - 1, null, list);
        assertTrue(text(draw, R.id.tv_sum), text(draw, R.id.tv_sum).startsWith("12|大|双")); // 冠亚和 12-19 is 大
        controller.pause();
    }

    /**
     * Builds a successful winlist reply of three draws sharing the same twenty numbers, with
     * issues first, first - 1 and first - 2 in that order; for example, 2026339 gives 2026339,
     * 2026338 and 2026337.
     */
    private static String threeDraws(int first) {
        String draw = "{\"issue\":\"%d\",\"winnum\":\"02,06,10,14,19,23,28,30,34,39,43,47,51,56,60,65,69,72,76,79\",\"kjdate\":1797224400}";
        return "{\"status\":\"1\",\"message\":\"\",\"data\":[" + String.format(draw, first) + "," + String.format(draw, first - 1) + ","
                + String.format(draw, first - 2) + "]}";
    }

    @Test
    public void aRankingPulledDownBeforeItsLevelsLoadSendsNothing() {
        PreferencesUtils.putString(context, "PREFERENCE_SSC_LOTID", "kl8");
        // The level list fails, so the ranking never learns its levels.
        server.reply("api/gp/arcs/get_level_pos_gp", "{\"status\":\"0\",\"message\":\"\"}");
        ActivityController<RanksActivity> controller = Robolectric.buildActivity(RanksActivity.class, intent(RanksActivity.class).putExtra("type", 0)).setup();
        Ui.waitFor(() -> server.last("gp/arcs/get_level_pos_gp") != null);
        PullToRefreshListView pull = controller.get().findViewById(R.id.lv_results);
        pull.setRefreshing(false); // pull-down
        // The refresh ends at once, and no board request was sent for the missing level.
        assertFalse(pull.isRefreshing());
        assertNull(server.last("gp/arcs/get_arcs_gp"));
        // Fully torn down, as in the other ranking test, so its reload timer stops.
        controller.pause().stop().destroy();
    }
}
