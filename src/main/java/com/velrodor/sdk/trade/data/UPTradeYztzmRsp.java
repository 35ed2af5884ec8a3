/*
 * Holds the reply to an account-business request: the base reply fields followed by a list of
 * FhxxBean entries, each carrying ywlsh, errcode and errmsg as strings, carried across Android
 * Parcels. The outer class writes and reads the base part before the list, through UPTradeBaseRsp
 * and super(in).
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 账户业务的应答。
 */
public class UPTradeYztzmRsp extends UPTradeBaseRsp {

    /** 返回信息 */
    public List<FhxxBean> fhxx;

    /**
     * Shares the field name ywlsh with UPTradeYztzmReq. It is a separate type from the FhxxBean in
     * UPTradeXytjRsp.
     */
    public static class FhxxBean implements Parcelable {
        /** 业务流水号 */
        public String ywlsh;
        /** 错误代码 */
        public String errcode;
        /** 错误信息 */
        public String errmsg;

        public FhxxBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parcel order is errcode, errmsg, ywlsh, not the declared order with ywlsh first.
            // The Parcel constructor must keep this order, because all three are strings and a
            // swap would put values into the wrong fields without any error.
            dest.writeString(this.errcode);
            dest.writeString(this.errmsg);
            dest.writeString(this.ywlsh);
        }

        protected FhxxBean(Parcel in) {
            this.errcode = in.readString();
            this.errmsg = in.readString();
            this.ywlsh = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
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
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.fhxx);
    }

    public UPTradeYztzmRsp() {
    }

    protected UPTradeYztzmRsp(Parcel in) {
        super(in);
        // super(in) must run before the list is read. A list written as null comes back as null.
        this.fhxx = in.createTypedArrayList(FhxxBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UPTradeYztzmRsp> CREATOR = new Creator<UPTradeYztzmRsp>() {
        @Override
        public UPTradeYztzmRsp createFromParcel(Parcel source) {
            return new UPTradeYztzmRsp(source);
        }

        @Override
        public UPTradeYztzmRsp[] newArray(int size) {
            return new UPTradeYztzmRsp[size];
        }
    };
}
