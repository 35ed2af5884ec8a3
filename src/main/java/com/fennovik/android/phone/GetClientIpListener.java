/*
 * Handles the reply to a client IP request. After the base handling runs, it stores the returned
 * IP only when the server reports code 0 and an IP came back.
 */
package com.fennovik.android.phone;

import android.app.Activity;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.GetClientIpProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/**
 * Keeps the client's public IP as the auth server sees it ("user_data"/"client_ip").
 */
public class GetClientIpListener extends UINetReceiveListener {

    public GetClientIpListener(Activity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(NetMsg netMsg, AProtocol protocol) {
        super.onSuccess(netMsg, protocol);
        // The cast needs the reply protocol to be a GetClientIpProtocol; any other type throws.
        String ip = ((GetClientIpProtocol) protocol).resp_ip;
        if (protocol.serverErrCode == 0 && ip != null) {
            SharedPreferenceUtils.setPreference("user_data", "client_ip", ip);
        }
    }
}
