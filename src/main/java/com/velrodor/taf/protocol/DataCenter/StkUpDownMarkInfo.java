/*
 * Holds a trade date and an up/down flag as two strings in a tagged binary struct. writeTo emits
 * sTradeDate under tag 0 and sIsUpDown under tag 1, and readFrom reads those same tags back, so
 * the tag numbers in the two methods must stay paired.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 股票涨跌标记信息
 */
public final class StkUpDownMarkInfo extends JceStruct {
    // 交易日期
    public String sTradeDate = "";

    // 是否涨跌
    public String sIsUpDown = "";

    public StkUpDownMarkInfo() {
    }

    /**
     * Stores both strings as given, null included; writeTo later skips a null one instead of
     * failing.
     */
    public StkUpDownMarkInfo(String sTradeDate, String sIsUpDown) {
        this.sTradeDate = sTradeDate;
        this.sIsUpDown = sIsUpDown;
    }


    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        this.sTradeDate = _is.readString(0, false);
        this.sIsUpDown = _is.readString(1, false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(_jce_double_precision_);
        // A null field is skipped, so the encoded struct then lacks that tag entirely; the
        // precision setting always goes first and endWrite always closes the buffer.
        if (sTradeDate != null)
            buffer.write(sTradeDate, 0);
        if (sIsUpDown != null)
            buffer.write(sIsUpDown, 1);
        buffer.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }


}
