/*
 * Summary row for one code, holding its set code, code, name, price, change and two nested
 * DxjlUnit values for buy and sell, as optional JCE tags 0 to 6; HSZFYComRsp carries an array of
 * these. The strings and the two nested units are written only when they are non-null, while the
 * numeric tags are always written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HSZFYCom extends JceStruct {
    /**
     * Separate static templates for tags 5 and 6, both of type DxjlUnit, are passed to the stream
     * to decode the nested buy and sell units; they are shared across all instances.
     */
    static DxjlUnit cacheStBuyUnit = new DxjlUnit();
    static DxjlUnit cacheStSellUnit = new DxjlUnit();
    public short shtSetcode = 0;
    public String sCode = "";
    public String sName = "";
    public double fPrice = 0.0d;
    public float fChg = 0.0f;
    public DxjlUnit stBuyUnit = null;
    public DxjlUnit stSellUnit = null;

    public HSZFYCom() {
    }

    @Override
    public void readFrom(JceInputStream _jis) {
        _jis.resetDoublePrecision();
        this.shtSetcode = _jis.read(this.shtSetcode, 0, false);
        this.sCode = _jis.readString(1, false);
        this.sName = _jis.readString(2, false);
        this.fPrice = _jis.read(this.fPrice, 3, false);
        this.fChg = _jis.read(this.fChg, 4, false);
        this.stBuyUnit = (DxjlUnit) _jis.read(cacheStBuyUnit, 5, false);
        this.stSellUnit = (DxjlUnit) _jis.read(cacheStSellUnit, 6, false);
        this._jce_double_precision_ = _jis.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _jos) {
        _jos.setDoublePrecision(this._jce_double_precision_);
        _jos.write(this.shtSetcode, 0);
        if (this.sCode != null) {
            _jos.write(this.sCode, 1);
        }
        if (this.sName != null) {
            _jos.write(this.sName, 2);
        }
        _jos.write(this.fPrice, 3);
        _jos.write(this.fChg, 4);
        // Buy and sell are checked independently, so a row with only one side set still writes
        // that side.
        if (this.stBuyUnit != null) {
            _jos.write(this.stBuyUnit, 5);
        }
        if (this.stSellUnit != null) {
            _jos.write(this.stSellUnit, 6);
        }
        _jos.resetDoublePrecision();
    }

    @Override
    public void display(StringBuilder _out, int _level) {
    }

    public HSZFYCom(short shtSetcode, String sCode, String sName, double fPrice, float fChg, DxjlUnit stBuyUnit, DxjlUnit stSellUnit) {
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
        this.sName = sName;
        this.fPrice = fPrice;
        this.fChg = fChg;
        this.stBuyUnit = stBuyUnit;
        this.stSellUnit = stSellUnit;
    }
}
