/*
 * Records one tracked event: an int type, a key string, a value string and a long time, under tags
 * 0 to 3, all read as optional. writeTo skips the two strings when null but always writes the type
 * and time, and both methods carry the stream's double-precision setting across.
 */
package com.velrodor.taf.protocol.Base;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Event extends JceStruct {

    public Event() {
    }

    public int eType = 0;
    public String sKey = "";
    public String sValue = "";
    public long iTime = 0;

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        eType = input.read(eType, 0, false);
        sKey = input.readString(1, false);
        sValue = input.readString(2, false);
        iTime = input.read(iTime, 3, false);
        _jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer b) {
        b.setDoublePrecision(_jce_double_precision_);
        // eType is written even when it is 0, so tag 0 is always present.
        b.write(eType, 0);
        if (sKey != null) {
            b.write(sKey, 1);
        }
        if (sValue != null) {
            b.write(sValue, 2);
        }
        b.write(iTime, 3);
        b.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int t) {
    }

    public Event(int _eType, String _sKey, String _sValue, long _iTime) {
        this.eType = _eType;
        this.sKey = _sKey;
        this.sValue = _sValue;
        this.iTime = _iTime;
    }

    static int cache_eType;

}
