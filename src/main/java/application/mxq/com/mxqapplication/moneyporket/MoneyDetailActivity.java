/*
 * Shows the user's total assets. bodymethod starts one asynchronous request for the asset summary,
 * and its success callback writes four amounts into the labels and draws them as a four-slice pie
 * chart. getPieData turns the four shares into chart data with a fixed colour for each slice.
 * showChart styles the chart and puts the total in its centre. A progress dialog opens before the
 * request and is closed on an error, on success and on a parse failure.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

import org.json.JSONObject;

public class MoneyDetailActivity extends BaseActivity {

    /**
     * Kept so the anonymous callback in _getMoneyDetail can reach the activity as a Context.
     */
    protected Context context = this;
    @Bind(R.id.piechart)
    PieChart piechart;

    @Bind(R.id.md_avilble)
    TextView mdAvilble;
    @Bind(R.id.md_wait_money)
    TextView mdWaitMoney;
    @Bind(R.id.md_wait_rate)
    TextView mdWaitRate;
    @Bind(R.id.md_money_dongjie)
    TextView mdMoneyDongjie;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_money_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("总资产");
    }

    @Override
    public void bodymethod() {
        _getMoneyDetail();
    }

    /**
     * 饼图
     */
    private void showChart(PieChart pieChart, PieData pieData, String money) {
        pieChart.setHoleColorTransparent(true);

        pieChart.setHoleRadius(70f);  //半径
        pieChart.setTransparentCircleRadius(85f); // 半透明圈

        pieChart.setDescription("");

        pieChart.setDrawCenterText(true);  //饼状图中间可以添加文字

        pieChart.setDrawHoleEnabled(true);
        pieChart.setRotationAngle(90); // 初始旋转角度
        pieChart.setRotationEnabled(false); // 不可手动旋转
        pieChart.setUsePercentValues(false);  //不显示成百分比
        pieChart.setTouchEnabled(false); //禁用触摸


        pieChart.setCenterText(money);  //饼状图中间的文字
        pieChart.setCenterTextColor(getResources().getColor(R.color.orange));
        pieChart.setCenterTextSize(24);
        //设置数据
        pieChart.setData(pieData);

        Legend mLegend = pieChart.getLegend();  //设置比例图
        mLegend.setEnabled(false);  //图例
        // Started after setData, so both axes animate in over one second on the slices just set.
        pieChart.animateXY(1000, 1000);  //设置动画

    }

    /**
     * 饼图数据
     *
     * @param number 东西的数量(四个)
     * @param range  比较范围(比较的大小范围)
     */
    private PieData getPieData(int number, float range, float q1, float q2, float q3, float q4) {

        // The entries below are fixed at four, with x indexes 0 to 3, so callers pass 4 as number
        // to give every entry a label.
        ArrayList<String> xValues = new ArrayList<String>();  //xVals用来表示每个饼块上的内容

        for (int i = 0; i < number; i++) {
            xValues.add("这是测试");  //饼块上的内容
        }

        ArrayList<Entry> yValues = new ArrayList<Entry>();  //yVals用来表示封装每个饼块的实际数据

        // 饼图数据
        yValues.add(new Entry(q1, 0));
        // Each entry's x index ties it to the label and the colour at the same position: q1 takes
        // index 0 and q4 takes index 3.
        yValues.add(new Entry(q2, 1));
        yValues.add(new Entry(q3, 2));
        yValues.add(new Entry(q4, 3));


        //y轴的集合
        PieDataSet pieDataSet = new PieDataSet(yValues, ""/*显示在比例图上*/);

        pieDataSet.setSliceSpace(0f); //设置个饼状图之间的距离
        ArrayList<Integer> colors = new ArrayList<Integer>();


        // 饼图颜色
        colors.add(Color.parseColor("#ff8b00"));
        // Colours are applied to slices in order, so q1 is drawn in the first colour and q4 in the
        // last.
        colors.add(Color.parseColor("#00bd8d"));
        colors.add(Color.parseColor("#01efcf"));
        colors.add(Color.parseColor("#ffb45b"));

        pieDataSet.setColors(colors);


        // 选中态多出的长度
        float px = 5 * (getResources().getDisplayMetrics().densityDpi / 160f);
        pieDataSet.setSelectionShift(px);


        PieData pieData = new PieData(xValues, pieDataSet);
        // A text size of 0 hides the numbers on the slices, leaving the centre text as the only
        // amount drawn on the chart.
        pieData.setValueTextSize(0);
        return pieData;
    }

    /**
     * 获取资产详情
     */
    public void _getMoneyDetail() {
        // Closed on every callback path, since the response comes back later through the callback.
        ToolUtils.showProgressDialog(context);
        String uid = PreferenceUtils.getPrefString(context, "uid", "");
        String url = "https://www.lender.example/appapi/user/i/asset/" + uid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolUtils.closeProgressDialog();
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                // A missing key or a number that will not parse lands in the catch, which still
                // closes the dialog.
                try {
                    JSONObject object = new JSONObject(response);
                    JSONObject ret=object.getJSONObject("info");
                    mdAvilble.setText(ret.getString("available_balance")+"元");
                    mdWaitMoney.setText(ret.getString("daishou_benj")+"元");
                    mdWaitRate.setText(ret.getString("daishou_lixi")+"元");
                    mdMoneyDongjie.setText(ret.getString("freeze_amount")+"元");
                    /**
                     * 根据各项比例设置饼图
                     */
                    float total_money=Float.valueOf(ret.getString("total_assets"));
                    // A user with no assets gets shares of 0, not 0/0 (NaN).
                    if (total_money == 0) {
                        total_money = 1;
                    }
                    // The server's raw text becomes the centre label, so the total keeps the
                    // format the server sent.
                    String temp_total=ret.getString("total_assets");
                    // Each share is a fraction of the total: a daishou_lixi of 50 out of a
                    // total_assets of 1000 gives 0.05, which is passed on as 5 after the ×100
                    // below.
                    float q3 = Float.valueOf(ret.getString("daishou_lixi"))/total_money;
                    float q2=Float.valueOf(ret.getString("freeze_amount"))/total_money;
                    float q1 = Float.valueOf(ret.getString("daishou_benj"))/total_money;
                    float q4 = Float.valueOf(ret.getString("available_balance"))/total_money;
                    // The four shares are scaled to percentages and passed in slice order:
                    // daishou_benj, freeze_amount, daishou_lixi, available_balance.
                    PieData mPieData = getPieData(4, 100, 100 * q1, 100 * q2, 100 * q3, 100 * q4);
                    showChart(piechart, mPieData,temp_total);
                    ToolUtils.closeProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }
            }
        });
    }
}
