/*
 * Requests the column list using a nested BasicInfo, a request type and the MD5 of the column JSON
 * held locally, at tags 0, 1 and 2. readFrom decodes the nested struct with the shared
 * cache_basicInfo. writeTo skips a null basicInfo or MD5 but always writes the type.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 获取分栏列表请求
 */
public final class GetColumnsReq extends JceStruct {

    /**
     * 基础信息
     */
    public BasicInfo basicInfo = null;

    /**
     * 请求类型
     */
    public int type = 1;

    /**
     * 本地分栏json串的md5
     */
    public String sColumnMD5 = "";

    @Override
    public void readFrom(JceInputStream _ios) {
        _ios.beginRead();
        // basicInfo starts null, so the static cache_basicInfo is what gives read a BasicInfo
        // instance to decode against. The result is cast back to BasicInfo.
        this.basicInfo = (BasicInfo) _ios.read(cache_basicInfo, 0, false);
        this.type = _ios.read(this.type, 1, false);
        this.sColumnMD5 = _ios.readString(2, false);
        _jce_double_precision_ = _ios.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginWrite(_jce_double_precision_);
        if (null != this.basicInfo) {
            _os.write(this.basicInfo, 0);
        }
        // type starts at 1 rather than 0, so a request built with the no-argument constructor
        // writes 1 at tag 1.
        _os.write(this.type, 1);
        if (null != this.sColumnMD5) {
            _os.write(this.sColumnMD5, 2);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    public GetColumnsReq() {

    }

    public GetColumnsReq(BasicInfo basicInfo, int type, String sColumnMD5) {
        this.basicInfo = basicInfo;
        this.type = type;
        this.sColumnMD5 = sColumnMD5;
    }

    /**
     * Shared by every instance and created once; it is used only as the decoding argument in
     * readFrom.
     */
    static BasicInfo cache_basicInfo = new BasicInfo();
}
