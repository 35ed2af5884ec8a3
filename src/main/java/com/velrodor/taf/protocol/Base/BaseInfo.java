/*
 * Holds a client description made of GUID and token byte arrays, a string identifier, device
 * strings, a network type code, a session id and a string map of extras, under tags 0 to 7.
 * readFrom fills each field from its tag and stores the stream's double-precision setting. writeTo
 * reapplies that setting, emits the tags in the same ascending order and finishes with endWrite.
 */
package com.velrodor.taf.protocol.Base;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class BaseInfo extends JceStruct {

    public BaseInfo() {
    }

    public byte[] vGUID = null;
    public String sXUA = "";
    public String sIMEI = "";
    public String sMAC = "";
    public int eNetType = 0;
    public String sSessionId = "";
    public byte[] vToken = null;
    public Map<String, String> mExt = null;

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        // Tags 0 and 1 are read with the flag true, and writeTo writes them without null checks;
        // only the fields at tags 2 to 7 are skipped when null.
        vGUID = input.read(cache_vGUID, 0, true);
        sXUA = input.readString(1, true);
        sIMEI = input.readString(2, false);
        sMAC = input.readString(3, false);
        eNetType = input.read(eNetType, 4, false);
        sSessionId = input.readString(5, false);
        vToken = input.read(cache_vToken, 6, false);
        mExt = (Map<String, String>) input.read((Object) cache_mExt, 7, false);
        _jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer b) {
        b.setDoublePrecision(_jce_double_precision_);
        b.write(vGUID, 0);
        b.write(sXUA, 1);
        if (sIMEI != null) {
            b.write(sIMEI, 2);
        }
        if (sMAC != null) {
            b.write(sMAC, 3);
        }
        b.write(eNetType, 4);
        if (sSessionId != null) {
            b.write(sSessionId, 5);
        }
        if (vToken != null) {
            b.write(vToken, 6);
        }
        if (mExt != null) {
            b.write(mExt, 7);
        }
        b.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int t) {
    }

    public BaseInfo(byte[] _l_vGUID, String _sXUA, String _sIMEI, String _sMAC, int _eNetType, String _sSessionId, byte[] _l_vToken, Map<String, String> _l_mExt) {
        this.vGUID = _l_vGUID;
        this.sXUA = _sXUA;
        this.sIMEI = _sIMEI;
        this.sMAC = _sMAC;
        this.eNetType = _eNetType;
        this.sSessionId = _sSessionId;
        this.vToken = _l_vToken;
        this.mExt = _l_mExt;
    }

    /**
     * Static samples passed only to the byte-array and map reads in readFrom; the static block
     * gives each one a single placeholder entry.
     */
    static byte[] cache_vGUID = new byte[1];
    static byte[] cache_vToken;
    static Map<String, String> cache_mExt;

    static {
        cache_vGUID[0] = 0;
        cache_vToken = new byte[1];
        cache_vToken[0] = 0;
        cache_mExt = new HashMap<String, String>();
        cache_mExt.put("", "");
    }
}
