/*
 * Response for the jyqxcx call with two lists after the base response fields: cxlb of six-string
 * CxlbBean rows and dlxx of single-string DlxxBean rows. The outer class writes the base part
 * first and then both lists. Its Parcel constructor reads them back in the same sequence using
 * each bean's CREATOR. Both beans carry a zytzz field, but they are distinct types and each reads
 * only its own layout.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UPTradeJyqxcxRsp extends UPTradeBaseRsp {

    public List<CxlbBean> cxlb;

    public List<DlxxBean> dlxx;

    /**
     * This row type is nested in this response. Other responses declare their own, separate
     * CxlbBean with a different field layout.
     */
    public static class CxlbBean implements Parcelable {

        public String zqlb;

        public String gpsx;

        public String qxbz;

        public String wqsxylx;

        public String xywbnr;

        public String zytzz;

        public CxlbBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Six strings in declaration order, matched one for one by the Parcel constructor.
            dest.writeString(this.zqlb);
            dest.writeString(this.gpsx);
            dest.writeString(this.qxbz);
            dest.writeString(this.wqsxylx);
            dest.writeString(this.xywbnr);
            dest.writeString(this.zytzz);
        }

        protected CxlbBean(Parcel in) {
            this.zqlb = in.readString();
            this.gpsx = in.readString();
            this.qxbz = in.readString();
            this.wqsxylx = in.readString();
            this.xywbnr = in.readString();
            this.zytzz = in.readString();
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

    /**
     * Holds only zytzz, so its Parcel form is a single string.
     */
    public static class DlxxBean implements Parcelable {

        public String zytzz;

        public DlxxBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.zytzz);
        }

        protected DlxxBean(Parcel in) {
            this.zytzz = in.readString();
        }

        public static final Creator<DlxxBean> CREATOR = new Creator<DlxxBean>() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // cxlb must come before dlxx both here and in the Parcel constructor. A null list
        // round-trips as null.
        dest.writeTypedList(this.cxlb);
        dest.writeTypedList(this.dlxx);
    }

    public UPTradeJyqxcxRsp() {
    }

    protected UPTradeJyqxcxRsp(Parcel in) {
        super(in);
        this.cxlb = in.createTypedArrayList(CxlbBean.CREATOR);
        this.dlxx = in.createTypedArrayList(DlxxBean.CREATOR);
    }

    public static final Parcelable.Creator<UPTradeJyqxcxRsp> CREATOR = new Parcelable.Creator<UPTradeJyqxcxRsp>() {
        @Override
        public UPTradeJyqxcxRsp createFromParcel(Parcel source) {
            return new UPTradeJyqxcxRsp(source);
        }

        @Override
        public UPTradeJyqxcxRsp[] newArray(int size) {
            return new UPTradeJyqxcxRsp[size];
        }
    };
}
