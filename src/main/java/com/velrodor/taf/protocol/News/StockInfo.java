/*
 * Describes one stock with a code, a name, two doubles, a market, two optional strings, a stock
 * type, a float score and a boolean, all on JCE tags 0 to 9. readFrom flags only the code and the
 * name as required. writeTo sends every primitive field each time and skips only null strings.
 * When a field is added, the tag numbers and their order must stay the same in both methods.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockInfo extends JceStruct {
    public String stock_code = "";
    public String stock_name = "";
    public double accer = 0.0d;
    public double cur_price = 0.0d;
    public int market = 0;
    public String secUniCode = "";
    public String industryCode = "";
    public int stockType = 0;
    public float dist_score = 0.0f;
    public boolean bDelist = false;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Tags 0 and 1 are the only ones flagged required.
        this.stock_code = jceInputStream.readString(0, true);
        this.stock_name = jceInputStream.readString(1, true);
        // Each primitive read passes the current field value as the fallback for an optional tag.
        this.accer = jceInputStream.read(this.accer, 2, false);
        this.cur_price = jceInputStream.read(this.cur_price, 3, false);
        this.market = jceInputStream.read(this.market, 4, false);
        this.secUniCode = jceInputStream.readString(5, false);
        this.industryCode = jceInputStream.readString(6, false);
        this.stockType = jceInputStream.read(this.stockType, 7, false);
        this.dist_score = jceInputStream.read(this.dist_score, 8, false);
        this.bDelist = jceInputStream.read(this.bDelist, 9, false);
        this._jce_double_precision_ = jceInputStream.finishRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(this._jce_double_precision_);
        jceBuffer.write(this.stock_code, 0);
        jceBuffer.write(this.stock_name, 1);
        // The doubles, ints, float and boolean cannot be null and are written without checks, so a
        // value of 0 or false is still sent.
        jceBuffer.write(this.accer, 2);
        jceBuffer.write(this.cur_price, 3);
        jceBuffer.write(this.market, 4);
        // The two optional strings are the only fields ever skipped, and only when they are null.
        if (this.secUniCode != null) {
            jceBuffer.write(this.secUniCode, 5);
        }
        if (this.industryCode != null) {
            jceBuffer.write(this.industryCode, 6);
        }
        jceBuffer.write(this.stockType, 7);
        jceBuffer.write(this.dist_score, 8);
        jceBuffer.write(this.bDelist, 9);
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public StockInfo() {
    }

    public StockInfo(String stock_code, String stock_name, double accer, double cur_price, int market, String secUniCode, String industryCode, int stockType, float dist_score, boolean bDelist) {
        this.stock_code = stock_code;
        this.stock_name = stock_name;
        this.accer = accer;
        this.cur_price = cur_price;
        this.market = market;
        this.secUniCode = secUniCode;
        this.industryCode = industryCode;
        this.stockType = stockType;
        this.dist_score = dist_score;
        this.bDelist = bDelist;
    }
}
