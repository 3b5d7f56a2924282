/*
 * Declares a touch gesture detector that takes MotionEvents, accepts an OnGestureListener and
 * reports drag or scale state.
 */
package net.taltaria.lottery.modules.photoview.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    void setOnGestureListener(OnGestureListener listener);

    boolean isScaling();

    boolean isDragging();
}
