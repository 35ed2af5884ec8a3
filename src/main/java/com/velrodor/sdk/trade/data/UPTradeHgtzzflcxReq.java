/*
 * Request that takes one shareholder code, gddm, and targets a fixed query path. Its own Parcel
 * form is that single string.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UPTradeHgtzzflcxReq extends UPTradeBaseReq implements Parcelable {
    public String gddm;

    public UPTradeHgtzzflcxReq() {
        super();
    }

    @Override
    public String getApiPath(String appInfoHex) {
        // The path is fixed; appInfoHex is not consulted.
        return "/api/trade/ptjy/gfzr/hgtzzflcx";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only gddm is written; a null gddm round-trips as null.
        dest.writeString(this.gddm);
    }

    protected UPTradeHgtzzflcxReq(Parcel in) {
        // Reads the one string writeToParcel wrote, in the same position.
        this.gddm = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UPTradeHgtzzflcxReq> CREATOR = new Creator<UPTradeHgtzzflcxReq>() {
        @Override
        public UPTradeHgtzzflcxReq createFromParcel(Parcel source) {
            return new UPTradeHgtzzflcxReq(source);
        }

        @Override
        public UPTradeHgtzzflcxReq[] newArray(int size) {
            return new UPTradeHgtzzflcxReq[size];
        }
    };
}
