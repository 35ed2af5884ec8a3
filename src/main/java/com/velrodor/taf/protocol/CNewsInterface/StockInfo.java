/*
 * Describes one stock: its code and name, two doubles, a market, a sec code, an industry code, a
 * type, a float score and a delist flag. These map to tags 0 to 9 of the JceBuffer/JceInputStream
 * encoding. writeTo emits every tag except 5 and 6 unconditionally, and readFrom reads all ten
 * back in the same order. Only tags 0 and 1, the code and the name, are read with true.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class StockInfo extends JceStruct
{
    public StockInfo() {
        this.stock_code = "";
        this.stock_name = "";
        this.accer = 0.0;
        this.cur_price = 0.0;
        this.market = 0;
        this.secUniCode = "";
        this.industryCode = "";
        this.stockType = 0;
        this.dist_score = 0.0f;
        this.bDelist = false;
    }
    
    /**
     * Defaults are set and then replaced, so a null secUniCode or industryCode argument stays null
     * and drops tag 5 or 6 from writeTo.
     */
    public StockInfo(final String stock_code, final String stock_name, final double accer, final double cur_price, final int market, final String secUniCode, final String industryCode, final int stockType, final float dist_score, final boolean bDelist) {
        this.stock_code = "";
        this.stock_name = "";
        this.accer = 0.0;
        this.cur_price = 0.0;
        this.market = 0;
        this.secUniCode = "";
        this.industryCode = "";
        this.stockType = 0;
        this.dist_score = 0.0f;
        this.bDelist = false;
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
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // Tags 0 and 1 are written without a null check and are the two tags readFrom reads with
        // true.
        jceBuffer.write(this.stock_code, 0);
        jceBuffer.write(this.stock_name, 1);
        jceBuffer.write(this.accer, 2);
        jceBuffer.write(this.cur_price, 3);
        jceBuffer.write(this.market, 4);
        // Only the two optional String fields are guarded here; the numeric and boolean fields are
        // primitives and are always written.
        if (this.secUniCode != null) {
            jceBuffer.write(this.secUniCode, 5);
        }
        if (this.industryCode != null) {
            jceBuffer.write(this.industryCode, 6);
        }
        jceBuffer.write(this.stockType, 7);
        jceBuffer.write(this.dist_score, 8);
        jceBuffer.write(this.bDelist, 9);
        jceBuffer.endWrite();
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // readString takes just the tag and the flag, whereas the numeric reads below also pass
        // the field's current value.
        this.stock_code = jceInputStream.readString(0, true);
        this.stock_name = jceInputStream.readString(1, true);
        this.accer = jceInputStream.read(this.accer, 2, false);
        this.cur_price = jceInputStream.read(this.cur_price, 3, false);
        this.market = jceInputStream.read(this.market, 4, false);
        this.secUniCode = jceInputStream.readString(5, false);
        this.industryCode = jceInputStream.readString(6, false);
        this.stockType = jceInputStream.read(this.stockType, 7, false);
        this.dist_score = jceInputStream.read(this.dist_score, 8, false);
        this.bDelist = jceInputStream.read(this.bDelist, 9, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }
    
    public String stock_code;
    public String stock_name;
    public double accer;
    public double cur_price;
    public int market;
    public String secUniCode;
    public String industryCode;
    public int stockType;
    public float dist_score;
    public boolean bDelist;
}
