/*
 * Request for the remote modPassWord function. fillRequest stores the ModPassWordReq under "req",
 * and parseResponse turns the reply into a CommonResult.
 */
package com.velrodor.taf.protocol.CRM;

import android.content.Context;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

public final class ModPassWordRequest extends Request<CommonResult> {
    private final ModPassWordReq req;

    public ModPassWordRequest(Context context, String appId, ModPassWordReq _req) {
        super(context, appId, "modPassWord");
        this.req = _req;
    }

    @Override
    public void fillRequest(WupPacket requestPacket) {
        requestPacket.put("req", req);
    }

    @Override
    public CommonResult parseResponse(WupPacket responsePacket) {
        // Uses the shared CommonResult holder instead of a result type of its own. It reads the
        // unnamed int entry (0 passed) and the "rsp" body as a CommonRsp.
        return new CommonResult(
                responsePacket.getInt("", 0),
                responsePacket.get("rsp", new CommonRsp())
        );
    }
}
