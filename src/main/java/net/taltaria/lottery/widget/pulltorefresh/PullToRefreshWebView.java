/*
 * Wraps a LiveWebView in the pull-to-refresh container and decides when a pull may start: from the
 * start only at the page top, and from the end once the bottom of the content is in view.
 */
package net.taltaria.lottery.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import net.taltaria.lottery.widget.LiveWebView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;

/**
 * A web page that is pulled down from its top (or up from its bottom) to reload it.
 */
public class PullToRefreshWebView extends PullToRefreshBase<LiveWebView> {

    public PullToRefreshWebView(Context context) {
        super(context);
    }

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LiveWebView createRefreshableView(Context context, AttributeSet attrs) {
        return new LiveWebView(context, attrs);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        LiveWebView webView = getRefreshableView();
        // Converts the content height to screen pixels using the display density. Example: 1000 ×
        // 2 = 2000 px with a view height of 800 is ready from a scrollY of 1200.
        float contentHeight = webView.getContentHeight() * getResources().getDisplayMetrics().density;
        return webView.getScrollY() >= Math.floor(contentHeight) - webView.getHeight();
    }
}
