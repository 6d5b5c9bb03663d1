/*
 * Binds each view field of NeworToubiaoActivity to its layout view by resource ID, and clears
 * those fields again on unbind. bind looks up every view through the Finder, which throws if a
 * required ID is not in the layout. It casts each view to its field's type and wires the invest
 * button to the activity's onClick through a debouncing listener. unbind nulls the same thirteen
 * fields so the activity drops its view references, and it pairs with an earlier bind on the same
 * target.
 */
package application.mxq.com.mxqapplication.borrow;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The binder is generic over subclasses of the activity, so the same binder serves them all;
 * target is final because the anonymous click listener captures it.
 */
public class NeworToubiaoActivity$$ViewBinder<T extends NeworToubiaoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup passes a description string that the Finder puts into its error message when
        // the view is absent or has the wrong type, so these strings track the field names.
        view = finder.findRequiredView(source, R.id.money_avialable_value, "field 'moneyAvialableValue'");
        target.moneyAvialableValue = finder.castView(view, R.id.money_avialable_value, "field 'moneyAvialableValue'");
        view = finder.findRequiredView(source, R.id.money_yue_value, "field 'moneyYueValue'");
        target.moneyYueValue = finder.castView(view, R.id.money_yue_value, "field 'moneyYueValue'");
        view = finder.findRequiredView(source, R.id.btn_goto_charge, "field 'btnGotoCharge'");
        target.btnGotoCharge = finder.castView(view, R.id.btn_goto_charge, "field 'btnGotoCharge'");
        view = finder.findRequiredView(source, R.id.invest_money_input, "field 'investMoneyInput'");
        target.investMoneyInput = finder.castView(view, R.id.invest_money_input, "field 'investMoneyInput'");
        view = finder.findRequiredView(source, R.id.future_earn_money, "field 'futureEarnMoney'");
        target.futureEarnMoney = finder.castView(view, R.id.future_earn_money, "field 'futureEarnMoney'");
        view = finder.findRequiredView(source, R.id.layout_youhui_select, "field 'layoutYouhuiSelect'");
        target.layoutYouhuiSelect = finder.castView(view, R.id.layout_youhui_select, "field 'layoutYouhuiSelect'");
        // The divider views are declared as plain View fields, so they are assigned directly
        // without a cast.
        view = finder.findRequiredView(source, R.id.none_trade_line1, "field 'noneTradeLine1'");
        target.noneTradeLine1 = view;
        view = finder.findRequiredView(source, R.id.layout_trade_pwd, "field 'layoutTradePwd'");
        target.layoutTradePwd = finder.castView(view, R.id.layout_trade_pwd, "field 'layoutTradePwd'");
        view = finder.findRequiredView(source, R.id.none_trade_line2, "field 'noneTradeLine2'");
        target.noneTradeLine2 = view;
        // The description names both the field and the onClick method, because this one view
        // supplies the field and is also the click source.
        view = finder.findRequiredView(source, R.id.btn_require_investment, "field 'btnRequireInvestment' and method 'onClick'");
        target.btnRequireInvestment = finder.castView(view, R.id.btn_require_investment, "field 'btnRequireInvestment'");
        // DebouncingOnClickListener filters rapid repeat taps before calling doClick, so a burst
        // of taps does not start several submissions at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.borrow_id_value, "field 'borrowIdValue'");
        target.borrowIdValue = finder.castView(view, R.id.borrow_id_value, "field 'borrowIdValue'");
        view = finder.findRequiredView(source, R.id.none_trade_line3, "field 'noneTradeLine3'");
        target.noneTradeLine3 = view;
        view = finder.findRequiredView(source, R.id.forgot_trade_pwd_label, "field 'mForget_Trade_Pwd_Label'");
        target.mForget_Trade_Pwd_Label = finder.castView(view, R.id.forgot_trade_pwd_label, "field 'mForget_Trade_Pwd_Label'");
    }

    /**
     * Only the activity's references are cleared here; the click listener set in bind stays on the
     * button view.
     */
    @Override
    public void unbind(T target) {
        target.moneyAvialableValue = null;
        target.moneyYueValue = null;
        target.btnGotoCharge = null;
        target.investMoneyInput = null;
        target.futureEarnMoney = null;
        target.layoutYouhuiSelect = null;
        target.noneTradeLine1 = null;
        target.layoutTradePwd = null;
        target.noneTradeLine2 = null;
        target.btnRequireInvestment = null;
        target.borrowIdValue = null;
        target.noneTradeLine3 = null;
        target.mForget_Trade_Pwd_Label = null;
    }
}
