/*
 * Carries eight fields of static security data (one string, two shorts, one byte and four doubles)
 * and converts them to and from the tagged JCE binary form under tags 0 to 7. readFrom fills each
 * field in tag order and then records the stream's double precision. writeTo puts that precision
 * back on the buffer, writes the same tags in the same order and finishes with endWrite, so a
 * decoded object re-encodes under matching tags.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStaticDataBase extends JceStruct {
    public String sName = "";
    public short shtType = 0;
    public short shtSubType = 0;
    public double dZTPrice = 0.0D;
    public double dDTPrice = 0.0D;
    public byte cCoinType = 0;
    public double d5SumVol = 0.0D;
    public double dPreClose = 0.0D;

    public HStaticDataBase() {
    }

    @Override
    public void display(StringBuilder _os_, int _level_) {
    }

    @Override
    public void readFrom(JceInputStream _is_) {
        _is_.startRead();
        // readString takes no fallback argument, so unlike the numeric reads below, the field's
        // empty-string initializer is not passed in here.
        this.sName = _is_.readString(0, false);
        // Each numeric read passes the field's current value as the fallback for an absent
        // optional tag; a freshly built object therefore keeps 0 when tag 1 is missing.
        this.shtType = _is_.read(this.shtType, 1, false);
        this.shtSubType = _is_.read(this.shtSubType, 2, false);
        this.dZTPrice = _is_.read(this.dZTPrice, 3, false);
        this.dDTPrice = _is_.read(this.dDTPrice, 4, false);
        this.cCoinType = _is_.read(this.cCoinType, 5, false);
        this.d5SumVol = _is_.read(this.d5SumVol, 6, false);
        this.dPreClose = _is_.read(this.dPreClose, 7, false);
        // The recorded precision is what writeTo later applies, so the four doubles are re-encoded
        // the same way they were read.
        this._jce_double_precision_ = _is_.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os_) {
        _os_.setDoublePrecision(this._jce_double_precision_);
        // A null name is left out of the output, so a reader on the other side finds tag 0 absent.
        if (null != this.sName) {
            _os_.write(this.sName, 0);
        }

        _os_.write(this.shtType, 1);
        _os_.write(this.shtSubType, 2);
        _os_.write(this.dZTPrice, 3);
        _os_.write(this.dDTPrice, 4);
        _os_.write(this.cCoinType, 5);
        _os_.write(this.d5SumVol, 6);
        _os_.write(this.dPreClose, 7);
        _os_.endWrite();
    }

    public HStaticDataBase(String sName, short shtType, short shtSubType, double dZTPrice, double dDTPrice, byte cCoinType, double d5SumVol, double dPreClose) {
        this.sName = sName;
        this.shtType = shtType;
        this.shtSubType = shtSubType;
        this.dZTPrice = dZTPrice;
        this.dDTPrice = dDTPrice;
        this.cCoinType = cCoinType;
        this.d5SumVol = d5SumVol;
        this.dPreClose = dPreClose;
    }
}
