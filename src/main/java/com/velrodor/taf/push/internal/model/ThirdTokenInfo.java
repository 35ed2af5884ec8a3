/*
 * Persistent map from push channel type to that channel's token, plus one SDK version string,
 * serialised under JCE tags 0 and 1. addToken records tokens and reports whether a re-registration
 * is needed. toTokenReportList builds one ReportTokenReq per stored channel and attaches the SDK
 * version only to the _ECT_HUAWEI channel.
 */
package com.velrodor.taf.push.internal.model;

import com.velrodor.taf.protocol.Push.ChannelType;
import com.velrodor.taf.protocol.Push.ReportTokenReq;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 第三方TOKEN信息
 *
 * 数据存储到文件"third_token_v4.dat"中
 */
public class ThirdTokenInfo extends JceStruct {

    public static final String FILE_NAME = "third_token_v4.dat";

    /**
     * Sample map with one Integer to String entry, passed to the stream reader to show the shape
     * of the token map under tag 0.
     */
    private static Map<Integer, String> cache_tokenMap = new HashMap<>();

    static {
        cache_tokenMap.put(0, "");
    }

    private Map<Integer, String> tokenMap;
    private String hwSdkVer = "";

    @Override
    public void display(StringBuilder sb, int i) {
    }

    /**
     * 添加Token
     *
     * @param type     Token类型
     * @param sdkVer   华为SDK版本，仅类型为3时保存
     * @param tokenStr Token值
     * @return true-token信息有修改，需要重新注册
     */
    public boolean addToken(int type, String sdkVer, String tokenStr) {
        if (type == ChannelType._ECT_HUAWEI) {
            // The version is updated on every call for this channel, even when the token itself is
            // unchanged or null.
            hwSdkVer = sdkVer;
        }
        boolean needUpdate = false;
        if (tokenMap == null) {
            tokenMap = new HashMap<>(4);
        }
        String oldToken = tokenMap.get(type);
        // Only a non-null token that differs from the stored one is saved. Example: with "a"
        // stored, adding "a" returns false and adding "b" stores it and returns true. A null token
        // never clears an entry.
        if (tokenStr != null && !tokenStr.equals(oldToken)) {
            needUpdate = true;
            tokenMap.put(type, tokenStr);
        }
        return needUpdate;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        tokenMap = jceInputStream.read(cache_tokenMap, 0, false);
        hwSdkVer = jceInputStream.read(hwSdkVer, 1, false);
    }

    /**
     * 生成用来向服务器注册Token的ReportTokenReq列表
     *
     * @param appId appId
     * @param guid  设备ID
     * @param xua   设备扩展信息
     * @param onOff 接收推送开关
     * @return 向服务器注册Token的ReportTokenReq列表
     */
    public List<ReportTokenReq> toTokenReportList(String appId, byte[] guid, String xua, boolean onOff) {
        List<ReportTokenReq> list = new ArrayList<>();
        // The result is empty when no token is stored, and the entries follow HashMap iteration
        // order. onOff and the device fields are copied into every request.
        if (tokenMap != null && tokenMap.size() > 0) {
            for (Map.Entry<Integer, String> entry : tokenMap.entrySet()) {
                int cType = entry.getKey();
                String token = entry.getValue();
                ReportTokenReq req = new ReportTokenReq();
                req.vGuid = guid;
                req.sAppId = appId;
                req.sXua = xua;
                req.eCType = cType;
                req.sToken = token;
                req.bOnOff = onOff;
                if (cType == ChannelType._ECT_HUAWEI) {
                    req.sSDKVer = hwSdkVer;
                }
                list.add(req);
            }
        }
        return list;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        if (tokenMap != null) {
            jceBuffer.write(tokenMap, 0);
        }
        // A null version, possible if addToken was given one, is left out of the output, and tag 1
        // is then absent.
        if (hwSdkVer != null) {
            jceBuffer.write(hwSdkVer, 1);
        }
    }

}
