/*
 * Request struct with a string id, a StkCodeInfo list and a boolean flag, encoded under JCE tags
 * 0, 1 and 2. readFrom decodes the tags in ascending order and takes the element type for tag 1
 * from the static template array. writeTo writes the same tags, leaving out the string and the
 * list when they are null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkPerCodeReq extends JceStruct {

    public String sBusId = "";
    public StkCodeInfo[] vStkCodeInfo = null;
    /**
     * Defaults to true rather than false, and readFrom passes this current value as the fallback
     * argument for tag 2.
     */
    public boolean bIsAll = true;

    public StkPerCodeReq() {
    }

    public StkPerCodeReq(String sBusId, StkCodeInfo[] vStkCodeInfo, boolean bIsAll) {
        this.sBusId = sBusId;
        this.vStkCodeInfo = vStkCodeInfo;
        this.bIsAll = bIsAll;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.start();
        this.sBusId = _is.readString(0, false);
        this.vStkCodeInfo = (StkCodeInfo[]) _is.read(cache_vStkCodeInfo, 1, false);
        this.bIsAll = _is.read(this.bIsAll, 2, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _bw) {
        _bw.setDoublePrecision(this._jce_double_precision_);
        if (this.sBusId != null) {
            _bw.write(this.sBusId, 0);
        }
        if (this.vStkCodeInfo != null) {
            _bw.write(this.vStkCodeInfo, 1);
        }
        // The primitive flag has no null state, so it is written every time.
        _bw.write(this.bIsAll, 2);
        _bw.finish();
    }

    static StkCodeInfo[] cache_vStkCodeInfo = new StkCodeInfo[1];

    static {
        // The default StkCodeInfo in slot 0 only marks the element type of the list.
        StkCodeInfo info = new StkCodeInfo();
        StkPerCodeReq.cache_vStkCodeInfo[0] = info;
    }
}
