/*
 * Carries an int and two shorts at tags 1 to 3. All three are primitives and so are always
 * written, and readFrom reads the same tags in the same order, treating each as optional.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HDateTime extends JceStruct {

    public int iDate = 0;

    public short shtDay = 0;

    public short shtTime = 0;

    public HDateTime() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // Each read passes the field's current value as the fallback for an absent tag, so a
        // missing tag keeps whatever the field held before the call.
        this.iDate = _is.read(this.iDate, 1, false);
        this.shtDay = _is.read(this.shtDay, 2, false);
        this.shtTime = _is.read(this.shtTime, 3, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(this.iDate, 1);
        _os.write(this.shtDay, 2);
        _os.write(this.shtTime, 3);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _ds, int _level) {

    }

    public HDateTime(int iDate, short shtDay, short shtTime) {
        this.iDate = iDate;
        this.shtDay = shtDay;
        this.shtTime = shtTime;
    }

}
