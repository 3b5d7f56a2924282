package net.taltaria.draws;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;

import net.taltaria.activity.MainActivity;
import net.taltaria.appwidget.LotteryNumberListWidgetService;
import net.taltaria.appwidget.LotteryNumberWidget;
import net.taltaria.appwidget.YuanChuangListWidgetService;
import net.taltaria.appwidget.YuanChuangWidget;
import net.taltaria.lebi.R;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.model.Article;
import net.taltaria.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home-screen widgets: the latest draws and the analysis articles with refresh, previous and next. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest extends DrawsTestSupport {

    @Before
    public void online() {
        // Without the stored consent the app reports no network, and the widgets would not load.
        consented();
    }

    private View show(RemoteViewsService.RemoteViewsFactory rows, int i) {
        // Inflates the RemoteViews of row i into a real view so that its texts can be read.
        return rows.getViewAt(i).apply(context, new FrameLayout(context));
    }

    private Intent nextStartedByApp() {
        // Widgets start activities from the application context, so the started intent is read
        // from the application's shadow.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void drawsWidgetListsTheLatestDrawsAndOpensTheDrawTab() {
        // Registers an instance of the draws provider with its layout; the returned id goes to the
        // factory as EXTRA_APPWIDGET_ID.
        int id = shadowOf(AppWidgetManager.getInstance(context)).createWidget(LotteryNumberWidget.class, R.layout.widget_activity_lotterynumber_list);
        assertTrue(id != AppWidgetManager.INVALID_APPWIDGET_ID);

        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(LotteryNumberListWidgetService.class)
                .onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        rows.onCreate();
        // Three rows, even though the 3D and trial-number entries arrive separately, because the
        // two merge into one row.
        Ui.waitFor(() -> rows.getCount() == 3);
        assertTrue(server.last("lot/KJdata") != null);
        View threeD = show(rows, 0);
        assertEquals("2026340期", text(threeD, R.id.tv_term_no));
        assertEquals("3 8 1", text(threeD, R.id.tv_number));
        // the 试机号 entry is merged into the 3D row
        assertEquals("341期模拟试机号：5 2 7", text(threeD, R.id.tv_other));
        // Row 1 shows its jackpot in the same slot where the 3D row shows its trial numbers.
        assertEquals("奖池:18亿元", text(show(rows, 1), R.id.tv_other));

        // The draws widget's row-tap action opens MainActivity on the draws tab.
        new LotteryNumberWidget().onReceive(context, new Intent(LotteryNumberWidget.COLLECTION_VIEW_ACTION));
        Intent opened = nextStartedByApp();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("LotteryNumber", opened.getStringExtra("goto"));
    }

    @Test
    public void drawsWidgetHoldsTheNewDrawsWhenTheLauncherAsksAgain() {
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(LotteryNumberListWidgetService.class).onGetViewFactory(new Intent());
        rows.onCreate();
        Ui.waitFor(() -> rows.getCount() == 3);

        // A reply with a single draw, so a held count of 1 proves the new data replaced the old
        // three rows.
        server.reply("lot/KJdata", "[{\"lotid\":\"ssq\",\"issue\":\"2026145\",\"riqi\":\"2026-12-17\",\"kjnum\":\"02 07 11 19 26 30,05\"}]");
        // the launcher calls onDataSetChanged on a binder thread and reads the list as soon as it returns
        int[] held = new int[1];
        Thread launcher = new Thread(() -> {
            rows.onDataSetChanged();
            held[0] = rows.getCount();
        });
        launcher.start();
        // Polls until the thread ends instead of calling join, so that Ui.waitFor bounds the wait.
        Ui.waitFor(() -> !launcher.isAlive());
        // The count is read on the same thread as soon as onDataSetChanged returns; 1 shows the
        // load finished before the return, not afterwards.
        assertEquals(1, held[0]);
        assertEquals("2026145期", text(show(rows, 0), R.id.tv_term_no));
    }

    @Test
    public void articlesWidgetStepsThroughTheLotteriesBothWays() {
        YuanChuangWidget widget = new YuanChuangWidget();
        widget.onReceive(context, new Intent(YuanChuangWidget.BT_NEXT_ACTION));
        // One next step from the first position stores 1.
        assertEquals(1, PreferencesUtils.getInt(context, "PreferenceYuanChuangWidgetRefresh"));
        widget.onReceive(context, new Intent(YuanChuangWidget.BT_RRE_ACTION));
        widget.onReceive(context, new Intent(YuanChuangWidget.BT_RRE_ACTION));
        // Two previous steps from 1 store 3, so stepping back before the first position wraps
        // round to the end.
        assertEquals(3, PreferencesUtils.getInt(context, "PreferenceYuanChuangWidgetRefresh"));

        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(YuanChuangListWidgetService.class).onGetViewFactory(new Intent());
        rows.onCreate();
        Ui.waitFor(() -> rows.getCount() == 1);
        // The factory asks for the lottery at stored position 3, which is ssq here.
        assertEquals("ssq", server.last("lot/paper").get("lotid"));
        assertEquals("2026-12-15", text(show(rows, 0), R.id.tv_pubdate));
    }

    @Test
    public void anArticleRowOpensThatArticle() {
        Intent row = new Intent(YuanChuangWidget.COLLECTION_VIEW_ACTION)
                .putExtra(YuanChuangWidget.COLLECTION_VIEW_EXTRA, "36388").putExtra("artile_title", "3D第2026341期：胆码3、8")
                .putExtra("artile_pubdate", "2026-12-15 16:05:00").putExtra("artile_views", "864").putExtra("artile_ename", "数字猎手");
        // The tap's extras are turned into an Article, which is passed to MainActivity as a
        // serializable extra together with goto YuanChuang.
        new YuanChuangWidget().onReceive(context, row);
        Intent opened = nextStartedByApp();
        assertEquals("YuanChuang", opened.getStringExtra("goto"));
        Article article = (Article) opened.getSerializableExtra("article");
        assertEquals("36388", article.getId());
        assertEquals("3D第2026341期：胆码3、8", article.getTitle());
    }
}
