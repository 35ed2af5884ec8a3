/*
 * Result of a batch cancel: a list of SblbBean rows, each describing one order with its own error
 * code and message, carried across Android Parcels. Writing puts the base response first and the
 * list after it. The protected constructor reads them back in that order, building each row with
 * SblbBean.CREATOR. Because each row carries its own errcode and errmsg, one response can report a
 * separate outcome for each order in the batch.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 交易批量撤单返回对象
 */
public class UPTradePlcdRsp extends UPTradeBaseRsp {

    /**
     * Null until it is filled in or read. A null list is written as a null marker and comes back
     * as null, so callers must check for null as well as for an empty list.
     */
    public List<SblbBean> sblb;

    /**
     * Nine String fields per row. Price and quantity are held as text too, so parsing them into
     * numbers is left to the code that reads the row.
     */
    public static class SblbBean implements Parcelable {

        /**
         * 委托序号
         */
        public String wtxh;
        /**
         * 证券名称
         */
        public String zqmc;
        /**
         * 委托时间
         */
        public String wtsj;
        /**
         * 买卖方向
         */
        public String mmfx;
        /**
         * 买卖方向说明
         */
        public String mmfxsm;
        /**
         * 委托价格
         */
        public String wtjg;
        /**
         * 委托数量
         */
        public String wtsl;
        /**
         * 申报错误码
         */
        public String errcode;
        /**
         * 申报错误信息
         */
        public String errmsg;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order defines the layout that SblbBean(Parcel) reads; it ends with errcode and
            // errmsg, so a field added out of step would overwrite the error text.
            dest.writeString(this.wtxh);
            dest.writeString(this.zqmc);
            dest.writeString(this.wtsj);
            dest.writeString(this.mmfx);
            dest.writeString(this.mmfxsm);
            dest.writeString(this.wtjg);
            dest.writeString(this.wtsl);
            dest.writeString(this.errcode);
            dest.writeString(this.errmsg);
        }

        public SblbBean() {
        }

        /**
         * Mirrors the nine writes above one to one.
         */
        protected SblbBean(Parcel in) {
            this.wtxh = in.readString();
            this.zqmc = in.readString();
            this.wtsj = in.readString();
            this.mmfx = in.readString();
            this.mmfxsm = in.readString();
            this.wtjg = in.readString();
            this.wtsl = in.readString();
            this.errcode = in.readString();
            this.errmsg = in.readString();
        }

        /**
         * Passed to createTypedArrayList by the outer constructor to rebuild each sblb row.
         */
        public static final Parcelable.Creator<SblbBean> CREATOR = new Parcelable.Creator<SblbBean>() {
            @Override
            public SblbBean createFromParcel(Parcel source) {
                return new SblbBean(source);
            }

            @Override
            public SblbBean[] newArray(int size) {
                return new SblbBean[size];
            }
        };
    }

    public UPTradePlcdRsp() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first because super(in) reads them first.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.sblb);
    }

    protected UPTradePlcdRsp(Parcel in) {
        super(in);
        // Reads the list only after the base fields, matching the write order.
        this.sblb = in.createTypedArrayList(SblbBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UPTradePlcdRsp> CREATOR = new Parcelable.Creator<UPTradePlcdRsp>() {
        @Override
        public UPTradePlcdRsp createFromParcel(Parcel source) {
            return new UPTradePlcdRsp(source);
        }

        @Override
        public UPTradePlcdRsp[] newArray(int size) {
            return new UPTradePlcdRsp[size];
        }
    };
}
