/*
 * Serializes seven double-valued fields under JCE tags 0 through 6. readFrom reads them in tag
 * order, using each field's current value as the fallback for a missing tag, then keeps the
 * stream's double precision. writeTo sets that precision on the buffer before writing any double
 * and closes with endWrite. The tags in the two methods must stay paired, because a value written
 * under one tag is found only by a read of that same tag.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStaticDataCW extends JceStruct {
    public double dLtg = 0.0D;
    public double dZgb = 0.0D;
    public double dMGDTSY = 0.0D;
    public double dMGJTSY = 0.0D;
    public double dMGTTMSY = 0.0D;
    public double dNetValue = 0.0D;
    public double dJzc = 0.0D;

    public HStaticDataCW() {
    }

    @Override
    public void display(StringBuilder _os_, int _level_) {
    }

    @Override
    public void readFrom(JceInputStream _is_) {
        _is_.startRead();
        // Tag numbers are each field's identity on the wire; renumbering one here without the same
        // change in writeTo breaks data already encoded.
        this.dLtg = _is_.read(this.dLtg, 0, false);
        this.dZgb = _is_.read(this.dZgb, 1, false);
        this.dMGDTSY = _is_.read(this.dMGDTSY, 2, false);
        this.dMGJTSY = _is_.read(this.dMGJTSY, 3, false);
        this.dMGTTMSY = _is_.read(this.dMGTTMSY, 4, false);
        this.dNetValue = _is_.read(this.dNetValue, 5, false);
        this.dJzc = _is_.read(this.dJzc, 6, false);
        this._jce_double_precision_ = _is_.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os_) {
        // This is set first because every field written below is a double.
        _os_.setDoublePrecision(this._jce_double_precision_);
        _os_.write(this.dLtg, 0);
        _os_.write(this.dZgb, 1);
        _os_.write(this.dMGDTSY, 2);
        _os_.write(this.dMGJTSY, 3);
        _os_.write(this.dMGTTMSY, 4);
        _os_.write(this.dNetValue, 5);
        _os_.write(this.dJzc, 6);
        _os_.endWrite();
    }

    public HStaticDataCW(double dLtg, double dZgb, double dMGDTSY, double dMGJTSY, double dMGTTMSY, double dNetValue, double dJzc) {
        this.dLtg = dLtg;
        this.dZgb = dZgb;
        this.dMGDTSY = dMGDTSY;
        this.dMGJTSY = dMGJTSY;
        this.dMGTTMSY = dMGTTMSY;
        this.dNetValue = dNetValue;
        this.dJzc = dJzc;
    }
}
