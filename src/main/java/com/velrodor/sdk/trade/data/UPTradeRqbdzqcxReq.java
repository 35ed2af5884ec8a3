/*
 * Request for the short-sale eligible securities query. It always returns the margin path and
 * writes a string, an int and a string to a Parcel, then reads them back in the same order.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 融券标的证券查询请求对象
 */
public class UPTradeRqbdzqcxReq extends UPTradeBaseReq implements Parcelable {

    /**
     * 查询方向
     */
    public String cxfx;
    /**
     * Sent as an int, so an unset value goes out as 0.
     */
    public int qqhs;
    /**
     * 定位串
     */
    public String dwc;

    public UPTradeRqbdzqcxReq() {
    }

    @Override
    public String getApiPath(String channel) {
        // The channel argument is not read, so this request always goes to the margin path.
        return "/api/trade/rzrq/ptyw/rqbdzqcx";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order string, int, string must match the constructor below; reading an int where a
        // string was written would misalign dwc.
        dest.writeString(this.cxfx);
        dest.writeInt(this.qqhs);
        dest.writeString(this.dwc);
    }

    protected UPTradeRqbdzqcxReq(Parcel in) {
        this.cxfx = in.readString();
        // An unset qqhs written as 0 is read back as 0.
        this.qqhs = in.readInt();
        this.dwc = in.readString();
    }

    public static final Parcelable.Creator<UPTradeRqbdzqcxReq> CREATOR = new Parcelable.Creator<UPTradeRqbdzqcxReq>() {
        @Override
        public UPTradeRqbdzqcxReq createFromParcel(Parcel source) {
            return new UPTradeRqbdzqcxReq(source);
        }

        @Override
        public UPTradeRqbdzqcxReq[] newArray(int size) {
            return new UPTradeRqbdzqcxReq[size];
        }
    };
}
