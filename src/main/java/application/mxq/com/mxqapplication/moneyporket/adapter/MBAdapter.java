/*
 * Lists the instalments of a payment plan from MBItem entries in item_mb rows. Each row shows its
 * position as a count over the total, the due date, the amount and the status. The status is green
 * when it reads "待付" and black otherwise.
 */
package application.mxq.com.mxqapplication.moneyporket.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.moneyporket.data.MBItem;

import java.util.List;

public class MBAdapter extends BaseAdapter {

    protected Context context;
    protected List<MBItem> mObjects;

    public MBAdapter(Context context, List<MBItem> mObjects) {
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = View.inflate(context, R.layout.item_mb, null);
        TextView index = (TextView) view.findViewById(R.id.mb_index);
        TextView time = (TextView) view.findViewById(R.id.mb_index_time);
        TextView money = (TextView) view.findViewById(R.id.mb_money);
        TextView status = (TextView) view.findViewById(R.id.mb_statu);
        MBItem item = mObjects.get(i);
        // Numbering starts at 1 from the list position, and the total is the list size: position 0
        // of 12 items shows "1/12期".
        index.setText((i + 1) + "/" + mObjects.size() + "期");
        time.setText(item.getDate());
        money.setText(item.getAmount());
        // getStauts must not return null, since equals is called on the result.
        String sta = item.getStauts();
        status.setText(sta);
        // Matching is exact text equality, so every other status, including near variants of this
        // text, is shown in black.
        if (sta.equals("待付")) {
            status.setTextColor(Color.parseColor("#02c696"));
        } else {
            status.setTextColor(Color.parseColor("#000000"));
        }
        return view;
    }
}
