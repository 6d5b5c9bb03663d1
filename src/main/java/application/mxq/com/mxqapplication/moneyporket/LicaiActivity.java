/*
 * My-investments screen with three tabs, each a ListView inside a ViewPager, filled by status
 * codes 1, 2 and 3. findViewByid builds the three lists, each with its own adapter and item list.
 * bodymethod ties page changes to tab highlighting, shows one progress dialog and fires three
 * asynchronous requests. Each response parses the investments into LicaiItem objects with
 * repayment MBItem rows and appends them to the list matching its status. Clicking a tab label
 * selects the matching page, and selecting a page recolours the labels and swaps the tab bar
 * background.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.adapter.MyPagerAdapter;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.moneyporket.adapter.LicaiAdapter;
import application.mxq.com.mxqapplication.moneyporket.data.LicaiItem;
import application.mxq.com.mxqapplication.moneyporket.data.MBItem;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的理财
 *
 */
public class LicaiActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.licai_zhong)
    TextView licaiZhong;
    @Bind(R.id.chuli_zhong)
    TextView chuliZhong;
    @Bind(R.id.yijie_qing)
    TextView yijieQing;
    @Bind(R.id.licai_pager)
    ViewPager licaiPager;
    protected MyPagerAdapter mAdapter;

    /**
     * licai_stat_parent
     */
    @Bind(R.id.licai_stat_parent)
    LinearLayout mLayout_Parent;

    protected Context context = this;
    /**
     * mList1 to mList3 hold the items for status 1, 2 and 3. They are handed to the adapters and
     * appended to later, so they must stay the same instances.
     */
    protected List<LicaiItem> mList1 = new ArrayList<LicaiItem>();
    protected List<LicaiItem> mList2 = new ArrayList<LicaiItem>();
    protected List<LicaiItem> mList3 = new ArrayList<LicaiItem>();
    /**
     * The page order in mViews sets which status each tab shows: index 0 is status 1, index 1 is
     * status 2 and index 2 is status 3.
     */
    protected ArrayList<View> mViews = new ArrayList<View>();
    protected LicaiAdapter mAdp1, mAdp2, mAdp3;
    protected ListView mListView1, mListView2, mListView3;
    protected String[] SelItems = new String[]{"精选直投", "驾考宝"};

    /**
     * Holds the last parsed investment date and is shared by all three responses. Each adapter
     * receives the date of the last item its own response processed.
     */
    String invest_time = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_licai);
        // This must follow setContentView so the @Bind fields can be found.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("我的理财");
        mAdp1 = new LicaiAdapter(context, mList1);
        mAdp2 = new LicaiAdapter(context, mList2);
        mAdp3 = new LicaiAdapter(context, mList3);
        // Each call creates a new ListView, so the three pages are distinct views.
        mListView1 = getListView();
        mListView2 = getListView();
        mListView3 = getListView();
        mListView1.setAdapter(mAdp1);
        mListView2.setAdapter(mAdp2);
        mListView3.setAdapter(mAdp3);
        mViews.add(mListView1);
        mViews.add(mListView2);
        mViews.add(mListView3);
        // The pager adapter is given mViews only after all three list views are added.
        mAdapter = new MyPagerAdapter(mViews);
        licaiPager.setAdapter(mAdapter);
        licaiZhong.setOnClickListener(this);
        chuliZhong.setOnClickListener(this);
        yijieQing.setOnClickListener(this);
    }

    @Override
    public void bodymethod() {
        licaiPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case shows that page's label in white, leaves the other two green, and
                // swaps the parent background to the left, middle or right image. Any other
                // position changes nothing.
                switch (position) {
                    case 0:
                        mLayout_Parent.setBackgroundResource(R.mipmap.bg_licai_left);
                        licaiZhong.setTextColor(Color.WHITE);
                        chuliZhong.setTextColor(getResources().getColor(R.color.list_green));
                        yijieQing.setTextColor(getResources().getColor(R.color.list_green));
                        break;
                    case 1:
                        mLayout_Parent.setBackgroundResource(R.mipmap.bg_licai_mid);
                        licaiZhong.setTextColor(getResources().getColor(R.color.list_green));
                        chuliZhong.setTextColor(Color.WHITE);
                        yijieQing.setTextColor(getResources().getColor(R.color.list_green));
                        break;
                    case 2:
                        mLayout_Parent.setBackgroundResource(R.mipmap.bg_licai_right);
                        licaiZhong.setTextColor(getResources().getColor(R.color.list_green));
                        chuliZhong.setTextColor(getResources().getColor(R.color.list_green));
                        yijieQing.setTextColor(Color.WHITE);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // One dialog covers all three requests. Each callback closes it, so the first response to
        // finish closes it while the others may still be loading.
        ToolUtils.showProgressDialog(context);
        // An empty type selects the URL without a type parameter.
        _getLicaiData(1, "");
        _getLicaiData(2, "");
        _getLicaiData(3, "");
    }

    /**
     * Builds a list with no divider that fills its parent, using LinearLayout layout params.
     */
    public ListView getListView() {
        ListView listview = new ListView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        listview.setLayoutParams(lp);
        listview.setDivider(null);
        return listview;
    }

    @Override
    public void onClick(View v) {
        // Clicking a tab label selects page 0, 1 or 2. The page change then triggers the
        // recolouring in onPageSelected.
        switch (v.getId()) {
            case R.id.licai_zhong:
                licaiPager.setCurrentItem(0);
                break;
            case R.id.chuli_zhong:
                licaiPager.setCurrentItem(1);
                break;
            case R.id.yijie_qing:
                licaiPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * mark is both the status query value and the selector for which list receives the results. A
     * value outside 1 to 3 still sends the request, but its items go into no list. limit is
     * Integer.MAX_VALUE (2147483647), so one request asks for all records.
     */
    public void _getLicaiData(final int mark, String type) {
        String uid = PreferenceUtils.getPrefString(context, "uid", "");
        String url;
        if (TextUtils.isEmpty(type)) {
            url = "https://www.lender.example/appapi/user/invest?uid=" + uid + "&status=" + mark + "&limit=" + Integer.MAX_VALUE;
        } else {
            url = "https://www.lender.example/appapi/user/invest?uid=" + uid + "&status=" + mark + "&limit=" + Integer.MAX_VALUE + "&type=" + type;
        }
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolUtils.closeProgressDialog();
                // A network error closes the shared dialog and shows a generic busy message.
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    boolean flag = object.getBoolean("return");
                    if (flag) {
                        JSONArray array = object.getJSONObject("info").getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject ret = array.getJSONObject(i);
                            // investment_time is cut at its first space to keep the part before
                            // it; for example, 'A B' becomes 'A'. Without a space, indexOf returns
                            // -1 and substring throws, which the catch below handles.
                            invest_time = ret.getString("investment_time");
                            int spaceIndex = invest_time.indexOf(" ");
                            invest_time = invest_time.substring(0, spaceIndex);
                            LicaiItem item = new LicaiItem();
                            JSONObject borrowing = ret.getJSONObject("has_one_borrowings");
                            item.setBotype(borrowing.getString("borrowing_category"));
                            item.setTitle(borrowing.getString("borrowing_title"));
                            String isday = borrowing.getString("isday");
                            item.setIsday(isday);
                            // isday '2' shows the period in months: payment_periods is divided by
                            // 30 with integer division, so 90 gives '3个月' and 45 gives '1个月'. Any
                            // other isday shows payment_periods as days; for example, 15 gives
                            // '15天'.
                            if (isday.equals("2")) {
                                isday = "个月";
                                int temp_time = borrowing.getInt("payment_periods");
                                temp_time = temp_time / 30;
                                item.setDay(temp_time + isday);
                            } else {
                                isday = "天";
                                int temp_time = borrowing.getInt("payment_periods");
                                item.setDay(temp_time + isday);
                            }
                            item.setInvestid(ret.getString("id"));
                            item.setLv(borrowing.getString("borrowing_interest_rates"));
                            item.setBoid(borrowing.getString("id"));
                            item.setInid(ret.getString("investment_no"));
                            item.setByamount(ret.getString("investment_amount"));
                            JSONObject gailan = ret.getJSONObject("has_many_receive_pay_details_gailan");
                            String temp_date = gailan.getString("daoqi_time");
                            // An empty daoqi_time gives an empty date label. A non-empty one is
                            // cut at its first space and suffixed with '到期'.
                            if(!TextUtils.isEmpty(temp_date)) {
                            	int index = temp_date.indexOf(" ");
                                temp_date = temp_date.substring(0, index);
                                item.setDate(temp_date + "到期");
                            } else {
                            	 item.setDate("");
                            }
                            item.setLx(gailan.getString("alllixi"));
                            // Each repayment row becomes one MBItem. Waiting rows use the
                            // scheduled date, cut at the space, and the scheduled total; every
                            // other status uses the actual date and amount as received.
                            JSONArray MBArray = ret.getJSONArray("has_many_receive_pay_details");
                            for (int j = 0; j < MBArray.length(); j++) {
                                JSONObject obj = MBArray.getJSONObject(j);
                                MBItem mbItem = new MBItem();
                                String re_mark = obj.getString("receive_status");
                                if (re_mark.equals("BID_DETAILS_WAITING")) {
                                    String re_date = obj.getString("receive_date");
                                    int re_index = re_date.indexOf(" ");
                                    re_date = re_date.substring(0, re_index);
                                    mbItem.setDate(re_date);
                                    mbItem.setAmount(obj.getString("receive_total_amount"));
                                    mbItem.setStauts("待付");
                                } else {
                                    String re_date = obj.getString("real_receive_date");
                                    mbItem.setDate(re_date);
                                    mbItem.setAmount(obj.getString("real_receive_total_amount"));
                                    mbItem.setStauts("已付");
                                }
                                item.mbList.add(mbItem);
                            }
                            // Items are appended and never replace earlier ones, so calling this
                            // again for the same mark adds duplicates.
                            if (mark == 1) {
                                mList1.add(item);
                                mAdp1.setInvest_time(invest_time);
                            } else if (mark == 2) {
                                mList2.add(item);
                                mAdp2.setInvest_time(invest_time);
                            } else if (mark == 3) {
                                mList3.add(item);
                                mAdp3.setInvest_time(invest_time);
                            }
                        }
                        // All three adapters and the pager are refreshed, whichever mark this
                        // response was for.
                        mAdp1.notifyDataSetChanged();
                        mAdp2.notifyDataSetChanged();
                        mAdp3.notifyDataSetChanged();
                        mAdapter.notifyDataSetChanged();

                        ToolUtils.closeProgressDialog();
                    } else {
                        Toast.makeText(context, object.getString("returninfo"), Toast.LENGTH_SHORT).show();
                        ToolUtils.closeProgressDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }
            }
        });
    }

}
