/*
 * Holds the result list that every trade response shares and reads the outcome from its first
 * entry. getResultCode and getResultMessage both return an empty string when the list is null or
 * empty. isSuccess compares that code with the success constant. Subclasses write this list to a
 * Parcel first and read it first through super(in), then add their own data after it.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UPTradeBaseRsp implements Parcelable {
    /**
     * 交易返回码：成功
     */
    public static final String TRADE_REQUEST_SUCCESS_CODE = "MP1B000000";
    /**
     * 交易返回码：token过期
     */
    public static final String TRADE_REQUEST_TOKEN_EXPIRE_CODE = "MT0B000004";
    /**
     * 交易返回码：密码错误
     */
    public static final String TRADE_REQUEST_PASSWORD_ERROR_CODE = "MT1B999997";

    private List<CljgBean> cljg;

    public UPTradeBaseRsp() {
    }

    /**
     * 获取状态码
     *
     * @return 状态码
     */
    public String getResultCode() {
        // Only the first entry counts, and any later entries are ignored. A null or empty list
        // yields "", and "" never matches the success code.
        CljgBean result = cljg != null && !cljg.isEmpty() ? cljg.get(0) : null;
        return result != null ? result.code : "";
    }

    /**
     * 获取返回信息
     *
     * @return 返回信息
     */
    public String getResultMessage() {
        CljgBean result = cljg != null && !cljg.isEmpty() ? cljg.get(0) : null;
        return result != null ? result.message : "";
    }

    public boolean isSuccess() {
        // Case is ignored, so a code of "mp1b000000" also counts as success. The constant is the
        // receiver, so a null code gives false rather than throwing.
        return TRADE_REQUEST_SUCCESS_CODE.equalsIgnoreCase(getResultCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.cljg);
    }

    protected UPTradeBaseRsp(Parcel in) {
        this.cljg = in.createTypedArrayList(CljgBean.CREATOR);
    }

    public static class CljgBean implements Parcelable {
        private String code;
        private String message;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.message);
        }

        protected CljgBean(Parcel in) {
            this.code = in.readString();
            this.message = in.readString();
        }

        public static final Parcelable.Creator<CljgBean> CREATOR = new Parcelable.Creator<CljgBean>() {
            @Override
            public CljgBean createFromParcel(Parcel source) {
                return new CljgBean(source);
            }

            @Override
            public CljgBean[] newArray(int size) {
                return new CljgBean[size];
            }
        };
    }
}
