// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet: the points of one
// line and how LineChart draws it (color, width, fill). Curve, circle and highlight settings are
// accepted but the line is drawn straight from point to point, without circles or highlights.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {

    public enum Mode { HORIZONTAL_BEZIER }

    private List<Entry> values;
    /**
     * Line and fill default to black here; the library defaults both to a light blue.
     */
    private int color = Color.BLACK;
    private float lineWidth = 1f;
    private boolean drawFilled;
    private int fillColor = Color.BLACK;
    private int fillAlpha = 85;
    private IFillFormatter fillFormatter;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
    }

    public List<Entry> getValues() { return values; }
    public void setValues(List<Entry> values) { this.values = values; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    /** In dp. */
    public float getLineWidth() { return lineWidth; }
    /**
     * The width is kept as given, with no clamp; the library limits it to 10 dp and stores it in
     * pixels.
     */
    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setDrawFilled(boolean drawFilled) { this.drawFilled = drawFilled; }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int fillColor) { this.fillColor = fillColor; }
    public int getFillAlpha() { return fillAlpha; }
    public void setFillAlpha(int fillAlpha) { this.fillAlpha = fillAlpha; }
    public IFillFormatter getFillFormatter() { return fillFormatter; }
    public void setFillFormatter(IFillFormatter fillFormatter) { this.fillFormatter = fillFormatter; }

    public void setMode(Mode mode) {}
    public void setCubicIntensity(float intensity) {}
    public void setDrawCircles(boolean enabled) {}
    public void setCircleRadius(float radius) {}
    public void setCircleColor(int color) {}
    public void setHighLightColor(int color) {}
    public void setHighlightEnabled(boolean enabled) {}
    public void setDrawHorizontalHighlightIndicator(boolean enabled) {}
}
