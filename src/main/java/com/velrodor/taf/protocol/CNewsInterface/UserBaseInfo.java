/*
 * Holds one user's guid, xua, imei, mac, upId and a String-to-String exData map, on tags 0 to 5 of
 * the JceBuffer/JceInputStream encoding. guid and xua are always written and are the two tags
 * readFrom reads with true. The other four are written only when non-null and are read with false.
 * exData is read through a shared static sample map.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

import java.util.HashMap;
import java.util.Map;

public final class UserBaseInfo extends JceStruct
{
    public UserBaseInfo() {
        this.guid = "";
        this.xua = "";
        this.imei = "";
        this.mac = "";
        this.upId = "";
        this.exData = null;
    }
    
    /**
     * Null arguments replace the empty-string defaults, so passing null for imei, mac or upId
     * drops that tag on write.
     */
    public UserBaseInfo(final String guid, final String xua, final String imei, final String mac, final String upId, final Map<String, String> exData) {
        this.guid = "";
        this.xua = "";
        this.imei = "";
        this.mac = "";
        this.upId = "";
        this.exData = null;
        this.guid = guid;
        this.xua = xua;
        this.imei = imei;
        this.mac = mac;
        this.upId = upId;
        this.exData = exData;
    }
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // guid and xua are written without a null check, matching their true flag in readFrom.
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
        if (this.exData != null) {
            jceBuffer.write(this.exData, 5);
        }
        jceBuffer.endWrite();
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.guid = jceInputStream.readString(0, true);
        this.xua = jceInputStream.readString(1, true);
        this.imei = jceInputStream.readString(2, false);
        this.mac = jceInputStream.readString(3, false);
        this.upId = jceInputStream.readString(4, false);
        // Casting the sample to Object makes Java choose the read overload that takes an Object.
        // The returned object is cast back, unchecked, to Map<String, String>.
        this.exData = (Map<String, String>)jceInputStream.read((Object)UserBaseInfo.cache_exData, 5, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }
    
    /**
     * A single static map serves every UserBaseInfo read; it is filled with one String entry once,
     * when the class loads.
     */
    static Map<String, String> cache_exData;
    public String guid;
    public String xua;
    public String imei;
    public String mac;
    public String upId;
    public Map<String, String> exData;
    
    static {
        (UserBaseInfo.cache_exData = new HashMap<String, String>()).put("", "");
    }
}
