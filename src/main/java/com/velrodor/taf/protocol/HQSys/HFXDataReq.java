/*
 * Builds a request from a HeaderInfo at tag 0, a market short at tag 1 and an HStockUnique array
 * at tag 2. The header and the array go through static prototypes on read and are skipped on write
 * when null, while shtMarket is written unconditionally.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HFXDataReq extends JceStruct {
    public HeaderInfo stHeader = null;
    /** 市场ID */
    public short shtMarket = 0;
    public HStockUnique[] vStock = null;

    public HFXDataReq() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginStruct();
        stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);
        // Passing shtMarket as the first argument hands the stream the field's current value,
        // which is 0 on a new instance.
        shtMarket = _is.read(shtMarket, 1, false);
        vStock = (HStockUnique[]) _is.read(cache_vStock, 2, false);
        _jce_double_precision_ = _is.endStruct();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginStruct(_jce_double_precision_);
        if (null != stHeader) {
            _os.write(stHeader, 0);
        }
        _os.write(shtMarket, 1);
        if (null != vStock) {
            _os.write(vStock, 2);
        }
        _os.endStruct();
    }
    public HFXDataReq(HeaderInfo stHeader,  short shtMarket,  HStockUnique[] vStock) {
        this.stHeader = stHeader;
        this.shtMarket = shtMarket;
        this.vStock = vStock;
    }
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static HStockUnique[] cache_vStock = new HStockUnique[]{
        new HStockUnique(),
    };
    @Override
    public void display(StringBuilder _out, int _l) {
    }

}
