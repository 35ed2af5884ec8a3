/*
 * Response of order placement: a list of result rows, each with two sequence numbers and a
 * message, all kept as strings. The response can be flattened into a Parcel: the parent's state
 * first, then the list. Each row writes its three strings in declaration order.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UPTradeGfzrWtxdRsp extends UPTradeBaseRsp {
    /**
     * 返回信息
     */
    public List<FhxxBean> fhxx;

    public UPTradeGfzrWtxdRsp() {
        super();
    }

    /**
     * 返回信息
     */
    public static class FhxxBean implements Parcelable {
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

        public FhxxBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // wtxh, htxh, then fhxx; FhxxBean(Parcel) reads in this order, so reordering one side
            // alone would swap values.
            dest.writeString(this.wtxh);
            dest.writeString(this.htxh);
            dest.writeString(this.fhxx);
        }

        protected FhxxBean(Parcel in) {
            this.wtxh = in.readString();
            this.htxh = in.readString();
            this.fhxx = in.readString();
        }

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
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent first, because the Parcel constructor calls super(in) before it reads the list.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.fhxx);
    }

    protected UPTradeGfzrWtxdRsp(Parcel in) {
        super(in);
        // A null list comes back null and an empty one comes back as an empty ArrayList; each row
        // is rebuilt by FhxxBean.CREATOR.
        this.fhxx = in.createTypedArrayList(FhxxBean.CREATOR);
    }

    public static final Creator<UPTradeGfzrWtxdRsp> CREATOR = new Creator<UPTradeGfzrWtxdRsp>() {
        @Override
        public UPTradeGfzrWtxdRsp createFromParcel(Parcel source) {
            return new UPTradeGfzrWtxdRsp(source);
        }

        @Override
        public UPTradeGfzrWtxdRsp[] newArray(int size) {
            return new UPTradeGfzrWtxdRsp[size];
        }
    };
}
