/*
 * Describes one stock entry with a name, an int array vecTag, an int iMarket and a code string
 * under tags 0 to 3. The strings and the array are written only when non-null, while iMarket is
 * always written.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FEarnMoneyEffectInfo extends JceStruct {
    /**
     * One-slot int array template. The static block unboxes Integer 0 into its only slot, which
     * leaves that slot at the 0 it already held.
     */
    static int[] cache_vecTag = new int[1];
    public String strStockName = "";
    public int[] vecTag = null;
    public int iMarket = 0;
    public String strCode = "";

    static {
        Integer integer = 0;
        cache_vecTag[0] = integer;
    }

    @Override
    public void readFrom(JceInputStream jceis) {
        jceis.beginRead();
        // Tags are read in ascending order from 0 to 3 and must match the numbers used in writeTo.
        this.strStockName = jceis.readString(0, false);
        this.vecTag = jceis.read(cache_vecTag, 1, false);
        this.iMarket = jceis.read(this.iMarket, 2, false);
        this.strCode = jceis.readString(3, false);
        this._jce_double_precision_ = jceis.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceos) {
        jceos.beginWrite(this._jce_double_precision_);
        if (this.strStockName != null) {
            jceos.write(this.strStockName, 0);
        }
        if (this.vecTag != null) {
            jceos.write(this.vecTag, 1);
        }
        jceos.write(this.iMarket, 2);
        if (this.strCode != null) {
            jceos.write(this.strCode, 3);
        }
        jceos.endWrite();
    }

    public FEarnMoneyEffectInfo() {
    }

    public FEarnMoneyEffectInfo(String strStockName, int[] vecTag, int iMarket, String strCode) {
        this.strStockName = strStockName;
        this.vecTag = vecTag;
        this.iMarket = iMarket;
        this.strCode = strCode;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
