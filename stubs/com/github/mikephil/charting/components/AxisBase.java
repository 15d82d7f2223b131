// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase: an axis's value
// range, label count and formatter. LineChart draws no axis or grid lines, so their settings are
// accepted only.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {

    private float axisMinimum;
    private float axisMaximum = 1f;
    private int labelCount = 6;
    private ValueFormatter valueFormatter = new ValueFormatter() {};

    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public float getAxisMaximum() { return axisMaximum; }
    public void setAxisMaximum(float max) { axisMaximum = max; }
    public int getLabelCount() { return labelCount; }
    public void setLabelCount(int count, boolean force) { labelCount = Math.max(2, count); }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    public void setAxisLineColor(int color) {}
    public void setDrawGridLines(boolean enabled) {}
    public void setGridColor(int color) {}
    public void setGridLineWidth(float width) {}
    public void setDrawGridLinesBehindData(boolean enabled) {}
}
