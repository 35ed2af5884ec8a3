/*
 * Data holder for a new-stock entry; every string field starts empty, not null.
 */
package com.velrodor.info;

public class NewStockInfo {

    public String title = "";
    public String subtitle = "";
    public String url = "";
    public String code = "";
    public String stockName = "";
    public String stockCode = "";
    /** 发行价（元） */
    public String price = "";
    /** 中签数量 */
    public String count = "";

}
