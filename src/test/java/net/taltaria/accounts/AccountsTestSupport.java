package net.taltaria.accounts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.Gson;

import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.LoginBaseModel;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.ScreenTestSupport;
import net.taltaria.testing.Ui;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the accounts tests: the stand-in server and a few screen helpers. */
abstract class AccountsTestSupport extends ScreenTestSupport {

    static final String PASSWORD = "abc12345";

    StandInServer server;
    Context context;

    @Before
    public void startServer() {
        context = RuntimeEnvironment.getApplication();
        server = StandInServer.start();
        server.pointApp(context);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Stores the stand-in's login reply as the app does after a login with PASSWORD. */
    void loggedIn() throws Exception {
        String body = new String(Files.readAllBytes(new File("stubs/data/api/Login/login.json").toPath()),
                StandardCharsets.UTF_8);
        LoginBaseModel model = new Gson().fromJson(body, LoginBaseModel.class);
        User user = new User(model.getUid(), model.getData().get(0).getUsername());
        user.setPhone(model.getData().get(0).getPhone());
        user.setPassword(PASSWORD);
        LoginRegisterUtils.saveLoginPreference(model, user, context);
    }

    static void type(Activity a, int id, String text) {
        EditText field = (EditText) a.findViewById(id);
        field.requestFocus();
        shadowOf(a).setCurrentFocus(field);
        field.setText(text);
    }

    /** The field that has focus when the screen opens on a device (the shadow starts with none). */
    static void focus(Activity a, int id) {
        shadowOf(a).setCurrentFocus(a.findViewById(id));
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the server to log a request whose route ends with routeEnd. */
    StandInServer.Request awaitRequest(String routeEnd) {
        Ui.waitFor(() -> server.last(routeEnd) != null);
        return server.last(routeEnd);
    }

    /** The newest dialog once it shows the given text. */
    static Dialog awaitDialog(String text) {
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view of the newest dialog that shows the given text. */
    static void clickInDialog(String text) {
        find(awaitDialog(text).getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
