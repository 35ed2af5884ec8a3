/*
 * Keeps the signed-in user's session and profile in memory and mirrors them to UserDao. It also
 * drives the CRM account requests: login by password, third-party IDs or SMS code, token refresh,
 * profile, avatar and password changes, and rights lookup. Each request method builds a call
 * through UserRequestBuilder and runs it inline. It checks transport success, data.code and rsp,
 * then branches on rsp.iRet, throwing -90001 for transport failures and -90003 for a missing
 * session. Successful logins and refreshes save state, send package-scoped broadcasts and post a
 * delayed refresh message on a main-looper Handler, which connectivity and screen-on events
 * reschedule at once.
 */
package com.velrodor.sdk.user.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.velrodor.base.encrypt.CipherUtils;
import com.velrodor.base.encrypt.DigestUtil;
import com.velrodor.log.AppLog;
import com.velrodor.user.api.ResultCallback;
import com.velrodor.user.api.UserFacade;
import com.velrodor.db.UserDao;
import com.velrodor.user.model.FlagMessage;
import com.velrodor.user.model.NamePair;
import com.velrodor.user.model.UserInfo2;
import com.velrodor.user.model.UserRights;
import com.velrodor.util.codec.DebugLogger;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.CRM.CommonRsp;
import com.velrodor.taf.protocol.CRM.GetModuleInfoRsp;
import com.velrodor.taf.protocol.CRM.GetUserInfoRsp;
import com.velrodor.taf.protocol.CRM.LoginRsp;
import com.velrodor.taf.protocol.CRM.CommonResult;
import com.velrodor.taf.protocol.CRM.RefreshTokenRsp;
import com.velrodor.taf.protocol.CRM.SendCodeRsp;
import com.velrodor.taf.protocol.CRM.UpdateExInfoResult;
import com.velrodor.taf.protocol.CRM.UpdateHeadUrlResult;
import com.velrodor.taf.protocol.CRM.UpdateHeadUrlRsp;
import com.velrodor.taf.protocol.CRM.CrmRequestFactory.CommonLoginResult;
import com.velrodor.taf.protocol.CRM.CrmRequestFactory.GetUserModuleResult;
import com.velrodor.taf.protocol.CRM.CrmRequestFactory.GetUserInfoResult;
import com.velrodor.taf.protocol.CRM.CrmRequestFactory.MobileLoginResult;
import com.velrodor.taf.protocol.CRM.CrmRequestFactory.OpenLoginResult;
import com.velrodor.taf.protocol.CRM.CrmRequestFactory.RefreshTokenResult;
import com.velrodor.taf.protocol.CRM.CrmRequestFactory.SendCodeResult;
import com.velrodor.taf.tls.HttpClient;
import com.velrodor.taf.util.Log2;

import java.io.File;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Handler.Callback so the delayed messages it posts to its own handler come back to
 * handleMessage on the main looper.
 */
class UserCoreService implements Handler.Callback {

    private static final String TAG = "UPUserCoreService";
    /**
     * Action strings for the package-scoped broadcasts sent below; listeners must match these
     * exact values.
     */
    private static final String USER_TOKEN_EXPIRED_ACTION = "USER_TOKEN_EXPIRED_ACTION";
    private static final String USER_TOKEN_CHANGE_ACTION = "USER_TOKEN_CHANGE_ACTION";
    private static final String USER_INFO_CHANGE_ACTION = "USER_INFO_CHANGE_ACTION";
    private static final String USER_LOGIN_STATE_CHANGE_ACTION = "USER_LOGIN_STATE_CHANGE_ACTION";
    /**
     * Extra on the login-state broadcast: 0 after a login or the first successful refresh, 1 after
     * logout.
     */
    private static final String KEY_LOGIN_STATE = "key_login_state";
    /**
     * Extra on the user-info broadcast: true when it follows a rights update, false when it
     * follows a profile change.
     */
    private static final String KEY_IS_RIGHT_CHANGE = "isRightChange";
    /**
     * A refresh is aimed this far ahead of token expiry, then clamped between the min and max
     * intervals below.
     */
    private static final long REFRESH_TOKEN_TIME = 10 * 60 * 1000L;
    private static final long REFRESH_TOKEN_MIN_INTERVAL = 5 * 60 * 1000L;
    private static final long REFRESH_TOKEN_MAX_INTERVAL = 6 * 60 * 60 * 1000L;
    /**
     * Retry delay used once more than ten consecutive refresh failures have been counted.
     */
    private static final long REFRESH_TOKEN_RETRY_MORE_INTERVAL = 30 * 60 * 1000L;
    /**
     * Handler message codes; each scheduler removes a pending refresh message before posting, so
     * at most one is queued.
     */
    private static final int MESSAGE_REFRESH_TOKEN = 0;
    private static final int MESSAGE_CHECK_PHONE = 1;

