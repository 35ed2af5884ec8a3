/*
 * Response for the average-heat top ten request: a return code under tag 0, a message under tag 1
 * and a ThemeHotInfo list under tag 2. readFrom and writeTo must keep the same tags, and nothing
 * here checks the list length against ten.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetTop10AvgHotThemeRsp extends JceStruct {
    /**
     * Single-element template whose ThemeHotInfo element tells read the item type for tag 2; it is
     * static and shared by all instances.
     */
    static ThemeHotInfo[] defaultVList = new ThemeHotInfo[1];
    static {
        defaultVList[0] = new ThemeHotInfo();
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
     * 平均热度top10的题材热度列表
     */
    public ThemeHotInfo[] vList = null;

    public GetTop10AvgHotThemeRsp() {
    }

    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.iRet = _is.read(this.iRet, 0, false);
        this.sMsg = _is.readString(1, false);
        this.vList = ((ThemeHotInfo[]) _is.read(defaultVList, 2, false));
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    public void display(StringBuilder _os, int _level) {
    }

    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // iRet is an int and always written, so even a 0 code is present on the wire.
        _os.write(this.iRet, 0);
        if (null != this.sMsg) {
            _os.write(this.sMsg, 1);
        }
        if (null != this.vList) {
            _os.write(this.vList, 2);
        }
        _os.end();
    }

    public GetTop10AvgHotThemeRsp(int iRet, String sMsg, ThemeHotInfo[] vList) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vList = vList;
    }
}
