/*
 * Holds a result code, a message and an array of MainBusProp entries, converting them to and from
 * JCE tags 0, 1 and 2, with the message before the array. readFrom decodes the array through a
 * one-element static MainBusProp prototype.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class MainBusPropRsp extends JceStruct {
    public int iRet = 0;

    public String sMsg = "";

    public MainBusProp[] vMainBusProp = null;

    public MainBusPropRsp() {
    }

    public MainBusPropRsp(int iRet, String sMsg, MainBusProp[] vMainBusProp) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vMainBusProp = vMainBusProp;
    }

    static MainBusProp[] cache_vMainBusProp = new MainBusProp[1];

    // Prototype element telling the decoder which type the array holds.
    static {
        cache_vMainBusProp[0] = new MainBusProp();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.iRet = _is.read(this.iRet, 0, false);

        this.sMsg = _is.readString(1, false);

        this.vMainBusProp = (MainBusProp[]) _is.read(cache_vMainBusProp, 2, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        // iRet is always written, while a null message or array is skipped.
        _os.write(this.iRet, 0);
        if (null != this.sMsg) {
            _os.write(this.sMsg, 1);
        }
        if (null != this.vMainBusProp) {
            _os.write(this.vMainBusProp, 2);
        }
        _os.end();
    }

    @Override
    public void display(StringBuilder _os, int _level) {}
}
