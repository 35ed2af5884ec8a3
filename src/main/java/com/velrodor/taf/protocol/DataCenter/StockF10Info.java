/*
 * Combines a nested StockInfo with the limit-up count, lead count, two share totals, earnings per
 * share and a listed flag in one tagged struct. readFrom decodes the nested StockInfo at tag 0
 * through a shared static prototype and then the primitives at tags 1 to 6. writeTo writes the
 * same tags in the same order. Only stockInfo can be absent from the output, because every other
 * field is a primitive.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * F10所需股票信息
 */
public final class StockF10Info extends JceStruct {
    // 股票基本信息
    public StockInfo stockInfo = null;

    // 涨停次数
    public int iZTNum = 0;

    // 领涨次数
    public int iLeadNum = 0;

    // 总股本
    public double dZGB = 0;

    // 流通股本
    public double dLTGB = 0;

    // 每股收益
    public double dMGSYDT = 0;

    // 是否上市
    public boolean bList = true;

    public StockF10Info() {
    }

    public StockF10Info(StockInfo stockInfo, int iZTNum, int iLeadNum, double dZGB, double dLTGB, double dMGSYDT, boolean bList) {
        this.stockInfo = stockInfo;
        this.iZTNum = iZTNum;
        this.iLeadNum = iLeadNum;
        this.dZGB = dZGB;
        this.dLTGB = dLTGB;
        this.dMGSYDT = dMGSYDT;
        this.bList = bList;
    }


    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        // read is handed the shared cache_stockInfo prototype, so it knows which struct type tag 0
        // holds; its Object result is cast back to StockInfo.
        stockInfo = (StockInfo) _is.read(cache_stockInfo, 0, false);
        iZTNum = _is.read(this.iZTNum, 1, false);
        iLeadNum = _is.read(this.iLeadNum, 2, false);
        dZGB = _is.read(this.dZGB, 3, false);
        dLTGB = _is.read(this.dLTGB, 4, false);
        dMGSYDT = _is.read(this.dMGSYDT, 5, false);
        bList = _is.read(this.bList, 6, false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    /**
     * Static and shared by all instances; Java initialises it when the class loads, before any
     * readFrom can run, even though it is declared below that method.
     */
    static StockInfo cache_stockInfo = new StockInfo();

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // stockInfo starts as null, so a default-built instance writes no tag 0 and begins with
        // the primitives at tag 1.
        if (stockInfo != null) {
            _os.write(stockInfo, 0);
        }
        _os.write(iZTNum, 1);
        _os.write(iLeadNum, 2);
        _os.write(dZGB, 3);
        _os.write(dLTGB, 4);
        _os.write(dMGSYDT, 5);
        _os.write(bList, 6);
        _os.endWrite();
    }


    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
