/*
 * Response to the tyrzlh request: the base response plus a list of FhxxBean records, each holding
 * one string. Writing puts the list into the Parcel after the base fields. The protected
 * constructor reads the base fields first and then rebuilds the list with FhxxBean.CREATOR.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UPTradePtywTyrzlhRsp extends UPTradeBaseRsp {

    /**
     * Null after the no-arg constructor. A null list round-trips as null and an empty list as
     * empty.
     */
    public List<FhxxBean> fhxx;

    public UPTradePtywTyrzlhRsp() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields so that it lines up with super(in) running first in the
        // Parcel constructor.
        dest.writeTypedList(this.fhxx);
    }

    protected UPTradePtywTyrzlhRsp(Parcel in) {
        super(in);
        // The element type's CREATOR decides how each record is read; FhxxBean reads a single
        // string.
        this.fhxx = in.createTypedArrayList(FhxxBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UPTradePtywTyrzlhRsp> CREATOR = new Parcelable.Creator<UPTradePtywTyrzlhRsp>() {
        @Override
        public UPTradePtywTyrzlhRsp createFromParcel(Parcel source) {
            return new UPTradePtywTyrzlhRsp(source);
        }

        @Override
        public UPTradePtywTyrzlhRsp[] newArray(int size) {
            return new UPTradePtywTyrzlhRsp[size];
        }
    };

    /**
     * Declared below the outer CREATOR. The outer constructor can still use FhxxBean.CREATOR
     * because a static nested class is initialised on first use, whatever its place in the file.
     */
    public static class FhxxBean implements Parcelable {

        public String fhm;

        public FhxxBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A single string per record, so its read and write order cannot drift apart.
            dest.writeString(this.fhm);
        }

        protected FhxxBean(Parcel in) {
            this.fhm = in.readString();
        }

        public static final Parcelable.Creator<FhxxBean> CREATOR = new Parcelable.Creator<FhxxBean>() {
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

}
