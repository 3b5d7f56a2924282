package net.taltaria.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.lotterynumber.activity.LotteryNumberDetailActivity;
import net.taltaria.lottery.modules.lotterynumber2.activity.LotteryNumberSingleListActivity;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StandInServer server;
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        server = StandInServer.start();
        server.pointApp(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MainActivity startConsented() {
        PreferencesUtils.putBoolean(context, "PreferencesUtils.USER.NOTICE", true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void firstStartAsksConsentBeforeAnySdkOrRequest() {
        // No consent flag is set, so setup must stop at the consent dialog.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Before consent, the connection check reports false and the push SDK has no registration
        // ID, showing neither was started.
        assertFalse(CommonUtil.isConnecting(activity));
        assertEquals("", JPushInterface.getRegistrationID(activity));

        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the click's handler run the deferred start-up before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferencesUtils.getBoolean(activity, "PreferencesUtils.USER.NOTICE", false));
        assertFalse(JPushInterface.getRegistrationID(activity).isEmpty());
        // The three start-up requests may arrive in any order, so the wait covers all of them.
        Ui.waitFor(() -> server.last("App/device") != null && server.last("recharge/znygetpaytype") != null
                && server.last("App/version2") != null);
        // The device request must send the registration ID that the push SDK just produced.
        assertEquals(JPushInterface.getRegistrationID(activity), server.last("App/device").get("key"));
        assertEquals("lclebi", server.last("App/version2").get("appkey"));
        // The saved pay types and the upload flag are written only after the replies are handled,
        // so they need their own wait.
        Ui.waitFor(() -> PreferencesUtils.getString(activity, "PREFERENCE_PAYTYPES") != null
                && PreferencesUtils.getBoolean(activity, "uploaded_jpush_regid_v1", false));
        // After consent the pager holds five tabs.
        assertEquals(5, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void declineFinishesAndAsksAgainNextTime() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(PreferencesUtils.getBoolean(activity, "PreferencesUtils.USER.NOTICE", false));
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void backDoesNotCloseTheConsentDialog() {
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog cannot be dismissed with back; it stays showing.
        consent.onBackPressed();
        assertTrue(consent.isShowing());
    }

    @Test
    public void tabsSwitchAndBackTwiceExits() {
        MainActivity activity = startConsented();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // This button jumps straight to the tab at index 2.
        activity.findViewById(R.id.ib_newversion).performClick();
        assertEquals(2, pager.getCurrentItem());

        // The first back press shows the press-again toast and keeps the activity; the second one
        // finishes it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.back_again_and_exit_app), ShadowToast.getTextOfLatestToast());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newerVersionOnTheServerPromptsTheUpdate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        startConsented();
        // The update dialog is recognised by its title text once the start-up version check has
        // run.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && String.valueOf(shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getTitle()).contains("版本更新"));
    }

    @Test
    public void pushPayloadOpensTheDrawDetailOrList() {
        // The controller is built before the flag is set, but the activity is created only by
        // setup(), so the flag is already in place by then.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        PreferencesUtils.putBoolean(context, "PreferencesUtils.USER.NOTICE", true);
        MainActivity activity = controller.setup().get();

        // Each newIntent carries a push payload as JSON. A lotnumber payload for ssq opens the
        // detail screen, with the lotid and issue passed in the serialized number.
        controller.newIntent(new Intent().putExtra(JPushInterface.EXTRA_EXTRA,
                "{\"type\":\"lotnumber\",\"lotid\":\"ssq\",\"issue\":\"2026145\"}"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LotteryNumberDetailActivity.class.getName(), detail.getComponent().getClassName());
        net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber number =
                (net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber) detail.getSerializableExtra("lotteryNumber");
        assertEquals("ssq", number.getLotid());
        assertEquals("2026145", number.getIssue());

        // For sjh the list screen opens instead, and the number it carries has the lotid 3d, not
        // the payload's value.
        controller.newIntent(new Intent().putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"lotnumber\",\"lotid\":\"sjh\",\"issue\":\"2026145\"}"));
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(LotteryNumberSingleListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("3d", ((net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumber) list.getSerializableExtra("lotteryNumber")).getLotid());

        // A payload that is not JSON must start nothing.
        controller.newIntent(new Intent().putExtra(JPushInterface.EXTRA_EXTRA, "not json"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void widgetTapOpensTheDrawTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        PreferencesUtils.putBoolean(context, "PreferencesUtils.USER.NOTICE", true);
        MainActivity activity = controller.setup().get();
        // The widget's goto extra selects the tab at index 1.
        controller.newIntent(new Intent().putExtra("goto", "LotteryNumber"));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertNotNull(activity);
    }
}
