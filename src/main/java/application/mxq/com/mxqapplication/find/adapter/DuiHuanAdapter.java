/*
 * Binds a list of ExchangeItem records to rows of the item_mark_note layout, one row per list
 * entry. getView fills four text fields from the item at that position: the title, the happen time
 * cut to its date part, the content and the yue value.
 */
package application.mxq.com.mxqapplication.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.find.data.ExchangeItem;

import java.util.List;

/**
 * 兑换卡列表适配器
 */
public class DuiHuanAdapter extends BaseAdapter {
    public Context context;
    public List<ExchangeItem> mObjects;

    public DuiHuanAdapter(Context context, List<ExchangeItem> objects) {
        this.context = context;
        mObjects = objects;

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
        // A new row is inflated on every call and convertView is not used, so no views are shared
        // between rows.
        View view = View.inflate(context, R.layout.item_mark_note, null);
        TextView beheavior = (TextView) view.findViewById(R.id.beheavior_desc);
        TextView happen_time = (TextView) view.findViewById(R.id.happen_time);
        TextView happen_content = (TextView) view.findViewById(R.id.happen_content);
        TextView happen_yue = (TextView) view.findViewById(R.id.happen_yue);


        ExchangeItem item  = mObjects.get(position);
        beheavior.setText(item.getTitle());
        String time = item.getHappenTime();
        // Keeps only the text before the first space, so "yyyy-MM-dd HH:mm" becomes "yyyy-MM-dd".
        // A value with no space is shown whole, and a null time throws here.
        time = time.contains(" ") ? time.substring(0, time.indexOf(" ")) : time;
        happen_time.setText(time);
        happen_content.setText(item.getContent());
        happen_yue.setText(item.getYue());

        return view;
    }
}
