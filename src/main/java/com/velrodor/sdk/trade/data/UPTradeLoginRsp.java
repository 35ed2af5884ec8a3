/*
 * Holds a trade login result as two lists of records and carries it across Android Parcels.
 * Writing puts the base response's fields first, then the dlxx list, then the gdlb list. The
 * protected constructor reads them back in that same order and rebuilds each list element through
 * its nested class's CREATOR. Every nested field is a String, so null values survive the round
 * trip unchanged. Nothing here checks the data: each class only defines how its fields are laid
 * out in a Parcel and restored from one.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 交易登录返回
 */
public class UPTradeLoginRsp extends UPTradeBaseRsp {

    /**
     * Rebuilt by createTypedArrayList with DlxxBean.CREATOR. Android's writeTypedList writes a
     * null list as a negative count, and createTypedArrayList turns that back into null, so a
     * missing list stays null rather than becoming empty.
     */
    public List<DlxxBean> dlxx;
    /**
     * Restored the same way as dlxx but with GdlbBean.CREATOR; it is always read second because
     * writeToParcel always writes it second.
     */
    public List<GdlbBean> gdlb;

    /**
     * Record of eleven String fields, flattened one after another in declaration order.
     */
    public static class GdlbBean implements Parcelable {

        public String jysdm;
        public String jysjc;
        public String gddm;
        public String xwh;
        public String zcbz;
        public String zcbzsm;
        public String zdbz;
        public String zdbzsm;
        public String jysy;
        public String qxbz;

        public String zhlb;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the wire format. GdlbBean(Parcel) reads in exactly this order,
            // so adding, removing or moving a field in only one place shifts every later value
            // into the wrong field without any error, since all of them are strings.
            dest.writeString(this.jysdm);
            dest.writeString(this.jysjc);
            dest.writeString(this.gddm);
            dest.writeString(this.xwh);
            dest.writeString(this.zcbz);
            dest.writeString(this.zcbzsm);
            dest.writeString(this.zdbz);
            dest.writeString(this.zdbzsm);
            dest.writeString(this.jysy);
            dest.writeString(this.qxbz);
            dest.writeString(this.zhlb);
        }

        /**
         * Eleven readString calls mirror the eleven writeString calls above one to one; the call
         * position is the only thing that ties each string to its field.
         */
        protected GdlbBean(Parcel in) {
            this.jysdm = in.readString();
            this.jysjc = in.readString();
            this.gddm = in.readString();
            this.xwh = in.readString();
            this.zcbz = in.readString();
            this.zcbzsm = in.readString();
            this.zdbz = in.readString();
            this.zdbzsm = in.readString();
            this.jysy = in.readString();
            this.qxbz = in.readString();
            this.zhlb = in.readString();
        }

