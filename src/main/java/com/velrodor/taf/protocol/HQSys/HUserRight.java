/*
 * Holds a user's rights record of five optional fields at tags 1 through 5 and converts it to and
 * from the tagged binary form. Tag 0 is not used. readFrom reads three strings, an HRigthUnit
 * array and a boolean in tag order. writeTo writes the boolean at tag 5 unconditionally and skips
 * each string or array that is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HUserRight extends JceStruct {
    /**
     * One-element HRigthUnit array filled by the static block. It is passed to read only so that
     * tag 2 decodes as that element type.
     */
    static HRigthUnit[] cache_vRight;
    public String sUserId = "";
    public HRigthUnit[] vRight = null;
    public String sRd = "";
    public String sSsoDate = "";
    public boolean bAllowRepeatLogin = false;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.sUserId = jceInputStream.readString(1, false);
        // The returned object is cast to the array type, the same pattern used for all array
        // fields.
        this.vRight = (HRigthUnit[]) jceInputStream.read(cache_vRight, 2, false);
        this.sRd = jceInputStream.readString(3, false);
        this.sSsoDate = jceInputStream.readString(4, false);
        // The boolean's current value is the fallback offered to read for tag 5.
        this.bAllowRepeatLogin = jceInputStream.read(this.bAllowRepeatLogin, 5, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // Each string defaults to the empty string, so its tag is written unless the field is set
        // to null.
        if (this.sUserId != null) {
            jceBuffer.write(this.sUserId, 1);
        }
        if (this.vRight != null) {
            jceBuffer.write(this.vRight, 2);
        }
        if (this.sRd != null) {
            jceBuffer.write(this.sRd, 3);
        }
        if (this.sSsoDate != null) {
            jceBuffer.write(this.sSsoDate, 4);
        }
        // bAllowRepeatLogin is a primitive, so tag 5 is always written.
        jceBuffer.write(this.bAllowRepeatLogin, 5);
        jceBuffer.endWrite();
    }

    public HUserRight() {
    }

    public HUserRight(String sUserId, HRigthUnit[] vRight, String sRd, String sSsoDate, boolean bAllowRepeatLogin) {
        this.sUserId = sUserId;
        this.vRight = vRight;
        this.sRd = sRd;
        this.sSsoDate = sSsoDate;
        this.bAllowRepeatLogin = bAllowRepeatLogin;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    static {
        cache_vRight = new HRigthUnit[1];
        cache_vRight[0] = new HRigthUnit();
    }
}
