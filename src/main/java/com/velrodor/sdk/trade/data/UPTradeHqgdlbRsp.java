/*
 * Returns the shareholder list as GdlbBean rows taken from UPTradeLoginRsp, parcelled after the
 * base response fields. The constructor reads super(in) first and then rebuilds the list with that
 * bean's CREATOR, mirroring writeToParcel.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 获取股东列表
 *
 */
public class UPTradeHqgdlbRsp extends UPTradeBaseRsp {

    /**
     * The element type is UPTradeLoginRsp.GdlbBean, not the GdlbBean nested in UPTradeHqjjzhlbRsp,
     * so its CREATOR is the one used when reading.
     */
    public List<UPTradeLoginRsp.GdlbBean> gdlb;

    public UPTradeHqgdlbRsp() {
    }

    protected UPTradeHqgdlbRsp(Parcel in) {
        super(in);
        gdlb = in.createTypedArrayList(UPTradeLoginRsp.GdlbBean.CREATOR);
    }

    public static final Parcelable.Creator<UPTradeHqgdlbRsp> CREATOR = new Parcelable.Creator<UPTradeHqgdlbRsp>() {
        @Override
        public UPTradeHqgdlbRsp createFromParcel(Parcel in) {
            return new UPTradeHqgdlbRsp(in);
        }

        @Override
        public UPTradeHqgdlbRsp[] newArray(int size) {
            return new UPTradeHqgdlbRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(gdlb);
    }

}
