/*
 * Serializes a response with the JCE tagged encoding: seven optional fields on tags 0 to 6. These
 * are a result code, two strings, three nested structs (FinImportAna, FinBalaShort, FinCashShort)
 * and an error-message string. readFrom and writeTo use identical tags. For each nested struct, a
 * static prototype created in the static block tells the stream which type to build during
 * decoding.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkFinDataInfoRsp extends JceStruct
{

    public StkFinDataInfoRsp()
    {
        iRet = 0;
        sEndDate = "";
        sRname = "";
        stFinImportAna = null;
        stFinBalaShort = null;
        stFinCashShort = null;
        sErrorMsg = "";
    }

    public StkFinDataInfoRsp(int iRet, String sEndDate, String sRname, FinImportAna stFinImportAna, FinBalaShort stFinBalaShort, FinCashShort stFinCashShort, String sErrorMsg)
    {
        this.iRet = 0;
        this.sEndDate = "";
        this.sRname = "";
        this.stFinImportAna = null;
        this.stFinBalaShort = null;
        this.stFinCashShort = null;
        this.sErrorMsg = "";
        this.iRet = iRet;
        this.sEndDate = sEndDate;
        this.sRname = sRname;
        this.stFinImportAna = stFinImportAna;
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
        // Tags 3 to 5 are decoded with their own static prototypes. These prototypes are shared by
        // every instance of this class, so they are not a place to keep response data.
        stFinImportAna = (FinImportAna)_jis.read(cache_stFinImportAna, 3, false);
        stFinBalaShort = (FinBalaShort)_jis.read(cache_stFinBalaShort, 4, false);
        stFinCashShort = (FinCashShort)_jis.read(cache_stFinCashShort, 5, false);
        sErrorMsg = _jis.readString(6, false);
        _jce_double_precision_ = _jis.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        // The precision is applied before anything is written, carrying over the value readFrom
        // took from the stream.
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iRet, 0);
        if(sEndDate != null)
            _os.write(sEndDate, 1);
        if(sRname != null)
            _os.write(sRname, 2);
        // Each nested struct is written only when present; a null one simply leaves its tag out of
        // the output.
        if(stFinImportAna != null)
            _os.write(stFinImportAna, 3);
        if(stFinBalaShort != null)
            _os.write(stFinBalaShort, 4);
        if(stFinCashShort != null)
            _os.write(stFinCashShort, 5);
        if(sErrorMsg != null)
            _os.write(sErrorMsg, 6);
        _os.endWrite();
    }

    static FinImportAna cache_stFinImportAna;
    static FinBalaShort cache_stFinBalaShort;
    static FinCashShort cache_stFinCashShort;
    public int iRet;
    public String sEndDate;
    public String sRname;
    public FinImportAna stFinImportAna;
    public FinBalaShort stFinBalaShort;
    public FinCashShort stFinCashShort;
    public String sErrorMsg;

    static 
    {
        cache_stFinImportAna = new FinImportAna();
        cache_stFinBalaShort = new FinBalaShort();
        cache_stFinCashShort = new FinCashShort();
    }
}
