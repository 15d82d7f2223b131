// Stand-in for com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx: material's
// BottomNavigationView with the extra setters the app calls, done through the material API.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationViewEx extends BottomNavigationView {

    private int iconsMarginTop = -1;

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Material has no public switch for the selection animation, so it stays as it is. */
    public void enableAnimation(boolean enable) {
    }

    /** With shifting off every item shows its label. */
    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LABEL_VISIBILITY_AUTO : LABEL_VISIBILITY_LABELED);
    }

    /** With item shifting off the selected item does not move sideways. */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    public void setIconsMarginTop(int px) {
        iconsMarginTop = px;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Items reset their icon margin whenever they are (un)checked, so it is set again before
        // every measure.
        if (iconsMarginTop >= 0) {
            ViewGroup menu = (ViewGroup) getMenuView();
            for (int i = 0; i < menu.getChildCount(); i++) {
                View icon = menu.getChildAt(i).findViewById(com.google.android.material.R.id.navigation_bar_item_icon_view);
                if (icon != null) ((MarginLayoutParams) icon.getLayoutParams()).topMargin = iconsMarginTop;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
