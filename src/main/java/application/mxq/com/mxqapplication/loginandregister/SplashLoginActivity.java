/*
 * On successful login, opens the main screen and finishes itself so Back cannot return to the
 * login screen.
 */
package application.mxq.com.mxqapplication.loginandregister;

import android.content.Intent;

import application.mxq.com.mxqapplication.MainActivity;

public class SplashLoginActivity extends LoginNorActivity {
    @Override
    public void loginsuccess() {
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }
}
