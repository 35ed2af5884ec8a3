/*
 * Sends a list of short values under tag 1. It is read through the typed short-array overload, so
 * no cast is needed, and a null array leaves the tag out.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HFutureNameListReq extends JceStruct
{

    public HFutureNameListReq()
    {
        vMarket = null;
    }

    public void readFrom(JceInputStream inputStream)
    {
        inputStream.startRead();
        vMarket = inputStream.read(cache_vMarket, 1, false);
        _jce_double_precision_ = inputStream.getDoublePrecision();
    }

    public void writeTo(JceBuffer buffer)
    {
        buffer.setDoublePrecision(_jce_double_precision_);
        if(vMarket != null)
            buffer.write(vMarket, 1);
        buffer.endWrite();
    }

    public HFutureNameListReq(short markets[])
    {
        vMarket = null;
        vMarket = markets;
    }

    static short cache_vMarket[];
    public short vMarket[];

	public void display(StringBuilder builder, int i) {
	}

    /**
     * Seeds the shared one-element template with 0 so read sees a short element type; the value
     * itself is never sent.
     */
    static 
    {
        cache_vMarket = (new short[1]);
        short defaultMarket = 0;
        cache_vMarket[0] = defaultMarket;
    }
}
