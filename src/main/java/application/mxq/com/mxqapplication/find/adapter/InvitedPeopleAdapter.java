/*
 * Shows invited users in rows that reuse the item_mark_note layout, with its fields holding other
 * data: the phone number, the register time, a reward label, and the first investment date in
 * black text.
 */
package application.mxq.com.mxqapplication.find.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.find.data.InvitedPeopleItem;

import java.util.ArrayList;
import java.util.List;

public class InvitedPeopleAdapter extends BaseAdapter {
    public List<InvitedPeopleItem> mObjects = new ArrayList<>();

    public Context context;

    public InvitedPeopleAdapter(Context context, List<InvitedPeopleItem> objects) {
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

        TextView touziren = (TextView) view.findViewById(R.id.happen_content);
        touziren.setTextColor(Color.BLACK);
        TextView nickname = (TextView) view.findViewById(R.id.beheavior_desc);
        TextView register_time = (TextView) view.findViewById(R.id.happen_time);
        TextView gift_label = (TextView) view.findViewById(R.id.happen_yue);

        InvitedPeopleItem item = mObjects.get(position);
        nickname.setText(item.getPhone_number());
        register_time.setText(item.getRegister_time());
        // Shows 未奖励 only when gifted mark and gifted money are both exactly "0". Any other pair,
        // such as "1" and "0", shows 已奖励. A null in either field throws, because this check sits
        // outside the try.
        if(item.getGifted_mark().equals("0") && item.getGifted_money().equals("0")) {
            gift_label.setText("未奖励");
        } else {
            gift_label.setText("已奖励");
        }

        // If first_time has no space, indexOf returns -1, substring(0, -1) throws, and the catch
        // blanks the field. An empty or null time shows 暂无投资 instead, and "yyyy-MM-dd HH:mm" shows
        // just the date.
        try {
            String time = item.getFirst_time();
            if (!TextUtils.isEmpty(time)) {
                int index = time.indexOf(" ");
                time = time.substring(0, index);
                touziren.setText(time);
            } else {
                touziren.setText("暂无投资");
            }
        } catch (Exception e) {
            touziren.setText("");
        }
        return view;
    }
}
