/*
 * Binds DoneChargeActivity's views: bind looks up the amount input and the confirm button, casts
 * them into the target's fields and routes the button's clicks to target.onClick, and unbind
 * clears both fields.
 */
package application.mxq.com.mxqapplication.moneyporket.charge;

import android.view.View;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DoneChargeActivity$$ViewBinder<T extends DoneChargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.charge_money_input, "field 'chargeMoneyInput'");
    target.chargeMoneyInput = finder.castView(view, R.id.charge_money_input, "field 'chargeMoneyInput'");
    // Only the button gets a listener, while the input is bound as a field alone; findRequiredView
    // fails when an id is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.btn_done_charge, "field 'btnDoneCharge' and method 'onClick'");
    target.btnDoneCharge = finder.castView(view, R.id.btn_done_charge, "field 'btnDoneCharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.chargeMoneyInput = null;
    target.btnDoneCharge = null;
  }
}
