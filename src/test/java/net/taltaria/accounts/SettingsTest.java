package net.taltaria.accounts;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import net.taltaria.activity.LocalHtmlActivity;
import net.taltaria.activity.lebi.ExpertActivity;
import net.taltaria.activity.more.BindInvitedCodeActivity;
import net.taltaria.activity.more.MoreActivity;
import net.taltaria.activity.more.PermissionActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LogoffActivity;
import net.taltaria.lottery.modules.loginregister.activity.ModifyPasswordActivity;
import net.taltaria.lottery.modules.loginregister.activity.WebViewActivity;
import net.taltaria.lottery.modules.other.ExternalLinksActivity;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.permissions.Permission;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AccountsTestSupport {

    /**
     * setup() takes the activity through create, start and resume, so rows that depend on the
     * stored user are already laid out.
     */
    private MoreActivity openSettings() {
        return Robolectric.buildActivity(MoreActivity.class).setup().get();
    }

    /**
     * Pops the next started intent and asserts it targets screen. It then builds that screen from
     * the intent itself so its extras reach the new activity; each call consumes one started
     * intent.
     */
    private <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void logOut() throws Exception {
        loggedIn();
        MoreActivity more = openSettings();
        // The change-password row is visible while a user is stored; logging out hides it and
        // relabels the button.
        assertEquals(View.VISIBLE, more.findViewById(R.id.rl_modifypwd).getVisibility());
        click(more, R.id.bt_logout);
        clickInDialog("确定");
        assertNull(LoginRegisterUtils.getUser(context));
        assertEquals("登 录", ((Button) more.findViewById(R.id.bt_logout)).getText().toString());
        assertEquals(View.GONE, more.findViewById(R.id.rl_modifypwd).getVisibility());
    }

    @Test
    public void changePassword() throws Exception {
        loggedIn();
        // The stored login supplies the uid and the old password that the edit request is expected
        // to carry.
        ModifyPasswordActivity modify = follow(clicked(openSettings(), R.id.rl_modifypwd), ModifyPasswordActivity.class);
        type(modify, R.id.et_password, PASSWORD);
        type(modify, R.id.et_cz_password, "short1");
        click(modify, R.id.btn_submit);
        // The too-short password is rejected on the field before any request is sent; the error
        // text is checked against entry 4 of the app's own tip list.
        assertEquals(LoginRegisterUtils.PWD_TIPS[4], ((EditText) modify.findViewById(R.id.et_cz_password)).getError().toString());
        type(modify, R.id.et_cz_password, "better2024");
        click(modify, R.id.btn_submit);
        StandInServer.Request edit = awaitRequest("api/Edit/editpwd");
        assertEquals("10086", edit.get("uid"));
        assertEquals(PASSWORD, edit.get("oldpass"));
        assertEquals("better2024", edit.get("newpass"));
        clickInDialog("确定");
        assertTrue(modify.isFinishing());
        // After confirmation the saved input user carries the new password, and the newest logged
        // login request sends it too.
        assertEquals("better2024", LoginRegisterUtils.getInputUser(context).getPassword());
        assertEquals("better2024", awaitRequest("api/Login/login").get("password"));
    }

    /** 注销: the typed password is checked against the login first, then the account is deleted. */
    @Test
    public void deleteAccount() throws Exception {
        loggedIn();
        MoreActivity more = openSettings();
        click(more, R.id.rl_logoff);
        // The password field is located by type inside the dialog's decor view rather than by id.
        EditText password = findEditText(awaitDialog("确定").getWindow().getDecorView());
        password.setText("nope");
        clickInDialog("确定");
        // A wrong password sets an error on the field and leaves the dialog open, so the same
        // field is reused for the second try.
        assertEquals("密码错误", password.getError().toString());
        password.setText(PASSWORD);
        clickInDialog("确定");
        assertTrue(more.isFinishing());

        LogoffActivity logoff = follow(more, LogoffActivity.class);
        // The submit button on the logoff screen comes from the common module's R, not the R
        // imported by this file.
        click(logoff, net.taltaria.common.R.id.btn_submit);
        StandInServer.Request request = awaitRequest("api/Edit/logoff");
        assertEquals("10086", request.get("uid"));
        assertEquals("caiyou88", request.get("username"));
        Ui.waitFor(logoff::isFinishing);
        // Deleting the account also clears the stored user once the logoff screen finishes.
        assertNull(LoginRegisterUtils.getUser(context));
    }

    /** 注销's password field hides what is typed, as the login's password field does. */
    @Test
    public void deleteAccountPasswordIsHidden() throws Exception {
        loggedIn();
        click(openSettings(), R.id.rl_logoff);
        EditText password = findEditText(awaitDialog("确定").getWindow().getDecorView());
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void inviteCode() throws Exception {
        loggedIn();
        BindInvitedCodeActivity invite = follow(clicked(openSettings(), R.id.rl_invitedcode), BindInvitedCodeActivity.class);
        click(invite, R.id.button_registration);
        // An empty code is flagged on the field without a request. A typed code is sent with the
        // stored uid, and it is saved to preferences only after the dialog is confirmed.
        assertEquals("邀请码不能为空", ((EditText) invite.findViewById(R.id.et_invitedcode)).getError().toString());
        type(invite, R.id.et_invitedcode, "LC8848");
        click(invite, R.id.button_registration);
        StandInServer.Request ship = awaitRequest("api/Devices/ship");
        assertEquals("LC8848", ship.get("invite_code"));
        assertEquals("10086", ship.get("uid"));
        clickInDialog("确定");
        assertEquals("LC8848", PreferencesUtils.getString(context, "preference_invitedcode"));
    }

    @Test
    public void versionCheckOffersUpdate() {
        ShadowSystemProperties.override("ro.product.cpu.abilist64", "arm64-v8a");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        MoreActivity more = clicked(openSettings(), R.id.rl_check_version);
        StandInServer.Request request = awaitRequest("api/App/version2");
        // The version request identifies the platform as "and".
        assertEquals("and", request.get("plat"));
        // the server's version 2 is newer than 1: the updater offers it under the server's name
        awaitDialog("版本更新:乐彩 5.3.0");
    }

    @Test
    public void versionReplyWithoutANumberSaysSo() {
        ShadowSystemProperties.override("ro.product.cpu.abilist64", "arm64-v8a");
        // The reply has status 1 and a version name but, per the test name, no version number. The
        // app must treat it as a failure and show the generic network toast instead of an update
        // dialog.
        server.reply("api/App/version2", "{\"status\":\"1\",\"data\":{\"version\":\"5.3.0\"}}");
        clicked(openSettings(), R.id.rl_check_version);
        Ui.waitFor(() -> "网络出现问题，请检查您的网络".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aboutPage() {
        LocalHtmlActivity about = follow(clicked(openSettings(), R.id.rl_about_us), LocalHtmlActivity.class);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());
        WebView web = about.findViewById(R.id.webView);
        // The about page is a bundled asset loaded by URL, not fetched from the server.
        assertEquals("file:///android_asset/html/aboutus.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void permissionsOpenSystemSettings() {
        PermissionActivity permission = follow(clicked(openSettings(), R.id.rl_permission), PermissionActivity.class);
        click(permission, R.id.bt_permission1);
        // The first permission button opens the system's details page for the app.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(permission).getNextStartedActivity().getAction());
    }

    @Test
    public void clearCacheAlsoLogsOut() throws Exception {
        loggedIn();
        MoreActivity more = clicked(openSettings(), R.id.rl_clear);
        clickInDialog("确定");
        assertNull(LoginRegisterUtils.getUser(context));
        // Clearing the cache also logs out, and the button label is rebuilt to report a size of
        // zero.
        assertEquals("清除缓存（大小0m)", ((Button) more.findViewById(R.id.bt_clear)).getText().toString());
    }

    @Test
    public void expertSearch() {
        MoreActivity more = clicked(openSettings(), R.id.iv_bt_search);
        // With the name field empty, clicking search only shows a toast, so the first click sends
        // no request.
        assertEquals("请输入彩研师名称", ShadowToast.getTextOfLatestToast());
        type(more, R.id.et_input_ename, "福彩老李");
        click(more, R.id.iv_bt_search);
        assertEquals("福彩老李", awaitRequest("lebi/Api/Experts/search").get("ename"));
        Ui.waitFor(() -> shadowOf(more).peekNextStartedActivity() != null);
        Intent expert = shadowOf(more).getNextStartedActivity();
        assertEquals(ExpertActivity.class.getName(), expert.getComponent().getClassName());
        assertEquals("12", expert.getStringExtra("eid"));
    }

    /** 银行汇款转账 opens the in-app browser; its links go inside, out, or to the dialer by kind. */
    @Test
    public void inAppBrowserRoutesLinks() {
        // The title comes from the row's label, and the page loaded must end with the pay list
        // path.
        ExternalLinksActivity web = follow(clicked(openSettings(), R.id.rl_pay_type), ExternalLinksActivity.class);
        assertEquals("银行汇款转账", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        WebView view = findWebView(web.findViewById(R.id.webview));
        assertTrue(shadowOf(view).getLastLoadedUrl().endsWith("/recharge/paylist.html"));
        WebViewClient client = shadowOf(view).getWebViewClient();
        // false means the WebView loads the link itself. true means the client handled it: a view
        // intent for another host, or a dial intent for a tel link.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://www.lottery.example/news/1.html"));
        assertTrue(client.shouldOverrideUrlLoading(view, "https://elsewhere.example/a.html"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(web).getNextStartedActivity().getAction());
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:4000000000"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(web).getNextStartedActivity().getAction());
    }

    /** The back key on a page followed inside the in-app browser steps back, also where the page has no back() script. */
    @Test
    public void inAppBrowserBackKeyStepsBackOnAPageWithoutABackScript() {
        ExternalLinksActivity web = follow(clicked(openSettings(), R.id.rl_pay_type), ExternalLinksActivity.class);
        WebView view = findWebView(web.findViewById(R.id.webview));
        view.loadUrl("https://www.lottery.example/news/1.html");
        // The shadow WebView keeps no history of its own, so canGoBack is set by hand to reach the
        // step-back branch.
        shadowOf(view).setCanGoBack(true);
        web.onBackPressed();
        // Back must stay inside the browser rather than close it.
        assertFalse(web.isFinishing());
        // no script runs here: the script sent must step back through the page history when back() is missing
        assertTrue(shadowOf(view).getLastLoadedUrl(), shadowOf(view).getLastLoadedUrl().contains("history.go(-1)"));
    }

    @Test
    public void htmlPage() {
        // The content extra is passed as HTML and must reach loadDataWithBaseURL unchanged, while
        // the title extra fills the header.
        Intent intent = new Intent(context, WebViewActivity.class).putExtra("title", "快乐8指标说明")
                .putExtra("content", "<p>总和大小</p>");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("快乐8指标说明", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView web = page.findViewById(R.id.webView);
        assertEquals("<p>总和大小</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    /**
     * Returns the same activity so a click can sit inside follow(...).
     */
    private static MoreActivity clicked(MoreActivity more, int id) {
        click(more, id);
        return more;
    }

    /**
     * Searches depth-first in child order and returns the first EditText found, or null when the
     * tree has none.
     */
    private static EditText findEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
