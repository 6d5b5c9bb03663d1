/*
 * Shows why a recharge failed and offers two next steps: calling customer service or trying
 * another recharge. bodymethod puts the "desc" extra from the launching intent into the reason
 * text, and onClick picks the action by button id.
 */
package application.mxq.com.mxqapplication.moneyporket.charge;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 充值失败
 */

public class ChargeFailedActivity extends BaseActivity {
    protected Context context=this;
    @Bind(R.id.failed_reseaon_text)
    TextView failedReseaonText;
    @Bind(R.id.btn_charge_conn)
    Button btnChargeConn;
    @Bind(R.id.btn_charge_more)
    Button btnChargeMore;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_charge_failed);
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("充值失败");
    }

    @Override
    public void bodymethod() {
        // The launching intent must carry extras. If the "desc" key is absent, getString returns
        // null, and the concatenation shows the text "null" after the prefix.
        String desc=getIntent().getExtras().getString("desc");
        failedReseaonText.setText("失败原因:"+desc);
    }

    @OnClick({R.id.btn_charge_conn, R.id.btn_charge_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_charge_conn:
                // ToolUtils.phoneDilog receives a title, the context and the number to call.
                ToolUtils.phoneDilog("联系客服", context, "4000000000");
                break;
            case R.id.btn_charge_more:
                // Opens the recharge screen again and closes this one, so Back does not return to
                // the failure message.
                startActivity(new Intent(context,ChargeNorActivity.class));
                finish();
                break;
        }
    }
}
