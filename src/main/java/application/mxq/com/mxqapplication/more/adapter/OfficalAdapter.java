/*
 * Lists FunctionReportItem entries as rows with a title and a time. getView inflates a row and
 * hands it to bind, which subclasses such as FuncitonAdapter also call with their own layout and
 * view ids. Subclasses read the list and context directly as public fields. Each row carries its
 * own click listener, so opening an entry does not depend on getItem or getItemId.
 */
package application.mxq.com.mxqapplication.more.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.more.ActivityWeb;
import application.mxq.com.mxqapplication.more.data.FunctionReportItem;

import java.util.List;

/**
 * Official announcements: title and time; tapping a row opens its page in ActivityWeb.
 */
public class OfficalAdapter extends BaseAdapter {

    public Context context;
    public List<FunctionReportItem> mObjects;

    public OfficalAdapter(Context context, List<FunctionReportItem> mObjects) {
        this.context = context;
        this.mObjects = mObjects;
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; the click handler gets its item from the parameter that bind captures.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Because convertView is ignored, each row is new, and no listener from an earlier item is
        // left on a reused view.
        convertView = View.inflate(context, R.layout.item_offical, null);
        return bind(convertView, mObjects.get(position), R.id.offical_title, R.id.offical_time);
    }

    /**
     * Shows the item's title and time on the row; tapping the row opens its page in ActivityWeb.
     */
    protected View bind(View row, final FunctionReportItem item, int titleId, int timeId) {
        ((TextView) row.findViewById(titleId)).setText(item.getNc_title());
        ((TextView) row.findViewById(timeId)).setText(item.getNc_time());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // nc_describe is sent as the "url" extra that ActivityWeb loads, and nc_title is
                // sent as "title".
                Intent intent = new Intent(context, ActivityWeb.class);
                intent.putExtra("title", item.getNc_title());
                intent.putExtra("url", item.getNc_describe());
                context.startActivity(intent);
            }
        });
        return row;
    }
}
