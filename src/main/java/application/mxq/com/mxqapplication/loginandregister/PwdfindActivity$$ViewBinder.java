/*
 * Copies the password-recovery screen's views into six fields of a PwdfindActivity. It also routes
 * clicks on the send-code label and the reset button to the activity's single onClick. Each view
 * is looked up with findRequiredView, so a layout missing any of these ids fails during bind and
 * no field is left null. unbind clears the same six fields so the activity stops holding the
 * views.
 */
package application.mxq.com.mxqapplication.loginandregister;

import android.view.View;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PwdfindActivity$$ViewBinder<T extends PwdfindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.findpwd_send_label, "field 'findpwdSendLabel' and method 'onClick'");
    target.findpwdSendLabel = finder.castView(view, R.id.findpwd_send_label, "field 'findpwdSendLabel'");
    // DebouncingOnClickListener drops a click that arrives immediately after another, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.findpwd_newpwd_input, "field 'findpwdNewpwdInput'");
    target.findpwdNewpwdInput = finder.castView(view, R.id.findpwd_newpwd_input, "field 'findpwdNewpwdInput'");
    view = finder.findRequiredView(source, R.id.findpwd_newpwd_reqire_input, "field 'findpwdNewpwdReqireInput'");
    target.findpwdNewpwdReqireInput = finder.castView(view, R.id.findpwd_newpwd_reqire_input, "field 'findpwdNewpwdReqireInput'");
    view = finder.findRequiredView(source, R.id.btn_pwd_find, "field 'btnPwdFind' and method 'onClick'");
    target.btnPwdFind = finder.castView(view, R.id.btn_pwd_find, "field 'btnPwdFind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.find_pwd_tel_input, "field 'findPwsTelInput'");
    target.findPwsTelInput = finder.castView(view, R.id.find_pwd_tel_input, "field 'findPwsTelInput'");
    view = finder.findRequiredView(source, R.id.find_checkcode_input, "field 'findCheckCodeInput'");
    target.findCheckCodeInput = finder.castView(view, R.id.find_checkcode_input, "field 'findCheckCodeInput'");
  }

  /**
   * Only nulls the fields that bind set; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.findpwdSendLabel = null;
    target.findpwdNewpwdInput = null;
    target.findpwdNewpwdReqireInput = null;
    target.btnPwdFind = null;
    target.findPwsTelInput = null;
    target.findCheckCodeInput = null;
  }
}
