/*
 * Holds a result code, an array of ListPerform rows, a boolean end flag and an error message as
 * JCE tags 0 to 3. readFrom decodes the rows through a one-element static prototype array. writeTo
 * skips the array and the message when they are null, but always writes iRet and bIsEnd.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ListPerformRsp extends JceStruct {
    public int iRet = 0;

    public ListPerform[] vListPerform = null;

    /**
     * Defaults to true, so a struct built with the no-argument constructor writes bIsEnd as true
     * unless it is changed.
     */
    public boolean bIsEnd = true;

    public String sErrorMsg = "";

    public ListPerformRsp() {
    }

    public ListPerformRsp(int iRet, ListPerform[] vListPerform, boolean bIsEnd, String sErrorMsg) {
        this.iRet = iRet;
        this.vListPerform = vListPerform;
        this.bIsEnd = bIsEnd;
        this.sErrorMsg = sErrorMsg;
    }

    static ListPerform[] cache_vListPerform = new ListPerform[1];

    // Prototype element telling the decoder which type the array holds.
    static {
        cache_vListPerform[0] = new ListPerform();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.iRet = _is.read(this.iRet, 0, false);

        this.vListPerform = (ListPerform[]) _is.read(cache_vListPerform, 1, false);

        // The boolean current value selects the boolean read overload.
        this.bIsEnd = _is.read(this.bIsEnd, 2, false);

        this.sErrorMsg = _is.readString(3, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.iRet, 0);
        if (null != this.vListPerform) {
            _os.write(this.vListPerform, 1);
        }
        _os.write(this.bIsEnd, 2);
        if (null != this.sErrorMsg) {
            _os.write(this.sErrorMsg, 3);
        }
        _os.end();
    }

    @Override
    public void display(StringBuilder _os, int _level) {}
}
