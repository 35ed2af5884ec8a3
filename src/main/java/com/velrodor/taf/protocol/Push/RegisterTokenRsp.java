/*
 * Carries the reply to a token registration: an int return code at tag 0, the push token at tag 1
 * and a map of per-channel message switches at tag 2. The code is always written, and the token
 * and the map only when they are non-null. readFrom reads all three tags as optional and decodes
 * the map against a one-entry sample.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册用户信息响应
 *
 */
public final class RegisterTokenRsp extends JceStruct{
    /**
     * Sample map holding the key 0L with the value false, giving the reader the Long key and
     * Boolean value template for tag 2.
     */
    static Map<Long, Boolean> cache_mapMsgSwitch = new HashMap<>();

    /**
     * 返回码
     */
    public int iRet = 0;

    /**
     * 推送Token
     */
    public String sToken = "";

    /**
     * 各通道的消息开关
     */
    public Map<Long, Boolean> mapMsgSwitch = null;

    static {
        Long l = 0L;
        Boolean b = false;
        cache_mapMsgSwitch.put(l, b);
    }

    public RegisterTokenRsp() {
    }

    public RegisterTokenRsp(int iRet, String sToken, Map<Long, Boolean> mapMsgSwitch) {
        this.iRet = iRet;
        this.sToken = sToken;
        this.mapMsgSwitch = mapMsgSwitch;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.beginRead();
        iRet = _is.read(iRet, 0, false);
        sToken = _is.readString(1, false);
        // Raw Map cast, because the reader returns a general object. Key and value types are not
        // checked here, so a mismatch shows up only as a ClassCastException when an entry is used.
        mapMsgSwitch = (Map)_is.read((Object)cache_mapMsgSwitch, 2, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iRet, 0);
        if (sToken != null) {
            _os.write(sToken, 1);
        }
        if (mapMsgSwitch != null) {
            _os.write(mapMsgSwitch, 2);
        }
        _os.endWrite();
    }
}
