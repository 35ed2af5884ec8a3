/*
 * Request to the tyrzlh endpoint. It chooses the normal or margin path from the account type and
 * writes two strings to a Parcel in declaration order, then reads them back in the same order.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UPTradePtywTyrzlhReq extends UPTradeBaseReq implements Parcelable {

    @Override
    public String getApiPath(String accountType) {
        String apiPath = "/api/trade/ptjy/ptyw/tyrzlh";
        // The match is exact and case-sensitive. For example, "rzrq" gives the margin path, and
        // null or any other value gives the normal-trading path.
        if (TextUtils.equals(accountType, "rzrq")) {
            apiPath = "/api/trade/rzrq/ptyw/tyrzlh";
        }
        return apiPath;
    }

    public String czmc;
    /**
     * 认证说明
     */
    public String rzsm;

    public UPTradePtywTyrzlhReq() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // czmc is written before rzsm, and the Parcel constructor reads them in the same order.
        dest.writeString(this.czmc);
        dest.writeString(this.rzsm);
    }

    protected UPTradePtywTyrzlhReq(Parcel in) {
        // Null strings written above come back as null.
        this.czmc = in.readString();
        this.rzsm = in.readString();
    }

    public static final Creator<UPTradePtywTyrzlhReq> CREATOR = new Creator<UPTradePtywTyrzlhReq>() {
        @Override
        public UPTradePtywTyrzlhReq createFromParcel(Parcel source) {
            return new UPTradePtywTyrzlhReq(source);
        }

        @Override
        public UPTradePtywTyrzlhReq[] newArray(int size) {
            return new UPTradePtywTyrzlhReq[size];
        }
    };
}
