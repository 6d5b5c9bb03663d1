// Stand-in for the gesture-password library's 3x3 pattern view.
package com.sample.drawpassword.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LocusPassWordView extends View {
    private final List<Integer> points = new ArrayList<Integer>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCompleteListener listener;
    private float lastX, lastY;
    private boolean tracking;

    public LocusPassWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    public void clearPassword() {
        points.clear();
        tracking = false;
        invalidate();
    }

    private float cell() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int i) {
        return (getWidth() - cell() * 3) / 2 + cell() * (i % 3 + 0.5f);
    }

    private float centerY(int i) {
        return (getHeight() - cell() * 3) / 2 + cell() * (i / 3 + 0.5f);
    }

    private float radius() {
        return cell() * 0.3f;
    }

    /** Adds every point the finger passes on its way from the last position to (x, y). */
    private void track(float x, float y) {
        float step = Math.max(1, radius() / 2);
        int n = (int) Math.ceil(Math.hypot(x - lastX, y - lastY) / step);
        for (int s = 0; s <= n; s++) {
            float px = n == 0 ? x : lastX + (x - lastX) * s / n;
            float py = n == 0 ? y : lastY + (y - lastY) * s / n;
            for (int i = 0; i < 9; i++) {
                if (!points.contains(i) && Math.hypot(px - centerX(i), py - centerY(i)) <= radius()) {
                    points.add(i);
                }
            }
        }
        lastX = x;
        lastY = y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                points.clear();
                tracking = true;
                lastX = event.getX();
                lastY = event.getY();
                track(lastX, lastY);
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    track(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    track(event.getX(), event.getY());
                    tracking = false;
                    if (!points.isEmpty() && listener != null) {
                        StringBuilder sb = new StringBuilder();
                        for (int i : points) {
                            sb.append(i);
                        }
                        listener.onComplete(sb.toString());
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPassword();
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStrokeWidth(radius() / 8);
        for (int i = 0; i < 9; i++) {
            boolean on = points.contains(i);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(on ? Color.rgb(255, 139, 0) : Color.LTGRAY);
            canvas.drawCircle(centerX(i), centerY(i), radius(), paint);
            if (on) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX(i), centerY(i), radius() / 3, paint);
            }
        }
        paint.setColor(Color.rgb(255, 139, 0));
        for (int k = 1; k < points.size(); k++) {
            canvas.drawLine(centerX(points.get(k - 1)), centerY(points.get(k - 1)),
                    centerX(points.get(k)), centerY(points.get(k)), paint);
        }
        if (tracking && !points.isEmpty()) {
            int last = points.get(points.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), lastX, lastY, paint);
        }
    }

    public interface OnCompleteListener {
        void onComplete(String password);
    }
}
