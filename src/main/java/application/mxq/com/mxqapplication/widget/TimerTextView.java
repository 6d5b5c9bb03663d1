/*
 * Counts a duration down in whole seconds on the view's own message queue. setTimes converts the
 * parts to seconds, and beginRun shows the time at once. Each run decrements and reposts itself
 * one second later. At zero it notifies the listener and stops reposting, and detaching from the
 * window cancels the pending tick.
 */
package application.mxq.com.mxqapplication.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Counts days, hours, minutes and seconds down once a second and tells its listener at zero.
 */
public class TimerTextView extends TextView implements Runnable {
    private long mSeconds;
    private OnStopRunListener mListener;

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * times holds days, hours, minutes and seconds.
     */
    public void setTimes(long[] times) {
        // Expects at least four entries: 1 day, 2 hours, 3 minutes and 4 seconds give ((1 × 24 +
        // 2) × 60 + 3) × 60 + 4 = 93784 seconds.
        mSeconds = ((times[0] * 24 + times[1]) * 60 + times[2]) * 60 + times[3];
    }

    public void beginRun() {
        // Drops any pending tick, so calling this again never runs two countdowns at once.
        removeCallbacks(this);
        run();
    }

    public void setOnStopRunListener(OnStopRunListener listener) {
        mListener = listener;
    }

    @Override
    public void run() {
        if (mSeconds <= 0) {
            if (mListener != null) {
                mListener.stopRun();
            }
            return;
        }
        // 93784 seconds shows as 1天02时03分04秒; days are not padded.
        setText(String.format("%d天%02d时%02d分%02d秒", mSeconds / 86400, mSeconds % 86400 / 3600, mSeconds % 3600 / 60, mSeconds % 60));
        mSeconds--;
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this);
    }

    public interface OnStopRunListener {
        void stopRun();
    }
}
