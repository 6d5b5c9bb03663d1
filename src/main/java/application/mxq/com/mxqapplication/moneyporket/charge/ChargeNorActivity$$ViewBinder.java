/*
 * Connects ChargeNorActivity's layout to its fields and click handlers. bind looks up each view by
 * resource id in source, casts it to the field's type and stores it on target. For four of those
 * views it also installs a debouncing click listener that calls back into the activity. unbind
 * clears the same twelve fields so the activity no longer holds the views. Every lookup is
 * required, so bind can only succeed once the layout holding all twelve ids is in place.
 */
package application.mxq.com.mxqapplication.moneyporket.charge;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ChargeNorActivity$$ViewBinder<T extends ChargeNorActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field if the id is absent
   * from source. castView fails if the view is not the field's declared type. The single local
   * view is reused for every lookup, so each listener below is attached to the view found just
   * before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bank_mark_image, "field 'bankMarkImage'");
    target.bankMarkImage = finder.castView(view, R.id.bank_mark_image, "field 'bankMarkImage'");
    view = finder.findRequiredView(source, R.id.bank_name_text, "field 'bankNameText'");
    target.bankNameText = finder.castView(view, R.id.bank_name_text, "field 'bankNameText'");
    view = finder.findRequiredView(source, R.id.bank_cark_number, "field 'bankCarkNumber'");
    target.bankCarkNumber = finder.castView(view, R.id.bank_cark_number, "field 'bankCarkNumber'");
    view = finder.findRequiredView(source, R.id.bank_card_type_text, "field 'bankCardTypeText'");
    target.bankCardTypeText = finder.castView(view, R.id.bank_card_type_text, "field 'bankCardTypeText'");
    view = finder.findRequiredView(source, R.id.charge_nor_money_input, "field 'chargeNorMoneyInput'");
    target.chargeNorMoneyInput = finder.castView(view, R.id.charge_nor_money_input, "field 'chargeNorMoneyInput'");
    view = finder.findRequiredView(source, R.id.charge_money_availble_text, "field 'chargeMoneyAvailbleText'");
    target.chargeMoneyAvailbleText = finder.castView(view, R.id.charge_money_availble_text, "field 'chargeMoneyAvailbleText'");
    view = finder.findRequiredView(source, R.id.charge_nor_send_label, "field 'chargeNorSendLabel' and method 'onClick'");
    target.chargeNorSendLabel = finder.castView(view, R.id.charge_nor_send_label, "field 'chargeNorSendLabel'");
    // Clicks on the send label go to onClick(View), which dispatches on the clicked view's id.
    // DebouncingOnClickListener collapses rapid repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.charge_nor_checknum_input, "field 'chargeNorChecknumInput'");
    target.chargeNorChecknumInput = finder.castView(view, R.id.charge_nor_checknum_input, "field 'chargeNorChecknumInput'");
    view = finder.findRequiredView(source, R.id.charge_nor_bank_limit, "field 'chargeNorBankLimit'");
    target.chargeNorBankLimit = finder.castView(view, R.id.charge_nor_bank_limit, "field 'chargeNorBankLimit'");
    view = finder.findRequiredView(source, R.id.watch_bank_limit_text, "field 'watchBankLimitText' and method 'onClick'");
    target.watchBankLimitText = finder.castView(view, R.id.watch_bank_limit_text, "field 'watchBankLimitText'");
    // The bank-limit text shares the same onClick(View) entry point as the send label and the
    // recharge button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_charge_done_nor, "field 'btnChargeDoneNor' and method 'onClick'");
    target.btnChargeDoneNor = finder.castView(view, R.id.btn_charge_done_nor, "field 'btnChargeDoneNor'");
    // The recharge button's click is the one that starts the order flow in onClick(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Of the four clickable views, only the guiding label is routed to the no-argument onClick(),
    // which opens the funds rules web page.
    view = finder.findRequiredView(source, R.id.guiding_label, "field 'guidingLabel' and method 'onClick'");
    target.guidingLabel = finder.castView(view, R.id.guiding_label, "field 'guidingLabel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Sets every field that bind assigned back to null. The click listeners set on the views are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.bankMarkImage = null;
    target.bankNameText = null;
    target.bankCarkNumber = null;
    target.bankCardTypeText = null;
    target.chargeNorMoneyInput = null;
    target.chargeMoneyAvailbleText = null;
    target.chargeNorSendLabel = null;
    target.chargeNorChecknumInput = null;
    target.chargeNorBankLimit = null;
    target.watchBankLimitText = null;
    target.btnChargeDoneNor = null;
    target.guidingLabel = null;
  }
}
