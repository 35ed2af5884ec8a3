/*
 * Each operation ends in done, which fires onTBReqHqComplete and then onTBComplete on the given
 * listener and skips a null one. Download and upload call done only when the server error code is
 * 0, so after a server error the listener hears nothing. queryUserStockDetailInfo reads the local
 * list, asks for its quotes, writes each stock's details back, and then reports to the listener
 * set earlier through setOnStartUpdateUserStockListener.
 */
package com.fennovik.android.phone.userstock;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;

import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.NetMsgSend;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQZXGTBSelectProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.util.ULongUtils;
import com.fennovik.common.android.base.Res;

import custom.szkingdom2014.android.phone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Syncs the watchlist with the auth server (204) for a registered user, as "market:code,..."
 * favors in the group 自选: download replaces the local list, upload replaces the cloud one.
 * A guest has no cloud list: both finish at once.
 */
public class UserStockTBServer {
    private static final String GROUP = "自选";

    public interface OnTBUpdateListener {
        /** The list is in place (quotes for it may be asked for now). */
        void onTBReqHqComplete();

        void onTBComplete();
    }

    private final Activity activity;
    /**
     * Null until it is set, in which case done skips it.
     */
    private OnTBUpdateListener detailListener;

    public UserStockTBServer(Activity activity) {
        this.activity = activity;
    }

    /** The listener queryUserStockDetailInfo reports to. */
    public void setOnStartUpdateUserStockListener(OnTBUpdateListener listener) {
        detailListener = listener;
    }

    /** Asks quotes for the local list and stores each stock's name, type and marks. */
    public void queryUserStockDetailInfo() {
        String[] codes = UserStockSQLMgr.queryStockCodesInvert(activity);
        // codes[0] is the comma-joined code list; when it is empty there are no stocks, and the
        // listener is told at once.
        if (codes[0].length() == 0) {
            done(detailListener);
            return;
        }
        // The count comes from splitting codes[0], so "600000,000001" gives 2; codes[1] is passed
        // along with it.
        UserStockReq.req(codes[0], codes[0].split(",").length, (byte) 0, -1, 0, codes[1],
                ULongUtils.getWholeBitMap(Res.getIngegerArray(R.array.hq_stocklist_protocol_bitmap)),
                new UINetReceiveListener(activity) {
                    @Override
                    public void onSuccess(NetMsg netMsg, AProtocol protocol) {
                        HQZXProtocol p = (HQZXProtocol) protocol;
                        for (int i = 0; i < p.resp_wCount; i++) {
                            // Names are trimmed before they are stored, and a reply with no mark
                            // arrays stores empty strings for them.
                            UserStockSQLMgr.updateStockInfo(activity, p.resp_pszCode_s[i],
                                    String.valueOf(p.resp_wMarketID_s[i]), p.resp_pszName_s[i].trim(),
                                    String.valueOf(p.resp_wType_s[i]),
                                    p.resp_pszMark_s == null ? "" : p.resp_pszMark_s[i],
                                    p.resp_cxMark == null ? "" : p.resp_cxMark[i]);
                        }
                        done(detailListener);
                    }
                }, "zxg_detail", false);
    }

    public void startTBDownload(boolean showProgress, OnTBUpdateListener listener, String tag) {
        startTBDownload(showProgress, listener);
    }

    public void startTBDownload(boolean showProgress, final OnTBUpdateListener listener) {
        if (KdsUserAccount.isGuest()) {
            done(listener);
            return;
        }
        HQZXGTBSelectProtocol p = new HQZXGTBSelectProtocol(KdsUserAccount.getUsername());
        p.req_group = GROUP;
        NetMsg msg = new NetMsg("zxgtb_select", EMsgLevel.normal, p, ConnInfo.newConnectionInfoSockePost(204, p.subFunUrl),
                showProgress, new UINetReceiveListener(activity) {
                    @Override
                    public void onSuccess(NetMsg netMsg, AProtocol protocol) {
                        // Runs the base listener's handling before the sync work.
                        super.onSuccess(netMsg, protocol);
                        HQZXGTBSelectProtocol r = (HQZXGTBSelectProtocol) protocol;
                        // Only a zero error code replaces the local list; otherwise the local list
                        // and the listener are left untouched.
                        if (r.serverErrCode == 0) {
                            replaceLocal(activity, r.resp_favors);
                            done(listener);
                        }
                    }
                });
        NetMsgSend.send(activity, msg);
    }

    public void startTBUpload(OnTBUpdateListener listener) {
        // Uploads the current local list as built by localFavors.
        startTBUpload(localFavors(activity), listener);
    }

    public void startTBUpload(String favors, final OnTBUpdateListener listener) {
        if (KdsUserAccount.isGuest()) {
            done(listener);
            return;
        }
        UserStockReq.reqZXGTBUpload(favors, GROUP, new UINetReceiveListener(activity) {
            @Override
            public void onSuccess(NetMsg netMsg, AProtocol protocol) {
                super.onSuccess(netMsg, protocol);
                if (protocol.serverErrCode == 0) {
                    done(listener);
                }
            }
        }, "zxgtb_upload", true);
    }

    /**
     * Both callbacks fire together in this order, whether the work was real or was skipped for a
     * guest or an empty list.
     */
    private static void done(OnTBUpdateListener listener) {
        if (listener != null) {
            listener.onTBReqHqComplete();
            listener.onTBComplete();
        }
    }

    /** favors "market:code,market:code" -> the local list, first item newest. */
    static void replaceLocal(Context context, String favors) {
        List<String> codes = new ArrayList<String>(), markets = new ArrayList<String>();
        // For example, "1:600000, 2:000001" gives markets [1, 2] and codes [600000, 000001] after
        // trimming. Entries with no colon, or starting with one, are skipped, and a null string
        // gives an empty list.
        for (String f : (favors == null ? "" : favors).split(",")) {
            int colon = f.indexOf(':');
            if (colon > 0) {
                markets.add(f.substring(0, colon).trim());
                codes.add(f.substring(colon + 1).trim());
            }
        }
        // Clearing first makes this a full replacement, so an empty favors string leaves the local
        // list empty.
        UserStockSQLMgr.deleteAll(context);
        // Codes and markets are passed as parallel lists in favors order, together with GROUP.
        UserStockSQLMgr.insertDataInvert(context, null, codes, markets, null, GROUP, "", "0", "");
    }

    /** The local list as favors, newest first. */
    static String localFavors(Context context) {
        StringBuilder sb = new StringBuilder();
        Cursor c = UserStockSQLMgr.queryMarketCodes(context);
        try {
            while (c.moveToNext()) {
                // A comma goes before every entry except the first, with column 0 before the colon
                // and column 1 after, as in "1:600000,2:000001".
                sb.append(sb.length() == 0 ? "" : ",").append(c.getString(0)).append(':').append(c.getString(1));
            }
        } finally {
            // The cursor is closed even when reading fails.
            c.close();
        }
        return sb.toString();
    }
}
