/*
 * Groups eight doubles, two longs and a byte and maps them one-to-one onto tags 0 to 10 with no
 * gaps. Every field is a primitive, so there is nothing to null-check and no static prototype is
 * needed: writeTo always emits all eleven tags, and readFrom reads them back in the same ascending
 * order. As in the other structs here, the precision setting is taken from the stream after
 * reading and given to the buffer before writing.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 港股行情特有
 */
public final class HStockHK extends JceStruct {
    public double dBalancePrice = 0; /**<匹配价*/
    public long lBalanceVol = 0; /**<匹配量*/
    public double dReferencePrice = 0; /**<参考价*/
    public double dLowLimitPrice = 0; /**<跌停价*/
    public double dHighLimitPrice = 0; /**<涨停价*/
    public byte cDirection = 0; /**<不平衡方向*/
    public long lImbalanceVol = 0; /**<不平衡量*/
    public double dBuyLowLimitPrice = 0; /**<买盘竞价下限价格*/
    public double dBuyHighLimitPrice = 0; /**<买盘竞价上限价格*/
    public double dSellLowLimitPrice = 0; /**<卖盘竞价下限价格*/
    public double dSellHighLimitPrice = 0; /**<卖盘竞价上限价格*/

    public HStockHK() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        this.dBalancePrice = _is.read(this.dBalancePrice, 0, false);

        this.lBalanceVol = _is.read(this.lBalanceVol, 1, false);

        this.dReferencePrice = _is.read(this.dReferencePrice, 2, false);

        this.dLowLimitPrice = _is.read(this.dLowLimitPrice, 3, false);

        this.dHighLimitPrice = _is.read(this.dHighLimitPrice, 4, false);

        this.cDirection = _is.read(this.cDirection, 5, false);

        this.lImbalanceVol = _is.read(this.lImbalanceVol, 6, false);

        this.dBuyLowLimitPrice = _is.read(this.dBuyLowLimitPrice, 7, false);

        this.dBuyHighLimitPrice = _is.read(this.dBuyHighLimitPrice, 8, false);

        this.dSellLowLimitPrice = _is.read(this.dSellLowLimitPrice, 9, false);

        this.dSellHighLimitPrice = _is.read(this.dSellHighLimitPrice, 10, false);

        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.dBalancePrice, 0);
        _os.write(this.lBalanceVol, 1);
        _os.write(this.dReferencePrice, 2);
        _os.write(this.dLowLimitPrice, 3);
        _os.write(this.dHighLimitPrice, 4);
        _os.write(this.cDirection, 5);
        _os.write(this.lImbalanceVol, 6);
        _os.write(this.dBuyLowLimitPrice, 7);
        _os.write(this.dBuyHighLimitPrice, 8);
        _os.write(this.dSellLowLimitPrice, 9);
        _os.write(this.dSellHighLimitPrice, 10);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * Takes the values in tag order, 0 through 10, and stores each one unchanged.
     */
    public HStockHK(double dBalancePrice, long lBalanceVol, double dReferencePrice, double dLowLimitPrice, double dHighLimitPrice, byte cDirection, long lImbalanceVol, double dBuyLowLimitPrice, double dBuyHighLimitPrice, double dSellLowLimitPrice, double dSellHighLimitPrice) {
        this.dBalancePrice = dBalancePrice;
        this.lBalanceVol = lBalanceVol;
        this.dReferencePrice = dReferencePrice;
        this.dLowLimitPrice = dLowLimitPrice;
        this.dHighLimitPrice = dHighLimitPrice;
        this.cDirection = cDirection;
        this.lImbalanceVol = lImbalanceVol;
        this.dBuyLowLimitPrice = dBuyLowLimitPrice;
        this.dBuyHighLimitPrice = dBuyHighLimitPrice;
        this.dSellLowLimitPrice = dSellLowLimitPrice;
        this.dSellHighLimitPrice = dSellHighLimitPrice;
    }
}
