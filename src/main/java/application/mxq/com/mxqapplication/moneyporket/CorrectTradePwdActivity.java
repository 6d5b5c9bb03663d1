/*
 * Screen for changing the trade password. The "forget password" button opens PwdfindActivity in
 * find mode "1". The confirm button reads the old password, the new one and its repeat, then
 * checks them locally. It calls CorrectAction only when all three are filled in and both new
 * entries match. CorrectAction signs the request with the stored uid, posts it as a PUT, and
 * closes the screen if the server reports success.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.loginandregister.PwdfindActivity;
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

/**
 * 修改交易密码
 */
public class CorrectTradePwdActivity extends BaseActivity {
    @Bind(R.id.ex_tradepwd_input)
    EditText exTradepwdInput;
    @Bind(R.id.btn_forget_pwd)
    Button btnForgetPwd;
    @Bind(R.id.new_tradepwd_input)
    EditText newTradepwdInput;
    @Bind(R.id.new_tradepwd_require)
    EditText newTradepwdRequire;
    @Bind(R.id.btn_tradepwd_correct)
    Button btnTradepwdCorrect;
    /**
     * Held so the anonymous request callback and the Toasts can reach the activity.
     */
    protected Context context = this;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_correct_tradepwd);
        // Must run after setContentView, so the @Bind fields find their views in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("修改交易密码");

    }

    @Override
    public void bodymethod() {

    }

    @OnClick({R.id.btn_forget_pwd, R.id.btn_tradepwd_correct})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_forget_pwd:
                Intent intent = new Intent(context, PwdfindActivity.class);
                // The "1" extra tells PwdfindActivity which kind of password to recover.
                intent.putExtra("findtype", "1");
                startActivity(intent);
                break;
            case R.id.btn_tradepwd_correct:
                String old_pwd = exTradepwdInput.getText().toString().trim();
                String new_pwd = newTradepwdInput.getText().toString().trim();
                String re_pwd = newTradepwdRequire.getText().toString().trim();
                // Every input is trimmed first, so a field holding only spaces counts as empty
                // here.
                if (TextUtils.isEmpty(old_pwd)||TextUtils.isEmpty(new_pwd)||TextUtils.isEmpty(re_pwd))
                {
                    Toast.makeText(context,"请将信息填写完整",Toast.LENGTH_SHORT).show();
                }else
                {
                    // Only the two new entries are compared. The old password is not checked
                    // locally.
                    if (!new_pwd.equals(re_pwd))
                    {
                        Toast.makeText(context,"两次新密码信息填写不一致，请重新填写",Toast.LENGTH_SHORT).show();
                        // Both new fields are cleared on a mismatch, but the old-password field
                        // keeps its text.
                        newTradepwdInput.setText("");
                        newTradepwdRequire.setText("");
                    }else
                    {
                        CorrectAction(old_pwd,new_pwd);
                    }
                }
                break;
        }
    }
    /**
     * Shows a progress dialog, builds a signed form, and submits it. Every path through the
     * callback closes the dialog again.
     */
    public void CorrectAction(String old_pwd,String new_pwd)
    {
        ToolUtils.showProgressDialog(context);
        // If no uid is stored, this is "". The URL then ends in a bare slash, and the sign covers
        // only the old password and the key.
        String uid=  PreferenceUtils.getPrefString(context,"uid","");
        Md5Utils md5 = new Md5Utils();
        // The sign is the MD5 of uid, then old password, then a fixed key. For uid "42" and old
        // password "abc", the hashed string is "42abc" followed by the key.
        String sign_str = uid+old_pwd+"SIGN_KEY_PLACEHOLDER";
        String sign =  md5.toMd5(sign_str,"");
        Map<String,String> map= new HashMap<>();
        // The form carries "_method"="PUT" so the server treats the submission as an update.
        map.put("_method","PUT");
        map.put("oldpass",old_pwd);
        map.put("newpass",new_pwd);
        // newpass2 is filled from the same value, because the two entries were already checked to
        // be equal.
        map.put("newpass2",new_pwd);
        map.put("sign",sign);
        CommSubmitFileUtils.submitFile("https://www.api-server.example/appapi/user/i/trade-password/" + uid, map, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try{
                    JSONObject json=new JSONObject(responseInfo.result);
                    // The server reports the outcome in the boolean "return" and the message in
                    // "returninfo".
                    boolean success=json.getBoolean("return");
                    ToolUtils.closeProgressDialog();
                    if (success) {
                        finish();
                    }
                    // This message shows in both cases. On success it appears after finish() has
                    // been requested.
                    Toast.makeText(context, json.getString("returninfo"), Toast.LENGTH_SHORT).show();
                }catch (Exception e){
                    e.printStackTrace();
                    ToolUtils.closeProgressDialog();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToolUtils.closeProgressDialog();
            }
        });
    }
}
