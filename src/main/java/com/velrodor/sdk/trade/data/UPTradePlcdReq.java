/*
 * Batch cancel request. It chooses its endpoint from the account type and writes its four strings
 * to a Parcel in declaration order, then reads them back in the same order.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 交易批量撤单请求对象
 */
public class UPTradePlcdReq extends UPTradeBaseReq implements Parcelable {

    @Override
    public String getApiPath(String accountType) {
        String apiPath = "/api/trade/ptjy/ptyw/plcd";
        // TextUtils.equals accepts null and is case-sensitive. For example, "rzrq" selects the
        // margin path, while null or "RZRQ" keeps the normal-trading path.
        if (TextUtils.equals(accountType, "rzrq")) {
            apiPath = "/api/trade/rzrq/ptyw/plcd";
        }
        return apiPath;
    }

    /**
     * 委托盘号
     */
    public String wtph;
    /**
     * 交易市场
     */
    public String jysdm;
    /**
     * 股东账号
     */
    public String gddm;
    /**
     * 委托单号
     */
    public String wtxh;

    public UPTradePlcdReq() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order: wtph, jysdm, gddm, wtxh. The Parcel constructor
        // must read them in the same order.
        dest.writeString(this.wtph);
        dest.writeString(this.jysdm);
        dest.writeString(this.gddm);
        dest.writeString(this.wtxh);
    }

    /**
     * Any of the four strings may be null and is restored as null.
     */
    protected UPTradePlcdReq(Parcel in) {
        this.wtph = in.readString();
        this.jysdm = in.readString();
        this.gddm = in.readString();
        this.wtxh = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UPTradePlcdReq> CREATOR = new Parcelable.Creator<UPTradePlcdReq>() {
        @Override
        public UPTradePlcdReq createFromParcel(Parcel source) {
            return new UPTradePlcdReq(source);
        }

        @Override
        public UPTradePlcdReq[] newArray(int size) {
            return new UPTradePlcdReq[size];
        }
    };
}
