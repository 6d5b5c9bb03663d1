/*
 * Shows FunctionReportItem news entries in item_new_dongtai rows and opens each one in ActivityWeb
 * when tapped. getView hides the row's time view and fills the title and deadline views from
 * nc_title and nc_time. It loads the image through ImageUtils from a fixed base address joined
 * with nc_log. It then attaches a listener that puts nc_title in the Intent as "title" and
 * nc_describe as "url".
 */
package application.mxq.com.mxqapplication.moneyporket.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.more.ActivityWeb;
import application.mxq.com.mxqapplication.more.data.FunctionReportItem;
import application.mxq.com.mxqapplication.utils.ImageUtils;

import java.util.List;

public class NewActiveMsgAdapter extends BaseAdapter {

    public Context context;
    public List<FunctionReportItem> mObjects;

    public NewActiveMsgAdapter(Context context, List<FunctionReportItem> mObjects) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = View.inflate(context, R.layout.item_new_dongtai, null);
        final FunctionReportItem item = mObjects.get(position);
        TextView time = (TextView) convertView.findViewById(R.id.active_msg_time);
        // The time view is always hidden; nc_time is shown in the deadline view instead.
        time.setVisibility(View.GONE);
        TextView title = (TextView) convertView.findViewById(R.id.active_msg_title);
        TextView date = (TextView) convertView.findViewById(R.id.active_msg_deadline);
        ImageView image = (ImageView) convertView.findViewById(R.id.active_msg_image);
        title.setText(item.getNc_title());
        date.setText(item.getNc_time());
        // nc_log is appended as a relative path to the fixed host, and the mipmap id is passed to
        // ImageUtils along with the target view.
        ImageUtils.setImageFormUri("https://www.app-host.example/" + item.getNc_log(), image, R.mipmap.ic_make_money);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActivityWeb.class);
                intent.putExtra("title", item.getNc_title());
                // nc_describe, not nc_log, is sent under "url", so it must hold the address the
                // web screen should open.
                intent.putExtra("url", item.getNc_describe());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
