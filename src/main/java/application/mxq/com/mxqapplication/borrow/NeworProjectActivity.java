/*
 * Shows one trial investment project: fixed labels and progress-ring styling are set first, then
 * project data is fetched asynchronously and written into the views. setContentView must bind the
 * views before bodymethod touches them. The response callback writes status and mItem, and the
 * invest button's click handler reads them. Until a response with a true status arrives, taps do
 * nothing. A scroll listener swaps between a summary set of layouts and a detail set, based on how
 * far the user has scrolled.
 */
package application.mxq.com.mxqapplication.borrow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.borrow.data.NeworItem;
import application.mxq.com.mxqapplication.loginandregister.LoginUsernameActivity;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;
import application.mxq.com.mxqapplication.widget.RoundProgressBar;
import application.mxq.com.mxqapplication.widget.TimerTextView;
import application.mxq.com.mxqapplication.widget.UserDefineScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class NeworProjectActivity extends BaseActivity {

    /**
     * Kept as a field so the anonymous listeners and callbacks can refer to the activity; inside
     * them, this would mean the listener object.
     */
    protected Context context = this;



    /**
     * False until onResponse copies the JSON status into it; the invest button checks it on every
     * tap.
     */
    boolean status = false;

    @Bind(R.id.project_detail_rate)
    TextView pdRate;
    @Bind(R.id.pd_title)
            TextView pdTitle;
    @Bind(R.id.pd_progressbar)
    RoundProgressBar pdProgressbar;
    @Bind(R.id.yugao_time)
    TimerTextView yugaoTime;
    @Bind(R.id.none_text1)
    TextView noneText1;
    @Bind(R.id.pd_money_total)
    TextView pdMoneyTotal;
    @Bind(R.id.pd_money_yitou)
    TextView pdMoneyYitou;
    @Bind(R.id.none_pd_layout)
    LinearLayout nonePdLayout;
    @Bind(R.id.project_deadline)
    TextView projectDeadline;
    @Bind(R.id.pd_layout_mid)
    LinearLayout pdLayoutMid;
    @Bind(R.id.pd_layout_top)
    RelativeLayout pdLayoutTop;
    @Bind(R.id.layout_newor_biao)
    LinearLayout projectDataParent;
    @Bind(R.id.btn_toubiao_now)
    Button btnToubiaoNow;
    @Bind(R.id.pd_parent_scroll)
    UserDefineScrollView pdParentScroll;
    @Bind(R.id.pd_foot_part1)
    RelativeLayout pdFootPart1;
    @Bind(R.id.pd_foot_part2)
    RelativeLayout pdFootPart2;
    @Bind(R.id.layout_kaibiao_time)
    RelativeLayout mLayoutKaibiao;
    @Bind(R.id.none_detail_line)
    View mNoneLine;

    @Bind(R.id.project_protect_label)
    TextView mProtected_Kind_Content;

    @Bind(R.id.payment_kind)
    TextView mPayment_Kind_Label;

    @Bind(R.id.protected_kind_title)
    TextView mProtected_Title;

    @Bind(R.id.money_protected_tip)
    TextView mProtected_Tip;

    /**
     * Null until a response parses successfully. It is sent whole to NeworToubiaoActivity as the
     * "item" extra.
     */
    protected NeworItem mItem;

    @Override
    public void setContentView() {
        // Binding has to follow setContentView, because the views are looked up in the layout just
        // inflated.
        setContentView(R.layout.activity_project_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("项目详情");
    }

    @Override
    public void bodymethod() {

        // These two views are hidden unconditionally and nothing later in the class shows them
        // again.
        mLayoutKaibiao.setVisibility(View.GONE);
        mNoneLine.setVisibility(View.GONE);


        // These four labels are fixed text and are never overwritten by server data.
        mProtected_Title.setText("回款说明");
        mProtected_Kind_Content.setText("投资到期收回体验金,收益为收益金");
        mPayment_Kind_Label.setText("按日计息，到期还本");
        mProtected_Tip.setText("本项目为虚拟项目，供新手体验投资流程");

        // Colors are parsed from hex strings; parseColor throws on a malformed value, so these
        // literals must stay valid.
        pdProgressbar.setCricleColor(Color.parseColor("#9c9c9c"));
        pdProgressbar.setCricleProgressColor(Color.parseColor("#02c696"));
        pdProgressbar.setRoundWidth(10);
        pdProgressbar.setTextSize(60);
        pdProgressbar.setTextColor(Color.parseColor("#02c696"));
        pdProgressbar.IsDrawInsideCircle(false);
        pdProgressbar.setDrawSmallCircle(false);
        pdProgressbar.setSmallCircleColor("#4B89DC");

        // Switch between the summary view and the detail view depending on scroll direction
        pdParentScroll.setOnScrollDirectionListener(new UserDefineScrollView.onScrollDirectionListener() {
            @Override
            public void onScrollUp(float y) {
                // Only scrolls of at least 200 switch views: y = 250 shows the detail layout and
                // the second footer, while y = 150 changes nothing.
                if (y >= 200) {
                    pdLayoutTop.setVisibility(View.GONE);
                    pdLayoutMid.setVisibility(View.GONE);
                    projectDataParent.setVisibility(View.VISIBLE);
                    pdFootPart1.setVisibility(View.GONE);
                    pdFootPart2.setVisibility(View.VISIBLE);

                }
            }


            @Override
            public void onScrollDown(float y) {
                // This mirrors the threshold above, so y = -300 restores the top, middle and first
                // footer; the gap between -200 and 200 leaves the current view in place.
                if (y <= -200) {
                    pdLayoutTop.setVisibility(View.VISIBLE);
                    pdLayoutMid.setVisibility(View.VISIBLE);
                    projectDataParent.setVisibility(View.GONE);
                    pdFootPart1.setVisibility(View.VISIBLE);
                    pdFootPart2.setVisibility(View.GONE);

                }
            }

            @Override
            public void OnScrolling(float y) {
            }
        });


        // The request is started before the click listener is attached, but its response always
        // arrives asynchronously, so status is still false during setup.
        _getDataFS("https://www.lender.example/appapi/invest/tiyan");

        btnToubiaoNow.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 // While status is false, whether because no response
                                                 // has arrived, the request failed or the server
                                                 // reported false, taps are ignored silently.
                                                 if (status) {
                                                     // A missing uid preference defaults to "", so absent
                                                     // and empty both count as logged out.
                                                     if (PreferenceUtils.getPrefString(context, "uid", "").equals("")) {
                                                         Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                                                         Intent i = new Intent(context, LoginUsernameActivity.class);
                                                         // The activity finishes before launching login, so
                                                         // it is no longer on the back stack afterwards.
                                                         NeworProjectActivity.this.finish();
                                                         startActivity(i);
                                                     } else {
                                                         Intent i = new Intent(context, NeworToubiaoActivity.class);
                                                         i.putExtra("item", mItem);
                                                         startActivity(i);
                                                     }
                                                 }
                                             }
                                         }
        );


    }


    /**
     * Shows a progress dialog, then issues an asynchronous GET whose callbacks fill the views and
     * set status and mItem.
     */
    public void _getDataFS(String url) {
        // The dialog is closed in onError, at the end of a successful parse and when the parse fails.
        ToolUtils.showProgressDialog(context);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolUtils.closeProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                // Any missing key or type mismatch throws and jumps to the catch block, and views
                // already set before the failure keep their new text.
                try {
                    JSONObject object = new JSONObject(response);
                    JSONObject data = object.getJSONObject("list");
                    pdRate.setText(data.getString("lv"));
                    projectDeadline.setText(data.getString("day"));
                    // For example, totalamount 10000 and buyamount 2500 give result 7500.0, shown
                    // as "7500.0元" next to "/10000.0元"; Double's toString always keeps the decimal
                    // part.
                    Double bounght =data.getDouble("buyamount");
                    Double total_money =data.getDouble("totalamount");
                    Double result =total_money-bounght ;
                    pdMoneyYitou.setText(result+ "元");
                    pdMoneyTotal.setText("/" + total_money+"元");
                    pdTitle.setText(data.getString("title"));
                    pdProgressbar.setProgress(data.getInt("progress"));
                    // Status is read from the same "list" object and decides whether the invest
                    // button acts.
                    status = data.getBoolean("status");
                    Gson gson = new Gson();
                    // The TypeToken gives Gson NeworItem's type, and Gson fills its fields from
                    // the same JSON object by matching key names.
                    Type itemType = new TypeToken<NeworItem>(){}.getType();
                    mItem = gson.fromJson(data.toString(), itemType);
                    ToolUtils.closeProgressDialog();
                } catch (Exception e) {
                    // Parsing errors are only logged and shown as a toast, and the dialog is still
                    // closed so the screen doesn't stay blocked.
                    e.printStackTrace();
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }
            }
        });
    }




}
