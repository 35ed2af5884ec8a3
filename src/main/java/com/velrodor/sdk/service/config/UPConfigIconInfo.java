/*
 * Describes one icon entry with its display strings, its links and the login state it needs, and
 * serializes it under tags 1 to 7 in both readFrom and writeTo. UPConfigIconList decodes lists of
 * these by passing a blank instance to the stream, so the no-argument constructor is needed.
 */
package com.velrodor.sdk.service.config;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 图标信息
 */
public final class UPConfigIconInfo extends JceStruct {

    /**
     * 不需要登录
     */
    public static final int LOGIN_STATUS_NONE = 0;
    /**
     * 需要先登录用户账号
     */
    public static final int LOGIN_STATUS_USER_LOGIN = 1;
    /**
     * 需要先登录交易账号
     */
    public static final int LOGIN_STATUS_TRADE_LOGIN = 2;
    /**
     * 需要先登录用户账号和交易账号
     */
    public static final int LOGIN_STATUS_USER_TRADE_LOGIN = 3;

    /**
     * 名称
     */
    public String name;
    /**
     * 主图标URL
     */
    public String iconUrl;
    /**
     * 二级图标URL
     */
    public String subiconUrl;
    /**
     * 链接URL
     */
    public String url;
    /**
     * 描述
     */
    public String desc;
    /**
     * 登录状态
     * <p>值为{@link #LOGIN_STATUS_NONE}, {@link #LOGIN_STATUS_USER_LOGIN}, {@link #LOGIN_STATUS_TRADE_LOGIN}, {@link #LOGIN_STATUS_USER_TRADE_LOGIN}</p>
     */
    public int loginStatus;
    /**
     * 埋点信息
     */
    public String sBuryPoint;

    public UPConfigIconInfo() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.name = jceInputStream.read(this.name, 1, false);
        this.iconUrl = jceInputStream.read(this.iconUrl, 2, false);
        this.subiconUrl = jceInputStream.read(this.subiconUrl, 3, false);
        this.url = jceInputStream.read(this.url, 4, false);
        this.desc = jceInputStream.read(this.desc, 5, false);
        // loginStatus is the only int field here, read at tag 6 between the string tags 5 and 7.
        this.loginStatus = jceInputStream.read(this.loginStatus, 6, false);
        this.sBuryPoint = jceInputStream.read(this.sBuryPoint, 7, false);
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // Every String is written only when non-null, while loginStatus at tag 6 is always
        // written, even when it is LOGIN_STATUS_NONE (0).
        if (this.name != null) {
            jceBuffer.write(this.name, 1);
        }
        if (this.iconUrl != null) {
            jceBuffer.write(this.iconUrl, 2);
        }
        if (this.subiconUrl != null) {
            jceBuffer.write(this.subiconUrl, 3);
        }
        if (this.url != null) {
            jceBuffer.write(this.url, 4);
        }
        if (this.desc != null) {
            jceBuffer.write(this.desc, 5);
        }
        jceBuffer.write(this.loginStatus, 6);
        if (this.sBuryPoint != null) {
            jceBuffer.write(this.sBuryPoint, 7);
        }
    }

    /**
     * Takes its arguments in tag order 1 to 7, matching readFrom and writeTo.
     */
    public UPConfigIconInfo(String name, String iconUrl, String subiconUrl, String url, String desc, int loginStatus, String sBuryPoint) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.subiconUrl = subiconUrl;
        this.url = url;
        this.desc = desc;
        this.loginStatus = loginStatus;
        this.sBuryPoint = sBuryPoint;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
