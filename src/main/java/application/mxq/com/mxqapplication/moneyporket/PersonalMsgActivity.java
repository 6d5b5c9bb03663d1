/*
 * Shows a two-page ViewPager: page 0 holds personal messages and page 1 holds activity-area news,
 * under a tab header whose background and label colours follow the selected page. setContentView
 * binds the views, which bodymethod needs. bodymethod then builds both ListViews and adapters,
 * installs them in the pager and starts two asynchronous GET requests. Each response's info.data
 * array is parsed with Gson and appended to the list its adapter already holds, so
 * notifyDataSetChanged shows the new rows. Only the personal-message request drives a progress
 * dialog and reports parse failures.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.adapter.MyPagerAdapter;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.moneyporket.adapter.MsgAdapter;
import application.mxq.com.mxqapplication.moneyporket.adapter.NewActiveMsgAdapter;
import application.mxq.com.mxqapplication.moneyporket.data.NewMsgItem;
import application.mxq.com.mxqapplication.more.data.FunctionReportItem;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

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

public class PersonalMsgActivity extends BaseActivity {
    @Bind(R.id.msg_personal_text)
    TextView msgPersonalText;
    @Bind(R.id.msg_active_text)
    TextView msgActiveText;
    @Bind(R.id.msg_title_parent)
    LinearLayout msgTitleParent;
    @Bind(R.id.msg_pager)
    ViewPager msgPager;
    protected Context context = this;
    /**
     * The order of pages matters: index 0 is the personal list and index 1 is the activity list,
     * and both onPageSelected and onClick depend on that order.
     */
    protected ArrayList<View> mViews = new ArrayList<View>();
    protected MsgAdapter mPersonalAdapter;
    protected NewActiveMsgAdapter mNewActiveAdapter;
    protected MyPagerAdapter mAdapter;
    protected ListView mPersonalListView;
    protected ListView mActiveListView;
    /**
     * mPersonalAdapter holds this same list instance, so responses append to it rather than
     * replace it.
     */
    protected List<NewMsgItem> mMyMsgList = new ArrayList<>();
    protected List<NewMsgItem> mActiveList = new ArrayList<NewMsgItem>();
    /**
     * This is the backing list of the activity page's adapter, and _getAcData fills it.
     */
    protected List<FunctionReportItem> mFunctionList = new ArrayList<FunctionReportItem>();
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mymsg);
        // This must follow setContentView so the @Bind fields find their views; bodymethod
        // dereferences msgPager and the header views.
        ButterKnife.bind(this);

    }
    @Override
    public void findViewByid() {
        initHead2("个人消息");
    }

    @Override
    public void bodymethod() {
        // Two calls give two distinct ListView instances, because one view cannot be placed in the
        // pager twice.
        mPersonalListView = getListView();
        mActiveListView = getListView();
        mPersonalAdapter = new MsgAdapter(context,mMyMsgList);
        mNewActiveAdapter = new NewActiveMsgAdapter(context, mFunctionList);
        mPersonalListView.setAdapter(mPersonalAdapter);
        mActiveListView.setAdapter(mNewActiveAdapter);
        // The adding order fixes the page indices used by the tab handlers.
        mViews.add(mPersonalListView);
        mViews.add(mActiveListView);
        mAdapter = new MyPagerAdapter(mViews);
        msgPager.setAdapter(mAdapter);
        msgPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected label turns white and the other turns list_green, and the header
                // image changes. Only positions 0 and 1 exist, so no default case is needed.
                switch (position){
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
        String uid =  PreferenceUtils.getPrefString(context, "uid","");
        // This asks for page 1 with a limit of Integer.MAX_VALUE (2147483647), so no later page is
        // ever requested.
        String url = "https://www.moneyapp.example/appapi/user/message?uid=" + uid + "&page=1&limit=" + Integer.MAX_VALUE;
        // The two requests run independently and neither waits for the other; each callback
        // touches only its own list and adapter.
        _getDataFS(url);
        _getAcData();
    }

    /**
     * setCurrentItem to a different page fires onPageSelected, so tapping a label recolours the
     * header the same way swiping does.
     */
    @OnClick({R.id.msg_personal_text, R.id.msg_active_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msg_personal_text:
                msgPager.setCurrentItem(0);
                break;
            case R.id.msg_active_text:
                msgPager.setCurrentItem(1);
                break;

        }
    }
    /**
     * Each call makes a fresh ListView that fills its parent in both directions and has no row
     * dividers.
     */
    public  ListView getListView(){
        ListView listview = new ListView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        listview.setLayoutParams(lp);
        listview.setDivider(null);
        return listview;
    }

    /**
     * 发送个人消息请求
     * @param url
     */
    public void _getDataFS(String url) {
        // Every callback path closes the dialog: on error, on success and on a parse failure.
        ToolUtils.showProgressDialog(context);
        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToolUtils.closeProgressDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            // The response must have the shape {"info":{"data":[...]}}. A missing
                            // key or a body that is not JSON throws into the catch below, which
                            // shows a toast.
                            String body = new JSONObject(response).getJSONObject("info").getJSONArray("data").toString();
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic element type at
                            // runtime, so Gson builds NewMsgItem objects rather than maps.
                            java.lang.reflect.Type type = new TypeToken<ArrayList<NewMsgItem>>() {
                            }.getType();
                            List<NewMsgItem> list = gson.fromJson(body,type);
                            // This appends rather than clears, so a second successful call would
                            // list the same messages twice.
                            mMyMsgList.addAll(list);
                            mPersonalAdapter.notifyDataSetChanged();
                            ToolUtils.closeProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                            ToolUtils.closeProgressDialog();
                        }
                    }
                });
    }

    /**
     * 发送活动专区请求
     */
    public void _getAcData() {
        String url = "https://www.moneyapp.example/appapi/news?type=活动专区";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    String body = new JSONObject(response).getJSONObject("info").getJSONArray("data").toString();
                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<FunctionReportItem>>() {
                    }.getType();
                    List<FunctionReportItem> list = gson.fromJson(body,type);
                    mFunctionList.addAll(list);
                    mNewActiveAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
