/*
 * Request with no parameters of its own that always targets one fixed path, whatever the business
 * type.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 获取基金账户列表请求数据
 *
 */
public class UPTradeHqjjzhlbReq extends UPTradeBaseReq implements Parcelable {
    @Override
    public String getApiPath(String businessType) {
        return "/api/trade/ptjy/ptyw/hqjjzhlb";
    }

    public UPTradeHqjjzhlbReq() {}

    /**
     * Reads nothing, matching writeToParcel below, which writes nothing. Adding a field needs a
     * write there and a read here, in the same order.
     */
    protected UPTradeHqjjzhlbReq(Parcel in) {
    }

    public static final Creator<UPTradeHqjjzhlbReq> CREATOR = new Creator<UPTradeHqjjzhlbReq>() {
        @Override
        public UPTradeHqjjzhlbReq createFromParcel(Parcel in) {
            return new UPTradeHqjjzhlbReq(in);
        }

        @Override
        public UPTradeHqjjzhlbReq[] newArray(int size) {
            return new UPTradeHqjjzhlbReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

}
