/*
 * A frame layout that keeps the width its parent measures and forces the height into a 9:16
 * portrait ratio of that width.
 */
package ru.lantevel.android.lantevel.Lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PortraitFrameLayout extends FrameLayout {
    public PortraitFrameLayout(Context context) {
        super(context);
    }

    public PortraitFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        // The division runs first and is an integer division. A width of 1080 gives 120 × 16 =
        // 1920, but a width of 100 gives 11 × 16 = 176, which is below the exact 177.7.
        int height = width/9*16;

        setMeasuredDimension(width, height);
    }
}
