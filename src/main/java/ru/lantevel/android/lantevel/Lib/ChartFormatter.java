/*
 * Maps chart axis positions to labels from a fixed string array, and blanks the value text drawn
 * on each entry by returning an empty string.
 */
package ru.lantevel.android.lantevel.Lib;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class ChartFormatter extends ValueFormatter {
    private String[] mValues;
    public ChartFormatter(String[] mValues) {
        this.mValues = mValues;
    }

    @Override
    public String getFormattedValue(float value) {
        return "";
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // A position of 2.7 passes this check and the cast turns it into index 2, while positions
        // at or past the array length get an empty label.
        if(value < mValues.length)
            return mValues[(int)value];
        return "";
    }
}
