// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis. LineChart draws
// the left axis's labels left of the plot.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition { OUTSIDE_CHART }

    public void setPosition(YAxisLabelPosition position) {
    }
}
