/*
 * Identifies a security by a short market code at tag 1, a code string at tag 2 and a name string
 * at tag 3. All three are optional on read, and null strings are left out on write. StockHq embeds
 * it at its own tag 1.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Stock extends JceStruct {
    /**
     * Here the market defaults to 0, unlike HeaderInfo, where it defaults to -1.
     */
    public short shtMarket = 0;
    public String sCode = "";
    public String sName = "";

    public Stock() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.begin();
        this.shtMarket = jceinputstream.read(this.shtMarket, 1, false);
        this.sCode = jceinputstream.readString(2, false);
        this.sName = jceinputstream.readString(3, false);
        this._jce_double_precision_ = jceinputstream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(this._jce_double_precision_);
        jcebuffer.write(this.shtMarket, 1);
        if (null != this.sCode) {
            jcebuffer.write(this.sCode, 2);
        }

        if (null != this.sName) {
            jcebuffer.write(this.sName, 3);
        }

        jcebuffer.finish();
    }

    public Stock(short shtMarket, String sCode, String sName) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.sName = sName;
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}
