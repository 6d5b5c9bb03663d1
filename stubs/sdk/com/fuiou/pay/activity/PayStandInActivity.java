// Stand-in for the Fuiou payment SDK's pay screen: billing answers unpaid, so it closes without storing a result.
package com.fuiou.pay.activity;

import android.app.Activity;
import android.os.Bundle;

public class PayStandInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
