/*
 * Holds thirteen float, double, short and int fields as a flat JCE struct on tags numbered from 0
 * to 12. readFrom decodes each tag as optional, with the field's current value as fallback.
 * writeTo writes all thirteen fields unconditionally in the same tag order. The double precision
 * captured from the input stream is handed back to the buffer before any field is written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockZQHq extends JceStruct {

    /**
     * Each field's Java type selects the read and write overload for its tag, so changing one of
     * the four floats to double changes which overload encodes that tag.
     */
    public float fRoRPerYear;
    public double dRatePer10w;
    public double dRatePer1k;
    public short shtDays;
    public short shtZkDays;
    public int iJxFrom;
    public int iJxTo;
    public int iTodayBuy;
    public int iZjUserDay;
    public int iZjFetchDay;
    public float fGZJZ;
    public float fYJL;
    public double dBdPrice;

    public HStockZQHq() {
        fRoRPerYear = 0.0F;
        dRatePer10w = 0.0D;
        dRatePer1k = 0.0D;
        shtDays = 0;
        shtZkDays = 0;
        iJxFrom = 0;
        iJxTo = 0;
        iTodayBuy = 0;
        iZjUserDay = 0;
        iZjFetchDay = 0;
        fGZJZ = 0.0F;
        fYJL = 0.0F;
        dBdPrice = 0D;
    }

    public HStockZQHq(float fRoRPerYear, double dRatePer10w, double dRatePer1k, short shtDays, short shtZkDays, int iJxFrom, int iJxTo, int iTodayBuy, int iZjUserDay, 
            int iZjFetchDay, float fGZJZ, float fYJL, double dBdPrice)
    {
        this.fRoRPerYear = fRoRPerYear;
        this.dRatePer10w = dRatePer10w;
        this.dRatePer1k = dRatePer1k;
        this.shtDays = shtDays;
        this.shtZkDays = shtZkDays;
        this.iJxFrom = iJxFrom;
        this.iJxTo = iJxTo;
        this.iTodayBuy = iTodayBuy;
        this.iZjUserDay = iZjUserDay;
        this.iZjFetchDay = iZjFetchDay;
        this.fGZJZ = fGZJZ;
        this.fYJL = fYJL;
        this.dBdPrice = dBdPrice;
    }

    /**
     * Tag numbers here run one below the field's position in the constructor argument list, from 0
     * for fRoRPerYear to 12 for dBdPrice, and must match writeTo exactly.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        jceinputstream.startRead();
        fRoRPerYear = jceinputstream.read(fRoRPerYear, 0, false);
        dRatePer10w = jceinputstream.read(dRatePer10w, 1, false);
        dRatePer1k = jceinputstream.read(dRatePer1k, 2, false);
        shtDays = jceinputstream.read(shtDays, 3, false);
        shtZkDays = jceinputstream.read(shtZkDays, 4, false);
        iJxFrom = jceinputstream.read(iJxFrom, 5, false);
        iJxTo = jceinputstream.read(iJxTo, 6, false);
        iTodayBuy = jceinputstream.read(iTodayBuy, 7, false);
        iZjUserDay = jceinputstream.read(iZjUserDay, 8, false);
        iZjFetchDay = jceinputstream.read(iZjFetchDay, 9, false);
        fGZJZ = jceinputstream.read(fGZJZ, 10, false);
        fYJL = jceinputstream.read(fYJL, 11, false);
        dBdPrice = jceinputstream.read(dBdPrice, 12, false);
        _jce_double_precision_ = jceinputstream.getDoublePrecision();
    }

    /**
     * The precision flag is applied before the first field, so dRatePer10w, dRatePer1k and
     * dBdPrice are all encoded under it.
     */
    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(_jce_double_precision_);
        jcebuffer.write(fRoRPerYear, 0);
        jcebuffer.write(dRatePer10w, 1);
        jcebuffer.write(dRatePer1k, 2);
        jcebuffer.write(shtDays, 3);
        jcebuffer.write(shtZkDays, 4);
        jcebuffer.write(iJxFrom, 5);
        jcebuffer.write(iJxTo, 6);
        jcebuffer.write(iTodayBuy, 7);
        jcebuffer.write(iZjUserDay, 8);
        jcebuffer.write(iZjFetchDay, 9);
        jcebuffer.write(fGZJZ, 10);
        jcebuffer.write(fYJL, 11);
        jcebuffer.write(dBdPrice, 12);
        jcebuffer.endWrite();
    }

    public void display(StringBuilder stringbuilder, int i)
    {
    }
}
