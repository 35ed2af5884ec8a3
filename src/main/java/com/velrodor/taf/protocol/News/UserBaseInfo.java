/*
 * Holds the identifiers guid, xua, imei, mac and upId plus an optional String-to-String exData map
 * on JCE tags 0 to 5. guid and xua are the only tags flagged required on read and are written
 * without null checks; the other strings and the map are written only when non-null. The static
 * cache_exData map gets one String entry when the class loads and is the template passed to the
 * stream for tag 5.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class UserBaseInfo extends JceStruct {
    static Map<String, String> cache_exData;
    public String guid = "";
    public String xua = "";
    public String imei = "";
    public String mac = "";
    public String upId = "";
    public Map<String, String> exData = null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Tags 0 and 1 are flagged required, and tags 2 to 5 optional.
        this.guid = jceInputStream.readString(0, true);
        this.xua = jceInputStream.readString(1, true);
        this.imei = jceInputStream.readString(2, false);
        this.mac = jceInputStream.readString(3, false);
        this.upId = jceInputStream.readString(4, false);
        this.exData = (Map) jceInputStream.read((Object) cache_exData, 5, false);
        this._jce_double_precision_ = jceInputStream.finishRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(this._jce_double_precision_);
        // guid and xua are sent unconditionally, so both must be set before writeTo.
        jceBuffer.write(this.guid, 0);
        jceBuffer.write(this.xua, 1);
        if (this.imei != null) {
            jceBuffer.write(this.imei, 2);
        }
        if (this.mac != null) {
            jceBuffer.write(this.mac, 3);
        }
        if (this.upId != null) {
            jceBuffer.write(this.upId, 4);
        }
        // Only a null exData is skipped, so an empty map is still written.
        if (this.exData != null) {
            jceBuffer.write(this.exData, 5);
        }
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public UserBaseInfo() {
    }

    /**
     * exData is stored by reference, so it is shared with the caller.
     */
    public UserBaseInfo(String guid, String xua, String imei, String mac, String upId, Map<String, String> exData) {
        this.guid = guid;
        this.xua = xua;
        this.imei = imei;
        this.mac = mac;
        this.upId = upId;
        this.exData = exData;
    }

    static {
        HashMap<String, String> hashMap = new HashMap<>();
        cache_exData = hashMap;
        hashMap.put("", "");
    }
}
