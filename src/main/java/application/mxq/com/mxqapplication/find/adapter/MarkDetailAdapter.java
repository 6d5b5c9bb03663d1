/*
 * Lists credit point records in item_mark_note rows: the type message, the creation date without
 * its time part, the score change coloured by its sign, and the balance after it.
 */
package application.mxq.com.mxqapplication.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.find.data.MarkDetailItem;

import java.util.List;

/**
 *
 * 信用积分详情
 */
public class MarkDetailAdapter extends BaseAdapter {
    public Context context;
    public List<MarkDetailItem> mObjects;

    public MarkDetailAdapter(Context context, List<MarkDetailItem> objects) {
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
        View view = View.inflate(context, R.layout.item_mark_note, null);
        TextView beheavior = (TextView) view.findViewById(R.id.beheavior_desc);
        TextView happen_time = (TextView) view.findViewById(R.id.happen_time);
        TextView happen_content = (TextView) view.findViewById(R.id.happen_content);
        TextView happen_yue = (TextView) view.findViewById(R.id.happen_yue);


        MarkDetailItem item  = mObjects.get(position);
        beheavior.setText(item.getTypemsg());
        String time = item.getCreated_at();
        // Cuts at the first space, so a date with a time keeps only the date. With no space, the
        // whole string stays.
        time = time.contains(" ") ? time.substring(0, time.indexOf(" ")) : time;
        happen_time.setText(time);

        String score = item.getScore();
        // A minus sign anywhere in the text picks orange, as with "-10", while "10" or "+10" picks
        // light green. A null score throws before any text is set.
        if (score.contains("-")) { //包含减号
            happen_content.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            happen_content.setTextColor(context.getResources().getColor(R.color.light_green));
        }
        happen_content.setText(score);
        happen_yue.setText(item.getBalance());
        return view;
    }
}
