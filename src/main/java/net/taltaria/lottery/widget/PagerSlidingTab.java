/*
 * Builds one TextView tab for each page of the attached pager inside a horizontal LinearLayout,
 * and draws an underline from two pieces of shared state, currentPosition and
 * currentPositionOffset. Pager movement reaches the strip through the private pageListener:
 * scrolling updates that state, centres the active tab and redraws, and a settled page recolours
 * the tabs. setViewPager has to come first, because notifyDataSetChanged, which setShouldExpand
 * also calls, reads the pager's adapter.
 */
package net.taltaria.lottery.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A strip of tabs, one for each page of a ViewPager, titled by the adapter's page titles. A tap on
 * a tab shows its page; a line under the tabs follows the pager. The strip listens to the pager
 * and hands each page event on to the listener set with setOnPageChangeListener.
 */
public class PagerSlidingTab extends HorizontalScrollView {

    private static final int SELECTED_COLOR = 0xFFE53935;
    private static final int NORMAL_COLOR = 0xFF333333;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * In pixels: 2dp for the underline's height and 12dp on each side of a tab's text, converted
     * once in the constructor.
     */
    private final int indicatorHeight;
    private final int tabPadding;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private boolean shouldExpand;
    private int currentPosition;
    /**
     * The fraction, from 0 to 1, of the way from currentPosition to the next tab, as the pager
     * reports it; onDraw slides the underline by it.
     */
    private float currentPositionOffset;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // onDraw reads the stored position and offset, so they are set before invalidate.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            scrollToTab(position, positionOffset);
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            updateTabColors(position);
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    };

    public PagerSlidingTab(Context context) {
        this(context, null);
    }

    public PagerSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport keeps the container at least as wide as the strip, which the
        // equal-weight tabs of setShouldExpand need.
        setFillViewport(true);
        // A ViewGroup skips onDraw unless this flag is cleared, and the underline is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setViewPager(ViewPager pager) {
        // Registering only when the pager changes stops a second call with the same pager from
        // adding the listener twice.
        if (this.pager != pager) {
            if (this.pager != null) {
                this.pager.removeOnPageChangeListener(pageListener);
            }
            pager.addOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        if (pager != null) {
            notifyDataSetChanged();
        }
    }

    public void setCurrentPositionOffset(int offset) {
        this.currentPositionOffset = offset;
        invalidate();
    }

    public void notifyDataSetChanged() {
        // Old tabs are dropped and all are rebuilt from the adapter's count and titles; a null
        // page title gives an empty tab.
        tabsContainer.removeAllViews();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // Each click listener keeps its own index, so a tap selects that tab's page.
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = pager.getAdapter().getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // With shouldExpand, every tab gets width 0 and weight 1 and they share the strip
            // equally; otherwise each tab is as wide as its text plus padding.
            tabsContainer.addView(tab, shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // The colours follow the pager's current page, so a rebuild keeps the shown page
        // highlighted.
        currentPosition = pager.getCurrentItem();
        updateTabColors(currentPosition);
        invalidate();
    }

    private void updateTabColors(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == selected ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    private void scrollToTab(int position, float offset) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so that the tab's centre, moved on by the offset's share of its width, sits
            // at the strip's centre. Example: tab left 300, tab width 100, offset 0.5 and strip
            // width 400 give 300 + 50 - 200 + 50 = 200; a negative result is held at 0.
            scrollTo(Math.max(0, tab.getLeft() + (int) (offset * tab.getWidth()) - getWidth() / 2 + tab.getWidth() / 2), 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft(), right = tab.getRight();
        // Between two tabs, the underline's ends move toward the next tab's ends. Example: tab 0
        // spans 0 to 100, tab 1 spans 100 to 250, and offset 0.5 gives left 50 and right 175. With
        // no next tab, the line stays under the current one.
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (currentPositionOffset > 0f && next != null) {
            left = left + currentPositionOffset * (next.getLeft() - left);
            right = right + currentPositionOffset * (next.getRight() - right);
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
