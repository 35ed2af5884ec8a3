/*
 * Holds three long values, a trade sequence, a trade date and a trade time, written and read under
 * tags 1, 2 and 3 in that order. All three are primitives, so writeTo always emits every tag.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class  HCPTMin extends JceStruct {


    public  long uiTradeSeq = 0;

    public  long uiTradeDate = 0;

    public  long uiTradeTime = 0;


    public HCPTMin() {

    }


    @Override
    public void writeTo(JceBuffer _os) {

        _os.startWrite(_jce_double_precision_);

        // Numbering starts at 1, and readFrom uses the same three tags in the same order.
        _os.write(uiTradeSeq, 1);

        _os.write(uiTradeDate, 2);

        _os.write(uiTradeTime, 3);

        _os.finishWrite();

    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }


    @Override
    public void readFrom(JceInputStream _is) {

        _is.startRead();

        // Each read passes the field's current value with its tag and false.
        uiTradeSeq = _is.read(uiTradeSeq, 1, false);

        uiTradeDate = _is.read(uiTradeDate, 2, false);

        uiTradeTime = _is.read(uiTradeTime, 3, false);

        _jce_double_precision_ = _is.finishRead();

    }


    /**
     * Stores the three values as given, with no range checks.
     */
    public HCPTMin(long uiTradeSeq, long uiTradeDate, long uiTradeTime) {

        this.uiTradeSeq = uiTradeSeq;

        this.uiTradeDate = uiTradeDate;

        this.uiTradeTime = uiTradeTime;

    }

}
