/*
 * Unlock screen that checks a drawn gesture. The greeting includes the stored "account" preference
 * when one exists. Each completed pattern is hashed with Md5Utils and compared with the
 * "gesture_password" preference; a match opens MainActivity and closes this screen. Each mismatch
 * lowers count, shows the attempts left and clears the pattern. When count reaches zero, a dialog
 * offers to switch to SplashLoginActivity. Tapping the failed-text view goes there directly.
 */
package application.mxq.com.mxqapplication.loginandregister;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.MainActivity;
import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sample.drawpassword.component.LocusPassWordView;
import com.sample.drawpassword.util.Md5Utils;

public class GesturLoginActivity extends BaseActivity {
    @Bind(R.id.jiesuo_username)
    TextView jiesuoUsername;
    @Bind(R.id.jeisuo_locuspwd)
    LocusPassWordView jeisuoLocuspwd;
    /**
     * Attempts left, starting at 5. Only a mismatch lowers it, and nothing in this class resets
     * it.
     */
    int count = 5;
    @Bind(R.id.none_jiesuo_text)
    TextView jiesuoCountText;
    @Bind(R.id.jiesuo_failed_text)
    TextView jiesuoFailedText;

    protected Context context = this;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_gesture_jiesuo);
        ButterKnife.bind(this);

    }

    @Override
    public void findViewByid() {
        // An empty default sends a missing account to the plain greeting that has no number.
        String phone = PreferenceUtils.getPrefString(context, "account", "");
        if (TextUtils.isEmpty(phone)) {
            jiesuoUsername.setText("欢迎您");
        } else {
            jiesuoUsername.setText("欢迎您，" + PreferenceUtils.getPrefString(context, "account", ""));
        }
        //手势密码解锁
        jeisuoLocuspwd.setOnCompleteListener(new LocusPassWordView.OnCompleteListener() {
            @Override
            public void onComplete(String password) {
                String gesturPwd = PreferenceUtils.getPrefString(context, "gesture_password", "");
                Md5Utils md5Utils = new Md5Utils();
                // A match needs the stored value to be in the form produced by this same
                // toMd5(password, "") call.
                String mdPwd = md5Utils.toMd5(password, "");
                if (gesturPwd.equals(mdPwd)) {
                    Toast.makeText(context, "欢迎进入示例应用", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                } else {

                    // Worked example: the first miss turns 5 into 4 and shows 4 chances; the fifth
                    // miss reaches 0, skips the clear and opens the dialog.
                    count--;
                    jiesuoCountText.setTextColor(Color.YELLOW);
                    jiesuoCountText.setText("您还有" + count + "次解锁机会");

                    if (count > 0) {
                        jeisuoLocuspwd.clearPassword();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);

                        builder.setTitle("提醒").setMessage("看来您忘记手势密码啦，您还可以通过帐号密码登录哦~")

                                .setPositiveButton("立即前往", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Finishing here keeps the back button from returning to
                                        // the locked gesture screen.
                                        startActivity(new Intent(context, SplashLoginActivity.class));
                                        finish();
                                    }
                                })
                                .show();
                    }

                }
            }
        });
    }

    @Override
    public void bodymethod() {

    }

    @OnClick(R.id.jiesuo_failed_text)
    public void onClick() {
        startActivity(new Intent(context, SplashLoginActivity.class));
        finish();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
