/*
 * Tests one lottery's draw history screen, opened with a LotteryNumber extra that holds only the
 * lottery id. The list comes from api/lot/kj/list, and a row's prize tiers come from a second call
 * to api/lot/kj/detail. Tests therefore wait for both the row count and the tiers of the newest
 * row. The 胜负彩 lottery uses its own list request, and a tap on one of its rows opens a detail
 * screen instead of loading tiers.
 */
package net.taltaria.draws;

import android.content.Intent;
import android.widget.ListView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.lotterynumber2.activity.LotteryNumberSFCDetailActivity;
import net.taltaria.lottery.modules.lotterynumber2.activity.LotteryNumberSingleListActivity;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumber;
import net.taltaria.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** One lottery's draw history with its prize tiers (LotteryNumberSingleListActivity). */
@RunWith(RobolectricTestRunner.class)
public class DrawHistoryTest extends DrawsTestSupport {

    private LotteryNumberSingleListActivity open(String lotid) {
        LotteryNumber lottery = new LotteryNumber();
        lottery.setLotid(lotid);
        return start(LotteryNumberSingleListActivity.class, intent(LotteryNumberSingleListActivity.class).putExtra("lotteryNumber", lottery));
    }

    @Test
    public void showsHistoryAndTheNewestIssueWithItsPrizeTiers() {
        LotteryNumberSingleListActivity screen = open("pl3");
        ListView lv = list(screen, R.id.listView_awardDetail);
        // Tiers arrive after the list, so the row count alone does not mean the first row is
        // complete.
        Ui.waitFor(() -> rows(lv) == 3 && ((LotteryNumber) row(lv, 0)).getJiang() != null);

        assertEquals("pl3", server.last("api/lot/kj/list").get("lotid"));
        // The detail call asks for the newest issue, 2026340.
        assertEquals("2026340", server.last("api/lot/kj/detail").get("issue"));
        assertEquals("排列3", text(screen.getWindow().getDecorView(), R.id.tv_title));
        LotteryNumber newest = row(lv, 0);
        // The newest row starts expanded.
        assertTrue(newest.isExpand());
        assertEquals("15230", newest.getJiang().get(0).getZhu());
        // 排列3 gets the conditions of its tiers
        assertEquals("选号号码与当期公布的中奖号码的3位数按位数全部相同", newest.getJiang().get(0).getCondition());
        assertEquals("2026339", ((LotteryNumber) row(lv, 1)).getIssue());
    }

    @Test
    public void tappingARowLoadsThatRowsTiers() {
        LotteryNumberSingleListActivity screen = open("pl3");
        ListView lv = list(screen, R.id.listView_awardDetail);
        Ui.waitFor(() -> rows(lv) == 3 && ((LotteryNumber) row(lv, 0)).getJiang() != null);

        LotteryNumber second = row(lv, 1);
        second.setExpand(true);
        tap(lv, 1);
        // The tap on row 1 requests the tiers of that row's issue, 2026339.
        Ui.waitFor(() -> "2026339".equals(server.last("api/lot/kj/detail").get("issue")));
    }

    @Test
    public void sfcRowOpensTheIssueDetail() {
        LotteryNumberSingleListActivity screen = open("sfc");
        ListView lv = list(screen, R.id.listView_awardDetail);
        Ui.waitFor(() -> rows(lv) == 2);
        // The 胜负彩 list asks for 20 issues.
        assertEquals("20", server.last("api/dg/info/getsfclist").get("limit"));

        tap(lv, 1);
        Intent opened = nextStarted(screen);
        assertEquals(LotteryNumberSFCDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Row 1 opens the detail of its issue, 26189.
        assertEquals("26189", opened.getStringExtra("issue"));
    }
}
