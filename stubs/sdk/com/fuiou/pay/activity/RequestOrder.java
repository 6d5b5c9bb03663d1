// Stand-in for the Fuiou payment SDK's order request: opens the stand-in pay screen, which takes no payment.
package com.fuiou.pay.activity;

import android.content.Context;
import android.content.Intent;

public class RequestOrder {
    private final Context context;

    public RequestOrder(Context context) {
        this.context = context;
    }

    public void Request() {
        context.startActivity(new Intent(context, PayStandInActivity.class));
    }
}
