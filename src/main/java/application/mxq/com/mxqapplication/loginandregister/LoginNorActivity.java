/*
 * Runs the account-and-password login screen. The login button trims both inputs, rejects empty
 * ones, and otherwise calls loginAction. On a true "return", loginAction stores the user's uid,
 * phone, head image and account in preferences, calls the loginsuccess hook, and closes both this
 * screen and the LoginUsernameActivity held in its static loginUser. It then calls _getToken,
 * which fetches a chat token, saves it as "rong_token" and connects RongIM with it. The two labels
 * either open password recovery or route back to the phone-number screen, depending on the
 * "register" preference.
 */
package application.mxq.com.mxqapplication.loginandregister;

import android.content.Context;
import android.content.Intent;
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginNorActivity extends BaseActivity {
    @Bind(R.id.login_nor_username_input)
    EditText loginNorUsernameInput;
    @Bind(R.id.login_nor_pwd_input)
    EditText loginNorPwdInput;
    @Bind(R.id.btn_login_nor)
    Button btnLoginNor;
    @Bind(R.id.login_nor_forget_pwd_label)
    TextView loginNorForgetPwdLabel;
    @Bind(R.id.login_nor_register_label)
    TextView loginNorRegisterLabel;

    /**
     * Holds this activity; the network callbacks use it for toasts, preferences and intents.
     */
    protected Context context = this;
    /**
     * Written from the _getToken response callback, so it stays null until a token has arrived.
     */
    protected String token;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_login_nor);
        // Must come after the layout is set, because binding looks views up in the inflated
        // layout. The @Bind fields are null until it runs.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {

    }

    @Override
    public void bodymethod() {

    }

    @OnClick({R.id.btn_login_nor, R.id.login_nor_forget_pwd_label, R.id.login_nor_register_label})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_login_nor:
                // Trimming means input made only of spaces counts as empty. For example, "   "
                // becomes "" and shows the toast.
                String username = loginNorUsernameInput.getText().toString().trim();
                String pwd = loginNorPwdInput.getText().toString().trim();
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(pwd)) {
                    Toast.makeText(context, "请将用户名或密码输入完整", Toast.LENGTH_SHORT).show();
                    // This break skips loginAction, so no request or progress dialog starts for
                    // incomplete input.
                    break;
                } else {
                    loginAction(username,pwd);
                }
                //判断用户名或者密码

                break;
            case R.id.login_nor_forget_pwd_label:

                intent = new Intent(context, PwdfindActivity.class);
                // The extra is a String, so the receiving screen has to read it as a string and
                // not as an int.
                intent.putExtra("findtype", "3");
                startActivity(intent);

                break;
            case R.id.login_nor_register_label:
                // The flag is persisted, so it stays true once LoginUsernameActivity.bodymethod
                // has set it. When it is true this screen just closes; otherwise
                // LoginUsernameActivity is opened first, so this screen does not stay below it.
                boolean flag = PreferenceUtils.getPrefBoolean(context, "register", false);
                if (flag){
                    finish();
                }else {
                    intent = new Intent(context, LoginUsernameActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Posts account and password as form fields. The progress dialog shown here is closed in
     * onFailure, or in onSuccess once "return" has been read or the body fails to parse.
     */
    public void loginAction(String username, String pwd){
        Map<String,String> submitMap = new HashMap<>();
        submitMap.put("account",username);
        submitMap.put("password",pwd);

        // The dialog appears before the request is sent and stays up until a callback closes it.
        ToolUtils.showProgressDialog(context);
        CommSubmitFileUtils.submitFile("https://www.service.example/appapi/public/login", submitMap, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject json = new JSONObject(responseInfo.result);
                    // getBoolean throws if "return" is missing or not a boolean, which lands in
                    // the catch below.
                    boolean success = json.getBoolean("return");
                    // This is reached only after the body parses and "return" is read. A body that
                    // fails there goes straight to the catch block, which closes the dialog.
                    ToolUtils.closeProgressDialog();
                    if (success == true) {
                        // json_re取出用户数据
                        JSONObject json_re = json.getJSONObject("list");

                        // Any missing key among list, uid, phone, headimg and account throws into
                        // the catch. Values stored before the failing key remain. For example,
                        // without "headimg" the uid and account are already saved when the
                        // parse-failure toast shows.
                        String uid= json_re.getString("uid");
                        // 获取各项数据
                        PreferenceUtils.setPrefString(context, "uid", uid);
                        // The names cross over: the preference "account" gets the response's
                        // "phone", while "username" gets the response's "account".
                        PreferenceUtils.setPrefString(context, "account", json_re.getString("phone"));
                        PreferenceUtils.setPrefString(context, "head_img", json_re.getString("headimg"));
                        PreferenceUtils.setPrefString(context, "username",
                                json_re.getString("account"));

                        Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                        // loginsuccess does nothing here; SplashLoginActivity overrides it to open the
                        // main screen.
                        loginsuccess();
                        // loginUser is static and set only when LoginUsernameActivity is created.
                        // If that screen never ran, the NullPointerException is caught and login
                        // continues.
                        try {
                            LoginUsernameActivity.loginUser.finish();
                        }catch (NullPointerException e){
                            e.printStackTrace();
                        }
                        finish();

                        //融云Token
                        String username = loginNorUsernameInput.getText().toString().trim();
                        // The path ends in uid and the trimmed typed username, not the server's
                        // "account". For example, uid 42 and input abc give a path ending /42/abc.
                        String url = "https://www.service.example/appapi/rongcloud/get/token/"+uid+"/"+username;
                        // The request is asynchronous and outlives this finished screen. Its
                        // callback touches only context, the token field and preferences.
                        _getToken(url);

                    } else {
                        // 提示json的提示信息
                        Toast.makeText(context, json.getString("returninfo"), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // This toast also covers a missing key inside the success branch, not only an
                    // unparseable body.
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A transport failure only closes the dialog and shows no message.
                ToolUtils.closeProgressDialog();
            }
        });
    }

    /**
     * Called after the user data has been stored and before this screen finishes, so an override
     * can read uid and the other preferences.
     */
    public void loginsuccess(){

    }

    /**
     * Sends a GET request that expects a JSON body with "token". An onError call is ignored, so a
     * failed request leaves both the token field and the preference unchanged.
     */
    public void _getToken(String url){
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    token = json.getString("token");

                    // The token is saved before connecting, so the preference holds it even if the
                    // connection then fails.
                    PreferenceUtils.setPrefString(context,"rong_token",token);

                    // Each connection outcome is only logged under the "conn_stat" tag; nothing is
                    // shown to the user.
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
                    // A body without "token" ends here, before anything is stored or connected.
                    e.printStackTrace();
                }
            }
        });
    }
}
