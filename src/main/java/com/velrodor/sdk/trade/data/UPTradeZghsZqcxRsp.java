/*
 * Carries the rows of the conversion and put-back securities query as a list that can pass through
 * an Android Parcel. The outer response writes the base fields through the superclass and then the
 * row list, and its Parcel constructor reads them back in that order. Each CxlbBean row moves 28
 * fields of four types (String, int, long and double) in one fixed sequence. Rows are rebuilt
 * through CxlbBean.CREATOR, which the outer constructor uses even though the nested class is
 * declared after it.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 转股回售 证券查询
 *
 */
public class UPTradeZghsZqcxRsp extends UPTradeBaseRsp {

    /**
     * 查询列表数据
     */
    public ArrayList<CxlbBean> cxlb;

    /**
     * Leaves cxlb null until a caller sets it.
     */
    public UPTradeZghsZqcxRsp() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first and super(in) reads first, so the list bytes follow the base
        // bytes on both sides. A null cxlb is written as a null marker and an empty one as a zero
        // count.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.cxlb);
    }

    protected UPTradeZghsZqcxRsp(Parcel in) {
        super(in);
        // Builds an ArrayList from the parcelled rows through CxlbBean.CREATOR, or leaves cxlb
        // null when a null list was written.
        this.cxlb = in.createTypedArrayList(CxlbBean.CREATOR);
    }

    /**
     * Lets the framework rebuild a whole response from a Parcel through the protected constructor,
     * and supplies typed arrays of the requested size.
     */
    public static final Creator<UPTradeZghsZqcxRsp> CREATOR = new Creator<UPTradeZghsZqcxRsp>() {
        @Override
        public UPTradeZghsZqcxRsp createFromParcel(Parcel source) {
            return new UPTradeZghsZqcxRsp(source);
        }

        @Override
        public UPTradeZghsZqcxRsp[] newArray(int size) {
            return new UPTradeZghsZqcxRsp[size];
        }
    };

    /**
     * One result row of 28 fields. zqsl, sgsl and wtxh are longs, so values beyond the int range
     * survive the round trip. Dates such as cjrq, wtrq and zqrq are ints, while cjsj is a string.
     * Unset numeric fields parcel as zero and unset strings as null.
     */
    public static class CxlbBean implements Parcelable {

        /**
         * 定位串
         */
        public String dwc;
        /**
         * 成交日期
         */
        public int cjrq;
        /**
         * 成交时间
         */
        public String cjsj;
        /**
         * 交易市场代码
         */
        public String jysdm;
        /**
         * 中签数量
         */
        public long zqsl;
        /**
         * 申购数量
         */
        public long sgsl;
        /**
         * 委托日期
         */
        public int wtrq;
        /**
         * 证券代码
         */
        public String zqdm;
        /**
         * 证券名称
         */
        public String zqmc;
        /**
         * 中签日期
         */
        public int zqrq;
        /**
         * 缴款金额
         */
        public double jkje;
        /**
         * 中签金额
         */
        public double zqje;
        /**
         * 申购价格
         */
        public double sgjg;
        /**
         * 应缴款数量
         */
        public int yjksl;
        /**
         * 有效缴款数量
         */
        public String yxjksl;
        public String kbjzqsl;
        /**
         * 价格
         */
        public double jg;
        public int jssx;
        /**
         * 流程状态
         */
        public String lczt;
        /**
         * 委托序号
         */
        public long wtxh;
        /**
         * 股东代码
         */
        public String gddm;
        /**
         * 证券类别
         */
        public String zqlb;
        /**
         * 证券类别说明
         */
        public String zqlbsm;
        /**
         * 买卖类别
         */
        public String mmlb;
        /**
         * 买卖类别说明
         */
        public String mmlbsm;
        /**
         * 备注
         */
        public String bz;
        /**
         * 资金账号
         */
        public String zjzh;
        /**
         * 客户代码
         */
        public String khdm;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Every write here pairs by position and by type with a read in the constructor below:
            // writeLong with readLong, writeDouble with readDouble, writeInt with readInt.
            // Changing zqsl from long to int on the write side alone, for instance, would shift
            // sgsl and every later field out of place.
            dest.writeString(this.dwc);
            dest.writeInt(this.cjrq);
            dest.writeString(this.cjsj);
            dest.writeString(this.jysdm);
            dest.writeLong(this.zqsl);
            dest.writeLong(this.sgsl);
            dest.writeInt(this.wtrq);
            dest.writeString(this.zqdm);
            dest.writeString(this.zqmc);
            dest.writeInt(this.zqrq);
            dest.writeDouble(this.jkje);
            dest.writeDouble(this.zqje);
            dest.writeDouble(this.sgjg);
            dest.writeInt(this.yjksl);
            dest.writeString(this.yxjksl);
            dest.writeString(this.kbjzqsl);
            dest.writeDouble(this.jg);
            dest.writeInt(this.jssx);
            dest.writeString(this.lczt);
            dest.writeLong(this.wtxh);
            dest.writeString(this.gddm);
            dest.writeString(this.zqlb);
            dest.writeString(this.zqlbsm);
            dest.writeString(this.mmlb);
            dest.writeString(this.mmlbsm);
            dest.writeString(this.bz);
            dest.writeString(this.zjzh);
            dest.writeString(this.khdm);
        }

        public CxlbBean() {
        }

        /**
         * Reads the 28 fields in writeToParcel's sequence, using the same read type each field was
         * written with.
         */
        protected CxlbBean(Parcel in) {
            this.dwc = in.readString();
            this.cjrq = in.readInt();
            this.cjsj = in.readString();
            this.jysdm = in.readString();
            this.zqsl = in.readLong();
            this.sgsl = in.readLong();
            this.wtrq = in.readInt();
            this.zqdm = in.readString();
            this.zqmc = in.readString();
            this.zqrq = in.readInt();
            this.jkje = in.readDouble();
            this.zqje = in.readDouble();
            this.sgjg = in.readDouble();
            this.yjksl = in.readInt();
            this.yxjksl = in.readString();
            this.kbjzqsl = in.readString();
            this.jg = in.readDouble();
            this.jssx = in.readInt();
            this.lczt = in.readString();
            this.wtxh = in.readLong();
            this.gddm = in.readString();
            this.zqlb = in.readString();
            this.zqlbsm = in.readString();
            this.mmlb = in.readString();
            this.mmlbsm = in.readString();
            this.bz = in.readString();
            this.zjzh = in.readString();
            this.khdm = in.readString();
        }

        /**
         * Called per row by createTypedArrayList in the outer Parcel constructor. newArray returns
         * a typed array of the requested size.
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
}
