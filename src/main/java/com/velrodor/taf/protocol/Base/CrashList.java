/*
 * Batches crash records with a GUID byte array, a string identifier and a token string at tags 0
 * to 2, followed by the Crash array at tag 3. The first three tags are read with the flag true and
 * written without null checks, while the array is read as optional and skipped when null.
 */
package com.velrodor.taf.protocol.Base;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CrashList extends JceStruct {

    public CrashList() {
    }

    public byte[] vGuid = null;
    public String sXua = "";
    public String sToken = "";
    public Crash[] vtCrashs = null;

    @Override
    public void readFrom(JceInputStream input) {
        vGuid = input.read(cache_vGuid, 0, true);
        sXua = input.readString(1, true);
        sToken = input.readString(2, true);
        vtCrashs = (Crash[]) input.read(cache_vtCrashs, 3, false);
    }

    @Override
    public void writeTo(JceBuffer b) {
        b.write(vGuid, 0);
        b.write(sXua, 1);
        b.write(sToken, 2);
        if (vtCrashs != null) {
            b.write(vtCrashs, 3);
        }
    }

    @Override
    public void display(StringBuilder builder, int t) {
    }

    public CrashList(byte[] _l_vGuid, String _sXua, String _sToken, Crash[] _a_vtCrashs) {
        this.vGuid = _l_vGuid;
        this.sXua = _sXua;
        this.sToken = _sToken;
        this.vtCrashs = _a_vtCrashs;
    }

    static byte[] cache_vGuid = new byte[1];
    /**
     * Array sample holding one default Crash, passed only to the tag 3 read.
     */
    static Crash[] cache_vtCrashs;

    static {
        cache_vGuid[0] = 0;
        cache_vtCrashs = new Crash[1];
        cache_vtCrashs[0] = new Crash();
    }
}
