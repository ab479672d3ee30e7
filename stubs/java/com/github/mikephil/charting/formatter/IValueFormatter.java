// Stand-in for MPAndroidChart's IValueFormatter (not served here): turns a drawn value into text.
package com.github.mikephil.charting.formatter;

public interface IValueFormatter {
    String getFormattedValue(float value);
}
