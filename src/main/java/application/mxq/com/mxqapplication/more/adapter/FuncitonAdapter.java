/*
 * Reuses OfficalAdapter's list, text binding and click handling, but fills a picture row. It hides
 * the deadline view and loads nc_log as an image path under the site root.
 */
package application.mxq.com.mxqapplication.more.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.more.data.FunctionReportItem;
import application.mxq.com.mxqapplication.utils.ImageUtils;

import java.util.List;

/**
 * Operation reports in item_new_dongtai rows: picture, title and time; tapping a row opens its
 * page in ActivityWeb.
 */
public class FuncitonAdapter extends OfficalAdapter {

    public FuncitonAdapter(Context context, List<FunctionReportItem> mObjects) {
        super(context, mObjects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row.
        convertView = View.inflate(context, R.layout.item_new_dongtai, null);
        FunctionReportItem item = mObjects.get(position);
        ImageView image = (ImageView) convertView.findViewById(R.id.active_msg_image);
        convertView.findViewById(R.id.active_msg_deadline).setVisibility(View.GONE);
        // The prefix is always present, so ImageUtils never sees an empty url here. When nc_log is
        // missing, the default picture shows only while loading or after the load fails.
        ImageUtils.setImageFormUri("https://www.app-host.example/" + item.getNc_log(), image, R.mipmap.ic_make_money);
        return bind(convertView, item, R.id.active_msg_title, R.id.active_msg_time);
    }
}
