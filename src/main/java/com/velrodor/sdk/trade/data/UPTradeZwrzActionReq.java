/*
 * Request with a single rzcs String, sent to one fixed ptjy path, that can be passed through a
 * Parcel.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UPTradeZwrzActionReq extends UPTradeBaseReq implements Parcelable {

    public String rzcs;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rzcs);
    }

    public UPTradeZwrzActionReq() {
    }

    protected UPTradeZwrzActionReq(Parcel in) {
        this.rzcs = in.readString();
    }

    public static final Creator<UPTradeZwrzActionReq> CREATOR = new Creator<UPTradeZwrzActionReq>() {
        @Override
        public UPTradeZwrzActionReq createFromParcel(Parcel source) {
            return new UPTradeZwrzActionReq(source);
        }

        @Override
        public UPTradeZwrzActionReq[] newArray(int size) {
            return new UPTradeZwrzActionReq[size];
        }
    };

    @Override
    public String getApiPath(String tradeServerName) {
        // Returns the same path for any tradeServerName, including null. Unlike the zhyw and zjcx
        // requests, it has no rzrq branch.
        return "/api/trade/ptjy/zwrz/action";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
