// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart: a View that keeps
// its LineData and draws it plainly inside the view-port offsets: x axis labels below, left axis
// labels, and each data set as straight lines through its points, filled if asked. It draws no
// grid, legend or description and does not animate, zoom, drag or highlight; those settings
// are accepted only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

public class LineChart extends View implements LineDataProvider {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ComponentBase description = new ComponentBase();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private LineData data;
    private float left, top, right, bottom;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() { return data; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public ComponentBase getDescription() { return description; }
    public Legend getLegend() { return legend; }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        invalidate();
    }

    /** Fits the axes to the data: x from first to last point, y from 0 (or below) to 10% over the top. */
    public void notifyDataSetChanged() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (maxX < minX) minX = maxX = 0;
        // Each data change overwrites the axis bounds; in the library, bounds the app sets with
        // setAxisMinimum or setAxisMaximum hold until reset.
        xAxis.setAxisMinimum(minX);
        xAxis.setAxisMaximum(maxX > minX ? maxX : minX + 1);
        axisLeft.setAxisMinimum(minY);
        axisLeft.setAxisMaximum(maxY > minY ? maxY + (maxY - minY) / 10 : minY + 1);
        invalidate();
    }

    public void animateXY(int durationX, int durationY) { invalidate(); }
    public void setTouchEnabled(boolean enabled) {}
    public void setDragEnabled(boolean enabled) {}
    public void setScaleEnabled(boolean enabled) {}
    public void setPinchZoom(boolean enabled) {}
    public void setDrawGridBackground(boolean enabled) {}
    public void setMaxHighlightDistance(float distance) {}

    private float px(float x) {
        return left + (x - xAxis.getAxisMinimum()) / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) * (getWidth() - left - right);
    }

    private float py(float y) {
        return getHeight() - bottom - (y - axisLeft.getAxisMinimum()) / (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum()) * (getHeight() - top - bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn, whereas the library writes a no-data message in the
        // middle of the view.
        if (data == null) return;
        paint.setTextSize(10 * density);
        paint.setStyle(Paint.Style.FILL);
        if (xAxis.isEnabled()) {
            paint.setTypeface(xAxis.getTypeface());
            paint.setTextAlign(Paint.Align.CENTER);
            // X labels fall on whole-number steps of at least 1 from the minimum; for a range of 0
            // to 10 with 6 labels the step is ceil(10 / 5) = 2, giving 0, 2, ... 10, where the
            // library picks rounded intervals.
            float step = Math.max(1, (float) Math.ceil((xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) / (xAxis.getLabelCount() - 1)));
            paint.setColor(xAxis.getTextColor());
            for (float x = xAxis.getAxisMinimum(); x <= xAxis.getAxisMaximum(); x += step) {
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis), px(x), getHeight() - bottom + 15 * density, paint);
            }
        }
        if (axisLeft.isEnabled()) {
            paint.setTypeface(axisLeft.getTypeface());
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setColor(axisLeft.getTextColor());
            int count = axisLeft.getLabelCount();
            for (int i = 0; i < count; i++) {
                float y = axisLeft.getAxisMinimum() + (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum()) * i / (count - 1);
                canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(y, axisLeft), left - 5 * density, py(y) + 4 * density, paint);
            }
        }
        for (LineDataSet set : data.getDataSets()) {
            if (set.getValues().isEmpty()) continue;
            Path line = new Path();
            for (int i = 0; i < set.getValues().size(); i++) {
                Entry e = set.getValues().get(i);
                if (i == 0) line.moveTo(px(e.getX()), py(e.getY()));
                else line.lineTo(px(e.getX()), py(e.getY()));
            }
            if (set.isDrawFilledEnabled()) {
                float fillTo = py(set.getFillFormatter() != null ? set.getFillFormatter().getFillLinePosition(set, this) : axisLeft.getAxisMinimum());
                Path fill = new Path(line);
                fill.lineTo(px(set.getValues().get(set.getValues().size() - 1).getX()), fillTo);
                fill.lineTo(px(set.getValues().get(0).getX()), fillTo);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(line, paint);
        }
    }
}
