/*
 * Carries the result of a maximum-trade-quantity query, per the class Javadoc, as a list of
 * KmmxxBean rows that can travel through an Android Parcel. The outer response writes its base
 * fields through the superclass first and then the row list. Its Parcel constructor reads them
 * back in that same order. Each row moves its 19 string fields in one fixed order, with
 * KmmxxBean.CREATOR rebuilding rows on the read side.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 最大交易数量查询返回结果
 *
 */
public class UPTradeZdjyslcxRsp extends UPTradeBaseRsp {

    /**
     * Result rows, parcelled after the base fields. A null list survives the round trip as null
     * and an empty one as an empty ArrayList.
     */
    public List<KmmxxBean> kmmxx;

    /**
     * All 19 fields are strings, including ones whose comments describe quantities such as kmsl
     * and zjkys. writeString accepts null, so any unset field comes back as null rather than an
     * empty string or zero.
     */
    public static class KmmxxBean implements Parcelable {
        /**
         * 交易市场代码
         */
        public String jysdm;
        /**
         * 证券代码
         */
        public String zqdm;
        /**
         * 证券名称
         */
        public String zqmc;
        /**
         * 股东代码
         */
        public String gddm;
        /**
         * 可买卖数量
         */
        public String kmsl;
        /**
         * 委托单位
         */
        public String wtdw;
        public String sfjjts;
        /**
         * 资金可用
         */
        public String zjkys;
        /**
         * 股份可用
         */
        public String gfkys;
        public String tsgptx;
        /**
         * 证券类别
         */
        public String zqlb;
        /**
         * 证券类别说明
         */
        public String zqlbsm;
        public String tsrq;
        public String zjzyts;
        public String zxjc;
        public String ghjg;
        public String cw;
        public String zqmcc;
        public String splx;

        public KmmxxBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write sequence is the only thing that ties bytes to fields, because a Parcel
            // stores no names. The constructor below must read the same 19 strings in the same
            // order; dropping one on either side would shift each later field, so zqmc, for
            // example, would receive the value of gddm.
            dest.writeString(this.jysdm);
            dest.writeString(this.zqdm);
            dest.writeString(this.zqmc);
            dest.writeString(this.gddm);
            dest.writeString(this.kmsl);
            dest.writeString(this.wtdw);
            dest.writeString(this.sfjjts);
            dest.writeString(this.zjkys);
            dest.writeString(this.gfkys);
            dest.writeString(this.tsgptx);
            dest.writeString(this.zqlb);
            dest.writeString(this.zqlbsm);
            dest.writeString(this.tsrq);
            dest.writeString(this.zjzyts);
            dest.writeString(this.zxjc);
            dest.writeString(this.ghjg);
            dest.writeString(this.cw);
            dest.writeString(this.zqmcc);
            dest.writeString(this.splx);
        }

        /**
         * Mirrors writeToParcel one line per field, in the same order.
         */
        protected KmmxxBean(Parcel in) {
            this.jysdm = in.readString();
            this.zqdm = in.readString();
            this.zqmc = in.readString();
            this.gddm = in.readString();
            this.kmsl = in.readString();
            this.wtdw = in.readString();
            this.sfjjts = in.readString();
            this.zjkys = in.readString();
            this.gfkys = in.readString();
            this.tsgptx = in.readString();
            this.zqlb = in.readString();
            this.zqlbsm = in.readString();
            this.tsrq = in.readString();
            this.zjzyts = in.readString();
            this.zxjc = in.readString();
            this.ghjg = in.readString();
            this.cw = in.readString();
            this.zqmcc = in.readString();
            this.splx = in.readString();
        }

        /**
         * Rebuilds each row for createTypedArrayList in the outer constructor, and newArray
         * supplies a typed array of the given size.
         */
        public static final Creator<KmmxxBean> CREATOR = new Creator<KmmxxBean>() {
            @Override
            public KmmxxBean createFromParcel(Parcel source) {
                return new KmmxxBean(source);
            }

            @Override
            public KmmxxBean[] newArray(int size) {
                return new KmmxxBean[size];
            }
        };
    }

    public UPTradeZdjyslcxRsp() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first and the Parcel constructor calls super(in) first, which
        // keeps the list bytes behind the base bytes on both sides.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.kmmxx);
    }

    protected UPTradeZdjyslcxRsp(Parcel in) {
        super(in);
        // Returns an ArrayList built with KmmxxBean.CREATOR, or null when a null list was written.
        this.kmmxx = in.createTypedArrayList(KmmxxBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UPTradeZdjyslcxRsp> CREATOR = new Parcelable.Creator<UPTradeZdjyslcxRsp>() {
        @Override
        public UPTradeZdjyslcxRsp createFromParcel(Parcel source) {
            return new UPTradeZdjyslcxRsp(source);
        }

        @Override
        public UPTradeZdjyslcxRsp[] newArray(int size) {
            return new UPTradeZdjyslcxRsp[size];
        }
    };

}
