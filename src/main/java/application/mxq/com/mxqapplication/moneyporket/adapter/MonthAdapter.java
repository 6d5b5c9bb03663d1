/*
 * Builds a month calendar as a flat list of day cells and marks the days that have repayments.
 * initData fills mObjects with the trailing days of the previous month, every day of the shown
 * month and the leading days of the next month, then notifies the view. refeshDay swaps in a new
 * map of repayments without rebuilding the cells. getView draws each cell as a square, colours
 * payment days, weekends and out-of-month days, and on click shows a dialog totalling that day's
 * principal and yield.
 */
package application.mxq.com.mxqapplication.moneyporket.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.moneyporket.data.CalendarMoneyItem;
import application.mxq.com.mxqapplication.moneyporket.data.RiliItem;
import application.mxq.com.mxqapplication.utils.MyDialog;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MonthAdapter extends BaseAdapter {
    Context context;
    List<RiliItem> mObjects = new ArrayList<>();
    /**
     * Side length of every cell, used as both the width and the height of its LayoutParams.
     */
    int width;
    int year, month;
    /**
     * Keys are day numbers within the shown year and month; each value holds that day's repayment
     * entries.
     */
    Map<Integer, List<CalendarMoneyItem>> mMap;

    public MonthAdapter(Context context, int width, int year, int month, Map<Integer, List<CalendarMoneyItem>> mMap) {
        this.context = context;
        this.width = width;
        this.year = year;
        this.month = month;
        this.mMap = mMap;
        initData(year, month);
    }

    /**
     * Rebuilds the cells for year and month (month 1 to 12) and notifies the view. Day counts come
     * from Constant.MonthMap, except February's, which follows the year.
     */
    public void initData(int year, int month) {
        this.year = year;
        this.month = month;
        mObjects.clear();
        String datastr = year + "-" + month + "-" + "1";
        int weekday = ToolUtils.getIntWeek(datastr);
        // The month before January is December of the year before, so month 1 gives temp_month 12
        // and temp_year year - 1.
        int temp_month = month - 1;
        int temp_year = year;
        if (temp_month <= 0) {
            temp_month = 12;
            temp_year = year - 1;
        }
        int ex_days = ToolUtils.getMonthDays(temp_year, temp_month);
        // Adds weekday cells from the end of the previous month: ex_days 31 with weekday 3 adds
        // days 29, 30 and 31, and weekday 0 adds none.
        for (int i = (ex_days - weekday + 1); i <= ex_days; i++) {
            RiliItem item = new RiliItem();
            item.setYear(temp_year);
            item.setMonth(temp_month);
            item.setDay(i);
            item.setDate_str(temp_year + "-" + temp_month + "-" + i);
            mObjects.add(item);
        }

        int days = ToolUtils.getMonthDays(year, month);
        for (int i = 1; i < days + 1; i++) {
            RiliItem item = new RiliItem();
            item.setYear(year);
            item.setMonth(month);
            item.setDay(i);
            item.setDate_str(year + "-" + month + "-" + i);
            mObjects.add(item);
        }
        String lastdata_str = year + "-" + month + "-" + days;
        int temp_month2 = month + 1;
        int temp_year2 = year;
        if (temp_month2 > 12) {
            temp_month2 = 1;
            temp_year2 = year + 1;
        }
        int last_weekday = ToolUtils.getIntWeek(lastdata_str);
        int sum = 0;
        // mark counts the cells added so far. If getIntWeek numbers days 0 to 6, each branch pads
        // the grid to 42 cells. For example, weekday 3 with 30 days gives mark 33, the last day
        // falls on 4, sum is 3 + 7 = 10, and the loop below adds 9 cells, for 3 + 30 + 9 = 42.
        int mark = weekday + days;
        if (mark > 35) {
            sum = (6 - last_weekday + 1);
        } else if (mark <= 28) {
            sum = (6 - last_weekday + 1) + 14;
        } else {
            sum = (6 - last_weekday + 1) + 7;
        }
        // Runs from 1 up to but not including sum, so it adds sum - 1 days of the next month.
        for (int i = 1; i < sum; i++) {
            RiliItem item = new RiliItem();
            item.setYear(temp_year2);
            item.setMonth(temp_month2);
            item.setDay(i);
            item.setDate_str(temp_year2 + "-" + temp_month2 + "-" + i);
            mObjects.add(item);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Changes only the markings and keeps the current cells; use initData when the year or month
     * changes.
     */
    public void refeshDay(Map<Integer, List<CalendarMoneyItem>> mMap) {
        this.mMap = mMap;
        notifyDataSetChanged();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = View.inflate(context, R.layout.item_calendar_unit, null);
        RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.layout_calendar_unit);
        TextView lable = (TextView) convertView.findViewById(R.id.calendar_day_label);
        TextView blabel = (TextView) convertView.findViewById(R.id.huikuan_label);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
        layout.setLayoutParams(lp);
        String date_value = mObjects.get(position).getDate_str();
        lable.setText("" + mObjects.get(position).getDay());


        // Both sides build unpadded "year-month-day" strings, so the text match works, and cells
        // from other months never match because their month differs.
        for (int key : mMap.keySet()) {
            String cellDate = mObjects.get(position).getDate_str();
            String paymentDate = year + "-" + month + "-" + key;
            if (cellDate.equals(paymentDate)) {
                lable.setTextColor(Color.parseColor("#02c696"));
                blabel.setVisibility(View.VISIBLE);
            }
        }


        // This runs after the payment marking, so a payment day that falls on a weekend ends up
        // with an orange label while the marker below it stays visible.
        if (mObjects.get(position).getMonth() == month) {
            if (ToolUtils.getWeek(date_value).equals("星期六") || ToolUtils.getWeek(date_value).equals("星期日")) {
                lable.setTextColor(context.getResources().getColor(R.color.orange));
            }
        } else {
            lable.setTextColor(Color.parseColor("#bbbdbc"));
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int key : mMap.keySet()) {
                    if (mObjects.get(position).getDate_str().equals(year + "-" + month + "-" + key)) {
                        List<CalendarMoneyItem> list = mMap.get(key);
                        double bj = 0;
                        double sy = 0;
                        for (CalendarMoneyItem item : list) {
                            // bj and sy must parse as doubles, or Double.valueOf throws
                            // NumberFormatException.
                            bj += Double.valueOf(item.getBj());
                            sy += Double.valueOf(item.getSy());
                        }
                        double sum = bj + sy;
                        // Two decimals and no grouping: principal 1000 and yield 12.5 show as
                        // 1000.00 and 12.50, with a total of 1012.50.
                        DecimalFormat df = new DecimalFormat("######0.00");
                        // The count is read from the first entry, so every list in mMap must be
                        // non-empty.
                        new MyDialog.Builder(context).setTitle("当日共" + list.get(0).getCount() + "笔回款，共" + df.format(sum) + "元")
                                .setMessage("本金" + df.format(bj) + "元,收益" + df.format(sy) + "元")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                    }
                }
            }
        });

        return convertView;
    }
}
