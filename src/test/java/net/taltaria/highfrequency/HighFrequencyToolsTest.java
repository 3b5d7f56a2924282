package net.taltaria.highfrequency;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import net.taltaria.activity.cqssc.CQSSCChargeListActivity;
import net.taltaria.activity.cqssc.CQSSCConsumeListActivity;
import net.taltaria.activity.cqssc.CQSSCConsumeSetListActivity;
import net.taltaria.activity.cqssc.CQSSCFollowedListActivity;
import net.taltaria.activity.cqssc.CQSSCHistoryListActivity;
import net.taltaria.activity.cqssc.CQSSCPrizeActivity;
import net.taltaria.activity.cqssc.CQSSCRecordsActivity;
import net.taltaria.activity.cqssc.CQSSCSetSeparateActivity;
import net.taltaria.activity.cqssc.CQSSCSkillActivity;
import net.taltaria.activity.cqssc.CQSSCSkillListActivity;
import net.taltaria.activity.cqssc.CQSSCTongjiActivity;
import net.taltaria.activity.cqssc.CommentAddActivity;
import net.taltaria.activity.cqssc.CommentRepliesActivity;
import net.taltaria.activity.cqssc.ExpertListActivity;
import net.taltaria.activity.cqssc.ExpertsActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.lottery.widget.indexablelistview.IndexableStickyListView;
import net.taltaria.model.UserCenterItem;
import net.taltaria.model.cqssc.CQSSCArticle;
import net.taltaria.model.cqssc.CQSSCConsume;
import net.taltaria.model.cqssc.CQSSCSkill;
import net.taltaria.model.cqssc.Comment;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The high-frequency tools: statistics, tips and comments, prize wheel, the user's lists, separator. */
@RunWith(RobolectricTestRunner.class)
public class HighFrequencyToolsTest extends HighFrequencyTestSupport {

    /**
     * Runs after the inherited startServer(), which sets context.
     */
    @Before
    public void lot() {
        PreferencesUtils.putString(context, "PREFERENCE_SSC_LOTID", "kl8");
    }

    @Test
    public void paidStatisticsNeedThePackage() {
        login();
        CQSSCTongjiActivity stats = start(CQSSCTongjiActivity.class, intent(CQSSCTongjiActivity.class));
        // Waits until a statistics request has gone out and the no-data text reports that the user
        // lacks permission.
        Ui.waitFor(() -> server.last("gp/arcs/hmtj") != null && text(stats, R.id.tv_nodata).startsWith("您暂时没有权限查看"));
        StandInServer.Request paid = null;
        // Scans every request and keeps the last hmtj one with isfree 0, because the most recent
        // hmtj request need not be the paid tab's.
        for (StandInServer.Request r : server.requests()) {
            if (r.route.endsWith("gp/arcs/hmtj") && "0".equals(r.get("isfree"))) {
                paid = r;
            }
        }
        assertNotNull(paid); // the 收费 tab
        assertEquals("kl8", paid.get("lotid"));
        assertEquals("x10", paid.get("kpi"));
        // The lid 88 is the one stored by login().
        assertEquals("88", paid.get("lid"));
    }

    @Test
    public void tipsListOpensATipWhoseStarIsKept() {
        CQSSCSkillListActivity tips = start(CQSSCSkillListActivity.class, intent(CQSSCSkillListActivity.class));
        ListView list = list(tips, R.id.lv_results);
        Ui.waitFor(() -> rows(list) == 2);
        assertEquals("hot", server.last("gp/skills/getlist").get("type"));
        assertEquals("kl8", server.last("gp/skills/getlist").get("lotid"));
        CQSSCSkill first = row(list, 0);
        assertEquals("快乐8选十的冷热号搭配", first.getSubject());
        // Opens the tip through the list's own method rather than by tapping a row.
        tips.openContent(first, 0);
        Intent opened = nextStarted(tips);
        assertEquals(CQSSCSkillActivity.class.getName(), opened.getComponent().getClassName());

        // Builds the tip screen from the exact intent the list started, so it receives the chosen
        // tip's extras.
        CQSSCSkillActivity tip = Robolectric.buildActivity(CQSSCSkillActivity.class, opened).setup().get();
        ListView comments = list(tip, R.id.lv_comments);
        Ui.waitFor(() -> rows(comments) == 2);
        assertEquals("7001", server.last("gp/skills/getcontent").get("tid"));
        // The comment thread is keyed by a protocol-relative uri made from the lot host
        // kl8.localhost, which follows from the support class's DOMAIN_URL, and the tip id.
        assertEquals("//kl8.localhost/skills/show/id/7001.html", server.last("comments").get("uri"));
        assertEquals("彩友甲", ((Comment) row(comments, 0)).getUser_name());

        // The archive list is checked right after it starts, with no wait, so the starred tip must
        // already be stored when that screen opens.
        tip.findViewById(R.id.ib_star).performClick();
        CQSSCSkillListActivity archive = start(CQSSCSkillListActivity.class, intent(CQSSCSkillListActivity.class).putExtra("archive", "true"));
        ListView saved = list(archive, R.id.lv_results);
        assertEquals(1, rows(saved));
        assertEquals("7001", ((CQSSCSkill) row(saved, 0)).getTid());
    }

