/*
 * Builds the CRM request objects for login, token, password, SMS code, profile and avatar
 * operations. Each builder fills a request body and attaches device identity (channel, GUID and
 * IMEI). Secrets such as passwords, mobile numbers and SMS codes are encrypted with UPSM under the
 * key from SdkConfig.getPublicKey. Requests built from a CrmRequestFactory bound to "crm_login"
 * carry a ClientInfo from buildClientInfo. Requests constructed directly with "crm_proxy" carry a
 * Client from buildClient.
 */
package com.velrodor.sdk.user.internal;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.app.info.FileUtils;
import com.velrodor.base.encrypt.UPSM;
import com.velrodor.taf.TafConfig;
import com.velrodor.taf.protocol.CRM.Client;
import com.velrodor.taf.protocol.CRM.ClientInfo;
import com.velrodor.taf.protocol.CRM.ClientToken;
import com.velrodor.taf.protocol.CRM.CommonLogin;
import com.velrodor.taf.protocol.CRM.CommonLoginReq;
import com.velrodor.taf.protocol.CRM.CrmRequestFactory;
import com.velrodor.taf.protocol.CRM.ExInfo;
import com.velrodor.taf.protocol.CRM.MobileLoginReq;
import com.velrodor.taf.protocol.CRM.ModPassWordReq;
import com.velrodor.taf.protocol.CRM.ModPassWordRequest;
import com.velrodor.taf.protocol.CRM.OpenInfo;
import com.velrodor.taf.protocol.CRM.OpenLoginReq;
import com.velrodor.taf.protocol.CRM.RefreshTokenReq;
import com.velrodor.taf.protocol.CRM.SedCodeReq;
import com.velrodor.taf.protocol.CRM.UpdateExInfoRequest;
import com.velrodor.taf.protocol.CRM.UpdateExInfoReq;
import com.velrodor.taf.protocol.CRM.UpdateHeadUrlRequest;
import com.velrodor.taf.protocol.CRM.UpdateHeadUrlReq;
import com.velrodor.taf.util.ContextUtil;
import com.velrodor.taf.util.Log2;
import com.velrodor.user.model.UserInfo2;
import com.velrodor.util.codec.ImageTypeDetector;

import java.io.File;

/**
 * Stateless static helpers. Device identity and the public key are fetched on every call.
 */
class UserRequestBuilder {

    /**
     * 上传头像请求
     *
     * @param context 上下文
     * @param token token
     * @param path 文件路径
     * @return 网络请求
     */
    static UpdateHeadUrlRequest buildUpdateHeadUrlRequest(Context context, String token, String path) throws UPUserException {
        UpdateHeadUrlReq req = new UpdateHeadUrlReq();
        Client client = buildClient(context);
        req.sToken = token;
        req.stClientInfo = client;

        // Reads the whole file into memory before any size check.
        File file = new File(path);
        byte[] buffer = FileUtils.readBytes(context, file);
        // Files over 2097152 bytes (2 MiB) are passed to FileUtils.compress with that byte count
        // as its limit argument.
        if(buffer.length > 2097152L) {
            buffer = FileUtils.compress(context, buffer, 2097152L);
        }
        // The format is detected from the bytes themselves, not from the file name.
        req.sImageType = ImageTypeDetector.getImageFormat(buffer);
        req.stContent = buffer;
        // An undetected format or empty content fails with UPUserException(-90004), and no request
        // is returned.
        if(TextUtils.isEmpty(req.sImageType) || req.stContent.length <= 0) {
            throw new UPUserException(-90004);
        }

        return new UpdateHeadUrlRequest(context, "crm_proxy", req);
    }

    /**
     * 使用Token登录
     *
     * @param context 上下文
     * @param token 登录保存的Token
     * @param regType 登录类型
     * @return 请求
     */
    static CrmRequestFactory.GetUserModuleRequest buildTokenLoginRequest(Context context, String token, int regType) {
        // The stored token and its regType are sent with device identity to fetch the user module.
        ClientToken clientToken = new ClientToken(token, regType, buildClientInfo(context));
        CrmRequestFactory loginService = new CrmRequestFactory(context, "crm_login");
        return loginService.getUserModule(clientToken);
    }

