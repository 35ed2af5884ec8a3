/*
 * Holds nine numeric status and count fields as a flat JCE struct on tags 1 through 9. readFrom
 * decodes each optional tag back into its field, and writeTo writes every field unconditionally,
 * so a round trip keeps all nine values even when they are zero.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockTB extends JceStruct {

    public short shtZRType;
    public short shtZRStatus;
    public short shtFC;
    public short shtType;
    public short shtTpStatus;
    public short shtCQCXStatus;
    public byte cDiffRight;
    /**
     * Declared int, unlike its sht-named neighbours, so the int overloads of read and write handle
     * tag 8.
     */
    public int shtMarketMakeCount;
    public short shtFXMethod;

    public HStockTB() {
        shtZRType = 0;
        shtZRStatus = 0;
        shtFC = 0;
        shtType = 0;
        shtTpStatus = 0;
        shtCQCXStatus = 0;
        cDiffRight = 0;
        shtMarketMakeCount = 0;
        shtFXMethod = 0;
    }

    public HStockTB(short shtZRType, short shtZRStatus, short shtFC, short shtType, short shtTpStatus, short shtCQCXStatus, byte cDiffRight, int shtMarketMakeCount, short shtFXMethod)
    {
        this.shtZRType = shtZRType;
        this.shtZRStatus = shtZRStatus;
        this.shtFC = shtFC;
        this.shtType = shtType;
        this.shtTpStatus = shtTpStatus;
        this.shtCQCXStatus = shtCQCXStatus;
        this.cDiffRight = cDiffRight;
        this.shtMarketMakeCount = shtMarketMakeCount;
        this.shtFXMethod = shtFXMethod;
    }

    /**
     * Each read passes the field's current value as the fallback, so a missing optional tag leaves
     * what the constructor set; decoding the same instance twice keeps first-pass values for any
     * tag absent the second time.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        jceinputstream.startRead();
        shtZRType = jceinputstream.read(shtZRType, 1, false);
        shtZRStatus = jceinputstream.read(shtZRStatus, 2, false);
        shtFC = jceinputstream.read(shtFC, 3, false);
        shtType = jceinputstream.read(shtType, 4, false);
        shtTpStatus = jceinputstream.read(shtTpStatus, 5, false);
        shtCQCXStatus = jceinputstream.read(shtCQCXStatus, 6, false);
        cDiffRight = jceinputstream.read(cDiffRight, 7, false);
        shtMarketMakeCount = jceinputstream.read(shtMarketMakeCount, 8, false);
        shtFXMethod = jceinputstream.read(shtFXMethod, 9, false);
        _jce_double_precision_ = jceinputstream.getDoublePrecision();
    }

    /**
     * Tags here must match readFrom one for one; a renumbered tag would be seen as absent on the
     * other side and fall back to the default.
     */
    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(_jce_double_precision_);
        jcebuffer.write(shtZRType, 1);
        jcebuffer.write(shtZRStatus, 2);
        jcebuffer.write(shtFC, 3);
        jcebuffer.write(shtType, 4);
        jcebuffer.write(shtTpStatus, 5);
        jcebuffer.write(shtCQCXStatus, 6);
        jcebuffer.write(cDiffRight, 7);
        jcebuffer.write(shtMarketMakeCount, 8);
        jcebuffer.write(shtFXMethod, 9);
        jcebuffer.endWrite();
    }

    public void display(StringBuilder stringbuilder, int i)
    {
    }
}
