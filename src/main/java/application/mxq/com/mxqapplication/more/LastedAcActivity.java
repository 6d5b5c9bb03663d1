/*
 * Shows two pages of news lists, official announcements and operation reports, in a swipeable
 * pager with two tab labels above it. bodymethod builds one ListView per page, attaches an adapter
 * over each shared item list, and starts one network request per page. Each response is parsed
 * into FunctionReportItem objects, appended to the matching list, and that list's adapter is
 * notified. Tapping a tab label moves the pager, and every page change restyles the tabs and the
 * title background, so labels and pager stay in step.
 */
package application.mxq.com.mxqapplication.more;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.adapter.MyPagerAdapter;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.more.adapter.FuncitonAdapter;
import application.mxq.com.mxqapplication.more.adapter.OfficalAdapter;
import application.mxq.com.mxqapplication.more.data.FunctionReportItem;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LastedAcActivity extends BaseActivity {
    /**
     * Kept as a field so the anonymous listeners and callbacks can pass the activity as a Context.
     */
    protected Context context = this;
    protected MyPagerAdapter mAdapter;
    @Bind(R.id.msg_personal_text)
    TextView msgPersonalText;
    @Bind(R.id.msg_active_text)
    TextView msgActiveText;
    @Bind(R.id.msg_pager)
    ViewPager msgPager;
    @Bind(R.id.msg_title_parent)
    LinearLayout msgTitleParent;

    protected ListView mOfficalListView;
    protected ListView mFunctionListView;
    protected OfficalAdapter mOfficalAdapter;
    protected FuncitonAdapter mFunctionAdapter;
    /**
     * Pages in insertion order: index 0 is the announcement list, index 1 the report list; onClick
     * and onPageSelected depend on this order.
     */
    protected ArrayList<View> mViews = new ArrayList<>();
    /**
     * These list objects are passed to the adapters in bodymethod and later appended to in
     * _getMsgData, before notifyDataSetChanged.
     */
    protected List<FunctionReportItem> mAcList = new ArrayList<>();
    protected List<FunctionReportItem> mFunctionList = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mymsg);
        // Must follow the layout call, since the @Bind ids are looked up in the view tree it
        // creates.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("最新动态");

    }

    @Override
    public void bodymethod() {
        // Label texts are set in code and pair with the page order: first label to page 0, second
        // to page 1.
        msgPersonalText.setText("官方公告");
        msgActiveText.setText("运营报告");

        // Two separate ListView instances, so each page owns its own scroll state and adapter.
        mOfficalListView = getListView();
        mFunctionListView = getListView();
        mOfficalAdapter = new OfficalAdapter(context, mAcList);
        mFunctionAdapter = new FuncitonAdapter(context, mFunctionList);
        mOfficalListView.setAdapter(mOfficalAdapter);
        mFunctionListView.setAdapter(mFunctionAdapter);
        mViews.add(mOfficalListView);
        mViews.add(mFunctionListView);
        mAdapter = new MyPagerAdapter(mViews);
        msgPager.setAdapter(mAdapter);
        msgPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The pager holds exactly two pages, so only 0 and 1 occur; each case colors the
                // selected label white and the other green and swaps the title background image.
                switch (position) {
                    case 0:
                        msgTitleParent.setBackgroundResource(R.mipmap.bg_msg_change1);
                        msgPersonalText.setTextColor(Color.WHITE);
                        msgActiveText.setTextColor(getResources().getColor(R.color.list_green));
                        break;
                    case 1:
                        msgTitleParent.setBackgroundResource(R.mipmap.bg_msg_chang2);
                        msgActiveText.setTextColor(Color.WHITE);
                        msgPersonalText.setTextColor(getResources().getColor(R.color.list_green));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The two requests run independently and may finish in either order; each one fills only
        // its own list, so the order has no effect.
        _getMsgData("最新公告");
        _getMsgData("运营报告app");
    }

    public ListView getListView() {
        ListView listview;
        listview = new ListView(context);
        // LinearLayout.LayoutParams with MATCH_PARENT in both directions makes each list fill its
        // pager page.
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listview.setLayoutParams(lp);
        // A null divider removes the separator lines between list rows.
        listview.setDivider(null);
        return listview;
    }

    @OnClick({R.id.msg_personal_text, R.id.msg_active_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msg_personal_text:
                // Changing the current item makes the pager call onPageSelected, which restyles
                // the tabs, so a tap and a swipe give the same look.
                msgPager.setCurrentItem(0);
                break;
            case R.id.msg_active_text:
                msgPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * type is appended as is to the type query parameter and also selects the list that receives the
     * result. A value matching neither string is fetched but its items are dropped.
     */
    public void _getMsgData(final String type) {
        String url = "https://www.app-host.example/appapi/news?type=" + type;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                // The response must look like {"info":{"data":[...]}}; a missing key or bad JSON
                // throws, the catch logs it, and both lists stay unchanged.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject info = jsonObject.getJSONObject("info");
                    JSONArray data = info.getJSONArray("data");
                    String da = data.toString();
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds FunctionReportItem objects instead of plain maps.
                    Type listType = new TypeToken<ArrayList<FunctionReportItem>>() {
                    }.getType();
                    List<FunctionReportItem> fromJson = gson.fromJson(da, listType);
                    if (type.equals("最新公告")) {
                        // Items are appended, not replaced, so calling _getMsgData twice with the
                        // same type shows each item twice.
                        mAcList.addAll(fromJson);
                        mOfficalAdapter.notifyDataSetChanged();
                    } else if (type.equals("运营报告app")) {
                        mFunctionList.addAll(fromJson);
                        mFunctionAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }
}
