/*
 * Serializes a response with the JCE tagged encoding, using tags 0 to 4. The fields are a result
 * code, an end-date string, a float, an array of QuarOfYearProLevel records and an error-message
 * string. readFrom and writeTo must agree on every tag. The static one-element array is shared by
 * all instances and only gives the stream the element type it needs when decoding tag 3.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkFinBusProLevelInfoRsp extends JceStruct
{

    public StkFinBusProLevelInfoRsp()
    {
        iRet = 0;
        sEndDate = "";
        fBeps = 0.0F;
        vQuarOfYearProLevel = null;
        sErrorMsg = "";
    }

    public StkFinBusProLevelInfoRsp(int iRet, String sEndDate, float fBeps, QuarOfYearProLevel vQuarOfYearProLevel[], String sErrorMsg)
    {
        this.iRet = 0;
        this.sEndDate = "";
        this.fBeps = 0.0F;
        this.vQuarOfYearProLevel = null;
        this.sErrorMsg = "";
        this.iRet = iRet;
        this.sEndDate = sEndDate;
        this.fBeps = fBeps;
        this.vQuarOfYearProLevel = vQuarOfYearProLevel;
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
        fBeps = _jis.read(fBeps, 2, false);
        // The cached array is the decoding template only; the array the stream returns is what
        // gets stored in the field.
        vQuarOfYearProLevel = (QuarOfYearProLevel[])_jis.read(cache_vQuarOfYearProLevel, 3, false);
        sErrorMsg = _jis.readString(4, false);
        _jce_double_precision_ = _jis.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        // The precision is set before any field is written, so the float at tag 2 is encoded with
        // the value in _jce_double_precision_. readFrom fills that value from the stream after it
        // has decoded every field.
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iRet, 0);
        if(sEndDate != null)
            _os.write(sEndDate, 1);
        _os.write(fBeps, 2);
        if(vQuarOfYearProLevel != null)
            _os.write(vQuarOfYearProLevel, 3);
        if(sErrorMsg != null)
            _os.write(sErrorMsg, 4);
        _os.endWrite();
    }

    static QuarOfYearProLevel cache_vQuarOfYearProLevel[];
    public int iRet;
    public String sEndDate;
    public float fBeps;
    public QuarOfYearProLevel vQuarOfYearProLevel[];
    public String sErrorMsg;

    static 
    {
        cache_vQuarOfYearProLevel = (new QuarOfYearProLevel[] {
            new QuarOfYearProLevel()
        });
    }
}
