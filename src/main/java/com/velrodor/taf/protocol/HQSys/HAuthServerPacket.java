/*
 * Carries an authentication packet across the JCE tagged format under tags 1 to 11: a type code, a
 * byte id, several strings, a flag, login entries and kick-out details. readFrom reads each tag as
 * optional into its field, with static cache objects giving the shape of the arrays and nested
 * structures. writeTo writes the same tags in the same order, omitting every reference field that
 * is null, while the int and the short are always written. Precision is copied from the input
 * after reading and set on the output before writing.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HAuthServerPacket extends JceStruct {
    static int cache_eAuthType = 0;
    /**
     * Static prototypes shared by every instance; the reads of tags 2, 8, 9 and 11 receive these
     * in place of the field's own value.
     */
    static byte[] cache_vGuid = new byte[]{(byte)0};
    static HLoginInfo[] cache_vInfo = new HLoginInfo[1];
    static HLoginInfo cache_stInfo = new HLoginInfo();
    static HKickOutInfo cache_stKickOutInfo = new HKickOutInfo();

    public int eAuthType = 0;
    public byte[] vGuid = null;
    public String sXua = "";
    public String sToken = "";
    public String sSvrId = "";
    public String sAuthAddr = "";
    public short shtClearFlag = 0;
    public HLoginInfo[] vInfo = null;
    public HLoginInfo stInfo = null;
    public String sSerialNo = "";
    public HKickOutInfo stKickOutInfo = null;

    public HAuthServerPacket() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.eAuthType = input.read(this.eAuthType, 1, false);
        this.vGuid = input.read(cache_vGuid, 2, false);
        this.sXua = input.readString(3, false);
        this.sToken = input.readString(4, false);
        this.sSvrId = input.readString(5, false);
        this.sAuthAddr = input.readString(6, false);
        this.shtClearFlag = input.read(this.shtClearFlag, 7, false);
        // cache_vInfo has its one slot filled by the static block at the end, so the read sees a
        // typed element and not null.
        this.vInfo = (HLoginInfo[])input.read(cache_vInfo, 8, false);
        this.stInfo = (HLoginInfo)input.read(cache_stInfo, 9, false);
        this.sSerialNo = input.readString(10, false);
        this.stKickOutInfo = (HKickOutInfo)input.read(cache_stKickOutInfo, 11, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        // eAuthType and shtClearFlag have no null case and are written even when they are 0, so a
        // reader always finds tags 1 and 7.
        output.write(this.eAuthType, 1);
        if(this.vGuid != null) {
            output.write(this.vGuid, 2);
        }

        if(this.sXua != null) {
            output.write(this.sXua, 3);
        }

        if(this.sToken != null) {
            output.write(this.sToken, 4);
        }

        if(this.sSvrId != null) {
            output.write(this.sSvrId, 5);
        }

        if(this.sAuthAddr != null) {
            output.write(this.sAuthAddr, 6);
        }

        output.write(this.shtClearFlag, 7);
        if(this.vInfo != null) {
            output.write(this.vInfo, 8);
        }

        if(this.stInfo != null) {
            output.write(this.stInfo, 9);
        }

        if(this.sSerialNo != null) {
            output.write(this.sSerialNo, 10);
        }

        if(this.stKickOutInfo != null) {
            output.write(this.stKickOutInfo, 11);
        }

        output.finishWrite();
    }

    public HAuthServerPacket(int eAuthType, byte[] vGuid, String sXua, String sToken, String sSvrId, String sAuthAddr, short shtClearFlag, HLoginInfo[] vInfo, HLoginInfo stInfo, String sSerialNo, HKickOutInfo stKickOutInfo) {
        this.eAuthType = eAuthType;
        this.vGuid = vGuid;
        this.sXua = sXua;
        this.sToken = sToken;
        this.sSvrId = sSvrId;
        this.sAuthAddr = sAuthAddr;
        this.shtClearFlag = shtClearFlag;
        this.vInfo = vInfo;
        this.stInfo = stInfo;
        this.sSerialNo = sSerialNo;
        this.stKickOutInfo = stKickOutInfo;
    }

    static {
        cache_vInfo[0] = new HLoginInfo();
    }
}
