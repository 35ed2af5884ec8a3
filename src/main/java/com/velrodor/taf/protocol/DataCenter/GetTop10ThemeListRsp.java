/*
 * Response to the top ten theme details request, carrying a return code, a message and a
 * TopThemeInfo array under tags 0 to 2. It uses the same element type as the paged theme list
 * response, but here the array sits at tag 2 instead of tag 3, so the two layouts are not
 * interchangeable on the wire.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetTop10ThemeListRsp extends JceStruct {
    /**
     * Static template that read uses to decode tag 2 as an array of TopThemeInfo; the static block
     * sets its only slot.
     */
    static TopThemeInfo[] defaultVList = new TopThemeInfo[1];
    static {
        defaultVList[0] = new TopThemeInfo();
    }
    /**
     * 返回码
     */
    public int iRet = 0;
    /**
     * 描述
     */
    public String sMsg = "";
    /**
     * 题材列表
     */
    public TopThemeInfo[] vList = null;

    public GetTop10ThemeListRsp() {
    }

    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.iRet = _is.read(this.iRet, 0, false);
        this.sMsg = _is.readString(1, false);
        this.vList = ((TopThemeInfo[]) _is.read(defaultVList, 2, false));
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    public void display(StringBuilder _os, int _level) {
    }

    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(this.iRet, 0);
        if (null != this.sMsg) {
            _os.write(this.sMsg, 1);
        }
        if (null != this.vList) {
            _os.write(this.vList, 2);
        }
        _os.end();
    }

    public GetTop10ThemeListRsp(int iRet, String sMsg, TopThemeInfo[] vList) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vList = vList;
    }
}
