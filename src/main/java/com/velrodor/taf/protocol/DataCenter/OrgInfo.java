/*
 * Holds eight values for one organization and converts them to and from tagged stream form.
 * writeTo emits them under tags 0 to 7 in declaration order and leaves out any string that is
 * null. readFrom reads the same tags back in the same order, each with false. The object is filled
 * either by the no-argument constructor plus readFrom, or directly by the eight-argument
 * constructor.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class OrgInfo extends JceStruct {
    public String sOrgUniCode = "";
    public String sOrgChiName = "";
    public String sBuildDate = "";
    public float fRegCap = 0.0f;
    public String sSimpMainBusi = "";
    public String sMainBusi = "";
    public String sBriefDes = "";
    public String sOfficeAddr = "";

    public OrgInfo() {
    }

    public OrgInfo(String sOrgUniCode, String sOrgChiName, String sBuildDate, float fRegCap, String sSimpMainBusi, String sMainBusi, String sBriefDes, String sOfficeAddr) {
        this.sOrgUniCode = sOrgUniCode;
        this.sOrgChiName = sOrgChiName;
        this.sBuildDate = sBuildDate;
        this.fRegCap = fRegCap;
        this.sSimpMainBusi = sSimpMainBusi;
        this.sMainBusi = sMainBusi;
        this.sBriefDes = sBriefDes;
        this.sOfficeAddr = sOfficeAddr;
    }

    @Override
    public void writeTo(JceOutputStream jceBuffer) {
        // Precision is set on the output before any field is written, and readFrom copies it back
        // from the input only after all fields are read.
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.sOrgUniCode != null) {
            jceBuffer.write(this.sOrgUniCode, 0);
        }
        if (this.sOrgChiName != null) {
            jceBuffer.write(this.sOrgChiName, 1);
        }
        if (this.sBuildDate != null) {
            jceBuffer.write(this.sBuildDate, 2);
        }
        // fRegCap is a primitive float, so tag 3 is written on every call, even when it holds
        // 0.0f.
        jceBuffer.write(this.fRegCap, 3);
        if (this.sSimpMainBusi != null) {
            jceBuffer.write(this.sSimpMainBusi, 4);
        }
        if (this.sMainBusi != null) {
            jceBuffer.write(this.sMainBusi, 5);
        }
        if (this.sBriefDes != null) {
            jceBuffer.write(this.sBriefDes, 6);
        }
        if (this.sOfficeAddr != null) {
            jceBuffer.write(this.sOfficeAddr, 7);
        }
        // endWrite follows the last tag; any new field needs a tag above 7 written before this
        // call, with a matching read in readFrom.
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sOrgUniCode = jceInputStream.readString(0, false);
        this.sOrgChiName = jceInputStream.readString(1, false);
        this.sBuildDate = jceInputStream.readString(2, false);
        // The current fRegCap is handed to read alongside tag 3, and the returned float replaces
        // it.
        this.fRegCap = jceInputStream.read(this.fRegCap, 3, false);
        this.sSimpMainBusi = jceInputStream.readString(4, false);
        this.sMainBusi = jceInputStream.readString(5, false);
        this.sBriefDes = jceInputStream.readString(6, false);
        this.sOfficeAddr = jceInputStream.readString(7, false);
        // Copied from the input after the reads, so a later writeTo on this object writes with the
        // same precision it was read with.
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
