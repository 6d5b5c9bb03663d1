/*
 * Screen where the user requests an SMS code for the phone number passed in the "tel" extra, then
 * submits it. Tapping the send label fires an asynchronous GET to the send endpoint and starts a
 * one-second Timer. The Timer's ticks are posted to the handler, which counts wait_time down on
 * the label and makes the label clickable again when it reaches zero. Tapping next sends the typed
 * code to the verification endpoint. When the JSON "return" flag is true, it opens
 * RegisterPwdActivity with the same number. The static checkAc is set here so that
 * LoginDoneActivity can later finish this screen.
 */
package application.mxq.com.mxqapplication.loginandregister;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ChecknumActivity extends BaseActivity {

    @Bind(R.id.checknum_tel)
    TextView checknumTel;
    @Bind(R.id.checknum_send_label)
    TextView checknumSendLabel;
    @Bind(R.id.checknum_input)
    EditText checknumInput;
    @Bind(R.id.btn_checknum_next)
    Button btnChecknumNext;


    /**
     * Phone number read from the intent extras in bodymethod and used as a path segment in both
     * request URLs.
     */
    String tel;
    Timer timer;
    TimerTask task;

    /**
     * Seconds left before the code can be requested again; each timer tick lowers it by one, and
     * the handler resets it to 60 when it reaches 0.
     */
    int wait_time = 60;

    /**
     * Static handle to this screen; LoginDoneActivity calls finish on it after a successful login
     * whose mark is "0".
     */
    public static Activity checkAc;
    /**
     * Tag put on each timer message; handleMessage never reads msg.what, so every message that
     * reaches the handler counts as one second.
     */
    private static final int TIMER_MARK = 10050;

    protected Context context = this;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_checknum);
        // Binding has to come after setContentView, because the binder finds the views in the
        // layout that was just inflated.
        ButterKnife.bind(this);
        checkAc = this;

    }

    @Override
    public void findViewByid() {
        initHead2("输入验证码");

    }

    @Override
    public void bodymethod() {
        checknumTel.setText("");
        // Expects the launching intent to carry the phone number under the "tel" extra.
        tel = getIntent().getExtras().getString("tel");
    }


    @OnClick({R.id.checknum_send_label, R.id.btn_checknum_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checknum_send_label:
                // The send request is asynchronous, so the countdown starts at once whatever the
                // server answers. Making the label unclickable stops a second tap from scheduling
                // the timer again mid-countdown; the handler restores clickability.
                checknumTel.setText("验证码已发送到手机：" + tel);
                _getCheckData();
                startTimer();
                checknumSendLabel.setClickable(false);
                break;
            case R.id.btn_checknum_next:
                // The input is trimmed, so a code made only of spaces counts as empty and shows
                // the toast instead of sending a request.
                String code = checknumInput.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(context, "请填写验证码", Toast.LENGTH_SHORT).show();
                } else {
                    //验证短信验证码是否正确
                    _CheckTelCode(tel, code);
                }
                break;
        }
    }


    /**
     * 开启定时器
     */
    public void startTimer() {
        // Timer and task are created lazily. stopTimer sets both to null, so every new countdown
        // builds fresh ones; Java refuses to schedule a cancelled Timer or a TimerTask that was
        // already scheduled.
        if (timer == null) {
            timer = new Timer();
        }

        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // run executes on the Timer's background thread. Posting a message hands the
                    // tick to the handler's thread, where the label can be updated.
                    android.os.Message msg = handler.obtainMessage();
                    msg.what = TIMER_MARK;
                    msg.sendToTarget();
                }
            };
        }


        if (timer != null && task != null) {
            // A delay of 0 with a period of 1000 ms makes the first tick arrive immediately. For
            // example, wait_time goes 60→59 and the label shows 59 at once; the 60th tick brings
            // it to 0, roughly 59 seconds later.
            timer.schedule(task, 0, 1000);
        }
    }

    /**
     * 关闭定时器
     */
    public void stopTimer() {
        // Both objects are cancelled and set to null, so the next startTimer starts clean instead
        // of reusing cancelled ones.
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
        // Repeats stopTimer's cleanup so no more ticks are posted to the handler once the screen
        // is destroyed.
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

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * handleMessage runs on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            wait_time--;

            checknumSendLabel.setText(wait_time + "秒后重新发送");

            // When the count reaches zero, the prompt is restored, the label accepts taps again,
            // wait_time returns to 60 for the next request, and the timer is torn down.
            if (wait_time == 0) {
                checknumSendLabel.setText("点击发送验证码 ");
                checknumSendLabel.setClickable(true);

                wait_time = 60;
                stopTimer();
            }

        }
    };


    /**
     * 发送验证码
     */
    public void _getCheckData() {
        // The phone number is spliced into the path; the smsType query value is sent as written.
        String url = "https://www.backend.example/appapi/user/safety/send-sms-code/" + tel + "?smsType=2";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {

                try {

                    JSONObject object = new JSONObject(response);

                    // getBoolean throws if "return" is missing or is not a boolean. The catch
                    // below only prints the stack trace, so the user sees no toast in that case.
                    boolean flag = object.getBoolean("return");

                    if (flag) {
                        Toast.makeText(context, "验证码发送成功", Toast.LENGTH_SHORT).show();

                    } else {

                        // When the flag is false, the server's "returninfo" text is shown as the
                        // reason.
                        Toast.makeText(context, object.getString("returninfo"), Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

    }

    /**
     * 验证短信验证码
     */
    public void _CheckTelCode(final String temp_tel, String checknum) {

        // The progress dialog is closed on every exit path: onError, right after the flag is
        // parsed, and in the catch for responses that fail before that point.
        ToolUtils.showProgressDialog(context);


        // The phone number and the entered code travel as two path segments.
        String url = "https://www.backend.example/appapi/public/smscodeVerification/" + temp_tel + "/" + checknum;

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolUtils.closeProgressDialog();
            }

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject object = new JSONObject(response);
                    boolean flag = object.getBoolean("return");
                    ToolUtils.closeProgressDialog();
                    if (flag) {
                        Toast.makeText(context, "验证成功", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(context, RegisterPwdActivity.class);
                        // The same phone number is passed on so the password screen knows which
                        // account it is setting up.
                        intent.putExtra("tel", temp_tel);
                        startActivity(intent);

                    } else {

                        Toast.makeText(context, object.getString("returninfo"), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures are reported to the user. The dialog is closed here too,
                    // because the close after parsing is skipped when JSON parsing throws first.
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }


            }
        });


    }
}
