/*
 * Converts an IP type, a required list of AddrInfo entries and an optional list of servant names
 * to and from the JCE tagged format. readFrom and writeTo use the same tags 0 to 2, so they must
 * change together. The static one-element cache arrays tell the stream which element type to
 * build.
 */
package com.velrodor.taf.protocol.Base;

import com.velrodor.taf.wup.jce.JceStruct;

public final class IPListInfoV3 extends JceStruct {

    /**
     * Single-element templates handed to read so it can decode tags 1 and 2 as arrays of the right
     * element type.
     */
    static AddrInfo[] cache_vIPList = new AddrInfo[1];
    static String[] cache_vServantList;
    public int eIpType = 0;
    public AddrInfo[] vIPList = null;

    /**
     * servant列表
     */
    public String[] vServantList = null;

    static {
        cache_vIPList[0] = new AddrInfo();
        cache_vServantList = new String[1];
        cache_vServantList[0] = "";
    }

    public IPListInfoV3() {
    }

    public IPListInfoV3(int eIpType, AddrInfo[] vIPList, String[] vServantList) {
        this.eIpType = eIpType;
        this.vIPList = vIPList;
        this.vServantList = vServantList;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream _is) {
        _is.beginRead();
        // Tags 0 and 1 are required when reading; tag 2 is optional, which is why writeTo may skip
        // a null vServantList.
        eIpType = _is.read(eIpType, 0, true);
        vIPList = (AddrInfo[]) (_is.read(cache_vIPList, 1, true));
        vServantList = _is.read(cache_vServantList, 2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(eIpType, 0);
        _os.write(vIPList, 1);
        if (null != vServantList) {
            _os.write(vServantList, 2);
        }
        _os.endWrite();
    }
}
