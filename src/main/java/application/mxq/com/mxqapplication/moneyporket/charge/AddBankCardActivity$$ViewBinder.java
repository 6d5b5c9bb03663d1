/*
 * Connects AddBankCardActivity to its layout. bind looks up four views by id in source and casts
 * each into the matching target field. The bank selector and the next button get click listeners
 * that both forward to target.onClick with the clicked view, so the activity tells them apart by
 * its id. unbind nulls the same four fields, so the activity holds no view references after
 * teardown.
 */
package application.mxq.com.mxqapplication.moneyporket.charge;

import android.view.View;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AddBankCardActivity$$ViewBinder<T extends application.mxq.com.mxqapplication.moneyporket.charge.AddBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description rather than returning null when the id is
    // absent, so every field is set once bind returns.
    view = finder.findRequiredView(source, R.id.layout_bank_selected, "field 'layoutBankSelected' and method 'onClick'");
    target.layoutBankSelected = finder.castView(view, R.id.layout_bank_selected, "field 'layoutBankSelected'");
    // The debouncing listener drops a click that follows another in quick succession, so a double
    // tap on the next button reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bankcard_number_input, "field 'bankcardNumberInput'");
    target.bankcardNumberInput = finder.castView(view, R.id.bankcard_number_input, "field 'bankcardNumberInput'");
    view = finder.findRequiredView(source, R.id.btn_bankcard_next, "field 'btnBankcardNext' and method 'onClick'");
    target.btnBankcardNext = finder.castView(view, R.id.btn_bankcard_next, "field 'btnBankcardNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selcet_bank_name, "field 'mBankName'");
    target.mBankName = finder.castView(view, R.id.selcet_bank_name, "field 'mBankName'");
  }

  @Override public void unbind(T target) {
    target.layoutBankSelected = null;
    target.bankcardNumberInput = null;
    target.btnBankcardNext = null;
    target.mBankName = null;
  }
}
