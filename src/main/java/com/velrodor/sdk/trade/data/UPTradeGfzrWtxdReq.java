/*
 * Order-placement request whose endpoint path depends on one flag: isBjs picks one of two fixed
 * paths. The other fields are plain strings. The object can be flattened into a Parcel as twelve
 * strings followed by one byte for the flag, and rebuilt from it in the same order.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UPTradeGfzrWtxdReq extends UPTradeBaseReq implements Parcelable {

    /**
     * 交易所代码
     */
    public String jysdm;
    /**
     * 股东代码
     */
    public String gddm;
    /**
     * 买卖类别
     */
    public String mmlb;
    /**
     * 证券代码
     */
    public String zqdm;
    /**
     * 委托数量
     */
    public String wtsl;
    /**
     * 委托价格
     */
    public String wtjg;
    /**
     * 委托类型
     */
    public String wtlx;
    /**
     * 业务流水号
     */
    public String ywlsh;
    /**
     * 对方席位号
     */
    public String dfxwh;
    /**
     * 对方股东代码
     */
    public String dfgddm;
    /**
     * 约定号
     */
    public String ydh;
    /**
     * 委托批号
     */
    public String wtph;

    /**
     * 北交所专用接口
     * true 请求地址为 /api/trade/ptjy/bjs/wtxd
     * false 请求地址为 /api/trade/ptjy/gfzr/wtxd
     */
    public boolean isBjs;

    public UPTradeGfzrWtxdReq() {
        super();
    }

    @Override
    public String getApiPath(String appInfoHex) {
        // appInfoHex is not used; only isBjs chooses the path. A new object has isBjs false, which
        // gives the gfzr path.
        if (isBjs) {
            return "/api/trade/ptjy/bjs/wtxd";
        } else {
            return "/api/trade/ptjy/gfzr/wtxd";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twelve strings come first, then the flag. The Parcel constructor reads the same
        // sequence.
        dest.writeString(this.jysdm);
        dest.writeString(this.gddm);
        dest.writeString(this.mmlb);
        dest.writeString(this.zqdm);
        dest.writeString(this.wtsl);
        dest.writeString(this.wtjg);
        dest.writeString(this.wtlx);
        dest.writeString(this.ywlsh);
        dest.writeString(this.dfxwh);
        dest.writeString(this.dfgddm);
        dest.writeString(this.ydh);
        dest.writeString(this.wtph);
        // The boolean is stored as one byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.isBjs ? (byte) 1 : (byte) 0);
    }

    protected UPTradeGfzrWtxdReq(Parcel in) {
        this.jysdm = in.readString();
        this.gddm = in.readString();
        this.mmlb = in.readString();
        this.zqdm = in.readString();
        this.wtsl = in.readString();
        this.wtjg = in.readString();
        this.wtlx = in.readString();
        this.ywlsh = in.readString();
        this.dfxwh = in.readString();
        this.dfgddm = in.readString();
        this.ydh = in.readString();
        this.wtph = in.readString();
        // Any non-zero byte reads back as true. A flag written as true (1) reads back true, and 0
        // reads back false.
        this.isBjs = in.readByte() != 0;
    }

    public static final Creator<UPTradeGfzrWtxdReq> CREATOR = new Creator<UPTradeGfzrWtxdReq>() {
        @Override
        public UPTradeGfzrWtxdReq createFromParcel(Parcel source) {
            return new UPTradeGfzrWtxdReq(source);
        }

        @Override
        public UPTradeGfzrWtxdReq[] newArray(int size) {
            return new UPTradeGfzrWtxdReq[size];
        }
    };
}
