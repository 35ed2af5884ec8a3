/*
 * Wraps one back-test result as a response struct stored under tag 1. There is no tag 0. writeTo
 * leaves tag 1 out when the result is null, and readFrom reads it as optional, so an empty
 * response still round-trips.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceStruct;

public final class SGetIndexBackTestDataRsp extends JceStruct {

    /**
     * Sample passed to read so the stream builds an SIndexBackTestData for tag 1.
     */
    static SIndexBackTestData cache_sIndexBackTestData = new SIndexBackTestData();

    public SIndexBackTestData sIndexBackTestData = null;

    public SGetIndexBackTestDataRsp() {
    }

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream _is) {
        _is.startRead();

        this.sIndexBackTestData = (SIndexBackTestData) _is.read(cache_sIndexBackTestData, 1, false);

        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer _os) {

        _os.setDoublePrecision(_jce_double_precision_);

        if (null != this.sIndexBackTestData) {
            _os.write(sIndexBackTestData, 1);
        }

        _os.endWrite();
    }


    @Override
    public void display(StringBuilder builder, int level) {

    }
    public SGetIndexBackTestDataRsp(SIndexBackTestData sIndexBackTestData) {

        this.sIndexBackTestData = sIndexBackTestData;
    }
}
