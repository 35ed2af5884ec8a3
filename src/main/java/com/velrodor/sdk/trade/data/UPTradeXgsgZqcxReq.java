/*
 * Carries the parameters of a subscription query and moves them across Android Parcels. getApiPath
 * picks the endpoint from the login flag. writeToParcel and the Parcel constructor share one field
 * order, in which qqhs is the only int.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 新股申购查询请求参数。
 */
public class UPTradeXgsgZqcxReq extends UPTradeBaseReq implements Parcelable {

    /** 股东号 */
    public String gddm;
    /** 证券代码 */
    public String zqdm;
    /** 交易市场代码 */
    public String jysdm;
    /** 发行方式 */
    public String fxfs;
    /** 查询方向 */
    public String cxfx;
    public int qqhs;
    public String dwc;
    /** 起始日期 */
    public String qsrq;
    /** 终止日期 */
    public String zzrq;

    public UPTradeXgsgZqcxReq() {
    }

    @Override
    public String getApiPath(String loginFlag) {
        // TextUtils.equals handles null: "rzrq" gives /api/trade/rzrq/xgsg/zqcx, while null or any
        // other flag, for example "ptjy", gives /api/trade/ptjy/xgsg/zqcx.
        return TextUtils.equals(loginFlag, "rzrq") ? "/api/trade/rzrq/xgsg/zqcx"
                : "/api/trade/ptjy/xgsg/zqcx";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the nine fields declared here are written, in declaration order, and the Parcel
        // constructor reads them back in that same order.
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

    protected UPTradeXgsgZqcxReq(Parcel in) {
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

    public static final Creator<UPTradeXgsgZqcxReq> CREATOR = new Creator<UPTradeXgsgZqcxReq>() {
        @Override
        public UPTradeXgsgZqcxReq createFromParcel(Parcel source) {
            return new UPTradeXgsgZqcxReq(source);
        }

        @Override
        public UPTradeXgsgZqcxReq[] newArray(int size) {
            return new UPTradeXgsgZqcxReq[size];
        }
    };
}
