/*
 * Turns a press and release on a view into one of four swipe callbacks by comparing where the
 * finger went down with where it lifted. ACTION_DOWN stores the start point in downX and downY,
 * and ACTION_UP measures the travel from it. Horizontal travel over MIN_DISTANCE takes priority,
 * and vertical travel is checked only otherwise. The callbacks here only log, so a subclass
 * overrides them to act on a swipe.
 */
package com.mobile.vioc.ui.listener;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.mobile.vioc.utils.LOG;

public class OnSwipeTouchListener implements View.OnTouchListener {
    /**
     * Start coordinates of the current touch, set on ACTION_DOWN and read on ACTION_UP.
     */
    private double downX;
    private double downY;
    private Context activity;

    public OnSwipeTouchListener(Context context) {
        activity = context;
    }

    static final String logTag = "ActivitySwipeDetector";
    /**
     * Travel must exceed 100 view pixels on an axis; exactly 100 does not count.
     */
    static final int MIN_DISTANCE = 100;

    public void onRightToLeftSwipe() {
        LOG.i(logTag, "RightToLeftSwipe!");
    }

    public void onLeftToRightSwipe() {
        LOG.i(logTag, "LeftToRightSwipe!");
    }

    public void onTopToBottomSwipe() {
        LOG.i(logTag, "onTopToBottomSwipe!");
    }

    public void onBottomToTopSwipe() {
        LOG.i(logTag, "onBottomToTopSwipe!");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                // Consuming ACTION_DOWN makes the view send the following events, including
                // ACTION_UP, to this listener.
                return true;
            }
            case MotionEvent.ACTION_UP: {
                double upX = event.getX();
                double upY = event.getY();

                // Delta is start minus end, so a negative deltaX means the finger moved right; for
                // example, down at x=50 and up at x=200 gives -150, which is past the limit, so
                // onLeftToRightSwipe runs.
                double deltaX = downX - upX;
                double deltaY = downY - upY;

                // horizontal swipe detection
                if (Math.abs(deltaX) > MIN_DISTANCE) {
                    // left or right
                    if (deltaX < 0) {
                        onLeftToRightSwipe();
                        return true;
                    }
                    // Once the horizontal limit is passed, deltaX cannot be zero, so one of the
                    // two branches always returns and vertical travel is never examined.
                    if (deltaX > 0) {
                        onRightToLeftSwipe();
                        return true;
                    }
                } else {
                    LOG.i(logTag, "Swipe was only " + Math.abs(deltaX) + " long horizontally, need at least " + MIN_DISTANCE);
                }

                // vertical swipe detection
                if (Math.abs(deltaY) > MIN_DISTANCE) {
                    // top or down
                    if (deltaY < 0) {
                        // A negative deltaY means the finger ended lower on the screen.
                        onTopToBottomSwipe();
                        return true;
                    }
                    if (deltaY > 0) {
                        onBottomToTopSwipe();
                        return true;
                    }
                } else {
                    LOG.i(logTag, "Swipe was only " + Math.abs(deltaY) + " long vertically, need at least " + MIN_DISTANCE);
                }
            }
        }
        // Reached for moves, cancels, and releases with no axis past the limit, leaving those
        // events unconsumed.
        return false;
    }
}
