/*
 * Carries the fund-account list reply as three lists on top of the base response: khlb holds
 * ZjzhBean rows, gdlb holds GdlbBean rows and zhlb holds ZhlbBean rows. writeToParcel writes the
 * base fields through super and then the lists in the order khlb, gdlb, zhlb. The Parcel
 * constructor reads back in exactly that order with each bean's CREATOR, so swapping two lists on
 * either side would decode one bean type as another. Each nested bean flattens its strings in a
 * fixed order that its own constructor repeats.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 获取基金账户列表响应数据
 *
 */
public class UPTradeHqjjzhlbRsp extends UPTradeBaseRsp {

    /**
     * Named khlb but typed as ZjzhBean, so it is read with ZjzhBean.CREATOR. Any of the three
     * lists can be null and comes back null after a parcel round trip.
     */
    public List<ZjzhBean> khlb;
    public List<GdlbBean> gdlb;
    public List<ZhlbBean> zhlb;

    public static class ZjzhBean implements Parcelable {

        public String khdm;
        public String zjzh;
        public String zcbz;
        public String zcbzsm;
        public String xybz;
        public String zjzhzt;
        public String zjzhztsm;

        public ZjzhBean() {
        }

        /**
         * Seven strings in the order khdm, zjzh, zcbz, zcbzsm, xybz, zjzhzt, zjzhztsm, the same as
         * writeToParcel.
         */
        protected ZjzhBean(Parcel in) {
            khdm = in.readString();
            zjzh = in.readString();
            zcbz = in.readString();
            zcbzsm = in.readString();
            xybz = in.readString();
            zjzhzt = in.readString();
            zjzhztsm = in.readString();
        }

        public static final Creator<ZjzhBean> CREATOR = new Creator<ZjzhBean>() {
            @Override
            public ZjzhBean createFromParcel(Parcel in) {
                return new ZjzhBean(in);
            }

            @Override
            public ZjzhBean[] newArray(int size) {
                return new ZjzhBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(khdm);
            parcel.writeString(zjzh);
            parcel.writeString(zcbz);
            parcel.writeString(zcbzsm);
            parcel.writeString(xybz);
            parcel.writeString(zjzhzt);
            parcel.writeString(zjzhztsm);
        }
    }

    /**
     * Separate from the UPTradeLoginRsp.GdlbBean used by UPTradeHqgdlbRsp. This one has its own
     * eight fields and CREATOR, so the two cannot be swapped when reading a parcel.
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

        /**
         * Eight strings read in the order jysdm, jysjc, gddm, zcbz, zcbzsm, xybz, gdzhzt,
         * gdzhztsm, matching writeToParcel.
         */
        protected GdlbBean(Parcel in) {
            jysdm = in.readString();
            jysjc = in.readString();
            gddm = in.readString();
            zcbz = in.readString();
            zcbzsm = in.readString();
            xybz = in.readString();
            gdzhzt = in.readString();
            gdzhztsm = in.readString();
        }

        public static final Creator<GdlbBean> CREATOR = new Creator<GdlbBean>() {
            @Override
            public GdlbBean createFromParcel(Parcel in) {
                return new GdlbBean(in);
            }

            @Override
            public GdlbBean[] newArray(int size) {
                return new GdlbBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(jysdm);
            parcel.writeString(jysjc);
            parcel.writeString(gddm);
            parcel.writeString(zcbz);
            parcel.writeString(zcbzsm);
            parcel.writeString(xybz);
            parcel.writeString(gdzhzt);
            parcel.writeString(gdzhztsm);
        }
    }

    /**
     * Has seven strings, and zjzh is the only field name it shares with ZjzhBean.
     */
    public static class ZhlbBean implements Parcelable {

        public String jjgsdm;
        public String jjgsmc;
        public String jjzh;
        public String jjjyzh;
        public String zjzh;
        public String jjzhzt;
        public String jjzhztmc;

        public ZhlbBean() {
        }

        /**
         * The read order jjgsdm, jjgsmc, jjzh, jjjyzh, zjzh, jjzhzt, jjzhztmc mirrors
         * writeToParcel; each value must be read at the same position it was written.
         */
        protected ZhlbBean(Parcel in) {
            jjgsdm = in.readString();
            jjgsmc = in.readString();
            jjzh = in.readString();
            jjjyzh = in.readString();
            zjzh = in.readString();
            jjzhzt = in.readString();
            jjzhztmc = in.readString();
        }

        public static final Creator<ZhlbBean> CREATOR = new Creator<ZhlbBean>() {
            @Override
            public ZhlbBean createFromParcel(Parcel in) {
                return new ZhlbBean(in);
            }

            @Override
            public ZhlbBean[] newArray(int size) {
                return new ZhlbBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(jjgsdm);
            parcel.writeString(jjgsmc);
            parcel.writeString(jjzh);
            parcel.writeString(jjjyzh);
            parcel.writeString(zjzh);
            parcel.writeString(jjzhzt);
            parcel.writeString(jjzhztmc);
        }
    }

    public UPTradeHqjjzhlbRsp() {
    }

    /**
     * super(in) runs first because the base fields come first in the parcel; the lists follow in
     * write order.
     */
    protected UPTradeHqjjzhlbRsp(Parcel in) {
        super(in);
        khlb = in.createTypedArrayList(ZjzhBean.CREATOR);
        gdlb = in.createTypedArrayList(GdlbBean.CREATOR);
        zhlb = in.createTypedArrayList(ZhlbBean.CREATOR);
    }

    public static final Parcelable.Creator<UPTradeHqjjzhlbRsp> CREATOR = new Parcelable.Creator<UPTradeHqjjzhlbRsp>() {
        @Override
        public UPTradeHqjjzhlbRsp createFromParcel(Parcel in) {
            return new UPTradeHqjjzhlbRsp(in);
        }

        @Override
        public UPTradeHqjjzhlbRsp[] newArray(int size) {
            return new UPTradeHqjjzhlbRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel flags are passed through to the base class. The lists are written with
     * writeTypedList, which calls each element's own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeTypedList(khlb);
        parcel.writeTypedList(gdlb);
        parcel.writeTypedList(zhlb);
    }

}
