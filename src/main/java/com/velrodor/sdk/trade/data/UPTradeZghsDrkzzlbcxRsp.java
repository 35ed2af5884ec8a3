/*
 * Carries the day's convertible-bond list, per the field Javadoc, as rows that can pass through an
 * Android Parcel. The outer response lets the superclass write or read the base fields first and
 * then moves the row list through the Parcel's typed-list calls. Each CxlbBean row writes and
 * reads 22 fields of three types (int, String and double) in one fixed sequence. CxlbBean.CREATOR
 * rebuilds the rows when the list is read.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UPTradeZghsDrkzzlbcxRsp extends UPTradeBaseRsp {
    /**
     * 当日可转债列表数据
     */
    public ArrayList<CxlbBean> cxlb;

    /**
     * A row that mixes int, String and double fields. Unset ints are parcelled as 0, doubles as
     * 0.0 and strings as null, and each reads back with the same value. Note that sgrq, fxrq and
     * jsrq are ints here, so they round trip as whole numbers.
     */
    public static class CxlbBean implements Parcelable {
        /**
         * 可买数量
         */
        public int kmsl;
        /**
         * 交易市场代码
         */
        public String jysdm;
        /**
         * 申购代码
         */
        public String sgdm;
        /**
         * 申购代码名称
         */
        public String sgdmmc;
        /**
         * 申购价格
         */
        public String sgjg;
        /**
         * 申购日期
         */
        public int sgrq;
        /**
         * 发行方式
         */
        public String fxfs;
        /**
         * 发行日期
         */
        public int fxrq;
        /**
         * 申购单位
         */
        public int sgdw;
        /**
         * 申购上限
         */
        public int sgsx;
        /**
         * 最大申购量
         */
        public int sgzdsl;
        /**
         * 最小申购量
         */
        public int sgzxsl;
        /**
         * 正股代码
         */
        public String zgdm;
        /**
         * 交易所简称
         */
        public String jysjc;
        /**
         * 申购下限
         */
        public int sgxx;
        public double fxdj;
        public double fxgj;
        public int jsrq;
        /**
         * 证券类别
         */
        public String zqlb;
        /**
         * 证券类别说明
         */
        public String zqlbsm;
        public String fxjb;
        public String fxjbsm;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order and the type of each write must both match the constructor below:
            // every writeInt pairs with a readInt and every writeDouble with a readDouble at the
            // same position. Reading fxdj with readInt instead, for example, would consume only
            // part of its bytes and misread jsrq and every field after it.
            dest.writeInt(this.kmsl);
            dest.writeString(this.jysdm);
            dest.writeString(this.sgdm);
            dest.writeString(this.sgdmmc);
            dest.writeString(this.sgjg);
            dest.writeInt(this.sgrq);
            dest.writeString(this.fxfs);
            dest.writeInt(this.fxrq);
            dest.writeInt(this.sgdw);
            dest.writeInt(this.sgsx);
            dest.writeInt(this.sgzdsl);
            dest.writeInt(this.sgzxsl);
            dest.writeString(this.zgdm);
            dest.writeString(this.jysjc);
            dest.writeInt(this.sgxx);
            dest.writeDouble(this.fxdj);
            dest.writeDouble(this.fxgj);
            dest.writeInt(this.jsrq);
            dest.writeString(this.zqlb);
            dest.writeString(this.zqlbsm);
            dest.writeString(this.fxjb);
            dest.writeString(this.fxjbsm);
        }

        public CxlbBean() {
        }

        /**
         * Reads the 22 fields back in the sequence and with the types used by writeToParcel.
         */
        protected CxlbBean(Parcel in) {
            this.kmsl = in.readInt();
            this.jysdm = in.readString();
            this.sgdm = in.readString();
            this.sgdmmc = in.readString();
            this.sgjg = in.readString();
            this.sgrq = in.readInt();
            this.fxfs = in.readString();
            this.fxrq = in.readInt();
            this.sgdw = in.readInt();
            this.sgsx = in.readInt();
            this.sgzdsl = in.readInt();
            this.sgzxsl = in.readInt();
            this.zgdm = in.readString();
            this.jysjc = in.readString();
            this.sgxx = in.readInt();
            this.fxdj = in.readDouble();
            this.fxgj = in.readDouble();
            this.jsrq = in.readInt();
            this.zqlb = in.readString();
            this.zqlbsm = in.readString();
            this.fxjb = in.readString();
            this.fxjbsm = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer Parcel constructor to rebuild each row, and
         * newArray returns a typed array of the requested size.
         */
        public static final Parcelable.Creator<CxlbBean> CREATOR = new Parcelable.Creator<CxlbBean>() {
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

    public UPTradeZghsDrkzzlbcxRsp() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields come first here and super(in) runs first in the Parcel constructor, so the
        // list starts at the same position on both sides. A null cxlb is written as a null marker.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.cxlb);
    }

    protected UPTradeZghsDrkzzlbcxRsp(Parcel in) {
        super(in);
        // Produces an ArrayList through CxlbBean.CREATOR, or null if a null list was written.
        this.cxlb = in.createTypedArrayList(CxlbBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UPTradeZghsDrkzzlbcxRsp> CREATOR = new Parcelable.Creator<UPTradeZghsDrkzzlbcxRsp>() {
        @Override
        public UPTradeZghsDrkzzlbcxRsp createFromParcel(Parcel source) {
            return new UPTradeZghsDrkzzlbcxRsp(source);
        }

        @Override
        public UPTradeZghsDrkzzlbcxRsp[] newArray(int size) {
            return new UPTradeZghsDrkzzlbcxRsp[size];
        }
    };
}
