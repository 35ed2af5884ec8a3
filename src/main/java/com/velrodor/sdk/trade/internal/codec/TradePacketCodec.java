/*
 * buildRequest encodes the WUP call, reads it back through parsePacket to set the request id, then
 * writes it out again behind its own length prefix. parseResponse turns a decoded reply packet
 * into a Response, either an error or the return code and ATradeRsp. buildPing supplies the
 * heartbeat request.
 */
package com.velrodor.sdk.trade.internal.codec;

import android.content.Context;

import com.velrodor.sdk.trade.internal.TradeRequest;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.AT.ATradeReq;
import com.velrodor.taf.protocol.AT.ATradeRsp;
import com.velrodor.taf.protocol.AT.TradeClient;
import com.velrodor.taf.wup.BasePacket;
import com.velrodor.taf.wup.WupPacket;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Frames trade requests for the long connection: a 4-byte length (counting itself) and a WUP call
 * of "doTrade" whose "req" carries the JSON body and "url" the API path; the packet's request id
 * is the request's serial number, which the reply echoes.
 */
public final class TradePacketCodec {

    public static byte[] buildRequest(Context context, String servantName, TradeRequest request) {
        WupPacket wup = new WupPacket(servantName, "doTrade");
        ATradeReq req = new ATradeReq();
        // ATradeReq.data holds the request's token as UTF-8 bytes, and a null token sends an empty
        // array.
        req.data = request.token == null ? new byte[0] : request.token.getBytes(StandardCharsets.UTF_8);
        wup.put("req", req);
        // A null params value is sent as an empty url.
        wup.put("url", request.params == null ? "" : request.params);
        // parsePacket skips the first 4 bytes of the encoded WUP, so this round trip relies on
        // encode() emitting a length prefix. It also lets the request id be replaced before the
        // packet is framed again.
        BasePacket packet = parsePacket(wup.encode());
        packet.iRequestId = request.serialNo;
        JceBuffer buffer = new JceBuffer(256);
        packet.writeTo(buffer);
        byte[] body = buffer.toByteArray();
        // ByteBuffer writes the length big-endian. A 100-byte body gives the prefix 104 and a
        // 104-byte frame.
        return ByteBuffer.allocate(4 + body.length).putInt(4 + body.length).put(body).array();
    }

    public static BasePacket parsePacket(byte[] data) {
        if (data == null || data.length < 4) {
            throw new IllegalArgumentException("bad package");
        }
        // Reading starts after the length prefix, and the prefix value is not compared with
        // data.length.
        JceInputStream is = new JceInputStream(data, 4);
        is.setCharset("UTF-8");
        BasePacket packet = new BasePacket();
        packet.readFrom(is);
        return packet;
    }

    /**
     * The reply's return code is the int under "" and its answer the ATradeRsp under "rsp".
     */
    public static Response parseResponse(BasePacket packet) {
        if (packet.iRet != 0) {
            // A non-zero iRet becomes an error Response, and sBuffer is not read.
            return Response.ofError(new Exception("server error " + packet.iRet + ": " + packet.sResultDesc));
        }
        WupPacket wup = new WupPacket();
        wup.setBuffer(packet.sBuffer);
        try {
            // Decoding failures of sBuffer come back as an error Response instead of escaping as
            // exceptions.
            return Response.of(new TradeClient.TradeResult(wup.get("", 0), wup.get("rsp", new ATradeRsp())), wup);
        } catch (Exception e) {
            return Response.ofError(e);
        }
    }

    /**
     * A heartbeat: a request with an empty body and no listener.
     */
    public static TradeRequest buildPing() {
        return new TradeRequest("", 0, "heartbeat", "{}", false, null);
    }
}
