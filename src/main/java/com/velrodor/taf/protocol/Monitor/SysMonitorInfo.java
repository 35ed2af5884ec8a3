/*
 * Bundles one monitoring report under tags 0 to 6: two long millisecond timestamps plus nested
 * system, process, CPU load, per-disk and server values. writeTo emits the timestamps
 * unconditionally and each nested value only when it is non-null, so a report can be sent with
 * parts missing. readFrom reads every tag as optional and passes the static cache_ prototypes to
 * read for the nested tags.
 */
package com.velrodor.taf.protocol.Monitor;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SysMonitorInfo extends JceStruct {
    /**
     * One prototype per nested tag, created once at class load and shared by every instance. They
     * are passed to read for tags 2, 3, 4 and 6.
     */
    static SystemMonitorInfo cache_sysInfo = new SystemMonitorInfo();
    static ProcessMonitorInfo cache_processInfo = new ProcessMonitorInfo();
    static CPULoadAvaInfo cache_cpuLoadAvg = new CPULoadAvaInfo();
    /**
     * An empty HashMap carries no key or value type at run time. The static block below therefore
     * seeds it with one empty-string key mapped to a new DiskInfo.
     */
    static Map<String, DiskInfo> cache_mapDiskInfo = new HashMap<>();
    static ServerMonitorInfo cache_serverInfo = new ServerMonitorInfo();

    /**
     * Both timestamps default to 0 and are always written, so a reader cannot tell an unset value
     * from a real zero.
     */
    public long nMSTime = 0L;
    public long nStartMSTime = 0L;
    public SystemMonitorInfo sysInfo = null;
    public ProcessMonitorInfo processInfo = null;
    public CPULoadAvaInfo cpuLoadAvg = null;
    public Map<String, DiskInfo> mapDiskInfo = null;
    public ServerMonitorInfo serverInfo = null;

    public SysMonitorInfo() {
    }

    public SysMonitorInfo(long nMSTime, long nStartMSTime, SystemMonitorInfo sysInfo, ProcessMonitorInfo processInfo, CPULoadAvaInfo cpuLoadAvg, Map<String, DiskInfo> mapDiskInfo, ServerMonitorInfo serverInfo) {
        this.nMSTime = nMSTime;
        this.nStartMSTime = nStartMSTime;
        this.sysInfo = sysInfo;
        this.processInfo = processInfo;
        this.cpuLoadAvg = cpuLoadAvg;
        this.mapDiskInfo = mapDiskInfo;
        this.serverInfo = serverInfo;
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.readStructBegin();
        nMSTime = input.read(nMSTime, 0, false);
        nStartMSTime = input.read(nStartMSTime, 1, false);
        sysInfo = (SystemMonitorInfo) input.read(cache_sysInfo, 2, false);
        processInfo = (ProcessMonitorInfo) input.read(cache_processInfo, 3, false);
        cpuLoadAvg = (CPULoadAvaInfo) input.read(cache_cpuLoadAvg, 4, false);
        mapDiskInfo = (Map) input.read((Object) cache_mapDiskInfo, 5, false);
        serverInfo = (ServerMonitorInfo) input.read(cache_serverInfo, 6, false);
        _jce_double_precision_ = input.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.writeDoublePrecision(_jce_double_precision_);
        buffer.write(nMSTime, 0);
        buffer.write(nStartMSTime, 1);
        if (null != sysInfo) {
            buffer.write(sysInfo, 2);
        }
        if (null != processInfo) {
            buffer.write(processInfo, 3);
        }
        if (null != cpuLoadAvg) {
            buffer.write(cpuLoadAvg, 4);
        }
        if (null != mapDiskInfo) {
            buffer.write(mapDiskInfo, 5);
        }
        if (null != serverInfo) {
            buffer.write(serverInfo, 6);
        }
        buffer.writeStructEnd();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    static {
        cache_mapDiskInfo.put("", new DiskInfo());
    }
}
