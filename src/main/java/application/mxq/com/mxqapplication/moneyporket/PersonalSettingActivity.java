/*
 * Shows the user's settings screen. It fills the avatar and account name from preferences, applies
 * the push-notification switch to JPush, and asks the server which verification step the user has
 * reached. _getRealnameStep writes the step and name_status fields and the two status labels, and
 * onClick reads those fields to decide which screen a row opens, so row behaviour changes once a
 * response has arrived. The request runs in bodymethod and again on every onRestart, so the labels
 * refresh after the user returns from a verification screen. Logout clears stored credentials and
 * closes the screen.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.MainActivity;
import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.moneyporket.charge.AddBankCardActivity;
import application.mxq.com.mxqapplication.moneyporket.charge.ChareRealNameActivity;
import application.mxq.com.mxqapplication.more.ActivityWeb;
import application.mxq.com.mxqapplication.utils.ImageUtils;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.squareup.okhttp.Request;

import org.json.JSONObject;

/**
 * 用户设置页
 */
public class PersonalSettingActivity extends BaseActivity {

    protected Context context = this;
    /**
     * Set by _getRealnameStep to "1" when the server reports the real-name check passed and to "0"
     * otherwise. While it is still empty, a click on the real-name row does nothing.
     */
    String name_status="";
    /**
     * The raw step string from the server's info object. onClick treats "1" as needing real-name
     * entry, "2" as needing a bank card, and any other value as done.
     */
    String step="";
    @Bind(R.id.image_user_pic)
    ImageView imageUserPic;
    @Bind(R.id.layout_userinfo)
    RelativeLayout layoutUserinfo;
    @Bind(R.id.layout_realname)
    RelativeLayout layoutRealname;
    @Bind(R.id.layout_bind_phone)
    RelativeLayout layoutBindPhone;
    @Bind(R.id.layout_mange_bankcard)
    RelativeLayout layoutMangeBankcard;
    @Bind(R.id.layout_mail_active)
    RelativeLayout layoutMailActive;
    @Bind(R.id.layout_login_password)
    RelativeLayout layoutLoginPassword;
    @Bind(R.id.layout_trade_password)
    RelativeLayout layoutTradePassword;
    @Bind(R.id.layout_shoushi_password)
    RelativeLayout layoutShoushiPassword;
    @Bind(R.id.notice_checkbox)
    CheckBox noticeCheckbox;
    @Bind(R.id.loginout_text)
    TextView loginoutText;
    @Bind(R.id.setting_username)
    TextView settingUsername;
    @Bind(R.id.settings_tips2)
    TextView settingsTips2;
    @Bind(R.id.settings_tips3)
    TextView settingsTips3;
    @Bind(R.id.settings_tips4)
    TextView settingsTips4;
    @Bind(R.id.settings_tips5)
    TextView settingsTips5;
    @Bind(R.id.settings_tips7)
    TextView settingsTips7;
    @Bind(R.id.layout_invest_test)
    RelativeLayout mLayout_Invest_Test;


