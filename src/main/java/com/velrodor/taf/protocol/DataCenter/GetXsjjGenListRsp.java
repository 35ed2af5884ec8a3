/*
 * Response to the stock and date range request, with a return code, a message and an XsjjGenInfo
 * array under tags 0, 1 and 2; writeTo always sends the code and drops the message or the list
 * when null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetXsjjGenListRsp extends JceStruct {
    /**
     * One-element template telling read that tag 2 holds XsjjGenInfo items; the static block fills
     * it before use.
     */
    static XsjjGenInfo[] defaultVList = new XsjjGenInfo[1];
    static {
        defaultVList[0] = new XsjjGenInfo();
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
     * 列表
     */
    public XsjjGenInfo[] vList = null;

    public GetXsjjGenListRsp() {
    }

    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.iRet = _is.read(this.iRet, 0, false);
        this.sMsg = _is.readString(1, false);
        this.vList = ((XsjjGenInfo[]) _is.read(defaultVList, 2, false));
        // Stored so that re-encoding this response uses the same double precision as the stream it
        // was decoded from.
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

    public GetXsjjGenListRsp(int iRet, String sMsg, XsjjGenInfo[] vList) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vList = vList;
    }
}
