/*
 * Request for a query of shareholder trading rights. It carries the single flag qxbz, goes to a
 * fixed path, and flattens only that field into a Parcel.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UPTradeGdqxcxReq extends UPTradeBaseReq implements Parcelable {
    /**
     * 交易权限标志 0:查该客户拥有的所有交易所股东权限 1:查该客户所有权限，含已申购未返回权限 2:查言教审批结果，不能查港股权限；
     */
    public String qxbz;

    public UPTradeGdqxcxReq() {
        super();
    }

    @Override
    public String getApiPath(String appInfoHex) {
        // The path is fixed; appInfoHex is not consulted.
        return "/api/trade/ptjy/zhyw/gdqxcx";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only qxbz is written, and the Parcel constructor reads back just this one string. Any
        // new field needs a matching write and read at the same position.
        dest.writeString(this.qxbz);
    }

    protected UPTradeGdqxcxReq(Parcel in) {
        // A null qxbz written above comes back as null.
        this.qxbz = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UPTradeGdqxcxReq> CREATOR = new Creator<UPTradeGdqxcxReq>() {
        @Override
        public UPTradeGdqxcxReq createFromParcel(Parcel source) {
            return new UPTradeGdqxcxReq(source);
        }

        @Override
        public UPTradeGdqxcxReq[] newArray(int size) {
            return new UPTradeGdqxcxReq[size];
        }
    };
}
