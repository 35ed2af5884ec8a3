/*
 * Carries zqdm, jysdm and gddm for a single fixed endpoint and can be passed in a Parcel, writing
 * and reading the three strings in the same order.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link UPTradeHqfxjsReq} 警示信息请求数据
 *
 */
public class UPTradeHqfxjsReq extends UPTradeBaseReq implements Parcelable {

    public String zqdm;
    public String jysdm;
    public String gddm;

    public UPTradeHqfxjsReq() {}

    /**
     * businessType is ignored, so every business type gets the same path.
     */
    @Override
    public String getApiPath(String businessType) {
        return "/api/trade/ptjy/zhyw/hqfxjs";
    }

    protected UPTradeHqfxjsReq(Parcel in) {
        zqdm = in.readString();
        jysdm = in.readString();
        gddm = in.readString();
    }

    public static final Creator<UPTradeHqfxjsReq> CREATOR = new Creator<UPTradeHqfxjsReq>() {
        @Override
        public UPTradeHqfxjsReq createFromParcel(Parcel in) {
            return new UPTradeHqfxjsReq(in);
        }

        @Override
        public UPTradeHqfxjsReq[] newArray(int size) {
            return new UPTradeHqfxjsReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the three fields declared here are written; the Parcel constructor reads the same three
     * back in the same order, and the two methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(zqdm);
        dest.writeString(jysdm);
        dest.writeString(gddm);
    }

}
