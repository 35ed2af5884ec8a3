/*
 * Holds a contract-creation request of thirty-four tagged fields: strings at tags 0 to 3, a
 * CRMContractProductInfo array at tag 4, an int at tag 5 and strings at tags 6 to 33. readFrom
 * requires only tag 0 and reads every other tag as optional. writeTo emits the same tags in the
 * same ascending order, writing sUID and iFlag unconditionally and skipping any other field that
 * is null. The double-precision setting taken from the input in readFrom is kept on the struct and
 * set on the output first in writeTo, so a decoded request re-encodes with the same setting.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CreateContractReq extends JceStruct {

    public String sUID = "";
    public String sOrderId = "";
    public String sResID = "";
    public String sPKName = "";
    /**
     * One-element array holding a default CRMContractProductInfo, filled in the static block. It
     * is shared by all instances and passed to the reader for tag 4 as the element-type template.
     */
    static CRMContractProductInfo[] cache_stSubs;
    /**
     * Null by default, so a freshly built request omits tag 4 when written.
     */
    public CRMContractProductInfo[] stSubs = null;
    /**
     * Written at tag 5 even when zero, since an int has no null state to skip.
     */
    public int iFlag = 0;
    public String sRiskLevel = "";
    public String ssignId = "";
    public String iInvestTime = "";
    public String iInvestType = "";
    public String sIsSupplement = "";
    public String sSignTime = "";
    public String sCUser = "";
    public String sBusinessType = "";
    public String sContactType = "";
    public String sOrgBuyTime = "";
    public String sRefundAmt = "";
    public String sOrgPayAccount = "";
    public String sOrderType = "";
    public String sUserName = "";
    public String sMobile = "";
    public String sChannel = "";
    public String sTitle = "";
    public String sFundAccount = "";
    public String sClientID = "";
    public String sXUA = "";
    public String sIMEI = "";
    public String sGUID = "";
    public String sUserRiskLevel = "";
    public String sSerialNumber = "";
    public String sStatus = "";
    public String sTextMessage = "";
    public String sVersion = "";
    public String sContent = "";

    public CreateContractReq() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.begin();
        this.sUID = input.readString(0, true);
        this.sOrderId = input.readString(1, false);
        this.sResID = input.readString(2, false);
        this.sPKName = input.readString(3, false);
        // The cast is needed because the template overload of read does not return the array type
        // directly. The template's class decides what kind of array comes back.
        this.stSubs = (CRMContractProductInfo[]) input.read(cache_stSubs, 4, false);
        // The current iFlag, 0 unless set earlier, is passed in as the fallback for an absent tag
        // 5.
        this.iFlag = input.read(this.iFlag, 5, false);
        this.sRiskLevel = input.readString(6, false);
        this.ssignId = input.readString(7, false);
        this.iInvestTime = input.readString(8, false);
        this.iInvestType = input.readString(9, false);
        this.sIsSupplement = input.readString(10, false);
        this.sSignTime = input.readString(11, false);
        this.sCUser = input.readString(12, false);
        this.sBusinessType = input.readString(13, false);
        this.sContactType = input.readString(14, false);
        this.sOrgBuyTime = input.readString(15, false);
        this.sRefundAmt = input.readString(16, false);
        this.sOrgPayAccount = input.readString(17, false);
        this.sOrderType = input.readString(18, false);
        this.sUserName = input.readString(19, false);
        this.sMobile = input.readString(20, false);
        this.sChannel = input.readString(21, false);
        this.sTitle = input.readString(22, false);
        this.sFundAccount = input.readString(23, false);
        this.sClientID = input.readString(24, false);
        this.sXUA = input.readString(25, false);
        this.sIMEI = input.readString(26, false);
        this.sGUID = input.readString(27, false);
        this.sUserRiskLevel = input.readString(28, false);
        this.sSerialNumber = input.readString(29, false);
        this.sStatus = input.readString(30, false);
        this.sTextMessage = input.readString(31, false);
        this.sVersion = input.readString(32, false);
        this.sContent = input.readString(33, false);
        _jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        // Applied before the first write, so the setting is in force for the whole struct.
        output.setDoublePrecision(_jce_double_precision_);
        // Written without a null check, unlike tags 1 to 4 and 6 to 33, so sUID is the one string
        // the encoder emits in every case.
        output.write(this.sUID, 0);
        // Each guard below drops a null field from the output, but an empty string, the field
        // default, is still written. For example, a default-built request emits every tag from 0
        // to 33 except tag 4, whose array starts null.
        if (null != this.sOrderId) {
            output.write(this.sOrderId, 1);
        }

        if (null != this.sResID) {
            output.write(this.sResID, 2);
        }

        if (null != this.sPKName) {
            output.write(this.sPKName, 3);
        }

        if (null != this.stSubs) {
            output.write(this.stSubs, 4);
        }

        output.write(this.iFlag, 5);
        if (null != this.sRiskLevel) {
            output.write(this.sRiskLevel, 6);
        }

        if (null != this.ssignId) {
            output.write(this.ssignId, 7);
        }

        if (null != this.iInvestTime) {
            output.write(this.iInvestTime, 8);
        }

        if (null != this.iInvestType) {
            output.write(this.iInvestType, 9);
        }

        if (null != this.sIsSupplement) {
            output.write(this.sIsSupplement, 10);
        }

        if (null != this.sSignTime) {
            output.write(this.sSignTime, 11);
        }

        if (null != this.sCUser) {
            output.write(this.sCUser, 12);
        }

        if (null != this.sBusinessType) {
            output.write(this.sBusinessType, 13);
        }

        if (null != this.sContactType) {
            output.write(this.sContactType, 14);
        }

        if (null != this.sOrgBuyTime) {
            output.write(this.sOrgBuyTime, 15);
        }

        if (null != this.sRefundAmt) {
            output.write(this.sRefundAmt, 16);
        }

        if (null != this.sOrgPayAccount) {
            output.write(this.sOrgPayAccount, 17);
        }

        if (null != this.sOrderType) {
            output.write(this.sOrderType, 18);
        }

        if (null != this.sUserName) {
            output.write(this.sUserName, 19);
        }

        if (null != this.sMobile) {
            output.write(this.sMobile, 20);
        }

        if (null != this.sChannel) {
            output.write(this.sChannel, 21);
        }

        if (null != this.sTitle) {
            output.write(this.sTitle, 22);
        }

        if (null != this.sFundAccount) {
            output.write(this.sFundAccount, 23);
        }

        if (null != this.sClientID) {
            output.write(this.sClientID, 24);
        }

        if (null != this.sXUA) {
            output.write(this.sXUA, 25);
        }

        if (null != this.sIMEI) {
            output.write(this.sIMEI, 26);
        }

        if (null != this.sGUID) {
            output.write(this.sGUID, 27);
        }

        if (null != this.sUserRiskLevel) {
            output.write(this.sUserRiskLevel, 28);
        }

        if (null != this.sSerialNumber) {
            output.write(this.sSerialNumber, 29);
        }

        if (null != this.sStatus) {
            output.write(this.sStatus, 30);
        }

        if (null != this.sTextMessage) {
            output.write(this.sTextMessage, 31);
        }

        if (null != this.sVersion) {
            output.write(this.sVersion, 32);
        }

        if (null != this.sContent) {
            output.write(this.sContent, 33);
        }

        // Closes the struct after tag 33. readFrom reads the same thirty-four tags, so the two tag
        // lists have to change together.
        output.end();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    /**
     * Takes all thirty-four fields in tag order and stores each as given, with no null checks.
     * Null strings passed here are the ones writeTo later skips, and the stSubs array reference
     * stays shared with the caller.
     */
    public CreateContractReq(String sUID, String sOrderId, String sResID, String sPKName, CRMContractProductInfo[] stSubs, int iFlag, String sRiskLevel, String ssignId, String iInvestTime, String iInvestType, String sIsSupplement, String sSignTime, String sCUser, String sBusinessType, String sContactType, String sOrgBuyTime, String sRefundAmt, String sOrgPayAccount, String sOrderType, String sUserName, String sMobile, String sChannel, String sTitle, String sFundAccount, String sClientID, String sXUA, String sIMEI, String sGUID, String sUserRiskLevel, String sSerialNumber, String sStatus, String sTextMessage, String sVersion, String sContent) {

        this.sUID = sUID;
        this.sOrderId = sOrderId;
        this.sResID = sResID;
        this.sPKName = sPKName;
        this.stSubs = stSubs;
        this.iFlag = iFlag;
        this.sRiskLevel = sRiskLevel;
        this.ssignId = ssignId;
        this.iInvestTime = iInvestTime;
        this.iInvestType = iInvestType;
        this.sIsSupplement = sIsSupplement;
        this.sSignTime = sSignTime;
        this.sCUser = sCUser;
        this.sBusinessType = sBusinessType;
        this.sContactType = sContactType;
        this.sOrgBuyTime = sOrgBuyTime;
        this.sRefundAmt = sRefundAmt;
        this.sOrgPayAccount = sOrgPayAccount;
        this.sOrderType = sOrderType;
        this.sUserName = sUserName;
        this.sMobile = sMobile;
        this.sChannel = sChannel;
        this.sTitle = sTitle;
        this.sFundAccount = sFundAccount;
        this.sClientID = sClientID;
        this.sXUA = sXUA;
        this.sIMEI = sIMEI;
        this.sGUID = sGUID;
        this.sUserRiskLevel = sUserRiskLevel;
        this.sSerialNumber = sSerialNumber;
        this.sStatus = sStatus;
        this.sTextMessage = sTextMessage;
        this.sVersion = sVersion;
        this.sContent = sContent;
    }

    static {
        // Runs once at class load, so cache_stSubs is ready before any readFrom call. The single
        // default element gives the reader an instance of the element type.
        cache_stSubs = new CRMContractProductInfo[1];
        cache_stSubs[0] = new CRMContractProductInfo();
    }
}
