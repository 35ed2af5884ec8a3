/*
 * Holds one label attached to a security: market code, security code, short name, label text,
 * relation description, a link string and an int label parameter. The tag layout is 0 to 6 in
 * field order, shared by readFrom and writeTo. Unlike StockBasicApp, the market code here comes
 * first at tag 0. The two ints are always written, and the five strings are written only when
 * non-null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 证券标签
 */
public final class StockLabel extends JceStruct {
    // 市场代码
    public int iMktTypePar = 0;

    // 证券代码
    public String sSecCode = "";

    // 证券简称
    public String sSecShortName = "";

    // 标签名称
    public String sStockLabel = "";

    // 关联描述
    public String sRelateDesc = "";

    // 跳转链接
    public String sUrl = "";

    // 标签参数
    public int iLabelPara = 0;

    public StockLabel() {
    }

    public StockLabel(int iMktTypePar, String sSecCode, String sSecShortName, String sStockLabel, String sRelateDesc, String sUrl,
                      int iLabelPara) {
        this.iMktTypePar = iMktTypePar;
        this.sSecCode = sSecCode;
        this.sSecShortName = sSecShortName;
        this.sStockLabel = sStockLabel;
        this.sRelateDesc = sRelateDesc;
        this.sUrl = sUrl;
        this.iLabelPara = iLabelPara;
    }


    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        // The market code sits at tag 0 here, while sSecCode and sSecShortName follow at tags 1
        // and 2; changing this order would break the pairing with writeTo.
        this.iMktTypePar = _is.read(this.iMktTypePar, 0, false);
        this.sSecCode = _is.readString(1, false);
        this.sSecShortName = _is.readString(2, false);
        this.sStockLabel = _is.readString(3, false);
        this.sRelateDesc = _is.readString(4, false);
        this.sUrl = _is.readString(5, false);
        this.iLabelPara = _is.read(this.iLabelPara, 6, false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }


    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // Written first and without a null check, so every encoded label carries tag 0 even when
        // the market code is 0.
        _os.write(this.iMktTypePar, 0);
        if (this.sSecCode != null)
            _os.write(this.sSecCode, 1);
        if (this.sSecShortName != null)
            _os.write(this.sSecShortName, 2);
        if (this.sStockLabel != null)
            _os.write(this.sStockLabel, 3);
        if (this.sRelateDesc != null)
            _os.write(this.sRelateDesc, 4);
        if (this.sUrl != null)
            _os.write(this.sUrl, 5);
        // iLabelPara closes the struct at tag 6, the highest tag that readFrom reads.
        _os.write(this.iLabelPara, 6);
        _os.endWrite();
    }


    @Override
    public void display(StringBuilder _os, int _level) {
    }


}
