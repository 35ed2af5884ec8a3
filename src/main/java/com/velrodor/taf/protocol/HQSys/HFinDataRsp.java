/*
 * Wraps the response to a data request as an optional array of HFinData records under tag 1, with
 * tag 0 unused. writeTo skips the array when it is null, and readFrom reads it back from the same
 * tag.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HFinDataRsp extends JceStruct
{

    public HFinDataRsp()
    {
        vInfo = null;
    }

    public void readFrom(JceInputStream inputStream)
    {
        inputStream.startRead();
        vInfo = (HFinData[])inputStream.read(cache_vInfo, 1, false);
        _jce_double_precision_ = inputStream.getDoublePrecision();
    }

    public void writeTo(JceBuffer buffer)
    {
        buffer.setDoublePrecision(_jce_double_precision_);
        if(vInfo != null)
            buffer.write(vInfo, 1);
        buffer.endWrite();
    }

    public HFinDataRsp(HFinData info[])
    {
        vInfo = null;
        vInfo = info;
    }

    /**
     * Shared element-type template for read, built once in the static block; it is never encoded.
     */
    static HFinData cache_vInfo[];
    public HFinData vInfo[];

	public void display(StringBuilder builder, int i) {
	}

    static 
    {
        cache_vInfo = (new HFinData[1]);
        cache_vInfo[0] = new HFinData();
    }
}
