/*
 * Describes one stock's chip data for one trading day as JCE tags 0 to 12. The fields are a date
 * string, two CYQData blocks, two CYQDataSimple blocks, a close price, an ex-rights date and six
 * float region values. writeTo skips the date and the four struct fields when null but always
 * writes the numeric fields. readFrom reads every tag as optional and uses static template
 * instances for the struct tags. Each field uses the same tag in both methods, so adding a field
 * means choosing a new tag and updating both.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

//一个股票一个交易日的筹码
public final class CYQDataByDate extends JceStruct {
    public String sDate = "";
    /**
     * stData and stMainData share the CYQData type but use separate tags, 1 and 2, and separate
     * templates.
     */
    public CYQData stData = null;
    public CYQData stMainData = null;
    public double dClosePrice = 0.0D;
    //除权除息日
    public int iXRXDDate = 0;
    public CYQDataSimple stGainData = null;
    public CYQDataSimple stLossData = null;
    //90 70比例的密集区开始结束，集中度
    public float fBeginRegion90 = 0.0F;
    public float fEndRegion90 = 0.0F;
    public float fBeginRegion70 = 0.0F;
    public float fEndRegion70 = 0.0F;
    public float fConcenRatio90 = 0.0F;
    public float fConcenRatio70 = 0.0F;

    public CYQDataByDate() {
    }

    /**
     * Arguments are stored by reference without null checks; a null string or struct argument
     * drops that tag from writeTo.
     */
    public CYQDataByDate(String sDate, CYQData stData, CYQData stMainData, double dClosePrice, int iXRXDDate, CYQDataSimple stGainData, CYQDataSimple stLossData, float fBeginRegion90, float fEndRegion90, float fBeginRegion70, float fEndRegion70, float fConcenRatio90, float fConcenRatio70) {
        this.sDate = sDate;
        this.stData = stData;
        this.stMainData = stMainData;
        this.dClosePrice = dClosePrice;
        this.iXRXDDate = iXRXDDate;
        this.stGainData = stGainData;
        this.stLossData = stLossData;
        this.fBeginRegion90 = fBeginRegion90;
        this.fEndRegion90 = fEndRegion90;
        this.fBeginRegion70 = fBeginRegion70;
        this.fEndRegion70 = fEndRegion70;
        this.fConcenRatio90 = fConcenRatio90;
        this.fConcenRatio70 = fConcenRatio70;
    }

    @Override
    public void writeTo(JceBuffer out) {
        out.setDoublePrecision(this._jce_double_precision_);
        if (null != this.sDate) {
            out.write(this.sDate, 0);
        }

        if (null != this.stData) {
            out.write(this.stData, 1);
        }

        if (null != this.stMainData) {
            out.write(this.stMainData, 2);
        }

        out.write(this.dClosePrice, 3);
        out.write(this.iXRXDDate, 4);
        if (null != this.stGainData) {
            out.write(this.stGainData, 5);
        }

        if (null != this.stLossData) {
            out.write(this.stLossData, 6);
        }

        out.write(this.fBeginRegion90, 7);
        out.write(this.fEndRegion90, 8);
        out.write(this.fBeginRegion70, 9);
        out.write(this.fEndRegion70, 10);
        out.write(this.fConcenRatio90, 11);
        out.write(this.fConcenRatio70, 12);
        out.endWrite();
    }

    public void display(StringBuilder builder, int level) {
    }

    public void readFrom(JceInputStream in) {
        in.beginRead();
        // Unlike the numeric reads, readString gets no fallback argument, so sDate's value after a
        // missing tag depends on JceInputStream alone.
        this.sDate = in.readString(0, false);
        this.stData = (CYQData)in.read(cache_stData, 1, false);
        this.stMainData = (CYQData)in.read(cache_stMainData, 2, false);
        this.dClosePrice = in.read(this.dClosePrice, 3, false);
        this.iXRXDDate = in.read(this.iXRXDDate, 4, false);
        this.stGainData = (CYQDataSimple)in.read(cache_stGainData, 5, false);
        this.stLossData = (CYQDataSimple)in.read(cache_stLossData, 6, false);
        this.fBeginRegion90 = in.read(this.fBeginRegion90, 7, false);
        this.fEndRegion90 = in.read(this.fEndRegion90, 8, false);
        this.fBeginRegion70 = in.read(this.fBeginRegion70, 9, false);
        this.fEndRegion70 = in.read(this.fEndRegion70, 10, false);
        this.fConcenRatio90 = in.read(this.fConcenRatio90, 11, false);
        this.fConcenRatio70 = in.read(this.fConcenRatio70, 12, false);
        // Set last so that the precision seen while reading is the one writeTo later applies to
        // the buffer.
        this._jce_double_precision_ = in.isDoublePrecision();
    }

    /**
     * These templates are static and shared by all instances; readFrom hands them to read for tags
     * 1, 2, 5 and 6.
     */
    static CYQData cache_stData = new CYQData();
    static CYQData cache_stMainData = new CYQData();
    static CYQDataSimple cache_stGainData = new CYQDataSimple();
    static CYQDataSimple cache_stLossData = new CYQDataSimple();
}
