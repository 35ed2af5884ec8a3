/*
 * Three push subscription codes: 0 for none, 1 to register, 2 to cancel.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_HQ_PUSH_REG implements Serializable {
    //没有推送
    public static final int _E_HQ_PUSH_NONE = 0;
    //注册推送
    public static final int _E_HQ_PUSH_REQUIRE = 1;
    //取消推送
    public static final int _E_HQ_PUSH_CANCEL = 2;
}
