/*
 * Requests a shareholder list for zqdm, jysdm and mmlb, choosing between two endpoints by business
 * type, and can travel in a Parcel with the three strings in a fixed order.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 获取股东列表
 *
 */
public class UPTradeHqgdlbReq extends UPTradeBaseReq implements Parcelable {

    public String zqdm;
    public String jysdm;
    public String mmlb;

    /**
     * Only the exact string "rzrq" selects the rzrq path. Any other value falls back to the ptjy
     * path, including null, since TextUtils.equals(null, "rzrq") is false.
     */
    @Override
    public String getApiPath(String businessType) {
        return TextUtils.equals(businessType, "rzrq") ?
                "/api/trade/rzrq/ptyw/hqgdlb" : "/api/trade/ptjy/ptyw/hqgdlb";
    }

    public UPTradeHqgdlbReq() {}

    /**
     * The write order zqdm, jysdm, mmlb must match the Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(zqdm);
        dest.writeString(jysdm);
        dest.writeString(mmlb);
    }

    protected UPTradeHqgdlbReq(Parcel in) {
        zqdm = in.readString();
        jysdm = in.readString();
        mmlb = in.readString();
    }

    public static final Creator<UPTradeHqgdlbReq> CREATOR = new Creator<UPTradeHqgdlbReq>() {
        @Override
        public UPTradeHqgdlbReq createFromParcel(Parcel in) {
            return new UPTradeHqgdlbReq(in);
        }

        @Override
        public UPTradeHqgdlbReq[] newArray(int size) {
            return new UPTradeHqgdlbReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
