/*
 * Turns market requests into length-prefixed wire packets and turns received packets back into
 * typed results. encodePacket serializes the request body, wraps it in a BasePacket with the
 * servant and function names, and prefixes the total length. decodePacket does the reverse for a
 * raw frame: it skips the 4-byte prefix and reads the BasePacket. parseResponse then takes the
 * decoded packet's sBuffer, reads a return code, and uses the caller's request type to pick which
 * response struct to read and which result wrapper to build. The only shared state is a per-thread
 * scratch buffer used while encoding.
 */
package com.velrodor.sdk.market.internal.convert;

import com.velrodor.sdk.market.internal.MarketRequest;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.HQSys.BlockService;
import com.velrodor.taf.protocol.HQSys.HBlock2StockRsp;
import com.velrodor.taf.protocol.HQSys.HBrokerQueueRsp;
import com.velrodor.taf.protocol.HQSys.HDDERankRsp;
import com.velrodor.taf.protocol.HQSys.HDxjlRsp;
import com.velrodor.taf.protocol.HQSys.HFXDataRsp;
import com.velrodor.taf.protocol.HQSys.HHisMinBatchRsp;
import com.velrodor.taf.protocol.HQSys.HHisMinuteRsp;
import com.velrodor.taf.protocol.HQSys.HHkWarrantRsp;
import com.velrodor.taf.protocol.HQSys.HKLineDataRsp;
import com.velrodor.taf.protocol.HQSys.HMFRankSimpRsp;
import com.velrodor.taf.protocol.HQSys.HMFlowRankRsp;
import com.velrodor.taf.protocol.HQSys.HOptionBaseInfoRsp;
import com.velrodor.taf.protocol.HQSys.HOptionStockRsp;
import com.velrodor.taf.protocol.HQSys.HOptionUnderlyingDictRsp;
import com.velrodor.taf.protocol.HQSys.HOrderQueueRsp;
import com.velrodor.taf.protocol.HQSys.HPriceOrderRsp;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory;
import com.velrodor.taf.protocol.HQSys.HQXInfoRsp;
import com.velrodor.taf.protocol.HQSys.HRTMinDataRsp;
import com.velrodor.taf.protocol.HQSys.HRegStatusRsp;
import com.velrodor.taf.protocol.HQSys.HRtminAuctionRsp;
import com.velrodor.taf.protocol.HQSys.HServerInfoRsp;
import com.velrodor.taf.protocol.HQSys.HStock2BlockRsp;
import com.velrodor.taf.protocol.HQSys.HStockAHListRsp;
import com.velrodor.taf.protocol.HQSys.HStockAHRsp;
import com.velrodor.taf.protocol.HQSys.HStockBaseInfoRsp;
import com.velrodor.taf.protocol.HQSys.HStockDDEBatchRsp;
import com.velrodor.taf.protocol.HQSys.HStockDDZRsp;
import com.velrodor.taf.protocol.HQSys.HStockHqRsp;
import com.velrodor.taf.protocol.HQSys.HTickDataRsp;
import com.velrodor.taf.protocol.HQSys.HTransDataRsp;
import com.velrodor.taf.protocol.HQSys.HType2StockRsp;
import com.velrodor.taf.protocol.HQSys.HUserLoginRsp;
import com.velrodor.taf.protocol.HQSys.HVolPriceRsp;
import com.velrodor.taf.protocol.HQSys.HWarrantHkRsp;
import com.velrodor.taf.protocol.HQSys.HYYDataRsp;
import com.velrodor.taf.protocol.HQSys.OptStockHqExRsp;
import com.velrodor.taf.protocol.HQSys.SGetDxjlByDateRsp;
import com.velrodor.taf.protocol.IndicatorSys.IndexSerialData;
import com.velrodor.taf.protocol.IndicatorSys.IndexRequestFactory;
import com.velrodor.taf.protocol.IndicatorSys.StockIndexData;
import com.velrodor.taf.wup.BasePacket;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PacketCodec {
    /**
     * Each thread gets its own 2048-byte scratch buffer, so concurrent encodes on different
     * threads never share encoder state, and one thread reuses its buffer across calls instead of
     * allocating a new one.
     */
    private static final ThreadLocal<JceBuffer> encodeBuffers = new ThreadLocal<JceBuffer>() {
        @Override
        protected JceBuffer initialValue() {
            return new JceBuffer(2048);
        }
    };

    /**
     * 解码服务器响应包（前 4 字节为包长度）
     */
    public static BasePacket decodePacket(byte[] buf) {
        // A frame shorter than the 4-byte length prefix cannot hold a packet, so null and short
        // input are rejected with IllegalArgumentException rather than returning null.
        if (buf == null || buf.length < 4) {
            throw new IllegalArgumentException("bad package");
        }
        // Reading starts at offset 4, skipping the length prefix that encodePacket writes ahead of
        // the packet.
        JceInputStream is = new JceInputStream(buf, 4);
        is.setCharset("UTF-8");
        BasePacket packet = new BasePacket();
        packet.readFrom(is);
        // For packets whose version field is 100, the message-type value is copied into
        // iRequestId, so code that reads the request id gets it from that field for this version.
        if (packet.iVersion == 100) {
            packet.iRequestId = packet.iMessageType;
        }
        return packet;
    }

    /**
     * Builds a version-1 packet carrying the request's id and function name. The result is a
     * big-endian 4-byte total length followed by the serialized packet.
     */
    public static byte[] encodePacket(String servantName, MarketRequest request) {
        BasePacket packet = new BasePacket();
        packet.iVersion = 1;
        packet.iRequestId = request.requestId;
        packet.sServantName = servantName;
        packet.sFuncName = request.packet.getFuncName();
        JceBuffer jceBuffer = encodeBuffers.get();

        ((Buffer) jceBuffer.getBuffer()).clear();
        // The request body is encoded at tag 1 and its bytes become the packet's sBuffer payload.
        jceBuffer.encode(request.body, 1);
        packet.sBuffer = jceBuffer.toByteArray();

        ((Buffer) jceBuffer.getBuffer()).clear();
        packet.writeTo(jceBuffer);
        byte[] data = jceBuffer.toByteArray();

        // The length prefix counts itself: a 100-byte packet yields a 104-byte array whose first
        // int is 104.
        ByteBuffer buffer = ByteBuffer.allocate(4 + data.length);
        buffer.putInt(4 + data.length).put(data);
        return buffer.array();
    }

    /**
     * Returns null, not a Response, when the packet has no payload. Otherwise the payload is read
     * as a return code at tag 0 followed by a response struct at tag 2, and reqType must name one
     * of the handled types or a RuntimeException is thrown.
     */
    public static Response parseResponse(BasePacket packet, int reqType) {
        byte[] responeData = packet.sBuffer;
        if (responeData == null) {
            return null;
        }
        JceInputStream jceis = new JceInputStream(responeData);
        int ret;
        // Any failure while reading the return code is swallowed and treated as code 0, so a
        // malformed code does not stop the struct from being read.
        try {
            ret = jceis.readInt(0, 0, true);
        } catch (Exception ignored) {
            ret = 0;
        }
        Object result;
        if (reqType == 1) {
            result = new HQSysRequestFactory.UserLoginResult(ret, jceis.readStruct(new HUserLoginRsp(), 2, true, true));
        } else if (reqType == 2) {
            result = new HQSysRequestFactory.RegStatusResult(ret, jceis.readStruct(new HRegStatusRsp(), 2, true, true));
        } else if (reqType == 3) {
            result = new HQSysRequestFactory.StockBaseInfoResult(ret, jceis.readStruct(new HStockBaseInfoRsp(), 2, true, true));
        } else if (reqType == 4) {
            result = new HQSysRequestFactory.Type2StockSimpleResult(ret, jceis.readStruct(new HType2StockRsp(), 2, true, true));
        } else if (reqType == 5) {
            result = new HQSysRequestFactory.Block2StockResult(ret, jceis.readStruct(new HBlock2StockRsp(), 2, true, true));
        } else if (reqType == 23) {
            result = new HQSysRequestFactory.Stock2BlockResult(ret, jceis.readStruct(new HStock2BlockRsp(), 2, true, true));
        } else if (reqType == 6 || reqType == 13) {
            result = new HQSysRequestFactory.StockHqResult(ret, jceis.readStruct(new HStockHqRsp(), 2, true, true));
        } else if (reqType == 7) {
            result = new HQSysRequestFactory.TickDataResult(ret, jceis.readStruct(new HTickDataRsp(), 2, true, true));
        } else if (reqType == 8) {
            result = new HQSysRequestFactory.TransDataResult(ret, jceis.readStruct(new HTransDataRsp(), 2, true, true));
        } else if (reqType == 9) {
            result = new HQSysRequestFactory.RTMinDataResult(ret, jceis.readStruct(new HRTMinDataRsp(), 2, true, true));
        } else if (reqType == 10) {
            result = new HQSysRequestFactory.HisMinBatchResult(ret, jceis.readStruct(new HHisMinBatchRsp(), 2, true, true));
        } else if (reqType == 11) {
            result = new HQSysRequestFactory.HisMinuteResult(ret, jceis.readStruct(new HHisMinuteRsp(), 2, true, true));
        } else if (reqType == 12) {
            result = new HQSysRequestFactory.KLineDataResult(ret, jceis.readStruct(new HKLineDataRsp(), 2, true, true));
        } else if (reqType == 60) {
            result = new HQSysRequestFactory.QXInfoResult(ret, jceis.readStruct(new HQXInfoRsp(), 2, true, true));
        } else if (reqType == 14) {
            result = new HQSysRequestFactory.MFlowRankResult(ret, jceis.readStruct(new HMFlowRankRsp(), 2, true, true));
        } else if (reqType == 15) {
            result = new HQSysRequestFactory.OrderQueueResult(ret, jceis.readStruct(new HOrderQueueRsp(), 2, true, true));
        } else if (reqType == 16) {
            result = new HQSysRequestFactory.PriceOrderResult(ret, jceis.readStruct(new HPriceOrderRsp(), 2, true, true));
        } else if (reqType == 17) {
            // Type 17 is the one branch in this chain whose result class comes from BlockService
            // rather than HQSysRequestFactory.
            result = new BlockService.DxjlByDateResult(ret, jceis.readStruct(new SGetDxjlByDateRsp(), 2, true, true));
        } else if (reqType == 18) {
            result = new HQSysRequestFactory.StockDDZResult(ret, jceis.readStruct(new HStockDDZRsp(), 2, true, true));
        } else if (reqType == 20) {
            result = new HQSysRequestFactory.BrokerQueueResult(ret, jceis.readStruct(new HBrokerQueueRsp(), 2, true, true));
        } else if (reqType == 21) {
            result = new HQSysRequestFactory.StockAHListResult(ret, jceis.readStruct(new HStockAHListRsp(), 2, true, true));
        } else if (reqType == 24) {
            result = new HQSysRequestFactory.StockAHResult(ret, jceis.readStruct(new HStockAHRsp(), 2, true, true));
        } else if (reqType == 26) {
            result = new HQSysRequestFactory.OptStockHqExResult(ret, jceis.readStruct(new OptStockHqExRsp(), 2, true, true));
        } else if (reqType == 27) {
            result = new HQSysRequestFactory.HkWarrantResult(ret, jceis.readStruct(new HHkWarrantRsp(), 2, true, true));
        } else if (reqType == 28) {
            result = new HQSysRequestFactory.MFRankSimResult(ret, jceis.readStruct(new HMFRankSimpRsp(), 2, true, true));
        } else if (reqType == 29) {
            result = new HQSysRequestFactory.WarrantHkResult(ret, jceis.readStruct(new HWarrantHkRsp(), 2, true, true));
        } else if (reqType == 44) {
            // Type 44 reads the same HType2StockRsp struct as type 4 but wraps it in
            // CustomType2StockResult, so the two stay distinguishable to callers.
            result = new HQSysRequestFactory.CustomType2StockResult(ret, jceis.readStruct(new HType2StockRsp(), 2, true, true));
        } else if (reqType == 39) {
            result = new HQSysRequestFactory.ServerInfoResult(ret, jceis.readStruct(new HServerInfoRsp(), 2, true, true));
        } else if (reqType == 45) {
            result = new HQSysRequestFactory.DDERankResult(ret, jceis.readStruct(new HDDERankRsp(), 2, true, true));
        } else if (reqType == 46) {
            result = new HQSysRequestFactory.StockDDEBatchResult(ret, jceis.readStruct(new HStockDDEBatchRsp(), 2, true, true));
        } else if (reqType == 47) {
            // Types 47 and 48 read IndicatorSys structs and are wrapped by IndexRequestFactory
            // results instead of HQSys ones.
            result = new IndexRequestFactory.RegIndexResult(ret, jceis.readStruct(new IndexSerialData(), 2, true, true));
        } else if (reqType == 48) {
            result = new IndexRequestFactory.RegStockIndexResult(ret, jceis.readStruct(new StockIndexData(), 2, true, true));
        } else if (reqType == 49) {
            // The heartbeat result carries only the return code; nothing is read at tag 2.
            result = new IndexRequestFactory.HeartBeatResult(ret);
        } else if (reqType == 50) {
            result = new HQSysRequestFactory.VolPriceResult(ret, jceis.readStruct(new HVolPriceRsp(), 2, true, true));
        } else if (reqType == 52) {
            result = new HQSysRequestFactory.OptionBaseInfoResult(ret, jceis.readStruct(new HOptionBaseInfoRsp(), 2, true, true));
        } else if (reqType == 53) {
            result = new HQSysRequestFactory.OptionStockResult(ret, jceis.readStruct(new HOptionStockRsp(), 2, true, true));
        } else if (reqType == 54) {
            result = new HQSysRequestFactory.OptionUnderlyingDictResult(ret, jceis.readStruct(new HOptionUnderlyingDictRsp(), 2, true, true));
        } else if (reqType == 55) {
            result = new HQSysRequestFactory.FXDataResult(ret, jceis.readStruct(new HFXDataRsp(), 2, true, true));
        } else if (reqType == 56) {
            result = new HQSysRequestFactory.YYDataResult(ret, jceis.readStruct(new HYYDataRsp(), 2, true, true));
        } else if (reqType == 58) {
            result = new HQSysRequestFactory.DxjlResult(ret, jceis.readStruct(new HDxjlRsp(), 2, true, true));
        } else if (reqType == 61) {
            result = new HQSysRequestFactory.RtminAuctionResult(ret, jceis.readStruct(new HRtminAuctionRsp(), 2, true, true));
        } else {
            throw new RuntimeException("reqType mismatch, reqType=" + reqType);
        }
        // The result is always passed as the first argument with null as the second.
        return Response.of(result, null);
    }
}
