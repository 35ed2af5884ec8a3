/*
 * Response whose payload is a list of RzjgBean records, each holding one String rzxx.
 * writeToParcel puts the base part before the typed list, and the Parcel constructor reads them
 * back in that order, rebuilding each record with the nested CREATOR.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UPTradeZwrzActionRsp extends UPTradeBaseRsp {

    public static class RzjgBean implements Parcelable {

        public String rzxx;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The single field is written alone, so the Parcel constructor reads exactly one
            // String back.
            dest.writeString(this.rzxx);
        }

        public RzjgBean() {
        }

        protected RzjgBean(Parcel in) {
            this.rzxx = in.readString();
        }

        public static final Creator<RzjgBean> CREATOR = new Creator<RzjgBean>() {
            @Override
            public RzjgBean createFromParcel(Parcel source) {
                return new RzjgBean(source);
            }

            @Override
            public RzjgBean[] newArray(int size) {
                return new RzjgBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * May be null. A null list survives a Parcel round trip as null, and an empty one returns as
     * an empty ArrayList.
     */
    public List<RzjgBean> rzjg;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.rzjg);
    }

    public UPTradeZwrzActionRsp() {
    }

    protected UPTradeZwrzActionRsp(Parcel in) {
        // super(in) comes first so the base part is consumed before the list is read.
        super(in);
        this.rzjg = in.createTypedArrayList(RzjgBean.CREATOR);
    }

    public static final Creator<UPTradeZwrzActionRsp> CREATOR = new Creator<UPTradeZwrzActionRsp>() {
        @Override
        public UPTradeZwrzActionRsp createFromParcel(Parcel source) {
            return new UPTradeZwrzActionRsp(source);
        }

        @Override
        public UPTradeZwrzActionRsp[] newArray(int size) {
            return new UPTradeZwrzActionRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
