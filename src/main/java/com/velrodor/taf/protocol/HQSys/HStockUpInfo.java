/*
 * Describes one security as a sixteen-field JCE struct on tags 1 to 16, mixing strings, numbers,
 * flags and an optional array of HNameUsedBefore records. readFrom decodes every tag as optional
 * into its field, and writeTo emits the same tags in the same ascending order. Strings and the
 * array are written only when non-null, while primitive fields are always written.
 * HStockSuspendInfo and HStockUpcomingInfo embed this struct at their tag 1.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockUpInfo extends JceStruct {

    public String sCode;
    public short shtUnit;
    public String sName;
    public int iVolBase;
    public byte cPrecise;
    public short shtType;
    public HNameUsedBefore vChgData[];
    public int iBaseFreshCount;
    public int iGbFreshCount;
    public boolean bDiffRight;
    public boolean bCDR;
    public boolean bGDR;
    public int iUnit;
    public String sNameEx;
    public boolean bDeficit;
    public boolean bProControl;

    /**
     * One-element prototype array giving read the element type for tag 7; shared by all instances.
     */
    static HNameUsedBefore cache_vChgData[];

    static {
        cache_vChgData = new HNameUsedBefore[1];
        cache_vChgData[0] = new HNameUsedBefore();
    }

    public HStockUpInfo() {
        sCode = "";
        shtUnit = 0;
        sName = "";
        iVolBase = 0;
        cPrecise = 0;
        shtType = 0;
        vChgData = null;
        iBaseFreshCount = 0;
        iGbFreshCount = 0;
        // bDiffRight is the only flag that defaults to true, so a stream without tag 10 yields
        // true while the other flags fall back to false.
        bDiffRight = true;
        bCDR = false;
        bGDR = false;
        iUnit = 0;
        sNameEx = "";
        bDeficit = false;
        bProControl = false;
    }

    /**
     * Stores every argument as given, including null strings or a null array, which writeTo then
     * leaves out.
     */
    public HStockUpInfo(String sCode, short shtUnit, String sName, int iVolBase, byte cPrecise, short shtType, HNameUsedBefore vChgData[], int iBaseFreshCount, int iGbFreshCount, boolean bDiffRight, boolean bCDR, 
            boolean bGDR, int iUnit, String sNameEx, boolean bDeficit, boolean bProControl)
    {
        this.sCode = sCode;
        this.shtUnit = shtUnit;
        this.sName = sName;
        this.iVolBase = iVolBase;
        this.cPrecise = cPrecise;
        this.shtType = shtType;
        this.vChgData = vChgData;
        this.iBaseFreshCount = iBaseFreshCount;
        this.iGbFreshCount = iGbFreshCount;
        this.bDiffRight = bDiffRight;
        this.bCDR = bCDR;
        this.bGDR = bGDR;
        this.iUnit = iUnit;
        this.sNameEx = sNameEx;
        this.bDeficit = bDeficit;
        this.bProControl = bProControl;
    }

    /**
     * Tags are read in ascending order, the same order writeTo emits them; every primitive read
     * passes the field's current value as the fallback for a missing tag.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        jceinputstream.startRead();
        sCode = jceinputstream.readString(1, false);
        shtUnit = jceinputstream.read(shtUnit, 2, false);
        sName = jceinputstream.readString(3, false);
        iVolBase = jceinputstream.read(iVolBase, 4, false);
        cPrecise = jceinputstream.read(cPrecise, 5, false);
        shtType = jceinputstream.read(shtType, 6, false);
        vChgData = (HNameUsedBefore[])jceinputstream.read(cache_vChgData, 7, false);
        iBaseFreshCount = jceinputstream.read(iBaseFreshCount, 8, false);
        iGbFreshCount = jceinputstream.read(iGbFreshCount, 9, false);
        bDiffRight = jceinputstream.read(bDiffRight, 10, false);
        bCDR = jceinputstream.read(bCDR, 11, false);
        bGDR = jceinputstream.read(bGDR, 12, false);
        iUnit = jceinputstream.read(iUnit, 13, false);
        sNameEx = jceinputstream.readString(14, false);
        bDeficit = jceinputstream.read(bDeficit, 15, false);
        bProControl = jceinputstream.read(bProControl, 16, false);
        _jce_double_precision_ = jceinputstream.getDoublePrecision();
    }

    /**
     * Null strings and a null array are skipped instead of written, so the receiver treats those
     * tags as missing; the twelve primitive fields are written even at their default values.
     */
    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(_jce_double_precision_);
        if (sCode != null) {
            jcebuffer.write(sCode, 1);
        }
        jcebuffer.write(shtUnit, 2);
        if (sName != null) {
            jcebuffer.write(sName, 3);
        }
        jcebuffer.write(iVolBase, 4);
        jcebuffer.write(cPrecise, 5);
        jcebuffer.write(shtType, 6);
        if (vChgData != null) {
            jcebuffer.write(vChgData, 7);
        }
        jcebuffer.write(iBaseFreshCount, 8);
        jcebuffer.write(iGbFreshCount, 9);
        jcebuffer.write(bDiffRight, 10);
        jcebuffer.write(bCDR, 11);
        jcebuffer.write(bGDR, 12);
        jcebuffer.write(iUnit, 13);
        if (sNameEx != null) {
            jcebuffer.write(sNameEx, 14);
        }
        jcebuffer.write(bDeficit, 15);
        jcebuffer.write(bProControl, 16);
        jcebuffer.endWrite();
    }

    public void display(StringBuilder stringbuilder, int i)
    {
    }
}
