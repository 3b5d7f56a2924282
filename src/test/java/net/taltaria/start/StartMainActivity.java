/*
 * Starts MainActivity against a local StandInServer and reports what it shows instead of asserting
 * anything. pointApp runs on the application before buildActivity, so whatever it sets is in place
 * when the activity is created. After the consent dialog, if any, is accepted and five seconds
 * pass, the visible texts, the server's recorded requests and a PNG of the decor view are written
 * out. The server is stopped after that.
 */
package net.taltaria.start;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import net.taltaria.activity.MainActivity;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start, as the README runs it: the stand-in server, then MainActivity under
 * Robolectric with the URL preferences pointing at it. Consent is given by tapping the dialog's
 * button; the texts on screen are printed and a screenshot is saved to target/screenshot-main.png.
 * Run: mvn -B test -Dtest=StartMainActivity -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartMainActivity {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        server.pointApp(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // The latest dialog is taken as the consent prompt. When none is showing, the run
        // continues without a click.
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            System.out.println("== consent dialog ==");
            printTexts(consent.getWindow().getDecorView());
            consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // The condition handed to Ui.waitFor becomes true only once five wall-clock seconds have
        // passed from here.
        long end = System.currentTimeMillis() + 5000;
        Ui.waitFor(() -> System.currentTimeMillis() > end);

        View root = activity.getWindow().getDecorView();
        System.out.println("== MainActivity ==");
        printTexts(root);
        System.out.println("== requests the stand-in server saw ==");
        for (StandInServer.Request r : server.requests()) {
            System.out.println(r);
        }
        File png = new File("target/screenshot-main.png");
        // Each side is raised to at least 1 because createBitmap rejects a zero size, which a root
        // that was never laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Drawing relies on the NATIVE graphics mode set on the class to put real pixels into the
        // bitmap.
        root.draw(new Canvas(bitmap));
        // try-with-resources closes the file even when compress throws. PNG is lossless, so the
        // quality of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE is skipped together
     * with its whole subtree, and empty texts are not printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
