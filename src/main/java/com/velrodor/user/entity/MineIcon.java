/*
 * Plain data for one Mine page icon, holding either a local drawable id or image URLs, plus a
 * target url, a login requirement and a kind.
 */
package com.velrodor.user.entity;

/**
 * 「我的」页面的图标：本地图标用icon资源，缓存图标带图片地址
 */
public class MineIcon {
    /**
     * A drawable resource id, set by the built-in icons.
     */
    public int icon;
    public String name;
    public String iconImgUrl;
    public String markUrl;
    public String url;
    // 1 登录后打开，2 交易授权后打开，3 交易登录后打开，其它直接打开
    public int loginStatus;
    // 1 客服
    public int type;

    /**
     * Leaves every field at its default: 0 for numbers, null for strings.
     */
    public MineIcon() {
    }

    public MineIcon(int icon, String name, String url, int loginStatus, int type) {
        this.icon = icon;
        this.name = name;
        this.url = url;
        this.loginStatus = loginStatus;
        this.type = type;
    }
}
