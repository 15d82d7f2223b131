// Stand-in for MPAndroidChart's LineDataProvider: the chart, as handed to an IFillFormatter.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
