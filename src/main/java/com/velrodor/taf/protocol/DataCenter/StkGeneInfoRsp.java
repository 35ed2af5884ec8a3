/*
 * Serializes a response with the JCE tagged encoding. It holds a result code, three nested structs
 * (LimitGene, DiviGene, MainGene) and an error-message string, all optional on read. Static
 * prototypes built in the static block are shared by every instance and tell the stream which
 * struct type to create for each nested tag.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkGeneInfoRsp extends JceStruct
{

    public StkGeneInfoRsp()
    {
        iRet = 0;
        stLimitGene = null;
        stDiviGene = null;
        stMainGene = null;
        sErrorMsg = "";
    }

    public StkGeneInfoRsp(int iRet, LimitGene stLimitGene, DiviGene stDiviGene, MainGene stMainGene, String sErrorMsg)
    {
        this.iRet = 0;
        this.stLimitGene = null;
        this.stDiviGene = null;
        this.stMainGene = null;
        this.sErrorMsg = "";
        this.iRet = iRet;
        this.stLimitGene = stLimitGene;
        this.stDiviGene = stDiviGene;
        this.stMainGene = stMainGene;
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
        stLimitGene = (LimitGene)_jis.read(cache_stLimitGene, 1, false);
        stDiviGene = (DiviGene)_jis.read(cache_stDiviGene, 2, false);
        // Tag 3 is not used by this struct. stMainGene takes tag 4 and sErrorMsg takes tag 5, in
        // both readFrom and writeTo, and any change must keep the two methods in step.
        stMainGene = (MainGene)_jis.read(cache_stMainGene, 4, false);
        sErrorMsg = _jis.readString(5, false);
        _jce_double_precision_ = _jis.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        // The precision is set before writing so the output uses the value readFrom stored after
        // decoding.
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iRet, 0);
        if(stLimitGene != null)
            _os.write(stLimitGene, 1);
        if(stDiviGene != null)
            _os.write(stDiviGene, 2);
        if(stMainGene != null)
            _os.write(stMainGene, 4);
        if(sErrorMsg != null)
            _os.write(sErrorMsg, 5);
        _os.endWrite();
    }

    static LimitGene cache_stLimitGene;
    static DiviGene cache_stDiviGene;
    static MainGene cache_stMainGene;
    public int iRet;
    public LimitGene stLimitGene;
    public DiviGene stDiviGene;
    public MainGene stMainGene;
    public String sErrorMsg;

    static 
    {
        cache_stLimitGene = new LimitGene();
        cache_stDiviGene = new DiviGene();
        cache_stMainGene = new MainGene();
    }
}
