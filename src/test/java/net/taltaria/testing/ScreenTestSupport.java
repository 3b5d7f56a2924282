package net.taltaria.testing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: the view and list lookups that the screen tests share. */
public abstract class ScreenTestSupport {

    /** The shown text view that reads exactly the given text, or null. */
    protected static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static ListView list(Activity a, int id) {
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    protected static ListView list(View root, int id) {
        return ((PullToRefreshListView) root.findViewById(id)).getRefreshableView();
    }

    /** The rows a list shows, headers and footers aside. */
    protected static int rows(ListView lv) {
        return lv.getAdapter() == null ? 0 : lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    @SuppressWarnings("unchecked")
    protected static <T> T row(ListView lv, int i) {
        return (T) lv.getItemAtPosition(lv.getHeaderViewsCount() + i);
    }

    /** Taps the i-th data row of a list. */
    protected static void tap(ListView lv, int i) {
        int position = lv.getHeaderViewsCount() + i;
        lv.performItemClick(null, position, lv.getItemIdAtPosition(position));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen the activity started last. */
    protected static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
