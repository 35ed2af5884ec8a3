/*
 * Carries a query response whose payload is the list cxlb of CxlbBean rows, and lets it pass
 * through an Android Parcel. The outer writeToParcel lets UPTradeBaseRsp write its own part first
 * and then appends the list, and the Parcel constructor reads them back in that same order, so the
 * two must always change together. Each CxlbBean writes eleven strings, then one double and one
 * long. Its CREATOR is what the outer class uses to rebuild every row.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 融券标的证券查询 Rsp
 */
public class UPTradeRqbdzqcxRsp extends UPTradeBaseRsp {

    /**
     * Rows of the response. If the list is null, writeTypedList records a null marker, so the
     * reading side gets null back rather than an empty list.
     */
    public List<CxlbBean> cxlb;

    public UPTradeRqbdzqcxRsp() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.cxlb);
    }

    protected UPTradeRqbdzqcxRsp(Parcel in) {
        super(in);
        // Must come after super(in), because the base part sits first in the Parcel;
        // CxlbBean.CREATOR rebuilds each element of the list.
        this.cxlb = in.createTypedArrayList(CxlbBean.CREATOR);
    }

    public static final Creator<UPTradeRqbdzqcxRsp> CREATOR = new Creator<UPTradeRqbdzqcxRsp>() {
        @Override
        public UPTradeRqbdzqcxRsp createFromParcel(Parcel source) {
            return new UPTradeRqbdzqcxRsp(source);
        }

        @Override
        public UPTradeRqbdzqcxRsp[] newArray(int size) {
            return new UPTradeRqbdzqcxRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One row of the list. Eleven of its values are kept as strings exactly as received; only
     * gpzsl (a double) and krsl (a long) are numeric.
     */
    public static class CxlbBean implements Parcelable {
        /**
         * 代为申请券商scale4
         */
        public String dwc;
        /**
         * OPT-交易所代码
         */
        public String jysdm;
        /**
         * OPT-交易所缩写
         */
        public String jysjc;
        /**
         * 证券代码
         */
        public String zqdm;
        /**
         * 证券名称
         */
        public String zqmc;
        /**
         * 融券保证金比例(%)scale2
         */
        public String rqbzjbl;
        /**
         * 融券利率(%)scale2
         */
        public String rqll;
        /**
         * 融资保证金比例(%) scale2
         */
        public String rzbzjbl;
        /**
         * 融资利率(%)scale2
         */
        public String rzll;
        /**
         * OPT-融券状态代码 0 不可融券  1 可融券
         */
        public String rqzt;
        /**
         * OPT-融券状态说明
         */
        public String rqztsm;
        /**
         * 可融券数量scale4
         */
        public double gpzsl;
        /**
         * 可融券数量scale0
         */
        public long krsl;

        public CxlbBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here is the wire order: eleven strings, then gpzsl as a double, then
            // krsl as a long. The Parcel constructor reads them back in exactly this sequence, so
            // a new field has to be added at the same position in both.
            dest.writeString(this.dwc);
            dest.writeString(this.jysdm);
            dest.writeString(this.jysjc);
            dest.writeString(this.zqdm);
            dest.writeString(this.zqmc);
            dest.writeString(this.rqbzjbl);
            dest.writeString(this.rqll);
            dest.writeString(this.rzbzjbl);
            dest.writeString(this.rzll);
            dest.writeString(this.rqzt);
            dest.writeString(this.rqztsm);
            dest.writeDouble(this.gpzsl);
            dest.writeLong(this.krsl);
        }

        protected CxlbBean(Parcel in) {
            this.dwc = in.readString();
            this.jysdm = in.readString();
            this.jysjc = in.readString();
            this.zqdm = in.readString();
            this.zqmc = in.readString();
            this.rqbzjbl = in.readString();
            this.rqll = in.readString();
            this.rzbzjbl = in.readString();
            this.rzll = in.readString();
            this.rqzt = in.readString();
            this.rqztsm = in.readString();
            this.gpzsl = in.readDouble();
            this.krsl = in.readLong();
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

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
