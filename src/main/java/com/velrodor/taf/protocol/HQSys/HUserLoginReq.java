/*
 * Holds a login request of seven optional fields at tags 0 through 6 and converts it to and from
 * the tagged binary form. readFrom reads the strings through readString and the byte arrays
 * against static one-element prototypes. writeTo skips any object, string or array field that is
 * null. The short and int fields are always written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HUserLoginReq extends JceStruct {
    static HeaderInfo cache_stHeader;
    static byte[] cache_vUserId;
    static byte[] cache_vToken;
    static int cache_eAuthType;
    public HeaderInfo stHeader = null;
    public short shtEncryptType = 0;
    /**
     * Initialised to the empty string, so writeTo includes tag 2 unless the caller sets the field
     * to null.
     */
    public String sCltTime = "";
    public byte[] vUserId = null;
    public byte[] vToken = null;
    /**
     * Defaults to 1 instead of 0. readFrom passes this value into read for tag 5 as the fallback.
     */
    public int eAuthType = 1;
    public String sOEMToken = "";

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        this.shtEncryptType = jceInputStream.read(this.shtEncryptType, 1, false);
        // Strings go through readString instead of read, with no prototype argument.
        this.sCltTime = jceInputStream.readString(2, false);
        // The static byte array is passed only as the type prototype, and the field takes the
        // array that read returns. Tag 4 is handled the same way.
        this.vUserId = jceInputStream.read(cache_vUserId, 3, false);
        this.vToken = jceInputStream.read(cache_vToken, 4, false);
        this.eAuthType = jceInputStream.read(this.eAuthType, 5, false);
        this.sOEMToken = jceInputStream.readString(6, false);
        // Stored after all seven tags, so a later writeTo uses the same double precision.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // A null header is skipped. The same guard is used for the strings and byte arrays below,
        // so each missing one leaves its tag out of the output.
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        jceBuffer.write(this.shtEncryptType, 1);
        if (this.sCltTime != null) {
            jceBuffer.write(this.sCltTime, 2);
        }
        if (this.vUserId != null) {
            jceBuffer.write(this.vUserId, 3);
        }
        if (this.vToken != null) {
            jceBuffer.write(this.vToken, 4);
        }
        // eAuthType has no null guard because it is a primitive, so tag 5 is always present.
        jceBuffer.write(this.eAuthType, 5);
        if (this.sOEMToken != null) {
            jceBuffer.write(this.sOEMToken, 6);
        }
        jceBuffer.endWrite();
    }

    public HUserLoginReq() {
    }

    public HUserLoginReq(HeaderInfo stHeader, short shtEncryptType, String sCltTime, byte[] vUserId, byte[] vToken, int eAuthType, String sOEMToken) {
        this.stHeader = stHeader;
        this.shtEncryptType = shtEncryptType;
        this.sCltTime = sCltTime;
        this.vUserId = vUserId;
        this.vToken = vToken;
        this.eAuthType = eAuthType;
        this.sOEMToken = sOEMToken;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    static {
        // Separate one-element arrays are built for the two byte fields, along with one shared
        // header prototype.
        byte[] userId = new byte[1];
        userId[0] = 0;
        cache_vUserId = userId;
        byte[] token = new byte[1];
        token[0] = 0;
        cache_vToken = token;
        cache_stHeader = new HeaderInfo();
    }
}