    /**
     * Identity for crm_login requests: channel as sXua, then GUID and IMEI. Nothing is cached, so
     * each request reads current values.
     */
    private static ClientInfo buildClientInfo(Context context) {
        ClientInfo clientInfo = new ClientInfo();
        clientInfo.sXua = TafConfig.getChannel(context);
        clientInfo.sGuid = TafConfig.getGuidString(context);
        clientInfo.sImei = ContextUtil.getImei(context);
        return clientInfo;
    }

    /**
     * 修改密码请求
     *
     * @param context 上下文
     * @param token token
     * @param oldPassword 原密码
     * @param newPassword 新密码
     * @return 网络请求
     */
    static ModPassWordRequest buildModPasswordRequest(Context context, String token, String oldPassword, String newPassword) {
        ModPassWordReq req = new ModPassWordReq();

        req.sToken = token;
        // Both passwords are encrypted with the same key. The first getPublicKey call may trigger
        // the asset load.
        req.sEnOldPassWord = UPSM.encrypt(SdkConfig.getPublicKey(context), oldPassword, 0, true);
        req.sEnNewPassWord = UPSM.encrypt(SdkConfig.getPublicKey(context), newPassword, 0, true);
        req.stClientInfo = buildClient(context);

        // Goes through crm_proxy with a Client, unlike the login-service builders.
        return new ModPassWordRequest(context, "crm_proxy", req);
    }

    /**
     * 使用用户名密码登录
     *
     * @param context 上下文
     * @param userName 用户名
     * @param password 密码
     * @param mobile 手机号
     * @param email 邮箱
     * @return 请求
     */
    static CrmRequestFactory.CommonLoginRequest buildCommonLoginRequest(Context context, String userName, String password, String mobile, String email, int regType) {
        // Only the password is encrypted. The user name, mobile and email are sent as given, nulls
        // included.
        CommonLogin commonLogin = new CommonLogin();
        commonLogin.sEMail = email;
        commonLogin.sMobile = mobile;
        commonLogin.sUserName = userName;
        commonLogin.sEnPassWord = UPSM.encrypt(SdkConfig.getPublicKey(context), password, 0, true);

        CommonLoginReq req = new CommonLoginReq(commonLogin, regType, buildClientInfo(context));
        CrmRequestFactory loginService = new CrmRequestFactory(context, "crm_login");
        return loginService.commonLogin(req);
    }

