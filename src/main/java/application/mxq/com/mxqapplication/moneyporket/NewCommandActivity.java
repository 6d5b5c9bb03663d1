/*
 * Shows the invite-friends screen with the invitee count, their total and annualised investment,
 * and a list of invitees, and lets the user share a referral link built from the stored uid.
 * setContentView inflates the layout and binds the views, and bodymethod uses those views, so it
 * must run afterwards. bodymethod gives the adapter the shared mList and starts one asynchronous
 * request. The response callback fills the totals, appends the parsed invitees to mList and
 * switches between the list and an empty-state image.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.moneyporket.adapter.InvitedAdapter;
import application.mxq.com.mxqapplication.moneyporket.data.InvitedItem;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;
import application.mxq.com.mxqapplication.widget.CircleTextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewCommandActivity extends BaseActivity {

    /**
     * This keeps a reference to the activity, because inside the anonymous callback below `this`
     * would mean the callback.
     */
    protected Context context = this;

    @Bind(R.id.btn_invite_friend)
    Button btnInviteFriend;

    @Bind(R.id.had_invited_count_value)
    CircleTextView hadInvitedCountValue;

    @Bind(R.id.had_total_invest_vaule)
    CircleTextView hadTotalInvestVaule;

    @Bind(R.id.had_year_total_invest_vaule)//累计年化投资金额
            TextView mTotal_Year_money;

    @Bind(R.id.invited_listview)
    ListView invitedListview;

    /**
     * The adapter holds this same list object, so appending to it and then calling
     * notifyDataSetChanged refreshes the ListView. Entries are only appended here and never
     * cleared.
     */
    protected List<InvitedItem> mList = new ArrayList<InvitedItem>();
    protected InvitedAdapter mAdapter;

    @Bind(R.id.no_note_image)
    ImageView mNoImage;

    @Override
    public void setContentView() {
        // Binding must follow inflation, since ButterKnife looks the required views up in the
        // content just set.
        setContentView(R.layout.activity_new_command);
        ButterKnife.bind(this);
    }


    @Override
    public void findViewByid() {
        // Sets the header title text.
        initHead2("邀请好友");
    }

    @Override
    public void bodymethod() {

        mAdapter = new InvitedAdapter(context, mList);
        invitedListview.setAdapter(mAdapter);

        _getInvitedData();
    }


    @OnClick(R.id.btn_invite_friend)
    public void onClick() {
        showShare();
    }

    private void showShare() {
        // The uid comes from preferences and defaults to an empty string, so with no stored uid
        // the link ends with "uid=" and nothing after it.
        String share_url = "https://www.wallet.example/reg?uid=" + PreferenceUtils.getPrefString(context, "uid", "");
        Log.e("share_url", share_url);
        // The SDK is initialised before the OnekeyShare is built and shown.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle("18888元体验金送送送，快跟我来领！");
        oks.setTitleUrl(share_url);
        oks.setText("你和有钱人的距离只差一个二维码");
        oks.setImageUrl("http://www.wallet.example/images/app/aas.png");
        oks.setUrl(share_url);
        oks.setComment("你与有钱人之间只差一步，快来看看");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(share_url);
// 启动分享GUI
        oks.show(this);
    }

    /**
     * Shows a progress dialog and then fetches the invitation summary. The top parameter is the
     * largest int, 2147483647, written into the query string.
     */
    public void _getInvitedData() {
        ToolUtils.showProgressDialog(context);
        String uid = PreferenceUtils.getPrefString(context, "uid", "");

        String url = "https://www.wallet.example/appapi/user/invite/show?uid="
                + uid + "&top=" + Integer.MAX_VALUE;

        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network error only the dialog is closed; no message is shown.
                        ToolUtils.closeProgressDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            // A body that is not JSON, or that lacks return, sum, amount, nianhua
                            // or list, throws here or below; the catch then says so and closes the dialog.
                            JSONObject object = new JSONObject(response);
                            ToolUtils.closeProgressDialog();
                            // The "return" flag chooses between filling the views and toasting the
                            // server's returninfo.
                            boolean flag = object.getBoolean("return");
                            ToolUtils.closeProgressDialog();
                            if (flag) {

                                hadInvitedCountValue.setText(object.getString("sum"));
                                hadTotalInvestVaule.setText("￥" + object.getString("amount"));
                                mTotal_Year_money.setText("￥" + object.getString("nianhua"));
                                // The list array is turned back into a string so Gson can parse
                                // it. The TypeToken supplies ArrayList<InvitedItem> as the target
                                // type, which a plain class literal cannot express.
                                String array = object.getJSONArray("list").toString();
                                Gson gson = new Gson();
                                Type lt = new TypeToken<ArrayList<InvitedItem>>() {
                                }.getType();
                                List<InvitedItem> list = gson.fromJson(array, lt);
                                mList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                                // This checks the whole accumulated list. For example, an empty
                                // "list" on the first load leaves size 0, so the image is shown
                                // and the ListView is hidden.
                                if (mList.size() == 0)
                                {
                                    mNoImage.setVisibility(View.VISIBLE);
                                    invitedListview.setVisibility(View.GONE);
                                }
                                else
                                {
                                    mNoImage.setVisibility(View.GONE);
                                    invitedListview.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // If returninfo is absent, getString throws and the catch below
                                // shows the parse-failure toast instead.
                                Toast.makeText(context,
                                        object.getString("returninfo"),
                                        Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // This shows the parse-failure toast and closes the dialog, in case
                            // the exception came before the closes above.
                            Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                            ToolUtils.closeProgressDialog();
                        }
                    }

                });
    }
}
