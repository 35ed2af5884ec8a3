/*
 * Builds upgrade-check calls: checkUpgrade and checkH5Upgrade each wrap the same CheckUpgradeReq
 * type in a task that differs only in the remote function name passed to Request. Both tasks put
 * the request under "req" and read a CheckUpgradeRsp from "rsp", so the two result classes have
 * the same shape. Each result holds only the response object.
 */
package com.velrodor.taf.protocol.Base;

import android.content.Context;

import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

public final class UpgradeClient {

    private final Context context;
    private final String serviceName;

    public UpgradeClient(Context context, String serviceName) {
        // The application context, not the caller's, is stored so a long-lived client does not
        // keep an Activity reachable.
        this.context = context.getApplicationContext();
        this.serviceName = serviceName;
    }

    public CheckUpgradeTask checkUpgrade(CheckUpgradeReq req) {
        return new CheckUpgradeTask(context, serviceName, req);
    }

    public CheckH5UpgradeTask checkH5Upgrade(CheckUpgradeReq req) {
        return new CheckH5UpgradeTask(context, serviceName, req);
    }

    public static final class CheckUpgradeResult {
        public final CheckUpgradeRsp rsp;

        public CheckUpgradeResult(int code, CheckUpgradeRsp rsp) {
            this.rsp = rsp;
        }
    }

    public static final class CheckH5UpgradeResult {
        public final CheckUpgradeRsp rsp;

        public CheckH5UpgradeResult(int code, CheckUpgradeRsp rsp) {
            this.rsp = rsp;
        }
    }

    public static final class CheckUpgradeTask extends Request<CheckUpgradeResult> {
        private final CheckUpgradeReq req;

        public CheckUpgradeTask(Context context, String serviceName, CheckUpgradeReq req) {
            super(context, serviceName, "checkUpgrade");
            this.req = req;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", req);
        }

        @Override
        public CheckUpgradeResult parseResponse(WupPacket packet) {
            // A new CheckUpgradeRsp is handed to get as its fallback and type template for the
            // "rsp" entry.
            return new CheckUpgradeResult(packet.get("", 0), packet.get("rsp", new CheckUpgradeRsp()));
        }
    }

    public static final class CheckH5UpgradeTask extends Request<CheckH5UpgradeResult> {
        private final CheckUpgradeReq req;

        public CheckH5UpgradeTask(Context context, String serviceName, CheckUpgradeReq req) {
            // Only the function name differs from CheckUpgradeTask; the request key and response
            // parsing are the same.
            super(context, serviceName, "checkH5Upgrade");
            this.req = req;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", req);
        }

        @Override
        public CheckH5UpgradeResult parseResponse(WupPacket packet) {
            return new CheckH5UpgradeResult(packet.get("", 0), packet.get("rsp", new CheckUpgradeRsp()));
        }
    }
}
