/*
 * Stand-in for the WeChat pay component (a billing service that can't be had here). It takes the
 * order's token and answers the way the pay component answers its caller, with the extra
 * "resultCode": always unpaid, unless a test's own call set `paid`.
 */
package net.taltaria.stubs.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class WeixinPayActivity extends Activity {

    /** Only a test sets this. */
    public static boolean paid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("WeixinPay", "token " + getIntent().getStringExtra("token_id") + (paid ? ": paid" : ": unpaid"));
        setResult(RESULT_OK, new Intent().putExtra("resultCode", paid ? "success" : "unpaid"));
        finish();
    }
}
