/*
 * Request object for the sdxlh endpoint that holds three string fields, returns a fixed API path
 * and can be passed through a Parcel.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首单申请获取仓位流水号请求
 */
public class UPTradeSdxlhReq extends UPTradeBaseReq implements Parcelable {
    /**
     * 交易所代码
     */
    public String jysdm;
    /**
     * 合同流水号
     */
    public String xtbs;
    /**
     * 产品代码
     */
    public String cpdm;

    public UPTradeSdxlhReq() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only these three strings, in declaration order; the Parcel constructor below
        // reads them back in the same order.
        dest.writeString(this.jysdm);
        dest.writeString(this.xtbs);
        dest.writeString(this.cpdm);
    }

    protected UPTradeSdxlhReq(Parcel in) {
        this.jysdm = in.readString();
        this.xtbs = in.readString();
        this.cpdm = in.readString();
    }

    public static final Creator<UPTradeSdxlhReq> CREATOR = new Creator<UPTradeSdxlhReq>() {
        @Override
        public UPTradeSdxlhReq createFromParcel(Parcel source) {
            return new UPTradeSdxlhReq(source);
        }

        @Override
        public UPTradeSdxlhReq[] newArray(int size) {
            return new UPTradeSdxlhReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getApiPath(String action) {
        return "/api/trade/ptjy/zhyw/sdxlh";
    }

}
