/*
 * Carries an array of HMoneyFlow records under tag 1, read into vflow by readFrom and written by
 * writeTo only when it is not null, with the double-precision setting taken from the stream and
 * set on the buffer.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SPushMFlowReq extends JceStruct
{
    /**
     * Static one-element array with a default HMoneyFlow, shared by all instances and given to
     * read so the decoder builds an HMoneyFlow array.
     */
    static HMoneyFlow[] cache_vflow;
    public HMoneyFlow[] vflow;
    
    static {
        (SPushMFlowReq.cache_vflow = new HMoneyFlow[1])[0] = new HMoneyFlow();
    }
    
    public SPushMFlowReq() {
        this.vflow = null;
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vflow = (HMoneyFlow[])jceInputStream.read(SPushMFlowReq.cache_vflow, 1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.vflow != null) {
            jceBuffer.write(this.vflow, 1);
        }
        jceBuffer.endWrite();
    }
    
    /**
     * Stores the array reference without copying it.
     */
    public SPushMFlowReq(final HMoneyFlow[] vflow) {
        this.vflow = vflow;
    }
}
