/*
 * Wraps a single boolean at JCE tag 0 that readFrom reads as optional and writeTo always writes.
 * The stream's double precision is copied onto the struct on read and set back on the output
 * stream before writing, so a read-then-write keeps it.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsStatus extends JceStruct {
    public boolean havePushed = false;

    public NewsStatus() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Passing the boolean field, false on a new instance, selects the boolean overload of
        // read.
        this.havePushed = jceInputStream.read(this.havePushed, 0, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        jceOutputStream.write(this.havePushed, 0);
        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder ___sb, int ____indentLevel) {
    }

    public NewsStatus(boolean havePushed) {
        this.havePushed = havePushed;
    }
}
