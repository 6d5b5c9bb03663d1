/*
 * Wires RequireActivity's views to its fields: bind looks up each view by id in source through the
 * Finder, casts it to the field's declared type and stores it on target, and unbind clears the
 * same sixteen fields. Six of the views also get a DebouncingOnClickListener that forwards to
 * target.onClick, where a switch on the view id picks the action. mForgot_Trade_Label is bound
 * with no listener here, and RequireActivity attaches its own in bodymethod. bind must run before
 * any code reads these fields, and after unbind every one of them is null.
 */
package application.mxq.com.mxqapplication.borrow;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import kankan.wheel.widget.WheelView;

public class RequireActivity$$ViewBinder<T extends RequireActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field follows the same two steps. findRequiredView fails if the id is absent from source,
   * and uses the quoted description in its error message. castView converts the found View to the
   * field's type, and fails if the layout holds a different kind of view at that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so a listener has to be set on view before the next
    // assignment replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.borrow_id_value, "field 'borrowIdValue'");
    target.borrowIdValue = finder.castView(view, R.id.borrow_id_value, "field 'borrowIdValue'");
    view = finder.findRequiredView(source, R.id.money_avialable_value, "field 'moneyAvialableValue'");
    target.moneyAvialableValue = finder.castView(view, R.id.money_avialable_value, "field 'moneyAvialableValue'");
    view = finder.findRequiredView(source, R.id.money_yue_value, "field 'moneyYueValue'");
    target.moneyYueValue = finder.castView(view, R.id.money_yue_value, "field 'moneyYueValue'");
    view = finder.findRequiredView(source, R.id.btn_goto_charge, "field 'btnGotoCharge' and method 'onClick'");
    target.btnGotoCharge = finder.castView(view, R.id.btn_goto_charge, "field 'btnGotoCharge'");
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // it after the previous one, so a rapid double tap on this button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invest_money_input, "field 'investMoneyInput'");
    target.investMoneyInput = finder.castView(view, R.id.invest_money_input, "field 'investMoneyInput'");
    view = finder.findRequiredView(source, R.id.future_earn_money, "field 'futureEarnMoney'");
    target.futureEarnMoney = finder.castView(view, R.id.future_earn_money, "field 'futureEarnMoney'");
    view = finder.findRequiredView(source, R.id.trade_passowrd_input, "field 'tradePassowrdInput'");
    target.tradePassowrdInput = finder.castView(view, R.id.trade_passowrd_input, "field 'tradePassowrdInput'");
    view = finder.findRequiredView(source, R.id.btn_require_investment, "field 'btnRequireInvestment' and method 'onClick'");
    target.btnRequireInvestment = finder.castView(view, R.id.btn_require_investment, "field 'btnRequireInvestment'");
    // Uses the same debounced forwarding as btnGotoCharge. For btnRequireInvestment this stops a
    // quick double tap from running the submit branch of onClick twice, which would call TBActoin
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_youhui_select, "field 'mLyaout_Youhui_Selected' and method 'onClick'");
    target.mLyaout_Youhui_Selected = finder.castView(view, R.id.layout_youhui_select, "field 'mLyaout_Youhui_Selected'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.youhui_card_availble, "field 'mYouhuiText'");
    target.mYouhuiText = finder.castView(view, R.id.youhui_card_availble, "field 'mYouhuiText'");
    view = finder.findRequiredView(source, R.id.layout_wheel, "field 'mLayoutWheel' and method 'onClick'");
    target.mLayoutWheel = finder.castView(view, R.id.layout_wheel, "field 'mLayoutWheel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wheel_dismiss, "field 'mWheelDismiss_Label' and method 'onClick'");
    target.mWheelDismiss_Label = finder.castView(view, R.id.wheel_dismiss, "field 'mWheelDismiss_Label'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wheel_show, "field 'mWheelShow_Label' and method 'onClick'");
    target.mWheelShow_Label = finder.castView(view, R.id.wheel_show, "field 'mWheelShow_Label'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quan_wheel, "field 'mQuanWheel'");
    target.mQuanWheel = finder.castView(view, R.id.quan_wheel, "field 'mQuanWheel'");
    view = finder.findRequiredView(source, R.id.layout_wheel_bg, "field 'mLayout_Wheel_Bg'");
    target.mLayout_Wheel_Bg = finder.castView(view, R.id.layout_wheel_bg, "field 'mLayout_Wheel_Bg'");
    view = finder.findRequiredView(source, R.id.forgot_trade_pwd_label, "field 'mForgot_Trade_Label'");
    target.mForgot_Trade_Label = finder.castView(view, R.id.forgot_trade_pwd_label, "field 'mForgot_Trade_Label'");
  }

  /**
   * Clears the sixteen fields set in bind. The listeners attached in bind stay on the views and
   * still hold target.
   */
  @Override public void unbind(T target) {
    target.borrowIdValue = null;
    target.moneyAvialableValue = null;
    target.moneyYueValue = null;
    target.btnGotoCharge = null;
    target.investMoneyInput = null;
    target.futureEarnMoney = null;
    target.tradePassowrdInput = null;
    target.btnRequireInvestment = null;
    target.mLyaout_Youhui_Selected = null;
    target.mYouhuiText = null;
    target.mLayoutWheel = null;
    target.mWheelDismiss_Label = null;
    target.mWheelShow_Label = null;
    target.mQuanWheel = null;
    target.mLayout_Wheel_Bg = null;
    target.mForgot_Trade_Label = null;
  }
}