    private Context context;
    private Handler handler;

    /**
     * Current session, null when signed out. Its phone field receives rsp.sToken on refresh, and
     * phone and email must both be non-empty for any refresh to be scheduled.
     */
    private UserRights user;

    /**
     * Cached profile; the update methods require it non-null and edit it in place.
     */
    private UserInfo2 userInfo;
    /**
     * Consecutive refresh failures since the last success or logout; drives the back-off in
     * scheduleRetryRefresh.
     */
    private int retryCount = 0;

    /**
     * Set by any login or by the first successful refresh in this process; isLoginValid needs it
     * in addition to a token.
     */
    private boolean loggedIn = false;
    /**
     * Set once a rights fetch or a login has finished, whether or not rights arrived; autoLogin
     * skips updatePrivilege once it is set.
     */
    private AtomicBoolean privilegeLoaded = new AtomicBoolean(false);

    /**
     * Platform code sent with login, refresh and rights requests; a negative value makes
     * refreshToken fail with -90003.
     */
    private int platform = 2;

    /**
     * Extra keys that carry the server code and message on the token-expired broadcast from
     * sendTokenExpiredBroadcastWithError.
     */
    private String retCodeKey = "UPUserStateTokenExpireRetCodeKey";
    private String retMsgKey = "UPUserStateTokenExpireRetMsgKey";

