/*
 * Lists six fixed education levels with JobAdapter. A tap writes the chosen text, not its index,
 * and closes the screen.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.moneyporket.adapter.JobAdapter;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 学历选择: a tap stores the level in pref s_xueli and closes the screen.
 */
public class XueliActivity extends BaseActivity {

    protected ListView mListView;
    protected Context context = this;
    /**
     * This order is the row order shown.
     */
    protected List<String> mList = Arrays.asList("博士及以上", "硕士", "本科", "大专", "高中/中专", "初中及以下");

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_common_listview);
    }

    @Override
    public void findViewByid() {
        initHead2("学历");
        mListView = (ListView) findViewById(R.id.common_listview);
        mListView.setAdapter(new JobAdapter(context, mList));
    }

    @Override
    public void bodymethod() {
        // Set after the adapter from findViewByid is in place.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mList directly because the adapter shows this same list; e.g.
                // row 2 stores 本科.
                PreferenceUtils.setPrefString(context, "s_xueli", mList.get(position));
                finish();
            }
        });
    }
}
