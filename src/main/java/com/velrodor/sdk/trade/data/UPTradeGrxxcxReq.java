/*
 * Request for a personal-info query with no parameters and a fixed path; its own Parcel form is
 * empty.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UPTradeGrxxcxReq extends UPTradeBaseReq implements Parcelable {

    public UPTradeGrxxcxReq() {
        super();
    }

    @Override
    public String getApiPath(String appInfoHex) {
        // The result is the same for any appInfoHex.
        return "/api/trade/ptjy/ptyw/grxxcx";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, which matches the empty Parcel constructor; new fields need a write here and
     * a read there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected UPTradeGrxxcxReq(Parcel in) {
    }

    public static final Parcelable.Creator<UPTradeGrxxcxReq> CREATOR = new Parcelable.Creator<UPTradeGrxxcxReq>() {
        @Override
        public UPTradeGrxxcxReq createFromParcel(Parcel source) {
            return new UPTradeGrxxcxReq(source);
        }

        @Override
        public UPTradeGrxxcxReq[] newArray(int size) {
            return new UPTradeGrxxcxReq[size];
        }
    };
}
