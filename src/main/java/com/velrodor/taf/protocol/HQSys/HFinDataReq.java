/*
 * Builds a data request: an optional header struct at tag 0 and an array of HStockUnique entries
 * at tag 1, which readFrom marks as required. writeTo guards only the header against null, so
 * vStock has to be set before encoding.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HFinDataReq extends JceStruct
{

    public HFinDataReq()
    {
        stHeader = null;
        vStock = null;
    }

    public void readFrom(JceInputStream inputStream)
    {
        inputStream.startRead();
        stHeader = (HeaderInfo)inputStream.read(cache_stHeader, 0, false);
        // Passing true makes tag 1 mandatory here, matching writeTo, which sends vStock without a
        // null check.
        vStock = (HStockUnique[])inputStream.read(cache_vStock, 1, true);
        _jce_double_precision_ = inputStream.getDoublePrecision();
    }

    public void writeTo(JceBuffer buffer)
    {
        buffer.setDoublePrecision(_jce_double_precision_);
        if(stHeader != null)
            buffer.write(stHeader, 0);
        buffer.write(vStock, 1);
        buffer.endWrite();
    }

    public HFinDataReq(HeaderInfo header, HStockUnique stocks[])
    {
        stHeader = null;
        vStock = null;
        stHeader = header;
        vStock = stocks;
    }

    static HeaderInfo cache_stHeader;
    public HeaderInfo stHeader;
    /**
     * One-element array template that tells read to decode HStockUnique elements; it is never
     * written out.
     */
    static HStockUnique cache_vStock[];
    public HStockUnique vStock[];

	public void display(StringBuilder builder, int i) {
	}

    static 
    {
        cache_stHeader = new HeaderInfo();
        cache_vStock = (new HStockUnique[1]);
        cache_vStock[0] = new HStockUnique();
    }
}
