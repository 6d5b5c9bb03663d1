/*
 * Nickname editing screen. The header's save action rejects an empty input, otherwise stores the
 * text locally under "s_username" and closes the screen. correctAccount is a separate path. It
 * signs uid plus account with MD5, posts them to the account-binding endpoint, and on success
 * stores the value under "account" and finishes.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.CommSubmitFileUtils;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.sample.drawpassword.util.Md5Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CorrectUsernameActivity extends BaseActivity {
    /**
     * Used by the header listener, the Toasts and the request callback.
     */
    protected Context context = this;

    @Override
    public void setContentView() {
        setContentView(R.layout.acitivity_correct_username);
    }

    @Override
    public void findViewByid() {
        // Assigned before initHead3 so the save listener below can read it.
        mUsername_Input = (EditText) findViewById(R.id.username_input);
        initHead3("修改昵称", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The input is not trimmed, so a name made of spaces passes this check.
                if (TextUtils.isEmpty(mUsername_Input.getText().toString())) {
                    Toast.makeText(context, "请填写用昵称", Toast.LENGTH_SHORT).show();
                } else {
                    //修改昵称
                    String account =mUsername_Input.getText().toString();
                    // Only the local preference changes on this path. Nothing is sent to the
                    // server.
                    PreferenceUtils.setPrefString(context,"s_username",account);
                    finish();
                }
            }
        });


    }

    @Override
    public void bodymethod() {

    }

    /**
     * account is final so the callback can store it once the server confirms.
     */
    public void correctAccount(final String account) {
        ToolUtils.showProgressDialog(context);
        String uid = PreferenceUtils.getPrefString(context, "uid", "");
        Md5Utils md5 = new Md5Utils();
        // The sign is the MD5 of uid, then account, then the same fixed key the trade-password
        // screen uses.
        String sign_str = uid + account + "SIGN_KEY_PLACEHOLDER";
        String sign = md5.toMd5(sign_str, "");
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("account", account);
        map.put("sign", sign);
        CommSubmitFileUtils.submitFile("http://www.api-server.example/AppApi/BindAccount.ashx",
                map, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject json = new JSONObject(responseInfo.result);
                    boolean success = json.getBoolean("return");
                    ToolUtils.closeProgressDialog();
                    if (success) {
                        // The value is stored only after the server returns true.
                        PreferenceUtils.setPrefString(context, "account", account);
                        Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // On a refusal, the server's message is shown and the screen stays open
                        // for another try.
                        Toast.makeText(context, json.getString("returninfo"), Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    // If the body is not valid JSON, the dialog is closed with no message shown.
                    e.printStackTrace();
                    ToolUtils.closeProgressDialog();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure only closes the dialog.
                ToolUtils.closeProgressDialog();
            }
        });
    }

    /**
     * Filled in findViewByid. It is null until that runs.
     */
    protected EditText mUsername_Input;
}
