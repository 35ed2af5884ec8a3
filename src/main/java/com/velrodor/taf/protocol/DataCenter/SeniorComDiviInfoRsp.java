/*
 * Response that collects dividend data: a return code, an array of SeniorComDiviInfo entries, two
 * ints, four strings and an error message, under tags 0 to 7. writeTo emits them in tag order and
 * skips any null reference field. readFrom reads the same eight tags in the same order and decodes
 * the array against a shared one-element template. Adding a field means giving it a new tag in
 * both methods.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

// 分红基本信息
public final class SeniorComDiviInfoRsp extends JceStruct {
    public int iRet = 0;
    public SeniorComDiviInfo[] vSeniorComDiviInfo = null;
    public int iAddUpDivi = 0;
    public String sTotalDiviSum = "";
    public String sLatestDiviDate = "";
    public int iHisAddShrNum = 0;
    public String sRaiseNet = "";
    public String sErrorMsg = "";

    public SeniorComDiviInfoRsp() {
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.iRet, 0);
        if (null != this.vSeniorComDiviInfo) {
            output.write(this.vSeniorComDiviInfo, 1);
        }
        output.write(this.iAddUpDivi, 2);
        if (null != this.sTotalDiviSum) {
            output.write(this.sTotalDiviSum, 3);
        }
        if (null != this.sLatestDiviDate) {
            output.write(this.sLatestDiviDate, 4);
        }
        output.write(this.iHisAddShrNum, 5);
        if (null != this.sRaiseNet) {
            output.write(this.sRaiseNet, 6);
        }
        if (null != this.sErrorMsg) {
            output.write(this.sErrorMsg, 7);
        }
        output.endWrite();
    }

    /**
     * Filled once in the static block and shared by all instances. Its one element only guides the
     * reader when it decodes tag 1.
     */
    static SeniorComDiviInfo[] cache_vSeniorComDiviInfo;
    static {
        cache_vSeniorComDiviInfo = new SeniorComDiviInfo[1];
        cache_vSeniorComDiviInfo[0] = new SeniorComDiviInfo();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.iRet = _is.read(this.iRet, 0, false);
        // The tag-1 array is read against the cached template and cast back to
        // SeniorComDiviInfo[].
        this.vSeniorComDiviInfo = (SeniorComDiviInfo[])_is.read(cache_vSeniorComDiviInfo, 1, false);
        this.iAddUpDivi = _is.read(this.iAddUpDivi, 2, false);
        this.sTotalDiviSum = _is.readString(3, false);
        this.sLatestDiviDate = _is.readString(4, false);
        this.iHisAddShrNum = _is.read(this.iHisAddShrNum, 5, false);
        this.sRaiseNet = _is.readString(6, false);
        this.sErrorMsg = _is.readString(7, false);
        // Reading the precision comes last, after all eight tags, which mirrors writeTo setting it
        // before any field.
        this._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * Assigns all eight fields directly. The array is kept by reference, so later changes by the
     * caller show up in this object.
     */
    public SeniorComDiviInfoRsp(int iRet, SeniorComDiviInfo[] vSeniorComDiviInfo, int iAddUpDivi, String sTotalDiviSum, String sLatestDiviDate, int iHisAddShrNum, String sRaiseNet, String sErrorMsg) {
        this.iRet = iRet;
        this.vSeniorComDiviInfo = vSeniorComDiviInfo;
        this.iAddUpDivi = iAddUpDivi;
        this.sTotalDiviSum = sTotalDiviSum;
        this.sLatestDiviDate = sLatestDiviDate;
        this.iHisAddShrNum = iHisAddShrNum;
        this.sRaiseNet = sRaiseNet;
        this.sErrorMsg = sErrorMsg;
    }
}
