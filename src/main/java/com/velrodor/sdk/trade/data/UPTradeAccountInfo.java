/*
 * Pairs a login request (head) with its login response (body) as one account record that can be
 * passed in a Parcel. Two records count as the same account when both heads hold equal khbz and
 * khbzlx values, and body plays no part in that test. Parceling writes head and then body, and the
 * Parcel constructor reads them back in that same order.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UPTradeAccountInfo implements Parcelable {
    public UPTradeLoginReq head;
    public UPTradeLoginRsp body;

    public UPTradeAccountInfo() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            Class<?> clazz = obj.getClass();
            if (UPTradeAccountInfo.class == clazz) {
                if (this == obj) {
                    return true;
                }
                UPTradeAccountInfo other = (UPTradeAccountInfo) obj;
                // A record whose head is null equals only itself, which the identity check above
                // handles. TextUtils.equals treats two null khbz values as equal, and it does the
                // same for two null khbzlx values.
                return head != null && other.head != null && TextUtils.equals(head.khbz, other.head.khbz) && TextUtils.equals(head.khbzlx, other.head.khbzlx);
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.head, flags);
        dest.writeParcelable(this.body, flags);
    }

    protected UPTradeAccountInfo(Parcel in) {
        this.head = in.readParcelable(UPTradeLoginReq.class.getClassLoader());
        this.body = in.readParcelable(UPTradeLoginRsp.class.getClassLoader());
    }

    public static final Creator<UPTradeAccountInfo> CREATOR = new Creator<UPTradeAccountInfo>() {
        @Override
        public UPTradeAccountInfo createFromParcel(Parcel source) {
            return new UPTradeAccountInfo(source);
        }

        @Override
        public UPTradeAccountInfo[] newArray(int size) {
            return new UPTradeAccountInfo[size];
        }
    };
}
