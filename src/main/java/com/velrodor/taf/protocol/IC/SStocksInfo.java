/*
 * Holds one stock entry and converts it to and from the tagged Jce form. The entry has an int
 * market, a code string, a name string and a float rise value. readFrom fills the fields from tags
 * 0 to 3, and writeTo emits them under the same tags in the same order. The value endRead returns
 * is kept in _jce_double_precision_ and handed back to startWrite, so a struct that is read and
 * then rewritten keeps that setting.
 */
package com.velrodor.taf.protocol.IC;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class SStocksInfo extends JceStruct {
    
    public int iMarket = 0;
    
    public String sCode = "";
    
    public String sName = "";
    
    public float fRise = 0.0F;
    
    public SStocksInfo() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        iMarket = jceInputStream.read(iMarket, 0, false);
        sCode = jceInputStream.readString(1, false);
        sName = jceInputStream.readString(2, false);
        fRise = jceInputStream.read(fRise, 3, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(_jce_double_precision_);
        jceBuffer.write(iMarket, 0);
        // Null strings are left out of the output rather than written as empty, so a reader finds
        // tag 1 or 2 absent; the int and float are always written.
        if (null != sCode) {
            jceBuffer.write(sCode, 1);
        }
        if (null != sName) {
            jceBuffer.write(sName, 2);
        }
        jceBuffer.write(fRise, 3);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
    }

    public SStocksInfo(int iMarket, String sCode, String sName, float fRise) {
        this.iMarket = iMarket;
        this.sCode = sCode;
        this.sName = sName;
        this.fRise = fRise;
    }

}
