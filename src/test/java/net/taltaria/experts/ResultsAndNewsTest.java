/*
 * Robolectric tests of the result and news screens. Each test builds a list or content activity,
 * waits for the server to log the route, and checks the request's parameters. It then follows a
 * row into the content activity, building that activity from the intent the list started, and
 * waits for its title and web view. One test fakes a device that has Wi-Fi but no mobile network,
 * and checks that a news page opens there without a toast.
 */
package net.taltaria.experts;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import net.taltaria.activity.lebi.LebiNewsActivity;
import net.taltaria.activity.lebi.LebiNewsListActivity;
import net.taltaria.activity.lebi.NewsContentActivity;
import net.taltaria.activity.lebi.ResultContentActivity;
import net.taltaria.activity.lebi.ResultListActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.LebiNews;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultsAndNewsTest extends ExpertsTestSupport {

    /** Results: the lottery's result articles; a row opens the article, which loads its text. */
    @Test
    public void resultListOpensResult() {
        ResultListActivity a = Robolectric.buildActivity(ResultListActivity.class,
                new Intent().putExtra("lotid", "3d")).setup().get();
        // The lotid extra is passed through, and the first load asks for page "1".
        StandInServer.Request request = awaitRequest("lebi/Api/Results/list");
        assertEquals("3d", request.get("lotid"));
        assertEquals("1", request.get("page"));
        PullToRefreshListView list = a.findViewById(R.id.lv_results);
        awaitRows(list, "3D第2026339期乐币成绩");

        ListView lv = list.getRefreshableView();
        // The first result row is at the header count, because ListView positions include the
        // header.
        int first = lv.getHeaderViewsCount();
        lv.performItemClick(lv.getAdapter().getView(first, null, lv), first, 0);
        Intent opened = nextStarted(a);
        assertEquals(ResultContentActivity.class.getName(), opened.getComponent().getClassName());
        // The result screen receives only the result's id, not the row's data.
        assertEquals("7001", opened.getStringExtra("id"));

        // Building the content screen from the started intent checks that the id extra is enough
        // for it to fetch the result.
        ResultContentActivity c = Robolectric.buildActivity(ResultContentActivity.class, opened).setup().get();
        assertEquals("7001", awaitRequest("lebi/Api/Results/find").get("id"));
        Ui.waitFor(() -> "3D第2026339期乐币成绩".equals(text(c, R.id.tv_result_title)));
        Ui.waitFor(() -> c.findViewById(R.id.wv_result_contetnt).getVisibility() == View.VISIBLE);
    }

    /** News: the hot news list by default, the newest on request; a row opens the item. */
    @Test
    public void newsListOpensNews() {
        LebiNewsListActivity a = Robolectric.buildActivity(LebiNewsListActivity.class).setup().get();
        StandInServer.Request request = awaitRequest("lebi/Api/News/arclist");
        // A cid of "1" is the default list, which is loaded before any button is chosen.
        assertEquals("1", request.get("cid"));
        assertEquals("20", request.get("num"));
        PullToRefreshListView list = a.findViewById(R.id.lv_results);
        awaitRows(list, "乐币充值优惠说明");

        ((RadioButton) a.findViewById(R.id.rb_new)).setChecked(true);
        // Choosing the newest-news button sends a new request with a cid of "2".
        Ui.waitFor(() -> "2".equals(server.last("lebi/Api/News/arclist").get("cid")));
        // Waits one more second of wall-clock time after the cid "2" request, so its reply can
        // reach the list before row 0 is clicked.
        long replied = System.currentTimeMillis() + 1000;
        Ui.waitFor(() -> System.currentTimeMillis() > replied);

        // The click goes to the row view itself, not to the ListView as an item click, so the
        // row's own click handler starts the news screen.
        row(list, 0).performClick();
        Intent opened = nextStarted(a);
        assertEquals(LebiNewsActivity.class.getName(), opened.getComponent().getClassName());
        LebiNewsActivity n = Robolectric.buildActivity(LebiNewsActivity.class, opened).setup().get();
        assertEquals("乐币充值优惠说明", text(n, R.id.tv_result_title));
        // The news screen's title bar and its tv_other text are checked along with the item's own
        // title.
        assertEquals("帮助中心", text(n, R.id.tv_title));
        assertTrue(text(n, R.id.tv_other), text(n, R.id.tv_other).contains("乐币中心"));
    }

    /** A news item with an empty edit time is listed with its title and no time. */
    @Test
    public void newsWithoutTimeIsListed() {
        // An edittime of "" must not stop the row from being built, and its title still has to
        // show.
        server.reply("lebi/Api/News/arclist", "[{\"id\":\"802\",\"title\":\"彩研师入驻须知\",\"edittime\":\"\"}]");
        LebiNewsListActivity a = Robolectric.buildActivity(LebiNewsListActivity.class).setup().get();
        awaitRows(a.findViewById(R.id.lv_results), "彩研师入驻须知");
    }

    /** A news item by id (the home banner): title from News/find, then the body. */
    @Test
    public void newsContentById() {
        NewsContentActivity c = Robolectric.buildActivity(NewsContentActivity.class,
                new Intent().putExtra("id", "801")).setup().get();
        // Opened with only an id, so the title has to come from News/find.
        assertEquals("801", awaitRequest("lebi/Api/News/find").get("id"));
        Ui.waitFor(() -> "乐币充值优惠说明".equals(text(c, R.id.tv_result_title)));
        Ui.waitFor(() -> c.findViewById(R.id.wv_result_contetnt).getVisibility() == View.VISIBLE);
    }

    /** A wifi-only device (no mobile network at all) on wifi loads a news item's page; no network failure is reported. */
    @Test
    public void newsPageLoadsOnWifiOnlyDevice() {
        PreferencesUtils.putBoolean(context, "PreferencesUtils.USER.NOTICE", true);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting the mobile network info to null models a device with no mobile network at all;
        // Wi-Fi is set as connected on the next line.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        LebiNews news = new LebiNews();
        news.setId("801");
        news.setTitle("乐币充值优惠说明");
        news.setType("2");
        Robolectric.buildActivity(LebiNewsActivity.class, new Intent().putExtra("news", news)).setup().get();
        // Checked straight after setup with no wait, so no toast may be shown at any point while
        // the page is being set up.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
