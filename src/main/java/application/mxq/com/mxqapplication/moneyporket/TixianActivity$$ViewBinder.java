/*
 * Binds TixianActivity's widgets by resource id and routes its three clickable views to the
 * activity's single onClick. bind looks up each view in source and casts it into the matching
 * package-visible field on target. The "all", "forget password" and "submit" views get a listener
 * that forwards to target.onClick(View). unbind later clears every bound field. bind must run
 * after the layout is inflated, because each lookup is required.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TixianActivity$$ViewBinder<T extends TixianActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.tixian_bank_mark_image, "field 'tixianBankMarkImage'");
    target.tixianBankMarkImage = finder.castView(view, R.id.tixian_bank_mark_image, "field 'tixianBankMarkImage'");
    view = finder.findRequiredView(source, R.id.tixian_bank_name_text, "field 'tixianBankNameText'");
    target.tixianBankNameText = finder.castView(view, R.id.tixian_bank_name_text, "field 'tixianBankNameText'");
    view = finder.findRequiredView(source, R.id.tixian_bank_cark_number, "field 'tixianBankCarkNumber'");
    target.tixianBankCarkNumber = finder.castView(view, R.id.tixian_bank_cark_number, "field 'tixianBankCarkNumber'");
    view = finder.findRequiredView(source, R.id.tixian_bank_card_type_text, "field 'tixianBankCardTypeText'");
    target.tixianBankCardTypeText = finder.castView(view, R.id.tixian_bank_card_type_text, "field 'tixianBankCardTypeText'");
    view = finder.findRequiredView(source, R.id.tixian_charge_money_availble_text, "field 'tixianChargeMoneyAvailbleText'");
    target.tixianChargeMoneyAvailbleText = finder.castView(view, R.id.tixian_charge_money_availble_text, "field 'tixianChargeMoneyAvailbleText'");
    view = finder.findRequiredView(source, R.id.tixian_money_input, "field 'tixianMoneyInput'");
    target.tixianMoneyInput = finder.castView(view, R.id.tixian_money_input, "field 'tixianMoneyInput'");
    view = finder.findRequiredView(source, R.id.btn_tixian_all, "field 'btnTixianAll' and method 'onClick'");
    target.btnTixianAll = finder.castView(view, R.id.btn_tixian_all, "field 'btnTixianAll'");
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. The same
    // listener shape is repeated for tixianForgetPwd and btnTixianRequire, and all three share one
    // handler that tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shouxu_money, "field 'shouxuMoney'");
    target.shouxuMoney = finder.castView(view, R.id.shouxu_money, "field 'shouxuMoney'");
    view = finder.findRequiredView(source, R.id.platform_trade_pwd_input, "field 'platformTradePwdInput'");
    target.platformTradePwdInput = finder.castView(view, R.id.platform_trade_pwd_input, "field 'platformTradePwdInput'");
    view = finder.findRequiredView(source, R.id.tixian_forget_pwd, "field 'tixianForgetPwd' and method 'onClick'");
    target.tixianForgetPwd = finder.castView(view, R.id.tixian_forget_pwd, "field 'tixianForgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tixian_require, "field 'btnTixianRequire' and method 'onClick'");
    target.btnTixianRequire = finder.castView(view, R.id.btn_tixian_require, "field 'btnTixianRequire'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same eleven fields that bind assigned, so the activity stops holding its views.
   * Click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tixianBankMarkImage = null;
    target.tixianBankNameText = null;
    target.tixianBankCarkNumber = null;
    target.tixianBankCardTypeText = null;
    target.tixianChargeMoneyAvailbleText = null;
    target.tixianMoneyInput = null;
    target.btnTixianAll = null;
    target.shouxuMoney = null;
    target.platformTradePwdInput = null;
    target.tixianForgetPwd = null;
    target.btnTixianRequire = null;
  }
}
