/*
 * Response whose payload is the fhxx list of FhxxBean rows, each made of four strings, and which
 * can be passed through a Parcel. writeToParcel writes the base response part first and the list
 * after it. The Parcel constructor reads them in that order and uses FhxxBean.CREATOR for every
 * row.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 系统交易日期时间返回
 */
public class UPTradeSystemRsp extends UPTradeBaseRsp {

    /**
     * 返回信息
     */
    public ArrayList<FhxxBean> fhxx;

    /**
     * A row of four strings. The day and time flags, trade_day and trade_time, are kept as strings
     * rather than booleans.
     */
    public static class FhxxBean implements Parcelable {
        /**
         * 日期<br>
         * 例子： 2017-01-02
         */
        public String data;
        /**
         * 星期 <br>
         * 例子： 一
         */
        public String time;
        /**
         * 是否交易日<br>
         * 例子： 0 否，1 是
         * <p>
         * OPT-是否交易日(0 否；1 是)
         */
        public String trade_day;
        /**
         * 是否交易时间<br>
         * 例子：0 否，1 是
         * <p>
         * OPT-交易时间（0 否；1 是）
         */
        public String trade_time;

        public FhxxBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Wire order is data, time, trade_day, trade_time; the Parcel constructor must read
            // them in this same order.
            dest.writeString(this.data);
            dest.writeString(this.time);
            dest.writeString(this.trade_day);
            dest.writeString(this.trade_time);
        }

        protected FhxxBean(Parcel in) {
            this.data = in.readString();
            this.time = in.readString();
            this.trade_day = in.readString();
            this.trade_time = in.readString();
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

    public UPTradeSystemRsp() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.fhxx);
    }

    protected UPTradeSystemRsp(Parcel in) {
        super(in);
        // createTypedArrayList builds an ArrayList, which matches the declared type of fhxx; a
        // null list written by the other side comes back as null.
        this.fhxx = in.createTypedArrayList(FhxxBean.CREATOR);
    }

    public static final Creator<UPTradeSystemRsp> CREATOR = new Creator<UPTradeSystemRsp>() {
        @Override
        public UPTradeSystemRsp createFromParcel(Parcel source) {
            return new UPTradeSystemRsp(source);
        }

        @Override
        public UPTradeSystemRsp[] newArray(int size) {
            return new UPTradeSystemRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
