/*
 * Encodes three optional fields, an errorInfo at tag 0, a RecomListVal at tag 1 and a version
 * string at tag 2, and decodes them back by the same tags. Each field is written only when
 * non-null, so a default instance writes only bannerVersion, as an empty string.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetUserRecomRes extends JceStruct {
    // Template instances handed to the reader when decoding the nested structs.
    static errorInfo cache_err = new errorInfo();
    static RecomListVal cache_recomList = new RecomListVal();
    public errorInfo err;
    public RecomListVal recomList;
    public String bannerVersion;

    public GetUserRecomRes() {
        this.err = null;
        this.recomList = null;
        this.bannerVersion = "";
    }

    public GetUserRecomRes(errorInfo err, RecomListVal recomList, String bannerVersion) {
        this.err = null;
        this.recomList = null;
        this.bannerVersion = "";
        this.err = err;
        this.recomList = recomList;
        this.bannerVersion = bannerVersion;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // Tag 0 is decoded as errorInfo, a separate type from the ErrInfo struct in this package.
        this.err = (errorInfo)_is.read(cache_err, 0, false);
        this.recomList = (RecomListVal)_is.read(cache_recomList, 1, false);
        this.bannerVersion = _is.readString(2, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (this.err != null) {
            _os.write(this.err, 0);
        }

        if (this.recomList != null) {
            _os.write(this.recomList, 1);
        }

        if (this.bannerVersion != null) {
            _os.write(this.bannerVersion, 2);
        }

        _os.endWrite();
    }
}
