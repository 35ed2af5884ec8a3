/*
 * Holds a snapshot made of two maps, a SysMonitorInfo, two long counters and a boolean, and moves
 * it to and from the Jce tagged form under tags 0 to 5. For the three reference tags, readFrom
 * passes static cache objects to read and stores what read returns. The static block fills in the
 * two cache maps. writeTo omits any reference field that is null and always writes the three
 * primitives.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.protocol.Monitor.SysMonitorInfo;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HSysMonitorRsp extends JceStruct {
    /**
     * Static and shared by all instances. The static block gives each map one entry, short 0 to a
     * new MarketMonitorInfo and 0 to 0L, before readFrom passes the maps to read for tags 0 and 1.
     */
    static Map<Short, MarketMonitorInfo> cache_mapMarketInfo = new HashMap();
    static Map<Integer, Long> cache_mapOnlines = new HashMap();
    static SysMonitorInfo cache_monitorInfo = new SysMonitorInfo();
    public Map<Short, MarketMonitorInfo> mapMarketInfo = null;
    public Map<Integer, Long> mapOnlines = null;
    public SysMonitorInfo monitorInfo = null;
    public long uiTotalOnlines = 0;
    public long uiMaxOnlines = 0;
    /**
     * Starts as true, so an object built with the no-arg constructor holds true until readFrom or
     * the full constructor sets it.
     */
    public boolean bValid = true;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The (Object) cast makes the compiler pick the read overload that takes an Object. The
        // raw Map cast then assigns the result to the typed field with an unchecked conversion, so
        // key and value types are not checked here.
        this.mapMarketInfo = (Map) jceInputStream.read((Object) cache_mapMarketInfo, 0, false);
        this.mapOnlines = (Map) jceInputStream.read((Object) cache_mapOnlines, 1, false);
        this.monitorInfo = (SysMonitorInfo) jceInputStream.read(cache_monitorInfo, 2, false);
        // Both counters are long fields, so tags 3 and 4 use the long overload of read.
        this.uiTotalOnlines = jceInputStream.read(this.uiTotalOnlines, 3, false);
        this.uiMaxOnlines = jceInputStream.read(this.uiMaxOnlines, 4, false);
        this.bValid = jceInputStream.read(this.bValid, 5, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // Each of the three reference fields is written only when non-null, so any of tags 0, 1
        // and 2 can be absent.
        if (this.mapMarketInfo != null) {
            jceBuffer.write(this.mapMarketInfo, 0);
        }
        if (this.mapOnlines != null) {
            jceBuffer.write(this.mapOnlines, 1);
        }
        if (this.monitorInfo != null) {
            jceBuffer.write(this.monitorInfo, 2);
        }
        jceBuffer.write(this.uiTotalOnlines, 3);
        jceBuffer.write(this.uiMaxOnlines, 4);
        jceBuffer.write(this.bValid, 5);
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public HSysMonitorRsp() {
    }

    public HSysMonitorRsp(Map<Short, MarketMonitorInfo> mapMarketInfo, Map<Integer, Long> mapOnlines, SysMonitorInfo monitorInfo, long uiTotalOnlines, long uiMaxOnlines, boolean bValid) {
        this.mapMarketInfo = mapMarketInfo;
        this.mapOnlines = mapOnlines;
        this.monitorInfo = monitorInfo;
        this.uiTotalOnlines = uiTotalOnlines;
        this.uiMaxOnlines = uiMaxOnlines;
        this.bValid = bValid;
    }

    static {
        cache_mapMarketInfo.put((short) 0, new MarketMonitorInfo());
        cache_mapOnlines.put(0, 0L);
    }
}
