/*
 * An invite-friends screen: it shows a QR image of the user's referral link, loads the people the
 * user invited together with point and cash totals, and offers sharing or a separate screen.
 * bodymethod builds the image, wires a scroll listener that swaps two header layouts, attaches the
 * adapter and starts _getInvitedData. That request parses the server's JSON into InvitedPeopleItem
 * objects and appends them to mList, which the adapter shares, then refreshes the list. Clicks
 * from three views all arrive in onClick, and the invite button either opens NewCommandActivity or
 * calls showShare, depending on the stored username.
 */
package application.mxq.com.mxqapplication.find;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.find.adapter.InvitedPeopleAdapter;
import application.mxq.com.mxqapplication.find.data.InvitedPeopleItem;
import application.mxq.com.mxqapplication.loginandregister.LoginUsernameActivity;
import application.mxq.com.mxqapplication.moneyporket.NewCommandActivity;
import application.mxq.com.mxqapplication.more.ActivityWeb;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;
import application.mxq.com.mxqapplication.widget.MyListView;
import application.mxq.com.mxqapplication.widget.UserDefineScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewInvitedActivity extends BaseActivity {
    /**
     * Built over mList, so items appended to mList appear once notifyDataSetChanged is called.
     */
    protected InvitedPeopleAdapter mAdapter;
    /**
     * Set to this activity when the instance is created; used for preferences, toasts, dialogs and
     * intents.
     */
    protected Context context=this;

    @Bind(R.id.new_invited_back)
    ImageView newInvitedBack;
    @Bind(R.id.invited_rule_label)
    TextView invitedRuleLabel;
    @Bind(R.id.image_qrc)
    ImageView imageQrc;
    @Bind(R.id.btn_new_invited_friend)
    Button btnNewInvitedFriend;
    @Bind(R.id.invited_parent_scroll)
    UserDefineScrollView mScrollView;
    @Bind(R.id.layout_invited_data)
    LinearLayout mLayout_Invited_Data;

    @Bind(R.id.layout_invited_data_first)
    RelativeLayout mLayout_Data_first;
    @Bind(R.id.invited_people_count)
    TextView invitedPeopleCount;
    @Bind(R.id.invited_jifen_gift)
    TextView invitedJifenGift;
    @Bind(R.id.invited_cash_gift)
    TextView invitedCashGift;
    @Bind(R.id.invited_people_listview)
    MyListView invitedPeopleListview;
    /**
     * Filled only by appending in the response callback of _getInvitedData.
     */
    protected List<InvitedPeopleItem> mList=new ArrayList<>();



    @Override
    public void setContentView() {
        setContentView(R.layout.activity_new_invite);
        // Must follow setContentView, because the binder looks up views that exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
    }

    /**
     * Left empty because ButterKnife.bind already fills every view field.
     */
    @Override
    public void findViewByid() {

    }

    @Override
    public void bodymethod() {
        // With no stored uid the default "" is used, so the link ends in "uid=".
        String share_url = "https://www.lending-app.example/reg?uid=" + PreferenceUtils.getPrefString(context, "uid", "");
        // The link is passed with 500 and 500 to ToolUtils.generateBitmap, and the resulting
        // bitmap is shown in imageQrc.
        Bitmap bitmap = ToolUtils.generateBitmap(share_url, 500, 500);
        imageQrc.setImageBitmap(bitmap);

        // Only values at or past ±400 switch the headers: scrolling up with 400 shows
        // mLayout_Invited_Data and hides mLayout_Data_first, scrolling down with -400 does the
        // reverse, and 399 or -399 changes nothing.
        mScrollView.setOnScrollDirectionListener(new UserDefineScrollView.onScrollDirectionListener() {
            @Override
            public void onScrollUp(float y) {
                if(y>=400){
                    mLayout_Data_first.setVisibility(View.GONE);
                    mLayout_Invited_Data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void OnScrolling(float y) {

            }

            @Override
            public void onScrollDown(float y) {
                if(y<=-400){
                    mLayout_Data_first.setVisibility(View.VISIBLE);
                    mLayout_Invited_Data.setVisibility(View.GONE);
                }
            }
        });

        // The adapter is attached before the request starts, so the callback's
        // notifyDataSetChanged has a list to refresh.
        mAdapter=new InvitedPeopleAdapter(context,mList);
        invitedPeopleListview.setAdapter(mAdapter);
        _getInvitedData();
    }

    @OnClick({R.id.new_invited_back,R.id.invited_rule_label,R.id.btn_new_invited_friend})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.new_invited_back:
                finish();
                break;
            case R.id.invited_rule_label:
                // ActivityWeb receives the page to show through the "title" and "url" extras.
                Intent intent = new Intent(this, ActivityWeb.class);
                intent.putExtra("title", "邀请规则");
                intent.putExtra("url", "https://www.lending-app.example/html/app/yaoqingguiz.html");
                startActivity(intent);
                break;
            case R.id.btn_new_invited_friend:
                try {
                    // substring(0,2) throws StringIndexOutOfBoundsException when the stored
                    // username is shorter than two characters, including when none is stored; the
                    // catch below then sends the user to log in. Because prefix is exactly two
                    // characters, the check matches only "xx" or "XX", not "xX".
                    String prefix=PreferenceUtils.getPrefString(context,"username","").substring(0,2);
                    if(prefix.contains("xx") || prefix.contains("XX")){

                        // Usernames starting with "xx" or "XX" open NewCommandActivity instead of
                        // the share panel.
                        startActivity(new Intent(context, NewCommandActivity.class));
                    }else{
                        showShare();

                    }
                } catch (StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "数据发生错误，请重新登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, LoginUsernameActivity.class));
                }

                break;
        }
    }

    /** 获取邀请好友的数据 */
    public void _getInvitedData() {
        // Every path in the callbacks closes this dialog: on error, after reading the "return"
        // flag, or in the catch when parsing fails earlier.
        ToolUtils.showProgressDialog(context);
        String uid=PreferenceUtils.getPrefString(context,"uid","");
        // The limit is Integer.MAX_VALUE, so the whole invite list is requested as one page.
        String url="https://www.lending-app.example/appapi/user/invite?uid="+uid+"&page=1&limit=2147483647";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolUtils.closeProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // getBoolean throws when "return" is absent or not a boolean, and control then
                    // goes to the catch.
                    boolean flag=object.getBoolean("return");
                    ToolUtils.closeProgressDialog();
                    if(flag){
                        JSONObject ret=object.getJSONObject("info");
                        // The three summary labels are set before the list is parsed, so they keep
                        // their values even if a later entry fails.
                        invitedPeopleCount.setText(ret.getJSONObject("lists").getString("total")+"人");
                        invitedJifenGift.setText(ret.getString("jifen")+"积分");
                        invitedCashGift.setText(ret.getString("xianjinq")+"元");
                        JSONArray array=ret.getJSONObject("lists").getJSONArray("data");
                        // A user without an integral log, coupon or investment record gets their
                        // defaults; other missing fields end the loop in the catch below.
                        for(int i=0;i<array.length();i++){
                            JSONObject invitedJson=array.getJSONObject(i);
                            InvitedPeopleItem item=new InvitedPeopleItem();
                            item.setNickname(invitedJson.getJSONObject("has_one_user_info").getString("nickname"));
                            item.setPhone_number(invitedJson.getJSONObject("has_one_user_info").getString("phone_number"));
                            String time=invitedJson.getJSONObject("has_one_user_info").getString("register_time");
                            // Keeps the part before the first space, e.g. "2000-01-01 12:00:00"
                            // becomes "2000-01-01". A time with no space is kept whole.
                            int index=time.indexOf(" ");
                            time=index<0?time:time.substring(0,index);
                            item.setRegister_time(time);
                            JSONObject logs=invitedJson.optJSONObject("has_one_integral_logs");
                            JSONObject coupon=invitedJson.optJSONObject("has_one_coupon");
                            JSONObject investment=invitedJson.optJSONObject("has_many_investment");
                            // Missing sections give "0" for points, money and investment count,
                            // and "" for the first investment time.
                            item.setGifted_mark(logs==null?"0":logs.getString("score"));
                            item.setGifted_money(coupon==null?"0":coupon.getString("cp_money"));
                            item.setInvested_count(investment==null?"0":investment.getString("count"));
                            item.setFirst_time(investment==null?"":investment.getString("first_time"));
                            mList.add(item);
                        }
                        // Reached only when every entry parsed. If the loop stops early, the items
                        // already added stay in mList without this refresh.
                        mAdapter.notifyDataSetChanged();
                    }else{
                        // When "return" is false, the server's "returninfo" text is shown as a
                        // toast and the list is left unchanged.
                        Toast.makeText(context,object.getString("returninfo"),Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToolUtils.closeProgressDialog();
                }
            }
        });
    }

    /**
     * * 进行邀请好友分享的动作
     **/

    private void showShare() {
        // The same referral link that is encoded in the QR image.
        String share_url = "https://www.lending-app.example/reg?uid=" + PreferenceUtils.getPrefString(context, "uid", "");
        Log.e("share_url", share_url);
        // Initialised before the OnekeyShare panel is built and shown.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("18888元体验金送送送，快跟我来领！");
        // titleUrl 标题跳转链接
        oks.setTitleUrl(share_url);

        oks.setText("你和有钱人的距离只差一个二维码");

        // The shared image is a fixed picture on the server, not the generated QR bitmap.
        oks.setImageUrl("http://www.lending-app.example/images/app/aas.png");
        // url 分享链接
        oks.setUrl(share_url);
        // comment 分享的评论
        oks.setComment("18888元体验金送送送，快跟我来领！");
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(share_url);
        // 启动分享GUI
        oks.show(this);
    }
}
