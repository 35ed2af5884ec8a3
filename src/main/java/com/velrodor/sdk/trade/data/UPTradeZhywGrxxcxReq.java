/*
 * Requests a personal information query at one fixed endpoint and carries no fields of its own, so
 * it passes through a Parcel as zero bytes.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 个人信息查询
 *
 */
public class UPTradeZhywGrxxcxReq extends UPTradeBaseReq implements Parcelable {

    @Override
    public String getApiPath(String type) {
        // Returns this path for any type argument.
        return "/api/trade/ptjy/zhyw/grxxcx";
    }

    public UPTradeZhywGrxxcxReq() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, and the Parcel constructor reads nothing, which keeps the two in step. If a
     * field is ever added, both sides need the matching write and read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected UPTradeZhywGrxxcxReq(Parcel in) {
    }

    public static final Parcelable.Creator<UPTradeZhywGrxxcxReq> CREATOR = new Parcelable.Creator<UPTradeZhywGrxxcxReq>() {
        @Override
        public UPTradeZhywGrxxcxReq createFromParcel(Parcel source) {
            return new UPTradeZhywGrxxcxReq(source);
        }

        @Override
        public UPTradeZhywGrxxcxReq[] newArray(int size) {
            return new UPTradeZhywGrxxcxReq[size];
        }
    };
}
