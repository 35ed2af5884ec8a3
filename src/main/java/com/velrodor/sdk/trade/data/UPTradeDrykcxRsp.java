/*
 * Response of the same-day balance query. It holds a list of rows, each with an amount and a
 * currency code kept as strings, so no number parsing happens here. The whole response can be
 * flattened into a Parcel: the parent's state goes first, then the row list.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 当日余额查询的响应数据
 *
 */
public class UPTradeDrykcxRsp extends UPTradeBaseRsp {
    /**
     * 余额查询列表
     */
    public List<CxlbBean> cxlb;

    public UPTradeDrykcxRsp() {
        super();
    }

    /**
     * 余额查询列表信息
     */
    public static class CxlbBean implements Parcelable {

        /**
         * 当日余款（可用资金）
         */
        public String dryk;
        /**
         * 货币代码
         */
        public String hbdm;

        public CxlbBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The amount goes first and the currency second; CxlbBean(Parcel) reads in the same
            // order, so the two must change together.
            dest.writeString(this.dryk);
            dest.writeString(this.hbdm);
        }

        protected CxlbBean(Parcel in) {
            this.dryk = in.readString();
            this.hbdm = in.readString();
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
        // Parent first, list second, matching the super(in) call and then createTypedArrayList in
        // the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.cxlb);
    }

    protected UPTradeDrykcxRsp(Parcel in) {
        super(in);
        // A null list, written as -1, comes back as null. An empty list comes back as an empty
        // ArrayList of CxlbBean.
        this.cxlb = in.createTypedArrayList(CxlbBean.CREATOR);
    }

    public static final Creator<UPTradeDrykcxRsp> CREATOR = new Creator<UPTradeDrykcxRsp>() {
        @Override
        public UPTradeDrykcxRsp createFromParcel(Parcel source) {
            return new UPTradeDrykcxRsp(source);
        }

        @Override
        public UPTradeDrykcxRsp[] newArray(int size) {
            return new UPTradeDrykcxRsp[size];
        }
    };
}
