/*
 * Holds one quote entry: code and name strings at tags 0 and 1, an int date at tag 2, and the
 * price and previous close as doubles at tags 3 and 4. Every tag is optional on read, and writeTo
 * drops only the two strings when they are null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HForeignRateMidPrice extends JceStruct
{

    public HForeignRateMidPrice()
    {
        sCode = "";
        sName = "";
        date = 0;
        price = 0.0D;
        preClose = 0.0D;
    }

    public void readFrom(JceInputStream inputStream)
    {
        inputStream.startRead();
        sCode = inputStream.readString(0, false);
        sName = inputStream.readString(1, false);
        // The int overload is chosen because date is an int; this class does not interpret the
        // date's format.
        date = inputStream.read(date, 2, false);
        price = inputStream.read(price, 3, false);
        preClose = inputStream.read(preClose, 4, false);
        _jce_double_precision_ = inputStream.getDoublePrecision();
    }

    public void writeTo(JceBuffer buffer)
    {
        buffer.setDoublePrecision(_jce_double_precision_);
        if(sCode != null)
            buffer.write(sCode, 0);
        if(sName != null)
            buffer.write(sName, 1);
        buffer.write(date, 2);
        buffer.write(price, 3);
        buffer.write(preClose, 4);
        buffer.endWrite();
    }

    /**
     * Parameters arrive in tag order; null strings are stored as given and then left out by
     * writeTo.
     */
    public HForeignRateMidPrice(String code, String name, int newDate, double newPrice, double newPreClose)
    {
        sCode = "";
        sName = "";
        date = 0;
        price = 0.0D;
        preClose = 0.0D;
        sCode = code;
        sName = name;
        date = newDate;
        price = newPrice;
        preClose = newPreClose;
    }

    public String sCode;
    public String sName;
    public int date;
    public double price;
    public double preClose;

	public void display(StringBuilder builder, int i) {
	}
}
