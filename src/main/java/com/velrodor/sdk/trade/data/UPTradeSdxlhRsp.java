/*
 * Response whose payload is a list of CxlbBean rows, each carrying a single string, and which can
 * be passed through a Parcel. The base response part is written and read before the list, and the
 * row CREATOR rebuilds each element.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首单申请获取仓位流水号
 */
public class UPTradeSdxlhRsp extends UPTradeBaseRsp {

    public List<CxlbBean> cxlb;

    public UPTradeSdxlhRsp() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.cxlb);
    }

    protected UPTradeSdxlhRsp(Parcel in) {
        super(in);
        // Read after super(in) to match the order used in writeToParcel; a null list written on
        // the other side comes back as null.
        this.cxlb = in.createTypedArrayList(CxlbBean.CREATOR);
    }

    public static final Creator<UPTradeSdxlhRsp> CREATOR = new Creator<UPTradeSdxlhRsp>() {
        @Override
        public UPTradeSdxlhRsp createFromParcel(Parcel source) {
            return new UPTradeSdxlhRsp(source);
        }

        @Override
        public UPTradeSdxlhRsp[] newArray(int size) {
            return new UPTradeSdxlhRsp[size];
        }
    };

    /**
     * Separate from the CxlbBean in UPTradeRqbdzqcxRsp despite the same name; its Parcel form is
     * the single string lhlsh.
     */
    public static class CxlbBean implements Parcelable {
        /**
         * 流水号
         */
        public String lhlsh;

        public CxlbBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.lhlsh);
        }

        protected CxlbBean(Parcel in) {
            this.lhlsh = in.readString();
        }

        public static final Creator<CxlbBean> CREATOR = new Creator<CxlbBean>() {
            @Override
            public CxlbBean createFromParcel(Parcel source) {
                return new CxlbBean(source);
            }

            @Override
            public CxlbBean[] newArray(int size) {
                return new CxlbBean[size];
            }
        };
    }
}
