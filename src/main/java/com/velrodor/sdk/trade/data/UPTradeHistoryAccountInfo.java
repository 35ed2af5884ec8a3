/*
 * Describes an account the user has traded with, kept as six strings that can be passed in a
 * Parcel and compared for identity. writeToParcel and the Parcel constructor both use the order
 * type, khbz, khbzlx, khxm, zjzh, khdm, and the two must stay in step. equals decides sameness
 * from only three of the six fields, so two records that differ just in khbz, khbzlx or khxm count
 * as the same account.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 历史交易过的账号信息
 *
 */
public class UPTradeHistoryAccountInfo implements Parcelable {

    /**
     * 交易类型
     */
    public String type;
    /**
     * 客户标志
     */
    public String khbz;

    /**
     * 客户标志类型
     */
    public String khbzlx;

    /**
     * 客户姓名
     */
    public String khxm;

    /**
     * 资金账号
     */
    public String zjzh;

    /**
     * 客户代码
     */
    public String khdm;

    public UPTradeHistoryAccountInfo() {
    }

    /**
     * The exact class check through getClass means a subclass instance is never equal to this one.
     * TextUtils.equals treats two nulls as equal, so two records whose type, khdm and zjzh are all
     * null match.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            Class entityCls = obj.getClass();
            if (UPTradeHistoryAccountInfo.class == entityCls) {
                if (this == obj) {
                    return true;
                } else {
                    UPTradeHistoryAccountInfo entity = (UPTradeHistoryAccountInfo) obj;
                    return TextUtils.equals(type, entity.type) && TextUtils.equals(khdm, entity.khdm) && TextUtils.equals(zjzh, entity.zjzh);
                }
            }
        }
        return false;
    }

    protected UPTradeHistoryAccountInfo(Parcel in) {
        type = in.readString();
        khbz = in.readString();
        khbzlx = in.readString();
        khxm = in.readString();
        zjzh = in.readString();
        khdm = in.readString();
    }

    public static final Creator<UPTradeHistoryAccountInfo> CREATOR = new Creator<UPTradeHistoryAccountInfo>() {
        @Override
        public UPTradeHistoryAccountInfo createFromParcel(Parcel in) {
            return new UPTradeHistoryAccountInfo(in);
        }

        @Override
        public UPTradeHistoryAccountInfo[] newArray(int size) {
            return new UPTradeHistoryAccountInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(khbz);
        dest.writeString(khbzlx);
        dest.writeString(khxm);
        dest.writeString(zjzh);
        dest.writeString(khdm);
    }

}
