/*
 * Encodes a named address group: an array of address strings, a weight and a monitor path under
 * tags 0 to 3. readFrom and writeTo use the same tag for each field, so a tag changed in one
 * method must be changed in the other.
 */
package com.velrodor.taf.protocol.Base;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class AddrInfo extends JceStruct {

    public AddrInfo() {
    }

    public String[] addrList = null;
    public String name = "";
    public int weight = 0;
    public String monitorPath = "";

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        // Only tag 0 is read with the flag true, and writeTo writes it without the null check that
        // the optional strings at tags 1 and 3 get.
        addrList = input.read(cache_addrList, 0, true);
        name = input.readString(1, false);
        weight = input.read(weight, 2, false);
        monitorPath = input.readString(3, false);
        _jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer b) {
        b.setDoublePrecision(_jce_double_precision_);
        b.write(addrList, 0);
        if (name != null) {
            b.write(name, 1);
        }
        b.write(weight, 2);
        if (monitorPath != null) {
            b.write(monitorPath, 3);
        }
        b.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int t) {
    }

    public AddrInfo(String[] _l_addrList, String _name, int _weight, String _monitorPath) {
        this.addrList = _l_addrList;
        this.name = _name;
        this.weight = _weight;
        this.monitorPath = _monitorPath;
    }

    /**
     * One-element sample array passed only to the tag 0 read in readFrom.
     */
    static String[] cache_addrList = new String[1];

    static {
        cache_addrList[0] = "";
    }
}
