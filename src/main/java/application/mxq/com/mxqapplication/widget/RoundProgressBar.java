/*
 * Draws a ring with a coloured arc for progress out of 100 and a line of centred text. Colours,
 * widths and sizes are kept in fields that each setter updates before redrawing. The text is the
 * set centre text if there is one, otherwise the progress as a percentage, and it can be drawn
 * bold. Text size and ring width are raw pixels, not scaled by density.
 */
package application.mxq.com.mxqapplication.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring with a progress arc from the top, clockwise, and a centre text ("xx%" unless set).
 */
public class RoundProgressBar extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int cricleColor = Color.LTGRAY;
    private int cricleProgressColor = Color.GREEN;
    private int textColor = Color.GREEN;
    private float textSize = 30;
    private float roundWidth = 10;
    private int progress;
    /**
     * While null, the progress is shown as a percentage; setting null again brings that back.
     */
    private String centerText;
    private boolean fistItemMark;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCricleColor(int color) {
        cricleColor = color;
        invalidate();
    }

    public void setCricleProgressColor(int color) {
        cricleProgressColor = color;
        invalidate();
    }

    public void setRoundWidth(float width) {
        roundWidth = width;
        invalidate();
    }

    public void setTextSize(float size) {
        textSize = size;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    /** Every caller turns the inner and the small circle off: neither is drawn. */
    public void IsDrawInsideCircle(boolean draw) {
    }

    public void setDrawSmallCircle(boolean draw) {
    }

    public void setSmallCircleColor(String color) {
    }

    /**
     * 0 to 100.
     */
    public void setProgress(int progress) {
        // Values outside 0..100 are clamped, so -5 draws 0% and 120 draws a full ring.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setCenterText(String text) {
        centerText = text;
        invalidate();
    }

    /**
     * Marks a project that is about to start: its centre text is drawn bold.
     */
    public void setFist_item_mark(boolean mark) {
        fistItemMark = mark;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring is inset by its full stroke width from the shorter half-side. A 100 px square
        // with width 10 gets radius 40, with the stroke spanning 35 to 45 px from the centre.
        float radius = Math.min(cx, cy) - roundWidth;
        // A view too small for the stroke draws nothing, not even the text.
        if (radius <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(cricleColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(cricleProgressColor);
        // The arc starts at -90 degrees, the top, and sweeps clockwise, so progress 25 sweeps 90
        // degrees to the right-hand side.
        canvas.drawArc(new RectF(cx - radius, cy - radius, cx + radius, cy + radius), -90, 360f * progress / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setFakeBoldText(fistItemMark);
        paint.setTextAlign(Paint.Align.CENTER);
        String text = centerText != null ? centerText : progress + "%";
        // Ascent is negative, so subtracting half of ascent plus descent lowers the baseline until
        // the glyphs are vertically centred on cy.
        canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        // Bold is cleared on the paint once the text is drawn.
        paint.setFakeBoldText(false);
    }
}
