/*
 * Request for the krqzqcx call with no fields of its own, so its Parcel form is empty.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UPTradeKrqzqcxReq extends UPTradeBaseReq implements Parcelable {

    public UPTradeKrqzqcxReq() {
    }

    @Override
    public String getApiPath(String type) {
        // Ignores type and always returns the rzrq path.
        return "/api/trade/rzrq/ptyw/krqzqcx";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Reads nothing, matching the empty writeToParcel. Any new field would need adding on both
     * sides.
     */
    protected UPTradeKrqzqcxReq(Parcel in) {
    }

    public static final Creator<UPTradeKrqzqcxReq> CREATOR = new Creator<UPTradeKrqzqcxReq>() {
        @Override
        public UPTradeKrqzqcxReq createFromParcel(Parcel source) {
            return new UPTradeKrqzqcxReq(source);
        }

        @Override
        public UPTradeKrqzqcxReq[] newArray(int size) {
            return new UPTradeKrqzqcxReq[size];
        }
    };
}
