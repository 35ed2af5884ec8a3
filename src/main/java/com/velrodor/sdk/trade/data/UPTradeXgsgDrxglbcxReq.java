/*
 * Request with four string fields and one int that picks its API path from the action argument and
 * can be passed through a Parcel.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 当日新股列表查询请求
 */
public class UPTradeXgsgDrxglbcxReq extends UPTradeBaseReq implements Parcelable {
    /**
     * 证券代码
     */
    public String zqdm;
    /**
     * 交易所代码
     */
    public String jysdm;
    /**
     * 申购日期：scale0
     */
    public String sgrq;
    /**
     * 请求行数：scale0
     */
    public int qqhs;
    /**
     * Has no doc comment; it travels as the last value in the Parcel.
     */
    public String dwc;

    @Override
    public String getApiPath(String action) {
        // An exact "rzrq" selects the rzrq path; null or any other action selects the ptjy path.
        return TextUtils.equals(action, "rzrq") ? "/api/trade/rzrq/xgsg/drxglbcx" : "/api/trade/ptjy/xgsg/drxglbcx";
    }

    public UPTradeXgsgDrxglbcxReq() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.zqdm);
        dest.writeString(this.jysdm);
        dest.writeString(this.sgrq);
        // qqhs is the only int and is written with writeInt in the fourth position, so the Parcel
        // constructor must use readInt at that same point to keep every later value aligned.
        dest.writeInt(this.qqhs);
        dest.writeString(this.dwc);
    }

    protected UPTradeXgsgDrxglbcxReq(Parcel in) {
        this.zqdm = in.readString();
        this.jysdm = in.readString();
        this.sgrq = in.readString();
        this.qqhs = in.readInt();
        this.dwc = in.readString();
    }

    public static final Creator<UPTradeXgsgDrxglbcxReq> CREATOR = new Creator<UPTradeXgsgDrxglbcxReq>() {
        @Override
        public UPTradeXgsgDrxglbcxReq createFromParcel(Parcel source) {
            return new UPTradeXgsgDrxglbcxReq(source);
        }

        @Override
        public UPTradeXgsgDrxglbcxReq[] newArray(int size) {
            return new UPTradeXgsgDrxglbcxReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
