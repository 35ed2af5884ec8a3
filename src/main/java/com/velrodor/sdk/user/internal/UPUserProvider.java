/*
 * Each call() names a method. The provider reads the arguments from the extras, invokes the
 * matching UserCoreService method and puts its result under "data" or "boolean". A UPUserException
 * stops the action and its code goes into "ret_code", which is 0 on success, while unknown methods
 * answer null. The service is created once in onCreate and shared by every call.
 */
package com.velrodor.sdk.user.internal;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.velrodor.user.model.UserInfo2;

/**
 * Runs UserManager's call() actions on the process's UserCoreService and returns ret_code plus
 * data/string/boolean. Not exported.
 */
public class UPUserProvider extends ContentProvider {
    private UserCoreService service;

    @Override
    public boolean onCreate() {
        // UserCoreService needs the looper of this (main) thread for its refresh timer.
        service = new UserCoreService(getContext().getApplicationContext());
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle in = extras != null ? extras : new Bundle();
        // Set on every call so that parcelables such as the UserInfo2 of third_party_login
        // unparcel with this library's classes.
        in.setClassLoader(UPUserProvider.class.getClassLoader());
        Bundle out = new Bundle();
        // Stays 0 unless a UPUserException is caught. Other exceptions are not caught here and
        // reach the caller of call().
        int code = 0;
        try {
            switch (method) {
                case "get_last_login_info":
                    // get_last_login_info answers with the service's getRights() result.
                    out.putParcelable("data", service.getRights());
                    break;
                case "get_user":
                    out.putParcelable("data", service.getUser());
                    break;
                case "get_user_info":
                    out.putParcelable("data", service.getUserInfo());
                    break;
                case "is_user_login":
                    out.putBoolean("boolean", service.isLoggedIn());
                    break;
                case "is_user_right_init":
                    out.putBoolean("boolean", service.isPrivilegeLoaded());
                    break;
                case "user_init":
                    // A missing client_type reads as 0.
                    service.setPlatform(in.getInt("client_type"));
                    break;
                case "user_auto_login":
                    service.autoLogin();
                    break;
                case "user_logout":
                    service.logout();
                    break;
                case "update_privilege":
                    service.updatePrivilege();
                    break;
                case "user_login":
                    // On failure nothing is put under "data", so callers must check ret_code
                    // before reading it.
                    out.putParcelable("data", service.commonLogin(in.getString("user_account"), in.getString("user_password")));
                    break;
                case "phone_login":
                    // Any of these strings is null if the caller left it out of the extras.
                    out.putParcelable("data", service.phoneLogin(in.getString("mobile"), in.getString("sms_code"),
                            in.getString("sms_code_id"), in.getString("user_password")));
                    break;
                case "third_party_login":
                    // An absent user_info gives null for the UserInfo2 argument.
                    out.putParcelable("data", service.openLogin(in.getString("platform_name"), in.getString("open_id"),
                            in.getString("unionId"), (UserInfo2) in.getParcelable("user_info")));
                    break;
                case "phone_login_code":
                    out.putParcelable("data", service.getPhoneLoginCode(in.getString("mobile")));
                    break;
                case "refresh_token":
                    service.refreshToken(in.getBoolean("send_broadcast"));
                    break;
                case "modify_password":
                    service.modifyPassword(in.getString("old_password"), in.getString("user_password"));
                    break;
                case "modify_nickname":
                    service.updateNickname(in.getString("new_nickname"));
                    break;
                case "modify_remark":
                    // updateGender writes the remark column of the profile (see updateUserInfoFields).
                    service.updateGender(in.getString("new_remark"));
                    break;
                default:
                    // Unlike every other method, an unknown name returns null, with no ret_code.
                    return null;
            }
        } catch (UPUserException e) {
            code = e.getCode();
        }
        // Written on both the success and the failure path, so the caller always finds ret_code.
        // After a failure, out may hold nothing else.
        out.putInt("ret_code", code);
        return out;
    }

    /**
     * Only call() is served, and the table operations return null or 0.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
