/*
 * Robolectric tests of an expert's page and the screens it opens. The header comes from
 * Experts/index and the articles from Experts/indexlist, filtered by the lottery and article-type
 * radio buttons. The tests also cover following, a star expert who is offered only the lotteries
 * they are ranked in, the layout of the article rows, and the record and KPI-rank screens. Every
 * test builds ExpertActivity or ExpertHistoryActivity from the eid and lotid extras that expert()
 * makes, and most wait for the header name before clicking anything.
 */
package net.taltaria.experts;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import net.taltaria.activity.lebi.ArticleContentActivity;
import net.taltaria.activity.lebi.ExpertActivity;
import net.taltaria.activity.lebi.ExpertHistoryActivity;
import net.taltaria.activity.lebi.ExpertKPIScoreListActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.Article;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExpertPageTest extends ExpertsTestSupport {

    /**
     * ExpertActivity and ExpertHistoryActivity both read these two extras;
     * recordWithoutNameLooksItUp passes them to the history screen on their own.
     */
    static Intent expert(String eid, String lotid) {
        return new Intent().putExtra("eid", eid).putExtra("lotid", lotid);
    }

    /** The expert's page: header from Experts/index, articles of the chosen lottery and type, follow. */
    @Test
    public void expertPageShowsExpertArticlesAndFollows() {
        loggedIn();
        ExpertActivity a = Robolectric.buildActivity(ExpertActivity.class, expert("501", "3d")).setup().get();
        // The header request sends only the eid from the intent.
        assertEquals("501", awaitRequest("lebi/Api/Experts/index").get("eid"));
        awaitText(a, "金码老王");
        assertEquals("1260粉丝", text(a, R.id.tv_expert_fans_count));
        assertEquals("专注3D直选十年", text(a, R.id.tv_expert_introduce));

        PullToRefreshListView list = a.findViewById(R.id.listView_experthomepagelist);
        awaitRows(list, "2026340期");
        assertTrue(rows(list), rows(list).contains("(18乐币)") && rows(list).contains("2026-12-06 09:30"));
        StandInServer.Request page = server.last("lebi/Api/Experts/indexlist");
        assertEquals("501", page.get("eid"));
        assertEquals("3d", page.get("lotid"));
        // Unless a type button is chosen, the articles are of type "arcs", the same type the
        // article opened below carries on.
        assertEquals("arcs", page.get("atype"));
        assertEquals("1", page.get("page"));

        ListView lv = list.getRefreshableView();
        // ListView positions include the header views, so the first article is at the header count
        // and not at 0.
        lv.performItemClick(row(list, 0), lv.getHeaderViewsCount(), 0);
        Intent opened = nextStarted(a);
        assertEquals(ArticleContentActivity.class.getName(), opened.getComponent().getClassName());
        // The article opens with the same two extra keys that ArticleTest.article() builds.
        assertEquals("9001", ((Article) opened.getSerializableExtra("article")).getAid());
        assertEquals("arcs", opened.getStringExtra("arctype"));

        ((RadioButton) a.findViewById(R.id.rb_ssq)).setChecked(true);
        // Checking a lottery button sends a new indexlist request, so the test waits for the
        // latest one to name "ssq".
        Ui.waitFor(() -> "ssq".equals(server.last("lebi/Api/Experts/indexlist").get("lotid")));
        ((RadioButton) a.findViewById(R.id.rb_dansha)).setChecked(true);
        Ui.waitFor(() -> "dans".equals(server.last("lebi/Api/Experts/indexlist").get("atype")));
        // 胆杀 has no 双色球: the lottery goes back to 3D
        assertEquals("3d", server.last("lebi/Api/Experts/indexlist").get("lotid"));

        a.findViewById(R.id.tv_expert_fans).performClick();
        // The test is logged in, so following posts coladd at once instead of starting a login.
        assertEquals("501", awaitRequest("lebi/Api/Experts/coladd").get("eid"));
        // The header fan count goes from 1260 to 1261 once the follow is made.
        Ui.waitFor(() -> "1261粉丝".equals(text(a, R.id.tv_expert_fans_count)));
    }

    /** The articles show on screen under the lottery row, in rows with a height. */
    @Test
    public void articlesShowUnderTheLotteryRow() {
        ExpertActivity a = Robolectric.buildActivity(ExpertActivity.class, expert("501", "3d")).setup().get();
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.listView_experthomepagelist)).getRefreshableView();
        Ui.waitFor(() -> texts(lv).contains("2026340期"));
        // getChildAt counts from the first visible position, so this picks the view of the first
        // article.
        View first = lv.getChildAt(lv.getHeaderViewsCount() - lv.getFirstVisiblePosition());
        // A height above 0 shows that the row was actually laid out, not just created.
        assertTrue(first.getHeight() > 0);
        int[] row = new int[2], lottery = new int[2];
        first.getLocationInWindow(row);
        a.findViewById(R.id.rg_lotname).getLocationInWindow(lottery);
        // The row's top must be at or below the bottom of the lottery radio group, which means the
        // articles are not drawn under it.
        assertTrue(row[1] >= lottery[1] + a.findViewById(R.id.rg_lotname).getHeight());
    }

    /** A star expert's page offers only the lotteries the expert is ranked in. */
    @Test
    public void starExpertOffersOnlyRankedLotteries() {
        // isstar 1 with a pm map that lists only "ssq" limits the lottery buttons to that one.
        server.reply("lebi/Api/Experts/index", "{\"eid\":\"601\",\"ename\":\"名家张\",\"isstar\":1,\"pm\":{\"ssq\":\"12\"}}");
        ExpertActivity a = Robolectric.buildActivity(ExpertActivity.class, expert("601", "ssq")).setup().get();
        awaitText(a, "名家张");
        assertEquals(View.VISIBLE, a.findViewById(R.id.rb_ssq).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rb_pl5).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rb_kl8).getVisibility());
    }

    /** Following without a login asks for one and posts nothing. */
    @Test
    public void followAsksForLoginFirst() {
        ExpertActivity a = Robolectric.buildActivity(ExpertActivity.class, expert("501", "3d")).setup().get();
        awaitText(a, "金码老王");
        a.findViewById(R.id.tv_expert_fans).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // Without a login the follow click starts LoginActivity and sends no coladd request.
        assertEquals(null, server.last("lebi/Api/Experts/coladd"));
    }

    /** The record (成绩) and the KPI ranks, opened from the expert's page. */
    @Test
    public void recordAndKpiRanksOpenFromExpertPage() {
        ExpertActivity a = Robolectric.buildActivity(ExpertActivity.class, expert("501", "3d")).setup().get();
        awaitText(a, "金码老王");

        a.findViewById(R.id.tv_expert_chengji).performClick();
        Intent history = nextStarted(a);
        assertEquals(ExpertHistoryActivity.class.getName(), history.getComponent().getClassName());
        // The history screen is built from the intent the expert page started, so the name it
        // shows comes from that intent.
        ExpertHistoryActivity h = Robolectric.buildActivity(ExpertHistoryActivity.class, history).setup().get();
        assertEquals("【金码老王】", text(h, R.id.tv_expert));
        assertEquals(android.view.View.VISIBLE, h.findViewById(R.id.wv_expert_history).getVisibility());

        a.findViewById(R.id.tv_kpi_rank).performClick();
        Intent kpi = nextStarted(a);
        assertEquals(ExpertKPIScoreListActivity.class.getName(), kpi.getComponent().getClassName());
        ExpertKPIScoreListActivity k = Robolectric.buildActivity(ExpertKPIScoreListActivity.class, kpi).setup().get();
        StandInServer.Request request = awaitRequest("lebi/Api/Experts/exppm");
        assertEquals("501", request.get("eid"));
        // The KPI screen asks for the ranking with a bangd of "10".
        assertEquals("10", request.get("bangd"));
        PullToRefreshListView list = k.findViewById(R.id.lv_results);
        awaitRows(list, "第3名");
        assertTrue(rows(list), rows(list).contains("直选"));
    }

    /** A record opened with only the expert id asks the server for the name. */
    @Test
    public void recordWithoutNameLooksItUp() {
        ExpertHistoryActivity h = Robolectric.buildActivity(ExpertHistoryActivity.class,
                expert("501", "3d")).setup().get();
        // The intent has no name, so the screen asks getename for it by eid.
        assertEquals("501", awaitRequest("lebi/Api/Experts/getename").get("eid"));
        Ui.waitFor(() -> "【金码老王】".equals(text(h, R.id.tv_expert)));
    }
}
