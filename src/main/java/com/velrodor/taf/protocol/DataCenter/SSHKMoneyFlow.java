/*
 * Same five-field layout and tag numbers as SSHKDailyBalance: ints at tags 0, 1 and 3 and strings
 * at tags 2 and 4. readFrom decodes the tags in order, none required, and then records the
 * stream's precision setting. writeTo writes that setting first, then the fields in tag order with
 * null strings left out, and calls end last.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SSHKMoneyFlow extends JceStruct {
    public int iPubTime = 0;

    public int iMktType = 0;

    public String fBalance = "";

    public int fDailyLimit = 0;

    public String fMoneyFlow = "";

    public SSHKMoneyFlow() {
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.iPubTime = _is.read(this.iPubTime, 0, false);
        this.iMktType = _is.read(this.iMktType, 1, false);
        // Tags 2 and 4 use the string read that takes no default value, while the int reads pass
        // in the field's current value.
        this.fBalance = _is.read(2, false);
        this.fDailyLimit = _is.read(this.fDailyLimit, 3, false);
        this.fMoneyFlow = _is.read(4, false);
        this._jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer _os) {
        _os.write(this._jce_double_precision_);
        _os.write(this.iPubTime, 0);
        _os.write(this.iMktType, 1);
        if (this.fBalance != null) {
            _os.write(this.fBalance, 2);
        }
        _os.write(this.fDailyLimit, 3);
        if (this.fMoneyFlow != null) {
            _os.write(this.fMoneyFlow, 4);
        }
        _os.end();
    }

    public SSHKMoneyFlow(int iPubTime, int iMktType, String fBalance, int fDailyLimit, String fMoneyFlow) {
        this.iPubTime = iPubTime;
        this.iMktType = iMktType;
        this.fBalance = fBalance;
        this.fDailyLimit = fDailyLimit;
        this.fMoneyFlow = fMoneyFlow;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
    }
}
