/*
 * Serializes a request that names one code, together with an optional header, a line type, a date,
 * a wanted count and a map of check data, under tags 0 to 5. readFrom treats every tag as optional
 * and falls back to the current values for scalars. writeTo skips the header, the code and the map
 * when they are null. The map's key and value types come from a shared one-entry template.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HStockBatchMFlowDataReq extends JceStruct {

    public HeaderInfo stHeader = null;

    public String sCode = "";

    public int eLineType = 0;

    public long lDate = 0;

    /**
     * Defaults to 100, which a fresh instance keeps when tag 4 is absent on read and sends when
     * the caller leaves it unset.
     */
    public int iWantNum = 100;

    public Map<Integer, HCheckData[]> mapCheckData = null;

    public HStockBatchMFlowDataReq() {
    }

    public HStockBatchMFlowDataReq(HeaderInfo stHeader, String sCode, int eLineType, long lDate, int iWantNum,
            Map<Integer, HCheckData[]> mapCheckData) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.eLineType = eLineType;
        this.lDate = lDate;
        this.iWantNum = iWantNum;
        this.mapCheckData = mapCheckData;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);
        this.sCode = _is.readString(1, false);
        this.eLineType = _is.read(this.eLineType, 2, false);
        this.lDate = _is.read(this.lDate, 3, false);
        this.iWantNum = _is.read(this.iWantNum, 4, false);
        // The Object cast selects the generic read, and the sample entry in cache_mapCheckData
        // tells the stream to build Integer keys and HCheckData[] values; the cast back is
        // unchecked.
        this.mapCheckData = (Map<Integer, HCheckData[]>) _is.read((Object) cache_mapCheckData, 5, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (this.stHeader != null) {
            _os.write(this.stHeader, 0);
        }
        if (this.sCode != null) {
            _os.write(this.sCode, 1);
        }
        _os.write(this.eLineType, 2);
        _os.write(this.lDate, 3);
        _os.write(this.iWantNum, 4);
        if (this.mapCheckData != null) {
            _os.write(this.mapCheckData, 5);
        }
        _os.end();
    }

    static HeaderInfo cache_stHeader = new HeaderInfo();

    static int cache_eLineType = 0;

    static Map<Integer, HCheckData[]> cache_mapCheckData = new HashMap<>();

    static {
        // A sample value only: a one-element array whose element gives the array's element type,
        // with key 0 serving as a key of the right type.
        HCheckData[] vHCheckData = {
                new HCheckData()
        };
        cache_mapCheckData.put(0, vHCheckData);
    }
}
