/*
 * Watches every touch before dispatch to report vertical drag distance. A press records its y,
 * each move reports start minus current y, and lifting reports the final distance as up when
 * positive and down otherwise. The lock only stops this view from intercepting and handling
 * touches itself, so children still get them while the listener keeps hearing the drag.
 */
package application.mxq.com.mxqapplication.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports each drag's distance (start y minus current y) to a listener and can
 * stop scrolling itself while locked, leaving the touches to its children.
 */
public class UserDefineScrollView extends ScrollView {
    private onScrollDirectionListener mListener;
    private boolean mScrollLock;
    private float mDownY;

    public UserDefineScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollDirectionListener(onScrollDirectionListener listener) {
        mListener = listener;
    }

    public void setScrollLock(boolean locked) {
        mScrollLock = locked;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the press sets the start, so every later distance is measured from it.
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mListener != null) {
                    // The distance is positive while the finger is above where it pressed, such as
                    // 30 after moving from y 200 to y 170.
                    mListener.OnScrolling(mDownY - ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                float distance = mDownY - ev.getY();
                if (mListener != null) {
                    // A lift with zero distance, such as a tap, is reported as down.
                    if (distance > 0) {
                        mListener.onScrollUp(distance);
                    } else {
                        mListener.onScrollDown(distance);
                    }
                }
                break;
        }
        // Events are passed on after reporting, whether or not scrolling is locked.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, the view never claims a gesture from its children.
        return !mScrollLock && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mScrollLock && super.onTouchEvent(ev);
    }

    public interface onScrollDirectionListener {
        void onScrollUp(float distance);

        void onScrollDown(float distance);

        void OnScrolling(float distance);
    }
}
