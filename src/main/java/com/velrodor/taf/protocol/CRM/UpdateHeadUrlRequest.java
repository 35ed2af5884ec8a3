/*
 * Request for the remote updateHeadUrl function. fillRequest stores the UpdateHeadUrlReq under
 * "req", and parseResponse builds an UpdateHeadUrlResult.
 */
package com.velrodor.taf.protocol.CRM;

import android.content.Context;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

public final class UpdateHeadUrlRequest extends Request<UpdateHeadUrlResult> {
    private final UpdateHeadUrlReq req;

    public UpdateHeadUrlRequest(Context context, String appId, UpdateHeadUrlReq _req) {
        super(context, appId, "updateHeadUrl");
        this.req = _req;
    }

    @Override
    public void fillRequest(WupPacket requestPacket) {
        requestPacket.put("req", req);
    }

    @Override
    public UpdateHeadUrlResult parseResponse(WupPacket responsePacket) {
        // A fresh UpdateHeadUrlRsp is created on each parse and handed to get with the "rsp" key.
        // The code is the unnamed int entry, with 0 passed.
        return new UpdateHeadUrlResult(
                responsePacket.getInt("", 0),
                responsePacket.get("rsp", new UpdateHeadUrlRsp())
        );
    }
}
