/*
 * Carries a request made of a string and a string array under tags 0 and 1, encoded by writeTo and
 * decoded by readFrom in that tag order. The static one-element cache_vThemeCodeList is shared by
 * all instances and handed to read as the sample that selects String-array decoding.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetThemeF10ByThemeIdReq extends JceStruct {

    static String[] cache_vThemeCodeList = new String[1];
    static {
        cache_vThemeCodeList[0] = "";
     }


    public GetThemeF10ByThemeIdReq() {

    }

    /**
     * The array is kept by reference, so edits to the caller's array show up in this request.
     */
    public GetThemeF10ByThemeIdReq(String sBusId, String[] vThemeCodeList) {
        this.sBusId = sBusId;
        this.vThemeCodeList = vThemeCodeList;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        jceInputStream.beginRead();
        sBusId = jceInputStream.readString(0, false);
        vThemeCodeList = jceInputStream.read(cache_vThemeCodeList, 1, false);
        _jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {

        _os.setDoublePrecision(_jce_double_precision_);
        if (null != sBusId) {
            _os.write(sBusId, 0);
        }
        // A null vThemeCodeList is not written, so a default request encodes only tag 0.
        if (null != vThemeCodeList) {
            _os.write(vThemeCodeList, 1);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {


    }

    /**
     * sBusId defaults to empty rather than null and is therefore always written unless set to
     * null.
     */
    public String sBusId = "";
    public String[] vThemeCodeList = null;
}
