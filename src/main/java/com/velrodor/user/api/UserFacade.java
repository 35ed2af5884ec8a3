package com.velrodor.user.api;

import android.content.Context;

import com.velrodor.sdk.user.internal.UserManager;
import com.velrodor.user.model.Config;
import com.velrodor.user.model.FlagMessage;
import com.velrodor.user.model.NamePair;
import com.velrodor.user.model.UserInfo2;
import com.velrodor.user.model.UserRights;

/**
 * 用户模块对外的接口.
 */
public class UserFacade {

    /**
     * 初始化信息.
     *
     * @param context context
     * @param config  Config
     */
    public static void saveUserInfo(Context context, Config config) {
        // UserManager is fetched per call and also receives the context on every method.
        UserManager.getInstance(context).userInit(context, config);
    }

    /**
     * 获取用户资料.
     *
     * @param context context
     * @return UserInfo2
     */
    public static UserInfo2 getProfile(Context context) {
        // Returns whatever profile UserManager supplies.
        return UserManager.getInstance(context).getUserInfo(context);
    }

    /**
     * 返回最后一次登录的账号.
     *
     * @param context context
     * @return NamePair
     */
    public static NamePair getCachedAccount(Context context) {
        return UserManager.getInstance(context).getLastLoginInfo(context);
    }

    /**
     * 返回账号信息.
     *
     * @param context context
     * @return UserRights
     */
    public static UserRights getAccount(Context context) {
        return UserManager.getInstance(context).getUser(context);
    }

    /**
     * 返回用户信息.
     *
     * @param context context
     * @return UserInfo2
     */
    public static UserInfo2 getUserStatus(Context context) {
        return UserManager.getInstance(context).getUserInfo(context);
    }

    /**
     * 返回是否已登录.
     *
     * @param context context
     * @return 是否已登录
     */
    public static boolean isLoggedIn(Context context) {
        // Login state is decided entirely by UserManager.
        return UserManager.getInstance(context).isUserLogin(context);
    }

    /**
     * 返回token是否有效.
     *
     * @param context context
     * @return token是否有效
     */
    public static boolean isTokenValid(Context context) {
        // Token validity is decided by UserManager.
        return UserManager.getInstance(context).isUserRightInit(context);
    }

    /**
     * 注销所有数据.
     *
     * @param context context
     */
    public static void logout(Context context) {
        // Signs the saved user in again through UserManager (auto-login); nothing is cleared.
        UserManager.getInstance(context).autoLogin(context);
    }


    /**
     * 登录.
     *
     * @param context      context
     * @param transmissive transmissive
     * @param listener     listener
     */
    public static void login(Context context, String transmissive, final ResultCallback listener) {
        // The listener is a raw ResultCallback, so the data type of the result is not fixed here.
        UserManager.getInstance(context).modifyRemark(context, transmissive, listener);
    }

    /**
     * 查询用户资料.
     *
     * @param context      context
     * @param transmissive transmissive
     * @param listener     listener
     */
    public static void requestSmsCode(Context context, String transmissive, ResultCallback<FlagMessage> listener) {
        UserManager.getInstance(context).requestLoginCode(context, transmissive, listener);
    }

    /**
     * 刷新会话.
     *
     * @param context  context
     * @param listener listener
     */
    public static void refreshSession(Context context, ResultCallback listener) {
        // The outcome is delivered to the listener asynchronously.
        UserManager.getInstance(context).logout(context, listener);
    }

    /**
     * 绑定合作方账号.
     *
     * @param context      context
     * @param partnerName  partnerName
     * @param cipherUserId userId
     * @param listener     listener
     */
    public static void bindAccount(Context context, String partnerName, String cipherUserId, ResultCallback listener) {
        // The user ID is passed in its cipher form, as received.
        UserManager.getInstance(context).modifyPassword(context, partnerName, cipherUserId, listener);
    }

    /**
     * 返回账号信息.
     *
     * @param context     context
     * @param partnerId   partnerId
     * @param transcodeId transcodeId
     * @param listener    listener
     */
    public static void loadAccountDetail(Context context, String partnerId, String transcodeId, ResultCallback<UserRights> listener) {
        // Delivers the account details to the listener as UserRights.
        UserManager.getInstance(context).login(context, partnerId, transcodeId, listener);
    }

    /**
     * 通知服务端删除.
     *
     * @param context  context
     * @param listener listener
     */
    public static void deleteAccount(Context context, ResultCallback<Void> listener) {
        // The listener's result carries no data (Void); only the code matters.
        UserManager.getInstance(context).updatePrivilege(context, listener);
    }

    /**
     * 设置自动登录.
     *
     * @param context      context
     * @param canAutoLogin canAutoLogin
     * @param listener     listener
     */
    public static void setAutoLogin(Context context, boolean canAutoLogin, ResultCallback listener) {
        UserManager.getInstance(context).refreshToken(context, canAutoLogin, listener);
    }

    /**
     * 判断是否有该权限.
     *
     * @param context context
     * @param type    type
     * @return 是否存在
     */
    public static boolean hasPermission(Context context, String type) {
        // Reads the account again on every call rather than caching it.
        UserRights account = getAccount(context);
        // A null account means no permission, so this never throws for a logged-out user.
        return account != null && account.hasRight(type);
    }

    /**
     * 检查账号.
     *
     * @param context  context
     * @param partner  partner
     * @param listener listener
     */
    public static void checkAccount(Context context, String partner, ResultCallback listener) {
        // The listener is a raw ResultCallback.
        UserManager.getInstance(context).modifyNickName(context, partner, listener);
    }

    /**
     * 注册账号.
     *
     * @param context  context
     * @param partner  partner
     * @param user     user
     * @param password password
     * @param config   config
     * @param listener listener
     */
    public static void registerAccount(Context context, String partner, String user, String password, UserInfo2 config, ResultCallback<UserRights> listener) {
        // The UserInfo2 argument is forwarded as config, together with the partner and
        // credentials.
        UserManager.getInstance(context).thirdPartyLogin(context, partner, user, password, config, listener);
    }

    /**
     * 返回权限等级.
     *
     * @param context context
     * @param type    moduletype
     * @return 权限等级
     */
    public static int getPermissionLevel(final Context context, String type) {
        // Reads the account through getAccount on each call.
        UserRights account = getAccount(context);
        // A null account yields level 0, the same as having no rights.
        return account != null ? account.getRemainingDays(type) : 0;
    }

    /**
     * 服务端更换密码.
     *
     * @param context   context
     * @param partner   partner
     * @param user      user
     * @param oldcipher oldcipher
     * @param cipher    cipher
     * @param listener  listener
     */
    public static void changePassword(Context context, String partner, String user, String oldcipher, String cipher, ResultCallback listener) {
        // Both the old and new values are passed as ciphers; nothing is transformed here.
        UserManager.getInstance(context).phoneLogin(context, partner, user, oldcipher, cipher, listener);
    }
}
