/*
 * Sends one encoded push request per call over HTTP through the shared HttpClient and decodes the
 * body of a successful response into a PushRsp. It returns null when no address is configured,
 * encoding fails, the response is unsuccessful or has no data, or an exception occurs; only an
 * exception reports the address as failed.
 */
package com.velrodor.taf.push.connection;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.taf.protocol.Push.FeedBackInfo;
import com.velrodor.taf.protocol.Push.PushRsp;
import com.velrodor.taf.push.codec.PushDataCodec;
import com.velrodor.taf.tls.ByteBody;
import com.velrodor.taf.tls.HttpClient;
import com.velrodor.taf.tls.HttpRequest;
import com.velrodor.taf.tls.HttpResponse;
import com.velrodor.taf.util.HexUtil;
import com.velrodor.taf.util.Log2;

import java.util.List;

public class ShortConnection extends PushPacketBuilder {

    private final HttpClient httpClient;

    public ShortConnection(Context context) {
        super(context);
        this.httpClient = HttpClient.getInstance();
    }

    public PushRsp sendRequest(byte[] guid, String xua, String uid, String fundAccount, List<FeedBackInfo> feedBackInfoList) {
        PushRsp resp = null;
        String address = loadAddress();
        if (TextUtils.isEmpty(address)) {
            return resp;
        }
        Log2.debug("TAF_PUSH", "[ShortConnection] Address: %s", address);
        String url = address;
        if (!HexUtil.startsWith(address, "http://")
                && !HexUtil.startsWith(address, "https://")) {
            url = "http://" + address;
        }
        byte[] data = encodePacket(guid, xua, uid, fundAccount, feedBackInfoList);
        if (data != null && data.length > 0) {
            HttpRequest request = HttpRequest.create(url, new ByteBody(data));
            try {
                HttpResponse response = httpClient.execute(request);
                // An unsuccessful status returns null without reporting the address.
                if (response.isSuccessful()) {
                    data = response.data;
                    if (data != null) {
                        resp = PushDataCodec.parsePushRsp(data);
                    }
                }
            } catch (Exception e) {
                saveAddress(address);
            }
        }
        return resp;
    }
}
