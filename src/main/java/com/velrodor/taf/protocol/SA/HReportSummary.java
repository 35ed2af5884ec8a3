/*
 * Summary struct with six int counters at tags 1 to 6 and five StockInfo arrays at tags 7 to 11;
 * it fills the stSummary field of HGetUsrDailyReportRsp. writeTo sends every counter, even 0, and
 * sends an array only when it is non-null, so an empty array still produces its tag while a null
 * one does not. readFrom reads the tags in the same ascending order, using each counter's current
 * value as fallback and one static sample per array for the StockInfo element type.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HReportSummary extends JceStruct {
    static StockInfo[] cache_vUpRank;
    static StockInfo[] cache_vDownRank;
    static StockInfo[] cache_vDZJY;
    static StockInfo[] cache_vTPTS;
    static StockInfo[] cache_vFPTS;
    public StockInfo[] vTPTS;
    public StockInfo[] vFPTS;
    public StockInfo[] vDownRank;
    public StockInfo[] vUpRank;
    public StockInfo[] vDZJY;
    /**
     * The counters start at 0 through their initializers, so the no-argument constructor only has
     * to null the arrays.
     */
    public int iUpNum = 0;
    public int iFlatNum = 0;
    public int iDownNum = 0;
    public int iZtNum = 0;
    public int iDtNum = 0;
    public int iUpDP = 0;

    public HReportSummary() {
        this.vUpRank = null;
        this.vDownRank = null;
        this.vDZJY = null;
        this.vTPTS = null;
        this.vFPTS = null;
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.writeDoublePrecision(this._jce_double_precision_);
        os.write(this.iUpNum, 1);
        os.write(this.iFlatNum, 2);
        os.write(this.iDownNum, 3);
        os.write(this.iZtNum, 4);
        os.write(this.iDtNum, 5);
        os.write(this.iUpDP, 6);
        // Tags 7 to 11 follow the counters in a fixed order, and each array keeps its own tag, so
        // leaving one out does not shift the others. For example, with only vDZJY set, the output
        // carries tags 1 to 6 and 9.
        if(this.vUpRank != null) {
            os.write(this.vUpRank, 7);
        }

        if(this.vDownRank != null) {
            os.write(this.vDownRank, 8);
        }

        if(this.vDZJY != null) {
            os.write(this.vDZJY, 9);
        }

        if(this.vTPTS != null) {
            os.write(this.vTPTS, 10);
        }

        if(this.vFPTS != null) {
            os.write(this.vFPTS, 11);
        }

        os.finish();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.begin();
        this.iUpNum = is.read(this.iUpNum, 1, false);
        this.iFlatNum = is.read(this.iFlatNum, 2, false);
        this.iDownNum = is.read(this.iDownNum, 3, false);
        this.iZtNum = is.read(this.iZtNum, 4, false);
        this.iDtNum = is.read(this.iDtNum, 5, false);
        this.iUpDP = is.read(this.iUpDP, 6, false);
        this.vUpRank = (StockInfo[])is.read(cache_vUpRank, 7, false);
        this.vDownRank = (StockInfo[])is.read(cache_vDownRank, 8, false);
        this.vDZJY = (StockInfo[])is.read(cache_vDZJY, 9, false);
        this.vTPTS = (StockInfo[])is.read(cache_vTPTS, 10, false);
        this.vFPTS = (StockInfo[])is.read(cache_vFPTS, 11, false);
        this._jce_double_precision_ = is.readDoublePrecision();
    }

    /**
     * The eleven parameters follow tag order 1 to 11, so swapping two arguments of the same type,
     * such as two StockInfo arrays, still compiles but puts each value under the wrong tag.
     */
    public HReportSummary(int iUpNum, int iFlatNum, int iDownNum, int iZtNum, int iDtNum, int iUpDP, StockInfo[] vUpRank, StockInfo[] vDownRank, StockInfo[] vDZJY, StockInfo[] vTPTS, StockInfo[] vFPTS) {
        this.iUpNum = 0;
        this.iFlatNum = 0;
        this.iDownNum = 0;
        this.iZtNum = 0;
        this.iDtNum = 0;
        this.iUpDP = 0;
        this.vUpRank = null;
        this.vDownRank = null;
        this.vDZJY = null;
        this.vTPTS = null;
        this.vFPTS = null;
        this.iUpNum = iUpNum;
        this.iFlatNum = iFlatNum;
        this.iDownNum = iDownNum;
        this.iZtNum = iZtNum;
        this.iDtNum = iDtNum;
        this.iUpDP = iUpDP;
        this.vUpRank = vUpRank;
        this.vDownRank = vDownRank;
        this.vDZJY = vDZJY;
        this.vTPTS = vTPTS;
        this.vFPTS = vFPTS;
    }

    static {
        // Each of the five samples is a separate one-element array, even though all of them hold
        // the same element type.
        cache_vUpRank = new StockInfo[1];
        cache_vUpRank[0] = new StockInfo();
        cache_vDownRank = new StockInfo[1];
        cache_vDownRank[0] = new StockInfo();
        cache_vDZJY = new StockInfo[1];
        cache_vDZJY[0] = new StockInfo();
        cache_vTPTS = new StockInfo[1];
        cache_vTPTS[0] = new StockInfo();
        cache_vFPTS = new StockInfo[1];
        cache_vFPTS[0] = new StockInfo();
    }
}
