/*
 * Static screen that inflates the about layout and sets its header title; it fetches nothing, and
 * bodymethod does no work.
 */
package application.mxq.com.mxqapplication.model;

import android.content.Context;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;

public class AboutMXQActivity extends BaseActivity {
    protected Context context = this;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_about_mxq);
    }

    @Override
    public void findViewByid() {
        initHead2("了解易借宝");
    }

    @Override
    public void bodymethod() {
    }
}
