/*
 * Converts CRM login and user-info responses into the library's UserRights and UserInfo2 models,
 * and parses yyyy-MM-dd strings with one shared formatter. toLoginInfo throws UPUserException for
 * a nonzero iRet. It stores token and refresh-token expiries as offsets from the server's
 * lSysTime, and decrypts sRD only when both the caller's key and the value are present. Null
 * responses map to null rather than to an exception.
 */
package com.velrodor.sdk.user.internal;

import android.text.TextUtils;

import com.velrodor.base.encrypt.CipherUtils;
import com.velrodor.user.model.UserInfo2;
import com.velrodor.user.model.UserRights;
import com.velrodor.taf.protocol.CRM.LoginRsp;
import com.velrodor.taf.protocol.CRM.RightInfo;
import com.velrodor.taf.protocol.CRM.UserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 响应包体转内部结构
 */
public class UserResponseMapper {

    /**
     * Locale.US keeps parsing independent of the device locale.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    static UserRights toLoginInfo(String key, LoginRsp rsp) throws UPUserException {
        // A null response yields null rather than an exception, so callers must check for it.
        if (rsp == null) {
            return null;
        }

        UserRights data = new UserRights();
        // The server's code and message are carried in the exception, and no partially filled
        // model is returned.
        if (rsp.iRet != 0) {
            throw new UPUserException(rsp.iRet, rsp.sMsg);
        }
        data.phone = rsp.sToken;
        data.email = rsp.sRefreshToken;
        data.expireTime = System.currentTimeMillis();
        // Stored as offsets from server time. For example, lTokenExpire 1000000 and lSysTime
        // 400000 store 600000.
        data.createTime = rsp.lTokenExpire - rsp.lSysTime;
        data.updateTime = rsp.lRefreshTokenExpire - rsp.lSysTime;

        if (rsp.stUserInfo != null) {
            data.token = rsp.stUserInfo.sUserName;
            data.uid = rsp.stUserInfo.sUserNo;
        }
        if (rsp.stRightInfo != null) {
            // Decrypts only when both key and sRD are non-empty. Otherwise nick keeps its default.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(rsp.stRightInfo.sRD)) {
                data.nick = CipherUtils.decrypt(key, rsp.stRightInfo.sRD);
            }

            data.extra = rsp.stRightInfo.sHqRights;

            RightInfo info = rsp.stRightInfo;
            data.setRightsFrom(info.stRights);
        }
        return data;
    }

    static UserInfo2 toUserInfo(UserInfo rsp) {
        if (rsp == null) {
            return null;
        }

        UserInfo2 data = new UserInfo2();
        data.userId = rsp.sUserNo;
        data.email = rsp.sMail;
        data.userName = rsp.sUserName;
        // The integer is stored as its decimal string, so 12345 becomes "12345".
        data.createDate = String.valueOf(rsp.iRegDate);
        if (rsp.stOpenInfo != null) {
            data.setOpenInfoFrom(rsp.stOpenInfo);
        }
        if (rsp.stExInfo != null) {
            data.name = rsp.stExInfo.sNickName;
            data.sex = rsp.stExInfo.sSex;
            data.stockAge = rsp.stExInfo.sStockAge;
            data.investType = rsp.stExInfo.sInvestType;
            data.province = rsp.stExInfo.sProvince;
            data.city = rsp.stExInfo.sCity;
            data.remarks = rsp.stExInfo.sRemkark;
            data.headPic = rsp.stExInfo.sHeadPicUrl;
        }
        data.hasPassword = rsp.bHasPassword;
        if (rsp.stActiveMobile != null) {
            data.phone = rsp.stActiveMobile.sEncriptMobile;
        }

        return data;
    }

    /**
     * The shared SimpleDateFormat is not thread-safe, so access to it is synchronized.
     */
    public static Date parseDate(String decodesEmail) throws ParseException {
        synchronized (dateFormat) {
            // Unparseable input throws ParseException to the caller. DateFormat.parse reads from
            // the start and can ignore trailing text.
            return dateFormat.parse(decodesEmail);
        }
    }
}
