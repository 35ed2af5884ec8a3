/*
 * Holds an eighteen-field request laid out like the first eighteen tags of CreateContractReq:
 * strings at tags 0 to 3, a CRMContractProductInfo array at tag 4, an int at tag 5 and strings at
 * tags 6 to 17. Here tag 1, sOrderId, is the only required field. readFrom requires it, and
 * writeTo writes it and iFlag without null checks while skipping any other null field. The
 * double-precision setting read in is reapplied on write.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class EditContractReq extends JceStruct {

    public String sUID = "";
    public String sOrderId = "";
    public String sResID = "";
    public String sPKName = "";
    /**
     * Shared single-element template, filled in the static block, that tells the reader to build
     * CRMContractProductInfo elements for tag 4.
     */
    static CRMContractProductInfo[] cache_stSubs;
    public CRMContractProductInfo[] stSubs = null;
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

    public EditContractReq() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.begin();
        // Unlike in CreateContractReq, tag 0 is optional here, so a message without sUID still
        // decodes.
        this.sUID = input.readString(0, false);
        // A missing tag 1 makes the read fail, since it is marked required.
        this.sOrderId = input.readString(1, true);
        this.sResID = input.readString(2, false);
        this.sPKName = input.readString(3, false);
        this.stSubs = (CRMContractProductInfo[]) input.read(cache_stSubs, 4, false);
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
        _jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(_jce_double_precision_);
        // sUID is skipped when null, but an empty string, the default, is still written at tag 0.
        if (null != this.sUID) {
            output.write(this.sUID, 0);
        }

        // sOrderId has no null guard, matching its required read at tag 1.
        output.write(this.sOrderId, 1);
        if (null != this.sResID) {
            output.write(this.sResID, 2);
        }

        if (null != this.sPKName) {
            output.write(this.sPKName, 3);
        }

        if (null != this.stSubs) {
            output.write(this.stSubs, 4);
        }

        // iFlag is written in every case, so a default request sends 0 at tag 5.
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

        // Closes the struct after tag 17. readFrom reads the same tags, so a field added here
        // needs a matching read there.
        output.end();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }


    /**
     * Stores all eighteen arguments as given, without copying the stSubs array or replacing nulls.
     * A null optional argument therefore drops that tag from writeTo's output.
     */
    public EditContractReq(String sUID, String sOrderId, String sResID, String sPKName, CRMContractProductInfo[] stSubs, int iFlag, String sRiskLevel, String ssignId, String iInvestTime, String iInvestType, String sIsSupplement, String sSignTime, String sCUser, String sBusinessType, String sContactType, String sOrgBuyTime, String sRefundAmt, String sOrgPayAccount) {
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
    }

    static {
        // Runs once at class load, so the template exists before the first readFrom.
        cache_stSubs = new CRMContractProductInfo[1];
        cache_stSubs[0] = new CRMContractProductInfo();
    }
}
