/*
 * Encodes one file entry at tags 1 to 6 (no tag 0): a name, two flags, a byte buffer, a third flag
 * and a checksum. readFrom passes true for the name and the change and remain flags (tags 1, 3 and
 * 5). writeTo writes those three and bCompress without null checks, while vBuf and sCheckSum are
 * dropped when null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HFileData extends JceStruct {
    public String sFileName = "";
    /**
     * Defaults to true, and readFrom passes this value into the tag 2 read, so a new instance
     * supplies true there.
     */
    public boolean bCompress = true;
    public boolean bChg = false;
    public byte[] vBuf = null;
    public boolean bRemain = false;
    public String sCheckSum = "";

    public HFileData() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginStruct();
        // sFileName is read with true and written without a null guard, making it the one string
        // this struct treats as always present.
        sFileName = _is.readString(1, true);
        bCompress = _is.read(bCompress, 2, false);
        bChg = _is.read(bChg, 3, true);
        vBuf = _is.read(cache_vBuf, 4, false);
        bRemain = _is.read(bRemain, 5, true);
        sCheckSum = _is.readString(6, false);
        _jce_double_precision_ = _is.endStruct();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginStruct(_jce_double_precision_);
        _os.write(sFileName, 1);
        _os.write(bCompress, 2);
        _os.write(bChg, 3);
        if (null != vBuf) {
            _os.write(vBuf, 4);
        }
        _os.write(bRemain, 5);
        if (null != sCheckSum) {
            _os.write(sCheckSum, 6);
        }
        _os.endStruct();
    }
    public HFileData(String sFileName,  boolean bCompress,  boolean bChg,  byte[] vBuf,  boolean bRemain,  String sCheckSum) {
        this.sFileName = sFileName;
        this.bCompress = bCompress;
        this.bChg = bChg;
        this.vBuf = vBuf;
        this.bRemain = bRemain;
        this.sCheckSum = sCheckSum;
    }
    /**
     * One-byte prototype given to the tag 4 read to mark it as a byte array.
     */
    static byte[] cache_vBuf = new byte[1];
    static {
        cache_vBuf[0] = (byte)0;
    }
    @Override
    public void display(StringBuilder _out, int _l) {
    }

}
