/*
 * Shows the account help screen: four rows open bundled HTML help pages in ActivityWeb, one button
 * starts an online customer service chat and another shows a call dialog. Views are bound through
 * ButterKnife right after the layout is set, and every click arrives at onClick, which branches on
 * the view id.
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
 * 账户相关
 */

public class AboutAccountActivity extends BaseActivity {
    @Bind(R.id.layout_account_renzheng)
    RelativeLayout layoutAccountRenzheng;
    @Bind(R.id.layout_account_lv)
    RelativeLayout layoutAccountLv;
    @Bind(R.id.layout_account_rule)
    RelativeLayout layoutAccountRule;
    @Bind(R.id.layout_account_kaquan)
    RelativeLayout layoutAccountKaquan;
    @Bind(R.id.btn_account_guest_ol)
    Button btnAccountGuestOl;
    @Bind(R.id.btn_account_guest_tel)
    Button btnAccountGuestTel;

    /**
     * Set when the instance is created, so it is ready before any click handler uses it for
     * intents and toasts.
     */
    protected Context context=this;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_about_account);
        // Binding has to follow setContentView, because the required-view lookups fail if the
        // layout is not yet inflated.
        ButterKnife.bind(this);

    }

    @Override
    public void findViewByid() {
        initHead2("账户相关");
    }

    @Override
    public void bodymethod() {

    }


    /**
     * Each of the six ids maps to one case; the four help rows differ only in the title and the
     * asset path passed to ActivityWeb.
     */
    @OnClick({R.id.layout_account_renzheng, R.id.layout_account_lv, R.id.layout_account_rule, R.id.layout_account_kaquan, R.id.btn_account_guest_ol, R.id.btn_account_guest_tel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_account_renzheng:
                //安全认证
                 Intent renzheng =new Intent(context,ActivityWeb.class);
                renzheng.putExtra("title", "安全认证");
                // The url points into the app's assets folder, so the page is loaded from the APK
                // rather than the network.
                renzheng.putExtra("url", "file:///android_asset/help/zhanghuxiangguan.html");
                startActivity(renzheng);
                break;
            case R.id.layout_account_lv:
                //会员等级
                Intent level =new Intent(context,ActivityWeb.class);
                level.putExtra("title", "会员等级");
                level.putExtra("url", "file:///android_asset/help/huiyuandengji.html");
                startActivity(level);
                break;
            case R.id.layout_account_rule:
                //积分规则
                Intent rule =new Intent(context,ActivityWeb.class);
                rule.putExtra("title", "积分规则");
                rule.putExtra("url", "file:///android_asset/help/jifenguizhe.html");
                startActivity(rule);
                break;
            case R.id.layout_account_kaquan:
                //卡券及使用
                Intent kaquan =new Intent(context,ActivityWeb.class);
                kaquan.putExtra("title", "卡券及使用");
                kaquan.putExtra("url", "file:///android_asset/help/kaquanshiyong.html");
                startActivity(kaquan);
                break;
            case R.id.btn_account_guest_ol:
                //在线客服
                String uid = PreferenceUtils.getPrefString(context, "uid", "");
                if (TextUtils.isEmpty(uid)) {
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                    Intent login = new Intent(context, LoginUsernameActivity.class);
                    startActivity(login);
                } else {
                    // The chat is opened through the RongIM singleton with a fixed nickname,
                    // service id and title; no user data is passed in.
                    CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("示例客服").build();
                    RongIM.getInstance().startCustomerServiceChat(context, "CUSTOMER_SERVICE_ID", "在线客服", csInfo);
                }
                break;
            // Shows a dialog through ToolUtils with a title and a fixed phone number.
            case R.id.btn_account_guest_tel:
                //联系电话
                ToolUtils.phoneDilog("联系客服", context, "4000000000");
                break;
        }
    }
}
