/*
 * Collects user, guId, business, stock, news and list identifiers, two URL base strings, two
 * String-to-String URL tables, two flags and two more strings, and converts them to and from JCE
 * tags 0 to 11 and 13 to 14. Only userName and guId are flagged required on read. Both boolean
 * flags start as true, and read falls back on the current value, so input missing tag 6 or 7
 * leaves the flag true. Each map field has its own static template map, and both get their entry
 * in the static block.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class UrlBaseInfo extends JceStruct {
    /**
     * Template maps handed to read for tags 10 and 11; cache_pcUrlTable is created at its
     * declaration and cache_baseUrlTable in the static block.
     */
    static Map<String, String> cache_baseUrlTable;
    static Map<String, String> cache_pcUrlTable = new HashMap<>();
    public String userName = "";
    public String guId = "";
    public String bussId = "";
    public String stockCode = "";
    public String newsId = "";
    public String listType = "";
    /**
     * These true defaults are what read falls back on for tags 6 and 7, and what a new object
     * sends on write.
     */
    public boolean pcFlag = true;
    public boolean userNameEncoded = true;
    public String pcHtmlUrlBase = "";
    public String htmlUrlBase = "";
    public Map<String, String> pcUrlTable = null;
    public Map<String, String> baseUrlTable = null;
    public String picPercent = "";
    public String relateFlag = "";

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Tags 0 and 1 are the required pair; every later tag is optional.
        this.userName = jceInputStream.readString(0, true);
        this.guId = jceInputStream.readString(1, true);
        this.bussId = jceInputStream.readString(2, false);
        this.stockCode = jceInputStream.readString(3, false);
        this.newsId = jceInputStream.readString(4, false);
        this.listType = jceInputStream.readString(5, false);
        this.pcFlag = jceInputStream.read(this.pcFlag, 6, false);
        this.userNameEncoded = jceInputStream.read(this.userNameEncoded, 7, false);
        this.pcHtmlUrlBase = jceInputStream.readString(8, false);
        this.htmlUrlBase = jceInputStream.readString(9, false);
        // read returns Object, so each map is cast back, with the matching cache_ map passed as
        // its template.
        this.pcUrlTable = (Map) jceInputStream.read((Object) cache_pcUrlTable, 10, false);
        this.baseUrlTable = (Map) jceInputStream.read((Object) cache_baseUrlTable, 11, false);
        // The numbering jumps from 11 to 13 and no field uses tag 12; a new field must not reuse a
        // number already taken here.
        this.picPercent = jceInputStream.readString(13, false);
        this.relateFlag = jceInputStream.readString(14, false);
        this._jce_double_precision_ = jceInputStream.finishRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(this._jce_double_precision_);
        // userName and guId are written without a null check, so both must be set before encoding.
        jceBuffer.write(this.userName, 0);
        jceBuffer.write(this.guId, 1);
        if (this.bussId != null) {
            jceBuffer.write(this.bussId, 2);
        }
        if (this.stockCode != null) {
            jceBuffer.write(this.stockCode, 3);
        }
        if (this.newsId != null) {
            jceBuffer.write(this.newsId, 4);
        }
        if (this.listType != null) {
            jceBuffer.write(this.listType, 5);
        }
        // Both flags are always written, so a false value is sent explicitly.
        jceBuffer.write(this.pcFlag, 6);
        jceBuffer.write(this.userNameEncoded, 7);
        if (this.pcHtmlUrlBase != null) {
            jceBuffer.write(this.pcHtmlUrlBase, 8);
        }
        if (this.htmlUrlBase != null) {
            jceBuffer.write(this.htmlUrlBase, 9);
        }
        // Map fields are written only when non-null, so an empty map is still written.
        if (this.pcUrlTable != null) {
            jceBuffer.write(this.pcUrlTable, 10);
        }
        if (this.baseUrlTable != null) {
            jceBuffer.write(this.baseUrlTable, 11);
        }
        // Tags 13 and 14 follow tag 11, which keeps the same ascending order as readFrom.
        if (this.picPercent != null) {
            jceBuffer.write(this.picPercent, 13);
        }
        if (this.relateFlag != null) {
            jceBuffer.write(this.relateFlag, 14);
        }
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public UrlBaseInfo() {
    }

    /**
     * All fourteen values are assigned as given, and both maps are shared with the caller.
     */
    public UrlBaseInfo(String userName, String guId, String bussId, String stockCode, String newsId, String listType, boolean pcFlag, boolean userNameEncoded, String pcHtmlUrlBase, String htmlUrlBase, Map<String, String> pcUrlTable, Map<String, String> baseUrlTable, String picPercent, String relateFlag) {
        this.userName = userName;
        this.guId = guId;
        this.bussId = bussId;
        this.stockCode = stockCode;
        this.newsId = newsId;
        this.listType = listType;
        this.pcFlag = pcFlag;
        this.userNameEncoded = userNameEncoded;
        this.pcHtmlUrlBase = pcHtmlUrlBase;
        this.htmlUrlBase = htmlUrlBase;
        this.pcUrlTable = pcUrlTable;
        this.baseUrlTable = baseUrlTable;
        this.picPercent = picPercent;
        this.relateFlag = relateFlag;
    }

    static {
        // cache_pcUrlTable already exists from its declaration and only needs its entry, while
        // cache_baseUrlTable is created here first.
        cache_pcUrlTable.put("", "");
        HashMap<String, String> hashMap = new HashMap<>();
        cache_baseUrlTable = hashMap;
        hashMap.put("", "");
    }
}
