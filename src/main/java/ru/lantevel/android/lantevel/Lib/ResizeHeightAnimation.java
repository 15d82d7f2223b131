/*
 * Animates a view's layout height from its current height to a target height by rewriting its
 * layout params on every animation frame.
 */
package ru.lantevel.android.lantevel.Lib;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeHeightAnimation extends Animation
{
    final int mStartHeight;
    final int mHeight;
    final View mView;

    public ResizeHeightAnimation(View view, int height) {
        mView = view;
        mHeight = height;
        // The start height is read only once, at construction, so the view should already be laid
        // out, because an unmeasured view reports 0.
        mStartHeight = view.getHeight();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The height moves linearly from start to target: going from 100 to 300 at
        // interpolatedTime 0.5 gives 100 + 200 × 0.5 = 200.
        int newHeight = mStartHeight + (int) ((mHeight - mStartHeight) * interpolatedTime);
        mView.getLayoutParams().height = newHeight;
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
