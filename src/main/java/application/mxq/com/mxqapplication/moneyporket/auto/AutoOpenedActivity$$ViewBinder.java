/*
 * Wires the auto-bid status screen's views into AutoOpenedActivity fields and clears them again.
 * bind looks up each view by id in source, casts it to the field's declared type and stores it on
 * target. The change and close buttons also get a click listener that forwards to target.onClick,
 * which switches on the view id. unbind nulls every field that bind set, so the activity keeps no
 * view references afterwards.
 */
package application.mxq.com.mxqapplication.moneyporket.auto;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AutoOpenedActivity$$ViewBinder<T extends AutoOpenedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from
    // source, so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.current_range_number, "field 'currentRangeNumber'");
    target.currentRangeNumber = finder.castView(view, R.id.current_range_number, "field 'currentRangeNumber'");
    view = finder.findRequiredView(source, R.id.auto_open_time, "field 'autoOpenTime'");
    target.autoOpenTime = finder.castView(view, R.id.auto_open_time, "field 'autoOpenTime'");
    view = finder.findRequiredView(source, R.id.auto_save_money_text, "field 'autoSaveMoneyText'");
    target.autoSaveMoneyText = finder.castView(view, R.id.auto_save_money_text, "field 'autoSaveMoneyText'");
    view = finder.findRequiredView(source, R.id.auto_borrow_deadline, "field 'autoBorrowDeadline'");
    target.autoBorrowDeadline = finder.castView(view, R.id.auto_borrow_deadline, "field 'autoBorrowDeadline'");
    view = finder.findRequiredView(source, R.id.btn_auto_change, "field 'btnAutoChange' and method 'onClick'");
    target.btnAutoChange = finder.castView(view, R.id.btn_auto_change, "field 'btnAutoChange'");
    // DebouncingOnClickListener ignores a second tap that follows the first immediately. Both
    // buttons share target.onClick and are told apart there by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_auto_close, "field 'btnAutoClose' and method 'onClick'");
    target.btnAutoClose = finder.castView(view, R.id.btn_auto_close, "field 'btnAutoClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auto_product_kind, "field 'productKindLabel'");
    target.productKindLabel = finder.castView(view, R.id.auto_product_kind, "field 'productKindLabel'");
  }

  @Override public void unbind(T target) {
    target.currentRangeNumber = null;
    target.autoOpenTime = null;
    target.autoSaveMoneyText = null;
    target.autoBorrowDeadline = null;
    target.btnAutoChange = null;
    target.btnAutoClose = null;
    target.productKindLabel = null;
  }
}
