/*
 * Carries a user id string, an int id type, a long type and a boolean isOn as four tagged fields.
 * The first two, at tags 0 and 1, are required on read, and the last two, at tags 2 and 3, are
 * optional.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class UserSwitchInfo extends JceStruct {

    static int cache_eUidType;

    public String sUid = "";

    public int eUidType = 0;

    public long type = 0L;

    public boolean isOn = false;

    public UserSwitchInfo() {
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.sUid = _is.read(0, true);
        // Tags 0 and 1 must be present, or the reader rejects the stream.
        this.eUidType = _is.read(this.eUidType, 1, true);
        // Missing optional tags leave type at 0 and isOn at false for a new instance, since the
        // current values are passed as defaults.
        this.type = _is.read(this.type, 2, false);
        this.isOn = _is.read(this.isOn, 3, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // All four fields are written with no null check, including the sUid string.
        _os.write(this.sUid, 0);
        _os.write(this.eUidType, 1);
        _os.write(this.type, 2);
        _os.write(this.isOn, 3);
        _os.finishWrite();
    }

    public UserSwitchInfo(final String sUid, final int eUidType, final long type, final boolean isOn) {
        this.sUid = sUid;
        this.eUidType = eUidType;
        this.type = type;
        this.isOn = isOn;
    }
}
