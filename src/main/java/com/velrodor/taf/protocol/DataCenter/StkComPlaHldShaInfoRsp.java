/*
 * Response that combines an error code, basic company information, the company's plates,
 * shareholding information and an error message as tags 0 to 4. Three static prototypes tell
 * readFrom which struct or array type to decode at tags 1 to 3. writeTo mirrors that tag order and
 * omits any field that is null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 股票所属公司所在板块、概念、行业板块信息
 */
public final class StkComPlaHldShaInfoRsp extends JceStruct {

    /**
     * 返回的错误码
     */
    public int iRet = 0;

    /**
     * 股票公司基本信息
     */
    public ComInfo stComInfo = null;

    /**
     * 公司所在基础板块
     */
    public AppPlateInfo vPlateInfo[] = null;

    /**
     * 股票持股信息
     */
    public StkHolderShareInfo stHoldShareInfo = null;

    /**
     * 错误消息
     */
    public String sErrorMsg = "";

    public StkComPlaHldShaInfoRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        iRet = _is.read(iRet, 0, false);
        // The tag 1 struct is decoded using cache_stComInfo as its type template, hence the cast
        // to ComInfo.
        stComInfo = (ComInfo) _is.read(cache_stComInfo, 1, false);
        // For arrays, the one-element cache_vPlateInfo supplies the element type AppPlateInfo.
        vPlateInfo = (AppPlateInfo[]) _is.read(cache_vPlateInfo, 2, false);
        stHoldShareInfo = (StkHolderShareInfo) _is.read(cache_stHoldShareInfo, 3, false);
        sErrorMsg = _is.readString(4, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // iRet is always written. The four reference fields that follow are each skipped when
        // null, so a bare error reply can carry just tags 0 and 4.
        _os.write(iRet, 0);
        if (null != stComInfo) {
            _os.write(stComInfo, 1);
        }
        if (null != vPlateInfo) {
            _os.write(vPlateInfo, 2);
        }
        if (null != stHoldShareInfo) {
            _os.write(stHoldShareInfo, 3);
        }
        if (null != sErrorMsg) {
            _os.write(sErrorMsg, 4);
        }
        _os.endWrite();
    }

    public StkComPlaHldShaInfoRsp(int iRet, ComInfo stComInfo, AppPlateInfo[] vPlateInfo, StkHolderShareInfo stHoldShareInfo, String sErrorMsg) {
        this.iRet = iRet;
        this.stComInfo = stComInfo;
        this.vPlateInfo = vPlateInfo;
        this.stHoldShareInfo = stHoldShareInfo;
        this.sErrorMsg = sErrorMsg;
    }

    /**
     * These static templates are shared by all instances and exist only to steer decoding.
     */
    static ComInfo cache_stComInfo = new ComInfo();
    static AppPlateInfo[] cache_vPlateInfo;

    static {
        cache_vPlateInfo = new AppPlateInfo[1];
        // Element 0 gives the reader the array's element type. Its field values are never used.
        cache_vPlateInfo[0] = new AppPlateInfo();
    }

    static StkHolderShareInfo cache_stHoldShareInfo = new StkHolderShareInfo();

    @Override
    public void display(StringBuilder _os, int _level) {

    }
}
