/*
 * Turns each string of the list into an item_job row, inflated anew on every call. getItem returns
 * null and every id is 0, so callers such as XueliActivity take the value from their own list by
 * position.
 */
package application.mxq.com.mxqapplication.moneyporket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;

import java.util.List;

/**
 * One text row per entry; JobListActivity shows the jobs with it, XueliActivity the education
 * levels.
 */
public class JobAdapter extends BaseAdapter {

    protected Context context;
    protected List<String> mObjects;

    public JobAdapter(Context context, List<String> mObjects) {
        this.context = context;
        this.mObjects = mObjects;
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.item_job, null);
        TextView name = (TextView) view.findViewById(R.id.job_name);
        name.setText(mObjects.get(position));
        return view;
    }
}
