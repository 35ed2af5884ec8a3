/*
 * Record that pairs one stock's A-share and H-share data. readFrom and writeTo map the ten fields
 * to tags 0 through 9 in declaration order. iMktTypePar at tag 2 is the only int, and every other
 * field is a String. SSHKStockRiseRsp uses an empty instance as its decoding template, so the
 * no-argument constructor has to keep working.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SSHKStockRise extends JceStruct {
    /**
     * Store: 股票名
     */
    public String sAStockName = "";

    /**
     * Store: 交易所标准股票代码
     */
    public String sAStockCode = "";

    /**
     * Store: 市场类型码
     */
    public int iMktTypePar = 0;

    /**
     * Store: A股价格
     */
    public String fAPrice = "";

    /**
     * Store: A股涨幅
     */
    public String fAChgRatio = "";

    /**
     * Store: 股票名
     */
    public String sHStockName = "";

    /**
     * Store: 交易所标准股票代码
     */
    public String sHStockCode = "";

    /**
     * Store: H股价格
     */
    public String fHPrice = "";

    /**
     * Store: H股涨幅
     */
    public String fHChgRatio = "";

    /**
     * Store: A/H比价
     */
    public String fAHPrice = "";

    public SSHKStockRise() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Tags are read in ascending order to match writeTo. Renumbering a field here without the
        // same change in writeTo, and on the other end of the exchange, would shift values into
        // the wrong fields.
        input.startRead();
        this.sAStockName = input.readString(0, false);
        this.sAStockCode = input.readString(1, false);
        this.iMktTypePar = input.readInt(this.iMktTypePar, 2, false);
        // Prices and ratios travel as Strings, so the sender's text is kept as it arrives, with no
        // numeric parsing or rounding.
        this.fAPrice = input.readString(3, false);
        this.fAChgRatio = input.readString(4, false);
        this.sHStockName = input.readString(5, false);
        this.sHStockCode = input.readString(6, false);
        this.fHPrice = input.readString(7, false);
        this.fHChgRatio = input.readString(8, false);
        this.fAHPrice = input.readString(9, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        // Copying the precision setting onto the output lets a decoded record re-encode with the
        // precision it was read with.
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.sAStockName != null) {
            output.writeString(this.sAStockName, 0);
        }
        if (this.sAStockCode != null) {
            output.writeString(this.sAStockCode, 1);
        }
        // iMktTypePar is written unconditionally, and each String is written only when non-null.
        // For example, a record built with the full constructor and a null fHPrice leaves out tag
        // 7 entirely.
        output.writeInt(this.iMktTypePar, 2);
        if (this.fAPrice != null) {
            output.writeString(this.fAPrice, 3);
        }
        if (this.fAChgRatio != null) {
            output.writeString(this.fAChgRatio, 4);
        }
        if (this.sHStockName != null) {
            output.writeString(this.sHStockName, 5);
        }
        if (this.sHStockCode != null) {
            output.writeString(this.sHStockCode, 6);
        }
        if (this.fHPrice != null) {
            output.writeString(this.fHPrice, 7);
        }
        if (this.fHChgRatio != null) {
            output.writeString(this.fHChgRatio, 8);
        }
        if (this.fAHPrice != null) {
            output.writeString(this.fAHPrice, 9);
        }
        output.finishWrite();
    }

    /**
     * All ten values are stored as given, including nulls, which writeTo then skips.
     */
    public SSHKStockRise(String sAStockName, String sAStockCode, int iMktTypePar, String fAPrice, String fAChgRatio, String sHStockName, String sHStockCode, String fHPrice, String fHChgRatio, String fAHPrice) {
        this.sAStockName = sAStockName;
        this.sAStockCode = sAStockCode;
        this.iMktTypePar = iMktTypePar;
        this.fAPrice = fAPrice;
        this.fAChgRatio = fAChgRatio;
        this.sHStockName = sHStockName;
        this.sHStockCode = sHStockCode;
        this.fHPrice = fHPrice;
        this.fHChgRatio = fHChgRatio;
        this.fAHPrice = fAHPrice;
    }
}
