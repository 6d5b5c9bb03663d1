/*
 * Shows a header titled 更多 and puts a new MoreFargment into layout_container.
 */
package application.mxq.com.mxqapplication.find;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.more.MoreFargment;

/**
 * Host for MoreFargment, opened from the discover tab's "more" label.
 */
public class MoreActivity extends BaseActivity {

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_find_more);
    }

    @Override
    public void findViewByid() {
        initHead2("更多");
    }

    @Override
    public void bodymethod() {
        // add, not replace, places the fragment on top of whatever the container already holds;
        // commit runs the transaction later on the main thread.
        getSupportFragmentManager().beginTransaction().add(R.id.layout_container, new MoreFargment()).commit();
    }
}
