/*
 * Carries the two string parameters of an agreement-content query and moves them across Android
 * Parcels, writing and reading ywdm and then cpdm.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 协议内容查询请求参数。
 */
public class UPTradeXynrcxReq extends UPTradeBaseReq implements Parcelable {

    /** 业务代码 */
    public String ywdm;
    /** 产品代码 */
    public String cpdm;

    public UPTradeXynrcxReq() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ywdm goes before cpdm, and the Parcel constructor reads them in that order.
        dest.writeString(this.ywdm);
        dest.writeString(this.cpdm);
    }

    protected UPTradeXynrcxReq(Parcel in) {
        this.ywdm = in.readString();
        this.cpdm = in.readString();
    }

    @Override
    public String getApiPath(String loginFlag) {
        // The path is fixed and loginFlag is not consulted, so every login type, including "rzrq",
        // gets the ptjy route.
        return "/api/trade/ptjy/dzqy/xynrcx";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UPTradeXynrcxReq> CREATOR = new Creator<UPTradeXynrcxReq>() {
        @Override
        public UPTradeXynrcxReq createFromParcel(Parcel source) {
            return new UPTradeXynrcxReq(source);
        }

        @Override
        public UPTradeXynrcxReq[] newArray(int size) {
            return new UPTradeXynrcxReq[size];
        }
    };
}