    /**
     * Restores the saved session and the profile keyed by its uid, using a null key when no
     * session is saved. Then it listens for connectivity changes and screen-on so a refresh is
     * posted as soon as either happens.
     */
    UserCoreService(Context context) {
        this.context = context;
        HttpClient.init();
        user = UserDao.getInstance(context).getUserSession();
        String profileKey = user != null ? user.uid : null;
        userInfo = UserDao.getInstance(context).getUserProfile(profileKey);
        // The handler binds to the main looper (the provider's thread on a device; a provider made
        // on first call from a worker thread has none), and both message types are handled there.
        handler = new Handler(Looper.getMainLooper(), this);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Zero delay replaces the pending refresh with an immediate one; scheduleRefresh
                // does nothing unless both credentials are present.
                scheduleRefresh(0);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        context.registerReceiver(receiver, filter);

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_REFRESH_TOKEN:
                UserFacade.setAutoLogin(context, true, null);
                break;
            case MESSAGE_CHECK_PHONE:
                // Posted by checkNewRegister five seconds after a login whose registration time
                // lies within ten seconds of the server time.
                UserFacade.deleteAccount(context, (ResultCallback) null);
                break;
        }
        return true;
    }

    /**
     * Fetches module rights with the current token, stores the raw and decoded rights on the
     * session, saves it and broadcasts a rights change. Without a session holding a non-empty
     * phone field it only marks privileges loaded. Failures are logged, never thrown.
     */
    void updatePrivilege() {
        if (user != null && !TextUtils.isEmpty(user.phone)) {
            Response<GetUserModuleResult> response = UserRequestBuilder.buildTokenLoginRequest(context, user.phone, platform).execute();
            if (response != null && response.isSuccess() && response.data.code == 0 && response.data.rsp != null) {
                GetModuleInfoRsp rsp = response.data.rsp;
                if (rsp.iRet == 0) {
                    // Runs before the session is saved so the saved copy carries the extra and
                    // nick values taken from sHqRights.
                    updateHqRights(rsp);
                    user.setRightsFrom(rsp.stRights);
                    UserDao.getInstance(context).saveUserSession(user);
                    sendUserInfoBroadcast(true);
                    DebugLogger.logDebug(context, TAG, "updatePrivilege success");
                } else {
                    DebugLogger.logError(context, TAG, "updatePrivilege error, iRet: " + rsp.iRet + "  sMsg: " + rsp.sMsg);
                }
            } else {
                DebugLogger.logError(context, TAG, "updatePrivilege error: " + (response == null ? "null" : response.error));
            }
        }
        // Reached on every path, success or not, so autoLogin will not ask again in this process.
        privilegeLoaded.set(true);
    }

    /**
     * Fetches the profile, then replaces the cached and saved copies and broadcasts. Returns the
     * new profile, or null when there is no token, the call fails, iRet is nonzero or mapping
     * yields null; in those cases the cached profile is kept.
     */
    UserInfo2 updateUserInfo() {
        UserInfo2 ui = null;
        if (user != null && !TextUtils.isEmpty(user.phone)) {
            Response<GetUserInfoResult> response = UserRequestBuilder.buildTokenRequest(context, user.phone, platform).execute();
            if (response != null && response.isSuccess() && response.data.code == 0 && response.data.rsp != null) {
                GetUserInfoRsp rsp = response.data.rsp;
                if (rsp.iRet == 0) {
                    ui = UserResponseMapper.toUserInfo(rsp.stUserInfo);
                    if (ui != null) {
                        userInfo = ui;
                        UserDao.getInstance(context).saveUserProfile(ui);
                        sendUserInfoBroadcast(false);
                        DebugLogger.logDebug(context, TAG, "updateUserInfo success");
                    }
                } else {
                    DebugLogger.logError(context, TAG, "updateUserInfo iRet: " + rsp.iRet + "  sMsg: " + rsp.sMsg);
                }
            } else {
                DebugLogger.logError(context, TAG, "updateUserInfo error: " + (response == null ? "null" : response.error));
            }
        }
        return ui;
    }

    /**
     * Sends the new nickname together with the cached sex and remarks, so only the name changes;
     * throws -90003 when no profile is cached.
     */
    void updateNickname(String nickname) throws UPUserException {
        if (userInfo == null) {
            throw new UPUserException(-90003);
        }
        updateUserInfoFields(nickname, userInfo.sex, userInfo.remarks);
    }

    /**
     * Passes gender in the third slot, which updateUserInfoFields writes to userInfo.remarks; name
     * and sex keep their cached values.
     */
    void updateGender(String gender) throws UPUserException {
        if (userInfo == null) {
            throw new UPUserException(-90003);
        }
        updateUserInfoFields(userInfo.name, userInfo.sex, gender);
    }

    /**
     * Passes the account name in the second slot, which updateUserInfoFields writes to
     * userInfo.sex.
     */
    void updateAccountName(String accountName) throws UPUserException {
        if (userInfo == null) {
            throw new UPUserException(-90003);
        }
        updateUserInfoFields(userInfo.name, accountName, userInfo.remarks);
    }

    /**
     * 自动登录，包括更新token和登录
     */
    void autoLogin() {
        // With a token, it refreshes it (logging out on -1 or -2), then reloads the profile and,
        // once per process, the rights; an exception from the refresh skips both. Without a token,
        // it tries a stored password login, or else a stored third-party login. Stored credentials
        // are cleared on success and the session is logged out on failure.
        if (user == null) {
            return;
        }
        if (!TextUtils.isEmpty(user.phone)) {
            try {
                // refreshToken returns quietly when either credential is empty, so the profile and
                // rights calls still run in that case.
                refreshToken(true);
                updateUserInfo();
                if (!privilegeLoaded.get()) {
                    updatePrivilege();
                }
            } catch (UPUserException e) {
                e.printStackTrace();
            }
        } else {
            // Keys read below: account and password for a password login, or platform_name with
            // open_id or union_id for a third-party login.
            Map<String, String> map = UserDao.getInstance(context).getAccountMap();
            if (map != null) {
                String account = map.get("account");
                String password = map.get("password");

                if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                    try {
                        commonLogin(account, password);
                        UserDao.getInstance(context).clearAccountCredentials();
                    } catch (UPUserException e) {
                        AppLog.logException(context, TAG, e);
                        logout();
                    }
                    // A stored account and password take precedence; once this branch runs, the
                    // third-party keys are never read.
                    return;
                }

                String pfn = map.get("platform_name");
                String oci = map.get("open_id");
                String ui = map.get("union_id");
                if (!TextUtils.isEmpty(pfn) && (!TextUtils.isEmpty(oci) || !TextUtils.isEmpty(ui))) {
                    try {
                        openLogin(pfn, oci, ui, null);
                        UserDao.getInstance(context).clearAccountCredentials();
                    } catch (UPUserException e) {
                        AppLog.logException(context, TAG, e);
                        logout();
                    }
                }

            }
        }
    }

    /**
     * On success the session is dropped locally, so the caller must sign in again. iRet -45 also
     * sends the token-expired broadcast with the code and message before throwing.
     */
    void modifyPassword(String oldPwd, String newPwd) throws UPUserException {
        if (user == null || TextUtils.isEmpty(user.phone)) {
            DebugLogger.logError(context, TAG, "modifyPassword Failed, user is null or token is null.");
            throw new UPUserException(-90003);
        }
        Response<CommonResult> response = UserRequestBuilder.buildModPasswordRequest(context, user.phone, oldPwd, newPwd).execute();
        if (response == null || !response.isSuccess() || response.data.code != 0 || response.data.rsp == null) {
            DebugLogger.logError(context, TAG, "modifyPassword Failed," + (response == null ? "null" : response.error));
            throw new UPUserException(-90001);
        }
        CommonRsp rsp = response.data.rsp;
        if (rsp.iRet == 0) {
            logout();//本地退出
            DebugLogger.logDebug(context, TAG, "modifyPassword - succ, iRet = " + rsp.iRet + ", sMsg = " + rsp.sMsg);
        } else if (rsp.iRet == -45) {
            sendTokenExpiredBroadcastWithError(rsp.iRet, rsp.sMsg);
            throw new UPUserException(rsp.iRet);
        } else {
            throw new UPUserException(rsp.iRet);
        }
    }

    /**
     * fileId must name an existing local file (-90004 otherwise) and a token must exist (-90003).
     * On iRet 0 it reloads the profile, whose failure is only logged, and returns the server's
     * picture URL; -45 also broadcasts token expiry.
     */
    String modifyHeadPhoto(String fileId) throws UPUserException {

        if (TextUtils.isEmpty(fileId) || !new File(fileId).exists()) {
            throw new UPUserException(-90004);
        }

        if (user == null || TextUtils.isEmpty(user.phone)) {
            DebugLogger.logError(context, TAG, "modifyHeadPhoto Failed, user is null or token is null.");
            throw new UPUserException(-90003);
        }

        String sHeadPicUrl = null;

        Response<UpdateHeadUrlResult> response = UserRequestBuilder.buildUpdateHeadUrlRequest(context, user.phone, fileId).execute();
        if (response == null || !response.isSuccess() || response.data.code != 0 || response.data.rsp == null) {
            DebugLogger.logError(context, TAG, "modifyHeadPhoto Failed," + (response == null ? "null" : response.error));
            throw new UPUserException(-90001);
        }
        UpdateHeadUrlRsp headUrlRsp = response.data.rsp;
        if (headUrlRsp.iRet == 0) {
            sHeadPicUrl = headUrlRsp.sHeadPicUrl;
            updateUserInfo();
        } else if (headUrlRsp.iRet == -45) {
            sendTokenExpiredBroadcastWithError(headUrlRsp.iRet, headUrlRsp.sMsg);
            throw new UPUserException(headUrlRsp.iRet);
        } else {
            DebugLogger.logError(context, TAG, "modifyHeadPhoto - Failed, iRet = " + headUrlRsp.iRet + ", sMsg = " + headUrlRsp.sMsg);
            throw new UPUserException(headUrlRsp.iRet);
        }
        return sHeadPicUrl;
    }

    /**
     * Exchanges the stored credentials for a new token and times the next refresh from the new
     * expiry. Transport errors schedule a back-off retry and throw -90001. iRet -1 or -2 schedules
     * nothing and, when the flag is set, logs out and broadcasts expiry. Other codes retry with
     * back-off, and every non-zero iRet is thrown.
     */
    void refreshToken(boolean logoutForInvalidRetcode) throws UPUserException {
        if (user == null || platform < 0) {
            throw new UPUserException(-90003);
        }
        DebugLogger.logDebug(context, TAG, "refreshToken uid: " + user.uid);
        DebugLogger.logDebug(context, TAG, "refreshToken token: " + maskSecret(user.phone));
        DebugLogger.logDebug(context, TAG, "refreshToken refreshToken: " + maskSecret(user.email));
        // Without both values no request is sent and nothing is scheduled.
        if (TextUtils.isEmpty(user.phone) || TextUtils.isEmpty(user.email)) {
            return;
        }
        Response<RefreshTokenResult> response = UserRequestBuilder.buildRefreshTokenRequest(context, user.email, user.phone, platform).execute();
        if (response == null || !response.isSuccess() || response.data.code != 0 || response.data.rsp == null) {
            DebugLogger.logError(context, TAG, "refreshToken error:" + (response == null ? "null" : response.error));
            scheduleRetryRefresh();
            throw new UPUserException(-90001);
        }
        RefreshTokenRsp rsp = response.data.rsp;
        DebugLogger.logDebug(context, TAG, "refreshToken iRet: " + rsp.iRet + " sMsg: " + rsp.sMsg);
        if (rsp.iRet == 0) {
            user.phone = rsp.sToken;
            // expireTime holds the local time of this refresh, while createTime and updateTime
            // hold durations, so token expiry is expireTime + createTime. Example: lSysTime
            // 1,000,000 and lTokenExpire 8,200,000 give createTime 7,200,000, two hours from now.
            user.expireTime = System.currentTimeMillis();
            user.createTime = rsp.lTokenExpire - rsp.lSysTime;//这里token过期时间表示到token过期的毫秒数
            user.updateTime = rsp.lRefreshTokenExpire - rsp.lSysTime;//这里refresh token过期时间表示到refresh token过期的毫秒数
            DebugLogger.logDebug(context, TAG, "refreshToken refreshTime: " + user.expireTime + " tokenExpire: " + user.createTime + "  refreshTokenExpire: " + user.updateTime);
            UserDao.getInstance(context).saveUserSession(user);
            // A success clears the back-off, so the next failure starts again at two seconds.
            retryCount = 0;
            sendTokenChangeBroadcast();
            scheduleTokenRefresh();
            // Only the first success sends the login-state broadcast; later refreshes send just
            // the token-change one.
            if (!loggedIn) {
                sendLoginStateBroadcast(0);
                loggedIn = true;
            }
        } else {
            // These two codes are treated as a dead session, so no retry is scheduled for them.
            if (rsp.iRet == -1 || rsp.iRet == -2) {
                if (logoutForInvalidRetcode) {
                    logout();
                    sendTokenExpiredBroadcast();
                }
            } else {
                scheduleRetryRefresh();
            }
            throw new UPUserException(rsp.iRet);
        }
    }

    /**
     * Requests an SMS login code. iRet 0 and 1 both count as success; enabled is true only for 1,
     * and content holds the returned code ID.
     */
    FlagMessage getPhoneLoginCode(String phone) throws UPUserException {
        Response<SendCodeResult> response = UserRequestBuilder.buildPhoneLoginSmsCodeRequest(context, phone).execute();
        if (response == null || !response.isSuccess() || response.data.code != 0 || response.data.rsp == null) {
            DebugLogger.logError(context, TAG, "getPhoneLoginCode error:" + (response == null ? "null" : response.error));
            throw new UPUserException(-90001);
        }
        SendCodeRsp rsp = response.data.rsp;
        if (rsp.iRet == 0 || rsp.iRet == 1) {
            FlagMessage message = new FlagMessage();
            message.enabled = (rsp.iRet == 1);
            message.content = rsp.sCodeID;
            DebugLogger.logDebug(context, TAG, "getPhoneLoginCode iRet: " + rsp.iRet + " sMsg: " + rsp.sMsg);
            return message;
        } else {
            DebugLogger.logError(context, TAG, "getPhoneLoginCode iRet: " + rsp.iRet);
            throw new UPUserException(rsp.iRet);
        }
    }

    void setPlatform(int pfm) {
        platform = pfm;
    }

    /**
     * Logs in by account and password. The password is lower-cased with the default locale before
     * sending, and the session keeps its digest. On iRet 0, session, account and profile are
     * stored, login is broadcast and a refresh is scheduled only when the mapped session has a
     * uid. The new-registration check and both flags run either way, and the mapped value,
     * possibly null, is returned.
     */
    UserRights commonLogin(String account, String password) throws UPUserException {
        Log2.debug(TAG, "commonLogin");
        if (!TextUtils.isEmpty(password)) {
            password = password.toLowerCase(Locale.getDefault());
        }
        Response<CommonLoginResult> response = UserRequestBuilder.buildCommonLoginRequest(context,
                account, password, account, "", platform).execute();
        if (response == null || !response.isSuccess() || response.data.code != 0 || response.data.rsp == null) {
            DebugLogger.logError(context, TAG, "commonLogin error: " + (response == null ? "null" : response.error));
            throw new UPUserException(-90001);
        }
        LoginRsp rsp = response.data.rsp;
        if (rsp.iRet != 0) {//失败
            DebugLogger.logError(context, TAG, "commonLogin error:" + rsp.iRet + ", msg:" + rsp.sMsg);
            throw new UPUserException(rsp.iRet, rsp.sMsg);
        } else {//成功
            // The mapper receives the digest of the lower-cased password, not the plain text.
            UserRights ur = UserResponseMapper.toLoginInfo(DigestUtil.digest(password), rsp);
            UserInfo2 ui = UserResponseMapper.toUserInfo(rsp.stUserInfo);
            if (ur != null && !TextUtils.isEmpty(ur.uid)) {
                user = ur;
                UserDao.getInstance(context).saveUserSession(ur);
                UserDao.getInstance(context).saveAccount(ur.uid, account);
                if (ui != null) {
                    userInfo = ui;
                    UserDao.getInstance(context).saveUserProfile(ui);
                }
                sendLoginStateBroadcast(0);
                // Posts the first refresh from the mapped session's expireTime and createTime;
                // nothing is posted if either credential is empty.
                scheduleTokenRefresh();
                DebugLogger.logDebug(context, TAG, "commonLogin succ uid: " + ur.uid);
                DebugLogger.logDebug(context, TAG, "commonLogin succ token: " + maskSecret(ur.phone));
                DebugLogger.logDebug(context, TAG, "commonLogin succ refreshToken: " + maskSecret(ur.email));
            } else {
                DebugLogger.logError(context, TAG, "commonLogin parse failed");
            }
            checkNewRegister(rsp);
            // Rights count as loaded after a login, so autoLogin will not fetch them again.
            privilegeLoaded.set(true);
            loggedIn = true;
            return ur;
        }
    }

    /**
     * Logs in with a third-party platform name and its open and union IDs, optionally sending
     * profile data. Success and failure work as in commonLogin, except that the third-party IDs
     * are saved instead of an account. The union ID itself is handed to the mapper as the password
     * value.
     */
    UserRights openLogin(String platformName, String openId, String unionId, UserInfo2 userInfo2) throws UPUserException {
        DebugLogger.logError(context, TAG, "openLogin");
        String password = unionId;
        Response<OpenLoginResult> response = UserRequestBuilder.buildOpenLoginRequest(context,
                platformName, openId, unionId, userInfo2, platform).execute();
        if (response == null || !response.isSuccess() || response.data.code != 0 || response.data.rsp == null) {
            DebugLogger.logError(context, TAG, "openLogin error:" + (response == null ? "null" : response.error));
            throw new UPUserException(-90001);
        } else {
            LoginRsp rsp = response.data.rsp;
            if (rsp.iRet != 0) {
                DebugLogger.logError(context, TAG, "openLogin error:" + rsp.iRet + ", msg:" + rsp.sMsg);
                throw new UPUserException(rsp.iRet, rsp.sMsg);
            }
            UserRights ur = UserResponseMapper.toLoginInfo(password, rsp);
            UserInfo2 ui = UserResponseMapper.toUserInfo(rsp.stUserInfo);
            if (ur != null && !TextUtils.isEmpty(ur.uid)) {
                user = ur;
                UserDao.getInstance(context).saveUserSession(ur);
                UserDao.getInstance(context).saveThirdPartyAccount(ur.uid, platformName, openId, unionId);
                if (ui != null) {
                    userInfo = ui;
                    UserDao.getInstance(context).saveUserProfile(ui);
                }
                sendLoginStateBroadcast(0);
                scheduleTokenRefresh();
                DebugLogger.logDebug(context, TAG, "openLogin succ uid: " + ur.uid);
                DebugLogger.logDebug(context, TAG, "openLogin succ token: " + maskSecret(ur.phone));
                DebugLogger.logDebug(context, TAG, "openLogin succ refreshToken: " + maskSecret(ur.email));
            } else {
                DebugLogger.logError(context, TAG, "openLogin parse failed");
            }
            checkNewRegister(rsp);
            privilegeLoaded.set(true);
            loggedIn = true;
            return ur;
        }
    }

    /**
     * Logs in by phone and SMS code, handing the mapper the lower-cased digest of appIdcode. On
     * iRet 0 the phone number is saved as the account; any other code throws without message text.
     */
    UserRights phoneLogin(String phone, String appIdcode, String appId, String passward) throws UPUserException {

        Response<MobileLoginResult> response = UserRequestBuilder.buildMobileLoginRequest(context, phone, appIdcode, appId, platform, passward).execute();
        if (response == null || !response.isSuccess() || response.data.code != 0 || response.data.rsp == null) {
            DebugLogger.logError(context, TAG, "phoneLogin error: " + (response == null ? "null" : response.error));
            throw new UPUserException(-90001);
        }
        LoginRsp rsp = response.data.rsp;
        if (rsp.iRet != 0) {
            DebugLogger.logError(context, TAG, "phoneLogin user info parse error!");
            throw new UPUserException(rsp.iRet);
        }
        String pwd = DigestUtil.digest(appIdcode);
        // A null digest is passed on as null rather than lower-cased.
        UserRights ur = UserResponseMapper.toLoginInfo(pwd != null ? pwd.toLowerCase() : pwd, rsp);
        UserInfo2 ui = UserResponseMapper.toUserInfo(rsp.stUserInfo);
        if (ur != null && !TextUtils.isEmpty(ur.uid)) {
            user = ur;
            UserDao.getInstance(context).saveUserSession(ur);
            UserDao.getInstance(context).saveAccount(ur.uid, phone);
            if (ui != null) {
                userInfo = ui;
                UserDao.getInstance(context).saveUserProfile(ui);
            }
            sendLoginStateBroadcast(0);
            scheduleTokenRefresh();
        }
        checkNewRegister(rsp);
        privilegeLoaded.set(true);
        loggedIn = true;
        DebugLogger.logDebug(context, TAG, "phoneLogin iRet: " + rsp.iRet + " sMsg: " + rsp.sMsg);
        DebugLogger.logDebug(context, TAG, "openLogin succ uid: " + ur.uid);
        DebugLogger.logDebug(context, TAG, "openLogin succ token: " + maskSecret(ur.phone));
        DebugLogger.logDebug(context, TAG, "openLogin succ refreshToken: " + maskSecret(ur.email));

        return ur;
    }

    /**
     * Clears the in-memory and saved session, profile and credentials, then broadcasts state 1.
     * loggedIn, privilegeLoaded and any pending handler message are left as they are; isLoginValid
     * still turns false because user becomes null.
     */
    void logout() {
        user = null;
        userInfo = null;
        retryCount = 0;
        UserDao.getInstance(context).clearUserSession();
        UserDao.getInstance(context).clearUserProfile();
        UserDao.getInstance(context).clearAccountCredentials();
        sendLoginStateBroadcast(1);
    }

    /**
     * True for any session whose getToken is non-empty, whether or not a login or refresh has
     * succeeded in this process.
     */
    boolean isLoggedIn() {
        return user != null && !TextUtils.isEmpty(user.getToken());
    }

    /**
     * Stricter than isLoggedIn: it also needs a login or successful refresh in this process.
     */
    boolean isLoginValid() {
        return loggedIn && getUser() != null && !TextUtils.isEmpty(getUser().getToken());
    }

    UserRights getUser() {
        return user;
    }

    UserInfo2 getUserInfo() {
        return userInfo;
    }

    /**
     * Reads the saved account straight from UserDao instead of from memory.
     */
    NamePair getRights() {
        return UserDao.getInstance(context).getUserAccount();
    }

    /**
     * Replaces both cached objects without saving them. A login broadcast (0) goes out when both
     * were null and at least one is now set, and a logout broadcast (1) when at least one was set
     * and both are now null. Swapping one session for another sends neither, while the user-info
     * broadcast is sent every time.
     */
    void setSession(UserRights user, UserInfo2 userInfo) {
        boolean login = this.user == null && this.userInfo == null && (user != null || userInfo != null);
        boolean logout = (this.user != null || this.userInfo != null) && user == null && userInfo == null;

        this.user = user;
        this.userInfo = userInfo;
        if (login || logout) {
            sendLoginStateBroadcast(login ? 0 : 1);
        }
        sendUserInfoBroadcast(false);
    }

    boolean isPrivilegeLoaded() {
        return privilegeLoaded.get();
    }

    // Keeps token values out of log output.
    private static String maskSecret(String secret) {
        // A null or empty value is logged as the text "null" or as an empty string, so a log still
        // shows when a token is missing.
        return TextUtils.isEmpty(secret) ? String.valueOf(secret) : "***";
    }

    /**
     * Sends the expiry action without extras; setPackage limits delivery of this and the other
     * broadcasts here to this app's package.
     */
    private void sendTokenExpiredBroadcast() {
        Intent intent = new Intent(USER_TOKEN_EXPIRED_ACTION);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    private void sendTokenChangeBroadcast() {
        Intent intent = new Intent(USER_TOKEN_CHANGE_ACTION);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    private void sendLoginStateBroadcast(int type) {
        Intent intent = new Intent(USER_LOGIN_STATE_CHANGE_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(KEY_LOGIN_STATE, type);
        context.sendBroadcast(intent);
    }

    private void sendUserInfoBroadcast(boolean update) {
        Intent intent = new Intent(USER_INFO_CHANGE_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(KEY_IS_RIGHT_CHANGE, update);
        context.sendBroadcast(intent);
    }

    /**
     * Replaces any pending refresh with one after delayMs, counting negative values as zero; does
     * nothing without both credentials.
     */
    private void scheduleRefresh(long delayMs) {
        if (user == null || TextUtils.isEmpty(user.phone) || TextUtils.isEmpty(user.email)) {
            return;
        }
        handler.removeMessages(MESSAGE_REFRESH_TOKEN);
        long delay = Math.max(delayMs, 0);
        handler.sendEmptyMessageDelayed(MESSAGE_REFRESH_TOKEN, delay);
    }

    /**
     * Times the next refresh ten minutes before token expiry, clamped between five minutes and six
     * hours. Examples: 2 hours left gives 110 minutes; 12 minutes left gives 2, raised to 5; 24
     * hours left gives 23 h 50 min, cut to 6 h.
     */
    private void scheduleTokenRefresh() {
        if (user == null || TextUtils.isEmpty(user.phone) || TextUtils.isEmpty(user.email)) {
            return;
        }

        handler.removeMessages(MESSAGE_REFRESH_TOKEN);
        long tokenExpireTime = user.expireTime + user.createTime;
        long delay = tokenExpireTime - System.currentTimeMillis() - REFRESH_TOKEN_TIME;
        delay = Math.max(delay, REFRESH_TOKEN_MIN_INTERVAL);
        delay = Math.min(delay, REFRESH_TOKEN_MAX_INTERVAL);
        handler.sendEmptyMessageDelayed(MESSAGE_REFRESH_TOKEN, delay);
    }

    /**
     * Linear back-off: the nth consecutive failure waits n times two seconds for n up to 10 (2 s,
     * 4 s ... 20 s). After that each try waits 30 minutes until a success or logout resets the
     * count.
     */
    private void scheduleRetryRefresh() {
        if (user == null || TextUtils.isEmpty(user.phone) || TextUtils.isEmpty(user.email)) {
            return;
        }
        long interval;
        retryCount++;
        if (retryCount <= 10) {
            interval = retryCount * 2 * 1000;
        } else {
            interval = REFRESH_TOKEN_RETRY_MORE_INTERVAL;
        }
        handler.removeMessages(MESSAGE_REFRESH_TOKEN);
        handler.sendEmptyMessageDelayed(MESSAGE_REFRESH_TOKEN, interval);
    }

    /**
     * Sends all three values in one request, so callers pass cached values for the fields they
     * keep. On iRet 0 the cached profile is edited in place, saved and broadcast; userInfo must be
     * non-null, which the calling update methods check first.
     */
    private void updateUserInfoFields(String nickname, String accountName, String gender) throws UPUserException {
        if (user == null || TextUtils.isEmpty(user.phone)) {
            DebugLogger.logError(context, TAG, "updateUserInfo - Failed, user is null or token is null.");
            throw new UPUserException(-90003);
        }
        Response<UpdateExInfoResult> response = UserRequestBuilder.buildUpdateExInfoRequest(context, user.phone, nickname, accountName, gender).execute();
        if (response == null || !response.isSuccess() || response.data.code != 0 || response.data.rsp == null) {
            DebugLogger.logError(context, TAG, "updateUserInfo - Failed," + (response == null ? "null" : response.error));
            throw new UPUserException(-90001);
        }
        CommonRsp rsp = response.data.rsp;
        if (rsp.iRet == 0) {
            userInfo.name = nickname;
            // String.valueOf turns a null value into the text "null" in the cache.
            userInfo.sex = String.valueOf(accountName);
            userInfo.remarks = gender;
            UserDao.getInstance(context).saveUserProfile(userInfo);
            sendUserInfoBroadcast(false);
        } else if (rsp.iRet == -45) {
            sendTokenExpiredBroadcastWithError(rsp.iRet, rsp.sMsg);
            throw new UPUserException(rsp.iRet);
        } else {
            DebugLogger.logError(context, TAG, "updateUserInfo - Failed, iRet = " + rsp.iRet + ", sMsg = " + rsp.sMsg);
            throw new UPUserException(rsp.iRet);
        }

    }

    /**
     * Keeps the encrypted rights string in user.extra and copies the "rd" value of its decrypted
     * JSON into user.nick; optString yields an empty string when the key is absent. An empty
     * sHqRights leaves both fields unchanged. A JSON error is logged and leaves the new extra with
     * the old nick.
     */
    private void updateHqRights(GetModuleInfoRsp rsp) {
        if (TextUtils.isEmpty(rsp.sHqRights)) {
            return;
        }
        user.extra = rsp.sHqRights;
        try {
            String hqRights = CipherUtils.decrypt(user.extra);
            if (!TextUtils.isEmpty(hqRights)) {
                JSONObject fragmentsObj = new JSONObject(hqRights);
                user.nick = fragmentsObj.optString("rd");
            }
        } catch (JSONException ex) {
            DebugLogger.logError(context, TAG, "updateHqRight exception:" + ex.getMessage());
        }
    }

    /**
     * Converts the server time from milliseconds to seconds and compares it with the registration
     * time, posting MESSAGE_CHECK_PHONE after five seconds when they are under ten seconds apart.
     * Example: lSysTime 86,405,000 gives 86,405, and iRegDate 86,400 differs by 5, so the message
     * is posted.
     */
    private void checkNewRegister(LoginRsp rsp) {
        long iRegDate = rsp.stUserInfo.iRegDate;
        long iTime = (rsp.lSysTime) / 1000;
        // 新注册用户
        boolean isNewReg = Math.abs(iTime - iRegDate) < 10;
        if (isNewReg) {
            handler.sendEmptyMessageDelayed(MESSAGE_CHECK_PHONE, 5000);
        }
    }

    /**
     * Works like sendTokenExpiredBroadcast but adds the server code and message under retCodeKey
     * and retMsgKey.
     */
    private void sendTokenExpiredBroadcastWithError(int iRet, String sMsg) {
        Intent intent = new Intent(USER_TOKEN_EXPIRED_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(retCodeKey, iRet);
        intent.putExtra(retMsgKey, sMsg);
        context.sendBroadcast(intent);
    }

}
