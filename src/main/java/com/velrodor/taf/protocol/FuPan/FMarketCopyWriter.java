/*
 * Holds one date's market figures and text lines: an int date under tag 0, four doubles under tags
 * 1 to 4 and six strings under tags 5 to 10. readFrom fills the fields by tag, and writeTo emits
 * them in the same tag order. The numbers are always written, while each string is written only
 * when it is not null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class FMarketCopyWriter extends JceStruct {

    public int nDate = 0;
    public double dMarketHot = 0;
    public double dPositionRate = 0;
    public double dSHIndexLB = 0;
    public double dSZIndexLB = 0;
    public String sLevel = "";
    public String sTrend = "";
    public String sFund = "";
    public String sMakeMoney = "";
    public String sShortTerm = "";
    public String sPositionRate = "";

    public FMarketCopyWriter() {
    }

    @Override
    public void readFrom(JceInputStream ios) {
        ios.startRead();
        nDate = ios.read(nDate, 0, false);
        dMarketHot = ios.read(dMarketHot, 1, false);
        dPositionRate = ios.read(dPositionRate, 2, false);
        dSHIndexLB = ios.read(dSHIndexLB, 3, false);
        dSZIndexLB = ios.read(dSZIndexLB, 4, false);
        // The string reads take no fallback value, so after readFrom these fields hold whatever
        // readString gives back for an absent tag, not necessarily the "" they start with.
        sLevel = ios.readString(5, false);
        sTrend = ios.readString(6, false);
        sFund = ios.readString(7, false);
        sMakeMoney = ios.readString(8, false);
        sShortTerm = ios.readString(9, false);
        sPositionRate = ios.readString(10, false);
        // Keeps the stream's double precision setting so that writeTo can apply it to the output
        // before dMarketHot and the other doubles are written.
        _jce_double_precision_ = ios.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(nDate, 0);
        os.write(dMarketHot, 1);
        os.write(dPositionRate, 2);
        os.write(dSHIndexLB, 3);
        os.write(dSZIndexLB, 4);
        // A null string skips its tag entirely, so a peer reading this output sees the field as
        // absent rather than empty.
        if (sLevel != null) {
            os.write(sLevel, 5);
        }
        if (sTrend != null) {
            os.write(sTrend, 6);
        }
        if (sFund != null) {
            os.write(sFund, 7);
        }
        if (sMakeMoney != null) {
            os.write(sMakeMoney, 8);
        }
        if (sShortTerm != null) {
            os.write(sShortTerm, 9);
        }
        if (sPositionRate != null) {
            os.write(sPositionRate, 10);
        }
        os.endWrite();
    }

    public FMarketCopyWriter(int nDate, double dMarketHot, double dPositionRate, double dSHIndexLB, double dSZIndexLB, String sLevel, String sTrend, String sFund, String sMakeMoney, String sShortTerm, String sPositionRate) {
        this.nDate = nDate;
        this.dMarketHot = dMarketHot;
        this.dPositionRate = dPositionRate;
        this.dSHIndexLB = dSHIndexLB;
        this.dSZIndexLB = dSZIndexLB;
        this.sLevel = sLevel;
        this.sTrend = sTrend;
        this.sFund = sFund;
        this.sMakeMoney = sMakeMoney;
        this.sShortTerm = sShortTerm;
        this.sPositionRate = sPositionRate;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
