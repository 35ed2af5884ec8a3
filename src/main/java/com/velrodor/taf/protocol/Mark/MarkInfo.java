/*
 * One mark entry with a code string, an int id and a long time, serialized as JCE tags 0 to 2 by
 * readFrom and writeTo.
 */
package com.velrodor.taf.protocol.Mark;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class MarkInfo extends JceStruct {
    public String sCode = "";
    public int marketid = 0;
    public long createtime = 0L;

    public MarkInfo() {}

    @Override
    public void readFrom(JceInputStream ois) {
        ois.beginRead();
        this.sCode = ois.readString(0, true);
        // The current field value is passed as the first argument to read for tags 1 and 2, which
        // use the flag false, while tag 0 uses true.
        this.marketid = ois.read(this.marketid, 1, false);
        this.createtime = ois.read(this.createtime, 2, false);
        this._jce_double_precision_ = ois.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.setDoublePrecision(this._jce_double_precision_);
        os.write(this.sCode, 0);
        os.write(this.marketid, 1);
        os.write(this.createtime, 2);
        os.endWrite();
    }

    public MarkInfo(String sCode, int marketid, long createtime) {
        this.sCode = sCode;
        this.marketid = marketid;
        this.createtime = createtime;
    }

    @Override
    public void display(StringBuilder sb, int level) {

    }
}
