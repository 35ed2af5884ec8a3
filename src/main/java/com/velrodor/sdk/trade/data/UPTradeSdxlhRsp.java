package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首单申请获取仓位流水号
 */
public class UPTradeSdxlhRsp extends UPTradeBaseRsp {

    public List<CxlbBean> cxlb;

    /**
     * Each row carries a single serial number, so the Parcel layout is one string.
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

        /**
         * Mirrors writeToParcel and must stay a single readString while only lhlsh is written.
         */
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
