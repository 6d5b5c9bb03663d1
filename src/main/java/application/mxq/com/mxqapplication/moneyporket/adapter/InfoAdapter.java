/*
 * Binds a list of MoneyInfoItem records to ListView rows and inflates a new item_money_info view
 * for each position. getView reads the item at that position and writes its title, shortened date,
 * amount, balance, note and status into the row. It then picks the status badge's background from
 * the status text. The list is kept by reference, so the caller's changes show once
 * notifyDataSetChanged is called.
 */
package application.mxq.com.mxqapplication.moneyporket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.moneyporket.data.MoneyInfoItem;

import java.util.List;

public class InfoAdapter extends BaseAdapter {
    protected Context context;
    /**
     * Backing list that getCount and getView index into directly.
     */
    protected List<MoneyInfoItem> mObjects;

    public InfoAdapter(Context context, List<MoneyInfoItem> mObjects) {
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
        view = View.inflate(context, R.layout.item_money_info, null);
        TextView title = (TextView) view.findViewById(R.id.info_title);
        TextView type = (TextView) view.findViewById(R.id.info_type);
        TextView time = (TextView) view.findViewById(R.id.info_add_time);
        TextView money = (TextView) view.findViewById(R.id.info_money_vale);
        TextView yue = (TextView) view.findViewById(R.id.info_monet_yue);
        TextView tip = (TextView) view.findViewById(R.id.info_tip);
        MoneyInfoItem item = mObjects.get(position);
        title.setText(item.getTitle());
        String date = item.getDate();
        // The date must contain a '.', because everything from the first '.' onward is cut off;
        // with none, indexOf returns -1 and substring throws.
        int index = date.indexOf(".");
        date = date.substring(0, index);
        time.setText("加入时间:" + date);
        money.setText(item.getAmount());
        yue.setText("余额:" + item.getTotalamount());
        tip.setText(item.getContent());
        String temp_type = item.getStatus();
        type.setText(temp_type);
        // Only these three exact status strings change the badge background; any other status
        // keeps the background from the layout.
        if (temp_type.equals("失败")) {
            type.setBackgroundResource(R.drawable.money_info_gray);
        } else if (temp_type.equals("处理中")) {
            type.setBackgroundResource(R.drawable.money_info_orange);
        } else if (temp_type.equals("已完成")) {
            type.setBackgroundResource(R.drawable.bg_btn_charge);
        }
        return view;

    }
}
