/*
 * Holds seven string fields, tags 0 to 6, with no numeric fields. readFrom decodes each tag as
 * optional in ascending order, and writeTo writes each string only when it is non-null. The
 * double-precision flag read from the input is stored and applied again on write.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInput;
import com.velrodor.taf.wup.jce.JceStruct;

public final class XsjjGenInfo extends JceStruct {
    public String sListDate = "";
    public String sNewFloatNum = "";
    public String sTotShareNum = "";
    public String sFloatRate = "";
    public String sFloatShareNum = "";
    public String sNonFloatNum = "";
    public String sStkOriDesc = "";

    public XsjjGenInfo() {
    }

    @Override
    public void readFrom(JceInput jceInput) {
        // Starts the read before the seven string tags are consumed in order, 0 to 6.
        jceInput.beginRead();
        sListDate = jceInput.readString(0, false);
        sNewFloatNum = jceInput.readString(1, false);
        sTotShareNum = jceInput.readString(2, false);
        sFloatRate = jceInput.readString(3, false);
        sFloatShareNum = jceInput.readString(4, false);
        sNonFloatNum = jceInput.readString(5, false);
        sStkOriDesc = jceInput.readString(6, false);
        _jce_double_precision_ = jceInput.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // Reapplies the precision flag saved by readFrom, so a decode-then-encode cycle uses the
        // same setting.
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // Strings default to empty rather than null, so each tag is written unless its field has
        // been set to null.
        if (this.sListDate != null) {
            jceBuffer.writeString(this.sListDate, 0);
        }
        if (this.sNewFloatNum != null) {
            jceBuffer.writeString(this.sNewFloatNum, 1);
        }
        if (this.sTotShareNum != null) {
            jceBuffer.writeString(this.sTotShareNum, 2);
        }
        if (this.sFloatRate != null) {
            jceBuffer.writeString(this.sFloatRate, 3);
        }
        if (this.sFloatShareNum != null) {
            jceBuffer.writeString(this.sFloatShareNum, 4);
        }
        if (this.sNonFloatNum != null) {
            jceBuffer.writeString(this.sNonFloatNum, 5);
        }
        if (this.sStkOriDesc != null) {
            jceBuffer.writeString(this.sStkOriDesc, 6);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    /**
     * Assigns the seven strings in tag order without checks; a null argument stays null until
     * writeTo skips its tag.
     */
    public XsjjGenInfo(String sListDate, String sNewFloatNum, String sTotShareNum, String sFloatRate, String sFloatShareNum, String sNonFloatNum, String sStkOriDesc) {
        this.sListDate = sListDate;
        this.sNewFloatNum = sNewFloatNum;
        this.sTotShareNum = sTotShareNum;
        this.sFloatRate = sFloatRate;
        this.sFloatShareNum = sFloatShareNum;
        this.sNonFloatNum = sNonFloatNum;
        this.sStkOriDesc = sStkOriDesc;
    }
}
