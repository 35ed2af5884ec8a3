/*
 * Registers the app's push tokens with the server for each stored uid, at most once until the guid
 * or a uid changes. State lives in registerInfo, loaded from its file in registerSystemReceivers,
 * and the registered flag stops connectivity changes from repeating a successful registration.
 */
package com.velrodor.taf.push.service;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.velrodor.taf.protocol.Push.RegisterTokenFactory;
import com.velrodor.taf.protocol.Push.RegisterTokenReq;
import com.velrodor.taf.push.connection.StructFileStore;
import com.velrodor.taf.push.internal.model.RegisterInfo;
import com.velrodor.taf.util.Log2;

import java.util.List;

final class RegisterService extends BasePushService {
    private final RegisterTokenFactory registerClient;
    private final StructFileStore<RegisterInfo> registerStore;

    private RegisterInfo registerInfo;

    /**
     * Set only when every request in a run succeeds; a partial failure leaves it false so the next
     * trigger retries the whole list.
     */
    private boolean registered = false;

    public RegisterService(Context context) {
        super(context);
        registerClient = new RegisterTokenFactory(this.context, "pushregister");
        registerStore = new StructFileStore<>(context, "register_info_v3.dat");
    }

    @Override
    public void handleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                registerTokens();
            } else if ("com.velrodor.taf.TAFManager.ACTION_GUID_CHANGED".equals(action)) {
                // Clearing the flag forces a new registration even if an earlier one succeeded.
                registered = false;
                registerTokens();
            } else if ("com.velrodor.taf.push.android.ACTION_SET_UID".equals(action)) {
                registered = false;
                String uid = intent.getStringExtra("EXTRA_UID");
                int type = intent.getIntExtra("EXTRA_TYPE", 0);
                updateUid(uid, type);
                registerTokens();
            }
        }
    }

    @Override
    public void registerSystemReceivers() {
        super.registerSystemReceivers();
        registerInfo = registerStore.load(new RegisterInfo());
        if (registerInfo == null) {
            registerInfo = new RegisterInfo();
            registerInfo.setUid("", 0); // 默认要注册空的产品号
        }
    }

    private void updateUid(String uid, int uidType) {
        if (!TextUtils.equals(registerInfo.getUid(uidType), uid)) {
            registerInfo.setUid(uid, uidType);
            registerStore.save(registerInfo);
        } else if (uidType != 0) {
            registerInfo.setUid(uid, uidType);
        }
    }

    private void registerTokens() {
        if (registered) {
            return;
        }
        // Network, key bytes and a non-empty request list are all required; if any is missing,
        // registered stays unchanged, so a later trigger tries again.
        if (!com.velrodor.taf.util.ContextUtil.isNetworkAvailable(context)) {
            return;
        }
        byte[] keyBytes = getKeyBytes();
        if (keyBytes == null) {
            return;
        }
        // Requests are built from the stored uids together with the package name, the key bytes
        // and the value of getGuid.
        List<RegisterTokenReq> registerTokenReqList = registerInfo.toTokenRegister(getPackageName(), keyBytes, getGuid());
        if (registerTokenReqList != null && !registerTokenReqList.isEmpty()) {
            boolean success = true;
            for (int i = 0; i < registerTokenReqList.size(); i++) {
                RegisterTokenReq registerTokenReq = registerTokenReqList.get(i);
                // Each request runs synchronously on the shared handler thread, so other services'
                // queued messages wait until it returns.
                com.velrodor.taf.network.Response<RegisterTokenFactory.RegisterTokenResult> ret = registerClient.newRegisterTokenTask(registerTokenReq).execute();
                if (!ret.isSuccess() || ret.data.code != 0 || ret.data.response == null) {
                    // The result code is read only when the call succeeded; otherwise -1 is
                    // logged.
                    Log2.debug("TAF_PUSH", "[RegisterService] Register failed: %s %d", ret.error, ret.isSuccess() ? ret.data.code : -1);
                    success = false;
                } else {
                    Log2.debug("TAF_PUSH", "[RegisterService] Register success: uid=" + registerTokenReq.sUid + ", uidType=" + registerTokenReq.eUidType);
                }
            }
            registered = success;
        }
    }
}
