/*
 * Builds a centred row holding a small spinner and a grey label, and switches between three looks:
 * pull, release and refreshing. The footer flag picks the from-bottom wording for each look.
 * PullToRefreshBase calls these methods as a pull changes state.
 */
package net.taltaria.lottery.widget.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.taltaria.common.R;

/**
 * The strip shown above (header) or below (footer) a pull-to-refresh view while it is pulled: a
 * label that tells what letting go does, and a spinner while refreshing.
 */
class LoadingLayout extends FrameLayout {

    private final TextView label;
    private final ProgressBar progress;
    private final boolean footer;

    LoadingLayout(Context context, boolean footer) {
        super(context);
        this.footer = footer;
        LinearLayout inner = new LinearLayout(context);
        inner.setOrientation(LinearLayout.HORIZONTAL);
        inner.setGravity(Gravity.CENTER);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(View.GONE);
        inner.addView(progress);
        label = new TextView(context);
        label.setTextColor(Color.GRAY);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 8dp of left padding keeps the label clear of the spinner when the spinner shows.
        label.setPadding((int) (8 * getResources().getDisplayMetrics().density), 0, 0, 0);
        inner.addView(label);
        addView(inner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Sets the starting label, since the TextView is created empty.
        reset();
    }

    void reset() {
        progress.setVisibility(View.GONE);
        label.setText(footer ? R.string.pull_to_refresh_from_bottom_pull_label : R.string.pull_to_refresh_pull_label);
    }

    void pullToRefresh() {
        // Same look as at rest: it hides the spinner and shows the pull label again, for example
        // when a drag falls back below the threshold.
        reset();
    }

    void releaseToRefresh() {
        // Only the label changes; the spinner keeps whatever visibility it already has.
        label.setText(footer ? R.string.pull_to_refresh_from_bottom_release_label : R.string.pull_to_refresh_release_label);
    }

    void refreshing() {
        // The spinner stays visible until reset hides it.
        progress.setVisibility(View.VISIBLE);
        label.setText(footer ? R.string.pull_to_refresh_from_bottom_refreshing_label : R.string.pull_to_refresh_refreshing_label);
    }
}
