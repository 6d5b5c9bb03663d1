/*
 * Sets a gesture password by drawing it twice. Opening the screen deletes any stored gesture. The
 * first draw saves its MD5 under "gesture_password" and asks for a repeat. A later draw is
 * compared against that hash: a match shows a dialog whose button clears "skip_gesture_pwd", then
 * calls gestsuccess and closes. Tapping back sets "skip_gesture_pwd" to true instead.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.MyDialog;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;

import com.sample.drawpassword.component.LocusPassWordView;
import com.sample.drawpassword.util.Md5Utils;

public class GuestureLockActivity extends BaseActivity {
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_gesture_lock);
    }

    @Override
    public void findViewByid() {
        mPedView = (LocusPassWordView) findViewById(R.id.locuspwd);
        mBack_Text = (TextView) findViewById(R.id.back_label);
        // Clearing the stored hash here means the first draw always takes the "first entry" branch
        // below.
        PreferenceUtils.removeString(context, "gesture_password");
        mBack_Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records that the user skipped setting a gesture. No hash is left stored, because
                // it was cleared on entry.
                PreferenceUtils.setPrefBoolean(context, "skip_gesture_pwd", true);
                finish();
            }
        });
    }

    @Override
    public void bodymethod() {
        mPedView.setOnCompleteListener(new LocusPassWordView.OnCompleteListener() {
            @Override
            public void onComplete(String password) {
                // Empty means no first draw has been saved yet. Anything else is the saved hash to
                // confirm against.
                String pwd = PreferenceUtils.getPrefString(context, "gesture_password", "");
                Md5Utils md5 = new Md5Utils();
                if (pwd.length() == 0) {
                    PreferenceUtils.setPrefString(context, "gesture_password", md5.toMd5(password, ""));
                    Toast.makeText(context, "请确认您的手势", Toast.LENGTH_SHORT).show();
                    // The grid is cleared so the user can draw the confirmation on a fresh
                    // pattern.
                    mPedView.clearPassword();
                } else {
                    if (pwd.equals(md5.toMd5(password, ""))) {
                        MyDialog dialog = new MyDialog.Builder(context).setTitle("消息")
                                .setMessage("您的手势密码设置成功")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The flag is set to false only when the user taps the
                                        // dialog button, not when the gestures match.
                                        PreferenceUtils.setPrefBoolean(context, "skip_gesture_pwd", false);
                                        dialogInterface.dismiss();
                                        // gestsuccess has an empty body here, so this call has no
                                        // effect yet.
                                        gestsuccess();
                                        finish();
                                    }
                                }).create();
                        dialog.show();
                    } else {
                        Toast.makeText(context, "前后两次手势密码设置不一致，请再次确认", Toast.LENGTH_SHORT).show();
                        // The first hash stays stored, so every later draw is still checked
                        // against that first pattern.
                        mPedView.clearPassword();

                    }

                }
            }
        });
    }

    public void gestsuccess() {

    }


    protected LocusPassWordView mPedView;
    protected TextView mBack_Text;
    /**
     * The field initializer runs when the object is built, so context is set before findViewByid
     * uses it.
     */
    protected Context context = this;
}
