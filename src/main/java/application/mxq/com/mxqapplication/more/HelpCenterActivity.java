/*
 * Help centre screen: once the layout is inflated and bound, each tap on a row or button reaches
 * onClick, which picks an action by view id. Six rows open ActivityWeb with a title and a bundled
 * HTML page from the app's assets. The customer service row opens a RongIM chat only when a uid is
 * stored. The call button hands a fixed number to ToolUtils.phoneDilog.
 */
package application.mxq.com.mxqapplication.more;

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
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

public class HelpCenterActivity extends BaseActivity {
    /**
     * Kept so the click handler and intents can use the activity as their Context.
     */
    protected Context context = HelpCenterActivity.this;

    @Bind(R.id.btn_help_conn_kefu)
    Button btnHelpConnKefu;

    @Bind(R.id.layout_xinshou)
    RelativeLayout layoutXinshou;
    @Bind(R.id.layout_charge_tixian)
    RelativeLayout layoutChargeTixian;
    @Bind(R.id.layout_zifei)
    RelativeLayout layoutZifei;
    @Bind(R.id.layout_about_user)
    RelativeLayout layoutAboutUser;
    @Bind(R.id.layout_about_invest)
    RelativeLayout layoutAboutInvest;
    @Bind(R.id.layout_jieshi_word)
    RelativeLayout layoutJieshiWord;
    @Bind(R.id.layout_kefu)
    RelativeLayout mLayout_kefu;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_help_center);
        // ButterKnife.bind runs after setContentView, since the binder requires every bound id to
        // be present in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("帮助中心");
    }

    @Override
    public void bodymethod() {

    }


    /**
     * This id list must match the binder's listeners; an id that has a case in the switch but is
     * not listed here never reaches onClick.
     */
    @OnClick({R.id.layout_xinshou, R.id.layout_charge_tixian, R.id.layout_zifei, R.id.layout_about_user,
            R.id.layout_about_invest, R.id.layout_jieshi_word, R.id.btn_help_conn_kefu,R.id.layout_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_kefu://客服
                // A stored uid marks a logged-in user; an empty or missing one, read with "" as
                // the default, sends the user to the login screen instead of the chat.
                String uid = PreferenceUtils.getPrefString(context, "uid", "");
                if (TextUtils.isEmpty(uid)) {
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                    Intent intent0 = new Intent(context, LoginUsernameActivity.class);
                    startActivity(intent0);
                } else {
                    // The chat opens with a fixed nickname in the service info and a fixed service
                    // id passed to startCustomerServiceChat.
                    CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("示例客服").build();
                    RongIM.getInstance().startCustomerServiceChat(context, "CUSTOMER_SERVICE_ID_PLACEHOLDER", "在线客服", csInfo);
                }
                break;
            case R.id.layout_xinshou:
                // Each help row follows the same pattern: ActivityWeb receives the "title" and
                // "url" extras, with the url pointing at a file under android_asset/help, so
                // adding a topic means adding a case with its own extras.
                Intent intent = new Intent(context, ActivityWeb.class);
                intent.putExtra("title", "新手必读");
                intent.putExtra("url", "file:///android_asset/help/xinshoubidu.html");
                startActivity(intent);
                break;
            case R.id.layout_charge_tixian:
                Intent intent1 = new Intent(context, ActivityWeb.class);
                intent1.putExtra("title", "充值提现");
                intent1.putExtra("url", "file:///android_asset/help/chongzhitixian.html");
                startActivity(intent1);
                break;
            case R.id.layout_zifei:
                Intent intent2 = new Intent(context, ActivityWeb.class);
                intent2.putExtra("title", "资费标准");
                intent2.putExtra("url", "file:///android_asset/help/zifeibiaozhun.html");
                startActivity(intent2);
                break;
            case R.id.layout_about_user:
                Intent intent3 = new Intent(context, ActivityWeb.class);
                intent3.putExtra("title", "账户相关");
                intent3.putExtra("url", "file:///android_asset/help/zhanghuxiangguan.html");
                startActivity(intent3);
                break;
            case R.id.layout_about_invest:
                Intent intent4 = new Intent(context, ActivityWeb.class);
                intent4.putExtra("title", "投资相关");
                intent4.putExtra("url", "file:///android_asset/help/touzixiangguan.html");
                startActivity(intent4);
                break;
            case R.id.layout_jieshi_word:
                Intent intent5 = new Intent(context, ActivityWeb.class);
                intent5.putExtra("title", "名词解释");
                intent5.putExtra("url", "file:///android_asset/help/mingcijieshi.html");
                startActivity(intent5);
                break;

            case R.id.btn_help_conn_kefu:
                // Unlike the customer service row, this needs no login; the title and number go
                // straight to ToolUtils.phoneDilog.
                ToolUtils.phoneDilog("联系客服", context, "4000000000");
                break;

            // Every id in the annotation has its own case, so default is only a fallback.
            default:
                break;
        }
    }
}
