/*
 * Sends and checks SMS verification codes through a CodeServiceProxy bound to the crm_sms service.
 * The public sendCode and verifyCode methods only pack their arguments into an SmsRequest and
 * queue it on the shared worker thread. handleMessage then builds the protocol request, makes a
 * blocking network call, maps the server's iRet to the SDK's own result code, and posts the
 * callback to the main thread. The mobile number and code are encrypted with SdkConfig.publicKey
 * when one is loaded, so SdkConfig.load must run first for encryption to apply.
 */
package com.velrodor.k.config.sms;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.velrodor.base.encrypt.UPSM;
import com.velrodor.k.config.SdkConfig;
import com.velrodor.k.config.base.BaseManager;
import com.velrodor.taf.TafConfig;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.COMMON.CodeServiceProxy;
import com.velrodor.taf.protocol.COMMON.ConfirmCodeReq;
import com.velrodor.taf.protocol.COMMON.ConfirmCodeRsp;
import com.velrodor.taf.protocol.COMMON.SendCodeReq;
import com.velrodor.taf.protocol.COMMON.SendCodeRsp;
import com.velrodor.taf.protocol.COMMON.UniqueStr;
import com.velrodor.taf.util.Log2;

/**
 * 短信管理类
 */
final class SmsManager extends BaseManager {
    private static final int MSG_SEND_CODE = 1;
    private static final int MSG_VERIFY_CODE = 2;

    /**
     * The instance is created lazily and then shared for the life of the process; getInstance is
     * synchronized, so concurrent first calls build only one instance.
     */
    private static SmsManager instance;

    private CodeServiceProxy client;

    private SmsManager(Context context) {
        super(context);

        client = new CodeServiceProxy(context, "crm_sms");
    }

