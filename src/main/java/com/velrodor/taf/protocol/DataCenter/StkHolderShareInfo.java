/*
 * Serializes a flat record with the JCE tagged encoding: eight fields on tags 0 to 7, all optional
 * on read. The fields are two longs, two ints, three floats and one string. No field is a nested
 * struct or an array, so unlike the other messages there are no static decoding templates. writeTo
 * emits the fields in the same tag order that readFrom reads them.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkHolderShareInfo extends JceStruct
{

    public StkHolderShareInfo()
    {
        lTotShare = 0L;
        lAFloatShare = 0L;
        iTotHldNum = 0;
        fHldNumAddPer = 0.0F;
        sShrHldrName = "";
        fMainHolderShrProp = 0.0F;
        fTotRatio = 0.0F;
        iHoldNum = 0;
    }

    public StkHolderShareInfo(long lTotShare, long lAFloatShare, int iTotHldNum, float fHldNumAddPer, String sShrHldrName, float fMainHolderShrProp, float fTotRatio, 
            int iHoldNum)
    {
        this.lTotShare = 0L;
        this.lAFloatShare = 0L;
        this.iTotHldNum = 0;
        this.fHldNumAddPer = 0.0F;
        this.sShrHldrName = "";
        this.fMainHolderShrProp = 0.0F;
        this.fTotRatio = 0.0F;
        this.iHoldNum = 0;
        this.lTotShare = lTotShare;
        this.lAFloatShare = lAFloatShare;
        this.iTotHldNum = iTotHldNum;
        this.fHldNumAddPer = fHldNumAddPer;
        this.sShrHldrName = sShrHldrName;
        this.fMainHolderShrProp = fMainHolderShrProp;
        this.fTotRatio = fTotRatio;
        this.iHoldNum = iHoldNum;
    }

    @Override
    public void display(StringBuilder stringbuilder, int level)
    {
    }

    @Override
    public void readFrom(JceInputStream _jis)
    {
        _jis.beginRead();
        // lTotShare and lAFloatShare are longs, so values beyond the int range survive a round
        // trip. The counts at tags 2 and 7 are plain ints and would overflow past that range.
        lTotShare = _jis.read(lTotShare, 0, false);
        lAFloatShare = _jis.read(lAFloatShare, 1, false);
        iTotHldNum = _jis.read(iTotHldNum, 2, false);
        fHldNumAddPer = _jis.read(fHldNumAddPer, 3, false);
        sShrHldrName = _jis.readString(4, false);
        fMainHolderShrProp = _jis.read(fMainHolderShrProp, 5, false);
        fTotRatio = _jis.read(fTotRatio, 6, false);
        iHoldNum = _jis.read(iHoldNum, 7, false);
        _jce_double_precision_ = _jis.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        // Applying the stored precision first affects the three float fields written at tags 3, 5
        // and 6.
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(lTotShare, 0);
        _os.write(lAFloatShare, 1);
        _os.write(iTotHldNum, 2);
        _os.write(fHldNumAddPer, 3);
        // Only the string is null-checked. The seven numeric fields are written on every call,
        // even when they hold zero.
        if(sShrHldrName != null)
            _os.write(sShrHldrName, 4);
        _os.write(fMainHolderShrProp, 5);
        _os.write(fTotRatio, 6);
        _os.write(iHoldNum, 7);
        _os.endWrite();
    }

    public long lTotShare;
    public long lAFloatShare;
    public int iTotHldNum;
    public float fHldNumAddPer;
    public String sShrHldrName;
    public float fMainHolderShrProp;
    public float fTotRatio;
    public int iHoldNum;
}
