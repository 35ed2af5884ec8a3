/*
 * Builds a request keyed by a stock code string, with an optional header, five int selector
 * fields, a wanted count and a byte bitmap, laid out as JCE tags 0 to 8. The stock code is the
 * only field read as required. The header and bitmap decode through static prototypes, and every
 * other tag falls back to the field's current value. writeTo restores the stored double precision,
 * writes the header and bitmap only when they are non-null, and always writes every other field.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStock2BlockReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_eColumn = 0;
    static int cache_eSort = 0;
    static int cache_eHqData = 0;
    static int cache_ePushFlag = 0;
    static int cache_eEnvData = 0;
    static byte[] cache_vBitmap = new byte[1];
    public HeaderInfo stHeader = null;
    public String sStockCode = "";
    public int eColumn = 0;
    public int eSort = 0;
    public int eHqData = 0;
    public int ePushFlag = 0;
    public int eEnvData = 0;
    /**
     * This defaults to -1 rather than 0. Because readFrom passes the current value as the
     * fallback, decoding into a fresh instance with no tag 7 yields -1.
     */
    public int iWantNum = -1;
    public byte[] vBitmap = null;

    public HStock2BlockReq() {
    }

    @Override
    public void display(StringBuilder _os_, int _level_) {
    }

    @Override
    public void readFrom(JceInputStream _is_) {
        _is_.startRead();
        this.stHeader = (HeaderInfo)_is_.read(cache_stHeader, 0, false);
        // This is the only read in this request that passes true as the required flag; all the
        // others pass false.
        this.sStockCode = _is_.readString(1, true);
        this.eColumn = _is_.read(this.eColumn, 2, false);
        this.eSort = _is_.read(this.eSort, 3, false);
        this.eHqData = _is_.read(this.eHqData, 4, false);
        this.ePushFlag = _is_.read(this.ePushFlag, 5, false);
        this.eEnvData = _is_.read(this.eEnvData, 6, false);
        this.iWantNum = _is_.read(this.iWantNum, 7, false);
        // The one-byte prototype array tells the reader to decode tag 8 as a byte array.
        this.vBitmap = _is_.read(cache_vBitmap, 8, false);
        this._jce_double_precision_ = _is_.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os_) {
        _os_.setDoublePrecision(this._jce_double_precision_);
        if (null != this.stHeader) {
            _os_.write(this.stHeader, 0);
        }

        // The stock code is written without a null guard, in step with the required read of tag 1.
        _os_.write(this.sStockCode, 1);
        _os_.write(this.eColumn, 2);
        _os_.write(this.eSort, 3);
        _os_.write(this.eHqData, 4);
        _os_.write(this.ePushFlag, 5);
        _os_.write(this.eEnvData, 6);
        _os_.write(this.iWantNum, 7);
        if (null != this.vBitmap) {
            _os_.write(this.vBitmap, 8);
        }
        _os_.endWrite();
    }

    public HStock2BlockReq(HeaderInfo stHeader, String sStockCode, int eColumn, int eSort, int eHqData, int ePushFlag, int eEnvData, int iWantNum, byte[] vBitmap) {
        this.stHeader = stHeader;
        this.sStockCode = sStockCode;
        this.eColumn = eColumn;
        this.eSort = eSort;
        this.eHqData = eHqData;
        this.ePushFlag = ePushFlag;
        this.eEnvData = eEnvData;
        this.iWantNum = iWantNum;
        this.vBitmap = vBitmap;
    }

    static {
        cache_vBitmap[0] = 0;
    }
}
