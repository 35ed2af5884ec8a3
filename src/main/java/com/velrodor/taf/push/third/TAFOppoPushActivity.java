/*
 * Activity started for an OPPO notification click. It reads the tafmessage string extra from its
 * launching intent, dispatches it through PushMessageDispatcher when it is non-empty, and then
 * finishes.
 */
package com.velrodor.taf.push.third;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrodor.taf.push.PushMessageDispatcher;
import com.velrodor.taf.util.Log2;

/**
 * OPPO消息处理类
 *
 */
public class TAFOppoPushActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log2.log("TAF_PUSH", "TAFOppoPushActivity onCreate");
        Intent intent = getIntent();
        if (intent != null) {
            String tafMsg = intent.getStringExtra("tafmessage");
            if (!TextUtils.isEmpty(tafMsg)) {
                Log2.log("TAF_PUSH", "TAFOppoPushActivity data: %s", tafMsg);
                PushMessageDispatcher.dispatch(this, tafMsg);
            }
        }
        // finish is reached on every path, including a null intent or an empty message, so the
        // activity closes inside onCreate whether or not anything was dispatched.
        finish();
    }
}
