/*
 * Upgrade-check request wrapping one UserBaseInfo at tag 0. writeTo leaves the tag out when
 * baseInfo is null, and readFrom reads it as optional, passing the static cache_baseInfo instance
 * to read and casting the result back.
 */
package com.velrodor.taf.protocol.Base;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CheckUpgradeReq extends JceStruct {

    public CheckUpgradeReq() {
    }

    public UserBaseInfo baseInfo = null;

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        baseInfo = (UserBaseInfo) input.read(cache_baseInfo, 0, false);
        _jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer b) {
        b.setDoublePrecision(_jce_double_precision_);
        if (baseInfo != null) {
            b.write(baseInfo, 0);
        }
        b.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int t) {
    }

    public CheckUpgradeReq(UserBaseInfo _baseInfo) {
        this.baseInfo = _baseInfo;
    }

    /**
     * Created once in the static block and only passed to read; no instance field refers to it.
     */
    static UserBaseInfo cache_baseInfo;

    static {
        cache_baseInfo = new UserBaseInfo();
    }
}
