/*
 * Static screen that shows the withdrawal instructions layout under a titled header.
 * TixianActivity opens it from its header action.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Context;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;

public class TixianDescActivity extends BaseActivity {

    protected Context context = this;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_tixian_tip);
    }

    @Override
    public void findViewByid() {
        initHead2("提现说明");
    }

    @Override
    public void bodymethod() {

    }

}
