/*
 * Shows one month of calendar entries in a grid along with a running point total. On start it asks
 * the server for the current user's log for today. A successful answer fills the grid and the
 * label driven by the lianxu count, then sends a second request that may add today's score. Both
 * network callbacks share mList, mAdapter, uid and the bound views, and the second request is made
 * only from inside the first one's success path. The point total starts from the intent extra
 * "jifen", and the second request adds the returned score to it.
 */
package application.mxq.com.mxqapplication.find;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.find.adapter.QiandaoAdapter;
import application.mxq.com.mxqapplication.find.data.QiandaoItem;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;
import application.mxq.com.mxqapplication.widget.MyGridView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class QiandaoActivity extends BaseActivity {
    /**
     * Kept as a field so the anonymous network callbacks can pass the activity to Toast and the
     * dialog helpers.
     */
    public Context context = this;
    @Bind(R.id.image_qidan_back)
    ImageView imageQidanBack;
    @Bind(R.id.mark_qidan_label)
    TextView markQidanLabel;
    @Bind(R.id.qiandao_jifen_vaule)
    TextView qiandaoJifenVaule;
    @Bind(R.id.qiandao_fenshu_text)
    TextView qiandaoFenshuText;
    @Bind(R.id.qidan_month_backward)
    ImageView qidanMonthBackward;
    @Bind(R.id.qidan_month_calendar_label)
    TextView qidanMonthCalendarLabel;
    @Bind(R.id.qidan_month_forward)
    ImageView qidanMonthForward;
    @Bind(R.id.qindao_grid)
    MyGridView qindaoGrid;
    @Bind(R.id.btn_qidan_store)
    Button btnQidanStore;
    @Bind(R.id.lianxu_label)
    TextView mLianxu_Label;

    @Bind(R.id.none_qiandao_text)
    TextView mNoneQiandaoText;

    int year;
    int month;
    String uid;
    /**
     * The adapter is built in bodymethod over the same mList instance, so adding to mList and then
     * calling notifyDataSetChanged is how the grid gets its data.
     */
    protected QiandaoAdapter mAdapter;
    protected List<QiandaoItem> mList = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_qindao_note);
        // Binding has to come after setContentView, because the generated binder looks the views
        // up in the layout that was just inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {

    }

    @Override
    public void bodymethod() {
        //日历每列宽度
        int gridWidth = ToolUtils.getWidth(this) / 7 - 5;
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to make the shown month and the one passed
        // to the adapter run from 1 to 12.
        month = calendar.get(Calendar.MONTH) + 1;
        mAdapter = new QiandaoAdapter(context, month, gridWidth, year, mList);
        qindaoGrid.setAdapter(mAdapter);
        qidanMonthCalendarLabel.setText(year + "年" + month + "月");
        // The starting intent has to carry extras with a "jifen" string. Its text later goes
        // through Integer.valueOf when a score is added, so it should be numeric.
        String jifen = getIntent().getExtras().getString("jifen");
        qiandaoJifenVaule.setText(jifen);

        uid = PreferenceUtils.getPrefString(context, "uid", "");
        //获取签到信息
        String Date_str = year + "-" + month + "-" + calendar.get(Calendar.DATE);
        String url = "https://www.shop.example/appapi/integralmall/i/sign-logs/" + uid + "?d=" + Date_str;
        _getQiandaoLogFS(url);
    }

    /**
     * The back arrow and the store button both close the screen, and the rule label opens a
     * dialog. The month arrows are routed here too but match no case.
     */
    @OnClick({R.id.image_qidan_back, R.id.mark_qidan_label, R.id.qidan_month_backward, R.id.qidan_month_forward, R.id.btn_qidan_store})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_qidan_back:
                finish();
                break;
            case R.id.mark_qidan_label:
                ToolUtils.createRuleDialog(context).show();
                break;
            case R.id.btn_qidan_store:
                finish();
                break;
        }
    }

    /**
     * 获取签到列表信息
     *
     * @param url
     */

    public void _getQiandaoLogFS(String url) {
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
                    JSONObject jsonObject = new JSONObject(response);
                    boolean flag = jsonObject.getBoolean("return");
                    if (flag) {
                        String qiandaoJson = jsonObject.getJSONObject("info").getJSONArray("list").toString();
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<QiandaoItem>>() {
                        }.getType();
                        List<QiandaoItem> calendarList = gson.fromJson(qiandaoJson, type);
                        // Entries are appended, not replaced, so calling this method twice would
                        // leave each returned entry in the grid twice.
                        mList.addAll(calendarList);
                        mAdapter.notifyDataSetChanged();

                        //设置签到提示
                        int lianxu = jsonObject.getJSONObject("info").getInt("lianxu");
                        // For a count below a threshold of 10, 20 or 30, the label gives the days
                        // still needed: 7 gives 10 - 7 = 3, and 14 gives 20 - 14 = 6. An exact
                        // threshold shows the bonus message instead. A count of 0 or less, or
                        // above 30, leaves the label as it was.
                        if (lianxu > 0 && lianxu < 10) {
                            int th = 10 - lianxu;
                            mLianxu_Label.setText("连续签到" + lianxu + "天，再签到" + th + "天有惊喜");
                        } else if (lianxu == 10) {
                            mLianxu_Label.setText("连续签到" + lianxu + "天,额外获得10积分");
                        } else if (lianxu > 10 && lianxu < 20) {
                            int th = 20 - lianxu;
                            mLianxu_Label.setText("连续签到" + lianxu + "天，再签到" + th + "天有惊喜");
                        } else if (lianxu == 20) {
                            mLianxu_Label.setText("连续签到" + lianxu + "天,额外获得20积分");
                        } else if (lianxu > 20 && lianxu < 30) {
                            int th = 30 - lianxu;
                            mLianxu_Label.setText("连续签到" + lianxu + "天，再签到" + th + "天有惊喜");
                        } else if (lianxu == 30) {
                            mLianxu_Label.setText("连续签到" + lianxu + "天,额外获得30积分");
                        }

                        String url = "https://www.shop.example/appapi/integralmall/i/signin/" + uid;
                        // The sign-in request is sent only when the log request returned true, so
                        // an error reply stops the chain here.
                        _QiandaoAction(url);
                    } else {
                        Toast.makeText(context, jsonObject.getString("retinfo"), Toast.LENGTH_SHORT).show();
                    }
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
     * Shows no progress dialog of its own and closes the one the log request opened. When the
     * reply's "return" flag is false, the screen is left as it was apart from the status text.
     */
    public void _QiandaoAction(String url) {


        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolUtils.closeProgressDialog();
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean flag = jsonObject.getBoolean("return");
                    if (flag) {
                        String score_str = jsonObject.getJSONObject("info").getString("score");
                        qiandaoFenshuText.setText("+" + score_str);
                        // The adapter flag is set before the refresh, so the grid redraws with it
                        // on.
                        mAdapter.setFlag(true);
                        mAdapter.notifyDataSetChanged();
                        mNoneQiandaoText.setText("签到成功");
                        //更新积分显示
                        String qiandaojifen = qiandaoJifenVaule.getText().toString();
                        // Both strings must hold integers: a shown total of "120" and a score of
                        // "5" become 125. Text that is not a number throws NumberFormatException,
                        // which the catch below handles.
                        int total = Integer.valueOf(qiandaojifen) + Integer.valueOf(score_str);
                        qiandaoJifenVaule.setText("" + total);
                        Toast.makeText(context, "签到成功", Toast.LENGTH_SHORT).show();

                    } else {
                        mNoneQiandaoText.setText("您今天已签到");
                    }
                    ToolUtils.closeProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        });

    }


}
