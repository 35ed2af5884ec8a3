/*
 * Holds memory and swap figures as ints plus a float CPU rate, all encoded as optional tags 0 to
 * 5. With no reference fields, writeTo always emits every tag. SysMonitorInfo embeds one of these
 * under its tag 2 and keeps a default instance as its read template.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SystemMonitorInfo extends JceStruct {

    public SystemMonitorInfo() {
        this.memTotal = 0;
        this.memFree = 0;
        this.memAvailable = 0;
        this.swapTotal = 0;
        this.swapFree = 0;
        this.fCPURate = 0.0F;
    }

    public SystemMonitorInfo(int memTotal, int memFree, int memAvailable, int swapTotal, int swapFree, float fCPURate) {
        this.memTotal = memTotal;
        this.memFree = memFree;
        this.memAvailable = memAvailable;
        this.swapTotal = swapTotal;
        this.swapFree = swapFree;
        this.fCPURate = fCPURate;
    }

    /**
     * Fields are read in tag order with each current value passed in, then the precision setting
     * is copied for writeTo.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.memTotal = jceInputStream.read(this.memTotal, 0, false);
        this.memFree = jceInputStream.read(this.memFree, 1, false);
        this.memAvailable = jceInputStream.read(this.memAvailable, 2, false);
        this.swapTotal = jceInputStream.read(this.swapTotal, 3, false);
        this.swapFree = jceInputStream.read(this.swapFree, 4, false);
        this.fCPURate = jceInputStream.read(this.fCPURate, 5, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    /**
     * Writes all six fields without conditions, in the order readFrom expects.
     */
    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.memTotal, 0);
        jceBuffer.write(this.memFree, 1);
        jceBuffer.write(this.memAvailable, 2);
        jceBuffer.write(this.swapTotal, 3);
        jceBuffer.write(this.swapFree, 4);
        jceBuffer.write(this.fCPURate, 5);
        jceBuffer.endWrite();
    }

    /**
     * The memory and swap fields are 32-bit ints, so each figure the sender reports must stay at
     * or below 2,147,483,647 in whatever unit it uses.
     */
    public int memTotal;
    public int memFree;
    public int memAvailable;
    public int swapTotal;
    public int swapFree;
    public float fCPURate;

    @Override
    public void display(StringBuilder sb, int level) {
    }

}
