/*
 * Turns a downward pull at the top of the list into a refresh request, using a header whose height
 * tracks the drag. Touches are inspected in dispatchTouchEvent before the list handles them. A
 * press with the first row visible arms the pull, and each move resizes the header and chooses
 * between the pulling and release states. Lifting in the release state enters refreshing and calls
 * the listener. While refreshing, no touch is tracked, and the caller ends it by passing the done
 * value (3) to changeHeaderViewByState, which collapses the header.
 */
package application.mxq.com.mxqapplication.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a pull-down header: pulled past its height and released, it refreshes.
 * States: 0 release to refresh, 1 pulling, 2 refreshing (header shown), 3 done (header hidden).
 */
public class RefreshListView extends ListView {
    private static final int RELEASE_TO_REFRESH = 0;
    private static final int PULL_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int DONE = 3;
    private TextView mHeader;
    private int mHeaderHeight;
    private int mState;
    private float mStartY = -1;
    private OnRefreshListener mListener;

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The header's full height is 50 dp in pixels: a pull must reach it to arm a refresh, and
        // refreshing holds the header at it.
        mHeaderHeight = (int) (50 * getResources().getDisplayMetrics().density);
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        // The header starts at zero height, and these layout params are what setHeaderHeight
        // changes later.
        mHeader.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Added as not selectable, so the header takes no item clicks.
        addHeaderView(mHeader, null, false);
        changeHeaderViewByState(DONE);
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void changeHeaderViewByState(int state) {
        mState = state;
        mHeader.setText(state == RELEASE_TO_REFRESH ? "松开刷新" : state == REFRESHING ? "正在刷新..." : "下拉刷新");
        if (state == REFRESHING) {
            setHeaderHeight(mHeaderHeight);
        } else if (state == DONE) {
            setHeaderHeight(0);
        }
    }

    private void setHeaderHeight(int height) {
        mHeader.getLayoutParams().height = height;
        mHeader.requestLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mState != REFRESHING) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A pull is armed only when the first position, the header, is visible; -1
                    // marks no pull for the rest of the gesture.
                    mStartY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mStartY >= 0) {
                        // The header grows at half the finger's travel, so a 140 px drag gives 70
                        // px, which passes a 50 px threshold on a density-1 screen. Dragging back
                        // above the start clamps to 0.
                        int height = Math.max(0, (int) (ev.getY() - mStartY) / 2);
                        setHeaderHeight(height);
                        changeHeaderViewByState(height >= mHeaderHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Disarms the pull, so the next gesture must start again from a press.
                    mStartY = -1;
                    if (mState == RELEASE_TO_REFRESH) {
                        changeHeaderViewByState(REFRESHING);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        // Lifting short of the threshold collapses the header without refreshing.
                        changeHeaderViewByState(DONE);
                    }
                    break;
            }
        }
        // Every event still reaches the list, so it scrolls and handles clicks as usual.
        return super.dispatchTouchEvent(ev);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
