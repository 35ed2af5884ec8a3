/*
 * Carries a HeaderInfo at tag 0 followed by the same five fields, at tags 1 to 5, that HFileInfo
 * uses, so it encodes a single file entry plus a header rather than an array. readFrom decodes the
 * header via cache_stHeader, and every tag is read with false. writeTo omits the header and both
 * strings when null and always writes iPos, iLen and bCompress.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 文件请求
 *
 */
public final class HFileReq extends JceStruct {
    public HeaderInfo stHeader = null;
    public String sFileName = "";
    public int iPos = 0;
    public String sCheckSum = "";
    public int iLen = 0;
    public boolean bCompress = true;

    public HFileReq() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginStruct();
        // The header is decoded first because tag 0 precedes the file fields; reads run in
        // ascending tag order, matching writeTo.
        stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);
        sFileName = _is.readString(1, false);
        iPos = _is.read(iPos, 2, false);
        sCheckSum = _is.readString(3, false);
        iLen = _is.read(iLen, 4, false);
        bCompress = _is.read(bCompress, 5, false);
        _jce_double_precision_ = _is.endStruct();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginStruct(_jce_double_precision_);
        if (null != stHeader) {
            _os.write(stHeader, 0);
        }
        if (null != sFileName) {
            _os.write(sFileName, 1);
        }
        _os.write(iPos, 2);
        if (null != sCheckSum) {
            _os.write(sCheckSum, 3);
        }
        _os.write(iLen, 4);
        _os.write(bCompress, 5);
        _os.endStruct();
    }
    public HFileReq(HeaderInfo stHeader,  String sFileName,  int iPos,  String sCheckSum,  int iLen,  boolean bCompress) {
        this.stHeader = stHeader;
        this.sFileName = sFileName;
        this.iPos = iPos;
        this.sCheckSum = sCheckSum;
        this.iLen = iLen;
        this.bCompress = bCompress;
    }
    static HeaderInfo cache_stHeader = new HeaderInfo();
    @Override
    public void display(StringBuilder _out, int _l) {
    }

}
