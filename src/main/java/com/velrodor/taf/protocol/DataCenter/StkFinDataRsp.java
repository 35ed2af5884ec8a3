/*
 * Serializes a response with the JCE tagged encoding: eight optional fields on tags 0 to 7. These
 * are a result code, two strings, four nested structs of the A-suffixed types and an error-message
 * string. writeTo mirrors readFrom tag for tag. Four static prototypes, built once in the static
 * block and shared by all instances, supply the struct types the stream needs when decoding tags 3
 * to 6.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkFinDataRsp extends JceStruct
{

    public StkFinDataRsp()
    {
        iRet = 0;
        sEndDate = "";
        sRname = "";
        stFinIdxAna = null;
        stFinIncoShort = null;
        stFinBalaShort = null;
        stFinCashShort = null;
        sErrorMsg = "";
    }

    public StkFinDataRsp(int iRet, String sEndDate, String sRname, FinIdxAnaA stFinIdxAna, FinIncoShortA stFinIncoShort, FinBalaShortA stFinBalaShort, 
            FinCashShortA stFinCashShort, String sErrorMsg)
    {
        this.iRet = 0;
        this.sEndDate = "";
        this.sRname = "";
        this.stFinIdxAna = null;
        this.stFinIncoShort = null;
        this.stFinBalaShort = null;
        this.stFinCashShort = null;
        this.sErrorMsg = "";
        this.iRet = iRet;
        this.sEndDate = sEndDate;
        this.sRname = sRname;
        this.stFinIdxAna = stFinIdxAna;
        this.stFinIncoShort = stFinIncoShort;
        this.stFinBalaShort = stFinBalaShort;
        this.stFinCashShort = stFinCashShort;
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
        sRname = _jis.readString(2, false);
        // Although the field names match those in StkFinDataInfoRsp, the types here are the
        // A-suffixed variants and the tags differ. For example, stFinBalaShort is tag 5 here and
        // tag 4 there, so the two classes cannot decode each other's bytes.
        stFinIdxAna = (FinIdxAnaA)_jis.read(cache_stFinIdxAna, 3, false);
        stFinIncoShort = (FinIncoShortA)_jis.read(cache_stFinIncoShort, 4, false);
        stFinBalaShort = (FinBalaShortA)_jis.read(cache_stFinBalaShort, 5, false);
        stFinCashShort = (FinCashShortA)_jis.read(cache_stFinCashShort, 6, false);
        sErrorMsg = _jis.readString(7, false);
        _jce_double_precision_ = _jis.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        // Setting the precision first makes every write below use the value readFrom recorded.
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iRet, 0);
        if(sEndDate != null)
            _os.write(sEndDate, 1);
        if(sRname != null)
            _os.write(sRname, 2);
        if(stFinIdxAna != null)
            _os.write(stFinIdxAna, 3);
        if(stFinIncoShort != null)
            _os.write(stFinIncoShort, 4);
        if(stFinBalaShort != null)
            _os.write(stFinBalaShort, 5);
        if(stFinCashShort != null)
            _os.write(stFinCashShort, 6);
        // A null error message leaves tag 7 out entirely rather than writing an empty string.
        if(sErrorMsg != null)
            _os.write(sErrorMsg, 7);
        _os.endWrite();
    }

    static FinIdxAnaA cache_stFinIdxAna;
    static FinIncoShortA cache_stFinIncoShort;
    static FinBalaShortA cache_stFinBalaShort;
    static FinCashShortA cache_stFinCashShort;
    public int iRet;
    public String sEndDate;
    public String sRname;
    public FinIdxAnaA stFinIdxAna;
    public FinIncoShortA stFinIncoShort;
    public FinBalaShortA stFinBalaShort;
    public FinCashShortA stFinCashShort;
    public String sErrorMsg;

    static 
    {
        cache_stFinIdxAna = new FinIdxAnaA();
        cache_stFinIncoShort = new FinIncoShortA();
        cache_stFinBalaShort = new FinBalaShortA();
        cache_stFinCashShort = new FinCashShortA();
    }
}
