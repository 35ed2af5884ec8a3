/*
 * Bundles a monitoring sample: two long timestamps plus nested system, process, CPU load, disk and
 * server sections under tags 2 to 6. The two longs are always written, and each nested section is
 * written only when non-null. On read, each section is decoded through a static default instance
 * created at class load and shared by all SysMonitorInfo objects.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SysMonitorInfo
        extends JceStruct {
    /**
     * All sections start null, so a default instance writes only tags 0 and 1.
     */
    public SysMonitorInfo() {
        this.nMSTime = 0L;
        this.nStartMSTime = 0L;
        this.sysInfo = null;
        this.processInfo = null;
        this.cpuLoadAvg = null;
        this.diskInfo = null;
        this.serverInfo = null;
    }

    /**
     * Reads every tag as optional, in ascending order, then copies the stream's precision setting.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.nMSTime = jceInputStream.read(this.nMSTime, 0, false);
        this.nStartMSTime = jceInputStream.read(this.nStartMSTime, 1, false);
        // Each nested read passes that section's static template and casts the result back to the
        // section's type.
        this.sysInfo = (SystemMonitorInfo) jceInputStream.read(cache_sysInfo, 2, false);
        this.processInfo = (ProcessMonitorInfo) jceInputStream.read(cache_processInfo, 3, false);
        this.cpuLoadAvg = (CPULoadAvaInfo) jceInputStream.read(cache_cpuLoadAvg, 4, false);
        this.diskInfo = (DiskInfo) jceInputStream.read(cache_diskInfo, 5, false);
        this.serverInfo = (ServerMonitorInfo) jceInputStream.read(cache_serverInfo, 6, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    /**
     * The precision setting is applied before any field so that nested sections are written under
     * it as well.
     */
    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.nMSTime, 0);
        jceBuffer.write(this.nStartMSTime, 1);
        if (this.sysInfo != null) {
            jceBuffer.write(this.sysInfo, 2);
        }
        if (this.processInfo != null) {
            jceBuffer.write(this.processInfo, 3);
        }
        if (this.cpuLoadAvg != null) {
            jceBuffer.write(this.cpuLoadAvg, 4);
        }
        if (this.diskInfo != null) {
            jceBuffer.write(this.diskInfo, 5);
        }
        if (this.serverInfo != null) {
            jceBuffer.write(this.serverInfo, 6);
        }
        jceBuffer.endWrite();
    }

    public long nMSTime;
    public long nStartMSTime;
    public SystemMonitorInfo sysInfo;
    public ProcessMonitorInfo processInfo;
    public CPULoadAvaInfo cpuLoadAvg;
    public DiskInfo diskInfo;
    public ServerMonitorInfo serverInfo;

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * Stores each section by reference, so the caller's later changes to a section are written out
     * by writeTo.
     */
    public SysMonitorInfo(long nMSTime, long nStartMSTime, SystemMonitorInfo sysInfo, ProcessMonitorInfo processInfo, CPULoadAvaInfo cpuLoadAvg, DiskInfo diskInfo, ServerMonitorInfo serverInfo) {
        this.nMSTime = nMSTime;
        this.nStartMSTime = nStartMSTime;
        this.sysInfo = sysInfo;
        this.processInfo = processInfo;
        this.cpuLoadAvg = cpuLoadAvg;
        this.diskInfo = diskInfo;
        this.serverInfo = serverInfo;
    }

    /**
     * One template per nested tag, 2 to 6, used by readFrom as the shape to decode into.
     */
    static SystemMonitorInfo cache_sysInfo = new SystemMonitorInfo();
    static ProcessMonitorInfo cache_processInfo = new ProcessMonitorInfo();
    static CPULoadAvaInfo cache_cpuLoadAvg = new CPULoadAvaInfo();
    static DiskInfo cache_diskInfo = new DiskInfo();
    static ServerMonitorInfo cache_serverInfo = new ServerMonitorInfo();
}
