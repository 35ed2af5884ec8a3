/*
 * Holds a module id with a start time and an end time as three tagged fields: writeTo writes tags
 * 0, 1 and 2 unconditionally, and readFrom reads all three with the flag set to true. The time
 * fields are longs despite their i prefix, so they must stay paired with writeLong and readLong.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 模块
 */
public final class ModuleInfo extends JceStruct {

    /**
     * 模块id
     */
    public int iModuleID = 0;
    /**
     * 起始时间
     */
    public long iStartTime = 0L;
    /**
     * 终止时间
     */
    public long iEndTime = 0L;

    public ModuleInfo() {
    }

    /**
     * Nothing checks that iStartTime precedes iEndTime; the values go straight into the fields.
     */
    public ModuleInfo(int iModuleID, long iStartTime, long iEndTime) {
        this.iModuleID = iModuleID;
        this.iStartTime = iStartTime;
        this.iEndTime = iEndTime;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.writeInt(iModuleID, 0);
        jceBuffer.writeLong(iStartTime, 1);
        jceBuffer.writeLong(iEndTime, 2);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iModuleID = jceInputStream.readInt(this.iModuleID, 0, true);
        this.iStartTime = jceInputStream.readLong(this.iStartTime, 1, true);
        this.iEndTime = jceInputStream.readLong(this.iEndTime, 2, true);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }

}
