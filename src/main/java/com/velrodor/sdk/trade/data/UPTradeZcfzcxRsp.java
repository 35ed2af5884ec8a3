/*
 * Carries the result of a query for an account's assets and liabilities, per the class Javadoc, as
 * a list of rows, so it can travel inside an Android Parcel. The outer response first lets the
 * base response write or read its own fields. It then passes the row list through the Parcel's
 * typed-list calls, which hand each row to CxlbBean and its CREATOR. Every row holds only double
 * values, written and read one by one in a fixed order.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 资产负债查询返回结果
 *
 */
public class UPTradeZcfzcxRsp extends UPTradeBaseRsp {

    /**
     * Rows of the result, parcelled after the base fields. A null list is written as a null marker
     * and read back as null, while an empty list comes back as an empty ArrayList.
     */
    public List<CxlbBean> cxlb;

    /**
     * One result row of 22 double fields. Any field left unset stays 0.0, and that value is
     * parcelled like any other.
     */
    public static class CxlbBean implements Parcelable {
        /**
         * 总资产
         */
        public double zzc;
        /**
         * 维持担保比例
         */
        public double wcdbbl;
        /**
         * 实时担保比例
         */
        public double ssdbbl;
        /**
         * 保证金可用
         */
        public double bzjkys;
        /**
         * 现金资产
         */
        public double xjzc;
        /**
         * 担保证券市值
         */
        public double dbzqsz;
        /**
         * 总负债
         */
        public double zfz;
        /**
         * 总负债金额合计
         */
        public double zfzjehj;
        /**
         * 融资合约费用
         */
        public double rzhyfy;
        /**
         * 融资合约金额
         */
        public double rzhyje;
        /**
         * 融券合约金额
         */
        public double rqhyje;
        /**
         * 融券合约费用
         */
        public double rqhyfy;
        /**
         * 融资负债利息
         */
        public double rzfzlx;
        /**
         * 融券负债利息
         */
        public double rqfzlx;
        /**
         * 资金余额
         */
        public double zjye;
        /**
         * 资金可用
         */
        public double zjkys;
        /**
         * 总可用额度
         */
        public double zkyed;
        /**
         * 总额度
         */
        public double zed;
        /**
         * 融资可用额度
         */
        public double rzkyed;
        /**
         * 融券可用额度
         */
        public double rqkyed;
        /**
         * 融资授信额度
         */
        public double rzsxed;
        /**
         * 融券授信额度
         */
        public double rqsxed;

        /**
         * Leaves every field at 0.0, so a row built this way and parcelled reads back as 22 zeros.
         */
        public CxlbBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each writeDouble here pairs with the readDouble at the same position in the Parcel
            // constructor below. A Parcel stores no field names, so adding, removing or reordering
            // a value on one side only shifts every later value; writing an extra double right
            // after zzc, for example, would make wcdbbl read that extra value and each later field
            // read its neighbour's.
            dest.writeDouble(this.zzc);
            dest.writeDouble(this.wcdbbl);
            dest.writeDouble(this.ssdbbl);
            dest.writeDouble(this.bzjkys);
            dest.writeDouble(this.xjzc);
            dest.writeDouble(this.dbzqsz);
            dest.writeDouble(this.zfz);
            dest.writeDouble(this.zfzjehj);
            dest.writeDouble(this.rzhyfy);
            dest.writeDouble(this.rzhyje);
            dest.writeDouble(this.rqhyje);
            dest.writeDouble(this.rqhyfy);
            dest.writeDouble(this.rzfzlx);
            dest.writeDouble(this.rqfzlx);
            dest.writeDouble(this.zjye);
            dest.writeDouble(this.zjkys);
            dest.writeDouble(this.zkyed);
            dest.writeDouble(this.zed);
            dest.writeDouble(this.rzkyed);
            dest.writeDouble(this.rqkyed);
            dest.writeDouble(this.rzsxed);
            dest.writeDouble(this.rqsxed);
        }

        protected CxlbBean(Parcel in) {
            // Reads back in exactly the order writeToParcel writes, one double per field.
            this.zzc = in.readDouble();
            this.wcdbbl = in.readDouble();
            this.ssdbbl = in.readDouble();
            this.bzjkys = in.readDouble();
            this.xjzc = in.readDouble();
            this.dbzqsz = in.readDouble();
            this.zfz = in.readDouble();
            this.zfzjehj = in.readDouble();
            this.rzhyfy = in.readDouble();
            this.rzhyje = in.readDouble();
            this.rqhyje = in.readDouble();
            this.rqhyfy = in.readDouble();
            this.rzfzlx = in.readDouble();
            this.rqfzlx = in.readDouble();
            this.zjye = in.readDouble();
            this.zjkys = in.readDouble();
            this.zkyed = in.readDouble();
            this.zed = in.readDouble();
            this.rzkyed = in.readDouble();
            this.rqkyed = in.readDouble();
            this.rzsxed = in.readDouble();
            this.rqsxed = in.readDouble();
        }

        /**
         * Used by createTypedArrayList in the outer Parcel constructor to rebuild each row, and
         * newArray gives the framework a typed array of the requested size.
         */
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

    public UPTradeZcfzcxRsp() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first and the Parcel constructor calls super(in) before reading the list,
        // so both sides stay aligned; swapping these two steps on only one side would make the
        // list read base-class bytes.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.cxlb);
    }

    protected UPTradeZcfzcxRsp(Parcel in) {
        super(in);
        // Rebuilds the list through CxlbBean.CREATOR as an ArrayList, or null if a null list was
        // written.
        this.cxlb = in.createTypedArrayList(CxlbBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UPTradeZcfzcxRsp> CREATOR = new Parcelable.Creator<UPTradeZcfzcxRsp>() {
        @Override
        public UPTradeZcfzcxRsp createFromParcel(Parcel source) {
            return new UPTradeZcfzcxRsp(source);
        }

        @Override
        public UPTradeZcfzcxRsp[] newArray(int size) {
            return new UPTradeZcfzcxRsp[size];
        }
    };
}
