/*
 * Describes one requested file entry at tags 1 to 5 (no tag 0): a name, a position, a checksum, a
 * length and a compress flag. All five reads pass false. writeTo skips the two strings when null
 * but always writes iPos, iLen and bCompress, so a default instance encodes iPos 0, iLen 0 and
 * bCompress true.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 批量拉文件请求
 *
 */
public final class HFileInfo extends JceStruct {

    public String sFileName = "";
    public int iPos = 0;
    public String sCheckSum = "";
    public int iLen = 0;
    /**
     * Defaults to true, the same as in HFileReq and HFileData.
     */
    public boolean bCompress = true;

    public HFileInfo() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginStruct();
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
    public HFileInfo(String sFileName,  int iPos,  String sCheckSum,  int iLen,  boolean bCompress) {
        this.sFileName = sFileName;
        this.iPos = iPos;
        this.sCheckSum = sCheckSum;
        this.iLen = iLen;
        this.bCompress = bCompress;
    }
    @Override
    public void display(StringBuilder _out, int _l) {
    }

}
