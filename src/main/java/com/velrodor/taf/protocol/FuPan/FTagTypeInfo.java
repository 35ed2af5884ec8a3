/*
 * Pairs an int type code with a type name and serializes them as tags 0 and 1 of a JceStruct, with
 * read and write using matching tags in the same order.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FTagTypeInfo extends JceStruct {
    static int cache_eType;

    public int eType = 0;
    public String strTypeName = "";

    public FTagTypeInfo() {
    }

    public FTagTypeInfo(int eType, String strTypeName) {
        this.eType = eType;
        this.strTypeName = strTypeName;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.eType = _is.read(this.eType, 0, false);
        // The string is read through readString with its tag, not through the value-passing read
        // overload used for the int.
        this.strTypeName = _is.readString(1, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(this.eType, 0);
        // A null name is skipped on write, while eType is always written, even when it is zero.
        if (this.strTypeName != null) {
            _os.write(this.strTypeName, 1);
        }
        _os.endWrite();
    }

}