        /**
         * Android looks this static field up by name. The outer response's constructor also passes
         * it to createTypedArrayList to rebuild each gdlb element.
         */
        public static final Parcelable.Creator<GdlbBean> CREATOR = new Creator<GdlbBean>() {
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

    /**
     * Login record of 27 String fields. The token refresh request in this package has fields with
     * the same names as several of them, such as token, utoken, khbz, khbzlx and yybdm.
     */
    public static class DlxxBean implements Parcelable {

        public String xtzt;
        public String xtztsm;
        public String token;
        public String khbz;
        public String khbzlx;
        public String khdm;
        public String khxm;
        public String zjzh;
        public String yszjzh;
        public String khsx;
        public String yybdm;
        public String fxts;
        public String zjdlrq;
        public String zjdlsj;
        public String zjdlzd;
        public String xtrq;
        public String wtrq;
        public String gtmc;
        public String yybjc;
        public String khqz;
        public String khfxcsnl;
        public String dlfhxx;
        public String yhdm;
        public String utoken;
        public String zytzz;
        public String sign;
        public String sdxbz;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Defines the layout that DlxxBean(Parcel) must mirror. With 27 string fields,
            // swapping one pair, such as token and utoken, would quietly exchange their values
            // instead of failing.
            dest.writeString(this.xtzt);
            dest.writeString(this.xtztsm);
            dest.writeString(this.token);
            dest.writeString(this.khbz);
            dest.writeString(this.khbzlx);
            dest.writeString(this.khdm);
            dest.writeString(this.khxm);
            dest.writeString(this.zjzh);
            dest.writeString(this.yszjzh);
            dest.writeString(this.khsx);
            dest.writeString(this.yybdm);
            dest.writeString(this.fxts);
            dest.writeString(this.zjdlrq);
            dest.writeString(this.zjdlsj);
            dest.writeString(this.zjdlzd);
            dest.writeString(this.xtrq);
            dest.writeString(this.wtrq);
            dest.writeString(this.gtmc);
            dest.writeString(this.yybjc);
            dest.writeString(this.khqz);
            dest.writeString(this.khfxcsnl);
            dest.writeString(this.dlfhxx);
            dest.writeString(this.yhdm);
            dest.writeString(this.utoken);
            dest.writeString(this.zytzz);
            dest.writeString(this.sign);
            dest.writeString(this.sdxbz);
        }

        /**
         * Lets code build an empty record in which every field starts as null.
         */
        public DlxxBean() {
        }

        /**
         * Reads line for line in the order writeToParcel writes; any edit to one list of calls has
         * to be repeated in the other.
         */
        protected DlxxBean(Parcel in) {
            this.xtzt = in.readString();
            this.xtztsm = in.readString();
            this.token = in.readString();
            this.khbz = in.readString();
            this.khbzlx = in.readString();
            this.khdm = in.readString();
            this.khxm = in.readString();
            this.zjzh = in.readString();
            this.yszjzh = in.readString();
            this.khsx = in.readString();
            this.yybdm = in.readString();
            this.fxts = in.readString();
            this.zjdlrq = in.readString();
            this.zjdlsj = in.readString();
            this.zjdlzd = in.readString();
            this.xtrq = in.readString();
            this.wtrq = in.readString();
            this.gtmc = in.readString();
            this.yybjc = in.readString();
            this.khqz = in.readString();
            this.khfxcsnl = in.readString();
            this.dlfhxx = in.readString();
            this.yhdm = in.readString();
            this.utoken = in.readString();
            this.zytzz = in.readString();
            this.sign = in.readString();
            this.sdxbz = in.readString();
        }

        /**
         * Used by the outer constructor's createTypedArrayList call to rebuild each dlxx element.
         */
        public static final Parcelable.Creator<DlxxBean> CREATOR = new Parcelable.Creator<DlxxBean>() {
            @Override
            public DlxxBean createFromParcel(Parcel source) {
                return new DlxxBean(source);
            }

            @Override
            public DlxxBean[] newArray(int size) {
                return new DlxxBean[size];
            }
        };
    }

    /**
     * Both lists start as null until they are filled in or read from a Parcel.
     */
    public UPTradeLoginRsp() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first so that super(in), which runs first in the Parcel constructor,
        // finds its data at the start of the parcel.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.dlxx);
        dest.writeTypedList(this.gdlb);
    }

    protected UPTradeLoginRsp(Parcel in) {
        super(in);
        // Runs only after super(in) has used up the base fields, which puts the read position at
        // the list the writer wrote next.
        this.dlxx = in.createTypedArrayList(DlxxBean.CREATOR);
        this.gdlb = in.createTypedArrayList(GdlbBean.CREATOR);
    }

    /**
     * Required by Parcelable to unparcel the outer response; it delegates to the protected
     * constructor.
     */
    public static final Parcelable.Creator<UPTradeLoginRsp> CREATOR = new Parcelable.Creator<UPTradeLoginRsp>() {
        @Override
        public UPTradeLoginRsp createFromParcel(Parcel source) {
            return new UPTradeLoginRsp(source);
        }

        @Override
        public UPTradeLoginRsp[] newArray(int size) {
            return new UPTradeLoginRsp[size];
        }
    };
}
