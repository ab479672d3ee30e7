// Stand-in for MPAndroidChart's PieChart (not served here): a View that draws the data set as a ring of slices.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private Highlight[] highlighted;
    private CharSequence centerText = "";
    private boolean usePercentValues;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean drawEntryLabels = true;
    private float rotationAngle = 270f;
    private float holeRadius = 50f;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float phaseY = 1f;
    private float touchStartAngle;
    private final float[] extraOffsets = new float[4];

    public PieChart(Context context) { this(context, null); }

    public PieChart(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setTextSize(dp(12f));
    }

    private float dp(float v) { return v * getResources().getDisplayMetrics().density; }

    public void setData(PieData data) { this.data = data; }

    public PieData getData() { return data; }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }

    public boolean isUsePercentValuesEnabled() { return usePercentValues; }

    /** Extra space around the chart, in dp (negative values enlarge the ring). */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left; extraOffsets[1] = top; extraOffsets[2] = right; extraOffsets[3] = bottom;
    }

    /**
     * Stored but never read, because this stub has no fling; MPAndroidChart keeps the ring
     * spinning after a fling and slows it by this factor.
     */
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }

    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; }

    public CharSequence getCenterText() { return centerText; }

    public void setRotationAngle(float angle) { rotationAngle = angle; }

    public float getRotationAngle() { return rotationAngle; }

    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    /**
     * Stored but never read: a tap never highlights a slice here, unlike MPAndroidChart, which
     * highlights the touched slice when this is on.
     */
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }

    /** Hole radius in percent of the chart's radius. */
    public void setHoleRadius(float percent) { holeRadius = percent; }

    public float getHoleRadius() { return holeRadius; }

    /**
     * Stored but never read: onDraw draws no entry labels, whereas MPAndroidChart writes each
     * slice's label when this is on.
     */
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }

    /** null clears all highlights. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    /** Grows the slices from nothing to full size over the given time. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private boolean isHighlighted(int index) {
        if (highlighted == null) return false;
        for (Highlight h : highlighted) if (h != null && h.getIndex() == index) return true;
        return false;
    }

    /**
     * Neither the legend nor the description is ever drawn here, whatever their enabled flags,
     * unlike MPAndroidChart, which draws each one when it is enabled.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + dp(extraOffsets[0]), top = getPaddingTop() + dp(extraOffsets[1]);
        float right = getWidth() - getPaddingRight() - dp(extraOffsets[2]);
        float bottom = getHeight() - getPaddingBottom() - dp(extraOffsets[3]);
        float cx = (left + right) / 2f, cy = (top + bottom) / 2f;
        if (data == null) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        PieDataSet set = data.getDataSet();
        float radius = Math.min(right - left, bottom - top) / 2f - set.getSelectionShift();
        float sum = data.getYValueSum();
        float angle = rotationAngle;
        float valueRadius = radius * (1f + holeRadius / 100f) / 2f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = set.getValues().get(i).getValue();
            float sweep = sum == 0f ? 0f : value / sum * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            float shift = isHighlighted(i) ? set.getSelectionShift() : 0f;
            float sx = (float) Math.cos(mid) * shift, sy = (float) Math.sin(mid) * shift;
            oval.set(cx - radius + sx, cy - radius + sy, cx + radius + sx, cy + radius + sy);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            if (set.isDrawValuesEnabled() && sweep > 0f) {
                float shown = usePercentValues && sum != 0f ? value / sum * 100f : value;
                String text = data.getValueFormatter() != null ? data.getValueFormatter().getFormattedValue(shown) : String.valueOf(shown);
                textPaint.setColor(data.getValueTextColor());
                textPaint.setTextSize(dp(data.getValueTextSize()));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, cx + (float) Math.cos(mid) * valueRadius, cy + (float) Math.sin(mid) * valueRadius, textPaint);
            }
            angle += sweep;
        }
        float holePx = radius * holeRadius / 100f;
        if (holePx > 0f) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, holePx, paint);
        }
        int width = (int) (holePx * 2f * 0.9f);
        if (centerText.length() > 0 && width > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(12f));
            textPaint.setTextAlign(Paint.Align.LEFT);
            StaticLayout layout = new StaticLayout(centerText, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    /** Dragging around the centre turns the ring when rotation is enabled. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!rotationEnabled || data == null) return super.onTouchEvent(event);
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchStartAngle = angle - rotationAngle;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            rotationAngle = angle - touchStartAngle;
            invalidate();
        }
        return true;
    }
}
