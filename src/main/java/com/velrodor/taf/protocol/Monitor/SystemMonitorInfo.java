/*
 * Serializes host-wide figures under tags 0 to 5: five int memory and swap counters and a float
 * CPU rate. All fields are primitives, so writeTo writes each one without a null check, and
 * readFrom reads each as optional in the same tag order.
 */
package com.velrodor.taf.protocol.Monitor;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SystemMonitorInfo extends JceStruct {
    public int memTotal = 0;
    public int memFree = 0;
    public int memAvailable = 0;
    public int swapTotal = 0;
    public int swapFree = 0;
    public float fCPURate = 0.0f;

    public SystemMonitorInfo() {
    }

    /**
     * Takes the values as given; nothing checks that the free amounts stay within their totals or
     * that the rate falls in any particular range.
     */
    public SystemMonitorInfo(int memTotal, int memFree, int memAvailable, int swapTotal, int swapFree, float fCPURate) {
        this.memTotal = memTotal;
        this.memFree = memFree;
        this.memAvailable = memAvailable;
        this.swapTotal = swapTotal;
        this.swapFree = swapFree;
        this.fCPURate = fCPURate;
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.readStructBegin();
        memTotal = input.read(memTotal, 0, false);
        memFree = input.read(memFree, 1, false);
        memAvailable = input.read(memAvailable, 2, false);
        swapTotal = input.read(swapTotal, 3, false);
        swapFree = input.read(swapFree, 4, false);
        fCPURate = input.read(fCPURate, 5, false);
        _jce_double_precision_ = input.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        // The double-precision setting goes out before tag 0, while readFrom reads it only after
        // the last field.
        buffer.writeDoublePrecision(_jce_double_precision_);
        buffer.write(memTotal, 0);
        buffer.write(memFree, 1);
        buffer.write(memAvailable, 2);
        buffer.write(swapTotal, 3);
        buffer.write(swapFree, 4);
        buffer.write(fCPURate, 5);
        buffer.writeStructEnd();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
