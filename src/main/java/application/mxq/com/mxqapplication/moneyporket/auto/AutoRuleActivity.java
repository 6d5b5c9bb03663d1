/*
 * Shows a fixed rules page: the layout is static, the header has only a title, and bodymethod
 * loads nothing.
 */
package application.mxq.com.mxqapplication.moneyporket.auto;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;

/**
 * 规则
 */
public class AutoRuleActivity extends BaseActivity{
    @Override
    public void setContentView() {

        setContentView(R.layout.activity_auto_rule);
    }

    @Override
    public void findViewByid() {
        initHead2("自动投标规则");
    }

    @Override
    public void bodymethod() {

    }
}
