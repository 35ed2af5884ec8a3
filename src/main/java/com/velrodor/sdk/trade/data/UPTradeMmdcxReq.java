/*
 * Request for the buy/sell-point query. It always returns the same endpoint path and writes its
 * three string and two int fields to a Parcel, then reads them back in the same order.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 买卖点查询请求对象
 */
public class UPTradeMmdcxReq extends UPTradeBaseReq implements Parcelable {

    /**
     * 股东账号
     */
    public String gddm;
    /**
     * 证券代码
     */
    public String zqdm;
    /**
     * 交易市场代码
     */
    public String jysdm;
    /**
     * 起始时间
     */
    public int qsrq;
    /**
     * 终止时间
     */
    public int zzrq;

    public UPTradeMmdcxReq() {
    }

    @Override
    public String getApiPath(String channel) {
        // The channel argument is not read, so every caller gets the normal-trading path.
        return "/api/trade/ptjy/ptyw/mmdcx";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gddm);
        dest.writeString(this.zqdm);
        dest.writeString(this.jysdm);
        // qsrq and zzrq are ints, so an unset bound is sent as 0, not as null.
        dest.writeInt(this.qsrq);
        dest.writeInt(this.zzrq);
    }

    /**
     * Reads three strings and then two ints, matching the write order; reading an int where a
     * string was written would misalign every later value.
     */
    protected UPTradeMmdcxReq(Parcel in) {
        this.gddm = in.readString();
        this.zqdm = in.readString();
        this.jysdm = in.readString();
        this.qsrq = in.readInt();
        this.zzrq = in.readInt();
    }

    public static final Parcelable.Creator<UPTradeMmdcxReq> CREATOR = new Parcelable.Creator<UPTradeMmdcxReq>() {
        @Override
        public UPTradeMmdcxReq createFromParcel(Parcel source) {
            return new UPTradeMmdcxReq(source);
        }

        @Override
        public UPTradeMmdcxReq[] newArray(int size) {
            return new UPTradeMmdcxReq[size];
        }
    };
}
