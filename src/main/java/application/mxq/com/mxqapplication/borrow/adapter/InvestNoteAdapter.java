/*
 * Shows one row per InvestItem by inflating the investment-note layout and copying the account,
 * amount, type and date into its four text views. getCount follows the list handed to the
 * constructor, and getView reads it by position.
 */
package application.mxq.com.mxqapplication.borrow.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.borrow.data.InvestItem;

import java.util.List;

public class InvestNoteAdapter extends BaseAdapter {

    /**
     * Held by reference; protected so subclasses can read the same list.
     */
    protected List<InvestItem> mObjects;
    protected Context context;

    public InvestNoteAdapter(Context context, List<InvestItem> mObjects) {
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

        View view=View.inflate(context, R.layout.item_investment_note,null);
        TextView name= (TextView) view.findViewById(R.id.invest_people_name);
        TextView money= (TextView) view.findViewById(R.id.invest_people_money);
        TextView type= (TextView) view.findViewById(R.id.biao_invest_type_text);
        TextView time= (TextView) view.findViewById(R.id.biao_invest_time_text);

        InvestItem item=mObjects.get(position);
        name.setText(item.getAccount());
        // The amount is shown with "元" appended to the value from getByamount, so 5000 becomes
        // "5000元".
        money.setText(item.getByamount()+"元");
        type.setText(item.getType());
        time.setText(item.getDate());
        return view;
    }
}
