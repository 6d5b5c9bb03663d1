/*
 * Binds LicaiItem investment records to item_licai rows and makes each row open MBActivity when
 * tapped. getView fills in the title, amount, interest, rate, term, date and a one-character kind
 * label. It then attaches a click listener that sends the tapped item and the adapter's
 * invest_time string as Intent extras. invest_time is set from outside through the setter and is
 * read only when a row is clicked.
 */
package application.mxq.com.mxqapplication.moneyporket.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.moneyporket.MBActivity;
import application.mxq.com.mxqapplication.moneyporket.data.LicaiItem;

import java.util.List;

public class LicaiAdapter extends BaseAdapter {
    protected Context context;
    protected List<LicaiItem> mObjects;
    /**
     * One value for all rows; the listener reads it at click time, not at bind time, so setting it
     * later still changes what rows already on screen send.
     */
    private String invest_time;

    public String getInvest_time() {
        return invest_time;
    }

    public void setInvest_time(String invest_time) {
        this.invest_time = invest_time;
    }

    public LicaiAdapter(Context context, List<LicaiItem> mObjects) {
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
        view = View.inflate(context, R.layout.item_licai, null);
        TextView title = (TextView) view.findViewById(R.id.licai_biao_title);
        TextView invest_money = (TextView) view.findViewById(R.id.licai_investment_money);
        TextView rate_money = (TextView) view.findViewById(R.id.licai_rate_money);
        TextView rate = (TextView) view.findViewById(R.id.licai_investment_rate);
        TextView days = (TextView) view.findViewById(R.id.licai_investment_days);
        TextView dt = (TextView) view.findViewById(R.id.licai_dead_date);
        TextView kind = (TextView) view.findViewById(R.id.licai_biao_kind);
        final LicaiItem item = mObjects.get(i);
        title.setText(item.getTitle());
        invest_money.setText(item.getByamount() + "元");
        // An empty lx shows fixed text in place of an amount; getLx must not return null, since
        // equals is called on it.
        if (item.getLx().equals("")) {
            rate_money.setText("处理中");
        } else {
            rate_money.setText(item.getLx() + "元");
        }
        rate.setText(item.getLv() + "%");
        days.setText(item.getDay());
        dt.setText(item.getDate());
        // Only the botype values "jiakaobao" and "tiyan" set a kind label; any other type keeps
        // whatever text the layout holds.
        if (item.getBotype().equals("jiakaobao")) {
            kind.setText("驾");
        } else if (item.getBotype().equals("tiyan")) {
            kind.setText("新");
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MBActivity.class);
                // item is final so the anonymous listener can capture it; LicaiItem must be
                // Parcelable or Serializable for this putExtra call to apply.
                intent.putExtra("item", item);
                intent.putExtra("invest_time", invest_time);
                context.startActivity(intent);
            }
        });

        return view;
    }
}
