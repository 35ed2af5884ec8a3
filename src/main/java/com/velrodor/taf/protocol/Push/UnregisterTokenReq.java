/*
 * Carries an unregister-token request as four optional tagged fields: the vGuid bytes at tag 0 and
 * the sXua, sAppId and sToken strings at tags 1 to 3. writeTo skips any field that is null, and
 * readFrom accepts any of the four being absent.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class UnregisterTokenReq extends JceStruct {

    static byte[] cache_vGuid;

    public byte[] vGuid = null;

    public String sXua = "";

    public String sAppId = "";

    public String sToken = "";

    public UnregisterTokenReq() {
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // cache_vGuid is a one-byte prototype, shared by all instances, that tells the reader to
        // expect a byte array at tag 0.
        this.vGuid = _is.read(UnregisterTokenReq.cache_vGuid, 0, false);
        this.sXua = _is.read(1, false);
        this.sAppId = _is.read(2, false);
        this.sToken = _is.read(3, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // The null checks matter most for vGuid, which starts as null, so a new request writes no
        // tag 0 until bytes are assigned.
        if (null != this.vGuid) {
            _os.write(this.vGuid, 0);
        }
        if (null != this.sXua) {
            _os.write(this.sXua, 1);
        }
        if (null != this.sAppId) {
            _os.write(this.sAppId, 2);
        }
        if (null != this.sToken) {
            _os.write(this.sToken, 3);
        }
        _os.finishWrite();
    }

    public UnregisterTokenReq(final byte[] vGuid, final String sXua, final String sAppId, final String sToken) {
        this.vGuid = vGuid;
        this.sXua = sXua;
        this.sAppId = sAppId;
        this.sToken = sToken;
    }

    static {
        // Built once when the class loads, so it exists before any readFrom can use it.
        UnregisterTokenReq.cache_vGuid = new byte[] { 0 };
    }
}
