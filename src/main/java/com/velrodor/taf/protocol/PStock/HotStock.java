/*
 * Carries one HotStock entry: two strings at tags 0 and 1 and two ints at tags 2 and 3. All four
 * are read with the flag false. On write, the strings are skipped when null while the ints are
 * always written. GHSRsp decodes arrays of this type through a template instance.
 */
package com.velrodor.taf.protocol.PStock;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HotStock extends JceStruct {

    public String username = "";
    public String scode = "";
    public int marketid = 0;
    public int score = 0;

    public HotStock() {

    }

    @Override
    public void display(StringBuilder displayer, int indent) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        username = jceInputStream.readString(0, false);
        scode = jceInputStream.readString(1, false);
        marketid = jceInputStream.read(marketid, 2, false);
        score = jceInputStream.read(score, 3, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer out) {

        out.setDoublePrecision(_jce_double_precision_);
        if (username != null) {
            out.write(username, 0);
        }
        if (scode != null) {
            out.write(scode, 1);
        }
        out.write(marketid, 2);
        out.write(score, 3);
        out.finishWrite();
    }

    /**
     * Assigns the four fields as passed. A null username or scode is omitted by writeTo, but
     * marketid and score are always emitted.
     */
    public HotStock(String username, String scode, int marketid, int score) {
        this.username = username;
        this.scode = scode;
        this.marketid = marketid;
        this.score = score;
    }

}
