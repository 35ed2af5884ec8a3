/*
 * Holds process-wide settings as static fields. Final flags are fixed at build time, while the
 * mutable values can be read or overwritten by any class at runtime without synchronization.
 */
package com.selmelin.ddwtl.common;

import org.json.JSONObject;

/**
 * 配置信息
 */
public class Config {

    public static String yx_yyb = "";

    /**
     * Starts as "-1" rather than null or empty.
     */
    public static String bdid = "-1";

    public static String zsmm = "147258";

    /**
     * Null until some code assigns it, so readers must check before use.
     */
    public static JSONObject systemParam;
    
    public static String zssqLx = "";
    
    public static boolean isUseReceiver = false;
    public static final boolean IS_TOP_PICTURE_SHOW_CONFIG = true; //页面标题上方的图片展示配置
    
    public static boolean debug = false;

    /**
     * dialog大小修改
     */
    public final static float dialogWidth = 0.9f;
    /**
     * Like dialogWidth above, stored as a float ratio rather than a fixed size.
     */
    public final static float dialogHeight = 0.6f;

    public final static String KHFS = "5";

    /*1:测试版本   2：正式版本*/
    public final static String ZHZDVERSION = "2";
    public static final boolean IS_CHECK_SFZ_TIP = true; //是否弹出身份证提示的框
    public static String actionId; //用于统计的id
    public static final boolean allowBack = true;
    public static boolean allowSpjzBack = false;
    public static boolean allowZqzhBack = false;
    public static boolean enbaleTwzs = false;
    public static boolean setSpjzBtg = true;
    public static final boolean enableSMS= false;//True=切换到短信验证

    /**
     * 默认为false，不存储
     */
    public static final boolean IS_SAVE_URL_PARAMETER = false;
    
    public static boolean isCert = true;//选择默认证书

    public static final boolean enableQmlsh  = true;//是否开启签名临时存储
    public static final boolean IS_CHECK_SPJZ_NETWORK = true;

    public static final boolean enableZssq = true;

    //页面判断回退次数
    public static int backCount = 0;

    /**
     * Null until assigned at runtime.
     */
    public static String mobileNo;
}
