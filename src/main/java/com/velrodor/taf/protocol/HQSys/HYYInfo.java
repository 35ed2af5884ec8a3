/*
 * Holds one row of the array carried in HYYDataRsp: three strings (code, name and sBdCode), a
 * type, a price, a status, start and end integers, an integer volume, a second price and dYJL,
 * mapped one-to-one to JCE tags 0 to 10. writeTo skips null strings but writes every numeric
 * field. readFrom reads all eleven tags as optional and in the same order, so adding a field means
 * taking tag 11 or higher in both methods.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HYYInfo extends JceStruct {
    public String sCode = "";
    public String sName = "";
    public String sBdCode = "";
    /**
     * shtType and shtStatus start at 1, not 0, so a default instance sends 1 at tags 3 and 5.
     */
    public short shtType = 1;
    public double dPrice = 0.0d;
    public short shtStatus = 1;
    public int iStartDate = 0;
    public int iEndDate = 0;
    /**
     * This field is declared int and carried as an int at tag 8; turning it into a double would
     * change the wire type on tag 8 for both sides.
     */
    public int dVol = 0;
    public double dBdPrice = 0.0d;
    public double dYJL = 0.0d;

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.startWrite(this._jce_double_precision_);

        if (this.sCode != null) {
            jceOutputStream.write(this.sCode, 0);
        }
        if (this.sName != null) {
            jceOutputStream.write(this.sName, 1);
        }
        if (this.sBdCode != null) {
            jceOutputStream.write(this.sBdCode, 2);
        }
        // From here on, each value is written without a null check, because primitives cannot be
        // null.
        jceOutputStream.write(this.shtType, 3);
        jceOutputStream.write(this.dPrice, 4);
        jceOutputStream.write(this.shtStatus, 5);
        jceOutputStream.write(this.iStartDate, 6);
        jceOutputStream.write(this.iEndDate, 7);
        jceOutputStream.write(this.dVol, 8);
        jceOutputStream.write(this.dBdPrice, 9);
        jceOutputStream.write(this.dYJL, 10);
        jceOutputStream.endWrite();
    }

    public HYYInfo() {
    }

    /**
     * Arguments follow tag order 0 to 10; the strings are stored as given, so passing null drops
     * that tag from writeTo's output.
     */
    public HYYInfo(String sCode, String sName, String sBdCode, short shtType, double dPrice, short shtStatus, int iStartDate, int iEndDate, int dVol, double dBdPrice, double dYJL) {
        this.sCode = sCode;
        this.sName = sName;
        this.sBdCode = sBdCode;
        this.shtType = shtType;
        this.dPrice = dPrice;
        this.shtStatus = shtStatus;
        this.iStartDate = iStartDate;
        this.iEndDate = iEndDate;
        this.dVol = dVol;
        this.dBdPrice = dBdPrice;
        this.dYJL = dYJL;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Tags are read in ascending order from 0 to 10, the same sequence that writeTo uses.
        this.sCode = jceInputStream.readString(0, false);
        this.sName = jceInputStream.readString(1, false);
        this.sBdCode = jceInputStream.readString(2, false);
        this.shtType = jceInputStream.read(this.shtType, 3, false);
        this.dPrice = jceInputStream.read(this.dPrice, 4, false);
        this.shtStatus = jceInputStream.read(this.shtStatus, 5, false);
        this.iStartDate = jceInputStream.read(this.iStartDate, 6, false);
        this.iEndDate = jceInputStream.read(this.iEndDate, 7, false);
        this.dVol = jceInputStream.read(this.dVol, 8, false);
        this.dBdPrice = jceInputStream.read(this.dBdPrice, 9, false);
        this.dYJL = jceInputStream.read(this.dYJL, 10, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }
}
