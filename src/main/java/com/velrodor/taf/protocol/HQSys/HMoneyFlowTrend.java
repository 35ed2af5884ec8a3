/*
 * Holds two doubles at JCE tags 1 and 2; HMoneyFlow embeds one of these at its tag 5.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMoneyFlowTrend extends JceStruct {
    public double fMainMoneyInflow = 0.0;
    public double fMainMoneyAllInflow = 0.0;

    public HMoneyFlowTrend() {
    }

    public HMoneyFlowTrend(double fMainMoneyInflow, double fMainMoneyAllInflow) {
        this.fMainMoneyInflow = fMainMoneyInflow;
        this.fMainMoneyAllInflow = fMainMoneyAllInflow;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // The precision is set on the buffer before either double is written and read back from
        // the stream after both are read, so a decoded object re-encodes with the precision it
        // came with.
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.fMainMoneyInflow, 1);
        jceBuffer.write(this.fMainMoneyAllInflow, 2);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        // Both reads are optional and take the current field values with their tags, in the same
        // order that writeTo uses.
        this.fMainMoneyInflow = jceInputStream.read(this.fMainMoneyInflow, 1, false);
        this.fMainMoneyAllInflow = jceInputStream.read(this.fMainMoneyAllInflow, 2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }
}
