/*
 * Response for the cccx query: the base result list followed by CclbBean rows, with each row
 * holding one security's figures as strings. Its Parcel form matches the other responses here,
 * with the base list first through super.writeToParcel and super(in), then cclb. describeContents
 * is inherited from the base class and returns 0.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UPTradeCccxRsp extends UPTradeBaseRsp {
    public List<CclbBean> cclb;

    /**
     * super(in) must run first because the base list sits at the front of the Parcel. Reading cclb
     * before it would decode the result entries as rows.
     */
    protected UPTradeCccxRsp(Parcel in) {
        super(in);
        this.cclb = in.createTypedArrayList(CclbBean.CREATOR);
    }

    public static final Creator<UPTradeCccxRsp> CREATOR = new Creator<UPTradeCccxRsp>() {
        @Override
        public UPTradeCccxRsp createFromParcel(Parcel source) {
            return new UPTradeCccxRsp(source);
        }

        @Override
        public UPTradeCccxRsp[] newArray(int size) {
            return new UPTradeCccxRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.cclb);
    }

    /**
     * One row of the cccx result, made of thirty string fields. Values that look numeric in the
     * sample, such as cbjg 7.32 or rqbzjbl 100%, stay strings. Callers must parse them, allow for
     * a percent sign, and expect the empty values the sample shows.
     */
    public static class CclbBean implements Parcelable {
        /**
         * dwc : 1
         * khdm :
         * zjzh :
         * jysdm : 2
         * gddm :
         * zqmc : 红日药业
         * zqdm : 300026
         * yybdm : 35
         * gpsz : 345
         * yk : 1306.35
         * ykbl : 27.40
         * ccsl : 5249400
         * kysl : 26247
         * cbjg : 7.32
         * dqjg : 9.83
         * jysjc : 深A
         * gfye : 5249400
         * gfssmmce :
         * ztmr : 0
         * ztmc : 5249400
         * dryk : 256325.00
         * cw :
         * drykbl : 5.23
         * zqlx : 2
         * ggsxkzc :
         * rqbzjbl : 100%
         * rqll :
         * drwtsl : 0
         * krsl : 0
         * dqrq : 20200129
         */

        public String dwc;
        public String khdm;
        public String zjzh;
        public String jysdm;
        public String gddm;
        public String zqmc;
        public String zqdm;
        public String yybdm;
        public String gpsz;
        public String yk;
        public String ykbl;
        public String ccsl;
        public String kysl;
        /**
         * A string here, whereas UPTradeCccbcxRsp.CclbBean keeps cbjg as a double; the same field
         * name does not mean the same Java type.
         */
        public String cbjg;
        public String dqjg;
        public String jysjc;
        public String gfye;
        public String gfssmmce;
        public String ztmr;
        public String ztmc;
        public String dryk;
        public String cw;
        public String drykbl;
        public String zqlx;
        public String ggsxkzc;
        public String rqbzjbl;
        public String rqll;
        public String drwtsl;
        public String krsl;
        public String dqrq;

        public CclbBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // All thirty fields are written with writeString in declaration order. The Parcel
            // constructor below reads them in that same order, so a new field must be added at the
            // same position in both.
            dest.writeString(this.dwc);
            dest.writeString(this.khdm);
            dest.writeString(this.zjzh);
            dest.writeString(this.jysdm);
            dest.writeString(this.gddm);
            dest.writeString(this.zqmc);
            dest.writeString(this.zqdm);
            dest.writeString(this.yybdm);
            dest.writeString(this.gpsz);
            dest.writeString(this.yk);
            dest.writeString(this.ykbl);
            dest.writeString(this.ccsl);
            dest.writeString(this.kysl);
            dest.writeString(this.cbjg);
            dest.writeString(this.dqjg);
            dest.writeString(this.jysjc);
            dest.writeString(this.gfye);
            dest.writeString(this.gfssmmce);
            dest.writeString(this.ztmr);
            dest.writeString(this.ztmc);
            dest.writeString(this.dryk);
            dest.writeString(this.cw);
            dest.writeString(this.drykbl);
            dest.writeString(this.zqlx);
            dest.writeString(this.ggsxkzc);
            dest.writeString(this.rqbzjbl);
            dest.writeString(this.rqll);
            dest.writeString(this.drwtsl);
            dest.writeString(this.krsl);
            dest.writeString(this.dqrq);
        }

        /**
         * Reads strings by position. A field read out of step leaves every later field holding its
         * neighbour's value, and no error is raised because every entry is a string.
         */
        protected CclbBean(Parcel in) {
            this.dwc = in.readString();
            this.khdm = in.readString();
            this.zjzh = in.readString();
            this.jysdm = in.readString();
            this.gddm = in.readString();
            this.zqmc = in.readString();
            this.zqdm = in.readString();
            this.yybdm = in.readString();
            this.gpsz = in.readString();
            this.yk = in.readString();
            this.ykbl = in.readString();
            this.ccsl = in.readString();
            this.kysl = in.readString();
            this.cbjg = in.readString();
            this.dqjg = in.readString();
            this.jysjc = in.readString();
            this.gfye = in.readString();
            this.gfssmmce = in.readString();
            this.ztmr = in.readString();
            this.ztmc = in.readString();
            this.dryk = in.readString();
            this.cw = in.readString();
            this.drykbl = in.readString();
            this.zqlx = in.readString();
            this.ggsxkzc = in.readString();
            this.rqbzjbl = in.readString();
            this.rqll = in.readString();
            this.drwtsl = in.readString();
            this.krsl = in.readString();
            this.dqrq = in.readString();
        }

        public static final Creator<CclbBean> CREATOR = new Creator<CclbBean>() {
            @Override
            public CclbBean createFromParcel(Parcel source) {
                return new CclbBean(source);
            }

            @Override
            public CclbBean[] newArray(int size) {
                return new CclbBean[size];
            }
        };
    }
}
