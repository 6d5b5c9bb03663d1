/*
 * Final registration step: takes the phone number passed in as tel, a password and an optional
 * referrer, signs them with MD5 and posts them to the registration endpoint. A successful reply's
 * "list" object supplies uid and account, which are saved to preferences before the gesture-setup
 * screen opens. The agreement labels open ActivityWeb with a title and page URL.
 */
package application.mxq.com.mxqapplication.loginandregister;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.more.ActivityWeb;
import application.mxq.com.mxqapplication.utils.CommSubmitFileUtils;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.sample.drawpassword.util.Md5Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterPwdActivity extends BaseActivity {
    @Bind(R.id.setting_pwd_input)
    EditText settingPwdInput;
    @Bind(R.id.image_wacth_pwd)
    ImageView imageWacthPwd;
    @Bind(R.id.command_people_input)
    EditText commandPeopleInput;
    @Bind(R.id.btn_register_done)
    Button btnRegisterDone;
    @Bind(R.id.service_protocol_label)
    TextView serviceProtocolLabel;
    @Bind(R.id.borrow_protocol_label)
    TextView borrowProtocolLabel;
    @Bind(R.id.borrow_service_protocol_label)
    TextView borrowServiceProtocolLabel;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_pwd_register);
        ButterKnife.bind(this);
        // Static handle to the latest instance; it is overwritten each time setContentView runs
        // and is not cleared in this class.
        registerAc=this;
    }

    protected Context context = this;
      public static Activity registerAc;
    @Override
    public void findViewByid() {
        initHead2("设置密码");
    }
    String tel;
    @Override
    public void bodymethod() {
        // The phone number from the previous step; it is used both as the phone parameter and in
        // the signature.
        tel = getIntent().getExtras().getString("tel");
    }

    @OnClick({R.id.image_wacth_pwd, R.id.btn_register_done, R.id.service_protocol_label, R.id.borrow_protocol_label, R.id.borrow_service_protocol_label})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register_done://注册
                String pwd = settingPwdInput.getText().toString().trim();
                String recommend = commandPeopleInput.getText().toString().trim();
                // The referrer is checked before the password. An empty referrer passes and is
                // sent as an empty string.
                boolean hasChinese = ToolUtils.containsChinese(recommend);
                if (hasChinese) {
                    Toast.makeText(context, "推荐人不能填写汉字", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                registerAction(pwd, recommend);
                break;
            case R.id.service_protocol_label://《服务协议》
                // Each agreement label opens the same web screen and differs only in the title and
                // url extras.
                Intent intent = new Intent(context, ActivityWeb.class);
                intent.putExtra("title", "示例金融出借咨询与管理服务协议");
                intent.putExtra("url", "http://www.lender.example/app/xieyi/cjzxygjfwxy.html");
                startActivity(intent);
                break;
            case R.id.borrow_protocol_label://《借款服务协议》
                Intent intent2 = new Intent(context, ActivityWeb.class);
                intent2.putExtra("title", "示例金融借款服务协议");
                intent2.putExtra("url", "http://www.lender.example/app/xieyi/jkfwxy.html");
                startActivity(intent2);
                break;
            case R.id.borrow_service_protocol_label://《网站隐私条款》
                Intent intent3 = new Intent(context, ActivityWeb.class);
                intent3.putExtra("title", "示例金融网站隐私条款");
                intent3.putExtra("url", "http://www.lender.example/app/xieyi/wzxy.html");
                startActivity(intent3);
                break;
        }
    }

    //注册接口
    public void registerAction(String pwd, String recommend) {

        // The empty strings add nothing, so the input is tel, password and referrer joined
        // directly, plus a fixed suffix. For example, tel "13800000000", password "abc" and no
        // referrer sign "13800000000abc" followed by the suffix.
        String sign_str = tel + "" + pwd + "" + recommend + "SIGN_SALT_PLACEHOLDER";
        Md5Utils md5Utils = new Md5Utils();
        String sign = md5Utils.toMd5(sign_str, "");
        Map<String, String> params = new HashMap<>();
        params.put("phone", tel);
        params.put("pwd", pwd);
        params.put("recommended", recommend);
        params.put("sign", sign);
        ToolUtils.showProgressDialog(context);
        CommSubmitFileUtils.submitFile("https://www.lender.example/appapi/public/reg", params, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // The reply's boolean "return" picks the branch; when it is false,
                    // "returninfo" is the message shown.
                    boolean success = jsonObject.getBoolean("return");
                    ToolUtils.closeProgressDialog();
                    if (success) {
                        // The user record sits under "list"; uid and account are stored as
                        // preference strings before the next screen opens.
                        JSONObject user = jsonObject.getJSONObject("list");
                        PreferenceUtils.setPrefString(context, "uid", user.getString("uid"));
                        PreferenceUtils.setPrefString(context, "account", user.getString("account"));
                        Toast.makeText(context, "注册成功", Toast.LENGTH_SHORT).show();
                        // Opens gesture setup with the same tel and mark "0"; this activity is not
                        // finished here.
                        Intent intent2 = new Intent(context, RegisterGesuterActivity.class);
                        intent2.putExtra("tel", tel);
                        intent2.putExtra("mark", "0");
                        startActivity(intent2);
                    } else {
                        Toast.makeText(context, jsonObject.getString("returninfo"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Network failure closes the dialog and shows a generic busy message.
                ToolUtils.closeProgressDialog();
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });

    }

}
