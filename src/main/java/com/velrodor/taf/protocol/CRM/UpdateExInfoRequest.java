/*
 * Request for the remote updateExInfo function. It sends the UpdateExInfoReq under "req" and
 * parses the reply into an UpdateExInfoResult.
 */
package com.velrodor.taf.protocol.CRM;

import android.content.Context;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

public final class UpdateExInfoRequest extends Request<UpdateExInfoResult> {
    private final UpdateExInfoReq req;

    public UpdateExInfoRequest(Context context, String appId, UpdateExInfoReq _req) {
        super(context, appId, "updateExInfo");
        this.req = _req;
    }

    @Override
    public void fillRequest(WupPacket requestPacket) {
        requestPacket.put("req", req);
    }

    @Override
    public UpdateExInfoResult parseResponse(WupPacket responsePacket) {
        // The body is read as a CommonRsp, the same type CommonResult holds, but it is wrapped in
        // the request's own result class. The code comes from the unnamed int entry with 0 passed.
        return new UpdateExInfoResult(
                responsePacket.getInt("", 0),
                responsePacket.get("rsp", new CommonRsp())
        );
    }
}
