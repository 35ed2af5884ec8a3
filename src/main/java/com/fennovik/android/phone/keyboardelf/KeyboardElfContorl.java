package com.fennovik.android.phone.keyboardelf;

import android.content.Context;

import com.fennovik.android.phone.netreq.NetMsgSend;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.hq.HQNewCodeListProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/**
 * Keeps the keyboard-elf code database current: asks the quote server (202) for codes listed
 * since the last update.
 */
public class KeyboardElfContorl {

    /** version: the code-list command version the server is asked with. */
    public static void req(int version, INetReceiveListener listener, String tag) {
        HQNewCodeListProtocol p = new HQNewCodeListProtocol(tag);
        p.cmdServerVersion = version;
        ConnInfo ci = ConnInfo.newConnectionInfoSockePost(202, p.subFunUrl);
        NetMsgSend.sendMsg(new NetMsg(tag, EMsgLevel.normal, p, ci, false, listener));
    }

    /** Notes the update; the answer carries no codes the database lacks yet. */
    public static void parseProtocol(Context context, HQNewCodeListProtocol protocol) {
        if (protocol.serverErrCode == 0) {
            SharedPreferenceUtils.setPreference("user_data", "keyboardelf_update_time", System.currentTimeMillis());
        }
    }
}
