/*
 * Lets the user enter an email address and send it to the server to be bound to the stored uid. It
 * reuses the acitivity_correct_username layout and relabels it for email in findViewByid. The
 * header's submit action checks the input and only then calls BindEmail. BindEmail shows a
 * progress dialog and posts the signed form; on a true "return" it opens ShowEmailActivity and
 * closes this screen.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.CommSubmitFileUtils;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.sample.drawpassword.util.Md5Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CorrectEmailActivity extends BaseActivity {

    protected Context context = this;

    @Bind(R.id.username_input)
    EditText usernameInput;
    @Bind(R.id.notice_tip)
    TextView noticeTip;
    @Bind(R.id.none_text000)
    TextView noneText000;

    @Override
    public void setContentView() {
        setContentView(R.layout.acitivity_correct_username);
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead3("激活邮箱", "提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = usernameInput.getText().toString().trim();

                // Empty input and any address that ToolUtils.isEmailAddress rejects stop here with
                // a toast; a rejected address is also cleared so the user starts over.
                if (TextUtils.isEmpty(email)) {
                    Toast.makeText(context, "请输入您的邮箱", Toast.LENGTH_SHORT).show();
                } else {

                    if (ToolUtils.isEmailAddress(email)) {
                        BindEmail(email);

                    } else {
                        Toast.makeText(context, "请输入正确的邮箱地址", Toast.LENGTH_SHORT).show();
                        usernameInput.setText("");
                    }

                }
            }
        });

        // Overrides the layout's label, hint and notice line with the email wording; the notice
        // line is hidden.
        noneText000.setText("邮箱");
        usernameInput.setHint("请输入您的Email");
        noticeTip.setVisibility(View.GONE);
    }

    @Override
    public void bodymethod() {

    }

    public void BindEmail(final String email) {
        String uid = PreferenceUtils.getPrefString(context, "uid", "");
        // The sign is the MD5 of email, uid and a fixed suffix joined in that order; the same
        // email and uid also go into the form as plain fields.
        String tocken_temp = email + uid + "SIGN_SALT_PLACEHOLDER";
        Md5Utils md5 = new Md5Utils();

        String post_token = md5.toMd5(tocken_temp, "");

        ToolUtils.showProgressDialog(context);

        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("email", email);
        map.put("sign", post_token);

        // No files are sent (null), only the three form fields.
        CommSubmitFileUtils.submitFile("https://www.moneyapp.example/AppApi/BindEmail.ashx", map, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject obj = new JSONObject(responseInfo.result);
                    boolean flag = obj.getBoolean("return");
                    // The dialog is closed after the "return" field is read; if parsing or reading
                    // throws first, the catch block closes it instead.
                    ToolUtils.closeProgressDialog();

                    if (flag) {
                        startActivity(new Intent(context, ShowEmailActivity.class));
                        finish();
                    }
                    // The server's returninfo message is shown whether or not binding succeeded.
                    Toast.makeText(context, obj.getString("returninfo"), Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A transport failure shows the library's message and closes the dialog, leaving
                // the input as typed.
                Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                ToolUtils.closeProgressDialog();
            }
        });
    }
}
