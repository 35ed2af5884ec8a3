/*
 * Groups the token, GUID and XUA strings for one user, and is nested as the value type in the
 * token query replies. The three strings use tags 0, 1 and 2 and are all optional on read. writeTo
 * leaves out any string that is null, so a field a caller sets to null is absent from the encoded
 * form.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * Token信息
 *
 */
public final class QueryTokenInfo extends JceStruct{
    /**
     * token
     */
    public String sToken = "";

    /**
     * guid
     */
    public String sGuid = "";

    /**
     * XUA
     */
    public String sXua = "";

    public QueryTokenInfo() {
    }

    public QueryTokenInfo(String sToken, String sGuid, String sXua) {
        this.sToken = sToken;
        this.sGuid = sGuid;
        this.sXua = sXua;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        // No sample fields are needed here, because all three tags are strings read through
        // readString.
        _is.beginRead();
        sToken = _is.readString(0, false);
        sGuid = _is.readString(1, false);
        sXua = _is.readString(2, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (sToken != null) {
            _os.write(sToken, 0);
        }
        if (sGuid != null) {
            _os.write(sGuid, 1);
        }
        if (sXua != null) {
            _os.write(sXua, 2);
        }
        _os.endWrite();
    }
}
