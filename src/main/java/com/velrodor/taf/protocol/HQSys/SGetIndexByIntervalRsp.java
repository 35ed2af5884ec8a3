/*
 * Response holding a list of SIndexData records under tag 1. It is symmetric with the request's
 * tags. A null list is left out on write and read as optional.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceStruct;

public final class SGetIndexByIntervalRsp extends JceStruct {

    /**
     * One-element sample telling read that tag 1 is a list of SIndexData structs.
     */
    static SIndexData[] cache_vData;
    static {
        cache_vData = new SIndexData[1];
        cache_vData[0] = new SIndexData();
    }

    public SIndexData[] vData = null;

    public SGetIndexByIntervalRsp() {

    }

    @Override
    public void display(StringBuilder builder, int level) {

    }


    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream _is) {
        _is.startRead();

        this.vData = (SIndexData[]) _is.read(cache_vData, 1, false);

        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer _os) {

        _os.setDoublePrecision(_jce_double_precision_);

        if (null != this.vData) {
            _os.write(vData, 1);
        }

        _os.endWrite();
    }


    public SGetIndexByIntervalRsp(SIndexData[] vData) {

          this.vData = vData;
      }
}
