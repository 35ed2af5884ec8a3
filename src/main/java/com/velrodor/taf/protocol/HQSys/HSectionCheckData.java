/*
 * Holds two longs, lBeginDate and lEndDate, and the string sMD5, serialized as optional JCE tags 0
 * to 2. The two longs are always written, and the string only when it is non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HSectionCheckData extends JceStruct {
    public long lBeginDate = 0;
    public long lEndDate = 0;
    public String sMD5 = "";

    public HSectionCheckData() {
    }

    @Override
    public void readFrom(JceInputStream _jis) {
        _jis.resetDoublePrecision();
        // The fields are read as longs, so values wider than an int survive the round trip through
        // tags 0 and 1.
        this.lBeginDate = _jis.read(this.lBeginDate, 0, false);
        this.lEndDate = _jis.read(this.lEndDate, 1, false);
        this.sMD5 = _jis.readString(2, false);
        this._jce_double_precision_ = _jis.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _jos) {
        _jos.setDoublePrecision(this._jce_double_precision_);
        _jos.write(this.lBeginDate, 0);
        _jos.write(this.lEndDate, 1);
        if (this.sMD5 != null) {
            _jos.write(this.sMD5, 2);
        }
        _jos.resetDoublePrecision();
    }

    @Override
    public void display(StringBuilder _out, int _level) {
    }

    public HSectionCheckData(long lBeginDate, long lEndDate, String sMD5) {
        this.lBeginDate = lBeginDate;
        this.lEndDate = lEndDate;
        this.sMD5 = sMD5;
    }
}
