/*
 * Holds a response whose payload is a list of FhxxBean records, each a flat set of eighteen String
 * fields, and lets the whole response travel through an Android Parcel. writeToParcel lets the
 * base response write its part first and then writes the typed list. CREATOR and the Parcel
 * constructor read back in that same order, so the writing and reading sides must always be
 * changed together.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UPTradeZhywGrxxcxRsp extends UPTradeBaseRsp {

    /**
     * May be null. A null list is written as a null marker and read back as null, while an empty
     * list comes back as an empty ArrayList.
     */
    public List<FhxxBean> fhxx;

    public static class FhxxBean implements Parcelable {

        public String khdm;
        public String zjzh;
        public String yybdm;
        public String khxm;
        public String khxb;
        public String khbz;
        public String zjlb;
        public String zjmc;
        public String zjhm;
        public String sjhm;
        public String dhhm;
        public String txdz;
        public String yzbm;
        public String dzyx;
        public String glr;
        public String tgr;
        public String khmc;
        public String jgbz;

        /**
         * Writes all eighteen fields as Strings in declaration order, and null values come back as
         * null. A field added here must be read at the same position in the Parcel constructor, or
         * every later field shifts.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.khdm);
            dest.writeString(this.zjzh);
            dest.writeString(this.yybdm);
            dest.writeString(this.khxm);
            dest.writeString(this.khxb);
            dest.writeString(this.khbz);
            dest.writeString(this.zjlb);
            dest.writeString(this.zjmc);
            dest.writeString(this.zjhm);
            dest.writeString(this.sjhm);
            dest.writeString(this.dhhm);
            dest.writeString(this.txdz);
            dest.writeString(this.yzbm);
            dest.writeString(this.dzyx);
            dest.writeString(this.glr);
            dest.writeString(this.tgr);
            dest.writeString(this.khmc);
            dest.writeString(this.jgbz);
        }

        public FhxxBean() {
        }

        /**
         * Mirrors writeToParcel field for field. Reading one String too few or too many would
         * misalign all following values and the next list element as well.
         */
        protected FhxxBean(Parcel in) {
            this.khdm = in.readString();
            this.zjzh = in.readString();
            this.yybdm = in.readString();
            this.khxm = in.readString();
            this.khxb = in.readString();
            this.khbz = in.readString();
            this.zjlb = in.readString();
            this.zjmc = in.readString();
            this.zjhm = in.readString();
            this.sjhm = in.readString();
            this.dhhm = in.readString();
            this.txdz = in.readString();
            this.yzbm = in.readString();
            this.dzyx = in.readString();
            this.glr = in.readString();
            this.tgr = in.readString();
            this.khmc = in.readString();
            this.jgbz = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer class to rebuild each element of fhxx.
         */
        public static final Creator<FhxxBean> CREATOR = new Creator<FhxxBean>() {
            @Override
            public FhxxBean createFromParcel(Parcel source) {
                return new FhxxBean(source);
            }

            @Override
            public FhxxBean[] newArray(int size) {
                return new FhxxBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Base fields go first, then the list, matching the order in which the Parcel constructor
     * reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.fhxx);
    }

    public UPTradeZhywGrxxcxRsp() {
    }

    /**
     * super(in) must run before the list is read so the Parcel position sits past the base fields.
     */
    protected UPTradeZhywGrxxcxRsp(Parcel in) {
        super(in);
        this.fhxx = in.createTypedArrayList(FhxxBean.CREATOR);
    }

    public static final Creator<UPTradeZhywGrxxcxRsp> CREATOR = new Creator<UPTradeZhywGrxxcxRsp>() {
        @Override
        public UPTradeZhywGrxxcxRsp createFromParcel(Parcel source) {
            return new UPTradeZhywGrxxcxRsp(source);
        }

        @Override
        public UPTradeZhywGrxxcxRsp[] newArray(int size) {
            return new UPTradeZhywGrxxcxRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
