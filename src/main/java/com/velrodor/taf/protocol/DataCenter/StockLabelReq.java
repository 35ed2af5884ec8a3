/*
 * Asks for labels of one security: business id at tag 0, market code at tag 1, security code at
 * tag 2. This tag order differs from StockList, where the market is tag 0 and the code is tag 1,
 * so the two structs cannot be exchanged on the wire. readFrom and writeTo keep the same three
 * tags.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 证券标签请求包
 */
public final class StockLabelReq extends JceStruct {
    // 业务ID
    public String sBusId = "";

    // 市场代码
    public int iMktTypePar = 0;

    // 证券代码
    public String sSecCode = "";

    public StockLabelReq() {
    }

    public StockLabelReq(String sBusId, int iMktTypePar, String sSecCode) {
        this.sBusId = sBusId;
        this.iMktTypePar = iMktTypePar;
        this.sSecCode = sSecCode;
    }


    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        this.sBusId = _is.readString(0, false);
        this.iMktTypePar = _is.read(this.iMktTypePar, 1, false);
        this.sSecCode = _is.readString(2, false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }


    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (this.sBusId != null)
            _os.write(this.sBusId, 0);
        // The market code is written without a check, so it is present even at 0, while a null
        // business id or code drops tag 0 or tag 2.
        _os.write(this.iMktTypePar, 1);
        if (this.sSecCode != null)
            _os.write(this.sSecCode, 2);
        _os.endWrite();
    }


    @Override
    public void display(StringBuilder _os, int _level) {
    }


}
