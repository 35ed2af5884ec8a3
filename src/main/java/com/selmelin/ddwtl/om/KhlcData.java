/*
 * Plain holder for one customer's profile and flow data, with public fields and no methods, so
 * callers read and write the fields directly.
 */
package com.selmelin.ddwtl.om;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 客户流程个性化保存数据
 * <p>
 * Description：客户信息类
 */
public class KhlcData {

    public String SN;
    public String DN;
    /**
     * 电话号码
     */
    public String sjh;
    /**
     * 风险测试等级
     */
    public String FXCSNLMC;
    /**
     * 性别
     */
    public String xb;
    /**
     * 出生日期
     */
    public String csrq;
    public String yzbm;
    public String SQM;
    /**
     * yybmc - 营业部名称
     */
    public String yybmc;
    public String zjbh;
    /**
     * 其他配置数据
     */
    public JSONObject stepData;
    public boolean sptg;
    public String yyb;
    /**
     * 民族代码
     */
    public String mzdm;
    /**
     * 证件地址
     */
    public String zjdz;
    /**
     * 证件发证机关
     */
    public String zjfzjg;
    /**
     * 证件有效期
     */
    public String zjyxq;
    /**
     * 文化程度
     */
    public String xl;
    public String CKH;
    /**
     * khsp and userid start as empty strings, while every other String field starts as null, so
     * empty checks and unset checks differ between them.
     */
    public String khsp = "";
    public String xyid;
    public JSONArray YXSTR;

    public String userid = "";
}
