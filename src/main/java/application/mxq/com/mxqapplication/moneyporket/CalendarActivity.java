/*
 * Shows one month as a grid of day cells with per-day money items, plus three label/value pairs of
 * month totals. findViewByid sets year and month to the current month and builds MonthAdapter with
 * the shared mMap, and bodymethod requests that month. Each arrow click moves year and month,
 * resets the adapter, clears mMap and requests again. _getMonthData fetches the month
 * asynchronously, groups the returned items by day into mMap, hands it to the adapter and fills
 * the totals.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import application.mxq.com.mxqapplication.Application;
import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.moneyporket.adapter.MonthAdapter;
import application.mxq.com.mxqapplication.moneyporket.data.CalendarMoneyItem;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CalendarActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.month_backward)
    ImageView monthBackward;
    @Bind(R.id.month_calendar_label)
    TextView monthCalendarLabel;
    @Bind(R.id.month_forward)
    ImageView monthForward;
    @Bind(R.id.month_total_earn_label)
    TextView monthTotalEarnLabel;
    @Bind(R.id.month_total_earn_value)
    TextView monthTotalEarnValue;
    @Bind(R.id.month_has_back_label)
    TextView monthHasBackLabel;
    @Bind(R.id.month_has_back_value)
    TextView monthHasBackValue;
    @Bind(R.id.month_wait_back_label)
    TextView monthWaitBackLabel;
    @Bind(R.id.month_wait_back_value)
    TextView monthWaitBackValue;

    protected Context context = this;
    protected MonthAdapter mAdapter;

    protected GridView mGrid;


    /**
     * Month runs 1 to 12 (Calendar.MONTH is zero-based, hence the +1 below); together with year it
     * picks the grid month, the request date and which responses are still accepted.
     */
    int year, month;

    /**
     * Maps a day of the month to that day's items; it is cleared on each month change and refilled
     * by each accepted response.
     */
    Map<Integer, List<CalendarMoneyItem>> mMap = new HashMap<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("回款日历");


        mGrid = (GridView) findViewById(R.id.calendar_grid);

        // Cell width is a seventh of the screen width less 5, e.g. 1080 / 7 = 154, then 149.
        int width = ToolUtils.getWidth(this);
        width = width / 7;
        width = width - 5;

        Calendar cal = Calendar.getInstance();

        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH) + 1;

        mAdapter = new MonthAdapter(context, width, year, month, mMap);

        mGrid.setAdapter(mAdapter);

        monthBackward.setOnClickListener(this);
        monthForward.setOnClickListener(this);

        monthCalendarLabel.setText(year + "年" + month + "月");

    }


    @Override
    public void bodymethod() {
        // Relies on year and month from findViewByid; the date has day 1 and no zero padding, e.g.
        // month 3 gives "<year>-3-1".
        _getMonthData(year + "-" + month + "-1");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.month_backward:
                // Month 1 wraps to month 12 of the previous year; Application.initMonthMap gets
                // the new year before the adapter is reset.
                month--;
                if (month <= 0) {
                    month = 12;
                    year--;
                }
                Application.initMonthMap(year);
                try {
                    // A failure here is only logged, so the label, map and request below still
                    // move to the new month.
                    mAdapter.initData(year, month);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("===error", e.getMessage());
                }

                monthCalendarLabel.setText(year + "年" + month + "月");
                // Old items are dropped before the new request so the next response fills an empty
                // map.
                mMap.clear();
                _getMonthData(year + "-" + month + "-1");
                break;
            case R.id.month_forward:
                // Month 12 wraps to month 1 of the next year; the steps after this match the
                // backward case.
                month++;
                if (month > 12) {
                    month = 1;
                    year++;
                }
                Application.initMonthMap(year);
                try {
                    mAdapter.initData(year, month);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                monthCalendarLabel.setText(year + "年" + month + "月");
                mMap.clear();
                _getMonthData(year + "-" + month + "-1");

                break;
        }

    }


    /**
     * Uses the stored uid, which is empty when none is stored, and returns at once. onError
     * ignores request failures, and an exception in onResponse is only printed, stopping the
     * update wherever it occurred.
     */
    public void _getMonthData(final String date_str) {
        String uid = PreferenceUtils.getPrefString(context, "uid", "");
        String url = "https://www.moneyapp.example/appapi/user/invest/returned-money-calendar?uid=" + uid + "&date=" + date_str;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        // A late answer for a month the user has already left is dropped.
                        if (!date_str.equals(year + "-" + month + "-1")) {
                            return;
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Only a true "return" updates the grid and labels and closes the
                            // progress dialog; on false nothing on screen changes.
                            boolean flag = obj.getBoolean("return");
                            if (flag) {
                                JSONArray array = obj.getJSONArray("list");
                                String string = array.toString();
                                Gson gson = new Gson();
                                Type lt = new TypeToken<ArrayList<CalendarMoneyItem>>() {
                                }.getType();

                                List<CalendarMoneyItem> list = gson.fromJson(string, lt);
                                int days = ToolUtils.getMonthDays(year, month);

                                // group consecutive items of the same day into one list per day
                                int previousDay = 0;
                                List<CalendarMoneyItem> temp_list = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {

                                    CalendarMoneyItem item = list.get(i);
                                    // The inner loop matches only a day in 1..days, so an item
                                    // dated outside the month is dropped. Example: days 3, 3, 5
                                    // give {3: [a, b], 5: [c]}; a day that comes back after
                                    // another day starts a new list that replaces the earlier one.
                                    int day = Integer.valueOf(item.getDay());
                                    for (int j = 1; j < days + 1; j++) {
                                        if (day == j) {
                                            if (day != previousDay) {
                                                temp_list = new ArrayList<>();
                                            }
                                            temp_list.add(item);
                                            mMap.put(day, temp_list);
                                            previousDay = day;
                                        }
                                    }
                                }
                                // The adapter gets mMap only once every item is grouped; the
                                // totals are the server's strings with 元 appended.
                                mAdapter.refeshDay(mMap);
                                monthTotalEarnLabel.setText(month + "月总收益");
                                monthTotalEarnValue.setText(obj.getString("totalamount") + "元");

                                monthHasBackLabel.setText(month + "月已回款");
                                monthHasBackValue.setText(obj.getString("huikuan") + "元");

                                monthWaitBackLabel.setText(month + "月待收");
                                monthWaitBackValue.setText(obj.getString("daishou") + "元");

                                ToolUtils.closeProgressDialog();

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }

        );
    }
}
