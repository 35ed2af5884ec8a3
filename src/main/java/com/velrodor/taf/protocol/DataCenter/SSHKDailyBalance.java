/*
 * Holds one entry of five fields: ints at tags 0, 1 and 3 and strings at tags 2 and 4. readFrom
 * decodes them in tag order with none required. writeTo encodes them in the same order and leaves
 * out either string when it is null. SSHKDailyBalanceRsp reads arrays of this struct.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SSHKDailyBalance extends JceStruct {
    public int iPubTime = 0;

    public int iMktType = 0;

    /**
     * Typed String, so it is read with the string read that takes only a tag and is written behind
     * a null check; fDailyLimit below is an int and is always written.
     */
    public String fBalance = "";

    public int fDailyLimit = 0;

    public String fMoneyFlow = "";

    public SSHKDailyBalance() {
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.iPubTime = _is.read(this.iPubTime, 0, false);
        this.iMktType = _is.read(this.iMktType, 1, false);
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

    public SSHKDailyBalance(int iPubTime, int iMktType, String fBalance, int fDailyLimit, String fMoneyFlow) {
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
