/*
 * OPPO data-message service plus the registration callback used by ThirdPushStartup. startOppo
 * passes the shared instance from getCallback to HeytapPushManager.register. onRegister reports
 * the register id as ChannelType._ECT_OPPO only when the result code is 0. processMessage defers
 * to the SDK base class and then logs.
 */
package com.velrodor.taf.push.third;

import android.annotation.SuppressLint;
import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;
import com.velrodor.taf.protocol.Push.ChannelType;
import com.velrodor.taf.util.Log2;

/**
 * OPPO消息推送类
 *
 */
public class TAFOppoPushService extends DataMessageCallbackService {
    /**
     * A single instance is created on the first getCallback call and returned to every later
     * caller. It keeps the Context from that first call, so context arguments passed afterwards
     * are ignored.
     */
    @SuppressLint("StaticFieldLeak")
    private static OppoRegisterCallback callback;

    public static OppoRegisterCallback getCallback(Context context) {
        if (callback == null) {
            callback = new OppoRegisterCallback(context);
        }
        return callback;
    }

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
        Log2.log("TAF_PUSH", "TAFOppoPushService DataMessage: %s", dataMessage);
    }

    public static class OppoRegisterCallback implements ICallBackResultService {
        private Context context;

        OppoRegisterCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onRegister(int code, String registerId) {
            Log2.log("TAF_PUSH", "TAFOppoPushService onRegister: %d, %s", code, registerId);
            // Only result code 0 reports. Unlike the other channels, the register id is not
            // checked for emptiness here.
            if (code == 0) {
                ThirdPushTokenReporter.reportToken(context, ChannelType._ECT_OPPO, registerId);
            }
        }

        @Override
        public void onUnRegister(int code) {
        }

        @Override
        public void onGetPushStatus(int code, int status) {
        }

        @Override
        public void onGetNotificationStatus(int code, int status) {
        }

        @Override
        public void onSetPushTime(int code, String time) {
        }
    }
}
