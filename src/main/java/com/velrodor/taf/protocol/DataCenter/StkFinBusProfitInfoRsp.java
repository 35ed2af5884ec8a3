/*
 * Serializes a response with the JCE tagged encoding: eight fields on tags 0 to 7, all optional on
 * read. Two of them are arrays, QuarOfYearProfit records at tag 4 and floats at tag 6. Each array
 * gets its element type from a static one-element template built once in the static block and
 * shared by all instances. writeTo always emits the primitive fields, and emits strings and arrays
 * only when they are non-null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkFinBusProfitInfoRsp extends JceStruct
{

    public StkFinBusProfitInfoRsp()
    {
        iRet = 0;
        sEndDate = "";
        fIS50000 = 0.0D;
        fNpYoy = 0.0F;
        vQuarOfYearProfit = null;
        sInduRank = "";
        vHisYoy = null;
        sErrorMsg = "";
    }

    public StkFinBusProfitInfoRsp(int iRet, String sEndDate, double fIS50000, float fNpYoy, QuarOfYearProfit vQuarOfYearProfit[], String sInduRank, float vHisYoy[], 
            String sErrorMsg)
    {
        this.iRet = 0;
        this.sEndDate = "";
        this.fIS50000 = 0.0D;
        this.fNpYoy = 0.0F;
        this.vQuarOfYearProfit = null;
        this.sInduRank = "";
        this.vHisYoy = null;
        this.sErrorMsg = "";
        this.iRet = iRet;
        this.sEndDate = sEndDate;
        this.fIS50000 = fIS50000;
        this.fNpYoy = fNpYoy;
        this.vQuarOfYearProfit = vQuarOfYearProfit;
        this.sInduRank = sInduRank;
        this.vHisYoy = vHisYoy;
        this.sErrorMsg = sErrorMsg;
    }

    @Override
    public void display(StringBuilder stringbuilder, int level)
    {
    }

    @Override
    public void readFrom(JceInputStream _jis)
    {
        _jis.beginRead();
        iRet = _jis.read(iRet, 0, false);
        sEndDate = _jis.readString(1, false);
        // fIS50000 is a double while the other numeric fields are floats, so it goes through the
        // double overloads of read and write at tag 2. Changing its Java type would change how it
        // is encoded.
        fIS50000 = _jis.read(fIS50000, 2, false);
        fNpYoy = _jis.read(fNpYoy, 3, false);
        vQuarOfYearProfit = (QuarOfYearProfit[])_jis.read(cache_vQuarOfYearProfit, 4, false);
        sInduRank = _jis.readString(5, false);
        vHisYoy = _jis.read(cache_vHisYoy, 6, false);
        sErrorMsg = _jis.readString(7, false);
        _jce_double_precision_ = _jis.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        // Setting the precision before the writes lets the double at tag 2 and the float at tag 3
        // use the precision that readFrom stored.
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iRet, 0);
        if(sEndDate != null)
            _os.write(sEndDate, 1);
        _os.write(fIS50000, 2);
        _os.write(fNpYoy, 3);
        if(vQuarOfYearProfit != null)
            _os.write(vQuarOfYearProfit, 4);
        if(sInduRank != null)
            _os.write(sInduRank, 5);
        // A null array leaves tag 6 out. The error message is still written at tag 7, because each
        // tag is explicit and later fields do not shift.
        if(vHisYoy != null)
            _os.write(vHisYoy, 6);
        if(sErrorMsg != null)
            _os.write(sErrorMsg, 7);
        _os.endWrite();
    }

    static QuarOfYearProfit cache_vQuarOfYearProfit[];
    static float cache_vHisYoy[];
    public int iRet;
    public String sEndDate;
    public double fIS50000;
    public float fNpYoy;
    public QuarOfYearProfit vQuarOfYearProfit[];
    public String sInduRank;
    public float vHisYoy[];
    public String sErrorMsg;

    static 
    {
        cache_vQuarOfYearProfit = (new QuarOfYearProfit[] {
            new QuarOfYearProfit()
        });
        cache_vHisYoy = new float[1];
        cache_vHisYoy[0] = 0.0F;
    }
}
