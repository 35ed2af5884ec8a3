/*
 * Groups three HTolMoneyFlow structs at tags 1 to 3 with an int at tag 4, and readFrom and writeTo
 * walk those tags in the same order. Each nested struct is decoded against its own static template
 * instance and is left out of the output when null, while iTime is always written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HDDZData extends JceStruct {

    public HTolMoneyFlow stMfAmt = null;

    public HTolMoneyFlow stMfVol = null;

    public HTolMoneyFlow stMfNum = null;

    public int iTime = 0;

    public HDDZData() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.stMfAmt = (HTolMoneyFlow) _is.read(cache_stMfAmt, 1, false);
        this.stMfVol = (HTolMoneyFlow) _is.read(cache_stMfVol, 2, false);
        this.stMfNum = (HTolMoneyFlow) _is.read(cache_stMfNum, 3, false);
        this.iTime = _is.read(this.iTime, 4, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    /**
     * One template instance per tag, each handed to the matching read call to tell the stream
     * which struct type to build there.
     */
    static HTolMoneyFlow cache_stMfAmt = new HTolMoneyFlow();
    static HTolMoneyFlow cache_stMfVol = new HTolMoneyFlow();
    static HTolMoneyFlow cache_stMfNum = new HTolMoneyFlow();
    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (this.stMfAmt != null) {
            _os.write(this.stMfAmt, 1);
        }
        if (this.stMfVol != null) {
            _os.write(this.stMfVol, 2);
        }
        if (this.stMfNum != null) {
            _os.write(this.stMfNum, 3);
        }
        // Written last and unconditionally, so a decoder finds tag 4 even when all three flow
        // structs are null.
        _os.write(this.iTime, 4);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _ds, int _level) {

    }

    public HDDZData(HTolMoneyFlow stMfAmt, HTolMoneyFlow stMfVol, HTolMoneyFlow stMfNum, int iTime) {
        this.stMfAmt = stMfAmt;
        this.stMfVol = stMfVol;
        this.stMfNum = stMfNum;
        this.iTime = iTime;
    }

}
