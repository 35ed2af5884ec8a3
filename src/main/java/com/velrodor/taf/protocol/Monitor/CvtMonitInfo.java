/*
 * Carries a monitoring snapshot: version and start strings, a listen flag, an upstream address and
 * trade date and time, maps of disk info and extra strings, nested system, process and CPU
 * structs, two long times and a map of market info arrays, each under its own JCE tag from 0 to
 * 14. readFrom passes false for every tag and takes the maps and nested structs through the static
 * cache_ values. writeTo skips any reference field that is null and always writes the primitives.
 * The tag numbers in the two methods must stay in step.
 */
package com.velrodor.taf.protocol.Monitor;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

import java.util.HashMap;
import java.util.Map;

public final class CvtMonitInfo extends JceStruct {
    public String strVer = "";
    public String strStartTime = "";
    public boolean blnListen = false;
    public String strUpIp = "";
    public short shtUpPort = 0;
    public int iUpTradeDate = 0;
    public int iUpTradeTime = 0;
    public Map<String, DiskInfo> mapDiskInfo = null;
    public Map<String, String> mapOther = null;
    public SystemMonitorInfo sysInfo = null;
    public ProcessMonitorInfo processInfo = null;
    public CPULoadAvaInfo cpuLoadAvg = null;
    public long nMSTime = 0L;
    public long nStartMSTime = 0L;
    public Map<String, HMCvtMarketInfo[]> mMCvtUpAddr = null;

    /**
     * Static templates shared by every instance; each map holds one entry keyed by the empty
     * string and each struct is a default instance, and readFrom only passes them to ois.read.
     */
    static Map<String, DiskInfo> cache_mapDiskInfo;
    static Map<String, String> cache_mapOther;
    static SystemMonitorInfo cache_sysInfo;
    static ProcessMonitorInfo cache_processInfo;
    static CPULoadAvaInfo cache_cpuLoadAvg;
    static Map<String, HMCvtMarketInfo[]> cache_mMCvtUpAddr;

    static {
        cache_mapDiskInfo = new HashMap<>();
        // Each map gets one entry with key "" and a default value of its value type, matching the
        // one-element arrays used for array fields in this package.
        cache_mapDiskInfo.put("", new DiskInfo());
        cache_mapOther = new HashMap<>();
        cache_mapOther.put("", "");
        cache_sysInfo = new SystemMonitorInfo();
        cache_processInfo = new ProcessMonitorInfo();
        cache_cpuLoadAvg = new CPULoadAvaInfo();
        cache_mMCvtUpAddr = new HashMap<>();
        HMCvtMarketInfo[] marketInfos = new HMCvtMarketInfo[1];
        marketInfos[0] = new HMCvtMarketInfo();
        cache_mMCvtUpAddr.put("", marketInfos);
    }

    public CvtMonitInfo() {
    }


    @Override
    public void readFrom(JceInputStream ois) {
        ois.beginRead();
        this.strVer = ois.readString(0, false);
        this.strStartTime = ois.readString(1, false);
        this.blnListen = ois.read(this.blnListen, 2, false);
        this.strUpIp = ois.readString(3, false);
        this.shtUpPort = ois.read(this.shtUpPort, 4, false);
        this.iUpTradeDate = ois.read(this.iUpTradeDate, 5, false);
        this.iUpTradeTime = ois.read(this.iUpTradeTime, 6, false);
        // Raw Map types are used here, so the cast back from ois.read is unchecked and the
        // compiler cannot confirm the key and value types.
        Map diskInfoCache = cache_mapDiskInfo;
        this.mapDiskInfo = (Map) ois.read((Object) diskInfoCache, 7, false);
        Map otherCache = cache_mapOther;
        this.mapOther = (Map) ois.read((Object) otherCache, 8, false);
        this.sysInfo = (SystemMonitorInfo) ois.read(cache_sysInfo, 9, false);
        this.processInfo = (ProcessMonitorInfo) ois.read(cache_processInfo, 10, false);
        this.cpuLoadAvg = (CPULoadAvaInfo) ois.read(cache_cpuLoadAvg, 11, false);
        this.nMSTime = ois.read(this.nMSTime, 12, false);
        this.nStartMSTime = ois.read(this.nStartMSTime, 13, false);
        Map upAddrCache = cache_mMCvtUpAddr;
        this.mMCvtUpAddr = (Map) ois.read((Object) upAddrCache, 14, false);
        this._jce_double_precision_ = ois.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.setDoublePrecision(this._jce_double_precision_);
        // Strings default to "" but may be set to null through the full constructor, so each one
        // is written only when it is non-null.
        if(this.strVer != null) {
            os.write(this.strVer, 0);
        }

        if(this.strStartTime != null) {
            os.write(this.strStartTime, 1);
        }

        // Primitive fields such as blnListen, shtUpPort and the two trade ints are always written,
        // even at their zero defaults.
        os.write(this.blnListen, 2);
        if(this.strUpIp != null) {
            os.write(this.strUpIp, 3);
        }

        os.write(this.shtUpPort, 4);
        os.write(this.iUpTradeDate, 5);
        os.write(this.iUpTradeTime, 6);
        // The maps and nested structs default to null, so an instance built with the no-argument
        // constructor writes only tags 0 to 6, 12 and 13.
        if(this.mapDiskInfo != null) {
            os.write(this.mapDiskInfo, 7);
        }

        if(this.mapOther != null) {
            os.write(this.mapOther, 8);
        }

        if(this.sysInfo != null) {
            os.write(this.sysInfo, 9);
        }

        if(this.processInfo != null) {
            os.write(this.processInfo, 10);
        }

        if(this.cpuLoadAvg != null) {
            os.write(this.cpuLoadAvg, 11);
        }

        // The two long times sit at tags 12 and 13, between the nested structs and the final map.
        os.write(this.nMSTime, 12);
        os.write(this.nStartMSTime, 13);
        if(this.mMCvtUpAddr != null) {
            os.write(this.mMCvtUpAddr, 14);
        }

        os.endWrite();
    }

    /**
     * Every argument is stored as given; null references are allowed and simply leave their tags
     * out of writeTo.
     */
    public CvtMonitInfo(String strVer, String strStartTime, boolean blnListen, String strUpIp, short shtUpPort, int iUpTradeDate, int iUpTradeTime, Map<String, DiskInfo> mapDiskInfo, Map<String, String> mapOther, SystemMonitorInfo sysInfo, ProcessMonitorInfo processInfo, CPULoadAvaInfo cpuLoadAvg, long nMSTime, long nStartMSTime, Map<String, HMCvtMarketInfo[]> mMCvtUpAddr) {
        this.strVer = strVer;
        this.strStartTime = strStartTime;
        this.blnListen = blnListen;
        this.strUpIp = strUpIp;
        this.shtUpPort = shtUpPort;
        this.iUpTradeDate = iUpTradeDate;
        this.iUpTradeTime = iUpTradeTime;
        this.mapDiskInfo = mapDiskInfo;
        this.mapOther = mapOther;
        this.sysInfo = sysInfo;
        this.processInfo = processInfo;
        this.cpuLoadAvg = cpuLoadAvg;
        this.nMSTime = nMSTime;
        this.nStartMSTime = nStartMSTime;
        this.mMCvtUpAddr = mMCvtUpAddr;
    }

    @Override
    public void display(StringBuilder sb, int level) {

    }
}
