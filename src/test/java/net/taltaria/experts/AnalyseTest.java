/*
 * Tests the expert analysis board and the screens it opens: filter, expert picker, watch codes,
 * ranking history, saved plans and an expert's detail. Each test opens the board through
 * openBoard, which waits for the ajaxcon request and its rows. It then acts on the board, captures
 * the intent the board starts and builds the next screen by hand from that intent. Results come
 * back by reading the child's result intent; for the filter, that result is fed to the board
 * through receiveResult. Some tests replace a reply or log in first in order to reach the paid and
 * saved-plan paths.
 */
package net.taltaria.experts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import net.taltaria.activity.lebi.AnalyseActivity;
import net.taltaria.activity.lebi.AnalyseDetailActivity;
import net.taltaria.activity.lebi.AnalyseExpertListActivity;
import net.taltaria.activity.lebi.AnalyseFilterActivity;
import net.taltaria.activity.lebi.AnalyseGZMActivity;
import net.taltaria.activity.lebi.AnalyseHistoryActivity;
import net.taltaria.activity.lebi.AnalyseMyListActivity;
import net.taltaria.activity.profile.RechargeWebActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.widget.indexablelistview.IndexableStickyListView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.AnalyseFilter;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs on Robolectric, so the activities are built and driven in the JVM without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyseTest extends ExpertsTestSupport {

    /**
     * Builds and sets up the board, waits for its ajaxcon request and then for a row naming 金码老王;
     * tests count on the board being loaded when this returns.
     */
    AnalyseActivity openBoard() {
        AnalyseActivity a = Robolectric.buildActivity(AnalyseActivity.class).setup().get();
        awaitRequest("lebi/Api/Analysis/ajaxcon");
        PullToRefreshListView list = a.findViewById(R.id.lv_results);
        awaitRows(list, "金码老王");
        return a;
    }

    /**
     * Looks the id up from the list's root view, so it finds views outside the list, such as the
     * add, watch-code and history entries.
     */
    static View footer(AnalyseActivity a, int id) {
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.lv_results)).getRefreshableView();
        return lv.getRootView().findViewById(id);
    }

    /** The board: the experts of the lottery's ranking and the price of the rows not yet bought. */
    @Test
    public void boardShowsExpertsAndTotal() {
        AnalyseActivity a = openBoard();
        StandInServer.Request request = server.last("lebi/Api/Analysis/ajaxcon");
        assertEquals("3d", request.get("lotid"));
        assertEquals("10", request.get("size"));
        assertEquals("10", request.get("qi"));
        assertEquals("20", request.get("price"));
        assertTrue(rows((PullToRefreshListView) a.findViewById(R.id.lv_results)).contains("北斗七星"));
        // The total is the price of the rows not yet bought: 30 here, the same amount the payment
        // dialog shows below.
        assertEquals("30乐币", text(a, R.id.tv_totalprice));
    }

    /** Pay all: the confirmed payment posts every row's article; not enough coins leads to recharge. */
    @Test
    public void payAllWithoutCoinsGoesToRecharge() {
        loggedIn();
        AnalyseActivity a = openBoard();
        a.findViewById(R.id.ll_pay).performClick();
        awaitDialog("支付金额：30");
        clickInDialog("确定");
        // aids joins every row's article id in board order, 9301 then 9302.
        assertEquals("9301,9302", awaitRequest("lebi/Api/Analysis/fukuan").get("aids"));
        // After the payment is posted, the reply leads to the prompt that the coins are not
        // enough.
        awaitDialog("余额不足，去充值");
        clickInDialog("确定");
        assertEquals(RechargeWebActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    /** Nothing due (every row already shows its numbers): no payment is offered or posted. */
    @Test
    public void nothingDueIsNotPaid() {
        loggedIn();
        // The only row already has kpidata, so nothing remains to buy.
        server.reply("lebi/Api/Analysis/ajaxcon", "{\"status\":\"1\",\"eids\":\"501\",\"aids\":\"9301\",\"data\":[{\"ename\":\"金码老王\","
                + "\"eid\":\"501\",\"aid\":\"9301\",\"kpidata\":\"3,5,8\",\"money\":\"18\",\"issue\":\"2026340\",\"history\":[]}]}");
        AnalyseActivity a = openBoard();
        assertEquals("0乐币", text(a, R.id.tv_totalprice));
        a.findViewById(R.id.ll_pay).performClick();
        assertEquals("不需要付款，没有需要支付的文章", ShadowToast.getTextOfLatestToast());
        // A null last request means the payment route was never called.
        assertNull(server.last("lebi/Api/Analysis/fukuan"));
    }

    /** My plans need a login. */
    @Test
    public void myPlansAskForLogin() {
        AnalyseActivity a = openBoard();
        // There is no loggedIn call here, so the board sends the user to the login screen instead
        // of the plans.
        a.findViewById(R.id.ll_my).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    /** The filter: it reopens on the chosen count, and the board then loads the chosen lottery and
     *  count, and opens on that lottery next time. */
    @Test
    public void filterChangesLotteryAndCount() {
        AnalyseActivity a = openBoard();
        a.findViewById(R.id.ib_filter).performClick();
        ShadowActivity.IntentForResult toFilter = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AnalyseFilterActivity.class.getName(), toFilter.intent.getComponent().getClassName());
        // The filter travels as a serializable extra; changing it before the filter screen is
        // built sets what that screen opens with.
        AnalyseFilter chosen = (AnalyseFilter) toFilter.intent.getSerializableExtra("Filter");
        chosen.setLotid("ssq");
        chosen.setNumber("30");

        AnalyseFilterActivity f = Robolectric.buildActivity(AnalyseFilterActivity.class,
                new Intent().putExtra("Filter", chosen)).setup().get();
        // The filter screen loads the history ranking of the lottery it was given.
        assertEquals("ssq", awaitRequest("lebi/Api/Analysis/hisbangdan").get("lotid"));
        // The spinner is set from the filter's number when the screen is created.
        assertEquals("30", ((Spinner) f.findViewById(R.id.sp_number)).getSelectedItem());
        f.findViewById(R.id.bt_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(f).getResultCode());

        // Delivers the filter screen's result to the board, as the platform would on return.
        shadowOf(a).receiveResult(toFilter.intent, Activity.RESULT_OK, shadowOf(f).getResultIntent());
        Ui.waitFor(() -> "ssq".equals(server.last("lebi/Api/Analysis/ajaxcon").get("lotid")));
        // The chosen count is sent as size.
        assertEquals("30", server.last("lebi/Api/Analysis/ajaxcon").get("size"));

        // A new board built after the choice must make the third ajaxcon request and ask for ssq,
        // which shows that the lottery was stored.
        Robolectric.buildActivity(AnalyseActivity.class).setup();
        Ui.waitFor(() -> server.requests().stream().filter(r -> r.route.endsWith("Analysis/ajaxcon")).count() == 3);
        assertEquals("ssq", server.last("lebi/Api/Analysis/ajaxcon").get("lotid"));
    }

    /** A minimum count too large for a number gets the field's error instead of closing the screen. */
    @Test
    public void filterRefusesTooLargeMinimum() {
        AnalyseActivity a = openBoard();
        a.findViewById(R.id.ib_filter).performClick();
        Intent toFilter = shadowOf(a).getNextStartedActivityForResult().intent;
        AnalyseFilterActivity f = Robolectric.buildActivity(AnalyseFilterActivity.class, toFilter).setup().get();
        EditText issue = f.findViewById(R.id.et_issue);
        // Eleven nines, a value above Integer.MAX_VALUE (2147483647).
        issue.setText("99999999999");
        f.findViewById(R.id.bt_confirm).performClick();
        assertEquals("输入错误", issue.getError().toString());
        assertFalse(f.isFinishing());
    }

    /** A row deleted from the board is left out of the plan saved after it. */
    @Test
    public void savedPlanLeavesDeletedExpertOut() {
        loggedIn();
        AnalyseActivity a = openBoard();
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.lv_results)).getRefreshableView();
        // The header count plus 0 is the first data row, expert 501 here; deleting it leaves 502.
        lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv).findViewById(R.id.bt_delete).performClick();
        a.findViewById(R.id.ll_save).performClick();
        awaitDialog("保存方案");
        clickInDialog("确定");
        // The saved plan's eids hold only the expert that remains.
        assertEquals("502", awaitRequest("lebi/Api/Analysis/addfangan").get("eids"));
    }

    /** The expert picker: the lottery's experts, a tick adds the expert to the board's set. */
    @Test
    public void expertPickerAddsExperts() {
        AnalyseActivity a = openBoard();
        footer(a, R.id.ll_add).performClick();
        ShadowActivity.IntentForResult toPicker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AnalyseExpertListActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        AnalyseExpertListActivity p = Robolectric.buildActivity(AnalyseExpertListActivity.class, toPicker.intent).setup().get();
        // The picker loads the experts of the board's lottery.
        assertEquals("3d", awaitRequest("lebi/Api/Analysis/addanalysis").get("lotid"));
        ListView list = ((IndexableStickyListView) p.findViewById(R.id.indexListView)).getListView();
        // Waits for the adapter first and then for the name among all rows, because the indexed
        // list fills only after the reply.
        Ui.waitFor(() -> list.getAdapter() != null && ExpertListsTest.allTexts(list).contains("Apple哥"));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains("Apple哥")) {
                // The box is ticked in a freshly built row view, so the picker must record the
                // choice from the click itself.
                row.findViewById(R.id.cb_check).performClick();
            }
        }
        p.findViewById(R.id.bt_confirm).performClick();
        AnalyseFilter back = (AnalyseFilter) shadowOf(p).getResultIntent().getSerializableExtra("Filter");
        // The board's 501 and 502, followed by the picked 503.
        assertEquals("501,502,503", back.getEids());
    }

    /** Watch codes of the board's experts. */
    @Test
    public void watchCodesShowCounts() {
        AnalyseActivity a = openBoard();
        footer(a, R.id.ll_gzm).performClick();
        Intent toGzm = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AnalyseGZMActivity.class.getName(), toGzm.getComponent().getClassName());
        AnalyseGZMActivity g = Robolectric.buildActivity(AnalyseGZMActivity.class, toGzm).setup().get();
        StandInServer.Request request = awaitRequest("lebi/Api/Analysis/getguanzhucode");
        // Requested with the board's article ids and its lottery.
        assertEquals("9301,9302", request.get("aids"));
        assertEquals("3d", request.get("lotid"));
        PullToRefreshListView list = g.findViewById(R.id.lv_results);
        Ui.waitFor(() -> dataRows(list) == 3);
        // Spaces are removed from the row's joined texts; the first row reads 36.
        assertEquals("36", texts(row(list, 0)).replace(" ", ""));
    }

    /** The ranking history: the issues, then the ranking of the newest one. */
    @Test
    public void historyShowsPastRanking() {
        AnalyseActivity a = openBoard();
        footer(a, R.id.ll_history).performClick();
        Intent toHistory = nextStarted(a);
        assertEquals(AnalyseHistoryActivity.class.getName(), toHistory.getComponent().getClassName());
        AnalyseHistoryActivity h = Robolectric.buildActivity(AnalyseHistoryActivity.class, toHistory).setup().get();
        StandInServer.Request request = awaitRequest("lebi/Api/Analysis/topshistory");
        // The history starts from issue 2026339, using the board's size of 10.
        assertEquals("2026339", request.get("issue"));
        assertEquals("10", request.get("size"));
        PullToRefreshListView list = h.findViewById(R.id.lv_results);
        awaitRows(list, "北斗七星");
        // The winning numbers of that issue.
        assertEquals("3 5 8", text(h, R.id.tv_number));
    }

    /** My plans, logged in: the saved plans of the kind. */
    @Test
    public void myPlansListSavedPlans() {
        loggedIn();
        AnalyseActivity a = openBoard();
        a.findViewById(R.id.ll_my).performClick();
        Intent toMine = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AnalyseMyListActivity.class.getName(), toMine.getComponent().getClassName());
        AnalyseMyListActivity m = Robolectric.buildActivity(AnalyseMyListActivity.class, toMine).setup().get();
        assertEquals("list", awaitRequest("lebi/Api/Analysis/myfangan").get("type"));
        PullToRefreshListView list = m.findViewById(R.id.lv_results);
        awaitRows(list, "我的3D方案");
    }

    /** A row opens the expert's detail: the open issue first, then the past issues. */
    @Test
    public void rowOpensDetail() {
        AnalyseActivity a = openBoard();
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.lv_results)).getRefreshableView();
        // The click goes to the row's container view, not to the row itself.
        lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv).findViewById(R.id.ll_container).performClick();
        Intent toDetail = nextStarted(a);
        assertEquals(AnalyseDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        AnalyseDetailActivity d = Robolectric.buildActivity(AnalyseDetailActivity.class, toDetail).setup().get();
        PullToRefreshListView list = d.findViewById(R.id.lv_results);
        String rows = rows(list);
        // The rows text doubles as the failure message, so a failed check shows which issues were
        // present.
        assertTrue(rows, rows.contains("2026339") && rows.contains("2026338"));
    }
}
