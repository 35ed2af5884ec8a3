/*
 * Struct for one message with a title, a digest, two int type codes and a URL at tags 1 to 5.
 * writeTo always writes the two ints and writes each string only when it is non-null. readFrom
 * reads every tag as optional, passing the current int values as fallbacks and reading the strings
 * without one.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HReportMsg extends JceStruct {
    static int cache_eSubType;
    static int cache_eType;
    public int eSubType;
    public String sTitle;
    public String sDigest;
    public int eType;
    public String sUrl;

    /**
     * All three strings default to empty rather than null, so a default instance writes all five
     * tags.
     */
    public HReportMsg() {
        this.sTitle = "";
        this.sDigest = "";
        this.eType = 0;
        this.eSubType = 0;
        this.sUrl = "";
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.writeDoublePrecision(this._jce_double_precision_);
        if(this.sTitle != null) {
            os.write(this.sTitle, 1);
        }

        if(this.sDigest != null) {
            os.write(this.sDigest, 2);
        }

        os.write(this.eType, 3);
        os.write(this.eSubType, 4);
        if(this.sUrl != null) {
            os.write(this.sUrl, 5);
        }

        os.finish();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.begin();
        this.sTitle = is.read(1, false);
        this.sDigest = is.read(2, false);
        this.eType = is.read(this.eType, 3, false);
        this.eSubType = is.read(this.eSubType, 4, false);
        this.sUrl = is.read(5, false);
        this._jce_double_precision_ = is.readDoublePrecision();
    }

    /**
     * Arguments replace the defaults as given; for example, null sDigest and sUrl leave writeTo
     * sending only tags 1, 3 and 4.
     */
    public HReportMsg(String sTitle, String sDigest, int eType, int eSubType, String sUrl) {
        this.sTitle = "";
        this.sDigest = "";
        this.eType = 0;
        this.eSubType = 0;
        this.sUrl = "";
        this.sTitle = sTitle;
        this.sDigest = sDigest;
        this.eType = eType;
        this.eSubType = eSubType;
        this.sUrl = sUrl;
    }

    static {
        cache_eType = 0;
        cache_eSubType = 0;
    }
}
