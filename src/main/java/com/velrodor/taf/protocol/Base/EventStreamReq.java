/*
 * Uploads a batch of sessions together with a GUID byte array, a string identifier and a user id,
 * under tags 0 to 3. Every tag is read as optional, and writeTo null-checks each field. An
 * instance made with the no-arg constructor therefore writes only the two empty strings at tags 1
 * and 2.
 */
package com.velrodor.taf.protocol.Base;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class EventStreamReq extends JceStruct {

    public EventStreamReq() {
    }

    public byte[] vGuid = null;
    public String sXua = "";
    public String uid = "";
    public Session[] vtLists = null;

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        vGuid = input.read(cache_vGuid, 0, false);
        sXua = input.readString(1, false);
        uid = input.readString(2, false);
        // The array read is cast to Session[]; the static cache_vtLists, which holds one default
        // Session, is passed as the first argument.
        vtLists = (Session[]) input.read(cache_vtLists, 3, false);
        _jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer b) {
        b.setDoublePrecision(_jce_double_precision_);
        if (vGuid != null) {
            b.write(vGuid, 0);
        }
        if (sXua != null) {
            b.write(sXua, 1);
        }
        if (uid != null) {
            b.write(uid, 2);
        }
        if (vtLists != null) {
            b.write(vtLists, 3);
        }
        b.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int t) {
    }

    public EventStreamReq(byte[] _l_vGuid, String _sXua, String _uid, Session[] _a_vtLists) {
        this.vGuid = _l_vGuid;
        this.sXua = _sXua;
        this.uid = _uid;
        this.vtLists = _a_vtLists;
    }

    static byte[] cache_vGuid = new byte[1];
    static Session[] cache_vtLists;

    static {
        cache_vGuid[0] = 0;
        cache_vtLists = new Session[1];
        cache_vtLists[0] = new Session();
    }
}
