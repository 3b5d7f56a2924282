package net.taltaria.draws;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.widget.ListView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.lotterynumber2.activity.LotteryNumberJCListActivity;
import net.taltaria.lottery.modules.lotterynumber2.activity.LotteryNumberSFCDetailActivity;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumberJC;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Football results by date (竞彩足球) and one 胜负彩 issue. */
@RunWith(RobolectricTestRunner.class)
public class FootballTest extends DrawsTestSupport {

    @Test
    public void footballResultsOfTheDayAndOfAPickedDay() {
        LotteryNumberJCListActivity screen = start(LotteryNumberJCListActivity.class,
                intent(LotteryNumberJCListActivity.class).putExtra("date", "2026-12-14"));
        ListView lv = list(screen, R.id.lv_jclist);
        Ui.waitFor(() -> rows(lv) == 2);
        assertEquals("2026-12-14", server.last("api/dg/info/getsfbdetail").get("date"));
        assertEquals("北河联", ((LotteryNumberJC) row(lv, 0)).getHome());
        // The header ends with the number of drawn matches, here 2, the same as the row count.
        assertTrue(text(screen.getWindow().getDecorView(), R.id.tv_date_week).endsWith("2场比赛已经开奖"));

        screen.findViewById(R.id.tv_date_pick).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // DatePicker months are zero-based, so 11 selects the twelfth month; the next request must
        // therefore carry month 12 and day 10.
        picker.updateDate(2026, 11, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting on the server's last request rather than on the rows shows that the picked day
        // reached the query.
        Ui.waitFor(() -> "2026-12-10".equals(server.last("api/dg/info/getsfbdetail").get("date")));
    }

    @Test
    public void sfcIssueShowsItsPrizesAndMatches() {
        LotteryNumberSFCDetailActivity screen = start(LotteryNumberSFCDetailActivity.class,
                intent(LotteryNumberSFCDetailActivity.class).putExtra("issue", "26190"));
        ListView matches = screen.findViewById(R.id.listView_detail);
        Ui.waitFor(() -> matches.getAdapter().getCount() == 3);
        assertEquals("26190", server.last("api/dg/info/getsfcdetail").get("issue"));
        // A prize line joins the winner count and the amount per winner with thousands separators,
        // for example 3 winners at 512,340 each.
        assertEquals("3注 每注 512,340元", text(screen.getWindow().getDecorView(), R.id.tv_sfc_1));
        assertEquals("1,208注 每注 356元", text(screen.getWindow().getDecorView(), R.id.tv_rx9_1));
    }

    @Test
    public void aFailedReloadEndsThePullAndSaysSo() {
        LotteryNumberJCListActivity screen = start(LotteryNumberJCListActivity.class,
                intent(LotteryNumberJCListActivity.class).putExtra("date", "2026-12-14"));
        PullToRefreshListView pull = screen.findViewById(R.id.lv_jclist);
        Ui.waitFor(() -> rows(pull.getRefreshableView()) == 2);
        // The reply is replaced after the first load, so only the pull refresh gets the failing
        // status.
        server.reply("api/dg/info/getsfbdetail", "{\"status\":\"-1\",\"message\":\"busy\"}");
        pull.setRefreshing(true);
        // The toast is posted when the failing reply is handled, so waiting for it orders the
        // checks that follow.
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.network_problem), ShadowToast.getTextOfLatestToast());
        // The pull indicator must be reset on failure too, or the list would stay in its
        // refreshing state.
        assertFalse(pull.isRefreshing());
    }

    /** A reload that is not a list of matches, then a tap where the rows were: no crash, the list shows none. */
    @Test
    public void aReloadThatIsNotAListEmptiesTheList() {
        LotteryNumberJCListActivity screen = start(LotteryNumberJCListActivity.class,
                intent(LotteryNumberJCListActivity.class).putExtra("date", "2026-12-14"));
        PullToRefreshListView pull = screen.findViewById(R.id.lv_jclist);
        ListView lv = pull.getRefreshableView();
        Ui.waitFor(() -> rows(lv) == 2);
        // y lands one pixel inside the last visible row. It is recorded while rows exist, so the
        // later tap hits the place where a row was.
        float y = lv.getChildAt(lv.getChildCount() - 1).getTop() + 1;
        server.reply("api/dg/info/getsfbdetail", "{\"status\":\"-1\",\"message\":\"busy\"}");
        pull.setRefreshing(true);
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A down and then an up at the same point form a tap on the emptied list; the test fails
        // if this throws.
        lv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        lv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
        assertEquals(0, rows(lv));
    }
}
