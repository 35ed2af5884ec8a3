/*
 * Holding and price at a cut-off date: the end date string, an int holding count and a float close
 * price under tags 0, 1 and 2. Because the count is an int, a holding above 2147483647 cannot be
 * stored; both numbers are always written, even at 0.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 股票持仓价格
 */
public final class HldStkPrice extends JceStruct {
    /**
     * 截止日期
     */
    public String sEndDate = "";
    /**
     * 持仓数量
     */
    public int iTotHldNum = 0;
    /**
     * 收盘价
     */
    public float fClosePrice = 0.0f;

    public HldStkPrice() {
    }

    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.sEndDate = _is.readString(0, false);
        this.iTotHldNum = _is.read(this.iTotHldNum, 1, false);
        // The float overload of read gets the current price, so fClosePrice keeps its value when
        // tag 2 is missing.
        this.fClosePrice = _is.read(this.fClosePrice, 2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    public void display(StringBuilder _os, int _level) {
    }

    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != this.sEndDate) {
            _os.write(this.sEndDate, 0);
        }
        _os.write(this.iTotHldNum, 1);
        _os.write(this.fClosePrice, 2);
        _os.end();
    }

    public HldStkPrice(String sEndDate, int iTotHldNum, float fClosePrice) {
        this.sEndDate = sEndDate;
        this.iTotHldNum = iTotHldNum;
        this.fClosePrice = fClosePrice;
    }
}
