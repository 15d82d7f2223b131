// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase: a part of
// a chart that can be switched off, with its text style.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public class ComponentBase {

    private boolean enabled = true;
    private Typeface typeface;
    private int textColor = Color.BLACK;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public Typeface getTypeface() { return typeface; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }
}
