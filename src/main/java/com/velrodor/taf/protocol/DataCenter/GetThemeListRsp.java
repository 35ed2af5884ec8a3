/*
 * Response to the paged theme list request: a return code, a message, a total count and one page
 * of TopThemeInfo entries, encoded under tags 0 to 3. iTotal and vThemeList are set and sent
 * independently, and no code here ties the total to the array length.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetThemeListRsp extends JceStruct {
    /**
     * One-element array used as the type template for tag 3: its element tells read to decode
     * TopThemeInfo items, and the static block fills it before any read.
     */
    static TopThemeInfo[] defaultVThemeList = new TopThemeInfo[1];
    static {
        defaultVThemeList[0] = new TopThemeInfo();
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
     * 题材列表总数
     */
    public int iTotal = 0;
    /**
     * 题材列表
     */
    public TopThemeInfo[] vThemeList = null;

    public GetThemeListRsp() {
    }

    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.iRet = _is.read(this.iRet, 0, false);
        this.sMsg = _is.readString(1, false);
        this.iTotal = _is.read(this.iTotal, 2, false);
        this.vThemeList = ((TopThemeInfo[]) _is.read(defaultVThemeList, 3, false));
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
        _os.write(this.iTotal, 2);
        // A null list writes no tag 3, so a reader sees the list as absent rather than empty.
        if (null != this.vThemeList) {
            _os.write(this.vThemeList, 3);
        }
        _os.end();
    }

    public GetThemeListRsp(int iRet, String sMsg, int iTotal, TopThemeInfo[] vThemeList) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.iTotal = iTotal;
        this.vThemeList = vThemeList;
    }
}
