/*
 * Carries a type string and a security key (market code plus code), with an optional quote payload
 * in data that the constructor leaves null.
 */
package com.velrodor.common.webview.stock.model;

public class UPStockCallbackBean {
    public String type;
    public int setCode;
    public String code;

    //根据实际情况填充数据
    public UPStockBaseBean data;

    public UPStockCallbackBean(String type, int setCode, String code) {
        this.type = type;
        this.setCode = setCode;
        this.code = code;
    }
}
