/*
 * Wraps the warning-information reply as the base response plus a list of FhxxBean rows, each a
 * group of five strings. writeToParcel writes the base fields through super before the list, and
 * the Parcel constructor reads them back in that order, so the two methods have to be edited
 * together. A null fhxx list survives the round trip as null rather than as an empty list, because
 * writeTypedList marks it with a length of -1.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * {@link UPTradeHqfxjsRsp} 警示信息响应数据
 *
 */
public class UPTradeHqfxjsRsp extends UPTradeBaseRsp {

    public List<FhxxBean> fhxx;

    public static class FhxxBean implements Parcelable {

        public String fxzt;
        public String fxxx;
        public String sfts;
        public String kzzbz;
        public String kzzqx;

        public FhxxBean() {
        }

        /**
         * Field order here matches writeToParcel: fxzt, fxxx, sfts, kzzbz, kzzqx. A mismatch would
         * shift each later string into the wrong field.
         */
        protected FhxxBean(Parcel in) {
            fxzt = in.readString();
            fxxx = in.readString();
            sfts = in.readString();
            kzzbz = in.readString();
            kzzqx = in.readString();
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
            dest.writeString(fxzt);
            dest.writeString(fxxx);
            dest.writeString(sfts);
            dest.writeString(kzzbz);
            dest.writeString(kzzqx);
        }

    }

    public UPTradeHqfxjsRsp() {
    }

    /**
     * super(in) must run first because the base fields come before the list in the parcel.
     */
    protected UPTradeHqfxjsRsp(Parcel in) {
        super(in);
        fhxx = in.createTypedArrayList(FhxxBean.CREATOR);
    }

    public static final Parcelable.Creator<UPTradeHqfxjsRsp> CREATOR = new Parcelable.Creator<UPTradeHqfxjsRsp>() {
        @Override
        public UPTradeHqfxjsRsp createFromParcel(Parcel in) {
            return new UPTradeHqfxjsRsp(in);
        }

        @Override
        public UPTradeHqfxjsRsp[] newArray(int size) {
            return new UPTradeHqfxjsRsp[size];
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
