/*
 * Password step of the login flow. The phone number and a "mark" arrive as intent extras. The
 * login button posts account and password to the login endpoint. When the JSON "return" flag is
 * true, it stores the user's uid, phone, head image and username in preferences and refreshes the
 * RongIM user cache. It then finishes the earlier screens chosen by mark, finishes itself, fetches
 * a RongCloud token for the uid and connects with it. The forgot-password label opens
 * PwdfindActivity instead.
 */
package application.mxq.com.mxqapplication.loginandregister;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.CommSubmitFileUtils;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.squareup.okhttp.Request;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginDoneActivity extends BaseActivity {
    @Bind(R.id.lr_pwd)
    EditText lrPwd;
    @Bind(R.id.lr_forget_pwd)
    TextView lrForgetPwd;
    @Bind(R.id.btn_login_lr)
    Button btnLoginLr;


    protected Context context = this;
    String tel;
    /**
     * Chooses which earlier screens get closed after a successful login. "1" closes
     * LoginUsernameActivity.loginUser; "0" also closes ChecknumActivity.checkAc and
     * RegisterPwdActivity.registerAc; any other value closes none.
     */
    String mark;
    /**
     * Last RongIM token received; it is also saved under the "rong_token" preference.
     */
    protected String token;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_login_pwd);
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("登录");
    }

    @Override
    public void bodymethod() {
        tel = getIntent().getExtras().getString("tel");
        mark = getIntent().getExtras().getString("mark");
    }


    @OnClick({R.id.lr_forget_pwd, R.id.btn_login_lr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lr_forget_pwd:
                Intent intent = new Intent(context, PwdfindActivity.class);
                // PwdfindActivity receives findtype "3" as given.
                intent.putExtra("findtype", "3");
                startActivity(intent);
                break;
            case R.id.btn_login_lr:
                // Trimming means a password made only of spaces is rejected with a toast instead
                // of being sent.
                String pwd = lrPwd.getText().toString().trim();

                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();

                } else {
                    loginAction(tel, pwd);
                }

                break;
        }
    }

    public void loginAction(String user, String pwd) {
        Map<String, String> map = new HashMap<>();
        // The phone number from the extras is sent as the "account" field.
        map.put("account", user);
        map.put("password", pwd);
        ToolUtils.showProgressDialog(context);
        CommSubmitFileUtils.submitFile("https://www.backend.example/appapi/public/login", map, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject object = new JSONObject(responseInfo.result);
                    boolean flag = object.getBoolean("return");
                    // The dialog is closed once the flag parses. If parsing throws first, the
                    // catch closes it.
                    ToolUtils.closeProgressDialog();
                    if (flag) {

                        // A missing key in "list" throws into the catch, which reports a parse
                        // failure. Preferences written before that key are kept.
                        JSONObject ret = object.getJSONObject("list");

                        String uid = ret.getString("uid");
                        //存储一些用户信息
                        PreferenceUtils.setPrefString(context, "uid", uid);
                        PreferenceUtils.setPrefString(context, "account", ret.getString("phone"));
                        PreferenceUtils.setPrefString(context, "head_img", ret.getString("headimg"));
                        PreferenceUtils.setPrefString(context, "username", ret.getString("account"));

                        String head_img = ret.getString("headimg");
                        // The RongIM cache is refreshed only when there is an image address to
                        // parse.
                        if (!TextUtils.isEmpty(head_img)) {
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(uid, ret.getString("phone"),
                                    Uri.parse(head_img)));
                        }

                        Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();

                        if (mark.equals("1")) {
                            LoginUsernameActivity.loginUser.finish();
                        } else if (mark.equals("0")) {
                            LoginUsernameActivity.loginUser.finish();
                            ChecknumActivity.checkAc.finish();
                            RegisterPwdActivity.registerAc.finish();
                        }

                        // The screen finishes before the token request is sent. The callback still
                        // uses this activity as its context to save the token.
                        finish();
                        // The uid from the login response and the phone number from the extras
                        // make up the token path.
                        String url = "https://www.backend.example/appapi/rongcloud/get/token/" + uid + "/" + tel;
                        _getToken(url);

                    } else {
                        Toast.makeText(context, object.getString("returninfo"), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToolUtils.closeProgressDialog();
            }
        });
    }


    /**
     * 获取融云token,并且连接融云服务器
     */
    public void _getToken(final String url) {
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject object = new JSONObject(response);
                    // The token is saved to the field and to preferences before connecting. A
                    // missing "token" key throws into the catch, so no connection is attempted.
                    token = object.getString("token");
                    PreferenceUtils.setPrefString(context, "rong_token", token);
                    // Every connection outcome is only logged under the "conn_stat" tag; none of
                    // them changes the UI.
                    RongIM.connect(token, new RongIMClient.ConnectCallback() {
                        @Override
                        public void onTokenIncorrect() {
                            Log.e("conn_stat", "连接融云失败");
                        }

                        @Override
                        public void onSuccess(String s) {
                            Log.e("conn_stat", "连接融云成功");

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            Log.e("conn_stat", "连接融云失败:" + errorCode.getMessage());
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
