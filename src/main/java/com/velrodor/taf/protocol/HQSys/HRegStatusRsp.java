/*
 * Status response holding per-type status entries at JCE tag 0, a market time at tag 1 and a
 * market status at tag 2. All three are optional on read. writeTo leaves out only the array when
 * it is null, and always writes the two numbers, 0 included.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 注册市场状态数据返回
 */
public final class HRegStatusRsp extends JceStruct {
    /**
     * One-element prototype whose instance tells the stream the element type for tag 0.
     */
    static HTypeStatusData[] cache_vTypeStatus = new HTypeStatusData[1];

    static {
        cache_vTypeStatus[0] = new HTypeStatusData();
    }

    public HTypeStatusData[] vTypeStatus = null;

    //市场时间
    public long lMarketTime = 0;

    //市场状态
    public short nMarketStatus = 0;

    public HRegStatusRsp() {
    }

    public HRegStatusRsp(HTypeStatusData[] vTypeStatus, long lMarketTime, short nMarketStatus) {
        this.vTypeStatus = vTypeStatus;
        this.lMarketTime = lMarketTime;
        this.nMarketStatus = nMarketStatus;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // Reads run in ascending tag order 0, 1, 2, the same order in which writeTo emits them.
        this.vTypeStatus = (HTypeStatusData[]) _is.read(cache_vTypeStatus, 0, false);
        this.lMarketTime = _is.read(this.lMarketTime, 1, false);
        this.nMarketStatus = _is.read(this.nMarketStatus, 2, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (this.vTypeStatus != null) {
            _os.write(this.vTypeStatus, 0);
        }
        _os.write(this.lMarketTime, 1);
        _os.write(this.nMarketStatus, 2);
        _os.finishWrite();
    }
}
