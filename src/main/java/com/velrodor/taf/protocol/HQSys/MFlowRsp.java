/*
 * Response holding a list of HMoneyFlow entries under tag 0 and a trade date string under tag 1.
 * Both are optional on read, and on write the array and the string are each skipped when null,
 * between the double-precision setting and endWrite.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class MFlowRsp extends JceStruct {
    /**
     * Static one-element sample, created in the static block and shared by all instances, handed
     * to readArray for tag 0.
     */
    static HMoneyFlow[] cache_vMFlowList = new HMoneyFlow[1];
    public String tradeDate = "";
    public HMoneyFlow[] vMFlowList = null;

    static {
        cache_vMFlowList[0] = new HMoneyFlow();
    }

    public MFlowRsp() {
    }

    /**
     * Parameter order is list then date, matching tag order 0 then 1 rather than field declaration
     * order.
     */
    public MFlowRsp(HMoneyFlow[] vMFlowList, String tradeDate) {
        this.vMFlowList = vMFlowList;
        this.tradeDate = tradeDate;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vMFlowList = (HMoneyFlow[]) jceInputStream.readArray(cache_vMFlowList, 0, false);
        this.tradeDate = jceInputStream.readString(1, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        if (this.vMFlowList != null) {
            jceBuffer.writeArray(this.vMFlowList, 0);
        }
        if (this.tradeDate != null) {
            jceBuffer.writeString(this.tradeDate, 1);
        }
        jceBuffer.endWrite();
    }
}
