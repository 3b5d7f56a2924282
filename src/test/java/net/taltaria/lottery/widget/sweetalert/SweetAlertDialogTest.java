/*
 * Shows a SweetAlertDialog with both buttons, clicks each one through getButton, and checks that
 * each listener receives the very dialog that was shown. Only the cancel listener closes it. The
 * confirm click therefore leaves the dialog showing for the cancel click that follows, and only
 * after that is the dialog expected to be hidden.
 */
package net.taltaria.lottery.widget.sweetalert;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The prompts' buttons reach the screens' listeners with the dialog they belong to, which the
 * listeners close.
 */
@RunWith(RobolectricTestRunner.class)
public class SweetAlertDialogTest {

    @Test
    public void eachButtonCallsItsListenerWithTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final SweetAlertDialog[] confirmed = new SweetAlertDialog[1];
        final SweetAlertDialog[] cancelled = new SweetAlertDialog[1];
        // The setters return the dialog, so they chain. The confirm listener only records its
        // argument; the cancel listener records it and then calls cancel().
        SweetAlertDialog dialog = new SweetAlertDialog(activity, 3).setTitleText("确定清除缓存吗").setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        confirmed[0] = sDialog;
                    }
                }).setCancelText("取消").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        cancelled[0] = sDialog;
                        sDialog.cancel();
                    }
                });
        dialog.show();
        // Idles after show() so any posted setup has run before the buttons are fetched.
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertSame(dialog, confirmed[0]);
        dialog.getButton(SweetAlertDialog.BUTTON_CANCEL).performClick();
        // cancel() may finish through posted work, so the looper is idled before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(dialog, cancelled[0]);
        assertFalse(dialog.isShowing());
    }
}
