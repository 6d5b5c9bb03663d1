// Stand-in for MPAndroidChart's pie data set.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
    private final List<Entry> entries;
    private List<Integer> colors;
    private float sliceSpace;
    private float selectionShift = 18f;

    /**
     * The label is dropped here, unlike MPAndroidChart, which keeps it as the data set's label.
     */
    public PieDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public void setSliceSpace(float degrees) {
        sliceSpace = degrees;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public float getSelectionShift() {
        return selectionShift;
    }
}
