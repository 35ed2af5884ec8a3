/*
 * Carries three numbers, a short shtMarket and the ints iType and iSubType, as a JCE struct on
 * tags 0 to 2. Every tag is optional on read, with the field's current value as fallback. writeTo
 * always writes all three, so zero values still appear in the encoding.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HSubTypeSubmit extends JceStruct {

    public short shtMarket;
    public int iType;
    public int iSubType;

    public HSubTypeSubmit() {
        shtMarket = 0;
        iType = 0;
        iSubType = 0;
    }

    public HSubTypeSubmit(short shtMarket, int iType, int iSubType)
    {
        this.shtMarket = shtMarket;
        this.iType = iType;
        this.iSubType = iSubType;
    }

    /**
     * Reads the tags in the same order writeTo writes them, tag for tag.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        jceinputstream.startRead();
        shtMarket = jceinputstream.read(shtMarket, 0, false);
        iType = jceinputstream.read(iType, 1, false);
        iSubType = jceinputstream.read(iSubType, 2, false);
        _jce_double_precision_ = jceinputstream.getDoublePrecision();
    }

    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(_jce_double_precision_);
        jcebuffer.write(shtMarket, 0);
        jcebuffer.write(iType, 1);
        jcebuffer.write(iSubType, 2);
        jcebuffer.endWrite();
    }

    public void display(StringBuilder stringbuilder, int i)
    {
    }
}
