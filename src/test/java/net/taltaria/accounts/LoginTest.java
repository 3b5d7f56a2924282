package net.taltaria.accounts;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import net.taltaria.activity.more.MoreActivity;
import net.taltaria.common.R;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountsTestSupport {

    /** Settings → 登录 → LoginActivity (1001) → a good login is saved and settings shows the user. */
    @Test
    public void loginFromSettingsSavesUserAndShowsIt() {
        // With no stored user, the settings button starts LoginActivity for result with request
        // code 1001. Building the login screen from that same intent keeps any extras it carries.
        ActivityController<MoreActivity> more = Robolectric.buildActivity(MoreActivity.class).setup();
        click(more.get(), R.id.bt_logout);
        ShadowActivity.IntentForResult started = shadowOf(more.get()).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1001, started.requestCode);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
        type(login, R.id.et_login, "caiyou88");
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.bt_login);
        // The login reply arrives asynchronously, so the test waits for the screen to finish
        // before reading the server log.
        Ui.waitFor(login::isFinishing);

        StandInServer.Request request = server.last("api/Login/login");
        assertEquals("caiyou88", request.get("input"));
        assertEquals("auto", request.get("type"));
        assertEquals(PASSWORD, request.get("password"));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The raw stored user JSON is read as well as getUser, because the typed password must
        // survive in the saved preference.
        User input = GsonUtils.fromJson(PreferencesUtils.getString(context, "preference_user"), User.class);
        assertEquals(PASSWORD, input.getPassword());
        assertEquals("10086", LoginRegisterUtils.getUser(context).getUid());

        // Delivering the result alone is not enough here; the pause and resume cycle is what leads
        // to the button showing the logged-in label.
        shadowOf(more.get()).receiveResult(started.intent, Activity.RESULT_OK, null);
        more.pause().resume();
        assertEquals("退出登录", ((Button) more.get().findViewById(R.id.bt_logout)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        server.reply("api/Login/login", "{\"status\":\"-1\",\"msg\":\"密码错误<br />\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login, "caiyou88");
        type(login, R.id.et_password, "wrong");
        click(login, R.id.bt_login);
        Ui.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login keeps the screen open, stores no user and re-enables the button for
        // another try.
        assertFalse(login.isFinishing());
        assertNull(LoginRegisterUtils.getUser(context));
        assertTrue(login.findViewById(R.id.bt_login).isEnabled());
    }

    @Test
    public void emptyFieldsAreCheckedBeforeSending() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.bt_login);
        assertEquals("用户不能为空", ((EditText) login.findViewById(R.id.et_login)).getError().toString());
        type(login, R.id.et_login, "caiyou88");
        click(login, R.id.bt_login);
        assertEquals("密码不能为空", ((EditText) login.findViewById(R.id.et_password)).getError().toString());
        // Neither click may reach the server: each empty field is flagged locally, the user field
        // before the password field.
        assertTrue(server.requests().isEmpty());
    }

    /** The daily background login runs from LCBaseActivity.onResume with the stored input. */
    @Test
    public void backgroundLoginRunsOncePerDay() throws Exception {
        loggedIn();
        // A stored day in the past makes the once-per-day check fire when the settings screen
        // resumes.
        PreferencesUtils.putString(context, "preference_login_day", "2020-01-01");
        Robolectric.buildActivity(MoreActivity.class).setup();
        StandInServer.Request request = awaitRequest("api/Login/login");
        // The interactive login sends the name as input, but the background login sends it as
        // username.
        assertEquals("caiyou88", request.get("username"));
        assertEquals(PASSWORD, request.get("password"));
        Ui.waitFor(() -> TimeUtils.isToday(PreferencesUtils.getString(context, "preference_login_day")));

        // Once the day mark reads as today, setting up another settings screen must add no request
        // to the log.
        int sent = server.requests().size();
        Robolectric.buildActivity(MoreActivity.class).setup();
        assertEquals(sent, server.requests().size());
    }

    /** A refused background login logs the user out. */
    @Test
    public void refusedBackgroundLoginLogsOut() throws Exception {
        loggedIn();
        server.reply("api/Login/login", "{\"status\":\"0\",\"msg\":\"密码已修改\"}");
        // This is called directly rather than through onResume, so the day mark plays no part. A
        // status 0 reply must clear the stored user, leaving an empty string in the preference.
        new LoginRegisterUtils(context).backgroundLogin();
        Ui.waitFor(() -> LoginRegisterUtils.getUser(context) == null);
        assertEquals("", PreferencesUtils.getString(context, "preference_user"));
    }

    /** The day mark written after the device log counts as today, so the login is not repeated. */
    @Test
    public void deviceLogMarksTheDay() throws Exception {
        loggedIn();
        // An empty day mark is written first, so the later check shows that the device log itself
        // wrote today's date.
        PreferencesUtils.putString(context, "preference_login_day", "");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).create().get();
        new LoginRegisterUtils(context).postDeviceForTZZ(more, true);
        awaitRequest("api/Devices/log");
        Ui.waitFor(() -> TimeUtils.isToday(PreferencesUtils.getString(context, "preference_login_day")));
    }
}
