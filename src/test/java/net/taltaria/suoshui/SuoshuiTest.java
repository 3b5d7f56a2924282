/*
 * Drives SuoshuiActivity and its condition screens under Robolectric, with the app pointed at a
 * StandInServer that setUp starts and tearDown stops for each test. A typical test opens the tool
 * for a lot id, clears the picks, taps grid positions and runs the filter. A condition screen the
 * tool starts is built by hand from the started Intent, confirmed, and its result Intent is handed
 * back through receiveResult. Replies arrive asynchronously, so Ui.waitFor idles the main looper
 * until a count or page label appears, and server.last shows the form the app posted. The group
 * and 胆组 editors are built straight from a model template, with no host screen.
 */
package net.taltaria.suoshui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.activity.SSArchiveActivity;
import net.taltaria.lottery.modules.suoshui.activity.SSDanZu2Activity;
import net.taltaria.lottery.modules.suoshui.activity.SSMultGridViewActivity;
import net.taltaria.lottery.modules.suoshui.activity.SSOneGroupViewActivity;
import net.taltaria.lottery.modules.suoshui.activity.SSSetNewlineActivity;
import net.taltaria.lottery.modules.suoshui.activity.SSSetSeparateActivity;
import net.taltaria.lottery.modules.suoshui.activity.SuoshuiActivity;
import net.taltaria.lottery.modules.suoshui.greendao.gen.DaoMaster;
import net.taltaria.lottery.modules.suoshui.greendao.gen.SuoshuiDao;
import net.taltaria.lottery.modules.suoshui.model.SSBase;
import net.taltaria.lottery.modules.suoshui.model.SSItem;
import net.taltaria.lottery.modules.suoshui.model.Suoshui;
import net.taltaria.lottery.modules.suoshui.model.Suoshui3D;
import net.taltaria.lottery.utils.LCCommonDaoMasterHelper;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The number filter tool (缩水) as SuoshuiActivity and its condition screens run it. */
@RunWith(RobolectricTestRunner.class)
public class SuoshuiTest {

