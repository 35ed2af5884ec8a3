/*
 * Serializes a request with an app id, a read/write flag, an integer info type and an array of
 * switch entries, at JCE tags 0, 2, 3 and 4; tag 1 is never used. All four tags are read with the
 * required flag set. writeTo writes each one without a null check, in the same order readFrom
 * reads them.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class AllUserInfoRWReq extends JceStruct {
    static int cache_eUserInfoType;
    static UserSwitchInfo[] cache_vMsgSwitch;
    public int eUserInfoType = 0;
    public boolean isWrite = false;
    public String sAppId = "";
    public UserSwitchInfo[] vMsgSwitch = null;

    static {
        // The single default UserSwitchInfo is the element prototype readArray receives for tag 4.
        UserSwitchInfo[] switchInfos = new UserSwitchInfo[1];
        switchInfos[0] = new UserSwitchInfo();
        cache_vMsgSwitch = switchInfos;
    }

    public AllUserInfoRWReq() {
    }

    @Override
    public void readFrom(JceInputStream _os) {
        _os.beginRead();
        this.sAppId = _os.readString(0, true);
        this.isWrite = _os.readBoolean(this.isWrite, 2, true);
        this.eUserInfoType = _os.readInt(this.eUserInfoType, 3, true);
        this.vMsgSwitch = (UserSwitchInfo[]) _os.readArray(cache_vMsgSwitch, 4, true);
        this._jce_double_precision_ = _os.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.writeString(this.sAppId, 0);
        _os.writeBoolean(this.isWrite, 2);
        _os.writeInt(this.eUserInfoType, 3);
        _os.writeArray(this.vMsgSwitch, 4);
        _os.endWrite();
    }

    /**
     * Stores the array reference as given, so later changes to that array show up in the next
     * writeTo.
     */
    public AllUserInfoRWReq(String sAppId, boolean isWrite, int eUserInfoType, UserSwitchInfo[] vMsgSwitch) {
        this.sAppId = sAppId;
        this.isWrite = isWrite;
        this.eUserInfoType = eUserInfoType;
        this.vMsgSwitch = vMsgSwitch;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
