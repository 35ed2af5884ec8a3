/*
 * Request for the kcdwtcx call. It holds four strings plus a long wtxh and an int qqhs, and is
 * sent to one of two endpoint paths chosen by the type argument.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UPTradeKcdwtcxReq extends UPTradeBaseReq implements Parcelable {

    public String gddm;
    public String zqdm;
    /**
     * This is a long. After the no-arg constructor it stays 0 until set, while the string fields
     * start as null.
     */
    public long wtxh;
    public String cxfx;
    public int qqhs;
    public String dwc;

    public UPTradeKcdwtcxReq() {
    }

    @Override
    public String getApiPath(String type) {
        // Only an exact, case-sensitive match on "rzrq" selects the rzrq path. Null or any other
        // value selects the ptjy path.
        return TextUtils.equals(type, "rzrq") ? "/api/trade/rzrq/ptyw/kcdwtcx" : "/api/trade/ptjy/ptyw/kcdwtcx";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gddm);
        dest.writeString(this.zqdm);
        // The primitives use writeLong and writeInt, so the constructor must call readLong and
        // readInt at the same positions. A mismatched width would shift every field that follows.
        dest.writeLong(this.wtxh);
        dest.writeString(this.cxfx);
        dest.writeInt(this.qqhs);
        dest.writeString(this.dwc);
    }

    protected UPTradeKcdwtcxReq(Parcel in) {
        this.gddm = in.readString();
        this.zqdm = in.readString();
        this.wtxh = in.readLong();
        this.cxfx = in.readString();
        this.qqhs = in.readInt();
        this.dwc = in.readString();
    }

    public static final Creator<UPTradeKcdwtcxReq> CREATOR = new Creator<UPTradeKcdwtcxReq>() {
        @Override
        public UPTradeKcdwtcxReq createFromParcel(Parcel source) {
            return new UPTradeKcdwtcxReq(source);
        }

        @Override
        public UPTradeKcdwtcxReq[] newArray(int size) {
            return new UPTradeKcdwtcxReq[size];
        }
    };
}
