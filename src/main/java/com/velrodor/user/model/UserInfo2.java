/*
 * A basic user profile passed between components as a Parcelable. All string fields are written as
 * one string array in a fixed order and read back by index, followed by a byte for hasPassword.
 * The write order and the read indices must change together. openInfo keeps third-party bindings
 * as JSON text, either set directly or built by setOpenInfoFrom.
 */
package com.velrodor.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrodor.taf.protocol.CRM.OpenInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户基础资料
 */
public class UserInfo2 implements Parcelable {
    public String userId;
    /** 昵称 */
    public String name;
    public String sex;
    public String phone;
    public String email;
    public String birthday;
    public String stockAge;
    public String investType;
    public String province;
    public String city;
    public String remarks;
    public String createDate;
    public String headPic;
    /** 账号名 */
    public String userName;
    public boolean hasPassword;
    /** 第三方登录信息, Json数组(plat/openId/unionId) */
    private String openInfo;

    public UserInfo2() {
    }

    public String getOpenInfo() {
        return openInfo;
    }

    public void setOpenInfo(String openInfo) {
        this.openInfo = openInfo;
    }

    public void setOpenInfoFrom(OpenInfo[] infos) {
        // Each binding becomes one object such as {"plat":…, "openId":…, "unionId":…}; two
        // bindings yield a two-element array.
        JSONArray array = new JSONArray();
        try {
            for (OpenInfo info : infos) {
                array.put(new JSONObject().put("plat", info.sThirdPlat).put("openId", info.sOpenID).put("unionId", info.sUionID));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        openInfo = array.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Index 0 is userId and index 14 is openInfo; null strings are allowed.
        dest.writeStringArray(new String[]{userId, name, sex, phone, email, birthday, stockAge, investType,
                province, city, remarks, createDate, headPic, userName, openInfo});
        // The boolean travels as one byte: 1 for true, 0 for false.
        dest.writeByte(hasPassword ? (byte) 1 : (byte) 0);
    }

    protected UserInfo2(Parcel in) {
        // The indices mirror the order in writeToParcel; a new field must be appended at the same
        // position in both.
        String[] v = in.createStringArray();
        userId = v[0];
        name = v[1];
        sex = v[2];
        phone = v[3];
        email = v[4];
        birthday = v[5];
        stockAge = v[6];
        investType = v[7];
        province = v[8];
        city = v[9];
        remarks = v[10];
        createDate = v[11];
        headPic = v[12];
        userName = v[13];
        openInfo = v[14];
        // Read after the array because it was written after it.
        hasPassword = in.readByte() != 0;
    }

    /**
     * Parcelable requires this public static CREATOR to rebuild instances.
     */
    public static final Creator<UserInfo2> CREATOR = new Creator<UserInfo2>() {
        @Override
        public UserInfo2 createFromParcel(Parcel source) {
            return new UserInfo2(source);
        }

        @Override
        public UserInfo2[] newArray(int size) {
            return new UserInfo2[size];
        }
    };
}
