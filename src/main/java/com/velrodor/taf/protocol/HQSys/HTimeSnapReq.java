/*
 * Carries a snapshot request with the same fields as HTickSnapReq, but with a different tag
 * layout: vUserId and vToken are on tags 2 and 3, and iStartTime and iEndTime are on 4 and 5.
 * writeTo emits tags in ascending order and skips null references. readFrom decodes the same tags
 * as optional reads, using shared static templates for the header and the byte arrays.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 分笔谱请求
 */
public final class HTimeSnapReq extends JceStruct {
    public HeaderInfo stHeader = null;
    public String sCode = "";
    public byte[] vUserId = null;
    public byte[] vToken = null;
    public int iStartTime = 0;
    public int iEndTime = 0;
    public int iDate = 0;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        this.sCode = jceInputStream.readString(1, false);
        // Tags 2 and 3 hold the byte arrays here, where HTickSnapReq uses those tags for the start
        // and end times, so the two layouts must not be mixed.
        this.vUserId = jceInputStream.read(cache_vUserId, 2, false);
        this.vToken = jceInputStream.read(cache_vToken, 3, false);
        this.iStartTime = jceInputStream.read(this.iStartTime, 4, false);
        this.iEndTime = jceInputStream.read(this.iEndTime, 5, false);
        this.iDate = jceInputStream.read(this.iDate, 6, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        if (this.sCode != null) {
            jceBuffer.write(this.sCode, 1);
        }
        if (this.vUserId != null) {
            jceBuffer.write(this.vUserId, 2);
        }
        if (this.vToken != null) {
            jceBuffer.write(this.vToken, 3);
        }
        // Written even when zero, because ints carry no null check.
        jceBuffer.write(this.iStartTime, 4);
        jceBuffer.write(this.iEndTime, 5);
        jceBuffer.write(this.iDate, 6);
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    /**
     * Static templates shared by all instances; readFrom uses them only to learn the type to
     * decode for tags 0, 2 and 3.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static byte[] cache_vUserId = new byte[1];
    static byte[] cache_vToken = new byte[1];

    static {
        cache_vUserId[0] = 0;
    }

    static {
        cache_vToken[0] = 0;
    }

    public HTimeSnapReq() {
    }

    /**
     * Arguments are kept by reference, so later changes the caller makes to the byte arrays show
     * up in this request.
     */
    public HTimeSnapReq(HeaderInfo stHeader, String sCode, byte[] vUserId, byte[] vToken, int iStartTime, int iEndTime, int iDate) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.vUserId = vUserId;
        this.vToken = vToken;
        this.iStartTime = iStartTime;
        this.iEndTime = iEndTime;
        this.iDate = iDate;
    }
}
