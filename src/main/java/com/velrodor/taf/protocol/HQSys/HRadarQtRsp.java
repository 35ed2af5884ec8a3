/*
 * Response struct holding one array of HRadarQt under JCE tag 0. writeTo leaves the tag out when
 * the array is null, and readFrom decodes it from the same tag.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HRadarQtRsp extends JceStruct {
    /**
     * One-element array whose single instance tells the stream which element type to build for tag
     * 0.
     */
    static HRadarQt[] cache_vecQt = new HRadarQt[1];

    static {
        cache_vecQt[0] = new HRadarQt();
    }

    public HRadarQt[] vecQt = null;

    public HRadarQtRsp() {
    }

    public HRadarQtRsp(HRadarQt[] vecQt) {
        this.vecQt = vecQt;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.vecQt = (HRadarQt[]) _is.read(cache_vecQt, 0, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (this.vecQt != null) {
            _os.write(this.vecQt, 0);
        }
        _os.finishWrite();
    }
}
