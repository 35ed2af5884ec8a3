/*
 * Request for the hqzhlb call with no fields of its own. It only supplies its endpoint path and
 * the Parcelable plumbing, and its Parcel form contains nothing.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UPTradeHqzhlbReq extends UPTradeBaseReq implements Parcelable {

    public UPTradeHqzhlbReq() {
    }

    @Override
    public String getApiPath(String type) {
        // The type argument is ignored, so "rzrq" and every other value map to this one path.
        return "/api/trade/rzrq/ptyw/hqzhlb";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected UPTradeHqzhlbReq(Parcel in) {
    }

    public static final Creator<UPTradeHqzhlbReq> CREATOR = new Creator<UPTradeHqzhlbReq>() {
        @Override
        public UPTradeHqzhlbReq createFromParcel(Parcel source) {
            return new UPTradeHqzhlbReq(source);
        }

        @Override
        public UPTradeHqzhlbReq[] newArray(int size) {
            return new UPTradeHqzhlbReq[size];
        }
    };
}
