/*
 * Holds a send-code request: mobile, client IP, business name, iTempID, an optional UniqueStr and
 * an extension string, at tags 0 to 5. Tags 0 to 4 are written without null checks and read with
 * true as the last argument. Only sExt, at tag 5, is skipped when null and read with false.
 */
package com.velrodor.taf.protocol.COMMON;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 发送验证码
 */
public final class SendCodeReq extends JceStruct {
    /**
     * Shared by all instances and passed to read at tag 4 so that the nested-struct overload is
     * chosen. The result is cast to UniqueStr.
     */
    static UniqueStr cache_sUniqueStr = new UniqueStr();
    public String sMobile = "";
    public String sClientIP = "";
    public String sBusinessName = "";
    public int iTempID = 0;
    public UniqueStr sUniqueStr = null;
    public String sExt = "";

    public SendCodeReq() {
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.sMobile, 0);
        jceBuffer.write(this.sClientIP, 1);
        jceBuffer.write(this.sBusinessName, 2);
        jceBuffer.write(this.iTempID, 3);
        jceBuffer.write(this.sUniqueStr, 4);
        if (this.sExt != null) {
            jceBuffer.write(this.sExt, 5);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sMobile = jceInputStream.readString(0, true);
        this.sClientIP = jceInputStream.readString(1, true);
        this.sBusinessName = jceInputStream.readString(2, true);
        this.iTempID = jceInputStream.read(this.iTempID, 3, true);
        this.sUniqueStr = (UniqueStr) jceInputStream.read(cache_sUniqueStr, 4, true);
        this.sExt = jceInputStream.readString(5, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    public SendCodeReq(String sMobile, String sClientIP, String sBusinessName, int iTempID, UniqueStr sUniqueStr, String sExt) {
        this.sMobile = sMobile;
        this.sClientIP = sClientIP;
        this.sBusinessName = sBusinessName;
        this.iTempID = iTempID;
        // sUniqueStr is stored as given, while the no-argument constructor leaves it null.
        this.sUniqueStr = sUniqueStr;
        this.sExt = sExt;
    }
}