    /**
     * Only the first call's context is used to build the instance, and later calls ignore their
     * argument.
     */
    public static synchronized SmsManager getInstance(Context context) {
        if (instance == null) {
            instance = new SmsManager(context);
        }
        return instance;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // This runs on the shared worker thread, so the blocking execute calls below never run on
        // the main thread; message codes other than the two constants fall through and are
        // consumed.
        switch (msg.what) {
            case MSG_SEND_CODE: {
                // 短信验证码获取
                SmsRequest request = (SmsRequest) msg.obj;
                UniqueStr uniqueStr = new UniqueStr();
                // The same GUID string fills both sGUID and sUniqueID.
                uniqueStr.sGUID = TafConfig.getGuidString(context);
                uniqueStr.sUserID = request.userId;
                uniqueStr.sUniqueID = TafConfig.getGuidString(context);

                SendCodeReq sendCodeReq = new SendCodeReq();
                // Without a loaded public key the number goes out as plain text; otherwise
                // UPSM.encrypt is applied with the arguments 0 and true.
                sendCodeReq.sMobile = TextUtils.isEmpty(SdkConfig.publicKey) ? request.mobile : UPSM.encrypt(SdkConfig.publicKey, request.mobile, 0, true);
                sendCodeReq.sUniqueStr = uniqueStr;
                sendCodeReq.sBusinessName = request.businessName;
                sendCodeReq.iTempID = request.tempId;
                sendCodeReq.sClientIP = "127.0.0.1";
                Response response = client.sendCode(sendCodeReq).execute();
                // -1 is the result for a failed call, a null rsp, or any iRet not mapped below.
                int code = -1;
                String codeId = ""; // 验证ID
                if (response.isSuccess()) {
                    SendCodeRsp rsp = ((CodeServiceProxy.SendCodeResult) response.data).rsp;
                    if (rsp != null) {
                        Log2.log("UPSMSManager", "sendCode: %d %s", rsp.iRet, rsp.sMsg);
                        // The server's iRet is translated: 0 gives 0; -16 gives -5; -8, -7 and -5
                        // give -3; -2 gives -2; -12, -11, -9 and every other value leave -1. For
                        // example, iRet -7 reaches the callback as -3.
                        switch (rsp.iRet) {
                            case 0: {
                                code = 0;
                                break;
                            }
                            case -16: {
                                code = -5;
                                break;
                            }
                            case -12:
                            case -11:
                            case -9: {
                                break;
                            }
                            case -8:
                            case -5:
                            case -7: {
                                code = -3;
                                break;
                            }
                            case -2: {
                                code = -2;
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                        // The code ID is passed on only for a success with a non-empty sCodeID;
                        // otherwise the callback gets an empty string.
                        if (code == 0 && !TextUtils.isEmpty(rsp.sCodeID)) {
                            codeId = rsp.sCodeID;
                        }
                    }
                } else {
                    Log2.log("UPSMSManager", "sendCode: %s", response.error);
                }
                // With a null callback the request is still sent, but the result is dropped.
                if (request.callback != null) {
                    final int finalCode = code;
                    final String finalCodeId = codeId;
                    postToMain(new Runnable() {
                        @Override
                        public void run() {
                            request.callback.onResult(finalCode, finalCodeId);
                        }
                    });
                }
                break;
            }
            case MSG_VERIFY_CODE: {
                // 验证短信验证码
                SmsRequest request = (SmsRequest) msg.obj;
                int code = -1;
                // A null or empty codeId is sent as an empty string.
                String codeId = !TextUtils.isEmpty(request.codeId) ? request.codeId : ""; // 验证码ID
                UniqueStr uniqueStr = new UniqueStr();
                uniqueStr.sGUID = TafConfig.getGuidString(context);
                uniqueStr.sUserID = request.userId; // 用户id
                uniqueStr.sUniqueID = TafConfig.getGuidString(context); // 唯一id

                ConfirmCodeReq confirmCodeReq = new ConfirmCodeReq();
                confirmCodeReq.sMobile = TextUtils.isEmpty(SdkConfig.publicKey) ? request.mobile : UPSM.encrypt(SdkConfig.publicKey, request.mobile, 0, true); // 手机号
                // The typed code is encrypted under the same rule as the mobile number.
                confirmCodeReq.sCode = TextUtils.isEmpty(SdkConfig.publicKey) ? request.code : UPSM.encrypt(SdkConfig.publicKey, request.code, 0, true);     // 验证码
                confirmCodeReq.sUniqueStr = uniqueStr;
                confirmCodeReq.sCodeID = codeId;                  // 验证ID
                confirmCodeReq.noId = false;
                confirmCodeReq.sClientIP = "127.0.0.1";
                Response response = client.confirmCode(confirmCodeReq).execute();
                if (response.isSuccess()) {
                    ConfirmCodeRsp rsp = ((CodeServiceProxy.ConfirmCodeResult) response.data).rsp;
                    if (rsp != null) {
                        Log2.log("UPSMSManager", "verifyCode: %d %s", rsp.iRet, rsp.sMsg);
                        // This mapping differs from sendCode: 0 and 1 both give 0; -6 gives -6;
                        // -14 gives -7; -15 gives -4; -2 gives -2; everything else, including -3,
                        // -9 and -10, stays -1.
                        switch (rsp.iRet) {
                            case 0:
                            case 1: {
                                code = 0;
                                break;
                            }
                            case -6: {
                                code = -6;
                                break;
                            }
                            case -14: {
                                code = -7;
                                break;
                            }
                            case -15: {
                                code = -4;
                                break;
                            }
                            case -2: {
                                code = -2;
                                break;
                            }
                            case -3:
                            case -9:
                            case -10: {
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                } else {
                    Log2.log("UPSMSManager", "verifyCode: %s", response.error);
                }
                if (request.callback != null) {
                    final int finalCode = code;
                    postToMain(new Runnable() {
                        @Override
                        public void run() {
                            // Verification always reports an empty code ID, whatever the server
                            // returned.
                            request.callback.onResult(finalCode, "");
                        }
                    });
                }
                break;
            }
        }
        return true;
    }

    public void sendCode(final String mobile, final String businessName, final int tempId, final String userId, SmsCallback callback) {
        // The send request carries a null code and an empty codeId, because those fields are read
        // only by the verification branch.
        SmsRequest request = new SmsRequest(mobile, null, "", businessName, tempId, userId, callback);
        workerHandler.obtainMessage(MSG_SEND_CODE, request).sendToTarget();
    }

    public void verifyCode(final String mobile, final String msgCode, final String codeId, final String uId, SmsCallback callback) {
        // Verification passes a null business name and template ID 0, which are read only by the
        // send branch.
        SmsRequest request = new SmsRequest(mobile, msgCode, codeId, null, 0, uId, callback);
        workerHandler.obtainMessage(MSG_VERIFY_CODE, request).sendToTarget();
    }

    /**
     * This final-field carrier is handed from the calling thread to the worker thread through
     * Message.obj.
     */
    class SmsRequest {
        final String mobile;
        final String code;
        final String codeId;
        final String businessName;
        final int tempId;
        final String userId;
        final SmsCallback callback;

        SmsRequest(String mobile, String code, String codeId, String businessName, int tempId, String userId, SmsCallback callback) {
            this.mobile = mobile;
            this.code = code;
            this.codeId = codeId;
            this.businessName = businessName;
            this.tempId = tempId;
            this.userId = userId;
            this.callback = callback;
        }
    }
}
