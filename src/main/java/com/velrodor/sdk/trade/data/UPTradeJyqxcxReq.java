/*
 * Request for the jyqxcx call. It carries three strings, zqdm, jysdm and gddm, and chooses between
 * two endpoint paths by the type argument.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UPTradeJyqxcxReq extends UPTradeBaseReq implements Parcelable {

    public String zqdm;
    public String jysdm;
    public String gddm;

    public UPTradeJyqxcxReq() {
    }

    @Override
    public String getApiPath(String type) {
        // TextUtils.equals accepts null and is case-sensitive. "rzrq" gives the rzrq path, while
        // null, "ptjy" and "RZRQ" all fall through to the ptjy path.
        return TextUtils.equals(type, "rzrq") ? "/api/trade/rzrq/zhyw/jyqxcx" : "/api/trade/ptjy/zhyw/jyqxcx";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only this class's three fields are written, in the same order the Parcel constructor
        // reads them.
        dest.writeString(this.zqdm);
        dest.writeString(this.jysdm);
        dest.writeString(this.gddm);
    }

    protected UPTradeJyqxcxReq(Parcel in) {
        this.zqdm = in.readString();
        this.jysdm = in.readString();
        this.gddm = in.readString();
    }

    public static final Creator<UPTradeJyqxcxReq> CREATOR = new Creator<UPTradeJyqxcxReq>() {
        @Override
        public UPTradeJyqxcxReq createFromParcel(Parcel source) {
            return new UPTradeJyqxcxReq(source);
        }

        @Override
        public UPTradeJyqxcxReq[] newArray(int size) {
            return new UPTradeJyqxcxReq[size];
        }
    };
}
