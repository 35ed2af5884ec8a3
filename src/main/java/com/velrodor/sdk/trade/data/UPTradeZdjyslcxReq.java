/*
 * Describes a request for the maximum quantity that can be traded and picks which server endpoint
 * answers it. getApiPath chooses among five paths from the tag argument and the flags
 * isCollateral, mmlb, isBjs and isXsb. writeToParcel and the Parcel constructor move the request's
 * own fields through a Parcel in one shared order, with booleans stored as single bytes.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 最大交易数量查询请求数据
 *
 */
public class UPTradeZdjyslcxReq extends UPTradeBaseReq implements Parcelable {

    /**
     * 是否担保品
     */
    public boolean isCollateral;
    /**
     * 交易市场代码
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
     * 委托价格
     */
    public String wtjg;
    /**
     * 买卖类别
     */
    public String mmlb;
    /**
     * 是否北交所交易
     */
    public boolean isBjs;
    /**
     * 是否股份转让系统交易
     */
    public boolean isXsb;
    public String wtlx;


    @Override
    public String getApiPath(String tag) {
        // Only the exact tag "rzrq" takes the credit branch; any other tag, null included, takes
        // the ordinary branch. In the credit branch isCollateral wins first, and only after that
        // does mmlb matter: "S" gives the rqmc path, while any other value, null included, gives
        // the rzmr path. In the ordinary branch isBjs is checked before isXsb, so a request with
        // both set goes to the bjs path.
        if (TextUtils.equals(tag, "rzrq")) {
            // 信用
            if (isCollateral) {
                return "/api/trade/rzrq/ptyw/ptjyzdjyslcx";
            } else {
                return TextUtils.equals("S", mmlb) ? "/api/trade/rzrq/ptyw/rqmczdjyslcx" : "/api/trade/rzrq/ptyw/rzmrzdjyslcx";
            }
        } else {
            // 普通
            if (isBjs) {
                return "/api/trade/ptjy/bjs/zdjyslcx";
            } else if (isXsb) {
                return "/api/trade/ptjy/gfzr/zdjyslcx";
            } else {
                return "/api/trade/ptjy/ptyw/zdjyslcx";
            }
        }
    }

    public UPTradeZdjyslcxReq() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only these nine fields pass through the parcel, and the read order in the Parcel constructor
     * must match.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean becomes one byte, 1 or 0, and the constructor turns any nonzero byte back
        // into true.
        dest.writeByte(this.isCollateral ? (byte) 1 : (byte) 0);
        dest.writeString(this.jysdm);
        dest.writeString(this.gddm);
        dest.writeString(this.zqdm);
        dest.writeString(this.wtjg);
        dest.writeString(this.mmlb);
        dest.writeByte(this.isBjs ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isXsb ? (byte) 1 : (byte) 0);
        dest.writeString(this.wtlx);
    }

    /**
     * Reads in the same order and with the same types writeToParcel uses; a string read where a
     * byte was written would misalign every later field.
     */
    protected UPTradeZdjyslcxReq(Parcel in) {
        this.isCollateral = in.readByte() != 0;
        this.jysdm = in.readString();
        this.gddm = in.readString();
        this.zqdm = in.readString();
        this.wtjg = in.readString();
        this.mmlb = in.readString();
        this.isBjs = in.readByte() != 0;
        this.isXsb = in.readByte() != 0;
        this.wtlx = in.readString();
    }

    public static final Creator<UPTradeZdjyslcxReq> CREATOR = new Creator<UPTradeZdjyslcxReq>() {
        @Override
        public UPTradeZdjyslcxReq createFromParcel(Parcel source) {
            return new UPTradeZdjyslcxReq(source);
        }

        @Override
        public UPTradeZdjyslcxReq[] newArray(int size) {
            return new UPTradeZdjyslcxReq[size];
        }
    };
}
