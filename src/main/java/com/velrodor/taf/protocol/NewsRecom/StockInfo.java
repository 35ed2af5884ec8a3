/*
 * Holds one stock's details under tags 0–9. The code and name are required strings, followed by
 * optional prices, market, identifier strings, type, distance score and delisting flag. readFrom
 * reads them in tag order, and writeTo writes every primitive unconditionally but skips the two
 * optional strings when null.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockInfo extends JceStruct {

    public String stock_code = "";

    public String stock_name = "";

    /**
     * Like the other primitives, this is written even at its default of 0.0, so the reader cannot
     * tell a real zero from an unset value.
     */
    public double accer = 0.0;

    public double cur_price = 0.0;

    public int market = 0;

    public String secUniCode = "";

    public String industryCode = "";

    public int stockType = 0;

    public float dist_score = 0.0F;

    public boolean bDelist = false;

    public StockInfo() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // The code and name are the only tags read as required here.
        this.stock_code = _is.readString(0, true);
        this.stock_name = _is.readString(1, true);
        this.accer = _is.read(this.accer, 2, false);
        this.cur_price = _is.read(this.cur_price, 3, false);
        this.market = _is.read(this.market, 4, false);
        this.secUniCode = _is.readString(5, false);
        this.industryCode = _is.readString(6, false);
        this.stockType = _is.read(this.stockType, 7, false);
        this.dist_score = _is.read(this.dist_score, 8, false);
        this.bDelist = _is.read(this.bDelist, 9, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        // Required tags 0 and 1 are written with no null guard, so both strings must be non-null
        // before writeTo.
        _os.write(this.stock_code, 0);
        _os.write(this.stock_name, 1);
        _os.write(this.accer, 2);
        _os.write(this.cur_price, 3);
        _os.write(this.market, 4);
        // Only the optional strings at tags 5 and 6 are guarded against null.
        if (this.secUniCode != null) {
            _os.write(this.secUniCode, 5);
        }
        if (this.industryCode != null) {
            _os.write(this.industryCode, 6);
        }
        _os.write(this.stockType, 7);
        _os.write(this.dist_score, 8);
        _os.write(this.bDelist, 9);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * Takes all ten values in tag order and stores them as given.
     */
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
