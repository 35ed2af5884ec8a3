/*
 * Carries a single currency-code string, hbdm, for an asset-and-liability query and moves it
 * across Android Parcels. writeToParcel and the Parcel constructor each handle only that one
 * field.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 资产负债查询请求参数。
 */
public class UPTradeZcfzcxReq extends UPTradeBaseReq implements Parcelable {

    /** 货币代码 */
    public String hbdm;

    public UPTradeZcfzcxReq() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hbdm);
    }

    protected UPTradeZcfzcxReq(Parcel in) {
        this.hbdm = in.readString();
    }

    @Override
    public String getApiPath(String loginFlag) {
        // Always the rzrq route, whatever loginFlag is passed, including null.
        return "/api/trade/rzrq/ptyw/zcfzcx";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UPTradeZcfzcxReq> CREATOR = new Creator<UPTradeZcfzcxReq>() {
        @Override
        public UPTradeZcfzcxReq createFromParcel(Parcel source) {
            return new UPTradeZcfzcxReq(source);
        }

        @Override
        public UPTradeZcfzcxReq[] newArray(int size) {
            return new UPTradeZcfzcxReq[size];
        }
    };
}
