/*
 * Request with a single hbdm String that picks its API path from the trade server name and can be
 * passed through a Parcel.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UPTradeZjcxReq extends UPTradeBaseReq implements Parcelable {

    public String hbdm;

    @Override
    public String getApiPath(String tradeServerName) {
        // Only the exact string "rzrq" selects the rzrq path. A null name or any other value goes
        // to the ptjy path.
        return TextUtils.equals(tradeServerName, "rzrq") ? "/api/trade/rzrq/ptyw/zjcx" : "/api/trade/ptjy/ptyw/zjcx";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hbdm);
    }

    public UPTradeZjcxReq() {
    }

    protected UPTradeZjcxReq(Parcel in) {
        this.hbdm = in.readString();
    }

    public static final Creator<UPTradeZjcxReq> CREATOR = new Creator<UPTradeZjcxReq>() {
        @Override
        public UPTradeZjcxReq createFromParcel(Parcel source) {
            return new UPTradeZjcxReq(source);
        }

        @Override
        public UPTradeZjcxReq[] newArray(int size) {
            return new UPTradeZjcxReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
