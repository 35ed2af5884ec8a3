/*
 * Describes a kick-out event: the HLoginInfo of the session, a server id string, and status and
 * reason codes, at tags 1 to 4. The nested HLoginInfo is decoded through the static cache_stInfo
 * template, and writeTo skips the two reference fields when they are null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HKickOutInfo extends JceStruct {
    public HLoginInfo stInfo = null;
    public String sSvrId = "";
    public int eStatus = 0;
    public int eReason = 0;

    public HKickOutInfo() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Tag 1 is optional; cache_stInfo only provides the type of the nested struct to decode.
        this.stInfo = (HLoginInfo) jceInputStream.read(cache_stInfo, 1, false);
        this.sSvrId = jceInputStream.readString(2, false);
        this.eStatus = jceInputStream.read(this.eStatus, 3, false);
        this.eReason = jceInputStream.read(this.eReason, 4, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.stInfo != null) {
            jceBuffer.write(this.stInfo, 1);
        }
        if (this.sSvrId != null) {
            jceBuffer.write(this.sSvrId, 2);
        }
        // eStatus and eReason are plain ints and are always written, even when they still hold the
        // default 0.
        jceBuffer.write(this.eStatus, 3);
        jceBuffer.write(this.eReason, 4);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
    public HKickOutInfo(HLoginInfo stInfo, String sSvrId, int eStatus, int eReason) {
        this.stInfo = stInfo;
        this.sSvrId = sSvrId;
        this.eStatus = eStatus;
        this.eReason = eReason;
    }

    static HLoginInfo cache_stInfo = new HLoginInfo();
    static int cache_eStatus = 0;
    static int cache_eReason = 0;
}
