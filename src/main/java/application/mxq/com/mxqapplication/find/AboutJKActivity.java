/*
 * Presents loan help: four rows each open a bundled help page in ActivityWeb, one online button
 * starts a customer service chat once a user id is stored, and one phone button shows a call
 * prompt. setContentView sets the layout and binds the fields, findViewByid sets the header, and
 * bodymethod does nothing. onCreate also binds after the base creation step.
 */
package application.mxq.com.mxqapplication.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
 * 关于借款
 */
public class AboutJKActivity extends BaseActivity {
    @Bind(R.id.layout_jk_sq)
    RelativeLayout layoutJkSq;
    @Bind(R.id.layout_jk_sh)
    RelativeLayout layoutJkSh;
    @Bind(R.id.layout_jk_cg)
    RelativeLayout layoutJkCg;
    @Bind(R.id.layout_jk_hk)
    RelativeLayout layoutJkHk;
    @Bind(R.id.btn_jk_guest_ol)
    Button btnJkGuestOl;
    @Bind(R.id.btn_jk_guest_tel)
    Button btnJkGuestTel;
    /**
     * The activity as its own context, used for intents, toasts, preference reads and the phone
     * dialog.
     */
    protected Context context = this;

    @Override
    public void setContentView(){
        setContentView(R.layout.activity_about_jiekuan);
        // Must follow the layout call, since binding looks up views in that content.
        ButterKnife.bind(this);
    }



    @Override
    public void findViewByid() {
        initHead2("借款相关");
    }

    @Override
    public void bodymethod() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Base creation runs first; the bind after it looks views up in whatever content view is
        // present at that point.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Each listed id needs a matching case below, since the binder routes all six clicks into this
     * one method.
     */
    @OnClick({R.id.layout_jk_sq, R.id.layout_jk_sh, R.id.layout_jk_cg, R.id.layout_jk_hk,
            R.id.btn_jk_guest_ol, R.id.btn_jk_guest_tel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_jk_sq:
                Intent shenqing = new Intent(context, ActivityWeb.class);
                shenqing.putExtra("title", "申请借款");
                shenqing.putExtra("url", "file:///android_asset/help/shenqingjiekuan.html");
                startActivity(shenqing);

                break;
            case R.id.layout_jk_sh:
                Intent shenhe = new Intent(context, ActivityWeb.class);
                shenhe.putExtra("title", "借款审核");
                shenhe.putExtra("url", "file:///android_asset/help/jiekuanshenhe.html");
                startActivity(shenhe);
                break;
            case R.id.layout_jk_cg:
                Intent chenggong = new Intent(context, ActivityWeb.class);
                chenggong.putExtra("title", "借款成功");
                chenggong.putExtra("url", "file:///android_asset/help/jiekuanchenggong.html");
                startActivity(chenggong);
                break;
            case R.id.layout_jk_hk:
                Intent huankuan = new Intent(context, ActivityWeb.class);
                huankuan.putExtra("title", "还款");
                huankuan.putExtra("url", "file:///android_asset/help/huankuan.html");
                startActivity(huankuan);
                break;
            case R.id.btn_jk_guest_ol:

                // An absent or empty uid both count as logged out: the user sees a toast and the
                // login screen, and return skips the chat.
                String uid = PreferenceUtils.getPrefString(context, "uid", "");
                if (TextUtils.isEmpty(uid)) {
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                    Intent login = new Intent(context, LoginUsernameActivity.class);
                    startActivity(login);
                    return;
                }
                // A logged-in user reaches the chat with a fixed nickname and header title.
                CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("客服助手").build();
                RongIM.getInstance().startCustomerServiceChat(context, "CUSTOMER_SERVICE_ID_PLACEHOLDER", "在线客服", csInfo);
                break;
            case R.id.btn_jk_guest_tel:
                //弹出确认电话号码的提示
                ToolUtils.phoneDilog("联系客服", context, "4000000000");
                break;
        }
    }
}
