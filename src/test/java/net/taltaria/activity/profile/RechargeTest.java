package net.taltaria.activity.profile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.stubs.StandInServer;
import net.taltaria.stubs.pay.WeixinPayActivity;
import net.taltaria.testing.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    private StandInServer server;
    private Context context;

    @Before
    public void setUp() {
        // The application context is the one the preferences are written to, so screens built
        // later read the same stored values.
        context = RuntimeEnvironment.getApplication();
        server = StandInServer.start();
        server.pointApp(context);
        PreferencesUtils.putBoolean(context, "PreferencesUtils.USER.NOTICE", true);
    }

    @After
    public void tearDown() {
        server.stop();
        // The paid flag is static, so it is reset here to keep one test's payment outcome from
        // leaking into the next.
        WeixinPayActivity.paid = false;
    }

    private void logIn() {
        // Stored login JSON with status "1" and uid 10086 counts as a signed-in user for the
        // recharge screens.
        PreferencesUtils.putString(context, "preference_login", "{\"status\":\"1\",\"user\":{\"uid\":\"10086\","
                + "\"username\":\"caiyou88\",\"uname\":\"彩友88\",\"password\":\"5f4dcc3b5a\",\"lebi\":\"120\"}}");
    }

    @Test
    public void withoutAUserTheRechargeScreensAskForLogin() {
        // No logIn call here, so the screen finds no stored user.
        RechargePPActivity activity = Robolectric.buildActivity(RechargePPActivity.class).setup().get();
        // With no user, the screen finishes itself at once and hands over to the login screen.
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedPpOrderStopsTheProgress() {
        logIn();
        // An empty reply body is treated as a failed order, which surfaces as the network-problem
        // toast.
        server.reply("lebi/Api/Recharge/pprecharge", "");
        RechargePPActivity activity = Robolectric.buildActivity(RechargePPActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_number)).setText("30");
        activity.findViewById(R.id.bt_recharege).performClick();
        Ui.waitFor(() -> "网络出现问题，请检查您的网络".equals(ShadowToast.getTextOfLatestToast()));
        // Runs posted main-thread work so the progress view is hidden before its visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The progress wheel is found as the last child of the layout root, so adding a view after
        // it would break this lookup.
        View wheel = root.getChildAt(root.getChildCount() - 1);
        assertEquals("LCProgressWheel", wheel.getClass().getSimpleName());
        assertEquals(View.GONE, wheel.getVisibility());
    }

    @Test
    public void znyOrderCarriesTheChosenAmountAndOpensThePayPage() {
        logIn();
        // One stored pay type with a single amount "20元" and key "1"; the spinner lists one entry
        // per amount.
        PreferencesUtils.putString(context, "PREFERENCE_PAYTYPES", "[{\"name\":\"微信\",\"type\":\"web\",\"key\":\"1\",\"money\":[\"20元\"]}]");
        RechargeZNYActivity activity = Robolectric.buildActivity(RechargeZNYActivity.class).setup().get();
        Spinner amounts = activity.findViewById(R.id.sp_number);
        assertEquals(1, amounts.getCount());
        activity.findViewById(R.id.bt_recharege).performClick();
        Ui.waitFor(() -> server.last("Recharge/znypay") != null);
        // The amount is sent without its 元 unit, so "20元" becomes price "20", and the pay type's
        // key is sent as istype.
        assertEquals("20", server.last("Recharge/znypay").get("price"));
        assertEquals("1", server.last("Recharge/znypay").get("istype"));
        // Peeking leaves the intent queued; the web page activity is started only after the order
        // reply has been handled.
        Ui.waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && RechargeWebViewActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void weixinPayStaysUnpaid() {
        logIn();
        RechargeWeixinActivity activity = Robolectric.buildActivity(RechargeWeixinActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_number)).setText("30");
        activity.findViewById(R.id.bt_recharege).performClick();
        Ui.waitFor(() -> server.last("Recharge/wfpaynew") != null);
        assertEquals("30", server.last("Recharge/wfpaynew").get("price"));
        // Weixin pay is started for a result, so a non-empty result queue shows that the order
        // reply was handled.
        Ui.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WeixinPayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("token_id").startsWith("tk"));

        // Feeding back resultCode "unpaid" makes the screen show its failure dialog.
        shadowOf(activity).receiveResult(pay, android.app.Activity.RESULT_OK, new Intent().putExtra("resultCode", "unpaid"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("充值乐币失败", String.valueOf(shadowOf(dialog).getTitle()));
    }
}
