/*
 * Adds a Hud view to an activity's content frame only when none is there, and finds it again by
 * type on each call rather than keeping it in a field. showInView sets the message, and
 * dismissDelay schedules the panel's own dismiss runnable, which removes it from its parent. Both
 * calls cancel any pending dismiss first, so the last call made decides whether the panel stays.
 */
package net.taltaria.lottery.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A busy panel over the whole screen of an activity: it shows a spinner (and a message, when one
 * is given) and takes the touches until it is dismissed.
 */
public class SVProgressHUD {

    public enum Style {
        PROGRESS
    }

    static final long DISMISS_DELAY = 500;

    private SVProgressHUD() {
    }

    public static void showInView(Context context, Style style, String message) {
        ViewGroup content = contentOf(context);
        // A context that is not an Activity has no content frame here, so nothing is shown.
        if (content == null) {
            return;
        }
        Hud hud = findHud(content);
        if (hud == null) {
            hud = new Hud(context);
            content.addView(hud, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Cancels a dismiss posted by an earlier dismissDelay, so a show right after it keeps the
        // panel up.
        hud.removeCallbacks(hud.dismiss);
        hud.message.setText(message);
        // A null message hides the text line; an empty string keeps it visible but blank.
        hud.message.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Takes the panel away a moment later, so that a quick answer does not make it flash.
     */
    public static void dismissDelay(Context context) {
        ViewGroup content = contentOf(context);
        Hud hud = content == null ? null : findHud(content);
        if (hud != null) {
            hud.removeCallbacks(hud.dismiss);
            // Posting again means repeated calls push the removal to 500 ms after the last one.
            hud.postDelayed(hud.dismiss, DISMISS_DELAY);
        }
    }

    private static ViewGroup contentOf(Context context) {
        if (!(context instanceof Activity)) {
            return null;
        }
        return (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
    }

    private static Hud findHud(ViewGroup content) {
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof Hud) {
                return (Hud) content.getChildAt(i);
            }
        }
        return null;
    }

    private static class Hud extends FrameLayout {
        final TextView message;
        final Runnable dismiss = new Runnable() {
            @Override
            public void run() {
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(Hud.this);
                }
            }
        };

        Hud(Context context) {
            super(context);
            // Being clickable makes the full-screen panel consume taps, so the views under it do
            // not get them.
            setClickable(true);
            // 16dp in pixels, used as the box's padding and, halved, as its corner radius.
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(pad / 2f);
            box.setBackground(background);
            box.addView(new ProgressBar(context));
            message = new TextView(context);
            message.setTextColor(Color.WHITE);
            box.addView(message);
            addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }
}
