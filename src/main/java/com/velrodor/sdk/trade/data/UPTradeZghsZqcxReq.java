/*
 * Holds the parameters for a paged, date-bounded securities query whose class Javadoc names
 * conversion and put-back of bonds, and it names one fixed endpoint for that query. Its nine
 * fields go through a Parcel in one shared order, with the row count qqhs stored as an int and
 * every other field as a string.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 转股回售 证券查询
 *
 */
public class UPTradeZghsZqcxReq extends UPTradeBaseReq implements Parcelable {

    /**
     * 股东代码
     */
    public String gddm;
    /**
     * 证券代码
     */
    public String zqdm;
    /**
     * 交易市场代码
     */
    public String jysdm;
    /**
     * 发行方式
     */
    public String fxfs;
    /**
     * 查询方向
     */
    public String cxfx;
    /**
     * 请求行数
     */
    public int qqhs;
    /**
     * 定位串
     */
    public String dwc;
    /**
     * 起始日期
     */
    public String qsrq;
    /**
     * 终止日期
     */
    public String zzrq;

    @Override
    public String getApiPath(String type) {
        // Returns this path whatever the type argument is, including null.
        return "/api/trade/ptjy/zghs/zqcx";
    }

    public UPTradeZghsZqcxReq() {
    }

    /**
     * Reads in writeToParcel's order; qqhs is the only int and sits sixth, between cxfx and dwc.
     */
    protected UPTradeZghsZqcxReq(Parcel in) {
        this.gddm = in.readString();
        this.zqdm = in.readString();
        this.jysdm = in.readString();
        this.fxfs = in.readString();
        this.cxfx = in.readString();
        this.qqhs = in.readInt();
        this.dwc = in.readString();
        this.qsrq = in.readString();
        this.zzrq = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, so this sequence and the constructor's must change
        // together; a field dropped on one side only would shift each later value, so qsrq, for
        // example, would read zzrq's string.
        dest.writeString(this.gddm);
        dest.writeString(this.zqdm);
        dest.writeString(this.jysdm);
        dest.writeString(this.fxfs);
        dest.writeString(this.cxfx);
        dest.writeInt(this.qqhs);
        dest.writeString(this.dwc);
        dest.writeString(this.qsrq);
        dest.writeString(this.zzrq);
    }

    public static final Parcelable.Creator<UPTradeZghsZqcxReq> CREATOR = new Parcelable.Creator<UPTradeZghsZqcxReq>() {
        @Override
        public UPTradeZghsZqcxReq createFromParcel(Parcel source) {
            return new UPTradeZghsZqcxReq(source);
        }

        @Override
        public UPTradeZghsZqcxReq[] newArray(int size) {
            return new UPTradeZghsZqcxReq[size];
        }
    };
}
