/*
 * Request structure holding an optional HeaderInfo, an HStockUnique identifying the stock, and an
 * integer push flag under tags 0, 1 and 2. Static template objects for the header and stock are
 * passed to read in readFrom.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class  HBrokerQueueReq extends JceStruct {

    static HeaderInfo cache_stHeader;
    static HStockUnique cache_stock;


    /**
     * Initialised to 0 in the static block, but readFrom reads ePushFlag by passing the instance
     * field instead.
     */
    static int cache_ePushFlag;


    static {

        cache_stHeader = new HeaderInfo();

        cache_stock = new HStockUnique();

        cache_ePushFlag = 0;

    }

    public HeaderInfo stHeader = null;

    public HStockUnique stock = null;


    public int ePushFlag = 0;


    public HBrokerQueueReq() {

    }


    @Override
    public void writeTo(JceBuffer _os) {

        _os.startWrite(_jce_double_precision_);

        if ((null != stHeader)) {

            _os.write(stHeader, 0);

        }

        // Unlike the header, stock is written with no null check.
        _os.write(stock, 1);

        _os.write(ePushFlag, 2);

        _os.finishWrite();

    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }


    @Override
    public void readFrom(JceInputStream _is) {

        _is.startRead();

        stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);

        // The stock read is the only one in this class with the flag set to true, matching writeTo
        // writing it with no null check.
        stock = (HStockUnique) _is.read(cache_stock, 1, true);

        ePushFlag = _is.read(ePushFlag, 2, false);

        _jce_double_precision_ = _is.finishRead();

    }


    public HBrokerQueueReq(HeaderInfo stHeader, HStockUnique stock, int ePushFlag) {

        this.stHeader = stHeader;

        this.stock = stock;

        this.ePushFlag = ePushFlag;

    }

}
