/*
 * Builds and shows a month calendar for sign-in. initData fills mObjects with the last days of the
 * previous month, every day of the shown month and the first days of the next month, then notifies
 * the grid. getView draws each cell as a width-by-width square, greys days outside the month,
 * ticks days found in mQiandao and marks today. Calling initData again switches the month shown
 * without a new adapter.
 */
package application.mxq.com.mxqapplication.find.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.find.data.QiandaoItem;
import application.mxq.com.mxqapplication.moneyporket.data.RiliItem;
import application.mxq.com.mxqapplication.setting.Constant;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 *
 * 签到日历适配器
 */
public class QiandaoAdapter extends BaseAdapter {
    Context context;
    int month;
    int width;
    int year;
    List<RiliItem> mObjects = new ArrayList<>();

    public List<QiandaoItem> mQiandao = new ArrayList<>();

    public boolean flag = false;

    public Calendar calendar;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public QiandaoAdapter(Context context, int month, int width, int year, List<QiandaoItem> qiandaos) {
        this.context = context;
        this.month = month;
        this.width = width;
        this.year = year;
        this.mQiandao = qiandaos;
        initData(year, month);
        calendar = Calendar.getInstance();

    }

    /**
     * Clears the old grid first, so repeated calls replace the cells rather than append to them.
     * Dates are stored without zero padding, so day 5 of month 3 is written as "-3-5".
     */
    public void initData(int year, int month) {
        this.year = year;
        this.month = month;
        mObjects.clear();
        //添加上个月的，需要先判断当月的第一天是星期几
        String datastr = year + "-" + month + "-" + "1";
        int weekday = ToolUtils.getIntWeek(datastr);
        // January rolls back to December of the previous year. Day counts come from
        // Constant.MonthMap, keyed by month number alone.
        int temp_month = month - 1;
        int temp_year = year;
        if (temp_month <= 0) {
            temp_month = 12;
            temp_year = year - 1;
        }
        int ex_days = Constant.MonthMap.get(temp_month);
        // Adds exactly weekday cells, the last days of the previous month. With weekday 3 and a
        // 30-day month these are 28, 29 and 30, and weekday 0 adds none.
        for (int i = (ex_days - weekday + 1); i <= ex_days; i++) {
            RiliItem item = new RiliItem();
            item.setYear(temp_year);
            item.setMonth(temp_month);
            item.setDay(i);
            item.setDate_str(temp_year + "-" + temp_month + "-" + i);
            mObjects.add(item);
        }
        //添加当月
        int days = Constant.MonthMap.get(month);
        for (int i = 1; i < days + 1; i++) {
            RiliItem item = new RiliItem();
            item.setYear(year);
            item.setMonth(month);
            item.setDay(i);
            item.setDate_str(year + "-" + month + "-" + i);
            mObjects.add(item);
        }
        String lastdata_str = year + "-" + month + "-" + days;
        //添加下个月的，需要先判断当月的最后一天是星期几
        int temp_month2 = month + 1;
        int temp_year2 = year;
        if (temp_month2 > 12) {
            temp_month2 = 1;
            temp_year2 = year + 1;
        }
        int last_weekday = ToolUtils.getIntWeek(lastdata_str);
        //根据已占用的格数决定补几排下个月的日期
        int mark = days + weekday;
        int sum = 0;
        if (mark > 35) {
            sum = (6 - last_weekday + 1);
        } else if (mark <= 28) {
            sum = (6 - last_weekday + 1) + 14;
        } else {
            sum = (6 - last_weekday + 1) + 7;
        }
        for (int i = 1; i < sum; i++) {
            RiliItem item = new RiliItem();
            item.setYear(temp_year2);
            item.setMonth(temp_month2);
            item.setDay(i);
            item.setDate_str(temp_year2 + "-" + temp_month2 + "-" + i);
            mObjects.add(item);
        }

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
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.item_qiandao, null);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.layout_qiandao_unit);
        layout.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        ImageView xin = (ImageView) view.findViewById(R.id.qiandao_xin);
        ImageView gou = (ImageView) view.findViewById(R.id.qiandao_gou);
        TextView date_label = (TextView) view.findViewById(R.id.qiandao_day_label);
        RiliItem item = mObjects.get(position);
        date_label.setText(""+item.getDay());
        // Only the month number is compared, so cells from the neighbouring months stay grey.
        if (month == item.getMonth()) { //是当月
            date_label.setTextColor(Color.BLACK);
            //标记已签到的日期
            for (QiandaoItem qiandao:mQiandao) {
                String date = qiandao.getCreated_at();
                // The day is read from the two characters before the first space in created_at,
                // with a leading 0 dropped. So "...-07 09:30" gives "7" and "...-17 09:30" gives
                // "17", which is then compared as text with the cell's day.
                int start = date.indexOf(" ");
                String day = date.substring(start-2, start);
                if (date.substring(start - 2, start - 1).equals("0")) {
                    day = date.substring(start-1, start);
                }
                if (day.equals(""+item.getDay())) {
                    gou.setVisibility(View.VISIBLE);
                }
            }
            //标记今天
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            if (day == item.getDay()) {
                xin.setVisibility(View.VISIBLE);
                date_label.setTextColor(Color.WHITE);
                gou.setVisibility(View.GONE);
            }


        } else { //非当月
            date_label.setTextColor(context.getResources().getColor(R.color.common_text_gray));
        }
        return view;
    }
}
