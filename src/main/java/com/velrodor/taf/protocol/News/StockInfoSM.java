/*
 * Carries a reduced stock description, with code, name, market and two optional strings, on JCE
 * tags 0 to 4. It reuses field names from StockInfo but puts market, secUniCode and industryCode
 * on different tag numbers, so the numbering of one struct does not carry over to the other.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockInfoSM extends JceStruct {
    public String stock_code = "";
    public String stock_name = "";
    public int market = 0;
    public String secUniCode = "";
    public String industryCode = "";

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Code and name are flagged required; market and the two strings are optional.
        this.stock_code = jceInputStream.readString(0, true);
        this.stock_name = jceInputStream.readString(1, true);
        this.market = jceInputStream.read(this.market, 2, false);
        this.secUniCode = jceInputStream.readString(3, false);
        this.industryCode = jceInputStream.readString(4, false);
        this._jce_double_precision_ = jceInputStream.finishRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(this._jce_double_precision_);
        jceBuffer.write(this.stock_code, 0);
        jceBuffer.write(this.stock_name, 1);
        // market is always written, while the strings at tags 3 and 4 are left out when null.
        jceBuffer.write(this.market, 2);
        if (this.secUniCode != null) {
            jceBuffer.write(this.secUniCode, 3);
        }
        if (this.industryCode != null) {
            jceBuffer.write(this.industryCode, 4);
        }
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public StockInfoSM() {
    }

    /**
     * Arguments are stored in tag order without checks; a null string is allowed and only drops
     * its tag on write.
     */
    public StockInfoSM(String stock_code, String stock_name, int market, String secUniCode, String industryCode) {
        this.stock_code = stock_code;
        this.stock_name = stock_name;
        this.market = market;
        this.secUniCode = secUniCode;
        this.industryCode = industryCode;
    }
}
