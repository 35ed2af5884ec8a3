/*
 * Struct for one market and code pair with a name and three double values at tags 1 to 6, used as
 * the element type of the vHq array in HGetUsrDailyReportRsp. writeTo always sends the market and
 * the three doubles and sends each string only when it is non-null; readFrom reads all six tags as
 * optional.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockHqInfo extends JceStruct {
    public short shtMarket;
    public String sCode;
    public String sName;
    public double dNow;
    public double dZdf;
    public double dZdj;

    public HStockHqInfo() {
        this.shtMarket = 0;
        this.sCode = "";
        this.sName = "";
        this.dNow = 0.0D;
        this.dZdf = 0.0D;
        this.dZdj = 0.0D;
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.writeDoublePrecision(this._jce_double_precision_);
        os.write(this.shtMarket, 1);
        if(this.sCode != null) {
            os.write(this.sCode, 2);
        }

        if(this.sName != null) {
            os.write(this.sName, 3);
        }

        // The three doubles are written without a null check because primitives cannot be null, so
        // a value of 0.0 is still sent.
        os.write(this.dNow, 4);
        os.write(this.dZdf, 5);
        os.write(this.dZdj, 6);
        os.finish();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.begin();
        this.shtMarket = is.read(this.shtMarket, 1, false);
        this.sCode = is.read(2, false);
        this.sName = is.read(3, false);
        this.dNow = is.read(this.dNow, 4, false);
        this.dZdf = is.read(this.dZdf, 5, false);
        this.dZdj = is.read(this.dZdj, 6, false);
        this._jce_double_precision_ = is.readDoublePrecision();
    }

    /**
     * Arguments are stored as given, so a null sName leaves tag 3 out of the next writeTo.
     */
    public HStockHqInfo(short shtMarket, String sCode, String sName, double dNow, double dZdf, double dZdj) {
        this.shtMarket = 0;
        this.sCode = "";
        this.sName = "";
        this.dNow = 0.0D;
        this.dZdf = 0.0D;
        this.dZdj = 0.0D;
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.sName = sName;
        this.dNow = dNow;
        this.dZdf = dZdf;
        this.dZdj = dZdj;
    }
}
