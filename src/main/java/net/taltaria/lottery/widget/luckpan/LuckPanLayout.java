package net.taltaria.lottery.widget.luckpan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

/**
 * Holds the prize wheel (a RotatePan) under its pointer at the top. rotate spins the wheel several
 * turns and stops it with the given slice under the pointer, then tells the listener which slice
 * that is.
 */
public class LuckPanLayout extends RelativeLayout {

    static final int TURNS = 6;
    static final long DURATION = 4000;

    public interface AnimationEndListener {
        void endAnimation(int position);
    }

    private AnimationEndListener animationEndListener;
    private boolean rotating;

    public LuckPanLayout(Context context) {
        super(context);
    }

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationEndListener(AnimationEndListener listener) {
        this.animationEndListener = listener;
    }

    /**
     * Starts, after delay milliseconds, a spin that ends with slice index under the pointer. A
     * call while the wheel turns is ignored.
     */
    public void rotate(final int index, int delay) {
        RotatePan pan = findPan(this);
        if (pan == null || rotating) {
            return;
        }
        float sweep = pan.getSweep();
        // The slice's middle is index * sweep + sweep / 2 clockwise from the top; turning the wheel
        // back by that much brings it under the pointer.
        float from = pan.getRotation() % 360f;
        float to = TURNS * 360f + (360f - (index * sweep + sweep / 2f));
        ObjectAnimator animator = ObjectAnimator.ofFloat(pan, View.ROTATION, from, to);
        animator.setStartDelay(delay);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rotating = false;
                if (animationEndListener != null) {
                    animationEndListener.endAnimation(index);
                }
            }
        });
        rotating = true;
        animator.start();
    }

    private static RotatePan findPan(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RotatePan) {
                return (RotatePan) child;
            }
            if (child instanceof ViewGroup) {
                RotatePan pan = findPan((ViewGroup) child);
                if (pan != null) {
                    return pan;
                }
            }
        }
        return null;
    }
}
