/*
 * Response holding a list of address entries, each an ip and a port kept as strings. The response
 * can be flattened into a Parcel: the parent's state is written first, then the list. Each entry
 * writes its two strings in a fixed order.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UPTradeEipRsp extends UPTradeBaseRsp {
    public List<IPBean> fhxx;

    public UPTradeEipRsp() {
        super();
    }

    public static class IPBean implements Parcelable {
        public String ip;
        public String port;

        public IPBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // ip comes before port, and IPBean(Parcel) reads in the same order. port stays a
            // string, so no number parsing or range check happens here.
            dest.writeString(this.ip);
            dest.writeString(this.port);
        }

        protected IPBean(Parcel in) {
            this.ip = in.readString();
            this.port = in.readString();
        }

        public static final Creator<IPBean> CREATOR = new Creator<IPBean>() {
            @Override
            public IPBean createFromParcel(Parcel source) {
                return new IPBean(source);
            }

            @Override
            public IPBean[] newArray(int size) {
                return new IPBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The parent part is already written above. A null fhxx is written as -1 and comes back
        // null; otherwise each entry follows its count.
        dest.writeTypedList(this.fhxx);
    }

    protected UPTradeEipRsp(Parcel in) {
        super(in);
        // Reads the list after super(in) has consumed the parent part, using IPBean.CREATOR for
        // each element.
        this.fhxx = in.createTypedArrayList(IPBean.CREATOR);
    }

    public static final Creator<UPTradeEipRsp> CREATOR = new Creator<UPTradeEipRsp>() {
        @Override
        public UPTradeEipRsp createFromParcel(Parcel source) {
            return new UPTradeEipRsp(source);
        }

        @Override
        public UPTradeEipRsp[] newArray(int size) {
            return new UPTradeEipRsp[size];
        }
    };
}
