/*
 * Builds the bytes that both connection types send and gives them the push server address:
 * loadAddress selects one for service type 2 and saveAddress reports one as failed. encodePacket
 * fills a PushReq with caller identity, network status and type, and a cycling request id. It
 * serializes the request into a static shared JceBuffer, encodes it with PushDataCodec and frames
 * it with a length prefix and protocol version byte. The buffer and id counters are static, so
 * every instance shares them.
 */
package com.velrodor.taf.push.connection;

import android.content.Context;

import com.velrodor.taf.TafConfig;
import com.velrodor.taf.protocol.Push.E_Client_ReqFlag;
import com.velrodor.taf.protocol.Push.FeedBackInfo;
import com.velrodor.taf.protocol.Push.PushReq;
import com.velrodor.taf.push.codec.PushDataCodec;
import com.velrodor.taf.util.ContextUtil;
import com.velrodor.taf.wup.jce.JceBuffer;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 推送数据包构建类
 * <pre>
 *     Packet=Length+Data
 * </pre>
 * <ul>
 *     <li>Length为一字节，表示整个包的长度；包长不小于255时，第一个字节为0xff，后跟两字节的包长</li>
 *     <li>Data为数据二进制，第一个字节表示协议版本，其余内容为协议内容</li>
 * </ul>
 */
public abstract class PushPacketBuilder {

    /**
     * Shared by all instances and threads; encodePacket holds its monitor while clearing, writing
     * and copying, so packets never mix.
     */
    private static final JceBuffer sStream = new JceBuffer();
    /**
     * Separate counters serve the two id ranges, 0-99 and 100-199; for example, the fifth feedback
     * request takes 104.
     */
    private static final AtomicInteger normalReqIdCounter = new AtomicInteger(0);
    private static final AtomicInteger feedBackReqIdCounter = new AtomicInteger(0);

    protected final Context context;

    PushPacketBuilder(Context context) {
        this.context = context;
    }

    private byte getNetworkType() {
        int netType = ContextUtil.getNetworkType(context);
        // Values 1 to 5 pass through unchanged; anything else becomes 0.
        switch (netType) {
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 1:
                return 1;
            case 5:
                return 5;
            default:
                return 0;
        }
    }

    private byte getStatus() {
        // 0 when the network is available, 1 otherwise.
        return (byte) (ContextUtil.isNetworkAvailable(context) ? 0 : 1);
    }

    /**
     * 上报推送地址不可用
     * @param address 推送地址
     */
    void saveAddress(String address) {
        // 2: 推送服务类型
        TafConfig.reportFailure(context, 2, address);
    }

    /**
     * 读取推送地址
     * @return 推送地址
     */
    String loadAddress() {
        return TafConfig.selectAddressForType(context, 2);
    }

    byte[] encodePacket(byte[] guid, String xua, String uid, String fundAccount, List<FeedBackInfo> feedBackInfoList) {
        PushReq req = new PushReq();
        req.vGuid = guid;
        req.sXua = xua;
        req.sUid = uid;
        req.sFundAccount = fundAccount;
        req.iStatus = getStatus();
        req.cNetType = getNetworkType();
        req.cReqFlag = E_Client_ReqFlag._ECRF_COMM_LINK;
        // 带反馈信息的请求ID范围为100~199，其余为0~99
        if (feedBackInfoList != null && !feedBackInfoList.isEmpty()) {
            req.cReqId = (byte) (feedBackReqIdCounter.getAndIncrement() % 100 + 100);
            req.vFeedBackInfo = feedBackInfoList.toArray(new FeedBackInfo[0]);
        } else {
            req.cReqId = (byte) (normalReqIdCounter.getAndIncrement() % 100);
        }
        try {
            byte[] data = null;
            synchronized (sStream) {
                sStream.getByteBuffer().clear();
                req.writeTo(sStream);
                data = sStream.toByteArray();
            }
            if (data != null && data.length > 0) {
                byte[] body = PushDataCodec.encode(data);
                int length = body.length + 2; // 长度(1字节) + 版本(1字节) + 数据
                // Short form uses one length byte counting itself and the version byte, so a
                // 100-byte body gives 102 bytes with packet[0] = 102.
                if (length < 255) {
                    byte[] packet = new byte[length];
                    packet[0] = (byte) length;
                    packet[1] = (byte) 3;
                    System.arraycopy(body, 0, packet, 2, body.length);
                    return packet;
                } else {
                    // Long form is 0xff, a two-byte big-endian total, then the version byte; a
                    // 300-byte body gives 304 = 0x0130, and a 253-byte body already lands here
                    // with 257 bytes.
                    length = body.length + 4;
                    byte[] packet = new byte[length];
                    packet[0] = (byte) (0xff & 0xff);
                    packet[1] = (byte) ((length >> 8) & 0xff);
                    packet[2] = (byte) (length & 0xff);
                    packet[3] = (byte) 3;
                    System.arraycopy(body, 0, packet, 4, body.length);
                    return packet;
                }
            }
        } catch (Exception e) {
        }
        // Reached on an empty serialization or any exception, so callers must handle null.
        return null;
    }

    byte[] buildHeartbeatPacket() {
        // A single status byte, with no length prefix or version byte.
        byte[] data = new byte[1];
        data[0] = (byte) getStatus();
        return data;
    }
}
