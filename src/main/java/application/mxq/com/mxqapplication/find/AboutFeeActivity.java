/*
 * Shows a fee help screen whose rows open help pages and whose two buttons reach customer service.
 * setContentView inflates the layout and binds the annotated fields, and findViewByid sets the
 * header title. onClick then dispatches by view id: three rows start ActivityWeb with a title and
 * url extra, the online button checks for a stored uid before opening a customer service chat, and
 * the phone button shows a call prompt.
 */
package application.mxq.com.mxqapplication.find;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.loginandregister.LoginUsernameActivity;
import application.mxq.com.mxqapplication.more.ActivityWeb;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

/**
 * 关于资费的界面
 */
public class AboutFeeActivity extends BaseActivity  {
    @Bind(R.id.layout_new_tixian)
    RelativeLayout layoutNewTixian;
    @Bind(R.id.layout_new_fee)
    RelativeLayout layoutNewFee;
    @Bind(R.id.btn_ct_guest_ol)
    Button btnCtGuestOl;
    @Bind(R.id.btn_ct_guest_tel)
    Button btnCtGuestTel;
    @Bind(R.id.layout_new_charge)
    RelativeLayout mLayout_New_Charge;
    /**
     * Holds the activity itself; every intent, toast, preference read and dialog below uses it as
     * the context.
     */
    protected Context context = this;

    @Override
    public void setContentView(){
        setContentView(R.layout.activity_about_fee);
        // Binding must follow the layout call, because the binder looks the views up in the
        // content just set and fails on any missing id.
        ButterKnife.bind(this);
    }



    @Override
    public void findViewByid(){
        initHead2("资费相关");
    }


    @Override
    public void bodymethod() {

    }


    /**
     * The id list has to match the cases below; an id listed here without a case does nothing when
     * clicked.
     */
    @OnClick({R.id.layout_new_tixian, R.id.layout_new_fee, R.id.btn_ct_guest_ol, R.id.btn_ct_guest_tel,R.id.layout_new_charge})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_new_tixian:
                Intent tixian = new Intent(context, ActivityWeb.class);
                tixian.putExtra("title", "充值提现");
                tixian.putExtra("url", "file:///android_asset/help/chongzhitixian.html");
                startActivity(tixian);

                break;
            case R.id.layout_new_fee:
                Intent fee = new Intent(context, ActivityWeb.class);
                fee.putExtra("title", "资费说明");
                fee.putExtra("url", "file:///android_asset/help/zifeibiaozhun.html");
                startActivity(fee);
                break;


            case R.id.layout_new_charge:
                // Unlike the two asset pages, this page is fetched over the network.
                String uri = "https://www.loanapp.example/app/bank.html";
                Intent charge = new Intent(context, ActivityWeb.class);
                charge.putExtra("title", "充值说明");
                charge.putExtra("url", uri);
                startActivity(charge);

                break;

            case R.id.btn_ct_guest_ol:
                // A missing uid defaults to the empty string, so an absent and an empty stored
                // value both count as logged out: the user gets a toast and the login screen, and
                // return skips the chat.
                String uid = PreferenceUtils.getPrefString(context, "uid", "");
                if (TextUtils.isEmpty(uid)) {
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                    Intent login = new Intent(context, LoginUsernameActivity.class);
                    startActivity(login);
                    return;
                }
                // A logged-in user reaches the chat with a fixed nickname; the second argument
                // selects the customer service to connect to and the third is the chat's title.
                CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("客服助手").build();
                RongIM.getInstance().startCustomerServiceChat(context, "CUSTOMER_SERVICE_ID_PLACEHOLDER", "在线客服", csInfo);
                break;
            case R.id.btn_ct_guest_tel:
                //弹出确认电话号码的提示
                ToolUtils.phoneDilog("联系客服", context, "4000000000");
                break;
        }
    }
}
