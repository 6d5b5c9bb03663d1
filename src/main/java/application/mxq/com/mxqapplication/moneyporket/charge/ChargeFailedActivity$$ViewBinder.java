/*
 * Wires ChargeFailedActivity to its layout. The reason text view and two buttons are found by id
 * and cast into the target's fields. Both buttons get debounced listeners that pass the clicked
 * view to target.onClick, which switches on its id. unbind clears the three fields.
 */
package application.mxq.com.mxqapplication.moneyporket.charge;

import android.view.View;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ChargeFailedActivity$$ViewBinder<T extends application.mxq.com.mxqapplication.moneyporket.charge.ChargeFailedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.failed_reseaon_text, "field 'failedReseaonText'");
    target.failedReseaonText = finder.castView(view, R.id.failed_reseaon_text, "field 'failedReseaonText'");
    // findRequiredView fails with the quoted description if the layout lacks this id, so onClick
    // can rely on both buttons existing.
    view = finder.findRequiredView(source, R.id.btn_charge_conn, "field 'btnChargeConn' and method 'onClick'");
    target.btnChargeConn = finder.castView(view, R.id.btn_charge_conn, "field 'btnChargeConn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_charge_more, "field 'btnChargeMore' and method 'onClick'");
    target.btnChargeMore = finder.castView(view, R.id.btn_charge_more, "field 'btnChargeMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.failedReseaonText = null;
    target.btnChargeConn = null;
    target.btnChargeMore = null;
  }
}
