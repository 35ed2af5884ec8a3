/*
 * Response pairing an int eType and a float price with an array of HPriceAmount entries, at tags
 * 0, 1 and 2. The array is written only when non-null. readFrom decodes it using a one-element
 * prototype array, so the stream knows which struct to build for each element.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HPriceAmountRsp extends JceStruct
{
    public int eType = 0;
    public float fPrice = 0.0F;
    public HPriceAmount vOrder[] = null;

    public HPriceAmountRsp()
    {
    }

    public HPriceAmountRsp(int eType, float fPrice, HPriceAmount vOrder[])
    {
        this.eType = eType;
        this.fPrice = fPrice;
        this.vOrder = vOrder;
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(eType, 0);
        _os.write(fPrice, 1);
        if (null != vOrder)
        {
            _os.write(vOrder, 2);
        }
        _os.endWrite();
    }

    static int cache_eType;
    /**
     * Static, so it is created once and shared by the reads of every instance; its single entry
     * serves only as the element template.
     */
    static HPriceAmount[] cache_vOrder = new HPriceAmount[1];
    static
    {
        cache_vOrder[0] = new HPriceAmount();
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        _is.beginRead();
        eType = _is.read(eType, 0, false);
        fPrice = _is.read(fPrice, 1, false);
        vOrder = _is.read(cache_vOrder, 2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }
}
