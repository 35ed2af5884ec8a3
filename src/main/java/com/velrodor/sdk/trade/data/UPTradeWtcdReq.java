/*
 * Request holding three string fields that picks its API path from the action argument and can be
 * passed through a Parcel.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 委托撤单请求
 */
public class UPTradeWtcdReq extends UPTradeBaseReq implements Parcelable {
    /**
     * 交易所代码
     */
    public String jysdm;
    /**
     * 股东代码
     */
    public String gddm;
    /**
     * 委托序号
     */
    public String wtxh;

    @Override
    public String getApiPath(String action) {
        // Only an exact "rzrq" selects the rzrq path. TextUtils.equals returns false for a null
        // action, so null, an empty string or any other value gives the ptjy path.
        return TextUtils.equals(action, "rzrq") ? "/api/trade/rzrq/ptyw/wtcd" : "/api/trade/ptjy/ptyw/wtcd";
    }

    public UPTradeWtcdReq() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three strings in field order, read back in the same order by the Parcel constructor.
        dest.writeString(this.jysdm);
        dest.writeString(this.gddm);
        dest.writeString(this.wtxh);
    }

    protected UPTradeWtcdReq(Parcel in) {
        this.jysdm = in.readString();
        this.gddm = in.readString();
        this.wtxh = in.readString();
    }

    public static final Creator<UPTradeWtcdReq> CREATOR = new Creator<UPTradeWtcdReq>() {
        @Override
        public UPTradeWtcdReq createFromParcel(Parcel source) {
            return new UPTradeWtcdReq(source);
        }

        @Override
        public UPTradeWtcdReq[] newArray(int size) {
            return new UPTradeWtcdReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
