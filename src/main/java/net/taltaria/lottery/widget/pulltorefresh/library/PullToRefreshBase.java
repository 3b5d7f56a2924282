package net.taltaria.lottery.widget.pulltorefresh.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A view T that can be pulled down from its start and up from its end. Pulled past the header's
 * (footer's) height and let go, it shows it refreshing and calls the listener: OnRefreshListener
 * for either end, or OnRefreshListener2's onPullDownToRefresh / onPullUpToRefresh for the end
 * that was pulled. The screen calls onRefreshComplete when its data has come, and the view goes
 * back to rest. The mode says which ends may be pulled.
 * <p>
 * onRefreshing, onReset and onReleaseToRefresh are the steps that a pull goes through; screens
 * call them directly too: onRefreshing(true) shows the refreshing state and calls the listener
 * without a pull, and onRefreshComplete ends it as it ends a pull; onReset puts the view back to
 * rest.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    static final float FRICTION = 2.0f;
    static final int SMOOTH_SCROLL_DURATION_MS = 200;
    static final int LOADING_LAYOUT_HEIGHT_DP = 60;

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        boolean permitsPullToRefresh() {
            return this != DISABLED && this != MANUAL_REFRESH_ONLY;
        }

        boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
        }
    }

    enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private final int loadingLayoutHeight;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private Mode currentMode = Mode.PULL_FROM_START;
    private State state = State.RESET;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean isBeingDragged;
    private float initialX, initialY, lastY;
    private ValueAnimator scrollAnimator;

    public PullToRefreshBase(Context context) {
        this(context, (AttributeSet) null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadingLayoutHeight = (int) (LOADING_LAYOUT_HEIGHT_DP * getResources().getDisplayMetrics().density);

        refreshableView = createRefreshableView(context, attrs);
        // The view is made from this view's attributes; it must not also take its id.
        if (refreshableView.getId() == getId()) {
            refreshableView.setId(View.NO_ID);
        }
        headerLayout = new LoadingLayout(context, false);
        footerLayout = new LoadingLayout(context, true);
        FrameLayout wrapper = new FrameLayout(context);
        wrapper.addView(refreshableView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.addView(headerLayout, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, loadingLayoutHeight));
        super.addView(wrapper, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footerLayout, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, loadingLayoutHeight));
        updateUIForMode();
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        if (mode != this.mode) {
            this.mode = mode;
            updateUIForMode();
        }
    }

    public final boolean isRefreshing() {
        return state == State.REFRESHING || state == State.MANUAL_REFRESHING;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.onRefreshListener = listener;
        this.onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener2 = listener;
        this.onRefreshListener = null;
    }

    /**
     * Shows the refreshing state and calls the listener as a pull would, from the start where the
     * mode has one.
     */
    public final void setRefreshing(boolean doScroll) {
        if (!isRefreshing()) {
            setState(State.MANUAL_REFRESHING, doScroll);
        }
    }

    public final void onRefreshComplete() {
        if (isRefreshing()) {
            setState(State.RESET, false);
        }
    }

    public void onReleaseToRefresh() {
        if (currentMode == Mode.PULL_FROM_END) {
            footerLayout.releaseToRefresh();
        } else {
            headerLayout.releaseToRefresh();
        }
    }

    public void onRefreshing(boolean doScroll) {
        // Only a pull refreshes from the end it pulled; one started from code, from the start.
        if (state != State.REFRESHING && mode.showHeaderLoadingLayout()) {
            currentMode = Mode.PULL_FROM_START;
        }
        if (!isRefreshing()) {
            state = State.MANUAL_REFRESHING;
        }
        if (mode.showHeaderLoadingLayout()) {
            headerLayout.refreshing();
        }
        if (mode.showFooterLoadingLayout()) {
            footerLayout.refreshing();
        }
        if (doScroll) {
            smoothScrollTo(currentMode == Mode.PULL_FROM_END || currentMode == Mode.MANUAL_REFRESH_ONLY ? loadingLayoutHeight : -loadingLayoutHeight);
        }
        callRefreshListener();
    }

    public void onReset() {
        state = State.RESET;
        isBeingDragged = false;
        headerLayout.reset();
        footerLayout.reset();
        smoothScrollTo(0);
    }

    protected void onPullToRefresh() {
        if (currentMode == Mode.PULL_FROM_END) {
            footerLayout.pullToRefresh();
        } else {
            headerLayout.pullToRefresh();
        }
    }

    final void setState(State state, boolean doScroll) {
        this.state = state;
        switch (state) {
            case RESET:
                onReset();
                break;
            case PULL_TO_REFRESH:
                onPullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                onReleaseToRefresh();
                break;
            case REFRESHING:
            case MANUAL_REFRESHING:
                onRefreshing(doScroll);
                break;
        }
    }

    private void callRefreshListener() {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (currentMode == Mode.PULL_FROM_END) {
                onRefreshListener2.onPullUpToRefresh(this);
            } else {
                onRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    private void updateUIForMode() {
        headerLayout.setVisibility(mode.showHeaderLoadingLayout() ? View.VISIBLE : View.GONE);
        footerLayout.setVisibility(mode.showFooterLoadingLayout() ? View.VISIBLE : View.GONE);
        // The header and footer sit just outside the view's bounds until it is scrolled.
        setPadding(getPaddingLeft(), mode.showHeaderLoadingLayout() ? -loadingLayoutHeight : 0,
                getPaddingRight(), mode.showFooterLoadingLayout() ? -loadingLayoutHeight : 0);
        currentMode = mode != Mode.BOTH ? mode : Mode.PULL_FROM_START;
    }

    private boolean isReadyForPull() {
        switch (mode) {
            case PULL_FROM_START:
                return isReadyForPullStart();
            case PULL_FROM_END:
                return isReadyForPullEnd();
            case BOTH:
                return isReadyForPullStart() || isReadyForPullEnd();
            default:
                return false;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mode.permitsPullToRefresh() || isRefreshing()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            isBeingDragged = false;
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            if (isReadyForPull()) {
                lastY = initialY = event.getY();
                initialX = event.getX();
                isBeingDragged = false;
            }
        } else if (action == MotionEvent.ACTION_MOVE && !isBeingDragged) {
            startDragIfPulled(event);
        }
        return isBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!mode.permitsPullToRefresh() || isRefreshing()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {
                    lastY = initialY = event.getY();
                    initialX = event.getX();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!isBeingDragged) {
                    // The pulled view let the gesture pass (it did not take the touch down).
                    startDragIfPulled(event);
                }
                if (isBeingDragged) {
                    lastY = event.getY();
                    pullEvent();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    isBeingDragged = false;
                    if (state == State.RELEASE_TO_REFRESH && (onRefreshListener != null || onRefreshListener2 != null)) {
                        setState(State.REFRESHING, true);
                    } else {
                        setState(State.RESET, false);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Starts the drag once the finger has moved past the touch slop towards an end that is ready.
     */
    private void startDragIfPulled(MotionEvent event) {
        if (!isReadyForPull()) {
            return;
        }
        float dy = event.getY() - lastY;
        boolean towardsStart = dy > 0;
        boolean ready = towardsStart ? mode.showHeaderLoadingLayout() && isReadyForPullStart()
                : mode.showFooterLoadingLayout() && isReadyForPullEnd();
        // A scrolling parent takes a move past the slop before this view sees it: while the finger
        // heads, more down or up than across, for a ready end that no parent would scroll to, the
        // parent is kept from taking it.
        getParent().requestDisallowInterceptTouchEvent(ready && Math.abs(dy) > Math.abs(event.getX() - initialX)
                && !isParentScrollable(towardsStart ? -1 : 1));
        if (ready && Math.abs(dy) > touchSlop) {
            lastY = event.getY();
            isBeingDragged = true;
            if (mode == Mode.BOTH) {
                currentMode = towardsStart ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
            }
        }
    }

    /** Whether a parent can still scroll in the direction (negative: up), as canScrollVertically. */
    private boolean isParentScrollable(int direction) {
        for (ViewParent parent = getParent(); parent instanceof View; parent = parent.getParent()) {
            if (((View) parent).canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }

    private void pullEvent() {
        int scroll = currentMode == Mode.PULL_FROM_END
                ? Math.round(Math.max(initialY - lastY, 0) / FRICTION)
                : Math.round(Math.min(initialY - lastY, 0) / FRICTION);
        cancelScrollAnimation();
        scrollTo(0, scroll);
        if (scroll != 0) {
            // Past the header's (footer's) height, letting go refreshes.
            State pulled = loadingLayoutHeight >= Math.abs(scroll) ? State.PULL_TO_REFRESH : State.RELEASE_TO_REFRESH;
            if (state != pulled) {
                setState(pulled, false);
            }
        }
    }

    private void cancelScrollAnimation() {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }
    }

    private void smoothScrollTo(int y) {
        cancelScrollAnimation();
        if (getScrollY() == y) {
            return;
        }
        scrollAnimator = ValueAnimator.ofInt(getScrollY(), y);
        scrollAnimator.setDuration(SMOOTH_SCROLL_DURATION_MS);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        scrollAnimator.start();
    }
}
