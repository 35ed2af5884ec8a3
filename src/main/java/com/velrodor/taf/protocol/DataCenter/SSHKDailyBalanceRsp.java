/*
 * Response pairing a return code at tag 0 and a message at tag 1 with an array of SSHKDailyBalance
 * entries at tag 2, none required on read. writeTo keeps the tag order and skips the message or
 * the array when null. A response whose array was never set therefore carries only tags 0 and 1.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SSHKDailyBalanceRsp extends JceStruct {
    /**
     * Static one-element array with a default SSHKDailyBalance, built when the class loads and
     * passed to read as the element template for tag 2; every instance shares it.
     */
    static SSHKDailyBalance[] cache_vSSHKDailyBalance;
    public int iRet = 0;

    public String sMsg = "";

    public SSHKDailyBalance[] vSSHKDailyBalance = null;

    static {
        cache_vSSHKDailyBalance = new SSHKDailyBalance[1];
        cache_vSSHKDailyBalance[0] = new SSHKDailyBalance();
    }

    public SSHKDailyBalanceRsp() {
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.iRet = _is.read(this.iRet, 0, false);
        this.sMsg = _is.read(1, false);
        this.vSSHKDailyBalance = (SSHKDailyBalance[]) _is.read(cache_vSSHKDailyBalance, 2, false);
        this._jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer _os) {
        _os.write(this._jce_double_precision_);
        _os.write(this.iRet, 0);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }
        if (this.vSSHKDailyBalance != null) {
            _os.write(this.vSSHKDailyBalance, 2);
        }
        _os.end();
    }

    public SSHKDailyBalanceRsp(int iRet, String sMsg, SSHKDailyBalance[] vSSHKDailyBalance) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vSSHKDailyBalance = vSSHKDailyBalance;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
    }
}
