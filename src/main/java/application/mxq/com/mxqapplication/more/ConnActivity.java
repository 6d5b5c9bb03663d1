/*
 * Contact screen: sets its layout and header title, then makes the conn_tel view open a dialog
 * that offers to dial a fixed support number.
 */
package application.mxq.com.mxqapplication.more;

import android.content.Context;
import android.view.View;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.ToolUtils;

/**
 * 联系我们: the contact details; tapping the phone number offers to dial it.
 */
public class ConnActivity extends BaseActivity {
    protected Context context = this;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_conn);
    }

    @Override
    public void findViewByid() {
        initHead2("联系我们");
    }

    @Override
    public void bodymethod() {
        findViewById(R.id.conn_tel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming opens the dialer with the number filled in. ACTION_DIAL does not
                // place the call itself, so no call permission is needed.
                ToolUtils.phoneDilog("联系客服", context, "4000000000");
            }
        });
    }
}
