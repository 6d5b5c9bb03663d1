/*
 * Feeds a list of BorrowItem rows, building each row in getView from the item's fields. When flag
 * is set, position 0 is drawn with a separate head layout from the first item and opens
 * NeworProjectActivity on tap. Every other position uses the list layout, fills a RoundProgressBar
 * and hands a Listener the item's type and boid. Listener routes type "2" to ProjectDetailActivity
 * and type "3" to JKDetailActivity, passing boid as the "id" extra. The row count always equals
 * the list size, so in head mode the first item is not also drawn as a list row.
 */
package application.mxq.com.mxqapplication.borrow.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.borrow.JKDetailActivity;
import application.mxq.com.mxqapplication.borrow.NeworProjectActivity;
import application.mxq.com.mxqapplication.borrow.ProjectDetailActivity;
import application.mxq.com.mxqapplication.borrow.data.BorrowItem;
import application.mxq.com.mxqapplication.widget.RoundProgressBar;

import java.util.List;

public class BorrowAdapter extends BaseAdapter {

    /**
     * Kept by reference from the constructor; getCount and getView read it directly, so it must
     * not be null.
     */
    List<BorrowItem> mObjects;
    /**
     * Read at getView time, so changing it affects only rows built afterwards; false draws
     * position 0 as an ordinary row.
     */
    boolean flag;
    Context context;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public BorrowAdapter(Context context, List<BorrowItem> mObjects) {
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
        View view;

        // Head branch: only position 0, and only while flag is true.
        if (flag && (position == 0)) {
            BorrowItem item = mObjects.get(0);
            view = View.inflate(context, R.layout.item_borrow_head, null);

            TextView mHeadLv = (TextView) view.findViewById(R.id.ihead_year_own_value);
            TextView mHeadDeadline = (TextView) view.findViewById(R.id.ihead_investment_deadline);
            TextView mHeadTotalMoney = (TextView) view.findViewById(R.id.ihead_investment_money);

            mHeadLv.setText(item.getLv());
            mHeadDeadline.setText(item.getDay());
            // The total is parsed as a double and scaled down by 10000, so "250000.00" shows as
            // "25.0"; a non-numeric total throws NumberFormatException.
            Double money = Double.valueOf(item.getTotalamount());
            money = money / 10000;
            mHeadTotalMoney.setText(money + "");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NeworProjectActivity.class);
                    context.startActivity(intent);
                }
            });
        } else {
            view = View.inflate(context, R.layout.item_borrow_list, null);

            TextView title = (TextView) view.findViewById(R.id.borrow_title);
            TextView rate = (TextView) view.findViewById(R.id.year_own_value);
            TextView days = (TextView) view.findViewById(R.id.investment_deadline);
            TextView money = (TextView) view.findViewById(R.id.investment_money);
            TextView type = (TextView) view.findViewById(R.id.none_text1);
            TextView money_unit = (TextView) view.findViewById(R.id.none_text4);
            View mark = view.findViewById(R.id.project_mark_type);

            BorrowItem item = mObjects.get(position);
            title.setText(item.getTitle());
            rate.setText(item.getLv());
            days.setText(item.getDay());


            // The text must contain a decimal point; only the part before it is kept, so
            // "250000.00" becomes "250000", which the type branches parse as an int.
            String totalAmount = item.getTotalamount();
            int index = totalAmount.indexOf(".");
            totalAmount = totalAmount.substring(0, index);

            String progressText = item.getProgress();
            String status = item.getStatus();

            // A progress of exactly "100" greys the left-hand mark; other values leave the
            // layout's own background.
            if (progressText.equals("100")) {
                mark.setBackgroundResource(R.mipmap.ic_borrowlist_left_gray);
            }
            String itemType = item.getType();
            if (itemType.equals("2")) {
                type.setText("抵");

                // Integer division drops the remainder: 250000 shows as 25, and 15000 as 1.
                int amount = Integer.valueOf(totalAmount);
                amount = amount / 10000;
                money.setText(amount + "");

            } else if (itemType.equals("3")) {
                type.setText("驾");

                // Type "3" shows the whole amount and clears the unit label; any other type leaves
                // both the amount and the type label as the layout sets them.
                int amount = Integer.valueOf(totalAmount);
                money.setText("" + amount);
                money_unit.setText("");
            }

            RoundProgressBar progress = (RoundProgressBar) view.findViewById(R.id.list_progressbar);

            progress.setCricleColor(Color.parseColor("#c5c5c5"));
            // The ring turns grey only when the item is both at "100" and in status "已完结"; either
            // one alone keeps it green.
            if (progressText.equals("100") && status.equals("已完结"))
                progress.setCricleProgressColor(Color.parseColor("#c5c5c5"));
            else
                progress.setCricleProgressColor(Color.parseColor("#02c696"));
            progress.setRoundWidth(10);
            progress.setTextSize(35);

            if (status.equals("已完结"))
                progress.setTextColor(Color.parseColor("#c5c5c5"));
            else
                progress.setTextColor(Color.parseColor("#02c696"));
            // Status "竞标中" leaves the centre text unset; every other status is written into the
            // ring.
            if (!status.equals("竞标中")) {
                progress.setCenterText(status);
            }
            if (status.equals("将开始")) {
                progress.setFist_item_mark(true);
            } else {
                progress.setFist_item_mark(false);
            }


            progress.IsDrawInsideCircle(false);
            // progressText must be a plain integer string, since Integer.valueOf rejects values
            // such as "50.5".
            progress.setProgress(Integer.valueOf(progressText));
            progress.setDrawSmallCircle(false);
            progress.setSmallCircleColor("#4B89DC");
            /**
             * 列表监听
             */
            view.setOnClickListener(new Listener(item.getType(), item.getBoid()));
        }

        return view;
    }

    /**
     * Captures type and boid per row, so each row's click opens the detail screen for its own
     * item; types other than "2" and "3" do nothing.
     */
    class Listener implements View.OnClickListener {

        String type;
        String boid;

        public Listener(String type, String boid) {
            this.type = type;
            this.boid = boid;
        }

        @Override
        public void onClick(View v) {
            if (type.equals("2")) {
                //抵押标
                Intent intent = new Intent(context, ProjectDetailActivity.class);
                intent.putExtra("id", boid);
                context.startActivity(intent);

            } else if (type.equals("3")) {
                //驾押标
                Intent intent = new Intent(context, JKDetailActivity.class);
                intent.putExtra("id", boid);
                context.startActivity(intent);
            }
        }

    }
}
