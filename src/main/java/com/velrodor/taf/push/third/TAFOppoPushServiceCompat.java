/*
 * Compatibility-variant OPPO data-message service. processMessage lets
 * CompatibleDataMessageCallbackService handle the message first and then logs it. Nothing is
 * dispatched or reported here.
 */
package com.velrodor.taf.push.third;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;
import com.velrodor.taf.util.Log2;

/**
 * OPPO 兼容版本消息推送类.
 *
 */
public class TAFOppoPushServiceCompat extends CompatibleDataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
        Log2.log("TAF_PUSH", "TAFOppoPushServiceCompat DataMessage: %s", dataMessage);
    }
}
