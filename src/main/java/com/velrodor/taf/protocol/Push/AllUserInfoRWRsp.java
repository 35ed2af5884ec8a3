/*
 * Carries a result code at tag 0, read with the required flag set and always written, and an
 * optional array of switch entries at tag 1 that writeTo omits when null.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class AllUserInfoRWRsp extends JceStruct {
    static UserSwitchInfo[] cache_vMsgSwitch;
    public int iRet = 0;
    public UserSwitchInfo[] vMsgSwitch = null;

    static {
        // Static one-element array shared by all instances; readArray uses its element as the type
        // prototype for tag 1.
        UserSwitchInfo[] switchInfos = new UserSwitchInfo[1];
        switchInfos[0] = new UserSwitchInfo();
        cache_vMsgSwitch = switchInfos;
    }

    public AllUserInfoRWRsp() {
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream _os) {
        _os.beginRead();
        this.iRet = _os.readInt(this.iRet, 0, true);
        this.vMsgSwitch = (UserSwitchInfo[]) _os.readArray(cache_vMsgSwitch, 1, false);
        // Saves the stream's precision flag so writeTo can hand it back to the buffer.
        this._jce_double_precision_ = _os.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.writeInt(this.iRet, 0);
        if (this.vMsgSwitch != null) {
            _os.writeArray(this.vMsgSwitch, 1);
        }
        _os.endWrite();
    }

    public AllUserInfoRWRsp(int iRet, UserSwitchInfo[] vMsgSwitch) {
        this.iRet = iRet;
        this.vMsgSwitch = vMsgSwitch;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
    }
}
