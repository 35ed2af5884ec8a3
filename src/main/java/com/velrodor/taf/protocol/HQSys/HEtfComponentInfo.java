/*
 * Converts one constituent record between its fields and the tagged Jce wire form: readFrom fills
 * the fields from tags 0 to 6, writeTo emits the same tags in the same order, and the full
 * constructor sets all seven fields at once. The _jce_double_precision_ value that endStruct
 * returns during a read is what the next writeTo hands to beginStruct, so a read-then-write round
 * trip carries it over.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * ETF成分股
 *
 */
public final class HEtfComponentInfo extends JceStruct {
    /** 市场值 */
    public short shtMarket = 0;
    /** 证券代码 */
    public String sCode = "";
    /** 证券名称 */
    public String sName = "";
    /** 成分股数量 */
    public int qty = 0;
    /** 成分股替代标志 */
    public byte subFlag = 0;
    /** 溢价比例 */
    public float preminumRatio = (float)0.0;
    /** 预估现金差额 */
    public double dSubCashAmount = 0.0;

    public HEtfComponentInfo() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginStruct();
        shtMarket = _is.read(shtMarket, 0, false);
        // The only read passed true, matching writeTo, which writes sCode with no null guard while
        // sName alone gets one.
        sCode = _is.readString(1, true);
        sName = _is.readString(2, false);
        qty = _is.read(qty, 3, false);
        subFlag = _is.read(subFlag, 4, false);
        preminumRatio = _is.read(preminumRatio, 5, false);
        dSubCashAmount = _is.read(dSubCashAmount, 6, false);
        _jce_double_precision_ = _is.endStruct();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginStruct(_jce_double_precision_);
        _os.write(shtMarket, 0);
        _os.write(sCode, 1);
        // A null name drops tag 2, so the output holds tags 0, 1, 3, 4, 5 and 6.
        if (null != sName) {
            _os.write(sName, 2);
        }
        _os.write(qty, 3);
        _os.write(subFlag, 4);
        _os.write(preminumRatio, 5);
        _os.write(dSubCashAmount, 6);
        _os.endStruct();
    }
    public HEtfComponentInfo(short shtMarket,  String sCode,  String sName,  int qty,  byte subFlag,  float preminumRatio,  double dSubCashAmount) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.sName = sName;
        this.qty = qty;
        this.subFlag = subFlag;
        this.preminumRatio = preminumRatio;
        this.dSubCashAmount = dSubCashAmount;
    }
    @Override
    public void display(StringBuilder _out, int _l) {
    }

}
