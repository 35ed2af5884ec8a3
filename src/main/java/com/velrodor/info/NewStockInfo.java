package com.velrodor.info;

/**
 * Fields start as empty strings rather than null.
 */
public class NewStockInfo {

    public String title = "";
    public String subtitle = "";
    public String url = "";
    public String code = "";

}
