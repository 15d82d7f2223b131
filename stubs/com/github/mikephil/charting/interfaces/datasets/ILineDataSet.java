// Stand-in for MPAndroidChart's ILineDataSet: a line's data set, as handed to an IFillFormatter.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
