/*
 * Pairs a column id (tag 0) with its name (tag 1), both read as required, and writes both back
 * under the same tags.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ColumInfo extends JceStruct {

    public int columId = 0;
    public String name = "";

    public ColumInfo() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        this.columId = jceInputStream.read(this.columId, 0, true);
        // Strings use readString with only the tag and the required flag, unlike the int fields,
        // which also pass their current value into read.
        this.name = jceInputStream.readString(1, true);

        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);

        jceBuffer.write(this.columId, 0);

        // Writes follow tag order, 0 then 1, matching readFrom.
        jceBuffer.write(this.name, 1);

        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    public ColumInfo(int columId, String name) {
        this.columId = columId;
        this.name = name;
    }
}
