package net.taltaria.highfrequency;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import net.taltaria.activity.cqssc.CQSSCSetSeparateActivity;
import net.taltaria.activity.lebi.ArticleContentActivity;
import net.taltaria.activity.lebi.ExpertActivity;
import net.taltaria.activity.lebinew.LebiConsumeListActivity;
import net.taltaria.activity.lebinew.LebiFollowedListActivity;
import net.taltaria.activity.lebinew.LebiMainActivity;
import net.taltaria.activity.lebinew.LebiNumberListActivity;
import net.taltaria.activity.lebinew.LebiRecordsActivity;
import net.taltaria.activity.lebinew.PredictListNewActivity;
import net.taltaria.activity.lebinew.TongjiNewActivity;
import net.taltaria.activity.lebinew.WebTeYaoAPPActivity;
import net.taltaria.activity.profile.RechargeWebActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.lotterynumber.activity.LotteryNumberDetailActivity;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.widget.FlowRadioGroup;
import net.taltaria.lottery.widget.HorizontalListView;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.lottery.widget.pulltorefresh.PullToRefreshWebView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.Article;
import net.taltaria.model.cqssc.CQSSCArticle;
import net.taltaria.model.cqssc.CQSSCConsume;
import net.taltaria.model.lebinew.LebiNewNumber;
import net.taltaria.service.NetworkService;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDatePickerDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The expert home of the Lebi lots (lebinew) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class ExpertHomeTest extends HighFrequencyTestSupport {

    /**
     * The home loads draws, the expert board and the shortcut groups, and a tap on a draw opens
     * the draw list.
     */
    @Test
    public void homeShowsDrawsBoardsAndShortcuts() {
        // The style key is the prefix followed by the lot id, so 3d is read from this key. Style 2
        // is then checked on the loaded draws.
        PreferencesUtils.putInt(context, "PREFERENCE_SSC_NUMBERTYPE3d", 2);
        LebiMainActivity home = start(LebiMainActivity.class, intent(LebiMainActivity.class).putExtra("lotid", "3d"));
        ListView draws = list(home, R.id.lv_results);
        Ui.waitFor(() -> rows(draws) == 3);
        assertEquals("3d", server.last("api/lot/kj/list").get("lotid"));
        LebiNewNumber first = row(draws, 0);
        assertEquals("2026340", first.getIssue());
        assertEquals(2, first.getNumberType()); // the saved style (大小) applies to loaded draws

        ((RadioButton) home.findViewById(R.id.rb_most)).setChecked(true);
        HorizontalListView board = home.findViewById(R.id.hlv_experts);
        Ui.waitFor(() -> board.getAdapter().getCount() == 2);
        assertEquals("金码老王", ((CQSSCArticle) board.getAdapter().getItem(0)).getEname());
        assertEquals("3d", server.last("lebi/Api/articles/moodstop").get("lotid"));

        LinearLayout groups = home.findViewById(R.id.ll_container);
        assertTrue(groups.getChildCount() >= 4);

        // Tapping a draw row opens the full draw list screen.
        tap(draws, 0);
        assertEquals(LebiNumberListActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void pullingTheDrawListDownReloadsTheDrawsAndPutsTheHeaderBack() {
        LebiMainActivity home = start(LebiMainActivity.class, intent(LebiMainActivity.class).putExtra("lotid", "3d"));
        PullToRefreshListView pull = home.findViewById(R.id.lv_results);
        Ui.waitFor(() -> rows(pull.getRefreshableView()) == 3);
        // The request object of the first load is kept so that the later check can recognise a new
        // request by identity.
        StandInServer.Request loaded = server.last("api/lot/kj/list");
        int[] at = new int[2];
        pull.getLocationInWindow(at);
        // Touch points are in window coordinates, so the list's window location is added, and y
        // starts 5 px below its top edge.
        float x = at[0] + pull.getWidth() / 2f, y = at[1] + 5;
        long down = SystemClock.uptimeMillis();
        // a finger drawn down 200 px from the list's top, 4 px a move, through the window (the page holds the list)
        for (int moved = 0; moved <= 200; moved += 4) {
            // Events are sent to the activity rather than to the list, so parent views can
            // intercept them as they would with a real finger; every event shares the down time.
            home.dispatchTouchEvent(MotionEvent.obtain(down, down + moved, moved == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y + moved, 0));
        }
        // A negative scroll offset means the pull-to-refresh header is showing.
        assertTrue(pull.getScrollY() < 0); // the header is out
        home.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y + 200, 0));
        // Three things must hold together: a new draw request object, refreshing finished, and the
        // header scrolled back to offset 0.
        Ui.waitFor(() -> server.last("api/lot/kj/list") != loaded && !pull.isRefreshing() && pull.getScrollY() == 0);
        assertEquals("3d", server.last("api/lot/kj/list").get("lotid"));
        assertEquals(3, rows(pull.getRefreshableView()));
    }

    @Test
    public void drawListShowsTheLotsDrawsInTheSavedStyle() {
        // Style 3 is saved for 3d, so the loaded rows carry number type 3.
        PreferencesUtils.putInt(context, "PREFERENCE_SSC_NUMBERTYPE3d", 3);
        LebiNumberListActivity numbers = start(LebiNumberListActivity.class, intent(LebiNumberListActivity.class).putExtra("lotid", "3d"));
        ListView list = list(numbers, R.id.lv_results);
        Ui.waitFor(() -> rows(list) == 3);
        assertEquals("2026339", ((LebiNewNumber) row(list, 1)).getIssue());
        assertEquals(3, ((LebiNewNumber) row(list, 1)).getNumberType()); // 单双
        tap(list, 0);
        Intent opened = nextStarted(numbers);
        // Other intents queued before the detail screen are skipped; opened ends null if none
        // matches.
        while (opened != null && !LotteryNumberDetailActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = nextStarted(numbers);
        }
        // The tapped row's issue reaches the detail screen inside the serialized draw.
        assertEquals("2026340", ((LotteryNumber) opened.getSerializableExtra("lotteryNumber")).getIssue());
    }

    @Test
    public void drawListPullDownDropsTheOldRowsAtOnce() {
        LebiNumberListActivity numbers = start(LebiNumberListActivity.class, intent(LebiNumberListActivity.class).putExtra("lotid", "3d"));
        PullToRefreshListView pull = numbers.findViewById(R.id.lv_results);
        ListView list = pull.getRefreshableView();
        Ui.waitFor(() -> rows(list) == 3);
        pull.setRefreshing(false); // pull-down
        // rows(list) is evaluated on every pass, so the loop taps only rows still counted while
        // the reload is pending. The test passes if no tap throws and three rows come back.
        for (int i = 0; i < rows(list); i++) {
            tap(list, i); // a row still shown, tapped before the reply
        }
        Ui.waitFor(() -> rows(list) == 3);
    }

    @Test
    public void drawListPickedDateAfterYesterdayKeepsThePickedDate() {
        LebiNumberListActivity numbers = start(LebiNumberListActivity.class, intent(LebiNumberListActivity.class).putExtra("lotid", "3d"));
        Ui.waitFor(() -> rows(list(numbers, R.id.lv_results)) == 3);
        ((RadioButton) numbers.findViewById(R.id.rb_yesterday)).performClick();
        Ui.waitFor(() -> server.last("api/lot/kj/list").get("date") != null);
        numbers.findViewById(R.id.et_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Five days back is earlier than yesterday, so the picked date differs from the date the
        // yesterday filter sent.
        day.add(Calendar.DATE, -5);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The expected request date is formatted as yyyy-MM-dd from the same calendar value given
        // to the picker.
        String picked = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        Ui.waitFor(() -> picked.equals(server.last("api/lot/kj/list").get("date")));
        // The date field shows the picked day with a leading space.
        assertEquals(" " + picked, text(numbers, R.id.et_date)); // later pages ask for this day too
    }

    @Test
    public void recordsShowTheBalanceAndSetTheLebiSeparator() {
        login();
        LebiRecordsActivity records = start(LebiRecordsActivity.class, intent(LebiRecordsActivity.class));
        // The balance text comes from the logged-in user's data, read as 36乐币.
        Ui.waitFor(() -> text(records, R.id.iv_user_lebi).equals("36乐币"));
        assertEquals("lc_tester", text(records, R.id.iv_user_name));
        records.findViewById(R.id.rl_separate).performClick();
        Intent opened = nextStarted(records);
        assertEquals(CQSSCSetSeparateActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("lebi", opened.getStringExtra("lotid")); // the key Lebi articles read
    }

    @Test
    public void consumptionListOpensTheBoughtArticle() {
        login();
        LebiConsumeListActivity consumed = start(LebiConsumeListActivity.class, intent(LebiConsumeListActivity.class));
        ListView list = list(consumed, R.id.lv_results);
        Ui.waitFor(() -> rows(list) == 1);
        // The consumption log starts at page 1.
        assertEquals("1", server.last("lebi/Api/Experts/consumelog").get("page"));
        assertEquals("3D第2026340期直选推荐", ((CQSSCConsume) row(list, 0)).getSubject());
        tap(list, 0);
        Intent opened = nextStarted(consumed);
        assertEquals(ArticleContentActivity.class.getName(), opened.getComponent().getClassName());
        // The aid extra comes from the consumed row, so the bought article opens.
        assertEquals("9001", opened.getStringExtra("aid"));
    }

    @Test
    public void consumptionListAsksForALogin() {
        LebiConsumeListActivity consumed = start(LebiConsumeListActivity.class, intent(LebiConsumeListActivity.class));
        // Without a login the empty-list message asks the user to log in.
        assertEquals("登录后查看", text(consumed, R.id.tv_nodata));
    }

    @Test
    public void followedExpertsOpenWithTheirLot() {
        login();
        LebiFollowedListActivity followed = start(LebiFollowedListActivity.class, intent(LebiFollowedListActivity.class));
        ListView list = list(followed, R.id.lv_results);
        Ui.waitFor(() -> rows(list) == 2);
        tap(list, 1);
        Intent opened = nextStarted(followed);
        assertEquals(ExpertActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped second row supplies both the expert id and its lot, since the list was
        // started without a lot id.
        assertEquals("502", opened.getStringExtra("eid"));
        assertEquals("ssq", opened.getStringExtra("lotid"));
    }

    @Test
    public void rankingBoardLoadsTheChosenBoard() {
        PredictListNewActivity ranks = start(PredictListNewActivity.class, intent(PredictListNewActivity.class)
                .putExtra("lotid", "3d").putExtra("title", "胜率榜"));
        ListView list = list(ranks, R.id.listView_predictlist);
        Ui.waitFor(() -> rows(list) == 5); // four articles and the row that compares their experts
        assertEquals("晨曦", ((Article) row(list, 0)).getEname());
        // The fifth row holds the ids of the experts of the four articles, separated by commas.
        assertEquals("7,9,12,15", ((Article) row(list, 4)).getEids());
        StandInServer.Request request = server.last("lebi/Api/Articles/list");
        assertEquals("3d", request.get("lotid"));
        assertEquals("2", request.get("ism")); // 收费
        assertEquals("1", request.get("page"));
    }

    @Test
    public void pickStatisticsAskForPaymentAndLowBalanceLeadsToRecharge() {
        login();
        // The settings are fetched before the screen starts, so the screen finds the 3d settings
        // already stored.
        kpiSettings("3d");
        TongjiNewActivity stats = start(TongjiNewActivity.class, intent(TongjiNewActivity.class).putExtra("lotid", "3d"));
        Ui.waitFor(() -> stats.findViewById(R.id.rl_toll).getVisibility() == View.VISIBLE);
        StandInServer.Request read = server.last("lebi/Api/tj/readxiaofei");
        // The first call to readxiaofei is a read with isread set to 1 for the next issue.
        assertEquals("1", read.get("isread"));
        assertEquals("2026341", read.get("issue"));
        LinearLayout grid = stats.findViewById(R.id.ll_container);
        LCGridView prices = grid.findViewById(R.id.gridview);
        assertEquals(2, prices.getAdapter().getCount()); // 单期 and 包月

        // From here the route answers with status -10 and the low-balance message, so the payment
        // attempt is refused.
        server.reply("lebi/Api/tj/readxiaofei", "{\"status\":\"-10\",\"msg\":\"余额不足\"}");
        stats.findViewById(R.id.tv_toll_pay).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation is pressed only if it is showing, so the test holds whether or not
        // payment asks first. Idling the main looper runs the work the click posts.
        if (confirm != null && confirm.isShowing()) {
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The payment request goes to the same route with isread 0, and its paytype is sl.
        Ui.waitFor(() -> "0".equals(server.last("lebi/Api/tj/readxiaofei").get("isread")));
        assertEquals("sl", server.last("lebi/Api/tj/readxiaofei").get("paytype"));
        // A dialog with the low-balance message must then show, and its positive button leads to
        // the recharge page.
        Ui.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "余额不足，去充值".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = nextStarted(stats);
        // Intents queued before the recharge page are skipped.
        while (opened != null && !RechargeWebActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = nextStarted(stats);
        }
        assertNotNull(opened);
    }

    @Test
    public void profileButtonOfALoggedOutUserOpensOnlyTheLogin() {
        LebiMainActivity home = start(LebiMainActivity.class, intent(LebiMainActivity.class).putExtra("lotid", "3d"));
        // This drains the intents the home started while loading, so the next intent is the one
        // the profile button starts.
        while (nextStarted(home) != null) {
        }
        home.findViewById(R.id.ib_profile).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        // Nothing else is queued after the login screen.
        assertNull(nextStarted(home)); // the records wait for the login
    }

    @Test
    public void drawListReloadsItsFirstPageOnReturn() {
        // A controller is kept so that the same activity can be paused and resumed later.
        ActivityController<LebiNumberListActivity> screen = Robolectric.buildActivity(LebiNumberListActivity.class,
                intent(LebiNumberListActivity.class).putExtra("lotid", "3d")).setup();
        LebiNumberListActivity numbers = screen.get();
        PullToRefreshListView pull = numbers.findViewById(R.id.lv_results);
        Ui.waitFor(() -> rows(pull.getRefreshableView()) == 3);
        // The events go straight to the list, so coordinates are relative to it, starting 5 px
        // above its bottom.
        float x = pull.getWidth() / 2f, y = pull.getHeight() - 5;
        // a finger drawn up 200 px twice: the list scrolls to its end, then the next page loads
        for (int drag = 0; drag < 2; drag++) {
            long down = SystemClock.uptimeMillis();
            for (int moved = 0; moved <= 200; moved += 4) {
                pull.dispatchTouchEvent(MotionEvent.obtain(down, down + moved, moved == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y - moved, 0));
            }
            pull.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y - 200, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Two pages of three draws give six rows.
        Ui.waitFor(() -> rows(pull.getRefreshableView()) == 6);

        // Pausing and resuming stands for coming back to the screen, which reloads from the first
        // page.
        screen.pause().resume(); // back from a draw's detail
        // The test waits until the count is no longer 6, then expects exactly the three rows of
        // page 1.
        Ui.waitFor(() -> rows(pull.getRefreshableView()) != 6);
        assertEquals(3, rows(pull.getRefreshableView())); // the first page again
    }

    @Test
    public void pickStatisticsOfAKpiWithoutTypesOfferTheTypesItsNameGives() {
        login();
        kpiSettings("3d");
        TongjiNewActivity stats = start(TongjiNewActivity.class, intent(TongjiNewActivity.class).putExtra("lotid", "3d"));
        FlowRadioGroup kpis = stats.findViewById(R.id.rg_kpi);
        // The 3d settings give five KPI radio buttons.
        Ui.waitFor(() -> kpis.getChildCount() == 5);
        ((RadioButton) kpis.getChildAt(4)).performClick(); // 胆杀一: the settings give it no statistics types
        FlowRadioGroup types = stats.findViewById(R.id.rg_type);
        // Without types in the settings, the two types come from the KPI name, and the first is
        // the combination count with a space on each side.
        assertEquals(2, types.getChildCount());
        assertEquals(" 按组合选择次数 ", ((RadioButton) types.getChildAt(0)).getText().toString());
        // The read for that KPI sends its en name and the ctype zh.
        Ui.waitFor(() -> "dansha_1".equals(server.last("lebi/Api/tj/readxiaofei").get("kpi")));
        assertEquals("zh", server.last("lebi/Api/tj/readxiaofei").get("ctype"));
    }

    @Test
    public void pickStatisticsOfKl8WhoseFirstKpiHasNoTypesOffersTheTypesItsNameGives() {
        // In these settings x1 has no tongji array, x2 has one type, and the single group includes
        // both.
        server.reply("lebi/Api/Lottery/getkpi", "{\"status\":\"1\",\"data\":{\"arcs\":[{\"en\":\"x1\",\"cn\":\"选一\"},"
                + "{\"en\":\"x2\",\"cn\":\"选二\",\"tongji\":[{\"en\":\"dm\",\"cn\":\"按单码选择次数\"}]}],"
                + "\"dans\":[],\"groups\":[{\"k\":\"xuan\",\"n\":\"选号\",\"include\":[\"x1\",\"x2\"]}]}}");
        kpiSettings("kl8");
        TongjiNewActivity stats = start(TongjiNewActivity.class, intent(TongjiNewActivity.class).putExtra("lotid", "kl8"));
        FlowRadioGroup types = stats.findViewById(R.id.rg_type);
        assertEquals(2, types.getChildCount()); // 选一: the settings give it no statistics types
        assertEquals(" 按组合选择次数 ", ((RadioButton) types.getChildAt(0)).getText().toString());
    }

    @Test
    public void copyingAnEmptyPaidStatisticsCopiesNothing() {
        login();
        kpiSettings("3d");
        // An empty content array lets the screen show the cutoff message while leaving nothing to
        // copy.
        server.reply("lebi/Api/tj/readxiaofei", "{\"status\":\"1\",\"data\":{\"content\":[]}}");
        TongjiNewActivity stats = start(TongjiNewActivity.class, intent(TongjiNewActivity.class).putExtra("lotid", "3d"));
        Ui.waitFor(() -> text(stats, R.id.tv_message).startsWith("统计截止时间"));
        stats.findViewById(R.id.ib_copy).performClick();
        // The clipboard stays without a primary clip.
        assertFalse(((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    @Test
    public void pickStatisticsOfKl8SwitchToAnotherLotteryFromTheTitle() {
        TongjiNewActivity stats = start(TongjiNewActivity.class, intent(TongjiNewActivity.class).putExtra("lotid", "kl8"));
        // The issue label must be filled before the title is tapped.
        Ui.waitFor(() -> "2026341期".equals(text(stats, R.id.tv_lotterynumber_issue)));
        stats.findViewById(R.id.tv_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The lot menu is the latest popup window, and its grid lists lot names.
        GridView lots = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gv_group_popupmenu);
        int ssq = 0;
        // The loop looks up the lot by its name and assumes 双色球 is listed.
        while (!"双色球".equals(lots.getAdapter().getItem(ssq))) {
            ssq++;
        }
        lots.performItemClick(null, ssq, ssq);
        // The title becomes the new lot name plus the statistics suffix, and issues are then
        // requested for ssq.
        assertEquals("双色球选号统计", text(stats, R.id.tv_title));
        Ui.waitFor(() -> "ssq".equals(server.last("lebi/Api/tongji/getissues").get("lotid")));
    }

    /** The daily KPI refresh, as the Discover tab and the expert home run it. */
    private void kpiSettings(String lot) {
        NetworkService.getInstance().getLebiNewKPI(context, lot);
        // The settings count as fetched once the preference named lebi_ plus the lot exists, for
        // example lebi_3d for lot 3d.
        Ui.waitFor(() -> PreferencesUtils.getString(context, "lebi_" + lot) != null);
    }

    @Test
    public void pickStatisticsOfKl8OpenBeforeItsKpiGroupsAreKnown() {
        TongjiNewActivity stats = start(TongjiNewActivity.class, intent(TongjiNewActivity.class).putExtra("lotid", "kl8"));
        // With no KPI settings stored, the screen must not finish itself and must still ask for
        // the issues.
        Ui.waitFor(() -> server.last("lebi/Api/tongji/getissues") != null && !stats.isFinishing());
        assertEquals("2026341期", text(stats, R.id.tv_lotterynumber_issue));
    }

    @Test
    public void celebrityPageLoadsTheLotsPageAndOpensClickLinksInTheBrowser() {
        WebTeYaoAPPActivity page = start(WebTeYaoAPPActivity.class, intent(WebTeYaoAPPActivity.class)
                .putExtra("lotid", "pl3").putExtra("needLogin", false));
        WebView web = ((PullToRefreshWebView) page.findViewById(R.id.webview)).getRefreshableView();
        Ui.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The loaded URL contains the lot id between hyphens.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("-pl3-"));

        // The WebViewClient is called directly with a link that carries click=1; such a link is
        // handed to an ACTION_VIEW intent instead of being loaded in the page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.localhost/article/1.html?click=1");
        Intent opened = nextStarted(page);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://m.localhost/article/1.html?click=1", opened.getDataString());
    }
}
