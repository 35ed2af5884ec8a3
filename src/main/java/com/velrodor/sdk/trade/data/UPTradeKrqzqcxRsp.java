/*
 * Response for the krqzqcx call: the base response fields plus a cxlb list of rows with nine
 * string fields each. The outer object writes the base part and then the list, and reads them back
 * in the same order, with each row rebuilt by CxlbBean.CREATOR.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UPTradeKrqzqcxRsp extends UPTradeBaseRsp {

    public List<CxlbBean> cxlb;

    /**
     * Nine strings, jysdm through dqrq, kept as text with no parsing into numbers or dates here.
     */
    public static class CxlbBean implements Parcelable {
        public String jysdm;
        public String jysjc;
        public String zqdm;
        public String zqmc;
        public String rqbzjbl;
        public String rqll;
        public String drwtsl;
        public String krsl;
        public String dqrq;

        public CxlbBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must equal the read order in the Parcel constructor, since Parcel
            // stores values by position only.
            dest.writeString(this.jysdm);
            dest.writeString(this.jysjc);
            dest.writeString(this.zqdm);
            dest.writeString(this.zqmc);
            dest.writeString(this.rqbzjbl);
            dest.writeString(this.rqll);
            dest.writeString(this.drwtsl);
            dest.writeString(this.krsl);
            dest.writeString(this.dqrq);
        }

        protected CxlbBean(Parcel in) {
            this.jysdm = in.readString();
            this.jysjc = in.readString();
            this.zqdm = in.readString();
            this.zqmc = in.readString();
            this.rqbzjbl = in.readString();
            this.rqll = in.readString();
            this.drwtsl = in.readString();
            this.krsl = in.readString();
            this.dqrq = in.readString();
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
        super.writeToParcel(dest, flags);
        // A null cxlb is written as a null marker and read back as null rather than as an empty
        // list.
        dest.writeTypedList(this.cxlb);
    }

    public UPTradeKrqzqcxRsp() {
    }

    protected UPTradeKrqzqcxRsp(Parcel in) {
        super(in);
        this.cxlb = in.createTypedArrayList(CxlbBean.CREATOR);
    }

    public static final Parcelable.Creator<UPTradeKrqzqcxRsp> CREATOR = new Parcelable.Creator<UPTradeKrqzqcxRsp>() {
        @Override
        public UPTradeKrqzqcxRsp createFromParcel(Parcel source) {
            return new UPTradeKrqzqcxRsp(source);
        }

        @Override
        public UPTradeKrqzqcxRsp[] newArray(int size) {
            return new UPTradeKrqzqcxRsp[size];
        }
    };
}
