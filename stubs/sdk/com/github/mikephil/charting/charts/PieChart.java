// Stand-in for MPAndroidChart's PieChart: draws the slices, the hole, the centre text, values, description and legend.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.text.DecimalFormat;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private final float density;
    private PieData data;
    private boolean holeTransparent;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private boolean usePercentValues;
    private boolean rotationEnabled = true;
    private boolean touchEnabled = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private String description = "Description";
    private String centerText = "";
    private int centerTextColor = Color.BLACK;
    private float centerTextSize;
    private float phase = 1f;
    private float touchAngle;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        centerTextSize = 12 * density;
    }

    public void setHoleColorTransparent(boolean transparent) {
        holeTransparent = transparent;
        invalidate();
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

    public void setDescription(String description) {
        this.description = description;
        invalidate();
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
        rotationEnabled = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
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

    private float angleAt(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !rotationEnabled) {
            return super.onTouchEvent(event);
        }
        float angle = angleAt(event.getX(), event.getY());
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            rotationAngle += angle - touchAngle;
            invalidate();
        }
        touchAngle = angle;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float legendHeight = legend.isEnabled() ? 20 * density : 0;
        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendHeight) / 2f;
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
        if (drawHole && !holeTransparent) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, inner, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        if (data.getValueTextSize() > 0 && total > 0) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(data.getValueTextSize() * density);
            DecimalFormat format = new DecimalFormat("###,###,##0.0");
            start = rotationAngle;
            for (int i = 0; i < set.getEntries().size(); i++) {
                float val = set.getEntries().get(i).getVal();
                float sweep = val / total * 360f * phase;
                double a = Math.toRadians(start + sweep / 2);
                String text = usePercentValues ? format.format(val / total * 100) + " %" : format.format(val);
                canvas.drawText(text, cx + (float) Math.cos(a) * mid, cy + (float) Math.sin(a) * mid, paint);
                start += sweep;
            }
        }
        if (drawHole && drawCenterText && centerText != null && centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextSize(centerTextSize);
            canvas.drawText(centerText, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setTextSize(12 * density);
        paint.setColor(Color.BLACK);
        if (description != null && description.length() > 0) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - 4 * density, getHeight() - 4 * density, paint);
        }
        if (legend.isEnabled()) {
            paint.setTextAlign(Paint.Align.LEFT);
            float x = 4 * density;
            float y = getHeight() - 6 * density;
            for (int i = 0; i < set.getEntries().size(); i++) {
                paint.setColor(set.getColor(i));
                canvas.drawRect(x, y - 8 * density, x + 8 * density, y, paint);
                x += 12 * density;
                String label = set.getEntries().get(i).getXIndex() < data.getXVals().size()
                        ? data.getXVals().get(set.getEntries().get(i).getXIndex()) : "";
                paint.setColor(Color.BLACK);
                canvas.drawText(label, x, y, paint);
                x += paint.measureText(label) + 8 * density;
            }
        }
    }
}
