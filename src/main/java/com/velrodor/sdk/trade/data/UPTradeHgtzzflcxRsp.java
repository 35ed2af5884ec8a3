/*
 * Holds the rows returned by a query as a list of CxlbBean so the whole response can travel
 * between components in an Android Parcel. writeToParcel lets the base response write its own
 * fields first and then appends the list, and the Parcel constructor reads in that same sequence,
 * calling super(in) before createTypedArrayList. Changing one side without the other puts every
 * later value into the wrong field. Each CxlbBean flattens its seven strings in one fixed order
 * that its own constructor reads back.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Response wrapper holding the query result list; cxlb is parceled after the base result list.
 */
public class UPTradeHgtzzflcxRsp extends UPTradeBaseRsp {

    /**
     * May be null: writeTypedList records a null list as a length of -1, and createTypedArrayList
     * then yields null, so readers must check before iterating.
     */
    public List<CxlbBean> cxlb;

    public UPTradeHgtzzflcxRsp() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.cxlb);
    }

    protected UPTradeHgtzzflcxRsp(Parcel in) {
        super(in);
        this.cxlb = in.createTypedArrayList(CxlbBean.CREATOR);
    }

    public static final Creator<UPTradeHgtzzflcxRsp> CREATOR = new Creator<UPTradeHgtzzflcxRsp>() {
        @Override
        public UPTradeHgtzzflcxRsp createFromParcel(Parcel source) {
            return new UPTradeHgtzzflcxRsp(source);
        }

        @Override
        public UPTradeHgtzzflcxRsp[] newArray(int size) {
            return new UPTradeHgtzzflcxRsp[size];
        }
    };

    public static class CxlbBean implements Parcelable {

        public String zqqx;
        public String zqqxsm;
        public String yxbz;
        public String yxbzsm;
        public String gddm;
        public String yxrq;
        public String pcrq;

        public CxlbBean() {
        }

        /**
         * Reads the strings in exactly the order writeToParcel writes them below; adding a field
         * means adding it at the same position in both methods.
         */
        protected CxlbBean(Parcel in) {
            zqqx = in.readString();
            zqqxsm = in.readString();
            yxbz = in.readString();
            yxbzsm = in.readString();
            gddm = in.readString();
            yxrq = in.readString();
            pcrq = in.readString();
        }

        public static final Creator<CxlbBean> CREATOR = new Creator<CxlbBean>() {
            @Override
            public CxlbBean createFromParcel(Parcel in) {
                return new CxlbBean(in);
            }

            @Override
            public CxlbBean[] newArray(int size) {
                return new CxlbBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(zqqx);
            parcel.writeString(zqqxsm);
            parcel.writeString(yxbz);
            parcel.writeString(yxbzsm);
            parcel.writeString(gddm);
            parcel.writeString(yxrq);
            parcel.writeString(pcrq);
        }
    }

}
