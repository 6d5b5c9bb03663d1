/*
 * Attaches ChargeSuccessActivity's views to its fields. bind finds each of the five ids in source
 * and casts it into the matching target field. It also wires the confirm button to the activity's
 * no-argument onClick through a debouncing listener. unbind sets the same five fields back to
 * null. Every lookup is required, so a missing id or a view of another type makes bind fail.
 */
package application.mxq.com.mxqapplication.moneyporket.charge;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ChargeSuccessActivity$$ViewBinder<T extends ChargeSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.charge_success_tradeno, "field 'chargeSuccessTradeno'");
    target.chargeSuccessTradeno = finder.castView(view, R.id.charge_success_tradeno, "field 'chargeSuccessTradeno'");
    view = finder.findRequiredView(source, R.id.charge_success_trade_time, "field 'chargeSuccessTradeTime'");
    target.chargeSuccessTradeTime = finder.castView(view, R.id.charge_success_trade_time, "field 'chargeSuccessTradeTime'");
    view = finder.findRequiredView(source, R.id.charge_success_money, "field 'chargeSuccessMoney'");
    target.chargeSuccessMoney = finder.castView(view, R.id.charge_success_money, "field 'chargeSuccessMoney'");
    view = finder.findRequiredView(source, R.id.charge_success_yue, "field 'chargeSuccessYue'");
    target.chargeSuccessYue = finder.castView(view, R.id.charge_success_yue, "field 'chargeSuccessYue'");
    view = finder.findRequiredView(source, R.id.btn_charge_success, "field 'btnChargeSuccess' and method 'onClick'");
    target.btnChargeSuccess = finder.castView(view, R.id.btn_charge_success, "field 'btnChargeSuccess'");
    // The clicked view p0 is dropped because the activity's onClick() takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Nulls the fields only; the button's listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.chargeSuccessTradeno = null;
    target.chargeSuccessTradeTime = null;
    target.chargeSuccessMoney = null;
    target.chargeSuccessYue = null;
    target.btnChargeSuccess = null;
  }
}
