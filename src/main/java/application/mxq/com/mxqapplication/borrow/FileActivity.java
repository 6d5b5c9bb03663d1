/*
 * Activity showing the project's pictures in a grid, built from the picture list
 * ProjectDetailActivity keeps in its static mPics field. All setup happens in findViewByid;
 * bodymethod does nothing.
 */
package application.mxq.com.mxqapplication.borrow;

import android.content.Context;
import android.widget.GridView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.borrow.adapter.GridAdapter;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import java.util.List;

public class FileActivity extends BaseActivity {
    protected Context context = this;
    protected GridView mGridView;
    protected GridAdapter mAdapter;
    /**
     * Read once when the activity is constructed, so it reflects whatever mPics held when this
     * screen was opened.
     */
    protected List<String> mList=ProjectDetailActivity.mPics;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_file_list);
    }

    @Override
    public void findViewByid() {
        initHead2("项目资料");

        mGridView = (GridView) findViewById(R.id.file_gridview);
        // Each cell width is half the reported width minus 30; a width of 1080 gives 1080 / 2 - 30
        // = 510.
        int width = ToolUtils.getWidth(this) / 2 - 30;
        mAdapter=new GridAdapter(context,mList,width);
        mGridView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void bodymethod() {

    }
}
