/*
 * Carries a batch request: an optional header struct at tag 0 and a check string at tag 1, encoded
 * through the tagged stream and buffer types. readFrom and writeTo must use the same tag for each
 * field, and writeTo leaves out any field that is null. The shared static header instance only
 * tells read which struct type to decode.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HFinBatchReq extends JceStruct
{

    public HFinBatchReq()
    {
        stHeader = null;
        sCheckSum = "";
    }

    public void readFrom(JceInputStream inputStream)
    {
        inputStream.startRead();
        stHeader = (HeaderInfo)inputStream.read(cache_stHeader, 0, false);
        sCheckSum = inputStream.readString(1, false);
        _jce_double_precision_ = inputStream.getDoublePrecision();
    }

    public void writeTo(JceBuffer buffer)
    {
        buffer.setDoublePrecision(_jce_double_precision_);
        if(stHeader != null)
            buffer.write(stHeader, 0);
        if(sCheckSum != null)
            buffer.write(sCheckSum, 1);
        buffer.endWrite();
    }

    public HFinBatchReq(HeaderInfo header, String checkSum)
    {
        stHeader = null;
        sCheckSum = "";
        // The defaults set just above are overwritten, so a null argument is stored as null and
        // writeTo then leaves out that tag.
        stHeader = header;
        sCheckSum = checkSum;
    }

    static HeaderInfo cache_stHeader;
    public HeaderInfo stHeader;
    public String sCheckSum;

    static 
    {
        cache_stHeader = new HeaderInfo();
    }

	public void display(StringBuilder builder, int i) {
	}
}
