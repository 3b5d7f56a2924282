package net.taltaria.draws;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import net.taltaria.activity.YuanChuangActivity;
import net.taltaria.activity.YuanChuangListActivity;
import net.taltaria.lebi.R;
import net.taltaria.model.Article;
import net.taltaria.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Original analysis (原创分析): lists by lottery, by author and favourites, and one article. */
@RunWith(RobolectricTestRunner.class)
public class YuanChuangTest extends DrawsTestSupport {

    @Before
    public void online() {
        consented();
    }

    /**
     * Starts the list with one extra, waits until its list view holds the expected number of rows
     * and returns the screen.
     */
    private YuanChuangListActivity openList(String extra, String value, int expected) {
        YuanChuangListActivity list = start(YuanChuangListActivity.class, intent(YuanChuangListActivity.class).putExtra(extra, value));
        ListView lv = list(list, R.id.lv_results);
        Ui.waitFor(() -> rows(lv) == expected);
        return list;
    }

    private static View rowView(YuanChuangListActivity list, int i) {
        ListView lv = list(list, R.id.lv_results);
        // Header views come before the data in the adapter, so data row i sits at the header count
        // plus i.
        return lv.getAdapter().getView(lv.getHeaderViewsCount() + i, null, lv);
    }

    @Test
    public void lotteryListOpensAnArticleThatStepsToTheNext() {
        YuanChuangListActivity list = openList("lotid", "3d", 2);
        // Lottery lists use lot/paper with action list and page 1; author lists use a different
        // route and different keys.
        assertEquals("list", server.last("lot/paper").get("action"));
        assertEquals("1", server.last("lot/paper").get("page"));
        assertEquals("作者：数字猎手", text(rowView(list, 1), R.id.tv_ename));

        rowView(list, 0).performClick();
        // The click only records the intent; starting it by hand yields the article screen.
        YuanChuangActivity article = start(YuanChuangActivity.class, nextStarted(list));
        View page = article.getWindow().getDecorView();
        assertEquals("3D第2026341期：和值看15-18", text(page, R.id.tv_result_title));
        assertEquals("1281", text(page, R.id.tv_result_views));
        WebView content = article.findViewById(R.id.wv_result_contetnt);
        // The body is loaded from the server as a detail URL carrying the row's id.
        assertEquals(server.url() + "/lot/paper.php?action=detail&id=36390", shadowOf(content).getLastLoadedUrl());

        article.findViewById(R.id.bt_next).performClick();
        // Next moves to the list's second row; one more next, past the last row, shows the no-more
        // toast.
        assertEquals("3D第2026341期：胆码3、8", text(page, R.id.tv_result_title));
        article.findViewById(R.id.bt_next).performClick();
        assertEquals("已经没有数据啦!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void authorListShowsTheAuthorsArticles() {
        openList("ename", "laozhang", 2);
        assertEquals("laozhang", server.last("lot/authorlist").get("author"));
        // Author lists number their pages with p instead of page.
        assertEquals("1", server.last("lot/authorlist").get("p"));
    }

    @Test
    public void anArticleKnownOnlyByIdIsFetchedAndStarredIntoFavourites() {
        Article stub = new Article();
        stub.setId("36390");
        // An Article with only its id set makes the screen fetch the rest with a detail request.
        YuanChuangActivity article = start(YuanChuangActivity.class, intent(YuanChuangActivity.class).putExtra("article", stub));
        View page = article.getWindow().getDecorView();
        // Waits for any title text, which appears only after the detail reply arrives.
        Ui.waitFor(() -> text(page, R.id.tv_result_title).length() > 0);
        assertEquals("detail", server.last("lot/paper").get("action"));
        assertEquals("36390", server.last("lot/paper").get("id"));
        assertEquals("作者：福彩老张", text(page, R.id.tv_author));

        article.findViewById(R.id.ib_star).performClick();
        // archive=1 opens the favourites, whose one row is the starred article.
        YuanChuangListActivity favourites = openList("archive", "1", 1);
        assertEquals("3D第2026341期：和值看15-18", text(rowView(favourites, 0), R.id.tv_title));
    }

    @Test
    public void aFailedLoadAfterPickingALotteryLeavesTheMenuUsable() {
        YuanChuangListActivity list = openList("lotid", "3d", 2);
        // An empty reply makes the next lot/paper load fail.
        server.reply("lot/paper", "");
        // Clicking the title opens the lottery popup menu.
        list.findViewById(R.id.tv_title).performClick();
        // Runs pending main-thread work so that the popup exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        GridView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gv_popupmenu);
        // Picks the second lottery, whose load gets the empty reply.
        menu.performItemClick(null, 1, 0);
        Ui.waitFor(() -> "网络出现问题，请检查您的网络".equals(ShadowToast.getTextOfLatestToast()));
        // The title must be enabled again after the failed load, or the menu could not be
        // reopened.
        assertTrue(list.findViewById(R.id.tv_title).isEnabled());
    }

    @Test
    public void aDetailReplyWithoutTitleIsAskedForOnce() {
        // Every lot/paper request gets this status-only reply, with no article fields.
        server.reply("lot/paper", "{\"status\":\"0\"}");
        Article stub = new Article();
        stub.setId("36390");
        start(YuanChuangActivity.class, intent(YuanChuangActivity.class).putExtra("article", stub));
        Ui.waitFor(() -> "网络出现问题，请检查您的网络".equals(ShadowToast.getTextOfLatestToast()));
        // Counts every detail request made, to show that the screen does not retry.
        assertEquals(1, server.requests().stream().filter(r -> "detail".equals(r.get("action"))).count());
    }
}
