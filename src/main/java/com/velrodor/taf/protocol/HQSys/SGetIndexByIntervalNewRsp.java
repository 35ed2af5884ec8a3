/*
 * Response holding a list of SIndexDataNew records under tag 1. writeTo omits the tag when the
 * array is null, and readFrom reads it as optional.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceStruct;

public final class SGetIndexByIntervalNewRsp extends JceStruct {

    /**
     * One-element sample so read knows tag 1 is a list whose items are SIndexDataNew structs. The
     * struct inside is a type template, not a returned record.
     */
    static SIndexDataNew[] cache_vData;
    static {
        cache_vData = new SIndexDataNew[1];
        cache_vData[0] = new SIndexDataNew();
    }

    public SIndexDataNew[] vData = null;

    public SGetIndexByIntervalNewRsp() {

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
    public SGetIndexByIntervalNewRsp(SIndexDataNew[] vData) {

          this.vData = vData;
      }

}
