/*
 * Request with no parameters of its own that targets a fixed endpoint path. Its own Parcel form
 * writes nothing and reads nothing.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UPTradeEipReq extends UPTradeBaseReq implements Parcelable {
    public UPTradeEipReq() {
        super();
    }

    @Override
    public String getApiPath(String appInfoHex) {
        // Returns the same path whatever appInfoHex holds; the argument is not read here.
        return "/api/trade/eip";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, so the Parcel constructor reads nothing. A new field needs a write here
     * and a read there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected UPTradeEipReq(Parcel in) {
    }

    public static final Parcelable.Creator<UPTradeEipReq> CREATOR = new Parcelable.Creator<UPTradeEipReq>() {
        @Override
        public UPTradeEipReq createFromParcel(Parcel source) {
            return new UPTradeEipReq(source);
        }

        @Override
        public UPTradeEipReq[] newArray(int size) {
            return new UPTradeEipReq[size];
        }
    };
}
