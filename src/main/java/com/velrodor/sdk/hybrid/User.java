/*
 * Plain mutable holder of user identity and account fields. Its public String members are not
 * checked and stay null until assigned.
 */
package com.velrodor.sdk.hybrid;

/**
 * 页面可见的用户信息，由宿主通过UPHybridFragment#setUser设置
 *
 */
public class User {
    public String cid;
    public String cidSign;
    public String cidToken;
    public String uid;
    public String sign;
    public String token;
    public String nickName;
    public String avatar;
    public String phone;
    public String fundAccount;
}
