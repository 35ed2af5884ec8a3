/*
 * Response carrying a list of FhxxBean records, each holding the two Strings lhlsh and kzzlhxx,
 * along with the Parcelable support to move it through a Parcel. The outer writeToParcel and
 * Parcel constructor handle the base part first and the list second. Each element passes through
 * the nested CREATOR.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UPTradeZhywTsywlhRsp extends UPTradeBaseRsp {

    /**
     * A null list stays null after a Parcel round trip, and an empty list is read back as an empty
     * ArrayList.
     */
    public List<FhxxBean> fhxx;

    public static class FhxxBean implements Parcelable {

        public String lhlsh;
        public String kzzlhxx;

        /**
         * Writes lhlsh and then kzzlhxx; the Parcel constructor below must keep this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.lhlsh);
            dest.writeString(this.kzzlhxx);
        }

        public FhxxBean() {
        }

        protected FhxxBean(Parcel in) {
            this.lhlsh = in.readString();
            this.kzzlhxx = in.readString();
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

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.fhxx);
    }

    public UPTradeZhywTsywlhRsp() {
    }

    /**
     * The list is read only after super(in) has consumed the base part, the same order
     * writeToParcel uses.
     */
    protected UPTradeZhywTsywlhRsp(Parcel in) {
        super(in);
        this.fhxx = in.createTypedArrayList(FhxxBean.CREATOR);
    }

    public static final Creator<UPTradeZhywTsywlhRsp> CREATOR = new Creator<UPTradeZhywTsywlhRsp>() {
        @Override
        public UPTradeZhywTsywlhRsp createFromParcel(Parcel source) {
            return new UPTradeZhywTsywlhRsp(source);
        }

        @Override
        public UPTradeZhywTsywlhRsp[] newArray(int size) {
            return new UPTradeZhywTsywlhRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
