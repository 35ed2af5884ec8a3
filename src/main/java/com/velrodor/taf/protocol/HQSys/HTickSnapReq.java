/*
 * Carries a tick snapshot request as a tagged struct: writeTo puts each field under a fixed tag
 * from 0 to 6, and readFrom decodes the same tags back into the public fields. The reference
 * fields stHeader, sCode, vUserId and vToken are written only when non-null, while the three ints
 * are always written. The static cache_ objects are shared by all instances and serve only as type
 * templates for decoding the struct and byte-array tags.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * Tick谱请求
 */
public final class HTickSnapReq extends JceStruct {
    public HeaderInfo stHeader = null;
    public String sCode = "";
    public int iStartTime = 0;
    public int iEndTime = 0;
    public byte[] vUserId = null;
    public byte[] vToken = null;
    public int iDate = 0;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Every read passes false as the required flag, so a missing tag does not fail the read.
        // For the int fields, the value passed in (the field's current value) comes back unchanged
        // when its tag is absent.
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        this.sCode = jceInputStream.readString(1, false);
        this.iStartTime = jceInputStream.read(this.iStartTime, 2, false);
        this.iEndTime = jceInputStream.read(this.iEndTime, 3, false);
        // Here tags 4 and 5 hold the byte arrays, while HTimeSnapReq puts them on 2 and 3; code
        // copied between the two classes needs its tags changed.
        this.vUserId = jceInputStream.read(cache_vUserId, 4, false);
        this.vToken = jceInputStream.read(cache_vToken, 5, false);
        this.iDate = jceInputStream.read(this.iDate, 6, false);
        // Keeps the stream's double precision so that a later writeTo of this object hands the
        // same setting back to the buffer before writing any field.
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
        // The ints have no null check, so a zero start time, end time or date is still put on the
        // wire.
        jceBuffer.write(this.iStartTime, 2);
        jceBuffer.write(this.iEndTime, 3);
        if (this.vUserId != null) {
            jceBuffer.write(this.vUserId, 4);
        }
        if (this.vToken != null) {
            jceBuffer.write(this.vToken, 5);
        }
        jceBuffer.write(this.iDate, 6);
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    /**
     * Shared by every instance and used by readFrom only to give the type decoded for tag 0.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();
    /**
     * The single zero byte only marks the element type for a byte-array tag; the decoded array's
     * length comes from the stream, not from this template.
     */
    static byte[] cache_vUserId = new byte[1];
    static byte[] cache_vToken = new byte[1];

    static {
        cache_vUserId[0] = 0;
    }

    static {
        cache_vToken[0] = 0;
    }

    public HTickSnapReq() {
    }

    /**
     * Stores the arguments as given, with no copy, so the byte arrays stay shared with the caller.
     */
    public HTickSnapReq(HeaderInfo stHeader, String sCode, int iStartTime, int iEndTime, byte[] vUserId, byte[] vToken, int iDate) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.iStartTime = iStartTime;
        this.iEndTime = iEndTime;
        this.vUserId = vUserId;
        this.vToken = vToken;
        this.iDate = iDate;
    }
}
