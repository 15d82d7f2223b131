/*
 * Passes every touch of a view to a GestureDetector whose callbacks turn a single tap into onClick
 * and a fast horizontal fling into onSwipeRight or onSwipeLeft.
 */
package ru.lantevel.android.lantevel.Lib;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener that reports a tap or a swipe; subclasses override the hooks they need.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    /**
     * Raw pixel thresholds: a fling needs 100 px of horizontal travel and 100 px/s of horizontal
     * speed.
     */
    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector go on to report the tap or fling.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onClick();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float diffX = e2.getX() - e1.getX();
                // Only X counts; e.g. a 150 px move at 80 px/s fails the speed test and returns
                // false.
                if (Math.abs(diffX) < SWIPE_DISTANCE || Math.abs(velocityX) < SWIPE_VELOCITY) return false;
                if (diffX > 0) onSwipeRight();
                else onSwipeLeft();
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void onClick() {}

    public void onSwipeRight() {}

    public void onSwipeLeft() {}
}
