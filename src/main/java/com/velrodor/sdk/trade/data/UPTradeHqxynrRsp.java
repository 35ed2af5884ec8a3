/*
 * Carries the hqxynr response: the base response fields plus a list of FhxxBean rows, each holding
 * six strings. The outer object and each row flatten into an Android Parcel and are rebuilt from
 * it. The write methods and the Parcel constructors must handle the same fields in the same order,
 * because a Parcel records values by position and not by name.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UPTradeHqxynrRsp extends UPTradeBaseRsp {

    public List<FhxxBean> fhxx;

    /**
     * One returned row. Every field is a String, so a null field is written as null and read back
     * as null.
     */
    public static class FhxxBean implements Parcelable {
        public String errcode;
        public String errmsg;
        public String ywlsh;
        public String xybh;
        public String xymc;
        public String xynr;

        public FhxxBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is errcode, errmsg, ywlsh, xybh, xymc, xynr, and the Parcel constructor
            // below reads them in exactly this order.
            dest.writeString(this.errcode);
            dest.writeString(this.errmsg);
            dest.writeString(this.ywlsh);
            dest.writeString(this.xybh);
            dest.writeString(this.xymc);
            dest.writeString(this.xynr);
        }

        protected FhxxBean(Parcel in) {
            this.errcode = in.readString();
            this.errmsg = in.readString();
            this.ywlsh = in.readString();
            this.xybh = in.readString();
            this.xymc = in.readString();
            this.xynr = in.readString();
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
        // The base fields go first, then the list. The Parcel constructor mirrors this by calling
        // super(in) before it reads fhxx.
        super.writeToParcel(dest, flags);
        // A null fhxx is written as a null marker and comes back as null, not as an empty list.
        dest.writeTypedList(this.fhxx);
    }

    public UPTradeHqxynrRsp() {
    }

    protected UPTradeHqxynrRsp(Parcel in) {
        super(in);
        this.fhxx = in.createTypedArrayList(FhxxBean.CREATOR);
    }

    public static final Parcelable.Creator<UPTradeHqxynrRsp> CREATOR = new Parcelable.Creator<UPTradeHqxynrRsp>() {
        @Override
        public UPTradeHqxynrRsp createFromParcel(Parcel source) {
            return new UPTradeHqxynrRsp(source);
        }

        @Override
        public UPTradeHqxynrRsp[] newArray(int size) {
            return new UPTradeHqxynrRsp[size];
        }
    };
}
