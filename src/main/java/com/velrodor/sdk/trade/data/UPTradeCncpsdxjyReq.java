/*
 * Request that names one security by jysdm, gddm and zqdm, together with wtlx, and goes to a fixed
 * ptjy zhyw path. Its four strings are parceled in declaration order and read back in that same
 * order.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UPTradeCncpsdxjyReq extends UPTradeBaseReq implements Parcelable {
    /**
     * 交易所代码
     */
    public String jysdm;
    /**
     * 股东代码
     */
    public String gddm;
    /**
     * 证券代码
     */
    public String zqdm;
    /**
     * 委托类型F10版本获取
     */
    public String wtlx;

    public UPTradeCncpsdxjyReq() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jysdm);
        dest.writeString(this.gddm);
        dest.writeString(this.zqdm);
        dest.writeString(this.wtlx);
    }

    protected UPTradeCncpsdxjyReq(Parcel in) {
        this.jysdm = in.readString();
        this.gddm = in.readString();
        this.zqdm = in.readString();
        this.wtlx = in.readString();
    }

    public static final Creator<UPTradeCncpsdxjyReq> CREATOR = new Creator<UPTradeCncpsdxjyReq>() {
        @Override
        public UPTradeCncpsdxjyReq createFromParcel(Parcel source) {
            return new UPTradeCncpsdxjyReq(source);
        }

        @Override
        public UPTradeCncpsdxjyReq[] newArray(int size) {
            return new UPTradeCncpsdxjyReq[size];
        }
    };

    @Override
    public String getApiPath(String zhlb) {
        // zhlb is not consulted, so rzrq accounts get the same zhyw path as every other category.
        return "/api/trade/ptjy/zhyw/cncpsdxjy";
    }
}
