/*
 * Request with three String fields, zqdm, jysdm and mmlb, that chooses its API path from the trade
 * server name and can be passed through a Parcel in that field order.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UPTradeZqjyxxcxReq extends UPTradeBaseReq implements Parcelable {

    public String zqdm;
    public String jysdm;
    public String mmlb;

    @Override
    public String getApiPath(String tradeServerName) {
        // Exact match on "rzrq" selects the rzrq path. Null or any other name selects the ptjy
        // path.
        return TextUtils.equals(tradeServerName, "rzrq") ? "/api/trade/rzrq/ptyw/zqjyxxcx" : "/api/trade/ptjy/ptyw/zqjyxxcx";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.zqdm);
        dest.writeString(this.jysdm);
        dest.writeString(this.mmlb);
    }

    public UPTradeZqjyxxcxReq() {
    }

    /**
     * Field order must stay identical to writeToParcel, or the values end up in the wrong fields.
     */
    protected UPTradeZqjyxxcxReq(Parcel in) {
        this.zqdm = in.readString();
        this.jysdm = in.readString();
        this.mmlb = in.readString();
    }

    public static final Creator<UPTradeZqjyxxcxReq> CREATOR = new Creator<UPTradeZqjyxxcxReq>() {
        @Override
        public UPTradeZqjyxxcxReq createFromParcel(Parcel source) {
            return new UPTradeZqjyxxcxReq(source);
        }

        @Override
        public UPTradeZqjyxxcxReq[] newArray(int size) {
            return new UPTradeZqjyxxcxReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
