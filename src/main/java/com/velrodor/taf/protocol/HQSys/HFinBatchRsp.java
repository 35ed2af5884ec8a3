/*
 * Carries a batch response: an array of HFinData records at tag 1 and a check string at tag 2,
 * with tag 0 unused. Both fields are optional on read and are skipped on write when null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HFinBatchRsp extends JceStruct
{

    public HFinBatchRsp()
    {
        vInfo = null;
        sCheckSum = "";
    }

    public void readFrom(JceInputStream inputStream)
    {
        inputStream.startRead();
        vInfo = (HFinData[])inputStream.read(cache_vInfo, 1, false);
        sCheckSum = inputStream.readString(2, false);
        _jce_double_precision_ = inputStream.getDoublePrecision();
    }

    public void writeTo(JceBuffer buffer)
    {
        buffer.setDoublePrecision(_jce_double_precision_);
        if(vInfo != null)
            buffer.write(vInfo, 1);
        if(sCheckSum != null)
            buffer.write(sCheckSum, 2);
        buffer.endWrite();
    }

    public HFinBatchRsp(HFinData info[], String checkSum)
    {
        vInfo = null;
        sCheckSum = "";
        vInfo = info;
        sCheckSum = checkSum;
    }

    /**
     * Shared one-element template whose element type tells read to decode HFinData structs;
     * writeTo never sends it.
     */
    static HFinData cache_vInfo[];
    public HFinData vInfo[];
    public String sCheckSum;

	public void display(StringBuilder builder, int i) {
	}

    static 
    {
        cache_vInfo = (new HFinData[1]);
        cache_vInfo[0] = new HFinData();
    }
}
