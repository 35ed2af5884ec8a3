/*
 * Holds a response of a result code, a Lab array and a message, and moves it to and from the
 * tagged JCE form. readFrom and writeTo use tags 0, 1 and 2 for the same fields, so a tag changed
 * in one method must be changed in the other.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HomePageLabsRsp extends JceStruct {
    public int iRet = 0;

    public Lab[] vLab = null;

    public String sMsg = "";

    public HomePageLabsRsp() {
    }

    /**
     * The array reference is stored as given, so this struct and the caller share one array.
     */
    public HomePageLabsRsp(int iRet, Lab[] vLab, String sMsg) {
        this.iRet = iRet;
        this.vLab = vLab;
        this.sMsg = sMsg;
    }

    static int cache_iRet;

    static Lab[] cache_vLab = new Lab[1];

    // Prototype element telling the decoder which type the array holds.
    static {
        cache_vLab[0] = new Lab();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.iRet = _is.read(this.iRet, 0, false);

        this.vLab = (Lab[]) _is.read(cache_vLab, 1, false);

        this.sMsg = _is.readString(2, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.iRet, 0);
        // A null array or message is left out of the output; iRet is written even when it is 0.
        if (null != this.vLab) {
            _os.write(this.vLab, 1);
        }
        if (null != this.sMsg) {
            _os.write(this.sMsg, 2);
        }
        _os.end();
    }

    @Override
    public void display(StringBuilder _os, int _level) {}
}
