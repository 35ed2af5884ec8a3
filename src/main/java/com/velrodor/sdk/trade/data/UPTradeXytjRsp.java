/*
 * Holds the reply to an agreement submission: the base reply fields followed by a list of FhxxBean
 * entries, each a code and a status string, carried across Android Parcels. The outer
 * writeToParcel and Parcel constructor handle the base part before the list. Each FhxxBean writes
 * and reads code and then ztsm.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 协议提交的应答。
 */
public class UPTradeXytjRsp extends UPTradeBaseRsp {

    /** 返回信息 */
    public List<FhxxBean> fhxx;

    /**
     * A distinct type from the FhxxBean nested in UPTradeYztzmRsp, which has different fields and
     * a different parcel layout, so the two cannot be swapped.
     */
    public static class FhxxBean implements Parcelable {
        /** 返回代码 */
        public String code;
        /** 状态说明 */
        public String ztsm;

        public FhxxBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.ztsm);
        }

        protected FhxxBean(Parcel in) {
            this.code = in.readString();
            this.ztsm = in.readString();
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

    public UPTradeXytjRsp() {
    }

    protected UPTradeXytjRsp(Parcel in) {
        super(in);
        // The list is read only after super(in) has consumed the base fields. A list written as
        // null comes back as null, not empty.
        this.fhxx = in.createTypedArrayList(FhxxBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UPTradeXytjRsp> CREATOR = new Creator<UPTradeXytjRsp>() {
        @Override
        public UPTradeXytjRsp createFromParcel(Parcel source) {
            return new UPTradeXytjRsp(source);
        }

        @Override
        public UPTradeXytjRsp[] newArray(int size) {
            return new UPTradeXytjRsp[size];
        }
    };
}
