/*
 * Borrows the points-log row layout item_mark_note. Its description, time and content views carry
 * the phone, date and amount, and the balance view is hidden.
 */
package application.mxq.com.mxqapplication.moneyporket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.moneyporket.data.InvitedItem;

import java.util.List;

/**
 * Invited friends in item_mark_note rows: phone, registration date and invested amount.
 */
public class InvitedAdapter extends BaseAdapter {

    protected Context context;
    protected List<InvitedItem> mObjects;

    public InvitedAdapter(Context context, List<InvitedItem> mObjects) {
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
        View view = View.inflate(context, R.layout.item_mark_note, null);
        TextView phone = (TextView) view.findViewById(R.id.beheavior_desc);
        TextView date = (TextView) view.findViewById(R.id.happen_time);
        TextView amount = (TextView) view.findViewById(R.id.happen_content);
        // The layout's balance view has no counterpart in InvitedItem, so it is hidden on every
        // row.
        view.findViewById(R.id.happen_yue).setVisibility(View.GONE);
        InvitedItem item = mObjects.get(position);
        phone.setText(item.getPhone());
        date.setText(item.getDate());
        // The unit is appended to the raw string, e.g. "1500" shows as 1500元, and a null amount as
        // null元.
        amount.setText(item.getAmount() + "元");
        return view;
    }
}