    /**
     * 第三方登录
     *
     * @param context      上下文
     * @param platformName 第三方登录提供商名称, 如QQ
     * @param openId       第三方登录提供商分配的OpenId
     * @param unionId      第三方登录提供商分配的UnionId
     * @param userInfo     用户基础信息
     * @param regType      登录渠道类型
     * @return 请求
     */
    static CrmRequestFactory.OpenLoginRequest buildOpenLoginRequest(Context context, String platformName, String openId, String unionId, UserInfo2 userInfo, int regType) {
        OpenInfo openInfo = new OpenInfo(platformName, openId, unionId);

        ExInfo exInfo = new ExInfo();
        // With a null userInfo, the ExInfo is sent with only its constructor defaults.
        if (userInfo != null) {
            exInfo.sNickName = userInfo.name;
            exInfo.sSex = userInfo.sex;
            exInfo.sStockAge = userInfo.stockAge;
            exInfo.sProvince = userInfo.province;
            exInfo.sCity = userInfo.city;
            exInfo.sHeadPicUrl = userInfo.headPic;
            exInfo.sInvestType = userInfo.investType;
            exInfo.sRemkark = userInfo.remarks;
        }

        // The device id is sent as an integer channel. For example, "12345" gives 12345, while a
        // non-numeric or null id leaves it at 0.
        int channel = 0;
        try {
            channel = Integer.parseInt(TafConfig.getDeviceId(context));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        OpenLoginReq req = new OpenLoginReq(openInfo, regType, exInfo, buildClientInfo(context), channel);
        CrmRequestFactory loginService = new CrmRequestFactory(context, "crm_login");
        return loginService.openLogin(req);
    }

    /**
     * 刷新Token请求
     *
     * @param context 上下文
     * @param token token
     * @return 请求
     */
    static CrmRequestFactory.RefreshTokenRequest buildRefreshTokenRequest(Context context, String token, String refreshToken, int regType) {
        // Both tokens travel with the regType and fresh device identity.
        RefreshTokenReq req = new RefreshTokenReq(token, refreshToken, regType, buildClientInfo(context));
        CrmRequestFactory loginService = new CrmRequestFactory(context, "crm_login");
        return loginService.refreshToken(req);
    }

    /**
     * 构建Token请求
     *
     * @param context 上下文
     * @param token token
     * @return 网络请求
     */
    static CrmRequestFactory.GetUserInfoRequest buildTokenRequest(Context context, String token, int regType) {
        // Same inputs as buildTokenLoginRequest, but asks the login service for user info instead
        // of the user module.
        ClientToken clientToken = new ClientToken(token, regType, buildClientInfo(context));
        return new CrmRequestFactory(context, "crm_login").getUserInfo(clientToken);
    }

    /**
     * 获取验证码请求
     *
     * @param context      上下文
     * @param mobile       手机号
     * @return 请求
     */
    static CrmRequestFactory.SendCodeRequest buildPhoneLoginSmsCodeRequest(Context context, String mobile) {
        // The key is read once and reused for the encryption below.
        String sPublicKey = SdkConfig.getPublicKey(context);
        Log2.info("UPUser", "buildPhoneLoginSMSCodeRequest UPUserSDKConfig.sPublicKey: " + (sPublicKey == null ? "" : sPublicKey.length()));
        // Only the length of the mobile number is logged here.
        Log2.info("UPUser", "buildPhoneLoginSMSCodeRequest mobile length: " + (mobile == null ? "" : mobile.length()));

        SedCodeReq req = new SedCodeReq();
        // The mobile number is sent encrypted, never in plain form.
        req.sMobile = UPSM.encrypt(sPublicKey, mobile, 0, true);
        req.stClient = buildClientInfo(context);
        // Logs the encrypted mobile; the line above logs only its length.
        Log2.info("UPUser", "buildPhoneLoginSMSCodeRequest eMobile: " + req.sMobile);
        CrmRequestFactory loginService = new CrmRequestFactory(context, "crm_login");
        return loginService.sendCode(req);
    }

    /**
     * 修改用户扩展信息请求
     *
     * @param context 上下文
     * @param token token
     * @param nickName 昵称
     * @param sex 性别
     * @param remark 备注
     * @return 网络请求
     */
    static UpdateExInfoRequest buildUpdateExInfoRequest(Context context, String token, String nickName, String sex, String remark) {
        // Fields are sent as given, nulls included. No encryption applies to profile fields.
        UpdateExInfoReq req = new UpdateExInfoReq();
        req.sSex = sex;
        req.sNickName = nickName;
        req.sRemark = remark;
        req.sToken = token;
        req.stClientInfo = buildClient(context);
        return new UpdateExInfoRequest(context, "crm_proxy", req);
    }

    /**
     * 验证码登录
     *
     * @param context             上下文
     * @param mobile              手机号
     * @param code                验证码
     * @param codeId              验证码唯一id
     * @param regType             登录渠道
     * @param unencryptedPassword 密码
     * @return 请求
     */
    static CrmRequestFactory.MobileLoginRequest buildMobileLoginRequest(Context context, String mobile, String code, String codeId, int regType, String unencryptedPassword) {
        MobileLoginReq req = new MobileLoginReq();
        String sPublicKey = SdkConfig.getPublicKey(context);
        // The mobile number and SMS code are encrypted with the same key. codeId goes in plain
        // form so the server can match the code.
        req.sMobile = UPSM.encrypt(sPublicKey, mobile, 0, true);
        req.sCode = UPSM.encrypt(sPublicKey, code, 0, true);
        req.sCodeID = codeId;
        try {
            // A non-numeric or null device id leaves iRegChannel at the value MobileLoginReq was
            // created with.
            req.iRegChannel = Integer.parseInt(TafConfig.getDeviceId(context));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // regType goes into stClientType here, not into a separate registration field.
        req.stClientType = regType;
        req.stClient = buildClientInfo(context);
        // Encrypted the same way as the login passwords in the other builders.
        req.sEnPassWord = UPSM.encrypt(SdkConfig.getPublicKey(context), unencryptedPassword, 0, true);

        CrmRequestFactory loginService = new CrmRequestFactory(context, "crm_login");
        return loginService.mobileLogin(req);
    }

    /**
     * Same identity values as buildClientInfo, but in the Client type that crm_proxy requests
     * expect.
     */
    private static Client buildClient(Context context) {
        Client client = new Client();
        client.sXUA = TafConfig.getChannel(context);
        client.sGUID = TafConfig.getGuidString(context);
        client.sIMEI = ContextUtil.getImei(context);
        return client;
    }
}
