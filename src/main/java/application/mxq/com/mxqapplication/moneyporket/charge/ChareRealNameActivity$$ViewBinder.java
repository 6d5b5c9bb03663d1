/*
 * Wires ChareRealNameActivity to its layout. bind finds the name, ID number and trade password
 * inputs and the next button by id, and stores each in the target's field. The button gets a
 * debounced listener that calls the no-argument target.onClick. unbind clears the same four fields
 * that bind filled.
 */
package application.mxq.com.mxqapplication.moneyporket.charge;

import android.view.View;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ChareRealNameActivity$$ViewBinder<T extends application.mxq.com.mxqapplication.moneyporket.charge.ChareRealNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.realname_input, "field 'realnameInput'");
    target.realnameInput = finder.castView(view, R.id.realname_input, "field 'realnameInput'");
    view = finder.findRequiredView(source, R.id.people_id_input, "field 'peopleIdInput'");
    target.peopleIdInput = finder.castView(view, R.id.people_id_input, "field 'peopleIdInput'");
    view = finder.findRequiredView(source, R.id.trade_pwd_input, "field 'tradePwdInput'");
    target.tradePwdInput = finder.castView(view, R.id.trade_pwd_input, "field 'tradePwdInput'");
    // Only the next button gets a listener. The three inputs are just looked up and cast, and a
    // missing id makes findRequiredView fail with the quoted field description.
    view = finder.findRequiredView(source, R.id.btn_realname_next, "field 'btnRealnameNext' and method 'onClick'");
    target.btnRealnameNext = finder.castView(view, R.id.btn_realname_next, "field 'btnRealnameNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.realnameInput = null;
    target.peopleIdInput = null;
    target.tradePwdInput = null;
    target.btnRealnameNext = null;
  }
}
