/*
 * Response for the hqzhlb call, holding two independent lists on top of the base response fields:
 * zhlb of ZhlbBean rows and gdlb of GdlbBean rows. The outer writeToParcel writes the base fields,
 * then zhlb, then gdlb, and each list entry writes its own strings through its nested
 * writeToParcel. Reading retraces that order through the nested CREATORs, so both sides must keep
 * the two lists in the same relative order.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UPTradeHqzhlbRsp extends UPTradeBaseRsp {

    public List<ZhlbBean> zhlb;

    public List<GdlbBean> gdlb;

    /**
     * Seven string fields, written and read in declaration order.
     */
    public static class ZhlbBean implements Parcelable {

        public String khdm;

        public String zjzh;

        public String zcbz;

        public String zcbzsm;

        public String xybz;

        public String zjzhzt;

        public String zjzhztsm;

        public ZhlbBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Any change to this sequence must be copied into the Parcel constructor below, or the
            // later fields read the wrong strings.
            dest.writeString(this.khdm);
            dest.writeString(this.zjzh);
            dest.writeString(this.zcbz);
            dest.writeString(this.zcbzsm);
            dest.writeString(this.xybz);
            dest.writeString(this.zjzhzt);
            dest.writeString(this.zjzhztsm);
        }

        protected ZhlbBean(Parcel in) {
            this.khdm = in.readString();
            this.zjzh = in.readString();
            this.zcbz = in.readString();
            this.zcbzsm = in.readString();
            this.xybz = in.readString();
            this.zjzhzt = in.readString();
            this.zjzhztsm = in.readString();
        }

        public static final Creator<ZhlbBean> CREATOR = new Creator<ZhlbBean>() {
            @Override
            public ZhlbBean createFromParcel(Parcel source) {
                return new ZhlbBean(source);
            }

            @Override
            public ZhlbBean[] newArray(int size) {
                return new ZhlbBean[size];
            }
        };
    }

    /**
     * Eight string fields. It repeats zcbz, zcbzsm and xybz from ZhlbBean but is a separate type
     * with its own CREATOR.
     */
    public static class GdlbBean implements Parcelable {

        public String jysdm;

        public String jysjc;

        public String gddm;

        public String zcbz;

        public String zcbzsm;

        public String xybz;

        public String gdzhzt;

        public String gdzhztsm;

        public GdlbBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The same order-matching rule as ZhlbBean applies: eight strings, jysdm through
            // gdzhztsm.
            dest.writeString(this.jysdm);
            dest.writeString(this.jysjc);
            dest.writeString(this.gddm);
            dest.writeString(this.zcbz);
            dest.writeString(this.zcbzsm);
            dest.writeString(this.xybz);
            dest.writeString(this.gdzhzt);
            dest.writeString(this.gdzhztsm);
        }

        protected GdlbBean(Parcel in) {
            this.jysdm = in.readString();
            this.jysjc = in.readString();
            this.gddm = in.readString();
            this.zcbz = in.readString();
            this.zcbzsm = in.readString();
            this.xybz = in.readString();
            this.gdzhzt = in.readString();
            this.gdzhztsm = in.readString();
        }

        public static final Creator<GdlbBean> CREATOR = new Creator<GdlbBean>() {
            @Override
            public GdlbBean createFromParcel(Parcel source) {
                return new GdlbBean(source);
            }

            @Override
            public GdlbBean[] newArray(int size) {
                return new GdlbBean[size];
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
        // zhlb comes before gdlb. Swapping them here or in the Parcel constructor would make each
        // list parse as the other bean type and misread the stream.
        dest.writeTypedList(this.zhlb);
        dest.writeTypedList(this.gdlb);
    }

    public UPTradeHqzhlbRsp() {
    }

    protected UPTradeHqzhlbRsp(Parcel in) {
        super(in);
        // Each list is rebuilt through its own bean's CREATOR, and a null list comes back as null.
        this.zhlb = in.createTypedArrayList(ZhlbBean.CREATOR);
        this.gdlb = in.createTypedArrayList(GdlbBean.CREATOR);
    }

    public static final Parcelable.Creator<UPTradeHqzhlbRsp> CREATOR = new Parcelable.Creator<UPTradeHqzhlbRsp>() {
        @Override
        public UPTradeHqzhlbRsp createFromParcel(Parcel source) {
            return new UPTradeHqzhlbRsp(source);
        }

        @Override
        public UPTradeHqzhlbRsp[] newArray(int size) {
            return new UPTradeHqzhlbRsp[size];
        }
    };
}
