// Stand-in for MPAndroidChart's legend settings (the caller turns the legend off).
package com.github.mikephil.charting.components;

public class Legend {
    public void setEnabled(boolean enabled) {
    }
}
