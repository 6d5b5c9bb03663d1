/*
 * Connects the version and feedback layout to its activity: bind fills three fields from source
 * and makes the submit button call the activity's no-argument onClick, and unbind clears them.
 * Each lookup is required, so a missing id stops binding with the quoted description.
 */
package application.mxq.com.mxqapplication.find;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The label and input only need fields, so they get no listener; only the button is wired to a
    // method.
    view = finder.findRequiredView(source, R.id.feedback_version_label, "field 'feedbackVersionLabel'");
    target.feedbackVersionLabel = finder.castView(view, R.id.feedback_version_label, "field 'feedbackVersionLabel'");
    view = finder.findRequiredView(source, R.id.feedback_input, "field 'feedbackInput'");
    target.feedbackInput = finder.castView(view, R.id.feedback_input, "field 'feedbackInput'");
    view = finder.findRequiredView(source, R.id.btn_feedback, "field 'btnFeedback' and method 'onClick'");
    target.btnFeedback = finder.castView(view, R.id.btn_feedback, "field 'btnFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.feedbackVersionLabel = null;
    target.feedbackInput = null;
    target.btnFeedback = null;
  }
}
