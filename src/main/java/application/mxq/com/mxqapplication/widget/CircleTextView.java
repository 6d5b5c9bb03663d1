/*
 * Draws a ring behind centred text and takes the ring's colour from the current text colour at
 * each draw, so the ring follows any state-dependent text colour.
 */
package application.mxq.com.mxqapplication.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * TextView with its text centred in a ring drawn in the text colour.
 */
public class CircleTextView extends TextView {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp, converted to pixels through the screen density.
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(getCurrentTextColor());
        // The stroke straddles the circle's edge, so subtracting its whole width keeps the ring
        // inside the view: a 100 px square with a 2 px stroke gets radius 49.
        float radius = (Math.min(getWidth(), getHeight()) - mPaint.getStrokeWidth()) / 2;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
        // The text is drawn after the ring so it sits on top.
        super.onDraw(canvas);
    }
}
