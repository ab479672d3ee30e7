// Stand-in for MPAndroidChart's PieDataSet (not served here): the slices with their colours and drawing options.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> values;
    private String label;
    private List<Integer> colors = new ArrayList<>();
    private boolean drawIcons = true;
    private boolean drawValues = true;
    private MPPointF iconsOffset = new MPPointF(0, 0);
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> values, String label) {
        this.values = values;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<PieEntry> getValues() { return values; }

    public int getEntryCount() { return values.size(); }

    public void setLabel(String label) { this.label = label; }

    public String getLabel() { return label; }

    public void setColors(List<Integer> colors) { this.colors = colors; }

    public List<Integer> getColors() { return colors; }

    /** Colours repeat when there are fewer colours than slices. */
    public int getColor(int index) { return colors.get(index % colors.size()); }

    /**
     * Stored only: the PieChart stub draws no icons, unlike MPAndroidChart, which draws entry
     * icons when this is on.
     */
    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }

    public boolean isDrawIconsEnabled() { return drawIcons; }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public boolean isDrawValuesEnabled() { return drawValues; }

    public void setIconsOffset(MPPointF offset) { iconsOffset = offset; }

    public MPPointF getIconsOffset() { return iconsOffset; }

    public void setSelectionShift(float shift) { selectionShift = shift; }

    public float getSelectionShift() { return selectionShift; }
}
