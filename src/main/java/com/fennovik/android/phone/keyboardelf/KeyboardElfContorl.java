/*
 * Fetches newly listed codes from the quote server and stores them. req sends the code-list
 * request with the given version to server type 202, and the caller's listener receives the
 * HQNewCodeListProtocol answer, which it passes to parseProtocol. parseProtocol writes the code,
 * name, pinyin, market, type and mark arrays into the stock search database. It then records the
 * current time under keyboardelf_update_time in user_data.
 */
package com.fennovik.android.phone.keyboardelf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fennovik.android.phone.netreq.NetMsgSend;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.hq.HQNewCodeListProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.stocksearch.db.StockSearchDbDao;

import core.stock.search.db.StockDbOpenHelper;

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

    /** Writes the codes of the answer into the search database and notes the update. */
    public static void parseProtocol(Context context, HQNewCodeListProtocol protocol) {
        // A server error or a missing code array leaves both the database and the stored update
        // time untouched.
        if (protocol.serverErrCode == 0 && protocol.resp_pszCode_s != null) {
            SQLiteDatabase db = StockDbOpenHelper.getInstance(context).getWritableDatabase();
            try {
                StockSearchDbDao.getInstance(context).add(db, protocol.resp_pszCode_s, protocol.resp_pszName_s, protocol.resp_py_s,
                        protocol.resp_wMarketID_s, protocol.resp_wType_s, protocol.resp_stockMark_s, protocol.resp_newStockMark_s);
            } finally {
                // Closed in finally, so the database is released even when the insert throws.
                db.close();
            }
            // Reached only after the insert returned without throwing, so the time marks a
            // completed write.
            SharedPreferenceUtils.setPreference("user_data", "keyboardelf_update_time", System.currentTimeMillis());
        }
    }
}
