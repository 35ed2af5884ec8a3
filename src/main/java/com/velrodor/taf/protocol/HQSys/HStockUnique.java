/*
 * Pairs a short shtSetcode (tag 1) with a string sCode (tag 2) as a JCE struct. The string
 * defaults to empty, is read as optional, and is left out of the encoding when null, so a receiver
 * then sees tag 2 as absent.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockUnique extends JceStruct {

    public short shtSetcode;
    public String sCode;

    public HStockUnique() {
        shtSetcode = 0;
        sCode = "";
    }

    public HStockUnique(short shtSetcode, String sCode)
    {
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        jceinputstream.startRead();
        shtSetcode = jceinputstream.read(shtSetcode, 1, false);
        sCode = jceinputstream.readString(2, false);
        _jce_double_precision_ = jceinputstream.getDoublePrecision();
    }

    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(_jce_double_precision_);
        jcebuffer.write(shtSetcode, 1);
        if (sCode != null) {
            jcebuffer.write(sCode, 2);
        }
        jcebuffer.endWrite();
    }

    public void display(StringBuilder stringbuilder, int i)
    {
    }
}
