/*
 * Tests the single-draw detail screen, opened with a LotteryNumber extra that carries a lottery id
 * and an issue. The screen requests lot/lotDetails for that issue, fills a prize list, and moves
 * to the previous or next issue with its buttons. Tests read both the request parameters and what
 * the screen shows. Scripted replies cover an issue not drawn yet, an issue with a start-up
 * number, and a daletou reply without its prize amounts.
 */
package net.taltaria.draws;

import android.view.View;
import android.widget.ListView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.lotterynumber.activity.LotteryNumberDetailActivity;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumberAward;
import net.taltaria.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** One draw in detail with previous/next (v1 LotteryNumberDetailActivity, opened by a draw push). */
@RunWith(RobolectricTestRunner.class)
public class DrawDetailTest extends DrawsTestSupport {

    private LotteryNumberDetailActivity open() {
        LotteryNumber draw = new LotteryNumber();
        draw.setLotid("3d");
        draw.setIssue("2026340");
        // Only lotid and issue are set; everything else comes from the server reply.
        return start(LotteryNumberDetailActivity.class, intent(LotteryNumberDetailActivity.class).putExtra("lotteryNumber", draw));
    }

    @Test
    public void showsTheIssueWithItsPrizesAndStepsBack() {
        LotteryNumberDetailActivity screen = open();
        ListView prizes = screen.findViewById(R.id.listView_detail);
        Ui.waitFor(() -> rows(prizes) == 3);
        assertEquals("2026340", server.last("lot/lotDetails").get("issue"));
        LotteryNumberAward direct = row(prizes, 0);
        assertEquals("直选", direct.getAwards());
        // Row 0 carries the 直选 tier with its winning number and amount.
        assertEquals("9876", direct.getNumber());
        assertEquals("1,040", direct.getAmount());

        screen.findViewById(R.id.bt_next).performClick();
        // 2026340 is the newest issue, so next stays put and shows a toast.
        assertEquals("已经是最新一期啦", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.bt_pre).performClick();
        // Previous asks for 2026339 of the same lottery.
        Ui.waitFor(() -> "2026339".equals(server.last("lot/lotDetails").get("issue")));
        assertEquals("3d", server.last("lot/lotDetails").get("lotid"));
    }

    @Test
    public void anIssueNotDrawnYetShowsTheServersMessage() {
        // A status of -1 makes the screen show the server's message as a toast.
        server.reply("lot/lotDetails", "{\"status\":\"-1\",\"message\":\"该期尚未开奖\"}");
        open();
        Ui.waitFor(() -> "该期尚未开奖".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void steppingToAnIssueWithAStartUpNumberShowsIt() {
        LotteryNumber draw = new LotteryNumber();
        draw.setLotid("ssq");
        draw.setIssue("2026144");
        LotteryNumberDetailActivity screen = start(LotteryNumberDetailActivity.class, intent(LotteryNumberDetailActivity.class).putExtra("lotteryNumber", draw));
        Ui.waitFor(() -> "2026144期".equals(text(screen, R.id.tv_term_no)));
        // The first reply has no start-up number, so that line is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_other).getVisibility());

        // kjih holds the start-up number for issue 2026143: red balls first, then the blue ball
        // after the comma.
        server.reply("lot/lotDetails", "{\"status\":\"1\",\"lotid\":\"ssq\",\"issue\":\"2026143\",\"riqi\":\"2026-12-11\","
                + "\"kjnum\":\"03 09 14 20 27 31,08\",\"kjih\":\"05 11 16 22 28 33,12\",\"kjihissue\":\"2026143\",\"lastIssue\":\"2026142\",\"nextIssue\":\"2026144\"}");
        screen.findViewById(R.id.bt_pre).performClick();
        Ui.waitFor(() -> "2026143期".equals(text(screen, R.id.tv_term_no)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_other).getVisibility());
        // The line shows the issue's last three digits, 143, and puts " + " before the blue ball;
        // non-breaking spaces are turned into plain spaces before comparing.
        assertEquals("143期开机号：05 11 16 22 28 33 + 12", text(screen, R.id.tv_other).replace('\u00a0', ' '));
    }

    @Test
    public void aDaletouThirdPrizeWithoutItsAmountShowsTheFixedTenThousand() {
        // j1 and j2 are zero, and the reply has no third-prize amount.
        server.reply("lot/lotDetails", "{\"status\":\"1\",\"lotid\":\"dlt\",\"issue\":\"2026145\",\"kjnum\":\"01 05 12 23 34,03 11\",\"j1\":\"0\",\"j2\":\"0\"}");
        LotteryNumber draw = new LotteryNumber();
        draw.setLotid("dlt");
        draw.setIssue("2026145");
        LotteryNumberDetailActivity screen = start(LotteryNumberDetailActivity.class, intent(LotteryNumberDetailActivity.class).putExtra("lotteryNumber", draw));
        ListView prizes = screen.findViewById(R.id.listView_detail);
        // A daletou draw lists nine prize rows.
        Ui.waitFor(() -> rows(prizes) == 9);
        LotteryNumberAward third = row(prizes, 2);
        LotteryNumberAward fourth = row(prizes, 3);
        // The third prize falls back to the fixed 10000, and the fourth shows 3000.
        assertEquals("10000", third.getAmount());
        assertEquals("3000", fourth.getAmount());
    }
}
