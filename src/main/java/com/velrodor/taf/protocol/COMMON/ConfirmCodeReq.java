/*
 * Holds a code-confirmation request: sCodeID, mobile, code, client IP, an optional UniqueStr and
 * the noId flag, at tags 0 to 5. Unlike the COMM request structs, writeTo checks no field for
 * null, and readFrom passes true as the last argument for every tag.
 */
package com.velrodor.taf.protocol.COMMON;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 验证验证码
 */
public final class ConfirmCodeReq extends JceStruct {
    /**
     * A single UniqueStr shared by every instance, passed to read so the nested-struct overload is
     * used at tag 4. The result is cast back to UniqueStr.
     */
    static UniqueStr cache_sUniqueStr = new UniqueStr();
    public String sCodeID = "";
    public String sMobile = "";
    public String sCode = "";
    public String sClientIP = "";
    public UniqueStr sUniqueStr = null;
    /**
     * Defaults to true, so a request built with the no-argument constructor writes true at tag 5.
     */
    public boolean noId = true;

    public ConfirmCodeReq() {
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.sCodeID, 0);
        jceBuffer.write(this.sMobile, 1);
        jceBuffer.write(this.sCode, 2);
        jceBuffer.write(this.sClientIP, 3);
        jceBuffer.write(this.sUniqueStr, 4);
        jceBuffer.write(this.noId, 5);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sCodeID = jceInputStream.readString(0, true);
        this.sMobile = jceInputStream.readString(1, true);
        this.sCode = jceInputStream.readString(2, true);
        this.sClientIP = jceInputStream.readString(3, true);
        this.sUniqueStr = (UniqueStr) jceInputStream.read(cache_sUniqueStr, 4, true);
        this.noId = jceInputStream.read(this.noId, 5, true);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    public ConfirmCodeReq(String sCodeID, String sMobile, String sCode, String sClientIP, UniqueStr sUniqueStr, boolean noId) {
        this.sCodeID = sCodeID;
        this.sMobile = sMobile;
        this.sCode = sCode;
        this.sClientIP = sClientIP;
        this.sUniqueStr = sUniqueStr;
        this.noId = noId;
    }
}
