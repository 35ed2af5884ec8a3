/*
 * A checked exception carrying an int code, whose text is "user error " plus the code when no
 * message is given. UPUserProvider returns that code as ret_code.
 */
package com.velrodor.sdk.user.internal;

/**
 * 用户模块错误，携带返回码(服务端iRet或本地-9000x)
 */
class UPUserException extends Exception {

    private final int code;

    UPUserException(int code) {
        this(code, null);
    }

    UPUserException(int code, String message) {
        super(message != null ? message : "user error " + code);
        this.code = code;
    }

    int getCode() {
        return code;
    }
}
