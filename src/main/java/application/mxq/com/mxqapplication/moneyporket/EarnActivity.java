/*
 * Income-range picker. Each of six rows writes a fixed label to the "s_earn" preference and closes
 * the screen. The caller can then read the choice from preferences.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 月收入界面
 */
public class EarnActivity extends BaseActivity {
    @Bind(R.id.layout10000)
    RelativeLayout layout10000;
    @Bind(R.id.layout8000)
    RelativeLayout layout8000;
    @Bind(R.id.layout5000)
    RelativeLayout layout5000;
    @Bind(R.id.layout3000)
    RelativeLayout layout3000;
    @Bind(R.id.layout1500)
    RelativeLayout layout1500;
    @Bind(R.id.layout1000)
    RelativeLayout layout1000;
    /**
     * Needed by PreferenceUtils in onClick.
     */
    protected Context context = this;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_xueli_select);
        // This bind fills the six RelativeLayout fields and attaches the click handlers listed in
        // @OnClick.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("月收入");

    }

    @Override
    public void bodymethod() {

    }

    /**
     * The id in this list and the case below must match for a row to do anything. Each case stores
     * one label and finishes.
     */
    @OnClick({R.id.layout10000, R.id.layout8000, R.id.layout5000, R.id.layout3000, R.id.layout1500, R.id.layout1000})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout10000:
                // The label, not a number, is stored. For example, tapping layout8000 saves
                // "8000-10000元".
                PreferenceUtils.setPrefString(context, "s_earn", "10000元以上");
                finish();
                break;
            case R.id.layout8000:
                PreferenceUtils.setPrefString(context, "s_earn", "8000-10000元");
                finish();
                break;
            case R.id.layout5000:
                PreferenceUtils.setPrefString(context, "s_earn", "5000-8000元");
                finish();
                break;
            case R.id.layout3000:
                PreferenceUtils.setPrefString(context, "s_earn", "3000-5000元");
                finish();
                break;
            case R.id.layout1500:

                PreferenceUtils.setPrefString(context, "s_earn", "1500-3000元");
                finish();
                break;
            case R.id.layout1000:
                // The lowest row stores "below 1500", not a range starting at 1000.
                PreferenceUtils.setPrefString(context, "s_earn", "1500元以下");
                finish();
                break;
        }
    }
}
