package com.velrodor.module.share.model;

/**
 * 打开小程序的参数
 */
public class MiniProgramParams {
    /** 小程序原始ID */
    public String userName;
    /** 页面路径，为空时打开首页 */
    public String path;
    /** 小程序版本：0 正式版，1 开发版，2 体验版 */
    public int type;
}