    private StandInServer server;
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // A new server for each test, pointed at the app before any screen opens, so the requests
        // server.last reports come from this test.
        server = StandInServer.start();
        server.pointApp(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SuoshuiActivity open(String lotid) {
        Intent intent = new Intent(context, SuoshuiActivity.class).putExtra("lotid", lotid);
        // setup() carries the activity through create, start and resume, so its views and lists
        // are ready when this returns.
        return Robolectric.buildActivity(SuoshuiActivity.class, intent).setup().get();
    }

    private static void tap(Activity a, int gridId, int... positions) {
        AdapterView<?> grid = a.findViewById(gridId);
        for (int p : positions) {
            // Calls the grid's item listener with id equal to the position and no view, so this
            // only works with listeners that read the position or id.
            grid.performItemClick(null, p, p);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void filters3dWithASumConditionThenConvertsAndCopies() {
        SuoshuiActivity a = open("3d");
        // five groups a line, chosen on the result-format screen the tool opens
        a.findViewById(R.id.ll_newline).performClick();
        Intent format = shadowOf(a).getNextStartedActivity();
        SSSetNewlineActivity f = Robolectric.buildActivity(SSSetNewlineActivity.class, format).setup().get();
        ((Spinner) f.findViewById(R.id.sp_1)).setSelection(1);
        f.findViewById(R.id.bt_OK).performClick();
        // Clearing first leaves only the taps below picked: digits 1,2 in the first position, 3,4
        // in the second and 5,6 in the third, which is 8 straight numbers.
        a.findViewById(R.id.ll_clear).performClick();
        tap(a, R.id.gridview1, 1, 2);
        tap(a, R.id.gridview2, 3, 4);
        tap(a, R.id.gridview3, 5, 6);

        // 和值 (the second template) opens its condition screen; pick sums 10 and 11 there
        tap(a, R.id.gridview4, 1);
        ShadowActivity shadow = shadowOf(a);
        // The tapped template starts its editor for a result. Robolectric records that start
        // without running the editor, so the test takes the Intent from the shadow and builds the
        // editor itself.
        Intent editor = shadow.getNextStartedActivityForResult().intent;
        assertEquals(SSMultGridViewActivity.class.getName(), editor.getComponent().getClassName());
        SSMultGridViewActivity e = Robolectric.buildActivity(SSMultGridViewActivity.class, editor).setup().get();
        // The container's first row holds the sum grid. Its positions match sum values, so items
        // 10 and 11 pick sums 10 and 11.
        LinearLayout sumRow = (LinearLayout) ((LinearLayout) e.findViewById(R.id.ll_container)).getChildAt(0);
        AdapterView<?> sums = sumRow.findViewById(R.id.gridview);
        sums.performItemClick(null, 10, 10);
        sums.performItemClick(null, 11, 11);
        e.findViewById(R.id.bt_confirm).performClick();
        // Feeding the editor's result Intent back to the tool is what returning from the editor
        // would do; without it the tool would run with no condition.
        shadow.receiveResult(editor, Activity.RESULT_OK, shadowOf(e).getResultIntent());

        a.findViewById(R.id.ll_execuse).performClick();
        // Of the 8 numbers, 136, 145 and 235 sum to 10 and 146, 236 and 245 sum to 11, while 135
        // (9) and 246 (12) drop out: 6 results. At five per line, 245 starts the second line.
        Ui.waitFor(() -> text(a, R.id.tv_result_count).equals("共计6注"));
        assertEquals("136 145 146 235 236\n245", text(a, R.id.tv_result).trim());
        StandInServer.Request sent = server.last("ss/3d/calculate.json");
        // The sum condition is posted as the first entry of cons, named hz, with its data flag
        // under +hz.
        assertEquals("hz", sent.get("cons[0][condition_name]"));
        assertEquals("true", sent.get("cons[0][data][+hz]"));

        // Converting by sorting and dropping repeats leaves these results as they were, since each
        // is already three distinct digits in rising order; the button label then reads 组转直.
        a.findViewById(R.id.ll_zzz).performClick();
        assertEquals("136 145 146 235 236\n245", text(a, R.id.tv_result).trim());
        assertEquals("组转直", text(a, R.id.tv_zzz));
        a.findViewById(R.id.ll_copy).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the shown text, untrimmed.
        assertEquals(text(a, R.id.tv_result), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void filters3dGroupsByASmallSum() {
        SuoshuiActivity a = open("3d");
        a.findViewById(R.id.rb_zx).performClick();
        a.findViewById(R.id.ll_clear).performClick();
        // In 组选 mode one grid holds the pool 1, 2, 5, 8, 9, and groups may repeat a digit.
        tap(a, R.id.gridview1, 1, 2, 5, 8, 9);

        // 和值 (the sixth 组选 template): tick 小 in its 和值大小 row, which the form sends as the text 小
        tap(a, R.id.gridview4, 5);
        Intent editor = shadowOf(a).getNextStartedActivityForResult().intent;
        SSMultGridViewActivity e = Robolectric.buildActivity(SSMultGridViewActivity.class, editor).setup().get();
        ((LinearLayout) e.findViewById(R.id.ll_container)).getChildAt(1).findViewById(R.id.ll_2).performClick();
        e.findViewById(R.id.bt_confirm).performClick();
        shadowOf(a).receiveResult(editor, Activity.RESULT_OK, shadowOf(e).getResultIntent());

        a.findViewById(R.id.ll_execuse).performClick();
        // Sums of 13 or less leave 13 groups: 125, 128 and 129 with distinct digits, and ten with
        // a pair, such as 112 at 4 and 229 at 13.
        Ui.waitFor(() -> text(a, R.id.tv_result_count).equals("共计13注"));
        String[] groups = text(a, R.id.tv_result).trim().split("\\s+");
        assertEquals(13, groups.length);
        for (String n : groups) {
            // Adding the three digit chars and subtracting 3 * '0' gives the digit sum; for 229
            // that is 2 + 2 + 9 = 13.
            assertTrue(n, n.charAt(0) + n.charAt(1) + n.charAt(2) - 3 * '0' <= 13);
        }
    }

    @Test
    public void pagesP5ResultsWithTheChosenSeparator() {
        Intent set = new Intent(context, SSSetSeparateActivity.class).putExtra("lotid", "p5");
        // The separator is set on its own screen before the tool opens, so the tool has to pick up
        // the kept choice when it starts. Spinner entry 2 is the comma that the results show.
        SSSetSeparateActivity s = Robolectric.buildActivity(SSSetSeparateActivity.class, set).setup().get();
        ((Spinner) s.findViewById(R.id.sp_1)).setSelection(2);
        s.findViewById(R.id.bt_OK).performClick();

        SuoshuiActivity a = open("p5");
        a.findViewById(R.id.ll_clear).performClick();
        tap(a, R.id.gridview1, 1);
        tap(a, R.id.gridview2, 2);
        tap(a, R.id.gridview3, 3);
        tap(a, R.id.gridviewNumbers4, 4);
        tap(a, R.id.gridviewNumbers5, 5, 6);
        a.findViewById(R.id.ll_execuse).performClick();
        Ui.waitFor(() -> text(a, R.id.tv_result_count).equals("共计2注"));
        // One pick in each of four positions and two in the fifth give 1 × 1 × 1 × 1 × 2 = 2
        // results, one per line, with digits joined by the comma.
        assertEquals("1,2,3,4,5\n1,2,3,4,6", text(a, R.id.tv_result));
        assertEquals("1/1", text(a, R.id.tv_pages));
        // Each position's picks follow its tag and #, positions are joined by |, and the whole
        // ends with ;.
        assertEquals("nums:w#1|q#2|b#3|s#4|g#5,6;", server.last("api/lottery/p5.json").get("data"));
    }

    @Test
    public void pagesThroughDltCombinations() {
        SuoshuiActivity a = open("dlt");
        a.findViewById(R.id.ll_clear).performClick();
        // Fourteen front balls, 01 to 14, taken five at a time give C(14,5) = 2002 combinations,
        // which the tool shows over three pages.
        tap(a, R.id.gridview1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13);
        a.findViewById(R.id.ll_execuse).performClick();
        Ui.waitFor(() -> text(a, R.id.tv_pages).equals("1/3"));
        assertEquals("共计2002注", text(a, R.id.tv_result_count));
        a.findViewById(R.id.ll_nextpage).performClick();
        Ui.waitFor(() -> text(a, R.id.tv_pages).equals("2/3"));
        // Next page posts page=2. Last page jumps to page 3, whose final rows are the two highest
        // combinations in order.
        assertEquals("2", server.last("api/lottery/dlt.json").get("page"));
        a.findViewById(R.id.ll_lastpage).performClick();
        Ui.waitFor(() -> text(a, R.id.tv_pages).equals("3/3"));
        assertEquals("09 11 12 13 14\n10 11 12 13 14", text(a, R.id.tv_result));
    }

    @Test
    public void tooFewRedBallsGetTheMinimumMessageAndNoRequest() {
        SuoshuiActivity a = open("ssq");
        a.findViewById(R.id.ll_clear).performClick();
        // Only five reds are picked, one short of the minimum of six, so the tool shows a toast
        // and posts nothing.
        tap(a, R.id.gridview1, 0, 1, 2, 3, 4);
        a.findViewById(R.id.ll_execuse).performClick();
        assertEquals("至少选择6个号码", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("api/lottery/ssq.json"));
    }

    @Test
    public void savesAQxcSetAndRestoresAllSixPositionsFromTheArchive() {
        SuoshuiActivity a = open("qxc");
        a.findViewById(R.id.ll_clear).performClick();
        tap(a, R.id.gridview1, 1);
        tap(a, R.id.gridviewNumbers6, 7);
        a.findViewById(R.id.ll_save).performClick();

        // Opens the same database file the app saves to, so the test can see the row written by
        // 保存.
        SuoshuiDao dao = new DaoMaster(new LCCommonDaoMasterHelper(context, "lclebi-db-1", null)
                .getWritableDatabase()).newSession().getSuoshuiDao();
        List<Suoshui> saved = dao.loadAll();
        assertEquals(1, saved.size());
        assertEquals("qxc", saved.get(0).getLotId());

        SuoshuiActivity b = open("qxc");
        // All ticks every digit on the new screen first, so the counts of 1 below prove that
        // restoring replaces the picks rather than adding to them.
        b.findViewById(R.id.ll_all).performClick();
        b.findViewById(R.id.iv_more).performClick();
        Intent archive = shadowOf(b).getNextStartedActivityForResult().intent;
        assertEquals(SSArchiveActivity.class.getName(), archive.getComponent().getClassName());
        SSArchiveActivity list = Robolectric.buildActivity(SSArchiveActivity.class, archive).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.listView_awardDetail)).getRefreshableView();
        // The adapter reports two entries for the one saved set, and the saved set is the one at
        // position 1.
        assertEquals(2, rows.getAdapter().getCount());
        rows.performItemClick(null, 1, 0);
        shadowOf(b).receiveResult(archive, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals(1, selected(b, R.id.gridview1));
        assertEquals(1, selected(b, R.id.gridviewNumbers6));
    }

    /**
     * Counts ticked items in a grid; each adapter item must be an SSItem, or the cast throws.
     */
    private static int selected(Activity a, int gridId) {
        AdapterView<?> grid = a.findViewById(gridId);
        int n = 0;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((SSItem) grid.getAdapter().getItem(i)).isSelected()) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void groupScreenReturnsThePicksOfEachPosition() {
        // Uses the first 3D template, passed to the group screen as a Serializable extra with no
        // host activity.
        SSBase dingwei = new Suoshui3D("3d").getZbList().get(0);
        Intent intent = new Intent(context, SSOneGroupViewActivity.class).putExtra("zb", dingwei);
        SSOneGroupViewActivity e = Robolectric.buildActivity(SSOneGroupViewActivity.class, intent).setup().get();
        // rb_2 switches the screen to the second group. Digit 7 is tapped in that group's first
        // row, and the first group must stay untouched.
        e.findViewById(R.id.rb_2).performClick();
        View row = ((LinearLayout) e.findViewById(R.id.ll_container)).getChildAt(0);
        ((AdapterView<?>) row.findViewById(R.id.gridview)).performItemClick(null, 7, 7);
        e.findViewById(R.id.bt_confirm).performClick();

        SSBase back = (SSBase) shadowOf(e).getResultIntent().getSerializableExtra("ssbase");
        // Group rows are keyed by group index: the second group sits under key 1 and the first
        // under key 0.
        assertTrue(back.getGroupRowMap().get(1).get(0).getIssueList().get(7).isSelected());
        assertTrue(!back.getGroupRowMap().get(0).get(0).getIssueList().get(7).isSelected());
    }

    @Test
    public void danGroupDeletedWhileBeingEditedLetsTheNextGroupBeAdded() {
        SSBase danzu = null;
        for (SSBase zb : new Suoshui3D("3d").getZbList()) {
            if (zb.getTitle().equals("号码胆组")) {
                danzu = zb;
            }
        }
        Intent intent = new Intent(context, SSDanZu2Activity.class).putExtra("zb", danzu).putExtra("lotid", "3d");
        SSDanZu2Activity e = Robolectric.buildActivity(SSDanZu2Activity.class, intent).setup().get();
        // The code row and count row are found under these fixed ids that the screen gives them.
        AdapterView<?> codes = e.findViewById(17500).findViewById(R.id.gridview);
        AdapterView<?> times = e.findViewById(17501).findViewById(R.id.gridview);
        View add = (View) e.findViewById(R.id.tv_add).getParent();
        codes.performItemClick(null, 1, 1);
        times.performItemClick(null, 1, 1);
        add.performClick();

        // 修改 on the group, then 删除 on that same group
        ListView groups = e.findViewById(R.id.listView_result);
        // The adapter builds a fresh row view for each click, because the list's own rows are not
        // laid out here. 修改 puts the group into editing, then 删除 on the same row asks for
        // confirmation.
        groups.getAdapter().getView(0, null, groups).findViewById(R.id.ll_edit).performClick();
        groups.getAdapter().getView(0, null, groups).findViewById(R.id.ll_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the looper runs the work the confirmed dialog posts, so the list is empty before
        // the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, groups.getAdapter().getCount());

        codes.performItemClick(null, 2, 2);
        times.performItemClick(null, 1, 1);
        add.performClick();
        // A new group is added rather than the deleted one being edited, and the button goes back
        // to 添加, so deleting a group clears its editing state.
        assertEquals(1, groups.getAdapter().getCount());
        assertEquals("添加", text(e, R.id.tv_add));
    }

    @Test
    public void tailDigitModeForAllRedsSendsTheChosenTolerance() {
        SuoshuiActivity a = open("ssq");
        // These two radio buttons pick the mode named in the test, for all reds, before any picks
        // are made.
        a.findViewById(R.id.rb_123).performClick();
        a.findViewById(R.id.rb_dx_all).performClick();
        a.findViewById(R.id.ll_clear).performClick();
        tap(a, R.id.gridview1, 1, 2);
        tap(a, R.id.gridview2, 3, 4);
        tap(a, R.id.gridview3, 5, 6);
        tap(a, R.id.gridview4, 1);
        Intent editor = shadowOf(a).getNextStartedActivityForResult().intent;
        SSMultGridViewActivity e = Robolectric.buildActivity(SSMultGridViewActivity.class, editor).setup().get();
        LinearLayout sumRow = (LinearLayout) ((LinearLayout) e.findViewById(R.id.ll_container)).getChildAt(0);
        ((AdapterView<?>) sumRow.findViewById(R.id.gridview)).performItemClick(null, 10, 10);
        e.findViewById(R.id.bt_confirm).performClick();
        shadowOf(a).receiveResult(editor, Activity.RESULT_OK, shadowOf(e).getResultIntent());

        // 容错 on the condition, then tolerance 1,1 in the two spinners
        ListView conditions = a.findViewById(R.id.lv_zb);
        // 容错 on the first condition row brings up the two tolerance spinners. Entry 1 in each
        // gives the 1,1 that the posted data must contain.
        conditions.getAdapter().getView(0, null, conditions).findViewById(R.id.ll_rc).performClick();
        ((Spinner) a.findViewById(R.id.sp_1)).setSelection(1);
        ((Spinner) a.findViewById(R.id.sp_2)).setSelection(1);
        a.findViewById(R.id.ll_execuse).performClick();
        Ui.waitFor(() -> server.last("api/lottery/ssq.json") != null);
        assertTrue(server.last("api/lottery/ssq.json").get("data").contains("ssq_ws_qs_rongcuo:all#1,1;"));
    }
}
