/*
 * Record for one stock: code, name, listing date, newly floating shares, float ratio, close price,
 * the UNI code, a market parameter and a restricted share type, tagged 0 to 8. Quantities and
 * prices are all held as strings, so this struct parses no numbers and callers must convert them.
 * Only iSecMarPar is an int, and it is always written, while each null string drops its tag.
 * readFrom and writeTo walk the same nine tags in the same order.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Ggyl extends JceStruct {
    /**
     * 股票编码
     */
    public String sStkCode = "";
    /**
     * 股票名称
     */
    public String sStkName = "";
    /**
     * 上市日期
     */
    public String sListDate = "";
    /**
     * 本次流通股份
     */
    public String sNewFloatNum = "";
    /**
     * 流通股占总股本比例
     */
    public String sFloatRate = "";
    /**
     * 收盘价
     */
    public String sClosePrice = "";
    /**
     * UNI码
     */
    public String sComUniCode = "";
    /**
     * 证券市场参数
     */
    public int iSecMarPar = 0;
    /**
     * 限售股类型
     */
    public String sxsglx = "";

    public Ggyl() {
    }

    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.sStkCode = _is.readString(0, false);
        this.sStkName = _is.readString(1, false);
        this.sListDate = _is.readString(2, false);
        this.sNewFloatNum = _is.readString(3, false);
        this.sFloatRate = _is.readString(4, false);
        this.sClosePrice = _is.readString(5, false);
        this.sComUniCode = _is.readString(6, false);
        // The only int read; it receives iSecMarPar's current value, so a missing tag 7 keeps it,
        // for example 0 in a fresh record.
        this.iSecMarPar = _is.read(this.iSecMarPar, 7, false);
        this.sxsglx = _is.readString(8, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    public void display(StringBuilder _os, int _level) {
    }

    /**
     * Each string write is guarded, so a record built by the nine-argument constructor with null
     * strings encodes fewer tags.
     */
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != this.sStkCode) {
            _os.write(this.sStkCode, 0);
        }
        if (null != this.sStkName) {
            _os.write(this.sStkName, 1);
        }
        if (null != this.sListDate) {
            _os.write(this.sListDate, 2);
        }
        if (null != this.sNewFloatNum) {
            _os.write(this.sNewFloatNum, 3);
        }
        if (null != this.sFloatRate) {
            _os.write(this.sFloatRate, 4);
        }
        if (null != this.sClosePrice) {
            _os.write(this.sClosePrice, 5);
        }
        if (null != this.sComUniCode) {
            _os.write(this.sComUniCode, 6);
        }
        _os.write(this.iSecMarPar, 7);
        if (null != this.sxsglx) {
            _os.write(this.sxsglx, 8);
        }
        _os.end();
    }

    /**
     * Stores the arguments as given, with no null or format checks.
     */
    public Ggyl(String sStkCode, String sStkName, String sListDate, String sNewFloatNum, String sFloatRate, String sClosePrice, String sComUniCode, int iSecMarPar, String sxsglx) {
        this.sStkCode = sStkCode;
        this.sStkName = sStkName;
        this.sListDate = sListDate;
        this.sNewFloatNum = sNewFloatNum;
        this.sFloatRate = sFloatRate;
        this.sClosePrice = sClosePrice;
        this.sComUniCode = sComUniCode;
        this.iSecMarPar = iSecMarPar;
        this.sxsglx = sxsglx;
    }
}
