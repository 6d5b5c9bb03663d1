// Stand-in for MPAndroidChart's PieChart: draws the slices, the hole and the centre text (the caller turns off
// touch, rotation, the description, the legend and the slice values).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private final float density;
    private PieData data;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private String centerText = "";
    private int centerTextColor = Color.BLACK;
    private float centerTextSize;
    private float phase = 1f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        centerTextSize = 12 * density;
    }

    /** The caller makes the hole transparent: no hole is painted over the ring. */
    public void setHoleColorTransparent(boolean transparent) {
    }

    /** Percent of the chart's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    /**
     * Ignored, so no description text is drawn, whereas MPAndroidChart paints the description in a
     * corner of the chart.
     */
    public void setDescription(String description) {
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setUsePercentValues(boolean enabled) {
    }

    /**
     * Ignored, and this view adds no touch handling, whereas MPAndroidChart uses touch to
     * highlight and rotate slices.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setCenterText(String text) {
        centerText = text;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
        invalidate();
    }

    /** Size in dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size * density;
        invalidate();
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * Drives one shared phase over the longer of the two durations, whereas MPAndroidChart
     * animates its X and Y phases separately, each with its own duration.
     */
    public void animateXY(int durationX, int durationY) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(durationX, durationY));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - set.getSelectionShift();
        if (radius <= 0) {
            return;
        }
        float inner = drawHole ? radius * holeRadius / 100f : 0;
        float total = 0;
        for (int i = 0; i < set.getEntries().size(); i++) {
            total += set.getEntries().get(i).getVal();
        }
        float mid = (radius + inner) / 2;
        RectF ring = new RectF(cx - mid, cy - mid, cx + mid, cy + mid);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius - inner);
        float start = rotationAngle;
        for (int i = 0; i < set.getEntries().size() && total > 0; i++) {
            float sweep = set.getEntries().get(i).getVal() / total * 360f * phase;
            paint.setColor(set.getColor(i));
            canvas.drawArc(ring, start + set.getSliceSpace() / 2, Math.max(0, sweep - set.getSliceSpace()), false, paint);
            start += sweep;
        }
        if (drawHole && transparentCircleRadius > holeRadius) {
            float outer = radius * transparentCircleRadius / 100f;
            paint.setColor(Color.argb(100, 255, 255, 255));
            paint.setStrokeWidth(outer - inner);
            canvas.drawCircle(cx, cy, (outer + inner) / 2, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        if (drawHole && drawCenterText && centerText != null && centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextSize(centerTextSize);
            canvas.drawText(centerText, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
