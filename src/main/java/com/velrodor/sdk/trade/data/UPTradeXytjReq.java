/*
 * Carries the four string parameters of an agreement submission and moves them across Android
 * Parcels. writeToParcel and the Parcel constructor share one field order, and getApiPath returns
 * a single fixed path.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 协议提交请求参数。
 */
public class UPTradeXytjReq extends UPTradeBaseReq implements Parcelable {

    /** 业务代码 */
    public String ywdm;
    /** 协议实例ID */
    public String xyslid;
    /** 产品代码 */
    public String cpdm;
    /** 操作类型 */
    public String czlx;

    public UPTradeXytjReq() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is ywdm, xyslid, cpdm, czlx, and the Parcel constructor must read in the same
        // order. All four are strings, so a swap would silently exchange values.
        dest.writeString(this.ywdm);
        dest.writeString(this.xyslid);
        dest.writeString(this.cpdm);
        dest.writeString(this.czlx);
    }

    protected UPTradeXytjReq(Parcel in) {
        this.ywdm = in.readString();
        this.xyslid = in.readString();
        this.cpdm = in.readString();
        this.czlx = in.readString();
    }

    @Override
    public String getApiPath(String loginFlag) {
        // loginFlag is ignored, so the path is the same for every login type.
        return "/api/trade/ptjy/dzqy/xytj";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UPTradeXytjReq> CREATOR = new Creator<UPTradeXytjReq>() {
        @Override
        public UPTradeXytjReq createFromParcel(Parcel source) {
            return new UPTradeXytjReq(source);
        }

        @Override
        public UPTradeXytjReq[] newArray(int size) {
            return new UPTradeXytjReq[size];
        }
    };
}
