/*
 * Binds the phone-entry screen's views to a LoginUsernameActivity. The input, the login label and
 * the continue button are looked up in source by id, cast and stored on target. The label and the
 * button also get debounced listeners that call target.onClick with the clicked view. unbind
 * clears the three fields.
 */
package application.mxq.com.mxqapplication.loginandregister;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginUsernameActivity$$ViewBinder<T extends LoginUsernameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The input gets no listener; its text is read only when the button is clicked.
    view = finder.findRequiredView(source, R.id.lr_username_input, "field 'lrUsernameInput'");
    target.lrUsernameInput = finder.castView(view, R.id.lr_username_input, "field 'lrUsernameInput'");
    view = finder.findRequiredView(source, R.id.nor_login_label, "field 'norLoginLabel' and method 'onClick'");
    target.norLoginLabel = finder.castView(view, R.id.nor_login_label, "field 'norLoginLabel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_lr1, "field 'btnLr1' and method 'onClick'");
    target.btnLr1 = finder.castView(view, R.id.btn_lr1, "field 'btnLr1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners set in bind remain on the views after the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.lrUsernameInput = null;
    target.norLoginLabel = null;
    target.btnLr1 = null;
  }
}
