// Stand-in for MPAndroidChart's pie data.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    /** The caller hides the slice values (size 0); the stand-in draws none. */
    public void setValueTextSize(float size) {
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
