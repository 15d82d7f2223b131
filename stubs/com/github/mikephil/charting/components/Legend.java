// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend. LineChart draws
// no legend, so only the switch is kept.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
