/*
 * Carries a request message that is encoded to and decoded from a tagged binary stream. readFrom
 * fills each field from tags 0 to 6, and writeTo emits them under the same tags in the same order,
 * so the two methods must change together. A null header or bitmap is left out of the output,
 * while the five int fields are always written. The double-precision setting taken from the stream
 * on read is handed back to the buffer on write, so a decoded request re-encodes with the same
 * setting.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HCustomType2StockReq extends JceStruct {

    public HeaderInfo stHeader = null;

    public int iType = 0;

    public int eHqData = 0;

    public int eEnvData = 0;

    /**
     * Defaults to -1, so a request built with the no-argument constructor sends -1 at tag 4 unless
     * a caller sets it.
     */
    public int iWantNum = -1;

    public int iStartPos = 0;

    public byte[] vBitmap = null;

    public HCustomType2StockReq() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // cache_stHeader is handed to read only as a template for the struct type to decode at tag
        // 0, and the result is cast back to HeaderInfo.
        this.stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);
        this.iType = _is.read(this.iType, 1, false);
        this.eHqData = _is.read(this.eHqData, 2, false);
        this.eEnvData = _is.read(this.eEnvData, 3, false);
        this.iWantNum = _is.read(this.iWantNum, 4, false);
        this.iStartPos = _is.read(this.iStartPos, 5, false);
        this.vBitmap = _is.read(cache_vBitmap, 6, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_iType = 0;
    static int cache_eHqData = 0;
    static int cache_eEnvData = 0;
    static byte[] cache_vBitmap = null;

    static {
        // A one-element array is built so the read at tag 6 has a byte-array template to decode
        // against.
        cache_vBitmap = new byte[1];
        cache_vBitmap[0] = 0;
    }
    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (this.stHeader != null) {
            _os.write(this.stHeader, 0);
        }
        _os.write(this.iType, 1);
        _os.write(this.eHqData, 2);
        _os.write(this.eEnvData, 3);
        _os.write(this.iWantNum, 4);
        _os.write(this.iStartPos, 5);
        // Only null removes tag 6; an empty but non-null array is still written.
        if (this.vBitmap != null) {
            _os.write(this.vBitmap, 6);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _ds, int _level) {

    }

    public HCustomType2StockReq(HeaderInfo stHeader, int iType, int eHqData, int eEnvData, int iWantNum, int iStartPos, byte[] vBitmap) {
        this.stHeader = stHeader;
        this.iType = iType;
        this.eHqData = eHqData;
        this.eEnvData = eEnvData;
        this.iWantNum = iWantNum;
        this.iStartPos = iStartPos;
        this.vBitmap = vBitmap;
    }

}
