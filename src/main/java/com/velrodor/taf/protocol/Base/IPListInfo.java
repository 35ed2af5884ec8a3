/*
 * Pairs an int address-type code with an array of IP strings and an optional array of servant
 * names, under tags 0 to 2. The type and the IP list are read with the flag true and always
 * written. The servant list is read as optional and left out when null.
 */
package com.velrodor.taf.protocol.Base;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class IPListInfo extends JceStruct {

    public IPListInfo() {
    }

    public int eIpType = 0;
    public String[] vIPList = null;
    public String[] vServantList = null;

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        eIpType = input.read(eIpType, 0, true);
        vIPList = input.read(cache_vIPList, 1, true);
        vServantList = input.read(cache_vServantList, 2, false);
        _jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer b) {
        b.setDoublePrecision(_jce_double_precision_);
        b.write(eIpType, 0);
        b.write(vIPList, 1);
        if (vServantList != null) {
            b.write(vServantList, 2);
        }
        b.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int t) {
    }

    public IPListInfo(int _eIpType, String[] _l_vIPList, String[] _l_vServantList) {
        this.eIpType = _eIpType;
        this.vIPList = _l_vIPList;
        this.vServantList = _l_vServantList;
    }

    /**
     * One-element string samples used only by the two array reads in readFrom.
     */
    static String[] cache_vIPList = new String[1];
    static String[] cache_vServantList;

    static {
        cache_vIPList[0] = "";
        cache_vServantList = new String[1];
        cache_vServantList[0] = "";
    }
}
