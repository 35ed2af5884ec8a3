/*
 * Response for the by-stock request, holding SIndexDataNew records under tag 1. The tag is written
 * only when the array is non-null and read as optional.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceStruct;

public final class SGetIndexByStockRsp extends JceStruct {

    /**
     * Sample array whose single SIndexDataNew shows read the element type for tag 1.
     */
    static SIndexDataNew[] cache_vData;
    static {
        cache_vData = new SIndexDataNew[1];
        cache_vData[0] = new SIndexDataNew();
    }

    public SIndexDataNew[] vData = null;

    public SGetIndexByStockRsp() {

    }

    @Override
    public void display(StringBuilder builder, int level) {

    }

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream _is) {
        _is.startRead();

        this.vData = (SIndexDataNew[]) _is.read(cache_vData, 1, false);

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

    public SGetIndexByStockRsp(SIndexDataNew[] vData) {

          this.vData = vData;
      }
}
