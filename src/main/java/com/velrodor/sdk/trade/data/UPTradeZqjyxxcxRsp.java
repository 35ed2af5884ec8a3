/*
 * Response carrying a list of CxlbBean records, each made of seventeen String fields, with
 * Parcelable support for the response and for each record. The outer writeToParcel lets the base
 * class write first and then writes the typed list. The Parcel constructor reads in the same
 * order, rebuilding each record through the nested CREATOR.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UPTradeZqjyxxcxRsp extends UPTradeBaseRsp {

    public static class CxlbBean implements Parcelable {

        public String jysdm;
        public String gddm;
        public String zqdm;
        public String zqmc;
        public String ztjg;
        public String dtjg;
        public String zxjg;
        public String zqlb;
        public String zqlbsm;
        public String zxjc;
        public String ggsxkzc;
        public String gmjjxxpltc;
        public String jyjs;
        public String wtbc;
        public String wtdw;
        public String tsrq;
        public String tssyts;

        /**
         * Writes all seventeen Strings in declaration order, from jysdm to tssyts.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.jysdm);
            dest.writeString(this.gddm);
            dest.writeString(this.zqdm);
            dest.writeString(this.zqmc);
            dest.writeString(this.ztjg);
            dest.writeString(this.dtjg);
            dest.writeString(this.zxjg);
            dest.writeString(this.zqlb);
            dest.writeString(this.zqlbsm);
            dest.writeString(this.zxjc);
            dest.writeString(this.ggsxkzc);
            dest.writeString(this.gmjjxxpltc);
            dest.writeString(this.jyjs);
            dest.writeString(this.wtbc);
            dest.writeString(this.wtdw);
            dest.writeString(this.tsrq);
            dest.writeString(this.tssyts);
        }

        public CxlbBean() {
        }

        /**
         * Must read exactly the seventeen Strings written above, in the same order. Skipping one
         * would push every following value, and the next list element, out of place.
         */
        protected CxlbBean(Parcel in) {
            this.jysdm = in.readString();
            this.gddm = in.readString();
            this.zqdm = in.readString();
            this.zqmc = in.readString();
            this.ztjg = in.readString();
            this.dtjg = in.readString();
            this.zxjg = in.readString();
            this.zqlb = in.readString();
            this.zqlbsm = in.readString();
            this.zxjc = in.readString();
            this.ggsxkzc = in.readString();
            this.gmjjxxpltc = in.readString();
            this.jyjs = in.readString();
            this.wtbc = in.readString();
            this.wtdw = in.readString();
            this.tsrq = in.readString();
            this.tssyts = in.readString();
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

    /**
     * May be null. A null list round-trips as null, while an empty list returns as an empty
     * ArrayList.
     */
    public List<CxlbBean> cxlb;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Comes after the base fields, matching the read order in the Parcel constructor.
        dest.writeTypedList(this.cxlb);
    }

    public UPTradeZqjyxxcxRsp() {
    }

    protected UPTradeZqjyxxcxRsp(Parcel in) {
        super(in);
        // Read only after super(in) so the list starts where writeToParcel placed it.
        this.cxlb = in.createTypedArrayList(CxlbBean.CREATOR);
    }

    public static final Creator<UPTradeZqjyxxcxRsp> CREATOR = new Creator<UPTradeZqjyxxcxRsp>() {
        @Override
        public UPTradeZqjyxxcxRsp createFromParcel(Parcel source) {
            return new UPTradeZqjyxxcxRsp(source);
        }

        @Override
        public UPTradeZqjyxxcxRsp[] newArray(int size) {
            return new UPTradeZqjyxxcxRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
