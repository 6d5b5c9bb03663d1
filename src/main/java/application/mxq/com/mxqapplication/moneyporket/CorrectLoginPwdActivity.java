/*
 * Changes the login password. onClick, wired to the submit button, checks that the three fields
 * are filled and that both new entries match. CorrectPwd then sends the old and new password with
 * a signature for the stored uid. A true "return" closes this screen and opens
 * LoginUsernameActivity so the user signs in again; otherwise the server's message is shown.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.loginandregister.LoginUsernameActivity;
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

public class CorrectLoginPwdActivity extends BaseActivity {


    protected Context context = this;

    @Bind(R.id.ex_pwd_input)
    EditText exPwdInput;
    @Bind(R.id.new_pwd_input)
    EditText newPwdInput;
    @Bind(R.id.new_pwd_require)
    EditText newPwdRequire;
    @Bind(R.id.btn_pwd_correct)
    Button btnPwdCorrect;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_correct_loginpwd);
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("修改登录密码");
    }

    @Override
    public void bodymethod() {

    }

    @OnClick(R.id.btn_pwd_correct)
    public void onClick() {
        String ex_pwd = exPwdInput.getText().toString().trim();
        String new_pwd = newPwdInput.getText().toString().trim();
        String re_pwd = newPwdRequire.getText().toString().trim();
        // Empty fields are checked before the match, so an incomplete form gets the fill-in
        // message. On a mismatch both new fields are cleared while the old password stays.
        if (TextUtils.isEmpty(ex_pwd) || TextUtils.isEmpty(new_pwd) || TextUtils.isEmpty(re_pwd)) {
            Toast.makeText(context, "请将信息填写完整", Toast.LENGTH_SHORT).show();
        } else {

            if (!new_pwd.equals(re_pwd)) {
                Toast.makeText(context, "两次新密码填写不一致，请重新填写", Toast.LENGTH_SHORT).show();
                newPwdRequire.setText("");
                newPwdInput.setText("");
            } else {
                // The uid comes from preferences and is empty when none is stored; it both ends
                // the request URL and enters the sign.
                String uid = PreferenceUtils.getPrefString(context, "uid", "");
                CorrectPwd(uid, ex_pwd, new_pwd);
            }
        }

    }


    public void CorrectPwd(String uid, String ex_pwd, String new_pwd) {
        // The sign is the MD5 of uid, old password and a fixed suffix joined in that order; the
        // new password is not part of it.
        String token_temp = uid + ex_pwd + "SIGN_SALT_PLACEHOLDER";
        Md5Utils md5 = new Md5Utils();
        String token = md5.toMd5(token_temp, "");
        Map<String, String> map = new HashMap<>();
        // The request names PUT in a _method field. newpass2 repeats the new password because
        // onClick has already checked that both entries match.
        map.put("_method", "PUT");
        map.put("oldpass", ex_pwd);
        map.put("newpass", new_pwd);
        map.put("newpass2", new_pwd);
        map.put("sign", token);

        ToolUtils.showProgressDialog(context);
        CommSubmitFileUtils.submitFile("https://www.moneyapp.example/appapi/user/i/password/" + uid, map, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject obj = new JSONObject(responseInfo.result);
                    boolean flag = obj.getBoolean("return");
                    ToolUtils.closeProgressDialog();
                    if (flag) {// 请求服务器数据成功
                        Toast.makeText(context, "修改密码成功，请重新登录", Toast.LENGTH_SHORT).show();
                        // Calling finish() before startActivity still lets the login screen open,
                        // since finish only schedules this activity's removal.
                        finish();
                        startActivity(new Intent(context, LoginUsernameActivity.class));


                    } else {
                        Toast.makeText(context, obj.getString("returninfo"), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A transport failure only closes the dialog; no message is shown and the fields
                // keep their contents.
                ToolUtils.closeProgressDialog();
            }
        });

    }
}
