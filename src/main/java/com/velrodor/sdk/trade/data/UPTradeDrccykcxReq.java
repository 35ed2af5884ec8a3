/*
 * Request made of a query type (cxlb) and a row count (qqhs), whose path depends on the account
 * category passed to getApiPath. The two fields are parceled string then int and read back in that
 * order.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UPTradeDrccykcxReq extends UPTradeBaseReq implements Parcelable {
    /**
     * cxlb :
     * qqhs : 1
     */

    public String cxlb;
    public int qqhs;

    public UPTradeDrccykcxReq() {
    }

    @Override
    public String getApiPath(String zhlb) {
        // The match is case-sensitive: only "rzrq" gets the rzrq path, and null or any other
        // category, such as "ptjy", gets the ptjy path.
        return TextUtils.equals(zhlb, "rzrq") ? "/api/trade/rzrq/ptyw/drccykcx" : "/api/trade/ptjy/ptyw/drccykcx";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cxlb);
        dest.writeInt(this.qqhs);
    }

    protected UPTradeDrccykcxReq(Parcel in) {
        this.cxlb = in.readString();
        this.qqhs = in.readInt();
    }

    public static final Creator<UPTradeDrccykcxReq> CREATOR = new Creator<UPTradeDrccykcxReq>() {
        @Override
        public UPTradeDrccykcxReq createFromParcel(Parcel source) {
            return new UPTradeDrccykcxReq(source);
        }

        @Override
        public UPTradeDrccykcxReq[] newArray(int size) {
            return new UPTradeDrccykcxReq[size];
        }
    };
}
