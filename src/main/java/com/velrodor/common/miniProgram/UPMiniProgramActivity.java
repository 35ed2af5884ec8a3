/*
 * Reads userName, path and type from the launching Intent's data Uri, builds MiniProgramParams
 * from them and hands them to ShareHelper.openMiniProgram. The activity finishes right away, so it
 * never stays on screen.
 */
package com.velrodor.common.miniProgram;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrodor.module.share.ShareHelper;
import com.velrodor.module.share.model.MiniProgramParams;

/**
 * 根据 Uri 中的 userName、path、type 参数打开小程序，随后关闭自身
 */
public class UPMiniProgramActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            String userName = intent.getData().getQueryParameter("userName");
            String path = intent.getData().getQueryParameter("path");
            String type = intent.getData().getQueryParameter("type");
            MiniProgramParams params = new MiniProgramParams();
            params.userName = userName;
            params.path = path;
            // A type of "1" maps to 1 and "2" maps to 2; a missing or other value, such as "3",
            // maps to 0.
            if(TextUtils.equals(type, "1")) {
                params.type = 1;
            }else if(TextUtils.equals(type, "2")){
                params.type = 2;
            }else{
                params.type = 0;
            }
            ShareHelper.openMiniProgram(this, 1, params);
        }
        // Runs whether or not the Intent carried a Uri, so the activity closes in every case.
        finish();
    }
}
