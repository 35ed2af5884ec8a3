/*
 * Receives callbacks that the WeChat Open SDK delivers to this activity and turns them into
 * broadcasts kept inside the host app's own package. onCreate and onNewIntent both hand the
 * incoming intent to the IWXAPI instance, which calls back into onReq for requests coming from
 * WeChat and onResp for results of calls the app made earlier. Launch requests, show-message
 * requests and mini-program results carry only an extension string, which sendLaunchBroadcast
 * sends under the extra "extraData". Auth and send-message results are copied whole into a Bundle
 * under the extra "data". Each callback ends by finishing the activity.
 */
package com.velrodor.sdk.open.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.LaunchFromWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信相关Activity，拉起小程序回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Assigned in onCreate, so onNewIntent relies on onCreate having already run for this
     * instance.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created with a null app ID; here it is used only to dispatch incoming intents to this
        // handler.
        api = WXAPIFactory.createWXAPI(this, null);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An instance that is already running gets later WeChat intents here rather than through
        // onCreate, so they must be dispatched as well.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_LAUNCH_BY_WX:
                LaunchFromWX.Req launchReq = (LaunchFromWX.Req) req;
                sendLaunchBroadcast(launchReq.messageExt);
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                ShowMessageFromWX.Req msgReq = (ShowMessageFromWX.Req) req;
                WXMediaMessage msg = msgReq.message;
                // A show-message request without a media message still broadcasts, with an empty
                // string as the extra.
                sendLaunchBroadcast(msg != null ? msg.messageExt : "");
                break;
        }

        // Runs for every request type, including types the switch does not handle.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                Bundle data = new Bundle();
                // toBundle copies the response fields so a receiver can rebuild the response from
                // the "data" extra.
                resp.toBundle(data);
                Intent intent = new Intent("com.velrodor.sdk.open.wxapi.ACTION_WEIXIN_SEND_AUTH_RESP");
                // setPackage limits delivery to receivers in the host app.
                intent.setPackage(getPackageName());
                intent.putExtra("data", data);
                sendBroadcast(intent);
                break;
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                WXLaunchMiniProgram.Resp launchResp = (WXLaunchMiniProgram.Resp) resp;
                sendLaunchBroadcast(launchResp.extMsg);
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                Bundle sendData = new Bundle();
                resp.toBundle(sendData);
                Intent sendIntent = new Intent("com.velrodor.sdk.open.wxapi.ACTION_WEIXIN_SEND_AUTH_RESP");
                sendIntent.setPackage(getPackageName());
                sendIntent.putExtra("data", sendData);
                sendBroadcast(sendIntent);
                break;
        }

        finish();
    }

    private void sendLaunchBroadcast(String extra) {
        Intent intent = new Intent("com.velrodor.sdk.open.ACTION_LAUNCH_FROM_MINI_PROGRAM");
        intent.setPackage(getPackageName());
        intent.putExtra("extraData", extra);
        try {
            // A failed send is swallowed so the calling callback still reaches finish().
            sendBroadcast(intent);
        } catch (Exception e) {
            // ignore;
        }
    }
}
