/*
 * Carries a return code, an error message, six further numbers and an array of NewBondPerformStat
 * records as JCE tags 0 to 8. The array is decoded through a static one-element prototype. Like
 * the message, the array is left out of the output when it is null, while all numeric fields are
 * always written.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewBondPerformStatRsp extends JceStruct {
    static NewBondPerformStat[] cache_vNewBondPerformStat;
    public int iRet = 0;
    public String sErrorMsg = "";
    public int iCountNum = 0;
    public int iPofa = 0;
    /**
     * Despite its i prefix, this field is a double and is written with writeDouble on tag 4.
     */
    public double iPofaRate = 0;
    public double dMaxRate = 0;
    public double dMinRate = 0;
    public double dAvgRage = 0;
    public NewBondPerformStat[] vNewBondPerformStat = null;

    static {
        // Gives readArray the element type through its single prototype. It is shared by every
        // instance and is not modified here.
        cache_vNewBondPerformStat = new NewBondPerformStat[1];
        cache_vNewBondPerformStat[0] = new NewBondPerformStat();
    }

    public NewBondPerformStatRsp() {
    }

    public void display(StringBuilder builder, int level) {
    }

    public void readFrom(JceInputStream input) {
        input.startRead();
        // The array sits last at tag 8, after all the scalar fields, whereas in NewBondPerformRsp
        // the array is tag 1.
        this.iRet = input.readInt(this.iRet, 0, false);
        this.sErrorMsg = input.readString(1, false);
        this.iCountNum = input.readInt(this.iCountNum, 2, false);
        this.iPofa = input.readInt(this.iPofa, 3, false);
        this.iPofaRate = input.readDouble(this.iPofaRate, 4, false);
        this.dMaxRate = input.readDouble(this.dMaxRate, 5, false);
        this.dMinRate = input.readDouble(this.dMinRate, 6, false);
        this.dAvgRage = input.readDouble(this.dAvgRage, 7, false);
        this.vNewBondPerformStat = (NewBondPerformStat[]) input.readArray(cache_vNewBondPerformStat, 8, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        buffer.writeInt(this.iRet, 0);
        if (this.sErrorMsg != null) {
            buffer.writeString(this.sErrorMsg, 1);
        }
        buffer.writeInt(this.iCountNum, 2);
        buffer.writeInt(this.iPofa, 3);
        buffer.writeDouble(this.iPofaRate, 4);
        buffer.writeDouble(this.dMaxRate, 5);
        buffer.writeDouble(this.dMinRate, 6);
        buffer.writeDouble(this.dAvgRage, 7);
        // When the array is null, no tag 8 is written, so a null array and a missing one look the
        // same in the output. An empty array is still written.
        if (this.vNewBondPerformStat != null) {
            buffer.writeArray(this.vNewBondPerformStat, 8);
        }
        buffer.endWrite();
    }

    public NewBondPerformStatRsp(int iRet, String sErrorMsg, int iCountNum, int iPofa, double iPofaRate, double dMaxRate, double dMinRate, double dAvgRage, NewBondPerformStat[] vNewBondPerformStat) {
        this.iRet = iRet;
        this.sErrorMsg = sErrorMsg;
        this.iCountNum = iCountNum;
        this.iPofa = iPofa;
        this.iPofaRate = iPofaRate;
        this.dMaxRate = dMaxRate;
        this.dMinRate = dMinRate;
        this.dAvgRage = dAvgRage;
        this.vNewBondPerformStat = vNewBondPerformStat;
    }
}
