/*
 * Binds the login form's views to the fields of a LoginNorActivity. Each view is looked up in
 * source by id, cast to the field's type and stored on target. The login button and both labels
 * also get a click listener that forwards the clicked view to target.onClick. unbind clears the
 * same five fields, so bind has to run before the activity reads any of them.
 */
package application.mxq.com.mxqapplication.loginandregister;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginNorActivity$$ViewBinder<T extends LoginNorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails here, using the given description, if the layout lacks the id. A
    // missing view therefore shows up at bind time, not later as a null field.
    view = finder.findRequiredView(source, R.id.login_nor_username_input, "field 'loginNorUsernameInput'");
    target.loginNorUsernameInput = finder.castView(view, R.id.login_nor_username_input, "field 'loginNorUsernameInput'");
    view = finder.findRequiredView(source, R.id.login_nor_pwd_input, "field 'loginNorPwdInput'");
    target.loginNorPwdInput = finder.castView(view, R.id.login_nor_pwd_input, "field 'loginNorPwdInput'");
    view = finder.findRequiredView(source, R.id.btn_login_nor, "field 'btnLoginNor' and method 'onClick'");
    target.btnLoginNor = finder.castView(view, R.id.btn_login_nor, "field 'btnLoginNor'");
    // DebouncingOnClickListener filters clicks that come in close succession. Each click it passes
    // goes to onClick with the clicked view, whose id picks the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_nor_forget_pwd_label, "field 'loginNorForgetPwdLabel' and method 'onClick'");
    target.loginNorForgetPwdLabel = finder.castView(view, R.id.login_nor_forget_pwd_label, "field 'loginNorForgetPwdLabel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_nor_register_label, "field 'loginNorRegisterLabel' and method 'onClick'");
    target.loginNorRegisterLabel = finder.castView(view, R.id.login_nor_register_label, "field 'loginNorRegisterLabel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are dropped; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.loginNorUsernameInput = null;
    target.loginNorPwdInput = null;
    target.btnLoginNor = null;
    target.loginNorForgetPwdLabel = null;
    target.loginNorRegisterLabel = null;
  }
}
