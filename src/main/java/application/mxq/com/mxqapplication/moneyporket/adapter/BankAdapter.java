/*
 * Inflates one item_bank row per call and fills the icon, name and a limits line from the BankItem
 * at that position. Rows are not reused, and getItem returns null.
 */
package application.mxq.com.mxqapplication.moneyporket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.moneyporket.data.BankItem;

import java.util.List;

/**
 * Bank rows: icon, name and the per-payment and per-day limits.
 */
public class BankAdapter extends BaseAdapter {

    protected Context context;
    protected List<BankItem> mObjects;

    public BankAdapter(Context context, List<BankItem> mObjects) {
        this.context = context;
        this.mObjects = mObjects;
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public Object getItem(int position) {
        // No item is exposed; callers read mObjects by position themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.item_bank, null);
        ImageView icon = (ImageView) view.findViewById(R.id.bank_icon);
        TextView name = (TextView) view.findViewById(R.id.bank_name);
        TextView limit = (TextView) view.findViewById(R.id.bank_limit);
        BankItem item = mObjects.get(position);
        // getBank_image must return a drawable resource id, since setImageResource takes one.
        icon.setImageResource(item.getBank_image());
        name.setText(item.getBank_name());
        // Plain concatenation shows the limits as given, e.g. 5000 and 20000 give
        // 单笔限额5000，单日限额20000; a null limit prints as null.
        limit.setText("单笔限额" + item.getTime_limit() + "，单日限额" + item.getDay_litmit());
        return view;
    }
}
