/*
 * Job picker. It lists the entries of Constant.JobList, and when one is tapped it stores that
 * entry under the 's_zhiye' preference and closes the screen, so the caller reads the choice from
 * preferences. findViewByid builds the list and adapter before bodymethod attaches the click
 * listener, so the list view exists first.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.moneyporket.adapter.JobAdapter;
import application.mxq.com.mxqapplication.setting.Constant;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;

/**
 * 选择职业
 *
 */
public class JobListActivity extends BaseActivity {


    protected ListView mListView;
    protected JobAdapter mAdapter;
    protected Context context = this;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_common_listview);
    }

    @Override
    public void findViewByid() {
        initHead2("职业选择");
        mListView = (ListView) findViewById(R.id.common_listview);
        mAdapter = new JobAdapter(context, Constant.JobList);
        mListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void bodymethod() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position indexes Constant.JobList directly, so the adapter must show that list in
            // the same order.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置用户职位
                PreferenceUtils.setPrefString(context, "s_zhiye", Constant.JobList.get(position));
                finish();
            }
        });
    }
}
