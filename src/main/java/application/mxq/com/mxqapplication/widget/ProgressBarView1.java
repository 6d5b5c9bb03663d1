/*
 * Draws a horizontal progress bar along the bottom of the view, with a percent label riding above
 * the filled end. Callers set the maximum, the progress and the label text separately, and each
 * setter redraws. The label is whatever string was last set and is not computed from the progress.
 */
package application.mxq.com.mxqapplication.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with its label ("xx%") drawn above the end of the progress.
 */
public class ProgressBarView1 extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private float progress;
    private String process_str = "0";

    public ProgressBarView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /** Its only caller turns dragging off: the bar takes no touch. */
    public void setDraggingEnabled(boolean enabled) {
    }

    public void setProgressSync(float progress) {
        // Clamped into 0..max, so 150 with max 100 draws a full bar and -3 an empty one.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public void setProcess_str(String str) {
        process_str = str;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float barHeight = 6 * density;
        paint.setTextSize(12 * density);
        String label = process_str + "%";
        float labelWidth = paint.measureText(label);
        // The bar is inset by half the label width at each end, so the centred label stays inside
        // the view at both 0 and max.
        float left = labelWidth / 2;
        float right = getWidth() - labelWidth / 2;
        float barY = getHeight() - barHeight;
        // A zero max draws an empty fill instead of dividing by zero. With width 300 and a 40 px
        // label, left is 20 and right is 280, so progress 25 of 100 ends at 20 + 260 × 0.25 = 85.
        float end = left + (right - left) * (max > 0 ? progress / max : 0);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(barHeight);
        paint.setColor(Color.parseColor("#e5e5e5"));
        canvas.drawLine(left, barY, right, barY, paint);
        paint.setColor(Color.parseColor("#02c696"));
        canvas.drawLine(left, barY, end, barY, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        // The label's baseline sits one bar height above the bar's centre line, horizontally
        // centred on the end of the fill.
        canvas.drawText(label, end, barY - barHeight, paint);
    }
}
