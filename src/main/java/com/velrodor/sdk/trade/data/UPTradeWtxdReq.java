/*
 * Request with one flag and nine string fields, and able to pass through a Parcel. Its API path
 * depends on the action argument, on isCollateral and on mmlb. The boolean travels as a single
 * byte ahead of the strings.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 委托下单请求
 */
public class UPTradeWtxdReq extends UPTradeBaseReq implements Parcelable {
    /**
     * 是否是授信账户委托
     */
    public boolean isCollateral;
    /**
     * 交易所代码：OPT-交易所
     */
    public String jysdm;
    /**
     * 股东代码
     */
    public String gddm;
    /**
     * 买卖类别：委买 B，委卖 S
     */
    public String mmlb;
    /**
     * 证券代码
     */
    public String zqdm;
    /**
     * 委托数量：scale0
     */
    public String wtsl;
    /**
     * 委托价格：scale4
     */
    public String wtjg;
    /**
     * 委托类型：OPT-委托类型
     */
    public String wtlx;
    /**
     * 业务流水号
     */
    public String ywlsh;
    /**
     * 产品版本号
     */
    public String version;

    @Override
    public String getApiPath(String action) {
        if (TextUtils.equals(action, "rzrq")) {
            // Example traces: action "rzrq" with isCollateral true gives ptjyxd, whatever mmlb is.
            // With isCollateral false, mmlb "S" gives rqmc, and any other mmlb, including "B" or
            // null, gives rzmr. Any action other than "rzrq" gives wtxd and ignores both fields.
            return isCollateral ? "/api/trade/rzrq/ptyw/ptjyxd" : TextUtils.equals("S", mmlb) ? "/api/trade/rzrq/ptyw/rqmc" : "/api/trade/rzrq/ptyw/rzmr";
        }
        return "/api/trade/ptjy/ptyw/wtxd";
    }

    public UPTradeWtxdReq() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as byte 1 or 0 and read back as true for any nonzero byte. It must
        // stay first, because the Parcel constructor reads it before the strings.
        dest.writeByte(this.isCollateral ? (byte) 1 : (byte) 0);
        dest.writeString(this.jysdm);
        dest.writeString(this.gddm);
        dest.writeString(this.mmlb);
        dest.writeString(this.zqdm);
        dest.writeString(this.wtsl);
        dest.writeString(this.wtjg);
        dest.writeString(this.wtlx);
        dest.writeString(this.ywlsh);
        dest.writeString(this.version);
    }

    protected UPTradeWtxdReq(Parcel in) {
        this.isCollateral = in.readByte() != 0;
        this.jysdm = in.readString();
        this.gddm = in.readString();
        this.mmlb = in.readString();
        this.zqdm = in.readString();
        this.wtsl = in.readString();
        this.wtjg = in.readString();
        this.wtlx = in.readString();
        this.ywlsh = in.readString();
        this.version = in.readString();
    }

    public static final Creator<UPTradeWtxdReq> CREATOR = new Creator<UPTradeWtxdReq>() {
        @Override
        public UPTradeWtxdReq createFromParcel(Parcel source) {
            return new UPTradeWtxdReq(source);
        }

        @Override
        public UPTradeWtxdReq[] newArray(int size) {
            return new UPTradeWtxdReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
