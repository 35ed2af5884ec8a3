/*
 * Decodes and encodes a file reply at tags 1 to 6 (no tag 0): a change flag, a byte buffer, a
 * remain flag, a checksum and two int sizes. bChg and bRemain are the reads passed true. writeTo
 * always emits both flags and both sizes and skips only vBuf and sCheckSum when null. HFileData
 * holds the same flags and buffer at tags 3, 4 and 5; here they sit at 1, 2 and 3.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 文件响应
 *
 */
public final class HFileRsp extends JceStruct {
    public boolean bChg = false;
    public byte[] vBuf = null;
    public boolean bRemain = false;
    public String sCheckSum = "";
    public int iCompressSize = 0;
    public int iRawSize = 0;

    public HFileRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginStruct();
        bChg = _is.read(bChg, 1, true);
        vBuf = _is.read(cache_vBuf, 2, false);
        bRemain = _is.read(bRemain, 3, true);
        sCheckSum = _is.readString(4, false);
        iCompressSize = _is.read(iCompressSize, 5, false);
        iRawSize = _is.read(iRawSize, 6, false);
        _jce_double_precision_ = _is.endStruct();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginStruct(_jce_double_precision_);
        _os.write(bChg, 1);
        if (null != vBuf) {
            _os.write(vBuf, 2);
        }
        _os.write(bRemain, 3);
        if (null != sCheckSum) {
            _os.write(sCheckSum, 4);
        }
        _os.write(iCompressSize, 5);
        _os.write(iRawSize, 6);
        _os.endStruct();
    }
    public HFileRsp(boolean bChg,  byte[] vBuf,  boolean bRemain,  String sCheckSum,  int iCompressSize,  int iRawSize) {
        this.bChg = bChg;
        this.vBuf = vBuf;
        this.bRemain = bRemain;
        this.sCheckSum = sCheckSum;
        this.iCompressSize = iCompressSize;
        this.iRawSize = iRawSize;
    }
    /**
     * One-byte prototype for the tag 2 byte-array read.
     */
    static byte[] cache_vBuf = new byte[1];
    static {
        cache_vBuf[0] = (byte)0;
    }
    @Override
    public void display(StringBuilder _out, int _l) {
    }

}
