/*
 * Packs a security record for JCE transfer: a set code, code and name strings, two ints, and a
 * nested HMoneyFlowTrend at tags 0 to 5. writeTo emits the short and the two ints every time and
 * skips each string or the nested struct when it is null. readFrom decodes the same tags in the
 * same order and uses the static cache_fDayMFlowTrend instance as the template for the nested
 * struct.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMoneyFlow extends JceStruct {
    public short shtSetcode = 0;
    public String sCode = "";
    public String sName = "";
    public int iType = 0;
    public int days = 0;
    public HMoneyFlowTrend fDayMFlowTrend = null;

    public HMoneyFlow() {
    }

    public HMoneyFlow(short shtSetcode, String sCode, String sName, int iType, int days, HMoneyFlowTrend fDayMFlowTrend) {
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
        this.sName = sName;
        this.iType = iType;
        this.days = days;
        this.fDayMFlowTrend = fDayMFlowTrend;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.shtSetcode, 0);

        if (null != this.sCode) {
            jceBuffer.write(this.sCode, 1);
        }

        if (null != this.sName) {
            jceBuffer.write(this.sName, 2);
        }

        jceBuffer.write(this.iType, 3);
        jceBuffer.write(this.days, 4);

        // The nested trend is written as a whole struct under tag 5, and its own fields keep the
        // inner tags 1 and 2 set in HMoneyFlowTrend.
        if (null != this.fDayMFlowTrend) {
            jceBuffer.write(this.fDayMFlowTrend, 5);
        }

        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        this.shtSetcode = jceInputStream.read(this.shtSetcode, 0, false);
        this.sCode = jceInputStream.readString(1, false);
        this.sName = jceInputStream.readString(2, false);
        this.iType = jceInputStream.read(this.iType, 3, false);
        this.days = jceInputStream.read(this.days, 4, false);
        this.fDayMFlowTrend = (HMoneyFlowTrend) jceInputStream.read(cache_fDayMFlowTrend, 5, false);
        // Assigned last, after every field, so the next writeTo on this object sets the same
        // precision on its buffer.
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }

    static HMoneyFlowTrend cache_fDayMFlowTrend = new HMoneyFlowTrend();
}
