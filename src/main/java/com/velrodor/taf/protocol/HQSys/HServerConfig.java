/*
 * Describes one server as optional JCE tags 0 to 7: an IP string and port, server and servant
 * names, a market string, a flag bL2 and two short arrays. readFrom and writeTo keep the same tag
 * order. Strings and arrays are written only when non-null, while the port and the flag are always
 * written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HServerConfig extends JceStruct {
    /**
     * Both templates are short arrays whose index 0 the static block sets to zero, giving the
     * stream the element type for tags 6 and 7.
     */
    static short[] cacheVL1Market = new short[1];
    static short[] cacheVL2Market = new short[1];
    public String sIP = "";
    public int iPort = 0;
    public String sServerName = "";
    /**
     * Starts true, so a new config, or one decoded into a fresh object from bytes that lack tag 3,
     * has bL2 set.
     */
    public boolean bL2 = true;
    public String sServantName = "";
    public String sMarket = "";
    public short[] vL1Market = null;
    public short[] vL2Market = null;

    public HServerConfig() {
    }

    @Override
    public void readFrom(JceInputStream _jis) {
        _jis.resetDoublePrecision();
        this.sIP = _jis.readString(0, false);
        this.iPort = _jis.read(this.iPort, 1, false);
        this.sServerName = _jis.readString(2, false);
        this.bL2 = _jis.read(this.bL2, 3, false);
        this.sServantName = _jis.readString(4, false);
        this.sMarket = _jis.readString(5, false);
        this.vL1Market = _jis.read(cacheVL1Market, 6, false);
        this.vL2Market = _jis.read(cacheVL2Market, 7, false);
        this._jce_double_precision_ = _jis.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _jos) {
        _jos.setDoublePrecision(this._jce_double_precision_);
        if (this.sIP != null) {
            _jos.write(this.sIP, 0);
        }
        _jos.write(this.iPort, 1);
        if (this.sServerName != null) {
            _jos.write(this.sServerName, 2);
        }
        _jos.write(this.bL2, 3);
        if (this.sServantName != null) {
            _jos.write(this.sServantName, 4);
        }
        if (this.sMarket != null) {
            _jos.write(this.sMarket, 5);
        }
        if (this.vL1Market != null) {
            _jos.write(this.vL1Market, 6);
        }
        if (this.vL2Market != null) {
            _jos.write(this.vL2Market, 7);
        }
        _jos.resetDoublePrecision();
    }

    @Override
    public void display(StringBuilder _out, int _level) {
    }

    /**
     * Both arrays are stored by reference, so later changes by the caller appear in this object.
     */
    public HServerConfig(String sIP, int iPort, String sServerName, boolean bL2, String sServantName, String sMarket, short[] vL1Market, short[] vL2Market) {
        this.sIP = sIP;
        this.iPort = iPort;
        this.sServerName = sServerName;
        this.bL2 = bL2;
        this.sServantName = sServantName;
        this.sMarket = sMarket;
        this.vL1Market = vL1Market;
        this.vL2Market = vL2Market;
    }

    static {
        short s = 0;
        cacheVL1Market[0] = s;
        cacheVL2Market[0] = s;
    }
}
