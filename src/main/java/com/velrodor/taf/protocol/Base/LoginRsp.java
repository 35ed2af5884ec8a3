/*
 * Login response: GUID bytes, two kinds of IP list (IPListInfo at tag 1, IPListInfoV3 at tag 4),
 * extra data, a token and an IP string, all optional. readFrom decodes each tag with required set
 * to false, and writeTo skips any null field, so either side handles a response that carries only
 * some of them. The static cache values are one-element templates that tell the stream which array
 * element type to build.
 */
package com.velrodor.taf.protocol.Base;

import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 响应参数结构
 *
 */
public final class LoginRsp extends JceStruct {

    static byte[] cache_vGUID = new byte[1];
    static IPListInfo[] cache_vInfoList;
    static byte[] cache_vExtData;
    static byte[] cache_vToken;
    public byte[] vGUID = null;
    public IPListInfo[] vInfoList = null;
    public byte[] vExtData = null;
    public byte[] vToken = null;
    public IPListInfoV3[] vInfoListV3 = null;
    static IPListInfoV3[] cache_vInfoListV3;
    public String sIP = "";

    static {
        // Each template array holds one default element because the stream needs an instance to
        // learn the element type.
        cache_vGUID[0] = 0;
        cache_vInfoList = new IPListInfo[1];
        cache_vInfoList[0] = new IPListInfo();
        cache_vExtData = new byte[1];
        cache_vExtData[0] = 0;
        cache_vToken = new byte[1];
        cache_vToken[0] = 0;
        cache_vInfoListV3 = new IPListInfoV3[1];
        cache_vInfoListV3[0] = new IPListInfoV3();
    }

    public LoginRsp() {
    }

    public LoginRsp(byte[] vGUID, IPListInfo[] vInfoList, byte[] vExtData, byte[] vToken, IPListInfoV3[] vInfoListV3, String sIP) {
        this.vGUID = vGUID;
        this.vInfoList = vInfoList;
        this.vExtData = vExtData;
        this.vToken = vToken;
        this.vInfoListV3 = vInfoListV3;
        this.sIP = sIP;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream _is) {
        _is.beginRead();
        vGUID = _is.read(cache_vGUID, 0, false);
        vInfoList = (IPListInfo[]) (_is.read(cache_vInfoList, 1, false));
        vExtData = _is.read(cache_vExtData, 2, false);
        vToken = _is.read(cache_vToken, 3, false);
        // The V3 list is optional here, although each IPListInfoV3 inside it requires its type and
        // address list.
        vInfoListV3 = (IPListInfoV3[]) (_is.read(cache_vInfoListV3, 4, false));
        sIP = _is.readString(5, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != vGUID) {
            _os.write(vGUID, 0);
        }
        if (null != vInfoList) {
            _os.write(vInfoList, 1);
        }
        if (null != vExtData) {
            _os.write(vExtData, 2);
        }
        if (null != vToken) {
            _os.write(vToken, 3);
        }
        if (null != vInfoListV3) {
            _os.write(vInfoListV3, 4);
        }
        if (null != sIP) {
            _os.write(sIP, 5);
        }
        _os.endWrite();
    }
}
