/*
 * Response with the base result list followed by cxlb rows, each giving dryk, ykbl and ggcw for
 * one security named by jysdm, gddm and zqdm. In the request cxlb is a single string, but here it
 * is a list of rows. The Parcel layout is the base list and then cxlb, read back through super(in)
 * first.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UPTradeDrccykcxRsp extends UPTradeBaseRsp {
    public List<CxlbBean> cxlb;

    public UPTradeDrccykcxRsp() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base list so the Parcel constructor can read it after super(in). A
        // null list is parceled as null and comes back null.
        dest.writeTypedList(this.cxlb);
    }

    protected UPTradeDrccykcxRsp(Parcel in) {
        super(in);
        this.cxlb = in.createTypedArrayList(CxlbBean.CREATOR);
    }

    public static final Creator<UPTradeDrccykcxRsp> CREATOR = new Creator<UPTradeDrccykcxRsp>() {
        @Override
        public UPTradeDrccykcxRsp createFromParcel(Parcel source) {
            return new UPTradeDrccykcxRsp(source);
        }

        @Override
        public UPTradeDrccykcxRsp[] newArray(int size) {
            return new UPTradeDrccykcxRsp[size];
        }
    };

    /**
     * Every value is a string, even the ones the comment marks as amounts or ratios, so callers
     * must parse them and handle empty values.
     */
    public static class CxlbBean implements Parcelable {
        /**
         * dryk : 当日盈亏
         * jysdm : 交易所代码
         * gddm : 股东代码
         * zqdm : 证券代码
         * ggcw : 该股持仓成本
         * ykbl : 盈亏比例
         */

        public String dryk;
        public String jysdm;
        public String gddm;
        public String zqdm;
        public String ggcw;
        public String ykbl;

        public CxlbBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor must read these six strings in this exact order. Because they
            // are all strings, a swap raises no error and only yields wrong values.
            dest.writeString(this.dryk);
            dest.writeString(this.jysdm);
            dest.writeString(this.gddm);
            dest.writeString(this.zqdm);
            dest.writeString(this.ggcw);
            dest.writeString(this.ykbl);
        }

        protected CxlbBean(Parcel in) {
            this.dryk = in.readString();
            this.jysdm = in.readString();
            this.gddm = in.readString();
            this.zqdm = in.readString();
            this.ggcw = in.readString();
            this.ykbl = in.readString();
        }

        public static final Creator<CxlbBean> CREATOR = new Creator<CxlbBean>() {
            @Override
            public CxlbBean createFromParcel(Parcel source) {
                return new CxlbBean(source);
            }

            @Override
            public CxlbBean[] newArray(int size) {
                return new CxlbBean[size];
            }
        };
    }
}
