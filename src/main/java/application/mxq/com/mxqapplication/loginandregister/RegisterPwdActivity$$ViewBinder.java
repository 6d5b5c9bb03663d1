/*
 * Copies the registration screen's password input, show-password icon, referrer input, finish
 * button and three agreement labels into fields of a RegisterPwdActivity. Clicks on the icon, the
 * button and the labels go to the activity's single onClick, which branches on the view id.
 * findRequiredView makes bind fail at once if the layout lacks any of the seven ids. unbind nulls
 * the same seven fields.
 */
package application.mxq.com.mxqapplication.loginandregister;

import android.view.View;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RegisterPwdActivity$$ViewBinder<T extends RegisterPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setting_pwd_input, "field 'settingPwdInput'");
    target.settingPwdInput = finder.castView(view, R.id.setting_pwd_input, "field 'settingPwdInput'");
    // The icon is bound both as a field and as a click source; what a tap does depends entirely on
    // the activity's onClick.
    view = finder.findRequiredView(source, R.id.image_wacth_pwd, "field 'imageWacthPwd' and method 'onClick'");
    target.imageWacthPwd = finder.castView(view, R.id.image_wacth_pwd, "field 'imageWacthPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.command_people_input, "field 'commandPeopleInput'");
    target.commandPeopleInput = finder.castView(view, R.id.command_people_input, "field 'commandPeopleInput'");
    view = finder.findRequiredView(source, R.id.btn_register_done, "field 'btnRegisterDone' and method 'onClick'");
    target.btnRegisterDone = finder.castView(view, R.id.btn_register_done, "field 'btnRegisterDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All three agreement labels share the same listener pattern and reach the same onClick, which
    // tells them apart only by view id.
    view = finder.findRequiredView(source, R.id.service_protocol_label, "field 'serviceProtocolLabel' and method 'onClick'");
    target.serviceProtocolLabel = finder.castView(view, R.id.service_protocol_label, "field 'serviceProtocolLabel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.borrow_protocol_label, "field 'borrowProtocolLabel' and method 'onClick'");
    target.borrowProtocolLabel = finder.castView(view, R.id.borrow_protocol_label, "field 'borrowProtocolLabel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.borrow_service_protocol_label, "field 'borrowServiceProtocolLabel' and method 'onClick'");
    target.borrowServiceProtocolLabel = finder.castView(view, R.id.borrow_service_protocol_label, "field 'borrowServiceProtocolLabel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields; the debouncing listeners remain set on the views.
   */
  @Override public void unbind(T target) {
    target.settingPwdInput = null;
    target.imageWacthPwd = null;
    target.commandPeopleInput = null;
    target.btnRegisterDone = null;
    target.serviceProtocolLabel = null;
    target.borrowProtocolLabel = null;
    target.borrowServiceProtocolLabel = null;
  }
}