    @Test
    public void commentIsPostedToTheTipsThreadAndEmptyTextIsRefused() {
        login();
        CQSSCSkill skill = new CQSSCSkill("7001");
        skill.setSubject("快乐8选十的冷热号搭配");
        CommentAddActivity add = start(CommentAddActivity.class, intent(CommentAddActivity.class)
                .putExtra("skill", skill).putExtra("type", CommentAddActivity.TypeEnum.COMMENT_ADD.getType()));
        EmojiconEditText box = add.findViewById(R.id.et_content);
        // Sending with an empty box sets an error on the box.
        add.findViewById(R.id.ll_send).performClick();
        assertEquals("最长可以输入500个字符", box.getError().toString());

        box.setText("冷热搭配确实好用");
        add.findViewById(R.id.ll_send).performClick();
        // The post goes to the same uri as the tip page's comment list, so the comment joins that
        // thread.
        Ui.waitFor(() -> server.last("comments/comment/new") != null);
        StandInServer.Request posted = server.last("comments/comment/new");
        assertEquals("冷热搭配确实好用", posted.get("content"));
        assertEquals("//kl8.localhost/skills/show/id/7001.html", posted.get("uri"));
        Ui.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("提交成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void repliesOfACommentAreListedAndAReplyIsLiked() {
        login();
        // Only id, content and time are set; the replies request uses the id as comment_id.
        Comment comment = new Comment();
        comment.setId(501);
        comment.setContent("这个方法很实用");
        comment.setTime("2026-12-15T08:30:00.000Z");
        CommentRepliesActivity replies = start(CommentRepliesActivity.class, intent(CommentRepliesActivity.class).putExtra("comment", comment));
        ListView list = list(replies, R.id.lv_comments);
        Ui.waitFor(() -> rows(list) == 2);
        assertEquals("501", server.last("comments/replies").get("comment_id"));
        assertEquals("同感", ((Comment) row(list, 0)).getContent());

        // The like request carries comment_id 501 and is_good true.
        replies.findViewById(R.id.ll_like).performClick();
        Ui.waitFor(() -> server.last("comments/comment/act") != null);
        assertEquals("501", server.last("comments/comment/act").get("comment_id"));
        assertEquals("true", server.last("comments/comment/act").get("is_good"));

        // Replying opens the add screen in reply mode rather than comment mode.
        replies.findViewById(R.id.ll_reply).performClick();
        Intent opened = nextStarted(replies);
        assertEquals(CommentAddActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(CommentAddActivity.TypeEnum.REPLY_ADD.getType(), opened.getIntExtra("type", -1));
    }

    @Test
    public void prizeWheelShowsChancesAndRecordsTheDrawnPrize() {
        login();
        CQSSCPrizeActivity wheel = start(CQSSCPrizeActivity.class, intent(CQSSCPrizeActivity.class));
        // Waits for the remaining-chances text, after which the prize table must already be in
        // preferences.
        Ui.waitFor(() -> text(wheel, R.id.tv_info).contains("剩余1次"));
        assertNotNull(PreferencesUtils.getString(context, "PREFERENCE_PRIZES"));

        wheel.findViewById(R.id.iv_go).performClick();
        // Advances the main looper by 15 seconds of fake time, so delayed work posted by the spin
        // runs before the draw is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15));
        Ui.waitFor(() -> server.last("gp/user/impleraffle") != null);
        StandInServer.Request drawn = server.last("gp/user/impleraffle");
        // The drawn id must be one of 1 to 6 and come with a non-empty prize.
        assertTrue(drawn.get("id").matches("[1-6]"));
        assertTrue(drawn.get("prize").length() > 0);
    }

    @Test
    public void anErrorPageAnsweringACommentLeavesTheScreenOpen() {
        login();
        // Replies with an HTML error page instead of JSON.
        server.reply("comments/comment/new", "<html>502 Bad Gateway</html>");
        CQSSCSkill skill = new CQSSCSkill("7001");
        CommentAddActivity add = start(CommentAddActivity.class, intent(CommentAddActivity.class)
                .putExtra("skill", skill).putExtra("type", CommentAddActivity.TypeEnum.COMMENT_ADD.getType()));
        ((EmojiconEditText) add.findViewById(R.id.et_content)).setText("冷热搭配确实好用");
        add.findViewById(R.id.ll_send).performClick();
        // The last child of the content root is taken as the progress view; once it is hidden, the
        // reply has been handled.
        ViewGroup root = (ViewGroup) ((ViewGroup) add.findViewById(android.R.id.content)).getChildAt(0);
        View wheel = root.getChildAt(root.getChildCount() - 1);
        Ui.waitFor(() -> wheel.getVisibility() == View.GONE); // the reply is handled
        // The reply produced no dialog and left the screen open.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(add.isFinishing());
    }

    @Test
    public void spinningBeforeThePrizesAreKnownAsksForThemAgain() {
        login();
        // getraffle answers status 0, so the wheel gets no prizes, though the remaining chances
        // still load.
        server.reply("api/gp/raffle/getraffle", "{\"status\":\"0\",\"message\":\"\"}");
        CQSSCPrizeActivity wheel = start(CQSSCPrizeActivity.class, intent(CQSSCPrizeActivity.class));
        Ui.waitFor(() -> text(wheel, R.id.tv_info).contains("剩余1次"));
        // Keeps the first getraffle request so the wait below can detect a new one.
        StandInServer.Request first = server.last("gp/raffle/getraffle");
        wheel.findViewById(R.id.iv_go).performClick();
        // An identity comparison, which passes once server.last returns a different request
        // object.
        Ui.waitFor(() -> server.last("gp/raffle/getraffle") != first);
        // No draw was reported without prizes.
        assertNull(server.last("gp/user/impleraffle"));
    }

    @Test
    public void aPurchaseTappedWhileTheListReloadsOpensNothing() {
        login();
        CQSSCConsumeListActivity bought = start(CQSSCConsumeListActivity.class, intent(CQSSCConsumeListActivity.class));
        ListView list = list(bought, R.id.lv_results);
        Ui.waitFor(() -> rows(list) == 2);
        ((PullToRefreshListView) bought.findViewById(R.id.lv_results)).setRefreshing(false); // pull-down
        // Taps every shown row while the reload is still pending.
        for (int i = 0; i < rows(list); i++) {
            tap(list, i); // a row still shown, tapped before the reply
        }
        // No tap started a screen.
        assertNull(nextStarted(bought));
        // Waits for the reload to finish, so no reply lands after the test ends.
        Ui.waitFor(() -> rows(list) == 2);
    }

    @Test
    public void purchasedArticlesOpenTheirExpert() {
        login();
        CQSSCConsumeListActivity bought = start(CQSSCConsumeListActivity.class, intent(CQSSCConsumeListActivity.class));
        ListView list = list(bought, R.id.lv_results);
        Ui.waitFor(() -> rows(list) == 2);
        assertEquals("1", server.last("gp/user/myconsume").get("page"));
        // The second purchase belongs to expert 302.
        tap(list, 1);
        Intent opened = nextStarted(bought);
        assertEquals(ExpertsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("302", opened.getStringExtra("expertId"));
    }

    @Test
    public void packagesShowWhetherTheyAreInUse() {
        login();
        CQSSCConsumeSetListActivity sets = start(CQSSCConsumeSetListActivity.class, intent(CQSSCConsumeSetListActivity.class));
        ListView list = list(sets, R.id.lv_results);
        Ui.waitFor(() -> rows(list) == 2);
        assertEquals("kl8", server.last("gp/user/mybuymeal").get("lotid"));
        // getChildAt counts header views, so the second package row sits at header count + 1; it
        // is shown as expired.
        assertTrue(text(list.getChildAt(list.getHeaderViewsCount() + 1), R.id.tv_other).endsWith("(已过期)"));
        tap(list, 1); // a package for all experts (eid 0) opens nothing
        assertEquals(null, nextStarted(sets));
    }

    @Test
    public void followedExpertsAreFilteredBySubscription() {
        login();
        CQSSCFollowedListActivity followed = start(CQSSCFollowedListActivity.class, intent(CQSSCFollowedListActivity.class));
        ListView list = list(followed, R.id.lv_results);
        Ui.waitFor(() -> rows(list) == 2);
        StandInServer.Request all = server.last("gp/user/myconcern");
        // The first load asks for all followed experts with isall 1 for user 1001.
        assertEquals("1", all.get("isall"));
        assertEquals("1001", all.get("uid"));
        ((android.widget.RadioButton) followed.findViewById(R.id.rb_dingyue)).setChecked(true);
        // Waits for a request with isall 2 after switching to the subscription tab, and for its
        // two rows.
        Ui.waitFor(() -> "2".equals(server.last("gp/user/myconcern").get("isall")) && rows(list) == 2);
        tap(list, 0);
        assertEquals("301", nextStarted(followed).getStringExtra("expertId"));
    }

    @Test
    public void aFollowedArticleWithoutIssueIsListed() {
        login();
        // A followed item with no issue field; its row must still render with its price.
        server.reply("api/gp/user/myconcern", "{\"status\":\"1\",\"message\":\"\",\"data\":[{\"eid\":\"301\",\"ename\":\"八方来财\","
                + "\"lotid\":\"kl8\",\"money\":\"6\",\"isread\":true}]}");
        CQSSCFollowedListActivity followed = start(CQSSCFollowedListActivity.class, intent(CQSSCFollowedListActivity.class));
        ListView list = list(followed, R.id.lv_results);
        // Also waits for a laid-out child past the headers, since the check reads the row view
        // rather than the adapter.
        Ui.waitFor(() -> rows(list) == 1 && list.getChildCount() > list.getHeaderViewsCount());
        assertTrue(text(list.getChildAt(list.getHeaderViewsCount()), R.id.tv_subsubtitle).contains("推荐 - 6乐币"));
    }

    @Test
    public void browsingHistoryIsListed() {
        login();
        CQSSCHistoryListActivity history = start(CQSSCHistoryListActivity.class, intent(CQSSCHistoryListActivity.class));
        ListView list = list(history, R.id.lv_results);
        Ui.waitFor(() -> rows(list) == 1);
        assertEquals("北斗", ((CQSSCArticle) row(list, 0)).getEname());
        // History is asked for with isarc 1.
        assertEquals("1", server.last("gp/user/myglance").get("isarc"));
    }

    @Test
    public void rechargeLogIsListed() {
        login();
        CQSSCChargeListActivity charges = start(CQSSCChargeListActivity.class, intent(CQSSCChargeListActivity.class));
        ListView list = list(charges, R.id.lv_results);
        Ui.waitFor(() -> rows(list) == 2);
        // The recharge log is read from the lebi/Api route, starting at page 1.
        assertEquals("1", server.last("lebi/Api/Experts/rechargelog").get("page"));
        assertEquals("50", ((UserCenterItem) row(list, 0)).getPrice());
    }

    @Test
    public void recordsShowTheBalance() {
        login();
        CQSSCRecordsActivity records = start(CQSSCRecordsActivity.class, intent(CQSSCRecordsActivity.class));
        // 36 differs from the lebi 12 stored by login(), so the shown balance is not the stored
        // login value.
        Ui.waitFor(() -> text(records, R.id.iv_user_lebi).contains("36"));
        // The bought-list entry opens the purchases screen.
        records.findViewById(R.id.rl_buylist).performClick();
        assertEquals(CQSSCConsumeListActivity.class.getName(), nextStarted(records).getComponent().getClassName());
    }

    @Test
    public void separatorIsCheckedSavedAndUsedForCopiedNumbers() {
        CQSSCSetSeparateActivity setting = start(CQSSCSetSeparateActivity.class, intent(CQSSCSetSeparateActivity.class));
        Spinner choice = setting.findViewById(R.id.sp_1);
        EditText custom = setting.findViewById(R.id.et_field1);
        // Position 3 is the custom choice, which uses the text field.
        choice.setSelection(3); // 自定义
        // Drains the looper so the spinner's selection is delivered before the field is used.
        shadowOf(Looper.getMainLooper()).idle();
        custom.setText("");
        setting.findViewById(R.id.bt_OK).performClick();
        // An empty custom value is refused first, then a digit, and only "|" is saved.
        assertEquals("不能为空", custom.getError().toString());
        custom.setText("5");
        setting.findViewById(R.id.bt_OK).performClick();
        assertEquals("分隔符不能是数字", custom.getError().toString());
        custom.setText("|");
        setting.findViewById(R.id.bt_OK).performClick();
        // Both values are stored under keys ending with the lot id kl8.
        assertEquals(3, PreferencesUtils.getInt(context, "separate_kl8"));
        assertEquals("|", PreferencesUtils.getString(context, "separate_zdy_kl8"));

        ExpertsActivity page = start(ExpertsActivity.class, intent(ExpertsActivity.class).putExtra("expertId", "301"));
        // A newly started expert page reads the saved custom separator.
        assertEquals("|", page.getSpearate());
    }

    @Test
    public void expertSearchListsAllExpertsOfTheLot() {
        ExpertListActivity search = start(ExpertListActivity.class, intent(ExpertListActivity.class));
        IndexableStickyListView index = search.findViewById(R.id.indexListView);
        // Waits for the all-experts request and for the index list to be visible with at least
        // three entries.
        Ui.waitFor(() -> server.last("gp/arcs/get_allexp_gp") != null && index.getVisibility() == View.VISIBLE
                && index.getListView().getAdapter() != null && index.getListView().getAdapter().getCount() >= 3);
        assertEquals("kl8", server.last("gp/arcs/get_allexp_gp").get("lotid"));
    }
}
