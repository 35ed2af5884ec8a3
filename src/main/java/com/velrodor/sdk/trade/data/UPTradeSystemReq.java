/*
 * Request with no fields that always maps to the /api/trade/system path, whatever the action
 * argument; its Parcel form is empty.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 获取系统日期、交易日期、交易时间请求对象
 */
public class UPTradeSystemReq extends UPTradeBaseReq implements Parcelable {

    @Override
    public String getApiPath(String action) {
        return "/api/trade/system";
    }

    public UPTradeSystemReq() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected UPTradeSystemReq(Parcel in) {

    }

    public static final Creator<UPTradeSystemReq> CREATOR = new Creator<UPTradeSystemReq>() {
        @Override
        public UPTradeSystemReq createFromParcel(Parcel source) {
            return new UPTradeSystemReq(source);
        }

        @Override
        public UPTradeSystemReq[] newArray(int size) {
            return new UPTradeSystemReq[size];
        }
    };
}
