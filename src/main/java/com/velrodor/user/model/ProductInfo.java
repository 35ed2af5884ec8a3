/*
 * Plain product record with no logic; its strings default to empty rather than null, its numbers
 * to 0, and enabled to false.
 */
package com.velrodor.user.model;

/**
 * 产品信息<br/>
 * 该类存放产品相关信息，包括产品代码，产品名称等
 */ 
public class ProductInfo {
    /**
     * 产品代码
     */
    public String code = "";
    /**
     * 产品类型
     */
    public int type = 0;
    /**
     * 产品名称
     */
    public String name = "";
    /**
     * 产品描述
     */
    public String desc = "";
    /**
     * 产品级别
     */
    public int level = 0;
    public long startTime = 0;
    public long endTime = 0;
    public long updateTime = 0;
    public boolean enabled = false;
}
