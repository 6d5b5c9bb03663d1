/*
 * Gesture-lock check shown at launch, leading to MainActivity. Tapping the back text sets the
 * skip_gesture_pwd preference, opens MainActivity and finishes. A successful gesture opens
 * MainActivity after the inherited success handling, and the back key only does what the
 * superclass does.
 */
package application.mxq.com.mxqapplication.loginandregister;

import android.content.Intent;
import android.view.View;

import application.mxq.com.mxqapplication.MainActivity;
import application.mxq.com.mxqapplication.moneyporket.GuestureLockActivity;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;

public class SplashGestureActivity extends GuestureLockActivity {

    @Override
    public void bodymethod() {
        super.bodymethod();
        mBack_Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtils.setPrefBoolean(context,"skip_gesture_pwd",true);
                startActivity(new Intent(SplashGestureActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    public void gestsuccess() {
        super.gestsuccess();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
