/*
 * Response listing ThemeInfo entries under tag 2, after a return code and a message under tags 0
 * and 1. It differs from the average-heat response only in the element type of the list, so the
 * template array and the cast in readFrom must name the same type.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetTop10PqHotThemeRsp extends JceStruct {
    /**
     * Template for decoding tag 2; read gets this array, and the element filled in by the static
     * block marks the items as ThemeInfo.
     */
    static ThemeInfo[] defaultVList = new ThemeInfo[1];
    static {
        defaultVList[0] = new ThemeInfo();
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
     * top10的题材列表
     */
    public ThemeInfo[] vList = null;

    public GetTop10PqHotThemeRsp() {
    }

    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.iRet = _is.read(this.iRet, 0, false);
        this.sMsg = _is.readString(1, false);
        this.vList = ((ThemeInfo[]) _is.read(defaultVList, 2, false));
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
        // With a null list, tag 2 is skipped entirely.
        if (null != this.vList) {
            _os.write(this.vList, 2);
        }
        _os.end();
    }

    public GetTop10PqHotThemeRsp(int iRet, String sMsg, ThemeInfo[] vList) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vList = vList;
    }
}
