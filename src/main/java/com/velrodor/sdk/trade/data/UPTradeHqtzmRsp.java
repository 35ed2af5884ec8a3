/*
 * Wraps the reply for the hqtzm path as the base response followed by a list of FhxxBean rows,
 * each holding errcode, errmsg, tzm and ywlsh strings. The outer writeToParcel lets the base class
 * write first and then appends the list. The Parcel constructor reads in the same sequence,
 * calling super(in) before rebuilding the rows with FhxxBean.CREATOR.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UPTradeHqtzmRsp extends UPTradeBaseRsp {

    /**
     * A null list survives a parcel round trip as null, not as an empty list.
     */
    public List<FhxxBean> fhxx;

    /**
     * Four strings flattened in the order errcode, errmsg, tzm, ywlsh by both writeToParcel and
     * the Parcel constructor. ywlsh has the same name as a field in UPTradeHqtzmReq.
     */
    public static class FhxxBean implements Parcelable {

        public String errcode;
        public String errmsg;
        public String tzm;
        public String ywlsh;

        public FhxxBean() {
        }

        protected FhxxBean(Parcel in) {
            errcode = in.readString();
            errmsg = in.readString();
            tzm = in.readString();
            ywlsh = in.readString();
        }

        public static final Creator<FhxxBean> CREATOR = new Creator<FhxxBean>() {
            @Override
            public FhxxBean createFromParcel(Parcel in) {
                return new FhxxBean(in);
            }

            @Override
            public FhxxBean[] newArray(int size) {
                return new FhxxBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(errcode);
            dest.writeString(errmsg);
            dest.writeString(tzm);
            dest.writeString(ywlsh);
        }

    }

    public UPTradeHqtzmRsp() {
    }

    protected UPTradeHqtzmRsp(Parcel in) {
        super(in);
        fhxx = in.createTypedArrayList(FhxxBean.CREATOR);
    }

    public static final Parcelable.Creator<UPTradeHqtzmRsp> CREATOR = new Parcelable.Creator<UPTradeHqtzmRsp>() {
        @Override
        public UPTradeHqtzmRsp createFromParcel(Parcel in) {
            return new UPTradeHqtzmRsp(in);
        }

        @Override
        public UPTradeHqtzmRsp[] newArray(int size) {
            return new UPTradeHqtzmRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(fhxx);
    }

}
