/*
 * A small tagged struct of a type, a value and a title string, encoded under tags 0, 1 and 2.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsTagInfo extends JceStruct
{
    public int type = 0;
    public int value = 0;
    public String tittle = "";

    public NewsTagInfo()
    {
    }

    public NewsTagInfo(int type, int value, String tittle)
    {
        this.type = type;
        this.value = value;
        this.tittle = tittle;
    }

    public void readFrom(JceInputStream is)
    {
        is.beginRead();
        // Tag 0 is the only field in this struct read with the required flag set; tags 1 and 2 may
        // be absent.
        this.type = is.read(this.type, 0, true);
        this.value = is.read(this.value, 1, false);
        this.tittle = is.readString(2, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    public void writeTo(JceBuffer jos)
    {
        jos.setDoublePrecision(_jce_double_precision_);
        jos.write(this.type, 0);
        jos.write(this.value, 1);
        // The title is written only when non-null, while type and value always are.
        if (this.tittle != null) {
            jos.write(this.tittle, 2);
        }
        jos.endWrite();
    }

    public void display(StringBuilder _os, int _level)
    {
    }
}
