/*
 * Carries a result code, a message, an array of Right records, two more strings and a boolean in
 * the tagged JCE form, using tags 0 to 5. readFrom marks tags 0 and 1 as required and the rest as
 * optional, so any stream it reads must contain the code and the message. writeTo always emits
 * those two tags, and likewise the boolean, while the array and the other strings are written only
 * when non-null.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetModuleInfoRsp extends JceStruct {
    public int iRet = 0;
    public String sMsg = "";
    public Right[] stRights = null;
    public String sHqRights = "";
    public String sRD = "";
    public boolean sUniqueClient = true;

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.iRet, 0);
        // sMsg is written with no null check, the only string here treated that way; its tag 1 is
        // read back as required.
        jceBuffer.write(this.sMsg, 1);
        if (this.stRights != null) {
            jceBuffer.write(this.stRights, 2);
        }
        if (this.sHqRights != null) {
            jceBuffer.write(this.sHqRights, 3);
        }
        if (this.sRD != null) {
            jceBuffer.write(this.sRD, 4);
        }
        // The boolean has no null case, so tag 5 is always present in the output.
        jceBuffer.write(this.sUniqueClient, 5);
        jceBuffer.endStruct();
    }

    /**
     * A one-element array holding a default Right, built once at class load and passed to read as
     * the sample for the tag 2 array.
     */
    static Right[] cache_stRights;

    static {
        cache_stRights = new Right[1];
        cache_stRights[0] = new Right();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startStruct();
        // The true flag makes tag 0, and tag 1 on the next line, required when reading.
        this.iRet = jceInputStream.read(this.iRet, 0, true);
        this.sMsg = jceInputStream.readString(1, true);
        this.stRights = (Right[]) jceInputStream.read(cache_stRights, 2, false);
        this.sHqRights = jceInputStream.readString(3, false);
        this.sRD = jceInputStream.readString(4, false);
        // The current sUniqueClient, which starts as true, is passed to read along with tag 5 and
        // the optional flag.
        this.sUniqueClient = jceInputStream.read(this.sUniqueClient, 5, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    public GetModuleInfoRsp() {
    }

    public GetModuleInfoRsp(int iRet, String sMsg, Right[] stRights, String sHqRights, String sRD, boolean sUniqueClient) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.stRights = stRights;
        this.sHqRights = sHqRights;
        this.sRD = sRD;
        this.sUniqueClient = sUniqueClient;
    }
}
