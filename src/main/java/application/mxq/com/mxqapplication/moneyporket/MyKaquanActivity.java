/*
 * Shows QuanItem lists for three statuses in a three-page ViewPager, with one ListView and one
 * KaquanAdapter per page and tab labels above it. setContentView binds the views, findViewByid
 * builds the pages and adapters, and bodymethod wires the page-change recoloring and starts one
 * request per status. The adapters must exist before those responses arrive, because each response
 * appends to its list and notifies the matching adapter. Tapping a label moves the pager, and any
 * page change recolors the labels and swaps the strip background.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Context;
import android.content.Intent;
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
import application.mxq.com.mxqapplication.moneyporket.adapter.KaquanAdapter;
import application.mxq.com.mxqapplication.moneyporket.data.QuanItem;
import application.mxq.com.mxqapplication.more.ActivityWeb;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyKaquanActivity extends BaseActivity {
    /**
     * Initialized to the activity itself when the instance is constructed. Used for every list
     * view, adapter, intent and preference read below.
     */
    protected Context context = this;
    @Bind(R.id.licai_zhong)
    TextView licaiZhong;
    @Bind(R.id.chuli_zhong)
    TextView chuliZhong;
    @Bind(R.id.yijie_qing)
    TextView yijieQing;
    @Bind(R.id.licai_pager)
    ViewPager licaiPager;

    /**
     * The order of views here fixes the tab indices: 0 holds the "" status list, 1 holds used and
     * 2 holds lose, matching onClick and onPageSelected.
     */
    ArrayList<View> mViews = new ArrayList<>();

    protected MyPagerAdapter mAdp;
    protected ListView mListView1;
    protected ListView mListView2;
    protected ListView mListView3;
    protected KaquanAdapter mAdapter1;
    protected KaquanAdapter mAdapter2;
    protected KaquanAdapter mAdapter3;
    /**
     * Each list is handed to its adapter in findViewByid. Only _getDataFS appends to it, and it
     * then notifies that adapter.
     */
    protected List<QuanItem> mList1 = new ArrayList<>();
    protected List<QuanItem> mList2 = new ArrayList<>();
    protected List<QuanItem> mList3 = new ArrayList<>();
    @Bind(R.id.licai_stat_parent)
    LinearLayout mLayout_Parent;

    @Override
    public void setContentView() {
        // ButterKnife.bind must follow setContentView, because it looks up the bound views in the
        // content just set. findViewByid relies on those views being non-null.
        setContentView(R.layout.activity_licai);
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        // The header action opens ActivityWeb with a title extra and a url extra for the
        // explanation page.
        initHead3("我的卡券", "卡券说明", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActivityWeb.class);
                intent.putExtra("title", "卡券说明");
                intent.putExtra("url", "http://www.finance.example/html/app/kaquanshuom.html");
                startActivity(intent);
            }
        });
        licaiZhong.setText("未使用");
        chuliZhong.setText("已使用");
        yijieQing.setText("已过期");
        // Three separate ListView instances are needed because a view can have only one parent, so
        // each pager page needs its own.
        mListView1 = getListView();
        mListView2 = getListView();
        mListView3 = getListView();

        mAdapter1 = new KaquanAdapter(context, mList1);
        mAdapter2 = new KaquanAdapter(context, mList2);
        mAdapter3 = new KaquanAdapter(context, mList3);

        mListView1.setAdapter(mAdapter1);
        mListView2.setAdapter(mAdapter2);
        mListView3.setAdapter(mAdapter3);

        mViews.add(mListView1);
        mViews.add(mListView2);
        mViews.add(mListView3);
        mAdp = new MyPagerAdapter(mViews);
        licaiPager.setAdapter(mAdp);
    }

    /**
     * Builds one pager page: a ListView that fills its parent in both directions, with no divider
     * between items.
     */
    public ListView getListView() {
        ListView listview = new ListView(context);
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listview.setLayoutParams(lp);
        listview.setDivider(null);
        return listview;
    }

    @Override
    public void bodymethod() {

        licaiPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting page 1, for example, sets the middle background, turns chuliZhong
                // white and turns the other two labels list_green. Every case recolors all three
                // labels, so no label keeps an earlier highlight.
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
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The three requests run independently and may finish in any order. Each response is
        // routed by its own captured status, not by the order of arrival.
        _getDataFS("");

        _getDataFS("used");

        _getDataFS("lose");

    }

    /**
     * @param stutas "" (unused) || used || lose
     */
    public void _getDataFS(final String stutas) {
        // page=1 with limit Integer.MAX_VALUE asks for every item in one page. The empty status
        // sends "status=" with no value, and with no stored uid the request still goes out with an
        // empty uid.
        String uid = PreferenceUtils.getPrefString(context, "uid", "");
        String url = "https://www.finance.example/appapi/user/ticket?uid=" + uid
                + "&status=" + stutas + "&page=1&limit=" + Integer.MAX_VALUE;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONObject info = object.getJSONObject("info");
                    // A missing "info" or "data" throws into the catch, which says so, and leaves that page empty.
                    String array = info.getJSONArray("data").toString();
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic type ArrayList<QuanItem>
                    // at runtime, which Gson needs to build QuanItem elements.
                    Type lt = new TypeToken<ArrayList<QuanItem>>() {
                    }.getType();
                    List<QuanItem> list = gson.fromJson(array, lt);
                    // addAll appends without clearing, so a second call for the same status would
                    // list its items twice. A status other than the three shown is parsed and then
                    // dropped.
                    if (stutas.equals("")) {//未使用
                        mList1.addAll(list);
                        mAdapter1.notifyDataSetChanged();
                    } else if (stutas.equals("used")) {//已使用
                        mList2.addAll(list);
                        mAdapter2.notifyDataSetChanged();
                    } else if (stutas.equals("lose")) {//已过期
                        mList3.addAll(list);
                        mAdapter3.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Bad JSON and missing keys both land here, so the user sees one generic
                    // parse-failure message.
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reached through the binder's listeners. setCurrentItem switches the page, and the
     * page-selection callback then updates the tab colors.
     */
    @OnClick({R.id.licai_zhong, R.id.chuli_zhong, R.id.yijie_qing})
    public void onClick(View view) {
        switch (view.getId()) {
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
}
