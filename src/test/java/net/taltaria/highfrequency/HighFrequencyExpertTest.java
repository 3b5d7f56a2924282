package net.taltaria.highfrequency;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import net.taltaria.activity.cqssc.ExpertsActivity;
import net.taltaria.activity.profile.RechargeWebActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One high-frequency expert's page: newest article behind the pay bar, follow, history. */
@RunWith(RobolectricTestRunner.class)
public class HighFrequencyExpertTest extends HighFrequencyTestSupport {

    /**
     * Set by open(), or by a test that starts the page itself; JUnit makes a new test instance for
     * each method, so no page carries over between tests.
     */
    private ExpertsActivity page;

    @Before
    public void lot() {
        PreferencesUtils.putString(context, "PREFERENCE_SSC_LOTID", "kl8");
    }

    /**
     * Starts the page for expert 301 and returns only once the history request has been sent and
     * the last-article block is visible, so callers can read the page without racing its first
     * replies.
     */
    private void open() {
        page = start(ExpertsActivity.class, intent(ExpertsActivity.class).putExtra("expertId", "301"));
        Ui.waitFor(() -> server.last("gp/arcs/get_exp_oldresults_gp") != null
                && page.findViewById(R.id.ll_last).getVisibility() == View.VISIBLE);
    }

    /**
     * Clicks the positive button of the most recent dialog, then drains the main looper so the
     * click handler and anything it posts have run before the caller goes on; it fails at once if
     * no dialog was ever shown.
     */
    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unpaidArticleShowsThePayBarAndLowBalanceLeadsToRecharge() {
        login();
        open();
        assertEquals("专家八方来财的主页", text(page, R.id.tv_title));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_pay).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_free).getVisibility());
        assertEquals("341期选十推荐-6乐币", text(page, R.id.tv_payTitle));

        // The pay bar asks for confirmation first; the payment request only goes out after
        // confirm().
        page.findViewById(R.id.rl_pay).performClick();
        confirm();
        Ui.waitFor(() -> server.last("gp/arcs/pay_lebiarcs_gp") != null);
        StandInServer.Request pay = server.last("gp/arcs/pay_lebiarcs_gp");
        // The request names article 8801, carries the uid 1001 that login() stored, and takes the
        // lot from the preference set in lot().
        assertEquals("8801", pay.get("aid"));
        assertEquals("1001", pay.get("uid"));
        assertEquals("kl8", pay.get("lotid"));

        // Waits for a showing dialog whose message starts with the low-balance text, since the
        // payment confirmation can still be the latest dialog until the payment reply arrives.
        Ui.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("余额不足"));
        confirm(); // 余额不足，立即去充值？
        Intent recharge = nextStarted(page);
        // Skips any other screens started on the way and stops at the recharge screen; null means
        // the queue ran out without one.
        while (recharge != null && !RechargeWebActivity.class.getName().equals(recharge.getComponent().getClassName())) {
            recharge = nextStarted(page);
        }
        assertNotNull(recharge);
        assertNotNull(recharge.getSerializableExtra("user"));
    }

    @Test
    public void aPaidArticleShowsItsNumbers() {
        login();
        // Payment is answered as a success here, so the confirmation leads to the article being
        // shown.
        server.reply("api/gp/arcs/pay_lebiarcs_gp", "{\"status\":\"1\",\"message\":\"购买成功\"}");
        open();
        // Queued after open(), so the page's first load keeps the default reply and only later
        // requests for the newest article get these numbers.
        server.reply("api/gp/arcs/get_exp_newresults_gp", "{\"status\":\"1\",\"data\":{\"aid\":\"8801\",\"issue\":\"2026341\","
                + "\"kjdate\":\"1799999999\",\"money\":\"6\",\"ispay\":false,\"content\":\"03,11,25\",\"winnum\":\"\"}}");
        page.findViewById(R.id.rl_pay).performClick();
        confirm();
        Ui.waitFor(() -> page.findViewById(R.id.ll_free).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.rl_pay).getVisibility());
        assertEquals("03,11,25", text(page, R.id.tv_numbers));
    }

    @Test
    public void aPlanShowsItsRunAndHistory() {
        login();
        // atype 1 opens the page in plan mode, which reads through the _sch_ routes checked below.
        page = start(ExpertsActivity.class, intent(ExpertsActivity.class).putExtra("expertId", "301").putExtra("atype", 1));
        ListView history = page.findViewById(R.id.lv_results);
        Ui.waitFor(() -> history.getAdapter().getCount() == 2 && page.findViewById(R.id.rl_pay).getVisibility() == View.VISIBLE);
        assertEquals("340 - 342期方案 - 8乐币(第2期进行中)", text(page, R.id.tv_payTitle));
        assertNotNull(server.last("gp/arcs/get_exp_newresults_sch_gp"));
        assertEquals("301", server.last("gp/arcs/get_exp_oldresults_sch_gp").get("eid"));
    }

    @Test
    public void payingNeedsALogin() {
        // No login() here, so tapping pay must start the login screen instead of asking to pay.
        open();
        page.findViewById(R.id.rl_pay).performClick();
        Intent opened = nextStarted(page);
        while (opened != null && !LoginActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = nextStarted(page);
        }
        assertNotNull(opened);
    }

    @Test
    public void followsUnfollowsAndChangesTheHistoryLength() {
        login();
        open();
        ListView history = page.findViewById(R.id.lv_results);
        Ui.waitFor(() -> history.getAdapter().getCount() == 2);
        // The history list is first asked for 30 issues.
        assertEquals("30", server.last("gp/arcs/get_exp_oldresults_gp").get("num"));

        // The first tap follows expert 301 and the second unfollows, each checked by the button
        // text and the request sent.
        page.findViewById(R.id.tv_follow).performClick();
        Ui.waitFor(() -> text(page, R.id.tv_follow).contains("已关注"));
        assertEquals("301", server.last("gp/user/attexp").get("eid"));
        page.findViewById(R.id.tv_follow).performClick();
        Ui.waitFor(() -> text(page, R.id.tv_follow).contains("关 注"));
        assertEquals("kl8", server.last("gp/user/canconcern").get("lotid"));

        // Counts the requests so far, so the wait below only passes on a history request sent
        // after the 10-issue choice was tapped.
        int before = server.requests().size();
        page.findViewById(R.id.rb_10).performClick();
        Ui.waitFor(() -> server.requests().size() > before && "10".equals(server.last("gp/arcs/get_exp_oldresults_gp").get("num")));
        assertTrue(text(page, R.id.rb_10).startsWith("10期历史数据"));
    }
}
