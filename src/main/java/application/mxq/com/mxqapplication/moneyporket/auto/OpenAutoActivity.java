/*
 * Offers two ways on from this screen. The header's extra action opens AutoRuleActivity and leaves
 * this screen open. The open button goes to AutoSettingActivity and finishes this screen.
 */
package application.mxq.com.mxqapplication.moneyporket.auto;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;

/**
 * 自动投标 while it is closed: the button leads to AutoSettingActivity to open it again.
 */
public class OpenAutoActivity extends BaseActivity {

    protected Context context = this;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_auto_closed);
    }

    @Override
    public void findViewByid() {
        initHead3("自动投标", "规则", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, AutoRuleActivity.class));
            }
        });
    }

    @Override
    public void bodymethod() {
        findViewById(R.id.btn_open_auto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, AutoSettingActivity.class));
                // Finishing removes this screen from the back stack, so back from the settings
                // screen skips it.
                finish();
            }
        });
    }
}
