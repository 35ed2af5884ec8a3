/*
 * Holds the reference data for one security (share counts, net assets, price limits, previous
 * close, margin flags, currency, listing date, issue price and a list of TagInfo labels) and
 * converts it to and from JceStruct's tagged encoding. On read, every tag from 0 to 19 is
 * optional. On write, the two strings and the label array are skipped when null, while all numeric
 * fields are always written. The static one-element cache_vTags array is shared by all instances
 * and is passed to the stream as the template for reading tag 17.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

// 股票静态数据
public final class StockStaticData extends JceStruct {
    static int cache_eTarget;
    /**
     * Created once per class load and shared by every instance. readFrom hands it to the stream as
     * the shape for tag 17 and stores the cast result in vTags.
     */
    static TagInfo[] cache_vTags = new TagInfo[1];

    static {
        // The single element gives the template a concrete TagInfo rather than a null slot.
        cache_vTags[0] = new TagInfo();
    }

    public short shtMarket;
    public String sCode;
    public String sName;
    public short shtType;
    public double dLtg;                // 流通股本
    public double dZgb;                // 总股本
    public double dJzc;                // 净资产
    public double dNetValue;        // 每股净值
    public double dDTSY;            // 动态市盈率
    public double d5SumVol;            // 5日总金额
    public double dZTPrice;            // 涨停价
    public double dDTPrice;            // 跌停价
    public double dPreClose;        // 前收盘价
    public byte bMarginMark;        // 标记是否是融资融券股票
    public byte bSecuritiesMark;    // 标记是否是融资融券标的股票
    public byte cCoinType;            // 币种类型
    public int eTarget;                // 对应的标的类型
    public TagInfo[] vTags;            // 该股票所对应的标签
    public int iIPODate;            // 上市日期
    public double dFXJ;                // 发行价

    /**
     * Leaves vTags null, so a freshly built instance writes no tag 17 until an array is assigned.
     */
    public StockStaticData() {
        this.shtMarket = 0;
        this.sCode = "";
        this.sName = "";
        this.shtType = 0;
        this.dLtg = 0.0d;
        this.dZgb = 0.0d;
        this.dJzc = 0.0d;
        this.dNetValue = 0.0d;
        this.dDTSY = 0.0d;
        this.d5SumVol = 0.0d;
        this.dZTPrice = 0.0d;
        this.dDTPrice = 0.0d;
        this.dPreClose = 0.0d;
        this.bMarginMark = 0;
        this.bSecuritiesMark = 0;
        this.cCoinType = 0;
        this.eTarget = 0;
        this.vTags = null;
        this.iIPODate = 0;
        this.dFXJ = 0.0d;
    }

    /**
     * Reads tags 0 to 19 in ascending order, all optional. For primitive fields the current value
     * is passed as the first argument; after the default constructor that value is zero.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.shtMarket = jceInputStream.read(this.shtMarket, 0, false);
        this.sCode = jceInputStream.readString(1, false);
        this.sName = jceInputStream.readString(2, false);
        this.shtType = jceInputStream.read(this.shtType, 3, false);
        this.dLtg = jceInputStream.read(this.dLtg, 4, false);
        this.dZgb = jceInputStream.read(this.dZgb, 5, false);
        this.dJzc = jceInputStream.read(this.dJzc, 6, false);
        this.dNetValue = jceInputStream.read(this.dNetValue, 7, false);
        this.dDTSY = jceInputStream.read(this.dDTSY, 8, false);
        this.d5SumVol = jceInputStream.read(this.d5SumVol, 9, false);
        this.dZTPrice = jceInputStream.read(this.dZTPrice, 10, false);
        this.dDTPrice = jceInputStream.read(this.dDTPrice, 11, false);
        this.dPreClose = jceInputStream.read(this.dPreClose, 12, false);
        this.bMarginMark = jceInputStream.read(this.bMarginMark, 13, false);
        this.bSecuritiesMark = jceInputStream.read(this.bSecuritiesMark, 14, false);
        this.cCoinType = jceInputStream.read(this.cCoinType, 15, false);
        this.eTarget = jceInputStream.read(this.eTarget, 16, false);
        // Reads through the shared static template rather than this.vTags, so the read does not
        // depend on whether vTags was set beforehand.
        this.vTags = (TagInfo[]) jceInputStream.read(cache_vTags, 17, false);
        this.iIPODate = jceInputStream.read(this.iIPODate, 18, false);
        this.dFXJ = jceInputStream.read(this.dFXJ, 19, false);
        // Keeps the stream's precision setting so that a later writeTo reproduces it.
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    /**
     * Tags go out in ascending order, 0 to 19, matching readFrom.
     */
    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.shtMarket, 0);
        // A null string or a null label array is left out of the output rather than written, so a
        // reader sees that tag as absent. Numeric fields have no such case and are always emitted.
        if (null != this.sCode) {
            jceBuffer.write(this.sCode, 1);
        }
        if (null != this.sName) {
            jceBuffer.write(this.sName, 2);
        }
        jceBuffer.write(this.shtType, 3);
        jceBuffer.write(this.dLtg, 4);
        jceBuffer.write(this.dZgb, 5);
        jceBuffer.write(this.dJzc, 6);
        jceBuffer.write(this.dNetValue, 7);
        jceBuffer.write(this.dDTSY, 8);
        jceBuffer.write(this.d5SumVol, 9);
        jceBuffer.write(this.dZTPrice, 10);
        jceBuffer.write(this.dDTPrice, 11);
        jceBuffer.write(this.dPreClose, 12);
        jceBuffer.write(this.bMarginMark, 13);
        jceBuffer.write(this.bSecuritiesMark, 14);
        jceBuffer.write(this.cCoinType, 15);
        jceBuffer.write(this.eTarget, 16);
        if (null != this.vTags) {
            jceBuffer.write(this.vTags, 17);
        }
        jceBuffer.write(this.iIPODate, 18);
        jceBuffer.write(this.dFXJ, 19);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * Stores vTags by reference, so later edits to the caller's array show up in this object and
     * in what writeTo emits.
     */
    public StockStaticData(short shtMarket, String sCode, String sName, short shtType, double dLtg, double dZgb, double dJzc, double dNetValue, double dDTSY, double d5SumVol, double dZTPrice, double dDTPrice, double dPreClose, byte bMarginMark, byte bSecuritiesMark, byte cCoinType, int eTarget, TagInfo[] vTags, int iIPODate, double dFXJ) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.sName = sName;
        this.shtType = shtType;
        this.dLtg = dLtg;
        this.dZgb = dZgb;
        this.dJzc = dJzc;
        this.dNetValue = dNetValue;
        this.dDTSY = dDTSY;
        this.d5SumVol = d5SumVol;
        this.dZTPrice = dZTPrice;
        this.dDTPrice = dDTPrice;
        this.dPreClose = dPreClose;
        this.bMarginMark = bMarginMark;
        this.bSecuritiesMark = bSecuritiesMark;
        this.cCoinType = cCoinType;
        this.eTarget = eTarget;
        this.vTags = vTags;
        this.iIPODate = iIPODate;
        this.dFXJ = dFXJ;
    }
};
