/*
 * Response for the kcdwtcx call: the base response fields followed by a cxlb list whose rows each
 * hold twenty-one strings. The outer writeToParcel hands the base fields to the superclass and
 * then writes the list, with each row flattening itself. The Parcel constructor reads everything
 * back in that same order through CxlbBean.CREATOR. With this many fields, the write and read
 * sequences inside CxlbBean are where drift is most likely, and Parcel raises no error when two
 * strings are swapped, only returning wrong values.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UPTradeKcdwtcxRsp extends UPTradeBaseRsp {

    public List<CxlbBean> cxlb;

    /**
     * Every field is a String, including wtxh, which the request class holds as a long. No
     * conversion happens in this file.
     */
    public static class CxlbBean implements Parcelable {

        public String dwc;

        public String wtrq;

        public String wtxh;

        public String htxh;

        public String khdm;

        public String zjzh;

        public String gddm;

        public String wtsj;

        public String jysdm;

        public String zqdm;

        public String zqmc;

        public String wtjg;

        public String wtsl;

        public String cjjg;

        public String cjsl;

        public String cjje;

        public String mmlb;

        public String mmlbsm;

        public String wtzt;

        public String wtztsm;

        public String ywmc;

        public CxlbBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Twenty-one writes, from dwc to ywmc. The Parcel constructor must read the same names
            // in the same order, because a swap produces valid but wrong strings.
            dest.writeString(this.dwc);
            dest.writeString(this.wtrq);
            dest.writeString(this.wtxh);
            dest.writeString(this.htxh);
            dest.writeString(this.khdm);
            dest.writeString(this.zjzh);
            dest.writeString(this.gddm);
            dest.writeString(this.wtsj);
            dest.writeString(this.jysdm);
            dest.writeString(this.zqdm);
            dest.writeString(this.zqmc);
            dest.writeString(this.wtjg);
            dest.writeString(this.wtsl);
            dest.writeString(this.cjjg);
            dest.writeString(this.cjsl);
            dest.writeString(this.cjje);
            dest.writeString(this.mmlb);
            dest.writeString(this.mmlbsm);
            dest.writeString(this.wtzt);
            dest.writeString(this.wtztsm);
            dest.writeString(this.ywmc);
        }

        protected CxlbBean(Parcel in) {
            this.dwc = in.readString();
            this.wtrq = in.readString();
            this.wtxh = in.readString();
            this.htxh = in.readString();
            this.khdm = in.readString();
            this.zjzh = in.readString();
            this.gddm = in.readString();
            this.wtsj = in.readString();
            this.jysdm = in.readString();
            this.zqdm = in.readString();
            this.zqmc = in.readString();
            this.wtjg = in.readString();
            this.wtsl = in.readString();
            this.cjjg = in.readString();
            this.cjsl = in.readString();
            this.cjje = in.readString();
            this.mmlb = in.readString();
            this.mmlbsm = in.readString();
            this.wtzt = in.readString();
            this.wtztsm = in.readString();
            this.ywmc = in.readString();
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first, then cxlb. super(in) in the Parcel constructor consumes the
        // base part before the list is read.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.cxlb);
    }

    public UPTradeKcdwtcxRsp() {
    }

    protected UPTradeKcdwtcxRsp(Parcel in) {
        super(in);
        // Uses this class's own nested CxlbBean.CREATOR, not the same-named type in other
        // responses.
        this.cxlb = in.createTypedArrayList(CxlbBean.CREATOR);
    }

    public static final Parcelable.Creator<UPTradeKcdwtcxRsp> CREATOR = new Parcelable.Creator<UPTradeKcdwtcxRsp>() {
        @Override
        public UPTradeKcdwtcxRsp createFromParcel(Parcel source) {
            return new UPTradeKcdwtcxRsp(source);
        }

        @Override
        public UPTradeKcdwtcxRsp[] newArray(int size) {
            return new UPTradeKcdwtcxRsp[size];
        }
    };
}
