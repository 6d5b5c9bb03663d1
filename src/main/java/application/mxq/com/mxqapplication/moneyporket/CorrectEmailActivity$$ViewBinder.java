/*
 * Connects the email form's input field, notice line and field label to a CorrectEmailActivity.
 * bind fails with a message naming the field if any of the three ids is missing from the layout,
 * and unbind clears the three fields again.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;

public class CorrectEmailActivity$$ViewBinder<T extends CorrectEmailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.username_input, "field 'usernameInput'");
        target.usernameInput = finder.castView(view, R.id.username_input, "field 'usernameInput'");
        view = finder.findRequiredView(source, R.id.notice_tip, "field 'noticeTip'");
        target.noticeTip = finder.castView(view, R.id.notice_tip, "field 'noticeTip'");
        view = finder.findRequiredView(source, R.id.none_text000, "field 'noneText000'");
        target.noneText000 = finder.castView(view, R.id.none_text000, "field 'noneText000'");
    }

    /**
     * After this the fields are null until bind runs again.
     */
    @Override public void unbind(T target) {
        target.usernameInput = null;
        target.noticeTip = null;
        target.noneText000 = null;
    }
}
