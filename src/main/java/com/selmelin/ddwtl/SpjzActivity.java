/*
 * Shows a centred message and at once sets an OK result whose data extra is a VedioCallbackData
 * with code 0 and jzjg 0; the caller receives it when this page closes.
 */
package com.selmelin.ddwtl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.selmelin.ddwtl.data.VedioCallbackData;

/**
 * 视频见证页：本构建没有视频引擎，打开后告诉网厅页面见证未能进行（code 0）
 */
public class SpjzActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("视频见证服务不可用");
        setContentView(message);
        VedioCallbackData result = new VedioCallbackData("0", "视频见证服务不可用");
        result.setJzjg("0");
        setResult(RESULT_OK, new Intent().putExtra("data", result));
    }
}
