/*
 * Holds a signed-in user's profile and rights, where rights maps each right ID to an end-date
 * string. The map is filled from a JSON array by parseRights or from Right objects by
 * setRightsFrom, and written back out by toRightsJson. hasRight and getRemainingDays read it, both
 * parsing the date with UserResponseMapper.parseDate and extending it by one day. The two
 * build*Signature methods pair a cipher text of a value and the current time with a digest of the
 * same. Parcel writing and reading share one fixed field order.
 */
package com.velrodor.user.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.velrodor.sdk.user.internal.UserResponseMapper;
import com.velrodor.taf.protocol.CRM.Right;

import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户权限包含的信息类<br/>
 * 若需要为本类提供权限信息，请调用
 * {@link #parseRights(String)}
 * 方法传入Json字符串来构建权限信息，或者直接访问{@link #rights}字段构造自己的权限信息<br/>
 * {@link #rights}的键为权限的ID，其值为该权限的有效期
 */
public class UserRights implements Parcelable {
    /**
     * 用户ID
     */
    public String uid;
    /**
     * 用户Token，用户身份的标记，有些接口需要提供该参数
     */
    public String token;
    /**
     * 用户昵称
     */
    public String nick;
    /**
     * 扩展类别
     */
    public String extra;

    /**
     * 用户拥有的权限<br/>
     * 用于保存每项权限及其权限有效期
     */
    public Map<String, String> rights;

    /**
     * 用户手机号
     */
    public String phone;
    /**
     * 用户邮箱
     */
    public String email;

    /**
     * 会员过期时间
     */
    public long expireTime;

    public long createTime;
    public long updateTime;

    public UserRights() {
    }

    /**
     * 返回指定权限剩余天数<br />
     * 需先设置好相应的权限信息，否则永远返回0
     *
     * @param id 权限的ID
     * @return 权限剩余天数
     */
    public int getRemainingDays(String id) {
        if (rights == null) {
            return 0;
        }

        String endDate = rights.get(id);
        if (endDate == null) {
            return 0;
        }

        // Both calendars start at now. endCal is then moved to the parsed end plus one day, so a
        // right stays valid for 24 hours past its parsed end.
        Calendar endCal = Calendar.getInstance();
        Calendar nowCal = Calendar.getInstance();
        try {
            endCal.setTime(UserResponseMapper.parseDate(endDate));
            endCal.add(Calendar.DAY_OF_YEAR, 1);
            if (endCal.after(nowCal)) {
                // Integer division drops partial days. With 2.5 days left before the added day,
                // the difference is 3.5 days and 3 is returned. With under 24 hours left in total,
                // the result is 0 even though hasRight still returns true.
                return (int) ((endCal.getTimeInMillis() - nowCal.getTimeInMillis()) / (24 * 60 * 60 * 1000));
            }
        } catch (ParseException e) {
        }
        // Reached for an expired right or for a date that fails to parse.
        return 0;
    }

    /**
     * 判断特定权限是否有效
     *
     * @param id 权限的ID
     * @return true若权限有效，否则为false
     */
    public boolean hasRight(String id) {
        if (rights == null) {
            return false;
        }

        String endDate = rights.get(id);
        if (endDate == null) {
            return false;
        }

        Calendar endCal = Calendar.getInstance();
        Calendar nowCal = Calendar.getInstance();
        try {
            endCal.setTime(UserResponseMapper.parseDate(endDate));
            // Uses the same one-day extension as getRemainingDays, so both methods agree on when a
            // right ends.
            endCal.add(Calendar.DAY_OF_YEAR, 1);
            if (endCal.after(nowCal)) {
                return true;
            }
        } catch (ParseException e) {
        }
        return false;
    }

    public String getToken() {
        return token;
    }

    /**
     * 根据Token构建签名
     *
     * @return 字符串数组中下标0为加密后的Token与时间戳，下标1为签名
     */
    public String[] buildTokenSignature() {
        com.velrodor.base.encrypt.KeyCipher des = new com.velrodor.base.encrypt.KeyCipher("CHANGEME");
        // A fresh timestamp on each call makes each result differ. Element 0 is KeyCipher.encrypt
        // of the token, an underscore and the time. Element 1 is the DigestUtil digest of the
        // token and time, with no underscore, followed by the same fixed string given to the
        // cipher.
        long time = System.currentTimeMillis();
        String signature = com.velrodor.base.encrypt.DigestUtil.digest(token + time + "CHANGEME");
        return new String[]{des.encrypt(token + "_" + time), signature};
    }

    /**
     * 根据用户ID构建签名
     *
     * @return 字符串数组中下标0为加密后的用户ID与时间戳，下标1为签名
     */
    public String[] buildUidSignature() {
        com.velrodor.base.encrypt.KeyCipher des = new com.velrodor.base.encrypt.KeyCipher("CHANGEME");
        // Same scheme as buildTokenSignature with uid in place of token; a null uid is
        // concatenated as the text null.
        long time = System.currentTimeMillis();
        return new String[]{des.encrypt(uid + "_" + time),
                com.velrodor.base.encrypt.DigestUtil.digest(uid + time + "CHANGEME")};
    }

    /**
     * 解析Json数组形式的权限信息，每项包含mid与end_date
     *
     * @param json 权限信息Json字符串
     */
    public void parseRights(String json) {
        // Null or empty input keeps the current rights.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            // Invalid JSON throws here, before the map is replaced, so the old rights stay. A
            // failure later in the loop leaves only the items read so far.
            JSONArray array = new JSONArray(json);
            this.rights = new HashMap<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // Items without mid are skipped. An item with mid but no end_date throws and ends
                // parsing. A repeated mid keeps its last end date.
                if (item.has("mid")) {
                    String mid = item.getString("mid");
                    String endDate = item.getString("end_date");
                    this.rights.put(mid, endDate);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将权限信息转换为Json数组字符串
     *
     * @return Json字符串，若无权限信息则为null
     */
    public String toRightsJson() {
        // An empty map gives []. Entry order follows HashMap iteration, and each item uses the mid
        // and end_date keys that parseRights reads.
        if (this.rights == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (Map.Entry<String, String> entry : this.rights.entrySet()) {
            JSONObject item = new JSONObject();
            try {
                item.put("mid", entry.getKey());
                item.put("end_date", entry.getValue());
                array.put(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array.toString();
    }

    public void setRightsFrom(Right[] rightList) {
        // A null or empty array keeps the current rights; otherwise the map is replaced, and a
        // later duplicate sMid wins.
        if (rightList != null && rightList.length > 0) {
            rights = new HashMap<>();
            for (int i = 0; i < rightList.length; i++) {
                Right right = rightList[i];
                rights.put(right.sMid, right.sEndTime);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.token);
        dest.writeString(this.nick);
        dest.writeString(this.extra);

        // Null rights are replaced on this object by an empty map, so rights is never null after
        // parceling. The count is written first so the reader knows how many key and value strings
        // follow.
        if (rights == null) {
            rights = new HashMap<>(0);
        }
        dest.writeInt(rights.size());
        for (Map.Entry<String, String> entry : rights.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeString(this.phone);
        dest.writeString(this.email);
        dest.writeLong(this.expireTime);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
    }

    /**
     * Reads fields in exactly the write order; rights always comes back as a map, empty if the
     * source had none.
     */
    protected UserRights(Parcel in) {
        this.uid = in.readString();
        this.token = in.readString();
        this.nick = in.readString();
        this.extra = in.readString();

        int size2 = in.readInt();
        this.rights = new HashMap<>(size2);
        for (int i = 0; i < size2; i++) {
            String key = in.readString();
            String value = in.readString();
            this.rights.put(key, value);
        }
        this.phone = in.readString();
        this.email = in.readString();
        this.expireTime = in.readLong();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
    }

    public static final Creator<UserRights> CREATOR = new Creator<UserRights>() {
        @Override
        public UserRights createFromParcel(Parcel source) {
            return new UserRights(source);
        }

        @Override
        public UserRights[] newArray(int size) {
            return new UserRights[size];
        }
    };
}