    /**
     * Inflates the layout and binds the annotated fields. The other methods dereference those
     * fields, so they depend on this having run first.
     */
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_user_setting);
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("用户设置");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This is read in onStart rather than once, so an avatar or account changed on another
        // screen shows whenever this screen becomes visible again. R.mipmap.ic_user_pic is passed
        // along with the stored uri.
        String head_img=PreferenceUtils.getPrefString(context,"head_img","");
        ImageUtils.setImageFormUri(head_img,imageUserPic,R.mipmap.ic_user_pic);
        settingUsername.setText(PreferenceUtils.getPrefString(context,"account",""));
    }

    @Override
    public void bodymethod() {
        // push_lock defaults to true, so a user who never touched the switch has notifications on.
        // The stored value is applied to JPush on each setup, and push is resumed only when JPush
        // reports it stopped.
        boolean flag= PreferenceUtils.getPrefBoolean(context,"push_lock",true);
        noticeCheckbox.setChecked(flag);
        if(flag){
            if (JPushInterface.isPushStopped(context)) {
                JPushInterface.resumePush(context);
            }
        }else{
            JPushInterface.stopPush(context);
        }
        _getRealnameStep();
        // The listener is attached after the setChecked call above, so restoring the saved state
        // does not fire it. From here on, each toggle updates JPush and push_lock together.
        noticeCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    JPushInterface.resumePush(context);
                    PreferenceUtils.setPrefBoolean(context,"push_lock",true);
                }else{
                    JPushInterface.stopPush(context);
                    PreferenceUtils.setPrefBoolean(context,"push_lock",false);
                }
            }
        });
        // This row is handled here rather than in onClick. It opens the in-app web page with the
        // stored uid appended to the query string, so uid 1024 gives ...?uid=1024, and an absent
        // uid leaves the parameter empty.
        mLayout_Invest_Test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url="http://www.finance-app.example/wap/cs/index.aspx?uid=";
                String uid=PreferenceUtils.getPrefString(context, "uid", "");
                Intent intent = new Intent(context, ActivityWeb.class);
                intent.putExtra("title", "理财小测试");
                intent.putExtra("url", url+uid);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches again on return from another screen, so the labels and the step and name_status
        // fields reflect verification done there.
        _getRealnameStep();
    }

    @OnClick({R.id.layout_userinfo, R.id.layout_realname, R.id.layout_bind_phone, R.id.layout_mange_bankcard,
            R.id.layout_mail_active, R.id.layout_login_password, R.id.layout_trade_password,
            R.id.layout_shoushi_password,  R.id.loginout_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_userinfo:
                    startActivity(new Intent(context, PersonalInfoActivity.class));
                break;
            // With name_status "0", step "1" sends the user to real-name entry and step "2" to
            // bank-card binding, each with a toast, and any other step does nothing. With "1" it
            // shows the stored real-name details.
            case R.id.layout_realname:
                if(name_status.equals("0")){
                    if(step.equals("1")){
                        Toast.makeText(context, "请先进行实名认证", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(context, ChareRealNameActivity.class));
                    }else if (step.equals("2")){
                        Toast.makeText(context, "请先绑定银行卡", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(context, AddBankCardActivity.class));
                    }
                }else if (name_status.equals("1")){
                    startActivity(new Intent(context, RealNameActivity.class));
                }
                break;
            // Unlike the real-name row, this ignores name_status. Because step starts empty, a
            // click before the first response reaches the else branch and opens BcmActivity.
            case R.id.layout_mange_bankcard:
                if(step.equals("1")){
                    Toast.makeText(context,"请先进行实名认证",Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context,ChareRealNameActivity.class));
                }else if (step.equals("2")){
                    Toast.makeText(context,"请先绑定银行卡",Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context,AddBankCardActivity.class));
                }else{
                    startActivity(new Intent(context, BcmActivity.class));
                }
                break;
            case R.id.layout_mail_active:
                startActivity(new Intent(context, CorrectEmailActivity.class));
                break;
            case R.id.layout_login_password:
                startActivity(new Intent(context, CorrectLoginPwdActivity.class));
                break;
            case R.id.layout_trade_password:
                startActivity(new Intent(context, CorrectTradePwdActivity.class));
                break;
            case R.id.layout_shoushi_password:
                startActivity(new Intent(context, GuestureLockActivity.class));
                break;
            case R.id.loginout_text:
                // Only the positive button logs out; the negative button has no listener and just
                // dismisses the dialog.
                new AlertDialog.Builder(context).setTitle("提醒").setMessage("您确定要注销帐号吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes uid, account and rong_token but keeps head_img and push_lock.
                        // The static MainActivity.mainPager must be non-null here; its first page
                        // is selected before this screen finishes.
                        PreferenceUtils.removeString(context,"uid");
                        PreferenceUtils.removeString(context,"account");
                        PreferenceUtils.removeString(context,"rong_token");
                        MainActivity.mainPager.setCurrentItem(0);
                        finish();
                    }
                }).setNegativeButton("取消",null).show();
                break;
        }
    }

    /**
     * Shows a progress dialog and GETs the user info for the stored uid, and every path out closes
     * the dialog. On success it reads info.step, then info.setcheck.shim.ret for the real-name
     * label and info.setcheck.bank_card.ret for the card label. Example: step "2", shim false and
     * bank_card false set step to "2", name_status to "0", settingsTips2 to 未认证 and settingsTips4
     * to 未绑定, so the real-name row then opens bank-card binding.
     */
    public  void _getRealnameStep() {
        ToolUtils.showProgressDialog(context);
        String uid= PreferenceUtils.getPrefString(context,"uid","");
        String url= "https://www.finance-app.example/appapi/user/i?uid="+uid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolUtils.closeProgressDialog();
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object=new JSONObject(response);
                    // step is assigned before the later lookups. If parsing fails after this
                    // point, step keeps the new value while name_status and the labels keep their
                    // old ones.
                    step=object.getJSONObject("info").getString("step");
                    JSONObject check_info=object.getJSONObject("info").getJSONObject("setcheck");
                    boolean IsRealname=check_info.getJSONObject("shim").getBoolean("ret");
                    if(IsRealname){
                        settingsTips2.setText("已认证");
                        name_status="1";
                    }else{
                        settingsTips2.setText("未认证");
                        name_status="0";
                    }
                    boolean IsBindCard=check_info.getJSONObject("bank_card").getBoolean("ret");
                    if(IsBindCard){
                        settingsTips4.setText("已绑定");
                    }else{
                        settingsTips4.setText("未绑定");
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
}
