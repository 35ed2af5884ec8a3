/*
 * Holds a sort field name and a direction for the tagged JCE stream. writeTo puts field under tag
 * 0 and dir under tag 1, and readFrom reads those same tags back, so the two methods must keep
 * matching numbers.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SortPara extends JceStruct {

    public SortPara() {
    }

    public String field = "";

    public String dir = "";

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        field = _is.read(0,false);
        dir = _is.read(1,false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.writeDoublePrecision(_jce_double_precision_);
        // A null string is not written at all, so its tag is simply missing from the output.
        if (null!=field)
            _os.write(field,0);
        if (null!=dir)
            _os.write(dir,1);
        _os.end();
    }

    public SortPara(String field, String dir) {
        this.field = field;
        this.dir = dir;
    }

    /**
     * disabled
     */
    @Override
    public void display(StringBuilder _os, int _level) {

    }
}
