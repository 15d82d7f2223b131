/*
 * Animates a view's layout width from its current width to a target width by rewriting its layout
 * params on every animation frame.
 */
package ru.lantevel.android.lantevel.Lib;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeWidthAnimation extends Animation
{
    final int mStartWidth;
    final int mWidth;
    final View mView;

    public ResizeWidthAnimation(View view, int width) {
        mView = view;
        mWidth = width;
        // The start width is captured here, once, so a view that has not been measured yet starts
        // the animation from 0.
        mStartWidth = view.getWidth();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The width moves linearly from start to target: going from 50 to 250 at interpolatedTime
        // 0.25 gives 50 + 200 × 0.25 = 100.
        int newWidth = mStartWidth + (int) ((mWidth - mStartWidth) * interpolatedTime);
        mView.getLayoutParams().width = newWidth;
        mView.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
