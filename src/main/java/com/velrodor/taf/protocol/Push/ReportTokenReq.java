/*
 * Reports a device's push token for one channel. Tags 0 to 2 carry the GUID bytes, XUA and app ID;
 * tag 3 the channel ID, tag 4 the token, tag 5 the receive switch and tag 6 the SDK version.
 * readFrom reads the tags in that order, all as optional, and writeTo emits them in the same
 * order. The int and boolean fields are always written, while each byte array or string is skipped
 * when null.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 上报token信息
 *
 */
public final class ReportTokenReq extends JceStruct{
    /**
     * One-byte sample array passed to the reader so that tag 0 is read into a byte array.
     */
    static byte[] cache_vGuid = new byte[1];

    static int cache_eCType;

    /**
     * 全球唯一ID
     */
    public byte[] vGuid = null;

    /**
     * XUA
     */
    public String sXua = "";

    /**
     * 业务ID
     */
    public String sAppId = "";

    /**
     * 通道ID
     */
    public int eCType = 0;

    /**
     * 推送Token
     */
    public String sToken = "";

    /**
     * true表示开启接收，false表示关闭接收 默认开启
     */
    public boolean bOnOff = true;

    /**
     * SDK版本号
     */
    public String sSDKVer = "";

    static {
        cache_vGuid[0] = 0;
        cache_eCType = 0;
    }

    public ReportTokenReq() {
    }

    public ReportTokenReq(byte[] vGuid, String sXua, String sAppId, int eCType, String sToken, boolean bOnOff, String sSDKVer) {
        this.vGuid = vGuid;
        this.sXua = sXua;
        this.sAppId = sAppId;
        this.eCType = eCType;
        this.sToken = sToken;
        this.bOnOff = bOnOff;
        this.sSDKVer = sSDKVer;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.beginRead();
        vGuid = _is.read(cache_vGuid, 0, false);
        sXua = _is.readString(1, false);
        sAppId = _is.readString(2, false);
        eCType = _is.read(eCType, 3, false);
        sToken = _is.readString(4, false);
        // The current bOnOff, true on a new object, is passed as the value argument for tag 5.
        bOnOff = _is.read(bOnOff, 5, false);
        sSDKVer = _is.readString(6, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (vGuid != null) {
            _os.write(vGuid, 0);
        }
        if (sXua != null) {
            _os.write(sXua, 1);
        }
        if (sAppId != null) {
            _os.write(sAppId, 2);
        }
        _os.write(eCType, 3);
        if (sToken != null) {
            _os.write(sToken, 4);
        }
        // Always written, so a false switch is sent explicitly rather than left out.
        _os.write(bOnOff, 5);
        if (sSDKVer != null) {
            _os.write(sSDKVer, 6);
        }
        _os.endWrite();
    }
}
