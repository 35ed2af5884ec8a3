/*
 * Response struct carrying a return code, a message string and a list of StkRelaComp entries,
 * under JCE tags 0 to 2. readFrom decodes the list against a static one-element template array.
 * writeTo writes the same tags in ascending order and skips any null reference.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkRelaCompRsp extends JceStruct {

    public int iRet = 0;
    public String sMsg = "";
    public StkRelaComp[] stkRelaCompList = null;

    public StkRelaCompRsp() {
    }

    public StkRelaCompRsp(int iRet, String sMsg, StkRelaComp[] stkRelaCompList) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.stkRelaCompList = stkRelaCompList;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.start();
        this.iRet = _is.read(this.iRet, 0, false);
        this.sMsg = _is.readString(1, false);
        // The template's default StkRelaComp gives the element type for tag 2.
        this.stkRelaCompList = (StkRelaComp[]) _is.read(cache_stkRelaCompList, 2, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _bw) {
        _bw.setDoublePrecision(this._jce_double_precision_);
        // iRet is written even when it is zero. sMsg and the list are written only when non-null.
        _bw.write(this.iRet, 0);
        if (this.sMsg != null) {
            _bw.write(this.sMsg, 1);
        }
        if (this.stkRelaCompList != null) {
            _bw.write(this.stkRelaCompList, 2);
        }
        _bw.finish();
    }

    static StkRelaComp[] cache_stkRelaCompList = new StkRelaComp[1];

    static {
        // Slot 0 is filled so the shared template never carries a null element.
        StkRelaComp comp = new StkRelaComp();
        StkRelaCompRsp.cache_stkRelaCompList[0] = comp;
    }
}
