/*
 * Response for a company summary that carries ten fields in tags 0 to 9: an error code,
 * organisation info, plates, several strings, main indicators and an error message. readFrom
 * decodes them in tag order and uses three static templates for the nested struct, array and
 * struct at tags 1, 2 and 8. writeTo writes the int unconditionally and every reference field only
 * when it is non-null. Adding a field means giving it a new tag in both methods, plus a template
 * if it is a struct or array.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 公司简介
 */
public final class StkComSummInfoRsp extends JceStruct {

    /**
     * 返回的错误码
     */
    public int iRet = 0;

    /**
     * 公司机构信息
     */
    public OrgInfo stOrgInfo = null;

    /**
     * 公司所属板块
     */
    public AppPlateInfo vPlateInfo[] = null;

    public String sComIncInfoPro = "";

    /**
     * 上市日期
     */
    public String sListDate = "";

    /**
     * 省份名称
     */
    public String sProvName = "";

    /**
     * 城市名称
     */
    public String sCityName = "";

    /**
     * 地区代码
     */
    public String sAreaUniCode = "";

    /**
     * 主要指标
     */
    public StkMainIdx stStkMainIdx = null;

    /**
     * 错误消息
     */
    public String sErrorMsg = "";

    public StkComSummInfoRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        iRet = _is.read(iRet, 0, false);
        // Tags 1 and 2 depend on cache_stOrgInfo and cache_vPlateInfo for their types. Each cast
        // matches the template's class.
        stOrgInfo = (OrgInfo) _is.read(cache_stOrgInfo, 1, false);
        vPlateInfo = (AppPlateInfo[]) _is.read(cache_vPlateInfo, 2, false);
        // The five string tags 3 to 7 are decoded in a row. Every read passes false, so any of
        // them may be absent from the input.
        sComIncInfoPro = _is.readString(3, false);
        sListDate = _is.readString(4, false);
        sProvName = _is.readString(5, false);
        sCityName = _is.readString(6, false);
        sAreaUniCode = _is.readString(7, false);
        // Tag 8 is decoded with the StkMainIdx template, which the cast relies on.
        stStkMainIdx = (StkMainIdx) _is.read(cache_stStkMainIdx, 8, false);
        sErrorMsg = _is.readString(9, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // Only iRet is unconditional. Each later tag is written only when its field is non-null,
        // so a failure reply may carry just tags 0 and 9.
        _os.write(iRet, 0);
        if (null != stOrgInfo) {
            _os.write(stOrgInfo, 1);
        }
        if (null != vPlateInfo) {
            _os.write(vPlateInfo, 2);
        }
        if (null != sComIncInfoPro) {
            _os.write(sComIncInfoPro, 3);
        }
        if (null != sListDate) {
            _os.write(sListDate, 4);
        }
        if (null != sProvName) {
            _os.write(sProvName, 5);
        }
        if (null != sCityName) {
            _os.write(sCityName, 6);
        }
        if (null != sAreaUniCode) {
            _os.write(sAreaUniCode, 7);
        }
        if (null != stStkMainIdx) {
            _os.write(stStkMainIdx, 8);
        }
        if (null != sErrorMsg) {
            _os.write(sErrorMsg, 9);
        }
        _os.endWrite();
    }

    /**
     * Assigns every argument directly. Null arguments are accepted, and writeTo then drops their
     * tags.
     */
    public StkComSummInfoRsp(int iRet, OrgInfo stOrgInfo, AppPlateInfo[] vPlateInfo, String sComIncInfoPro, String sListDate, String sProvName, String sCityName, String sAreaUniCode, StkMainIdx stStkMainIdx, String sErrorMsg) {
        this.iRet = iRet;
        this.stOrgInfo = stOrgInfo;
        this.vPlateInfo = vPlateInfo;
        this.sComIncInfoPro = sComIncInfoPro;
        this.sListDate = sListDate;
        this.sProvName = sProvName;
        this.sCityName = sCityName;
        this.sAreaUniCode = sAreaUniCode;
        this.stStkMainIdx = stStkMainIdx;
        this.sErrorMsg = sErrorMsg;
    }

    /**
     * The static templates below are built once and shared. They only tell the stream which types
     * to instantiate.
     */
    static OrgInfo cache_stOrgInfo = new OrgInfo();
    static AppPlateInfo[] cache_vPlateInfo;

    static {
        cache_vPlateInfo = new AppPlateInfo[1];
        // Element 0 gives the reader the element type of the array at tag 2.
        cache_vPlateInfo[0] = new AppPlateInfo();
    }

    /**
     * Template for decoding the main-indicator struct at tag 8.
     */
    static StkMainIdx cache_stStkMainIdx = new StkMainIdx();

    @Override
    public void display(StringBuilder _os, int _level) {

    }
}
