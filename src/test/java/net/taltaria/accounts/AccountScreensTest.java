/*
 * Runs the login, registration, password-reset, binding, phone-verification and username screens
 * under Robolectric and checks what they send and how they end. Each test builds its activities
 * with Robolectric.buildActivity, drives them with the inherited click, type and focus helpers,
 * waits for the matching request with awaitRequest and asserts its fields, then checks dialogs,
 * toasts, field errors, result codes and saved user data. Screens chain by taking the intent the
 * previous activity started, so the steps follow the screens' own navigation; tests that need a
 * user call loggedIn() first.
 */
package net.taltaria.accounts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.BindActivity;
import net.taltaria.lottery.modules.loginregister.activity.BindPhoneActivity;
import net.taltaria.lottery.modules.loginregister.activity.FindPasswordActivity;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.loginregister.activity.ModifyUsernameActivity;
import net.taltaria.lottery.modules.loginregister.activity.PrivacyActivity;
import net.taltaria.lottery.modules.loginregister.activity.RegisterActivity;
import net.taltaria.lottery.modules.loginregister.activity.RestPaswordActivity;
import net.taltaria.lottery.modules.loginregister.activity.VerifyPhoneActivity;
import net.taltaria.lottery.modules.loginregister.model.LoginBaseModel;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends AccountsTestSupport {

    /** Login → 注册: SMS code, then the account is created, saved, and the login screen closes with it. */
    @Test
    public void registerWithSmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.bt_accounts_registrat);
        // Registration is started for result from login, so its later RESULT_OK reaches login
        // through receiveResult below.
        ShadowActivity.IntentForResult toRegister = shadowOf(login).getNextStartedActivityForResult();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister.intent).setup().get();
        // The registration screen calls api/Regist/getuname as it opens, and the test waits for
        // that call before filling in the form.
        awaitRequest("api/Regist/getuname");

        type(register, R.id.et_name, "13900139000");
        click(register, R.id.bt_yzm);
        StandInServer.Request sms = awaitRequest("api/Regist/sendcode");
        // The number typed into et_name is sent as phone, with md5type apireg.
        assertEquals("13900139000", sms.get("phone"));
        assertEquals("apireg", sms.get("md5type"));

        type(register, R.id.et_sj_yzm, "123456");
        type(register, R.id.et_password, "12345678");
        // An all-digit password fails the password rule and shows PWD_TIPS[1] as the field error;
        // abc12345, letters plus digits, passes.
        click(register, R.id.button_registration);
        assertEquals(LoginRegisterUtils.PWD_TIPS[1], ((EditText) register.findViewById(R.id.et_password)).getError().toString());
        type(register, R.id.et_password, "abc12345");
        // With a valid password the next check is the privacy box: left unchecked, a toast asks
        // the user to agree to the privacy policy.
        click(register, R.id.button_registration);
        assertEquals("请同意隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.cB_daogouxieyi)).setChecked(true);
        click(register, R.id.button_registration);

        StandInServer.Request regist = awaitRequest("api/Regist/regist");
        // The request carries a username the user never typed, lc_52013140, alongside the phone,
        // code and password.
        assertEquals("lc_52013140", regist.get("username"));
        assertEquals("13900139000", regist.get("phone"));
        assertEquals("123456", regist.get("captcha"));
        assertEquals("abc12345", regist.get("password"));
        // the random name is offered for a change; 去修改 keeps the screen open for the 1007 result
        clickInDialog("去修改");
        assertEquals(ModifyUsernameActivity.class.getName(),
                shadowOf(register).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertFalse(register.isFinishing());
        // A RESULT_OK from the name change is what finishes registration with RESULT_OK.
        shadowOf(register).receiveResult(new Intent(register, ModifyUsernameActivity.class), Activity.RESULT_OK, new Intent());
        assertTrue(register.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // The new account is saved before the screen closes, so getUser already returns it.
        assertEquals("lc_52013140", LoginRegisterUtils.getUser(context).getUsername());

        // Login then receives the registration result and also closes with RESULT_OK, ending the
        // chain.
        shadowOf(login).receiveResult(toRegister.intent, Activity.RESULT_OK, new Intent());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void privacyLinkOpensPolicyPage() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.TV_daigouxieyi);
        // The link starts a plain activity, not one for a result; its intent is reused twice
        // below.
        Intent intent = shadowOf(register).getNextStartedActivity();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        assertEquals("乐彩网 隐私政策", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        WebView web = findWebView(privacy.findViewById(R.id.webview));
        // Only the path suffix of the loaded URL is checked, leaving the host free.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("passport/apimobi/agreement.html?from=app"));
        // Progress 100 means loading has finished, which hides the progress layout.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, privacy.findViewById(R.id.rl_progress).getVisibility());
        click(privacy, R.id.bt_back);
        assertTrue(privacy.isFinishing());

        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        web = findWebView(page.findViewById(R.id.webview));
        Object js = shadowOf(web).getJavascriptInterface("history");
        // The object exposed to page script as history must have a back method annotated with
        // @JavascriptInterface; without the annotation, WebView on API 17 and later does not let
        // script call it.
        assertTrue(js.getClass().getMethod("back").isAnnotationPresent(android.webkit.JavascriptInterface.class));
    }

    /** Login → 忘记密码: a code to the phone, then the new password; the account is logged in with it. */
    @Test
    public void forgottenPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.textView_xgmm);
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        type(find, R.id.et_zhmm_name, "1380013");
        click(find, R.id.bt_wjmmxyb);
        // A 7-digit number fails the phone format check and shows the format error on the field.
        assertEquals("手机号格式错误", ((EditText) find.findViewById(R.id.et_zhmm_name)).getError().toString());
        type(find, R.id.et_zhmm_name, "13800138000");
        click(find, R.id.bt_wjmmxyb);
        StandInServer.Request send = awaitRequest("api/Forgot/sendcode");
        assertEquals("13800138000", send.get("phone"));
        assertEquals("apiforgot", send.get("md5type"));
        // The screen closes itself once the code is sent, handing over to the reset screen it
        // started.
        Ui.waitFor(find::isFinishing);

        RestPaswordActivity reset = Robolectric.buildActivity(RestPaswordActivity.class,
                shadowOf(find).getNextStartedActivity()).setup().get();
        // The reset screen shows the phone number it was given in that intent.
        assertEquals("13800138000", ((TextView) reset.findViewById(R.id.tv_tel_number)).getText().toString());
        type(reset, R.id.et_yzm, "654321");
        type(reset, R.id.et_cz_password, "newpass99");
        click(reset, R.id.bt_ljzh);
        StandInServer.Request set = awaitRequest("api/Forgot/setpass");
        assertEquals("654321", set.get("captcha"));
        assertEquals("newpass99", set.get("newpass"));
        assertEquals("1", set.get("lid"));
        Ui.waitFor(reset::isFinishing);
        // After the reset the user is logged in, and the typed password is saved as the input
        // user's password.
        assertEquals("caiyou88", LoginRegisterUtils.getUser(context).getUsername());
        assertEquals("newpass99", LoginRegisterUtils.getInputUser(context).getPassword());
    }

    /** Forced binding of phone and real name, with its field rules, then skip. */
    @Test
    public void bindPhoneAndRealName() throws Exception {
        loggedIn();
        // The model asks for both phone and real-name binding and sets skipnext, which makes the
        // skip button visible.
        LoginBaseModel need = GsonUtils.fromJson("{\"status\":\"1\",\"needbindphone\":\"1\",\"needbindrealname\":\"1\",\"skipnext\":\"1\"}",
                LoginBaseModel.class);
        BindActivity bind = Robolectric.buildActivity(BindActivity.class,
                new Intent(context, BindActivity.class).putExtra("LoginBaseModel", need)).setup().get();
        assertEquals(View.VISIBLE, bind.findViewById(R.id.btn_skip).getVisibility());
        type(bind, R.id.et_phone, "13700137000");
        click(bind, R.id.btn_sendcode);
        assertEquals("newphone", awaitRequest("api/Regist/sendcode").get("md5type"));

        type(bind, R.id.et_yzm, "112233");
        type(bind, R.id.et_name, "Zhang");
        click(bind, R.id.btn_submit);
        // Latin letters are rejected: the real name must be Chinese characters.
        assertEquals("真实姓名必须是汉字", ((EditText) bind.findViewById(R.id.et_name)).getError().toString());
        type(bind, R.id.et_name, "张三");
        type(bind, R.id.et_ID, "12345");
        click(bind, R.id.btn_submit);
        // Five digits fail the ID check; the 18-character value below passes.
        assertEquals("请输入有效的身份证号码", ((EditText) bind.findViewById(R.id.et_ID)).getError().toString());
        type(bind, R.id.et_ID, "11010519491231002X");
        click(bind, R.id.btn_submit);
        StandInServer.Request submit = awaitRequest("api/appedit/realname");
        assertEquals("10086", submit.get("uid"));
        assertEquals("13700137000", submit.get("mobile"));
        assertEquals("112233", submit.get("sms"));
        assertEquals("张三", submit.get("realname"));
        assertEquals("11010519491231002X", submit.get("idcard"));
        // Confirming the success dialog sets RESULT_OK.
        clickInDialog("确定");
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());

        BindActivity again = Robolectric.buildActivity(BindActivity.class,
                new Intent(context, BindActivity.class).putExtra("LoginBaseModel", need)).setup().get();
        focus(again, R.id.et_phone);
        click(again, R.id.btn_skip);
        // Skip posts nextskip, closes the screen and stores a positive time under
        // preference_skip_realname_hours.
        awaitRequest("api/appedit/nextskip");
        Ui.waitFor(again::isFinishing);
        assertTrue(PreferencesUtils.getLong(context, "preference_skip_realname_hours") > 0);
    }

    @Test
    public void aSkipWithoutAnswerSaysSoAndStaysOnTheBindScreen() throws Exception {
        loggedIn();
        // An empty reply to nextskip makes the skip fail.
        server.reply("api/appedit/nextskip", "");
        LoginBaseModel need = GsonUtils.fromJson("{\"status\":\"1\",\"needbindphone\":\"1\",\"skipnext\":\"1\"}", LoginBaseModel.class);
        BindActivity bind = Robolectric.buildActivity(BindActivity.class,
                new Intent(context, BindActivity.class).putExtra("LoginBaseModel", need)).setup().get();
        focus(bind, R.id.et_phone);
        click(bind, R.id.btn_skip);
        // The toast, a skip-error message, comes after the reply, so the test waits for it and
        // then checks that the screen stayed open.
        Ui.waitFor(() -> "跳过出错".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
    }

    @Test
    public void bindPhone() throws Exception {
        loggedIn();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        click(bind, R.id.btn_sendcode);
        // Sending with no phone shows the empty-phone error on the field.
        assertEquals("手机号不能为空", ((EditText) bind.findViewById(R.id.et_phone)).getError().toString());
        type(bind, R.id.et_phone, "13600136000");
        click(bind, R.id.btn_sendcode);
        assertEquals("new", awaitRequest("api/Edit/sendcode").get("state"));
        type(bind, R.id.et_yzm, "778899");
        click(bind, R.id.btn_submit);
        StandInServer.Request edit = awaitRequest("api/Edit/edit");
        // The new phone goes out as input with the code and uid; after the success dialog the
        // saved input user holds that phone.
        assertEquals("13600136000", edit.get("input"));
        assertEquals("778899", edit.get("captcha"));
        assertEquals("10086", edit.get("uid"));
        awaitDialog("手机绑定成功");
        assertEquals("13600136000", LoginRegisterUtils.getInputUser(context).getPhone());
    }

    @Test
    public void verifyPhoneBeforePosting() throws Exception {
        loggedIn();
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class).setup().get();
        // The phone field is already filled in, so the test only sends the code and types it.
        assertEquals("13800138000", ((EditText) verify.findViewById(R.id.et_phone)).getText().toString());
        focus(verify, R.id.et_yzm);
        click(verify, R.id.btn_sendcode);
        // The code request is tagged with md5type ckbbspost; the check then sends the typed code
        // as captcha.
        assertEquals("ckbbspost", awaitRequest("api/Send/sendsmscode").get("md5type"));
        type(verify, R.id.et_yzm, "445566");
        click(verify, R.id.btn_submit);
        assertEquals("445566", awaitRequest("api/Send/smscodecheck").get("captcha"));
        awaitDialog("手机验证成功");
    }

    @Test
    public void verifyPhoneSaysTheCodeWasSent() throws Exception {
        loggedIn();
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class).setup().get();
        focus(verify, R.id.et_yzm);
        click(verify, R.id.btn_sendcode);
        // A dialog confirms that the code was sent.
        awaitDialog("验证码已发送");
    }

    /** Without a login the screen opens the login instead of failing. */
    @Test
    public void verifyPhoneWithoutLoginGoesToLogin() {
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class).setup().get();
        // With no user, the screen starts LoginActivity for result as soon as it opens.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(verify).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void changeUserName() throws Exception {
        loggedIn();
        ModifyUsernameActivity modify = Robolectric.buildActivity(ModifyUsernameActivity.class).setup().get();
        // The screen checks the rename status as it opens; the current name shown is caiyou88.
        awaitRequest("api/Edit/get_edituname_status");
        assertEquals("caiyou88", ((TextView) modify.findViewById(R.id.tv_current_username)).getText().toString());
        type(modify, R.id.et_username, "双色球老王");
        click(modify, R.id.btn_submit);
        StandInServer.Request edit = awaitRequest("api/Edit/editusername");
        // Both the old and the new name are sent; confirming the dialog then returns RESULT_OK.
        assertEquals("caiyou88", edit.get("oldname"));
        assertEquals("双色球老王", edit.get("newname"));
        clickInDialog("确定");
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
    }
}
