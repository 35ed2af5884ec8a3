/*
 * Plain holder pairing an int setCode with a String code.
 */
package com.velrodor.news.local.model;

/**
 * 资讯关联的股票
 */
public class NewsStock {
    public int setCode;
    public String code;
}
