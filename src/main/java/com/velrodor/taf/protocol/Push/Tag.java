/*
 * Wraps a single name string at tag 0 of the tagged binary form.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Tag extends JceStruct {

    public String name = "";

    public Tag() {
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // Unlike the numeric reads, no current value is passed in, so the result always replaces
        // name.
        this.name = _is.read(0, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // A null name is left out of the output, and the optional read of tag 0 accepts that.
        if (null != this.name) {
            _os.write(this.name, 0);
        }
        _os.finishWrite();
    }

    public Tag(final String name) {
        this.name = name;
    }
}
