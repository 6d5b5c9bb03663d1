/*
 * Connects a LoginDoneActivity to its password field, its forgot-password label and its login
 * button by id. The label and the button each get their own debouncing listener, and both pass the
 * clicked view to target.onClick, which tells them apart by id. unbind sets all three fields back
 * to null.
 */
package application.mxq.com.mxqapplication.loginandregister;

import android.view.View;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginDoneActivity$$ViewBinder<T extends LoginDoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lr_pwd, "field 'lrPwd'");
    target.lrPwd = finder.castView(view, R.id.lr_pwd, "field 'lrPwd'");
    view = finder.findRequiredView(source, R.id.lr_forget_pwd, "field 'lrForgetPwd' and method 'onClick'");
    target.lrForgetPwd = finder.castView(view, R.id.lr_forget_pwd, "field 'lrForgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The login button gets its own listener instance but the same onClick target as the
    // forgot-password label.
    view = finder.findRequiredView(source, R.id.btn_login_lr, "field 'btnLoginLr' and method 'onClick'");
    target.btnLoginLr = finder.castView(view, R.id.btn_login_lr, "field 'btnLoginLr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.lrPwd = null;
    target.lrForgetPwd = null;
    target.btnLoginLr = null;
  }
}
