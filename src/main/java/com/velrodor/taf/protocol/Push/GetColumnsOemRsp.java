/*
 * Reply carrying a custom-device column list: a return code, an error description, an array of
 * ZTMessage items and the column MD5 at tags 0 to 3. readFrom decodes the array at tag 2 with the
 * shared one-element cache_mMessage array. writeTo always writes the code and writes the other
 * three fields only when non-null.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 定制机分栏列表
 */
public final class GetColumnsOemRsp extends JceStruct {

    /**
     * 返回码
     */
    public int iRet = 0;

    /**
     * 发生错误时的描述
     */
    public String sInfo = "";

    /**
     * 资讯数组
     */
    public ZTMessage[] mMessage = null;

    /**
     * 分栏md5
     */
    public String sColumnMD5 = "";

    @Override
    public void readFrom(JceInputStream _ios) {
        _ios.beginRead();
        this.iRet = _ios.read(this.iRet, 0, false);
        this.sInfo = _ios.readString(1, false);
        // cache_mMessage is passed instead of mMessage, which starts null, so read gets a non-null
        // array whose element is a ZTMessage. The decoded result is cast back to ZTMessage[].
        this.mMessage = (ZTMessage[]) _ios.read(cache_mMessage, 2, false);
        this.sColumnMD5 = _ios.readString(3, false);
        _jce_double_precision_ = _ios.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginWrite(_jce_double_precision_);
        _os.write(this.iRet, 0);
        if (null != this.sInfo) {
            _os.write(this.sInfo, 1);
        }
        // A null array leaves tag 2 out entirely. An empty array is non-null, so it is still
        // written.
        if (null != this.mMessage) {
            _os.write(this.mMessage, 2);
        }
        if (null != this.sColumnMD5) {
            _os.write(this.sColumnMD5, 3);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    public GetColumnsOemRsp() {

    }

    public GetColumnsOemRsp(int iRet, String sInfo, ZTMessage[] mMessage, String sColumnMD5) {
        this.iRet = iRet;
        this.sInfo = sInfo;
        this.mMessage = mMessage;
        this.sColumnMD5 = sColumnMD5;
    }

    /**
     * Created once when the class loads and shared by every instance. Its one default ZTMessage
     * supplies the element type for reads.
     */
    static ZTMessage[] cache_mMessage = new ZTMessage[1];

    static {
        cache_mMessage[0] = new ZTMessage();
    }
}
