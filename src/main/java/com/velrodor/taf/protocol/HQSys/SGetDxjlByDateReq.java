/*
 * Request struct with five members at tags 0 through 4: an optional ClientInfo, a required eType,
 * required start and end values stored as longs, and an optional map of String query conditions.
 * readFrom and writeTo walk the tags in the same order. The two optional members are left out of
 * the output when null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetDxjlByDateReq extends JceStruct {
    public ClientInfo stClientInfo = null;
    public int eType = 0;
    /**
     * uiStartDate and uiEndDate are longs, and nothing here checks that the start is not after the
     * end.
     */
    public long uiStartDate = 0L;
    public long uiEndDate = 0L;
    public Map<String, String> mQueryCondition = null;

    public SGetDxjlByDateReq() {
    }

    public SGetDxjlByDateReq(ClientInfo stClientInfo, int eType, long uiStartDate, long uiEndDate, Map<String, String> mQueryCondition) {
        this.stClientInfo = stClientInfo;
        this.eType = eType;
        this.uiStartDate = uiStartDate;
        this.uiEndDate = uiEndDate;
        this.mQueryCondition = mQueryCondition;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.stClientInfo = (ClientInfo) _is.read(cache_stClientInfo, 0, false);
        this.eType = _is.read(this.eType, 1, true);
        // Tags 2 and 3 are required, like eType at tag 1, so a stream missing either cannot be
        // decoded as this struct.
        this.uiStartDate = _is.read(this.uiStartDate, 2, true);
        this.uiEndDate = _is.read(this.uiEndDate, 3, true);
        // The prototype map supplies the key and value types. The decoded object is cast to a raw
        // Map and assigned without a type check.
        this.mQueryCondition = (Map) _is.read((Object) cache_mQueryCondition, 4, false);
        this._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (null != this.stClientInfo) {
            _os.write(this.stClientInfo, 0);
        }
        _os.write(this.eType, 1);
        _os.write(this.uiStartDate, 2);
        _os.write(this.uiEndDate, 3);
        // A null mQueryCondition omits tag 4, which matches the optional read in readFrom.
        if (null != this.mQueryCondition) {
            _os.write(this.mQueryCondition, 4);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    // Prototype instances that tell the reader which types to decode
    static ClientInfo cache_stClientInfo = new ClientInfo();

    static int cache_eType = 0;

    static Map<String, String> cache_mQueryCondition = new HashMap<>();

    static {
        // The single String-to-String entry tells the reader the map's key and value types.
        // Nothing in this class uses the entry for anything else.
        cache_mQueryCondition.put("",
                "");
    }
}
