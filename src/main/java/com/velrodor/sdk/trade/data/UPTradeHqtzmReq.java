/*
 * Gathers seven strings, khmc, zjlb, zjhm, sjhm, ywlsh, zjmc and jgbz, for a single fixed endpoint
 * and lets them pass through a Parcel. writeToParcel and the Parcel constructor share that one
 * order, so a field added on one side must be added at the same spot on the other.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UPTradeHqtzmReq extends UPTradeBaseReq implements Parcelable {

    public String khmc;
    public String zjlb;
    public String zjhm;
    public String sjhm;
    public String ywlsh;
    public String zjmc;
    public String jgbz;

    public UPTradeHqtzmReq() {}

    /**
     * businessType is not consulted; every caller reaches the same path.
     */
    @Override
    public String getApiPath(String businessType) {
        return "/api/trade/ptjy/zhyw/hqtzm";
    }

    protected UPTradeHqtzmReq(Parcel in) {
        khmc = in.readString();
        zjlb = in.readString();
        zjhm = in.readString();
        sjhm = in.readString();
        ywlsh = in.readString();
        zjmc = in.readString();
        jgbz = in.readString();
    }

    public static final Creator<UPTradeHqtzmReq> CREATOR = new Creator<UPTradeHqtzmReq>() {
        @Override
        public UPTradeHqtzmReq createFromParcel(Parcel in) {
            return new UPTradeHqtzmReq(in);
        }

        @Override
        public UPTradeHqtzmReq[] newArray(int size) {
            return new UPTradeHqtzmReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(khmc);
        dest.writeString(zjlb);
        dest.writeString(zjhm);
        dest.writeString(sjhm);
        dest.writeString(ywlsh);
        dest.writeString(zjmc);
        dest.writeString(jgbz);
    }

}
