/*
 * Response whose payload is htxx, a list of HtxxBean rows of three strings each, and which can be
 * passed through a Parcel. The base part is written and read before the list, and HtxxBean.CREATOR
 * rebuilds each row.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 委托撤单返回
 */
public class UPTradeWtcdRsp extends UPTradeBaseRsp {

    /**
     * Can hold several rows; a null list survives a Parcel round trip as null.
     */
    public List<HtxxBean> htxx;

    /**
     * Separate from UPTradeWtxdRsp.HtxxBean despite the same name; this one has only three fields.
     */
    public static class HtxxBean implements Parcelable {
        /**
         * 委托序号
         */
        public String wtxh;
        /**
         * 合同序号
         */
        public String htxh;
        /**
         * 返回信息
         */
        public String fhxx;

        public HtxxBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order wtxh, htxh, fhxx is the wire order and must match the Parcel constructor
            // below.
            dest.writeString(this.wtxh);
            dest.writeString(this.htxh);
            dest.writeString(this.fhxx);
        }

        protected HtxxBean(Parcel in) {
            this.wtxh = in.readString();
            this.htxh = in.readString();
            this.fhxx = in.readString();
        }

        public static final Creator<HtxxBean> CREATOR = new Creator<HtxxBean>() {
            @Override
            public HtxxBean createFromParcel(Parcel source) {
                return new HtxxBean(source);
            }

            @Override
            public HtxxBean[] newArray(int size) {
                return new HtxxBean[size];
            }
        };
    }

    public UPTradeWtcdRsp() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.htxx);
    }

    protected UPTradeWtcdRsp(Parcel in) {
        super(in);
        // Read after super(in), so the base part, which comes first in the Parcel, is consumed
        // first.
        this.htxx = in.createTypedArrayList(HtxxBean.CREATOR);
    }

    public static final Creator<UPTradeWtcdRsp> CREATOR = new Creator<UPTradeWtcdRsp>() {
        @Override
        public UPTradeWtcdRsp createFromParcel(Parcel source) {
            return new UPTradeWtcdRsp(source);
        }

        @Override
        public UPTradeWtcdRsp[] newArray(int size) {
            return new UPTradeWtcdRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
