/*
 * Drives password recovery: the user enters a phone number and requests an SMS code, then enters
 * the code and the new password twice. The findtype extra read in bodymethod picks the flow. "1"
 * uses the trade-password SMS type and endpoint, "3" the login-password ones, and any other value
 * sends no request. Sending a code starts a one-second Timer whose task posts to the handler,
 * which counts wait_time down on the send label and makes the label clickable again at zero.
 * Resetting signs phone plus code with MD5, posts the form, and finishes the activity when the
 * server reports success.
 */
package application.mxq.com.mxqapplication.loginandregister;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.CommSubmitFileUtils;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.sample.drawpassword.util.Md5Utils;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class PwdfindActivity extends BaseActivity {
    /**
     * Set as the what of each tick message; handleMessage does not check it, so every message
     * reaching this handler counts as one tick.
     */
    private static final int TIMER_MARK = 10086;
    @Bind(R.id.btn_pwd_find)
    Button btnPwdFind;
    @Bind(R.id.find_pwd_tel_input)
    EditText findPwsTelInput;
    @Bind(R.id.find_checkcode_input)
    EditText findCheckCodeInput;
    @Bind(R.id.findpwd_newpwd_input)
    EditText findpwdNewpwdInput;
    @Bind(R.id.findpwd_newpwd_reqire_input)
    EditText findpwdNewpwdReqireInput;
    @Bind(R.id.findpwd_send_label)
    TextView findpwdSendLabel;
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_find_pwd);
        ButterKnife.bind(this);
    }

    /**
     * Points at this activity and is used for toasts and the progress dialog, including from the
     * network callbacks.
     */
    protected Context context = this;
    @Override
    public void findViewByid() {
        initHead2("密码找回");
    }
    String findtype = "";
    @Override
    public void bodymethod() {
        // The caller passes "1" for the trade password or "3" for the login password; both
        // branches of onClick compare against these two strings.
        findtype = getIntent().getExtras().getString("findtype");
    }
    int wait_time = 60;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch the label. Because the first tick fires at once, the label shows 59
     * immediately. It counts down to 0 on the 60th tick, about 59 seconds after the click.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            wait_time--;
            findpwdSendLabel.setText(wait_time + "秒后重新发送");
            // wait_time is reset to 60 so the next send starts a full countdown. stopTimer then
            // discards the timer and task, because a cancelled Timer or TimerTask cannot be
            // scheduled again.
            if (wait_time == 0) {
                findpwdSendLabel.setText("点击发送验证码 ");
                findpwdSendLabel.setClickable(true);
                wait_time = 60;
                stopTimer();
            }
        }
    };

    Timer timer;
    TimerTask task;

    /**
     * Relies on stopTimer having nulled both objects after the previous countdown, since a
     * TimerTask already scheduled cannot be scheduled a second time. The caller makes the label
     * unclickable right afterwards, so this is not reached again mid-countdown.
     */
    public void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own background thread, so it only posts a message and
                    // leaves the view update to the main-thread handler.
                    Message message = handler.obtainMessage();
                    message.what = TIMER_MARK;
                    message.sendToTarget();
                }
            };
        }
        if (timer != null && task != null) {
            // No initial delay, then one tick every 1000 ms.
            timer.schedule(task, 0, 1000);
        }
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the same objects as stopTimer so no further ticks try to update the label once
        // the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        super.onDestroy();
    }

    String checkCode = "";
    @OnClick({R.id.btn_pwd_find, R.id.findpwd_send_label})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.findpwd_send_label://发送验证码
                // The number is trimmed and checked with isMobileNO before any request; if the
                // check fails, the field is cleared and neither the request nor the timer starts.
                String tel = findPwsTelInput.getText().toString().trim();
                boolean flag = ToolUtils.isMobileNO(tel);// 手机号
                if (flag) {
                    if (findtype.equals("1")) {
                        _getCheckData(tel,"1");
                    } else if (findtype.equals("3")) {
                        _getCheckData(tel,"3");
                    }
                    // The countdown starts as soon as the request is issued, whether or not the
                    // server later reports the send as successful.
                    startTimer();//开始计时
                    findpwdSendLabel.setClickable(false);//防止二次点击
                } else {
                    Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    findPwsTelInput.setText("");
                    return;
                }
                break;
            case R.id.btn_pwd_find://重设密码
                // Checks run in order: code present, then both passwords present, then the two
                // passwords equal; each failure shows a toast and returns without a request.
                String check_num = findCheckCodeInput.getText().toString().trim();
                if (TextUtils.isEmpty(check_num)) {
                    Toast.makeText(context, "请填写正确的验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                String pwd = findpwdNewpwdInput.getText().toString().trim();
                String re_pwd = findpwdNewpwdReqireInput.getText().toString().trim();
                if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(re_pwd)) {
                    Toast.makeText(context, "请将信息填写完整", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!pwd.equals(re_pwd)) {
                    Toast.makeText(context, "两次密码信息填写不一致，请重新填写", Toast.LENGTH_SHORT).show();
                    findpwdNewpwdInput.setText("");
                    findpwdNewpwdReqireInput.setText("");
                    return;
                }

                // The phone is read from the input again here and is not re-checked with
                // isMobileNO.
                String tel2 = findPwsTelInput.getText().toString().trim();
                if (findtype.equals("1")) {//交易密码找回
                    CorrectAction(tel2, pwd, "https://www.lender.example/appapi/user/safety/find-trade-pass");
                } else if (findtype.equals("3")) {//登录密码找回
                    CorrectAction(tel2, pwd,"https://www.lender.example/appapi/user/safety/find-login-pass");
                }


                break;
        }
    }

    //发送验证码
    public void _getCheckData( String phone_num,String smstype) {
        // The phone number goes into the URL path and the SMS type into the smsType query
        // parameter.
        String url = "https://www.lender.example/appapi/user/safety/send-sms-code/" + phone_num + "?smsType=" + smstype;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                // The reply must carry a boolean "return"; when it is false, "returninfo" supplies
                // the message shown. Parse errors are only printed and show no toast.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getBoolean("return");
                    if (success) {
                        Toast.makeText(context, "验证码发送成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, jsonObject.getString("returninfo"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //修改密码接口
    public void CorrectAction(String phone, String pwd,String url) {
        // The code is read from the input again rather than passed in. It is both sent as vcode
        // and used in the signature, so the two always match.
        String checknum = findCheckCodeInput.getText().toString().trim();
        // The signature input is phone, then code, then a fixed suffix, joined with no separators.
        // For example, phone "13800000000" and code "1234" give "138000000001234" followed by the
        // suffix.
        String sign_str = phone + checknum + "SIGN_SALT_PLACEHOLDER";
        Md5Utils md5 = new Md5Utils();
        String sign = md5.toMd5(sign_str, "");

        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("vcode", checknum);
        params.put("newpass", pwd);
        // Both new-password fields get the same value because onClick has already rejected unequal
        // entries.
        params.put("newpass2", pwd);

        params.put("sign", sign);
        // Every callback path closes this dialog: the success path after reading "return", the
        // catch block on a parse error, and onFailure.
        ToolUtils.showProgressDialog(context);
        CommSubmitFileUtils.submitFile(url, params, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    boolean success = jsonObject.getBoolean("return");
                    ToolUtils.closeProgressDialog();
                    if (success) {
                        ToolUtils.closeProgressDialog();
                        Toast.makeText(context, "重设密码成功", Toast.LENGTH_SHORT).show();
                        // Finishing returns the user to the screen that opened recovery once the
                        // server confirms the reset.
                        finish();
                    } else {
                        ToolUtils.closeProgressDialog();
                        Toast.makeText(context, jsonObject.getString("returninfo"), Toast.LENGTH_SHORT).show();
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
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
