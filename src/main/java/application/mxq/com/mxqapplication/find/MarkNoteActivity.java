/*
 * Shows a user's points screen: the available score and three switchable lists of point history,
 * exchanges and lottery draws. The base activity's hooks first set the layout and bind views, then
 * create one adapter per list. After that, bodymethod reads the user id from preferences and fires
 * four asynchronous requests. Each response callback parses JSON into its own list and notifies
 * that list's adapter. onClick swaps which adapter the single ListView shows and restyles the tab
 * row and column headers. The three lists are only ever appended to.
 */
package application.mxq.com.mxqapplication.find;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.find.adapter.DuiHuanAdapter;
import application.mxq.com.mxqapplication.find.adapter.MarkDetailAdapter;
import application.mxq.com.mxqapplication.find.data.ExchangeItem;
import application.mxq.com.mxqapplication.find.data.MarkDetailItem;
import application.mxq.com.mxqapplication.more.ActivityWeb;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class MarkNoteActivity extends BaseActivity {


    @Bind(R.id.image_mark_note_back)
    ImageView imageMarkNoteBack;
    @Bind(R.id.mark_gonglue_label)
    TextView markGonglueLabel;
    @Bind(R.id.mark_availble_label)
    TextView markAvailbleLabel;
    @Bind(R.id.use_mark_text)
    TextView useMarkText;
    @Bind(R.id.mark_note_detail)
    TextView markNoteDetail;
    @Bind(R.id.mark_note_duihuan)
    TextView markNoteDuihuan;
    @Bind(R.id.mark_note_choujiang)
    TextView markNoteChoujiang;
    @Bind(R.id.mark_state1)
    TextView markState1;
    @Bind(R.id.mark_state2)
    TextView markState2;
    @Bind(R.id.mark_state3)
    TextView markState3;
    @Bind(R.id.mark_note_listview)
    ListView markNoteListview;
    @Bind(R.id.mark_stat_parent)
    LinearLayout mLayout_Mark;
    /**
     * The field initializer runs during construction, so context is the activity itself for the
     * adapters, toasts and intents.
     */
    protected Context context = this;
    protected MarkDetailAdapter mMarkDetailAdapter;
    protected DuiHuanAdapter mDuiHuanAdapter;
    protected DuiHuanAdapter mChouJiangAdapter;
    /**
     * Entry mode read from the launching intent; onClick compares it against two fixed codes, and
     * any other value makes the use button do nothing.
     */
    int mark = 0;

    /**
     * These list objects are handed to the adapters in findViewByid and are later filled by the
     * response callbacks with add and addAll, never reassigned.
     */
    protected List<MarkDetailItem> mList = new ArrayList<MarkDetailItem>();
    protected List<ExchangeItem> mExchangeList = new ArrayList<ExchangeItem>();
    protected List<ExchangeItem> mChoujiangList = new ArrayList<ExchangeItem>();


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mark_note);
        // Binding must follow setContentView, since the generated binder looks the ids up in the
        // content just set and throws if one is missing.
        ButterKnife.bind(this);

    }

    /**
     * Uses the bound ListView, so this must run after setContentView; the detail list is the tab
     * shown first.
     */
    @Override
    public void findViewByid() {
        mMarkDetailAdapter = new MarkDetailAdapter(context, mList);
        mDuiHuanAdapter = new DuiHuanAdapter(context, mExchangeList);
        mChouJiangAdapter = new DuiHuanAdapter(context, mChoujiangList);
        markNoteListview.setAdapter(mMarkDetailAdapter);
        //不显示分割线
        markNoteListview.setDivider(null);
    }

    @Override
    public void bodymethod() {
        // The caller must supply an int extra named mark; getInt returns 0 when the key is absent,
        // which matches neither code in onClick.
        mark = getIntent().getExtras().getInt("mark");
        // Reads the saved user id, which every request below embeds.
        final String uid = PreferenceUtils.getPrefString(context, "uid", "");
        final String url = "https://www.points-app.example/appapi/user/integral/score/" + uid;
        // The four requests start back to back and may complete in any order; each callback
        // touches only its own view or list and adapter.
        _getDataFS(url);
        // The limit equals Integer.MAX_VALUE, so page 1 is asked to hold every record and no
        // further pages are requested.
        String markDetail_url = "https://www.points-app.example/appapi/user/integral?uid=" + uid + "&page=1&limit=2147483647";
        _getMarkDetailData(markDetail_url);
        String duiHuan_Url = "https://www.points-app.example/appapi/user/integral/exchange?uid=" + uid + "&page=1&limit=2147483647";
        _getExchangeData(duiHuan_Url);
        Log.e("duihua_url", duiHuan_Url);
        String chouJinag_url = "https://www.points-app.example/appapi/user/integral/lottery?uid=" + uid + "&page=1&limit=2147483647";
        _getChoujiangData(chouJinag_url);
        Log.e("chouJinag_url", chouJinag_url);
    }

    /**
     * Fetches the score for the header label; on a failed request or an unparsable body the label
     * keeps whatever text it already had.
     */
    public void _getDataFS(String url) {

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A response like {"info":{"score":"120"}} puts the label's prefix on one line
                    // and 120 on the next.
                    markAvailbleLabel.setText("可用积分" + "\n" + object.getJSONObject("info").getString("score"));
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    public void _getMarkDetailData(String url) {
        // Only this request shows the progress dialog, so every path out of the callback closes
        // it: the error path, the success path and the parse-failure path.
        ToolUtils.showProgressDialog(context);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolUtils.closeProgressDialog();
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    String json = obj.getJSONObject("info").getJSONArray("data").toString();
                    Gson gson = new Gson();
                    Type lt = new TypeToken<ArrayList<MarkDetailItem>>() {
                    }.getType();
                    // The TypeToken keeps the generic element type, so Gson builds MarkDetailItem
                    // objects instead of untyped maps.
                    List<MarkDetailItem> list = gson.fromJson(json, lt);
                    // Appends rather than replaces; an empty data array adds nothing and the
                    // dialog is still closed.
                    mList.addAll(list);
                    mMarkDetailAdapter.notifyDataSetChanged();
                    ToolUtils.closeProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A missing key, a wrong type or a Gson mismatch lands here with mList
                    // unchanged, because addAll runs only after parsing succeeds.
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }


            }
        });
    }

    //兑换
    public void _getExchangeData(String url) {
        // This callback fills mExchangeList and notifies its adapter, which the tab may already
        // show. The tab's onClick branch calls notifyDataSetChanged too when it is shown.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            // Expects info.data to be an array of records, each holding created_at, good_obj,
            // has_one_integral_logs with a score, and status.
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray array = obj.getJSONObject("info").getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        ExchangeItem item = new ExchangeItem();
                        String happenTime = object.getString("created_at");
                        item.setHappenTime(happenTime);
                        // good_obj is read as a string and then parsed a second time into its own
                        // object.
                        JSONObject object_good = new JSONObject(object.getString("good_obj"));
                        String goodTitle = object_good.getString("title");
                        item.setTitle(goodTitle);
                        // Unlike good_obj, the log entry is read directly as a nested object; its
                        // score becomes the item's content.
                        JSONObject object_log = object.getJSONObject("has_one_integral_logs");
                        String changeAmount = object_log.getString("score");
                        item.setContent(changeAmount);
                        String status = object.getString("status");
                        // Maps the status code to one of three labels: "1" gives the first, "2"
                        // the second, and "0" or any other value the fallback; a missing status
                        // key throws and ends the loop.
                        if (status.equals("1")) {
                            status = "已发放";
                        } else if (status.equals("2")) {
                            status = "待处理";
                        } else {
                            status = "未知";
                        }
                        item.setYue(status);
                        // Items are added one at a time, so if record 3 of 5 throws, records 1 and
                        // 2 stay in the list while notifyDataSetChanged is skipped for that call.
                        mExchangeList.add(item);
                    }
                    mDuiHuanAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    //抽奖
    public void _getChoujiangData(String url) {
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray array = obj.getJSONObject("info").getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        ExchangeItem item = new ExchangeItem();
                        String happenTime = object.getString("created_at");
                        item.setHappenTime(happenTime);

                        // Same record layout as the exchange list, except that the title comes
                        // from prize_obj, which is also parsed from its string form.
                        JSONObject object_prize = new JSONObject(object.getString("prize_obj"));
                        String goodTitle = object_prize.getString("title");
                        item.setTitle(goodTitle);


                        JSONObject object_log = object.getJSONObject("has_one_integral_logs");
                        String changeAmount = object_log.getString("score");
                        item.setContent(changeAmount);
                        String status = object.getString("status");
                        if (status.equals("1")) {
                            status = "已发放";
                        } else if (status.equals("2")) {
                            status = "待处理";
                        } else {
                            status = "未知";
                        }
                        item.setYue(status);
                        mChoujiangList.add(item);
                    }
                    // Notifies only the lottery adapter; the list view shows the change only while
                    // that adapter is the one set on it.
                    mChouJiangAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Handles all six clickable views wired by the generated binder; the available-score label is
     * not in the set.
     */
    @OnClick({R.id.image_mark_note_back, R.id.mark_gonglue_label, R.id.use_mark_text, R.id.mark_note_detail, R.id.mark_note_duihuan, R.id.mark_note_choujiang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_mark_note_back:
                finish();
                break;
            case R.id.mark_gonglue_label:
                Intent intent = new Intent(context, ActivityWeb.class);
                intent.putExtra("title", "积分攻略");
                intent.putExtra("url", "https://www.points-app.example/html/app/jifengongl.html");
                startActivity(intent);
                break;
            case R.id.use_mark_text:
                // The two fixed entry codes choose between closing this screen and opening the
                // points store; any other value leaves the click with no effect.
                if (mark == 10086) {
                    finish();
                } else if (mark == 10050) {
                    startActivity(new Intent(context, JiFenStoreActivity.class));
                }
                break;
            case R.id.mark_note_detail:
                // Each tab branch sets the background image that marks its position, turns its own
                // title white and the other two green, then relabels the three column headers to
                // match that adapter's rows.
                mLayout_Mark.setBackgroundResource(R.mipmap.bg_licai_left);
                markNoteDetail.setTextColor(Color.WHITE);
                markNoteDuihuan.setTextColor(getResources().getColor(R.color.list_green));
                markNoteChoujiang.setTextColor(getResources().getColor(R.color.list_green));
                markState1.setText("积分");
                markState2.setText("行为");
                markState3.setText("余额");
                // No notify call is needed when switching back, since setAdapter makes the list
                // view read the adapter's current contents.
                markNoteListview.setAdapter(mMarkDetailAdapter);
                break;
            case R.id.mark_note_duihuan:
                markNoteDetail.setTextColor(getResources().getColor(R.color.list_green));
                mLayout_Mark.setBackgroundResource(R.mipmap.bg_licai_mid);
                markNoteDuihuan.setTextColor(Color.WHITE);
                markNoteChoujiang.setTextColor(getResources().getColor(R.color.list_green));
                markState1.setText("商品");
                markState2.setText("积分");
                markState3.setText("状态");
                markNoteListview.setAdapter(mDuiHuanAdapter);
                // The adapter is set again, so the list is refreshed when the tab appears.
                mDuiHuanAdapter.notifyDataSetChanged();
                break;
            case R.id.mark_note_choujiang:
                markNoteDetail.setTextColor(getResources().getColor(R.color.list_green));
                markNoteDuihuan.setTextColor(getResources().getColor(R.color.list_green));
                mLayout_Mark.setBackgroundResource(R.mipmap.bg_licai_right);
                markNoteChoujiang.setTextColor(Color.WHITE);
                markState1.setText("商品");
                markState2.setText("积分");
                markState3.setText("状态");
                // Reuses DuiHuanAdapter from the exchange tab, so the column headers match; only
                // the backing list differs.
                markNoteListview.setAdapter(mChouJiangAdapter);
                mChouJiangAdapter.notifyDataSetChanged();

                break;

        }
    }
}
