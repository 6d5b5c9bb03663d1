/*
 * Connects the calendar screen's header and summary views to the fields of a CalendarActivity.
 * bind looks up each view id in the source, casts the view to the field's declared type and stores
 * it on the target. unbind drops the same nine references. ButterKnife.bind(this) in the activity
 * reaches this class, so bind runs once the content view is set. The calendar grid is not among
 * these fields and is looked up separately.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;

public class CalendarActivity$$ViewBinder<T extends CalendarActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with an error naming the field when its id is missing from
     * the layout, so every id here must exist in activity_calendar; the string argument only feeds
     * that message.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.month_backward, "field 'monthBackward'");
        target.monthBackward = finder.castView(view, R.id.month_backward, "field 'monthBackward'");
        view = finder.findRequiredView(source, R.id.month_calendar_label, "field 'monthCalendarLabel'");
        target.monthCalendarLabel = finder.castView(view, R.id.month_calendar_label, "field 'monthCalendarLabel'");
        view = finder.findRequiredView(source, R.id.month_forward, "field 'monthForward'");
        target.monthForward = finder.castView(view, R.id.month_forward, "field 'monthForward'");
        view = finder.findRequiredView(source, R.id.month_total_earn_label, "field 'monthTotalEarnLabel'");
        target.monthTotalEarnLabel = finder.castView(view, R.id.month_total_earn_label, "field 'monthTotalEarnLabel'");
        view = finder.findRequiredView(source, R.id.month_total_earn_value, "field 'monthTotalEarnValue'");
        target.monthTotalEarnValue = finder.castView(view, R.id.month_total_earn_value, "field 'monthTotalEarnValue'");
        view = finder.findRequiredView(source, R.id.month_has_back_label, "field 'monthHasBackLabel'");
        target.monthHasBackLabel = finder.castView(view, R.id.month_has_back_label, "field 'monthHasBackLabel'");
        view = finder.findRequiredView(source, R.id.month_has_back_value, "field 'monthHasBackValue'");
        target.monthHasBackValue = finder.castView(view, R.id.month_has_back_value, "field 'monthHasBackValue'");
        view = finder.findRequiredView(source, R.id.month_wait_back_label, "field 'monthWaitBackLabel'");
        target.monthWaitBackLabel = finder.castView(view, R.id.month_wait_back_label, "field 'monthWaitBackLabel'");
        view = finder.findRequiredView(source, R.id.month_wait_back_value, "field 'monthWaitBackValue'");
        target.monthWaitBackValue = finder.castView(view, R.id.month_wait_back_value, "field 'monthWaitBackValue'");
    }

    /**
     * Clears every field that bind set so the activity no longer holds the views; the fields stay
     * null until bind runs again.
     */
    @Override public void unbind(T target) {
        target.monthBackward = null;
        target.monthCalendarLabel = null;
        target.monthForward = null;
        target.monthTotalEarnLabel = null;
        target.monthTotalEarnValue = null;
        target.monthHasBackLabel = null;
        target.monthHasBackValue = null;
        target.monthWaitBackLabel = null;
        target.monthWaitBackValue = null;
    }
}
