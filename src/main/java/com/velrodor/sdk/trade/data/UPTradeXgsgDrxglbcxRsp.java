/*
 * Holds the reply listing issues open for subscription: the fields of UPTradeBaseRsp followed by a
 * list of CxlbBean rows, carried across Android Parcels. writeToParcel has the base class write
 * its part first and then appends the list. The Parcel constructor mirrors this by calling
 * super(in) before rebuilding the list through CxlbBean.CREATOR. Each row writes and reads its own
 * fields in one fixed sequence, so a field added or moved must change on both sides at the same
 * position.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 申购查询(当日新股列表)的应答。
 */
public class UPTradeXgsgDrxglbcxRsp extends UPTradeBaseRsp {

    /** 新股申购查询结果列表 */
    public ArrayList<CxlbBean> cxlb;

    public UPTradeXgsgDrxglbcxRsp() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part must go first because the Parcel constructor calls super(in) before it
        // reads the list; swapping the order on either side shifts every later read.
        super.writeToParcel(dest, flags);
        // A null list is written as a length of -1 and comes back as null, so code reading cxlb
        // after unparcelling must allow for null as well as an empty list.
        dest.writeTypedList(cxlb);
    }

    protected UPTradeXgsgDrxglbcxRsp(Parcel in) {
        super(in);
        // createTypedArrayList reads the count written by writeTypedList and builds each row with
        // CxlbBean.CREATOR, so it must name the same row type that was written.
        this.cxlb = in.createTypedArrayList(CxlbBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by its name when unparcelling, so it must keep the
     * name CREATOR.
     */
    public static final Creator<UPTradeXgsgDrxglbcxRsp> CREATOR = new Creator<UPTradeXgsgDrxglbcxRsp>() {
        @Override
        public UPTradeXgsgDrxglbcxRsp createFromParcel(Parcel source) {
            return new UPTradeXgsgDrxglbcxRsp(source);
        }

        @Override
        public UPTradeXgsgDrxglbcxRsp[] newArray(int size) {
            return new UPTradeXgsgDrxglbcxRsp[size];
        }
    };

    /**
     * One row of the reply, with 22 public fields: 16 strings and 6 ints. The price sgjg is kept
     * as a String, while sgdw, sgzxsl, sgzdsl, sgrq, fxrq and sgsx are ints, and each needs the
     * matching Parcel call.
     */
    public static class CxlbBean implements Parcelable {
        /** 交易市场代码 */
        public String jysdm;
        /** 申购代码 */
        public String sgdm;
        public String zgdm;
        /** 证券类别 */
        public String zqlb;
        /** 申购单位 */
        public int sgdw;
        /** 申购名称 */
        public String sgdmmc;
        public String fxdj;
        /** 市场简称 */
        public String jysjc;
        public String fxgj;
        public String jsrq;
        public int sgsx;
        public String sgxx;
        public String gpsx;
        public int fxrq;
        /** 申购价格 */
        public String sgjg;
        /** 申购最小数量 */
        public int sgzxsl;
        /** 申购日期 */
        public int sgrq;
        /** 发行方式 */
        public String fxfs;
        public String wqsxylx;
        /** 申购最大委托数量 */
        public int sgzdsl;
        public String dwc;
        public String qxbz;


        public CxlbBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields go out in an order unlike their declaration: four strings first, then sgrq,
            // fxfs and five ints, then the remaining strings. The Parcel constructor must read in
            // exactly this order, using the matching int or string call at each slot.
            dest.writeString(this.jysdm);
            dest.writeString(this.sgdm);
            dest.writeString(this.sgdmmc);
            dest.writeString(this.sgjg);
            dest.writeInt(this.sgrq);
            dest.writeString(this.fxfs);
            dest.writeInt(this.fxrq);
            dest.writeInt(this.sgdw);
            dest.writeInt(this.sgsx);
            dest.writeInt(this.sgzdsl);
            dest.writeInt(this.sgzxsl);
            dest.writeString(this.zgdm);
            dest.writeString(this.jysjc);
            dest.writeString(this.sgxx);
            dest.writeString(this.fxdj);
            dest.writeString(this.fxgj);
            dest.writeString(this.jsrq);
            dest.writeString(this.dwc);
            dest.writeString(this.zqlb);
            dest.writeString(this.gpsx);
            dest.writeString(this.qxbz);
            dest.writeString(this.wqsxylx);
        }

        protected CxlbBean(Parcel in) {
            // Mirrors writeToParcel slot for slot. A string that was null when written reads back
            // as null, and an int that was never set reads back as 0.
            this.jysdm = in.readString();
            this.sgdm = in.readString();
            this.sgdmmc = in.readString();
            this.sgjg = in.readString();
            this.sgrq = in.readInt();
            this.fxfs = in.readString();
            this.fxrq = in.readInt();
            this.sgdw = in.readInt();
            this.sgsx = in.readInt();
            this.sgzdsl = in.readInt();
            this.sgzxsl = in.readInt();
            this.zgdm = in.readString();
            this.jysjc = in.readString();
            this.sgxx = in.readString();
            this.fxdj = in.readString();
            this.fxgj = in.readString();
            this.jsrq = in.readString();
            this.dwc = in.readString();
            this.zqlb = in.readString();
            this.gpsx = in.readString();
            this.qxbz = in.readString();
            this.wqsxylx = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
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

}
