/*
 * Carries one record of two strings and fourteen primitive fields as a JCE struct, tagged 0 to 15.
 * readFrom decodes these fields in tag order and writeTo encodes them in the same order. Code and
 * Name are the only reference fields, and writeTo leaves out their tags when they are null.
 * HStockDictRsp decodes arrays of this type, and the precision flag seen on a read is reused on
 * the next write.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockDictInfo extends JceStruct {
    public String Code;
    public short Unit;
    public String Name;
    public int VolBase;
    public byte precise;
    public float Close;
    public short Market;
    public short BaseFreshCount;
    public short GbbqFreshCount;
    public short iType;
    public boolean bDiffRight;
    public boolean bCDR;
    public boolean bGDR;
    public int iUnit;
    public boolean bDeficit;
    public boolean bProControl;

    /**
     * Strings start as empty strings rather than null, so writeTo emits tags 0 and 2 for a fresh
     * instance. bDiffRight is the only field that starts as true.
     */
    public HStockDictInfo() {
        this.Code = "";
        this.Unit = 0;
        this.Name = "";
        this.VolBase = 0;
        this.precise = 0;
        this.Close = 0.0f;
        this.Market = 0;
        this.BaseFreshCount = 0;
        this.GbbqFreshCount = 0;
        this.iType = 0;
        this.bDiffRight = true;
        this.bCDR = false;
        this.bGDR = false;
        this.iUnit = 0;
        this.bDeficit = false;
        this.bProControl = false;
    }

    /**
     * Arguments are stored as given; passing null for Code or Name makes writeTo skip tag 0 or tag
     * 2.
     */
    public HStockDictInfo(
            String Code,
            short Unit,
            String Name,
            int VolBase,
            byte precise,
            float Close,
            short Market,
            short BaseFreshCount,
            short GbbqFreshCount,
            short iType,
            boolean bDiffRight,
            boolean bCDR,
            boolean bGDR,
            int iUnit,
            boolean bDeficit,
            boolean bProControl) {
        this.Code = "";
        this.Unit = 0;
        this.Name = "";
        this.VolBase = 0;
        this.precise = 0;
        this.Close = 0.0f;
        this.Market = 0;
        this.BaseFreshCount = 0;
        this.GbbqFreshCount = 0;
        this.iType = 0;
        this.bDiffRight = true;
        this.bCDR = false;
        this.bGDR = false;
        this.iUnit = 0;
        this.bDeficit = false;
        this.bProControl = false;
        this.Code = Code;
        this.Unit = Unit;
        this.Name = Name;
        this.VolBase = VolBase;
        this.precise = precise;
        this.Close = Close;
        this.Market = Market;
        this.BaseFreshCount = BaseFreshCount;
        this.GbbqFreshCount = GbbqFreshCount;
        this.iType = iType;
        this.bDiffRight = bDiffRight;
        this.bCDR = bCDR;
        this.bGDR = bGDR;
        this.iUnit = iUnit;
        this.bDeficit = bDeficit;
        this.bProControl = bProControl;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // Unlike the primitive reads, readString takes no fallback argument, so the field's
        // earlier value is not passed to the stream.
        this.Code = _is.readString(0, false);
        this.Unit = _is.read(this.Unit, 1, false);
        this.Name = _is.readString(2, false);
        this.VolBase = _is.read(this.VolBase, 3, false);
        this.precise = _is.read(this.precise, 4, false);
        this.Close = _is.read(this.Close, 5, false);
        this.Market = _is.read(this.Market, 6, false);
        this.BaseFreshCount = _is.read(this.BaseFreshCount, 7, false);
        this.GbbqFreshCount = _is.read(this.GbbqFreshCount, 8, false);
        this.iType = _is.read(this.iType, 9, false);
        // For an instance built by the no-argument constructor the fallback is true, so an absent
        // tag 10 leaves bDiffRight true, not false.
        this.bDiffRight = _is.read(this.bDiffRight, 10, false);
        this.bCDR = _is.read(this.bCDR, 11, false);
        this.bGDR = _is.read(this.bGDR, 12, false);
        this.iUnit = _is.read(this.iUnit, 13, false);
        this.bDeficit = _is.read(this.bDeficit, 14, false);
        this.bProControl = _is.read(this.bProControl, 15, false);
        // Recorded last, after all sixteen fields, so the next writeTo uses the same precision
        // mode.
        this._jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        // A null Code writes no tag 0 at all, as opposed to writing an empty string; Name at tag 2
        // is handled the same way.
        if (this.Code != null) {
            _os.write(this.Code, 0);
        }
        _os.write(this.Unit, 1);
        if (this.Name != null) {
            _os.write(this.Name, 2);
        }
        _os.write(this.VolBase, 3);
        _os.write(this.precise, 4);
        _os.write(this.Close, 5);
        _os.write(this.Market, 6);
        _os.write(this.BaseFreshCount, 7);
        _os.write(this.GbbqFreshCount, 8);
        _os.write(this.iType, 9);
        _os.write(this.bDiffRight, 10);
        _os.write(this.bCDR, 11);
        _os.write(this.bGDR, 12);
        _os.write(this.iUnit, 13);
        _os.write(this.bDeficit, 14);
        _os.write(this.bProControl, 15);
        _os.finishWrite();
    }

    /**
     * Empty body: nothing is appended to the builder.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
