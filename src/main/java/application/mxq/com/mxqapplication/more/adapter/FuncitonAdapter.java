package application.mxq.com.mxqapplication.more.adapter;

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

/**
 * Operation reports in item_new_dongtai rows: picture, title and time; tapping a row opens its
 * page in ActivityWeb.
 */
public class FuncitonAdapter extends BaseAdapter {

    public Context context;
    public List<FunctionReportItem> mObjects;

    public FuncitonAdapter(Context context, List<FunctionReportItem> mObjects) {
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
        convertView = View.inflate(context, R.layout.item_new_dongtai, null);
        final FunctionReportItem item = mObjects.get(position);
        TextView title = (TextView) convertView.findViewById(R.id.active_msg_title);
        TextView time = (TextView) convertView.findViewById(R.id.active_msg_time);
        ImageView image = (ImageView) convertView.findViewById(R.id.active_msg_image);
        convertView.findViewById(R.id.active_msg_deadline).setVisibility(View.GONE);
        title.setText(item.getNc_title());
        time.setText(item.getNc_time());
        ImageUtils.setImageFormUri("https://www.app-host.example/" + item.getNc_log(), image, R.mipmap.ic_make_money);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActivityWeb.class);
                intent.putExtra("title", item.getNc_title());
                intent.putExtra("url", item.getNc_describe());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
