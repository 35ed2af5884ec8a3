/*
 * Encodes a nested UserBaseInfo at tag 0 and four ints at tags 1 to 4, and decodes them with the
 * same tags. All four ints are optional on read and always written, while userInfo is written only
 * when set.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.protocol.News.UserBaseInfo;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetUserRecomReq extends JceStruct {
    // Template instance handed to the reader when decoding the nested struct.
    static UserBaseInfo cache_userInfo = new UserBaseInfo();
    public UserBaseInfo userInfo;
    public int uType;
    public int reqNum;
    public int noPaid;
    public int hisNum;

    public GetUserRecomReq() {
        this.userInfo = null;
        this.uType = 0;
        // reqNum starts at 10, not 0, so a default instance writes 0, 10, 0 and 0 at tags 1 to 4
        // and nothing at tag 0.
        this.reqNum = 10;
        this.noPaid = 0;
        this.hisNum = 0;
    }

    public GetUserRecomReq(UserBaseInfo userInfo, int uType, int reqNum, int noPaid, int hisNum) {
        this.userInfo = null;
        this.uType = 0;
        this.reqNum = 10;
        this.noPaid = 0;
        this.hisNum = 0;
        // The arguments replace the defaults set just above, so a null userInfo stays null and is
        // later left out of the output.
        this.userInfo = userInfo;
        this.uType = uType;
        this.reqNum = reqNum;
        this.noPaid = noPaid;
        this.hisNum = hisNum;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // The same static template is passed for every read of tag 0, whichever instance is
        // reading.
        this.userInfo = (UserBaseInfo)_is.read(cache_userInfo, 0, false);
        this.uType = _is.read(this.uType, 1, false);
        this.reqNum = _is.read(this.reqNum, 2, false);
        this.noPaid = _is.read(this.noPaid, 3, false);
        this.hisNum = _is.read(this.hisNum, 4, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (this.userInfo != null) {
            _os.write(this.userInfo, 0);
        }

        _os.write(this.uType, 1);
        _os.write(this.reqNum, 2);
        _os.write(this.noPaid, 3);
        _os.write(this.hisNum, 4);
        _os.endWrite();
    }
}
