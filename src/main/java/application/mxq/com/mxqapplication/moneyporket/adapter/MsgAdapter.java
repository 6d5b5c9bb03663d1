/*
 * Binds NewMsgItem messages to item_msg rows that show a fixed type icon, the title, the content
 * and the send time.
 */
package application.mxq.com.mxqapplication.moneyporket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.moneyporket.data.NewMsgItem;

import java.util.List;

public class MsgAdapter extends BaseAdapter {
    protected Context context;
    /**
     * Held by reference, so getCount reflects the caller's current list size.
     */
    protected List<NewMsgItem> mObjects;

    public MsgAdapter(Context context, List<NewMsgItem> mObjects) {
        this.context = context;
        this.mObjects = mObjects;
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        view = View.inflate(context, R.layout.item_msg, null);

        NewMsgItem item = mObjects.get(position);
        ImageView image = (ImageView) view.findViewById(R.id.image_msg_type);
        TextView title = (TextView) view.findViewById(R.id.msg_title);
        TextView desc = (TextView) view.findViewById(R.id.msg_simple_content);
        TextView time = (TextView) view.findViewById(R.id.msg_time);

        // Every message gets the same icon, whatever its data holds.
        image.setImageResource(R.mipmap.ic_pm_type1);
        title.setText(item.getMessage_title());
        desc.setText(item.getMessage_content());
        String temp_time = item.getMessage_send_time();
        // The send time is cut before its first '.'; a value with no '.' makes substring(0, -1)
        // throw.
        temp_time = temp_time.substring(0, temp_time.indexOf("."));
        time.setText(temp_time);


        return view;
    }
}
