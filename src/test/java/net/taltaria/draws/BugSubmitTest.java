package net.taltaria.draws;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.LoginBaseModel;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.zst.activity.bug.BugSubmitActivity;
import net.taltaria.lottery.modules.zst.model.Bug;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

/** The error report of a chart (我要报错): send one, and list my reports. */
@RunWith(RobolectricTestRunner.class)
public class BugSubmitTest extends DrawsTestSupport {

    /**
     * Passed in as the url extra and expected back unchanged as the report's url field.
     */
    private static final String CHART = "https://tools.lottery.example/tb/3d/jbzs";

    private BugSubmitActivity open() {
        // These extras are what the screen later sends as title and url.
        return start(BugSubmitActivity.class, intent(BugSubmitActivity.class)
                .putExtra("title", "安卓_走势图_福彩3D基本走势").putExtra("url", CHART).putExtra("lotid", "3d"));
    }

    @Test
    public void aReportIsSentWithWhatTheUserWrote() {
        BugSubmitActivity screen = open();
        ((EditText) screen.findViewById(R.id.et_content)).setText("第2026339期和值显示错误");
        // The function radio button maps to type "2" in the request.
        screen.findViewById(R.id.rb_type_function).performClick();
        screen.findViewById(R.id.bt_save).performClick();
        // The thank-you dialog appears only after the reply, so its presence marks the send as
        // finished.
        Ui.waitFor(() -> getLatestAlertDialog() != null);

        StandInServer.Request sent = server.last("api/edit/addcorrect");
        assertEquals("安卓_走势图_福彩3D基本走势", sent.get("title"));
        assertEquals("第2026339期和值显示错误", sent.get("content"));
        assertEquals("2", sent.get("type"));
        assertEquals(CHART, sent.get("url"));
        assertEquals("APP", sent.get("source"));
        assertTrue(shadowTitle().contains("感谢您反馈错误信息"));
    }

    @Test
    public void anEmptyDescriptionIsNotSent() {
        BugSubmitActivity screen = open();
        screen.findViewById(R.id.bt_save).performClick();
        // An empty description puts an error on the field, and no request goes out.
        assertEquals("不能为空", ((EditText) screen.findViewById(R.id.et_content)).getError().toString());
        assertNull(server.last("api/edit/addcorrect"));
    }

    @Test
    public void aSignedInUserSeesTheirReports() throws Exception {
        String body = new String(Files.readAllBytes(new File("stubs/data/api/Login/login.json").toPath()), StandardCharsets.UTF_8);
        LoginBaseModel model = new Gson().fromJson(body, LoginBaseModel.class);
        LoginRegisterUtils.saveLoginPreference(model, new User(model.getUid(), model.getData().get(0).getUsername()), context);

        BugSubmitActivity screen = open();
        ListView reports = list(screen, R.id.lv_results);
        Ui.waitFor(() -> rows(reports) == 1);
        assertEquals(model.getUid(), server.last("api/edit/getcorrect").get("uid"));
        // The first load asks for page "1".
        assertEquals("1", server.last("api/edit/getcorrect").get("page"));
        assertEquals("3D基本走势第2026339期和值显示错误", ((Bug) row(reports, 0)).getTitle());
    }

    @Test
    public void aSignedOutPullEndsTheRefresh() {
        BugSubmitActivity screen = open();
        PullToRefreshListView reports = screen.findViewById(R.id.lv_results);
        // Starting a refresh with no signed-in user must still end it, or the list would stay in
        // its refreshing state.
        reports.setRefreshing(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(reports.isRefreshing());
        // No user means no list request at all.
        assertNull(server.last("api/edit/getcorrect"));
    }

    @Test
    public void aFailedReloadEndsTheRefreshSoTheUserCanPullAgain() throws Exception {
        String body = new String(Files.readAllBytes(new File("stubs/data/api/Login/login.json").toPath()), StandardCharsets.UTF_8);
        LoginBaseModel model = new Gson().fromJson(body, LoginBaseModel.class);
        LoginRegisterUtils.saveLoginPreference(model, new User(model.getUid(), model.getData().get(0).getUsername()), context);
        BugSubmitActivity screen = open();
        // The first load succeeds before the base url changes, so only the reload fails.
        Ui.waitFor(() -> rows(list(screen, R.id.lv_results)) == 1);

        // Points later API calls at a path the server does not serve, so the reload fails.
        PreferencesUtils.putString(context, "API_BASE_URL", server.url() + "/away/");
        PullToRefreshListView reports = screen.findViewById(R.id.lv_results);
        reports.setRefreshing(true);
        Ui.waitFor(() -> "网络出现问题，请检查您的网络".equals(ShadowToast.getTextOfLatestToast()));
        // Ending the refresh on failure is what lets the user pull again.
        assertFalse(reports.isRefreshing());
    }

    private static String shadowTitle() {
        // Reads the title of the newest alert dialog, once the submit dialog has appeared.
        AlertDialog dialog = getLatestAlertDialog();
        return String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getTitle());
    }
}
