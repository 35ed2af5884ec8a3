// Stands in for Huawei's HMSAgent helper (not served). Without HMS nothing is connected and no
// token is requested; the handler hears result -1.
package com.huawei.android.hms.agent;

import android.app.Application;

import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {
    public static boolean init(Application application) {
        return false;
    }

    public static final class Push {
        public static void getToken(GetTokenHandler handler) {
            handler.onResult(-1);
        }
    }
}
