/*
 * Basic user record: guid, terminal id, optional device id, MAC, user id, an extension string map
 * and two H5 strings, encoded with JCE tags 0 to 7. guid and xua are required on read and written
 * without a null check. Every later field is optional and skipped on write when null. The static
 * map cache_exData is a one-entry template that lets the stream decode tag 5 as a String-to-String
 * map.
 */
package com.velrodor.taf.protocol.Base;

import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户基本信息
 *
 */
public final class UserBaseInfo extends JceStruct {
    /**
     * 用户全局唯一标识 guid
     */
    public String guid = "";
    /**
     * 全局唯一终端标识
     */
    public String xua = "";
    /**
     * 手机端传递DeviceID，可以为空
     */
    public String deviceID = "";
    /**
     * 手机端传递MAC，可以为空
     */
    public String mac = "";
    /**
     * 用户ID
     */
    public String uid = "";
    static Map<String, String> cache_exData = new HashMap<String, String>();
    /**
     * 扩展字段
     */
    public Map<String, String> exData = null;
    /**
     * H5相关参数 可以为空
     */
    public String h5 = "";
    /**
     * Sent at tag 7, right after h5 at tag 6.
     */
    public String h5ver = "";
    static {
        // One entry is put into the template so its key and value types are present for decoding.
        cache_exData.put("", "");
    }

    public UserBaseInfo() {
    }

    public UserBaseInfo(String guid, String xua, String deviceID, String mac, String uid, Map<String, String> exData, String h5, String h5ver) {
        this.guid = guid;
        this.xua = xua;
        this.deviceID = deviceID;
        this.mac = mac;
        this.uid = uid;
        this.exData = exData;
        this.h5 = h5;
        this.h5ver = h5ver;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream _is) {
        _is.beginRead();
        guid = _is.readString(0, true);
        xua = _is.readString(1, true);
        deviceID = _is.readString(2, false);
        mac = _is.readString(3, false);
        uid = _is.readString(4, false);
        // Casting to Object routes the call to the read overload that takes Object, and the result
        // is cast back to the map type.
        exData = (Map<String, String>) (_is.read((Object) cache_exData, 5, false));
        h5 = _is.readString(6, false);
        h5ver = _is.readString(7, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(guid, 0);
        _os.write(xua, 1);
        if (null != deviceID) {
            _os.write(deviceID, 2);
        }
        if (null != mac) {
            _os.write(mac, 3);
        }
        if (null != uid) {
            _os.write(uid, 4);
        }
        if (null != exData) {
            _os.write(exData, 5);
        }
        if (null != h5) {
            _os.write(h5, 6);
        }
        if (null != h5ver) {
            _os.write(h5ver, 7);
        }
        _os.endWrite();
    }
}
