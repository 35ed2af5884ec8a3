/*
 * Request with three String fields that chooses its API path from the trade server name and can be
 * passed through a Parcel. It writes and reads zqdm, jysdm and gddm in that order.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UPTradeZhywTsywlhReq extends UPTradeBaseReq implements Parcelable {

    public String zqdm;
    public String jysdm;
    public String gddm;

    @Override
    public String getApiPath(String tradeServerName) {
        // Only an exact, case-sensitive match on "rzrq" picks the rzrq path. A null name, or any
        // other name such as "RZRQ", falls back to the ptjy path.
        return TextUtils.equals(tradeServerName, "rzrq") ? "/api/trade/rzrq/zhyw/tsywlh" : "/api/trade/ptjy/zhyw/tsywlh";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.zqdm);
        dest.writeString(this.jysdm);
        dest.writeString(this.gddm);
    }

    public UPTradeZhywTsywlhReq() {
    }

    /**
     * Reads the three Strings in the same order writeToParcel wrote them.
     */
    protected UPTradeZhywTsywlhReq(Parcel in) {
        this.zqdm = in.readString();
        this.jysdm = in.readString();
        this.gddm = in.readString();
    }

    public static final Creator<UPTradeZhywTsywlhReq> CREATOR = new Creator<UPTradeZhywTsywlhReq>() {
        @Override
        public UPTradeZhywTsywlhReq createFromParcel(Parcel source) {
            return new UPTradeZhywTsywlhReq(source);
        }

        @Override
        public UPTradeZhywTsywlhReq[] newArray(int size) {
            return new UPTradeZhywTsywlhReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
