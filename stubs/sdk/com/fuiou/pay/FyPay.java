// Stand-in for the Fuiou payment SDK entry: there is no payment service to set up.
package com.fuiou.pay;

import android.content.Context;

public class FyPay {
    public static void init(Context context) {
    }
}
