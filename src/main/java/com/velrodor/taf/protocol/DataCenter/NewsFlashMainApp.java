/*
 * Represents one news flash and encodes it under tags 0 to 13. The fields are two ids and texts, a
 * level, four lists of string codes, lists of StockBasicApp and PlateAppInfo structs, an image URL
 * string, an int impact value and a comment. writeTo writes every int, plus each string or array
 * that is not null, so a null list is simply absent from the output. readFrom decodes each list
 * through a static one-element sample array whose default element fixes the element type.
 * NewsFlashMainAppRsp uses this class as the element of its own list, with a default instance as
 * its sample.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 资讯APP接口
 */
public final class NewsFlashMainApp extends JceStruct {
    //快讯GUID
    public String sFlashId = "";
    //发布时间
    public int iPubTime = 0;
    //资讯标题
    public String sTitle = "";
    //资讯内容
    public String sFlashContent = "";
    //资讯推荐等级
    public int iRecLevel = 0;
    //唯一键列表
    public String[] vSecUniCode = null;
    //分类代码列表
    public String[] vClsCode = null;
    //标签码列表
    public String[] vLabCode = null;
    //关键词代码列表
    public String[] vKeyWordUinCode = null;
    //股票信息列表
    public StockBasicApp[] vStockBasic = null;
    //板块信息列表
    public PlateAppInfo[] vPlateInfo = null;
    //分享图URL
    public String sShareImageUrl = "";
    /**
     * 涨跌影响
     */
    public int iProfitable = 0;
    //点评
    public String sComment = "";

    public NewsFlashMainApp() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.beginRead();
        this.sFlashId = jceinputstream.readString(0, false);
        this.iPubTime = jceinputstream.read(this.iPubTime, 1, false);
        this.sTitle = jceinputstream.readString(2, false);
        this.sFlashContent = jceinputstream.readString(3, false);
        this.iRecLevel = jceinputstream.read(this.iRecLevel, 4, false);
        // The four string lists are read with samples that each hold one empty string, which marks
        // them as String arrays. No cast is needed because the read already returns String[].
        this.vSecUniCode = jceinputstream.read(cacheVSecUniCode, 5, false);
        this.vClsCode = jceinputstream.read(cacheVClsCode, 6, false);
        this.vLabCode = jceinputstream.read(cacheVLabCode, 7, false);
        this.vKeyWordUinCode = jceinputstream.read(cacheVKeyWordUinCode, 8, false);
        // The two struct lists are read through the struct-array path, which returns a wider type,
        // so each result is cast to the element class of its sample.
        this.vStockBasic = (StockBasicApp[]) jceinputstream.read(cacheVStockBasic, 9, false);
        this.vPlateInfo = (PlateAppInfo[]) jceinputstream.read(cacheVPlateInfo, 10, false);
        this.sShareImageUrl = jceinputstream.readString(11, false);
        this.iProfitable = jceinputstream.read(this.iProfitable, 12, false);
        this.sComment = jceinputstream.readString(13, false);
        _jce_double_precision_ = jceinputstream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(_jce_double_precision_);

        if (null != this.sFlashId) {
            buffer.write(this.sFlashId, 0);
        }

        buffer.write(this.iPubTime, 1);

        if (null != this.sTitle) {
            buffer.write(this.sTitle, 2);
        }

        if (null != this.sFlashContent) {
            buffer.write(this.sFlashContent, 3);
        }

        buffer.write(this.iRecLevel, 4);

        // Tags 5 to 10 are each skipped when null. For example, if vStockBasic is null and every
        // other field is set, the output holds tags 0 to 8 and 10 to 13, but not tag 9.
        if (null != this.vSecUniCode) {
            buffer.write(this.vSecUniCode, 5);
        }

        if (null != this.vClsCode) {
            buffer.write(this.vClsCode, 6);
        }

        if (null != this.vLabCode) {
            buffer.write(this.vLabCode, 7);
        }

        if (null != this.vKeyWordUinCode) {
            buffer.write(this.vKeyWordUinCode, 8);
        }

        if (null != this.vStockBasic) {
            buffer.write(this.vStockBasic, 9);
        }

        if (null != this.vPlateInfo) {
            buffer.write(this.vPlateInfo, 10);
        }

        if (null != this.sShareImageUrl) {
            buffer.write(this.sShareImageUrl, 11);
        }

        // iProfitable is written as an int under tag 12 even when it is zero, between the image
        // URL string and the comment.
        buffer.write(this.iProfitable, 12);

        if (null != this.sComment) {
            buffer.write(this.sComment, 13);
        }

        buffer.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public NewsFlashMainApp(String sFlashId, int iPubTime, String sTitle, String sFlashContent, int iRecLevel, String[] vSecUniCode, String[] vClsCode, String[] vLabCode, String[] vKeyWordUinCode, StockBasicApp[] vStockBasic, PlateAppInfo[] vPlateInfo, String sShareImageUrl, int iProfitable, String sComment) {
        this.sFlashId = sFlashId;
        this.iPubTime = iPubTime;
        this.sTitle = sTitle;
        this.sFlashContent = sFlashContent;
        this.iRecLevel = iRecLevel;
        this.vSecUniCode = vSecUniCode;
        this.vClsCode = vClsCode;
        this.vLabCode = vLabCode;
        this.vKeyWordUinCode = vKeyWordUinCode;
        this.vStockBasic = vStockBasic;
        this.vPlateInfo = vPlateInfo;
        this.sShareImageUrl = sShareImageUrl;
        this.iProfitable = iProfitable;
        this.sComment = sComment;
    }

    /**
     * The sample arrays from here to cacheVPlateInfo are shared by all instances and are passed
     * only to the read calls in readFrom. The first four each hold one empty string.
     */
    static String[] cacheVSecUniCode = new String[1];

    static {
        cacheVSecUniCode[0] = "";
    }

    static String[] cacheVClsCode;

    static {
        cacheVClsCode = new String[1];
        cacheVClsCode[0] = "";
    }

    static String[] cacheVLabCode;

    static {
        cacheVLabCode = new String[1];
        cacheVLabCode[0] = "";
    }

    static String[] cacheVKeyWordUinCode;

    static {
        cacheVKeyWordUinCode = new String[1];
        cacheVKeyWordUinCode[0] = "";
    }

    /**
     * The default StockBasicApp and PlateAppInfo samples are constructed once, when this class is
     * initialised, so those classes' constructors run at that point.
     */
    static StockBasicApp[] cacheVStockBasic = new StockBasicApp[1];

    static {
        cacheVStockBasic[0] = new StockBasicApp();
    }

    static PlateAppInfo[] cacheVPlateInfo = new PlateAppInfo[1];

    static {
        cacheVPlateInfo[0] = new PlateAppInfo();
    }

    static int cacheIProfitable = 0;
}
