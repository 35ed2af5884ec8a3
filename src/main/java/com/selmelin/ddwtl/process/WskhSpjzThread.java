/*
 * startVideo reports readiness to a VideoAction callback by posting it to a Handler rather than
 * calling it directly.
 */
package com.selmelin.ddwtl.process;

import android.content.Context;
import android.os.Handler;

import com.selmelin.ddwtl.data.VedioData;

public class WskhSpjzThread {
    public Context context;

    public Handler handler = new Handler();

    public WskhSpjzThread(Context context) {
        this.context = context;
    }

    public void startVideo(VedioData vedioData, final VideoAction va) {
        // This local Handler binds to the calling thread's Looper. startVideo must therefore be
        // called from a thread that has one, and afterVideoPrepared runs later on that same
        // thread.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {

                va.afterVideoPrepared("12312321");
            }
        });
    }

    public interface VideoAction {
        void afterVideoPrepared(String gzsj);
    }
}
