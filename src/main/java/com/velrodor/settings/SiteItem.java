/*
 * Plain holder for one row of running information.
 */
package com.velrodor.settings;

/**
 * 运行信息的一行：index为0时是分组标题
 */
public class SiteItem {
    public int index;
    public String title;
    public String address;
}
