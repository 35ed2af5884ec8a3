/*
 * Result of a token refresh: a list of GxjgBean rows, each holding a token string and a utoken
 * string, carried across Android Parcels. Writing puts the base response first and the list after
 * it. The protected constructor reads them back in that order, rebuilding each row with
 * GxjgBean.CREATOR.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 交易Token刷新返回
 */
public class UPTradeRefreshTokenRsp extends UPTradeBaseRsp {

    /**
     * Null until it is filled in or read. A null list comes back as null and an empty list comes
     * back empty, so a reader taking the first row must check both cases.
     */
    public List<GxjgBean> gxjg;

    public static class GxjgBean implements Parcelable {

        public String token;
        public String utoken;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // token is written before utoken, and GxjgBean(Parcel) reads them in that order; since
            // both are strings, a swap would go undetected.
            dest.writeString(this.token);
            dest.writeString(this.utoken);
        }

        public GxjgBean() {
        }

        protected GxjgBean(Parcel in) {
            this.token = in.readString();
            this.utoken = in.readString();
        }

        public static final Parcelable.Creator<GxjgBean> CREATOR = new Parcelable.Creator<GxjgBean>() {
            @Override
            public GxjgBean createFromParcel(Parcel source) {
                return new GxjgBean(source);
            }

            @Override
            public GxjgBean[] newArray(int size) {
                return new GxjgBean[size];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields are written first to match super(in) running first in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.gxjg);
    }

    public UPTradeRefreshTokenRsp() {
    }

    protected UPTradeRefreshTokenRsp(Parcel in) {
        super(in);
        // Each row is rebuilt with GxjgBean.CREATOR after the base fields have been read.
        this.gxjg = in.createTypedArrayList(GxjgBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UPTradeRefreshTokenRsp> CREATOR = new Parcelable.Creator<UPTradeRefreshTokenRsp>() {
        @Override
        public UPTradeRefreshTokenRsp createFromParcel(Parcel source) {
            return new UPTradeRefreshTokenRsp(source);
        }

        @Override
        public UPTradeRefreshTokenRsp[] newArray(int size) {
            return new UPTradeRefreshTokenRsp[size];
        }
    };
}
