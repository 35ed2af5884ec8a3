/*
 * Holds a request of four strings and one nested StkCodeInfo, converting it to and from JCE tags 0
 * to 4. The nested struct is decoded through a single static StkCodeInfo prototype rather than an
 * array, and writeTo skips every field that is null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class MainBusPropReq extends JceStruct {
    public String sBusId = "";

    public StkCodeInfo stStkCodeInfo = null;

    public String sSecUniCode = "";

    public String sEndDate = "";

    public String sType = "";

    public MainBusPropReq() {
    }

    /**
     * The StkCodeInfo reference is stored as given, so this request and the caller share one
     * object.
     */
    public MainBusPropReq(String sBusId, StkCodeInfo stStkCodeInfo, String sSecUniCode, String sEndDate, String sType) {
        this.sBusId = sBusId;
        this.stStkCodeInfo = stStkCodeInfo;
        this.sSecUniCode = sSecUniCode;
        this.sEndDate = sEndDate;
        this.sType = sType;
    }

    static StkCodeInfo cache_stStkCodeInfo = new StkCodeInfo();

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.sBusId = _is.readString(0, false);

        // Tag 1 holds the nested struct, and the cast throws ClassCastException if the decoder
        // returns another type.
        this.stStkCodeInfo = (StkCodeInfo)_is.read(cache_stStkCodeInfo, 1, false);

        this.sSecUniCode = _is.readString(2, false);

        this.sEndDate = _is.readString(3, false);

        this.sType = _is.readString(4, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (null != this.sBusId) {
            _os.write(this.sBusId, 0);
        }
        // stStkCodeInfo defaults to null, so a request carries no tag 1 unless it is set.
        if (null != this.stStkCodeInfo) {
            _os.write(this.stStkCodeInfo, 1);
        }
        if (null != this.sSecUniCode) {
            _os.write(this.sSecUniCode, 2);
        }
        if (null != this.sEndDate) {
            _os.write(this.sEndDate, 3);
        }
        if (null != this.sType) {
            _os.write(this.sType, 4);
        }
        _os.end();
    }

    @Override
    public void display(StringBuilder _os, int _level) {}
}
