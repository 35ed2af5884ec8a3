/*
 * Response to the buy/sell-point query: a list of CxlbBean rows, each holding a trade date, a type
 * string and two doubles, carried across Android Parcels. Writing sends the base response first
 * and the row list after it. The protected constructor reads them in that order and rebuilds each
 * row with CxlbBean.CREATOR.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 买卖点查询返回对象
 */
public class UPTradeMmdcxRsp extends UPTradeBaseRsp {

    /**
     * Null after the no-arg constructor. A null list is written as a null marker and read back as
     * null, and an empty list comes back empty.
     */
    public List<CxlbBean> cxlb;

    public static class CxlbBean implements Parcelable {

        /**
         * 成交日期
         */
        public int cjrq;
        /**
         * 买卖类别
         */
        public String mmlb;
        /**
         * cjbjj and cjsjj are primitive doubles, so a row that never set them carries 0.0.
         */
        public double cjbjj;
        public double cjsjj;

        public CxlbBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Types are mixed here, so the sequence int, string, double, double has to be repeated
            // exactly by CxlbBean(Parcel); a wrong type at any position shifts all later reads.
            dest.writeInt(this.cjrq);
            dest.writeString(this.mmlb);
            dest.writeDouble(this.cjbjj);
            dest.writeDouble(this.cjsjj);
        }

        protected CxlbBean(Parcel in) {
            this.cjrq = in.readInt();
            this.mmlb = in.readString();
            this.cjbjj = in.readDouble();
            this.cjsjj = in.readDouble();
        }

        public static final Parcelable.Creator<CxlbBean> CREATOR = new Parcelable.Creator<CxlbBean>() {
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
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields are written before the list, matching super(in) running first in the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.cxlb);
    }

    public UPTradeMmdcxRsp() {
    }

    protected UPTradeMmdcxRsp(Parcel in) {
        super(in);
        // Each element is rebuilt with CxlbBean.CREATOR after the base fields have been read.
        this.cxlb = in.createTypedArrayList(CxlbBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UPTradeMmdcxRsp> CREATOR = new Parcelable.Creator<UPTradeMmdcxRsp>() {
        @Override
        public UPTradeMmdcxRsp createFromParcel(Parcel source) {
            return new UPTradeMmdcxRsp(source);
        }

        @Override
        public UPTradeMmdcxRsp[] newArray(int size) {
            return new UPTradeMmdcxRsp[size];
        }
    };
}
