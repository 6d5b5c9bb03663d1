/*
 * Reuses the gesture-lock screen right after registration and always leads on to
 * LoginDoneActivity. Tapping the back text, completing a gesture or pressing back each open it
 * with the tel extra this screen received and mark "0". The first two paths also finish this
 * screen, while the back-key path only calls the inherited onBackPressed first.
 */
package application.mxq.com.mxqapplication.loginandregister;

import android.content.Intent;
import android.view.View;

import application.mxq.com.mxqapplication.moneyporket.GuestureLockActivity;

public class RegisterGesuterActivity extends GuestureLockActivity {
    @Override
    public void bodymethod() {
        // The inherited setup runs first; the listener set next replaces any click listener
        // already on mBack_Text.
        super.bodymethod();
        mBack_Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(RegisterGesuterActivity.this,LoginDoneActivity.class);
                intent.putExtra("tel",getIntent().getExtras().getString("tel"));
                intent.putExtra("mark","0");
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void gestsuccess() {
        super.gestsuccess();
        Intent intent=new Intent(this,LoginDoneActivity.class);
        intent.putExtra("tel",getIntent().getExtras().getString("tel"));
        intent.putExtra("mark","0");
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent=new Intent(this,LoginDoneActivity.class);
        intent.putExtra("tel",getIntent().getExtras().getString("tel"));
        intent.putExtra("mark","0");
        startActivity(intent);
    }
}
