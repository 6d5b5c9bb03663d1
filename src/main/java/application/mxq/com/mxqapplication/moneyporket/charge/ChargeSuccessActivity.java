/*
 * Shows a finished recharge from values that ChargeNorActivity stored in preferences. The order id
 * and trade time come from the order response, and the amount and projected balance were saved
 * when the recharge button was pressed. Nothing is fetched here; the button only finishes the
 * screen.
 */
package application.mxq.com.mxqapplication.moneyporket.charge;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ChargeSuccessActivity extends BaseActivity {
    protected Context context = this;

    @Bind(R.id.charge_success_tradeno)
    TextView chargeSuccessTradeno;
    @Bind(R.id.charge_success_trade_time)
    TextView chargeSuccessTradeTime;
    @Bind(R.id.charge_success_money)
    TextView chargeSuccessMoney;
    @Bind(R.id.charge_success_yue)
    TextView chargeSuccessYue;
    @Bind(R.id.btn_charge_success)
    Button btnChargeSuccess;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_charge_success);
        // bind needs the layout to be set first, because it looks up the five ids in it.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("充值成功");
    }

    @Override
    public void bodymethod() {
        //订单号 交易时间 金额 余额
        chargeSuccessTradeno.setText(PreferenceUtils.getPrefString(context,"order_id",""));
        chargeSuccessTradeTime.setText(PreferenceUtils.getPrefString(context,"trade_time",""));
        // A key that was never written reads as '', so the row shows only '元'.
        chargeSuccessMoney.setText(PreferenceUtils.getPrefString(context,"charge_money","")+"元");
        // The balance shown is the projected one computed on the recharge screen before payment,
        // not a value read back from the server.
        chargeSuccessYue.setText(PreferenceUtils.getPrefString(context,"charge_availble_money","")+"元");

    }

    @OnClick(R.id.btn_charge_success)
    public void onClick() {
         // Closes the screen. ChargeNorActivity finished itself before opening this one, so Back
         // does not return to the recharge form.
         finish();
    }
}
